/*
 * Gives the Okara Font license text from assets, together with its display name.
 */
package com.cyvenex.tofudestroyer.licenses;

public class OkaraFontLicense extends AssetLicense {
    @Override
    protected String getAssetPath() {
        return "licenses/okaraFont.txt";
    }

    @Override
    public String getName() {
        return "Okara Font";
    }
}
