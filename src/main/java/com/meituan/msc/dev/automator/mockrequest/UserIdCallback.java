/*
 * Carries a manager and userId into the fetch result so MockRequestManager.handleUserIdResponse
 * can parse the Response and fill that manager's mockByUser map, logging under this userId.
 */
package com.meituan.msc.dev.automator.mockrequest;

import com.meituan.msc.common.support.java.util.function.Consumer;
import com.sankuai.meituan.retrofit2.Response;

// 根据userId获取网络Mock请求回调回调
public final class UserIdCallback implements Consumer {
    public final MockRequestManager owner;
    public final String userId;

    public UserIdCallback(MockRequestManager owner, String userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public final void accept(Object obj) {
        MockRequestManager.handleUserIdResponse(owner, userId, (Response) obj);
    }
}
