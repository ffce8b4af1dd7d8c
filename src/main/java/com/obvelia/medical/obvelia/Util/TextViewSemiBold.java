/*
 * Text view that draws in the OpenSans-SemiBold font from the app assets, loading the font once
 * and sharing it across instances.
 */
package com.obvelia.medical.obvelia.Util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in OpenSans-SemiBold (assets).
 */
public class TextViewSemiBold extends AppCompatTextView {

    private static Typeface typeface;

    public TextViewSemiBold(Context context) {
        this(context, null);
    }

    public TextViewSemiBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the first construction reads the asset file; every later view reuses the Typeface
        // held in the static field.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "OpenSans-SemiBold.ttf");
        }
        setTypeface(typeface);
    }
}
