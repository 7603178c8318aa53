package com.cyvenex.tofudestroyer.taptodestroy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyvenex.tofudestroyer.prefs.AppPreferences;

/**
 * Declared for BOOT_COMPLETED. Starts the clipboard service only when both ServiceEnable and
 * StartServiceAtBoot are set.
 */
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppPreferences prefs = new AppPreferences(context);
        if (prefs.isServiceEnabled() && prefs.isStartServiceAtBoot()) {
            ServiceController.instance.start(context);
        }
    }
}
