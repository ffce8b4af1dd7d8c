/*
 * Holds a package list item whose views are bound by ButterKnife. A tap hides MainActivity's
 * shared progress bar and starts the Packages activity for the package whose id the adapter stored
 * in the id field.
 */
package com.obvelia.medical.obvelia.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.packages.Packages;

public class viewHolder5 extends RecyclerView.ViewHolder {

    @BindView(R.id.package_adapter_relative)
    public RelativeLayout relativeLayout;
    @BindView(R.id.package_adapter_text1)
    public TextView textView;
    @BindView(R.id.package_adapter_text2)
    public TextView textView1;

    public String functionName;
    /**
     * Must be assigned before the item is clicked, because its value is sent unchanged as the
     * packageId extra.
     */
    public String id;

    private AdapterView.OnItemClickListener clickListener;

    public viewHolder5(View v) {
        super(v);
        ButterKnife.bind(this, v);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sharedPreferences= v.getContext().getSharedPreferences("physiology",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                MainActivity.progressBar.setVisibility(View.INVISIBLE);
                Intent intent = new Intent(v.getContext(), Packages.class);
                // Every tap sends the fixed dashBoardType value "packagesDirect" together with the
                // stored id as packageId. A null id is sent as a null extra.
                intent.putExtra("dashBoardType", "packagesDirect");
                intent.putExtra("packageId",id);
                v.getContext().startActivity(intent);


            }
        });

    }
}
