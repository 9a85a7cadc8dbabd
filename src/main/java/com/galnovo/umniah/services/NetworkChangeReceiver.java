package com.galnovo.umniah.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.galnovo.umniah.faisaly.R;

/**
 * Connectivity-change receiver held by LandingActivity: when the connection is lost it tells the
 * user with the same message the landing screen shows when it opens offline.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected())
            Toast.makeText(context, R.string.internet_no_connect, Toast.LENGTH_LONG).show();
    }
}
