/*
 * Connects DialogActivity's annotated fields to views in a layout and then clears them again. The
 * constructor finds each view by id and sets the field. unbind nulls them and can run only once.
 */
package com.cyvenex.tofudestroyer;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class DialogActivity_ViewBinding implements Unbinder {
    private DialogActivity target;

    public DialogActivity_ViewBinding(DialogActivity target, View source) {
        this.target = target;

        // findRequired… fails with an exception naming the field if the id is missing or, for the
        // typed lookups, the view is the wrong class.
        target.destroyerEditText = Utils.findRequiredViewAsType(source, R.id.et_destroyer, "field 'destroyerEditText'", EditText.class);
        target.loaderLayout = Utils.findRequiredView(source, R.id.loaderLayout, "field 'loaderLayout'");
        target.adMobFrameLayout = Utils.findRequiredView(source, R.id.adMobFrameLayout, "field 'adMobFrameLayout'");
        target.adView = Utils.findRequiredViewAsType(source, R.id.adMobView, "field 'adView'", AdView.class);
    }

    @Override
    public void unbind() {
        DialogActivity target = this.target;
        // target is cleared before the fields, so a second unbind fails here and does not run
        // quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.destroyerEditText = null;
        target.loaderLayout = null;
        target.adMobFrameLayout = null;
        target.adView = null;
    }
}
