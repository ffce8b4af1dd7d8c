/*
 * Lists a test's solutions in a RecyclerView, one row each, with a zero-padded order number, the
 * question text, the section name, an answer status and a bookmark icon. Binding a row also drives
 * a second filter recycler owned by the SolutionFragment. setData (filter 0) or setData1 (any
 * other filter) turns an order number into a filter index, stores it in the fragment's
 * positionScrolled, refreshes the filter adapter and scrolls to it. Tapping the bookmark icon
 * posts to a server, and only on success flips the flag, saves it and redraws. Tapping a row opens
 * SolutionsDisplay at once, or, when Analysis.insertSol is non-zero, leaves the position in the
 * fragment for setSolutionDisplay.
 */
package com.obvelia.medical.obvelia.testSeries.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerAnalysis;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.SolutionsDisplay;
import com.obvelia.medical.obvelia.model.Solution;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.testSeries.Analysis;
import com.obvelia.medical.obvelia.testSeries.fragments.SolutionFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SolutionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<Solution> solutions;
    SolutionFragment solutionFragment;
    User user;
    DataHandlerAnalysis dataHandlerAnalysis;
    TextView textView;
    ArrayList<String> strings;
    int seen = 0;
    public LinearLayoutManager linearLayoutManager;
    FragmentManager fragmentManager;
    /**
     * Maps a group index from setData1 to a position in strings and in the filter recycler; only
     * the filtered path reads it.
     */
    HashMap<Integer, Integer> integerIntegerHashMap;
    /**
     * A value of 0 sends each bind through setData; any other value sends it through setData1.
     */
    int filter;


    public SolutionAdapter(Context context, ArrayList<Solution> solutions, FragmentManager fragmentManager, SolutionFragment solutionFragment, User user, DataHandlerAnalysis dataHandlerAnalysis, TextView textView, ArrayList<String> strings, int filter, HashMap<Integer, Integer> integerIntegerHashMap, LinearLayoutManager linearLayoutManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.solutions = solutions;
        this.solutionFragment = solutionFragment;
        this.user = user;
        this.dataHandlerAnalysis = dataHandlerAnalysis;
        this.textView = textView;
        this.strings = strings;
        this.filter = filter;
        this.integerIntegerHashMap = integerIntegerHashMap;
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row uses the same layout and holder.
        return new GenericViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.solution_adapter, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return solutions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Solution solution = solutions.get(i);
        GenericViewHolder genericViewHolder = ((GenericViewHolder) viewHolder);
        genericViewHolder.title.setText(solution.getQuesText());
        genericViewHolder.position = i;
        // Pads one-digit order numbers, e.g. 7 shows as "07" and 12 as "12".
        if (solution.getOrderShow() < 10) {
            genericViewHolder.number.setText("0" + solution.getOrderShow());
        } else {
            genericViewHolder.number.setText("" + solution.getOrderShow());

        }
        genericViewHolder.solution = solution;
        // getSectionName must be non-null, because trim is called on it.
        genericViewHolder.subText.setText(solution.getSectionName().trim());
        genericViewHolder.subText1.setText(getUserAnswerStatus(solution).trim());

        // A flag of 1 shows the filled bookmark icon; any other value shows the other icon.
        if (solutions.get(i).getIsBookMarked() == 1) {
            genericViewHolder.icon.setImageResource(R.drawable.bookmark);

        } else {

            genericViewHolder.icon.setImageResource(R.drawable.bookmark_new);
        }
        // When unfiltered, every bind reports the order number of the row being bound, so
        // scrolling the list moves the filter recycler along with it.
        if (filter == 0)
            setData(solution.getOrderShow());
            //filter we will set data when recyler will load the view not when filter appears
        else {

            // When filtered, the row used is the first completely visible item, and only while the
            // last completely visible position lies between 1 and size minus 1. Any exception,
            // such as get(-1) when no item is fully visible, is ignored so binding goes on.
            try {
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() > 0
                        && linearLayoutManager.findLastCompletelyVisibleItemPosition() < solutions.size()) {
                    setData1(solutions.get(linearLayoutManager.findFirstCompletelyVisibleItemPosition()).getOrderShow(), linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Order 1 maps to filter index 0. Otherwise the group is orderShow / 10, less one on exact
     * multiples of ten, so orders 2 to 10 give group 0, 11 to 20 give group 1, and 21 gives group
     * 2; integerIntegerHashMap then turns the group into a filter index.
     */
    public void setData1(int orderShow, int i) {
        //we are passing the first position so that when recycler will load it should scroll the filter recycler to the given position
        try {
            if (orderShow == 1) {
                String[] s1 = strings.get(0).split(".::.");
                // Scrolls only when the fragment's scrollPosition is 0 and the filter is not
                // already at index 0.
                if (solutionFragment != null && solutionFragment.solutionFilter != null && solutionFragment.positionScrolled != 0 && solutionFragment.scrollPosition == 0) {
                    solutionFragment.positionScrolled = 0;
                    solutionFragment.solutionFilter.notifyDataSetChanged();
                    solutionFragment.recycler_view_filter.scrollToPosition(0);
                }
            } else {
                // we will pass the order show( QuesId)
                int groupIndex = orderShow / 10;
                if (orderShow % 10 == 0 && groupIndex != 0) {
                    groupIndex = groupIndex - 1;
                }

                // A group with no map entry unboxes null and throws here; the outer catch absorbs
                // it, so nothing scrolls.
                if (integerIntegerHashMap != null && integerIntegerHashMap.size() > 0 && strings.size() > integerIntegerHashMap.get(groupIndex) && solutionFragment.scrollPosition == 0) {
                    String[] s1 = strings.get(integerIntegerHashMap.get(groupIndex)).split(".::.");
                    // Comparing against positionScrolled means the filter is refreshed and
                    // scrolled only when the target index changes.
                    if (solutionFragment != null && solutionFragment.solutionFilter != null && solutionFragment.positionScrolled != integerIntegerHashMap.get(groupIndex)) {
                        solutionFragment.positionScrolled = integerIntegerHashMap.get(groupIndex);
                        solutionFragment.solutionFilter.notifyDataSetChanged();
                        solutionFragment.recycler_view_filter.scrollToPosition(integerIntegerHashMap.get(groupIndex));
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Unfiltered mapping: order 1 resets to index 0. Otherwise the group orderShow / 10 is used as
     * the filter index directly, and only when the last digit is above 3, e.g. 14 gives 1, 13
     * changes nothing, 25 gives 2. Nothing here is caught, so strings must be non-null and, for
     * order 1, non-empty.
     */
    public void setData(int orderShow) {
        if (orderShow == 1) {
            String[] s1 = strings.get(0).split(".::.");
            if (solutionFragment != null && solutionFragment.solutionFilter != null && solutionFragment.positionScrolled != 0 && solutionFragment.scrollPosition == 0) {
                solutionFragment.positionScrolled = 0;
                solutionFragment.solutionFilter.notifyDataSetChanged();

                solutionFragment.recycler_view_filter.scrollToPosition(0);
            }
        } else {
            int groupIndex = orderShow / 10;
            if (orderShow % 10 > 3) {
                // Bounds the group by the size of strings, so orders past the last group leave the
                // filter where it is.
                if (strings.size() > groupIndex) {
                    String[] s = strings.get(groupIndex).split(".::.");
                    if (solutionFragment != null && solutionFragment.solutionFilter != null && solutionFragment.positionScrolled != groupIndex && solutionFragment.scrollPosition == 0) {
                        solutionFragment.positionScrolled = groupIndex;
                        solutionFragment.solutionFilter.notifyDataSetChanged();
                        solutionFragment.recycler_view_filter.scrollToPosition(groupIndex);
                    }
                }


            }
        }
    }

    //we are setting the status of all the questions which tells us wether the question is correct incorrect or unattempted
    public String getUserAnswerStatus(Solution solution) {

        // The answer string is parsed on each call, so it must be numeric or binding throws. A
        // marked answer of 0 means unattempted. For example, with answer "3": marked 3 gives
        // Correct, marked 2 gives Incorrect, marked 0 gives Unattempted. Equality is tested first,
        // so an answer of "0" with a mark of 0 returns Correct.
        if (Integer.parseInt(solution.getAnswer()) == solution.getMarkedAns()) {

            return "Correct";
        } else if (solution.getMarkedAns() != 0 && Integer.parseInt(solution.getAnswer()) != solution.getMarkedAns()) {


            return "Incorrect";
        } else {
            return "Unattempted";

        }
    }

    /**
     * Holds the bound views plus the solution and position from the latest bind. The click
     * listeners read these when the tap happens, so they act on whatever row the holder shows at
     * that moment.
     */
    public class GenericViewHolder extends RecyclerView.ViewHolder {
        /**
         * The adapter index from the latest bind, not the order number; it is sent as the quesId
         * extra.
         */
        int position;

        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.text1)
        TextView number;
        @BindView(R.id.text2)
        TextView title;

        @BindView(com.obvelia.physiology.R.id.text3)
        TextView subText;
        @BindView(com.obvelia.physiology.R.id.text4)
        TextView subText1;

        @BindView(R.id.icon_linear)
        LinearLayout icon_linear;
        Solution solution;

        public GenericViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every new holder loads the font from the app assets and applies it to its four text
            // views.
            Typeface fontRobotoRegular = Typeface.createFromAsset(itemView.getContext().getAssets(), "OpenSans-Regular.ttf");
            number.setTypeface(fontRobotoRegular);
            title.setTypeface(fontRobotoRegular);
            subText.setTypeface(fontRobotoRegular);
            subText1.setTypeface(fontRobotoRegular);
            icon_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // On success the local flag flips, the new value is stored through
                    // bookMarkQuestion, and every row is redrawn. On error the flag and icon stay
                    // as they were.
                    IResult resultCallback = new IResult() {
                        @Override
                        public void notifySuccess(String requestType, JSONObject response) {


                            if (solution.getIsBookMarked() == 1) {
                                solution.setIsBookMarked(0);
                                dataHandlerAnalysis.bookMarkQuestion(itemView.getContext(), solution, 0);
                            } else {
                                solution.setIsBookMarked(1);
                                dataHandlerAnalysis.bookMarkQuestion(itemView.getContext(), solution, 1);
                            }
                            // Rebinds all rows, so this icon reflects the flipped flag.
                            notifyDataSetChanged();
                        }

                        @Override
                        public void notifyError(String requestType, VolleyError error) {
                        }
                    };
                    HelperVolley helperVolley = new HelperVolley(resultCallback, itemView.getContext());
                    // Any exception while the request is built or sent, such as one from a null
                    // user, is swallowed.
                    try {
                        Map<String, String> parms = new HashMap<>();
                        //paper id and question id for which we want to bookmark the questions and userEmail
                        parms.put("email", user.getEmail());
                        parms.put("paperID", solution.getPaperId());
                        parms.put("quesID", solution.getQuesId() + "");
                        // Sends the flag as it stands before the flip, so an already bookmarked
                        // question sends "1".
                        if (solution.getIsBookMarked() == 1) {
                            parms.put("bookmarkStatus", "1");
                        } else {
                            parms.put("bookmarkStatus", "0");
                        }
                        parms.put("appName", Constant.appName);
                        parms.put("version", "17");
                        parms.put("platform", "android");
                        // Reads the key from the "physiology" preferences and sends an empty
                        // string when it is absent.
                        parms.put("apiKey", context.getSharedPreferences("physiology",
                                Context.MODE_PRIVATE).getString(Constant.apiKey, ""));

                        helperVolley.postDataVolleyJsonParams("POSTCALL", "https://web.quizapp.example/prepare/bookmark", null, parms);

                    } catch (Exception e) {

                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Zero opens the solution screen at once. Any other value defers it: the
                    // fragment gets pass set to 1, its progress bar shown and the row position
                    // stored, which setSolutionDisplay later reads.
                    if (Analysis.insertSol == 0) {
                        Intent intent = new Intent(context, SolutionsDisplay.class);
                        intent.putExtra("paperId", solution.getPaperId());
                        intent.putExtra("quesId", position);
                        context.startActivity(intent);
                    } else {
                        //we will display solution when after the solutions are loded from the server and even the progressbar will appear in the solution fragment
                        if (solutionFragment != null) {
                            solutionFragment.pass = 1;
                            solutionFragment.progressBar.setVisibility(View.VISIBLE);
                            solutionFragment.passPosition = position;

                        }
                    }
                }
            });

        }
    }


    /**
     * Opens SolutionsDisplay for the first solution's paper at the position the fragment stored.
     * An empty list makes get(0) throw; the catch absorbs it and nothing opens.
     */
    public void setSolutionDisplay() {
        try {
            if (solutionFragment != null && context != null) {
                Intent intent = new Intent(context, SolutionsDisplay.class);
                intent.putExtra("paperId", solutions.get(0).getPaperId());

                intent.putExtra("quesId", solutionFragment.passPosition);

                context.startActivity(intent);
            }
        } catch (Exception e) {

        }
    }

}
