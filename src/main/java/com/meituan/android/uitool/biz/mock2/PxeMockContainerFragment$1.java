/*
 * Callback for the mock registration the container fragment starts when its switch is turned on.
 * Success turns mocking on, while failure turns it off and unchecks the switch so the UI matches;
 * each outcome then shows a toast.
 */
package com.meituan.android.uitool.biz.mock2;

import com.dianping.nvnetwork.NVAppMockManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class PxeMockContainerFragment$1 implements NVAppMockManager.RegisterCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PxeMockContainerFragment container;

    public PxeMockContainerFragment$1(PxeMockContainerFragment pxeMockContainerFragment) {
        this.container = pxeMockContainerFragment;
    }

    @Override
    public final void success() {
        PxeMockContainerFragment.setMockEnabled(this.container, true);
        // The mock state above is applied even after detachment, but getString and the toast need
        // an attached fragment, so they are skipped then.
        if (!this.container.isAdded()) {
            return;
        }
        PxeMockContainerFragment.showMessage(this.container, this.container.getString(R.string.pxe_mock_tip_register_success));
    }

    @Override
    public final void failed(String error) {
        PxeMockContainerFragment.setMockEnabled(this.container, false);
        PxeMockContainerFragment.getMockSwitch(this.container).setChecked(false);
        if (!this.container.isAdded()) {
            return;
        }
        PxeMockContainerFragment.showMessage(this.container, this.container.getString(R.string.pxe_mock_tip_register_fail));
    }
}
