/*
 * Holds the settings for drawing one circle: center, radius, stroke and fill colour ints, stroke
 * width, two alpha values, z-index, visibility, a dotted-line flag and a list of holes. Each
 * setter stores one value and returns the same instance, so calls can be chained, and the getters
 * read the stored values back unchanged. The object travels through an Android Parcel:
 * writeToParcel writes the fields in one fixed order, and CREATOR hands the Parcel to the Parcel
 * constructor, which reads them back in that same order.
 */
package com.meituan.mtmap.mtsdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CircleOptions implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("ea70b79711582963ed43c15dfd0c6d79");
    }

    private int strokeColor;

    private float strokeWidth;

    private boolean isDottedLine;

    private boolean isVisible;

    /**
     * Stored exactly as passed to radius(); there is no range check, so the default 0 or a
     * negative value is kept as is.
     */
    private double radius;

    private float circleAlpha;

    private float circleStrokeAlpha;

    private LatLng point;

    private int fillColor;

    private float zIndex;

    /**
     * Filled by both addHoles overloads in call order; duplicates are kept, and the Parcel
     * constructor replaces the whole list.
     */
    private List<CircleHoleOptions> circleHoleOptionsList;

    /**
     * Defaults: stroke width 10, visible, both alphas 1, colours, radius and z-index 0, not
     * dotted, no center and an empty hole list.
     */
    public CircleOptions() {
        Object[] objects = new Object[0];
        // When PatchProxy.isSupport accepts the call, accessDispatch handles it and the
        // constructor returns early, so none of the defaults below are set and each field keeps
        // its Java zero value, with the hole list null.
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "46467db1a116ad41b1eac1bbe3277e1f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "46467db1a116ad41b1eac1bbe3277e1f");
            return;
        }
        this.strokeColor = 0;
        this.strokeWidth = 10;
        this.isDottedLine = false;
        this.isVisible = true;
        this.radius = 0;
        this.circleAlpha = 1;
        this.circleStrokeAlpha = 1;
        this.point = null;
        this.fillColor = 0;
        this.zIndex = 0;
        this.circleHoleOptionsList = new ArrayList<>();
    }

    public float getzIndex() {
        return this.zIndex;
    }

    public CircleOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public CircleOptions center(LatLng point) {
        this.point = point;
        return this;
    }

    public CircleOptions radius(double radius) {
        Object[] objects = {new Double(radius)};
        // When isSupport accepts, whatever accessDispatch returns becomes the result and the
        // stored radius is left unchanged.
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "1d24456eecd04e70a872c2080cb059ac", 4611686018427387904L)) {
            return (CircleOptions) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "1d24456eecd04e70a872c2080cb059ac");
        }

        this.radius = radius;
        return this;
    }

    public CircleOptions circleAlpha(float alpha) {
        this.circleAlpha = alpha;
        return this;
    }

    public CircleOptions circleStrokeAlpha(float alpha) {
        this.circleStrokeAlpha = alpha;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public CircleOptions visible(boolean visible) {
        this.isVisible = visible;
        return this;
    }

    public LatLng getCenter() {
        return this.point;
    }

    public double getRadius() {
        return this.radius;
    }

    public float getCircleAlpha() {
        return this.circleAlpha;
    }

    public float getCircleStrokeAlpha() {
        return this.circleStrokeAlpha;
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    public int getStrokeColor() {
        return this.strokeColor;
    }

    public int getFillColor() {
        return this.fillColor;
    }

    public boolean isVisible() {
        return this.isVisible;
    }

    public boolean isDottedLine() {
        return this.isDottedLine;
    }

    public CircleOptions dottedLine(boolean isDottedLine) {
        this.isDottedLine = isDottedLine;
        return this;
    }

    /**
     * 添加空洞
     */
    public CircleOptions addHoles(CircleHoleOptions... circleHoleOptions) {
        Object[] objects = {circleHoleOptions};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "4c583d1259a92c37f59308d54d3c5f37", 4611686018427387904L)) {
            return (CircleOptions) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "4c583d1259a92c37f59308d54d3c5f37");
        }
        if (circleHoleOptions == null || circleHoleOptions.length == 0) {
            return this;
        }
        circleHoleOptionsList.addAll(Arrays.asList(circleHoleOptions));
        return this;
    }

    /**
     * 添加空洞
     */
    public CircleOptions addHoles(Iterable<CircleHoleOptions> circleHoleOptions) {
        Object[] objects = {circleHoleOptions};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "96347a188144f7b5404ad7b9d5da62a2", 4611686018427387904L)) {
            return (CircleOptions) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "96347a188144f7b5404ad7b9d5da62a2");
        }
        if (circleHoleOptions == null) {
            return this;
        }
        for (CircleHoleOptions holeOptions : circleHoleOptions) {
            this.circleHoleOptionsList.add(holeOptions);
        }
        return this;
    }

    /**
     * 获取空洞数组列表
     */
    public List<CircleHoleOptions> getHoles() {
        return this.circleHoleOptionsList;
    }

    /**
     * The defaults are assigned first and then overwritten by the values read below.
     */
    public CircleOptions(Parcel parcel) {
        Object[] objects = {parcel};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "8760e2a7e5155f0944ab5602e235ee47", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "8760e2a7e5155f0944ab5602e235ee47");
            return;
        }
        this.strokeColor = 0;
        this.strokeWidth = 10;
        this.isDottedLine = false;
        this.isVisible = true;
        this.radius = 0;
        this.circleAlpha = 1;
        this.circleStrokeAlpha = 1;
        this.point = null;
        this.fillColor = 0;
        this.zIndex = 0;
        this.circleHoleOptionsList = new ArrayList<>();
        // Reads must follow the write order exactly: int, float, byte, double, float, float,
        // parcelable, int, float, typed list, byte; moving one read shifts every later value.
        strokeColor = parcel.readInt();
        strokeWidth = parcel.readFloat();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes for the
        // flag.
        isVisible = parcel.readByte() == 0 ? false : true;
        radius = parcel.readDouble();
        circleAlpha = parcel.readFloat();
        circleStrokeAlpha = parcel.readFloat();
        // The LatLng class loader lets the nested Parcelable be rebuilt; a center written as null
        // comes back as null.
        point = parcel.readParcelable(LatLng.class.getClassLoader());
        fillColor = parcel.readInt();
        zIndex = parcel.readFloat();
        this.circleHoleOptionsList = parcel.createTypedArrayList(CircleHoleOptions.CREATOR);
        isDottedLine = parcel.readByte() == 0 ? false : true;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags) {
        Object[] objects = {dest, new Integer(parcelableFlags)};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "cd93f3769638faf68b5c1639e58b6ced", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "cd93f3769638faf68b5c1639e58b6ced");
            return;
        }
        dest.writeInt(strokeColor);
        dest.writeFloat(strokeWidth);
        dest.writeByte((byte) (isVisible ? 1 : 0));
        dest.writeDouble(radius);
        dest.writeFloat(circleAlpha);
        dest.writeFloat(circleStrokeAlpha);
        dest.writeParcelable(point, parcelableFlags);
        dest.writeInt(fillColor);
        dest.writeFloat(zIndex);
        dest.writeTypedList(circleHoleOptionsList);
        dest.writeByte((byte) (isDottedLine ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * createFromParcel delegates to the Parcel constructor unless PatchProxy takes the call and
     * supplies the instance.
     */
    public static final Parcelable.Creator<CircleOptions> CREATOR = new Parcelable.Creator<CircleOptions>() {
        @Override
        public CircleOptions createFromParcel(Parcel parcel) {
            Object[] objects = {parcel};
            if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "6f855ec4f9e2498856183939fb5f8156", 4611686018427387904L)) {
                return (CircleOptions) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "6f855ec4f9e2498856183939fb5f8156");
            }
            return new CircleOptions(parcel);
        }

        @Override
        public CircleOptions[] newArray(int size) {
            // Gives an array of the requested size with every slot null.
            return new CircleOptions[size];
        }
    };

}
