/*
 * Singleton that starts and stops the clipboard watcher, choosing the service class by OS level.
 * Before Oreo it uses startService with CWatcherService, and from Oreo on it uses
 * startForegroundService with CWatcherServiceOreo. restart stops the service and then starts it
 * again, so a newly created service reads the preferences afresh.
 */
package com.cyvenex.tofudestroyer.taptodestroy;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.cyvenex.tofudestroyer.MyApplication;

public final class ServiceController {

    /**
     * This is assigned by the static initializer when the class loads. It is public and not final,
     * so other code can overwrite it.
     */
    public static ServiceController instance = null;

    private ServiceController() {
        instance = this;
    }

    // Pre-Oreo devices use the plain service, newer ones the foreground-only variant
    private final Intent createIntent(Context context) {
        return (MyApplication.Companion.isPreOreo()) ?
            new Intent(context, CWatcherService.class) :
            new Intent(context, CWatcherServiceOreo.class);
    }

    /**
     * The lint warning is suppressed because startForegroundService is reached only when
     * isPreOreo() is false.
     */
    @SuppressLint("NewApi")
    public final void start(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intent startSrvIntent = createIntent(context);
        if (MyApplication.Companion.isPreOreo()) {
            context.startService(startSrvIntent);
        } else {
            context.startForegroundService(startSrvIntent);
        }
    }

    public final void stop(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intent stopSrvIntent = createIntent(context);
        // The stop intent names the same class that start would pick, so this stops the running
        // variant.
        context.stopService(stopSrvIntent);
    }

    public final void restart(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The order matters: the service is stopped first, so start creates a new instance whose
        // onCreate reads the current preferences.
        stop(context);
        start(context);
    }

    static {
        new ServiceController();
    }
}
