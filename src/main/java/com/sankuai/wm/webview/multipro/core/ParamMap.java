/*
 * Ordered argument list that can be sent through a Parcel between processes. Callers append with
 * build, which also records the index of the last Context added. Receivers read values by index,
 * in order through next, or all at once through getParamsArray. On write, Context and Class
 * entries are replaced with Param markers and other entries go through Parcel.writeValue. On read,
 * the markers are resolved again, so a Context arrives as the receiver's application context and a
 * Class is reloaded by name.
 */
package com.sankuai.wm.webview.multipro.core;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;

public class ParamMap implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8110569956919518091L);
    }

    /**
     * Cursor for next, created on its first call and never reset, so next returns each value only
     * once per ParamMap.
     */
    public Iterator mIterator;

    public ArrayList<Object> mParams;

    public Object[] mParamArray;

    /**
     * Index of the last Context in mParams, or -1 when none has been added.
     */
    public int contextPos;


    public ParamMap() {
        mIterator = null;
        mParams = new ArrayList<>();
        mParamArray = null;
        contextPos = -1;
    }

    /**
     * Returns this so calls can chain. For build("a").build(ctx).build("b"), contextPos ends at 1,
     * and a later Context would move it to that later index.
     */
    public ParamMap build(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = ParamMap.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c487430103c948983f9cd68ac28841da", 4611686018427387904L)) {
            return (ParamMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c487430103c948983f9cd68ac28841da");
        }
        mParams.add(obj);
        if (obj instanceof Context) {
            contextPos = mParams.size() - 1;
        }
        return this;
    }

    public static boolean hasFirstParam(ParamMap params) {
        Object obj = params;
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "ccbfcd5be8263985590bdc9fab3ebf3e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "ccbfcd5be8263985590bdc9fab3ebf3e")).booleanValue();
        }
        // False for a null map, an empty map, or a first element that is itself null.
        return params == null || params.getFirstParam() == null ? false : true;
    }

    public <T> T get(int pos) {
        Object[] objArr = {new Integer(pos)};
        ChangeQuickRedirect changeQuickRedirect = ParamMap.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1d8de0ce7bcce9a7d7f99e6abc1902be", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1d8de0ce7bcce9a7d7f99e6abc1902be");
        }
        // A pos outside 0..size-1 is not caught here and throws IndexOutOfBoundsException from the
        // list.
        T param = null;
        try {
            param = (T) mParams.get(pos);
        } catch (ClassCastException e) {
            //提供缺省值null
        }
        return param;
    }

    public <T> T getFirstParam() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ParamMap.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1dd736dbd75fa2b23bb746a7fa64a828", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1dd736dbd75fa2b23bb746a7fa64a828");
        }
        // An empty list returns null instead of throwing.
        if (mParams.size() > 0) {
            try {
                return (T) mParams.get(0);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    public <T> T next(T defaultValue) {
        Object[] objArr = {defaultValue};
        ChangeQuickRedirect changeQuickRedirect = ParamMap.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "670d801be06239ad9427734b2362fb42", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "670d801be06239ad9427734b2362fb42");
        }
        // The iterator is built lazily over mParams. All build calls should come before the first
        // next, because changing the list afterwards makes the iterator fail on its next use.
        if (mIterator == null) {
            mIterator = mParams.iterator();
        }
        if (mIterator.hasNext()) {
            try {
                return (T) mIterator.next();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        // Reached once every element has been returned, and at once when the list is empty.
        return defaultValue;
    }

    public Object[] getParamsArray() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ParamMap.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4913b77e62f9ac9993a04132d0be650b", 4611686018427387904L)) {
            return (Object[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4913b77e62f9ac9993a04132d0be650b");
        }
        // The cached array is reused while its length matches the list size. With 2 cached and 3
        // params it is rebuilt. Repeated calls return the same shared array.
        if (mParamArray == null || mParamArray.length != mParams.size()) {
            mParamArray = mParams.toArray();
        }
        return mParamArray;
    }

    public int size() {
        return mParams.size();
    }

    public boolean isEmpty() {
        return mParams.isEmpty();
    }

    public boolean containContext() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ParamMap.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "00a2251eceabb6ac743973ee0d64e2b7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "00a2251eceabb6ac743973ee0d64e2b7")).booleanValue();
        }
        // Also checks that the stored index still lies inside the list, so a fresh map with
        // contextPos -1 returns false.
        return contextPos >= 0 && contextPos < mParams.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 marks a missing list. The reader loops only while the count is above zero, so -1 and
        // 0 both read back as an empty map.
        if (mParams == null) {
            dest.writeInt(-1);
            return;
        }
        int length = mParams.size();
        dest.writeInt(length);

        for (int i = 0; i < length; i++) {
            Object o = mParams.get(i);
            // Context is tested before Class, and every element takes exactly one writeValue, so
            // the reader restores each one at the same position.
            if (o instanceof Context) {
                dest.writeValue(new Param(Param.CONTEXT, null));
            } else if (o instanceof Class) {
                dest.writeValue(new Param(Param.CLAZZ, ((Class) o).getName()));
            } else {
                dest.writeValue(o);
            }
        }
    }


    public ParamMap(Parcel in) {
        contextPos = -1;
        mParams = new ArrayList<>();
        // ParamMap's own class loader both unmarshals the values and loads CLAZZ names, so a class
        // it can't find comes back as null.
        ClassLoader classLoader = ParamMap.class.getClassLoader();

        int length = in.readInt();
        for (; length > 0; length--) {
            Object value = in.readValue(classLoader);

            if (value instanceof Param) {
                Param param = (Param) value;
                // mParams.size() before the add is the index this value will take, so for ["a",
                // Context] contextPos becomes 1. mIterator and mParamArray stay null here.
                contextPos = param.type == Param.CONTEXT ? mParams.size()
                        : contextPos;
                value = param.value(classLoader);
            }
            mParams.add(value);
        }
    }

    public static final Creator<ParamMap> CREATOR = new Creator<ParamMap>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public ParamMap createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f0794eeb8daa5805f30f9e5186587b7c", 4611686018427387904L)) {
                return (ParamMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f0794eeb8daa5805f30f9e5186587b7c");
            }
            return new ParamMap(in);
        }

        @Override
        public ParamMap[] newArray(int size) {
            return new ParamMap[size];
        }
    };
}
