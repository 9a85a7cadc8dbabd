package com.galnovo.umniah.utilities;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public class ImageUtils {

    /**
     * Returns 0 when no SPORTS_ID has been stored in the "faisaly" preferences.
     */
    public static int getSportsId(Context context) {
        return context.getSharedPreferences("faisaly", Context.MODE_PRIVATE).getInt("SPORTS_ID", 0);
    }

    public static void loadImage(Context context, String target, ImageView imageView, int placeholder) {

        // A null or empty target shows the placeholder directly and starts no Glide request.
        if (target == null || target.isEmpty()) {
            imageView.setImageResource(placeholder);
        } else {
            RequestBuilder builder = com.bumptech.glide.Glide.with(context).j();
            // the URL is set directly as the request's model
            builder.K = target;
            builder.M = true;
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) builder.p(placeholder)).k(placeholder)).l()).into(imageView);
        }

    }

    /**
     * Starts at -1 until an index is stored.
     */
    public static int selectedIndex = -1;
    public static ArrayList<Integer> sportsIds = new ArrayList<>();

}
