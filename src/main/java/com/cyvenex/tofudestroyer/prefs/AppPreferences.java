/*
 * Typed getters and setters over the default SharedPreferences. Each setting has a key constant
 * and a default used when it was never written, and the setters write through apply().
 */
package com.cyvenex.tofudestroyer.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class AppPreferences {
    private final SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /*
     ************************************
     * Settings: SP KEY
     ************************************
     */
    private static final String SP_FONT_SIZE = "FontSize";
    public String getTextSize() {
        // The font size is stored as a string with a default of "18", so callers must parse it
        // into a number themselves.
        return this.sharedPreferences.getString(SP_FONT_SIZE, "18");
    }

    private static final String SP_AGREED_POLICY_VERSION = "AgreedPolicyVersion";
    public void setAgreedPolicyVersion(int versionNum) {
        // apply() writes to disk in the background, but a read made right after it on the same
        // preferences sees the new value.
        this.sharedPreferences.edit().putInt(SP_AGREED_POLICY_VERSION, versionNum).apply();
    }

    private static final String SP_FIRST_TIME = "FirstTime";
    public void setFirstLaunch(boolean flag) {
        this.sharedPreferences.edit().putBoolean(SP_FIRST_TIME, flag).apply();
    }

    private static final String SP_SERVICE_ENABLE = "ServiceEnable";
    public boolean isServiceEnabled() {
        return this.sharedPreferences.getBoolean(SP_SERVICE_ENABLE, false);
    }

    private static final String SP_START_SERVICE_AT_BOOT = "StartServiceAtBoot";
    public boolean isStartServiceAtBoot() {
        return this.sharedPreferences.getBoolean(SP_START_SERVICE_AT_BOOT, false);
    }

    public boolean isFirstLaunch() {
        // This defaults to true, so a fresh install counts as a first launch until
        // setFirstLaunch(false) is called.
        return this.sharedPreferences.getBoolean(SP_FIRST_TIME, true);
    }

    private static final String SP_SERVICE_HIGH_PRIORITY = "ServiceHighPriority";
    public boolean isServiceHighPriority() {
        // Defaults: high priority and icon visible are true, while service enabled, start at boot
        // and notification not clear are false.
        return this.sharedPreferences.getBoolean(SP_SERVICE_HIGH_PRIORITY, true);
    }

    private static final String SP_SERVICE_ICON_VISIBLE = "ServiceIconVisible";
    public boolean isServiceIconVisible() {
        return this.sharedPreferences.getBoolean(SP_SERVICE_ICON_VISIBLE, true);
    }

    private static final String SP_SERVICE_NOTIF_NOT_CLEAR = "ServiceNotifNotClear";
    public boolean isServiceNotifNotClear() {
        return this.sharedPreferences.getBoolean(SP_SERVICE_NOTIF_NOT_CLEAR, false);
    }

    public int getAgreedPolicyVersion() {
        // -1 means the user has never agreed. PolicyAgreement treats any value below 1 as not
        // agreed.
        return sharedPreferences.getInt(SP_AGREED_POLICY_VERSION, -1);
    }
}
