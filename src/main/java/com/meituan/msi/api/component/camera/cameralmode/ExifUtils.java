package com.meituan.msi.api.component.camera.cameralmode;

import android.media.ExifInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * The EXIF tags of a taken photo that a page gets back, by tag name; tags the photo lacks are
 * left out.
 */
public final class ExifUtils {

    private static final String[] TAGS = {
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.TAG_DATETIME,
            ExifInterface.TAG_MAKE,
            ExifInterface.TAG_MODEL,
            ExifInterface.TAG_FLASH,
            ExifInterface.TAG_FOCAL_LENGTH,
            ExifInterface.TAG_WHITE_BALANCE,
            ExifInterface.TAG_EXPOSURE_TIME,
            ExifInterface.TAG_APERTURE,
            ExifInterface.TAG_ISO,
            ExifInterface.TAG_IMAGE_WIDTH,
            ExifInterface.TAG_IMAGE_LENGTH,
            ExifInterface.TAG_GPS_LATITUDE,
            ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE,
            ExifInterface.TAG_GPS_LONGITUDE_REF,
    };

    private ExifUtils() {
    }

    public static Map<String, Object> toMap(ExifInterface exif) {
        Map<String, Object> map = new HashMap<>();
        if (exif == null) {
            return map;
        }
        for (String tag : TAGS) {
            String value = exif.getAttribute(tag);
            if (value != null) {
                map.put(tag, value);
            }
        }
        return map;
    }
}
