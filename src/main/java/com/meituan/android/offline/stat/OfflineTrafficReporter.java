/*
 * Builds offline-package traffic events and writes them to the Statistics channel named by
 * CHANNEL_TRAFFIC; reportError is the exception and only writes to OfflineLog. Each reporting
 * method fills a fresh EventInfo with nm MGE, event_type "view", a fixed bid and action text, plus
 * a LinkedHashMap of labels that always carries the network type from NetworkUtils2. The two
 * download-step reporters choose bid and action from a step number, 1 to 4. Intercepted-request
 * reporting depends on shared state: setInterceptUrls fills interceptUrls, and
 * reportInterceptedRequest writes an event only when its url contains one of those entries.
 */
package com.meituan.android.offline.stat;

import com.meituan.android.offline.OfflineLog;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.offline.config.LocalTargetUnitConfig;
import com.meituan.android.offline.utils.NetworkUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 离线包相关流量统计类
 */
public final class OfflineTrafficReporter {

    /**
     * Passed to the PatchProxy check at the top of every method except reportError; nothing in
     * this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Every event written here goes to the Statistics channel fetched by this name.
     */
    public static final String CHANNEL_TRAFFIC = "traffic";
    // 全量下载的步骤
    public static final int FULL_STEP_START = 1;//开始
    /**
     * These values are only meaningful as the step argument of reportFullDownloadStep, where each
     * selects one bid and action text.
     */
    public static final int FULL_STEP_DOWNLOADED = 2;//下载完成
    public static final int FULL_STEP_GZIP = 3;//解压Gzip完成
    public static final int FULL_STEP_TAR = 4;//UnTar完成
    // 增量下载步骤
    public static final int INCR_STEP_START = 1;//开始
    /**
     * The incremental steps share the numbers 1 to 4 with the full steps, so mixing up the two
     * sets still selects an event, just the wrong one.
     */
    public static final int INCR_STEP_DOWNLOADED = 2;//下载完成
    public static final int INCR_STEP_PATCH = 3;//执行Patch完成
    public static final int INCR_STEP_TAR = 4;//UnTar完成


    /**
     * reportUnitException copies its type argument into the "type" label unchecked, so these
     * strings or any other string land there as given.
     */
    public static final String TYPE_DOWNLOAD = "DOWNLOAD";
    public static final String TYPE_UNTAR = "UNTAR";
    public static final String TYPE_UNGZIP = "UNGZIP";
    public static final String TYPE_PATCH = "PATCH";
    public static final String TYPE_FILE_WRITE = "FILE_WRITE";
    public static final String TYPE_MD5 = "MD5";


    /**
     * A copy-on-write list, so reportInterceptedRequest iterates a snapshot and never fails with
     * ConcurrentModificationException while setInterceptUrls changes the contents.
     */
    public static List<String> interceptUrls;

    static {
        Paladin.record(6262088242019443187L);
        // Created once at class load; later changes go through setInterceptUrls, which mutates
        // this same list instead of replacing it.
        interceptUrls = new CopyOnWriteArrayList<String>();
    }

    /**
     * A failed config request. The caller gives no event ids, so it is only written to the offline
     * log, not to the statistics channel.
     */
    public static void reportError(Context context, Throwable exception) {
        OfflineLog.logThrowable(exception);
    }

