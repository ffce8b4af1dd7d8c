/*
 * Loads the user's PrepCash totals, referral text and referred-friend list from one POST request,
 * and lets the user text that referral text to chosen phone contacts. volley() fills the first
 * page's counters and the ReferredAdapter; openContacts() checks READ_CONTACTS, asking for it and
 * retrying from onRequestPermissionsResult, then readContacts() loads every phone row and
 * editText() filters it into shownContacts for ContactAdapter. Picks are kept in selectedNumbers
 * by number, so they survive filtering, and onClickSend() joins them into one SMS intent whose
 * body is referText. Views are bound with ButterKnife in onCreateView and unbound in
 * onDestroyView.
 */
package com.obvelia.medical.obvelia.referAndEarn.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.ReferredList;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

import org.json.JSONObject;

/**
 * Refer and earn. The first page (relativeLayout) shows the PrepCash totals and the friends
 * referred so far; "Invite contacts" opens the second page (linearLayout), a searchable contact
 * list whose picked numbers get the referral text by SMS. The activity's back closes the second
 * page.
 */
public class ReferAndEarn extends Fragment {

    /**
     * Ties the READ_CONTACTS request to its answer in onRequestPermissionsResult.
     */
    static final int REQUEST_CODE_CONTACTS = 124;

    @BindView(R.id.select_all_radio_btn)
    CheckBox select_all_radio_btn;
    @BindView(R.id.contact_list)
    ListView contact_list;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.one)
    public LinearLayout linearLayout;
    @BindView(R.id.two)
    public RelativeLayout relativeLayout;
    @BindView(R.id.l1)
    public LinearLayout linearLayoutBottom;
    @BindView(com.obvelia.physiology.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.total_prepcash)
    TextView total_prepcash;
    @BindView(R.id.free_prepcash)
    TextView free_prepcash;
    @BindView(R.id.refered_prepcash)
    TextView referredPrepcash;
    @BindView(R.id.free)
    LinearLayout free;
    @BindView(R.id.earn_free_prepcash)
    TextView earn_free_prepcash;
    @BindView(R.id.packages)
    TextView packages;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.editText2)
    EditText editText2;
    @BindView(R.id.linear)
    LinearLayout linearLayoutL;

    /**
     * Index 0 is the empty entry VolleyOperations puts first; it is drawn as the list header.
     */
    public ArrayList<ReferredList> referredLists;

    Unbinder unbinder;
    User user;
    SharedPreferences sharedPreferences;
    /**
     * Replaced by the response's referText on success; until then the SMS body is this initial
     * value.
     */
    String referText = "";
    /**
     * Each entry is {display name, number}; contacts holds every phone row read, and shownContacts
     * holds the ones that pass the current search.
     */
    ArrayList<String[]> contacts = new ArrayList<>();
    ArrayList<String[]> shownContacts = new ArrayList<>();
    /**
     * Keyed by number rather than by row, so a pick survives refiltering and the same number on
     * two rows counts once; insertion order sets the order of recipients in the SMS.
     */
    LinkedHashSet<String> selectedNumbers = new LinkedHashSet<>();
    ContactAdapter contactAdapter;

    public ReferAndEarn() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refer_and_earn_fragment, container, false);
        // Must run right after inflation, since every @BindView field used below is null until
        // then; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        user = new DataHandlerUser().getUser(getContext(), sharedPreferences.getString("AESKey", ""));

        // Starts on the first page, with the contact page and bottom bar hidden until data or a
        // tap brings them in.
        linearLayout.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);
        linearLayoutBottom.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        contactAdapter = new ContactAdapter();
        contact_list.setAdapter(contactAdapter);
        linearLayoutL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openContacts();
            }
        });
        // The request runs each time the view is created, so the totals and friend list are
        // reloaded then.
        volley();
        return view;
    }

    public void volley() {
        progressBar.setVisibility(View.VISIBLE);
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    // Concatenating with "" shows any JSON value type as text; for example the
                    // number 50 becomes "50".
                    total_prepcash.setText("" + response.get("totalPrepCash"));
                    free_prepcash.setText("" + response.get("freePrepCash"));
                    referredPrepcash.setText("" + response.get("referredPrepCash"));
                    referText = response.getString("referText");
                    text2.setText(referText);
                    referredLists = new VolleyOperations().getReferredList(response.getJSONArray("referredList"));
                    // A new ReferredAdapter is attached only after referredLists is set, because
                    // the adapter reads that field directly.
                    recyclerView.setAdapter(new ReferredAdapter());
                    // The bottom bar appears once at least one friend has joined.
                    linearLayoutBottom.setVisibility(referredLists.size() > 1 ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Only the spinner is hidden on error; the counters and list keep whatever they
                // showed before.
                progressBar.setVisibility(View.GONE);
            }
        };
        HelperVolley helperVolley = new HelperVolley(iResult, getContext());
        HashMap<String, String> params = new HashMap<>();
        params.put("email", user.getEmail());
        params.put("appName", Constant.appName);
        params.put("platform", "android");
        params.put("version", "17");
        params.put("apiKey", sharedPreferences.getString(Constant.apiKey, ""));
        params.put("courseID", "" + user.getCourseId());
        helperVolley.postDataVolleyJsonParams("POSTCALL", "https://web.backend.example/referredList", null, params);
    }

    /**
     * The contact list needs READ_CONTACTS; without it the permission is asked first.
     */
    public void openContacts() {
        // Without the grant the method only asks and returns; onRequestPermissionsResult calls it
        // again once granted, this check then passes and the page switches.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CODE_CONTACTS);
            return;
        }
        readContacts();
        relativeLayout.setVisibility(View.GONE);
        linearLayoutBottom.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denied request, or an empty result array, does nothing and leaves the user on the
        // first page.
        if (requestCode == REQUEST_CODE_CONTACTS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openContacts();
        }
    }

    void readContacts() {
        // Cleared first so reopening the page does not add the same contacts again.
        contacts.clear();
        // The phone table has one row per number, so a contact with two numbers appears twice;
        // rows are sorted by display name, ascending.
        Cursor cursor = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        // A null cursor leaves contacts empty, and editText still runs, so the shown list is
        // emptied too.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                contacts.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
            cursor.close();
        }
        editText();
    }

    /**
     * Filters the contact list by name or number as the search text changes.
     */
    public void editText() {
        // The search text is lowercased once so names match regardless of case; numbers are
        // compared with the same text, so "98" matches "+91 98765".
        String text = editText2.getText().toString().trim().toLowerCase();
        shownContacts.clear();
        for (String[] contact : contacts) {
            // Concatenating with "" turns a null name or number into the text "null", so the check
            // does not throw on such rows.
            if (text.equals("") || (contact[0] + "").toLowerCase().contains(text) || (contact[1] + "").contains(text))
                shownContacts.add(contact);
        }
        contactAdapter.notifyDataSetChanged();
    }

    /**
     * Checks or clears every contact now shown, following the box.
     */
    public void selectAll() {
        // Only contacts now shown change; picks among filtered-out contacts stay as they were.
        for (String[] contact : shownContacts) {
            if (select_all_radio_btn.isChecked())
                selectedNumbers.add(contact[1]);
            else
                selectedNumbers.remove(contact[1]);
        }
        contactAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.send)
    public void onClickSend() {
        // Stops with a toast when nothing is picked, so the intent always has at least one
        // recipient.
        if (selectedNumbers.size() == 0) {
            Toast.makeText(getContext(), "Select at least one contact", Toast.LENGTH_SHORT).show();
            return;
        }
        // Numbers are joined with ";" into one smsto URI; for example picks 111 and 222 give
        // "smsto:111;222".
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + TextUtils.join(";", selectedNumbers)));
        intent.putExtra("sms_body", referText);
        try {
            // If no app handles ACTION_SENDTO, startActivity throws and a toast says so instead.
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getContext(), "No messaging app found", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.earn_free_prepcash)
    public void earn_free_prepcash() {
        // Opens the activity class of the same name in the app's root package, not this fragment,
        // with "refer" set to 0.
        Intent intent = new Intent(getContext(), com.obvelia.medical.obvelia.ReferAndEarn.class);
        intent.putExtra("refer", 0);
        startActivity(intent);
    }

    @OnClick(R.id.packages)
    public void packages() {
        // Passes "dashBoardType" set to "packages" to the Packages activity.
        Intent intent = new Intent(getContext(), com.obvelia.medical.obvelia.packages.Packages.class);
        intent.putExtra("dashBoardType", "packages");
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind clears the bound fields once the view is gone, so they are not used
        // after destruction.
        unbinder.unbind();
    }

    class ContactAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shownContacts.size();
        }

        @Override
        public Object getItem(int position) {
            return shownContacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, so the check box starts with no listener and
            // the setChecked below fires none.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refer_contact_row, parent, false);
            final String[] contact = shownContacts.get(position);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.refer_contact_row_check);
            ((TextView) view.findViewById(R.id.refer_contact_row_name)).setText(contact[0]);
            ((TextView) view.findViewById(R.id.refer_contact_row_number)).setText(contact[1]);
            // Set before the listener is attached, so restoring the state does not touch
            // selectedNumbers; later taps add or remove this row's number.
            checkBox.setChecked(selectedNumbers.contains(contact[1]));
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked)
                        selectedNumbers.add(contact[1]);
                    else
                        selectedNumbers.remove(contact[1]);
                }
            });
            return view;
        }
    }

    class ReferredAdapter extends RecyclerView.Adapter<ReferredAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.refer_friend_row, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Position 0 is the header row with fixed column titles, and data rows start at 1.
            if (position == 0) {
                holder.name.setText("Friend");
                holder.status.setText("Status");
                holder.prepCash.setText("PrepCash");
                return;
            }
            ReferredList referred = referredLists.get(position);
            // Name and date share one view, on two lines.
            holder.name.setText(referred.getName() + "\n" + referred.getDate());
            // isSuccessful 1 shows "Enrolled in " followed by the enrolled value; any other value
            // shows "Pending".
            holder.status.setText(referred.getIsSuccessful() == 1 ? "Enrolled in " + referred.getInEnrolled() : "Pending");
            holder.prepCash.setText(referred.getPrepcashEarned());
        }

        /**
         * For example, a list of size 1 gives no rows, and a list of size 3 gives the header and
         * two friends.
         */
        @Override
        public int getItemCount() {
            // The header alone is not shown.
            return referredLists.size() > 1 ? referredLists.size() : 0;
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView name;
            TextView status;
            TextView prepCash;

            Holder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.refer_friend_row_name);
                status = (TextView) itemView.findViewById(R.id.refer_friend_row_status);
                prepCash = (TextView) itemView.findViewById(R.id.refer_friend_row_prepcash);
            }
        }
    }
}
