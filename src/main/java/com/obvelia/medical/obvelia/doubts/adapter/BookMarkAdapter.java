/*
 * Shows a list of doubts in a RecyclerView followed by one footer row holding a progress bar. Any
 * position at or beyond the list size is the footer, so the count is always the list size plus
 * one. addAll appends batches and skips ids already in the shared map. An empty or null batch
 * switches the spinner off. Tapping a row replaces the frame container with DoubtsSecondFragment,
 * which receives the whole list and the tapped index. setBookMark posts a bookmark state to the
 * server, and its callbacks do nothing.
 */
package com.obvelia.medical.obvelia.doubts.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.obvelia.medical.obvelia.doubts.fragments.DoubtsSecondFragment;
import com.obvelia.medical.obvelia.model.DoubtInformation;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class BookMarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. getItemViewType returns only these two.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * The footer spinner is shown only while this static value exceeds the list size. Nothing in
     * this class assigns it beyond its initial 0.
     */
    public static int count = 0;
    /**
     * The list and the map are the caller's own objects, stored by reference, so addAll changes
     * the caller's data too.
     */
    ArrayList<DoubtInformation> doubtInformations;
    HashMap<Integer, DoubtInformation> doubtInformationHashMap;
    /**
     * 1 lets the footer spinner show. addAll sets it to 0 once a batch comes back empty.
     */
    int showProgress = 1;
    Context context;
    FragmentManager fragmentManager;

    User user;

    public BookMarkAdapter(ArrayList<DoubtInformation> doubtInformations, User user,FragmentManager fragmentManager,HashMap<Integer,DoubtInformation> doubtInformationHashMap) {
        this.doubtInformations = doubtInformations;
        this.user=user;
        this.fragmentManager=fragmentManager;
        this.doubtInformationHashMap=doubtInformationHashMap;
    }

    /**
     * context is assigned only in onCreateViewHolder, so this call depends on at least one holder
     * having been created.
     */
    public void setBookMark(int isBookMarked, String id,int questionId) {
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {

            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };

        HelperVolley mHelperVolleyLogin = new HelperVolley(mResultCallback, context);
        try {
            Log.d("bookmarked", user.getEmail() + " , " + id + " ,  " + isBookMarked + " cccc");
            mHelperVolleyLogin.postDataVolleyParamsEncrypted("POSTCALL", "email=" + Uri.encode(user.getEmail(), "@") + "&paperID=" + id + "&quesID=" + questionId + "&bookmarkStatus=" + isBookMarked + "&appName=" + Constant.appName, null, context, "https://medical-app.example/api/app/v2/bookmarkQuestion.php?");
        } catch (Exception e) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for later use by setBookMark.
        context = parent.getContext();
        if (viewType == TYPE_ITEM) {
            //Inflating recycle view item layout
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_adapter_layout, parent, false);
            return new BookMarkAdapter.GenericViewHolder(itemView);
        } else if (viewType == TYPE_FOOTER) {
            //Inflating footer view
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_bar_footer, parent, false);
            return new BookMarkAdapter.Footer(itemView);
        } else return null;
    }

    private DoubtInformation getItem(int position) {
        return doubtInformations.get(position);
    }

    public void showProgress(int status) {
        showProgress = status;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        try {
            if (holder instanceof BookMarkAdapter.GenericViewHolder) {
                BookMarkAdapter.GenericViewHolder viewHolder = (BookMarkAdapter.GenericViewHolder) holder;
                // Numbering is 1-based: position 0 shows "1".
                viewHolder.number.setText("" + (position+1));
                viewHolder.quesText.setText(doubtInformations.get(position).getDoubt());
                viewHolder.sectionName.setText(doubtInformations.get(position).getSectionName());
                // The click listener is built once per holder and reads this field at tap time, so
                // a recycled holder opens the item it currently shows.
                viewHolder.position = position;
            } else {
                Footer footerHolder = (Footer) holder;
                // For example, with count 25, 20 items and showProgress 1, the spinner shows. With
                // the default count of 0 it stays hidden.
                if(count > doubtInformations.size() && showProgress == 1) {
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                }
                else {
                    footerHolder.progressBar.setVisibility(View.GONE);
                }

            }
        } catch (IllegalArgumentException e) {
            Log.d("exp", e.getMessage());
        } catch (NullPointerException e) {
            Log.d("exp", e.getMessage());
        } catch (Exception e) {
            Log.d("exp", e.getMessage());
        }

    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row, so an empty list still yields one row: the footer alone.
        return doubtInformations.size() + 1;
    }

    public void addAll(ArrayList<DoubtInformation> doubtInformations) {

        // The adapter is not notified here; callers must refresh it after adding.
        if (doubtInformations != null && doubtInformations.size() > 0) {
            for (DoubtInformation http : doubtInformations) {
                // Duplicates are skipped by id. For example, a batch with ids 3 and 4, where 3 is
                // already mapped, appends only 4.
                if(!doubtInformationHashMap.containsKey(http.getId())) {
                    this.doubtInformations.add(http);
                    doubtInformationHashMap.put(http.getId(),http);
                }
            }
        } else
            showProgress = 0;


    }

    private boolean isPositionFooter(int position) {
        // Uses >= so that position == size, the last row, is the footer.
        return position >= doubtInformations.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public class GenericViewHolder extends RecyclerView.ViewHolder  {
        int position;
        @BindView(R.id.number)
        TextView number;

        @BindView(R.id.text)
        TextView quesText;
        @BindView(R.id.text1)
        TextView sectionName;
        @BindView(R.id.icon)
        TextView icon;
        @BindView(R.id.video_img_txt)
        TextView video_img_txt;


        public GenericViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both the icon and the video label are always hidden in this list.
            icon.setVisibility(View.GONE);
            video_img_txt.setVisibility(View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same container id as DoubtActivity. Adding to the back stack lets
                    // Back return to this list.
                    DoubtsSecondFragment doubtsSecondFragment = new DoubtsSecondFragment();
                    doubtsSecondFragment.doubtInformations = doubtInformations;
                    doubtsSecondFragment.position = position;
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.bookMarked_framelayout, doubtsSecondFragment, doubtsSecondFragment.getClass().getName());
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            });

        }
    }

    public class Footer extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBar3)
        ProgressBar progressBar;

        public Footer(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
