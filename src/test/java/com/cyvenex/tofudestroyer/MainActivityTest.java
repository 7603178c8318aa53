/*
 * Covers MainActivity: the policy dialog and the manual on first launch, the defaults that launch
 * writes, converting carrier emoji in the editor and loading text from VIEW intents. It also
 * covers the menu actions, the font size and service restart applied on resume, and the
 * fallback-font spans put on the editor text. Events are counted with logged, and events from
 * before the policy is agreed are not counted. runsOf and fontOf read the spans back by applying
 * each to a fresh TextPaint and matching its typeface against fonts loaded from the same assets.
 */
package com.cyvenex.tofudestroyer;

import static com.cyvenex.tofudestroyer.TestSupport.idle;
import static com.cyvenex.tofudestroyer.TestSupport.logged;
import static com.cyvenex.tofudestroyer.TestSupport.prefs;
import static com.cyvenex.tofudestroyer.TestSupport.returningUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cyvenex.tofudestroyer.font.FallbackTypefaceSpan;
import com.cyvenex.tofudestroyer.taptodestroy.CWatcherServiceOreo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * TemporaryFolder gives each test its own directory and deletes it afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static TextView editor(MainActivity activity) {
        return activity.findViewById(R.id.et_destroyer);
    }

    @Test
    public void firstStartAsksForThePolicyAndAgreeTurnsAnalyticsOn() {
        MainActivity activity = launch();
        // The policy dialog is the first dialog shown, and home_resume is not counted while it is
        // unanswered.
        MaterialDialog policy = (MaterialDialog) ShadowDialog.getShownDialogs().get(0);
        assertTrue(policy.isShowing());
        assertEquals(0, logged("home_resume"));

        policy.getCustomView().findViewById(R.id.label_policy).performClick();
        assertEquals("http://app-maker.example/app_policy.html",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Agreeing stores AgreedPolicyVersion 1 and dismisses the dialog; from then on the convert
        // click is logged.
        policy.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(policy.isShowing());
        assertEquals(1, prefs().getInt("AgreedPolicyVersion", -1));
        activity.findViewById(R.id.button_emoji_convert).performClick();
        assertEquals(1, logged("home_convert_career_emoji"));
    }

    @Test
    public void finishInThePolicyDialogClosesAndKeepsAnalyticsOff() {
        MainActivity activity = launch();
        MaterialDialog policy = (MaterialDialog) ShadowDialog.getShownDialogs().get(0);
        // The negative button finishes the activity and leaves AgreedPolicyVersion unset (the -1
        // default), and later clicks log nothing.
        policy.getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(-1, prefs().getInt("AgreedPolicyVersion", -1));
        activity.findViewById(R.id.button_emoji_convert).performClick();
        assertEquals(0, logged("home_convert_career_emoji"));
    }

    @Test
    public void firstLaunchWritesDefaultsAndShowsTheManualOnce() {
        launch();
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // First launch shows two dialogs, the policy at index 0 and the manual at index 1; the
        // manual needs idle after its button before it is dismissed and manual_dismiss is logged.
        assertEquals(2, shown.size());
        ((MaterialDialog) shown.get(0)).getActionButton(DialogAction.POSITIVE).performClick();
        AlertDialog manual = (AlertDialog) shown.get(1);
        assertTrue(manual.isShowing());
        manual.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(manual.isShowing());
        assertEquals(1, logged("manual_dismiss"));

        // Each getBoolean uses the opposite of the expected value as its default, so a key that
        // was never written fails the check.
        assertFalse(prefs().getBoolean("ServiceEnable", true));
        assertTrue(prefs().getBoolean("StartServiceAtBoot", false));
        assertTrue(prefs().getBoolean("ServiceHighPriority", false));
        assertTrue(prefs().getBoolean("ServiceIconVisible", false));
        assertFalse(prefs().getBoolean("FirstTime", true));

        // The second launch shows no new dialog (the count stays 2) and, with the policy already
        // agreed, logs home_resume once.
        launch();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals(1, logged("home_resume"));
    }

    @Test
    public void convertReplacesCarrierEmojiAndKeepsPlainText() {
        returningUser();
        MainActivity activity = launch();
        // U+E63E and U+FE000 (a surrogate pair) both become U+2600; U+E643 becomes U+1F300.
        editor(activity).setText("\uE63E sun \uDBB8\uDC00 and \uE643!");
        activity.findViewById(R.id.button_emoji_convert).performClick();
        assertEquals("\u2600 sun \u2600 and \uD83C\uDF00!", editor(activity).getText().toString());
        assertEquals(1, logged("home_convert_career_emoji"));
    }

    @Test
    public void aFileViewIntentLoadsTheFileUnlessMissingOrPrivate() throws Exception {
        returningUser();
        File file = tmp.newFile("my note.txt");
        write(file, "plain text file");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup();
        MainActivity activity = controller.get();
        assertEquals("plain text file", editor(activity).getText().toString());
        assertEquals(1, logged("home_from_intent"));

        String noSuchFile = activity.getString(R.string.error_no_such_file);
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(tmp.getRoot(), "gone.txt"))));
        assertEquals(noSuchFile, editor(activity).getText().toString());

        // The editor is reset to "kept" before each failing intent, so the error must replace the
        // text rather than linger from the step before.
        editor(activity).setText("kept");
        File inside = new File(activity.getFilesDir(), "private.txt");
        write(inside, "secret");
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.fromFile(inside)));
        // A file inside the app's own files directory gets the same no-such-file error as one that
        // is absent.
        assertEquals(noSuchFile, editor(activity).getText().toString());

        editor(activity).setText("kept");
        // A SEND intent from the service leaves the editor untouched and only logs
        // home_from_service.
        controller.newIntent(new Intent(Intent.ACTION_SEND).putExtra("fromService", true));
        assertEquals("kept", editor(activity).getText().toString());
        assertEquals(1, logged("home_from_service"));
    }

    @Test
    public void menuOpensSettingsReportsTofuAndExits() {
        returningUser();
        MainActivity activity = launch();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_report_tofu);
        assertEquals("https://feedback.example/report", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_finish);
        // action_finish stops the Oreo watcher as well as finishing the activity.
        assertEquals(CWatcherServiceOreo.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumeAppliesFontSizeAndRestartsAnEnabledService() {
        returningUser();
        // With ServiceEnable true, resume stops the watcher and then starts it again, and the
        // editor takes FontSize 24 as 24 sp.
        prefs().edit().putString("FontSize", "24").putBoolean("ServiceEnable", true).commit();
        MainActivity activity = launch();
        Application app = RuntimeEnvironment.getApplication();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                activity.getResources().getDisplayMetrics());
        assertEquals(px, editor(activity).getTextSize(), 0.01f);
        assertEquals(CWatcherServiceOreo.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(CWatcherServiceOreo.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void resumeLeavesADisabledServiceAlone() {
        returningUser();
        launch();
        // With the service left disabled, resume starts nothing.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void fallbackFontsCoverRunsInOrderAndKeepSurrogatePairsWhole() {
        returningUser();
        MainActivity activity = launch();
        // a and U+2600: both fonts, the emoji font first; U+27C2: Okara only; U+10300: emoji
        // font only, a pair; U+1F300: no font.
        assertEquals("[0-2 NotoColorEmoji_U11, 2-3 Okara, 3-5 NotoColorEmoji_U11, 7-8 NotoColorEmoji_U11]",
                runsOf(activity, "a\u2600\u27C2\uD800\uDF00\uD83C\uDF00b"));
        // A lone high surrogate at the end joins no pair, so the run before it keeps U+2600.
        assertEquals("[0-2 NotoColorEmoji_U11]", runsOf(activity, "a\u2600\uD83C"));
    }

    /**
     * Sets the editor text and lists each FallbackTypefaceSpan as start-end plus font name.
     * Sorting makes the result independent of getSpans order; the sort is on strings, so it only
     * orders correctly while offsets are single digits ("10-12" would sort before "2-3").
     */
    private static String runsOf(MainActivity activity, String input) {
        editor(activity).setText(input);
        Spanned text = (Spanned) editor(activity).getText();
        List<String> runs = new ArrayList<>();
        for (FallbackTypefaceSpan span : text.getSpans(0, text.length(), FallbackTypefaceSpan.class)) {
            runs.add(text.getSpanStart(span) + "-" + text.getSpanEnd(span) + " " + fontOf(activity, span));
        }
        java.util.Collections.sort(runs);
        return runs.toString();
    }

    private static String fontOf(MainActivity activity, FallbackTypefaceSpan span) {
        TextPaint paint = new TextPaint();
        span.updateDrawState(paint);
        // When neither asset font matches, the typeface's string form is returned, so an
        // unexpected font shows in the failure message.
        for (String name : new String[] {"NotoColorEmoji_U11", "Okara"}) {
            if (Typeface.createFromAsset(activity.getAssets(), "fonts/" + name + ".ttf").equals(paint.getTypeface())) {
                return name;
            }
        }
        return String.valueOf(paint.getTypeface());
    }

    @Test
    public void converterRules() {
        // Empty input gives empty output.
        assertEquals("", EmojiConverter.convertEmoji(""));
        // An unmapped pair and lone surrogates pass through unchanged.
        assertEquals("\uD83D\uDE00 \uD83D x \uDC00", EmojiConverter.convertEmoji("\uD83D\uDE00 \uD83D x \uDC00"));
        // Output is never converted again: U+E63F gives U+2601, which is no key.
        assertEquals("\u2601\u2601", EmojiConverter.convertEmoji("\uE63F\uDBB8\uDC01"));
    }

    private static void write(File file, String text) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The texts written are ASCII, so US-ASCII bytes match what the editor should show.
            out.write(text.getBytes("US-ASCII"));
        }
    }
}
