/*
 * Runs the final recovery step: it lists up to three devices linked to the account and lets the
 * user log them out before going on to MainActivity. On view creation it may take email and apiKey
 * from the activity intent, then posts to the infoCheck endpoint. The reply's deviceDetails array
 * becomes a list of Get_Device_Info and fills the first three rows. Tapping a row hides it and
 * posts deviceLogout for that device. Continue opens MainActivity in a new task. onDestroyView
 * releases the bindings, and the callbacks check progressBar for null so a late reply does nothing
 * after that.
 */
package com.obvelia.medical.obvelia.forgotPassword;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Get_Device_Info;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgotFourthFragment extends Fragment {

    @BindView(R.id.first_logout)
    TextView first_logout;
    @BindView(R.id.second_logout)
    TextView second_logout;
    @BindView(R.id.third_logout)
    TextView third_logout;
    @BindView(R.id.heading_txt)
    TextView heading_text;
    /**
     * Several ids come from com.obvelia.physiology.R and com.facebook.R. They must still exist
     * in forgot_passord_fragment_4, or binding throws.
     */
    @BindView(com.obvelia.physiology.R.id.linear1)
    LinearLayout linearLayout1;
    @BindView(R.id.linear2)
    LinearLayout linearLayout2;
    @BindView(com.obvelia.physiology.R.id.linear3)
    LinearLayout linearLayout3;
    @BindView(com.obvelia.physiology.R.id.first_device_name_txt)
    TextView first_device_name_text;
    @BindView(com.obvelia.physiology.R.id.first_device_model_txt)
    TextView first_device_model_text;
    @BindView(com.obvelia.physiology.R.id.first_device_date_txt)
    TextView first_device_date_text;
    @BindView(com.obvelia.physiology.R.id.second_device_name_txt)
    TextView second_device_name_text;
    @BindView(com.obvelia.physiology.R.id.second_device_model_txt)
    TextView second_device_model_text;
    @BindView(com.obvelia.physiology.R.id.second_device_date_txt)
    TextView second_device_date_text;
    @BindView(com.obvelia.physiology.R.id.third_device_name_txt)
    TextView third_device_name_text;
    @BindView(com.obvelia.physiology.R.id.third_device_model_txt)
    TextView third_device_model_text;
    @BindView(com.obvelia.physiology.R.id.third_device_date_txt)
    TextView third_device_date_text;
    @BindView(R.id.continue_btn)
    TextView continue_btn;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(com.facebook.R.id.progress_bar)
    ProgressBar progressBar;


    /**
     * Stays empty unless the intent has an "email" extra.
     */
    String apiKey;

    /**
     * Static, so one value is shared by every instance and any class may set it. onCreateView
     * overwrites it only when the intent has an "email" extra, and otherwise the earlier value is
     * sent.
     */
    public static String email;
    /**
     * Rebuilt on each successful infoCheck reply; entry 0, 1 and 2 back rows linear1, linear2 and
     * linear3. Rows stay hidden until filled, so a row can only be clicked once its entry exists.
     */
    ArrayList<Get_Device_Info> device_info_data;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forgot_passord_fragment_4, container, false);
        unbinder = ButterKnife.bind(this, view);
        try {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");
            textView2.setTypeface(typeface);
            heading_text.setTypeface(typeface);
            first_device_date_text.setTypeface(typeface);
            first_device_model_text.setTypeface(typeface);
            first_device_name_text.setTypeface(typeface);
            first_logout.setTypeface(typeface);
            second_device_date_text.setTypeface(typeface);
            second_device_model_text.setTypeface(typeface);
            second_device_name_text.setTypeface(typeface);
            second_logout.setTypeface(typeface);
            third_device_date_text.setTypeface(typeface);
            third_device_model_text.setTypeface(typeface);
            third_device_name_text.setTypeface(typeface);
            third_logout.setTypeface(typeface);
            continue_btn.setTypeface(typeface);
            // All rows start hidden and are shown one by one as entries arrive. Because these
            // steps share the font try block, a font load failure skips them, leaving the rows and
            // heading at their layout defaults.
            linearLayout1.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.GONE);
            linearLayout3.setVisibility(View.GONE);

            // Html.fromHtml treats the newlines as whitespace, so the visible break before the
            // note comes from the br tag.
            heading_text.setText(Html.fromHtml("Please log out from the devices which do not belong to you. If no device is listed, then simply click on 'Continue' button to proceed.\n\n<br><b> Note: </b>Logging out from the device may result in deletion of the downloaded videos."));
        } catch (Exception e) {

        }

        apiKey = "";
        if (getActivity().getIntent().hasExtra("email")) {
            email = getActivity().getIntent().getStringExtra("email");
            apiKey = getActivity().getIntent().getStringExtra("apiKey");
        }
        // The request is sent each time the view is created, including on return through the back
        // stack.
        callVolley();
        return view;
    }

    public void callVolley() {
        // Any reply hides the progress bar while the view is still bound.
        progressBar.setVisibility(View.VISIBLE);
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // After onDestroyView the bound fields are null, so a reply arriving then is
                // dropped before it touches any view.
                if (progressBar == null) {
                    return;
                }
                try {
                    progressBar.setVisibility(View.GONE);
                    // A new list replaces the old one, so list indices always match the rows
                    // filled from this reply.
                    device_info_data = new ArrayList<>();
                    if (response.has("deviceDetails")) {
                        JSONArray jsonArray = response.getJSONArray("deviceDetails");
                        jsonArray.length();
                        // Every entry is added to the list, but only indices 0 to 2 get a row. A
                        // missing key throws a JSONException that ends the loop, and rows already
                        // filled stay visible.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Get_Device_Info get_device_info = new Get_Device_Info(jsonObject.getString("id"), jsonObject.getString("tokenUpdatedAt"), jsonObject.getString("deviceName"), jsonObject.getString("deviceVersion"), jsonObject.getString("deviceManufacture"), jsonObject.getString("deviceImage"));
                            device_info_data.add(get_device_info);
                            if (i == 0) {
                                linearLayout1.setVisibility(View.VISIBLE);
                                first_device_name_text.setText(get_device_info.getDeviceName());
                                // The model line is the manufacturer and the version joined by one
                                // space.
                                first_device_model_text.setText(get_device_info.getDeviceManufacture() + " " + get_device_info.getDeviceVersion());
                                first_device_date_text.setText(get_device_info.getTokenUpdatedAt());
                            }
                            if (i == 1) {
                                linearLayout2.setVisibility(View.VISIBLE);
                                second_device_name_text.setText(get_device_info.getDeviceName());
                                second_device_model_text.setText(get_device_info.getDeviceManufacture() + " " + get_device_info.getDeviceVersion());
                                second_device_date_text.setText(get_device_info.getTokenUpdatedAt());
                            }
                            if (i == 2) {
                                linearLayout3.setVisibility(View.VISIBLE);
                                third_device_name_text.setText(get_device_info.getDeviceName());
                                third_device_model_text.setText(get_device_info.getDeviceManufacture() + " " + get_device_info.getDeviceVersion());
                                third_device_date_text.setText(get_device_info.getTokenUpdatedAt());
                            }
                        }
                    }

                } catch (JSONException e) {
                }

            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        };
        HelperVolley volley = new HelperVolley(iResult, getContext());
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("email", email);
            params.put("apiKey", apiKey);
            params.put("appName", Constant.appName);
            params.put("platform", "android");
            params.put("version", "17");
            params.put("token", FirebaseInstanceId.getInstance().getToken());
            volley.postDataVolleyJsonParams("POSTCALL", "https://web.service.example/infoCheck", null, params);
        } catch (Exception e) {

        }
    }

    @OnClick(com.obvelia.physiology.R.id.linear1)
    public void clickLinear1() {
        linearLayout1.setVisibility(View.GONE);
        // The row is hidden before the request and the reply is not checked, so the device stays
        // off the screen until the next infoCheck load.
        logoutDevice(device_info_data.get(0));
    }

    @OnClick(R.id.linear2)
    public void clickLinear2() {
        linearLayout2.setVisibility(View.GONE);
        logoutDevice(device_info_data.get(1));
    }

    @OnClick(com.obvelia.physiology.R.id.linear3)
    public void clickLinear3() {
        linearLayout3.setVisibility(View.GONE);
        logoutDevice(device_info_data.get(2));
    }

    /**
     * Sends email, app name, platform, version, the device's id and an empty token to
     * deviceLogout. Both callbacks are empty, and any exception while building the request is
     * swallowed.
     */
    public void logoutDevice(Get_Device_Info get_device_info) {
        try {
            IResult iResult = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                }

                @Override
                public void notifyError(String requestType, VolleyError error) {
                }
            };
            HelperVolley volley = new HelperVolley(iResult, getContext());
            HashMap<String, String> params = new HashMap<>();
            params.put("email", email);
            params.put("appName", Constant.appName);
            params.put("platform", "android");
            params.put("version", "17");
            params.put("id", get_device_info.getId());
            params.put("token", "");
            volley.postDataVolleyJsonParams("POSTCALL", "https://web.service.example/deviceLogout", null, params);
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.continue_btn)
    public void continuee() {
        // NEW_TASK with CLEAR_TASK makes MainActivity the root of a fresh task, so Back cannot
        // return to the recovery screens.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().finish();
        getContext().startActivity(intent);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view and detaches the click listeners; the null checks on
        // progressBar in callVolley's callbacks rely on this.
        unbinder.unbind();
    }

}
