/*
 * Static entry points that send page-level and module-level analytics for the app. Page calls go
 * to the PageStatistics singleton, and expose-page lifecycle calls go to ExposeManager. Page
 * identifiers are read back from Statistics through a key that AppUtil derives from the context or
 * activity. The statisticsEvent overloads all end in the six-argument version, which builds an
 * optional field map and picks a Statistics channel and a write method by event type. The
 * registerModuleEvent overloads wrap their data in a DTStatisticModel and hand the view to
 * ClickManager or ExposeManager to report later. Many methods first ask PatchProxy whether
 * changeQuickRedirect takes the call; if it does, they dispatch to it and skip their own body.
 */
package com.dianping.diting;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.dianping.ditingcore.click.ClickManager;
import com.dianping.ditingcore.expose.ExposeManager;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 点评数据埋点Facade类
 */
public final class DTAnalytics {

    /**
     * Event type codes. statisticsEvent accepts all five; registerModuleEvent accepts only
     * EVENT_VIEW and EVENT_CLICK, and any other value makes either method throw
     * IllegalArgumentException.
     */
    public static final int EVENT_VIEW = 1;
    public static final int EVENT_CLICK = 2;
    public static final int EVENT_EDIT = 3;
    public static final int EVENT_ORDER = 4;
    public static final int EVENT_PAY = 5;

