/*
 * Checks the clipboard watcher services and the boot receiver by copying into Robolectric's
 * clipboard and reading back what the watchers post: the foreground notification, the
 * tap-to-destroy notification and the intents saved in their PendingIntents. The Oreo watcher
 * posts its tap notification with id 2 on channel tapToDestroy; the legacy watcher uses id 0, and
 * its own status notification uses id 1. Preference keys written through prefs steer priority,
 * icon visibility and auto-cancel, and each test writes them before it builds a service.
 */
package com.cyvenex.tofudestroyer;

import static com.cyvenex.tofudestroyer.TestSupport.idle;
import static com.cyvenex.tofudestroyer.TestSupport.logged;
import static com.cyvenex.tofudestroyer.TestSupport.prefs;
import static com.cyvenex.tofudestroyer.TestSupport.returningUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cyvenex.tofudestroyer.taptodestroy.CWatcherService;
import com.cyvenex.tofudestroyer.taptodestroy.CWatcherServiceOreo;
import com.cyvenex.tofudestroyer.taptodestroy.ServiceController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ClipboardServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both fields are per test instance, and JUnit makes a new instance for each test, so every
     * test gets its own clipboard and notification shadow.
     */
    private final ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    private void copy(String text) {
        // Each assertion right after a copy depends on the running watcher reacting before
        // setPrimaryClip returns.
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
    }

    @Test
    public void oreoWatcherPostsTapToDestroyForEachCopy() {
        returningUser();
        ServiceController.instance.start(app);
        // start only records a start intent on the shadow application; the test builds the service
        // from that intent itself, with flags 0 and start id 1.
        Intent started = shadowOf(app).getNextStartedService();
        org.robolectric.android.controller.ServiceController<CWatcherServiceOreo> service =
                Robolectric.buildService(CWatcherServiceOreo.class, started).create().startCommand(0, 1);
        Notification running = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("clipboardService", running.getChannelId());
        Intent open = shadowOf(running.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("fromService", false));

        // An empty copy posts nothing, so notification 2 is still absent.
        copy("");
        assertNull(notifications.getNotification(2));
        copy("\uE63E sunny days are here again");
        Notification tap = notifications.getNotification(2);
        assertEquals("tapToDestroy", tap.getChannelId());
        // The shown text is cut to 18 characters plus "..": U+E63E, a space and "sunny days are h"
        // make 18. The notification keeps the raw character; only the dialog converts it.
        assertEquals("\uE63E sunny days are h..", shadowOf(tap).getContentText().toString());
        assertTrue((tap.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // Opening the tap intent in DialogActivity shows the text with U+E63E turned into U+2600
        // and logs the service-origin event once.
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class,
                shadowOf(tap.contentIntent).getSavedIntent()).setup().get();
        assertEquals("\u2600 sunny days are here again",
                ((TextView) dialog.findViewById(R.id.et_destroyer)).getText().toString());
        assertEquals(1, logged("dialog_from_service"));

        // After destroy the clipboard no longer reaches the watcher: a later copy leaves the old
        // notification 2 text in place.
        service.destroy();
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        copy("short");
        assertEquals("\uE63E sunny days are h..", shadowOf(notifications.getNotification(2)).getContentText().toString());
    }

    @Test
    public void notClearKeepsTheTapNotification() {
        // With ServiceNotifNotClear true the tap notification lacks FLAG_AUTO_CANCEL, so it stays
        // after being opened; "short" (5 characters) is under the cut and shows whole.
        prefs().edit().putBoolean("ServiceNotifNotClear", true).commit();
        Robolectric.buildService(CWatcherServiceOreo.class).create().startCommand(0, 1);
        copy("short");
        Notification tap = notifications.getNotification(2);
        assertEquals("short", shadowOf(tap).getContentText().toString());
        assertEquals(0, tap.flags & Notification.FLAG_AUTO_CANCEL);
    }

    @Test
    public void legacyWatcherRunsInTheForegroundAndPostsTapToDestroy() {
        // Under the first-launch defaults the legacy watcher goes foreground with id 1 at
        // PRIORITY_DEFAULT.
        SettingsActivity.setDefaults(app);
        org.robolectric.android.controller.ServiceController<CWatcherService> service =
                Robolectric.buildService(CWatcherService.class).create().startCommand(0, 1);
        Notification running = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(1, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals(Notification.PRIORITY_DEFAULT, running.priority);
        copy("a copied text longer than eighteen");
        Notification tap = notifications.getNotification(0);
        // "a copied text long" is the first 18 characters; the tap intent still carries the full
        // text in EXTRA_TEXT.
        assertEquals("a copied text long..", shadowOf(tap).getContentText().toString());
        Intent open = shadowOf(tap.contentIntent).getSavedIntent();
        assertEquals(DialogActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("a copied text longer than eighteen", open.getStringExtra(Intent.EXTRA_TEXT));
        service.destroy();
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }

    @Test
    public void legacyWatcherPriorityAndIconSettings() {
        // The legacy watcher's two flags: high priority with the icon hidden gives a foreground
        // notification at PRIORITY_MIN; normal priority with the icon visible gives no foreground,
        // only a plain notification 1 removed on destroy; both false post nothing.
        prefs().edit().putBoolean("ServiceHighPriority", true).putBoolean("ServiceIconVisible", false).commit();
        CWatcherService foreground = Robolectric.buildService(CWatcherService.class).create().startCommand(0, 1).get();
        assertEquals(Notification.PRIORITY_MIN, shadowOf(foreground).getLastForegroundNotification().priority);

        prefs().edit().putBoolean("ServiceHighPriority", false).putBoolean("ServiceIconVisible", true).commit();
        org.robolectric.android.controller.ServiceController<CWatcherService> visible =
                Robolectric.buildService(CWatcherService.class).create().startCommand(0, 1);
        assertNull(shadowOf(visible.get()).getLastForegroundNotification());
        assertEquals(Notification.PRIORITY_DEFAULT, notifications.getNotification(1).priority);
        visible.destroy();
        assertNull(notifications.getNotification(1));

        prefs().edit().putBoolean("ServiceIconVisible", false).commit();
        Robolectric.buildService(CWatcherService.class).create().startCommand(0, 1);
        assertNull(notifications.getNotification(1));
    }

    @Test
    public void theAppCreatesBothChannelsQuietly() {
        // No service is started in this test, so both channels already exist from application
        // start-up, each at IMPORTANCE_LOW.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel service = manager.getNotificationChannel("clipboardService");
        assertEquals(app.getString(R.string.notification_channel_name_clipboard_service), service.getName());
        assertEquals(NotificationManager.IMPORTANCE_LOW, service.getImportance());
        assertFalse(service.canShowBadge());
        NotificationChannel tap = manager.getNotificationChannel("tapToDestroy");
        assertEquals(app.getString(R.string.notification_channel_name_tap_to_destroy), tap.getName());
        assertEquals(NotificationManager.IMPORTANCE_LOW, tap.getImportance());
    }

    @Test
    public void bootStartsTheServiceOnlyWhenEnabledAndAskedFor() {
        // Three broadcasts cover the receiver's AND of the two flags: enable only, boot only, then
        // both. idle delivers each broadcast, and only the last queues a start, aimed at the Oreo
        // watcher.
        prefs().edit().putBoolean("ServiceEnable", true).putBoolean("StartServiceAtBoot", false).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertNull(shadowOf(app).getNextStartedService());

        prefs().edit().putBoolean("ServiceEnable", false).putBoolean("StartServiceAtBoot", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertNull(shadowOf(app).getNextStartedService());

        prefs().edit().putBoolean("ServiceEnable", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(CWatcherServiceOreo.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
