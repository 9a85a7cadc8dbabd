/*
 * Pages through a list of video items as an image slider. Each page is an inflated view whose
 * image Glide loads from the item, and that view is also the key object handed back to the pager.
 * Tapping an image goes to a SliderClickListener for that position. The static requestUserRole
 * shows a loading indicator and asks SportsManager for the user's team, passing the reply to a
 * RoleCallback.
 */
package app.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.models.RoleWrapper;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.ImageUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import api.models.ItemsResponse;
import app.paging.PageAdapter;

public class ImageSliderAdapter extends PageAdapter {
   public Activity activity;
   public List<ItemsResponse.VideoItem> images;

   public ImageSliderAdapter(Activity activity, List<ItemsResponse.VideoItem> images) {
      this.activity = activity;
      this.images = images;
   }

   public static void requestUserRole(ImageSliderAdapter adapter, RoleWrapper wrapper) {
      AppUtils2.showLoading(adapter.activity, LandingActivity.landingActivity);
      (new SportsManager()).getUserTeam(adapter.activity, "" + ImageUtils.getSportsId(adapter.activity), new RoleCallback(adapter, wrapper));
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View)object);
   }

   @Override
   public int getCount() {
      // A null list counts as no pages.
      return this.images == null ? 0 : this.images.size();
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService("layout_inflater");
      View rowView = inflater.inflate(R.layout.adapter_image_slider_row, container, false);
      ImageView sliderImageView = (ImageView)rowView.findViewById(R.id.sliderImageView);
      sliderImageView.setOnClickListener(new SliderClickListener(this, position));

      // A failed image load is swallowed, and the page is still added without its image.
      try {
         Glide.with(container.getContext()).load(this.images.get(position).getImage()).into(sliderImageView);
      } catch (Exception e) {
         ;
      }

      container.addView(rowView);
      return rowView;
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      // This works because instantiateItem returns the same view it adds to the container.
      return view == object;
   }
}
