/*
 * Stand-in for SpinKitView (com.github.ybq:Android-SpinKit is not served): a plain indeterminate
 * ProgressBar, which the real view also extends.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
