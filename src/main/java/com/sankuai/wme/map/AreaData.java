/*
 * Parcelable model for map areas, made of a center point, an array of areas built from integer
 * points, and mode, title, new-area color and scene token fields. Coordinates are stored as
 * degrees scaled by 1e6 in ints, and the static helpers convert them to and from map SDK LatLng
 * values. Each Area also packs a style digit into the last decimal digit of one point's latitude;
 * getStyle reads it and setStyle writes it, and both pick the point through the same index lookup.
 * Each nested class writes and reads its fields in one fixed order, which the Parcel format
 * depends on.
 */
package com.sankuai.wme.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class AreaData implements Parcelable {
    /**
     * Coordinate in micro-degrees: the helpers below multiply degrees by 1e6 and truncate, so
     * 39.9123456 is held as 39912345.
     */
    public static class Point implements Parcelable {
        public int latitude;
        public int longitude;

        public static final Creator<Point> CREATOR = new Creator<Point>() {

            private Point parseParcel(Parcel in) {
                return new Point(in);
            }

            private Point[] allocateArray(int size) {
                return new Point[size];
            }

            @Override
            public Point createFromParcel(Parcel source) {
                // When a PatchProxy redirect is installed, its result is returned in place of the
                // parcel constructor.
                if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "592a9caa0ab761cd95ea833428f0a083", 4611686018427387904L)) {
                    return (Point) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "592a9caa0ab761cd95ea833428f0a083");
                }
                return parseParcel(source);
            }

            @Override
            public Point[] newArray(int size) {
                return allocateArray(size);
            }
        };

        public Point() {
        }

        /**
         * Reads latitude then longitude, matching the order writeToParcel writes them; swapping
         * the order on either side would exchange the coordinates.
         */
        public Point(Parcel in) {
            this.latitude = in.readInt();
            this.longitude = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.latitude);
            dest.writeInt(this.longitude);
        }

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * One area on the map with its points in micro-degrees; isDotted is a boxed Boolean, so it can
     * be null and goes through the parcel as null.
     */
    public static class Area implements Parcelable {
        public int spAreaId;

        public Point[] points;

        public boolean edit;
        public int color;
        public Boolean isDotted;

        /**
         * Reads the style as the last decimal digit of the chosen point's latitude, so a latitude
         * of 39912345 yields 5. It needs a non-null, non-empty points array, since index 0 is read
         * even when there are no points.
         */
        public int getStyle() {
            int spAreaIndex = findMaxPoint(points);
            return points[spAreaIndex].latitude % 10;
        }

        /**
         * Walks adjacent pairs, resetting index to i - 1 before each comparison; for an empty or
         * single-point array the loop never runs and 0 is returned.
         */
        private int findMaxPoint(Point[] points) {
            if (PatchProxy.isSupport(new Object[]{points}, this, changeQuickRedirect, false, "329eb080d26c4ab6bb5869d17f4c198e", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[]{points}, this, changeQuickRedirect, false, "329eb080d26c4ab6bb5869d17f4c198e");
            }
            int index = 0;
            for (int i = 1; i < points.length; i++) {
                index = i - 1;
                if (points[index].latitude < points[i].latitude) {
                    index = i;
                }

            }
            return index;
        }

        /**
         * Clears the last decimal digit and adds the new style, so 39912345 with style 3 becomes
         * 39912343. Only 0 to 9 round-trip: style 12 gives 39912352, and getStyle then returns 2.
         */
        public void setStyle(int androidStyle) {
            int spAreaIndex = findMaxPoint(points);
            points[spAreaIndex].latitude = points[spAreaIndex].latitude / 10 * 10 + androidStyle;
        }

        public static final Creator<Area> CREATOR = new Creator<Area>() {

            private Area parseParcel(Parcel in) {
                return new Area(in);
            }

            private Area[] allocateArray(int size) {
                return new Area[size];
            }

            @Override
            public Area createFromParcel(Parcel source) {
                if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "f7271296dc1c35e0e703a5b737a75640", 4611686018427387904L)) {
                    return (Area) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "f7271296dc1c35e0e703a5b737a75640");
                }
                return parseParcel(source);
            }

            @Override
            public Area[] newArray(int size) {
                return allocateArray(size);
            }
        };

        public Area() {
        }

        /**
         * Reads in the same order writeToParcel writes: id, typed points, edit as a byte, color,
         * then isDotted through readValue, which keeps a null value null.
         */
        public Area(Parcel in) {
            this.spAreaId = in.readInt();
            this.points = in.createTypedArray(Point.CREATOR);
            this.edit = in.readByte() != 0;
            this.color = in.readInt();
            this.isDotted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.spAreaId);
            dest.writeTypedArray(this.points, flags);
            // The boolean travels as a single byte, 1 for true and 0 for false; the constructor
            // treats any nonzero byte as true.
            dest.writeByte(this.edit ? (byte) 1 : (byte) 0);
            dest.writeInt(this.color);
            dest.writeValue(this.isDotted);
        }

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public Point centerGeo;
    public Area[] areas;
    public int mode;
    public String title;
    public int newAreaColor;
    public String sceneToken;

    static {
        Paladin.record(8095894183489826752L);
    }

    /**
     * Converts each Point in order with point2Latlng; an empty array gives an empty list and a
     * null array throws.
     */
    public static List<LatLng> points2ListLatlng(Point[] points) {
        if (PatchProxy.isSupport(new Object[]{points}, null, changeQuickRedirect, true, "9ab67e49a4eabc8a195e9e720174b3c7", 4611686018427387904L)) {
            return (List<LatLng>) PatchProxy.accessDispatch(new Object[]{points}, null, changeQuickRedirect, true, "9ab67e49a4eabc8a195e9e720174b3c7");
        }
        List<LatLng> listLatlng = new ArrayList<>();
        for (Point pointTmp:points) {
            listLatlng.add(point2Latlng(pointTmp));
        }
        return listLatlng;
    }

    /**
     * Inverse of points2ListLatlng that keeps list order; each coordinate goes through the
     * truncating int conversion, so digits past the sixth decimal are lost.
     */
    public static Point[] listLatlng2Points(List<LatLng> list){
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "f8a67e7d197641bdb81efe880500ea4b", 4611686018427387904L)) {
            return (Point[]) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "f8a67e7d197641bdb81efe880500ea4b");
        }
        Point[] tmp = new Point[list.size()] ;
        for(int i = 0; i < list.size(); i++){
            tmp[i] = Latlng2Point(list.get(i));
        }
        return tmp;

    }



    private static Point Latlng2Point(LatLng latLng){
        if (PatchProxy.isSupport(new Object[]{latLng}, null, changeQuickRedirect, true, "8c5ae67b0e4a27de96ccf10f343bf855", 4611686018427387904L)) {
            return (Point) PatchProxy.accessDispatch(new Object[]{latLng}, null, changeQuickRedirect, true, "8c5ae67b0e4a27de96ccf10f343bf855");
        }
        Point point = new Point();
        // The int cast truncates toward zero, so 116.3974999 becomes 116397499; values fit in an
        // int because 180 degrees scales to 180000000.
        point.latitude = (int) (latLng.latitude * 1e6);
        point.longitude = (int) (latLng.longitude * 1e6);
        return point;
    }

    public static LatLng point2Latlng(Point point) {
        if (PatchProxy.isSupport(new Object[]{point}, null, changeQuickRedirect, true, "8bb5e30731f4a3468d8c1ed0716aef96", 4611686018427387904L)) {
            return (LatLng) PatchProxy.accessDispatch(new Object[]{point}, null, changeQuickRedirect, true, "8bb5e30731f4a3468d8c1ed0716aef96");
        }
        // Dividing by the double 1e6 keeps the fraction, so 39912345 becomes 39.912345.
        double lat = point.latitude / 1e6;
        double lng = point.longitude / 1e6;
        return new LatLng(lat, lng);
    }


    public static final Creator<AreaData> CREATOR = new Creator<AreaData>() {

        private AreaData parseParcel(Parcel in) {
            return new AreaData(in);
        }

        private AreaData[] allocateArray(int size) {
            return new AreaData[size];
        }

        @Override
        public AreaData createFromParcel(Parcel source) {
            // A PatchProxy redirect, when installed, supplies the AreaData instead of the parcel
            // constructor.
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "4dce2680dd4119ba79429ca2d2ce6afa", 4611686018427387904L)) {
                return (AreaData) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "4dce2680dd4119ba79429ca2d2ce6afa");
            }
            return parseParcel(source);
        }

        @Override
        public AreaData[] newArray(int size) {
            return allocateArray(size);
        }
    };

    public AreaData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // AreaData(Parcel) reads in exactly this order, so a field added here must be read at the
        // same position there.
        dest.writeParcelable(this.centerGeo, flags);
        dest.writeTypedArray(this.areas, flags);
        dest.writeInt(this.mode);
        dest.writeString(this.title);
        dest.writeInt(this.newAreaColor);
        dest.writeString(this.sceneToken);
    }

    public AreaData(Parcel in) {
        // centerGeo was written with writeParcelable, so it is read back with Point's class
        // loader; a null centerGeo comes back as null.
        this.centerGeo = in.readParcelable(Point.class.getClassLoader());
        this.areas = in.createTypedArray(Area.CREATOR);
        this.mode = in.readInt();
        this.title = in.readString();
        this.newAreaColor = in.readInt();
        this.sceneToken = in.readString();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
