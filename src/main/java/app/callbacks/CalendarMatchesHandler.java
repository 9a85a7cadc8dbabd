/*
 * Handles the match-list response for the calendar screen. The response is stored on the host, and
 * for each match that has a start date the year, month and day are sliced out, written back as the
 * host's selected date and set on a Calendar. The loading indicator is hidden after both success
 * and error.
 */
package app.callbacks;

import models.MatchResponse;
import app.util.AppUtils;
import com.galnovo.umniah.activities.CalenderMatches;
import com.galnovo.umniah.utilities.AppUtils2;

import java.util.Calendar;

import listeners.ResponseCallback;

public class CalendarMatchesHandler implements  ResponseCallback {

    public final CalenderMatches matches;

    public CalendarMatchesHandler(CalenderMatches host) {
        this.matches = host;
    }


    @Override
    public void onSuccess(Object response, String message) {
        // The cast assumes a MatchResponse; any other type throws here, before the loading
        // indicator below is hidden.
        matches.matchData = (MatchResponse) response;

        if(matches.matchData.isSuccess()) {
            for(int i=0; i < matches.matchData.getData().size(); i++) {
                String matchStartDate = matches.matchData.getData().get(i).getDateStart();
                if(matchStartDate != null) {
                    // Fixed offsets read characters 0-3 as the year, 5-6 as the month and 8-9 as
                    // the day, so a value shorter than ten characters throws
                    // StringIndexOutOfBoundsException.
                    String year = matchStartDate.substring(0,4);
                    String month = matchStartDate.substring(5,7);
                    String day = matchStartDate.substring(8,10);

                    // Calendar months are zero-based, so "08" parses to 8 and becomes 7, which is
                    // Calendar.AUGUST.
                    int monthInt = Integer.parseInt(month) -1;
                    int dayInt = Integer.parseInt(day);
                    System.out.println("YEar"+ year);
                    System.out.println("month"+ month);
                    System.out.println("day"+ day);
                    // Each dated match overwrites selectedDate, so after the loop it holds the
                    // last dated match's date, built from the sliced parts and the two dashes.
                    matches.selectedDate= AppUtils.concat5(year,"-",month,"-",day);
                    // The Calendar keeps the current time of day from getInstance() and only has
                    // its date fields replaced; it lives only for this iteration.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, Integer.parseInt(year));
                    calendar.set(Calendar.MONTH,monthInt);
                    calendar.set(Calendar.DAY_OF_MONTH, dayInt);

                    if(matches.matchData.getData().get(i).getTeamHomeName().contains("\u0627\u0644\u0641\u064a\u0635\u0644\u064a")){
                        matches.matchData.getData().get(i).getTeamAwayLogo();
                    }
                    else{
                        matches.matchData.getData().get(i).getTeamHomeLogo();

                    }
                }
            }
        }

        // Loading is hidden whether or not the response reports success.
        if(AppUtils2.isLoading()) {
            AppUtils2.hideLoading();
        }

    }

    @Override
    public void onError(String errorMessage) {
        if (AppUtils2.isLoading()) {
            AppUtils2.hideLoading();
        }
    }
}
