package com.cyvenex.tofudestroyer;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Preferences as a returning user leaves them, and the analytics events the stand-in logged. */
final class TestSupport {
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The policy was agreed and the manual seen on an earlier start. */
    static void returningUser() {
        prefs().edit().putInt("AgreedPolicyVersion", 1).putBoolean("FirstTime", false).commit();
    }

    static int logged(String event) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.equals("event " + event) || item.msg.startsWith("event " + event + " ")) {
                n++;
            }
        }
        return n;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
