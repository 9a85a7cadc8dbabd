/*
 * Supplies news slides to a ViewPager through PageAdapter. instantiateItem inflates a pager_news
 * view for a position, shows the slide's title and image, adds the view to the pager and returns
 * the view itself as the page key. destroyItemFromView removes that same view. Tapping a slide's
 * image opens NewsDetailsFragment through LandingActivity, passing the news id and the publish
 * date.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.news.NewsDetailsFragment;
import com.bumptech.glide.Glide;

import java.util.List;

import api.models.NewsSummary;
import app.paging.PageAdapter;

public class NewsPagerAdapter extends PageAdapter {
    public Context context;
    public List<NewsSummary> newsSlides;

    public NewsPagerAdapter(Context context, List<NewsSummary> newsSlides) {
        this.context = context;
        this.newsSlides = newsSlides;
    }

    @Override
    public int getCount() {
        return newsSlides.size();
    }

    @Override
    public boolean isViewFromObject(View viewScreen, Object objectScreen) {
        // This identity check works because instantiateItem returns the inflated view itself as
        // the key object.
        return viewScreen == objectScreen;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is passed here; the view is attached to the pager only by the addView call
        // below.
        View view = layoutInflater.inflate(R.layout.pager_news, null);


        TextView textView = (AppCompatTextView) view.findViewById(R.id.textView);
        ImageView image = (AppCompatImageView) view.findViewById(R.id.img);
        textView.setText(newsSlides.get(position).getNewsTitle());
        try {
            Glide.with(context)
                    .load(newsSlides.get(position).getImage())
                    .into(image);
        } catch (Exception e) {
        }
        // position is final, so each listener opens the slide it was created for. The cast inside
        // requires the context to be a LandingActivity.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle args = new Bundle();
                Fragment fragment = new NewsDetailsFragment();
                args.putInt("id", newsSlides.get(position).getNewsID());
                args.putString("publish_date", newsSlides.get(position).getPublished_date());
                fragment.setArguments(args);
                ((LandingActivity) context).replaceFragment(fragment, "NewsDetails", true);

            }
        });

        ViewPager vp = (ViewPager) container;
        vp.addView(view, 0);
        return view;


    }

    @Override
    public void destroyItemFromView(View container, int position, Object object) {
        ViewPager vp = (ViewPager) container;


        // The object is the view that instantiateItem returned for this position.
        View view = (View) object;


        vp.removeView(view);
    }
}
