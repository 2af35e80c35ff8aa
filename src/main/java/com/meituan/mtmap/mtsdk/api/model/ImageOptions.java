package com.meituan.mtmap.mtsdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * {@code ImageOptions} 用于配置添加图片覆盖物的一些属性.
 */
public class ImageOptions implements Parcelable {

    /**
     * Both PatchProxy guards in each method work the same way. When isSupport returns true, the
     * call goes through accessDispatch and the rest of that method body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("b62755a0e0c59b039e783f5f2a359df6");
    }

    /**
     * No setter validates its input. Anchor, opacity and sizes may be set outside their documented
     * ranges, and any of the references may be null.
     */
    private float anchorU;
    private float anchorV;
    private float bearing;
    private LatLngBounds latLngBounds;
    private LatLng position;
    private BitmapDescriptor bitmapDescriptor;
    private float opacity;
    private float width;
    private float height;
    private boolean mVisible;
    private float zIndex;

    /**
     * 默认构造器.
     *
     */
    public ImageOptions() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f471e40cfc55a44f80bbe99ceb2db0ea",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f471e40cfc55a44f80bbe99ceb2db0ea");
            return;
        }
        this.anchorU = 0.5f;
        this.anchorV = 0.5f;
        this.bearing = 0.0f;
        this.opacity = 1.0f;
        // Width and height stay at -1 when no size is given. position(anchor, width) sets only the
        // width, so the height stays at -1.
        this.width = -1.0f;
        this.height = -1.0f;
        this.mVisible = true;
        this.zIndex = 0.0f;
    }

    /**
     * 内部使用.
     */
    public ImageOptions(Parcel parcel) {
        Object[] args = {parcel};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "47060ad338f4fab7bb77e181359e707e",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "47060ad338f4fab7bb77e181359e707e");
            return;
        }
        // These defaults are all overwritten below. The reads must follow the exact order and
        // types used by writeToParcel, or every later field is decoded from the wrong bytes.
        this.anchorU = 0.5f;
        this.anchorV = 0.5f;
        this.bearing = 0.0f;
        this.opacity = 1.0f;
        this.width = -1.0f;
        this.height = -1.0f;
        this.mVisible = true;
        this.zIndex = 0.0f;
        this.anchorU = parcel.readFloat();
        this.anchorV = parcel.readFloat();
        this.bearing = parcel.readFloat();
        // A null written by writeParcelable comes back as null, so bounds, position and bitmap may
        // be null after unparceling.
        this.latLngBounds = parcel.readParcelable(LatLngBounds.class.getClassLoader());
        this.position = parcel.readParcelable(LatLng.class.getClassLoader());
        this.bitmapDescriptor = parcel.readParcelable(BitmapDescriptor.class.getClassLoader());
        this.opacity = parcel.readFloat();
        this.width = parcel.readFloat();
        this.height = parcel.readFloat();
        // Any nonzero byte reads as true. writeToParcel only writes 1 or 0.
        this.mVisible = parcel.readByte() != 0;
        this.zIndex = parcel.readFloat();
    }

    /**
     * Returns {@code anchorU}.
     * In case of modifying the anchor, {@code ImageOptions#positionFromBounds(com.meituan.mtmap.mtsdk.api.model.LatLngBounds)} should
     * be called at the end to confirm the LatLng instance is updated correctly.
     *
     * @return The relative x value position of the anchor in the image
     * along the horizontal axis.
     */
    public float getAnchorU() {
        return anchorU;
    }

    /**
     * Sets {@code anchorU} and {@code anchorV} then returns the current ImageOptions.
     * In case of modifying the anchor, {@code ImageOptions#positionFromBounds(com.meituan.mtmap.mtsdk.api.model.LatLngBounds)} should
     * be called at the end to confirm the LatLng instance is updated correctly.
     *
     * @param u The relative x value position of the anchor point in the image
     *          along the horizontal axis. This input is not clamped, that is,
     *          if one chooses to use negative values or values above 1.0 is allowed.
     * @param v The relative y value position of the anchor point in the image along the vertical axis.
     * @return ImageOptions containing {@code anchorU} and {@code anchorV}.
     */
    public ImageOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    /**
     * Returns {@code anchorV}.
     * In case of modifying the anchor, {@code ImageOptions#positionFromBounds(com.meituan.mtmap.mtsdk.api.model.LatLngBounds)} should
     * be called at the end to confirm the LatLng instance is updated correctly.
     *
     * @return The relative y value position of the anchor in the image
     * along the vertical axis.
     */
    public float getAnchorV() {
        return anchorV;
    }

    /**
     * Returns {@code bearing}.
     *
     * @return The direction in degrees that the image is oriented, measured
     * clockwise from north.
     */
    public float getBearing() {
        return bearing;
    }

    /**
     * Sets {@code bearing} then returns the current ImageOptions.
     *
     * @param bearing The bearing in degrees that the image is oriented, measured
     *                clockwise from north.
     * @return ImageOptions containing {@code bearing}.
     */
    public ImageOptions bearing(float bearing) {
        this.bearing = bearing;
        return this;
    }

    /**
     * If defined, it returns the {@code LatLngBounds} that define the scope of the image.
     *
     * @return The {@code LatLngBounds} that define the scope of the image,
     * or null if {@code LatLngBounds} has not been defined before.
     */
    public LatLngBounds getLatLngBounds() {
        return latLngBounds;
    }

    /**
     * The position at which lies the relative anchor in the image defined using
     * {@code anchorU} and {@code anchorV}. It indicates the position
     * at which the anchor point of the image defined using {@code anchorU}
     * and {@code anchorV}.
     *
     * @return The position of the anchor point of the image.
     */
    public LatLng getPosition() {
        return position;
    }

    /**
     * {@code bitmapDescriptor} returns the input BitmapDescriptor.
     *
     * @return BitmapDescriptor.
     */
    public BitmapDescriptor getBitmapDescriptor() {
        return bitmapDescriptor;
    }

    /**
     * {@code bitmapDescriptor} returns {@code ImageOption} with
     * the BitmapDescriptor used to create the image.
     *
     * @param bitmapDescriptor The bitmapDescriptor from which to get the image.
     * @return ImageOptions containing {@code bitmapDescriptor}.
     */
    public ImageOptions bitmapDescriptor(BitmapDescriptor bitmapDescriptor) {
        this.bitmapDescriptor = bitmapDescriptor;
        return this;
    }

    /**
     * {@code opacity} gets the opacity.
     *
     * @return The opacity [0..1] of the drawn image.
     */
    public float getOpacity() {
        return opacity;
    }

    /**
     * {@code opacity} sets the opacity of the image ranging from 0.0f to 1.0f.
     *
     * @param opacity [0..1] of the drawn image.
     * @return ImageOptions containing {@code opacity}.
     */
    public ImageOptions setOpacity(float opacity) {
        // The documented [0..1] range is not enforced here.
        this.opacity = opacity;
        return this;
    }

    /**
     * {@code getWidth} gets the width of the drawn image.
     *
     * @return The width of the drawn image.
     */
    public float getWidth() {
        return width;
    }

    /**
     * {@code getHeight} gets the height of the drawn image.
     *
     * @return The height of the drawn image.
     */
    public float getHeight() {
        return height;
    }

    /**
     * Returns whether this ImageOption is visible.
     *
     * @return The image is visible if true or invisible if false.
     */
    public boolean isVisible() {
        return mVisible;
    }

    /**
     * Changes the visibility of this ImageOption.
     *
     * @param visible Used to define the visibility of the image.
     * @return ImageOptions containing its {@code visible}.
     */
    public ImageOptions visible(boolean visible) {
        this.mVisible = visible;
        return this;
    }

    /**
     * Returns the z index value of this ImageOption.
     *
     * @return An float representing the z index of the image
     * relative to other ImageOption objects.
     */
    public float getzIndex() {
        return zIndex;
    }

    /**
     * @param zIndex Indicates the relative zIndex of the image
     *               relative to other ImageOption objects.
     * @return ImageOptions containing its {@code zIndex}.
     */
    public ImageOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /**
     * Sets the position of the image overlay and its width in meters.
     *
     * @param anchor The LatLng at which the overlay is anchored.
     * @param width  Sets the width in meters.
     * @return ImageOptions containing position and width.
     */
    public ImageOptions position(LatLng anchor, float width) {
        this.position = anchor;
        // Bounds and height set earlier are left as they were.
        this.width = width;
        return this;
    }

    /**
     * Sets the position of the image overlay and its size in meters.
     *
     * @param anchor The LatLng at which the overlay is anchored.
     * @param width  Sets the width in meters.
     * @param height Sets the height in meters.
     * @return ImageOptions containing position, width and height.
     */
    public ImageOptions position(LatLng anchor, float width, float height) {
        this.position = anchor;
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * Positions the image from a {@code LatLngBounds}. This provides a way
     * to position the image to known geographic coordinates.
     *
     * @param bounds Bounds used to position the image.
     * @return ImageOptions containing the bounds and the derived position and size.
     */
    public ImageOptions positionFromBounds(LatLngBounds bounds) {
        Object[] args = {bounds};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4d66bdd1cc3fc5d7606990e2f6cfbb45",
                4611686018427387904L)) {
            return (ImageOptions) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "4d66bdd1cc3fc5d7606990e2f6cfbb45");
        }
        // Width is reset first. If either corner of bounds is null, the result has width 0 and
        // keeps the earlier position and height. Bounds itself must not be null, because
        // calculatePosition reads its corners directly.
        this.width = 0;
        this.latLngBounds = bounds;
        calculatePosition();
        return this;
    }

    /**
     * Calculate cached values defining the position of the Image.
     * 6.37100079E06 is the earth radius in meters, 0.01745329251994329 converts degrees to radians.
     */
    private void calculatePosition() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "45e6a8c9b05046f2d96002e6d567faaa",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "45e6a8c9b05046f2d96002e6d567faaa");
            return;
        }
        // Position, width and height are only recomputed when both corners are present.
        if (latLngBounds.southwest != null && latLngBounds.northeast != null) {
            // Latitude uses 1 - anchorV because v grows downward from the north edge: v = 0 gives
            // the northeast latitude and v = 1 the southwest one. For example, sw (0, 0), ne (10,
            // 20) and anchor (0.5, 0.5) give position (5, 10). An anchor outside [0, 1] puts the
            // position outside the bounds.
            position = new LatLng(latLngBounds.southwest.latitude
                    + (double) (1.0f - anchorV) * (latLngBounds.northeast.latitude - latLngBounds.southwest.latitude),
                    latLngBounds.southwest.longitude
                    + (double) anchorU * (latLngBounds.northeast.longitude - latLngBounds.southwest.longitude));
            // The east-west span is scaled by the cosine of the anchor's latitude, so the width
            // depends on anchorV. For the example, cos(5°) × 6371000.79 × 20 × 0.0174533 ≈
            // 2,215,400 m.
            width = (float) (Math.cos(position.latitude * 0.01745329251994329) * 6.37100079E06
                    * (latLngBounds.northeast.longitude - latLngBounds.southwest.longitude)
                    * 0.01745329251994329);
            // The north-south span needs no cosine: 10° × about 111,195 m per degree ≈ 1,111,950
            // m.
            height = (float) ((latLngBounds.northeast.latitude - latLngBounds.southwest.latitude)
                    * 6.37100079E06 * 0.01745329251994329);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Object[] args = {parcel, Integer.valueOf(i)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2306dab50a37239ce86b20d64576935a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2306dab50a37239ce86b20d64576935a");
            return;
        }
        // Field order and types here must mirror ImageOptions(Parcel). A new field has to be added
        // at the same position in both.
        parcel.writeFloat(this.anchorU);
        parcel.writeFloat(this.anchorV);
        parcel.writeFloat(this.bearing);
        // The write flags are passed on so nested parcelables see the same flags.
        parcel.writeParcelable(this.latLngBounds, i);
        parcel.writeParcelable(this.position, i);
        parcel.writeParcelable(this.bitmapDescriptor, i);
        parcel.writeFloat(this.opacity);
        parcel.writeFloat(this.width);
        parcel.writeFloat(this.height);
        parcel.writeByte(this.mVisible ? (byte) 1 : 0);
        parcel.writeFloat(this.zIndex);
    }

    @Override
    public int describeContents() {
        // Declares no special objects such as file descriptors in the written contents.
        return 0;
    }

    /**
     * 内部使用.
     */
    public static final Creator<ImageOptions> CREATOR = new Creator<ImageOptions>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public ImageOptions createFromParcel(Parcel parcel) {
            Object[] args = {parcel};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5bc272f482c94a6aaccb87487845f5cb",
                    4611686018427387904L)) {
                return (ImageOptions) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                        "5bc272f482c94a6aaccb87487845f5cb");
            }
            // Android finds this through the public static field named exactly CREATOR.
            // Unparceling is left entirely to the Parcel constructor.
            return new ImageOptions(parcel);
        }

        @Override
        public ImageOptions[] newArray(int i) {
            // The array is only allocated, and its elements start as null.
            return new ImageOptions[i];
        }
    };
}
