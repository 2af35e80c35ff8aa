/*
 * Abstract entry point for exposure statistics. Pages are registered per Activity, views are added
 * to a page together with their statistic models, and each page's exposure can be switched on or
 * off, given trigger flags, or run on demand. getInstance lazily creates one shared
 * ExposeManagerImpl behind double-checked locking. The EXPOSE_TYPE constants are bit flags that
 * setExposeType combines.
 */
package com.dianping.ditingcore.expose;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import com.dianping.ditingcore.model.BasicStatisticModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class ExposeManager {

    // 曝光事件触发类型，可按位组合
    public static final int EXPOSE_TYPE_GLOBAL_LAYOUT = 1;
    /**
     * The values 1, 2 and 16 each use a separate bit. For example, GLOBAL_LAYOUT | FULL_VISIBLE is
     * 17, and each flag can still be tested with &.
     */
    public static final int EXPOSE_TYPE_SCROLL_STOP = 1 << 1;
    public static final int EXPOSE_TYPE_FULL_VISIBLE = 1 << 4;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ExposeManager mInstance;

    public static ExposeManager getInstance() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExposeManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "02c9478311cf4d2746b79995f26a3e6d",
                4611686018427387904L)) {
            return (ExposeManager) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "02c9478311cf4d2746b79995f26a3e6d");
        }
        if (mInstance == null) {
            synchronized (ExposeManager.class) {
                if (mInstance == null) {
                    // The concrete class is fixed here; callers only ever see the abstract type.
                    mInstance = new ExposeManagerImpl();
                }
            }
        }
        return mInstance;
    }

    public abstract void createPage(@NonNull Activity activity);

    public abstract void dropPage(@NonNull Activity activity);

    public abstract void cleanPage(@NonNull Activity activity);

    public abstract void addView(@NonNull View view, BasicStatisticModel model);

    public abstract void removeView(@NonNull View view);

    public abstract void resetHistory(@NonNull Activity activity);

    /**
     * 开启或关闭该页面的曝光
     * @param activity 设置的Activity
     * @param isAuto true为开启，false为关闭
     */
    public abstract void enableAutoExpose(@NonNull Activity activity, boolean isAuto);

    /**
     * 设置曝光事件触发类型
     * @param activity 设置的Activity
     * @param exposeType 自由组合
     *
     * EXPOSE_TYPE_GLOBAL_LAYOUT       (ViewTree Change)
     * EXPOSE_TYPE_SCROLL_STOP         (ViewTree Change)
     * EXPOSE_TYPE_FULL_VISIBLE
     */
    public abstract void setExposeType(@NonNull Activity activity, int exposeType);

    /**
     * 启动曝光
     * @param activity 启动曝光的Activity
     */
    public abstract void expose(@NonNull Activity activity);

}
