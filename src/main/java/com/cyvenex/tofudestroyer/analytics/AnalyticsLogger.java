/*
 * Sends the app's usage data to Firebase Analytics. The constructor gets the shared Firebase
 * instance, builds a preferences reader and at once pushes five service settings as user
 * properties. refreshServiceSettings sends those properties again. Every other method logs one
 * fixed-named event: most carry no parameters, while the font-size and intent-type events carry a
 * Bundle. setCollectionEnabled switches collection on or off for the whole Firebase instance.
 */
package com.cyvenex.tofudestroyer.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyvenex.tofudestroyer.prefs.AppPreferences;

public class AnalyticsLogger {
	private FirebaseAnalytics analytics;
	private AppPreferences prefs;

	public AnalyticsLogger(Context ctx) {
		analytics = FirebaseAnalytics.getInstance(ctx);
		prefs = new AppPreferences(ctx);
		// This runs after both fields are assigned; if it ran earlier, the null guards would make
		// it return without sending anything.
		logServiceSettings();
	}

	/*
	 ************************************
	 * Service Settings (user properties)
	 ************************************
	 */
	private void logServiceSettings() {
		// prefs was just built with new, so it cannot be null here; these checks only end the
		// method early if getInstance gave back null.
		if (analytics == null) return;
		if (prefs == null) return;
		// User properties are strings, so each boolean is sent as "true" or "false". A setting the
		// user never touched sends the getter's default, for example "true" for
		// service_foreground.
		analytics.setUserProperty("service_enable", String.valueOf(prefs.isServiceEnabled()));
		analytics.setUserProperty("service_auto_run", String.valueOf(prefs.isStartServiceAtBoot()));
		analytics.setUserProperty("service_foreground", String.valueOf(prefs.isServiceHighPriority()));
		analytics.setUserProperty("service_icon_visible", String.valueOf(prefs.isServiceIconVisible()));
		analytics.setUserProperty("service_not_auto_clear", String.valueOf(prefs.isServiceNotifNotClear()));
	}

	/*
	 ************************************
	 * Dialog, Manual and Misc
	 ************************************
	 */
	public void logDialogResume() {
		analytics.logEvent("dialog_resume", null);
	}

	public void logDialogFromService() {
		analytics.logEvent("dialog_from_service", null);
	}

	public void logManualShow() {
		analytics.logEvent("manual_show", null);
	}

	public void logManualDismiss() {
		analytics.logEvent("manual_dismiss", null);
	}

	/**
	 * The constructor sends the settings only once, so call this after a service setting is stored
	 * to bring the user properties up to date.
	 */
	public void refreshServiceSettings() {
		logServiceSettings();
	}

	public void logFontSizeChange(int fontSize) {
		Bundle b = new Bundle();
		// The same size goes into the Bundle under two keys, "value" and "font_size"; a font size
		// of 18 gives value=18 and font_size=18.
		b.putInt("value", fontSize);
		b.putInt("font_size", fontSize);
		analytics.logEvent("setting_change_font_size", b);
	}

	public void logDialogFromIntent(String type) {
		Bundle b = new Bundle();
		b.putString("content_type", type);
		analytics.logEvent("dialog_from_intent", b);
	}

	/**
	 * This affects every event logged afterwards through the Firebase instance, not just the ones
	 * logged by this object.
	 */
	public void setCollectionEnabled(boolean isEnabled) {
		analytics.setAnalyticsCollectionEnabled(isEnabled);
	}

	/*
	 ************************************
	 * Home Triggers
	 ************************************
	 */
	public void logHomeResume() {
		analytics.logEvent("home_resume", null);
	}

	public void logHomeReportTofu() {
		analytics.logEvent("home_report_tofu", null);
	}

	public void logHomeExit() {
		analytics.logEvent("home_exit", null);
	}

	public void logHomeConvertCareerEmoji() {
		analytics.logEvent("home_convert_career_emoji", null);
	}

	public void logHomeFromIntent() {
		analytics.logEvent("home_from_intent", null);
	}

	public void logHomeFromService() {
		analytics.logEvent("home_from_service", null);
	}

	/*
	 ************************************
	 * Settings Triggers
	 ************************************
	 */
	public void logSettingResume() {
		analytics.logEvent("setting_resume", null);
	}

	public void logSettingOpenPremiumStore() {
		analytics.logEvent("setting_open_premium_store", null);
	}

	public void logSettingOpenOfflineManual() {
		analytics.logEvent("setting_open_offline_manual", null);
	}

	public void logSettingOpenOnlineManual() {
		analytics.logEvent("setting_open_online_manual", null);
	}

	public void logSettingClear() {
		analytics.logEvent("setting_clear", null);
	}

	/**
	 * The enable/disable events record only the user's action. The resulting state reaches the
	 * user properties only when refreshServiceSettings runs.
	 */
	public void logSettingEnableService() {
		analytics.logEvent("setting_enable_service", null);
	}

	public void logSettingDisableService() {
		analytics.logEvent("setting_disable_service", null);
	}

	public void logSettingEnableAutoRun() {
		analytics.logEvent("setting_enable_auto_run", null);
	}

	public void logSettingDisableAutoRun() {
		analytics.logEvent("setting_disable_auto_run", null);
	}

	public void logSettingEnableServiceFore() {
		analytics.logEvent("setting_enable_service_fore", null);
	}

	public void logSettingDisableServiceFore() {
		analytics.logEvent("setting_disable_service_fore", null);
	}

	public void logSettingVisibleServiceIcon() {
		analytics.logEvent("setting_visible_service_icon", null);
	}

	public void logSettingInvisibleServiceIcon() {
		analytics.logEvent("setting_invisible_service_icon", null);
	}

	public void logSettingEnableNotAutoClear() {
		analytics.logEvent("setting_enable_not_auto_clear", null);
	}

	public void logSettingDisableNotAutoClear() {
		analytics.logEvent("setting_disable_not_auto_clear", null);
	}

	public void logSettingOpenContact() {
		analytics.logEvent("setting_open_contact", null);
	}

	public void logSettingOpenOssLicenses() {
		analytics.logEvent("setting_open_oss_licenses", null);
	}

	public void logSettingClickHowToHideCsn() {
		analytics.logEvent("setting_click_how_to_hide_csn", null);
	}

	public void logSettingOpenCsnChSettings() {
		analytics.logEvent("setting_open_csn_ch_settings", null);
	}
}
