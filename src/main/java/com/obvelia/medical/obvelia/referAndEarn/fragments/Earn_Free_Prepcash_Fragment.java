/*
 * Shows the partner apps returned by one POST request as rows with an image, title, name, PrepCash
 * amount, and download and subscribe buttons. onCreateView reads the user from the local store,
 * shows the spinner and sends the email, app name, platform, version, API key and course id. The
 * IResult callback hides the spinner, parses the reply into referAndEarns with VolleyOperations,
 * and only then attaches EarnAdapter, which reads that field. On error no adapter is set and the
 * empty text is shown instead.
 */
package com.obvelia.medical.obvelia.referAndEarn.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.WebView;
import com.obvelia.medical.obvelia.model.ReferAndEarn;
import com.obvelia.medical.obvelia.model.User;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Partner apps that give free PrepCash: download one from the store or subscribe on its page.
 * Subscribed apps show as such; the server decides who is subscribed.
 */
public class Earn_Free_Prepcash_Fragment extends Fragment {

    RecyclerView recyclerView;
    ProgressBar progressBar;
    TextView emptyText;
    /**
     * Null until the request succeeds; EarnAdapter reads it directly, which is why the adapter is
     * attached only in notifySuccess.
     */
    ArrayList<ReferAndEarn> referAndEarns;
    User user;

    public Earn_Free_Prepcash_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.earn_free_prepcash_fragment, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.earn_free_prepcash_list);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar2);
        emptyText = (TextView) view.findViewById(R.id.earn_free_prepcash_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        // The stored "AESKey" preference is passed to DataHandlerUser to read the user, whose
        // email and course id the request parameters below need.
        user = new DataHandlerUser().getUser(getContext(), sharedPreferences.getString("AESKey", ""));

        // Shown before the request so the list area is not blank while waiting; both callbacks
        // hide it again.
        progressBar.setVisibility(View.VISIBLE);
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                progressBar.setVisibility(View.GONE);
                referAndEarns = new VolleyOperations().getReferAndEarns(response, user);
                // An empty parsed list shows the empty text over an adapter with no rows; a list
                // of three apps hides the text and gives three rows.
                emptyText.setVisibility(referAndEarns.size() == 0 ? View.VISIBLE : View.GONE);
                recyclerView.setAdapter(new EarnAdapter());
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                progressBar.setVisibility(View.GONE);
                // A failed request leaves the recycler without an adapter, so only the empty text
                // shows.
                emptyText.setVisibility(View.VISIBLE);
            }
        };
        HelperVolley helperVolley = new HelperVolley(iResult, getContext());
        HashMap<String, String> params = new HashMap<>();
        params.put("email", user.getEmail());
        params.put("appName", Constant.appName);
        params.put("platform", "android");
        params.put("version", "17");
        params.put("apiKey", sharedPreferences.getString(Constant.apiKey, ""));
        // Concatenating with "" turns the course id into text, since the params map holds only
        // strings.
        params.put("courseID", "" + user.getCourseId());
        helperVolley.postDataVolleyJsonParams("POSTCALL", "https://web.backend.example/earnPrepcash", null, params);
        return view;
    }

    class EarnAdapter extends RecyclerView.Adapter<EarnAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.earn_free_prepcash_row, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final ReferAndEarn referAndEarn = referAndEarns.get(position);
            holder.title.setText(referAndEarn.getTitle());
            // Rows with fromFriend == 1 get the suffix, so the name "Quiz" becomes "Quiz (from
            // your friend)"; any other value shows the plain name.
            holder.name.setText(referAndEarn.getFromFriend() == 1 ? referAndEarn.getName() + " (from your friend)" : referAndEarn.getName());
            holder.prepCash.setText("Earn " + referAndEarn.getPrepCashEarned() + " PrepCash");
            holder.download.setText(referAndEarn.getDownloadText());
            // If Picasso throws while starting the load, the pending request for this ImageView is
            // cancelled and the image cleared, so a recycled row does not keep the previous app's
            // picture.
            try {
                Picasso.with(getContext()).load(referAndEarn.getAppImage()).into(holder.appImage);
            } catch (Exception e) {
                Picasso.with(getContext()).cancelRequest(holder.appImage);
                holder.appImage.setImageDrawable(null);
            }
            // isSubscribed 1 shows a fixed "Subscribed" label and disables the button; every other
            // value restores the server's text and re-enables it, which a recycled row needs.
            if (referAndEarn.getIsSubscribed() == 1) {
                holder.subscribe.setText("Subscribed");
                holder.subscribe.setEnabled(false);
            } else {
                holder.subscribe.setText(referAndEarn.getSubscribeText());
                holder.subscribe.setEnabled(true);
            }
            // Listeners are set again on every bind so they capture this row's item through the
            // final local, not an item from an earlier binding.
            holder.download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_VIEW hands the download URL to whatever app can open it; if starting
                    // it throws, for example when no app handles the URL, the tap does nothing.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(referAndEarn.getDownloadTextUrl())));
                    } catch (Exception e) {
                    }
                }
            });
            holder.subscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the app's WebView activity with the subscribe URL and the row title as
                    // extras.
                    Intent intent = new Intent(getContext(), WebView.class);
                    intent.putExtra("url", referAndEarn.getSubScribeTextUrl());
                    intent.putExtra("title", referAndEarn.getTitle());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the field set in notifySuccess; the adapter is attached only after that
            // assignment, so the list exists whenever this runs.
            return referAndEarns.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView appImage;
            TextView title;
            TextView name;
            TextView prepCash;
            TextView download;
            TextView subscribe;

            Holder(View itemView) {
                super(itemView);
                appImage = (ImageView) itemView.findViewById(R.id.earn_free_prepcash_row_image);
                title = (TextView) itemView.findViewById(R.id.earn_free_prepcash_row_title);
                name = (TextView) itemView.findViewById(R.id.earn_free_prepcash_row_name);
                prepCash = (TextView) itemView.findViewById(R.id.earn_free_prepcash_row_prepcash);
                download = (TextView) itemView.findViewById(R.id.earn_free_prepcash_row_download);
                subscribe = (TextView) itemView.findViewById(R.id.earn_free_prepcash_row_subscribe);
            }
        }
    }
}
