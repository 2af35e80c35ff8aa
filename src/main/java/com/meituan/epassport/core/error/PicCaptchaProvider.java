/*
 * Shows a picture-captcha dialog and turns server risk errors into a captcha retry. isNeeded reads
 * a ServerException's code into a CaptchaMessage.Builder that says whether a captcha is needed and
 * which message to show. onErrorPicCaptchaVerification adds the token, verify event and answer
 * callback, builds the message and passes it to an of overload. That overload adds a
 * PicCaptchaDialogFragment tagged "pic" to a fragment manager. The callback later writes the typed
 * code into the caller's params map and hands that same map to the caller's action.
 */
package com.meituan.epassport.core.error;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.meituan.android.paladin.b;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class PicCaptchaProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("1035303e9edc937d2a9c8a7fd616d31b");
    }

    /**
     * Returns null with nothing added when the activity has no Application. vcode must be non-null
     * because its fields are read directly. The other overloads follow the same build-then-add
     * steps.
     */
    @MainThread
    public static PicCaptchaDialogFragment of(@NonNull FragmentActivity activity, CaptchaMessage vcode) {
        // When PatchProxy reports support for this call, its dispatch result is returned and the
        // body is skipped. The other of overloads, isNeeded, build and the CaptchaMessage
        // constructor open with the same guard.
        if (PatchProxy.isSupport(new Object[]{activity, vcode}, null, changeQuickRedirect, true, "186c61de3fb16623cadb749c57ba9d37", 4611686018427387904L)) {
            return (PicCaptchaDialogFragment) PatchProxy.accessDispatch(new Object[]{activity, vcode}, null, changeQuickRedirect, true, "186c61de3fb16623cadb749c57ba9d37");
        }
        if (null == activity.getApplication()) {
            return null;
        }
        PicCaptchaDialogFragment fragment = PicCaptchaDialogFragment.getInstance(vcode.message, vcode.event, vcode.token)
                .withFunc(vcode.function);
        // commitAllowingStateLoss lets the add run even after the activity has saved its state,
        // where commit would throw, at the cost of losing the dialog on restore. Repeated calls
        // add separate dialogs under the same "pic" tag.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "pic").commitAllowingStateLoss();
        return fragment;
    }

    /**
     * The child fragment manager ties the dialog to the host fragment. A fragment with no
     * activity, or an activity with no Application, yields null.
     */
    @MainThread
    public static PicCaptchaDialogFragment of(@NonNull Fragment fragment, CaptchaMessage vcode) {
        if (PatchProxy.isSupport(new Object[]{fragment, vcode}, null, changeQuickRedirect, true, "c868391b761bb256c570c78e37c1c210", 4611686018427387904L)) {
            return (PicCaptchaDialogFragment) PatchProxy.accessDispatch(new Object[]{fragment, vcode}, null, changeQuickRedirect, true, "c868391b761bb256c570c78e37c1c210");
        }
        if (null == fragment.getActivity() || null == fragment.getActivity().getApplication()) {
            return null;
        }
        PicCaptchaDialogFragment f = PicCaptchaDialogFragment.getInstance(vcode.message, vcode.event, vcode.token)
                .withFunc(vcode.function);
        fragment.getChildFragmentManager().beginTransaction().add(f, "pic").commitAllowingStateLoss();
        return f;
    }

    /**
     * A null or destroyed manager yields null without starting a transaction.
     */
    @MainThread
    public static PicCaptchaDialogFragment of(FragmentManager fragmentManager, CaptchaMessage vcode) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, vcode}, null, changeQuickRedirect, true, "034e5bdd7d112f5dea8fbcee7bdd9b7e", 4611686018427387904L)) {
            return (PicCaptchaDialogFragment) PatchProxy.accessDispatch(new Object[]{fragmentManager, vcode}, null, changeQuickRedirect, true, "034e5bdd7d112f5dea8fbcee7bdd9b7e");
        }
        if (null == fragmentManager || fragmentManager.isDestroyed()) {
            return null;
        }
        PicCaptchaDialogFragment fragment = PicCaptchaDialogFragment.getInstance(vcode.message, vcode.event, vcode.token)
                .withFunc(vcode.function);
        fragmentManager.beginTransaction().add(fragment, "pic").commitAllowingStateLoss();
        return fragment;
    }

    /**
     * Error resume for requests that may ask for a picture captcha: when the server asks for one,
     * the captcha dialog is shown (verify event taken from the request's "verify_event") and the
     * stream completes empty; the answer is written into params as captcha_v_token/captcha_code
     * and action re-sends the request. Every other error passes through.
     */
    public static <T> Observable<BizApiResponse<T>> onErrorPicCaptchaVerification(FragmentActivity activity,
                                                                               Throwable throwable,
                                                                               final Map<String, String> params,
                                                                               final Action1<Map<String, String>> action) {
        // Errors that are not a ServerException are re-emitted unchanged, as is any error that
        // arrives while the activity is missing or finishing, so the subscriber still gets
        // onError.
        if (activity == null || activity.isFinishing() || !(throwable instanceof ServerException)) {
            return Observable.error(throwable);
        }
        ServerException serverException = (ServerException) throwable;
        // Codes other than 2001, 2003 and 2004 leave needed false and are re-emitted as well.
        final CaptchaMessage.Builder builder = isNeeded(serverException);
        if (!builder.isNeeded()) {
            return Observable.error(throwable);
        }
        builder.token(serverException.getCaptchaToken());
        int event = 0;
        // Integer.parseInt throws NumberFormatException for a missing key (null) as well as for
        // non-numeric text, which leaves event at 0; "12" gives 12.
        try {
            event = Integer.parseInt(params.get("verify_event"));
        } catch (NumberFormatException e) {
            // no verify_event in the request
        }
        builder.event(event);
        // Runs once the dialog returns the typed code. It reads the token back from the builder
        // and overwrites captcha_v_token and captcha_code in the caller's own map on each attempt.
        // It returns null because the result type is Void.
        builder.function(code -> {
            params.put("captcha_v_token", builder.getToken());
            params.put("captcha_code", code);
            if (action != null) {
                action.call(params);
            }
            return null;
        });
        // The returned fragment is not kept. If of returns null because the activity has no
        // Application, no dialog appears and the stream still completes empty, so the subscriber
        // sees completion rather than the error.
        of(activity, builder.build());
        return Observable.empty();
    }

    /**
     * Always returns a new builder, so callers test isNeeded() rather than null. Example: code
     * 2004 gives needed true with the captcha-error string, while 1001 gives needed false and
     * message 0.
     */
    public static CaptchaMessage.Builder isNeeded(ServerException serverException) {
        if (PatchProxy.isSupport(new Object[]{serverException}, null, changeQuickRedirect, true, "f530be0c6e1b14d8fbaf1212de8ae060", 4611686018427387904L)) {
            return (CaptchaMessage.Builder) PatchProxy.accessDispatch(new Object[]{serverException}, null, changeQuickRedirect, true, "f530be0c6e1b14d8fbaf1212de8ae060");
        }

        boolean isNeeded = false;
        CaptchaMessage.Builder builder = new CaptchaMessage.Builder();
        switch (serverException.code) {
            case RiskCode.NEED_CAPTCHA_VERIFY:
                isNeeded = true;
                builder.message(R.string.biz_account_safety_verify_click);
                break;
            case RiskCode.CAPTCHA_NOT_VALID:
            case RiskCode.CAPTCHA_NOT_CORRECT:
                isNeeded = true;
                builder.message(R.string.biz_passport_captcha_error);
                break;
        }
        builder.needed(isNeeded);
        return builder;
    }

    /**
     * Carries a string resource id, the verify event, the captcha token and the answer callback.
     * The enclosing class reads the private fields directly when it creates the dialog.
     */
    public static class CaptchaMessage {
        public static ChangeQuickRedirect changeQuickRedirect;
        private @StringRes
        int message;

        private int event;

        public String token;

        private Func1<String, Void> function;

        public final static class Builder {
            private String token;
            public boolean needed;
            private @StringRes
            int message;
            private int event;

            public static ChangeQuickRedirect changeQuickRedirect;
            private Func1<String, Void> function;

            public final boolean isNeeded() {
                return needed;
            }

            public final String getToken() {
                return token;
            }

            public final Builder token(String token) {
                this.token = token;
                return this;
            }

            public final Builder needed(boolean needed) {
                this.needed = needed;
                return this;
            }

            public final Builder message(int message) {
                this.message = message;
                return this;
            }

            public final Builder event(int event) {
                this.event = event;
                return this;
            }

            public final Builder function(Func1<String, Void> function) {
                this.function = function;
                return this;
            }

            public final CaptchaMessage build() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27496ff649cd662b9d9b0c893119459d", 4611686018427387904L)) {
                    return (CaptchaMessage) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27496ff649cd662b9d9b0c893119459d");
                }
                return new CaptchaMessage(this);
            }
        }

        /**
         * Copies four builder fields. needed is not copied, so whether a captcha is needed is
         * known only from the builder.
         */
        private CaptchaMessage(Builder builder) {
            if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "d09588669aaf66033a143e053bb61c29", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "d09588669aaf66033a143e053bb61c29");
                return;
            }
            this.token = builder.token;
            this.message = builder.message;
            this.event = builder.event;
            this.function = builder.function;
        }
    }
}
