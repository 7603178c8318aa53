/*
 * Stand-in for the Mobile Ads listener, which no registry here serves. a() is the callback for a
 * loaded ad, under the name the app overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }
}
