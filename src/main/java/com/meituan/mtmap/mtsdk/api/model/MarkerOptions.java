/*
 * Holds the settings for one map marker: icon or icon list, position, title and snippet,
 * visibility, alpha, z order, anchor, info-window offsets and flags, click and drag flags,
 * rotation, flat, overlap, placement and a period value. Callers build it through setters that
 * return the same instance, so calls chain, and the map side reads the values back through the
 * getters. It also crosses Android Parcels: writeToParcel writes fields in a fixed order and
 * MarkerOptions(Parcel) reads them back in that same order, so the two lists must be edited
 * together. The constructors, writeToParcel and createFromParcel first offer the call to
 * PatchProxy through the shared static redirect.
 */
package com.meituan.mtmap.mtsdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MarkerOptions implements Parcelable {

    /**
     * Static and shared by all instances. When PatchProxy.isSupport accepts this redirect for a
     * guarded method, that method hands its work to PatchProxy.accessDispatch and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private BitmapDescriptor bitmapDescriptor;
    private LatLng position;
    private boolean visible;
    private float alpha;
    private String snippet;
    private String title;
    private float zIndex;
    private boolean isInfoWindowEnable;
    private boolean infoWindowAlwaysShowFlag;
    private float anchorU;
    private float anchorV;
    private int infoWindowOffsetX;
    private int infoWindowOffsetY;
    private boolean clickable;
    private boolean draggable;
    private float rotate;
    private boolean isFlat;
    private boolean isAllowOverlap;
    private boolean isIgnorePlacement;
    private int period;
    /**
     * List form of the icon, kept apart from bitmapDescriptor. icons() stores the caller's list
     * reference as given, so later changes the caller makes to that list are seen here.
     */
    private List<BitmapDescriptor> bitmapDescriptors;

    static {
        // Runs once when the class is loaded, before the first instance is built.
        b.a("f7292dfcf2c789551b8062fe0aee84d1");
    }

    public float getZIndex() {
        return zIndex;
    }

    /**
     * Stores the value as given with no range check and returns this so calls can chain. Both
     * constructors start it at 0.0f.
     */
    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions ignorePlacement(boolean isIgnorePlacement) {
        this.isIgnorePlacement = isIgnorePlacement;
        return this;
    }

    public boolean isIgnorePlacement() {
        return isIgnorePlacement;
    }


    public MarkerOptions allowOverlap(boolean isAllowOverlap){
        this.isAllowOverlap = isAllowOverlap;
        return this;
    }

    public boolean isAllowOverlap() {
        return isAllowOverlap;
    }

    public boolean isClickable() {
        return clickable;
    }

    public MarkerOptions clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public int getInfoWindowOffsetX() {
        return infoWindowOffsetX;
    }

    public int getInfoWindowOffsetY() {
        return infoWindowOffsetY;
    }

    /**
     * Sets both offsets in one call. Each starts at 0 because the constructors never assign them.
     */
    public MarkerOptions infoWindowOffset(int x, int y) {
        this.infoWindowOffsetX = x;
        this.infoWindowOffsetY = y;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = MarkerOptions.changeQuickRedirect;
        // If the redirect accepts this call, PatchProxy performs it and returns early. The
        // defaults below are then never assigned, so every field keeps its Java zero value: false,
        // 0 or null.
        if (PatchProxy.isSupport(args, this, redirect, false, "29b000959aa5b6557b99fd576432001d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "29b000959aa5b6557b99fd576432001d");
            return;
        }
        // Defaults are visible, clickable, info window on, not draggable, anchor (0.5, 1.0),
        // period 20, overlap allowed and placement ignored. Fields not listed keep Java defaults,
        // so alpha and rotate start at 0.0f, flat and always-show start false, and icon, position,
        // title and snippet start null.
        visible = true;
        zIndex = 0.0f;
        isInfoWindowEnable = true;
        anchorU = 0.5f;
        anchorV = 1.0f;
        clickable = true;
        draggable = false;
        period = 20;
        isAllowOverlap = true;
        isIgnorePlacement = true;
    }

    public BitmapDescriptor getIcon() {
        return bitmapDescriptor;
    }

    public MarkerOptions icon(BitmapDescriptor bitmapDescriptor) {
        this.bitmapDescriptor = bitmapDescriptor;
        return this;
    }


    /**
     * Replaces any earlier list, and passing null clears it. The single icon set by icon() is left
     * untouched, so both can be set at once.
     */
    public MarkerOptions icons(List<BitmapDescriptor> bitmapDescriptors){
        this.bitmapDescriptors = bitmapDescriptors;
        return this;
    }

    public List<BitmapDescriptor> getIcons(){
        return bitmapDescriptors;
    }

    public LatLng getPosition() {
        return position;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public String getSnippet() {
        return snippet;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public boolean isInfoWindowEnable() {
        return isInfoWindowEnable;
    }

    public MarkerOptions infoWindowEnable(boolean infoWindowEnable) {
        isInfoWindowEnable = infoWindowEnable;
        return this;
    }


    public MarkerOptions infoWindowAlwaysShow(boolean infoWindowAlwaysShow) {
        this.infoWindowAlwaysShowFlag = infoWindowAlwaysShow;
        return this;
    }

    public boolean isInfoWindowAlwaysShow() {
        return infoWindowAlwaysShowFlag;
    }

    public float getAlpha() {
        return alpha;
    }

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    /**
     * Both values are stored together with no clamping. The constructors start them at (0.5, 1.0).
     */
    public MarkerOptions anchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        return this;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getRotateAngle() {
        return rotate;
    }

    public boolean isFlat() {
        return isFlat;
    }

    /**
     * Unlike the other setters this returns void, so it cannot sit inside a chain of calls.
     */
    public void setFlat(boolean flat) {
        isFlat = flat;
    }

    /**
     * Any int is accepted, including zero or a negative value. The default from the constructors
     * is 20.
     */
    public MarkerOptions period(int period) {
        this.period = period;
        return this;
    }

    public int getPeriod() {
        return period;
    }

    public MarkerOptions rotateAngle(float rotate) {
        this.rotate = rotate;
        return this;
    }

    /**
     * Android's Parcel code calls createFromParcel to rebuild a MarkerOptions. Unless the redirect
     * takes over, it delegates to the MarkerOptions(Parcel) constructor.
     */
    public static final Creator<MarkerOptions> CREATOR = new Creator<MarkerOptions>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MarkerOptions createFromParcel(Parcel in) {
            Object[] args = {in};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "1f4f83bb343562109854709efeacbdd2",
                    4611686018427387904L)) {
                return (MarkerOptions) PatchProxy.accessDispatch(args, this, redirect, false,
                        "1f4f83bb343562109854709efeacbdd2");
            }
            return new MarkerOptions(in);
        }

        @Override
        public MarkerOptions[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new MarkerOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int flags value is boxed so it fits the Object[] passed to PatchProxy. The same
        // flags value is handed on to the nested writeParcelable calls.
        Object[] args = {dest, new Integer(flags)};
        ChangeQuickRedirect redirect = MarkerOptions.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9ba242dd422e5644e0701355409154dc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9ba242dd422e5644e0701355409154dc");
            return;
        }
        // Write order is the contract with MarkerOptions(Parcel): icon, position, then visible,
        // alpha, snippet, title and so on. Moving or adding a write without the matching read
        // shifts every later value, so for example a float would be read where a byte was written.
        dest.writeParcelable(this.bitmapDescriptor, flags);
        dest.writeParcelable(this.position, flags);
        // Each boolean takes one byte, 1 for true and 0 for false. The reader maps any nonzero
        // byte back to true.
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.alpha);
        dest.writeString(this.snippet);
        dest.writeString(this.title);
        dest.writeFloat(this.zIndex);
        dest.writeByte(this.isInfoWindowEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.infoWindowAlwaysShowFlag ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.anchorU);
        dest.writeFloat(this.anchorV);
        dest.writeInt(this.infoWindowOffsetX);
        dest.writeInt(this.infoWindowOffsetY);
        dest.writeByte(this.clickable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.draggable ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.rotate);
        dest.writeByte(this.isFlat ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAllowOverlap ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isIgnorePlacement ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. The reads must run in the same
     * order and with the same types as the writes.
     */
    public MarkerOptions(Parcel in) {
        Object[] args = {in};
        ChangeQuickRedirect redirect = MarkerOptions.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "153d7c8774eb65c2c7e2cebb1179c679",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "153d7c8774eb65c2c7e2cebb1179c679");
            return;
        }
        visible = true;
        zIndex = 0.0f;
        isInfoWindowEnable = true;
        anchorU = 0.5f;
        anchorV = 1.0f;
        clickable = true;
        draggable = false;
        period = 20;
        isAllowOverlap = true;
        isIgnorePlacement = true;
        // BitmapDescriptor's class loader is used to load the nested Parcelable class. A null icon
        // written by writeParcelable reads back as null.
        this.bitmapDescriptor = in.readParcelable(BitmapDescriptor.class.getClassLoader());
        this.position = in.readParcelable(LatLng.class.getClassLoader());
        this.visible = in.readByte() != 0;
        this.alpha = in.readFloat();
        this.snippet = in.readString();
        this.title = in.readString();
        this.zIndex = in.readFloat();
        this.isInfoWindowEnable = in.readByte() != 0;
        this.infoWindowAlwaysShowFlag = in.readByte() != 0;
        this.anchorU = in.readFloat();
        this.anchorV = in.readFloat();
        this.infoWindowOffsetX = in.readInt();
        this.infoWindowOffsetY = in.readInt();
        this.clickable = in.readByte() != 0;
        this.draggable = in.readByte() != 0;
        this.rotate = in.readFloat();
        this.isFlat = in.readByte() != 0;
        this.isAllowOverlap = in.readByte() != 0;
        this.isIgnorePlacement = in.readByte() != 0;
    }
}
