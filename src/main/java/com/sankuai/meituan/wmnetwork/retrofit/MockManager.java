/*
 * Turns request mocking on or off and sets the mock server address for two request stacks
 * together: the AppMockInterceptor singleton and NVAppMockManager. The enabled flag is also
 * written to the storage center under a fixed key.
 */
package com.sankuai.meituan.wmnetwork.retrofit;

import com.dianping.nvnetwork.NVAppMockManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.utils.NetUtils;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.AppMockInterceptor;
import com.sankuai.wme.common.AppEnv;

public final class MockManager {

    static {
        Paladin.record(4636490490557632672L);
    }

    public static final MockManager INSTANCE = new MockManager();

    public static MockManager getInstance() {
        return INSTANCE;
    }

    /**
     * 分别设置 AppMockInterceptor 和 NVAppMockManager
     */
    public final void setMockUrl(String mockUrl) {
        // Both stacks receive the same URL, which keeps them in step.
        AppMockInterceptor.getInstance().setMockUrl(mockUrl);
        NVAppMockManager.instance().setMockUrl(mockUrl);
    }

    /**
     * 设置 mock 功能的 开启/关闭
     */
    public final void setMockEnabled(boolean enabled) {
        // When PatchProxy reports that it handles this call, the body below is skipped. The call
        // then goes through PatchProxy.accessDispatch, with the flag packed as a byte: 1 for true,
        // 0 for false.
        if (!PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "9e4be8be839e57faacf1f24b2d1a0c0a", 4611686018427387904L)) {
            AppMockInterceptor.getInstance().enabled = enabled;
            NVAppMockManager.instance().mock(enabled);
            NetUtils.getStorageCenter(AppEnv.getApplication()).setBoolean("dianping_mock_enable", enabled);
        } else {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "9e4be8be839e57faacf1f24b2d1a0c0a");
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
