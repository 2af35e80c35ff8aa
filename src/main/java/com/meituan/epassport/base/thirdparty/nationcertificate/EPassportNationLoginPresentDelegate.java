/*
 * Forwards presenter calls for the nation-certificate login to a presenter fixed at construction.
 * The presenter comes from the registered third-party interface when ThirdPartyHelper's switch is
 * on, and is a private no-op presenter otherwise. Only getTicketCode checks PatchProxy first;
 * every other method forwards directly.
 */
package com.meituan.epassport.base.thirdparty.nationcertificate;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.thirdparty.ThirdPartyHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EPassportNationLoginPresentDelegate implements IEPassportNationLoginPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(657752770638691811L);
    }

    /**
     * Final, assigned once in the constructor and never null afterward.
     */
    public final IEPassportNationLoginPresenter presenter;
    public EPassportNationLoginPresentDelegate(IEPassportNationLoginView view) {
        if (ThirdPartyHelper.getShowThirdParty()) {
            // Throws IllegalStateException when the switch is on but no interface was registered.
            presenter = ThirdPartyHelper.getThirdPartyInterface().getEPassportNationLoginPresenterInstance(view);
        } else {
            presenter = new NullPresenter();
        }
    }
    @Override
    public void onHiddenChanged(final boolean hidden) {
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

    @Override
    public void requestThirdPlatformCode() {
        // Starts the code request on the chosen presenter; the no-op presenter ignores it.
        presenter.requestThirdPlatformCode();
    }

    @Override
    public String getTicketCode() {
        // A true PatchProxy.isSupport result returns the dispatched value instead of the
        // presenter's.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "45185aa1e29fb81cfdb58bd99f59c935", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                    false, "45185aa1e29fb81cfdb58bd99f59c935");
        } else {
            // Null when the no-op presenter is active.
            return presenter.getTicketCode();
        }
    }

    @Override
    public void nationLogin(String authCode, String platform, String appKey) {
        // authCode, platform and appKey are forwarded unchanged with no validation here.
        presenter.nationLogin(authCode, platform, appKey);
    }


    /**
     * Void methods are empty, and getTicketCode returns null.
     */
    private static class NullPresenter implements IEPassportNationLoginPresenter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void nationLogin(String authCode, String platform, String appKey) {

        }

        @Override
        public void requestThirdPlatformCode() {

        }

        @Override
        public String getTicketCode() {
            return null;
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
