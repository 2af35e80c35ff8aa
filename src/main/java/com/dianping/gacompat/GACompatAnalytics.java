/*
 * Registers a view with the click or exposure tracking manager, wrapping a copy of the caller's
 * user data, the page key and a derived bid in a GACompatStatisticModel. The two shorter overloads
 * fill in defaults (index Integer.MAX_VALUE meaning unspecified, exData null) and forward to the
 * six-argument version, which does all the work. Each method first asks PatchProxy whether the
 * redirect handles the call; if it does, it dispatches there and skips its own body. The event
 * type picks ClickManager for EVENT_CLICK and ExposeManager for EVENT_VIEW, and any other value
 * throws IllegalArgumentException.
 */
package com.dianping.gacompat;

import android.support.annotation.NonNull;
import android.view.View;

import com.dianping.ditingcore.click.ClickManager;
import com.dianping.ditingcore.expose.ExposeManager;
import com.dianping.widget.view.GAUserInfo;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GACompatAnalytics {
    /** 日志参数：view事件 */
    public static final int EVENT_VIEW = 1;

    /** 日志参数：tap事件 */
    public static final int EVENT_CLICK = 2;

    /**
     * Static redirect handle passed to PatchProxy by every method here; when PatchProxy.isSupport
     * returns true, accessDispatch runs instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8145706427876442964L);
    }

    /**
     * 注册模块事件
     * <p>不指定index（使用userInfo中的index）</p>
     * @param view 埋点视图
     * @param elementId 控件标识 eg: poi_voucher
     * @param userInfo 用户数据
     * @param eventType 事件类型(view/tap) 参考GACompatAnalytics.EVENT_*
     */
    public static void registerModuleEvent(@NonNull View view, @NonNull String elementId, GAUserInfo userInfo, int eventType) {
        ChangeQuickRedirect changeQuickRedirect = GACompatAnalytics.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, elementId, userInfo, Integer.valueOf(eventType)}, null, changeQuickRedirect, true, "8cf856d34b8f4ee099ceb6c1a9889e7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, elementId, userInfo, Integer.valueOf(eventType)}, null, changeQuickRedirect, true, "8cf856d34b8f4ee099ceb6c1a9889e7e");
        } else {
            // Passing Integer.MAX_VALUE marks the index as unspecified, so the six-argument
            // version falls back to the index stored in userInfo.
            registerModuleEvent(view, elementId, userInfo, Integer.MAX_VALUE, eventType);
        }
    }

    /**
     * 注册模块事件
     * <p>曝光（view）、点击（tap）数据都可上报</p>
     *
     * @param view 埋点视图
     * @param elementId 控件标识 eg: poi_voucher
     * @param userInfo 用户数据
     * @param index 位置索引，Integer.MAX_VALUE表示未指定
     * @param eventType 事件类型(view/tap) 参考GACompatAnalytics.EVENT_*
     */
    public static void registerModuleEvent(@NonNull View view, @NonNull String elementId, GAUserInfo userInfo, int index,
                                           int eventType) {
        ChangeQuickRedirect changeQuickRedirect = GACompatAnalytics.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, elementId, userInfo, Integer.valueOf(index), Integer.valueOf(eventType)}, null, changeQuickRedirect, true, "e1a577df9f14ea6fc3ef4cb2c36fe616", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, elementId, userInfo, Integer.valueOf(index), Integer.valueOf(eventType)}, null, changeQuickRedirect, true, "e1a577df9f14ea6fc3ef4cb2c36fe616");
        } else {
            // exData is always null on this path, and the six-argument method never reads it
            // anyway.
            registerModuleEvent(view, elementId, userInfo, index, null, eventType);
        }
    }

    /**
     * 注册模块事件
     * <p>曝光（view）、点击（tap）数据都可上报</p>
     *
     * @param view 埋点视图
     * @param elementId 控件标识 eg: poi_voucher
     * @param userInfo 用户数据
     * @param index 位置索引，Integer.MAX_VALUE表示未指定
     * @param exData 额外数据（未使用）
     * @param eventType 事件类型(view/tap) 参考GACompatAnalytics.EVENT_*
     */
    public static void registerModuleEvent(@NonNull View view, @NonNull String elementId, GAUserInfo userInfo, int index,
                                           Object exData, int eventType) {
        ChangeQuickRedirect changeQuickRedirect = GACompatAnalytics.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, elementId, userInfo, Integer.valueOf(index), exData, Integer.valueOf(eventType)}, null, changeQuickRedirect, true, "f1506709465ea837d2ce278391115b7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, elementId, userInfo, Integer.valueOf(index), exData, Integer.valueOf(eventType)}, null, changeQuickRedirect, true, "f1506709465ea837d2ce278391115b7d");
            return;
        }
        // set page && element
        GACompatStatisticModel model = new GACompatStatisticModel();
        GAUserInfo ui = new GAUserInfo();
        // The model gets a new GAUserInfo filled by deepClone rather than the caller's reference,
        // so the caller can keep reusing its own userInfo object.
        ui.deepClone(userInfo);

        // index未指定时使用userInfo中的index
        if (index == Integer.MAX_VALUE && ui.index != null && ui.index != Integer.MAX_VALUE) {
            // An explicit index always wins. For example, index MAX_VALUE with ui.index 3 becomes
            // 3, index 5 stays 5, and MAX_VALUE with a null ui.index stays unspecified.
            index = ui.index;
        }

        model.userInfo = ui;
        // The page key comes from the view's context, the same key elementId2Bid uses to look up
        // the page's cid, so pageKey and bid refer to the same page.
        model.pageKey = AppUtil.generatePageInfoKey(view.getContext());
        model.elementId = elementId;
        // For example, a page cid "c_home", elementId "poi_voucher" and EVENT_CLICK give the bid
        // "c_home_poi_voucher_tap". This is computed before the event type is checked, so an
        // invalid type still reaches here and throws only below.
        model.bid = GACompatUtil.elementId2Bid(view.getContext(), elementId, eventType);
        model.index = index;

        // log data
        if (eventType == EVENT_CLICK) {
            // Only these two event types are routed; the model's getAdapter supplies the writer
            // that turns it into a log entry.
            ClickManager.getInstance().addView(view, model);
        } else if (eventType == EVENT_VIEW) {
            ExposeManager.getInstance().addView(view, model);
        } else {
            // no support event
            throw new IllegalArgumentException("Invalid event type");
        }
    }
}
