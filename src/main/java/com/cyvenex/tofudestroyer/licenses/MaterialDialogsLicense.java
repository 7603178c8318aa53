/*
 * Gives the Material Dialogs license text from assets, together with its display name.
 */
package com.cyvenex.tofudestroyer.licenses;

public class MaterialDialogsLicense extends AssetLicense {
    @Override
    protected String getAssetPath() {
        return "licenses/materialDialogs.txt";
    }

    @Override
    public String getName() {
        return "Material Dialogs";
    }
}
