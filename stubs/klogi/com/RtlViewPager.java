/*
 * Stand-in for RtlViewPager (klogi.com, a copied-in class with no served artifact): a plain
 * androidx ViewPager. Pages keep the adapter's order; the RTL page reversal is not reproduced.
 */
package klogi.com;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class RtlViewPager extends ViewPager {
    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
