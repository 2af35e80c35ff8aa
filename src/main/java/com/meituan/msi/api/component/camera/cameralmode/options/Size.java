/*
 * A width-by-height pair, in pixels, that can be built directly, parsed from and printed as text
 * such as 960x720, and passed through an Android Parcel. equals and hashCode use both sides, while
 * compareTo uses only their product, so sorted collections order sizes from smallest to largest
 * area. Most members first ask PatchProxy whether a replacement is registered on
 * changeQuickRedirect. If one is, they return its result instead of running the body.
 */
package com.meituan.msi.api.component.camera.cameralmode.options;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@MsiSupport
public class Size implements Comparable<Size>, Parcelable {
    /**
     * Shared by every PatchProxy check in this class, including those inside CREATOR.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5228002884220996977L);
    }

    /**
     * Public and not final, so changing it after the instance sits in a hashed or sorted
     * collection changes its hashCode or its ordering there.
     */
    public int mWidth;

    public int mHeight;

    /**
     * Creates a new instance.
     *
     * @param width  The width (px).
     * @param height The height (px).
     */
    public Size(int width, int height) {
        // If a replacement handles construction, the assignments below are skipped and both sides
        // stay 0.
        if (PatchProxy.isSupport(new Object[]{width, height}, this, changeQuickRedirect, false, "14fc91bd3fb8a520bc1a7081f9ceb9e9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{width, height}, this, changeQuickRedirect, false, "14fc91bd3fb8a520bc1a7081f9ceb9e9");
            return;
        }
        mWidth = width;
        mHeight = height;
    }

    /**
     * Parses a string like "960x720" to create a new instance.
     *
     * @param s The string representation.
     * @return The new instance.
     * @throws IllegalArgumentException when the given string is malformed.
     */
    public static Size parse(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, null, changeQuickRedirect, true, "16f3f2833d5ffe41ccb7ee342105cde2", 4611686018427387904L)) {
            return (Size) PatchProxy.accessDispatch(new Object[]{s}, null, changeQuickRedirect, true, "16f3f2833d5ffe41ccb7ee342105cde2");
        }
        // Splits at the first lowercase x, so 960x720 gives 960 and 720; an uppercase X is not
        // found, and a null string throws NullPointerException here.
        int position = s.indexOf('x');
        if (position == -1) {
            throw new IllegalArgumentException("Malformed size: " + s);
        }
        // A non-numeric side also ends as IllegalArgumentException: 10x20x30 fails because 20x30
        // is not an integer, and 960 x 720 fails because parseInt does not trim spaces.
        try {
            final int width = Integer.parseInt(s.substring(0, position));
            final int height = Integer.parseInt(s.substring(position + 1));
            return new Size(width, height);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Malformed size: " + s, e);
        }
    }

    /**
     * The width.
     *
     * @return The width (px).
     */
    public int getWidth() {
        return mWidth;
    }

    /**
     * The height.
     *
     * @return The height (px).
     */
    public int getHeight() {
        return mHeight;
    }

    @Override
    public boolean equals(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "f3af21245bc5c56e44bb9c287e26af13", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "f3af21245bc5c56e44bb9c287e26af13");
        }
        if (o == null) {
            return false;
        }

        if (this == o) {
            return true;
        }

        if (o instanceof Size) {
            Size size = (Size) o;
            return mWidth == size.mWidth && mHeight == size.mHeight;
        }

        return false;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "5b527ea990a7c0f9a7ed517f8bfc5ed5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "5b527ea990a7c0f9a7ed517f8bfc5ed5");
        }
        // Produces the same form parse reads, so parse(size.toString()) gives an equal Size.
        return mWidth + "x" + mHeight;
    }

    /**
     * Rotates the width by half an int's bits and XORs in the height, so 1920x1080 gives
     * 0x07800000 ^ 0x438 = 0x07800438.
     */
    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "e0b6fb64d5945be27b0f6ac629352d1b", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "e0b6fb64d5945be27b0f6ac629352d1b");
        }
        // assuming most sizes are <2^16, doing a rotate will give us perfect hashing
        return mHeight ^ ((mWidth << (Integer.SIZE / 2)) | (mWidth >>> (Integer.SIZE / 2)));
    }

    /**
     * Orders by pixel count: 1920x1080 (2073600) against 1280x720 (921600) gives a positive
     * result. Sides such as 4x1 and 2x2 give 0, which a TreeSet treats as one element.
     */
    @Override
    public int compareTo(@NonNull Size another) {
        if (PatchProxy.isSupport(new Object[]{another}, this, changeQuickRedirect, false, "8f17b51b557494dc6aae473e0909ae8d", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{another}, this, changeQuickRedirect, false, "8f17b51b557494dc6aae473e0909ae8d");
        }
        return mWidth * mHeight - another.mWidth * another.mHeight;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest,flags}, this, changeQuickRedirect, false, "755b9dfd2a2ca947b7f7ff291f99a2ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dest,flags}, this, changeQuickRedirect, false, "755b9dfd2a2ca947b7f7ff291f99a2ea");
            return;
        }
        // Width goes before height, and createFromParcel reads them in that order, so the two must
        // change together.
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Size> CREATOR = new Creator<Size>() {

        private Size parseParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "e6c5dc8b1679ef2d3f7ec55c5df46cf9", 4611686018427387904L)) {
                return (Size) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "e6c5dc8b1679ef2d3f7ec55c5df46cf9");
            }
            int width = source.readInt();
            int height = source.readInt();
            return new Size(width, height);
        }

        private Size[] createArray(int size) {
            return new Size[size];
        }

        @Override
        public Size createFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "e6c5dc8b1679ef2d3f7ec55c5df46cf9", 4611686018427387904L)) {
                return (Size) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "e6c5dc8b1679ef2d3f7ec55c5df46cf9");
            }
            int width = source.readInt();
            int height = source.readInt();
            return new Size(width, height);
        }

        @Override
        public Size[] newArray(int size) {
            return new Size[size];
        }
    };
}
