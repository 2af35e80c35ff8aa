/*
 * Routes UI interface calls either to a per-session configuration loaded by reflection or to the
 * original or default implementation. setCurrentSessionInfo loads the configuration class for a
 * session type and keeps it in mIUIConfigInstance, which every other method reads;
 * clearCurrentSessionInfo drops it. While no configuration is held, newSafeInterface returns the
 * given implementation unwrapped and the query methods answer false or null. Otherwise
 * newSafeInterface passes this object as the listener, so calls reach invoke, which uses the
 * configuration's handler when it claims the method and falls back to the original or default
 * object.
 */
package com.sankuai.xm.imui.annotation;

import com.sankuai.xm.base.util.ValueWrapper;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.common.util.IMUILog;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imuiapt.annotation.AnnotationConst;
import com.sankuai.xm.proxy.SafeInterfaceProxy;

import java.lang.reflect.Method;

public class UIAnnotationWrapper implements IUIConfigInstance, SafeInterfaceProxy.OnSafeInterfaceListener {
    private static UIAnnotationWrapper sInstance = null;
    private volatile static boolean mInit = false;

    public UIAnnotationWrapper() {
    }

    public static UIAnnotationWrapper getInstance() {
        // The instance is created and initialised once; the second null check inside the lock
        // stops two threads that both saw null from each building one.
        if (sInstance == null) {
            synchronized (UIAnnotationWrapper.class) {
                if (sInstance == null) {
                    sInstance = new UIAnnotationWrapper();
                    sInstance.init();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void init() {
        // Only a flag is set here; no other setup work is done.
        if (!mInit) {
            mInit = true;
        }
    }

    private IUIConfigInstance mIUIConfigInstance = null;

    public void setCurrentSessionInfo(int sessionType) {
        // A negative session type leaves the current configuration as it is.
        if (sessionType < 0) {
            return;
        }

        if (mIUIConfigInstance != null) {
            IMUILog.i("UIAnnotationWrapper::setCurrentSessionInfo not null");
        }

        // Replaces any earlier configuration. A load failure stores null, which turns wrapping off
        // until the next successful call.
        mIUIConfigInstance = reflectLoadIUIConfigInstance(sessionType);
        if (mIUIConfigInstance != null) {
            mIUIConfigInstance.init();
        }
    }

    public void clearCurrentSessionInfo() {
        mIUIConfigInstance = null;
    }

    /**
     * 生成统一的代理对象，方法的调用将会统一进入invoke方法
     *
     * @param clzz 代理的接口
     * @param originImpl 原始的默认实现
     * @return 代理出来的对象
     */
    public <T> T newSafeInterface(Class clzz, Object originImpl) {
        T proxyClass = null;
        try {
            // With no configuration the caller gets originImpl itself, so its calls never pass
            // through invoke.
            if (mIUIConfigInstance == null) {
                proxyClass = (T) originImpl;
            } else {
                // This is the configuration's UI object for the interface, or null if it has none.
                Object uiClass = getInstance().getUIClass(clzz);
                proxyClass = (T) SafeInterfaceProxy.getInstance().newSafeInterface(clzz, originImpl, uiClass, this);
            }
        } catch (Throwable e) {
            // On any failure proxyClass is still null, so the caller gets null rather than
            // originImpl.
            IMUILog.e(e, "UIAnnotationWrapper::newSafeInterface");
        }
        return proxyClass;
    }

    @Override
    public <T> T getUIClass(Class clazz) {
        return mIUIConfigInstance == null ? null : mIUIConfigInstance.getUIClass(clazz);
    }

    @Override
    public boolean isExistMethod(Class clazz, String methodName) {
        boolean exist = false;
        if (mIUIConfigInstance != null) {
            exist = mIUIConfigInstance.isExistMethod(clazz, methodName);
        }
        return exist;
    }

    @Override
    public boolean isExistMethodByMsgType(Class clazz, String methodName, IMMessage msg) {
        return mIUIConfigInstance == null ? false : mIUIConfigInstance.isExistMethodByMsgType(clazz, methodName, msg);
    }

    @Override
    public <T> T dealMethod(Class clazz, String methodName, Object... args) {
        return mIUIConfigInstance == null ? null : mIUIConfigInstance.dealMethod(clazz, methodName, args);
    }

    private IUIConfigInstance reflectLoadIUIConfigInstance(int sessionType) {
        IUIConfigInstance iuiConfig = null;
        try {
            // The class name comes from the session type. A missing class, a failed construction
            // or a failed cast is logged and yields null.
            Class clazz = Class.forName(AnnotationConst.getUIConfigInstanceFullName(sessionType));
            if (clazz != null) {
                iuiConfig = (IUIConfigInstance) clazz.newInstance();
                iuiConfig.init();
            }
        } catch (Throwable e) {
            IMUILog.e(e, "UIAnnotationWrapper::reflectLoadIUIConfigInstance not found object");
        }
        return iuiConfig;
    }


    @Override
    public Object invoke(ValueWrapper<Boolean> interceptExecute, Class safeClass, Object defaultImplObject, Object originalImplObject, Method method, Object[] args) throws Exception {
        Object object = null;
        try {
            // On these missing inputs it returns null without touching interceptExecute.
            if (defaultImplObject == null || safeClass == null || method == null) {
                IMUILog.e("UIAnnotationWrapper::invoke defaultImpl is null");
                return object;
            }

            //是否使用代理类处理，默认使用代理类处理
            interceptExecute.setValue(true);

            IMMessage imMessage = getIMMessageArg(args);
            // For example, a call with a UIMessage argument is checked against the message's type,
            // and a call without one is checked by method name only.
            if (isUIMethodResponse(imMessage, safeClass, method.getName())) {
                //使用代理处理
                object = getInstance().dealMethod(safeClass, method.getName(), args);
            } else if (originalImplObject != null) {
                //使用原始的处理
                object = method.invoke(originalImplObject, args);
            } else {
                //使用默认实现类
                object = method.invoke(defaultImplObject, args);
            }
        } catch (Throwable e) {
            // Exceptions from the configuration or from the reflected call are logged, and null is
            // returned to the proxy.
            IMUILog.e(e, "UIAnnotationWrapper::invoke");
        }
        return object;
    }

    /**
     * 是否存在方法
     */
    private boolean isUIMethodResponse(IMMessage imMessage, Class clazz, String methodName) {
        // Null means no message was found, so only the method name is checked.
        return imMessage == null ? isExistMethod(clazz, methodName) : isExistMethodByMsgType(clazz, methodName, imMessage);
    }

    /**
     * 获取消息参数
     */
    private IMMessage getIMMessageArg(Object[] args) {
        // A null or empty argument array means no message, so the method-name check is used.
        if (args == null || args.length <= 0) {
            return null;
        }

        // Only UIMessage arguments count. The first one supplies its raw message, and any later
        // ones are ignored.
        for (Object argsInfo : args) {
            if (argsInfo instanceof UIMessage) {
                return ((UIMessage) argsInfo).getRawMsg();
            }
        }
        return null;
    }
}
