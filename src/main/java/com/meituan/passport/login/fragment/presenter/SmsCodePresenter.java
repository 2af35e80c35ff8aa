/*
 * Requests an SMS verification code for a mobile number and passes the outcome to the login view.
 * setParams keeps a MobileParams, and start builds a request-code service with that request, the
 * fragment as container and two anonymous callbacks. A success is posted to the view through
 * SmsCodeSentTask. A failure is reported to CleanThresholds and, for one code only, posted through
 * SmsErrorTask. Both posts run on the main thread and only while a view is attached.
 */
package com.meituan.passport.login.fragment.presenter;

import android.support.v4.app.Fragment;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.PassportServiceHolder;
import com.meituan.passport.converter.ErrorCallback;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.pojo.request.MobileParams;
import com.meituan.passport.pojo.request.ValidatedRequest;
import com.meituan.passport.pojo.response.SmsRequestCode;
import com.meituan.passport.presenter.BasePresenter2;
import com.meituan.passport.service.LoginService;
import com.meituan.passport.service.NetWorkServiceType;
import com.meituan.passport.utils.CleanThresholds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SmsCodePresenter extends BasePresenter2<LoginContract.LoginView>
        implements LoginContract.LoginPresenter {

    static {
        Paladin.record(8895860731013243685L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public Fragment fragment;
    /**
     * Set only by setParams, from a MobileParams request.
     */
    public MobileParams mobileParams;

    public SmsCodePresenter(Fragment fragment, LoginContract.LoginView view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void setParams(ValidatedRequest request) {
        // Requests of any other type are ignored, so the earlier params stay in place.
        if (request instanceof MobileParams) {
            this.mobileParams = (MobileParams) request;
        }
    }

    @Override
    public void detach() {
        super.detach();
        // Cleared after super.detach; the error callback checks it before reporting.
        fragment = null;
    }

    private MobileParams getMobileParams() {
        return mobileParams;
    }

    @Override
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, "85dab6334b82ce9cf2f08fefdf31ca63",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "85dab6334b82ce9cf2f08fefdf31ca63");
            return;
        }
        // A new service is built on each start, keyed by TYPE_REQUESTCODE, and every setter runs
        // before execute.
        LoginService<MobileParams, SmsRequestCode> service = PassportServiceHolder
                .getService().getService(NetWorkServiceType.TYPE_REQUESTCODE);
        service.setRequest(mobileParams);
        service.setContainer(fragment);
        service.setSuccessCallback(new SuccessCallback<SmsRequestCode>() {

            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(SmsRequestCode entity) {
                if (PatchProxy.isSupport(new Object[] { entity }, this,
                        changeQuickRedirect, false,
                        "46903f6ac27662b8a69c23985caf75f7",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[] { entity }, this,
                            changeQuickRedirect, false,
                            "46903f6ac27662b8a69c23985caf75f7");
                    return;
                }
                // Forwarded so that the view update happens on the main thread.
                postSmsCode(entity);
            }
        });
        service.setErrorCallback(new ErrorCallback() {

            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean failed(ApiException e, boolean isCacheData) {
                // Reported with 0 as the second argument plus the error code, and only while the
                // fragment is set and an exception is present.
                if (fragment != null && e != null) {
                    CleanThresholds.getInstance().reportRequestCodeError(fragment.getActivity(), 0, e.code);
                }
                // Only a live, non-cache 101012 is shown here, and it returns false. Every other
                // case, cached data included, returns true without posting anything.
                if (isCacheData || e.code != 101012) {
                    return true;
                }

                postLoginError(e);
                return false;
            }
        });
        service.execute();
    }

    private void postSmsCode(SmsRequestCode smsRequestCode) {
        if (PatchProxy.isSupport(new Object[] { smsRequestCode }, this,
                changeQuickRedirect, false,
                "c8c0f43fa666025cd04d4fbbba2dc980",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { smsRequestCode }, this,
                    changeQuickRedirect, false,
                    "c8c0f43fa666025cd04d4fbbba2dc980");
            return;
        }
        // Skipped when no view is attached; the task reads the view again when it runs.
        if (getView2() != null) {
            runOnMainThread(new SmsCodeSentTask(this, smsRequestCode));
        }
    }

    private void postLoginError(ApiException throwable) {
        if (PatchProxy.isSupport(new Object[] { throwable }, this,
                changeQuickRedirect, false,
                "f84d42795fdebf9b1713e54d1df92613",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { throwable }, this,
                    changeQuickRedirect, false,
                    "f84d42795fdebf9b1713e54d1df92613");
            return;
        }
        //view 存在才显示，否则不显示
        if (getView2() != null) {
            // SmsErrorTask delivers the exception to showError on the main thread.
            runOnMainThread(new SmsErrorTask(this, throwable));
        }

    }
}
