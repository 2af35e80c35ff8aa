/*
 * Puts three login paths behind one generic interface: account and password, mobile number and SMS
 * code, and sending an SMS code. Each implementation asks LoginPresenterFactory for its presenter
 * once, in the constructor, and picks the presenter type from the view controller's mode. After
 * that, invoke starts the request and onPause and onDestroy pass on the host's lifecycle. Every
 * constructor and method first calls PatchProxy.isSupport, and when that returns true it hands the
 * call to PatchProxy.accessDispatch and skips its own body, including the presenter assignment.
 * invoke calls Utils.checkMainThread before it does anything else.
 */
package com.meituan.epassport.core.presenter;

import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.extra.Utils;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * T is the input model each path takes, and the host calls invoke once per user attempt and the
 * two lifecycle methods as it pauses and goes away.
 */
public interface LoginMethodProvider<T> {
    void invoke(T loginInfo);
    void onPause();
    void onDestroy();

    /**
     * Account-and-password login, whose presenter is either the verification or the plain login
     * variant, chosen by the factory from viewController.mode().
     */
    class Account implements LoginMethodProvider<AccountLoginInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Assigned only in the constructor, and it stays null when the constructor body is
         * dispatched through PatchProxy, which is why onDestroy checks it.
         */
        private AbsAccountPresenter accountPresenter;

