/*
 * Carries image details back to the caller: path, byte size, type, orientation, pixel width and
 * height, bitmap byte count and an optional nested record of EXIF fields. The nested record is
 * built in one of two ways. From a file, the method opens the file's EXIF data and hands it on.
 * From an existing ExifInterface, it reads location, camera, GPS reference and date tags into
 * nullable fields.
 */
package com.meituan.msi.api.image;

import android.media.ExifInterface;
import android.os.Build;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;

@MsiSupport
@Keep
public class ImageInfoApiResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2169231481645839394L);
    }

    public String path;

    public long size;

    public String type;

    public String orientation;

    public int width;

    public int height;

    public long bitmapByteCount;

    public ExtraInfo _mt;

    @MsiSupport
    @Keep
    static class ExtraInfo {

        public static ChangeQuickRedirect changeQuickRedirect;

        public Float latitude;
        public Float longitude;
        public String camera;
        public String latitudeRef;
        public String longitudeRef;
        public String dateTimeOriginal;
        public String userComment;
        public String datetime;

        public ExtraInfo() {}

        /**
         * If opening the EXIF data throws IOException, the stack trace is printed and a null
         * interface is passed on, so the caller gets null rather than an exception.
         */
        public static ExtraInfo convertByFile(File file, boolean isLocation) {
            if (PatchProxy.isSupport(new Object[]{file, new Byte(isLocation ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "dee2fbcfba216502895361f432914657", 4611686018427387904L)) {
                return (ExtraInfo) PatchProxy.accessDispatch(new Object[]{file, new Byte(isLocation ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "dee2fbcfba216502895361f432914657");
            }
            ExifInterface exifInterface = null;
            try {
                // 读取图片的Exif信息
                exifInterface = new ExifInterface(file.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return convertByExifInterface(exifInterface, isLocation);

        }


        public static ExtraInfo convertByExifInterface(ExifInterface exifInterface, boolean isLocation) {
            if (PatchProxy.isSupport(new Object[]{exifInterface, new Byte(isLocation ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d09b50011ff23fbded80677298ee0873", 4611686018427387904L)) {
                return (ExtraInfo) PatchProxy.accessDispatch(new Object[]{exifInterface, new Byte(isLocation ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d09b50011ff23fbded80677298ee0873");
            }

            // A missing interface yields null, so callers must treat the whole nested record as
            // optional.
            if (exifInterface == null) {
                return null;
            }
            ExtraInfo extraInfo = new ExtraInfo();

            // Coordinates are read only when asked for. When getLatLong returns false because
            // there is no usable GPS data, both fields stay null.
            if (isLocation) {
                float[] latLng = new float[2];
                if (exifInterface.getLatLong(latLng)) {
                    extraInfo.latitude = latLng[0];
                    extraInfo.longitude = latLng[1];
                }
            }

            // Make and model are joined with a semicolon, and string concatenation turns an absent
            // tag into the text null; a file with make X and no model gives "X;null".
            extraInfo.camera = exifInterface.getAttribute(ExifInterface.TAG_MAKE) + ";"
                    + exifInterface.getAttribute(ExifInterface.TAG_MODEL);

            extraInfo.latitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            extraInfo.longitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);

            // These two tags are read only on Android N (API 24) and later; on older versions both
            // fields stay null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                extraInfo.dateTimeOriginal = exifInterface.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
                extraInfo.userComment = exifInterface.getAttribute(ExifInterface.TAG_USER_COMMENT);
            }
            extraInfo.datetime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);

            return extraInfo;

        }

    }

}
