/*
 * Describes one third-party license: a display name, and text read through a Context.
 */
package com.cyvenex.tofudestroyer.licenses;

import android.content.Context;

public interface License {
    String getName();

    String readText(Context ctx);
}
