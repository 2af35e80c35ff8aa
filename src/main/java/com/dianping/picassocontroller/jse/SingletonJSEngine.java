/*
 * Keeps one lazily created shared object holding the application context, and answers JS-thread
 * handler, looper and thread queries. Calls given a host wrapper ask that wrapper's engine; calls
 * without one use the stored context to reach the main engine from PicassoJSEngineManager.
 */
package com.dianping.picassocontroller.jse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.dianping.picassocontroller.vc.PCSHostWrapper;

/**
 * 此类不再使用{@link com.dianping.picassocontroller.jse.SingletonJSEngine#instance(Context)}
 */
@Deprecated
public class SingletonJSEngine {

    public Context context;

    public volatile static SingletonJSEngine instance = null;

    /**
     * Double-checked locking on the volatile field creates the object once, so only the first
     * caller's context is used and later contexts are ignored.
     */
    public static SingletonJSEngine instance(@NonNull Context context){
        if(instance == null){
            synchronized (SingletonJSEngine.class){
                if(instance == null){
                    instance = new SingletonJSEngine(context);
                }
            }
        }
        return instance;
    }

    public SingletonJSEngine(Context context) {
        // Stores the application context rather than the one passed in.
        this.context = context.getApplicationContext();
    }

    @Deprecated
    public Handler getJsHandler(@NonNull final PCSHostWrapper wrapper){
        return wrapper.getEngine().getJsHandler();
    }

    @Deprecated
    public Handler getJsHandler(){
        return PicassoJSEngineManager.getInstance(context).getMainEngine().getJsHandler();
    }

    @Deprecated
    public Looper getJSLooper(@NonNull final PCSHostWrapper wrapper){
        return wrapper.getJsHandler().getLooper();
    }

    @Deprecated
    public Looper getJSLooper(){
        return PicassoJSEngineManager.getInstance(context).getMainEngine().getJsHandler().getLooper();
    }


    @Deprecated
    public boolean isInJSThread(@NonNull final PCSHostWrapper wrapper) {
        return PicassoThreadManager.inJSThread(wrapper);
    }


    @Deprecated
    public boolean isInJSThread() {
        // Compares the calling thread's looper with the main engine's JS looper; Looper.myLooper()
        // returns null on a thread without a looper.
        return Looper.myLooper() == getJSLooper();
    }
}
