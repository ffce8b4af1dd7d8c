/*
 * RecyclerView adapter listing subjects, each row showing a name and a matching icon. Tapping a
 * name stores it in the static subjectname, then calls back through SubjectInterface: getStatics
 * with the API key and user when parent is 0, otherwise callApi, passing the subject id, name and
 * dialog either way. Because subjectname is static, the selection persists across adapter
 * instances and decides which row gets the highlight background on bind.
 */
package com.obvelia.medical.obvelia.new_stats.statadapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.Pref;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.Util.TextViewSemiBold;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.new_stats.SubjectInterface;
import com.obvelia.medical.obvelia.new_stats.statsmodel.SubjeciInfoData;

import java.util.ArrayList;

public class SubjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    ArrayList<SubjeciInfoData> list;
    /**
     * Selected subject name shared by every instance; it starts as OverAll, so that row is
     * highlighted until another subject is chosen.
     */
    public static String subjectname = "OverAll";
    String apiKey;
    User user;
    Dialog dialog;
    SubjectInterface subjectInterface;
    /**
     * Routes clicks: 0 calls getStatics, any other value calls callApi.
     */
    int parent;

    SharedPreferences.Editor editor = Pref.Companion.getPrefs().edit();


    public SubjectListAdapter(Context mContext, ArrayList<SubjeciInfoData> list, String apiKey, User user, SubjectInterface subjectInterface, Dialog dialog, int parent) {

        this.mContext = mContext;
        this.list = list;
        this.apiKey = apiKey;
        this.user = user;
        this.dialog = dialog;
        this.subjectInterface = subjectInterface;
        this.parent = parent;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.subjectlistitems, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.subject.setText(list.get(position).getName());

        viewHolder.subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the callback so the highlight matches the subject just requested;
                // rows already on screen keep their background until rebound.
                subjectname = list.get(position).getName();

                if (parent == 0) {

                    subjectInterface.getStatics(apiKey, user, list.get(position).getId(), list.get(position).getName(), dialog);
                } else {

                    subjectInterface.callApi(list.get(position).getId(), list.get(position).getName(), dialog);
                }

            }
        });

        String subjectSlug = list.get(position).getName();

        // Icon looked up by subject name; an unmapped name yields 0, and the image view keeps
        // whatever the layout gave it.
        int images = getImageStringMcq(subjectSlug);

        if (images > 0)
            viewHolder.subject_image.setImageResource(images);

        // The highlight is only ever set here, never cleared; holders are not shared between
        // positions because each position is its own view type.
        if (subjectname.equalsIgnoreCase(list.get(position).getName())) {

            viewHolder.rootview.setBackgroundResource(R.color.background);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.subject)
        TextViewSemiBold subject;
        @BindView(com.obvelia.physiology.R.id.rootview)
        RelativeLayout rootview;
        @BindView(R.id.subject_image)
        ImageView subject_image;

        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Maps a trimmed subject name to its icon drawable by exact, case-sensitive match: " PSM "
     * gives psm_mcq, but "psm" falls through and gives 0. Both Rapid Revision names share one
     * icon.
     */
    public int getImageStringMcq(String textImage) {


        int image = 0;

        // A null name throws NullPointerException at trim.
        switch (textImage.trim()) {
            case "Anatomy":
                return R.drawable.anatomy_mcq;
            case "Physiology":
                return R.drawable.physio_mcq;
            case "Biochemistry":
                return R.drawable.biochem_mcq;
            case "Pathology":
                return R.drawable.path_mcq;
            case "Pharmacology":
                return R.drawable.pharma_mcq;
            case "Microbiology":
                return R.drawable.micro_mcq;

            case "Forensic Medicine":
                return R.drawable.fmt_mcq;
            case "PSM":
                return R.drawable.psm_mcq;
            case "ENT":
                return R.drawable.ent_mcq;

            case "Ophthalmology":
                return R.drawable.optha_mcq;
            case "Gynaecology & Obstetrics":
                return R.drawable.gynae_mcq;
            case "Pediatrics":
                return R.drawable.pediatrics_mcq;
            case "Surgery":
                return R.drawable.surgery_mcq;
            case "Medicine":
                return R.drawable.medicine_mcq;
            case "Radiology":
                return R.drawable.radio_mcq;

            case "Anaesthesia":
                return R.drawable.anesthesia_mcq;
            case "Orthopaedics":
                return R.drawable.ortho_mcq;
            case "Psychiatry":
                return R.drawable.psyhicatry_mcq;
            case "Dermatology":
                return R.drawable.derma_mcq;
            case "OverAll":
                return R.drawable.all;
            case "Rapid Revision":
                return R.drawable.rapid__revision;
            case "Rapid Revision 2":
                return R.drawable.rapid__revision;


            case "default":
                return 0;

        }
        // Reached for any name not listed above, giving 0 so the caller skips setting an image.
        return image;
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView never rebinds a
     * holder at another position and icons or highlights cannot carry over.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
