/*
 * Request for writing EXIF data to an image, made of a required source and a required block of tag
 * values that are all carried as strings. The block can also turn orientation words such as up or
 * left-mirrored into numeric EXIF orientation strings. It does this through a static lookup that
 * is filled once when the class loads.
 */
package com.meituan.msi.api.image;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

@MsiSupport
public class WriteImageExifParam {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4841393940970614108L);
    }

    @MsiParamChecker(required = true)
    public String src;
    @MsiParamChecker(required = true)
    public ExifData exif;

    @MsiSupport
    public static class ExifData {

        public static ChangeQuickRedirect changeQuickRedirect;


        public String orientation;
        public String make;
        public String model;
        public String dateTime;
        public String dateTimeOriginal;
        public String userComment;
        public String latitudeRef;
        public String longitudeRef;
        public String latitude;
        public String longitude;

        /**
         * Maps orientation text to EXIF orientation values "1" to "8". The mirrored right and left
         * entries are 7 and 5.
         */
        public final static Map<String, String> ORIENTATION_MAP = new HashMap<>();

        static {
            // Each of the eight words gets a distinct value from 1 to 8. Adding a word here is
            // enough for convertOrientationTextToValue to accept it.
            ORIENTATION_MAP.put("up", "1");
            ORIENTATION_MAP.put("up-mirrored", "2");
            ORIENTATION_MAP.put("down", "3");
            ORIENTATION_MAP.put("down-mirrored", "4");
            ORIENTATION_MAP.put("right", "6");
            ORIENTATION_MAP.put("right-mirrored", "7");
            ORIENTATION_MAP.put("left", "8");
            ORIENTATION_MAP.put("left-mirrored", "5");
        }

        /**
         * Plain case-sensitive map lookup: "left" gives "8", while "Left", an unknown word or null
         * all give null, so callers must handle a null result.
         */
        public static String convertOrientationTextToValue(String orientationText) {
            if (PatchProxy.isSupport(new Object[]{orientationText}, null, changeQuickRedirect, true, "49060c73499b58746f6c9754aeda4442", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[]{orientationText}, null, changeQuickRedirect, true, "49060c73499b58746f6c9754aeda4442");
            }

            return ORIENTATION_MAP.get(orientationText);
        }
    }

}
