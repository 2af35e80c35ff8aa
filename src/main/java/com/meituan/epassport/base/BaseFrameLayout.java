/*
 * Gives a screen its loading spinner, a captcha dialog, dialogs for a missing phone binding and a
 * locked account, toasts and a connectivity check, all from inside a FrameLayout that implements
 * BaseView. Each constructor builds the progress dialog and, when the context is a
 * FragmentActivity, keeps its support FragmentManager; the fragment-based dialog methods need that
 * manager and show nothing without it. Each constructor and method of the class asks PatchProxy,
 * before doing its own work, whether a replacement is registered on changeQuickRedirect, and if so
 * hands the call to accessDispatch and skips its own body. Captcha input reaches callers through
 * getCaptchaObservable, which reads the fragment that showCaptchaDialogFragment created most
 * recently.
 */
package com.meituan.epassport.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.epassport.R;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.dialog.CaptchaDialogFragment;
import com.meituan.epassport.dialog.SimpleDialogFragment;
import com.meituan.epassport.base.utils.AccountUtils;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

import rx.Observable;

/**
 * Deprecated FrameLayout that owns one ProgressDialog, the latest CaptchaDialogFragment and the
 * host's FragmentManager, and shows dialogs and toasts for BaseView callers.
 */
@Deprecated
public class BaseFrameLayout extends FrameLayout implements BaseView {
    /**
     * Patch hook passed to every PatchProxy check in the class body; each anonymous listener below
     * declares its own static field of the same name, which shadows this one inside that listener.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned only by initDialog, which every constructor calls after its patch check;
     * showProgress uses it with no null check, so it must exist before the first showProgress
     * call.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Null until showCaptchaDialogFragment runs with a FragmentManager present; each such call
     * replaces it with a fresh instance.
     */
    private CaptchaDialogFragment mCaptchaFragment;
    /**
     * Non-null only when the view was created with a FragmentActivity context; with any other
     * context the dialog methods below show nothing.
     */
    private FragmentManager mFragmentManager;

    public BaseFrameLayout(Context context) {
        super(context);
        // If a patch is registered for this constructor, it replaces the rest of the body, so
        // neither initDialog nor the FragmentManager lookup runs here.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "1a4630bb5cea8340bcd765cc3d6f9880", 4611686018427387904L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "1a4630bb5cea8340bcd765cc3d6f9880", new Class[]{Context.class}, void.class);
            return;
        }
        // Runs after super so that getContext returns the context passed in, which the
        // ProgressDialog and its message string need.
        initDialog();

