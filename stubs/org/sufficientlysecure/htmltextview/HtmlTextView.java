/*
 * Stand-in for html-textview's HtmlTextView (org.sufficientlysecure:html-textview is not served):
 * a TextView that shows HTML through the platform's Html.fromHtml with the given image getter, and
 * opens links with the library's link movement method (LocalLinkMovementMethod, in src/main/java).
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {
    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
        setMovementMethod(new LocalLinkMovementMethod());
    }
}
