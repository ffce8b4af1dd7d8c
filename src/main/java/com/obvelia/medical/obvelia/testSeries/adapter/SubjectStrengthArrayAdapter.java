/*
 * Binds one chip per SubjectStrength, showing its quesNo on a background parsed from its colour
 * string. A tap passes its quesID to SubjectStrengthFragment.setRelativeLayout. Each chip's layout
 * defaults are saved once when the holder is created. They are put back whenever a colour cannot
 * be parsed, so a recycled chip never keeps the previous question's colour.
 */
package com.obvelia.medical.obvelia.testSeries.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.SubjectStrength;
import com.obvelia.medical.obvelia.testSeries.fragments.SubjectStrengthFragment;

import java.util.ArrayList;

/**
 * The questions of one subject as numbered chips, coloured by the server's colour for the answer.
 * A tap opens that question's solution through the fragment.
 */
public class SubjectStrengthArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    ArrayList<SubjectStrength> subjectStrengths;
    SubjectStrengthFragment subjectStrengthFragment;

    public SubjectStrengthArrayAdapter(Context mContext, ArrayList<SubjectStrength> subjectStrengths, SubjectStrengthFragment subjectStrengthFragment) {
        this.mContext = mContext;
        this.subjectStrengths = subjectStrengths;
        this.subjectStrengthFragment = subjectStrengthFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.filter_recycler, parent, false);
        TextView text = (TextView) view.findViewById(R.id.text);
        // Saves the inflated background and text colours in the view's tag before any binding
        // changes them; the catch branch below reads them back.
        text.setTag(new Object[]{text.getBackground(), text.getTextColors()});
        // An anonymous holder is enough, because binding finds the TextView again through
        // itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView text = (TextView) holder.itemView.findViewById(R.id.text);
        // The listener is replaced on each bind and captures the bound position, so a tap acts on
        // the question now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subjectStrengthFragment.setRelativeLayout(subjectStrengths.get(position).getQuesID());
            }
        });
        // quesNo 12 shows as "12".
        text.setText("" + subjectStrengths.get(position).getQuesNo());
        try {
            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB". A null, empty or
            // unknown string throws, and the catch branch handles it.
            text.setBackgroundColor(Color.parseColor(subjectStrengths.get(position).getColor()));
            text.setTextColor(mContext.getResources().getColor(R.color.white));
        } catch (Exception e) {
            // Restores the defaults saved at creation, so a chip without a valid colour looks like
            // a freshly inflated one.
            Object[] defaults = (Object[]) text.getTag();
            text.setBackgroundDrawable((Drawable) defaults[0]);
            text.setTextColor((ColorStateList) defaults[1]);
        }
    }

    @Override
    public int getItemCount() {
        return subjectStrengths.size();
    }
}
