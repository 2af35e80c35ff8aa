/*
 * Starts a password reset for a PasswordResetView. resetPassword builds a ResetPasswordRequest,
 * sends it through the AccountBiz held in passwordBiz and hands the reply to a
 * ResetPasswordSubscriber, which reports timing and calls the view. The view and the biz are set
 * in the constructor, and the subscriber reaches the view through the static getView.
 */
package com.meituan.ssologin.presenter;

import android.content.Context;
import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.biz.api.AccountBiz;
import com.meituan.ssologin.biz.impl.ResetPasswordBizImpl;
import com.meituan.ssologin.entity.AppInfo;
import com.meituan.ssologin.entity.request.ResetPasswordRequest;
import com.meituan.ssologin.retrofit.RxHelper;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.view.api.PasswordResetView;

    public final class ResetPasswordPresenter extends BasePresenter2 {
        /**
         * When PatchProxy supports a method, its call is dispatched there and the method's own
         * body below is skipped.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        static {
            Paladin.record(-1028957660507419438L);
        }

        public PasswordResetView view;
        /**
         * Set to a ResetPasswordBizImpl in the constructor; callers see it only through the
         * AccountBiz interface.
         */
        public AccountBiz passwordBiz;

        public static PasswordResetView getView(ResetPasswordPresenter presenter) {
            return presenter.view;
        }

        //修改密码presenter
        public ResetPasswordPresenter(PasswordResetView passwordResetView) {
            Object[] objArr = {passwordResetView};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0269459526424f5e51e69fb7b2fa1b3b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0269459526424f5e51e69fb7b2fa1b3b");
                return;
            }
            this.view = passwordResetView;
            passwordBiz = new ResetPasswordBizImpl();
        }

        /**
         * 修改密码
         */
        private void resetPassword(final Context context, final String newPassword, final String confirmPassword, final String vCode) {
            Object[] objArr = {context, newPassword, confirmPassword, vCode};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8665a92050d5cdbb20e27f3d904506fc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8665a92050d5cdbb20e27f3d904506fc");
                return;
            }

            // Besides the two password fields and the verification code, the request carries the
            // device id from the AppInfo singleton and a risk context derived from the given
            // Context.
            final ResetPasswordRequest request = new ResetPasswordRequest(newPassword, confirmPassword, vCode, AppInfo.getInstance().getDeviceId(), CommonUtils.getRiskRuleLoginContext(context));

            // The start mark from uptimeMillis is taken after the request is built and passed to
            // the subscriber for its timing report.
            final long startTime = SystemClock.uptimeMillis();
            passwordBiz.resetPassword(request).compose(RxHelper.singleModeThread(view)).subscribe(new ResetPasswordSubscriber(this, startTime));
        }

    }
