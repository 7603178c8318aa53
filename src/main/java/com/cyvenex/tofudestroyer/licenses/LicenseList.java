/*
 * Builds a new list of the four bundled licenses, in a fixed order, on each call. Changes made to
 * one returned list do not affect later calls.
 */
package com.cyvenex.tofudestroyer.licenses;

import java.util.ArrayList;
import java.util.List;

public final class LicenseList {
    public static List<License> getLicenses() {
        List<License> ret = new ArrayList<>();

        ret.add(new ButterKnifeLicense());
        ret.add(new MaterialDialogsLicense());
        ret.add(new NotoColorEmojiLicense());
        ret.add(new OkaraFontLicense());

        return ret;
    }
}
