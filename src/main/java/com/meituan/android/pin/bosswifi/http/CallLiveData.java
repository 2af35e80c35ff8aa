/*
 * Wraps one request call as LiveData that receives a single KiaResponse. Building the object sends
 * nothing; the first onActive enqueues the call. A successful response posts its body cast to
 * KiaResponse. An unsuccessful one posts a KiaResponse built from the status code and message, and
 * a failure posts one wrapping the Throwable. Because started stays true, later activations keep
 * the posted value instead of sending the request again.
 */
package com.meituan.android.pin.bosswifi.http;

import android.arch.lifecycle.LiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.f;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallLiveData<T> extends LiveData<KiaResponse<T>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final Call<T> call;
    /**
     * Set from false to true by the first activation; compareAndSet makes this atomic, so two
     * activations racing still enqueue the call only once.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final LiveDataCallAdapter adapter;

    public CallLiveData(LiveDataCallAdapter adapter, Call<T> call) {
        this.adapter = adapter;
        this.call = call;
    }

    @Override
    public void onActive() {
        // When PatchProxy.isSupport returns true, accessDispatch runs in place of this body, which
        // then also skips super.onActive().
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "357462e8cac63664436369853b2e5a8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "357462e8cac63664436369853b2e5a8a");
            return;
        }
        super.onActive();
        // Enqueue the request only once, on the first activation
        if (started.compareAndSet(false, true)) {
            call.enqueue(new f<T>() {

                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    if (PatchProxy.isSupport(new Object[]{call, response}, this, changeQuickRedirect, false, "f3fc5991b56200fcc504232b81995427", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{call, response}, this, changeQuickRedirect, false, "f3fc5991b56200fcc504232b81995427");
                        return;
                    }
                    if (response.isSuccessful()) {
                        // postValue may be called from any thread, so the result is delivered the
                        // same way whichever thread runs this callback.
                        CallLiveData.this.postValue((KiaResponse<T>) response.body());
                    } else {
                        // The body is not read here; only the status code and message go into the
                        // posted KiaResponse.
                        CallLiveData.this.postValue(new KiaResponse<T>(response.code(), response.message()));
                    }
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    if (PatchProxy.isSupport(new Object[]{call, t}, this, changeQuickRedirect, false, "89e42f63461e42d49fd59d7c3c3484d0", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{call, t}, this, changeQuickRedirect, false, "89e42f63461e42d49fd59d7c3c3484d0");
                        return;
                    }
                    CallLiveData.this.postValue(new KiaResponse<T>(t));
                }
            });
        }
    }
}
