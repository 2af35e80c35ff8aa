/*
 * Declares setup with a Context and a check of whether a message string may be handled.
 */
package com.sankuai.wme.adapter.main;

import android.content.Context;

import com.sankuai.wme.adapter.AdapterModule;

public interface IMain extends AdapterModule {

    void init(Context context);

    /**
     * 判断是否可以处理消息
     */
    boolean isAllowed(String msgData);
}
