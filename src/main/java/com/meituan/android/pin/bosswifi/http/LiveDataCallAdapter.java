/*
 * Returns each request call as a new CallLiveData and reports the response type it was built with.
 * LiveDataCallAdapterFactory supplies that type, and a() returns it unchanged. a(Call) only wraps
 * the call, since CallLiveData sends the request once it first becomes active.
 */
package com.meituan.android.pin.bosswifi.http;

import android.arch.lifecycle.LiveData;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.e;

import java.lang.reflect.Type;

public final class LiveDataCallAdapter<T> implements e<LiveData<KiaResponse<T>>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5628099769983313175L);
    }

    public Gson gson;
    /**
     * Set once in the constructor and returned by a(); for adapters made by
     * LiveDataCallAdapterFactory it is the KiaResponse type built there.
     */
    public Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        if (PatchProxy.isSupport(new Object[]{responseType}, this, changeQuickRedirect, false, "f3e8e897325d505c6d4fd476e503a95c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{responseType}, this, changeQuickRedirect, false, "f3e8e897325d505c6d4fd476e503a95c");
            return;
        }
        this.gson = new Gson();
        this.responseType = responseType;
    }

    @Override
    public Type a() {
        return responseType;
    }

    @Override
    public LiveData<KiaResponse<T>> a(Call call) {
        if (PatchProxy.isSupport(new Object[]{call}, this, changeQuickRedirect, false, "dfbbd10d01c602f5bf59a4451101766a", 4611686018427387904L)) {
            return (LiveData) PatchProxy.accessDispatch(new Object[]{call}, this, changeQuickRedirect, false, "dfbbd10d01c602f5bf59a4451101766a");
        }
        return createLiveData(call);
    }

    /**
     * Each call gets its own CallLiveData holding this adapter, so separate calls never share a
     * started flag or a posted value.
     */
    private <R> LiveData<KiaResponse<T>> createLiveData(final Call<R> call) {
        if (PatchProxy.isSupport(new Object[]{call}, this, changeQuickRedirect, false, "dfbbd10d01c602f5bf59a4451101766a", 4611686018427387904L)) {
            return (LiveData) PatchProxy.accessDispatch(new Object[]{call}, this, changeQuickRedirect, false, "dfbbd10d01c602f5bf59a4451101766a");
        }
        return new CallLiveData(this, call);
    }
}
