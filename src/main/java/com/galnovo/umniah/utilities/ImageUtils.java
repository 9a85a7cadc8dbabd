package com.galnovo.umniah.utilities;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

    /**
     * Returns 0 when no USER_ID has been stored in the "faisaly" preferences.
     */
    public static int getUserId(Context context) {
        return context.getSharedPreferences("faisaly", Context.MODE_PRIVATE).getInt("USER_ID", 0);
    }

    public static void loadImage(Context context, String target, ImageView imageView, int placeholder) {

        // A null or empty target shows the placeholder directly and starts no Glide request.
        if (target == null || target.isEmpty()) {
            imageView.setImageResource(placeholder);
        } else {
            RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(context).asDrawable();
            // the URL is set directly as the request's model
            builder = builder.load(target);
            builder.placeholder(placeholder).error(placeholder).into(imageView);
        }

    }

    /**
     * Starts at -1 until an index is stored.
     */
    public static int selectedIndex = -1;
    public static ArrayList<Integer> sportsIds = new ArrayList<>();

    /**
     * The id of the player picked on the team screen; 0 until one is picked.
     */
    public static int userKey;

}
