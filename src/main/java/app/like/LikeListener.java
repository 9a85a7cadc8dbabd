package app.like;

import com.like.LikeButton;

/**
 * The like button's listener under the names the news details screen uses: the button calls
 * liked / unLiked, which reach {@link #onLike} / {@link #onUnlike}.
 */
public interface LikeListener extends likes.LikeListener {

    default void liked(LikeButton likeButton) {
        onLike(likeButton);
    }

    default void unLiked(LikeButton likeButton) {
        onUnlike(likeButton);
    }

    default void onLike(LikeButton likeButton) {
    }

    default void onUnlike(LikeButton likeButton) {
    }
}
