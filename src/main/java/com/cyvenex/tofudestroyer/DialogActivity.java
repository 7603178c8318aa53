/*
 * Shows the text shared into the app in a dialog-style screen after running it through
 * EmojiConverter.convertEmoji. onCreate binds views, applies the saved text size and the font
 * fallback, then passes the launch intent to onNewIntent, and later intents arrive there too.
 * onNewIntent picks the text by intent action and logs where it came from. onAgreed either hides
 * the ad area or loads an ad while a loader covers it, and onDestroy cancels the pending loader
 * timeout and destroys the ad view.
 */
package com.cyvenex.tofudestroyer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.cyvenex.tofudestroyer.font.FontFallbackApplier;

/**
 * シェアで呼ばれる
 * シェアされたテキストの絵文字を置換する機能を持つ
 */
public class DialogActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so these are null until then and must not be touched
     * earlier.
     */
    @BindView(R.id.loaderLayout) protected View loaderLayout;
    @BindView(R.id.adMobFrameLayout) protected View adMobFrameLayout;
    @BindView(R.id.adMobView) protected AdView adView;
    @BindView(R.id.et_destroyer) protected EditText destroyerEditText;
    /**
     * Created with the activity, so it posts to the looper of the thread that builds it. onDestroy
     * empties it so no delayed call outlives the screen.
     */
    private Handler handler = new Handler();
    private void showLoader() {
        loaderLayout.setVisibility(View.VISIBLE);
    }
    private void hideLoader() {
        loaderLayout.setVisibility(View.GONE);
    }
    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations turns off the closing transition, so the dialog
        // vanishes at once.
        overridePendingTransition(0,0);
    }
    @Override
    protected void onAgreed() {
        final String buildType = "free";
        if(buildType.equals("pro")) {
            adMobFrameLayout.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        } else {
            // The loader stays up until whichever comes first: the ad's onAdLoaded or the 1300 ms
            // timeout. hideLoader only sets GONE, so the second of the two calls does nothing
            // visible.
            showLoader();
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("6D6E1328C5D4943B1ADAFB8C6DE38542")
                    .build();
            adView.loadAd( adRequest );
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    hideLoader();
                }
            });
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoader();
                }
            }, 1300);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout);
        ButterKnife.bind(this);
        checkAgreement();
        // preferences
        int textSize = Integer.parseInt( getMainPrefs().getTextSize() );
        // Text size is stored as a string, so a value that is not an integer makes parseInt throw
        // NumberFormatException.
        destroyerEditText.setTextSize(textSize);
        FontFallbackApplier fontFallbackApplier = new FontFallbackApplier(this);
        fontFallbackApplier.attachTo(destroyerEditText);

        // close
        ImageButton dialogCloseB = findViewById(R.id.dialogCloseB);
        dialogCloseB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The launch intent goes through the same path as later intents, so the first text is
        // filled in the same way.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Set only when the extra is present and true. The ACTION_SEND branch uses it to skip its
        // own log, so a send from the service is logged once, through logDialogFromService.
        boolean fromService = false;
        Bundle extras = intent.getExtras();
        if(extras!=null) {
            if(extras.containsKey("fromService") ) {
                if(extras.getBoolean("fromService")) {
                    fromService = true;
                    getAnalytics().logDialogFromService();
                }
            }
        }
        // send
        String action = intent.getAction();
        // Starts as the error message, so an unknown action or missing extras still shows
        // something. Each action branch below can replace it, and only one can match because the
        // action is a single string.
        String text = getString(R.string.error_no_text_found);
        if(Intent.ACTION_SEND.equals(action) && extras!=null) {
            CharSequence cs = extras.getCharSequence(Intent.EXTRA_TEXT);
            if(cs!=null){
                text = cs.toString();
            }
            if(!fromService) {
                getAnalytics().logDialogFromIntent(action);
            }
        }
        // twicca
        if("jp.r246.twicca.ACTION_SHOW_TWEET".equals(action) && extras!=null) {
            // Unlike ACTION_SEND, this reads the extra with getString and logs whatever
            // fromService is.
            text = extras.getString(Intent.EXTRA_TEXT);
            if(text==null) {
                text = getString(R.string.error_no_text_found);
            }
            getAnalytics().logDialogFromIntent(action);
        }
        if("com.cyvenex.com.action.VIEW".equals(action) && extras!=null) {
            text = extras.getString(Intent.EXTRA_TEXT);
            if(text==null) {
                text = getString(R.string.error_extra_text_is_null);
            }
            getAnalytics().logDialogFromIntent(action);
        }

        // 絵文字変換
        text = EmojiConverter.convertEmoji(text);
        // The conversion also runs on the error messages, so they are shown the same way as shared
        // text.
        destroyerEditText.setText(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAnalytics().refreshServiceSettings();
        getAnalytics().logDialogResume();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending post, including the 1300 ms runnable, so it cannot
        // touch loaderLayout after destruction. The ad view is destroyed before super.onDestroy.
        handler.removeCallbacksAndMessages(null);
        adView.destroy();
        super.onDestroy();
    }
}
