/*
 * Holds an icon-list item whose views are bound by ButterKnife. The owning adapter fills
 * functionName and url, and a tap hides MainActivity's shared progress bar and asks Helper to
 * navigate with those two values.
 */
package com.obvelia.medical.obvelia.adapters;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;

public class viewHolder1 extends RecyclerView.ViewHolder {
    @BindView(R.id.icon)
    public ImageView imgThumbnail;
    @BindView(R.id.textView)
    public TextView textView;
    @BindView(R.id.list_view_icons_adapter_linear_layout)
    public LinearLayout linearLayout;
    @BindView(R.id.list_view_icons_adapter_hot_selling)
    public TextView salesText;

    /**
     * Both must be assigned from outside before a click, because they are passed unchanged to
     * Helper.nextIntent.
     */
    public String functionName;
    public String url;

    private AdapterView.OnItemClickListener clickListener;

    public viewHolder1(View v) {
        super(v);
        ButterKnife.bind(this, v);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Helper helper=new Helper();
                MainActivity.progressBar.setVisibility(View.INVISIBLE);
                // Uses the clicked view's context, with 0 and null as the last two arguments,
                // where the search adapter passes 1 and its activity.
                helper.nextIntent(functionName,v.getContext(),url,0,null);

            }
        });

    }
}
