/*
 * Defines a per-session UI configuration that can supply handler objects for interfaces and say
 * which methods it handles, overall or per message type.
 */
package com.sankuai.xm.imui.annotation;

import com.sankuai.xm.im.message.bean.IMMessage;

public interface IUIConfigInstance {
    void init();

    <T> T getUIClass(Class clazz);

    boolean isExistMethod(Class clazz, String methodName);

    boolean isExistMethodByMsgType(Class clazz, String methodName, IMMessage msg);

    <T> T dealMethod(Class clazz, String methodName, Object... args);

}
