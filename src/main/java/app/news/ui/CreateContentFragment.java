package app.news.ui;

import com.galnovo.umniah.fragments.tournaments.TournamentContentDetailFragment;

/**
 * The fans' "create content" form of the news screen: the same form as the tournament one
 * (title, description, picture, sent to content/add), posted to the news category "1" and its
 * fans' sub-category 49, where the news list shows the create button.
 */
public class CreateContentFragment extends TournamentContentDetailFragment {

    public CreateContentFragment() {
        categoryId = "1";
        subCategoryId = "49";
    }
}
