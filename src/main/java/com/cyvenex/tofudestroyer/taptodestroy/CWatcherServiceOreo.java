/*
 * Clipboard watcher for Oreo and later. It always runs in the foreground with a status
 * notification (id 1) on channel "clipboardService". Each copied non-empty text posts a tap
 * notification (id 2) on channel "tapToDestroy". Of the preferences, only the notification "not
 * clear" setting is read; high priority and icon visibility are not used here. Both channel ids
 * must already be registered with the NotificationManager for these notifications to appear.
 */
package com.cyvenex.tofudestroyer.taptodestroy;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.cyvenex.tofudestroyer.DialogActivity;
import com.cyvenex.tofudestroyer.MainActivity;
import com.cyvenex.tofudestroyer.R;
import com.cyvenex.tofudestroyer.prefs.AppPreferences;

@TargetApi(Build.VERSION_CODES.O)
public class CWatcherServiceOreo extends Service {

    private ClipboardManager clipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;
    private boolean notAutoClear = false;
    private NotificationManager notificationManager;

    public CWatcherServiceOreo() {

    }

    /**
     * A service started with startForegroundService must call startForeground soon after starting,
     * so onStartCommand calls this method first.
     */
    private void startForegroundNotification() {
        Intent notifIntent = new Intent(getApplicationContext(), MainActivity.class);
        notifIntent.putExtra("fromService", true);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notifIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new Notification.Builder(this, "clipboardService")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.text_clipboard_service))
                .setContentIntent(pendingIntent)
                .build();

        startForeground(1, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        this.clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        this.clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                ClipData data = clipboardManager.getPrimaryClip();
                String currentText = "";
                // Only the first item's text is used, and a clip with no text leaves currentText
                // empty so nothing is posted.
                if (data != null && data.getItemCount() > 0) {
                    ClipData.Item item = data.getItemAt(0);
                    if (item != null) {
                        CharSequence text = item.getText();
                        if (text != null) {
                            currentText = text.toString();
                        }
                    }
                }
                if (!TextUtils.isEmpty(currentText)) {
                    Intent intent = new Intent(getApplicationContext(), DialogActivity.class);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, currentText);
                    intent.putExtra("fromService", true);
                    // The request code is always 0 and FLAG_UPDATE_CURRENT is set, so the newest
                    // copied text replaces the extras of the existing PendingIntent.
                    PendingIntent pendingIntent = PendingIntent.getActivity(CWatcherServiceOreo.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    String tickerStr;
                    // A 25-character copy shows its first 18 characters plus "..".
                    if (currentText.length() > 18) {
                        tickerStr = currentText.substring(0, 18) + "..";
                    } else {
                        tickerStr = currentText;
                    }

                    Notification.Builder builder = new Notification.Builder(getApplicationContext(), "tapToDestroy");
                    // When the "not clear" preference is true, the notification stays after it is
                    // tapped.
                    builder.setAutoCancel(!notAutoClear);
                    builder.setSmallIcon(R.drawable.ic_notification);
                    builder.setTicker("Tofu Destroyer");
                    builder.setContentIntent(pendingIntent);
                    builder.setContentTitle(getString(R.string.text_tap_to_destroy));
                    builder.setContentText(tickerStr);

                    Notification notification = builder.build();
                    // Id 2 differs from the foreground id 1, so a tap notification never replaces
                    // the status notification; each new copy replaces the previous tap
                    // notification.
                    notificationManager.notify(2, notification);
                }
            }
        };
        this.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        AppPreferences prefs = new AppPreferences(getApplicationContext());
        this.notAutoClear = prefs.isServiceNotifNotClear();
    }

    @Override
    public void onDestroy() {
        this.clipboardManager.removePrimaryClipChangedListener(this.clipListener);
        // Passing true also removes the foreground notification.
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundNotification();

        // Removing the listener before adding it avoids a duplicate registration on repeated start
        // requests.
        this.clipboardManager.removePrimaryClipChangedListener(this.clipListener);
        this.clipboardManager.addPrimaryClipChangedListener(this.clipListener);

        return START_STICKY;
    }
}
