/*
 * Shows bookmarked video and question entries as a numbered vertical timeline, with a section
 * header above any row whose position is a key in indexes. Each row splits the stored question
 * text into main HTML text, an image address and sub text. Tapping a row's bookmark area posts an
 * unbookmark request; only on success does it remove the entry locally and make
 * BookMarkSecondFragment query again with its current filter. Tapping elsewhere on the row opens
 * VideoActivity when the paper ID is "1", and otherwise sets the shared update flags and opens the
 * web view activity.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.adapters;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Daily_Update_Web_View_Activity;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerBookMarked;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.BookMarkSecondFragment;
import com.obvelia.medical.obvelia.model.BookMarkQuestions;
import com.obvelia.medical.obvelia.model.User;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class BookMarkVideoQbankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<BookMarkQuestions> bookMarkQuestionsArrayList;
    private Activity mContext;
    ArrayList<BookMarkQuestions> bookMarkQuestions;
    FragmentManager fragmentManager;
    User user;
    BookMarkSecondFragment bookMarkSecondFragment;
    /**
     * Maps a row position to the header text shown above that row; when it is null, no row gets a
     * header.
     */
    HashMap<Integer,String> indexes;

    /**
     * Keeps the given list itself rather than a copy, so binding and getItemCount see the caller's
     * changes after a notify.
     */
    public BookMarkVideoQbankAdapter(Activity mContext, ArrayList<BookMarkQuestions> bookMarkQuestions, FragmentManager fragmentManager, User user, BookMarkSecondFragment bookMarkSecondFragment, HashMap<Integer,String> indexes) {

        this.mContext = mContext;
        this.bookMarkQuestions=bookMarkQuestions;
        this.fragmentManager=fragmentManager;
        this.user=user;
        this.bookMarkSecondFragment=bookMarkSecondFragment;
        this.bookMarkQuestions=bookMarkQuestions;
        this.indexes=indexes;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // create a new view
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bookmark_video_qbank, viewGroup, false);
        // Every row uses the same layout and holder; the view type argument is not checked.
        ViewHolder2 vh= new ViewHolder2(v);
        return vh;


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder2 holder=(ViewHolder2) viewHolder;
        // The click listeners read this field, so each bind refreshes the position they report.
        holder.position=position;

        if(indexes!=null && indexes.containsKey(position)){
            holder.textLinear.setVisibility(View.VISIBLE);
            holder.mainTextTop.setText(indexes.get(position)+"");

        }else{
            holder.textLinear.setVisibility(View.GONE);
        }


        // The question text is split into parts: [0] is the main HTML text, [1] is the image
        // address for Picasso, and [2] is the sub text. A part that is missing clears what a
        // recycled row showed there.
        String[] stringNew=bookMarkQuestions.get(position).getQuesText().split(".::.");
        // Numbers are 1-based and padded to two digits: position 4 shows 05, position 11 shows 12.
        int positionNew=position+1;
        if(positionNew < 10){

            holder.number.setText("0"+positionNew);
        }else{
            holder.number.setText(""+(positionNew));

        }

        // The line above the marker is hidden on the first row and the line below it on the last
        // row, so the timeline runs only between rows; a list of one row shows neither line.
        if(position==0){
            holder.stick.setVisibility(View.INVISIBLE);
        }else{
            holder.stick.setVisibility(View.VISIBLE);
        }

        if(position==bookMarkQuestions.size()-1){
            holder.stick1.setVisibility(View.INVISIBLE);
        }else{
            holder.stick1.setVisibility(View.VISIBLE);
        }


        holder.mainText1.setText(bookMarkQuestions.get(position).getPaperName());
        // sectionID holds the question ID, and bookMarkID holds the bookmark record's ID used by
        // the web view.
        holder.sectionID = bookMarkQuestions.get(position).getQuesID();
        holder.bookMarkID=bookMarkQuestions.get(position).getId();

        holder.bookMarkQuestions = bookMarkQuestions.get(position);

        holder.mainText.setText(Html.fromHtml(stringNew[0]));

        if(stringNew.length>2){
            holder.subText.setText(Html.fromHtml(stringNew[2]));
        }else{
            holder.subText.setText("");
        }

        // Picasso failures are swallowed so that a bad image address does not stop the row
        // from binding. A missing or empty address clears the image the recycled row showed.
        try {
            if(stringNew.length>1 && stringNew[1].trim().length()>0){
                Picasso.with(mContext).load(stringNew[1]).into(holder.imageView);
            }else{
                Picasso.with(mContext).cancelRequest(holder.imageView);
                holder.imageView.setImageDrawable(null);
            }
        }catch (Exception e){

        }

        // Hides the divider view whenever the sub text ended up empty, including when the question
        // text has fewer than three parts.
        if(holder.subText.getText().toString().equalsIgnoreCase("")){
            holder.view.setVisibility(View.GONE);
        }else{
            holder.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return bookMarkQuestions.size();
    }

    /**
     * Holds the row views and the item last bound to it. The listeners are set once in the
     * constructor and read the fields when clicked, so a recycled holder acts on the item it
     * currently shows.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder{
        @BindView(R.id.stick)
        View stick;
        @BindView(R.id.mainText)
        TextView mainTextTop;
        @BindView(R.id.text)
        LinearLayout textLinear;
        @BindView(R.id.stick1)
        View stick1;

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.package_list_textView4)
        TextView subText;
        @BindView(R.id.package_list_textView2)
        TextView mainText;
        @BindView(R.id.package_list_textView3)
        TextView mainText1;
        @BindView(R.id.prepare_list_adapter_text_number)
        TextView number;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.bookmark_linear)
        LinearLayout bookmark_linear;

        String bookMarkID;

        BookMarkQuestions bookMarkQuestions;

        int sectionID;
        int headID;
        int position;
        String headTitle;

        int first=0;

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // If a font asset fails to load, the views keep their default typeface and the holder
            // is still created.
            try{

                Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "OpenSans-Regular.ttf");
                Typeface typeface1 = Typeface.createFromAsset(itemView.getContext().getAssets(), "OpenSans-Bold.ttf");
                mainTextTop.setTypeface(typeface1);
                mainText1.setTypeface(typeface);

                subText.setTypeface(typeface);
                number.setTypeface(typeface);
                mainText.setTypeface(typeface);

            }catch (Exception e){

            }

            bookmark_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Callback for the unbookmark request. On success, the updateFirstFragment
                    // flag is set, the bookmark is removed from the local table, and the second
                    // fragment, when present, queries again with its current filter. On error,
                    // nothing changes locally.
                    IResult o = new IResult() {
                        @Override
                        public void notifySuccess(String requestType, JSONObject response) {

                            com.obvelia.medical.obvelia.BookMarkQuestions.updateFirstFragment=1;
                            DataHandlerBookMarked dataHandlerBookMarked=new DataHandlerBookMarked();
                            dataHandlerBookMarked.setUnBookMarked(bookMarkQuestions.getPaperID(),bookMarkQuestions.getQuesID(),itemView.getContext());
                            if(bookMarkSecondFragment!=null){
                                bookMarkSecondFragment.applyFilter(bookMarkSecondFragment.filter);
                            }

                        }

                        @Override
                        public void notifyError(String requestType, VolleyError error) {

                        }

                    };
                    HelperVolley helperVolley = new HelperVolley(o, itemView.getContext());
                    try{

                        HashMap< String, String> params = new HashMap<>();
                        params.put("email", user.getEmail());

                        // An empty paper ID is sent as "0"; any other value is sent as stored.
                        if(bookMarkQuestions.getPaperID().equals("")){

                            params.put("paperID", "0");

                        }else{
                            params.put("paperID", bookMarkQuestions.getPaperID());
                        }

                        params.put("quesID", "" + bookMarkQuestions.getQuesID());
                        params.put("bookmarkStatus", "0");
                        params.put("appName", Constant.appName);
                        params.put("version", "17");
                        params.put("platform", "android");
                        // The API key comes from the app's private preferences, with an empty
                        // string when none is saved.
                        SharedPreferences sharedPreferences = itemView.getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
                        params.put("apiKey", sharedPreferences.getString(Constant.apiKey, ""));
                        // The request runs asynchronously, and its result arrives through the
                        // callback o; an exception while building it is swallowed, so the tap then
                        // has no effect.
                        helperVolley.postDataVolleyJsonParams("POSTCALL", "https://web.example/prepare/bookmark", null, params);

                    }catch (Exception e){

                    }


                }
            });



            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try{


                        // Entries whose paper ID is "1" are opened as videos: the shared videoID
                        // and paperIs values are set before VideoActivity starts.
                        if(bookMarkQuestions.getPaperID().equals("1")){

                            Constant.videoID=bookMarkQuestions.getQuesID()+"";
                            Constant.paperIs=0;

                            Intent intent= new Intent(itemView.getContext(), VideoActivity.class);
                            intent.putExtra("subjectId",bookMarkQuestions.getQuesID()+"");
                            intent.putExtra("paper","0");
                            mContext.startActivity(intent);

                        }else{

                            // For other entries, the static update flags and this row's position
                            // are stored on the fragment classes before the web view opens with
                            // the bookmark ID appended to the function string.
                            BookMarkSecondFragment.updateFragment=1;
                            BookMarkSecondFragment.outsidePosition=position;
                            com.obvelia.medical.obvelia.BookMarkQuestions.updateFirstFragment=1;
                            Intent intent= new Intent(itemView.getContext(), Daily_Update_Web_View_Activity.class);
                            intent.putExtra("function", "bookmark@@" + bookMarkID);
                            itemView.getContext().startActivity(intent);
                        }

                    }catch (Exception e){

                    }




                }
            });

        }


    }
}
