/*
 * Holds a set of map polygons whose vertices are stored as integer micro-degrees (degrees times
 * 1e6), and carries them through Android Parcels. The static helpers convert between these Points
 * and the map library's LatLng, so a caller can draw polygons and store edited ones back. Area
 * keeps a one-digit style value inside the last decimal digit of one vertex's latitude, which
 * getStyle reads and setStyle writes. Most methods first ask PatchProxy whether a replacement is
 * registered and, if so, return its dispatched result instead of running the body. Each
 * Parcelable's write and read sides must handle fields in the same order.
 */
package com.sankuai.wme.iknb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps2d.model.LatLng;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class AreaData implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Center of the whole set, in the same micro-degree integers as the vertices; writeParcelable
     * and readParcelable also carry a null value.
     */
    public Point centerGeo;
    /**
     * May be null, since writeTypedArray and createTypedArray both carry a null array through the
     * parcel.
     */
    public Area[] areas;
    
    /**
     * mode, title and newAreaColor are only copied through the parcel; nothing in this class reads
     * them.
     */
    public int mode;
    public String title;
    
    public int newAreaColor;

    /**
     * Converts each vertex with point2Latlng and keeps the order; an empty array gives an empty
     * list, and a null array throws NullPointerException in the loop.
     */
    public static List<LatLng> points2ListLatlng(Point[] points) {
        // When PatchProxy reports a registered replacement for this method, its dispatched result
        // is returned and the body below is skipped; the other methods open with the same check.
        if (PatchProxy.isSupport(new Object[]{points}, null, changeQuickRedirect, true,
                "422aeadd6dbc4d8857c39e9b0d49fe4c", 4611686018427387904L, new Class[]{Point[].class}, List.class)) {
            return (List)PatchProxy.accessDispatch(new Object[]{points}, null, changeQuickRedirect, true,
                    "422aeadd6dbc4d8857c39e9b0d49fe4c", new Class[]{Point[].class}, List.class);
        }
        List<LatLng> latLngList = new ArrayList<>();
        for (Point p : points) {
            latLngList.add(point2Latlng(p));
        }
        return latLngList;
    }

    /**
     * Inverse of points2ListLatlng, with each LatLng becoming a Point at the same index. A round
     * trip is not exact, because Latlng2Point drops digits past the sixth decimal.
     */
    public static Point[] listLatlng2Points(List<LatLng> pointList) {
        if (PatchProxy.isSupport(new Object[]{pointList}, null, changeQuickRedirect, true,
                "1b14b2416690cba71610fb9e8822bf27", 4611686018427387904L, new Class[]{List.class}, Point[].class)) {
            return (Point[])PatchProxy.accessDispatch(new Object[]{pointList}, null, changeQuickRedirect, true,
                    "1b14b2416690cba71610fb9e8822bf27", new Class[]{List.class}, Point[].class);
        }
        Point[] points = new Point[pointList.size()];
        for (int i = 0; i < pointList.size(); i++) {
            points[i] = Latlng2Point(pointList.get(i));
        }
        return points;
    }

    private static Point Latlng2Point(LatLng latLng) {
        if (PatchProxy.isSupport(new Object[]{latLng}, null, changeQuickRedirect, true,
                "f5e6dca49beca499fa39e36b4137a1b0", 4611686018427387904L, new Class[]{LatLng.class}, Point.class)) {
            return (Point)PatchProxy.accessDispatch(new Object[]{latLng}, null, changeQuickRedirect, true,
                    "f5e6dca49beca499fa39e36b4137a1b0", new Class[]{LatLng.class}, Point.class);
        }
        Point point = new Point();
        // The int cast truncates toward zero, e.g. 39.9087654 becomes 39908765 and -116.3974569
        // becomes -116397456.
        point.latitude = (int) (latLng.latitude * 1e6);
        point.longitude = (int) (latLng.longitude * 1e6);
        return point;
    }

    public static LatLng point2Latlng(Point p) {
        if (PatchProxy.isSupport(new Object[]{p}, null, changeQuickRedirect, true,
                "21785d1993b83ebcb638dd6c1b5f7695", 4611686018427387904L, new Class[]{Point.class}, LatLng.class)) {
            return (LatLng)PatchProxy.accessDispatch(new Object[]{p}, null, changeQuickRedirect, true,
                    "21785d1993b83ebcb638dd6c1b5f7695", new Class[]{Point.class}, LatLng.class);
        }
        // Dividing by 1e6 restores degrees, e.g. 39908765 gives 39.908765. A style digit that
        // setStyle has stored in a latitude shows up here as an offset of up to 9e-6 degrees.
        double longitude = p.longitude / 1e6;
        double latitude = p.latitude / 1e6;
        return new LatLng(latitude, longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false,
                "85103d425bed34db64a33db51034368a", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false,
                    "85103d425bed34db64a33db51034368a", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // AreaData(Parcel) reads these fields back in exactly this order, so adding or reordering
        // a field means changing both methods.
        dest.writeParcelable(this.centerGeo, flags);
        dest.writeTypedArray(this.areas, flags);
        dest.writeInt(this.mode);
        dest.writeString(this.title);
        dest.writeInt(this.newAreaColor);
    }

    /**
     * Leaves every field at its default (null references, zero ints) for the caller to fill.
     */
    public AreaData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfe314a4632c87cd9ca88dc5f73821ad",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "bfe314a4632c87cd9ca88dc5f73821ad", new Class[0], Void.TYPE);
        }
    }

    /**
     * Rebuilds an instance written by writeToParcel. If a patch handles the call, the constructor
     * returns early and the fields keep their defaults.
     */
    public AreaData(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false,
                "1749edb640560d43c83bba39326c318b", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false,
                    "1749edb640560d43c83bba39326c318b", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // The class loader lets readParcelable resolve the Point class name that writeParcelable
        // stored with the value.
        this.centerGeo = in.readParcelable(Point.class.getClassLoader());
        this.areas = in.createTypedArray(Area.CREATOR);
        this.mode = in.readInt();
        this.title = in.readString();
        this.newAreaColor = in.readInt();
    }

    /**
     * Android looks up this static field to rebuild AreaData instances from a parcel.
     */
    public static final Creator<AreaData> CREATOR = new Creator<AreaData>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public AreaData createFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false,
                    "0a03866afed148d6017f15b38a6519eb", 4611686018427387904L, new Class[]{Parcel.class}, AreaData.class)) {
                return (AreaData)PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false,
                        "0a03866afed148d6017f15b38a6519eb", new Class[]{Parcel.class}, AreaData.class);
            }
            return new AreaData(source);
        }

        @Override
        public AreaData[] newArray(int size) {
            // The returned slots are all null until the parcel code fills them.
            return new AreaData[size];
        }
    };

    /**
     * One vertex in integer micro-degrees; also the type of centerGeo.
     */
    public static class Point implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int latitude;
        public int longitude;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false,
                    "b3674ec1211ecaa68688155fd3e6d113", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE},
                    Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false,
                        "b3674ec1211ecaa68688155fd3e6d113", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Latitude goes first and longitude second, and Point(Parcel) must read them in that
            // order.
            dest.writeInt(this.latitude);
            dest.writeInt(this.longitude);
        }

        public Point() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "2623eef492e7983099805028279b898f", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "2623eef492e7983099805028279b898f", new Class[0], Void.TYPE);
            }
        }

        public Point(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false,
                    "81d98351a9f3750d340fbc54f83205bc", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false,
                        "81d98351a9f3750d340fbc54f83205bc", new Class[]{Parcel.class}, Void.TYPE);
                return;
            }
            this.latitude = in.readInt();
            this.longitude = in.readInt();
        }

        public static final Creator<Point> CREATOR = new Creator<Point>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Point createFromParcel(Parcel source) {
                if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false,
                        "0487984f4021276dfbd2af5117088b35", 4611686018427387904L, new Class[]{Parcel.class}, Point.class)) {
                    return (Point)PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false,
                            "0487984f4021276dfbd2af5117088b35", new Class[]{Parcel.class}, Point.class);
                }
                return new Point(source);
            }

            @Override
            public Point[] newArray(int size) {
                return new Point[size];
            }
        };
    }

    public static class Area implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int spAreaId;
        /**
         * getStyle and setStyle index into this array, so it must be non-null and non-empty before
         * either one is called.
         */
        public Point[] points;
        public boolean edit;
        public int color;
        /**
         * Boxed, so null stays distinct from false; writeValue and readValue carry the null
         * through the parcel.
         */
        public Boolean isDotted;

        /**
         * Returns the last decimal digit of the latitude of the vertex chosen by findMaxPoint,
         * e.g. 39908763 gives 3. An empty array throws ArrayIndexOutOfBoundsException, and a null
         * one throws NullPointerException.
         */
        public int getStyle() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3bb4c04c0f2a5e1fb093337aa813730",
                    4611686018427387904L, new Class[0], Integer.TYPE)) {
                return (Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "e3bb4c04c0f2a5e1fb093337aa813730", new Class[0], Integer.TYPE);
            }
            int i = findMaxPoint(points);
            return points[i].latitude % 10;
        }

        /**
         * Each pass overwrites maxI, so the result depends only on the final pair. It is length-2
         * when that vertex's latitude is greater than or equal to the last one, and length-1
         * otherwise. Arrays of zero or one element give 0. For example, latitudes {5, 9, 3} give
         * 1, and {9, 5, 7} give 2.
         */
        private int findMaxPoint(Point[] points) {
            if (PatchProxy.isSupport(new Object[]{points}, this, changeQuickRedirect, false,
                    "181f7ffc4642e03a63e9d8a1a414d3f5", 4611686018427387904L, new Class[]{Point[].class}, Integer.TYPE)) {
                return (Integer)PatchProxy.accessDispatch(new Object[]{points}, this, changeQuickRedirect, false,
                        "181f7ffc4642e03a63e9d8a1a414d3f5", new Class[]{Point[].class}, Integer.TYPE);
            }
            int maxI = 0;
            for (int i = 1 ; i < points.length; i++) {
                int previous = points[i - 1].latitude;
                int current = points[i].latitude;
                if (previous >= current) {
                    maxI = i - 1;
                } else {
                    maxI = i;
                }
            }

            return maxI;
        }

        /**
         * Replaces the last decimal digit of the chosen vertex's latitude with style, e.g.
         * 39908763 with style 5 becomes 39908765. getStyle then returns the same value when style
         * is between 0 and 9 and the final two latitudes keep their order.
         */
        public void setStyle(int style) {
            if (PatchProxy.isSupport(new Object[]{new Integer(style)}, this, changeQuickRedirect, false,
                    "cafc7d100ae542a170948607ea2c41c4", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(style)}, this, changeQuickRedirect, false,
                        "cafc7d100ae542a170948607ea2c41c4", new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            int i = findMaxPoint(points);
            points[i].latitude = points[i].latitude / 10 * 10 + style;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false,
                    "fead81b96a266eb475651512c8f0ee32", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE},
                    Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false,
                        "fead81b96a266eb475651512c8f0ee32", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            dest.writeInt(this.spAreaId);
            dest.writeTypedArray(this.points, flags);
            // Stored as one byte, 1 for true and 0 for false, and decoded as non-zero means true.
            dest.writeByte(this.edit ? (byte) 1 : (byte) 0);
            dest.writeInt(this.color);
            // Area(Parcel) reads these fields back in this order: id, vertices, edit byte, color,
            // then isDotted.
            dest.writeValue(this.isDotted);
        }

        public Area() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e1c06af8ef6ffbf100665d30b511bb3",
                    6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "5e1c06af8ef6ffbf100665d30b511bb3", new Class[0], Void.TYPE);
            }
        }

        public Area(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false,
                    "4770b2e3a48e93a5335eb77f8a2604d6", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false,
                        "4770b2e3a48e93a5335eb77f8a2604d6", new Class[]{Parcel.class}, Void.TYPE);
                return;
            }
            this.spAreaId = in.readInt();
            // Point.CREATOR builds each vertex; createTypedArray returns null when a null array
            // was written.
            this.points = in.createTypedArray(Point.CREATOR);
            this.edit = in.readByte() != 0;
            this.color = in.readInt();
            this.isDotted = (Boolean)in.readValue(Boolean.class.getClassLoader());
        }

        /**
         * Used by AreaData(Parcel) through createTypedArray to rebuild each polygon.
         */
        public static final Parcelable.Creator<Area> CREATOR = new Parcelable.Creator<Area>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Area createFromParcel(Parcel source) {
                if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false,
                        "5b6d66571423fdb3bb5158966fc5f24f", 4611686018427387904L, new Class[]{Parcel.class}, Area.class)) {
                    return (Area)PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false,
                            "5b6d66571423fdb3bb5158966fc5f24f", new Class[]{Parcel.class}, Area.class);
                }
                return new Area(source);
            }

            @Override
            public Area[] newArray(int size) {
                return new Area[size];
            }
        };
    }
}