    // 热修复补丁分发入口
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2218046489199604476L);
    }

    /**
     * 开启autoPV模式，页面统计由autoPV自动完成
     *
     * @param page 自动PV的Page
     */
    public static void autoPV(@NonNull Context page) {
        PageStatistics.getInstance().autoPV(page);
    }

    /**
     * 开启autoPD模式
     *
     * @param page 自动PD的Page
     */
    public static void autoPD(@NonNull Context page) {
        PageStatistics.getInstance().autoPD(page);
    }

    /**
     * 显式注入页面的Cid
     *
     * @param page 自动设置cid的Page
     * @param cid  Page的cid
     */
    public static void autoPageCid(@NonNull Context page, String cid) {
        Object[] args = {page, cid};
        // If PatchProxy reports that changeQuickRedirect supports this call, the arguments go to
        // accessDispatch and the method returns without running its own body. The same guard opens
        // most methods in this class, each with its own string key.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "52e24887a33db1bf38f36ec1c4214601",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "52e24887a33db1bf38f36ec1c4214601");
            return;
        }
        // Binds the given cid to this page inside PageStatistics.
        PageStatistics.getInstance().setCid(page, cid);
    }

    /**
     * 显式注入当前页面信息
     *
     * @param page 注入的页面
     * @param info 注入的页面信息
     */
    public static void setPageInfo(@NonNull Context page, DTUserInfo info) {
        PageStatistics.getInstance().setPageInfo(page, info);
    }

    /**
     * 设置页面的自动模式
     *
     * @param page 指定页面
     * @param auto 设置自动和手动模式
     */
    public static void setAutoModeEnable(@NonNull Context page, boolean auto) {
        PageStatistics.getInstance().setAutoModeEnable(page, auto);
    }

    /**
     * 强制调用PV的埋点设置方法
     *
     * @param context  上下文
     * @param cid      页面的cid
     * @param userInfo 页面信息
     */
    public static void forcePV(@NonNull Object context, @NonNull String cid, DTUserInfo userInfo) {
        // Unlike the auto modes, this reports a page view immediately for the given cid and page
        // info. The context is typed Object, so it need not be an Android Context.
        PageStatistics.getInstance().forcePV(context, cid, userInfo);
    }

    /**
     * 强制调用PD的埋点设置方法
     *
     * @param context  上下文
     * @param cid      页面的cid
     * @param userInfo 页面信息
     */
    public static void forcePD(@NonNull Object context, String cid, DTUserInfo userInfo) {
        PageStatistics.getInstance().forcePD(context, cid, userInfo);
    }

    /**
     * 获取制定Context的Cid
     *
     * @param context 指定的context
     * @return 统计体系的页面key
     */
    public static String getCid(Object context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4219b1130019010695e654392f800618",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "4219b1130019010695e654392f800618");
        }
        // The Context is first turned into the page info key that Statistics uses, and the page
        // name stored under that key is returned. The getRefCid, getRequestid and getRefRequestid
        // lookups below follow the same path.
        return Statistics.getPageName(AppUtil.generatePageInfoKey(context));
    }

    /**
     * 获取制定Context的Ref Cid
     *
     * @param context 指定的context
     * @return 统计体系页面链的Ref
     */
    public static String getRefCid(Object context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "5b41962665ff54b24c843379e75cdcaf",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "5b41962665ff54b24c843379e75cdcaf");
        }
        // Looks up the referring page's name for the same page info key.
        return Statistics.getRefPageName(AppUtil.generatePageInfoKey(context));
    }

    /**
     * 获取指定Context的RequestId
     *
     * @param context 指定的context
     * @return 统计体系的页面Request Id
     */
    public static String getRequestid(Object context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "cd3f1ac91755e2d490abb2bd773975b8",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "cd3f1ac91755e2d490abb2bd773975b8");
        }
        // Request id that Statistics recorded for this page.
        return Statistics.getRequestId(AppUtil.generatePageInfoKey(context));
    }

    /**
     * 获取指定Context的Ref RequestId
     *
     * @param context 指定的context
     * @return 统计体系页面链的Ref Request Id
     */
    public static String getRefRequestid(Object context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a3746aa37a1a324fda70fe68366fb06b",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "a3746aa37a1a324fda70fe68366fb06b");
        }
        // Request id of the referring page in the page chain.
        return Statistics.getRefRequestId(AppUtil.generatePageInfoKey(context));
    }

    /**
     * DP端点的事件打点方法，包括曝光, 点击或者业务事件
     *
     * @param context  上下文
     * @param bid      产生事件的业务ID
     * @param userInfo 业务的附带业务信息
     * @param type     事件的打点类型，参照本类的事件类型
     */
    public static void statisticsEvent(@NonNull Object context, @NonNull String bid, DTUserInfo userInfo, int type) {
        Object[] args = {context, bid, userInfo, type};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "49c6e5b9407a301a1d008a8158cfa350",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "49c6e5b9407a301a1d008a8158cfa350");
            return;
        }
        // Integer.MAX_VALUE marks "no index", so the six-argument method adds no INDEX field to
        // the event.
        statisticsEvent(context, bid, userInfo, Integer.MAX_VALUE, type);
    }

    /**
     * DP端点的事件打点方法，包括曝光, 点击或者业务事件
     *
     * @param context  上下文
     * @param bid      产生事件的业务ID
     * @param userInfo 业务的附带业务信息
     * @param index    index字段，一般是列表的索引
     * @param type     事件的打点类型，参照本类的事件类型
     */
    public static void statisticsEvent(@NonNull Object context, @NonNull String bid, DTUserInfo userInfo, int index, int type) {
        Object[] args = {context, bid, userInfo, index, type};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2c42385c5a973e235f73f329c349672b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "2c42385c5a973e235f73f329c349672b");
            return;
        }
        // An empty val is forwarded unchanged to the channel write method.
        statisticsEvent(context, bid, userInfo, index, "", type);
    }

    /**
     * DP端点的事件打点方法，包括曝光, 点击或者业务事件
     *
     * @param context  上下文
     * @param bid      产生事件的业务ID
     * @param userInfo 业务的附带业务信息
     * @param index    index字段，一般是列表的索引
     * @param val      业务特殊字段
     * @param type     事件的打点类型，参照本类的事件类型
     */
    public static void statisticsEvent
    (@NonNull Object context, @NonNull String bid, DTUserInfo userInfo, int index, String val, int type) {
        Object[] args = {context, bid, userInfo, index, val, type};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "470249292a2d9ad6df2d7b107f21db45",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "470249292a2d9ad6df2d7b107f21db45");
            return;
        }
        // Although it is named cid, this is the page info key from AppUtil, and it is passed as
        // the first argument to each channel write.
        String cid = AppUtil.generatePageInfoKey(context);

        HashMap<String, Object> updateMap = null;
        String channel = null;
        // A field map is built only when userInfo is given. With a null userInfo and no index,
        // updateMap stays null and null is passed to the channel.
        if (userInfo != null) {
            updateMap = new HashMap<>();
            userInfo.writeToMap(updateMap);
            channel = userInfo.getChannel();
        }

        // An explicit index is stored as a string under the INDEX key; for example, index 3
        // becomes "3". HashMap.put replaces any value that userInfo already wrote under that key.
        if (index != Integer.MAX_VALUE) {
            if (updateMap == null) {
                updateMap = new HashMap<>();
            }
            updateMap.put(DTInfoKeys.INDEX.toString(), String.valueOf(index));
        }

        // A null or empty channel from userInfo selects the default Statistics channel; otherwise
        // the named channel is used.
        Channel ch = TextUtils.isEmpty(channel) ? Statistics.getChannel() : Statistics.getChannel(channel);
        // The event type selects the write call: VIEW, CLICK and EDIT become model events, while
        // ORDER and PAY become business events.
        if (type == EVENT_VIEW) {
            ch.writeModelView(cid, bid, updateMap, val);
        } else if (type == EVENT_CLICK) {
            ch.writeModelClick(cid, bid, updateMap, val);
        } else if (type == EVENT_EDIT) {
            ch.writeModelEdit(cid, bid, updateMap, val);
        } else if (type == EVENT_ORDER) {
            ch.writeBizOrder(cid, bid, updateMap, val);
        } else if (type == EVENT_PAY) {
            ch.writeBizPay(cid, bid, updateMap, val);
        } else {
            // Any type outside 1–5 throws here after the map is built, so nothing is written.
            throw new IllegalArgumentException("Invalid event type");
        }
    }

    /**
     * 创建曝光页面
     *
     * @param activity 页面Activity
     */
    public static void createExposePage(@NonNull Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "401e5bb2939117f2affd5d0cef94d102",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "401e5bb2939117f2affd5d0cef94d102");
            return;
        }
        ExposeManager.getInstance().createPage(activity);
    }

    /**
     * 摧毁曝光页面
     *
     * @param activity 页面Activity
     */
    public static void dropExposePage(@NonNull Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "05561c855247c74732fa7df53fc8460a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "05561c855247c74732fa7df53fc8460a");
            return;
        }
        // Ends expose tracking for this activity in ExposeManager.
        ExposeManager.getInstance().dropPage(activity);
    }

    /**
     * 重置曝光页面推送历史
     *
     * @param activity 指定的Activity
     */
    public static void resetExposeHistory(@NonNull Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "417b418a6f08864137b4671664ed5a8a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "417b418a6f08864137b4671664ed5a8a");
            return;
        }
        // Clears what ExposeManager has recorded as already exposed for this activity.
        ExposeManager.getInstance().resetHistory(activity);
    }

    /**
     * 强制触发曝光
     *
     * @param activity 需要强制曝光的Activity
     */
    public static void forceExpose(@NonNull Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b830a1a3f9a56f0d0485689ab72c3206",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "b830a1a3f9a56f0d0485689ab72c3206");
            return;
        }
        // Asks ExposeManager to run exposure for the activity now.
        ExposeManager.getInstance().expose(activity);
    }

    /**
     * 开关自动曝光
     *
     * @param activity 指定Activity
     * @param enable   开关
     */
    public static void enableAutoExpose(@NonNull Activity activity, boolean enable) {
        ExposeManager.getInstance().enableAutoExpose(activity, enable);
    }

    /**
     * 设置页面中所有普通模块的上报模式
     *
     * @param activity   指定Activity
     * @param exposeType 上报模式
     */
    public static void setExposeType(@NonNull Activity activity, int exposeType) {
        ExposeManager.getInstance().setExposeType(activity, exposeType);
    }

    /**
     * 注册View的埋点信息
     *
     * @param view     模块View
     * @param bid      模块的bid
     * @param userInfo 模块的附带业务信息
     * @param type     上报类型
     */
    public static void registerModuleEvent
    (@NonNull View view, @NonNull String bid, DTUserInfo userInfo, int type) {
        Object[] args = {view, bid, userInfo, type};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ff528bb0259ab7affe60ab8b235416c0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "ff528bb0259ab7affe60ab8b235416c0");
            return;
        }
        // Falls through with the "no index" sentinel so that an index stored in userInfo can still
        // be used.
        registerModuleEvent(view, bid, userInfo, Integer.MAX_VALUE, type);
    }

    /**
     * 注册View的埋点信息
     *
     * @param view     模块View
     * @param bid      模块的bid
     * @param userInfo 模块的附带业务信息
     * @param index    index字段
     * @param type     上报类型
     */
    public static void registerModuleEvent
    (@NonNull View view, @NonNull String bid, DTUserInfo userInfo, int index, int type) {
        Object[] args = {view, bid, userInfo, index, type};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0157b9946f26346dbe2e47cb44690c82",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "0157b9946f26346dbe2e47cb44690c82");
            return;
        }
        // A null context makes the final overload take the page key from the view's own Context.
        registerModuleEvent(view, bid, userInfo, index, null, type);
    }

    /**
     * 注册View的埋点信息
     *
     * @param view     模块View
     * @param bid      模块的bid
     * @param userInfo 模块的附带业务信息
     * @param index    index字段
     * @param context  页面对象，为空时使用View的Context
     * @param type     上报类型
     */
    public static void registerModuleEvent
    (@NonNull View view, @NonNull String bid, DTUserInfo userInfo, int index, Object context, int type) {
        Object[] args = {view, bid, userInfo, index, context, type};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2e07501b18c1033286ec46f78b6a726f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "2e07501b18c1033286ec46f78b6a726f");
            return;
        }
        // A new model is built on every call and handed to the click or expose manager, which
        // keeps it with the view.
        DTStatisticModel model = new DTStatisticModel();

        // 页面信息
        if (context != null) {
            model.pageKey = AppUtil.generatePageInfoKey(context);
        } else {
            model.pageKey = AppUtil.generatePageInfoKey(view.getContext());
        }

        // index
        int modelIndex = index;
        // The model receives a new DTUserInfo filled by update from the argument rather than the
        // caller's object. As a result, model.userInfo is non-null on this path.
        DTUserInfo newUserInfo = new DTUserInfo();
        newUserInfo.update(userInfo);
        String defIndex = newUserInfo.getIndex();
        // The index in userInfo is used only when no explicit index was passed. With index
        // Integer.MAX_VALUE and a stored index "5", the model index becomes 5; an explicit index 2
        // wins over "5". A stored index that is not a decimal integer makes Integer.valueOf throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(defIndex)) {
            if (index == Integer.MAX_VALUE) {
                modelIndex = Integer.valueOf(defIndex);
            }
        }

        model.userInfo = newUserInfo;
        model.bid = bid;
        model.index = modelIndex;
        // Clicks are registered with ClickManager and views with ExposeManager. Any other type
        // throws before the view is registered anywhere.
        if (type == DTAnalytics.EVENT_CLICK) {
            ClickManager.getInstance().addView(view, model);
        } else if (type == DTAnalytics.EVENT_VIEW) {
            ExposeManager.getInstance().addView(view, model);
        } else {
            throw new IllegalArgumentException("Invalid event type");
        }
    }
}
