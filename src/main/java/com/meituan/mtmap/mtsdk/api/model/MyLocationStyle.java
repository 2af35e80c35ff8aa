/*
 * Describes how the user's own location marker is drawn and tracked: accuracy-circle stroke color,
 * width and fill, the icon, anchor, tracking mode, update interval and whether the marker shows.
 * Setters return the same instance so calls chain, and getters let the map side read the values
 * back. The mode constants are sums of the BASE_ flag bits, and locationType stores such a value.
 * The object crosses Android Parcels through writeToParcel and MyLocationStyle(Parcel), which
 * share one field order. The constructors, interval, writeToParcel and createFromParcel first
 * offer the call to PatchProxy through the static redirect.
 */
package com.meituan.mtmap.mtsdk.api.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 定位蓝点的样式类
 */
public class MyLocationStyle implements Parcelable{

    /**
     * Static and shared by all instances. The guarded methods check it with PatchProxy.isSupport
     * before running their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 定位图标在地图上的状态 默认模式
     * @see #locationType(int)
     */
    public static final int LOCATION_TYPE_SHOW = 1;          //定位一次
    /**
     * Each mode equals an OR of the BASE_ flags below. For example, 6 = 0x2 | 0x4 (continuous,
     * move to center) and 22 = 0x2 | 0x4 | 0x10 (continuous, move to center, rotate map).
     * LOCATION_TYPE_SHOW is 0x1 alone, and LOCATION_TYPE_LOCATE is 5 = 0x1 | 0x4.
     */
    public static final int LOCATION_TYPE_FOLLOW_NO_CENTER = 2;            //连续定位
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 10;   //连续定位，旋转定位图标
    public static final int LOCATION_TYPE_MAP_ROTATE_NO_CENTER = 18;        //连续定位，旋转地图
    public static final int LOCATION_TYPE_LOCATE = 5;              //定位一次，移动到地图中心点
    public static final int LOCATION_TYPE_FOLLOW = 6;              //连续定位，移动到地图中心点
    public static final int LOCATION_TYPE_LOCATION_ROTATE = 14;   //连续定位，移动到地图中心点，旋转定位图标
    public static final int LOCATION_TYPE_MAP_ROTATE = 22;        //连续定位，移动到地图中心点，旋转地图
    /**
     * Instance state despite sitting among the constants. It is set by interval() and starts at
     * 3000 in both constructors.
     */
    private long interval;

    /**
     * 定位一次模式
     */
    public final static int BASE_LOCATE_ONCE = 0x1;

    /**
     * 连续定位的模式
     */
    public final static int BASE_LOCATE_CONTINUOUS = 0x2;

    /**
     * 移动到地图中心点
     */
    public final static int BASE_MOVE_TO_CENTER = 0x4;

    /**
     * 旋转定位图标
     */
    public final static int BASE_ROTATE_ICON = 0x8;

    /**
     * 旋转地图场景
     */
    public final static int BASE_ROTATE_MAP = 0x10;
    /**
     * The default anchor is (0.5, 0.5), unlike MarkerOptions, whose constructors start at (0.5,
     * 1.0).
     */
    private float anchorU;
    private float anchorV;

    /**
     * @see Mode
     */
    private int locationType;



    /**
     * SOURCE retention means the annotation is dropped at compile time, so nothing at run time
     * checks that locationType gets one of the constants. Its empty body names no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {

    }

    /**
     * 定位精确度圆圈边框颜色
     */
    private int strokeColor;
    /**
     * 定位精确度圆圈边框宽度
     */
    private float strokeWidth;
    /**
     * 定位精确度圆圈填充颜色
     */
    private int fillColor;
    /**
     * 定位点图标
     */
    private BitmapDescriptor locationIcon;
    /**
     * 是否显示定位小蓝点
     */
    private boolean showIcon;

    static {
        // Runs once when the class is loaded.
        b.a("e6cd32ccb0431517851e65192753d9cd");
    }

