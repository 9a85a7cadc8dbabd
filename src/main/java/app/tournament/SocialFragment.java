/*
 * Shows a list of social media rows and opens the matching web page when one is tapped. Each row
 * id in ROWS is paired by index with an address in LINKS; onCreateView makes this fragment the
 * click listener of every row, and onClick looks up the tapped id to find its address.
 */
package app.tournament;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;

/**
 * The club's social media pages, one row each; a tap opens the page in the browser.
 */
public class SocialFragment extends Fragment implements View.OnClickListener {

    /**
     * Row ids and page addresses, matched by position.
     */
    public static final int[] ROWS = {R.id.social_facebook, R.id.social_twitter, R.id.social_instagram, R.id.social_youtube};
    /**
     * Must stay the same length and order as ROWS, since onClick uses one index for both arrays.
     */
    public static final String[] LINKS = {"https://facebook.example/faisaly", "https://twitter.example/faisaly",
            "https://instagram.example/faisaly", "https://youtube.example/faisaly"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social, container, false);
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.social_media));
        }
        // Each id in ROWS must exist in fragment_social, or findViewById returns null here.
        for (int row : ROWS) {
            view.findViewById(row).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // A linear search for the tapped view: a tap on social_instagram matches at i = 2 and
        // opens LINKS[2].
        for (int i = 0; i < ROWS.length; i++) {
            if (ROWS[i] == v.getId()) {
                // ACTION_VIEW lets the system choose a browser or an app that handles the address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LINKS[i])));
            }
        }
    }
}
