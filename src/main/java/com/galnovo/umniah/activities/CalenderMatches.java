/*
 * Shows a date picker and, when a day is picked, opens a dialog for each match in matchData whose
 * start date falls on that day. On creation it fixes today at midnight, binds the picker, and
 * requests the team's calendar through ConnectionManager with a ContestCallback wrapping a
 * CalendarMatchesHandler. matchData is not filled in this class, and while it is null every pick
 * is ignored. The date listener records each match's day in selectedDate and calls
 * showMatchDialog, which shows scores for past days and hands today and later days to
 * showMatchTimeDialog.
 */
package com.galnovo.umniah.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;
import com.bumptech.glide.Glide;

import app.callbacks.CalendarMatchesHandler;
import app.util.AppUtils;
import models.MatchItem;
import models.MatchResponse;
import app.network.callbacks.ContestCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class CalenderMatches extends ParentActivity {

    @BindView(R.id.calendarView)
    public DatePicker calendarView;

    public MatchResponse matchData;
    /**
     * today holds midnight of the current day, so a day-only date parsed from yyyy-MM-dd can
     * compare equal to it; matchDate is the day of the last match checked.
     */
    public Date matchDate, today;
    /**
     * Set by the date listener to the yyyy-MM-dd day of each match it checks, so after a pick it
     * holds the last item's day.
     */
    public String selectedDate = "";

    /**
     * Picks the dialog by comparing the given day with today: today or later goes to
     * showMatchTimeDialog, while an earlier day fills this method's own dialog with league, teams,
     * scores and logos.
     */
    public void showMatchDialog(MatchItem matchData, String selectedDate) {


        final Dialog newDialog;

        newDialog = new Dialog(this);
        newDialog.setContentView(R.layout.calender_dialog);


        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateInString = "";
        dateInString = selectedDate;
        Date date = new Date();
        // If the string does not parse, date stays at the current moment, which is later than
        // today's midnight, so the time dialog is chosen.
        try {
            date = formatter.parse(dateInString);
        } catch (ParseException e) {
        }

        if (today.before(date) || today.equals(date)) {
            // Passes the field selectedDate, not the parameter; the date listener sets the field
            // to the same value just before calling, so the two agree there.
            showMatchTimeDialog(matchData, this.selectedDate);
        } else {
            AppCompatTextView header = newDialog.findViewById(R.id.tvHeader);
            AppCompatTextView tvmatchDate = newDialog.findViewById(R.id.tvmatchDate);
            AppCompatImageView imgAwaylogo = newDialog.findViewById(R.id.imgAwaylogo);
            AppCompatImageView imgHomelogo = newDialog.findViewById(R.id.imgHomelogo);
            AppCompatTextView tvAwayScore = newDialog.findViewById(R.id.tvAwayScore);
            AppCompatTextView tvHomeScore = newDialog.findViewById(R.id.tvHomeScore);
            AppCompatTextView tvAwayTeamName = newDialog.findViewById(R.id.tvAwayTeamName);
            AppCompatTextView tvHomeTeamName = newDialog.findViewById(R.id.tvHomeTeamName);

            tvHomeTeamName.setText(matchData.getTeamHomeName());
            tvAwayTeamName.setText(matchData.getTeamAwayName());

            header.setText(matchData.getLeagueName());

            tvmatchDate.setText(selectedDate + "");


            tvHomeScore.setText(matchData.getHomeScore());

            tvAwayScore.setText(matchData.getAwayScore());

            Glide.with(this).load(matchData.getTeamHomeLogo()).into(imgHomelogo);
            Glide.with(this).load(matchData.getTeamAwayLogo()).into(imgAwaylogo);


            newDialog.show();

        }
    }

    /**
     * Shows a match with no score yet: both score views are emptied, and the date view gets the
     * day plus, on a second line, a label and the start time.
     */
    public void showMatchTimeDialog(MatchItem matchData, String selectedDate) {
        final Dialog newDialog;


        newDialog = new Dialog(this);
        newDialog.setContentView(R.layout.calender_dialog);
        // Takes characters 11 to 15 of the start string, so "yyyy-MM-dd HH:mm:ss" yields "HH:mm";
        // a string shorter than 16 characters throws StringIndexOutOfBoundsException.
        String time = matchData.getDateStart().substring(11, 16);

        String nameEmpty = "";
        AppCompatTextView header = newDialog.findViewById(R.id.tvHeader);
        AppCompatTextView tvmatchDate = newDialog.findViewById(R.id.tvmatchDate);
        AppCompatImageView imgAwaylogo = newDialog.findViewById(R.id.imgAwaylogo);
        AppCompatImageView imgHomelogo = newDialog.findViewById(R.id.imgHomelogo);
        AppCompatTextView tvAwayScore = newDialog.findViewById(R.id.tvAwayScore);
        AppCompatTextView tvHomeScore = newDialog.findViewById(R.id.tvHomeScore);
        AppCompatTextView tvAwayTeamName = newDialog.findViewById(R.id.tvAwayTeamName);
        AppCompatTextView tvHomeTeamName = newDialog.findViewById(R.id.tvHomeTeamName);
        tvHomeTeamName.setText(matchData.getTeamHomeName());
        tvAwayTeamName.setText(matchData.getTeamAwayName());
        header.setText(matchData.getLeagueName());
        tvmatchDate.setText(selectedDate + "\n" + "ساعة : " + time);
        tvHomeScore.setText(nameEmpty + "");
        tvAwayScore.setText(nameEmpty + "");
        Glide.with(this).load(matchData.getTeamHomeLogo()).into(imgHomelogo);
        Glide.with(this).load(matchData.getTeamAwayLogo()).into(imgAwaylogo);
        newDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calender_matches);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Replaces the thread policy with one that permits everything, so StrictMode reports no
        // disk or network use on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Formatting and re-parsing drops the time of day, leaving today at midnight in the
        // default time zone so it can equal parsed match days.
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c);

        try {
            today = df.parse(formattedDate);
        } catch (ParseException e) {

        }


        AppUtils2.setup(this, this);
        SportsManager manager = new SportsManager();

        CalendarMatchesHandler handler = new CalendarMatchesHandler(this);
        HashMap<String, String> headers = new HashMap<String, String>();

        headers = AppUtils.mapOfPair("team_id", "1");

        new ConnectionManager().request(this, "https://api.sports.example/v1/game/calender", headers, new ContestCallback(manager, handler));


        calendarView.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picked day; the month is 0-based, so May 3 gives "<year>-5-3".
                String myDate = year + "-" + (monthOfYear + 1) + "" +
                        "-" + (dayOfMonth);
                // The same day in the picked year; only matches on the picked date are shown.
                String DayofMonth = AppUtils.concatIntsAround(year + "-", (monthOfYear + 1), "-", dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                if (matchData == null) {
                    return;
                }
                Date strDate;
                Date strDate2;
                // A parse failure ends the whole loop silently, and dialogs already opened for
                // earlier items stay open.
                try {
                    // Both strings parse to midnight of the picked day; the lenient numeric parse
                    // accepts single-digit months and days.
                    strDate = sdf.parse(myDate);
                    strDate2 = sdf.parse(DayofMonth);

                    // Every item is checked, so several matches on the picked day each open their
                    // own dialog.
                    for (int i = 0; i < matchData.getData().size(); i++) {
                        String curr = matchData.getData().get(i).getDateStart();

                        if (curr != null) {

                            // Reads the first ten characters as yyyy-MM-dd and rebuilds the day,
                            // so a start like "yyyy-MM-dd HH:mm:ss" becomes midnight of its day;
                            // shorter strings throw StringIndexOutOfBoundsException.
                            String matchYear = curr.substring(0, 4);
                            String matchMonth = curr.substring(5, 7);
                            String matchDay = curr.substring(8, 10);
                            selectedDate = matchYear + "-" + matchMonth + "-" + matchDay;
                            matchDate = sdf.parse(selectedDate);

                            if (matchDate.equals(strDate) || matchDate.equals(strDate2)) {
                                System.out.println("Success");
                                System.out.println("The name of " + matchData.getData().get(i).getLeagueName());

                                CalenderMatches.this.showMatchDialog(matchData.getData().get(i), selectedDate);

                            } else if (matchDate.after(today)) {
                                if (matchDate.equals(strDate) || matchDate.equals(strDate2)) {
                                    CalenderMatches.this.showMatchTimeDialog(matchData.getData().get(i), selectedDate);
                                }
                            }

                        } else {
                            // Items without a start date are only logged and skipped.
                            System.out.println("No Date Found in array");
                        }
                    }
                } catch (ParseException e) {
                }
            }
        });
    }
}
