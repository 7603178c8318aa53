/*
 * Stand-in for the Mobile Ads request, which no registry here serves. Builder.b(String) names a
 * test device, as the app calls it; with no ad server here, nothing reads it.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder b(String testDeviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
