/*
 * Carries the prescription serial-number prompt: whether to show it, the dialog text, the upload
 * link and the highlighted part. It is compared by content, so CommonExtendAttr's equality covers
 * it.
 */
package com.sankuai.wme.orderapi.bean.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

/**
 * 处方流水号
 */
public class OrderSnInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = -6327111743889329064L;

    static {
        Paladin.record(7174862359200902137L);
    }

    /**
     * 是否展示
     */
    public boolean isShow;

    /**
     * 弹窗文案
     */
    public String desc;

    /**
     * 上传跳转链接
     */
    public String uploadLink;

    /**
     * 高亮文案
     */
    public String highlight;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderSnInfo)) return false;
        OrderSnInfo that = (OrderSnInfo) o;
        // isShow is compared with ==, and the three strings with Objects.equals, so unset texts
        // match each other.
        return isShow == that.isShow &&
                Objects.equals(desc, that.desc) &&
                Objects.equals(uploadLink, that.uploadLink) &&
                Objects.equals(highlight, that.highlight);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals reads.
        return Objects.hash(isShow, desc, uploadLink, highlight);
    }
}
