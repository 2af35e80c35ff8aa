/*
 * Models one riding route plan as parsed from JSON. The endpoints and polyline are kept as
 * strings, and the getters parse them on first use into LatLngPoint objects through
 * GeoStringUtils, caching the results in originPoint, destPoint and latLngPoints. Each string
 * setter clears its cache, so the next getter call parses the new value. Parcelling carries only
 * the raw strings, the two numbers and the steps list, so the caches start empty on the receiving
 * side and are rebuilt lazily. Step holds one leg of the route and maps its snake_case JSON names
 * through SerializedName.
 */
package com.sankuai.meituan.mapsdk.search.routeplan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.internal.GeoStringUtils;
import com.sankuai.meituan.mapsdk.search.core.LatLngPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 骑行路线规划-单条路线结果:起终点,距离,预计时间,polyline,路线分步规划
 *
 */
public final class RidingRoute implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    //起点信息
    public String origin;
    //终点信息
    public String destination;
    //骑行距离
    public double distance;
    //骑行时间
    public double duration;

    /**
     * Parsed form of origin, filled by getOrigin and reset by setOrigin. Assigning origin directly
     * instead of through setOrigin leaves an earlier parsed point in place.
     */
    public LatLngPoint originPoint;

    /**
     * Parsed form of destination, filled by getDestination and cleared by setDestination. It is
     * not written to parcels.
     */
    public LatLngPoint destPoint;
    //路线坐标点列表
    public String polyline;

    /**
     * Parsed form of polyline, built by getPolyline and cleared by setPolyline. It is not written
     * to parcels.
     */
    public List<LatLngPoint> latLngPoints;
    //骑行路线分步规划
    public List<Step> steps;

    static {
        Paladin.record(3970805651558576241L);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field on one side only would shift every later read. The three caches stay null here and are
     * refilled on demand.
     */
    public RidingRoute(Parcel in) {
        origin = in.readString();
        destination = in.readString();
        distance = in.readDouble();
        duration = in.readDouble();
        polyline = in.readString();
        // If a null steps list was written, this reads back null rather than an empty list.
        steps = in.createTypedArrayList(RidingRoute.Step.CREATOR);
    }

    public static final Creator<RidingRoute> CREATOR = new Creator<RidingRoute>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RidingRoute createFromParcel(Parcel in) {
            Object[] args = {in};
            // 热修复补丁分发
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2d9fd7fafd2cea25136fa9cb19b57fb9",
                    4611686018427387904L)) {
                // A patched implementation replaces construction entirely, and its return value is
                // used as is.
                return (RidingRoute) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                        "2d9fd7fafd2cea25136fa9cb19b57fb9");
            }
            return new RidingRoute(in);
        }

        @Override
        public RidingRoute[] newArray(int size) {
            return new RidingRoute[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(origin);
        dest.writeString(destination);
        dest.writeDouble(distance);
        dest.writeDouble(duration);
        dest.writeString(polyline);
        // Each Step is written through its own writeToParcel. This call must stay last to match
        // the read order in the parcel constructor.
        dest.writeTypedList(steps);
    }

    /**
     * The first call parses origin and later calls reuse the stored point. If parsing yields null,
     * the check fails again and parsing is retried on every call.
     */
    public LatLngPoint getOrigin() {
        if (this.originPoint == null) {
            this.originPoint = GeoStringUtils.parsePoint(this.origin);
        }
        return originPoint;
    }

    /**
     * Clearing originPoint keeps the cache in step with the string. For example, after setOrigin
     * with a new value, the next getOrigin parses it instead of returning the old point.
     */
    public void setOrigin(String origin) {
        this.origin = origin;
        this.originPoint = null;
    }

    /**
     * Same lazy scheme as getOrigin, applied to the destination string.
     */
    public LatLngPoint getDestination() {
        if (this.destPoint == null) {
            this.destPoint = GeoStringUtils.parsePoint(this.destination);
        }
        return destPoint;
    }

    public void setDestination(String destination) {
        this.destination = destination;
        this.destPoint = null;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Parses the whole route's coordinate string once and caches the list. Step.polylineIndex and
     * pointCount point into this list, so an index of 4 with a count of 3 would cover entries 4, 5
     * and 6.
     */
    public List<LatLngPoint> getPolyline() {
        if (this.latLngPoints == null) {
            this.latLngPoints = GeoStringUtils.parsePointList(this.polyline);
        }
        return latLngPoints;
    }

    /**
     * Resetting latLngPoints forces a fresh parse, but any Step indices still refer to the old
     * point layout.
     */
    public void setPolyline(String polyline) {
        this.polyline = polyline;
        this.latLngPoints = null;
    }

    public List<Step> getSteps() {
        return steps;
    }

    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    @Override
    public String toString() {
        // Prints the raw strings rather than the parsed points, so calling it never triggers
        // parsing or fills the caches.
        return "RidingRoute{" +
                "origin='" + origin + '\'' +
                ", destination='" + destination + '\'' +
                ", distance=" + distance +
                ", duration=" + duration +
                ", polyline='" + polyline + '\'' +
                ", steps=" + steps +
                '}';
    }

    /**
     * One leg of the route, with its own distance, duration, road types, action codes, and a slice
     * of the parent polyline given by start index and point count.
     */
    public static class Step implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        //路径指令
        public String instruction;
        //路名
        @SerializedName("road_name")
        public String roadName;

        //道路类型列表
        @SerializedName("type")
        public List<Integer> types = new ArrayList<>();

        //step距离
        public double distance;

        //step时间
        public double duration;

        //关联的polyline坐标点起始位置索引
        @SerializedName("polyline_idx")
        public int polylineIndex;

        //关联的polyline坐标点个数
        @SerializedName("point_cnt")
        public int pointCount;

        //导航关键动作指令码
        public String action;

        //导航辅助动作的指令码
        @SerializedName("assistant_action")
        public String assistAction;

        /**
         * When this body runs, types is already an empty list from its initializer, which readList
         * needs because it appends into an existing list. The read order must match writeToParcel
         * below.
         */
        public Step(Parcel in) {
            instruction = in.readString();
            roadName = in.readString();
            in.readList(types, Integer.class.getClassLoader());
            distance = in.readDouble();
            duration = in.readDouble();
            polylineIndex = in.readInt();
            pointCount = in.readInt();
            action = in.readString();
            assistAction = in.readString();
        }

        /**
         * Used by the parent's parcel constructor through createTypedArrayList, so it must stay
         * compatible with Step.writeToParcel.
         */
        public static final Creator<Step> CREATOR = new Creator<Step>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Step createFromParcel(Parcel in) {
                Object[] args = {in};
                // 热修复补丁分发
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "91274be1428df49d00ef89d5b7c2ce25",
                        4611686018427387904L)) {
                    return (Step) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                            "91274be1428df49d00ef89d5b7c2ce25");
                }
                return new Step(in);
            }

            @Override
            public Step[] newArray(int size) {
                return new Step[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(instruction);
            dest.writeString(roadName);
            // writeList tags each element with its type, so readList can restore the Integer
            // values with the class loader supplied in the constructor.
            dest.writeList(types);
            dest.writeDouble(distance);
            dest.writeDouble(duration);
            dest.writeInt(polylineIndex);
            dest.writeInt(pointCount);
            dest.writeString(action);
            dest.writeString(assistAction);
        }

        public String getInstruction() {
            return instruction;
        }

        public void setInstruction(String instruction) {
            this.instruction = instruction;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public List<Integer> getTypes() {
            return types;
        }

        /**
         * If null is passed here, the parcel records a null list, and the reading constructor then
         * leaves types as an empty list rather than null.
         */
        public void setTypes(List<Integer> types) {
            this.types = types;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }

        public int getPolylineIndex() {
            return polylineIndex;
        }

        public void setPolylineIndex(int polylineIndex) {
            this.polylineIndex = polylineIndex;
        }

        public int getPointCount() {
            return pointCount;
        }

        public void setPointCount(int pointCount) {
            this.pointCount = pointCount;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getAssistAction() {
            return assistAction;
        }

        public void setAssistAction(String assistAction) {
            this.assistAction = assistAction;
        }

        @Override
        public String toString() {
            return "Step{" +
                    "instruction='" + instruction + '\'' +
                    ", roadName='" + roadName + '\'' +
                    ", types=" + types +
                    ", distance=" + distance +
                    ", duration=" + duration +
                    ", polylineIndex=" + polylineIndex +
                    ", pointCount=" + pointCount +
                    ", action='" + action + '\'' +
                    ", assistAction='" + assistAction + '\'' +
                    '}';
        }
    }
}
