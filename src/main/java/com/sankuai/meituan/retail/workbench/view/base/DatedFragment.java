package com.sankuai.meituan.retail.workbench.view.base;

import android.support.annotation.Nullable;

import java.util.Date;

/**
 * An order page built for one day. OrderManagerPagerAdapter removes such pages whose day differs
 * from the day it now shows; a null date counts as a different day.
 */
public interface DatedFragment {

    @Nullable
    Date getOrderDate();
}
