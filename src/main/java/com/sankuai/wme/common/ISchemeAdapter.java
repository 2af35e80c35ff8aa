package com.sankuai.wme.common;

import android.app.Activity;
import android.net.Uri;

import com.sankuai.wme.adapter.Adapter;

/**
 * 外部scheme解析适配器
 */
public interface ISchemeAdapter extends Adapter{

    /**
     * 解析数据
     *
     * @param uri      需要解析的信息
     * @param activity 当前activity
     * @return 是否处理成功
     */
    boolean handleScheme(Uri uri, Activity activity);

    /**
     * 判断是否需要拦截当前的scheme
     *
     * @param uri      当前scheme信息
     * @param activity 当前Activity
     * @return 是否需要拦截uri
     */
    boolean interceptScheme(Uri uri, Activity activity);
}
