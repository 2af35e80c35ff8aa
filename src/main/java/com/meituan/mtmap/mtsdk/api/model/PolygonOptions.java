/*
 * Collects the settings for drawing one polygon: an ordered outline of LatLng points, hole
 * outlines, dotted-line and visibility flags, stroke and fill colors, stroke width and a z-index.
 * The setters and add methods change this one object and return it, so calls can be chained. The
 * getters for points and holes return the live lists, not copies. The object is a Parcelable:
 * writeToParcel writes the eight fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The constructors, the list-adding methods,
 * writeToParcel and createFromParcel first call PatchProxy.isSupport, and when it returns true
 * they return through PatchProxy.accessDispatch instead of running their own body.
 */
package com.meituan.mtmap.mtsdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PolygonOptions implements Parcelable {
    /**
     * Passed to the PatchProxy checks in the outer class's methods; the CREATOR below declares its
     * own field of the same name, and nothing here assigns either one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Outline vertices in the order they were added; duplicates and a repeated closing point are
     * kept exactly as given.
     */
    private List<LatLng> points;
    /**
     * Hole outlines in the order they were added; they are parceled right after points.
     */
    private List<PolygonHoleOptions> holes;
    private boolean isDottedLine;
    private boolean isVisible;
    private int strokeColor;
    private int fillColor;
    private float strokeWidth;
    private float zIndex;

    static {
        b.a("75c05e81198dc5d0c117acfb98a9fbd7");
    }

    public PolygonOptions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ffad1d8c8a7c1aa5a8a38a71ebdd910a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ffad1d8c8a7c1aa5a8a38a71ebdd910a");
            return;
        }

        // Defaults are an empty outline and no holes, a solid visible line, 0xff0000ff for both
        // colors, width 5 and z-index 0.
        this.points = new ArrayList<>();
        this.holes = new ArrayList<>();
        this.isDottedLine = false;
        this.isVisible = true;
        this.strokeColor = 0xff0000ff;
        this.fillColor = 0xff0000ff;
        this.strokeWidth = 5.0F;
        this.zIndex = 0;
    }

    public PolygonOptions(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "e04c1312126517c8b1ec5dbbe7a447d6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "e04c1312126517c8b1ec5dbbe7a447d6");
            return;
        }

        // The same defaults are set first, but every field is then replaced by the reads below.
        this.points = new ArrayList<>();
        this.holes = new ArrayList<>();
        this.isDottedLine = false;
        this.isVisible = true;
        this.strokeColor = 0xff0000ff;
        this.fillColor = 0xff0000ff;
        this.strokeWidth = 5.0F;
        this.zIndex = 0;
        // Reads must follow writeToParcel's order exactly: points, holes, two flag bytes, two
        // ints, then two floats. Reordering either side makes values land in the wrong fields.
        this.points = in.createTypedArrayList(LatLng.CREATOR);
        this.holes = in.createTypedArrayList(PolygonHoleOptions.CREATOR);
        // Each flag travels as one byte, and any nonzero byte reads as true, which matches the 1
        // or 0 that writeToParcel writes.
        this.isDottedLine = in.readByte() != 0;
        this.isVisible = in.readByte() != 0;
        this.strokeColor = in.readInt();
        this.fillColor = in.readInt();
        this.strokeWidth = in.readFloat();
        this.zIndex = in.readFloat();
    }

    /**
     * Lets Android rebuild instances from a Parcel; createFromParcel hands the Parcel to the
     * constructor above.
     */
    public static final Creator<PolygonOptions> CREATOR = new Creator<PolygonOptions>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PolygonOptions createFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "44222a7b1e45f1c154ac7585ce7cd42d", 4611686018427387904L)) {
                return (PolygonOptions) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "44222a7b1e45f1c154ac7585ce7cd42d");
            }

            return new PolygonOptions(in);
        }

        @Override
        public PolygonOptions[] newArray(int size) {
            // Returns an array with size slots, each of them null.
            return new PolygonOptions[size];
        }
    };

    /**
     * Returns the internal list itself, so a caller who edits it changes these options directly.
     */
    public List<LatLng> getPoints() {
        return points;
    }

    public boolean isDottedLine() {
        return isDottedLine;
    }

    public PolygonOptions dottedLine(boolean dotted) {
        this.isDottedLine = dotted;
        return this;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public PolygonOptions visible(boolean visible) {
        this.isVisible = visible;
        return this;
    }

    /**
     * 获取线条颜色。
     *
     * @return 此时的线条颜色
     */
    public int getStrokeColor() {
        return strokeColor;
    }

    /**
     * 设置线条颜色。
     *
     * @param strokeColor 将要设置的线条颜色
     */
    public PolygonOptions strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public int getFillColor() {
        return fillColor;
    }

    /**
     * 设置填充颜色。
     *
     * @param fillColor 将要设置的填充颜色
     */
    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public PolygonOptions strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public float getzIndex() {
        return zIndex;
    }

    public PolygonOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }


    /**
     * Appends one vertex at the end, with no check for duplicates.
     */
    public PolygonOptions add(@NonNull LatLng point) {
        if (PatchProxy.isSupport(new Object[]{point}, this, changeQuickRedirect, false, "ab0dbe2b0efb736b37663907048c1b71", 4611686018427387904L)) {
            return (PolygonOptions) PatchProxy.accessDispatch(new Object[]{point}, this, changeQuickRedirect, false, "ab0dbe2b0efb736b37663907048c1b71");
        }

        points.add(point);
        return this;
    }

    public PolygonOptions addAll(@NonNull Iterable<LatLng> points) {
        if (PatchProxy.isSupport(new Object[]{points}, this, changeQuickRedirect, false, "09cfa2d997ea48279509c75dd3a0db66", 4611686018427387904L)) {
            return (PolygonOptions) PatchProxy.accessDispatch(new Object[]{points}, this, changeQuickRedirect, false, "09cfa2d997ea48279509c75dd3a0db66");
        }

        // The Iterable is copied into a temporary list first because List.addAll needs a
        // Collection. Iteration order is kept: adding A, B to an existing [X] gives [X, A, B].
        List newPoints = new ArrayList();
        for (LatLng point : points) {
            newPoints.add(point);
        }

        this.points.addAll(newPoints);
        return this;
    }

    public PolygonOptions add(LatLng... points) {
        if (PatchProxy.isSupport(new Object[]{points}, this, changeQuickRedirect, false, "bf2f2d20bc7a632bac091527bf1d0559", 4611686018427387904L)) {
            return (PolygonOptions) PatchProxy.accessDispatch(new Object[]{points}, this, changeQuickRedirect, false, "bf2f2d20bc7a632bac091527bf1d0559");
        }

        // Arrays.asList wraps the varargs array so the points are appended in argument order; a
        // call with no arguments adds nothing.
        this.points.addAll(Arrays.asList(points));
        return this;
    }

    public PolygonOptions addHole(PolygonHoleOptions hole) {
        if (PatchProxy.isSupport(new Object[]{hole}, this, changeQuickRedirect, false, "3183a4fdb80eca8bc5e4710d7a520042", 4611686018427387904L)) {
            return (PolygonOptions) PatchProxy.accessDispatch(new Object[]{hole}, this, changeQuickRedirect, false, "3183a4fdb80eca8bc5e4710d7a520042");
        }

        holes.add(hole);
        return this;
    }

    public PolygonOptions addHoles(List<PolygonHoleOptions> holes) {
        if (PatchProxy.isSupport(new Object[]{holes}, this, changeQuickRedirect, false, "ce8e9fc6efef6c2c04d7e64f1f6f88eb", 4611686018427387904L)) {
            return (PolygonOptions) PatchProxy.accessDispatch(new Object[]{holes}, this, changeQuickRedirect, false, "ce8e9fc6efef6c2c04d7e64f1f6f88eb");
        }

        // Appends each hole in list order; an empty list leaves holes unchanged.
        for (PolygonHoleOptions hole : holes) {
            this.holes.add(hole);
        }
        return this;
    }

    /**
     * Returns the live list, so edits by the caller show up in these options.
     */
    public List<PolygonHoleOptions> getHoles() {
        return holes;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "05c9055abbd04d4fde44e523a5dd1f1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "05c9055abbd04d4fde44e523a5dd1f1e");
            return;
        }

        // writeTypedList records the list size and then each element through that element's own
        // writeToParcel. The reader matches this with createTypedArrayList and the CREATOR of
        // LatLng or PolygonHoleOptions.
        dest.writeTypedList(this.points);
        dest.writeTypedList(this.holes);
        // Booleans are written as single bytes, 1 for true and 0 for false.
        dest.writeByte(this.isDottedLine ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVisible ? (byte) 1 : (byte) 0);
        dest.writeInt(this.strokeColor);
        dest.writeInt(this.fillColor);
        dest.writeFloat(this.strokeWidth);
        dest.writeFloat(this.zIndex);
    }
}
