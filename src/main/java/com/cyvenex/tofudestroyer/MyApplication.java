/*
 * Application subclass that registers ChannelManager once per process in onCreate. It also keeps a
 * flag, computed when the class loads, telling whether the device runs below API 26. The flag can
 * be read through isLegacySdk or through the Companion instance's isPreOreo.
 */
package com.cyvenex.tofudestroyer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Application;
import android.os.Build;

public final class MyApplication extends Application {
	public final static Companion Companion = new Companion(null);
	/**
	 * Read once at class initialization, since the SDK level cannot change while the process runs.
	 */
	private static final boolean isBelowOreo = Build.VERSION.SDK_INT < Build.VERSION_CODES.O;

	public static final boolean isLegacySdk() {
		return isBelowOreo;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		ChannelManager.INSTANCE.register(this);
	}

	public static final class Companion {
		private Companion() {}

		/**
		 * Ignores the marker and delegates to the private constructor, which lets the static
		 * Companion field be created from outside this nested class.
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final boolean isPreOreo() {
			return MyApplication.isLegacySdk();
		}
	}
}
