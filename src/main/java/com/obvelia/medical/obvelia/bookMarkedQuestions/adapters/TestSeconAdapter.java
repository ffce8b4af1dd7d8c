/*
 * Binds the bookmarked questions of one test paper into numbered rows with connector lines, and
 * handles two actions per row. The bookmark button sends an unbookmark request; on success it sets
 * the static updateFirstFragment flag, deletes the local bookmark through DataHandlerBookMarked
 * and calls the owning fragment's firstFunction. A row tap sets the same flag and the owner's
 * updateFragment and scrollPosi, then starts Daily_Update_Web_View_Activity with a "function"
 * extra built from the section name. Each holder keeps the model and position from its latest
 * bind, which the click listeners read.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Daily_Update_Web_View_Activity;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerBookMarked;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.BookMarkTestSecondFragment;
import com.obvelia.medical.obvelia.model.BookMarkQuestions;
import com.obvelia.medical.obvelia.model.User;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Bookmarked questions of one test paper. Same row as BookMarkVideoQbankAdapter: the question text
 * is "html.::.image.::.sub text", the paper name holds the filter label, and the section name holds
 * the bookmark id used to open the question.
 */
public class TestSeconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    ArrayList<BookMarkQuestions> bookMarkQuestions;
    FragmentManager fragmentManager;
    User user;
    BookMarkTestSecondFragment bookMarkTestSecondFragment;

    public TestSeconAdapter(Context mContext, ArrayList<BookMarkQuestions> bookMarkQuestions, FragmentManager fragmentManager, User user, BookMarkTestSecondFragment bookMarkTestSecondFragment) {
        this.mContext = mContext;
        this.bookMarkQuestions = bookMarkQuestions;
        this.fragmentManager = fragmentManager;
        this.user = user;
        this.bookMarkTestSecondFragment = bookMarkTestSecondFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bookmark_video_qbank, viewGroup, false);
        return new ViewHolder2(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder2 holder = (ViewHolder2) viewHolder;
        // Saved for the row tap, which hands it to the owner as scrollPosi.
        holder.position = position;
        holder.bookMarkQuestions = bookMarkQuestions.get(position);
        // This list never shows the textLinear block.
        holder.textLinear.setVisibility(View.GONE);

        int positionNew = position + 1;
        // Two-digit numbering from 1: position 4 shows "05", position 9 shows "10"; from position
        // 99 on the number has three digits.
        holder.number.setText(positionNew < 10 ? "0" + positionNew : "" + positionNew);
        // The upper connector is hidden on the first row and the lower one on the last, so the
        // line joins only neighbouring rows; a single row hides both.
        holder.stick.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.stick1.setVisibility(position == bookMarkQuestions.size() - 1 ? View.INVISIBLE : View.VISIBLE);

        holder.mainText1.setText(bookMarkQuestions.get(position).getPaperName());
        // Example: "<p>Q</p>.::.img.png" has two parts, so the image loads but the sub text is
        // blank and its divider hidden; a text with no separator shows only the question.
        String[] stringNew = bookMarkQuestions.get(position).getQuesText().split("\\.::\\.");
        holder.mainText.setText(Html.fromHtml(stringNew[0]));
        if (stringNew.length > 2) {
            holder.subText.setText(Html.fromHtml(stringNew[2]));
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.subText.setText("");
            holder.view.setVisibility(View.GONE);
        }
        // A blank or missing second part counts as no image.
        if (stringNew.length > 1 && stringNew[1].trim().length() > 0) {
            try {
                Picasso.with(mContext).load(stringNew[1]).into(holder.imageView);
            } catch (Exception e) {

            }
        } else {
            // A recycled row may still hold an image or a pending load from its previous question,
            // so the request is cancelled and the image cleared.
            Picasso.with(mContext).cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return bookMarkQuestions.size();
    }

    public class ViewHolder2 extends RecyclerView.ViewHolder {
        View stick;
        View stick1;
        LinearLayout textLinear;
        ImageView imageView;
        TextView subText;
        TextView mainText;
        TextView mainText1;
        TextView number;
        View view;
        LinearLayout bookmark_linear;
        BookMarkQuestions bookMarkQuestions;
        int position;

        public ViewHolder2(final View itemView) {
            super(itemView);
            stick = itemView.findViewById(R.id.stick);
            stick1 = itemView.findViewById(R.id.stick1);
            textLinear = (LinearLayout) itemView.findViewById(R.id.text);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            subText = (TextView) itemView.findViewById(R.id.package_list_textView4);
            mainText = (TextView) itemView.findViewById(R.id.package_list_textView2);
            mainText1 = (TextView) itemView.findViewById(R.id.package_list_textView3);
            number = (TextView) itemView.findViewById(R.id.prepare_list_adapter_text_number);
            view = itemView.findViewById(R.id.view);
            bookmark_linear = (LinearLayout) itemView.findViewById(R.id.bookmark_linear);
            try {
                Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "OpenSans-Regular.ttf");
                mainText.setTypeface(typeface);
                mainText1.setTypeface(typeface);
                subText.setTypeface(typeface);
                number.setTypeface(typeface);
            } catch (Exception e) {

            }

            // Unbookmark: the local row goes only after the server reports success; the paper's
            // chips and rows reload (a chip whose last question went is dropped, back to All).
            bookmark_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IResult o = new IResult() {
                        @Override
                        public void notifySuccess(String requestType, JSONObject response) {
                            com.obvelia.medical.obvelia.BookMarkQuestions.updateFirstFragment = 1;
                            // Removes by paper id and question id, the same pair sent to the
                            // server.
                            new DataHandlerBookMarked().setUnBookMarked(bookMarkQuestions.getPaperID(), bookMarkQuestions.getQuesID(), itemView.getContext());
                            // Without an owner the local row is gone but nothing reloads.
                            if (bookMarkTestSecondFragment != null) {
                                bookMarkTestSecondFragment.firstFunction();
                            }
                        }

                        @Override
                        public void notifyError(String requestType, VolleyError error) {

                        }
                    };
                    HelperVolley helperVolley = new HelperVolley(o, itemView.getContext());
                    try {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("email", user.getEmail());
                        // An empty paper id is sent as "0".
                        params.put("paperID", bookMarkQuestions.getPaperID().equals("") ? "0" : bookMarkQuestions.getPaperID());
                        params.put("quesID", "" + bookMarkQuestions.getQuesID());
                        // Status "0" is the value this button always sends.
                        params.put("bookmarkStatus", "0");
                        params.put("appName", Constant.appName);
                        params.put("version", "17");
                        params.put("platform", "android");
                        // The api key is read from preferences on each tap.
                        SharedPreferences sharedPreferences = itemView.getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
                        params.put("apiKey", sharedPreferences.getString(Constant.apiKey, ""));
                        // Errors while building or sending are swallowed, leaving no request and
                        // no message.
                        helperVolley.postDataVolleyJsonParams("POSTCALL", "https://web.example/prepare/bookmark", null, params);
                    } catch (Exception e) {

                    }
                }
            });

            // Opens the single question; the paper list reloads at this row on return.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The owner is optional; the global flag below is set either way.
                    if (bookMarkTestSecondFragment != null) {
                        bookMarkTestSecondFragment.updateFragment = 1;
                        bookMarkTestSecondFragment.scrollPosi = position;
                    }
                    com.obvelia.medical.obvelia.BookMarkQuestions.updateFirstFragment = 1;
                    Intent intent = new Intent(itemView.getContext(), Daily_Update_Web_View_Activity.class);
                    // The extra is "bookmark@@" followed by the section name, e.g. "bookmark@@42"
                    // for section name "42".
                    intent.putExtra("function", "bookmark@@" + bookMarkQuestions.getSectionName());
                    itemView.getContext().startActivity(intent);
                }
            });
        }
    }
}
