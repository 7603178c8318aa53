/*
 * Main screen where the user converts emoji in the text field, opens settings or the feedback
 * page, or stops the background service and exits. onCreate binds views, wires the convert button,
 * handles the launch intent through onNewIntent and, on first launch, applies default settings and
 * shows the manual. A file-scheme VIEW intent is read by readTextFile, which rejects files inside
 * the app's own data directories by checking their canonical path through isInAppDataDir and
 * isWithin. onResume reapplies the saved text size and restarts the service when it is enabled.
 */
package com.cyvenex.tofudestroyer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.cyvenex.tofudestroyer.analytics.AnalyticsLogger;
import com.cyvenex.tofudestroyer.font.FontFallbackApplier;
import com.cyvenex.tofudestroyer.taptodestroy.ServiceController;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class MainActivity extends BaseActivity {
    @BindView(R.id.adFrameLayout) protected View adFrameLayout;
    @BindView(R.id.adView) protected AdView adView;
    @BindView(R.id.et_destroyer) protected TextView destroyerEditText;

    /**
     * Static, so other screens can show the manual with any Context. A shown event is logged, and
     * a dismiss event only when OK is pressed.
     */
    public static void showManualDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.manual_layout, null);
        final AnalyticsLogger analytics = new AnalyticsLogger(context);
        analytics.logManualShow();
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(R.string.dialog_title_manual)
                .setView(view)
                .setPositiveButton(R.string.action_ok,  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        analytics.logManualDismiss();
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    // file:// 形式の URI で渡されたテキストファイルを読み込む
    public String readTextFile(String uriPath) {
        uriPath = Uri.decode(uriPath.substring(7));
        String res = getString(R.string.error_failed_to_load_text);
        FileInputStream fis = null;
        try {
            // Canonicalizing resolves ".." and symbolic links before the check, so the path that
            // is tested is the one that is opened. A file inside app data is reported as not
            // found.
            File file = new File(uriPath).getCanonicalFile();
            if (isInAppDataDir(file)) {
                throw new FileNotFoundException(uriPath);
            }
            // The buffer is sized to the file's length and filled by one read call. The bytes are
            // decoded with the platform default charset.
            byte[] bytes = new byte[(int) file.length()];
            fis = new FileInputStream(file);
            fis.read(bytes);
            res = new String(bytes);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            res = getString(R.string.error_no_such_file);
        } catch (IOException e) {
            e.printStackTrace();
            res = getString(R.string.error_io_exception_1);
        } finally {
            if(fis!=null){
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed close replaces the result with this error, even if the read had
                    // succeeded.
                    res = getString(R.string.error_io_exception_2);
                }
            }
        }
        return res;
    }

    private boolean isInAppDataDir(File file) throws IOException {
        // Both sides are canonical, so isWithin can compare plain path strings.
        if (isWithin(file, new File(getApplicationInfo().dataDir).getCanonicalFile())) {
            return true;
        }
        // The device-protected data directory exists only from API 24, so it is checked only there
        // and only when set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && getApplicationInfo().deviceProtectedDataDir != null) {
            return isWithin(file, new File(getApplicationInfo().deviceProtectedDataDir).getCanonicalFile());
        }
        return false;
    }

    private static boolean isWithin(File file, File dir) {
        String dirPath = dir.getPath();
        String path = file.getPath();
        // The separator stops a sibling with a shared prefix from matching. For example, dir
        // "/data/data/x" gives prefix "/data/data/x/", so "/data/data/xy/f" is outside, while
        // "/data/data/x" itself matches through equals.
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return path.equals(dirPath) || path.startsWith(prefix);
    }
    @Override
    protected void onAgreed() {
        final String buildType = "free";
        if(buildType.equals("pro")) {
            adFrameLayout.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        } else {
            // Unlike DialogActivity, no loader is shown while the ad loads.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("6D6E1328C5D4943B1ADAFB8C6DE38542")
                    .build();
            adView.loadAd( adRequest );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        ButterKnife.bind(this);
        checkAgreement();
        // This fixed size lasts only until onResume, which applies the saved size.
        destroyerEditText.setTextSize( 16f );
        FontFallbackApplier fontFallbackApplier = new FontFallbackApplier(this);
        fontFallbackApplier.attachTo(destroyerEditText);
        // ボタン
        Button btn = findViewById(R.id.button_emoji_convert);
        // Converts the current field contents in place, so pressing again runs the conversion on
        // text that is already converted.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = EmojiConverter.convertEmoji(destroyerEditText.getText().toString());
                destroyerEditText.setText(text);
                getAnalytics().logHomeConvertCareerEmoji();
            }
        });
        onNewIntent(getIntent());
        // show first dialog
        if(getMainPrefs().isFirstLaunch()) {
            // Defaults are written before the manual is shown, and the flag is cleared only after
            // both steps.
            SettingsActivity.setDefaults(this);
            showManualDialog(this);
            getMainPrefs().setFirstLaunch(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // file スキームの VIEW インテントが来た場合
        if(Intent.ACTION_VIEW.equals(intent.getAction())
                && "file".equals(intent.getScheme()) ) {
            String text = readTextFile(intent.getDataString());
            destroyerEditText.setText(text);
            getAnalytics().logHomeFromIntent();
        }
        // fromService
        Bundle extras = intent.getExtras();
        // Logged separately from the file branch, so one intent can log both events.
        if(extras!=null) {
            if(extras.containsKey("fromService") ) {
                if(extras.getBoolean("fromService")) {
                    getAnalytics().logHomeFromService();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.action_report_tofu:
                getAnalytics().logHomeReportTofu();
                openUrl("https://feedback.example/report");
                break;
            case R.id.action_finish:
                ServiceController.instance.stop(this);
                getAnalytics().logHomeExit();
                finish();
                break;
        }

        // Returns true for every item, including ids not handled above.
        return true;
    }
    @Override
    public void onResume() {
        super.onResume();
        getAnalytics().refreshServiceSettings();
        getAnalytics().logHomeResume();
        // As in DialogActivity, a saved size that is not an integer throws here.
        int textSize = Integer.parseInt( getMainPrefs().getTextSize() );
        destroyerEditText.setTextSize(textSize);
        if(getMainPrefs().isServiceEnabled()) {
            // Runs on every resume while the setting is on, so the service picks up settings
            // changed elsewhere.
            ServiceController.instance.restart(this);
        }
    }
}
