/*
 * Holds the four public string fields of an upload signature, which RetailS3Service returns inside
 * a RetailBaseResponse; the class has no logic of its own.
 */
package com.sankuai.meituan.retail.util.s3;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class NormalUploadSignModel {
    // Robust 热修复入口
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     签名信息
     */
    public String signature;

    /**
     policy信息
     */
    public String policy;

    /**
     bucket文件唯一KEY key值
     */
    public String key;

    /**
     AWS Access Key 值
     */
    public String AWSAccessKeyId;

    static {
        Paladin.record(-7346080702737409602L);
    }
}
