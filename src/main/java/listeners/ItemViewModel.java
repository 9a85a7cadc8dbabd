package listeners;

import androidx.databinding.ObservableField;

/**
 * The texts of one comment row: the comment in the bold line, its date in the small one. The
 * comments carry no author, so the second line and the avatar stay empty.
 */
public class ItemViewModel {

    public final ObservableField<String> primaryText = new ObservableField<>();
    public final ObservableField<String> secondaryText = new ObservableField<>();
    public final ObservableField<String> tertiaryText = new ObservableField<>();
    public final ObservableField<String> avatarSrc = new ObservableField<>();

    public ItemViewModel(CommentItem item) {
        primaryText.set(item.content);
        tertiaryText.set(item.date);
    }
}
