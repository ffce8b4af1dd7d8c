/*
 * Binds a list of treasure entries to cards, each showing an HTML post in a WebView with section,
 * topic, number, bookmark state and a premium marker. The adapter works closely with the host
 * Treasures screen: it reads the host's current index and width, writes its offset and list, and
 * forwards full-view, premium and more-menu requests to it. Each holder creates its listeners
 * once, and onBindViewHolder keeps the holder's model and position current, so recycled cards act
 * on the row they show. Bookmark taps post to the server and flip the local flag and database row
 * only after a successful response.
 */
package com.obvelia.medical.obvelia.treasures;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseTreasures;
import com.obvelia.medical.obvelia.Helper.HelperUtil;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.Treasures;
import com.obvelia.medical.obvelia.model.TreasuresModel;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.notification.NotificationHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class RecyclerViewFirst extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static LayoutInflater layoutInflater = null;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Backing list; its size gives the item count and, at construction, lastCount.
     */
    public ArrayList<TreasuresModel> treasuresModels;
    Activity context;
    TextView status;
    SeekBar seekBar;
    LinearLayoutManager linearLayoutManager;
    User user;
    Treasures treasures;
    String apiKey;
    /**
     * 0 means no premium access; combined with a non-free item this shows the marker and blocks
     * bookmarking.
     */
    int isPremiun;
    /**
     * Index of the first fully visible item seen at the last bind; it is kept because the layout
     * manager reports -1 when no item is fully visible.
     */
    public int positionScroll = 0;
    /**
     * Last index of the list at construction, used as the 100 percent point of the seek bar; later
     * changes to the list size do not update it.
     */
    int lastCount;

    public RecyclerViewFirst(Activity context, ArrayList<TreasuresModel> treasuresModels, User user,  SeekBar seekBar, LinearLayoutManager linearLayoutManager, TextView status, Treasures treasures,String apiKey,int isPremiun) {
        this.context = context;
        this.treasuresModels = treasuresModels;
        this.user = user;
        this.status = status;
        this.seekBar = seekBar;
        this.linearLayoutManager = linearLayoutManager;
        // A list of 21 entries gives 20 here.
        lastCount = treasuresModels.size() - 1;
        this.treasures = treasures;
        this.apiKey = apiKey;
        this.isPremiun = isPremiun;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.treasures_recycler_first, parent, false);
        return new RecyclerViewFirst.ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return treasuresModels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {

        try {
            ViewHolder viewHolder = (ViewHolder) holder;
            final int position = position1;
            // Stored on the holder because its listeners, created only once, read these values to
            // act on the row currently shown.
            viewHolder.treasuresModel = treasuresModels.get(position);
            viewHolder.positionClick = position;
            String post = treasuresModels.get(position).getPost();

            // The asset base URL lets relative references in the post resolve to files bundled
            // with the app.
            viewHolder.webView.loadDataWithBaseURL("file:///android_asset/", "" + post, "text/html", "utf-8", null);
            try {
                int position2 = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
             // -1 means nothing is fully visible, so the previous value is kept.
             if (position2 != -1) {
                    positionScroll = position2;
                }
                if(treasures!=null){
                    // Only the host's current row gets the bordered background; every other row
                    // gets the plain one.
                    if (position == treasures.curr) {
                        viewHolder.linear_back.setBackgroundResource(R.drawable.background_border_green);
                    } else {
                        viewHolder.linear_back.setBackgroundResource(R.drawable.background_color_green);
                    }
                }
                // Seek bar shows how far through the list the first fully visible item is
                int bb = (int) (((float) positionScroll / (float) lastCount) * 100.0f);

                // With 21 items lastCount is 20, so a first visible index of 5 gives 5 / 20 * 100
                // = 25.
                seekBar.setProgress(bb);

            } catch (Exception e) {
            }

            // Filled icon when bookmarked (flag 1), outline icon otherwise.
            if (treasuresModels.get(position).getIsBookmarked() == 1) {

                viewHolder.bookmark_icon.setImageResource(R.drawable.bookmark);

            } else {

                viewHolder.bookmark_icon.setImageResource(R.drawable.bookmark_new);

            }

            viewHolder.text1.setText(treasuresModels.get(position).getSectionName());
            viewHolder.subText.setText(treasuresModels.get(position).getTopicName());
            viewHolder.number.setText("#" + treasuresModels.get(position).getId());
            viewHolder.text2.setText("Treasure" + " #" + treasuresModels.get(position).getId());
            // Marker shown only when the user lacks premium access and the item is not free.
            if (isPremiun==0 && treasuresModels.get(position).getIsFree() == 0) {
                viewHolder.notfree.setVisibility(View.VISIBLE);
            } else {
                viewHolder.notfree.setVisibility(View.GONE);
            }


        }catch (Exception e){}


    }






    @Override
    public int getItemViewType(int position) {
        // Every row uses the same card layout.
        return TYPE_ITEM;
    }

   /**
    * Holds one card's views and installs its listeners once; treasuresModel and positionClick are
    * refreshed on each bind.
    */
   public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lock)
        ImageView lock;
        @BindView(R.id.free)
        LinearLayout notfree;
        @BindView(R.id.text1)
        TextView text1;

        @BindView(R.id.more_linear)
        LinearLayout more_linear;
        @BindView(R.id.subText)
        TextView subText;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.bookmark_icon)
        ImageView bookmark_icon;
        @BindView(R.id.cardview)
        CardView cardView;
        @BindView(R.id.logo)
        ImageView logo;

        @BindView(R.id.relativeLayout)
        RelativeLayout relativeLayout;
        @BindView(R.id.bookmark_linear)
        LinearLayout bookmark_linear;
        @BindView(R.id.webView)
        WebView webView;
       @BindView(R.id.line)
       View line;


       @BindView(R.id.linear_back)
       LinearLayout linear_back;
       TreasuresModel treasuresModel;
       int positionClick;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            try {
                if(treasures!=null){
                    // For example, width 800 gives a web view 500 wide and an offset of 150
                    // written back to the host; at 500 or less the width is left alone and the
                    // offset reset to 0. The marker gets the same layout params.
                    if(treasures.width!=0) {
                        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                        if (treasures.width > 500) {
                            layoutParams.width = treasures.width - 300;
                            treasures.offset = 150;
                        } else {
                            treasures.offset = 0;
                        }
                        webView.setLayoutParams(layoutParams);

                        notfree.setLayoutParams(layoutParams);
                    }
                }

                webView.getSettings().setLoadsImagesAutomatically(true);
                webView.getSettings().setJavaScriptEnabled(true);
                // Post text is drawn at 60 percent of its normal size.
                webView.getSettings().setTextZoom(60);
                webView.getSettings().setUseWideViewPort(true);
                webView.setClickable(true);

                webView.setWebViewClient(new WebViewClient() {
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                    }

                    // URLs with the app: prefix are handled here and return true so the WebView
                    // does not navigate; any other URL returns false and loads normally.
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Opens this card in full view, using the position bound to this holder.
                        if (url != null && url.startsWith("app:userClicked")) {
                            try {
                                if(treasures!=null) {
                                    treasures.clickToFullView(positionClick);
                                }
                            } catch (Exception e) {
                            }
                            return true;
                        }else if(url != null && url.startsWith("app:openWindow")){
                            // evaluateJavascript exists only from API 19, so older devices run the
                            // script through a javascript: URL and no value comes back here.
                            if (Build.VERSION.SDK_INT > 18) {
                                webView.evaluateJavascript("getLocation()", new ValueCallback<String>() {
                                    public void onReceiveValue(String value) {
                                        try {
                                            String val = value;
                                            // A string result from evaluateJavascript arrives
                                            // JSON-encoded, wrapped in quotes.
                                            if (value != null && !value.equals("")) {
                                                // Strip the quotes around the returned JS string
                                                if (value.charAt(0) == '"' && value.charAt(value.length() - 1) == '"') {
                                                    val = value.substring(1, value.length() - 1);
                                                }
                                                // The second piece is passed twice and the third
                                                // once to the notification helper; fewer than three
                                                // pieces throws and is only logged.
                                                String arr[] = val.split(".::.");
                                                NotificationHelper notificationHelper = new NotificationHelper();
                                                notificationHelper.nextIntent(arr[1], arr[1], arr[2], context, "", 0, context.getApplicationContext());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                webView.loadUrl("javascript:getLocation1();");
                            }
                            return true;
                        }else {
                            return false;
                        }
                    }
                });
                // Applied to the four text labels; the web view and icons keep their own styles.
                Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "OpenSans-Regular.ttf");
                text1.setTypeface(typeface);
                text2.setTypeface(typeface);
                subText.setTypeface(typeface);

                number.setTypeface(typeface);
            } catch (Exception e) {
            }
            // Tapping the number also opens the full view for the bound position.
            number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(treasures!=null) {
                        treasures.clickToFullView(positionClick);
                    }
                }
            });
            // The lock only asks the host for the premium dialog.
            lock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(treasures!=null) {
                        treasures.showPremiumDialog();
                    }
                }
            });
            bookmark_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // A premium-only card cannot be bookmarked without access; a plans dialog
                        // appears instead and no request is sent.
                        if (isPremiun==0 && (treasuresModel.getIsFree() == 0)) {

                            HelperUtil util = new HelperUtil();
                            util.showDialog(context, "Looks like you are trying to bookmark a premium Treasure.", "Want to check StudyHub Premium plans?", "View Plans", 0, 1,user.getCourseId());
                        } else {
                            // Captured now because the holder may be rebound to another row before
                            // the response returns; the flag flips on the tapped model, and the
                            // icon changes only if the holder still shows it.
                            final TreasuresModel tappedModel = treasuresModel;
                            IResult mResultCallback = new IResult() {


                                @Override
                                public void notifySuccess(String requestType, JSONObject response) {
                                    try {

                                        // The reply body is not inspected; any success toggles the
                                        // flag.
                                        if (tappedModel.getIsBookmarked() == 1) {
                                            tappedModel.setIsBookmarked(0);
                                        } else {
                                            tappedModel.setIsBookmarked(1);
                                        }
                                        if (treasuresModel == tappedModel) {
                                            bookmark_icon.setImageResource(tappedModel.getIsBookmarked() == 1 ? R.drawable.bookmark : R.drawable.bookmark_new);
                                        }
                                        // Stores the new state, then hands the adapter's list to
                                        // the host so both refer to the same list.
                                        DatabaseTreasures treasure = new DatabaseTreasures();
                                        treasure.updateBookmarked(tappedModel, context);
                                        if(treasuresModels!=null && treasures!=null) {
                                            treasures.treasuresModels = treasuresModels;
                                        }


                                    } catch (Exception e) {
                                    }
                                }


                                @Override
                                public void notifyError(String requestType, VolleyError error) {
                                }
                            };
                            HelperVolley mVollyService = new HelperVolley(mResultCallback, itemView.getContext());
                            // With no user no request is made, so the bookmark state stays
                            // unchanged.
                            if (user != null) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("email", user.getEmail());
                                map.put("appName", Constant.appName);
                                map.put("platform", "android");
                                int version = 17;
                                map.put("version", "" + version);
                                map.put("apiKey", apiKey);
                                map.put("courseID",user.getCourseId()+"");
                                // Sent for the model bound to the holder at the time of the tap.
                                map.put("treasureID", treasuresModel.getId() + "");
                                mVollyService.postDataVolleyJsonParams("POSTCALL", "https://web.learnportal.example/bookmarkTreasures", null, map);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
              // The more menu receives the model currently bound to this holder.
              more_linear.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      if(treasures!=null) {
                          treasures.showMoreDialog(treasuresModel);
                      }
                  }
              });


        }
    }

}
