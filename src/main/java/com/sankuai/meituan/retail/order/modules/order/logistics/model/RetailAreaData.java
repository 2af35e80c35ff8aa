/*
 * Describes map areas for Parcel transfer between Android components and converts between map
 * LatLng values and integer Points. Coordinates are stored as degrees times one million in int
 * fields. Each Area also keeps a small style number in the last decimal digit of one point's
 * latitude. Each Parcelable class writes its fields in a fixed order that its Parcel constructor
 * reads back in the same order, so the two sides must change together.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RetailAreaData implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * CREATOR lets Parcel rebuild instances through the Parcel constructor; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<RetailAreaData> CREATOR = new Creator<RetailAreaData>() {
        @Override
        public RetailAreaData createFromParcel(Parcel in) {
            return new RetailAreaData(in);
        }

        @Override
        public RetailAreaData[] newArray(int size) {
            return new RetailAreaData[size];
        }
    };

    public Point centerGeo;
    public Area[] areas;
    public int mode;
    public String title;

    public static List<LatLng> points2ListLatlng(Point points[]){
        // When PatchProxy reports a replacement for this method, its dispatched result is returned
        // and the body below is skipped; the same guard opens each converter in this class.
        if(PatchProxy.isSupport(new Object[]{points},null,changeQuickRedirect,true,"f3ea4c2e5c29aa362002413761fde31d",4611686018427387904L)){
            return (List<LatLng>) PatchProxy.accessDispatch(new Object[]{points},null,changeQuickRedirect,true,"f3ea4c2e5c29aa362002413761fde31d");
        }
        // Input order is kept, and an empty array gives an empty list.
        List<LatLng> latlngs=new ArrayList<>();
        for(Point point:points){
            latlngs.add(point2Latlng(point));
        }
        return latlngs;
    }

    public static Point[] listLatlng2Points(List<LatLng> listLatLng) {
        if(PatchProxy.isSupport(new Object[]{listLatLng},null,changeQuickRedirect,true,"bbabcd1d160e9b0e95a9b50b6bbdb944",4611686018427387904L)){
            return (Point[]) PatchProxy.accessDispatch(new Object[]{listLatLng},null,changeQuickRedirect,true,"bbabcd1d160e9b0e95a9b50b6bbdb944");
        }
        // The array length matches the list size and index i maps to index i, so order is kept.
        Point[] points= new Point[listLatLng.size()];
        for (int i=0;i<listLatLng.size();i++){
            points[i]=Latlng2Point(listLatLng.get(i));
        }
        return points;
    }

    private static Point Latlng2Point(LatLng latLng){
        if(PatchProxy.isSupport(new Object[]{latLng},null,changeQuickRedirect,true,"8fc5e69f0b276abb55fac64c53438e4e",4611686018427387904L)){
            return (Point) PatchProxy.accessDispatch(new Object[]{latLng},null,changeQuickRedirect,true,"8fc5e69f0b276abb55fac64c53438e4e");
        }
        Point point=new Point();
        // Degrees are scaled by one million and cast to int, which truncates toward zero:
        // 39.9123456 becomes 39912345, so digits past the sixth decimal are lost.
        point.latitude=(int)(latLng.latitude*1000000);
        point.longitude=(int)(latLng.longitude*1000000);
        return point;
    }

    public static LatLng point2Latlng(Point point){
        if(PatchProxy.isSupport(new Object[]{point},null,changeQuickRedirect,true,"5b538bfaebf423d87990f4a12798df6c",4611686018427387904L)){
            return (LatLng) PatchProxy.accessDispatch(new Object[]{point},null,changeQuickRedirect,true,"5b538bfaebf423d87990f4a12798df6c");
        }
        // Dividing by the double 1000000.0 keeps the fraction: 39912345 becomes 39.912345, whereas
        // dividing by the int 1000000 would give 39.
        LatLng latLng = new LatLng(point.latitude/1000000.0,point.longitude/1000000.0);
        return latLng;
    }

    public String newAreaColorStr;

    public int newAreaColor;


    static {
        Paladin.record(2054469687787533297L);
    }

    public RetailAreaData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is centerGeo, areas, mode, title, newAreaColor, newAreaColorStr. The
        // Parcel constructor below reads in exactly this order, and any mismatch shifts every
        // later field.
        dest.writeParcelable(this.centerGeo, flags);
        dest.writeTypedArray(this.areas, flags);
        dest.writeInt(this.mode);
        dest.writeString(this.title);
        dest.writeInt(this.newAreaColor);
        dest.writeString(this.newAreaColorStr);
    }

    public RetailAreaData(Parcel in) {
        // Point's class loader lets readParcelable find the Point class while unparcelling.
        this.centerGeo = in.readParcelable(Point.class.getClassLoader());
        this.areas = in.createTypedArray(Area.CREATOR);
        this.mode = in.readInt();
        this.title = in.readString();
        this.newAreaColor = in.readInt();
        this.newAreaColorStr = in.readString();
    }

    public static class Area implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final Creator<Area> CREATOR = new Creator<Area>() {
            @Override
            public Area createFromParcel(Parcel in) {
                return new Area(in);
            }

            @Override
            public Area[] newArray(int size) {
                return new Area[size];
            }
        };

        public int spAreaId;

        public Point points[];

        public boolean edit;

        public int color;
        /**
         * A boxed Boolean can hold null as well as true or false, and writeValue with readValue
         * keeps that null across a parcel.
         */
        public Boolean isDotted;

        /**
         * The style is the last decimal digit of the latitude at the index findMaxPoint picks, so
         * a latitude of 39912345 gives style 5. points must hold at least one point.
         */
        public int getStyle(){
            if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,"bf4d4424b6057f0b7c8490e1103c6658",4611686018427387904L)){
                return (int) PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,"bf4d4424b6057f0b7c8490e1103c6658");
            }
            int maxIndex=findMaxPoint(points);
            return points[maxIndex].latitude%10;
        }

        /**
         * Starts at index 0, and for each neighbouring pair takes the later index when its
         * latitude is larger, else the earlier one; a single point gives 0. For latitudes 5, 9, 3
         * the pairs give 1 and then 1, so the result is 1.
         */
        private int findMaxPoint(Point[] points) {
            if(PatchProxy.isSupport(new Object[]{points},this,changeQuickRedirect,false,"6bf043eb343e76f792cee7fedd9102f8",4611686018427387904L)){
                return (int) PatchProxy.accessDispatch(new Object[]{points},this,changeQuickRedirect,false,"6bf043eb343e76f792cee7fedd9102f8");
            }
            int max = points[0].latitude;
            int maxIndex=0;
            // Only the last neighbouring pair decides the result
            for(int i=1;i<points.length;i++)
            {
                maxIndex=i-1;
                if (points[i-1].latitude<points[i].latitude)
                {
                    maxIndex=i;
                }
            }
            return maxIndex;
        }

        /**
         * Replaces the last decimal digit of that latitude with style: 39912345 with style 3
         * becomes 39912340 + 3 = 39912343, a shift of a few millionths of a degree. A style
         * outside 0 to 9 spills into higher digits, and getStyle would not read it back.
         */
        public void setStyle(int style) {
            int maxIndex=findMaxPoint(points);
            points[maxIndex].latitude=points[maxIndex].latitude/10*10+style;
        }

        public Area() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.spAreaId);
            dest.writeTypedArray(this.points, flags);
            // edit is written as one byte, 1 for true and 0 for false, and any non-zero byte reads
            // back as true.
            dest.writeByte(this.edit ? (byte) 1 : (byte) 0);
            dest.writeInt(this.color);
            dest.writeValue(this.isDotted);
        }

        public Area(Parcel in) {
            this.spAreaId = in.readInt();
            this.points = in.createTypedArray(Point.CREATOR);
            this.edit = in.readByte() != 0;
            this.color = in.readInt();
            this.isDotted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        }
    }


    public static class  Point implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final Creator<Point> CREATOR = new Creator<Point>() {
            @Override
            public Point createFromParcel(Parcel in) {
                return new Point(in);
            }

            @Override
            public Point[] newArray(int size) {
                return new Point[size];
            }
        };

        public Point() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int latitude;

        public int longitude;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.latitude);
            dest.writeInt(this.longitude);
        }

        public Point(Parcel in) {
            this.latitude = in.readInt();
            this.longitude = in.readInt();
        }
    }
}
