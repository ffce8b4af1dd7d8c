/*
 * Shows one faculty's live class and lets the user pick a city, then a batch date, see its fee,
 * try a promo code and go on to booking. srpFaculty1 must be set before onCreateView; cities come
 * from the local SRP database for that faculty. Choosing a city loads its dates through setCity,
 * and choosing a date runs setDate, which stores selectedDate and calls applyPromo to fetch the
 * server's price for that batch. selectedDate is shared by the promo request, the book button and
 * showMessage, which clears it whenever no batch is on screen. share and applyPromo post to the
 * server through HelperVolley and answer in callbacks.
 */
package com.obvelia.medical.obvelia.srp.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerSrp;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.Srp;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.model.srpCity;
import com.obvelia.medical.obvelia.model.srpDates;
import com.obvelia.medical.obvelia.model.srpFaculty;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Live class detail of one faculty: pick a city, then a batch date, see the fee, apply a promo
 * code and book the slot (srpThirdPageFragment shows the server's booking page).
 */
public class srpSecondFragment extends Fragment {

    /**
     * Set by SrpHelper before the fragment is shown or refreshed.
     */
    public static srpFaculty srpFaculty1;
    /**
     * City to preselect, by id; 0 keeps the first city.
     */
    public static int directCity;
    /**
     * Static so the share callbacks can dismiss it; each share() call replaces it with a new
     * dialog.
     */
    public static ProgressDialog progressDialog;

    @BindView(R.id.srp_second_page_spinner2)
    Spinner spinner1;
    @BindView(R.id.srp_second_page_faculty_image)
    CircleImageView circleImageView;
    @BindView(R.id.srp_second_page_text1)
    TextView textView1;
    @BindView(R.id.srp_second_page_text2)
    TextView textView2;
    @BindView(R.id.srp_second_page_spinner2Liner)
    LinearLayout linearLayout1;
    @BindView(R.id.srp_second_page_linear_message)
    LinearLayout linearLayoutMessage;
    @BindView(R.id.srp_second_page_linear_table)
    LinearLayout linearLayoutTable;
    @BindView(R.id.srp_second_page_after_discount)
    LinearLayout linearLayoutDiscount;
    @BindView(R.id.srp_second_page_scroll)
    ScrollView scrollView;
    @BindView(R.id.srp_second_page_text3)
    TextView textView3;
    @BindView(R.id.srp_second_page_text4)
    TextView textView4;
    @BindView(R.id.srp_second_page_text5)
    TextView textView5;
    @BindView(R.id.srp_second_page_text6)
    TextView textView6;
    @BindView(R.id.srp_second_page_text7)
    TextView textView7;
    @BindView(R.id.srp_second_page_text8)
    TextView textView8;
    @BindView(R.id.srp_second_page_text9)
    TextView textView9;
    @BindView(R.id.srp_second_page_text10)
    TextView textView10;
    @BindView(R.id.srp_second_page_text11)
    TextView textView11;
    @BindView(R.id.srp_second_page_text12)
    TextView textView12;
    @BindView(R.id.text_view_second_page_srp)
    TextView srpPromo;
    @BindView(R.id.srp_second_promo_message)
    TextView textViewPromoMessage;
    @BindView(R.id.srp_second_page_promo)
    EditText editTextPromo;
    @BindView(R.id.srp_second_page_text_prepcash)
    TextView whatIsPrepCash;
    @BindView(R.id.srp_second_page_spinner1)
    Spinner spinner;
    @BindView(R.id.bookSlot)
    LinearLayout bookSlot;
    @BindView(R.id.linearlayout1)
    LinearLayout linearLayoutCites;
    @BindView(R.id.webView)
    WebView wv;
    @BindView(R.id.icon)
    TextView icon;
    @BindView(R.id.bookSlotText)
    TextView bookSlotText;
    @BindView(R.id.icon_share)
    TextView iconShare;

    /**
     * Cleared by onDestroyView; the bound views must not be touched after that.
     */
    Unbinder unbinder;
    /**
     * Key read from preferences and passed to every local database read here (user, cities,
     * dates).
     */
    String aes;
    /**
     * Sent with each promo request.
     */
    String apiKey;
    User user;
    DatabaseHandlerSrp databaseHandlerSrp;
    /**
     * Spinner positions index straight into this list, so it must change only together with the
     * spinner's adapter.
     */
    ArrayList<srpCity> cities;
    /**
     * Backs the date spinner the same way cities backs the city spinner; setCity replaces both
     * together.
     */
    ArrayList<srpDates> dates;
    /**
     * Null whenever no batch is shown; applyPromo and onClickBookSlot do nothing while it is null.
     */
    srpDates selectedDate;

    public srpSecondFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.srp_second_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        apiKey = sharedPreferences.getString(Constant.apiKey, "");
        // The user is cached statically on Srp, so it is read from the database only when no
        // screen has loaded it yet.
        if (Srp.user == null)
            Srp.user = new DataHandlerUser().getUser(getContext(), aes);
        user = Srp.user;
        databaseHandlerSrp = new DatabaseHandlerSrp();

        // If the icon font asset cannot be loaded, the exception is swallowed and both icons keep
        // their default typeface.
        try {
            Typeface fontAwesome = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
            icon.setTypeface(fontAwesome);
            iconShare.setTypeface(fontAwesome);
        } catch (Exception e) {
        }

        // srpFaculty1 is read without a null check, so it must be set before this fragment's view
        // is created.
        textView1.setText(srpFaculty1.getName());
        textView2.setText(srpFaculty1.getSubject());
        try {
            Picasso.with(getContext()).load(srpFaculty1.getImage()).into(circleImageView);
        } catch (Exception e) {
        }
        wv.getSettings().setJavaScriptEnabled(true);
        // The asset base URL lets the class HTML reference files bundled in the app's assets;
        // appending "" turns a null class info into the text null instead of throwing.
        wv.loadDataWithBaseURL("file:///android_asset/", srpFaculty1.getClassInfo() + "", "text/html", "utf-8", null);
        // Shows 0 when no user could be loaded.
        textView12.setText("Available PrepCash: " + (user == null ? 0 : user.getPrepCash()));
        // Both stay hidden until a promo response arrives for the chosen batch.
        linearLayoutDiscount.setVisibility(View.GONE);
        textViewPromoMessage.setVisibility(View.GONE);
        srpPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyPromo();
            }
        });

        // With no cities the picker is hidden and the method returns before any spinner adapter or
        // listener is set.
        cities = databaseHandlerSrp.getCityArray(srpFaculty1.getId(), getContext(), aes);
        if (cities.size() == 0) {
            linearLayoutCites.setVisibility(View.GONE);
            showMessage("No batches are open for this faculty yet.");
            return view;
        }
        ArrayList<String> cityNames = new ArrayList<>();
        // Index of the city to show first; for city ids 4, 9, 12 and directCity 9 it ends at 1,
        // and with no match it stays 0. If ids repeat, the last match wins.
        int selected = 0;
        for (int i = 0; i < cities.size(); i++) {
            cityNames.add(cities.get(i).getName());
            if (cities.get(i).getId() == directCity)
                selected = i;
        }
        spinner.setAdapter(spinnerAdapter(cityNames));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setCity(cities.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner.setSelection(selected);
        // Called directly so the first city's dates show at once; the spinner's listener may also
        // fire for this position once it lays out, which only rebuilds the same date list.
        setCity(cities.get(selected));
        return view;
    }

    /**
     * Builds the adapter for both spinners from a list of display names, in the same order as the
     * model list they describe.
     */
    ArrayAdapter<String> spinnerAdapter(ArrayList<String> names) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Shows the message in place of the date picker, fee table and book button, and clears
     * selectedDate so promo requests and booking stop until a batch is chosen again.
     */
    void showMessage(String message) {
        textView11.setText(message);
        linearLayoutMessage.setVisibility(View.VISIBLE);
        linearLayout1.setVisibility(View.GONE);
        linearLayoutTable.setVisibility(View.GONE);
        bookSlot.setVisibility(View.GONE);
        selectedDate = null;
    }

    /**
     * Loads the city's dates from the local database, relabels the date spinner and shows its
     * first date; with no dates it falls back to showMessage.
     */
    public void setCity(srpCity city) {
        dates = databaseHandlerSrp.getSrpDates(city.getId(), getContext(), aes);
        if (dates.size() == 0) {
            showMessage("No batches are open in " + city.getName() + " yet.");
            return;
        }
        linearLayoutMessage.setVisibility(View.GONE);
        linearLayout1.setVisibility(View.VISIBLE);
        ArrayList<String> dateNames = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            // A date whose getBooked() is 1 gets " (Booked)" after its name, so "Batch A" shows as
            // "Batch A (Booked)".
            dateNames.add(dates.get(i).getName() + (dates.get(i).getBooked() == 1 ? " (Booked)" : ""));
        }
        spinner1.setAdapter(spinnerAdapter(dateNames));
        // Replaces the listener of the previous city, so positions now index the new dates list.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setDate(dates.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Shows the first date right away without waiting for the spinner to report a selection.
        setDate(dates.get(0));
    }

    /**
     * Shows the fee of the batch, with the code in the field applied to it (the buy page charges
     * with the code last applied to the batch). A booked batch can no longer be booked again.
     */
    public void setDate(srpDates date) {
        // Stored first because applyPromo reads selectedDate to build its request.
        selectedDate = date;
        linearLayoutTable.setVisibility(View.VISIBLE);
        bookSlot.setVisibility(View.VISIBLE);
        // The old discount row is hidden so a price from another batch never stays on screen while
        // the new request runs.
        linearLayoutDiscount.setVisibility(View.GONE);
        textViewPromoMessage.setVisibility(View.GONE);
        textView6.setText("Rs. " + date.getAmount());
        // Only the value 1 counts as booked; any other value leaves the button enabled.
        if (date.getBooked() == 1) {
            bookSlotText.setText("SLOT BOOKED");
            bookSlot.setEnabled(false);
        } else {
            bookSlotText.setText("BOOK YOUR SLOT");
            bookSlot.setEnabled(true);
        }
        applyPromo();
    }

    /**
     * Asks the server whether the code applies to the chosen batch and shows the price it gives.
     * An empty field is sent too, so that the server drops the code last applied to the batch.
     */
    public void applyPromo() {
        // Read before the guard so the callback can tell an empty field from a real code.
        final String code = editTextPromo.getText().toString().trim();
        // Without a batch or a user no request is sent and the fee rows stay as they are.
        if (selectedDate == null || user == null)
            return;
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {
                    // The server's message is shown only for a non-empty code; for an empty field
                    // the status still decides whether the discount row shows.
                    textViewPromoMessage.setVisibility(code.equals("") ? View.GONE : View.VISIBLE);
                    textViewPromoMessage.setText(response.getString("message"));
                    // Status is compared as the string "true"; on success the discount and final
                    // amount fill the discount row, otherwise it is hidden.
                    if (response.getString("status").equals("true")) {
                        textView8.setText("- Rs. " + response.get("discount"));
                        textView10.setText("Rs. " + response.get("amount"));
                        linearLayoutDiscount.setVisibility(View.VISIBLE);
                    } else {
                        linearLayoutDiscount.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }

            // A failed request leaves the fee rows as setDate left them, with the discount row
            // hidden.
            @Override
            public void notifyError(String requestType, VolleyError error) {
            }
        };
        HelperVolley helperVolley = new HelperVolley(iResult, getContext());
        HashMap<String, String> params = new HashMap<>();
        // The batch is identified by datesID and the course by the user's course id; promoCode may
        // be empty.
        params.put("email", user.getEmail());
        params.put("appName", Constant.appName);
        params.put("platform", "android");
        params.put("version", "17");
        params.put("apiKey", apiKey);
        params.put("courseID", "" + user.getCourseId());
        params.put("datesID", "" + selectedDate.getId());
        params.put("promoCode", code);
        helperVolley.postDataVolleyJsonParams("POSTCALL", "https://srp.example/v2/srp/applyPromo", null, params);
    }

    /**
     * Opens the booking page for the chosen batch; the booked check repeats the disabled button so
     * a booked slot never reaches the next page.
     */
    @OnClick(R.id.bookSlot)
    public void onClickBookSlot() {
        if (selectedDate == null || selectedDate.getBooked() == 1)
            return;
        srpThirdPageFragment thirdPageFragment = new srpThirdPageFragment();
        thirdPageFragment.user = user;
        // The date id is passed as a string; the user object is handed over as is.
        thirdPageFragment.dateID = "" + selectedDate.getId();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mainFragmentContainer, thirdPageFragment, thirdPageFragment.getClass().getName());
        // Added to the back stack so Back returns to this batch picker.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Asks the server for the share text of this faculty's classes and offers it to other apps.
     */
    @OnClick(R.id.icon_share)
    public void share() {
        // Checks connectivity first so no dialog is shown for a request that cannot go out.
        NetworkConnection nw = new NetworkConnection(getContext());
        if (!nw.isConnectingToInternet()) {
            Toast.makeText(getContext(), "No internet connection", Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown until one of the two callbacks dismisses it.
        progressDialog = ProgressDialog.show(getContext(), "", "Loading...");
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                progressDialog.dismiss();
                // A screen turned or closed meanwhile has no activity to share from.
                if (!isAdded()) return;
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // The server's url field is used as the share text, with each literal
                    // backslash-n turned into a real line break.
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, response.getString("url").replace("\\n", "\n"));
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                } catch (JSONException e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                progressDialog.dismiss();
            }
        };
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, getContext());
        // Posts a form-encoded string with the faculty id as value and helper srp, encrypted by
        // HelperVolley, to the share endpoint.
        mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", "value=" + srpFaculty1.getId() + "&helper=" + "srp" + "&platform=" + "android" + "&courseID=" + 1 + "&appName=" + Constant.appName, null, getContext(), Constant.shareUrl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the fragment may outlive its view while on the back stack.
        unbinder.unbind();
    }
}
