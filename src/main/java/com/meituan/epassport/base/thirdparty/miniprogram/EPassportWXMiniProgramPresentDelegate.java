/*
 * Forwards mini-program presenter calls to a presenter chosen at construction. The presenter is
 * either one built by the registered third-party interface or a private no-op one. No method here
 * checks PatchProxy.
 */
package com.meituan.epassport.base.thirdparty.miniprogram;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.thirdparty.ThirdPartyHelper;
import com.meituan.robust.ChangeQuickRedirect;

public class EPassportWXMiniProgramPresentDelegate implements IEPassportWXMiniProgramPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5556206061608761123L);
    }

    /**
     * Final, assigned exactly once in the constructor on either branch.
     */
    public final IEPassportWXMiniProgramPresenter presenter;

    public EPassportWXMiniProgramPresentDelegate(IEPassportWXMiniProgramView view) {
        if (ThirdPartyHelper.getShowThirdParty()) {
            // Uses the factory overload that takes a mini-program view, and throws
            // IllegalStateException if no interface was registered.
            presenter = ThirdPartyHelper.getThirdPartyInterface()
                    .getEPassportWXLoginPresenterInstance(view);
        } else {
            presenter = new EPassportWXMiniProgramPresentDelegate.NullPresenter();
        }
    }

    @Override
    public void opeanWXMiniProgram(final String path, final String extraParams, int bizType) {
        // path, extraParams and bizType pass through unchanged; with the no-op presenter nothing
        // is opened.
        presenter.opeanWXMiniProgram(path, extraParams, bizType);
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

    /**
     * Every method is empty, which keeps the delegate usable when third-party support is off.
     */
    private static class NullPresenter implements IEPassportWXMiniProgramPresenter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void opeanWXMiniProgram(String path, String extraParams, int bizType) {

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
