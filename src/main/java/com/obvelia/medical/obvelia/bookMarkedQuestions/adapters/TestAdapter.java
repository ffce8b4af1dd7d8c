/*
 * Lists bookmarked test papers and, depending on the static BookMarkQuestions.editFlag, either
 * opens a paper or toggles it in a delete selection. Outside edit mode a row tap replaces the
 * content of frameLayoutTwo with a BookMarkTestSecondFragment for that paper and tells the host
 * activity a section view was added. In edit mode the tap flips the row checkbox, whose listener
 * adds or removes the paper id in the selection string and asks showDeleteBar to show or hide the
 * delete bar held by the host's bookDiscriptionFragment.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerBookMarked;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.BookMarkTestSecondFragment;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.TestFragment;
import com.obvelia.medical.obvelia.model.BookMarkQuestions;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;

/**
 * Bookmarked test papers (tab 2), one row per paper. As in LearningAdapter, the edit-mode checkbox
 * state lives in BookMarkQuestions.deletedIdTab2 (paper ids followed by ".::.").
 */
public class TestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    ArrayList<BookMarkQuestions> bookMarkQuestions;
    FragmentManager fragmentManager;
    String apiKey;
    User user;
    DataHandlerBookMarked databaseHandlerBookmarked;
    TestFragment testFragment;
    com.obvelia.medical.obvelia.BookMarkQuestions bookMarkQuestionsClass;

    public TestAdapter(Context context, ArrayList<BookMarkQuestions> bookMarkQuestions, FragmentManager fragmentManager, com.obvelia.medical.obvelia.BookMarkQuestions bookMarkQuestions1, User user, String apiKey, DataHandlerBookMarked databaseHandlerBookmarked, TestFragment testFragment) {
        this.mContext = context;
        this.bookMarkQuestions = bookMarkQuestions;
        this.fragmentManager = fragmentManager;
        this.bookMarkQuestionsClass = bookMarkQuestions1;
        this.user = user;
        this.apiKey = apiKey;
        this.databaseHandlerBookmarked = databaseHandlerBookmarked;
        this.testFragment = testFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.learning_tab_one, viewGroup, false);
        return new ViewHolder2(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder2 holder = (ViewHolder2) viewHolder;
        // The listeners are made once per holder, so the holder keeps the paper it is bound to
        // now; after recycling, taps act on the new paper.
        holder.bookMarkQuestionsSin = bookMarkQuestions.get(i);
        // The stored paper name is "<paperName>.::.<html>"; the second part is the sub text.
        String[] name = bookMarkQuestions.get(i).getPaperName().split("\\.::\\.");
        holder.mainText.setText(name[0]);
        holder.mainText1.setText(name.length > 1 ? Html.fromHtml(name[1]) : "");
        if (com.obvelia.medical.obvelia.BookMarkQuestions.editFlag == 1) {
            // setChecked fires the listener only when the state changes; since editFlag is 1 here
            // the listener runs, but it adds only absent ids and removing an absent id changes
            // nothing, so rebinding leaves the selection as it was.
            holder.textView.setChecked(isMarked(bookMarkQuestions.get(i).getPaperID() + ".::."));
            holder.textView.setVisibility(View.VISIBLE);
        } else {
            // The checkbox is only hidden, so its old checked state remains until the next
            // edit-mode bind sets it.
            holder.textView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return bookMarkQuestions.size();
    }

    public class ViewHolder2 extends RecyclerView.ViewHolder {
        TextView mainText;
        TextView mainText1;
        CheckBox textView;
        BookMarkQuestions bookMarkQuestionsSin;

        public ViewHolder2(View itemView) {
            super(itemView);
            mainText = (TextView) itemView.findViewById(R.id.package_list_textView2);
            mainText1 = (TextView) itemView.findViewById(R.id.package_list_textView3);
            textView = (CheckBox) itemView.findViewById(R.id.imageView3);
            try {
                mainText.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "OpenSans-SemiBold.ttf"));
                mainText1.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "OpenSans-Regular.ttf"));
            } catch (Exception e) {

            }
            textView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Changes outside edit mode are ignored.
                    if (com.obvelia.medical.obvelia.BookMarkQuestions.editFlag == 1) {
                        String id = bookMarkQuestionsSin.getPaperID() + ".::.";
                        // Adding only an absent id keeps the string free of duplicates.
                        if (b && !isMarked(id)) {
                            com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab2 = com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab2 + id;
                            showDeleteBar(true);
                        }
                        if (!b) {
                            // Removal example: selection "12.::.7.::." and id "7.::." become
                            // ".::.12.::.7.::.", then ".::.12.::.", and substring(4) drops the
                            // 4-character leading separator, leaving "12.::.". The added leading
                            // separator lets the first id match the same way as the rest.
                            com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab2 = (".::." + com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab2).replace(".::." + id, ".::.").substring(4);
                            showDeleteBar(false);
                        }
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (com.obvelia.medical.obvelia.BookMarkQuestions.editFlag == 0) {
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        BookMarkTestSecondFragment myMainFragment = new BookMarkTestSecondFragment();
                        // The name passed on is the displayed title, the part before ".::.".
                        myMainFragment.paperID = bookMarkQuestionsSin.getPaperID();
                        myMainFragment.paperName = mainText.getText().toString();
                        // The fragment's class name is its tag; commit() schedules the change
                        // rather than applying it at once.
                        transaction.replace(R.id.frameLayoutTwo, myMainFragment, myMainFragment.getClass().getName());
                        transaction.commit();
                        if (bookMarkQuestionsClass != null) {
                            bookMarkQuestionsClass.onAddSectionView();
                        }
                    } else {
                        // Toggling the checkbox runs its listener, so a row tap and a box tap
                        // update the selection the same way.
                        textView.setChecked(!textView.isChecked());
                    }
                }
            });
        }
    }

    /**
     * Both sides get a leading ".::." so only whole ids match: with selection "112.::.", id
     * "12.::." is not found because ".::.12.::." does not occur in ".::.112.::.".
     */
    private static boolean isMarked(String id) {
        return (".::." + com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab2).contains(".::." + id);
    }

    /**
     * The delete bar is shared by the three tabs: it slides up on the first selection and down
     * once no tab has a selection left.
     */
    void showDeleteBar(boolean show) {
        if (bookMarkQuestionsClass == null || bookMarkQuestionsClass.bookDiscriptionFragment == null) {
            return;
        }
        TextView deleteBar = bookMarkQuestionsClass.bookDiscriptionFragment.delete_bookmarks;
        // Showing only when not already visible keeps the slide-up from replaying on each later
        // selection.
        if (show && deleteBar.getVisibility() != View.VISIBLE) {
            deleteBar.setVisibility(View.VISIBLE);
            deleteBar.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_up_fast));
        }
        // Hides only once all three tabs' selections are empty, since the bar serves them all.
        if (!show && deleteBar.getVisibility() == View.VISIBLE
                && com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab1.equals("")
                && com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab2.equals("")
                && com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab3.equals("")) {
            Animation slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
            deleteBar.startAnimation(slideDown);
            deleteBar.setVisibility(View.INVISIBLE);
        }
    }
}
