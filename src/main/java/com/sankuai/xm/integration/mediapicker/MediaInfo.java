/*
 * Describes one picked media item as a Uri, an integer type and an original-quality flag, and
 * flattens it to and from an Android Parcel; writeToParcel and the Parcel constructor must handle
 * the fields in the same order: Uri, type, then flag.
 */
package com.sankuai.xm.integration.mediapicker;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaInfo implements Parcelable {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * Rebuilds instances through the Parcel constructor; Android looks this field up by name when
     * unparcelling.
     */
    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        public MediaInfo createFromParcel(Parcel parcel) {
            return new MediaInfo(parcel);
        }

        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };

    /**
     * Not set by the Uri constructor, so it stays false until setUseOriginal is called.
     */
    private boolean mUseOriginal = false;
    private Uri mUri;
    private int mType;

    public MediaInfo(Uri uri, int type) {
        mUri = uri;
        mType = type;
    }

    public MediaInfo(Parcel in) {
        mUri = in.readParcelable(Uri.class.getClassLoader());
        mType = in.readInt();
        mUseOriginal = in.readByte() != 0;
    }

    public Uri getUri() {
        return mUri;
    }

    public void setUri(Uri uri) {
        mUri = uri;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public boolean isUseOriginal() {
        return mUseOriginal;
    }

    public void setUseOriginal(boolean useOriginal) {
        mUseOriginal = useOriginal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mUri, flags);
        dest.writeInt(mType);
        // The boolean travels as one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte((byte) (mUseOriginal ? 1 : 0));
    }
}
