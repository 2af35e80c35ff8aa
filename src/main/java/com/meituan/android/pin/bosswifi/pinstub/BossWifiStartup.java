package com.meituan.android.pin.bosswifi.pinstub;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.meituan.android.hades.report.ReportValueHolder;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.HadesDeviceStore;
import com.meituan.android.pin.PinStartReporter;
import com.meituan.android.pin.DyCofUtilsAdapter;
import com.meituan.android.pin.SoLoadManager;
import com.meituan.android.pin.StringDecoder;
import com.meituan.android.pin.bosswifi.pinstub.report.ReportHelper;
import com.meituan.android.pin.bosswifi.spi.IBusinessSpi;
import com.meituan.android.pin.bosswifi.spi.adaptor.ServiceLoaderAdaptor;
import com.meituan.android.pin.dynamic2.DyManager;
import com.meituan.android.pin.dynamic2.DyManager$1;
import com.meituan.android.pin.dydx.horn.DyConfigManager;
import com.meituan.android.pin.dydx.utils.DyLogger;
import com.meituan.android.pin.dydx.utils.FileUtils2;
import com.meituan.android.pin.dydx.utils.LogUtils2;
import com.meituan.android.pin.dydx.utils.cat.CatInfo2;
import com.meituan.android.pin.menu.MenuScheduler;
import com.meituan.android.pin.utils.StorageAdapter;
import com.meituan.android.pin.utils.UtilsAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Boss-Wifi启动类
 */
public final class BossWifiStartup {
    public static final String STARTUP_TAG = "BossWifiStartup";

    /**
     * Robust注入补丁
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3500120707777209308L);
    }


    /**
     * 启动入口
     *
     * @param context application的context
     */
    public static void init(Application context) {
        // Steps run in this order inside one try. The userId provider is registered before
        // reporting starts. Any Throwable skips all remaining steps, is only logged as
        // "boss_failed" and is never rethrown, so host startup continues.
        try {
            // 注册userId提供者
            registerUserIdProvider(context);

            // 启动埋点统计
            ReportHelper.initHades(context, HadesDeviceStore.isNetEnv(context),
                    HadesDeviceStore.getSwim(context));
            PinStartReporter.startReport(context, false, "");
            // 初始化动态下发能力
            initDydx(context);
            // so动态下发
            initPin(context);
            // 老数据清理
            clearLegacyFiles(context);
            // 调用菜单调度器
            MenuScheduler.getInstance().schedule();
        }  catch (Throwable e) {
            Map<String, Object> content = new HashMap<>();
            // Newlines become "##" so the whole stack trace fits in one log value.
            content.put("e", Log.getStackTraceString(e).replaceAll("\n", "##"));
            DyLogger.log("boss_failed", content);
        }
    }

    /**
     * 获取用户id
     *
     * @param context 上下文
     * @return 用户id, 获取失败为空串
     */
    public static String getUserId2(Context context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "bf6683c859cc90a089f5ce3d8f00ec54",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "bf6683c859cc90a089f5ce3d8f00ec54");
        }
        // requireNonNull turns a missing BusinessSpi into an exception, so both a missing service
        // and a failing getUserId end in the empty string.
        try {
            return Objects.requireNonNull(ServiceLoaderAdaptor.load(IBusinessSpi.class, "BusinessSpi")).getUserId();
        } catch (Throwable ignore) {
            // 获取失败时返回空串
        }
        return "";
    }

    public static long getUserIdAsLong(Context context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "04057be19c1d98d02cbdc1af8e4cc4eb",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "04057be19c1d98d02cbdc1af8e4cc4eb");
        }
        // A non-numeric, empty or out-of-range id throws NumberFormatException and yields 0, e.g.
        // "12345" gives 12345L and "" gives 0.
        try {
            return Long.parseLong(Objects.requireNonNull(ServiceLoaderAdaptor.load(IBusinessSpi.class, "BusinessSpi"))
                    .getUserId());
        } catch (Throwable ignore) {
            // 获取或解析失败时返回0
        }
        return 0L;
    }

    private static void registerUserIdProvider(Context context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e3ac01e1f441c5cc7530cbb1dc069ecf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "e3ac01e1f441c5cc7530cbb1dc069ecf");
            return;
        }
        // The provider looks up the user id on each request for a value, not once at registration.
        ReportValueHolder.setProvider(new BossWifiStartup$1(context));
    }

    private static void initDydx(Context context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b358934d44992661ccb17c921119dd78",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "b358934d44992661ccb17c921119dd78");
            return;
        }
        // This is DyManager initialization done in place. A Robust patch takes over if present.
        // Otherwise a non-null context means it was already initialized and the earlier config is
        // kept.
        DyManager dyManager = DyManager.getInstance();
        BossWifiStartup$2 configJson = new BossWifiStartup$2(context);
        Object[] initArgs = {context, configJson};
        if (PatchProxy.isSupport(initArgs, dyManager, DyManager.changeQuickRedirect, false,
                "5679d4ccbab8825c81c39457f9caabfa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(initArgs, dyManager, DyManager.changeQuickRedirect, false,
                    "5679d4ccbab8825c81c39457f9caabfa");
        } else if (dyManager.context != null) {
            LogUtils2.logInfoWithTag("df", "already initialized");
        } else {
            // Existing maps are reused and emptied, so no file info or strategies survive from an
            // earlier state.
            if (dyManager.fileInfos == null) {
                dyManager.fileInfos = new HashMap<>();
            } else {
                dyManager.fileInfos.clear();
            }
            if (dyManager.strategies == null) {
                dyManager.strategies = new HashMap<>();
            } else {
                dyManager.strategies.clear();
            }
            // Setting context marks DyManager as initialized for the check above.
            dyManager.context = context;
            dyManager.config = configJson;
            dyManager.hornConfig = DyConfigManager.getInstance(context);
            dyManager.infoStore = new DyManager$1(dyManager);
            if (dyManager.config != null) {
                CatInfo2.setUuid(dyManager.config.getUuid());
                CatInfo2.setVersionName(dyManager.config.getAppVersionName());
            }
        }
    }

    private static void initPin(Context context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "bcd0e6ca92a86661f2d8ff4003d3703a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "bcd0e6ca92a86661f2d8ff4003d3703a");
            return;
        }
        SoLoadManager.init(context);
    }

    private static void clearLegacyFiles(Context context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f6aef2dd77801c1b0ea0026c949f5e87",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "f6aef2dd77801c1b0ea0026c949f5e87");
            return;
        }
        // The stored value is a file path. When the key is absent, nothing happens.
        String decode = StringDecoder.decode("a\\A=eXA/9GD(||<F");
        String string = StorageAdapter.getString(context, decode, null);
        if (string != null) {
            FileUtils2.deleteFile(new File(string));
            UtilsAdapter.rS(StringDecoder.decode("\\\\1)(E/FCT;6@E<)'Y<I7\\;VGS0V7\\0V8I;9+\\1),D<F?|[&"));
            // Removing the key makes later starts skip this cleanup. A report with st = -100
            // records that it ran.
            StorageAdapter.remove(context, decode);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("st", -100);
            DyCofUtilsAdapter.reportCheck("menu_C", "menu", "ecm", "menu_S", hashMap);
        }
    }
}
