/*
 * Home-screen widget provider that shows the latest match's teams, scores and logos and the
 * upcoming match's teams, logos and date. onUpdate calls updateWidget for each widget id.
 * updateWidget builds a fresh RemoteViews with a tap intent to LandingActivity, stores it in the
 * views field, starts fetchMatches and pushes that RemoteViews right away. When the fetch
 * succeeds, the callback copies response values into the string fields, writes them into the
 * captured RemoteViews, starts Glide loads for the logos and pushes again. The string fields are
 * shared by every fetch on the same instance.
 */
package com.galnovo.umniah.activities;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovo.umniah.callbacks.ResponseCallback;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.PointsRequestManager;
import app.model.match.MatchesResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.bumptech.glide.request.transition.Transition;

public class MatchesWidget extends AppWidgetProvider {
    /**
     * The RemoteViews last built by updateWidget. Each fetch callback fills the one current when
     * its fetch started and pushes it for one widget id. Empty-string defaults show when a value
     * was never fetched.
     */
    RemoteViews views;

    /**
     * Written into the views on every successful response, so a value that failed to read shows
     * what an earlier response left, or the empty default.
     */
    String matchTitle = "";
    String homeTeamName = "";
    String awayTeamName = "";
    String matchDate = "";

    String homeTeamScore = "";
    String awayTeamScore = "";

    String nextHomeTeamName = "";
    String nextAwayTeamName = "";

    String homeLogoUrl = "";
    String awayLogoUrl = "";
    String nextHomeLogoUrl = "";
    String nextAwayLogoUrl = "";


    void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        String widgetText = context.getString(R.string.appwidget_text);

