/*
 * Pages over the treasures list, making a new FullViewWebview for each position and filling its
 * public fields with the screen, the model, its position and its post HTML.
 */
package com.obvelia.medical.obvelia.treasures;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obvelia.medical.obvelia.Treasures;
import com.obvelia.medical.obvelia.model.TreasuresModel;
import com.obvelia.medical.obvelia.treasures.fragments.FullViewWebview;

import java.util.ArrayList;

/**
 * Full-screen pager of the treasures, one FullViewWebview page each. Pages are rebuilt on
 * notifyDataSetChanged, so bookmark and lock changes show.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {

    Context context;
    ArrayList<TreasuresModel> treasuresModels;
    Treasures treasures;

    public PagerAdapter(Context context, FragmentManager fm, ArrayList<TreasuresModel> treasuresModels, Treasures treasures) {
        // Only the visible page reaches the resumed state; the pages kept beside it stop at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.treasuresModels = treasuresModels;
        this.treasures = treasures;
    }

    @Override
    public Fragment getItem(int position) {
        FullViewWebview fullViewWebview = new FullViewWebview();
        fullViewWebview.treasures = treasures;
        fullViewWebview.treasuresModel = treasuresModels.get(position);
        fullViewWebview.position = position;
        fullViewWebview.content = treasuresModels.get(position).getPost();
        return fullViewWebview;
    }

    @Override
    public int getCount() {
        return treasuresModels.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes the pager destroy and recreate each page on
        // notifyDataSetChanged, even when its data is unchanged.
        return POSITION_NONE;
    }
}
