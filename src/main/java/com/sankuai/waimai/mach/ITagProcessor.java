/*
 * Declares a contract that pairs a tag name with a component instance for that tag; both methods
 * are annotated non-null.
 */
package com.sankuai.waimai.mach;

import android.support.annotation.NonNull;

import com.sankuai.waimai.mach.component.base.BaseComponent;

public interface ITagProcessor {
    /**
     * 获取标签名
     */
    @NonNull
    String getTagName();

    /**
     * 获取组件实例
     */
    @NonNull
    BaseComponent createComponent();
}
