/*
 * Holds an id and a string-to-string parameter map and carries them between Android components as
 * a Parcelable. writeToParcel writes the id and then the map, and the Parcel constructor reads
 * them back in that same order; CREATOR uses that constructor to rebuild instances.
 */
package com.sankuai.android.share.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

@Keep
public class CustomConfig implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7456293952061613286L);
    }

    public static final Creator<CustomConfig> CREATOR = new Creator<CustomConfig>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public CustomConfig createFromParcel(Parcel in) {
            // When PatchProxy.isSupport reports a replacement for this method, the call returns
            // whatever PatchProxy.accessDispatch gives back; otherwise the instance is rebuilt
            // from the parcel.
            Object[] args = {in};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b5650f8fa897bd775bf4ab261b5334bb", 4611686018427387904L)) {
                return (CustomConfig) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b5650f8fa897bd775bf4ab261b5334bb");
            }
            return new CustomConfig(in);
        }

        @Override
        public CustomConfig[] newArray(int size) {
            return new CustomConfig[size];
        }
    };
    public String id;
    /**
     * Starts as an empty map, so a default-constructed instance has a non-null params; the Parcel
     * constructor and setParams replace it.
     */
    public HashMap<String, String> params = new HashMap<>();

    public CustomConfig() {
    }

    public CustomConfig(Parcel in) {
        id = in.readString();
        // Reads must mirror writeToParcel, id first and then the map; reordering either side
        // misaligns the fields.
        params = in.readHashMap(HashMap.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeMap(params);
    }
}
