package com.obvelia.medical.obvelia.adapters;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.MyUserProfileMore;
import com.obvelia.medical.obvelia.model.MyUserProfileMoreData;

import java.util.ArrayList;

/**
 * The "More" menu: the profile (name and PrepCash) first, then one row per tab entry of the
 * profile. A tap on an entry runs its function with its url, started from the activity.
 */
public class Drawer_Adapter extends BaseAdapter {

    MyUserProfileMore myUserProfileMore;
    Activity activity;
    ArrayList<MyUserProfileMoreData> rows;

    public Drawer_Adapter(MyUserProfileMore myUserProfileMore, Activity activity) {
        this.myUserProfileMore = myUserProfileMore;
        this.activity = activity;
        this.rows = myUserProfileMore.getMyUserProfileMoreDataArrayListTabs();
    }

    @Override
    public int getCount() {
        return rows.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? myUserProfileMore : rows.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_more_content, parent, false);
        TextView title = (TextView) view.findViewById(R.id.drawer_item_txt);
        TextView subText = (TextView) view.findViewById(R.id.subtext);
        // Only the item line is used here; the heading, logo, settings and logout parts of the
        // shared row layout stay hidden.
        view.findViewById(R.id.llHeading).setVisibility(View.GONE);
        view.findViewById(R.id.llLogo).setVisibility(View.GONE);
        view.findViewById(R.id.llLogout).setVisibility(View.GONE);
        view.findViewById(R.id.settingsLayout).setVisibility(View.GONE);

        if (position == 0) {
            title.setText(myUserProfileMore.getMyName());
            subText.setText(Html.fromHtml("" + myUserProfileMore.getPrecash()));
            return view;
        }
        final MyUserProfileMoreData data = rows.get(position - 1);
        title.setText(Html.fromHtml(data.getMainText()));
        if (data.getSubText() == null || data.getSubText().equals("")) {
            subText.setVisibility(View.GONE);
        } else {
            subText.setText(Html.fromHtml(data.getSubText()));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Helper().nextIntent(data.getFunction(), activity, data.getUrl(), 1, activity);
            }
        });
        return view;
    }
}
