/*
 * Carries a manager and groupId into the fetch result so MockRequestManager.handleGroupIdResponse
 * can parse the Response and fill that manager's mockByGroup map, logging under this groupId.
 */
package com.meituan.msc.dev.automator.mockrequest;

import com.meituan.msc.common.support.java.util.function.Consumer;
import com.sankuai.meituan.retrofit2.Response;

// 根据groupId获取网络Mock请求回调回调
public final class GroupIdCallback implements Consumer {
    public final MockRequestManager owner;
    public final String groupId;

    public GroupIdCallback(MockRequestManager owner, String groupId) {
        this.owner = owner;
        this.groupId = groupId;
    }

    @Override
    public final void accept(Object obj) {
        MockRequestManager.handleGroupIdResponse(owner, groupId, (Response) obj);
    }
}
