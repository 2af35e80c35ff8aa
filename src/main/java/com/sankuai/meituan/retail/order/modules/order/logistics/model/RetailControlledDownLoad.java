/*
 * Gson-mapped record of one download task: its id, a status code, the file's url and the file
 * name, kept by @Keep for reflection-based mapping.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 被控用户下载数据
 */
@Keep
public class RetailControlledDownLoad {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8054166157876957324L);
    }

    /**
     * 属性
     */
    @SerializedName("taskId")
    public long taskId; // 数字(long)
    @SerializedName("status")
    public int status; // 数字(int)
    /**
     * url and fileName stay null when their keys are absent from the JSON.
     */
    @SerializedName("url")
    public String url; // 字符串
    @SerializedName("fileName")
    public String fileName; // 字符串
}
