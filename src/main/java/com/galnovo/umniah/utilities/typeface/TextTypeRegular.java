/*
 * A text view that sets the typeface arabic_regular.ttf from the assets in each of its
 * constructors. It gets the typeface through FontUtils' cache, so the file is read only once and
 * is shared with TextTypeBold.
 */
package com.galnovo.umniah.utilities.typeface;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import fonts.FontUtils;

/**
 * A TextView in the app's Arabic font.
 */
public class TextTypeRegular extends AppCompatTextView {

    public TextTypeRegular(Context context) {
        super(context);
        init(context);
    }

    public TextTypeRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextTypeRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * This is the same asset TextTypeBold uses, but set with no style argument, so the font is
     * drawn at its own weight.
     */
    private void init(Context context) {
        setTypeface(FontUtils.loadTypeface("arabic_regular.ttf", context));
    }
}
