/*
 * Shows the media menu as a fixed list. onCreateView reports its title and bottom-bar selection to
 * LandingActivity when that activity hosts it. It then hands the five titles and five icons to
 * MediaListAdapter in a vertical RecyclerView. No request is made.
 */
package app.media;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.MediaListAdapter;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;

public class MediaMainFragment extends Fragment {
    /**
     * The two arrays are declared in parallel with five entries each, so adding or moving a menu
     * entry means editing both in the same position.
     */
    public String[] titles = {"الاخبار", "الصور", "اللاعبين", "التواصل الاجتماعي", "نبذة عن النادي"};
    public int[] icons = new int[]{R.drawable.news_icon, R.drawable.image_gallary, R.drawable.players_icon, R.drawable.social_icon, R.drawable.about_us};

    public RecyclerView recyclerView;
    public Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main_media, container, false);
        // The instanceof check lets the fragment open under any other activity without a cast
        // failure; it only skips the title and bottom-bar updates.
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.about_clube));
            ((LandingActivity) getActivity()).changeBottomBarSelection("MediaMainFragment");
        }
        // The adapter below receives this context, so it must be set before the adapter is built.
        context = getActivity();
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        MediaListAdapter mediaListAdapter = new MediaListAdapter(context, titles, icons);
        recyclerView.setAdapter(mediaListAdapter);
        return v;
    }
}
