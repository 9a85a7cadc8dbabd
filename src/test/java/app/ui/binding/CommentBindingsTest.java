package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galnovo.umniah.faisaly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import listeners.ChatViewModel;
import listeners.CommentItem;
import listeners.ItemViewModel;

/**
 * The comments screen's data binding: the progress bar follows the view model's loading flag, and
 * a comment row shows its comment's text and date, following later changes.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentBindingsTest {

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void progressBarFollowsLoading() {
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_comment, null);
        ChatLayoutBindingImpl binding = new ChatLayoutBindingImpl(null, root);
        assertSame(root.findViewById(R.id.commentsRV), binding.commentsList);
        assertSame(root.findViewById(R.id.chat_edit_text1), binding.chatEditText);

        ChatViewModel model = new ChatViewModel();
        binding.setViewModel(model);
        model.loadingObservable.set(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());

        model.loadingObservable.set(false);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.progressBar.getVisibility());
    }

    @Test
    public void commentRowShowsItsComment() {
        View root = LayoutInflater.from(activity).inflate(R.layout.article_comment_item, null);
        ProfileItemBindingImpl binding = new ProfileItemBindingImpl(null, root);
        ItemViewModel item = new ItemViewModel(new CommentItem("2024-05-01", "مباراة رائعة"));

        binding.setVariable(1, item);
        binding.executePendingBindings();
        assertEquals("مباراة رائعة", binding.primaryText.getText().toString());
        assertEquals("2024-05-01", binding.tertiaryText.getText().toString());

        item.primaryText.set("تم التعديل");
        binding.executePendingBindings();
        assertEquals("تم التعديل", binding.primaryText.getText().toString());
    }
}
