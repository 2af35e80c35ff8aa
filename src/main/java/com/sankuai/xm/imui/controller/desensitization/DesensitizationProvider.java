package com.sankuai.xm.imui.controller.desensitization;

import com.sankuai.xm.im.Callback;

/**
 * A is both the data passed in and the callback's result type.
 */
public interface DesensitizationProvider<A, B> {

    /**
     * 脱敏
     *
     * @param data     脱敏方法的待处理数据
     * @param option   脱敏方法的额外附加参数
     * @param callback 成功与否的回调通知
     */
    void desensitization(A data, B option, Callback<A> callback);
}
