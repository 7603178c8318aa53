/*
 * Connects MainActivity's ad container, ad view and text field to views in a layout and clears
 * them in unbind. The text field is looked up as a TextView to match the field's type. A second
 * unbind throws.
 */
package com.cyvenex.tofudestroyer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.destroyerEditText = Utils.findRequiredViewAsType(source, R.id.et_destroyer, "field 'destroyerEditText'", TextView.class);
        target.adFrameLayout = Utils.findRequiredView(source, R.id.adFrameLayout, "field 'adFrameLayout'");
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target first makes any later unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.destroyerEditText = null;
        target.adFrameLayout = null;
        target.adView = null;
    }
}
