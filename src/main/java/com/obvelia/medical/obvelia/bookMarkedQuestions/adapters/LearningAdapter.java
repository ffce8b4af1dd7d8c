/*
 * Lists bookmarked sections for the first bookmark tab in a RecyclerView, each row showing a
 * section name and question text. Each row has a checkbox that is visible only while the shared
 * static editFlag on com.obvelia.medical.obvelia.BookMarkQuestions is 1. Checked section IDs are
 * kept in that class's static deletedIdTab1 string, and the delete bar slides in or out as that
 * string changes. Outside edit mode, tapping a row opens BookMarkSecondFragment for its section.
 * deleteBookMarks posts a delete request and, on success, removes the row from the local database
 * and from the list.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerBookMarked;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.BookMarkSecondFragment;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.LearningFragment;
import com.obvelia.medical.obvelia.model.BookMarkQuestions;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class LearningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    ArrayList<BookMarkQuestions> bookMarkQuestions;
    FragmentManager fragmentManager;
    String apiKey;
    User user;
    DataHandlerBookMarked databaseHandlerBookmarked;
    LearningFragment learningFragment;
    /**
     * May be null, so every access is guarded; it supplies the delete_bookmarks bar and the
     * onAddSectionView callback.
     */
    com.obvelia.medical.obvelia.BookMarkQuestions bookMarkQuestionsClass;

    public LearningAdapter(Context context, ArrayList<BookMarkQuestions> bookMarkQuestions, FragmentManager fragmentManager, com.obvelia.medical.obvelia.BookMarkQuestions bookMarkQuestions1, User user, String apiKey, DataHandlerBookMarked databaseHandlerBookmarked, LearningFragment learningFragment) {
        this.mContext = context;
        this.bookMarkQuestions = bookMarkQuestions;
        this.fragmentManager = fragmentManager;
        this.bookMarkQuestionsClass = bookMarkQuestions1;
        this.user = user;
        this.apiKey = apiKey;
        this.databaseHandlerBookmarked = databaseHandlerBookmarked;
        this.learningFragment = learningFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View mView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.learning_tab_one, viewGroup, false);
        return new ViewHolder2(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        // The cast holds because onCreateViewHolder only ever creates ViewHolder2.
        LearningAdapter.ViewHolder2 holder = (LearningAdapter.ViewHolder2) viewHolder;
        holder.mainText.setText(bookMarkQuestions.get(i).getSectionName());
        holder.mainText1.setText(bookMarkQuestions.get(i).getQuesText());
        holder.sectionID = bookMarkQuestions.get(i).getSectionID();
        // This is assigned before setChecked below because setChecked fires the checkbox listener
        // on a state change, and that listener reads this field; a recycled holder would otherwise
        // update the previous item's ID.
        holder.bookMarkQuestionsSin=bookMarkQuestions.get(i);
        // In edit mode the checkbox state is rebuilt from deletedIdTab1 rather than kept in the
        // holder, so recycled rows show the right selection.
        if(com.obvelia.medical.obvelia.BookMarkQuestions.editFlag==1){
            if(isSelectedTab1(bookMarkQuestions.get(i).getSectionID())){
                holder.textView.setChecked(true);
            }else{
                holder.textView.setChecked(false);
            }
            holder.textView.setVisibility(View.VISIBLE);
        }else{
            holder.textView.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return bookMarkQuestions.size();
    }

    /**
     * Wraps the list in separators so only whole IDs match: with deletedIdTab1 "5.::.9.::." the
     * text ".::.5.::.9.::." contains ".::.9.::." for 9, but not ".::.19.::." for 19.
     */
    private static boolean isSelectedTab1(int id) {
        return (".::." + com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab1).contains(".::." + id + ".::.");
    }

    public class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.package_list_textView2)
        TextView mainText;
        @BindView(R.id.package_list_textView3)
        TextView mainText1;
        @BindView(R.id.linear)
        LinearLayout linearLayout;
        @BindView(R.id.imageView3)
        CheckBox textView;

        /**
         * The item most recently bound to this holder; the click and check listeners read it
         * instead of the adapter position.
         */
        BookMarkQuestions bookMarkQuestionsSin;
        int headID;
        String headTitle;
        int sectionID;
        int first = 0;

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // If a font asset fails to load, the exception is ignored and the default typeface
            // stays.
            try {
                Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "OpenSans-Regular.ttf");
                Typeface typeface1 = Typeface.createFromAsset(itemView.getContext().getAssets(), "OpenSans-SemiBold.ttf");
                mainText.setTypeface(typeface1);
                mainText1.setTypeface(typeface);
            } catch (Exception e) {

            }
            // Reacts only while editFlag is 1, so programmatic setChecked calls outside edit mode
            // change nothing shared.
            textView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (com.obvelia.medical.obvelia.BookMarkQuestions.editFlag == 1) {
                        // The isSelectedTab1 guard keeps an ID from being appended twice when a
                        // rebind re-checks an already selected row; the bar is animated in only if
                        // it is not already visible.
                        if(textView.isChecked()&&!isSelectedTab1(bookMarkQuestionsSin.getSectionID())) {
                            com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab1 = com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab1 + bookMarkQuestionsSin.getSectionID() + ".::.";
                            if (bookMarkQuestionsClass != null && bookMarkQuestionsClass.bookDiscriptionFragment != null && bookMarkQuestionsClass.bookDiscriptionFragment.delete_bookmarks.getVisibility() != View.VISIBLE) {
                                Animation slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_fast);
                                bookMarkQuestionsClass.bookDiscriptionFragment.delete_bookmarks.setVisibility(View.VISIBLE);
                                bookMarkQuestionsClass.bookDiscriptionFragment.delete_bookmarks.startAnimation(slideUp);
                            }
                        }
                        if(!textView.isChecked()){
                            // Prefixes a separator, swaps ".::.ID.::." for one separator, then
                            // drops the 4-character prefix: "5.::.9.::." with 5 unchecked becomes
                            // ".::.9.::." and then "9.::.". An empty string stays empty.
                            com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab1=(".::."+com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab1).replace(".::."+bookMarkQuestionsSin.getSectionID()+".::.",".::.").substring(4);
                            // The bar is shared by all three tabs, so it slides down only when
                            // none of the three selection strings holds an ID.
                            if(com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab1.equals("")&&com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab2.equals("")&&com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab3.equals("")){
                                if (bookMarkQuestionsClass != null && bookMarkQuestionsClass.bookDiscriptionFragment != null&&bookMarkQuestionsClass.bookDiscriptionFragment.delete_bookmarks.getVisibility() == View.VISIBLE) {
                                    Animation SlideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
                                    bookMarkQuestionsClass.bookDiscriptionFragment.delete_bookmarks.startAnimation(SlideDown);
                                    bookMarkQuestionsClass.bookDiscriptionFragment.delete_bookmarks.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                    // In normal mode a tap replaces the content of frameLayoutTwo with the
                    // section's question list, passing the section ID and name as the header.
                    if (com.obvelia.medical.obvelia.BookMarkQuestions.editFlag == 0) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    BookMarkSecondFragment myMainFragment = new BookMarkSecondFragment();
                    myMainFragment.sectionID = sectionID;
                    myMainFragment.header = bookMarkQuestionsSin.getSectionName();
                    transaction.replace(R.id.frameLayoutTwo, myMainFragment, myMainFragment.getClass().getName());
                    transaction.commit();
                    if (bookMarkQuestionsClass != null) {
                        bookMarkQuestionsClass.onAddSectionView();
                    }

                }else{
                    // In edit mode a tap on the row toggles the checkbox, which in turn runs the
                    // listener above to update deletedIdTab1.
                    if(textView.isChecked()){
                        textView.setChecked(false);
                    }else{
                        textView.setChecked(true);
                    }

                }
                    }catch (Exception e){

                    }
                }

            });
        }

    }

    /**
     * Does nothing unless context, user and database handler are all set. The local delete and
     * list update happen only in the success callback, so the row stays if the request fails.
     */
    public void deleteBookMarks(int id,BookMarkQuestions bookMarkQuestionsSin){
        if (mContext != null && user != null && databaseHandlerBookmarked != null && mContext != null) {
            if (new NetworkConnection(mContext).isConnectingToInternet()) {

                IResult iResult = new IResult() {
                    @Override
                    public void notifySuccess(String requestId, JSONObject response)  {
                        if(databaseHandlerBookmarked!=null){
                            databaseHandlerBookmarked.deleteSubjectBookmarks(mContext,id);
                            // Removes by object equality, not by index, so a list reordered while
                            // the request was pending still loses the right item.
                            bookMarkQuestions.remove(bookMarkQuestionsSin);
                            LearningAdapter.this.notifyDataSetChanged();
                            // Tells the fragment to show its empty state once the last bookmark is
                            // gone.
                            if(bookMarkQuestions!=null&&bookMarkQuestions.size()==0&&learningFragment!=null){
                                learningFragment.emptyBookmarkd();
                            }

                        }
                    }

                    @Override
                    public void notifyError(String requestId, VolleyError error) {

                    }

                };
                HelperVolley volley = new HelperVolley(iResult, mContext);
                try {


                    // Form parameters for the delete request; tabID 1 is sent together with the
                    // section ID passed in.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("courseID",user.getCourseId() + "");
                    params.put("email", user.getEmail());
                    params.put("appName", Constant.appName);
                    params.put("platform", "android");
                    params.put("version", "17");
                    params.put("apiKey", apiKey);
                    params.put("tabID", 1 + "");
                    params.put("id", id + "");

                    volley.postDataVolleyJsonParams("POSTCALL", "https://backend.example/deleteSubjectsBookmarks", null, params);

                } catch (Exception e) {

                }

            }else{
                // Without a connection no request is made and only this toast is shown.
                Toast.makeText(mContext, "You are not connected to internet", Toast.LENGTH_LONG).show();
            }
        }
    }

}
