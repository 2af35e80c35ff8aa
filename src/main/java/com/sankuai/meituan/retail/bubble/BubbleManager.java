/*
 * Contract for a named message handler that a BubbleLogicCenter stores under getName() and invokes
 * through handleMessage.
 */
package com.sankuai.meituan.retail.bubble;

import com.sankuai.meituan.retail.bubble.event.BubbleMessage;

/**
 * 业务逻辑处理 {@link BubbleLogicCenter}
 */
public interface BubbleManager {

    Object handleMessage(BubbleMessage bubbleMessage);

    /**
     * 业务块管理描述
     */
    String getName();

    /**
     * 获取所属的业务处理中心
     **/
    BubbleLogicCenter getLogicCenter();
}
