/*
 * A Gson TypeAdapterFactory that takes over Bundle types. Writing a Bundle emits JSON null, and
 * reading skips whatever value is present and returns a new empty Bundle. For every other type
 * create returns null, which lets Gson move on to its next factory, so registering this factory
 * affects only Bundle-typed values.
 */
package com.meituan.banma.base.common.utils;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

public class DummyBundleTypeAdapterFactory implements TypeAdapterFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4960994688960572998L);
    }

    @Override // com.google.gson.TypeAdapterFactory
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // isAssignableFrom matches Bundle itself and any subclass of it.
        if (Bundle.class.isAssignableFrom(typeToken.getRawType())) {
            // Bundles are never serialized and always read back as an empty Bundle
            return (TypeAdapter<T>) new TypeAdapter<Bundle>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void write(JsonWriter out, Bundle value) throws IOException {
                    out.nullValue();
                }

                @Override
                public Bundle read(JsonReader in) throws IOException {
                    if (!PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "612ffd693c064edae8f90b20191bfcf1", 4611686018427387904L)) {
                        // skipValue consumes the whole value, a nested object or array included,
                        // so the reader ends up at the next token.
                        in.skipValue();
                        return new Bundle();
                    }
                    return (Bundle) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "612ffd693c064edae8f90b20191bfcf1");
                }
            };
        }
        return null;
    }
}
