/*
 * Decides whether a service method gets a LiveData adapter, and which response type that adapter
 * reports. It returns null unless the class that a(type) gives is LiveData. Otherwise the type
 * that ax.a takes from it at index 0 must have the class KiaResponse and be parameterized, or an
 * IllegalArgumentException is thrown. From that type it takes index 0 again and gives
 * LiveDataCallAdapter a new ParameterizedType with raw type KiaResponse and that single argument.
 */
package com.meituan.android.pin.bosswifi.http;

import android.arch.lifecycle.LiveData;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.ax;
import com.sankuai.meituan.retrofit2.e;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class LiveDataCallAdapterFactory extends e.a {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6206949171415772786L);
    }

    /**
     * Each call builds a new factory; no instance is kept or reused.
     */
    public static LiveDataCallAdapterFactory getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "592d0ff9633c4045ce141ec68b5cfd19", 4611686018427387904L)) {
            return (LiveDataCallAdapterFactory) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "592d0ff9633c4045ce141ec68b5cfd19");
        }
        return new LiveDataCallAdapterFactory();
    }

    @Override
    public e<?> a(Type type, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawObservableType = a(type);
        if (rawObservableType != LiveData.class) {
            return null;
        }
        // Once its class is LiveData, type must be a ParameterizedType, or this cast throws
        // ClassCastException.
        Type observableType = ax.a(0, (ParameterizedType) type);
        Class<?> rawType = a(observableType);
        if (rawType != KiaResponse.class) {
            throw new IllegalArgumentException("type must be a ApiResponse");
        }
        // Reached only after the class test passes, so a type whose class is KiaResponse but which
        // is not a ParameterizedType fails with this second message.
        if (!(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }
        Type responseType = ax.a(0, (ParameterizedType) observableType);
        final Type resourceType = responseType;
        // getRawType reports KiaResponse, getActualTypeArguments gives a new one-element array
        // holding resourceType, and getOwnerType gives null; the adapter's a() returns exactly
        // this description.
        ParameterizedType parameterizedType = new ParameterizedType() {
            @Override
            public Type getRawType() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e36fab403c70d087519093458d6d86c0", 4611686018427387904L)) {
                    return (Type) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e36fab403c70d087519093458d6d86c0");
                }

                return KiaResponse.class;
            }

            @Override
            public Type[] getActualTypeArguments() {
                return new Type[]{resourceType};
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };

        return new LiveDataCallAdapter(parameterizedType);
    }
}
