/*
 * Builds a retrofit2 Call on a new background thread named switchtestenv and enqueues it with the
 * given callback, so creating the request never runs on the calling thread.
 */
package com.sankuai.meituan.switchtestenv;

import com.meituan.android.paladin.Paladin;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.retrofit2.Call;

/**
 * 在后台线程中创建请求并异步发起
 */
public final class AsyncCallHelper {

    static {
        Paladin.record(-6608910568955228963L);
    }
    public static <T> void enqueueAsync(final CallProvider<T> provider, final com.sankuai.meituan.retrofit2.f<T> callback){
        // Null arguments return without starting a thread.
        if(provider == null || callback == null) {
            return;
        }

        Jarvis.newThread("switchtestenv", new Runnable() {
            @Override
            public void run() {
                // A null call is dropped, and the callback is then never invoked.
                Call<T> call = provider.createCall();
                if (call != null) {
                    call.enqueue(callback);
                }
            }
        }).start();
    }


    /**
     * 用于提供HttpCall
     */
    public interface CallProvider<T> {
        Call<T> createCall();
    }
}
