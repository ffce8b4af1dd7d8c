/*
 * Holds a tooltip's settings: Builder takes the context, anchor view, parent, message and
 * position, its chained setters change alignment, vertical offset, background colour and text
 * appearance, and build copies every value into a ToolTip.
 */
package com.tomergoldst.tooltips;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the tooltips library (1.0.6 is served but lacks setTextAppearance): what a tooltip
 * shows, next to which view and inside which parent.
 */
public class ToolTip {

    public static final int POSITION_ABOVE = 0;
    public static final int POSITION_BELOW = 1;
    public static final int POSITION_LEFT_TO = 3;
    public static final int POSITION_RIGHT_TO = 4;

    public static final int ALIGN_CENTER = 0;
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_RIGHT = 2;

    final Context context;
    final View anchor;
    final ViewGroup root;
    final String message;
    final int position;
    int align;
    int offsetY;
    int backgroundColor;
    int textAppearance;

    ToolTip(Builder builder) {
        context = builder.context;
        anchor = builder.anchor;
        root = builder.root;
        message = builder.message;
        position = builder.position;
        align = builder.align;
        offsetY = builder.offsetY;
        backgroundColor = builder.backgroundColor;
        textAppearance = builder.textAppearance;
    }

    public static class Builder {

        private final Context context;
        private final View anchor;
        private final ViewGroup root;
        private final String message;
        private final int position;
        private int align = ALIGN_CENTER;
        private int offsetY;
        private int backgroundColor = 0xFF333333;
        private int textAppearance;

        public Builder(Context context, View anchor, ViewGroup root, String message, int position) {
            this.context = context;
            this.anchor = anchor;
            this.root = root;
            this.message = message;
            this.position = position;
        }

        public Builder setAlign(int align) {
            this.align = align;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setTextAppearance(int textAppearance) {
            this.textAppearance = textAppearance;
            return this;
        }

        public ToolTip build() {
            return new ToolTip(this);
        }
    }
}
