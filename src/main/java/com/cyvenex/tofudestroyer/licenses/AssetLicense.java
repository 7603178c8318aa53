/*
 * Base class for licenses shipped as app assets. Each subclass supplies an asset path and a name,
 * and readText loads that asset as text.
 */
package com.cyvenex.tofudestroyer.licenses;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class AssetLicense implements License {
    /**
     * The path is relative to the assets root, such as "licenses/okaraFont.txt".
     */
    protected abstract String getAssetPath();

    @Override
    public String readText(Context ctx) {
        BufferedReader resReader = null;
        InputStream iStream = null;
        try {
            iStream = ctx.getResources().getAssets().open(getAssetPath());
            resReader = new BufferedReader(new InputStreamReader(iStream));
            StringBuilder builder = new StringBuilder();
            String line;
            // Empty lines are dropped and each kept line ends with "\n". For example, "A", "", "B"
            // becomes "A\nB\n", so blank-line spacing from the file is lost.
            while ((line = resReader.readLine()) != null) {
                if (!TextUtils.isEmpty(line)) {
                    builder.append(line);
                    builder.append("\n");
                }
            }
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (resReader != null) {
                    resReader.close();
                }
                // The stream is also closed on its own, which covers the case where open succeeded
                // but building the reader did not.
                if (iStream != null) {
                    iStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
