/*
 * Bundles the tab, group and script behind one quick-reply click, plus optional picture dimensions
 * in the nested PicInfo; the constructor stores all four exactly as passed, with no checks or
 * copies.
 */
package com.sankuai.wme.im.view.phrasepanelview.model;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class QuickReplyClickItem {

    /**
     * Robust 热修复重定向入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3326990774800866304L);
    }

    public QuickReplyTab quickReplyTab;
    public QuickReplyGroup quickReplyGroup;
    public QuickReplyScript quickReplyScript;
    /**
     * May be null, as the annotation and constructor allow, so readers must check it before
     * reading width or height.
     */
    @Nullable public PicInfo picInfo;

    public QuickReplyClickItem(QuickReplyTab tab, QuickReplyGroup group, QuickReplyScript script, @Nullable PicInfo picInfo) {
        Object[] args = {tab, group, script, picInfo};
        // When a hot-fix redirect takes this constructor, it returns before any of the four fields
        // is assigned.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c1cbf0dde223c34d8ed8de70d8d3f071",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c1cbf0dde223c34d8ed8de70d8d3f071");
            return;
        }
        this.quickReplyTab = tab;
        this.quickReplyGroup = group;
        this.quickReplyScript = script;
        this.picInfo = picInfo;
    }

    @Keep
    public static class PicInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Width and height are final and set once in the constructor; no unit or range is
         * enforced.
         */
        public final int width;
        public final int height;

        public PicInfo(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