        // Tapping the widget's widgetLinear view opens LandingActivity.
        Intent intent = new Intent(context, LandingActivity.class);
        // Request code 0 for every widget, so all instances share one PendingIntent for this
        // intent. It must be marked immutable (or mutable) from Android 12 on.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // Construct the RemoteViews object before the fetch whose callback fills it
        views = new RemoteViews(context.getPackageName(), R.layout.matches_widget);
        views.setOnClickPendingIntent(R.id.widgetLinear, pendingIntent);
        // The fetch starts before the push below, so that first push carries only the tap intent
        // and the layout's own contents until the callback pushes again.
        fetchMatches(context, appWidgetId);


        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Each id gets its own RemoteViews and its own request, so three widget ids start three
        // fetches.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }


    }


    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }


    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches widget broadcasts such as update requests to onUpdate and the
        // other callbacks, so this call must stay.
        super.onReceive(context, intent);
    }



    public void fetchMatches(final Context context, final int appWidgetId) {
        // Copied to a final local because onUpdate may replace the field for the next widget id
        // before this callback runs; the callback must fill the RemoteViews built for appWidgetId.
        final RemoteViews views = this.views;
        PointsRequestManager requestManager = new PointsRequestManager();
        requestManager.getWidgetMatches("1", new ResponseCallback() {
            @Override
            public void onSuccess(Object response, String statusCode) {

                final MatchesResponse matchesResponse = (MatchesResponse) response;
                // An unsuccessful response changes nothing and pushes nothing, so the widget keeps
                // what updateWidget last pushed.
                if (matchesResponse.isSuccess()) {

                    // If reading the latest match throws, the previous-match section is hidden,
                    // else shown. Fields set before the failure keep their new values; the rest
                    // keep older ones.
                    try {
                        matchTitle = matchesResponse.getData().getWidgetLatestMatches().getMatchTitle();
                        homeTeamName = matchesResponse.getData().getWidgetLatestMatches().getHomeTeamName();
                        homeLogoUrl = matchesResponse.getData().getWidgetLatestMatches().getLogoHomeTeam();
                        awayLogoUrl = matchesResponse.getData().getWidgetLatestMatches().getLogoAwayTeam();
                        awayTeamName = matchesResponse.getData().getWidgetLatestMatches().getAwayTeamName();

                        homeTeamScore = matchesResponse.getData().getWidgetLatestMatches().getHomeTeamScore();
                        awayTeamScore = matchesResponse.getData().getWidgetLatestMatches().getAwayTeamScore();
                        views.setViewVisibility(R.id.layoutprev, View.VISIBLE);

                    } catch (Exception e) {
                        views.setViewVisibility(R.id.layoutprev, View.GONE);
                    }
                    try {
                        // A null away team name means there is no upcoming match, so that section
                        // and its title are hidden; else they are shown.
                        if (matchesResponse.getData().getWidgetUpcomingMatches().getAwayTeamName() != null) {
                            nextHomeTeamName = matchesResponse.getData().getWidgetUpcomingMatches().getHomeTeamName();
                            nextHomeLogoUrl = matchesResponse.getData().getWidgetUpcomingMatches().getLogoHomeTeam();
                            nextAwayLogoUrl = matchesResponse.getData().getWidgetUpcomingMatches().getLogoAwayTeam();
                            nextAwayTeamName = matchesResponse.getData().getWidgetUpcomingMatches().getAwayTeamName();
                            matchDate = matchesResponse.getData().getWidgetUpcomingMatches().getMatchDate();
                            views.setViewVisibility(R.id.Nextlayout, View.VISIBLE);
                            views.setViewVisibility(R.id.tvNextMatchTitle, View.VISIBLE);
                        }else{
                            views.setViewVisibility(R.id.Nextlayout, View.GONE);
                            views.setViewVisibility(R.id.tvNextMatchTitle, View.GONE);

                        }

                    } catch (Exception e) {
                        views.setViewVisibility(R.id.Nextlayout, View.GONE);
                        views.setViewVisibility(R.id.tvNextMatchTitle, View.GONE);

                    }
                    System.out.println("Team" + homeTeamName);


                    views.setTextViewText(R.id.tvTeamName1, homeTeamName);
                    // Glide puts the bitmap into ivLogoTeamHome on the captured views, and the
                    // target then updates widget appWidgetId; the override only calls super, so
                    // the library's default behavior applies.
                    AppWidgetTarget appWidgetTarget = new AppWidgetTarget(context, R.id.ivLogoTeamHome, views, appWidgetId) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            super.onResourceReady(resource, transition);

                        }
                    };

                    // Every logo is decoded at 300 by 300 pixels, and the club logo drawable is
                    // shown while loading and when a load fails.
                    RequestOptions options= new RequestOptions().override(300,300).placeholder(R.drawable.logo_faisaly).error(R.drawable.logo_faisaly);

                    // Using the application context ties the request to the application's lifetime
                    // rather than to the receiver's context.
                    Glide.with(context.getApplicationContext())
                            .asBitmap() // Try to force Bitmap decode
                            .load(homeLogoUrl)
                            .apply(options)
                            .into(appWidgetTarget);


                    views.setTextViewText(R.id.tvTeamName2, awayTeamName);
                    AppWidgetTarget appWidgetTargetAway = new AppWidgetTarget(context, R.id.ivLogoTeamAway, views, appWidgetId) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            super.onResourceReady(resource, transition);

                        }
                    };
                    Glide.with(context.getApplicationContext())
                            .asBitmap() // Try to force Bitmap decode
                            .load(awayLogoUrl)
                            .apply(options)
                            .into(appWidgetTargetAway);

                    // Scores are set as plain text, so the server's strings are shown unchanged.
                    views.setTextViewText(R.id.tvTeamScore2, awayTeamScore);
                    views.setTextViewText(R.id.tvTeamScore1, homeTeamScore);
                    // Strips a midnight time so only the date part shows: "<day> 00:00:00" becomes
                    // "<day> " with a trailing space, while any other time is kept. If no upcoming
                    // match was read, the earlier or empty value is shown.
                    views.setTextViewText(R.id.tvDateNextMatch, matchDate.replaceAll("00:00:00", ""));
                    views.setTextViewText(R.id.tvNextTeamNameHome, nextHomeTeamName);

                    AppWidgetTarget appWidgetTargetNextHome = new AppWidgetTarget(context, R.id.ivNextLogoTeamHome, views, appWidgetId) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            super.onResourceReady(resource, transition);

                        }
                    };
                    Glide.with(context.getApplicationContext())
                            .asBitmap() // Try to force Bitmap decode
                            .load(nextHomeLogoUrl)
                            .apply(options)
                            .into(appWidgetTargetNextHome);


                    views.setTextViewText(R.id.tvnextTeamNameAway, nextAwayTeamName);


                    AppWidgetTarget appWidgetTargetNextAway = new AppWidgetTarget(context, R.id.ivnextLogoTeamAway, views, appWidgetId) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            super.onResourceReady(resource, transition);

                        }
                    };
                    Glide.with(context.getApplicationContext())
                            .asBitmap() // Try to force Bitmap decode
                            .load(nextAwayLogoUrl)
                            .apply(options)
                            .into(appWidgetTargetNextAway);
                    // Instruct the widget manager to update the widget
                    AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);

                }

            }

            @Override
            public void onError(String statusCode) {
                // Errors are only printed, and the widget keeps its last pushed content.
                System.out.print("Widget APi Error" + statusCode);
            }
        });
    }

}
