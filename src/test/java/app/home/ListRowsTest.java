package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.activities.NewsDetailsActivity;
import com.galnovo.umniah.activities.YouTubePlayerFragmentActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.models.DashBoardModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import api.models.CommentListItem;
import api.models.CommentModel;
import api.models.ContentListResponse;
import api.models.DataPlanService;
import api.models.KeyValueItem;
import api.models.MatchEvent;
import api.models.NewsItem;
import api.models.PlayerModel;
import api.models.StandingsResponse;
import api.models.StatisticsListResponse;
import api.models.StatisticsResponse;
import fonts.FontCache;
import listeners.CommentItem;
import videos.VideoItem;

/** The rows that the profile, match and tournament screens show through these adapters. */
@RunWith(RobolectricTestRunner.class)
public class ListRowsTest {

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final Gson gson = new Gson();

    @Test
    public void activeBundleShowsUsageRenewDateAndRecurringIcon() {
        ArrayList<DataPlanService> bundles = parse("[{\"SERVICE_A_NAME\":\"باقة\",\"RECURING_TYPE\":\"REC\","
                + "\"MANDATORY_FLAG\":\"N\",\"END_DATE\":\"31122025\",\"total\":\"1000\",\"USED_VOLUME\":\"250\",\"unit\":\"MB\"}]",
                new TypeToken<ArrayList<DataPlanService>>() {});
        View row = list(new ActiveBundlesAdapter(activity, activity, bundles)).getChildAt(0);
        assertEquals("باقة", text(row, R.id.bundleNameTextView));
        assertEquals(activity.getString(R.string.will_renew_) + ": 2025\\12\\31", text(row, R.id.renewTextView));
        assertEquals("250\n" + activity.getString(R.string.Used), text(row, R.id.percentageTextView));
        assertEquals("1000\nMB", text(row, R.id.minInfoTextView));
        assertEquals(R.drawable.rec_icon, shadowOf(((ImageView) row.findViewById(R.id.bundleIconImageView)).getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(25f, ((CircularProgressBar) row.findViewById(R.id.circularProgressbar)).getProgress(), 0.01f);
    }

    @Test
    public void dashboardShowsPercentOrRemainingAndTableRoundsItsLastRow() {
        List<DashBoardModel.Result> results = parse("[{\"productNameArabic\":\"انترنت\",\"hasPercentage\":\"Y\",\"usedPercentage\":\"40\","
                + "\"used\":\"2\",\"total\":\"5\",\"unit\":\"GB\"},{\"productNameArabic\":\"رصيد\",\"hasPercentage\":\"N\",\"remaining\":\"3.5\"}]",
                new TypeToken<List<DashBoardModel.Result>>() {});
        RecyclerView circles = list(new DashboardAdapter(activity, results));
        assertEquals("40%", text(circles.getChildAt(0), R.id.percentageTextView));
        assertEquals("2/5 GB", text(circles.getChildAt(0), R.id.minInfoTextView));
        assertEquals("3.5", text(circles.getChildAt(1), R.id.percentageTextView));
        assertEquals(View.GONE, circles.getChildAt(1).findViewById(R.id.minInfoTextView).getVisibility());

        RecyclerView table = list(new TableAdapter(new ArrayList<>(Arrays.asList(new KeyValueItem("الرقم", "0790000000"),
                new KeyValueItem("الباقة", "ذهبية"))), activity));
        assertEquals("ذهبية", text(table.getChildAt(1), R.id.tv_value));
        assertEquals(View.VISIBLE, table.getChildAt(0).findViewById(R.id.last_line).getVisibility());
        assertEquals(View.GONE, table.getChildAt(1).findViewById(R.id.last_line).getVisibility());
    }

    @Test
    public void timelineShowsMinuteExchangeOrPlayerAndEventIcon() {
        List<MatchEvent> events = parse("[{\"eventId\":1,\"playerExchange\":\"سالم - خالد\",\"time\":\"12\"},"
                + "{\"eventId\":3,\"playerName\":\"أحمد\",\"time\":\"40\"}]", new TypeToken<List<MatchEvent>>() {});
        RecyclerView rv = list(new TimelineAdapter(events, new ArrayList<>()));
        assertEquals("سالم - خالد", text(rv.getChildAt(0), R.id.tv_event));
        assertEquals("أحمد", text(rv.getChildAt(1), R.id.tv_event));
        assertEquals("40", text(rv.getChildAt(1), R.id.tv_minute));
    }

    @Test
    public void matchStatisticsShowHtmlNameAndBothTeamValues() {
        StatisticsListResponse stats = gson.fromJson("{\"data\":[{\"description_ar\":\"<b>الاستحواذ</b>\","
                + "\"team_a_value\":\"60\",\"team_b_value\":\"40\"}]}", StatisticsListResponse.class);
        View row = list(new StatsAdapter(stats.getData())).getChildAt(0);
        assertEquals("الاستحواذ", text(row, R.id.tv_stat_name));
        assertEquals(new HashSet<>(Arrays.asList("60", "40")),
                new HashSet<>(Arrays.asList(text(row, R.id.tv_team_a_val), text(row, R.id.tv_team_b_val))));
    }

    @Test
    public void playerStatisticsEndWithTotalRowAndTotalsShowValues() {
        List<StatisticsResponse.PlayerStats> players = parse("[{\"player_name\":\"أحمد\",\"player_number\":7},"
                + "{\"player_name\":\"علي\",\"player_number\":9}]", new TypeToken<List<StatisticsResponse.PlayerStats>>() {});
        RecyclerView rv = list(new PlayerStatsAdapter(players));
        assertEquals(3, rv.getChildCount());
        assertEquals("رقم الاعب", text(rv.getChildAt(0), R.id.numberPlayer));
        assertEquals("9", text(rv.getChildAt(1), R.id.numberPlayer));
        assertEquals("المجموع", text(rv.getChildAt(2), R.id.namePlayer));

        List<StatisticsResponse.StatTotal> totals = parse("[{\"name\":\"أهداف\",\"value\":3}]",
                new TypeToken<List<StatisticsResponse.StatTotal>>() {});
        assertEquals("3", text(list(new HeaderListAdapter(totals)).getChildAt(0), R.id.textHeader));
    }

    @Test
    public void playersGridShowsNamesAndReportsTheTappedRow() {
        PlayerListAdapter adapter = new PlayerListAdapter(activity, Arrays.asList(new PlayerModel("أحمد", "حارس", "", 1, 11),
                new PlayerModel("علي", "مدافع", "", 4, 12)));
        int[] tapped = {-1};
        adapter.clickListener = (view, position) -> tapped[0] = position;
        RecyclerView rv = list(adapter);
        assertEquals("علي", text(rv.getChildAt(1), R.id.playerName));
        rv.getChildAt(1).performClick();
        assertEquals(1, tapped[0]);
    }

    @Test
    public void tournamentStandingsShowRankAndTeam() {
        StandingsResponse standings = gson.fromJson("{\"data\":[{\"standing\":1,\"team_name\":\"الفيصلي\"}]}", StandingsResponse.class);
        assertEquals("1   الفيصلي", text(list(new TournamentResultsAdapter(activity, standings.getData())).getChildAt(0), R.id.teamText));
    }

    @Test
    public void videoNewsOpensThePlayerAndOtherNewsTheDetails() {
        List<NewsItem> news = parse("[{\"item_id\":4,\"type\":1,\"title_ar\":\"هدف\",\"v_id\":\"https://www.youtube.com/watch?v=abc\"},"
                + "{\"item_id\":5,\"type\":0,\"title\":\"خبر\",\"published_date\":\"2024-05-02\"}]", new TypeToken<List<NewsItem>>() {});
        NewsListAdapter adapter = new NewsListAdapter(activity, news);
        View video = adapter.getView(0, null, new FrameLayout(activity));
        assertEquals(View.VISIBLE, video.findViewById(R.id.play_btn).getVisibility());
        video.findViewById(R.id.play_btn).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouTubePlayerFragmentActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=abc", player.getStringExtra("v_id"));

        View article = adapter.getView(1, null, new FrameLayout(activity));
        assertEquals("خبر", text(article, R.id.title));
        article.findViewById(R.id.image).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(5, details.getIntExtra("id", 0));
        assertEquals("2024-05-02", details.getStringExtra("publish_date"));
    }

    @Test
    public void videoRowsOpenYouTubeInThePlayerAndPlayOtherLinksInline() {
        ContentListResponse content = gson.fromJson("{\"data\":[{\"video_link\":\"https://www.youtube.com/watch?v=xyz\"}]}",
                ContentListResponse.class);
        list(new VideoAdapter2(null, content.getData())).getChildAt(0).findViewById(R.id.relative).performClick();
        assertEquals("https://www.youtube.com/watch?v=xyz", shadowOf(activity).getNextStartedActivity().getStringExtra("v_id"));

        List<VideoItem> videos = parse("[{\"video_url\":\"https://www.youtube.com/watch?v=abc\"},{\"video_url\":\"https://cdn.example/goal.mp4\"}]",
                new TypeToken<List<VideoItem>>() {});
        RecyclerView rv = list(new VideoAdapter(videos, activity));
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.VideoView).getVisibility());
        rv.getChildAt(0).findViewById(R.id.relative).performClick();
        assertEquals("https://www.youtube.com/watch?v=abc", shadowOf(activity).getNextStartedActivity().getStringExtra("v_id"));
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.VideoView).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.relative).getVisibility());
    }

    @Test
    public void fontSpinnerRowsUseTheArabicFont() {
        FontArrayAdapter adapter = new FontArrayAdapter(activity, R.layout.spinner_white_item, Arrays.asList("عمان", "إربد"));
        TextView view = (TextView) adapter.getView(1, null, new FrameLayout(activity));
        assertEquals("إربد", view.getText().toString());
        assertEquals(FontCache.getTypeface("arabic_regular.ttf", activity), view.getTypeface());
    }

    @Test
    public void commentRowsShowTextAndDate() {
        CommentsAdapter bound = new CommentsAdapter();
        bound.items.add(new CommentItem("2024-05-01", "مبروك"));
        View row = list(bound).getChildAt(0);
        assertEquals("مبروك", text(row, R.id.comment_primary));
        assertEquals("2024-05-01", text(row, R.id.comment_tertiary));

        ArrayList<CommentListItem> comments = new ArrayList<>();
        comments.add(new CommentItem("2024-05-01", "مبروك"));
        comments.add(gson.fromJson("{\"comment_date\":\"2024-05-02\",\"comment_content\":\"رائع\"}", CommentModel.class));
        RecyclerView rv = list(new CommentListAdapter(comments));
        assertEquals("مبروك", text(rv.getChildAt(0), R.id.tvCommmentTxt));
        assertEquals("2024-05-02", text(rv.getChildAt(1), R.id.tvCommentDate));
    }

    private <T> T parse(String json, TypeToken<T> type) {
        return gson.fromJson(json, type.getType());
    }

    /** Shows the adapter in a laid-out list on the activity, as the screens do. */
    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
