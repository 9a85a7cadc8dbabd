package matchstats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static players.PlayerInfoFragmentTest.show;

import com.galnovo.umniah.faisaly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tutorial page shows the icon, title and text it was made with. */
@RunWith(RobolectricTestRunner.class)
public class TutorialItemFragmentTest {

    @Test
    public void showsItsIconTitleAndText() {
        TutorialItemFragment page = TutorialItemFragment.newInstance(R.drawable.news_icon, "الأخبار", "تابع آخر الأخبار");
        show(page);

        assertEquals("الأخبار", page.titleTv.getText().toString());
        assertEquals("تابع آخر الأخبار", page.textTv.getText().toString());
        assertEquals(R.drawable.news_icon, shadowOf(page.IconImg.getDrawable()).getCreatedFromResId());
    }
}
