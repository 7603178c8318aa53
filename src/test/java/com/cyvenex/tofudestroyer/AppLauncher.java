/*
 * Launches the app as a home screen would, under Robolectric with native graphics, and dumps every
 * visible window: the activity's decor view first, then each dialog still showing. For each
 * window, show prints the texts found depth-first by printTexts and gives the view a size if it
 * has none. It then draws the view into a bitmap and writes a PNG under target, which must already
 * exist or the file stream throws.
 */
package com.cyvenex.tofudestroyer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (mvn -B test -Dtest=AppLauncher): launches the app under Robolectric as a
 * launcher would, prints what each window shows and writes a PNG of each under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry; if none is declared it is null and
        // the next lines throw.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("launcher intent: " + intent);
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Idling the main looper after setup runs posted work, so dialogs queued during start-up
        // are showing before they are inspected.
        shadowOf(Looper.getMainLooper()).idle();

        show("activity " + launcher.getSimpleName(), activity.getWindow().getDecorView(), "screen.png");
        // Only dialogs still showing are counted, so dismissed ones leave no gap in the dialog-1,
        // dialog-2 numbering.
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                n++;
                show("dialog " + n + " " + dialog.getClass().getSimpleName(),
                        dialog.getWindow().getDecorView(), "dialog-" + n + ".png");
            }
        }
    }

    private static void show(String title, View decor, String png) throws Exception {
        System.out.println("== " + title);
        printTexts(decor);
        int w = decor.getWidth(), h = decor.getHeight();
        // A window never laid out reports 0x0; it is then measured at exactly 480 px wide and at
        // most 800 px tall (a dialog wanting 1200 px gets 800) and laid out so draw has bounds.
        if (w == 0 || h == 0) {
            w = 480;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            h = decor.getMeasuredHeight();
            decor.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target", png);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("   (" + w + "x" + h + " written to " + out.getPath() + ")");
    }

    private static void printTexts(View view) {
        // isShown is false if this view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Non-empty text wins; an empty field prints its hint in brackets, and one with
            // neither prints nothing.
            if (tv.getText().length() > 0) {
                System.out.println("   " + tv.getText());
            } else if (tv.getHint() != null) {
                System.out.println("   [" + tv.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
