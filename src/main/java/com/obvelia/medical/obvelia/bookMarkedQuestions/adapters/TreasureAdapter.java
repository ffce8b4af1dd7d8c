/*
 * Rows are filled from a list of bookmark entries, each showing a section name and question text,
 * with a checkbox that appears only while the shared static editFlag is 1. Selections live in one
 * static string of section ids, each followed by the separator ".::.". A check appends to that
 * string, an uncheck cuts the id out, and isMarked tests membership. Outside edit mode a row tap
 * sets bookFragment.update and starts Treasures for that section; in edit mode it toggles the
 * checkbox, which runs the same listener. showDeleteBar slides the shared delete bar in on a
 * selection and out once every tab string is empty.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.adapters;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerBookMarked;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.Treasures;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.BookFragment;
import com.obvelia.medical.obvelia.model.BookMarkQuestions;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;

/**
 * Bookmarked treasures (tab 3), one row per subject. A tap opens Treasures on that subject's
 * bookmarked cards; in edit mode the checkbox state lives in BookMarkQuestions.deletedIdTab3.
 */
public class TreasureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private FragmentActivity mContext;
    ArrayList<BookMarkQuestions> bookMarkQuestions;
    FragmentManager fragmentManager;
    BookFragment bookFragment;
    User user;
    String apiKey;
    DataHandlerBookMarked databaseHandlerBookmarked;
    /**
     * Owner of the delete bar that showDeleteBar animates; when it or its bookDiscriptionFragment
     * is null the bar is left alone.
     */
    com.obvelia.medical.obvelia.BookMarkQuestions bookMarkQuestionsClass;

    public TreasureAdapter(FragmentActivity context, ArrayList<BookMarkQuestions> bookMarkQuestions, FragmentManager fragmentManager, BookFragment bookFragment, User user, String apiKey, DataHandlerBookMarked databaseHandlerBookmarked, com.obvelia.medical.obvelia.BookMarkQuestions bookMarkQuestions1) {
        this.mContext = context;
        this.bookMarkQuestions = bookMarkQuestions;
        this.fragmentManager = fragmentManager;
        this.bookFragment = bookFragment;
        this.user = user;
        this.apiKey = apiKey;
        this.databaseHandlerBookmarked = databaseHandlerBookmarked;
        this.bookMarkQuestionsClass = bookMarkQuestions1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The second argument is the view type RecyclerView passes in; every row uses this one
        // layout regardless of it.
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.learning_tab_one, viewGroup, false);
        return new ViewHolder2(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder2 holder = (ViewHolder2) viewHolder;
        // Stored on the holder because the listeners are built once in the constructor and must
        // act on whichever item the recycled row now shows; it is set before setChecked below
        // because that call can fire the listener, which reads this field.
        holder.bookMarkQuestionsSin = bookMarkQuestions.get(i);
        holder.mainText.setText(bookMarkQuestions.get(i).getSectionName());
        holder.mainText1.setText(bookMarkQuestions.get(i).getQuesText());
        if (com.obvelia.medical.obvelia.BookMarkQuestions.editFlag == 1) {
            // Restores the row's checked state from the shared string; if this fires the listener,
            // the string already matches so nothing is added, and removing an absent id leaves it
            // unchanged.
            holder.textView.setChecked(isMarked(bookMarkQuestions.get(i).getSectionID() + ".::."));
            holder.textView.setVisibility(View.VISIBLE);
        } else {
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
            // If a font asset cannot be loaded, the exception is ignored and the rows keep the
            // default typeface.
            try {
                mainText.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "OpenSans-SemiBold.ttf"));
                mainText1.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "OpenSans-Regular.ttf"));
            } catch (Exception e) {

            }
            textView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (com.obvelia.medical.obvelia.BookMarkQuestions.editFlag == 1) {
                        String id = bookMarkQuestionsSin.getSectionID() + ".::.";
                        // The isMarked guard stops an id from being appended twice, for example
                        // when onBindViewHolder re-checks a row that is already selected.
                        if (b && !isMarked(id)) {
                            com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab3 = com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab3 + id;
                            showDeleteBar(true);
                        }
                        if (!b) {
                            // Prefixing the separator lets the first id match like the others, and
                            // substring(4) drops that prefix again; with "3.::.15.::." and id
                            // "3.::.", ".::.3.::.15.::." becomes ".::.15.::." and then "15.::.".
                            // replace removes every occurrence, so duplicates go together.
                            com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab3 = (".::." + com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab3).replace(".::." + id, ".::.").substring(4);
                            // The bar only hides if no tab has a pending selection; see
                            // showDeleteBar.
                            showDeleteBar(false);
                        }
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (com.obvelia.medical.obvelia.BookMarkQuestions.editFlag == 0) {
                        // Cards may be unbookmarked there, so the tab reloads on return.
                        bookFragment.update = 1;
                        Intent intent = new Intent(mContext, Treasures.class);
                        intent.putExtra("Bookmarked", 1);
                        intent.putExtra("subjectId", bookMarkQuestionsSin.getSectionID());
                        mContext.startActivity(intent);
                    } else {
                        // Toggling the checkbox fires its listener, so a row tap and a direct
                        // checkbox tap update the selection string the same way.
                        textView.setChecked(!textView.isChecked());
                    }
                }
            });
        }
    }

    /**
     * The separator in front of both sides keeps one id from matching the tail of another: with
     * "15.::." stored, ".::.15.::." does not contain ".::.5.::.", so id 5 is not reported as
     * marked.
     */
    private static boolean isMarked(String id) {
        return (".::." + com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab3).contains(".::." + id);
    }

    void showDeleteBar(boolean show) {
        if (bookMarkQuestionsClass == null || bookMarkQuestionsClass.bookDiscriptionFragment == null) {
            return;
        }
        TextView deleteBar = bookMarkQuestionsClass.bookDiscriptionFragment.delete_bookmarks;
        // Checking visibility first keeps the slide-up from replaying on each further selection.
        if (show && deleteBar.getVisibility() != View.VISIBLE) {
            deleteBar.setVisibility(View.VISIBLE);
            deleteBar.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_up_fast));
        }
        // The bar is shared by all three bookmark tabs, so it is hidden only when none of their
        // selection strings holds an id.
        if (!show && deleteBar.getVisibility() == View.VISIBLE
                && com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab1.equals("")
                && com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab2.equals("")
                && com.obvelia.medical.obvelia.BookMarkQuestions.deletedIdTab3.equals("")) {
            Animation slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
            deleteBar.startAnimation(slideDown);
            // INVISIBLE rather than GONE keeps the bar's space in the layout.
            deleteBar.setVisibility(View.INVISIBLE);
        }
    }
}
