/*
 * RecyclerView decoration that gives every item the same pixel gap on all four sides, so adjacent
 * items end up two gaps apart.
 */
package com.galnovo.umniah.utilities;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public SpaceItemDecoration(Context context, @DimenRes int spacing) {
        // The dimension resource is converted once to whole pixels; for example, 8dp on a
        // 2x-density screen gives 16.
        this.spacing =context.getResources().getDimensionPixelSize(spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
