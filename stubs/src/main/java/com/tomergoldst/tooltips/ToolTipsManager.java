package com.tomergoldst.tooltips;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the tooltips library's manager (1.0.6 is served but lacks setTextAppearance):
 * shows a tooltip as a TextView in the tip's parent, beside its anchor, one per anchor.
 */
public class ToolTipsManager {

    private final Map<View, View> shown = new HashMap<>();

    public View show(ToolTip tip) {
        findAndDismiss(tip.anchor);
        TextView view = new TextView(tip.context);
        view.setText(tip.message);
        if (tip.textAppearance != 0) {
            view.setTextAppearance(tip.textAppearance);
        }
        // The tip is a plain coloured TextView, without the library's arrow, rounded shape or show
        // and dismiss animation.
        view.setBackgroundColor(tip.backgroundColor);
        int pad = (int) (8 * tip.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        tip.root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] anchorAt = new int[2];
        int[] rootAt = new int[2];
        tip.anchor.getLocationInWindow(anchorAt);
        tip.root.getLocationInWindow(rootAt);
        float left = anchorAt[0] - rootAt[0];
        float top = anchorAt[1] - rootAt[1];
        float x;
        float y;
        // For above and below, the tip's left edge always sits at the anchor's left edge whatever
        // the align, while the library centres or right-aligns it there.
        switch (tip.position) {
            case ToolTip.POSITION_LEFT_TO:
                x = left - view.getMeasuredWidth();
                y = top;
                break;
            case ToolTip.POSITION_RIGHT_TO:
                x = left + tip.anchor.getWidth();
                y = top;
                break;
            case ToolTip.POSITION_BELOW:
                x = left;
                y = top + tip.anchor.getHeight();
                break;
            default:
                x = left;
                y = top - view.getMeasuredHeight();
        }
        if (tip.align == ToolTip.ALIGN_CENTER && (tip.position == ToolTip.POSITION_LEFT_TO || tip.position == ToolTip.POSITION_RIGHT_TO)) {
            y += (tip.anchor.getHeight() - view.getMeasuredHeight()) / 2f;
        } else if (tip.align == ToolTip.ALIGN_RIGHT && (tip.position == ToolTip.POSITION_LEFT_TO || tip.position == ToolTip.POSITION_RIGHT_TO)) {
            y += tip.anchor.getHeight() - view.getMeasuredHeight();
        }
        view.setX(x);
        view.setY(y + tip.offsetY);
        shown.put(tip.anchor, view);
        return view;
    }

    public boolean findAndDismiss(View anchor) {
        View view = shown.remove(anchor);
        if (view == null) {
            return false;
        }
        ((ViewGroup) view.getParent()).removeView(view);
        return true;
    }
}
