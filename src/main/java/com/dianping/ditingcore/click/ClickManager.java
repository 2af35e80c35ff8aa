/*
 * Tags a view with its click statistics model and installs a DTAccessibilityDelegate on it, so the
 * view's click accessibility events are reported through that model. removeView takes the delegate
 * off again. One lazily created ClickManager is shared through getInstance.
 */
package com.dianping.ditingcore.click;

import android.support.annotation.NonNull;
import android.view.View;

import com.dianping.ditingcore.model.BasicStatisticModel;
import com.dianping.ditingcore.util.ViewTagUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClickManager {
    /**
     * When this is set and PatchProxy.isSupport accepts the call, guarded methods forward to
     * PatchProxy.accessDispatch instead of running their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static ClickManager mInstance;

    static {
        Paladin.record(-6478171789800772438L);
    }

    public static ClickManager getInstance() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ClickManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "f124b8a86c5bfadd0b4ffd49a6cde198",
                4611686018427387904L)) {
            return (ClickManager) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "f124b8a86c5bfadd0b4ffd49a6cde198");
        }
        // 避免直接同步锁，频繁加锁解锁占用资源
        if (mInstance  == null) {
            synchronized (ClickManager.class) {
                // Checked again under the lock, so two threads that both saw null still create
                // only one instance.
                if (mInstance == null) {
                    mInstance = new ClickManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 添加View，并将{@link BasicStatisticModel}绑定到View上
     * @param view 被添加的View
     * @param model 绑定的统计信息
     */
    public void addView(@NonNull View view, BasicStatisticModel model) {
        Object[] os = {view, model};
        ChangeQuickRedirect changeQuickRedirect = ClickManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2a45f981d2fa6b7312b6eb92769ff989",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "2a45f981d2fa6b7312b6eb92769ff989");
            return;
        }
        ViewTagUtil.setClickInfo(view, model);
        // The delegate reads the model from the tag only when a click arrives, and it replaces any
        // delegate the view already had.
        view.setAccessibilityDelegate(new DTAccessibilityDelegate());
    }

    /**
     * 移除点击事件统计
     * @param view 被移除的View
     */
    public void removeView(@NonNull View view) {
        // The click model stays in the view tag; only the reporting stops.
        view.setAccessibilityDelegate(null);
    }
}
