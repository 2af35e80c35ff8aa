/*
 * Serializable size and count holder; with no serialVersionUID declared, one is computed from the
 * class shape, so adding or removing fields breaks reading older serialized copies.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class VideoSpaceBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5727340594283990861L);
    }

    /**
     * 当前空间已占用大小
     */
    public double sizeSum;
    /**
     * 空间大小上限
     */
    public double sizeLimit;
    /**
     * 当前视频总数
     */
    public long sumCount;
}
