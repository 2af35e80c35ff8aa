/*
 * Routes seed log writes to the process that owns the log store. In the web process, every save
 * method except save(Log) sends its arguments by synchronous RemoteCall to the same method of this
 * class. In any other process it writes straight to SeedManager's seedStore. The saveLog overloads
 * share one Java name, so each carries a distinct @MethodName, saveLog2 to saveLog5 by argument
 * count. That same string is set as the call's methodName, and the two must match for the call to
 * reach the right overload.
 */
package com.sankuai.wme.knb.webprocess.ipc;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wm.webview.multipro.core.MethodName;
import com.sankuai.wm.webview.multipro.core.RemoteCall;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;
import com.sankuai.wme.seed.Log;
import com.sankuai.wme.seed.LogService;
import com.sankuai.wme.seed.SeedManager;

import java.io.Serializable;

public class SeedLogProxy implements LogService {
    /**
     * Consulted by the PatchProxy checks below; when one reports support, accessDispatch gets this
     * instance and the arguments, and the method returns without logging.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5988188386414633513L);
    }

    /**
     * Created when the class loads; getInstance always returns this field's current value.
     */
    public static SeedLogProxy INSTANCE = new SeedLogProxy();
    public static SeedLogProxy getInstance() {
        return INSTANCE;
    }

    @MethodName("savePmLog")
    @Override
    public void savePmLog(String tag, String msg, String type, String ... extra) {
        if (PatchProxy.isSupport(new Object[]{tag,msg,type,extra}, this, changeQuickRedirect, false, "de89bee8fc740898ec03dd2c1bc35c02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag,msg,type,extra}, this, changeQuickRedirect, false, "de89bee8fc740898ec03dd2c1bc35c02");
            return;
        }

        // The web process hands the write to the other process; only the else branch touches
        // SeedManager.
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = RemoteCall.create().setClass(SeedLogProxy.class);
            remoteCall.methodName = "savePmLog";
            remoteCall.addParams(tag, msg, type, extra).invokeSync((Serializable) null);
        } else {
            SeedManager.getInstance().seedStore.savePmLog(tag,msg,type,extra);
        }
    }

    @MethodName("savePmLogWithInfo")
    @Override
    public void savePmLogWithInfo(String tag, String pmLogMsg, String msg, String type, String poiInfo, String... extra) {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = RemoteCall.create().setClass(SeedLogProxy.class);
            remoteCall.methodName = "savePmLogWithInfo";
            remoteCall.addParams(tag, pmLogMsg, msg, type, poiInfo,extra).invokeSync((Serializable) null);
        } else {
            SeedManager.getInstance().seedStore.savePmLogWithInfo(tag,pmLogMsg,msg,type,poiInfo,extra);
        }
    }

    @MethodName("saveLog5")
    @Override
    public void saveLog(String type, String tag, String log, String crashFile, String detailInfo) {
        if (PatchProxy.isSupport(new Object[]{type,tag,log,crashFile,detailInfo}, this, changeQuickRedirect, false, "33691572076e9e445d51e19ffaa4ac24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type,tag,log,crashFile,detailInfo}, this, changeQuickRedirect, false, "33691572076e9e445d51e19ffaa4ac24");
            return;
        }

        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = RemoteCall.create().setClass(SeedLogProxy.class);
            remoteCall.methodName = "saveLog5";
            remoteCall.addParams(type, tag, log, crashFile, detailInfo).invokeSync((Serializable) null);
        } else {
            SeedManager.getInstance().seedStore.saveLog(type,tag,log,crashFile,detailInfo);
        }
    }

    @MethodName("saveLog4")
    @Override
    public void saveLog(String type, String tag, String log, String crashFile) {
        if (PatchProxy.isSupport(new Object[]{type,tag,log,crashFile}, this, changeQuickRedirect, false, "bb5a6a925c7040ad09608dac73430750", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type,tag,log,crashFile}, this, changeQuickRedirect, false, "bb5a6a925c7040ad09608dac73430750");
            return;
        }

        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = RemoteCall.create().setClass(SeedLogProxy.class);
            remoteCall.methodName = "saveLog4";
            remoteCall.addParams(type, tag, log, crashFile).invokeSync((Serializable) null);
        } else {
            SeedManager.getInstance().seedStore.saveLog(type,tag,log,crashFile);
        }
    }

    @MethodName("saveLog3")
    @Override
    public void saveLog(String type, String tag, String log) {
        if (PatchProxy.isSupport(new Object[]{type,tag,log}, this, changeQuickRedirect, false, "f0d53d1704c42e325384808562fc6627", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type,tag,log}, this, changeQuickRedirect, false, "f0d53d1704c42e325384808562fc6627");
            return;
        }

        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = RemoteCall.create().setClass(SeedLogProxy.class);
            remoteCall.methodName = "saveLog3";
            remoteCall.addParams(type, tag, log).invokeSync((Serializable) null);
        } else {
            SeedManager.getInstance().seedStore.saveLog(type,tag,log);
        }
    }

    @MethodName("saveLog2")
    @Override
    public void saveLog(String type, String log) {
        if (PatchProxy.isSupport(new Object[]{type,log}, this, changeQuickRedirect, false, "f685b7656b089a71ebe165140a1d9683", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type,log}, this, changeQuickRedirect, false, "f685b7656b089a71ebe165140a1d9683");
            return;
        }

        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = RemoteCall.create().setClass(SeedLogProxy.class);
            remoteCall.methodName = "saveLog2";
            remoteCall.addParams(type, log).invokeSync((Serializable) null);
        } else {
            SeedManager.getInstance().seedStore.saveLog(type,log);
        }
    }

    @Override
    public final void save(Log log) {
        //do nothing
    }
}
