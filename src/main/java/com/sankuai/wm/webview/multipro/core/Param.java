/*
 * Parcelable marker that lets values which can't be written to a Parcel directly cross processes.
 * A Class is sent as its name under CLAZZ, and a Context is sent as CONTEXT with no description.
 * ParamMap writes these markers and turns them back into real values on the receiving side through
 * value.
 */
package com.sankuai.wm.webview.multipro.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;

public class Param implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6748032333763096548L);
    }

    /**
     * Type codes are stored in type and sent as an int, and value switches on them.
     */
    public static final int CLAZZ = 1;

    public static final int CONTEXT = 2;

    public int type;

    public String description;

    public Param(int type, String description) {
        this.type = type;
        this.description = description;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * For CLAZZ, loads the class named by description with the given loader, or returns null if it
     * isn't found. For CONTEXT, returns the receiving process's application context, not the
     * sender's. Any other type yields null.
     */
    public Object value(ClassLoader classLoader) {
        Object[] objArr = {classLoader};
        ChangeQuickRedirect changeQuickRedirect = Param.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d109bc3bcd49836b36c24f8178f6e89b", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d109bc3bcd49836b36c24f8178f6e89b");
        }
        Object objectValue = null;
        switch (this.type) {
            case CLAZZ:
                try {
                    objectValue = classLoader.loadClass(description);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case CONTEXT:
                objectValue = AppEnv.getAppContext();
                break;
        }
        return objectValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here, description then type, must match the Parcel constructor below, or
        // the two values are read into the wrong fields.
        dest.writeString(description);
        dest.writeInt(type);
    }

    public Param(Parcel in) {
        description = in.readString();
        type = in.readInt();
    }

    public static final Creator<Param> CREATOR = new Creator<Param>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Param createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f451dbc963ecc3854981ad9f25ff6cc9", 4611686018427387904L)) {
                return (Param) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f451dbc963ecc3854981ad9f25ff6cc9");
            }
            return new Param(in);
        }

        @Override
        public Param[] newArray(int size) {
            return new Param[size];
        }
    };
}
