package com.sankuai.waimai.touchmatrix.monitor;

import com.sankuai.waimai.mach.ActionDispatcher;
import com.sankuai.waimai.touchmatrix.data.TMatrixMessage;

/**
 * 容器消息回调
 */
public interface MessageListener extends ActionDispatcher {
    /**
     * 处理容器消息
     *
     * @param message TMatrixMessage对象
     */
    void handleMessage(TMatrixMessage message);
}
