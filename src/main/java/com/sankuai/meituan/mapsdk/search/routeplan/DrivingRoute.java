/*
 * Holds one driving route result as a plain data object that Gson can fill from JSON and Android
 * can pass between components as a Parcelable. The nested Step, Leg, Tmc and Feature types are
 * filled and parcelled the same way and nested inside DrivingRoute. Origin, destination and
 * polyline are stored as raw strings. Their getters parse them through GeoStringUtils on first use
 * and cache the result until the matching setter clears it. Each constructor that takes a Parcel
 * must read fields in exactly the order the matching writeToParcel writes them.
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
 * Every field is public, so callers can read it directly or through the accessors. The getters for
 * origin, destination and polyline return parsed points rather than the stored strings. Writing
 * the public origin, destination or polyline field directly does not clear the cached point or
 * list, so an already cached value keeps being returned.
 */
public final class DrivingRoute implements Parcelable {
    /**
     * Passed to each PatchProxy.isSupport check in this class's instance methods. The CREATOR and
     * each nested type declare their own field of this name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1258292217681699395L);
    }

    /**
     * Android uses this factory to rebuild routes from a Parcel, including the lists of routes
     * that other Parcelables write. It delegates to the Parcel constructor, so field order is
     * decided there.
     */
    public static final Creator<DrivingRoute> CREATOR = new Creator<DrivingRoute>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final DrivingRoute createFromParcel(Parcel source) {
            // When PatchProxy reports support for this call, the object comes from accessDispatch
            // and the Parcel constructor is not run. The same check-then-dispatch shape guards
            // several methods below.
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "28e25c4bda748b77bc5b08d712f97185", 4611686018427387904L)) {
                return (DrivingRoute)PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "28e25c4bda748b77bc5b08d712f97185");
            }
            return new DrivingRoute(source);
        }

        @Override
        public final DrivingRoute[] newArray(int size) {
            // Returns an array of nulls of the requested length. Android fills it itself when it
            // unparcels an array of routes.
            return new DrivingRoute[size];
        }
    };

    /**
     * Zero tells Android that no file descriptors are written into the Parcel by writeToParcel.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Raw origin text as received. getOrigin turns it into a LatLngPoint through
     * GeoStringUtils.parsePoint.
     */
    public String origin;

    public String destination;

    /**
     * Lazily built cache for getOrigin. It is not written to the Parcel, so after unparcelling it
     * is null and is parsed again from origin on first access.
     */
    public LatLngPoint originPoint;

    public LatLngPoint destPoint;

    /**
     * The parcel order, from distance through uuid, is fixed by the constructor and writeToParcel
     * below. A field added here must be added at the same position in both methods.
     */
    public double distance;
    public double duration;
    public String polyline;
    /**
     * The three lists below are parcelled with writeTypedList, so each may be null. A null list
     * round-trips as null rather than as an empty list.
     */
    public List<Step> steps;
    public int restriction;
    public double tolls;
    public boolean ferry;
    /**
     * Gson fills this from the JSON key traffic_light_count. Fields without SerializedName use
     * their own field name as the JSON key.
     */
    @SerializedName("traffic_light_count")
    public int trafficLightCount;
    public List<String> tags;
    public List<Leg> legs;
    public List<Tmc> tmcs;
    /**
     * Read from the JSON key route_features, not from a key named feature.
     */
    @SerializedName("route_features")
    public Feature feature;
    public String uuid;

    /**
     * Parsed form of polyline, built by getPolyline. Like originPoint and destPoint, it is left
     * out of the Parcel and rebuilt on demand.
     */
    public List<LatLngPoint> latLngPoints;

    /**
     * Reads in the exact sequence writeToParcel writes. For example, if a new double were written
     * between distance and duration but not read here, duration would receive the new value and
     * every later read would be shifted.
     */
    public DrivingRoute(Parcel in) {
        origin = in.readString();
        destination = in.readString();
        distance = in.readDouble();
        duration = in.readDouble();
        polyline = in.readString();
        // createTypedArrayList returns null when the writer stored a null list, which
        // writeTypedList marks with a length of -1.
        steps = in.createTypedArrayList(Step.CREATOR);
        restriction = in.readInt();
        tolls = in.readDouble();
        // The boolean travels as one byte. true is written as 1 and read back as 1 != 0, which is
        // true; false is written as 0 and read back as false.
        ferry = in.readByte() != 0;
        trafficLightCount = in.readInt();
        tags = in.createStringArrayList();
        legs = in.createTypedArrayList(Leg.CREATOR);
        tmcs = in.createTypedArrayList(Tmc.CREATOR);
        // The class loader lets readParcelable find Feature by the class name that writeParcelable
        // stored. A feature written as null comes back as null.
        feature = (Feature)in.readParcelable(Feature.class.getClassLoader());
        uuid = in.readString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the DrivingRoute(Parcel) constructor. Only the raw
        // strings are written; the cached originPoint, destPoint and latLngPoints are not.
        dest.writeString(origin);
        dest.writeString(destination);
        dest.writeDouble(distance);
        dest.writeDouble(duration);
        dest.writeString(polyline);
        // writeTypedList calls each Step's own writeToParcel, so Step's field order also has to
        // match its constructor.
        dest.writeTypedList(steps);
        dest.writeInt(restriction);
        dest.writeDouble(tolls);
        dest.writeByte((byte)(ferry ? 1 : 0));
        dest.writeInt(trafficLightCount);
        dest.writeStringList(tags);
        dest.writeTypedList(legs);
        dest.writeTypedList(tmcs);
        // Unlike the lists, feature goes through writeParcelable. That call stores the class name
        // before the contents, which is why the constructor uses readParcelable with a class
        // loader.
        dest.writeParcelable(feature, flags);
        dest.writeString(uuid);
    }

    /**
     * Parses origin only while the cached point is null. If parsing yields null, the next call
     * parses again. Once a point is cached, later calls return the same instance until setOrigin.
     */
    public final LatLngPoint getOrigin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4d6e4ab53197096f03a2526813ef3be", 4611686018427387904L)) {
            return (LatLngPoint)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4d6e4ab53197096f03a2526813ef3be");
        }
        // A null result from parsePoint is not remembered, so an origin that does not parse is
        // parsed again on every call.
        if (originPoint == null) {
            originPoint = GeoStringUtils.parsePoint(origin);
        }
        return originPoint;
    }

    public final void setOrigin(String origin) {
        this.origin = origin;
        // Clearing the cache makes the next getOrigin parse the new string instead of returning
        // the point from the old one.
        this.originPoint = null;
    }

    /**
     * Same lazy parse-and-cache scheme as getOrigin, applied to destination and destPoint.
     */
    public final LatLngPoint getDestination() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7cd3dd494d164be9c8a119ff5a4e2f14", 4611686018427387904L)) {
            return (LatLngPoint)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cd3dd494d164be9c8a119ff5a4e2f14");
        }
        // As with origin, a null parse result leaves the cache empty, so the next call tries to
        // parse again.
        if (destPoint == null) {
            destPoint = GeoStringUtils.parsePoint(destination);
        }
        return destPoint;
    }

    public final void setDestination(String destination) {
        this.destination = destination;
        // Clears destPoint so the next getDestination parses the new text.
        this.destPoint = null;
    }

    public final double getDistance() {
        return distance;
    }

    public final void setDistance(double distance) {
        // When PatchProxy takes the call, the method returns right after accessDispatch and the
        // distance field is left unchanged by this body.
        if(PatchProxy.isSupport(new Object[]{distance}, this, changeQuickRedirect, false, "c6355d22d8e2d73f4d3af0a683dbfe8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{distance}, this, changeQuickRedirect, false, "c6355d22d8e2d73f4d3af0a683dbfe8f");
            return;
        }
        this.distance = distance;
    }

    public final double getDuration() {
        return duration;
    }

    public final void setDuration(double duration) {
        this.duration = duration;
    }

    /**
     * Returns the parsed point list rather than the stored string. The list is built once and then
     * reused until setPolyline, so callers share the same List instance.
     */
    public final List<LatLngPoint> getPolyline() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a4d46030355ac5c2e0599f48f4f4c6f", 4611686018427387904L)) {
            return (List<LatLngPoint>)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a4d46030355ac5c2e0599f48f4f4c6f");
        }
        // After the first call the same List object is handed out, so changes a caller makes to it
        // are seen by every later caller until setPolyline clears it.
        if (latLngPoints == null) {
            latLngPoints = GeoStringUtils.parsePointList(polyline);
        }
        return latLngPoints;
    }

    /**
     * Stores the raw string and clears the cached list. The parsed list is produced by getPolyline.
     */
    public final void setPolyline(String polyline) {
        this.polyline = polyline;
        this.latLngPoints = null;
    }

    public final List<Step> getSteps() {
        return steps;
    }

    /**
     * The list reference is stored as given. Later changes to that list by the caller show up in
     * this route and in its next writeToParcel.
     */
    public final void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    public final int getRestriction() {
        return restriction;
    }

    public final void setRestriction(int restriction) {
        this.restriction = restriction;
    }

    public final double getTolls() {
        return tolls;
    }

    public final void setTolls(double tolls) {
        if(PatchProxy.isSupport(new Object[]{tolls}, this, changeQuickRedirect, false, "5797cf418e21fc382a3d54092a9304e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tolls}, this, changeQuickRedirect, false, "5797cf418e21fc382a3d54092a9304e4");
            return;
        }
        this.tolls = tolls;
    }

    public final boolean isFerry() {
        return ferry;
    }

    public final void setFerry(boolean ferry) {
        this.ferry = ferry;
    }

    public final int getTrafficLightCount() {
        return trafficLightCount;
    }

    public final void setTrafficLightCount(int trafficLightCount) {
        this.trafficLightCount = trafficLightCount;
    }

    public final List<String> getTags() {
        return tags;
    }

    public final void setTags(List<String> tags) {
        this.tags = tags;
    }

    public final List<Leg> getLegs() {
        return legs;
    }

    public final void setLegs(List<Leg> legs) {
        this.legs = legs;
    }

    public final List<Tmc> getTmcs() {
        return tmcs;
    }

    public final void setTmcs(List<Tmc> tmcs) {
        this.tmcs = tmcs;
    }

    public final Feature getFeature() {
        return feature;
    }

    public final void setFeature(Feature feature) {
        this.feature = feature;
    }

    public final String getUuid() {
        return uuid;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public final String toString() {
        // Prints the stored origin, destination and polyline strings, not the parsed caches. Lists
        // are printed through their own toString, which calls each element's toString.
        return "DrivingRoute{" +
                "origin='" + origin + '\'' +
                ", destination='" + destination + '\'' +
                ", distance=" + distance +
                ", duration=" + duration +
                ", polyline='" + polyline + '\'' +
                ", steps=" + steps +
                ", restriction=" + restriction +
                ", tolls=" + tolls +
                ", ferry=" + ferry +
                ", trafficLightCount=" + trafficLightCount +
                ", tags=" + tags +
                ", legs=" + legs +
                ", tmcs=" + tmcs +
                ", feature=" + feature +
                ", uuid='" + uuid + '\'' +
                '}';
    }

    /**
     * One step of the route, parcelled as part of the steps list. Its JSON keys road_name,
     * polyline_idx, point_cnt and assistant_action differ from the Java field names.
     */
    public static class Step implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String instruction;
        @SerializedName("road_name")
        public String roadName;
        public String orientation;
        public double distance;
        public double duration;
        public double tolls;
        /**
         * polyline_idx and point_cnt are the same JSON keys that Leg and Tmc use for their
         * polylineIndex and pointCount fields.
         */
        @SerializedName("polyline_idx")
        public int polylineIndex;
        @SerializedName("point_cnt")
        public int pointCount;
        public String action;
        @SerializedName("assistant_action")
        public String assistAction;

        public static final Creator<Step> CREATOR = new Creator<Step>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Step createFromParcel(Parcel source) {
                if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "b7c0be8bf9cadac49bd3a60b50c35639", 4611686018427387904L)) {
                    return (Step)PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "b7c0be8bf9cadac49bd3a60b50c35639");
                }
                return new Step(source);
            }

            @Override
            public final Step[] newArray(int size) {
                return new Step[size];
            }
        };

        /**
         * The read order is instruction, roadName, orientation, three doubles, two ints, then
         * action and assistAction. It mirrors writeToParcel exactly.
         */
        public Step(Parcel in) {
            instruction = in.readString();
            roadName = in.readString();
            orientation = in.readString();
            distance = in.readDouble();
            duration = in.readDouble();
            tolls = in.readDouble();
            polylineIndex = in.readInt();
            pointCount = in.readInt();
            action = in.readString();
            assistAction = in.readString();
        }

        /**
         * The order must match Step(Parcel). Swapping the distance and duration writes, for
         * example, would swap their values after a round trip, with no error raised.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(instruction);
            dest.writeString(roadName);
            dest.writeString(orientation);
            dest.writeDouble(distance);
            dest.writeDouble(duration);
            dest.writeDouble(tolls);
            dest.writeInt(polylineIndex);
            dest.writeInt(pointCount);
            dest.writeString(action);
            dest.writeString(assistAction);
        }

        public int describeContents() {
            return 0;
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

        public String getOrientation() {
            return orientation;
        }

        public void setOrientation(String orientation) {
            this.orientation = orientation;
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
            // When PatchProxy handles the call, the assignment below is skipped.
            if(PatchProxy.isSupport(new Object[]{duration}, this, changeQuickRedirect, false, "08040d22fc261ccd2a81af1f2966a772", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{duration}, this, changeQuickRedirect, false, "08040d22fc261ccd2a81af1f2966a772");
                return;
            }
            this.duration = duration;
        }

        public double getTolls() {
            return tolls;
        }

        public void setTolls(double tolls) {
            this.tolls = tolls;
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
                    ", orientation='" + orientation + '\'' +
                    ", distance=" + distance +
                    ", duration=" + duration +
                    ", tolls=" + tolls +
                    ", polylineIndex=" + polylineIndex +
                    ", pointCount=" + pointCount +
                    ", action='" + action + '\'' +
                    ", assistAction='" + assistAction + '\'' +
                    '}';
        }
    }

    /**
     * A stretch of the route holding its distance, duration and the polyline_idx and point_cnt
     * values from JSON. Two doubles followed by two ints make up its whole Parcel form.
     */
    public static class Leg implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public double distance;
        public double duration;
        @SerializedName("polyline_idx")
        public int polylineIndex;
        @SerializedName("point_cnt")
        public int pointCount;

        public static final Creator<Leg> CREATOR = new Creator<Leg>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Leg createFromParcel(Parcel source) {
                if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "4061a2c37787cf81fb82f8b667029289", 4611686018427387904L)) {
                    return (Leg)PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "4061a2c37787cf81fb82f8b667029289");
                }
                return new Leg(source);
            }

            @Override
            public final Leg[] newArray(int size) {
                return new Leg[size];
            }
        };

        /**
         * Reads the two doubles before the two ints, which is the order writeToParcel uses.
         */
        public Leg(Parcel in) {
            distance = in.readDouble();
            duration = in.readDouble();
            polylineIndex = in.readInt();
            pointCount = in.readInt();
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(distance);
            dest.writeDouble(duration);
            dest.writeInt(polylineIndex);
            dest.writeInt(pointCount);
        }

        public int describeContents() {
            return 0;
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

        @Override
        public String toString() {
            return "Leg{" +
                    "distance=" + distance +
                    ", duration=" + duration +
                    ", polylineIndex=" + polylineIndex +
                    ", pointCount=" + pointCount +
                    '}';
        }
    }

    /**
     * Per-segment entry parcelled inside the tmcs list. Its distance and status come from the JSON
     * keys tmc_distance and tmc_status, not from distance and status.
     */
    public static class Tmc implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Gson maps tmc_distance here. A JSON field named plain distance would not fill this
         * field.
         */
        @SerializedName("tmc_distance")
        public double distance;
        @SerializedName("tmc_status")
        public int status;
        public double speed;
        @SerializedName("polyline_idx")
        public int polylineIndex;
        @SerializedName("point_cnt")
        public int pointCount;

        public static final Creator<Tmc> CREATOR = new Creator<Tmc>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Tmc createFromParcel(Parcel source) {
                if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "7ab8a2ba3399dbff699b5218ddef422a", 4611686018427387904L)) {
                    return (Tmc)PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "7ab8a2ba3399dbff699b5218ddef422a");
                }
                return new Tmc(source);
            }

            @Override
            public final Tmc[] newArray(int size) {
                return new Tmc[size];
            }
        };

        /**
         * The doubles and ints are interleaved: distance, status, speed, polylineIndex,
         * pointCount. The reads have to follow that same interleaving.
         */
        public Tmc(Parcel in) {
            distance = in.readDouble();
            status = in.readInt();
            speed = in.readDouble();
            polylineIndex = in.readInt();
            pointCount = in.readInt();
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(distance);
            dest.writeInt(status);
            dest.writeDouble(speed);
            dest.writeInt(polylineIndex);
            dest.writeInt(pointCount);
        }

        public int describeContents() {
            return 0;
        }


        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getSpeed() {
            return speed;
        }

        public void setSpeed(double speed) {
            // When PatchProxy handles the call, the method returns without setting speed.
            if(PatchProxy.isSupport(new Object[]{speed}, this, changeQuickRedirect, false, "b469ed3c39762fe4be6075d70444dc0e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{speed}, this, changeQuickRedirect, false, "b469ed3c39762fe4be6075d70444dc0e");
                return;
            }
            this.speed = speed;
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

        @Override
        public String toString() {
            return "Tmc{" +
                    "distance=" + distance +
                    ", status=" + status +
                    ", speed=" + speed +
                    ", polylineIndex=" + polylineIndex +
                    ", pointCount=" + pointCount +
                    '}';
        }
    }

    /**
     * Route-wide numbers read from the JSON object route_features. Every field uses a snake_case
     * key, and distance comes from od_distance. Its Parcel form places linkIds between the int
     * counters and the final distance.
     */
    public static class Feature implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("road_grade")
        public double roadGrade;
        @SerializedName("detour_ratio")
        public double detourRatio;
        @SerializedName("link_hot")
        public double linkHot;
        @SerializedName("exit_count")
        public int exitCount;
        @SerializedName("jctic_count")
        public int jctIcCount;
        @SerializedName("turn_around_count")
        public int turnAroundCount;
        @SerializedName("turn_left_count")
        public int turnLeftCount;
        @SerializedName("turn_right_count")
        public int turnRightCount;
        @SerializedName("od_distance")
        public double distance;
        /**
         * Starts as an empty list because the Parcel constructor fills it with readList, which
         * appends into an existing list instead of creating one. Field initializers run before the
         * constructor body, so the list already exists when readList runs.
         */
        @SerializedName("link_id_seq")
        public List<Long> linkIds = new ArrayList<Long>();

        public static final Creator<Feature> CREATOR = new Creator<Feature>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Feature createFromParcel(Parcel source) {
                if(PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "85f01fdc0f67ecd182ad6a84b54e273e", 4611686018427387904L)) {
                    return (Feature)PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "85f01fdc0f67ecd182ad6a84b54e273e");
                }
                return new Feature(source);
            }

            @Override
            public final Feature[] newArray(int size) {
                return new Feature[size];
            }
        };

        /**
         * Reads three doubles, five ints, the link id list and then distance. distance comes last
         * because writeToParcel writes it after linkIds.
         */
        public Feature(Parcel parcel) {
            roadGrade = parcel.readDouble();
            detourRatio = parcel.readDouble();
            linkHot = parcel.readDouble();
            exitCount = parcel.readInt();
            jctIcCount = parcel.readInt();
            turnAroundCount = parcel.readInt();
            turnLeftCount = parcel.readInt();
            turnRightCount = parcel.readInt();
            // readList adds the parcelled values to the list made by the field initializer. A
            // Feature that is unparcelled once therefore holds exactly the written ids.
            parcel.readList(linkIds, Long.class.getClassLoader());
            distance = parcel.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int i) {
            dest.writeDouble(roadGrade);
            dest.writeDouble(detourRatio);
            dest.writeDouble(linkHot);
            dest.writeInt(exitCount);
            dest.writeInt(jctIcCount);
            dest.writeInt(turnAroundCount);
            dest.writeInt(turnLeftCount);
            dest.writeInt(turnRightCount);
            // writeList stores each element with its type, so readList with Long's class loader
            // restores them as Long values. This call must stay between turnRightCount and
            // distance to match the constructor.
            dest.writeList(linkIds);
            dest.writeDouble(distance);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public double getRoadGrade() {
            return roadGrade;
        }

        public void setRoadGrade(double roadGrade) {
            // When PatchProxy handles the call, the field below is not assigned. setDetourRatio
            // and setLinkHot follow the same pattern.
            if(PatchProxy.isSupport(new Object[]{roadGrade}, this, changeQuickRedirect, false, "64dd1334667d27b2217578dac73ca8fb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{roadGrade}, this, changeQuickRedirect, false, "64dd1334667d27b2217578dac73ca8fb");
                return;
            }
            this.roadGrade = roadGrade;
        }

        public double getDetourRatio() {
            return detourRatio;
        }

        public void setDetourRatio(double detourRatio) {
            if(PatchProxy.isSupport(new Object[]{detourRatio}, this, changeQuickRedirect, false, "97315c7f7aac69f01adbbb7bbc2c7310", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{detourRatio}, this, changeQuickRedirect, false, "97315c7f7aac69f01adbbb7bbc2c7310");
                return;
            }
            this.detourRatio = detourRatio;
        }

        public double getLinkHot() {
            return linkHot;
        }

        public void setLinkHot(double linkHot) {
            if(PatchProxy.isSupport(new Object[]{linkHot}, this, changeQuickRedirect, false, "194baa1d3553a705cc5c2ec1ed48c44b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{linkHot}, this, changeQuickRedirect, false, "194baa1d3553a705cc5c2ec1ed48c44b");
                return;
            }
            this.linkHot = linkHot;
        }

        public int getExitCount() {
            return exitCount;
        }

        public void setExitCount(int exitCount) {
            this.exitCount = exitCount;
        }

        public int getJctIcCount() {
            return jctIcCount;
        }

        public void setJctIcCount(int jctIcCount) {
            this.jctIcCount = jctIcCount;
        }

        public int getTurnAroundCount() {
            return turnAroundCount;
        }

        public void setTurnAroundCount(int turnAroundCount) {
            this.turnAroundCount = turnAroundCount;
        }

        public int getTurnLeftCount() {
            return turnLeftCount;
        }

        public void setTurnLeftCount(int turnLeftCount) {
            this.turnLeftCount = turnLeftCount;
        }

        public int getTurnRightCount() {
            return turnRightCount;
        }

        public void setTurnRightCount(int turnRightCount) {
            this.turnRightCount = turnRightCount;
        }

        /**
         * Returns the live list, not a copy, so adding ids through it changes this Feature and
         * what writeToParcel writes next.
         */
        public List<Long> getLinkIds() {
            return linkIds;
        }

        /**
         * Replaces the list reference outright. A list passed here is the one later written to the
         * Parcel.
         */
        public void setLinkIds(List<Long> linkIds) {
            this.linkIds = linkIds;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        @Override
        public String toString() {
            // linkIds is printed inside single quotes through the list's own toString, for example
            // linkIds='[1, 2]' for ids 1 and 2.
            return "Feature{" +
                    "roadGrade=" + roadGrade +
                    ", detourRatio=" + detourRatio +
                    ", linkHot=" + linkHot +
                    ", exitCount=" + exitCount +
                    ", jctIcCount=" + jctIcCount +
                    ", turnAroundCount=" + turnAroundCount +
                    ", turnLeftCount=" + turnLeftCount +
                    ", turnRightCount=" + turnRightCount +
                    ", linkIds='" + linkIds + '\'' +
                    ", distance=" + distance +
                    '}';
        }
    }
}
