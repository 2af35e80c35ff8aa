package com.sankuai.meituan.retail.common.constant;

/**
 * 系统生命周期相关内容
 */
public interface LifecycleConstant {

    /**
     * {@link android.app.Activity#onCreate(android.os.Bundle)}
     * {@link android.app.Fragment#onCreate(android.os.Bundle)}
     */
    String ON_CREATE = "onCreate";

}
