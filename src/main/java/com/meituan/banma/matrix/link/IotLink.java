/*
 * Entry point for link reporting. init stores the context, copies the count limit and interval
 * from ReportConfig2 into LinkReporter, starts scheduled reporting in mode 1, and purges expired
 * stored records on a background thread. createProxy returns one cached dynamic proxy per service
 * interface. Its calls go through getInvoker, which builds and caches one LinkInvoker per method.
 * The private report method builds the same kind of DataEntity directly from a type and a JSON
 * string. Both paths end in a save through the shared handler.
 */
package com.meituan.banma.matrix.link;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.banma.matrix.config.ReportConfig2;
import com.meituan.banma.matrix.link.handler.DefaultLinkHandler;
import com.meituan.banma.matrix.link.handler.LinkHandler;
import com.meituan.banma.matrix.link.monitor.LinkMonitor;
import com.meituan.banma.matrix.link.report.LinkReporter;
import com.meituan.banma.matrix.link.storage.IotDatabase;
import com.meituan.banma.matrix.link.storage.entity.DataEntity;
import com.meituan.banma.matrix.link.storage.entity.LinkInfo;
import com.meituan.banma.matrix.log.MatrixLog;
import com.meituan.banma.matrix.time.TimeManager;
import com.meituan.banma.matrix.utils.JsonUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IotLink {
    public static final String TAG = "Link";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Context context;
    /**
     * Read and written only inside the synchronized createProxy, so access is serialised by the
     * class lock.
     */
    public static final Map<Class, Object> serviceCache;
    /**
     * A concurrent map lets getInvoker read without locking; writes happen while holding the lock
     * on this map.
     */
    public static final Map<Method, LinkInvoker<?>> methodCache;
    /**
     * Starts as a DefaultLinkHandler; both AnnotatedLink.invoke and report save through it.
     */
    public static LinkHandler handler;

    static {
        Paladin.record(8542834939947180948L);
        serviceCache = new HashMap();
        methodCache = new ConcurrentHashMap();
        handler = new DefaultLinkHandler();
    }

    private static Context getContext() {
        return context;
    }

    public static void init(final Context context2, long j) {
        context = context2;
        LinkReporter.reportCountLimit = ReportConfig2.reportCountLimit;
        // Repeats the body of setReportInterval: seconds become milliseconds, so 30 becomes 30000.
        int i = ReportConfig2.reportIntervalSeconds;
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d665dc02df2cb76b7a536c77819c4c2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d665dc02df2cb76b7a536c77819c4c2f");
        } else {
            LinkReporter.getInstance().setReportInterval(i * 1000);
        }
        // Only mode 1 starts scheduled reporting here; any other mode starts none from init.
        if (ReportConfig2.reportMode == 1) {
            LinkReporter.getInstance().startScheduledReport();
        }
        // Drop stored records older than the configured retention period
        new Thread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                // With expiredHours of 24, the cutoff is 86,400,000 ms before the corrected time,
                // and rows stamped before the cutoff are deleted.
                long expiredMillis = ReportConfig2.expiredHours * 60 * 60 * 1000L;
                long correctedTime = TimeManager.getCorrectedTime() - expiredMillis;
                try {
                    int deletedCount = IotDatabase.getInstance().getDataDao().deleteBefore(correctedTime);
                    LinkMonitor instance = LinkMonitor.getInstance();
                    // The deleted count goes to LinkMonitor under iotLinkExpiredLoss; any failure,
                    // including a database error, is only logged.
                    instance.dispatch("iotLinkExpiredLoss", null, deletedCount);
                } catch (Throwable throwable) {
                    MatrixLog.infoThrowable(IotLink.TAG, throwable);
                }
            }
        }).start();
    }

    private static void setReportInterval(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d665dc02df2cb76b7a536c77819c4c2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d665dc02df2cb76b7a536c77819c4c2f");
        } else {
            LinkReporter.getInstance().setReportInterval(i * 1000);
        }
    }

    private static void setReportMode(int i) {
        LinkReporter.reportCountLimit = i;
    }

    private static void putTimeout(String linkType, int i) {
        LinkReporter.getInstance().reportThread.putLinkTypeInterval(linkType, i);
    }

    public static LinkHandler getHandler() {
        return handler;
    }

    /**
     * The method is synchronized on the class, so concurrent requests for the same interface
     * receive a single proxy instance.
     */
    public static synchronized <T> T createProxy(final Class<T> cls) {
        if (serviceCache.get(cls) != null) {
            return (T) serviceCache.get(cls);
        }
        Object newProxyInstance = Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, new InvocationHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public final Object[] emptyArgs = new Object[0];

            @Override
            public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Methods declared by Object, such as toString, equals and hashCode, run against
                // the handler itself and never reach an invoker.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                // A call with no parameters arrives with null args; the empty array replaces it,
                // so AnnotatedLink.invoke sees length 0 and returns without saving.
                return IotLink.getInvoker(method).invoke(args == null ? this.emptyArgs : args);
            }
        });
        serviceCache.put(cls, newProxyInstance);
        return (T) newProxyInstance;
    }

    public static LinkInvoker<?> getInvoker(Method method) {
        Object[] objArr = {method};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "55a25f2f226e33a074b5b26e0b41bf99", 4611686018427387904L)) {
            return (LinkInvoker) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "55a25f2f226e33a074b5b26e0b41bf99");
        }
        // The first lookup avoids the lock when the invoker already exists; the second lookup
        // under the lock stops two threads from both building one. If createInvoker throws,
        // nothing is cached, so a wrongly annotated method fails again on every call.
        LinkInvoker linkInvoker = (LinkInvoker) methodCache.get(method);
        if (linkInvoker != null) {
            return linkInvoker;
        }
        synchronized (methodCache) {
            linkInvoker = (LinkInvoker) methodCache.get(method);
            if (linkInvoker == null) {
                Object[] objArr2 = {method};
                ChangeQuickRedirect changeQuickRedirect3 = LinkInvoker.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, null, changeQuickRedirect3, true, "e48a8b25f537f1c5e25e64edb52e18f2", 4611686018427387904L)) {
                    linkInvoker = (LinkInvoker) PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect3, true, "e48a8b25f537f1c5e25e64edb52e18f2");
                } else {
                    linkInvoker = AnnotatedLink.createInvoker(method);
                }
                methodCache.put(method, linkInvoker);
            }
        }
        return linkInvoker;
    }

    private static void report(boolean realTime, int timeoutMinutes, String linkType, String data) {
        Object[] objArr = {Byte.valueOf(realTime ? (byte) 1 : 0), Integer.valueOf(timeoutMinutes), linkType, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e85297241802e72c006c8c336b61e507", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e85297241802e72c006c8c336b61e507");
            return;
        }
        // A missing type throws, while empty data is only logged at debug level and dropped.
        if (TextUtils.isEmpty(linkType)) {
            throw new IllegalArgumentException("LinkType not present or null");
        } else if (TextUtils.isEmpty(data)) {
            Logger2.logDebug("IotLink", "report data is empty!");
        } else {
            // Only non-real-time links with a timeout of 1 to 5 minutes change the per-type
            // interval: for example, 3 becomes 180 seconds. Zero, negative values and 6 or more
            // leave it unchanged.
            if (!realTime && timeoutMinutes > 0 && timeoutMinutes < 6) {
                LinkReporter.getInstance().reportThread.putLinkTypeInterval(linkType, timeoutMinutes * 60);
            }
            JsonElement parseElement = JsonUtils2.parseElement(data);
            // A JSON array counts its elements; anything else, including a null parse result,
            // counts as 1.
            int size = (parseElement == null || !parseElement.isJsonArray()) ? 1 : parseElement.getAsJsonArray().size();
            LinkMonitor.getInstance().collect(linkType, size, realTime);
            LinkInfo linkInfo = new LinkInfo();
            linkInfo.setRealTime(realTime);
            // Unlike annotated links, this path always marks the data compressed, always uses the
            // default relative URL, and stores the string without common properties.
            linkInfo.setCompressed(true);
            linkInfo.setLinkType(linkType);
            linkInfo.setRelativeUrl(ReportConfig2.relativeUrl);
            DataEntity dataEntity = new DataEntity();
            dataEntity.setData(data);
            dataEntity.setTime(TimeManager.getCorrectedTime());
            dataEntity.setType(linkInfo.getLinkType());
            handler.save(dataEntity, linkInfo);
        }
    }
}
