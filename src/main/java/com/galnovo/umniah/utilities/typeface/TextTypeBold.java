/*
 * A text view that sets its own typeface in each of its three constructors, so views from XML and
 * from code look the same. It takes arabic_regular.ttf through FontUtils' cache and applies the
 * bold style on top of that file.
 */
package com.galnovo.umniah.utilities.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import fonts.FontUtils;

/**
 * A TextView in the bold style of the app's Arabic font.
 */
public class TextTypeBold extends AppCompatTextView {

    public TextTypeBold(Context context) {
        super(context);
        init(context);
    }

    public TextTypeBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextTypeBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Typeface.BOLD makes the regular font file look bold; no separate bold font file is loaded.
     */
    private void init(Context context) {
        setTypeface(FontUtils.loadTypeface("arabic_regular.ttf", context), Typeface.BOLD);
    }
}
