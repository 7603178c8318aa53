/*
 * Builds the settings screen: inserts a toolbar above the preference list, loads the settings XML,
 * removes entries that depend on whether isPreOreo is true, and wires listeners that log analytics
 * events and open dialogs, system settings, web pages, mail or the store. Service-related switches
 * and the reset set settingsChanged, and when the activity pauses with that flag set, the service
 * is stopped through ServiceController and started again only if ServiceEnable is true.
 * setDefaults writes the four service switches and is reused by the reset. prefs is assigned at
 * the end of onCreate, before any listener or onPause can read it.
 */
package com.cyvenex.tofudestroyer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cyvenex.tofudestroyer.analytics.AnalyticsLogger;
import com.cyvenex.tofudestroyer.licenses.License;
import com.cyvenex.tofudestroyer.licenses.LicenseList;
import com.cyvenex.tofudestroyer.taptodestroy.ServiceController;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends PreferenceActivity {

    private String lastValue = "";
    /**
     * Default shared preferences, the same store the preference screen saves into; read by the
     * reset handler and by onPause.
     */
    private SharedPreferences prefs;
    /**
     * Set by the service-related listeners and the reset; FontSize does not set it. While it stays
     * false, onPause leaves the running service untouched.
     */
    private boolean settingsChanged = false;
    /**
     * Every call on it in this class only logs an event. The running service is controlled only
     * through ServiceController.instance in onPause.
     */
    private AnalyticsLogger analytics;

    // Opens the system settings of the clipboard service notification channel.
    private void openChannelSettings() {

        analytics.logSettingOpenCsnChSettings();

        // The system page needs both extras, and the channel id must equal the id the notification
        // channel was created with, or the page cannot find it.
        Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, "clipboardService");

        startActivity(intent);
    }

    /**
     * Overwrites only these four keys and leaves all others as they are; ServiceEnable false means
     * the service stays off until the user turns it on. apply saves in the background, but later
     * reads through the same preferences see the new values at once.
     */
    public static void setDefaults(Context context){
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("ServiceEnable", false);
        editor.putBoolean("StartServiceAtBoot", true);
        editor.putBoolean("ServiceHighPriority", true);
        editor.putBoolean("ServiceIconVisible", true);
        editor.apply();
    }

    /**
     * The license text is read synchronously while the dialog is built, before it shows.
     */
    private void showLicense(final License license) {
        new MaterialDialog.Builder(this)
                .title(license.getName())
                .content(license.readText(this))
                .positiveText(R.string.action_ok)
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before any listener is registered, since nearly every listener below logs
        // through it.
        analytics = new AnalyticsLogger(this);

        // Relies on the preference list sitting three levels below a LinearLayout in the
        // activity's layout; the toolbar is added to that container.
        LinearLayout root = (LinearLayout) findViewById(android.R.id.list).getParent().getParent().getParent();
        // Inflated against root so it gets matching layout params, but not attached, so the
        // addView below inserts it exactly once, at index 0, above the list.
        Toolbar bar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.settings_toolbar, root, false);
        root.addView(bar, 0); // insert at top

        bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bar.setTitle(R.string.view_title_setting);

        // Must run before the findPreference calls below, which return null for any key missing
        // from this XML.
        addPreferencesFromResource(R.xml.settings);

        final PreferenceCategory pcGeneral = (PreferenceCategory) findPreference("GeneralCategory");
        final PreferenceCategory pcService = (PreferenceCategory) findPreference("ServiceCategory");

        // Listeners are attached to these five only when they are non-null; the keys looked up
        // later without a check must exist in settings.xml.
        final Preference prefShowManual = findPreference("ShowManual");
        final Preference prefShowDemo = findPreference("ShowDemo");
        final Preference prefResetSettings = findPreference("ResetSettings");
        final Preference prefDevelopersMail = findPreference("DevelopersMailAddress");
        final Preference prefOpenPlayStore = findPreference("OpenPlayStore");

        if ("free".equals("pro")) {
            pcGeneral.removePreference(prefOpenPlayStore);
        }

        // Logs the new state, marks settingsChanged and returns true so the new value is saved. A
        // non-Boolean value is still accepted and still flags the change; only the log call is
        // skipped.
        findPreference("ServiceEnable").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                if (Boolean.class.isInstance(newValue)) {

                    if ((Boolean) newValue) {
                        analytics.logSettingEnableService();
                    } else {
                        analytics.logSettingDisableService();
                    }
                }

                settingsChanged = true;
                return true;
            }
        });

        // Same pattern as ServiceEnable: any accepted change, logged or not, makes onPause restart
        // the service.
        findPreference("StartServiceAtBoot").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                if (Boolean.class.isInstance(newValue)) {

                    if ((Boolean) newValue) {
                        analytics.logSettingEnableAutoRun();
                    } else {
                        analytics.logSettingDisableAutoRun();
                    }
                }

                settingsChanged = true;
                return true;
            }
        });

        final Preference prefServiceHighPriority = findPreference("ServiceHighPriority");
        // When isPreOreo is true the switch gets a listener; otherwise it is removed from the
        // service category, so the user cannot change it there.
        if (MyApplication.Companion.isPreOreo()) {
            prefServiceHighPriority.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {

                    if (Boolean.class.isInstance(newValue)) {

                        if ((Boolean) newValue) {
                            analytics.logSettingEnableServiceFore();
                        } else {
                            analytics.logSettingDisableServiceFore();
                        }
                    }

                    settingsChanged = true;
                    return true;
                }
            });
        } else {
            pcService.removePreference(prefServiceHighPriority);
        }

        // Handled like the priority switch: a listener when isPreOreo is true, removal from the
        // category otherwise.
        final Preference prefServiceIconVisible = findPreference("ServiceIconVisible");
        if (MyApplication.Companion.isPreOreo()) {
            prefServiceIconVisible.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {

                    if (Boolean.class.isInstance(newValue)) {

                        if ((Boolean) newValue) {
                            analytics.logSettingVisibleServiceIcon();
                        } else {
                            analytics.logSettingInvisibleServiceIcon();
                        }
                    }

                    settingsChanged = true;
                    return true;
                }
            });
        } else {
            pcService.removePreference(prefServiceIconVisible);
        }

        // No version check here, so this switch stays on the screen and flags a service restart on
        // every version.
        findPreference("ServiceNotifNotClear").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                if (Boolean.class.isInstance(newValue)) {

                    if ((Boolean) newValue) {
                        analytics.logSettingEnableNotAutoClear();
                    } else {
                        analytics.logSettingDisableNotAutoClear();
                    }
                }

                settingsChanged = true;
                return true;
            }
        });

        final Preference prefHideOreoNotification = findPreference("ServiceHideOreoNotification");
        // The reverse of the checks above: this help entry stays only when isPreOreo is false,
        // where its dialog leads to the channel's system settings.
        if (MyApplication.Companion.isPreOreo()) {
            pcService.removePreference(prefHideOreoNotification);
        } else {

            prefHideOreoNotification.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    analytics.logSettingClickHowToHideCsn();

                    new MaterialDialog.Builder(SettingsActivity.this)
                        .content(R.string.text_how_to_hide_clipboard_service_notification_on_oreo)
                        .positiveText(R.string.action_open_settings)
                        .negativeText(R.string.action_cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            // The annotation silences the API-level lint warning; this callback
                            // only exists on the branch where isPreOreo is false.
                            @SuppressLint("NewApi")
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                openChannelSettings();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();

                    return true;
                }
            });

        }

        // The list value arrives as a String and is parsed only for logging; a non-numeric string
        // throws NumberFormatException. It never sets settingsChanged, so a font change alone does
        // not restart the service in onPause.
        findPreference("FontSize").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (newValue instanceof String) {
                    int newSize = Integer.parseInt((String) newValue);
                    analytics.logFontSizeChange(newSize);
                }
                return true;
            }
        });

        findPreference("Version").setSummary("3.0.1");

        final Preference prefLibraries = findPreference("AboutOpenSourceLicense");
        if (prefLibraries != null) {

            prefLibraries.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The dialog rows are added in this list's order, so the selected index maps
                    // straight back into it; choosing the third row shows licenses.get(2).
                    final List<License> licenses = LicenseList.getLicenses();

                    List<CharSequence> items = new ArrayList<>();
                    for (final License item : licenses) {
                        items.add(item.getName());
                    }

                    new MaterialDialog.Builder(SettingsActivity.this)
                            .title(R.string.dialog_title_open_source_license)
                            .items(items)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View view, int which,
                                                        CharSequence text) {
                                    showLicense(licenses.get(which));
                                }
                            })
                            .positiveText(R.string.action_ok)
                            .show();

                    analytics.logSettingOpenOssLicenses();
                    // Returning false reports the click as unhandled, so the preference's default
                    // click handling still runs after the dialog opens.
                    return false;
                }
            });
        }

        if (prefShowManual != null) {

            prefShowManual.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    analytics.logSettingOpenOfflineManual();
                    // Reuses MainActivity's manual dialog with this activity as the context.
                    MainActivity.showManualDialog(SettingsActivity.this);

                    return false;
                }
            });
        }

        if (prefShowDemo != null) {

            prefShowDemo.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    analytics.logSettingOpenOnlineManual();

                    Uri uri = Uri.parse("http://app-maker.example/tofudestroyer/demo/");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                    return false;
                }
            });
        }

        // Only wired when the entry exists in the loaded XML.
        if (prefOpenPlayStore != null) {

            prefOpenPlayStore.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    analytics.logSettingOpenPremiumStore();

                    // The market scheme is handled by a store app; without one, startActivity
                    // throws ActivityNotFoundException.
                    String downloadMarketUrl = "market://details?id=com.cyvenex.tofudestroyer.pro";

                    Uri uri = Uri.parse(downloadMarketUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                    return false;
                }
            });
        }

        if (prefResetSettings != null) {

            prefResetSettings.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {

                    new AlertDialog.Builder(SettingsActivity.this)
                            .setTitle(R.string.dialog_title_confirm)
                            .setMessage(R.string.dialog_body_confirm_initialize_settings)
                            .setPositiveButton(R.string.action_yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The wipe and the FirstTime write are two separate edits
                                    // applied in order, so FirstTime exists again as false after
                                    // everything else is cleared.
                                    prefs.edit().clear().apply();
                                    prefs.edit().putBoolean("FirstTime", false).apply();

                                    // setDefaults then restores the four service switches.
                                    // ServiceEnable becomes false, so when finish leads to onPause
                                    // with settingsChanged set, the service is stopped and not
                                    // started again.
                                    SettingsActivity.setDefaults(SettingsActivity.this);

                                    analytics.logSettingClear();
                                    settingsChanged = true;

                                    // Finishing and relaunching the same intent, with both
                                    // transitions set to 0, rebuilds the screen so every
                                    // preference shows its reset value without a visible
                                    // animation.
                                    finish();
                                    overridePendingTransition(0, 0);
                                    startActivity(getIntent());
                                    overridePendingTransition(0, 0);
                                }
                            })
                            .setNegativeButton(R.string.action_no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();

                    return false;
                }
            });
        }

        if (prefDevelopersMail != null) {

            prefDevelopersMail.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    analytics.logSettingOpenContact();

                    // ACTION_SENDTO with a mailto URI is aimed at mail apps; the subject is a
                    // format string filled with the app name.
                    final Intent intent =
                            new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@app-maker.example"));
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.text_contact_title,
                            getString(R.string.app_name)));
                    startActivity(intent);

                    return false;
                }
            });
        }

        // Assigned last in onCreate, yet still before any click, change or onPause can run, since
        // all of those happen after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the screen, just like the toolbar's navigation button; all other
        // items go to the superclass.
        boolean ret = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                ret = true;
                break;

            default:
                ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    @Override
    public void onPause() {
        // Stops the service first, then starts it only when ServiceEnable is true, so any flagged
        // change takes effect through a restart. For example, a change to StartServiceAtBoot with
        // ServiceEnable true gives a stop and then a start; with ServiceEnable false it gives only
        // the stop.
        if (settingsChanged) {
            ServiceController.instance.stop(this);
            if (prefs.getBoolean("ServiceEnable", false))
                ServiceController.instance.start(this);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Logged on every resume, including the first one after onCreate and each relaunch after a
        // reset.
        analytics.logSettingResume();
    }
}
