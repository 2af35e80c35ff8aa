/*
 * Carries a manager and mockId into the fetch result so MockRequestManager.handleMockIdResponse
 * can parse the Response and store the single bean in that manager's mockById map.
 */
package com.meituan.msc.dev.automator.mockrequest;

import com.meituan.msc.common.support.java.util.function.Consumer;
import com.sankuai.meituan.retrofit2.Response;

// 根据mockId获取网络Mock请求回调回调
public final class MockIdCallback implements Consumer {
    public final MockRequestManager owner;
    public final String mockId;

    public MockIdCallback(MockRequestManager owner, String mockId) {
        this.owner = owner;
        this.mockId = mockId;
    }

    @Override
    public final void accept(Object obj) {
        MockRequestManager.handleMockIdResponse(owner, mockId, (Response) obj);
    }
}