    /**
     * 离线包下载失败，记录Log<br/>
     * 返回当前的网络类型和对应的业务包信息<br/>
     * 标签:{"msg":"错误信息", "net_type":"当前网络状态", "bg_name":"bg名称", "biz_name":"biz名称", "isPatch":"是否增量包"}
     */
    public static void reportConfigDownloadError(Context context, LocalTargetUnitConfig localTargetUnitConfig, boolean isPatch, Throwable exception) {
        // When PatchProxy reports a replacement for this method, the arguments go to
        // accessDispatch, with the boolean boxed as Byte 1 or 0, and the body is skipped; the same
        // guard opens every method here except reportError.
        if (PatchProxy.isSupport(new Object[] {context, localTargetUnitConfig, new Byte(isPatch ? (byte) 1 : (byte) 0), exception}, null, changeQuickRedirect, true, "e80337d18ce350624727cf796bf09b56", 4611686018427387904L)) {
          PatchProxy.accessDispatch(new Object[] {context, localTargetUnitConfig, new Byte(isPatch ? (byte) 1 : (byte) 0), exception}, null, changeQuickRedirect, true, "e80337d18ce350624727cf796bf09b56");
          return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.nm = EventName.MGE;
        eventInfo.event_type = "view";
        final Map<String, Object> labParams = new LinkedHashMap<String, Object>();
        // exception is dereferenced, so it must not be null; toString gives the class name
        // followed by the message, if any.
        labParams.put("msg", exception.toString());//错误信息
        labParams.put("net_type", NetworkUtils2.getNetworkTypeName(context));//当前网络类型
        // Categories are joined with commas, e.g. ["a","b"] becomes "a,b"; localTargetUnitConfig
        // is dereferenced, so a null config fails here.
        labParams.put("bg_name", TextUtils.join(",", localTargetUnitConfig.categories));//bg名称
        labParams.put("biz_name", localTargetUnitConfig.name);//biz名称
        // Stored as the string "true" or "false", whereas reportFullDownloadStep stores its flag
        // as a Boolean.
        labParams.put("isPatch", isPatch ? "true" : "false");
        // This is the only event in the class that sets val_cid as well as val_bid.
        eventInfo.val_bid = "b_qgo6kcq0";
        eventInfo.val_cid = "c_y5wlrhn1";
        eventInfo.val_act = "离线包下载异常";
        eventInfo.val_lab = labParams;
        Statistics.getChannel(CHANNEL_TRAFFIC).writeEvent(eventInfo);
    }

    /**
     * 离线包数据异常，记录Log<br/>
     * 离线包更新时出现异常，需要先判断异常来源：①下载 ②文件写入 ③Patch ④解压 <br/>
     * 此外记录更新之前和之后的离线包配置<br/>
     * 标签名:{"type":"异常类型","local_item":"旧版本","net_item":"新版本","msg":"异常信息","net_type":"当前网络状态"}<br/>
     */
    public static void reportUnitException(String type, OfflineUnitInfo oldUnitInfo, OfflineUnitInfo newUnitInfo, Context context, Throwable exception) {
        if (PatchProxy.isSupport(new Object[] {type, oldUnitInfo, newUnitInfo, context, exception}, null, changeQuickRedirect, true, "91ced45a4b0aca132c2439ffcae603b2", 4611686018427387904L)) {
          PatchProxy.accessDispatch(new Object[] {type, oldUnitInfo, newUnitInfo, context, exception}, null, changeQuickRedirect, true, "91ced45a4b0aca132c2439ffcae603b2");
          return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.nm = EventName.MGE;
        eventInfo.event_type = "view";
        final Map<String, Object> labParams = new LinkedHashMap<String, Object>();
        labParams.put("type", type);//异常类型，①下载 ②文件写入 ③Patch ④解压
        // The OfflineUnitInfo objects themselves go into the map, not their fields copied out as
        // strings as in the step reporters.
        labParams.put("local_item", oldUnitInfo);//旧版本
        labParams.put("net_item", newUnitInfo);//服务器上的新版本
        // Null exception throws here, after the earlier labels are already built.
        labParams.put("msg", exception.toString());//错误信息
        labParams.put("net_type", NetworkUtils2.getNetworkTypeName(context));//当前网络类型
        eventInfo.val_bid = "b_TmR4U";
        eventInfo.val_act = "离线包异常";
        eventInfo.val_lab = labParams;
        Statistics.getChannel(CHANNEL_TRAFFIC).writeEvent(eventInfo);
    }

    /**
     * 报告下载步骤<br/>
     * 这是全量下载业务包的流量统计
     */
    public static void reportFullDownloadStep(OfflineUnitInfo offlineUnitInfo, boolean pathError, Context context, int step) {
        if (PatchProxy.isSupport(new Object[] {offlineUnitInfo, new Byte(pathError ? (byte) 1 : (byte) 0), context, new Integer(step)}, null, changeQuickRedirect, true, "dd33b69e4036d1f24adb310da4f7c73e", 4611686018427387904L)) {
          PatchProxy.accessDispatch(new Object[] {offlineUnitInfo, new Byte(pathError ? (byte) 1 : (byte) 0), context, new Integer(step)}, null, changeQuickRedirect, true, "dd33b69e4036d1f24adb310da4f7c73e");
          return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.nm = EventName.MGE;
        eventInfo.event_type = "view";
        Map<String, Object> labParams = new LinkedHashMap<String, Object>();
        // The list's toString is used rather than a join, so a standard list ["a","b"] shows as
        // "[a, b]", not "a,b".
        labParams.put("category", offlineUnitInfo.categories.toString());//业务包的bg_name
        labParams.put("name", offlineUnitInfo.name);//业务包的biz_name
        labParams.put("version", offlineUnitInfo.md5);//业务包的版本
        // Stored as a Boolean object, not the string form used by reportConfigDownloadError.
        labParams.put("patchfail", pathError);//patch是否失败
        // Inserting net_type before the switch fixes its position in the LinkedHashMap; when the
        // start step overwrites it, the key keeps that position and only the value changes.
        labParams.put("net_type", NetworkUtils2.getNetworkTypeName(context));//当前网络状态
        // A step outside 1 to 4 matches no case, so the event is still written but without val_bid
        // or val_act set here.
        switch (step) {
            case FULL_STEP_START:
                // Only the start step uppercases the network type, so the same network can appear
                // in two spellings across the steps of one download.
                labParams.put("net_type", NetworkUtils2.getNetworkTypeName(context).toUpperCase());
                eventInfo.val_bid = "b_FF8eB";
                eventInfo.val_act = "开始全量下载";
                break;
            case FULL_STEP_DOWNLOADED:
                eventInfo.val_bid = "b_iC6Um";
                eventInfo.val_act = "全量包下载完成";
                break;
            case FULL_STEP_GZIP:
                eventInfo.val_bid = "b_uH3XN";
                eventInfo.val_act = "全量包Gzip解压完成";
                break;
            case FULL_STEP_TAR:
                eventInfo.val_bid = "b_uY2Wq";
                eventInfo.val_act = "全量包Tar解压完成";
                break;
        }
        eventInfo.val_lab = labParams;
        Statistics.getChannel(CHANNEL_TRAFFIC).writeEvent(eventInfo);
    }


    /**
     * 报告下载步骤<br/>
     * 这是增量下载业务包的流量统计
     */
    public static void reportIncrementalDownloadStep(OfflineUnitInfo serverUnitInfo, OfflineUnitInfo localUnitInfo, Context context, int step) {
        if (PatchProxy.isSupport(new Object[] {serverUnitInfo, localUnitInfo, context, new Integer(step)}, null, changeQuickRedirect, true, "2efdfe278128d9fa8c86228c71bb3114", 4611686018427387904L)) {
          PatchProxy.accessDispatch(new Object[] {serverUnitInfo, localUnitInfo, context, new Integer(step)}, null, changeQuickRedirect, true, "2efdfe278128d9fa8c86228c71bb3114");
          return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.nm = EventName.MGE;
        eventInfo.event_type = "view";
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        //业务包的名字和版本信息
        map.put("category", serverUnitInfo.categories.toString());//业务包的bg_name
        map.put("name", serverUnitInfo.name);//业务包的biz_name
        // localUnitInfo is dereferenced, so it must not be null; OfflineUnitInfo.fromLocalConfig
        // never returns null, even for a null config.
        map.put("old_version", localUnitInfo.md5);//更新之前的业务包md5
        map.put("new_version", serverUnitInfo.md5);//新的业务包md5
        map.put("net_type", NetworkUtils2.getNetworkTypeName(context));//当前的网络环境
        // Same step handling as reportFullDownloadStep: unknown steps write an event with no bid
        // set, and only the start step uppercases net_type.
        switch (step) {
            case INCR_STEP_START:
                map.put("net_type", NetworkUtils2.getNetworkTypeName(context).toUpperCase());
                eventInfo.val_bid = "b_ARHxD";
                eventInfo.val_act = "开始下载增量包";
                break;
            case INCR_STEP_DOWNLOADED:
                eventInfo.val_bid = "b_daiZk";
                eventInfo.val_act = "增量包下载完成";
                break;
            case INCR_STEP_PATCH:
                eventInfo.val_bid = "b_2fXcE";
                eventInfo.val_act = "增量更新Patch完成";
                break;
            case INCR_STEP_TAR:
                eventInfo.val_bid = "b_3mgzn";
                eventInfo.val_act = "增量更新Tar解压完成";
                break;
        }
        eventInfo.val_lab = map;
        Statistics.getChannel(CHANNEL_TRAFFIC).writeEvent(eventInfo);
    }


    /**
     * 下载配置项开始
     */
    public static void reportConfigDownloadStart(Context context) {
        if (PatchProxy.isSupport(new Object[] {context}, null, changeQuickRedirect, true, "eb2067226c368629903dde23c31aa06a", 4611686018427387904L)) {
          PatchProxy.accessDispatch(new Object[] {context}, null, changeQuickRedirect, true, "eb2067226c368629903dde23c31aa06a");
          return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.nm = EventName.MGE;
        eventInfo.event_type = "view";
        eventInfo.val_bid = "b_x80QX";
        eventInfo.val_act = "配置文件开始下载";
        Map<String, Object> labParmas = new LinkedHashMap<String, Object>();
        // The config-download start and finish events always store the network type uppercased.
        labParmas.put("net_type", NetworkUtils2.getNetworkTypeName(context).toUpperCase());//开始下载配置时的网络状态
        eventInfo.val_lab = labParmas;
        Statistics.getChannel(CHANNEL_TRAFFIC).writeEvent(eventInfo);
    }


    /**
     * 下载配置项完成
     */
    public static void reportConfigDownloadFinish(Context context) {
        if (PatchProxy.isSupport(new Object[] {context}, null, changeQuickRedirect, true, "ecf21de2dbc001b5c8c96c7ad1c7f964", 4611686018427387904L)) {
          PatchProxy.accessDispatch(new Object[] {context}, null, changeQuickRedirect, true, "ecf21de2dbc001b5c8c96c7ad1c7f964");
          return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.nm = EventName.MGE;
        eventInfo.event_type = "view";
        eventInfo.val_bid = "b_QsgL8";
        eventInfo.val_act = "配置文件下载完成";
        Map<String, Object> labParams = new LinkedHashMap<String, Object>();
        labParams.put("net_type", NetworkUtils2.getNetworkTypeName(context).toUpperCase());//当前的网络状态
        eventInfo.val_lab = labParams;
        Statistics.getChannel(CHANNEL_TRAFFIC).writeEvent(eventInfo);
    }


    /**
     * 上报被拦截的请求
     */
    public static void reportInterceptedRequest(String url, Context context) {
        if (PatchProxy.isSupport(new Object[] {url, context}, null, changeQuickRedirect, true, "733596488d210961661c9e9c416c2725", 4611686018427387904L)) {
          PatchProxy.accessDispatch(new Object[] {url, context}, null, changeQuickRedirect, true, "733596488d210961661c9e9c416c2725");
          return;
        }
        // Stops at the first entry contained anywhere in url; an empty interceptUrls means no
        // event is ever written.
        boolean needReportIntercepted = false;
        for (String interceptUrl : interceptUrls) {
            // A null url matches nothing, so it produces no event rather than an exception.
            if (url != null && url.contains(interceptUrl)) {
                needReportIntercepted = true;
                break;
            }
        }
        if (needReportIntercepted) {
            EventInfo eventInfo = new EventInfo();
            eventInfo.nm = EventName.MGE;
            eventInfo.event_type = "view";
            eventInfo.val_bid = "b_6fapD";
            eventInfo.val_act = "Web请求被拦截";
            Map<String, Object> labParamas = new LinkedHashMap<String, Object>();
            // The full url is reported, not the intercept entry that matched.
            labParamas.put("url", url);
            labParamas.put("net_type", NetworkUtils2.getNetworkTypeName(context).toUpperCase());
            eventInfo.val_lab = labParamas;
            Statistics.getChannel(CHANNEL_TRAFFIC).writeEvent(eventInfo);
        }
    }

    /**
     * 上报Web业务类请求被命中的url
     */
    public static void reportWebRequestHit(final String url, Context context) {
        if (PatchProxy.isSupport(new Object[] {url, context}, null, changeQuickRedirect, true, "7e0f1934639cfd4d76341bac0443d105", 4611686018427387904L)) {
          PatchProxy.accessDispatch(new Object[] {url, context}, null, changeQuickRedirect, true, "7e0f1934639cfd4d76341bac0443d105");
          return;
        }
        // Unlike reportInterceptedRequest there is no interceptUrls filter: every call writes
        // exactly one event.
        EventInfo eventInfo = new EventInfo();
        eventInfo.nm = EventName.MGE;
        eventInfo.event_type = "view";
        eventInfo.val_bid = "b_Z8MTt";
        eventInfo.val_act = "Web请求命中";
        final Map<String, Object> labParams = new LinkedHashMap<String, Object>();
        labParams.put("url", url);
        labParams.put("net_type", NetworkUtils2.getNetworkTypeName(context).toUpperCase());
        eventInfo.val_lab = labParams;
        Statistics.getChannel(CHANNEL_TRAFFIC).writeEvent(eventInfo);
    }

    /**
     * Replaces the contents of interceptUrls in place, so every reader keeps using one list
     * object; a null argument leaves it empty. Between clear and addAll a concurrent
     * reportInterceptedRequest can see an empty list and skip its event.
     */
    public static void setInterceptUrls(List<String> pageInterceptRequestUrls) {
        if (PatchProxy.isSupport(new Object[] {pageInterceptRequestUrls}, null, changeQuickRedirect, true, "03b74fe23156fd2d7dced930c0bbfcb8", 4611686018427387904L)) {
          PatchProxy.accessDispatch(new Object[] {pageInterceptRequestUrls}, null, changeQuickRedirect, true, "03b74fe23156fd2d7dced930c0bbfcb8");
          return;
        }
        interceptUrls.clear();
        if (pageInterceptRequestUrls != null) {
            interceptUrls.addAll(pageInterceptRequestUrls);
        }
    }
}
