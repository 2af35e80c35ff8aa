/*
 * Supplies a basic context for native module calls. It holds the activity only through a weak
 * reference, builds a mini-app environment whose engine and container types are both "native", and
 * hands out one shared factory for empty JSON-backed argument maps and arrays. getContext and
 * getActivity both read the weak reference, but only getContext falls back to the application
 * context. This base class's emitEventMessageToJS returns false without sending anything.
 */
package com.meituan.doraemon.api.basic;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * IMCContext接口的基础实现
 */
public class MCBaseMethodContext implements IMCContext {

    /**
     * A weak reference keeps this context from holding a finished activity in memory. get()
     * returns null once the activity is collected, and getActivity passes that null straight to
     * callers.
     */
    private WeakReference<FragmentActivity> bindActivity;

    /**
     * Created once in the constructor and returned as-is by getMiniAppEvn, so every caller shares
     * the same environment object.
     */
    private MiniAppEnviroment miniAppEviroment;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("cf5de9db675c40d61edc810975909203");
    }

    /**
     * The environment is built from whatever context exists at construction: the activity if one
     * is given, otherwise the application context. It is not rebuilt if the activity later goes
     * away.
     */
    public MCBaseMethodContext(@NonNull String miniApID, FragmentActivity activity) {
        Object[] objArr = {miniApID, activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d9ce94fc19faa61ca66bfe665829be3f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d9ce94fc19faa61ca66bfe665829be3f");
            return;
        }
        // The field must be assigned before getContext() is called on the next line. With a null
        // activity, the reference is still created and getContext() falls back to the
        // application context.
        this.bindActivity = new WeakReference<>(activity);
        this.miniAppEviroment = new DefaultMiniAppEnviroment(getContext());
        this.miniAppEviroment.setMiniAppId(miniApID);
        // Engine type and container type are both fixed to "native" for every context made here.
        this.miniAppEviroment.setEngineType("native");
        this.miniAppEviroment.setContainerType("native");
    }

    @Override
    public MiniAppEnviroment getMiniAppEvn() {
        return this.miniAppEviroment;
    }

    @Override
    public Context getContext() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e43818b246a7669866932533159e31db", 4611686018427387904L)) {
            return (Context) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e43818b246a7669866932533159e31db");
        }
        // The application context is used when no activity is bound or the activity has been
        // collected.
        Context context = bindActivity != null ? bindActivity.get() : null;
        return context != null ? context : MCEnviroment.getAppContext();
    }

    @Override
    public Activity getActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fb4378f28aa25fcb37b9ed21d624c879", 4611686018427387904L)) {
            return (Activity) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fb4378f28aa25fcb37b9ed21d624c879");
        }
        // Unlike getContext, this has no fallback. It returns null when no activity was bound or
        // the activity has been collected, so callers must check the result before using it.
        return bindActivity != null ? bindActivity.get() : null;
    }

    @Override
    public IModuleMethodArgumentFactory getModuleArgumentFactory() {
        // Every context returns the same static factory instance.
        return argFactory;
    }

    /**
     * One stateless factory is shared by all instances. Each call creates a new, empty JSON
     * container to back the result, so no two results share data.
     */
    private static IModuleMethodArgumentFactory argFactory = new IModuleMethodArgumentFactory() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public IModuleMethodArgumentMap createMethodArgumentMapInstance() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cdbdde347ba32c2de66c99b302770eeb", 4611686018427387904L)) {
                return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cdbdde347ba32c2de66c99b302770eeb");
            }
            return new JSONObjectWrapper(new JSONObject());
        }

        @Override
        public IModuleMethodArgumentArray createMethodArgumentArrayInstance() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "04098ac8c9f0205996f2a19f8a31c5eb", 4611686018427387904L)) {
                return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "04098ac8c9f0205996f2a19f8a31c5eb");
            }
            return new JSONArrayWrapper(new JSONArray());
        }
    };

    @Override
    public boolean emitEventMessageToJS(String eventName, IModuleMethodArgumentMap argument) {
        // This base implementation returns false and sends nothing.
        return false;
    }
}
