/*
 * Lists courses in a RecyclerView and turns a tap on a cell into a fragment change inside
 * R.id.frame, saving the course on the server first when the user is logged in. The int
 * fromFirstScreen decides the path: with 1 a tap goes through updateCourseServer, with any other
 * value it opens a SelectionFragment over the fragment tagged medicalFromIndiaFragment, and with 2
 * binding also relabels the cells as India or abroad. Each bind copies the item's id and India
 * flag into its holder, and the holder's click listener reads them together with the adapter's
 * email, apiKey and FragmentManager. Each change hides the current fragment by tag, adds the new
 * one and puts it on the back stack.
 */
package com.obvelia.medical.obvelia.fragments.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.SignUpUserCredentials;
import com.obvelia.medical.obvelia.fragments.MedicalFromIndiaFragment;
import com.obvelia.medical.obvelia.fragments.SelectionFragment;
import com.obvelia.medical.obvelia.model.Course;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class CoursesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by position in every bind, and its size is the item count, so it must not be null when
     * the RecyclerView asks for items.
     */
    ArrayList<Course> courses;
    private Context mContext;
    FragmentManager fragmentManager;
    String email, apiKey;
    /**
     * With 1 a tap is sent to updateCourseServer; with 2 labels and images are replaced by
     * position; every value other than 1 makes a tap open SelectionFragment.
     */
    int fromFirstScreen;

    public CoursesAdapter(Context mContext, ArrayList<Course> courses, FragmentManager fragmentManager, String email, String apiKey, int fromFirstScreen) {
        this.mContext = mContext;
        this.courses = courses;
        this.fragmentManager = fragmentManager;
        this.email = email;
        this.apiKey = apiKey;
        this.fromFirstScreen = fromFirstScreen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_list_cell, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder2(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder2 viewHolder2 = (ViewHolder2) holder;
        // Holders are recycled, so the id is rewritten on each bind, and the listener set once in
        // the holder acts on the item currently shown.
        viewHolder2.mainText.setText(courses.get(position).getName());
        viewHolder2.courseId = courses.get(position).getId();
        try {
            // Picasso fits the image to the ImageView bounds and shows the logo while loading and
            // when loading fails; an exception here is caught, so the text stays bound.
            Picasso.with(mContext).load(courses.get(position).getCourseImage()).placeholder(R.drawable.logo).fit().error(R.drawable.logo).into(viewHolder2.imageView);
        } catch (Exception e) {
        }
        // In this mode the list's name and image are replaced by position: position 0 becomes
        // India with isIndia 1 and each later position becomes abroad with isIndia 0, so a
        // three-item list shows one India cell and two abroad cells.
        if (fromFirstScreen == 2) {
            if (position == 0) {
                viewHolder2.isIndia = 1;
                viewHolder2.mainText.setText("MBBS from India");
                viewHolder2.imageView.setImageResource(R.drawable.grad_details_india);
            } else {
                viewHolder2.isIndia = 0;
                viewHolder2.mainText.setText("MBBS from Abroad");
                viewHolder2.imageView.setImageResource(R.drawable.grad_details_abroad);
            }
        }
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView imageView;
        @BindView(R.id.text)
        TextView mainText;
        /**
         * Both are copied from the bound course in onBindViewHolder and read by the click
         * listener; they hold the int default 0 until a bind sets them.
         */
        int courseId;
        int isIndia;

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            try {
                // Loads the font from assets once for each holder created; if loading fails, the
                // exception is caught and mainText keeps its default typeface.
                Typeface type = Typeface.createFromAsset(itemView.getContext().getAssets(), "OpenSans-Regular.ttf");
                mainText.setTypeface(type);
            } catch (Exception e) {
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // As an inner class, the holder reads the adapter's fields when the tap
                        // happens, not when the holder is created.
                        if (fromFirstScreen == 1) {
                            updateCourseServer(email, apiKey, courseId, itemView.getContext());
                        } else {
                            // Opens the selection screen with the tapped cell's India flag and a
                            // course id of 1, hiding the medicalFromIndiaFragment instead of
                            // removing it, so Back shows it again.
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            SelectionFragment fragment = new SelectionFragment();
                            fragment.isIndia = isIndia;
                            fragment.email = email;
                            fragment.apiKey = apiKey;
                            fragment.courseId = 1;
                            fragmentTransaction.hide(fragmentManager.findFragmentByTag("medicalFromIndiaFragment"));
                            fragmentTransaction.add(R.id.frame, fragment, "selectionFragment");
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    //update course on server and then change the fragment
    public void updateCourseServer(final String email, final String apiKey, final int course, Context context) {
        // A null email makes the method do nothing. When loginSingup is 1, the course is posted
        // and the screen changes only after a reply whose status is "true". Otherwise the id is
        // stored and the screen changes at once, with no request.
        if (email != null) {
            try {
                if (SignUpUserCredentials.loginSingup == 1) {
                    IResult callback = new IResult() {
                        @Override
                        public void notifySuccess(String requestType, JSONObject response) {
                            try {
                                // A reply without a status key throws inside getString and is
                                // caught. That case, and any status other than "true", leave the
                                // course list on screen.
                                if (response.getString("status").equals("true")) {
                                    // Course 1 and any id above 4 go to MedicalFromIndiaFragment;
                                    // ids 2 to 4, and zero or negative ids, go to
                                    // SelectionFragment with that id and isIndia 0. For example,
                                    // course 3 opens SelectionFragment with courseId 3, while
                                    // course 7 opens MedicalFromIndiaFragment.
                                    if (course == 1 || course > 4) {
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        MedicalFromIndiaFragment fragment = new MedicalFromIndiaFragment();
                                        fragment.email = email;
                                        fragment.apiKey = apiKey;
                                        fragmentTransaction.hide(fragmentManager.findFragmentByTag("courseFragment"));
                                        fragmentTransaction.add(R.id.frame, fragment, "medicalFromIndiaFragment");
                                        fragmentTransaction.addToBackStack(null);
                                        fragmentTransaction.commit();
                                    } else {
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        SelectionFragment fragment = new SelectionFragment();
                                        fragment.isIndia = 0;
                                        fragment.email = email;
                                        fragment.apiKey = apiKey;
                                        fragment.courseId = course;
                                        fragmentTransaction.hide(fragmentManager.findFragmentByTag("courseFragment"));
                                        fragmentTransaction.add(R.id.frame, fragment, "selectionFragment");
                                        fragmentTransaction.addToBackStack(null);
                                        fragmentTransaction.commit();
                                    }
                                }

                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void notifyError(String requestType, VolleyError error) {
                            // An error only shows a toast, so the list stays and the user can tap
                            // again.
                            Toast.makeText(mContext, "Could not save the course. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    };
                    HelperVolley httpRequest = new HelperVolley(callback, context);
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("email", email);
                    params.put("appName", Constant.appName);
                    params.put("platform", "android");
                    params.put("version","17");
                    params.put("apiKey", apiKey);
                    // The id is sent as decimal text, so course 3 becomes "3", because every
                    // parameter goes into a String map.
                    params.put("courseID", "" + course);
                    httpRequest.postDataVolleyJsonParams("POSTCALL", "https://courses.example/updateUserCourse", null, params);
                } else {
                    // The chosen id is kept in the static SignUpUserCredentials.newCourseIDByUser,
                    // and then the same course split used in notifySuccess picks the next
                    // fragment.
                    SignUpUserCredentials.newCourseIDByUser = course;
                    if (course == 1 || course > 4) {
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        MedicalFromIndiaFragment fragment = new MedicalFromIndiaFragment();
                        fragment.email = email;
                        fragment.apiKey = apiKey;
                        fragmentTransaction.hide(fragmentManager.findFragmentByTag("courseFragment"));
                        fragmentTransaction.add(R.id.frame, fragment, "medicalFromIndiaFragment");
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    } else {
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        SelectionFragment fragment = new SelectionFragment();
                        fragment.isIndia = 0;
                        fragment.email = email;
                        fragment.apiKey = apiKey;
                        fragment.courseId = course;
                        fragmentTransaction.hide(fragmentManager.findFragmentByTag("courseFragment"));
                        fragmentTransaction.add(R.id.frame, fragment, "selectionFragment");
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                }
            } catch (Exception e) {

            }
        }
    }
}