        public Account(ViewControllerOwner<BizApiResponse<User>> viewController) {
            Object[] os = {viewController};
            ChangeQuickRedirect changeQuickRedirect = LoginMethodProvider.Account.changeQuickRedirect;
            // When isSupport returns true the constructor's work goes to accessDispatch, and the
            // factory call below never runs.
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "936ccdfc85acbfe0c75cfa2187e2aa83",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "936ccdfc85acbfe0c75cfa2187e2aa83");
                return;
            }
            accountPresenter = LoginPresenterFactory.produceAccountPresenter(viewController);
        }

        @Override
        public void invoke(AccountLoginInfo loginInfo) {
            Object[] os = {loginInfo};
            ChangeQuickRedirect changeQuickRedirect = LoginMethodProvider.Account.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "aa35a8760fb2936cbaf3d15142c9c25e",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "aa35a8760fb2936cbaf3d15142c9c25e");
                return;
            }
            // The thread check comes before the empty check, so it applies to every call that gets
            // past the PatchProxy branch.
            Utils.checkMainThread();
            // loginInfo must be non-null, since its getters are called directly, and when
            // Utils.checkEmptyString returns true for the login and password pair the call ends
            // here and the presenter never sees the input.
            if (Utils.checkEmptyString(loginInfo.getLogin(), loginInfo.getPassword())) {
                return;
            }
            accountPresenter.execute(loginInfo);
        }

        @Override
        public void onPause() {
            Object[] os = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = LoginMethodProvider.Account.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "f992ac6970d340ebb4e0686610783440",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "f992ac6970d340ebb4e0686610783440");
                return;
            }
            // Only the presenter's subscription is ended, and the field keeps the same presenter,
            // so an invoke after resuming goes to that instance again.
            accountPresenter.unSubscribe();
        }

        @Override
        public void onDestroy() {
            Object[] os = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = LoginMethodProvider.Account.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "fcfb8252b1079fddd3509d39f5b7c1e7",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "fcfb8252b1079fddd3509d39f5b7c1e7");
                return;
            }
            // Covers the case where the constructor was dispatched through PatchProxy and
            // accountPresenter was never assigned.
            if (accountPresenter != null) {
                accountPresenter.onDestroy();
            }
        }
    }

    /**
     * Mobile-number and SMS-code login, built like Account but with the mobile presenter that the
     * factory picks by mode.
     */
    class Mobile implements LoginMethodProvider<MobileLoginInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Null if the constructor body was dispatched, in the same way as the Account field.
         */
        private AbsMobilePresenter mobilePresenter;

        public Mobile(ViewControllerOwner<BizApiResponse<User>> viewController) {
            Object[] os = {viewController};
            ChangeQuickRedirect changeQuickRedirect = LoginMethodProvider.Mobile.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "dcd1c3b55f8fc7e725ab8c4124ffd825",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "dcd1c3b55f8fc7e725ab8c4124ffd825");
                return;
            }
            mobilePresenter = LoginPresenterFactory.produceMobilePresenter(viewController);
        }

        @Override
        public void invoke(MobileLoginInfo loginInfo) {
            Object[] os = {loginInfo};
            ChangeQuickRedirect changeQuickRedirect = LoginMethodProvider.Mobile.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "689d92494aa40bf4b208a0a1102f7a88",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "689d92494aa40bf4b208a0a1102f7a88");
                return;
            }
            Utils.checkMainThread();
            // The request is dropped without reaching the presenter when Utils.checkEmptyString
            // returns true for the mobile number and SMS code pair.
            if (Utils.checkEmptyString(loginInfo.getMobile(), loginInfo.getSmsCode())) {
                return;
            }
            mobilePresenter.execute(loginInfo);
        }

        @Override
        public void onPause() {
            Object[] os = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = LoginMethodProvider.Mobile.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "af8729b1fcae78fc1f331b64eeb4ce22",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "af8729b1fcae78fc1f331b64eeb4ce22");
                return;
            }
            // Ends the current subscription but keeps mobilePresenter for later calls, whereas
            // onDestroy hands it its own teardown.
            mobilePresenter.unSubscribe();
        }

        @Override
        public void onDestroy() {
            Object[] os = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = LoginMethodProvider.Mobile.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "6dcd761246367814d264a67c72f10828",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "6dcd761246367814d264a67c72f10828");
                return;
            }
            if (mobilePresenter != null) {
                mobilePresenter.onDestroy();
            }
        }
    }

    /**
     * Sends an SMS code rather than logging in, so its owner is typed on SendSmsResult instead of
     * a User response.
     */
    class Message implements LoginMethodProvider<RetrieveInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Typed with SendSmsResult as the response and RetrieveInfo as the input model, and built
         * by the factory with version 2.
         */
        private AbsSendSMSPresenter<SendSmsResult, RetrieveInfo> sendSMSPresenter;

        public Message(ViewControllerOwner<SendSmsResult> owner) {
            Object[] os = {owner};
            ChangeQuickRedirect changeQuickRedirect = LoginMethodProvider.Message.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "345bdd345f96e49a4e2c5289ec1ada94",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "345bdd345f96e49a4e2c5289ec1ada94");
                return;
            }
            sendSMSPresenter = LoginPresenterFactory.produceSendSMSPresenter(owner);
        }

        @Override
        public void invoke(RetrieveInfo information) {
            Object[] os = {information};
            ChangeQuickRedirect changeQuickRedirect = LoginMethodProvider.Message.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "05a9c11b0928caf1ebbe9ea0ac3630f2",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "05a9c11b0928caf1ebbe9ea0ac3630f2");
                return;
            }
            Utils.checkMainThread();
            // execute takes no arguments here, unlike the login presenters, which receive the
            // login model.
            sendSMSPresenter.execute();
        }

        @Override
        public void onPause() {
            Object[] os = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = LoginMethodProvider.Message.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8346bc20151ea548bc804e3a302e45bc",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "8346bc20151ea548bc804e3a302e45bc");
                return;
            }
            sendSMSPresenter.unSubscribe();
        }

        @Override
        public void onDestroy() {
            Object[] os = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = LoginMethodProvider.Message.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "012ead14652ff9402a402fcc2a1cf8bc",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "012ead14652ff9402a402fcc2a1cf8bc");
                return;
            }
            // Same guard as the other providers, for a presenter that was never assigned because
            // the constructor was dispatched.
            if (sendSMSPresenter != null) {
                sendSMSPresenter.onDestroy();
            }
        }
    }
}
