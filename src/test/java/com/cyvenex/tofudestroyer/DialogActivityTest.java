/*
 * Drives DialogActivity through the intents it accepts: plain-text shares, the tweet-view action
 * and the app's own view action. It checks the text shown in et_destroyer after emoji conversion,
 * the font size, the loader overlay, the error strings for missing text and which event each
 * launch logs. newIntent on one controller reuses one activity, checking that each later intent
 * replaces the shown text. The policy test skips the returning-user setup, so the policy dialog
 * holds back the loader.
 */
package com.cyvenex.tofudestroyer;

import static com.cyvenex.tofudestroyer.TestSupport.logged;
import static com.cyvenex.tofudestroyer.TestSupport.prefs;
import static com.cyvenex.tofudestroyer.TestSupport.returningUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    private static ActivityController<DialogActivity> launch(Intent intent) {
        return Robolectric.buildActivity(DialogActivity.class, intent).setup();
    }

    private static Intent send(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }

    private static String shown(ActivityController<DialogActivity> controller) {
        return ((TextView) controller.get().findViewById(R.id.et_destroyer)).getText().toString();
    }

    @Test
    public void sharedTextShowsConvertedAtTheFontSize() {
        returningUser();
        // FontSize is stored as the string "32" and applied as 32 sp; the check converts sp to px
        // the same way and allows 0.01 px of error.
        prefs().edit().putString("FontSize", "32").commit();
        ActivityController<DialogActivity> controller = launch(send("sun \uE63E, \uE643 cyclone"));
        DialogActivity activity = controller.get();
        assertEquals("sun \u2600, \uD83C\uDF00 cyclone", shown(controller));
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32,
                activity.getResources().getDisplayMetrics());
        assertEquals(px, ((TextView) activity.findViewById(R.id.et_destroyer)).getTextSize(), 0.01f);
        assertEquals(1, logged("dialog_from_intent"));

        View loader = activity.findViewById(R.id.loaderLayout);
        assertEquals(View.VISIBLE, loader.getVisibility());
        // The loader is visible at launch and gone once 1300 ms of main-looper time have passed,
        // so it hides on a delay no longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals(View.GONE, loader.getVisibility());

        controller.newIntent(new Intent("jp.r246.twicca.ACTION_SHOW_TWEET").putExtra(Intent.EXTRA_TEXT, "\uE641"));
        assertEquals("\u26C4", shown(controller));

        activity.findViewById(R.id.dialogCloseB).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingTextsShowTheirErrors() {
        returningUser();
        ActivityController<DialogActivity> controller = launch(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        String noText = controller.get().getString(R.string.error_no_text_found);
        assertEquals(noText, shown(controller));

        // Showing "x" first makes the next check prove that a null extra replaces the text, not
        // just that an old error stayed.
        controller.newIntent(send("x"));
        controller.newIntent(new Intent("jp.r246.twicca.ACTION_SHOW_TWEET").putExtra(Intent.EXTRA_TEXT, (String) null));
        assertEquals(noText, shown(controller));

        // The app's own action reports a null extra with its own error string, unlike the share
        // and tweet actions.
        controller.newIntent(new Intent("com.cyvenex.com.action.VIEW").putExtra(Intent.EXTRA_TEXT, (String) null));
        assertEquals(controller.get().getString(R.string.error_extra_text_is_null), shown(controller));
        controller.newIntent(new Intent("com.cyvenex.com.action.VIEW").putExtra(Intent.EXTRA_TEXT, "\uE642"));
        assertEquals("\u26A1", shown(controller));
    }

    @Test
    public void aLaunchFromTheServiceIsLoggedOnceAsSuch() {
        returningUser();
        launch(send("copied").putExtra("fromService", true));
        assertEquals(1, logged("dialog_from_service"));
        // A launch from the service logs dialog_from_service instead of dialog_from_intent, not
        // both.
        assertEquals(0, logged("dialog_from_intent"));
    }

    @Test
    public void thePolicyGateHoldsTheAdUntilAgreed() {
        DialogActivity activity = launch(send("text")).get();
        View loader = activity.findViewById(R.id.loaderLayout);
        // Until the policy is agreed the loader stays gone; the positive button stores
        // AgreedPolicyVersion 1 and shows it.
        assertEquals(View.GONE, loader.getVisibility());
        MaterialDialog policy = (MaterialDialog) ShadowDialog.getLatestDialog();
        policy.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(View.VISIBLE, loader.getVisibility());
        assertEquals(1, prefs().getInt("AgreedPolicyVersion", -1));
    }
}
