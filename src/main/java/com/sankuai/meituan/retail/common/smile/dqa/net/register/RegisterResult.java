/*
 * Wraps RegisterResponseData as the framework's Response2 so the presenter can return the register
 * reply; the data may be null.
 */
package com.sankuai.meituan.retail.common.smile.dqa.net.register;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;

public final class RegisterResult implements BasePresenter3.Response2 {

    static {
        Paladin.record(7404751173282687518L);
    }

    public RegisterResponseData responseData;

    public RegisterResult(RegisterResponseData data) {
        responseData = data;
    }
}
