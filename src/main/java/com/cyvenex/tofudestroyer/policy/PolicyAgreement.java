/*
 * Records whether the user has accepted the policy by storing an agreed version number in
 * AppPreferences. isAgreed compares the stored number with version 1, and agree writes 1.
 */
package com.cyvenex.tofudestroyer.policy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.cyvenex.tofudestroyer.prefs.AppPreferences;

public final class PolicyAgreement {

	public static final int AGREED_POLICY_VERSION_1 = 1;
	public static final Companion Companion = new Companion(null);

	private final AppPreferences preferences;

	public PolicyAgreement(AppPreferences appPreferences) {
		Intrinsics.checkParameterIsNotNull(appPreferences, "prefs");
		preferences = appPreferences;
	}

	public final boolean isAgreed() {
		// A stored -1 (never agreed) gives false, and any value of 1 or more gives true. If the
		// constant became 2, a user who stored 1 would read as not agreed until agree() runs
		// again.
		return preferences.getAgreedPolicyVersion() >= AGREED_POLICY_VERSION_1;
	}

	public final void agree() {
		preferences.setAgreedPolicyVersion(AGREED_POLICY_VERSION_1);
	}

	/*
	 ************************************
	 * Companion
	 ************************************
	 */
	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
