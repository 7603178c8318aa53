/*
 * Gives the Butter Knife license text from assets, together with its display name.
 */
package com.cyvenex.tofudestroyer.licenses;

public class ButterKnifeLicense extends AssetLicense {
    @Override
    protected String getAssetPath() {
        return "licenses/butterKnife.txt";
    }

    @Override
    public String getName() {
        return "Butter Knife";
    }
}
