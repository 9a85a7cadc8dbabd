/*
 * Vertical LinearLayout holding one TextView that shows a single ellipsized line and switches
 * between one line and full height on each tap. setText keeps the full string in fullText. The
 * click handler flips expanded and, when collapsing, restores one line and re-sets fullText.
 */
package com.galnovo.umniah.utilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.styles.CryptoUtils;

public class ExpandableTextView extends LinearLayout {

    public String fullText;
    public boolean expanded = false;
    public TextView textView;

    public ExpandableTextView(Context context) {
        super(context);
        init(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Runs from every constructor, so textView exists before setText is called; attrs is null for
     * the code-only constructor.
     */
    public final void init(final Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        TypedArray attributes = context.obtainStyledAttributes(attrs, CryptoUtils.EXPANDABLE_TEXT_VIEW_ATTRS);
        attributes.getInt(0, 750);
        attributes.recycle();
        // Create the child TextView and set its properties
        textView = new TextView(getContext());
        LayoutParams viewparams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(viewparams);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Starts collapsed, which matches expanded being false.
        textView.setMaxLines(1);

        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    textView.setMaxLines(1);
                    // Collapsing puts back the string last given to setText.
                    textView.setText(fullText);

                } else {
                    textView.setMaxLines(Integer.MAX_VALUE);
                }
                expanded = !expanded;

            }
        });
        addView(textView);

    }

    /**
     * Use this rather than textView.setText directly, so that collapsing shows the same string
     * again.
     */
    public void setText(String text) {
        this.fullText = text;
        textView.setText(text);
    }

}
