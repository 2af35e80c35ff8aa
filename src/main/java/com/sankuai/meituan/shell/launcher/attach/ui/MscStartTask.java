/*
 * Runs a one-time setup of the MSI and MSC environments as a launch task, then may preload two
 * chat page packages on a serial executor. execute reads a stored boolean and returns at once when
 * it is true. Otherwise it writes true, configures MSI through initMsi, calls
 * MscEnvInitializer.initialize and queues preloadImMscPackage. The preload step reads and clears a
 * second stored flag, picks an appId and path pair by shop category, and prepares SoLoader and
 * PreloadManager. It then requests the list page before the single chat page, each with a callback
 * that only logs the outcome.
 */
package com.sankuai.meituan.shell.launcher.attach.ui;

import android.app.Application;
import android.content.Context;

import com.meituan.android.aurora.LaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.android.soloader.SoLoader;
import com.meituan.msc.modules.preload.PreloadManager;
import com.meituan.msc.modules.preload.PreloadResultData;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.defaultcontext.DefaultClientInfo;
import com.meituan.msi.provider.AppInfoProvider;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.wme.MscEnvInitializer;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public final class MscStartTask extends LaunchTask {
    public static final String TAG = "MSCStartTask";
    public static final String PRELOAD_IM_MSC_PKG_KEY = "preload_im_msc_pkg_sp_key";
    public static final String DISABLE_SYNC_INIT_KEY = "disable_sync_init_msc_sp_key";

    static {
        Paladin.record(1150356481177798924L);
    }

    public MscStartTask(String str) {
        super(str);
    }

    @Override
    public void execute(Application application) {
        AppLogger.logInfo(TAG, "invoke MSCStartTask execute");
        // Defaults to false when the key is absent, so a run with no stored value goes on to the
        // setup below.
        boolean disableSyncInitMSC = SpManager.clearObservers().getBoolean(DISABLE_SYNC_INIT_KEY, false);
        AppLogger.logInfo(TAG, "disableSyncInitMSC : " + disableSyncInitMSC);
        if (disableSyncInitMSC) {
            return;
        }

        // Written before any setup step, so a later execute reading the same store returns early
        // even if initMsi or initialize throws here.
        SpManager.clearObservers().putBoolean(DISABLE_SYNC_INIT_KEY, true);
        initMsi();
        // MSI is configured before MscEnvInitializer.initialize runs, and the preload is queued
        // only after both have returned.
        MscEnvInitializer.initialize(application);
        // 发送IM消息列表和单聊页面预加载请求
        Jarvis.obtainSerialExecutor().execute(this::preloadImMscPackage);
    }

    // 初始化MSI
    public static void initMsi() {
        // Each provider method is evaluated when MSI calls it, not here, so getName and getType
        // reflect the environment and logged-in user at call time.
        MsiEnvironment.init(AppEnv.getAppContext());
        MsiEnvironment.setAppInfoProvider(AppEnv.getAppContext(), new AppInfoProvider() {
            @Override
            public String getName() {
                return AppEnv.isCurrentEnv() ? "10720" : "10721";
            }

            @Override
            public String getVersion() {
                return DeviceInfo2.sessionId;
            }

            @Override
            public String getId() {
                return null;
            }

            @Override
            public String getPath() {
                return "waimai_e";
            }

            @Override
            public String getType() {
                // Yields the current user's account id, or an empty string when there is no user
                // or the id is null, so the method never returns null.
                User user = UserCenter2.getUser();
                String acctId = "";
                if (user != null) {
                    acctId = user.getAcct_id();
                }
                return acctId == null ? "" : acctId;
            }

            @Override
            public boolean isEnabled() {
                return false;
            }
        });
        MsiEnvironment.setClientInfo(new DefaultClientInfo() {
            @Override
            public String getScheme() {
                return "itakeawaybiz";
            }

            @Override
            public String getHost() {
                return "merchant-api.example";
            }
        });
    }

    private void preloadImMscPackage() {
        // Both category checks run before the flag test, so they are evaluated even when the
        // method returns early.
        boolean isRetailPoi = PoiCategoryChecker.isPoiCategory(2);
        boolean isWaimaiPoi = PoiCategoryChecker.isPoiCategory(1);
        boolean enablePreloadIMMscPkg = SpManager.clearObservers().getBoolean(PRELOAD_IM_MSC_PKG_KEY, false);
        AppLogger.logInfo(TAG, "enablePreloadIMMscPkg : " + enablePreloadIMMscPkg);
        if (!enablePreloadIMMscPkg) {
            return;
        }
        // Cleared before any preload starts, so each time the flag reads true leads to at most one
        // preload round; a later failure does not set it back.
        SpManager.clearObservers().putBoolean(PRELOAD_IM_MSC_PKG_KEY, false);

        // Category 2 is tested first, so a shop matching both checks gets the retail pair and one
        // matching neither gets the last pair; all three list targets share one path and differ
        // only in appId.
        PreloadTarget chatListTarget;
        PreloadTarget chatTarget;
        // 聊天列表appId和path固定
        if (isRetailPoi) {
            chatListTarget = new PreloadTarget("<MSC_APP_ID_RETAIL_CHAT_LIST>", "/pages/chatlist/pages/index/index");
            chatTarget = new PreloadTarget("<MSC_APP_ID_RETAIL_CHAT>", "/pages/retail/pages/b/single_chat/index");
        } else if (isWaimaiPoi) {
            chatListTarget = new PreloadTarget("<MSC_APP_ID_WAIMAI_CHAT_LIST>", "/pages/chatlist/pages/index/index");
            chatTarget = new PreloadTarget("<MSC_APP_ID_WAIMAI_CHAT>", "/pages/waimai/pages/b/single_chat/index");
        } else {
            chatListTarget = new PreloadTarget("<MSC_APP_ID_MEDICINE_CHAT_LIST>", "/pages/chatlist/pages/index/index");
            chatTarget = new PreloadTarget("<MSC_APP_ID_MEDICINE_CHAT>", "/pages/yiyao-o2o/pages/b/index");
        }
        Context applicationContext = ContextHolder.getContext();
        // SoLoader.init and PreloadManager.prepare both run before either preload request is made.
        SoLoader.init(applicationContext, false);
        PreloadManager.getInstance().prepare();
        preloadPackage(applicationContext, chatListTarget);
        preloadPackage(applicationContext, chatTarget);
    }

    private void preloadPackage(Context context, PreloadTarget target) {
        // Passes false as the fourth argument and a fresh callback bound to this target, so each
        // outcome log names the target it belongs to.
        PreloadManager.getInstance().preload(context, target.appId, target.targetPath, false, new LoggingPreloadCallback(target));
    }

    @Override
    public List<String> getDependencies() {
        // Declares a dependency on the task named Horn; a new list is built on every call.
        List<String> list = new ArrayList<>();
        list.add("Horn");
        return list;
    }

    @Override
    public boolean runOnMainThread() {
        // Covers the synchronous setup in execute; the preload work is posted separately to the
        // serial executor.
        return true;
    }

    /**
     * Holds the MSC app id and page path for one preload request; both fields are final.
     */
    private static final class PreloadTarget {
        public final String appId;
        public final String targetPath;

        public PreloadTarget(String appId, String targetPath) {
            this.appId = appId;
            this.targetPath = targetPath;
        }
    }

    /**
     * Logs every preload outcome with the target's appId and path; the result, failure message and
     * exception are not written to the log.
     */
    private static final class LoggingPreloadCallback implements com.meituan.msc.common.framework.PreloadCallback<PreloadResultData> {
        public PreloadTarget target;
        public LoggingPreloadCallback(PreloadTarget target) {
            this.target = target;
        }
        @Override
        public final void onSuccess(PreloadResultData result) {
            onPreloadSuccess(result);
        }

        private void onPreloadSuccess(PreloadResultData result) {
            log("preload onSuccess");
        }

        @Override
        public final void onFail(String message, Exception e) {
            log("preload onFail");
        }

        @Override
        public final void onCancel() {
            log("preload onCancel");
        }

        private void log(String msg) {
            AppLogger.logInfo(TAG, msg + " , appId : " + target.appId + " , targetPath : " + target.targetPath);
        }
    }
}
