/*
 * Base callback for preload outcomes, with empty defaults so subclasses override only the event
 * they handle.
 */
package com.meituan.mtwebkit.internal.preload;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class PreloadListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    //本地包情况不允许预加载,需要处理下载完成广播
    public void onUnavailable() {
    }

    //预加载最终结束
    public void onFinished(int finishState) {
    }

}
