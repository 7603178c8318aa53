/*
 * Gives the Noto Color Emoji license text from assets, together with its display name.
 */
package com.cyvenex.tofudestroyer.licenses;

public class NotoColorEmojiLicense extends AssetLicense {
    @Override
    protected String getAssetPath() {
        return "licenses/notoColorEmoji.txt";
    }

    @Override
    public String getName() {
        return "Noto Color Emoji";
    }
}
