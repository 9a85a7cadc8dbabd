/*
 * Shows one tutorial page with an icon, a title and a text. newInstance stores the three values in
 * the fragment arguments. onCreate reads them back into fields, and onCreateView binds the views
 * and fills them. Keeping the values in arguments, not constructor parameters, lets the framework
 * rebuild the fragment with the same content through the empty constructor.
 */
package matchstats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnovo.umniah.faisaly.R;

public class TutorialItemFragment extends Fragment{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";


    /**
     * Holds a drawable resource id, which onCreateView passes to setImageResource.
     */
    public int iconUrl;
    public String title;
    public String text;
    public ImageView IconImg;
    public TextView titleTv,textTv;

    public TutorialItemFragment() {
        // Required empty public constructor
    }

    /**
     * The three values go under param1, param2 and param3, the same keys onCreate reads, so
     * changing a key in one place alone loses that value.
     */
    public static TutorialItemFragment newInstance(int param1, String param2,String param3) {
        TutorialItemFragment fragment = new TutorialItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the fields keep their defaults: 0 for iconUrl and null for title and
        // text.
        if (getArguments() != null) {
            iconUrl = getArguments().getInt(ARG_PARAM1);
            title = getArguments().getString(ARG_PARAM2);
            text = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tutorail_item, container, false);

        IconImg = view.findViewById(R.id.img_tutorial_iocn);
        titleTv = view.findViewById(R.id.tv_tutorial_title);
        textTv = view.findViewById(R.id.tv_tutorial_text);



        IconImg.setImageResource(iconUrl);
        titleTv.setText(title);
        textTv.setText(text);

        return view;
    }
}
