/*
 * Patches framework internals of the running process by reflection. hookActivityManager swaps the
 * activity manager object cached in ActivityManagerNative.gDefault for a dynamic proxy that
 * forwards to it through ActivityStartHookHandler. hookActivityThreadHandler installs a proxied
 * DestroyActivityCallback as the mCallback of the ActivityThread's mH handler. installAppMockKit
 * writes a new WaiMaiAppMockKit into AppMockKit's static instance field. hookActivityManager lets
 * reflection exceptions propagate to its caller, while the other two methods log them, and each
 * method first lets PatchProxy run a registered patch in place of its body.
 */
package com.sankuai.wme.hooker;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class SystemHooker {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "SystemHooker";

    static {
        Paladin.record(-7516059114815613772L);
    }

    private static void hookActivityManager() throws Exception {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the patch runs and none of the hooking
        // below happens.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "47f7c6a0e0645f621faf8f4796751c44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "47f7c6a0e0645f621faf8f4796751c44");
        } else {
            //ActivityManagerNative
            Class<?> ActivityManagerNativeClazz = Class.forName("android.app.ActivityManagerNative");

            //ActivityManagerNative中的gDefault
            Field IActivityManagerSingletonField = ActivityManagerNativeClazz.getDeclaredField("gDefault");
            // setAccessible lifts Java access checks, and the null receiver in get works only
            // because gDefault is static.
            IActivityManagerSingletonField.setAccessible(true);
            //gDefault是一个 android.util.Singleton<T>对象; 我们取出这个单例里面的mInstance字段
            Object rawIActivityManagerSingleton = IActivityManagerSingletonField.get(null);

            // 创建这个对象的代理对象, 然后替换这个字段, 让代理对象帮我们干活
            Class<?> SingletonClazz = Class.forName("android.util.Singleton");
            // getDeclaredField ignores inherited fields, so mInstance is resolved on Singleton
            // itself rather than on the runtime class of the gDefault object.
            Field IActivityManagerField = SingletonClazz.getDeclaredField("mInstance");
            IActivityManagerField.setAccessible(true);

            //ActivityManager (IActivityManager)
            Object IActivityManager = IActivityManagerField.get(rawIActivityManagerSingleton);

            //动态代理
            InvocationHandler handler = new ActivityStartHookHandler(IActivityManager);

            // The proxy implements every interface of the instance's runtime class, so code that
            // casts the stored value to its interface still works. If mInstance is still null,
            // getClass throws NullPointerException and the hook is not installed.
            Object proxy = Proxy.newProxyInstance(IActivityManager.getClass().getClassLoader(), IActivityManager.getClass().getInterfaces(), handler);

            // Writing the proxy back into the same Singleton object means later reads of its
            // instance reach ActivityStartHookHandler.
            IActivityManagerField.set(rawIActivityManagerSingleton, proxy);
        }

    }

    public static void installAppMockKit() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "90aa5e34e14f1b45ff6cdfea8a8a85dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "90aa5e34e14f1b45ff6cdfea8a8a85dc");
            return;
        }
        try {
            // If the class lookup, field lookup or write fails, the exception is logged under TAG
            // and the existing instance stays in place.
            Class<?> appMockKitCls = Class.forName("com.sankuai.meituan.kernel.net.utils.AppMockKit");
            Field appMockKitImplField = appMockKitCls.getDeclaredField("instance");
            appMockKitImplField.setAccessible(true);
            // The null receiver requires the field to be static; each call stores a fresh
            // WaiMaiAppMockKit.
            appMockKitImplField.set(null, new WaiMaiAppMockKit());
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
    }


    private static void hookActivityThreadHandler() {

        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2736b0c7c8f88e4d3051e439870018e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2736b0c7c8f88e4d3051e439870018e2");
            return;
        }
        try {
            Class<?> activityThreadCls = Class.forName("android.app.ActivityThread");
            //拿到应用主线程变量
            Field curActThreadField = activityThreadCls.getDeclaredField("sCurrentActivityThread");
            curActThreadField.setAccessible(true);
            // The null receiver works because sCurrentActivityThread is static. If it is still
            // null, the mH read below throws NullPointerException, which is caught and logged.
            Object currentActThread = curActThreadField.get(null);
            Field mHField = activityThreadCls.getDeclaredField("mH");
            mHField.setAccessible(true);
            Object mH = mHField.get(currentActThread);
            // mCallback is declared on android.os.Handler, so it is looked up there.
            // Handler.dispatchMessage consults this callback before the handler's own
            // handleMessage, which is what lets DestroyActivityCallback consume a message.
            Field mCallbackField = Class.forName("android.os.Handler").getDeclaredField("mCallback");
            mCallbackField.setAccessible(true);
            Object mCallback = new DestroyActivityCallback(currentActThread);
            InvocationHandler handler = new ForwardingInvocationHandler(mCallback);
            // The proxy exposes Handler.Callback, the interface DestroyActivityCallback
            // implements, and routes each call through ForwardingInvocationHandler to the real
            // callback.
            Object mCallDelegate = Proxy.newProxyInstance(mCallback.getClass().getClassLoader(), mCallback.getClass().getInterfaces(), handler);
            // This overwrites any mCallback that mH already had; the previous value is neither
            // kept nor chained.
            mCallbackField.set(mH, mCallDelegate);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }
}
