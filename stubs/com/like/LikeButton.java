/*
 * Stand-in for LikeButton (com.github.jd-alexander:LikeButton is not served): a plain star icon
 * that a tap toggles between liked and not liked, telling the OnLikeListener; setLiked changes the
 * state without telling it. No animation.
 */
package com.like;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LikeButton extends AppCompatImageView {
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLiked(false);
        setOnClickListener(v -> {
            setLiked(!liked);
            if (listener != null) {
                if (liked) {
                    listener.liked(this);
                } else {
                    listener.unLiked(this);
                }
            }
        });
    }

    public void setLiked(Boolean status) {
        liked = status;
        setImageResource(liked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        listener = likeListener;
    }
}
