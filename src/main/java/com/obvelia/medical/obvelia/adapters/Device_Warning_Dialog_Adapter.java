/*
 * Shows one list row per device in the list it is given: the device name, the manufacturer and
 * version, the token update time and an image, plus a logout action on each row. Pressing logout
 * posts a device-logout request with the stored email and that row's device id. On success, the
 * device is removed from the shared list and the list is redrawn. If one device or fewer was
 * listed, control passes instead to loginHelper.contineue with the stored activity. The context
 * field is set only inside getView, so callVolley depends on at least one row having been rendered
 * first.
 */
package com.obvelia.medical.obvelia.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.LoginHelper;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Get_Device_Info;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class Device_Warning_Dialog_Adapter extends BaseAdapter {

    /**
     * Set from the parent view in getView and reused by callVolley to build the request helper; it
     * stays null until a row has been drawn.
     */
    Context context;
    /**
     * Held by reference as passed in, so the removals made after a successful logout also change
     * the caller's list.
     */
    ArrayList<Get_Device_Info> device_data;
    public Integer[] backgrounds = new Integer[]{

    };
    String email;
    LoginHelper loginHelper;
    Activity activity;


    public Device_Warning_Dialog_Adapter(ArrayList<Get_Device_Info> arrayList, String email, LoginHelper loginHelper, Activity activity) {
        this.device_data = arrayList;
        this.email = email;
        this.loginHelper = loginHelper;
        this.activity = activity;
    }


    @Override
    public int getCount() {
        // The count follows the live list, so it drops once a device is removed and
        // notifyDataSetChanged runs.
        return device_data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        context = parent.getContext();
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call; convertView is ignored, so each bind starts from a
        // freshly inflated layout.
        View v = mInflater.inflate(R.layout.device_warning_dialog_adapter, parent, false);

        // Any exception while binding is caught and ignored, and the row is returned with whatever
        // had been set before the failure.
        try {
            TextView device_name_txt = (TextView) v.findViewById(R.id.device_name_txt);
            TextView device_model_txt = (TextView) v.findViewById(R.id.device_model_txt);
            TextView device_date_txt = (TextView) v.findViewById(R.id.device_date_txt);
            TextView logout_tv = (TextView) v.findViewById(R.id.logout);

            device_name_txt.setText(device_data.get(position).getDeviceName());
            // Manufacturer and version are joined with one space, e.g. "Acme" and "11" give "Acme
            // 11".
            device_model_txt.setText(device_data.get(position).getDeviceManufacture() + " " + device_data.get(position).getDeviceVersion());
            device_date_txt.setText(device_data.get(position).getTokenUpdatedAt());

            ImageView imageView = (ImageView) v.findViewById(R.id.device_img);
            // Concatenating with an empty string turns the image value into a String whatever its
            // type; the smartphone drawable shows while loading and again if the load fails.
            Picasso.with(context).load("" + device_data.get(position).getDeviceImage()).error(R.drawable.smartphone_tablet)
                    .placeholder(R.drawable.smartphone_tablet).into(imageView);


            // The font is read from assets on every getView call and applied to all four text
            // views of the row.
            Typeface myTypeface = Typeface
                    .createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
            device_name_txt.setTypeface(myTypeface);
            device_model_txt.setTypeface(myTypeface);
            device_date_txt.setTypeface(myTypeface);
            logout_tv.setTypeface(myTypeface);


            //logout on press
            logout_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is checked against the list size at click time, because
                    // removals may have shortened the list since this row was bound; e.g. position
                    // 2 after one removal from three leaves size 2, so no request is sent.
                    if (device_data.size() > 0) {

                        if (position < device_data.size()) {
                            Get_Device_Info device = device_data.get(position);
                            callVolley(device);
                        }
                    }

                }
            });

        } catch (final Exception e) {
        }

        return v;
    }


    /**
     * Sends the logout for one device; the context field must already have been set by getView,
     * and any exception while building or sending is swallowed.
     */
    public void callVolley(final Get_Device_Info device_info) {
        try {
            IResult iResult= new IResult() {
                @Override
                public void notifySuccess(String requestType,JSONObject response){
                    // With two or more devices, every entry whose id equals the logged-out id is
                    // removed and the adapter is refreshed; with one device or none, the list is
                    // left as is and loginHelper.contineue runs instead.
                    if (device_data != null && device_data.size() > 1) {
                        for (int i = 0; i < device_data.size(); i++) {
                            if (device_data.get(i).getId().equals(device_info.getId())) {
                                device_data.remove(device_data.get(i));
                            }
                        }
                        notifyDataSetChanged();
                    } else {
                        if (loginHelper != null && activity != null) {
                            loginHelper.contineue(activity);
                        }
                    }
                }

                // On failure nothing changes, and the row stays in the list.
                @Override
                public void notifyError(String requestType,VolleyError error){

                }
            };
            HelperVolley mVolleyService = new HelperVolley(iResult,context);

            HashMap<String, String> loginParams = new HashMap<String, String>();

            loginParams.put("email", email);
            loginParams.put("appName", Constant.appName);
            // The version value is fixed and the token is empty; only the id field picks out which
            // device the server logs out.
            loginParams.put("version", "17");
            loginParams.put("id", device_info.getId());
            loginParams.put("token", "");
            loginParams.put("platform", "android");

            // The response comes back through iResult, whose success branch updates the list.
            mVolleyService.postDataVolleyJsonParams("POSTCALL", "https://web.exam-portal.example/deviceLogout", null, loginParams);
        } catch (final Exception e) {
        }
    }
}