    /**
     * 设置地图中绘制用户定位Marker的锚点，默认为（0.5, 0.5)
     */
    public MyLocationStyle anchor(float anchorU, float anchorV) {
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
    /**
     * 设置定位更新时间间隔
     */
    public MyLocationStyle interval(long mills) {
        // When the redirect takes the call, its result is cast and returned, and the field below
        // is left unchanged.
        Object[] args = {new Long(mills)};
        ChangeQuickRedirect redirect = MyLocationStyle.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4c73f4185c90f58d8a112f20be9a908a",
                4611686018427387904L)) {
            return (MyLocationStyle) PatchProxy.accessDispatch(args, this, redirect, false,
                    "4c73f4185c90f58d8a112f20be9a908a");
        }
        // No range check is made, so zero or a negative value is stored as given.
        interval = mills;
        return this;
    }

    /**
     * 获取连续定位模式的定位间隔时间
     */
    public long getInterval() {
        return interval;
    }

    /**
     * 获取定位蓝点显示状态
     */
    public boolean isMyLocationShowing() {
        return showIcon;
    }

    /**
     * 设置定位蓝点是否显示
     */
    public MyLocationStyle showMyLocation(boolean show) {
        this.showIcon = show;
        return this;
    }

    public MyLocationStyle(){
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = MyLocationStyle.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "82c28b31eccc9679af49816862ace5d1",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "82c28b31eccc9679af49816862ace5d1");
            return;
        }
        // Both colors share the RGB value (72, 130, 198). The stroke is opaque at alpha 255, while
        // the fill uses alpha 40, about 16% of 255, so the circle's interior stays mostly
        // see-through. strokeWidth is not set and starts at 0.0f, and locationIcon starts null.
        strokeColor = Color.argb(255, 72, 130, 198);
        fillColor = Color.argb(40, 72, 130, 198);
        locationType = LOCATION_TYPE_SHOW;
        anchorU = 0.5f;
        anchorV = 0.5f;
        interval = 3000L;
        showIcon = true;
    }

    /**
     * Rebuilds a style written by writeToParcel. When the redirect takes the call, no field below
     * is assigned and all keep Java zero values.
     */
    public MyLocationStyle(Parcel in){
        Object[] args = {in};
        ChangeQuickRedirect redirect = MyLocationStyle.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1c480a45736fd42678abf720f5994b5b",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1c480a45736fd42678abf720f5994b5b");
            return;
        }
        strokeColor = Color.argb(255, 72, 130, 198);
        fillColor = Color.argb(40, 72, 130, 198);
        locationType = LOCATION_TYPE_SHOW;
        anchorU = 0.5f;
        anchorV = 0.5f;
        interval = 3000L;
        showIcon = true;
        // The defaults are set first, and these reads then overwrite the nine parceled fields. No
        // field keeps a default above once the reads succeed.
        this.strokeColor = in.readInt();
        this.strokeWidth = in.readFloat();
        this.fillColor = in.readInt();
        this.locationIcon = in.readParcelable(BitmapDescriptor.class.getClassLoader());
        this.locationType = in.readInt();
        this.anchorU = in.readFloat();
        this.anchorV = in.readFloat();
        this.interval = in.readLong();
        // showIcon travels as an int rather than a byte, so this read stays readInt to match the
        // writer. Any nonzero int reads as true.
        this.showIcon = in.readInt() != 0;
    }

    /**
     * 设置定位精确度圆圈边框颜色
     */
    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    /**
     * 获取定位精确度圆圈边框颜色
     */
    public int getStrokeColor() {
        return strokeColor;
    }

    /**
     * 设置定位精确度圆圈边框宽度
     */
    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    /**
     * 获取定位精确度圆圈边框宽度
     */
    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * 设置定位精确度圆圈填充颜色
     */
    public MyLocationStyle fillColor(int color) {
        fillColor = color;
        return this;
    }

    /**
     * 获取定位精确度圆圈填充颜色
     */
    public int getFillColor() {
        return fillColor;
    }

    /**
     * 设置定位图标
     */
    public MyLocationStyle locationIcon(BitmapDescriptor descriptor) {
        locationIcon = descriptor;
        return this;
    }

    /**
     * 获取定位点的Icon
     */
    public BitmapDescriptor getLocationIcon() {
        return locationIcon;
    }

    /**
     * 设置定位模式
     */
    public MyLocationStyle locationType(@Mode int type) {
        // Any int is stored. The @Mode annotation adds no run-time check, so the stored value can
        // be one that matches no LOCATION_TYPE_ constant.
        locationType = type;
        return this;
    }

    /**
     * 获取定位模式
     */
    public int getLocationType() {
        return locationType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Object[] args = {dest, new Integer(flags)};
        ChangeQuickRedirect redirect = MyLocationStyle.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "78e601c79328eda134050464fa269577",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "78e601c79328eda134050464fa269577");
            return;
        }
        // This order must match the reads in MyLocationStyle(Parcel). All nine fields are
        // written, including anchor, interval and showIcon. A copy read back therefore holds the
        // same values as this instance.
        dest.writeInt(this.strokeColor);
        dest.writeFloat(this.strokeWidth);
        dest.writeInt(this.fillColor);
        // A null icon is allowed here, and the Parcel constructor's readParcelable turns it back
        // into null.
        dest.writeParcelable(this.locationIcon,flags);
        dest.writeInt(this.locationType);
        dest.writeFloat(this.anchorU);
        dest.writeFloat(this.anchorV);
        dest.writeLong(this.interval);
        // The boolean is written as an int, 1 or 0, matching the readInt at the end of the Parcel
        // constructor.
        dest.writeInt(this.showIcon ? 1 : 0);
    }

    /**
     * Android's Parcel code calls createFromParcel to rebuild a style from the stream. newArray
     * gives a null-filled array of the requested size.
     */
    public static final Creator<MyLocationStyle> CREATOR = new Creator<MyLocationStyle>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MyLocationStyle createFromParcel(Parcel source) {
            Object[] args = {source};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "7e4d6a38ca1518afda860413f922dc8c",
                    4611686018427387904L)) {
                return (MyLocationStyle) PatchProxy.accessDispatch(args, this, redirect, false,
                        "7e4d6a38ca1518afda860413f922dc8c");
            }
            return new MyLocationStyle(source);
        }

        @Override
        public MyLocationStyle[] newArray(int size) {
            return new MyLocationStyle[size];
        }
    };
}
