/*
 * Gates a screen behind a privacy-policy agreement: checkAgreement either continues straight to
 * the subclass's onAgreed, or turns analytics collection off and shows a dialog that cannot be
 * cancelled. Agreeing runs onPolicyAccepted, which calls onAgreed, then agree() on the
 * PolicyAgreement, then turns collection back on. Declining finishes the activity. The
 * preferences, analytics logger and agreement are each created lazily on first access, and the
 * agreement is built from the preferences, so reaching it also creates them.
 */
package com.cyvenex.tofudestroyer;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cyvenex.tofudestroyer.analytics.AnalyticsLogger;
import com.cyvenex.tofudestroyer.policy.PolicyAgreement;
import com.cyvenex.tofudestroyer.prefs.AppPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Holds content behind a privacy-policy agreement. Subclasses call checkAgreement and continue in
 * onAgreed once the agreement exists.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Each helper is built at most once, on its first getter call rather than at construction, so
     * the activity it receives as a Context is already set up by then.
     */
    private final Lazy<AppPreferences> mainPrefs = LazyKt.lazy(new Function0<AppPreferences>() {
        @Override
        public AppPreferences invoke() {
            return new AppPreferences(BaseActivity.this);
        }
    });
    private final Lazy<AnalyticsLogger> analytics = LazyKt.lazy(new Function0<AnalyticsLogger>() {
        @Override
        public AnalyticsLogger invoke() {
            return new AnalyticsLogger(BaseActivity.this);
        }
    });
    /**
     * Built from getMainPrefs, so the first getAgreement call also creates the preferences if
     * nothing has yet.
     */
    private final Lazy<PolicyAgreement> agreement = LazyKt.lazy(new Function0<PolicyAgreement>() {
        @Override
        public PolicyAgreement invoke() {
            return new PolicyAgreement(BaseActivity.this.getMainPrefs());
        }
    });

    /**
     * Static entry point used by the dialog's positive callback; it only forwards to the private
     * onPolicyAccepted.
     */
    public static final void acceptPolicy(BaseActivity baseActivity) {
        baseActivity.onPolicyAccepted();
    }

    /**
     * With cancelable(false), back press and outside touches cannot dismiss the dialog, so the
     * only ways out are agreeing or finishing the activity.
     */
    private final void showPolicyDialog() {
        final View view = createPolicyView();

        new MaterialDialog.Builder(this)
                .title(R.string.label_privacy_policy)
                .customView(view, true)
                .cancelable(false)
                .positiveText(R.string.action_agree)
                .negativeText(R.string.action_finish)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public final void onClick(MaterialDialog dialog, DialogAction action) {
                        acceptPolicy(BaseActivity.this);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public final void onClick(MaterialDialog dialog, DialogAction action) {
                        BaseActivity.this.finish();
                    }
                })
                .show();
    }

    /**
     * Inflated with a null parent because the dialog hosts it as its custom view; the null check
     * lets a layout without label_policy still show.
     */
    private final View createPolicyView() {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_policy, null);
        final View findViewById = view.findViewById(R.id.label_policy);
        if (findViewById != null) {
            findViewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    BaseActivity.this.openUrl("http://app-maker.example/app_policy.html");
                }
            });
        }
        return view;
    }

    /**
     * Reached only from the dialog that checkAgreement opens after disabling collection, so
     * collection is still off while onAgreed runs here; it is re-enabled last.
     */
    private final void onPolicyAccepted() {
        onAgreed();
        getAgreement().agree();
        getAnalytics().setCollectionEnabled(true);
    }

    /**
     * startActivity throws ActivityNotFoundException if no installed app handles a VIEW intent for
     * this URI.
     */
    protected final void openUrl(String url) {
        final Uri uri = Uri.parse(url);
        this.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    protected final AppPreferences getMainPrefs() {
        return mainPrefs.getValue();
    }

    protected final AnalyticsLogger getAnalytics() {
        return analytics.getValue();
    }

    protected final PolicyAgreement getAgreement() {
        return agreement.getValue();
    }

    // Continues directly once the policy was accepted, otherwise asks for it first.
    protected final void checkAgreement() {
        if (getAgreement().isAgreed()) {
            onAgreed();
        } else {
            // Collection is switched off before the dialog so nothing is collected while the
            // choice is pending.
            getAnalytics().setCollectionEnabled(false);
            showPolicyDialog();
        }
    }

    /**
     * Runs once per checkAgreement call when already agreed, or after the user accepts in the
     * dialog; it never runs when they decline.
     */
    protected abstract void onAgreed();
}
