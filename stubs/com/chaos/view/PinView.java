/*
 * Stand-in for PinView (com.chaos.view; the pinview artifact is not served): a plain
 * AppCompatEditText, which the real view also extends, without the boxed digit drawing.
 */
package com.chaos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PinView extends AppCompatEditText {
    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
