/*
 * Runs on a background thread to fetch a UUID from GetUUID and log it through AspectManager's
 * around advice. When the UUID is non-empty, it trims it to at most 128 characters and publishes
 * it to shared preferences, AppInfo, the map preference, the application and a sticky EventBus
 * event. An Exception or Error raised along the way is logged and reported, not thrown. On the
 * normal path it then clears the owning task's requesting flag so that a later request can start
 * another fetch.
 */
package com.sankuai.meituan.shell.speed;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.uuid.GetUUID;
import com.sankuai.meituan.shell.AppApplication;
import com.sankuai.meituan.shell.aspect.AspectManager;
import com.sankuai.wme.common.AppContextProvider;
import com.sankuai.wme.common.UuidEvent;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.monitor.ExceptionReporter;
import com.sankuai.wme.monitor.MonitorFactory;
import com.sankuai.wme.sp.SharedPreferenceHelper;
import com.sankuai.wme.utils.LogUtils2;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class UUIDTask$1 implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Describes the logging call site named by the signature below. It is built once in the static
     * initializer and reused for each join point that run creates.
     */
    private static JoinPoint.StaticPart staticPart = null;
    public final Context context;
    /**
     * Owning task; its requesting flag is cleared when run finishes.
     */
    public final UUIDTask uuidTask;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("UUIDTask.java", UUIDTask$1.class);
        staticPart = factory.makeSJP("method-call", factory.makeMethodSig("9", "i", "com.sankuai.wme.utils.WMELog", "java.lang.String", "msg", "", "int"), 72);
    }

    public UUIDTask$1(UUIDTask task, Context context) {
        this.uuidTask = task;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            Object[] params = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = quickRedirect;
            // When PatchProxy reports support, the whole body goes to accessDispatch and is
            // skipped, including the flag reset at the end.
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "4b137aff306887eaa5df97c543368dcc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "4b137aff306887eaa5df97c543368dcc");
                return;
            }
            try {
                String uuid = GetUUID.getInstance().getUUID(context);
                String message = "Get sUuid from SDK, sUuid: " + uuid;
                JoinPoint joinPoint = Factory.makeJP(staticPart, this, null, message);
                AspectManager aspectManager = AspectManager.getInstance();
                Object[] closureState = {this, message, joinPoint};
                // The closure holds this runnable, the message and the join point so aroundLogCall
                // can wrap the log call; its int result is unboxed and not kept.
                Conversions.intValue(aspectManager.aroundLogCall(new UUIDTask$1$AjcClosure1(closureState).linkClosureAndJoinPoint(4096)));
                // A null or empty UUID leaves every store untouched; only the flag reset below
                // still happens.
                if (!TextUtils.isEmpty(uuid)) {
                    // A 200-character UUID keeps its first 128 characters; one of 128 or fewer is
                    // kept whole.
                    if (uuid.length() > 128) {
                        uuid = uuid.substring(0, 128);
                    }
                    // Same key that UUIDTask.resolveUuid reads, so later calls find the value
                    // without a new fetch.
                    SharedPreferenceHelper.getInstance().putString("UUID", uuid);
                    AppInfo.uuid = uuid;
                    com.sankuai.meituan.mapsdk.mapcore.preference.a.a().b(uuid);
                    ((AppApplication) AppContextProvider.getContext()).onGetUuid(uuid);
                    // Posted as sticky so that subscribers who register after this point still
                    // receive the UUID.
                    EventBus.getDefault().postSticky(new UuidEvent(uuid));
                }
            } catch (Exception e) {
                // Catching both Exception and Error here, rather than rethrowing, lets execution
                // reach the flag reset below.
                LogUtils2.logError("UUIDTask", e);
                ExceptionReporter reporter = MonitorFactory.getReporter();
                reporter.report(e, "UUIDTask");
            } catch (Error e) {
                LogUtils2.logError("UUIDTask", e);
                ExceptionReporter reporter = MonitorFactory.getReporter();
                reporter.report(e, "UUIDTask");
            }
            // Clears the flag set by UUIDTask.requestUuid so a later call can start another fetch.
            UUIDTask.setRequesting(uuidTask, false);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Body of the wrapped log call, run by UUIDTask$1$AjcClosure1 when the aspect proceeds; it
     * returns the int from LogUtils2.logInfo.
     */
    public static final int logMessage(UUIDTask$1 task, String message, JoinPoint joinPoint) {
        return LogUtils2.logInfo(message);
    }

    // Rethrows any throwable from the aspect call without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
