/*
 * Tests SettingsActivity opened through the main screen's Settings menu item. It covers the
 * toolbar and which preferences exist, the events and service restart that toggles cause on pause,
 * the font-size list, the channel-settings dialog, the licences, the manual, demo, store and mail
 * entries, and reset. click finds a preference row by key in the list adapter and performs an item
 * click, then idles so dialogs and posted work settle. Started activities and stopped or started
 * services are read from shadows, and each read takes the entry off the queue.
 */
package com.cyvenex.tofudestroyer;

import static com.cyvenex.tofudestroyer.TestSupport.idle;
import static com.cyvenex.tofudestroyer.TestSupport.logged;
import static com.cyvenex.tofudestroyer.TestSupport.prefs;
import static com.cyvenex.tofudestroyer.TestSupport.returningUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.Preference;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cyvenex.tofudestroyer.taptodestroy.CWatcherServiceOreo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the settings as the main screen's Settings item does. */
    private static ActivityController<SettingsActivity> openFrom(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_settings);
        // Building from the intent the menu click recorded gives SettingsActivity the same intent
        // a real tap would.
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private static ActivityController<SettingsActivity> open() {
        returningUser();
        return openFrom(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Clicks the row of a preference in the list, as a finger would. */
    private static void click(SettingsActivity activity, String key) {
        ListView list = activity.findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (key.equals(((Preference) adapter.getItem(i)).getKey())) {
                // A null view still reaches the list's item-click listener, which opens or toggles
                // the preference; a key with no row ends in the AssertionError below.
                list.performItemClick(null, i, adapter.getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no row for " + key);
    }

    private Intent nextStarted(SettingsActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensWithItsToolbarVersionAndOreoEntries() {
        SettingsActivity activity = open().get();
        // The toolbar is the first child three parents above the list, so a change to the settings
        // layout breaks this path.
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.list).getParent().getParent().getParent();
        Toolbar bar = (Toolbar) root.getChildAt(0);
        assertEquals(activity.getString(R.string.view_title_setting), bar.getTitle());
        assertEquals("3.0.1", activity.findPreference("Version").getSummary());
        // The legacy priority and icon preferences are absent and the hide entry is present, so
        // this run takes the Oreo branch.
        assertNull(activity.findPreference("ServiceHighPriority"));
        assertNull(activity.findPreference("ServiceIconVisible"));
        assertNotNull(activity.findPreference("ServiceHideOreoNotification"));
        // Every ImageButton in the toolbar is clicked; the navigation button among them finishes
        // the activity.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serviceTogglesLogAndRestartTheServiceOnLeaving() {
        ActivityController<SettingsActivity> controller = open();
        SettingsActivity activity = controller.get();
        // Each click flips one preference and logs the new state: the service turns on,
        // start-at-boot turns off and not-auto-clear turns on, one event each.
        click(activity, "ServiceEnable");
        click(activity, "StartServiceAtBoot");
        click(activity, "ServiceNotifNotClear");
        assertEquals(1, logged("setting_enable_service"));
        assertEquals(1, logged("setting_disable_auto_run"));
        assertEquals(1, logged("setting_enable_not_auto_clear"));
        // Leaving with the service enabled stops the Oreo watcher and starts it again.
        controller.pause();
        assertEquals(CWatcherServiceOreo.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(CWatcherServiceOreo.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        controller.resume();
        click(activity, "ServiceEnable");
        assertEquals(1, logged("setting_disable_service"));
        // Once the service is disabled, leaving stops the watcher and starts nothing.
        controller.pause();
        assertNotNull(shadowOf(app).getNextStoppedService());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void fontSizeRestartsNothingAndTheMainScreenAppliesIt() {
        returningUser();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<SettingsActivity> settings = openFrom(main.get());
        // The main screen is paused and stopped first, so its later resume is what applies the new
        // size.
        main.pause().stop();
        click(settings.get(), "FontSize");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        idle();
        assertEquals("32", prefs().getString("FontSize", null));
        assertEquals(1, logged("setting_change_font_size"));
        settings.pause().stop().destroy();
        assertNull(shadowOf(app).getNextStoppedService());

        // Restarting and resuming the main screen turns "32" into 32 sp, checked in px with 0.01
        // px of error.
        main.restart().resume();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, app.getResources().getDisplayMetrics());
        assertEquals(px, ((TextView) main.get().findViewById(R.id.et_destroyer)).getTextSize(), 0.01f);
    }

    @Test
    public void howToHideOpensTheChannelSettingsOrCancels() {
        SettingsActivity activity = open().get();
        click(activity, "ServiceHideOreoNotification");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertNull(nextStarted(activity));

        click(activity, "ServiceHideOreoNotification");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.text_how_to_hide_clipboard_service_notification_on_oreo),
                dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, intent.getAction());
        assertEquals("com.cyvenex.tofudestroyer", intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertEquals("clipboardService", intent.getStringExtra(Settings.EXTRA_CHANNEL_ID));
    }

    @Test
    public void licencesAreListedAndShownWithoutEmptyLines() {
        SettingsActivity activity = open().get();
        click(activity, "AboutOpenSourceLicense");
        MaterialDialog list = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Licences are listed in this order, so position 3 is the fourth, and its text has no
        // empty lines between paragraphs.
        assertEquals(Arrays.asList("Butter Knife", "Material Dialogs", "Noto Color Emoji", "Okara Font"), list.getItems());
        list.getRecyclerView().findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        MaterialDialog licence = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Okara Font (this build ships a copy of DejaVu Sans Mono under that name)\n"
                + "DejaVu fonts: Copyright (c) 2003 by Bitstream, Inc. All Rights Reserved.\n"
                + "Bitstream Vera is a trademark of Bitstream, Inc. DejaVu changes are in public domain.\n"
                + "Licensed under the Bitstream Vera Fonts license.\n", licence.getContentView().getText().toString());
    }

    @Test
    public void manualDemoStoreAndMail() {
        SettingsActivity activity = open().get();
        // The count is taken after opening, because the main screen may already have shown
        // dialogs; the manual adds exactly one AlertDialog.
        int manuals = ShadowDialog.getShownDialogs().size();
        click(activity, "ShowManual");
        assertEquals(manuals + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(1, logged("manual_show"));
        click(activity, "ShowDemo");
        assertEquals("http://app-maker.example/tofudestroyer/demo/", nextStarted(activity).getDataString());
        click(activity, "OpenPlayStore");
        assertEquals("market://details?id=com.cyvenex.tofudestroyer.pro", nextStarted(activity).getDataString());
        click(activity, "DevelopersMailAddress");
        Intent mail = nextStarted(activity);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@app-maker.example", mail.getDataString());
        assertEquals("About Tofu Destroyer", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void resetClearsEverythingButFirstTimeAndRewritesDefaults() {
        SettingsActivity activity = open().get();
        prefs().edit().putString("FontSize", "32").putBoolean("ServiceEnable", true)
                .putBoolean("ServiceIconVisible", false).commit();
        click(activity, "ResetSettings");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("32", prefs().getString("FontSize", null));

        click(activity, "ResetSettings");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(prefs().getString("FontSize", null));
        assertEquals(-1, prefs().getInt("AgreedPolicyVersion", -1));
        assertFalse(prefs().getBoolean("FirstTime", true));
        assertFalse(prefs().getBoolean("ServiceEnable", true));
        assertTrue(prefs().getBoolean("StartServiceAtBoot", false));
        assertTrue(prefs().getBoolean("ServiceHighPriority", false));
        assertTrue(prefs().getBoolean("ServiceIconVisible", false));
        assertTrue(activity.isFinishing());
        assertEquals(SettingsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
