/*
 * Adapts a React Native WritableArray to the module-argument array interface, so callers can build
 * arrays fluently: each push method writes to the wrapped array and returns this wrapper for
 * chaining. The wrapped array is held both here and in the read-side superclass, and the
 * constructor and setBaseValue hand it to super before storing it locally. Nested arrays and maps
 * are accepted only as writable wrappers, whose own base values are pushed. Plain Java collections
 * go through JSONArray and MRNConvertUtils into a new WritableArray. Every method first asks
 * PatchProxy whether a replacement is registered and, if so, returns the dispatched result instead
 * of running its body.
 */
package com.meituan.doraemon.api.mrn;

import com.facebook.react.bridge.WritableArray;
import com.meituan.android.mrn.utils.MRNConvertUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentArray;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;

public final class WritableArrayWrapper extends ReadableArrayWrapper {
    static {
        // Registers this class with Paladin once, when the class is loaded.
        Paladin.record("a718031870c724fe569efd1572941fe0");
    }

    /**
     * Static hook read by every method below; when PatchProxy.isSupport accepts it for a call,
     * that method's body is skipped and PatchProxy.accessDispatch supplies the result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Same array the superclass was given, kept under its writable type so the push methods can
     * call mutators without casting.
     */
    private WritableArray baseWritableArray;

    public WritableArrayWrapper(final WritableArray baseWritableArray) {
        super(baseWritableArray);
        Object[] objArr = {baseWritableArray};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // super(...) has already run at this point, so when a patch handles the constructor the
        // superclass holds the array but this field stays null unless the dispatched code sets it.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1345549b66e680878d09071d9bdcfdd2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1345549b66e680878d09071d9bdcfdd2");
            return;
        }
        this.baseWritableArray = baseWritableArray;
    }

    /**
     * Narrows the return type to WritableArray, which lets pushArray here and putArray in the map
     * wrapper hand a nested wrapper's array straight to the bridge.
     */
    @Override
    public final WritableArray getBaseValue() {
        return this.baseWritableArray;
    }

    /**
     * Swaps the wrapped array and returns this for chaining; copyFrom uses it to install a freshly
     * converted array.
     */
    public final WritableArrayWrapper setBaseValue(final WritableArray baseWritableArray) {
        Object[] objArr = {baseWritableArray};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "69f7859efdc81dce52c5dbb76b558c28", 4611686018427387904L)) {
            return (WritableArrayWrapper) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "69f7859efdc81dce52c5dbb76b558c28");
        }
        // Superclass first, in the same order as the constructor, so the read side and the write
        // side switch to the new array together.
        super.setBaseValue(baseWritableArray);
        this.baseWritableArray = baseWritableArray;
        return this;
    }

    @Override
    public final WritableArrayWrapper clone() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51743259eb49ab5acbb3b75da23f81b9", 4611686018427387904L)) {
            return (WritableArrayWrapper) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "51743259eb49ab5acbb3b75da23f81b9");
        }
        // The cast holds only if the superclass's clone returns an object of this runtime class.
        return (WritableArrayWrapper) super.clone();
    }

    @Override
    public final IModuleMethodArgumentArray pushNull() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "14c9b1f77a2d2d57750d373a1a764d14", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "14c9b1f77a2d2d57750d373a1a764d14");
        }
        this.baseWritableArray.pushNull();
        return this;
    }

    @Override
    public final IModuleMethodArgumentArray pushBoolean(final boolean value) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, only to fill the argument
        // array passed to PatchProxy; the real boolean still reaches pushBoolean below.
        Object[] objArr = {new Byte(value ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "44b62b6c063cb978178e2124c8ee21a8", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "44b62b6c063cb978178e2124c8ee21a8");
        }
        this.baseWritableArray.pushBoolean(value);
        return this;
    }

    @Override
    public final IModuleMethodArgumentArray pushDouble(final double value) {
        Object[] objArr = {new Double(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b6c318885a0e15e5ca0ec2f8b2d4d6b5", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b6c318885a0e15e5ca0ec2f8b2d4d6b5");
        }
        this.baseWritableArray.pushDouble(value);
        return this;
    }

    @Override
    public final IModuleMethodArgumentArray pushInt(final int value) {
        Object[] objArr = {new Integer(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8127721e5edba7f73a9067604264ade4", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8127721e5edba7f73a9067604264ade4");
        }
        this.baseWritableArray.pushInt(value);
        return this;
    }

    @Override
    public final IModuleMethodArgumentArray pushString(final String value) {
        Object[] objArr = {value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d7090c3bd9d52554c4a283554c0be1a", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0d7090c3bd9d52554c4a283554c0be1a");
        }
        this.baseWritableArray.pushString(value);
        return this;
    }

    @Override
    public final IModuleMethodArgumentArray pushArray(final IModuleMethodArgumentArray value) {
        Object[] objArr = {value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eb8fed4c91891d23276fb7abb5da1a21", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "eb8fed4c91891d23276fb7abb5da1a21");
        }
        // Only a WritableArrayWrapper can be unwrapped into a WritableArray; null or any other
        // IModuleMethodArgumentArray is skipped and this array is returned unchanged.
        if (value instanceof WritableArrayWrapper) {
            this.baseWritableArray.pushArray(((WritableArrayWrapper) value).getBaseValue());
        }
        return this;
    }

    @Override
    public final IModuleMethodArgumentArray pushMap(final IModuleMethodArgumentMap value) {
        Object[] objArr = {value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b6ecf420f107da138df41795e4e6b191", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b6ecf420f107da138df41795e4e6b191");
        }
        // Same rule for maps: only a WritableMapWrapper's base map is pushed, and null or any
        // other map type adds nothing.
        if (value instanceof WritableMapWrapper) {
            this.baseWritableArray.pushMap(((WritableMapWrapper) value).getBaseValue());
        }
        return this;
    }

    @Override
    public final IModuleMethodArgumentArray pushCollection(final Collection<?> value) {
        Object[] objArr = {value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4dbb98e0d68237024b24daea55108e33", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4dbb98e0d68237024b24daea55108e33");
        } else if (value != null && value.size() > 0) {
            try {
                // The collection becomes a JSONArray, then a fresh WritableArray through
                // MRNConvertUtils; if a JSONException is thrown the catch drops it and nothing is
                // pushed.
                this.baseWritableArray.pushArray(MRNConvertUtils.toWritableArray(new JSONArray((Collection) value)));
            } catch (JSONException unused) {
            }
        }
        return this;
    }

    @Override
    public final IModuleMethodArgumentArray copyFrom(final Collection<?> value) {
        Object[] objArr = {value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3d5bf1a01027df3dd2264f61f5c96580", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3d5bf1a01027df3dd2264f61f5c96580");
        } else if (value != null) {
            try {
                // If conversion throws a JSONException, setBaseValue is never reached and the
                // previous array stays wrapped.
                setBaseValue(MRNConvertUtils.toWritableArray(new JSONArray((Collection) value)));
            } catch (JSONException unused) {
            }
        }
        return this;
    }
}
