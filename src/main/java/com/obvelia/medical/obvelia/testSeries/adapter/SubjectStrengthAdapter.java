/*
 * Shows one row per SubjectWiseAnalysis with its name, percentage and time, answer counts, a
 * colored strength label, a score line, a subject icon and an expandable section holding a
 * horizontal list of its SubjectStrength items. onCreateViewHolder inflates the row, and the
 * ViewHolder binds views, fonts and the tap handler once. onBindViewHolder then rewrites every
 * view from the item at that position. The expanded state lives in the model's show field: the tap
 * handler flips it there and refreshes the adapter, and each bind draws the row from that flag.
 */
package com.obvelia.medical.obvelia.testSeries.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.SubjectStrength;
import com.obvelia.medical.obvelia.model.SubjectWiseAnalysis;
import com.obvelia.medical.obvelia.testSeries.fragments.SubjectStrengthFragment;

import java.util.ArrayList;

public class SubjectStrengthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    ArrayList<SubjectWiseAnalysis> subjectWiseAnalyses;
    SubjectStrengthFragment subjectStrengthFragment;

    /**
     * The context is used to inflate rows, load fonts and resolve colors; the fragment is only
     * passed on to each nested SubjectStrengthArrayAdapter.
     */
    public SubjectStrengthAdapter(Context mContext, ArrayList<SubjectWiseAnalysis> subjectWiseAnalyses,
                                  SubjectStrengthFragment subjectStrengthFragment) {
        this.mContext = mContext;
        this.subjectWiseAnalyses = subjectWiseAnalyses;
        this.subjectStrengthFragment = subjectStrengthFragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.subject_strength,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
        // onCreateViewHolder only ever returns this ViewHolder, so the cast holds for every row.
        final ViewHolder holder=(ViewHolder)holder1;
        final SubjectWiseAnalysis subjectWiseAnalysis=subjectWiseAnalyses.get(position);
        // The click listener is made once per holder, so it reads the item through this field;
        // refreshing it on each bind makes a recycled holder toggle the item it now shows.
        holder.subjectWiseAnalysisS=subjectWiseAnalysis;

        holder.text1.setText(subjectWiseAnalysis.getName());
        // Example: percentage 72 and time taken 10:30 give "Percentage :72% " and "Time Taken :
        // 10:30" on two lines.
        holder.text2.setText("Percentage :"+subjectWiseAnalysis.getPercentage()+"% \nTime Taken : "+subjectWiseAnalysis.getTimeTaken());
        holder.text3.setText(subjectWiseAnalysis.getCorrect());
        holder.text5.setText(subjectWiseAnalysis.getIncorrect());
        holder.text7.setText(subjectWiseAnalysis.getGuessed());
        holder.text9.setText(subjectWiseAnalysis.getLabel());
        // Only the marks are colored: marks 45 with totalmarks 60 read "You Scored 45 out of 60
        // marks" with 45 highlighted.
        holder.text10.setText(Html.fromHtml("You Scored <font color=#26b3f9>"+subjectWiseAnalysis.getMarks()+"</font> out of "+
                subjectWiseAnalysis.getTotalmarks()+" marks"));
        ArrayList<SubjectStrength> subjectStrengths=subjectWiseAnalysis.getSubjectStrengths();
        // Holders are reused, so the previous row's nested adapter is removed first; otherwise a
        // subject with a null or empty strength list would still show another subject's strengths.
        holder.recyclerView.setAdapter(null);
        if (subjectStrengths!=null) {

            if (subjectStrengths.size()>0) {
                SubjectStrengthArrayAdapter subjectStrengthAdapter = new SubjectStrengthArrayAdapter(mContext, subjectStrengths, subjectStrengthFragment);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false);
                holder.recyclerView.setLayoutManager(layoutManager);
                holder.recyclerView.setAdapter(subjectStrengthAdapter);
            }
        }
        // A show value of 0 collapses the section under a down caret, and any other value expands
        // it under an up caret, so a recycled or refreshed row matches the stored flag.
        if(subjectWiseAnalysis.getShow()==0) {
            holder.imageViewIcon.setText(R.string.icon_caret);
            holder.show.setVisibility(View.GONE);
        }else {
            holder.imageViewIcon.setText(R.string.icon_caret_up);
            holder.show.setVisibility(View.VISIBLE);
        }

        // These are case-sensitive substring tests: "Strong" or "STRONG" gets the green style, a
        // label containing "FOCUS" the coral style, and anything else, even "Focus", the exact-red
        // style. getLabel must not return null here, as contains is called on it.
        if(subjectWiseAnalysis.getLabel().contains("trong")||subjectWiseAnalysis.getLabel().contains("TRONG")){
            holder.text9.setTextColor(mContext.getResources().getColor(R.color.enroll_solid));
            holder.text9.setBackgroundResource(R.drawable.background_green);
        } else if (subjectWiseAnalysis.getLabel().contains("FOCUS")){
            holder.text9.setTextColor(mContext.getResources().getColor(R.color.lightCoral));
            holder.text9.setBackgroundResource(R.drawable.background_red);
        }
        else {
            holder.text9.setTextColor(mContext.getResources().getColor(R.color.lightRed));
            holder.text9.setBackgroundResource(R.drawable.background_exact_red);
        }
        int imageStringMcq=getImageStringMcq(subjectWiseAnalysis.getName());
        // The old drawable is cleared first so that, when the name has no mapped image, a recycled
        // holder shows no icon instead of the previous subject's.
        holder.imageView.setImageDrawable(null);
        if (imageStringMcq!=0){
            holder.imageView.setImageResource(imageStringMcq);
        }
    }

    @Override
    public int getItemCount() {
        return subjectWiseAnalyses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.text1)
        TextView text1;
        @BindView(R.id.text2)
        TextView text2;
        @BindView(com.obvelia.physiology.R.id.text3)
        TextView text3;
        @BindView(com.obvelia.physiology.R.id.text4)
        TextView text4;
        @BindView(com.obvelia.physiology.R.id.text5)
        TextView text5;
        @BindView(R.id.text6)
        TextView text6;
        @BindView(R.id.text7)
        TextView text7;
        @BindView(R.id.text8)
        TextView text8;
        @BindView(R.id.text9)
        TextView text9;
        @BindView(R.id.text10)
        TextView text10;
        @BindView(R.id.text11)
        TextView text11;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(com.obvelia.physiology.R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.show)
        LinearLayout show;
        @BindView(R.id.imageView1)
        TextView imageViewIcon;
        @BindView(R.id.click)
        LinearLayout clickEvents;
        int showEvent;
        SubjectWiseAnalysis subjectWiseAnalysisS;

        public ViewHolder(View view) {
          super(view);
            // Binding has to come before the typeface and listener code below, which use the bound
            // fields.
            ButterKnife.bind(this,view);
            try {
                Typeface font = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
                Typeface iconFont = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");

                text1.setTypeface(font);
                text2.setTypeface(font);
                text3.setTypeface(font);
                text4.setTypeface(font);
                text5.setTypeface(font);
                text6.setTypeface(font);
                text7.setTypeface(font);
                text8.setTypeface(font);
                text9.setTypeface(font);
                text10.setTypeface(font);
                text11.setTypeface(font);
                // Only imageViewIcon gets the icon font, which the caret strings set on it are
                // drawn in.
                imageViewIcon.setTypeface(iconFont);

            } catch (Exception e) {

            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            // Toggles the expanded details of this subject
            clickEvents.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only an exact 1 collapses; any other value expands and stores 1. The model
                    // is updated as well as the views so the state outlives recycling, and
                    // notifyDataSetChanged rebinds every visible row from those flags.
                    if(subjectWiseAnalysisS.getShow()==1) {

                        imageViewIcon.setText(R.string.icon_caret);
                        show.setVisibility(View.GONE);
                        subjectWiseAnalysisS.setShow(0);
                        notifyDataSetChanged();
                    }else {
                        imageViewIcon.setText(R.string.icon_caret_up);
                        show.setVisibility(View.VISIBLE);
                        subjectWiseAnalysisS.setShow(1);
                        notifyDataSetChanged();
                    }
                }
            });
        }

    }

    /**
     * Matches the trimmed name exactly and case-sensitively: " Anatomy " yields anatomy_mcq, while
     * "anatomy" yields 0. headingTitle must not be null, since trim is called on it.
     */
    public int getImageStringMcq(String headingTitle) {

        switch (headingTitle.trim()) {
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

            // Resource ids are never 0, so onBindViewHolder reads this value as no image and
            // leaves the view empty.
            default:
                return 0;

        }
    }

}
