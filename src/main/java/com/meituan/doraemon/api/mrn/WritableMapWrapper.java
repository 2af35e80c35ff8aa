/*
 * Adapts a React Native WritableMap to the module-argument map interface: each put method writes
 * through to the wrapped map and returns this wrapper so calls chain, such as putInt("a",
 * 1).putString("b", "x"). The wrapped map is held here and in the read-side superclass, and
 * construction and setBaseValue update the superclass before this field. Nested values are
 * accepted only as writable wrappers, whose base array or map is stored under the key. append
 * merges in either another map wrapper's base map or a JSONObject converted through
 * MRNConvertUtils. Every method first lets PatchProxy take over the call when it reports a
 * registered patch.
 */
package com.meituan.doraemon.api.mrn;

import com.facebook.react.bridge.WritableMap;
import com.meituan.android.mrn.utils.MRNConvertUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentArray;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public final class WritableMapWrapper extends ReadableMapWrapper {
    static {
        // Registers this class with Paladin once, when the class is loaded.
        Paladin.record("41072c24702b9362f5b6a3e6c268b755");
    }

    /**
     * Static hook read by every method below; when PatchProxy.isSupport accepts it, the method
     * body is skipped and PatchProxy.accessDispatch's result is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Same map the superclass was given, kept under its writable type so the put and merge calls
     * need no cast.
     */
    private WritableMap baseWritableMap;

    public WritableMapWrapper(final WritableMap baseWritableMap) {
        super(baseWritableMap);
        Object[] objArr = {baseWritableMap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // super(...) has already stored the map, so a patched constructor leaves this field null
        // unless the dispatched code sets it.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ee6c63176bc1f0b5d029a4df1e4e3d23", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ee6c63176bc1f0b5d029a4df1e4e3d23");
            return;
        }
        this.baseWritableMap = baseWritableMap;
    }

    /**
     * Narrows the return type to WritableMap, which lets putMap here and pushMap in the array
     * wrapper pass a nested wrapper's map directly.
     */
    @Override
    public final WritableMap getBaseValue() {
        return this.baseWritableMap;
    }

    /**
     * Swaps the wrapped map and returns this for chaining.
     */
    public final WritableMapWrapper setBaseValue(final WritableMap baseWritableMap) {
        Object[] objArr = {baseWritableMap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "38ce24f0683e46c66f80bbf63b1804c6", 4611686018427387904L)) {
            return (WritableMapWrapper) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "38ce24f0683e46c66f80bbf63b1804c6");
        }
        // Superclass first, matching the constructor, so reads and writes move to the new map
        // together.
        super.setBaseValue(baseWritableMap);
        this.baseWritableMap = baseWritableMap;
        return this;
    }

    @Override
    public final WritableMapWrapper clone() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "78df45242f4363d641108b17d62dcfc2", 4611686018427387904L)) {
            return (WritableMapWrapper) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "78df45242f4363d641108b17d62dcfc2");
        }
        // The cast holds only if the superclass's clone returns an object of this runtime class.
        return (WritableMapWrapper) super.clone();
    }

    @Override
    public final IModuleMethodArgumentMap putNull(final String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e36e71849e27cab62d0b66c69e601d75", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e36e71849e27cab62d0b66c69e601d75");
        }
        this.baseWritableMap.putNull(key);
        return this;
    }

    @Override
    public final IModuleMethodArgumentMap putBoolean(final String key, final boolean value) {
        // The boolean is boxed as a Byte, 1 or 0, only for the PatchProxy argument array;
        // putBoolean still receives the original value.
        Object[] objArr = {key, new Byte(value ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2c5b9a72e9c27465669def09d1035f41", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2c5b9a72e9c27465669def09d1035f41");
        }
        this.baseWritableMap.putBoolean(key, value);
        return this;
    }

    @Override
    public final IModuleMethodArgumentMap putDouble(final String key, final double value) {
        Object[] objArr = {key, new Double(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6836a2b9489e63d0d1489875267d2782", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6836a2b9489e63d0d1489875267d2782");
        }
        this.baseWritableMap.putDouble(key, value);
        return this;
    }

    @Override
    public final IModuleMethodArgumentMap putInt(final String key, final int value) {
        Object[] objArr = {key, new Integer(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "29ca26b303528877ff35fcd6bc8f238c", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "29ca26b303528877ff35fcd6bc8f238c");
        }
        this.baseWritableMap.putInt(key, value);
        return this;
    }

    @Override
    public final IModuleMethodArgumentMap putString(final String key, final String value) {
        Object[] objArr = {key, value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e6b4b4b661739b5fa823fd4c21aa0d1a", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e6b4b4b661739b5fa823fd4c21aa0d1a");
        }
        this.baseWritableMap.putString(key, value);
        return this;
    }

    @Override
    public final IModuleMethodArgumentMap putArray(final String key, final IModuleMethodArgumentArray array) {
        Object[] objArr = {key, array};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c762c6162eb7875446bc8e63ac731849", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c762c6162eb7875446bc8e63ac731849");
        }
        // Only a WritableArrayWrapper can supply a WritableArray; null or any other array type is
        // ignored, so the key is neither added nor changed.
        if (array instanceof WritableArrayWrapper) {
            this.baseWritableMap.putArray(key, ((WritableArrayWrapper) array).getBaseValue());
        }
        return this;
    }

    @Override
    public final IModuleMethodArgumentMap putMap(final String key, final IModuleMethodArgumentMap map) {
        Object[] objArr = {key, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1bdf2c7bdb922e327992b8b172aa2c6b", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1bdf2c7bdb922e327992b8b172aa2c6b");
        }
        // Only a WritableMapWrapper's base map is stored; null or any other map type leaves the
        // key untouched.
        if (map instanceof WritableMapWrapper) {
            this.baseWritableMap.putMap(key, ((WritableMapWrapper) map).getBaseValue());
        }
        return this;
    }

    @Override
    public final IModuleMethodArgumentMap append(final IModuleMethodArgumentMap map) {
        Object[] objArr = {map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f20408760eeca706c947a32852fc366a", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f20408760eeca706c947a32852fc366a");
        }
        // Any ReadableMapWrapper is accepted, read-only ones included, since only its base value
        // is read; null and other map types are ignored and nothing is merged.
        if (map instanceof ReadableMapWrapper) {
            this.baseWritableMap.merge(((ReadableMapWrapper) map).getBaseValue());
        }
        return this;
    }

    @Override
    public final IModuleMethodArgumentMap append(final JSONObject json) {
        Object[] objArr = {json};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "355b6ff2343b20fc7e64dcb7f88092ae", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "355b6ff2343b20fc7e64dcb7f88092ae");
        }
        // A null JSONObject is a no-op and returns this unchanged.
        if (json != null) {
            try {
                // toWritableMap runs before merge, so when it throws a JSONException the stack
                // trace is printed, merge is never called and no keys are added by this call.
                this.baseWritableMap.merge(MRNConvertUtils.toWritableMap(json));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return this;
    }
}
