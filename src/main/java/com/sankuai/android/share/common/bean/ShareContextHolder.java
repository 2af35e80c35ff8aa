/*
 * Records the channel flag and the context of the share in progress. The context is held through a
 * WeakReference, so this holder does not keep it alive, and readers must check get() for null.
 */
package com.sankuai.android.share.common.bean;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.ref.WeakReference;

/**
 * 当前进行分享的context
 */
public final class ShareContextHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3333630425122338882L);
    }

    /**
     * 当前进行分享渠道
     */
    public int channelFlag;

    /**
     * 当前进行分享的context
     */
    public WeakReference<Context> contextRef;
}
