/*
 * Integer codes naming what started a message list load: a push, a store or chat switch, an IM
 * connection, a page switch, or a Flutter push.
 */
package com.sankuai.meituan.retail.manager;

public @interface MsgListSource {
    int SOURCE_PUSH = 1;
    int SOURCE_POI_CHANGE = 2; //门店切换
    int SOURCE_IM_CONNECT = 3; // IM建连
    int SOURCE_CHAT_CHANGE = 4; // 会话切换
    int SOURCE_NATIVE_PAGE = 5; // 原生页面切换
    int SOURCE_FLUTTER_PAGE = 6; //flutter页面切换
    int SOURCE_FLUTTER_PUSH = 7; //flutter消息推送
}
