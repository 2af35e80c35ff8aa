/*
 * Base for ePassport screens: it owns a shared progress dialog and offers toast helpers,
 * error-to-toast mapping and two account dialogs built with SimpleDialogFragment.Builder.
 * onViewCreated makes the root view swallow touches and builds mProgressDialog, so showProgress
 * must only run after that callback; onDestroyView then hides the dialog through
 * showProgress(false). The phone-binding and locked-account dialogs read the business service
 * phone from ParamsManager and offer a dial button only when that number is non-empty. Several
 * methods first ask PatchProxy whether a replacement is registered and, if so, route the call
 * there and skip their own body.
 */
package com.meituan.epassport.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.dialog.SimpleDialogFragment;
import com.meituan.epassport.base.error.EpassportException;
import com.meituan.epassport.base.error.PassportErrorHandler;
import com.meituan.epassport.base.utils.AccountUtils;
import com.meituan.epassport.base.utils.AppUtils;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import rx.Observable;

/**
 * ePassport通用fragment基类，抽象加载动画，错误处理等
 */
public class BaseFragment extends Fragment implements View.OnTouchListener{
    /**
     * Redirect handle passed to each PatchProxy check in this class; when a check reports support,
     * the call goes to PatchProxy.accessDispatch and the method returns without running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5128937489571431696L);
    }

    /**
     * Assigned by initDialog from onViewCreated and null before that, so showProgress must not be
     * called earlier, because it dereferences this field for isShowing.
     */
    public ProgressDialog mProgressDialog;

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view consumes its own touches (onTouch returns true), so taps on empty areas
        // are handled here instead of reaching views stacked underneath the fragment.
        view.setOnTouchListener(this);
        initDialog();
    }

    /**
     * Acts only when the requested state differs from the dialog's current one, so repeated calls
     * with the same value do nothing; synchronized serializes this check-then-act on isShowing.
     */
    public synchronized void showProgress(boolean show) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object[] argument
        // array handed to PatchProxy.
        Object[] args = {new Byte(show ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b7b7c56faccd6258857345aafe123503",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b7b7c56faccd6258857345aafe123503");
            return;
        }
        // With no host activity, or one already finishing, neither show nor dismiss is attempted.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (show && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        } else if (!show && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 展示用户手机号未绑定提示
     */
    public void showPhoneNoBindDialog() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cc8d962dd8a1cb160c1b628a3db17676",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "cc8d962dd8a1cb160c1b628a3db17676");
            return;
        }
        // TextUtils.isEmpty treats null and empty alike, so either case selects the single-button
        // variant, and only a real number selects the cancel-plus-call variant.
        String servicePhone = ParamsManager.INSTANCE.getRequiredParams().getBizServicePhone();
        if (!TextUtils.isEmpty(servicePhone)) {
            new SimpleDialogFragment.Builder()
                    .setTitle(StringUtils.getString(R.string.epassport_unbind_phone))
                    .setContent(StringUtils.getString(R.string.epassport_find_pwd_hotline))
                    .setLeftBtnText(StringUtils.getString(R.string.epassport_dialog_cancel))
                    .setRightBtnText(StringUtils.getString(R.string.epassport_call))
                    .setOnBtnClickListener(new SimpleDialogFragment.OnDialogBtnClickListener() {
                        @Override
                        public void onLeftBtnClick(View view, DialogFragment dialogFragment) {
                            dialogFragment.dismiss();
                        }

                        @Override
                        public void onRightBtnClick(View view, DialogFragment dialogFragment) {
                            // Opens the dialer with the service phone captured from the enclosing
                            // method, then closes the prompt.
                            AppUtils.startDialActivity(view.getContext(), servicePhone);
                            dialogFragment.dismiss();
                        }
                    })
                    .build()
                    .show(getFragmentManager(), "noPhoneBindDialog");
        } else {
            // Without a service phone only the right button text is set, so the left click handler
            // below does nothing.
            new SimpleDialogFragment.Builder()
                    .setTitle(StringUtils.getString(R.string.epassport_unbind_phone))
                    .setContent(StringUtils.getString(R.string.epassport_unbind_phone_can_not_find_pwd))
                    .setRightBtnText(StringUtils.getString(R.string.epassport_i_know))
                    .setOnBtnClickListener(new SimpleDialogFragment.OnDialogBtnClickListener() {
                        @Override
                        public void onRightBtnClick(View view, DialogFragment dialogFragment) {
                            dialogFragment.dismiss();
                        }

                        @Override
                        public void onLeftBtnClick(View view, DialogFragment dialogFragment) {

                        }
                    })
                    .build()
                    .show(getFragmentManager(), "noPhoneBindDialog");
        }
    }

    /**
     * Shows the account-locked dialog under the tag lockedDialog; resource must be a format string
     * with one placeholder and is used only when a service phone exists, while errorMsg is shown
     * only when none exists. For example, a resource reading "Call %s" with phone 123 gives the
     * content "Call 123".
     */
    public void showErrorDialog(String errorMsg, int resource) {
        Object[] args = {errorMsg, new Integer(resource)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "066b3576352dc3d6117fa15198618e84",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "066b3576352dc3d6117fa15198618e84");
            return;
        }

        String servicePhone = ParamsManager.INSTANCE.getRequiredParams().getBizServicePhone();
        if (!TextUtils.isEmpty(servicePhone)) {
            new SimpleDialogFragment.Builder()
                    .setTitle(getString(R.string.epassport_account_has_locked))
                    .setContent(String.format(getString(resource), servicePhone))
                    .setLeftBtnText(StringUtils.getString(R.string.epassport_dialog_cancel))
                    .setRightBtnText(StringUtils.getString(R.string.epassport_call))
                    .setOnBtnClickListener(new SimpleDialogFragment.OnDialogBtnClickListener() {
                        @Override
                        public void onLeftBtnClick(View view, DialogFragment dialogFragment) {
                            dialogFragment.dismiss();
                        }

                        @Override
                        public void onRightBtnClick(View view, DialogFragment dialogFragment) {
                            AppUtils.startDialActivity(view.getContext(), servicePhone);
                            dialogFragment.dismiss();
                        }
                    })
                    .build()
                    .show(getFragmentManager(), "lockedDialog");
        } else {
            // Without a service phone the caller's errorMsg becomes the body and the dialog offers
            // a single acknowledge button.
            new SimpleDialogFragment.Builder()
                    .setTitle(getString(R.string.epassport_account_has_locked))
                    .setContent(errorMsg)
                    .setRightBtnText(StringUtils.getString(R.string.epassport_i_know))
                    .setOnBtnClickListener(new SimpleDialogFragment.OnDialogBtnClickListener() {
                        @Override
                        public void onRightBtnClick(View view, DialogFragment dialogFragment) {
                            dialogFragment.dismiss();
                        }

                        @Override
                        public void onLeftBtnClick(View view, DialogFragment dialogFragment) {

                        }
                    })
                    .build()
                    .show(getFragmentManager(), "lockedDialog");
        }
    }

    /**
     * Builds an indeterminate progress dialog that the back key can cancel but a touch outside
     * cannot; its message comes from EpassportTextUtils, which is given the key ep_sdk_loading and
     * the bundled loading string.
     */
    private void initDialog() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1cdd991bdcfc28220262eca0bbd4f72b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1cdd991bdcfc28220262eca0bbd4f72b");
            return;
        }
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage(EpassportTextUtils.getI18nText("ep_sdk_loading", getString(R.string.epassport_dialog_loading)));
    }

    public void showToast(@StringRes int messageRes) {
        // getString needs an attached fragment, so both toast overloads return silently while
        // there is no context.
        if (getContext() == null) {
            return;
        }
        ToastUtil.show(getContext(), getString(messageRes));
    }

    public void showToast(String message) {
        Object[] args = {message};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c60e411fd4ef3ca05e24035fd58b71dc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c60e411fd4ef3ca05e24035fd58b71dc");
            return;
        }
        if (getContext() == null) {
            return;
        }
        ToastUtil.show(getContext(), message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides a still-visible progress dialog when the view is torn down, so it does not outlive
        // the screen.
        showProgress(false);
    }

    public boolean isConnected() {
        return AccountUtils.isConnected(getContext());
    }

    @SuppressWarnings("WeakerAccess")
    public void showErrorMsg(Throwable throwable) {
        Object[] args = {throwable};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ffa1c17424685dd328954bdf259b14f6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ffa1c17424685dd328954bdf259b14f6");
            return;
        }
        // PassportErrorHandler turns the throwable into an EpassportException; a null result, or
        // one whose isShow is false, produces no toast at all.
        EpassportException epassportException = PassportErrorHandler.singleInstance().caughtException(throwable);
        if (epassportException != null && epassportException.isShow()) {
            showToast(epassportException.getShowMessage());
        }
    }

    public void showCaptchaDialogFragment(int requestMobileCaptcha, int verifyMobileCaptcha, String format) {

    }

    public Observable<String> getCaptchaObservable(){
        return null;
    }

    /**
     * Always reports the event as handled; this is the listener registered on the root view in
     * onViewCreated.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
