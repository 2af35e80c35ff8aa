/*
 * Presents a React Native ReadableArray as a read-only module argument array. Each getter passes
 * its index to the wrapped array. Nested arrays and maps come back as new ReadableArrayWrapper or
 * ReadableMapWrapper objects, and element types are translated by
 * ReadableMapWrapper.transformType. Every push method and copyFrom leaves the data unchanged: when
 * APIEnviroment reports debug it throws UnsupportedOperationException, and otherwise it returns
 * this. setBaseValue swaps which array the wrapper views.
 */
package com.meituan.doraemon.api.mrn;

import android.support.annotation.NonNull;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentArray;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.ModuleArgumentType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;

public class ReadableArrayWrapper implements IModuleMethodArgumentArray, Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("9048c6edb9fa791a00849edc882ce01b");
    }

    /**
     * Not null-checked anywhere. size and the getters dereference it directly, so a null base
     * makes them throw NullPointerException.
     */
    private ReadableArray baseReadableArray;

    public ReadableArrayWrapper(@NonNull ReadableArray readableArray) {
        if (PatchProxy.isSupport(new Object[]{readableArray}, this, changeQuickRedirect, false, "381c049cc47e7f9ee6c6676641f7c489", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{readableArray}, this, changeQuickRedirect, false, "381c049cc47e7f9ee6c6676641f7c489");
            return;
        }
        this.baseReadableArray = readableArray;
    }

    /**
     * Returns the field itself, so callers see the same ReadableArray the wrapper reads from.
     */
    public ReadableArray getBaseValue() {
        return baseReadableArray;
    }

    /**
     * Replaces the viewed array in place and returns this for chaining. Clones made earlier keep
     * pointing at the previous array.
     */
    public ReadableArrayWrapper setBaseValue(ReadableArray readableArray) {
        this.baseReadableArray = readableArray;
        return this;
    }

    @Override
    public ReadableArrayWrapper clone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9fa099014c832119df90a72787cbf604", 4611686018427387904L)) {
            return (ReadableArrayWrapper) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9fa099014c832119df90a72787cbf604");
        }
        try {
            // Shallow copy: the clone reads the same ReadableArray until setBaseValue reassigns
            // its own field.
            return (ReadableArrayWrapper) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int size() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f26007bbee4814279fcc5b5fadfd6e96", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f26007bbee4814279fcc5b5fadfd6e96");
        }
        // Reports the wrapped array's size. The push methods never change it, even outside debug.
        return baseReadableArray.size();
    }

    @Override
    public boolean isNull(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "92a45968db8be87a209fba466bae5254", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "92a45968db8be87a209fba466bae5254");
        }
        // Indexes go straight to the wrapped array with no bounds check here, so out-of-range
        // behaviour is whatever ReadableArray does.
        return baseReadableArray.isNull(i);
    }

    @Override
    public boolean getBoolean(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e3d204e12888b72f78d01173bb2482fc", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e3d204e12888b72f78d01173bb2482fc");
        }
        // The primitive getters do no conversion of their own. Asking for a boolean at an index
        // holding a string is handled, or rejected, by the wrapped array.
        return baseReadableArray.getBoolean(i);
    }

    @Override
    public double getDouble(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "0e8e2f18007d9cfba10ef6618f7f8f55", 4611686018427387904L)) {
            return (Double) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "0e8e2f18007d9cfba10ef6618f7f8f55");
        }
        // Same pass-through as getBoolean, for doubles.
        return baseReadableArray.getDouble(i);
    }

    @Override
    public int getInt(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "ab4f59b942ac38bd8b805e212e36b039", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "ab4f59b942ac38bd8b805e212e36b039");
        }
        // Same pass-through for ints; any narrowing of a numeric element happens in the wrapped
        // array.
        return baseReadableArray.getInt(i);
    }

    @Override
    public String getString(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "df691850853d3acb1bdd36a6f935047a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "df691850853d3acb1bdd36a6f935047a");
        }
        // Same pass-through for strings.
        return baseReadableArray.getString(i);
    }

    @Override
    public IModuleMethodArgumentArray getArray(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "543b16c152209e4386a91e50e8cdef4a", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "543b16c152209e4386a91e50e8cdef4a");
        }
        // Each call creates a new wrapper, so two calls with the same index return distinct
        // objects over the same nested array. A null nested array yields null, not an empty
        // wrapper.
        ReadableArray readableArray = baseReadableArray.getArray(i);
        if (readableArray != null) {
            return new ReadableArrayWrapper(readableArray);
        }
        return null;
    }

    @Override
    public IModuleMethodArgumentMap getMap(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d111f501f02be12b6bf77166fb9c4d73", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d111f501f02be12b6bf77166fb9c4d73");
        }
        ReadableMap readableMap = baseReadableArray.getMap(i);
        if (readableMap != null) {
            // Nested maps follow the same pattern, wrapped in a new ReadableMapWrapper, or null
            // when the element map is null.
            return new ReadableMapWrapper(readableMap);
        }
        return null;
    }

    @Override
    public ModuleArgumentType getType(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "0563ab699d79afda66662d2f0f6b28aa", 4611686018427387904L)) {
            return (ModuleArgumentType) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "0563ab699d79afda66662d2f0f6b28aa");
        }
        // Shares the type translation with ReadableMapWrapper, so an element reports the same
        // ModuleArgumentType whether it is read from an array or a map.
        return ReadableMapWrapper.transformType(baseReadableArray.getType(i));
    }

    @Override
    public IModuleMethodArgumentArray pushNull() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68bc39cf31dc8bf3471de44e31a02973", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68bc39cf31dc8bf3471de44e31a02973");
        }
        // In debug the write fails loudly. Outside debug it is silently ignored and returns this,
        // so chained calls keep going. For example, pushInt(1).pushString("a") on a 2-element
        // array still leaves size() at 2.
        if (APIEnviroment.getInstance().isDebug()) {
            throw new UnsupportedOperationException("ReadableArray don't support write ！！！");
        }
        return this;
    }

    @Override
    public IModuleMethodArgumentArray pushBoolean(boolean b) {
        // The boolean is passed to PatchProxy boxed as a Byte, 1 for true and 0 for false, because
        // the dispatch takes an Object array.
        if (PatchProxy.isSupport(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7bcf400a75dc121a8ca4c7900f106af9", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7bcf400a75dc121a8ca4c7900f106af9");
        }
        if (APIEnviroment.getInstance().isDebug()) {
            throw new UnsupportedOperationException("ReadableArray don't support write ！！！");
        }
        return this;
    }

    @Override
    public IModuleMethodArgumentArray pushDouble(double v) {
        if (PatchProxy.isSupport(new Object[]{new Double(v)}, this, changeQuickRedirect, false, "37b6134295d3137bdc9a8c2c444b13ab", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(new Object[]{new Double(v)}, this, changeQuickRedirect, false, "37b6134295d3137bdc9a8c2c444b13ab");
        }
        if (APIEnviroment.getInstance().isDebug()) {
            throw new UnsupportedOperationException("ReadableArray don't support write ！！！");
        }
        return this;
    }

    @Override
    public IModuleMethodArgumentArray pushInt(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "fb88414df89a32cd753408db027025e1", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "fb88414df89a32cd753408db027025e1");
        }
        // The int argument is never stored; only the debug check runs.
        if (APIEnviroment.getInstance().isDebug()) {
            throw new UnsupportedOperationException("ReadableArray don't support write ！！！");
        }
        return this;
    }

    @Override
    public IModuleMethodArgumentArray pushString(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "c92f14885586f9ecc551b5ab1cd7a376", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "c92f14885586f9ecc551b5ab1cd7a376");
        }
        if (APIEnviroment.getInstance().isDebug()) {
            // A null string is accepted and ignored in the same way as any other value.
            throw new UnsupportedOperationException("ReadableArray don't support write ！！！");
        }
        return this;
    }

    @Override
    public IModuleMethodArgumentArray pushArray(IModuleMethodArgumentArray iModuleMethodArgumentArray) {
        if (PatchProxy.isSupport(new Object[]{iModuleMethodArgumentArray}, this, changeQuickRedirect, false, "90554456b91976eaff65718b6c1a6e98", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(new Object[]{iModuleMethodArgumentArray}, this, changeQuickRedirect, false, "90554456b91976eaff65718b6c1a6e98");
        }
        if (APIEnviroment.getInstance().isDebug()) {
            // The passed array is not read, even in debug, so a null or foreign implementation
            // causes no error here.
            throw new UnsupportedOperationException("ReadableArray don't support write ！！！");
        }
        return this;
    }

    @Override
    public IModuleMethodArgumentArray pushMap(IModuleMethodArgumentMap iModuleMethodArgumentMap) {
        if (PatchProxy.isSupport(new Object[]{iModuleMethodArgumentMap}, this, changeQuickRedirect, false, "7495decc798c3605d39e55a5db2938d8", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(new Object[]{iModuleMethodArgumentMap}, this, changeQuickRedirect, false, "7495decc798c3605d39e55a5db2938d8");
        }
        if (APIEnviroment.getInstance().isDebug()) {
            // The passed map is likewise neither inspected nor stored.
            throw new UnsupportedOperationException("ReadableArray don't support write ！！！");
        }
        return this;
    }

    @Override
    public IModuleMethodArgumentArray pushCollection(Collection<?> collection) {
        if (PatchProxy.isSupport(new Object[]{collection}, this, changeQuickRedirect, false, "5efea7f22a5921ca4ae22b0021665493", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(new Object[]{collection}, this, changeQuickRedirect, false, "5efea7f22a5921ca4ae22b0021665493");
        }
        if (APIEnviroment.getInstance().isDebug()) {
            // The collection is never iterated, so its size and contents, even null, make no
            // difference.
            throw new UnsupportedOperationException("ReadableArray don't support write ！！！");
        }
        return this;
    }

    @Override
    public IModuleMethodArgumentArray copyFrom(Collection<?> collection) {
        if (PatchProxy.isSupport(new Object[]{collection}, this, changeQuickRedirect, false, "0842dbd66acfa71ab9f3e7c6c02934eb", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(new Object[]{collection}, this, changeQuickRedirect, false, "0842dbd66acfa71ab9f3e7c6c02934eb");
        }
        if (APIEnviroment.getInstance().isDebug()) {
            // Does not replace the contents: outside debug, copyFrom with a 3-element list leaves
            // the wrapped array exactly as it was and returns this.
            throw new UnsupportedOperationException("ReadableArray don't support write ！！！");
        }
        return this;
    }
}