        // Any other context leaves mFragmentManager null; a ContextThemeWrapper around a
        // FragmentActivity also fails this instanceof test.
        if (context instanceof FragmentActivity) {
            mFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        }
    }

    /**
     * Inflation constructor; does the same setup as the one-argument constructor.
     */
    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                "87e3e9abc72e49822550b5c4a49c47a1", 4611686018427387904L,
                new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                    "87e3e9abc72e49822550b5c4a49c47a1", new Class[]{Context.class, AttributeSet.class}, void.class);
            return;
        }
        initDialog();
        if (context instanceof FragmentActivity) {
            mFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        }
    }

    /**
     * Style constructor; the int argument is boxed into an Integer so it fits the Object[] handed
     * to PatchProxy.
     */
    public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect,
                false, "f1b83cbc0f169ac5a471bb800a7c9956", 4611686018427387904L,
                new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this,
                    changeQuickRedirect, false, "f1b83cbc0f169ac5a471bb800a7c9956",
                    new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
            return;
        }
        initDialog();
        if (context instanceof FragmentActivity) {
            mFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        }
    }

    /**
     * Repeated calls with the same flag change nothing: showProgress(true) twice opens the dialog
     * once, and showProgress(false) on a hidden dialog does nothing, because isShowing is checked
     * before each change.
     */
    @Override
    public void showProgress(boolean show) {
        Exist.b(Exist.a() ? 1 : 0);
        // Holding this instance's lock means two showProgress calls on this view cannot interleave
        // their isShowing check with the following show or dismiss.
        synchronized (this) {
            // The boolean travels to PatchProxy as a Byte, 1 for true and 0 for false.
            if (PatchProxy.isSupport(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                    false, "d3fa6c32abb3509840ced80b991c343b", 4611686018427387904L, new Class[]{boolean.class},
                    void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this,
                        changeQuickRedirect, false, "d3fa6c32abb3509840ced80b991c343b", new Class[]{boolean.class},
                        void.class);
            } else if (show && !mProgressDialog.isShowing()) {
                mProgressDialog.show();
            } else if (!show && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public Observable<String> getCaptchaObservable() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b342d3e33f5b72b29d9ad7a7a99eb4e",
                4611686018427387904L, new Class[0], Observable.class)) {
            // On the patched path the Observable returned by accessDispatch replaces the
            // fragment-based result below.
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "6b342d3e33f5b72b29d9ad7a7a99eb4e", new Class[0], Observable.class);
        }
        // Until showCaptchaDialogFragment has created a fragment, Observable.empty() is returned. A
        // later captcha dialog replaces mCaptchaFragment, so callers must fetch the observable
        // again to follow it.
        return mCaptchaFragment == null ?
                Observable.empty() :
                mCaptchaFragment.captchaObservable();
    }

    /**
     * Builds a new CaptchaDialogFragment from the challenge type, wait seconds and key, records it
     * in mCaptchaFragment for getCaptchaObservable, and adds it to the host under the tag
     * "captcha".
     */
    @Override
    public void showCaptchaDialogFragment(int type, int nextChallengeWaitSeconds,
                                          String captchaKey) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(type), new Integer(nextChallengeWaitSeconds), captchaKey},
                this, changeQuickRedirect, false, "fb54a11707d4ed4f8210c217f327c7e7", 4611686018427387904L,
                new Class[]{int.class, int.class, String.class}, void.class)) {
            // A patched version receives the two ints boxed as Integers along with the key; the
            // fragment is then neither created nor added here.
            PatchProxy.accessDispatch(new Object[]{new Integer(type), new Integer(nextChallengeWaitSeconds),
                    captchaKey}, this, changeQuickRedirect, false, "fb54a11707d4ed4f8210c217f327c7e7",
                    new Class[]{int.class, int.class, String.class}, void.class);
            return;
        }

        // Without a FragmentManager nothing is shown and mCaptchaFragment keeps its earlier value,
        // so getCaptchaObservable still returns the old fragment's stream or Observable.empty().
        if (mFragmentManager != null) {
            mCaptchaFragment = CaptchaDialogFragment.getInstance(type, nextChallengeWaitSeconds,
                    captchaKey);
            // commitAllowingStateLoss lets the add go through even after the host activity has
            // saved its state, where commit would throw IllegalStateException; the cost is that
            // this add may be lost if the activity is restored.
            mFragmentManager
                    .beginTransaction()
                    .add(mCaptchaFragment, "captcha")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Tells the user that no phone number is bound; when AccountGlobal reports a service phone the
     * dialog offers cancel and a call button, otherwise a single acknowledge button.
     */
    @Override
    public void showPhoneNoBindDialog() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18c5fca5ad58c621fb34377891b448e7",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "18c5fca5ad58c621fb34377891b448e7", new Class[0], void.class);
            return;
        }
        if (mFragmentManager != null) {
            if (AccountGlobal.INSTANCE.isServicePhone()) {
                // Read once when the dialog is built and captured by the listener, so the dial
                // button keeps using this string even if the account params later return another
                // number.
                final String servicePhone =
                        AccountGlobal.INSTANCE.getAccountParams().getBizServicePhone();
                SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder()
                        .setTitle("尚未绑定手机号")
                        .setContent("如需找回密码请致电商服")
                        .setLeftBtnText("取消")
                        .setRightBtnText("拨打电话")
                        .setOnBtnClickListener(new SimpleDialogFragment.OnDialogBtnClickListener() {
                            // Shadows the outer changeQuickRedirect, so this listener is patched
                            // through its own field.
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onLeftBtnClick(View view, DialogFragment
                                    simpleDialogFragment) {
                                Exist.b(Exist.a() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[]{view, simpleDialogFragment}, this,
                                        changeQuickRedirect, false, "1b74c2a70ca44c0b8c5714ca64653f1d",
                                        4611686018427387904L, new Class[]{View.class, DialogFragment.class},
                                        void.class)) {
                                    PatchProxy.accessDispatch(new Object[]{view, simpleDialogFragment}, this,
                                            changeQuickRedirect, false, "1b74c2a70ca44c0b8c5714ca64653f1d",
                                            new Class[]{View.class, DialogFragment.class}, void.class);
                                    return;
                                }
                                // Cancel only closes the dialog.
                                simpleDialogFragment.dismiss();
                            }

                            @Override
                            public void onRightBtnClick(View view, DialogFragment
                                    simpleDialogFragment) {
                                Exist.b(Exist.a() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[]{view, simpleDialogFragment}, this,
                                        changeQuickRedirect, false, "1fcffb22bb4d379a0283d92c6dae9d40",
                                        4611686018427387904L, new Class[]{View.class, DialogFragment.class},
                                        void.class)) {
                                    PatchProxy.accessDispatch(new Object[]{view, simpleDialogFragment}, this,
                                            changeQuickRedirect, false, "1fcffb22bb4d379a0283d92c6dae9d40",
                                            new Class[]{View.class, DialogFragment.class}, void.class);
                                    return;
                                }
                                // ACTION_DIAL opens the dialer with the number filled in but does
                                // not place the call, so no call permission is needed; a
                                // servicePhone of 12345 becomes the URI tel:12345.
                                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                                dialIntent.setData(Uri.parse("tel:" + servicePhone));
                                view.getContext().startActivity(dialIntent);
                                simpleDialogFragment.dismiss();
                            }
                        });
                // Shown under the tag "showErrorDialog", the same tag that showErrorDialog uses.
                builder.build().show(mFragmentManager, "showErrorDialog");

            } else {

                // Without a service phone no number is offered, and only the right button's text
                // is set.
                SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder()
                        .setTitle("尚未绑定手机号")
                        .setContent("尚未绑定手机号,暂时无法找回密码")
                        .setRightBtnText("我知道了")
                        .setOnBtnClickListener(new SimpleDialogFragment.OnDialogBtnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            // In this variant the left callback does nothing.
                            @Override
                            public void onLeftBtnClick(View view, DialogFragment
                                    simpleDialogFragment) {
                            }

                            @Override
                            public void onRightBtnClick(View view, DialogFragment
                                    simpleDialogFragment) {
                                Exist.b(Exist.a() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[]{view, simpleDialogFragment}, this,
                                        changeQuickRedirect, false, "9ee6f9d2369340b1a3b873325f3914cf",
                                        4611686018427387904L, new Class[]{View.class, DialogFragment.class},
                                        void.class)) {
                                    PatchProxy.accessDispatch(new Object[]{view, simpleDialogFragment}, this,
                                            changeQuickRedirect, false, "9ee6f9d2369340b1a3b873325f3914cf",
                                            new Class[]{View.class, DialogFragment.class}, void.class);
                                    return;
                                }

                                // The acknowledge button just dismisses the dialog.
                                simpleDialogFragment.dismiss();
                            }
                        });
                builder.build().show(mFragmentManager, "showErrorDialog");
            }
        }
    }

    /**
     * Shows the account-locked dialog: with a service phone, errCode is a string resource id whose
     * text is formatted with that phone number; otherwise the phone argument itself becomes the
     * message and errCode is not used.
     */
    @Override
    public void showErrorDialog(String phone, int errCode) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{phone, new Integer(errCode)}, this, changeQuickRedirect, false,
                "a4bdec80f668a770b396956433092c32", 4611686018427387904L, new Class[]{String.class, int.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{phone, new Integer(errCode)}, this, changeQuickRedirect, false,
                    "a4bdec80f668a770b396956433092c32", new Class[]{String.class, int.class}, void.class);
            return;
        }
        if (mFragmentManager != null) {
            if (AccountGlobal.INSTANCE.isServicePhone()) {
                final String servicePhone =
                        AccountGlobal.INSTANCE.getAccountParams().getBizServicePhone();
                SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder()
                        .setTitle(getContext().getString(R.string.account_has_locked))
                        .setContent(String.format(getContext().getString(errCode), servicePhone))
                        .setLeftBtnText("取消")
                        .setRightBtnText("拨打电话")
                        .setOnBtnClickListener(new SimpleDialogFragment.OnDialogBtnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onLeftBtnClick(View view, DialogFragment
                                    simpleDialogFragment) {
                                Exist.b(Exist.a() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[]{view, simpleDialogFragment}, this,
                                        changeQuickRedirect, false, "bbe6627f2a158e2682b4bf06da22ff68",
                                        4611686018427387904L, new Class[]{View.class, DialogFragment.class},
                                        void.class)) {
                                    PatchProxy.accessDispatch(new Object[]{view, simpleDialogFragment}, this,
                                            changeQuickRedirect, false, "bbe6627f2a158e2682b4bf06da22ff68",
                                            new Class[]{View.class, DialogFragment.class}, void.class);
                                    return;
                                }
                                // Cancel closes the dialog without dialing.
                                simpleDialogFragment.dismiss();
                            }

                            @Override
                            public void onRightBtnClick(View view, DialogFragment
                                    simpleDialogFragment) {
                                Exist.b(Exist.a() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[]{view, simpleDialogFragment}, this,
                                        changeQuickRedirect, false, "a7b816b2df0a8ac56ce9615ed67ffed6",
                                        4611686018427387904L, new Class[]{View.class, DialogFragment.class},
                                        void.class)) {
                                    PatchProxy.accessDispatch(new Object[]{view, simpleDialogFragment}, this,
                                            changeQuickRedirect, false, "a7b816b2df0a8ac56ce9615ed67ffed6",
                                            new Class[]{View.class, DialogFragment.class}, void.class);
                                    return;
                                }
                                // Same dial flow as in showPhoneNoBindDialog: the dialer opens
                                // with the service number, then the dialog closes.
                                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                                dialIntent.setData(Uri.parse("tel:" + servicePhone));
                                view.getContext().startActivity(dialIntent);
                                simpleDialogFragment.dismiss();
                            }
                        });
                builder.build().show(mFragmentManager, "showErrorDialog");

            } else {

                SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder()
                        .setTitle(getContext().getString(R.string.account_has_locked))
                        .setContent(phone)
                        .setRightBtnText("我知道了")
                        .setOnBtnClickListener(new SimpleDialogFragment.OnDialogBtnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onLeftBtnClick(View view, DialogFragment
                                    simpleDialogFragment) {
                            }

                            @Override
                            public void onRightBtnClick(View view, DialogFragment
                                    simpleDialogFragment) {
                                Exist.b(Exist.a() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[]{view, simpleDialogFragment}, this,
                                        changeQuickRedirect, false, "b11c50529b06758484b58f8cd7769e77",
                                        4611686018427387904L, new Class[]{View.class, DialogFragment.class},
                                        void.class)) {
                                    PatchProxy.accessDispatch(new Object[]{view, simpleDialogFragment}, this,
                                            changeQuickRedirect, false, "b11c50529b06758484b58f8cd7769e77",
                                            new Class[]{View.class, DialogFragment.class}, void.class);
                                    return;
                                }

                                simpleDialogFragment.dismiss();
                            }
                        });
                builder.build().show(mFragmentManager, "showErrorDialog");
            }
        }
    }

    /**
     * Builds the loading dialog once per view: an indeterminate spinner carrying the loading
     * message.
     */
    private void initDialog() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "027415e8f0d793ee127b0af65e5923a7",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "027415e8f0d793ee127b0af65e5923a7", new Class[0], void.class);
            return;
        }
        // Built with this view's context; nothing appears until showProgress(true).
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(true);
        // The back key can cancel the spinner, but a tap outside it cannot.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage(getContext().getString(R.string.biz_dialog_loading));
    }

    /**
     * Resolves the resource to text before calling ToastUtil; an id that is not a string resource
     * makes getString throw Resources.NotFoundException.
     */
    @Override
    public void showToast(int resId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false,
                "c802844e36f07de1360877f2435d3eb1", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false,
                    "c802844e36f07de1360877f2435d3eb1", new Class[]{int.class}, void.class);
            return;
        }
        ToastUtil.show(getContext(), getContext().getString(resId));
    }

    @Override
    public void showToast(String message) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false,
                "18abca9ddc942a3fd3682a3f66f75618", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false,
                    "18abca9ddc942a3fd3682a3f66f75618", new Class[]{String.class}, void.class);
            return;
        }
        // The message goes to ToastUtil unchanged.
        ToastUtil.show(getContext(), message);
    }

    @Override
    public boolean isConnected() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61e7ab706c50210d1e695a3afb2f8377",
                4611686018427387904L, new Class[0], boolean.class)) {
            // On the patched path the dispatch result is cast to Boolean and unboxed to form the
            // return value.
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "61e7ab706c50210d1e695a3afb2f8377", new Class[0], boolean.class)).booleanValue();
        }
        // Reports the network state as AccountUtils sees it through this view's context.
        return AccountUtils.isConnected(getContext());
    }

}
