/*
 * Modules that are called by name build on this base class. Each module wraps an MCContext and
 * reads the Android context, current activity, argument factory and mini-app environment through
 * it. Subclasses supply a module name and an invoke method that handles a method name, an argument
 * map and a result callback. The lifecycle hooks are empty by default, and MCLifecycleListener
 * calls onDestroy on each loaded module when the host activity is destroyed. Several methods first
 * ask the patch proxy whether a hot-fix patch is installed, and if one is, the patch runs in place
 * of the body.
 */
package com.meituan.doraemon.api.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class MCBaseModule {
    // 热修复补丁分发入口
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by the constructor, and dereferenced by getContext, getCurrentActivity,
     * getModuleArgumentFactory and the fallback in getMiniAppEvn, so those calls need a non-null
     * context.
     */
    private MCContext mcContext;
    /**
     * Optional per-module environment that stays null until setMiniAppEnviroment is called; while
     * it is null, getMiniAppEvn uses the context's environment.
     */
    private MiniAppEnviroment miniAppEnviroment;

    public MCBaseModule(MCContext context) {
        Object[] args = {context};
        // When a patch claims this constructor, the patch runs and the method returns before
        // mcContext is assigned.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1a9e26c3fcd79150400a9d6a7e1e7ffa", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1a9e26c3fcd79150400a9d6a7e1e7ffa");
            return;
        }
        mcContext = context;
    }

    public MCContext getMCContext() {
        return this.mcContext;
    }

    public void setMiniAppEnviroment(MiniAppEnviroment miniAppEnviroment) {
        this.miniAppEnviroment = miniAppEnviroment;
    }

    public MiniAppEnviroment getMiniAppEvn() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4d198901e6fe09dbcf0f0acd10bc9ee2", 4611686018427387904L)) {
            return (MiniAppEnviroment) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4d198901e6fe09dbcf0f0acd10bc9ee2");
        }
        // A module-specific environment takes priority: after setMiniAppEnviroment(env) this
        // returns env, and after setMiniAppEnviroment(null) it returns the context's environment
        // again.
        if (miniAppEnviroment != null) {
            return miniAppEnviroment;
        } else {
            return mcContext.getMiniAppEvn();
        }
    }

    public Context getContext() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7da978a7d30e33ff8b4655227903b2a6", 4611686018427387904L)) {
            return (Context) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7da978a7d30e33ff8b4655227903b2a6");
        }
        return mcContext.getContext();
    }

    public Activity getCurrentActivity() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e480f959a51112ecad7b23f7105b87cb", 4611686018427387904L)) {
            return (Activity) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e480f959a51112ecad7b23f7105b87cb");
        }
        return mcContext.getActivity();
    }

    public IModuleMethodArgumentFactory getModuleArgumentFactory() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "efe4864431de5069e599a24cb807c431", 4611686018427387904L)) {
            return (IModuleMethodArgumentFactory) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "efe4864431de5069e599a24cb807c431");
        }
        return mcContext.getModuleArgumentFactory();
    }

    @NonNull
    public abstract String getModuleName();

    /**
     * 设置module调用模式
     */
    public int getScheduleMode() {
        // Default mode shared by every module that does not override this method.
        return 2;
    }

    /**
     * Implementations choose their behaviour from methodName and report the outcome through
     * callback.
     */
    public abstract void invoke(@NonNull String methodName, IModuleMethodArgumentMap params, IModuleResultCallback callback);

    @UiThread
    public void onNewIntent(Intent intent) {

    }

    @UiThread
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {

    }

    /**
     * Module初始化
     */
    @CallSuper
    public void onCreate() {
        // Overrides must call super, as the annotation requires; the base body only gives a patch
        // the chance to run.
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "edb91285381f2863568b3f6527034bc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "edb91285381f2863568b3f6527034bc8");
            return;
        }
    }

    /**
     * Module销毁
     * 页面正常退出时，module会被销毁：已经加载的module会被正常销毁，没有加载的不会被销毁。
     */
    @CallSuper
    public void onDestroy() {
        // MCLifecycleListener calls this for each module still in its map when the host activity
        // is destroyed, and clears the map afterward.
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "76ba9216396335216b581a39980f376c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "76ba9216396335216b581a39980f376c");
            return;
        }
    }
}
