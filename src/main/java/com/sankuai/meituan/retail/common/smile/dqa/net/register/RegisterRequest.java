/*
 * Carries the source and target type ints that RegisterPresenter sends, unchanged, as the first
 * two arguments of the register call.
 */
package com.sankuai.meituan.retail.common.smile.dqa.net.register;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;

public final class RegisterRequest implements BasePresenter3.Request2 {

    static {
        Paladin.record(-5596415741185563134L);
    }

    public int sourceType;
    public int targetType;

    public RegisterRequest(int sourceType, int targetType) {
        this.sourceType = sourceType;
        this.targetType = targetType;
    }
}
