/*
 * Serializable result of a batch tag update. It keeps the failure and success counts as two
 * independent fields, with no total stored.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class BatchUpdateTagBean implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    public int failCount;         // 操作失败的数量
    public int successCount;      // 操作成功的数量

    static {
        Paladin.record(-8716062608651859395L);
    }
}
