/*
 * Holds map widget settings and the camera position in a form that can be written to an Android
 * Parcel and rebuilt from one. Each widget setter fills that widget's enabled flag, margin array
 * and gravity as a group, and the scale setter also sets the by-map-center flag. writeToParcel
 * writes every field in one fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. The two sequences must match field by field, because adding,
 * removing or reordering one side alone shifts every later value.
 */
package com.meituan.mtmap.mtsdk.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.mtmap.mtsdk.api.model.CameraPosition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MapMemo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key string constant; nothing in this class reads it.
     */
    public static final String STATE_MAP_MEMO = "mtmapsdk_map_memo";
    public boolean compassEnabled;
    /**
     * Margin arrays may be null or of any length: Parcel.writeIntArray writes the length first (-1
     * for null), and createIntArray rebuilds a matching array or null, so whatever was set
     * survives a round trip.
     */
    public int[] compassWidgetMargins;
    public int compassWidgetGravity;
    public boolean indoorControlWidgetEnabled;
    public int[] indoorControlWidgetMargins;
    public int indoorControlWidgetGravity;
    public boolean locationWidgetEnabled;
    public boolean logoWidgetEnabled;
    public int[] logoWidgetMargins;
    public int logoWidgetGravity;
    public boolean scaleByMapCenter;
    public boolean scaleWidgetEnabled;
    public int[] scaleWidgetMargins;
    public int scaleWidgetGravity;
    public boolean zoomWidgetEnabled;
    public int[] zoomWidgetMargins;
    public int zoomWidgetGravity;

    /**
     * Assigned in the static block below; Android calls createFromParcel on it to rebuild one memo
     * and newArray to allocate arrays of them.
     */
    public static final Creator<MapMemo> CREATOR;
    /**
     * May be null, for example on a memo made with the no-argument constructor and never set;
     * writeParcelable and readParcelable carry null through as null.
     */
    private CameraPosition cameraPosition;

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final void setCameraPosition(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    /**
     * Leaves every flag false, every gravity 0, and every margin array and the camera position
     * null until the setters run.
     */
    public MapMemo() {
    }

    /**
     * Reads in writeToParcel order: for each widget an enabled byte, a margin array and a gravity
     * int. The scale widget's by-map-center byte follows its gravity, the location widget's enabled
     * byte follows the logo widget's gravity, and the camera position comes last.
     */
    public MapMemo(Parcel parcel) {
        // When PatchProxy reports a redirect, the call goes to accessDispatch and the reads below
        // are skipped, so every field keeps its default value.
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "c134bd31e977badb11aa2d239406198c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "c134bd31e977badb11aa2d239406198c");
            return;
        }
        // Any non-zero byte reads as true; writeToParcel only writes 1 or 0.
        this.zoomWidgetEnabled = parcel.readByte() != 0;
        this.zoomWidgetMargins = parcel.createIntArray();
        this.zoomWidgetGravity = parcel.readInt();
        this.indoorControlWidgetEnabled = parcel.readByte() != 0;
        this.indoorControlWidgetMargins = parcel.createIntArray();
        this.indoorControlWidgetGravity = parcel.readInt();
        this.scaleWidgetEnabled = parcel.readByte() != 0;
        this.scaleWidgetMargins = parcel.createIntArray();
        this.scaleWidgetGravity = parcel.readInt();
        // Read between the scale gravity and the compass flag because writeToParcel writes it
        // there; moving either side alone makes every later read take the wrong bytes.
        this.scaleByMapCenter = parcel.readByte() != 0;
        this.compassEnabled = parcel.readByte() != 0;
        this.compassWidgetMargins = parcel.createIntArray();
        this.compassWidgetGravity = parcel.readInt();
        this.logoWidgetEnabled = parcel.readByte() != 0;
        this.logoWidgetMargins = parcel.createIntArray();
        this.logoWidgetGravity = parcel.readInt();
        this.locationWidgetEnabled = parcel.readByte() != 0;
        // Uses CameraPosition's class loader so that the stored class can be resolved when the
        // memo is read back.
        this.cameraPosition = parcel.readParcelable(CameraPosition.class.getClassLoader());
    }

    public final void setLocationWidget(boolean enabled) {
        this.locationWidgetEnabled = enabled;
    }

    /**
     * The widget setters store the caller's margin array by reference, so later changes to that
     * array show up in this memo and in what writeToParcel writes.
     */
    public final void setZoomWidget(boolean enabled, int[] margins, int gravity) {
        this.zoomWidgetEnabled = enabled;
        this.zoomWidgetMargins = margins;
        this.zoomWidgetGravity = gravity;
    }

    public final void setIndoorControlWidget(boolean enabled, int[] margins, int gravity) {
        this.indoorControlWidgetEnabled = enabled;
        this.indoorControlWidgetMargins = margins;
        this.indoorControlWidgetGravity = gravity;
    }

    public final void setScaleWidget(boolean enabled, int[] margins, int gravity, boolean byMapCenter) {
        // The booleans go into the redirect argument array as bytes 1 or 0; when a redirect
        // exists, none of the four fields is assigned.
        if (PatchProxy.isSupport(new Object[]{(byte) (enabled ? 1 : 0), margins, Integer.valueOf(gravity), (byte) (byMapCenter ? 1 : 0)}, this, changeQuickRedirect, false, "880ad255c345b98a482b6a03b72c0303", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (enabled ? 1 : 0), margins, Integer.valueOf(gravity), (byte) (byMapCenter ? 1 : 0)}, this, changeQuickRedirect, false, "880ad255c345b98a482b6a03b72c0303");
            return;
        }
        this.scaleWidgetEnabled = enabled;
        this.scaleWidgetMargins = margins;
        this.scaleWidgetGravity = gravity;
        this.scaleByMapCenter = byMapCenter;
    }

    public final void setLogoWidget(boolean enabled, int[] margins, int gravity) {
        this.logoWidgetEnabled = enabled;
        this.logoWidgetMargins = margins;
        this.logoWidgetGravity = gravity;
    }

    public final void setCompassWidget(boolean enabled, int[] margins, int gravity) {
        this.compassEnabled = enabled;
        this.compassWidgetMargins = margins;
        this.compassWidgetGravity = gravity;
    }

    @Override
    public final int describeContents() {
        // No special objects such as file descriptors are written, so the content bitmask is 0.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        if (PatchProxy.isSupport(new Object[]{parcel, Integer.valueOf(flags)}, this, changeQuickRedirect, false, "a0134a71f1ada836eba3fe246cdfd93c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parcel, Integer.valueOf(flags)}, this, changeQuickRedirect, false, "a0134a71f1ada836eba3fe246cdfd93c");
            return;
        }
        // This write order is the one MapMemo(Parcel) reads: zoom, indoor control, scale plus its
        // by-map-center flag, compass, logo, location, and finally the camera.
        parcel.writeByte((byte) (this.zoomWidgetEnabled ? 1 : 0));
        parcel.writeIntArray(this.zoomWidgetMargins);
        parcel.writeInt(this.zoomWidgetGravity);
        parcel.writeByte((byte) (this.indoorControlWidgetEnabled ? 1 : 0));
        parcel.writeIntArray(this.indoorControlWidgetMargins);
        parcel.writeInt(this.indoorControlWidgetGravity);
        parcel.writeByte((byte) (this.scaleWidgetEnabled ? 1 : 0));
        parcel.writeIntArray(this.scaleWidgetMargins);
        parcel.writeInt(this.scaleWidgetGravity);
        parcel.writeByte((byte) (this.scaleByMapCenter ? 1 : 0));
        parcel.writeByte((byte) (this.compassEnabled ? 1 : 0));
        parcel.writeIntArray(this.compassWidgetMargins);
        parcel.writeInt(this.compassWidgetGravity);
        parcel.writeByte((byte) (this.logoWidgetEnabled ? 1 : 0));
        parcel.writeIntArray(this.logoWidgetMargins);
        parcel.writeInt(this.logoWidgetGravity);
        parcel.writeByte((byte) (this.locationWidgetEnabled ? 1 : 0));
        // The flags are passed on unchanged to the camera position's own writing.
        parcel.writeParcelable(this.cameraPosition, flags);
    }

    static {
        PaladinResolver.register("b33168dc116726a1965ec0bcd9061379");
        CREATOR = new Creator<MapMemo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private MapMemo createMapMemo(Parcel parcel) {
                if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "6bbd6479751a424837440da306b85da7", 4611686018427387904L)) {
                    return (MapMemo) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "6bbd6479751a424837440da306b85da7");
                }
                return new MapMemo(parcel);
            }

            private MapMemo[] createArray(int size) {
                return new MapMemo[size];
            }

            @Override
            public final MapMemo createFromParcel(Parcel source) {
                if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "6bbd6479751a424837440da306b85da7", 4611686018427387904L)) {
                    return (MapMemo) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "6bbd6479751a424837440da306b85da7");
                }
                // All field reading is left to the Parcel constructor, which follows
                // writeToParcel's order.
                return new MapMemo(source);
            }

            @Override
            public final MapMemo[] newArray(int size) {
                // Returns an array of the given size with every slot null, as a Parcelable.Creator
                // must.
                return new MapMemo[size];
            }
        };
    }
}
