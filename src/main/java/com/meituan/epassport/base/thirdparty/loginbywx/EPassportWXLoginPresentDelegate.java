/*
 * Forwards weixin login presenter calls to an implementation chosen once, at construction. When
 * ThirdPartyHelper reports third-party support, the presenter comes from the registered interface.
 * Otherwise a private no-op presenter is used, so callers can invoke every method without checking
 * whether support is on. The token, code and login methods first offer the call to PatchProxy,
 * while the three lifecycle methods forward directly.
 */
package com.meituan.epassport.base.thirdparty.loginbywx;

import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.thirdparty.ThirdPartyHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EPassportWXLoginPresentDelegate implements IEPassportWXLoginPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2076202112062178489L);
    }

    /**
     * Set once in the constructor's normal branch and never null there; a patched constructor
     * dispatch leaves it to the patch.
     */
    public IEPassportWXLoginPresenter presenter;

    /**
     * bizType and data are passed unchanged to the registered interface's factory and are ignored
     * in the no-op case.
     */
    public EPassportWXLoginPresentDelegate(IEPassportWXLoginView view, int bizType, Uri data) {
        if (PatchProxy.isSupport(new Object[]{view, bizType, data}, this, changeQuickRedirect, false,
                "fb5a438d0c9c8573980c1189a65051e6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{view, bizType, data}, this,
                    changeQuickRedirect, false, "fb5a438d0c9c8573980c1189a65051e6");
        } else {
            if (ThirdPartyHelper.getShowThirdParty()) {
                // Throws IllegalStateException if the switch was forced true without a registered
                // interface.
                presenter = ThirdPartyHelper.getThirdPartyInterface()
                        .getEPassportWXLoginPresenterInstance(view, bizType, data);
            } else {
                // Fallback when third-party support is off.
                presenter = new NullPresenter();
            }
        }
    }

    @Override
    public void requestThirdPlatformToken() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "2dee1eef47111d65c6df6d280046937e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "2dee1eef47111d65c6df6d280046937e");
        } else {
            // When the no-op presenter is in use this does nothing, so no token request is made.
            presenter.requestThirdPlatformToken();
        }
    }

    @Override
    public String getWXCode() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "059e52ee74c47504687a661a7e8e5bc5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                    false, "059e52ee74c47504687a661a7e8e5bc5");
        } else {
            // Yields null from the no-op presenter, so callers must accept a null code.
            return presenter.getWXCode();
        }
    }

    @Override
    public void wxPlatformLogin(String wxAccessToken, String openid) {
        if (PatchProxy.isSupport(new Object[]{wxAccessToken, openid}, this, changeQuickRedirect,
                false, "ab88b3b5dc26ae7c67c54769cca4d880", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wxAccessToken, openid}, this,
                    changeQuickRedirect, false, "ab88b3b5dc26ae7c67c54769cca4d880");
        } else {
            // Arguments go straight to the chosen presenter without any checks here.
            presenter.wxPlatformLogin(wxAccessToken, openid);
        }
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        // Lifecycle calls skip the PatchProxy check and always forward.
        presenter.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        presenter.onPause();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
    }

    /**
     * Empty implementation: the void methods do nothing, and getWXCode returns null.
     */
    private static class NullPresenter implements IEPassportWXLoginPresenter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void requestThirdPlatformToken() {

        }

        @Override
        public String getWXCode() {
            return null;
        }

        @Override
        public void wxPlatformLogin(String wxAccessToken, String openid) {

        }

        @Override
        public void onHiddenChanged(boolean hidden) {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onDestroy() {

        }
    }
}
