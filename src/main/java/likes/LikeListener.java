package likes;

import com.like.OnLikeListener;

/**
 * The like button's listener (liked / unLiked), under the name the news list uses.
 */
public interface LikeListener extends OnLikeListener {
}
