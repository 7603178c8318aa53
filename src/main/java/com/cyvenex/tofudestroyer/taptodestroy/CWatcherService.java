/*
 * Clipboard watcher for pre-Oreo devices. onCreate builds the clip listener and reads three
 * preferences once. onStartCommand then posts or starts the status notification (id 1) and
 * registers the listener. Each copied non-empty text posts a tap notification (id 0) whose intent
 * opens DialogActivity with that text as an ACTION_SEND share. onDestroy removes the listener and
 * the status notification. Because the preferences are read only in onCreate, a changed preference
 * takes effect only after the service is created again.
 */
package com.cyvenex.tofudestroyer.taptodestroy;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.cyvenex.tofudestroyer.DialogActivity;
import com.cyvenex.tofudestroyer.MainActivity;
import com.cyvenex.tofudestroyer.R;
import com.cyvenex.tofudestroyer.prefs.AppPreferences;

public class CWatcherService extends Service {

    private ClipboardManager clipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;
    /**
     * These defaults are overwritten from preferences in onCreate.
     */
    private boolean highPriority = true;
    private boolean iconVisible = true;
    private boolean notAutoClear = false;
    private NotificationManager notificationManager;

    public CWatcherService() {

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
                // Only the first item's text is used. A clip with no items, or one whose text is
                // null, leaves currentText empty, and then nothing is posted.
                ClipData data = clipboardManager.getPrimaryClip();
                String currentText = "";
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
                    // The request code is always 0 and FLAG_UPDATE_CURRENT is set, so each new
                    // copy replaces the extras of the existing PendingIntent.
                    PendingIntent pendingIntent = PendingIntent.getActivity(CWatcherService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    String tickerStr;
                    // A 25-character copy shows its first 18 characters plus "..", which is 20
                    // characters; a text of 18 characters or fewer is shown whole.
                    if (currentText.length() > 18) {
                        tickerStr = currentText.substring(0, 18) + "..";
                    } else {
                        tickerStr = currentText;
                    }
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
                    // When the "not clear" preference is true, auto-cancel is off and the
                    // notification stays after it is tapped.
                    builder.setAutoCancel(!notAutoClear);
                    builder.setSmallIcon(R.drawable.ic_notification);
                    builder.setTicker("Tofu Destroyer");
                    builder.setContentIntent(pendingIntent);
                    builder.setContentTitle(getString(R.string.text_tap_to_destroy));
                    builder.setContentText(tickerStr);
                    Notification notification = builder.build();
                    // The fixed id 0 makes each copy replace the previous tap notification instead
                    // of stacking, and keeps it apart from the status notification, which uses id
                    // 1.
                    notificationManager.notify(0, notification);
                }
            }
        };
        // This is set here even though the listener above uses it. The listener is registered only
        // in onStartCommand, which runs after onCreate.
        this.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        AppPreferences prefs = new AppPreferences(getApplicationContext());
        this.highPriority = prefs.isServiceHighPriority();
        this.iconVisible = prefs.isServiceIconVisible();
        this.notAutoClear = prefs.isServiceNotifNotClear();
    }

    @Override
    public void onDestroy() {
        this.clipboardManager.removePrimaryClipChangedListener(this.clipListener);
        // These branches match the ones in onStartCommand. In foreground mode the notification is
        // removed together with foreground state; otherwise a visible notification 1 is cancelled.
        // If neither applies, nothing was posted.
        if (this.highPriority) {
            stopForeground(true);
        } else if (this.iconVisible) {
            this.notificationManager.cancel(1);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent notifIntent = new Intent(getApplicationContext(), MainActivity.class);
        notifIntent.putExtra("fromService", true);
        PendingIntent pendingNotifIntent = PendingIntent.getActivity(this, 0, notifIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(getApplicationContext());
        notifBuilder.setOngoing(true);
        notifBuilder.setContentTitle(getString(R.string.app_name));
        notifBuilder.setContentText(getString(R.string.text_clipboard_service));
        notifBuilder.setContentIntent(pendingNotifIntent);
        notifBuilder.setSmallIcon(R.drawable.ic_notification);
        // In foreground mode the notification is always posted; a hidden icon only lowers its
        // priority to PRIORITY_MIN.
        if (this.iconVisible) {
            notifBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        } else {
            notifBuilder.setPriority(NotificationCompat.PRIORITY_MIN);
        }
        Notification notification = notifBuilder.build();
        if (this.highPriority) {
            startForeground(1, notification);
        } else if (this.iconVisible) {
            this.notificationManager.notify(1, notification);
        }
        // Removing the listener before adding it keeps a single registration when the service
        // receives more than one start request.
        this.clipboardManager.removePrimaryClipChangedListener(this.clipListener);
        this.clipboardManager.addPrimaryClipChangedListener(this.clipListener);
        // START_STICKY asks the system to recreate the service after it is killed. The intent may
        // then be null, but this method does not read it.
        return START_STICKY;
    }
}
