/*
 * Text view that draws in the OpenSans-Bold font from the app assets, loading the font once and
 * sharing it across instances.
 */
package com.obvelia.medical.obvelia.Util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in OpenSans-Bold (assets).
 */
public class TextViewBold extends AppCompatTextView {

    private static Typeface typeface;

    public TextViewBold(Context context) {
        this(context, null);
    }

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The asset is read only on the first construction; later views reuse the cached Typeface.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "OpenSans-Bold.ttf");
        }
        setTypeface(typeface);
    }
}
