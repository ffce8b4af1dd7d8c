/*
 * Adapts a list of Country objects to picker rows for a Dialog, reusing recycled row views.
 * getView fills the name, dialer code and a flag loaded through Picasso, and attaches a click
 * listener to each row. A tap reports the tapped country's dialer code and name to
 * SavePhoneFragment.setDialogCode and then dismisses the dialog. The list is held by reference, so
 * later changes to it appear in the dialog at the next redraw.
 */
package com.obvelia.medical.obvelia.fragments.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.fragments.SavePhoneFragment;
import com.obvelia.medical.obvelia.model.Country;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Rows of the country picker dialog: flag, name and dialer code. A tap hands the code and name to
 * SavePhoneFragment and closes the dialog.
 */
public class SelectCountryAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied; getCount and getItem read it directly.
     */
    ArrayList<Country> countries;
    Dialog dialog;
    Context context;
    SavePhoneFragment savePhoneFragment;

    public SelectCountryAdapter(ArrayList<Country> countries, Dialog dialog, Context context, SavePhoneFragment savePhoneFragment) {
        this.countries = countries;
        this.dialog = dialog;
        this.context = context;
        this.savePhoneFragment = savePhoneFragment;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered; a reused row is filled again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.select_country_cell, parent, false);
        }
        // Looked up on every call, because no holder caches the child views.
        ImageView flag = (ImageView) convertView.findViewById(R.id.image);
        TextView name = (TextView) convertView.findViewById(R.id.text);
        TextView code = (TextView) convertView.findViewById(R.id.code);
        try {
            // Loads the font again for every row; if loading fails, the row keeps the default font
            // and is still filled.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
            name.setTypeface(typeface);
            code.setTypeface(typeface);
        } catch (Exception e) {
        }
        final Country country = countries.get(position);
        name.setText(country.getName());
        code.setText(country.getDialerCode());
        try {
            // A failure while starting the image load is caught, so the row still shows its name
            // and code.
            Picasso.with(context).load(country.getCountryFlag()).into(flag);
        } catch (Exception e) {
        }
        // A new listener is set on each bind, capturing this position's country, so a recycled row
        // reports its current country and not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the selection over before closing, so SavePhoneFragment has the code by
                // the time the dialog is gone.
                savePhoneFragment.setDialogCode(country.getDialerCode(), country.getName());
                dialog.dismiss();
            }
        });
        return convertView;
    }
}
