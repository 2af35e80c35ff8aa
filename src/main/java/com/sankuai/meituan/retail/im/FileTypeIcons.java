/*
 * Maps a file name to a drawable resource id for its file-type icon. It lower-cases the name and
 * tests it against a chain of extension patterns in a fixed order, returning the first match or
 * the default icon otherwise. Each result goes through Paladin.trace before it is returned, and a
 * registered PatchProxy replacement, if any, takes the place of the whole lookup.
 */
package com.sankuai.meituan.retail.im;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Locale;

public final class FileTypeIcons {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3436906714572670827L);
    }

    /**
     * Null or empty names return the default icon. Each matches call must match the whole name, so
     * a listed extension must follow a dot at the very end: "Photo.JPG" becomes "photo.jpg" and
     * hits the picture pattern, while "photo.jpg.bak" or "README" fall through to the default.
     */
    public static int getFileIconRes(String fileName) {
        Object[] objArr = {fileName};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "55306455f42221a3c96058a70d29752d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "55306455f42221a3c96058a70d29752d")).intValue();
        } else if (TextUtils.isEmpty(fileName)) {
            return Paladin.trace(R.drawable.retail_ic_file_default);
        } else {
            if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](bmp|gif|jpg|png|tiff|jpeg)")) {
                return Paladin.trace(R.drawable.xm_sdk_rhino_ic_file_picture);
            }
            if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](pdf)")) {
                return Paladin.trace(R.drawable.xm_sdk_rhino_ic_file_pdf);
            }
            if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](zip|7z|rar)")) {
                return Paladin.trace(R.drawable.xm_sdk_rhino_ic_file_zip);
            }
            // Order settles overlaps: wma is listed here and in the audio pattern below, and since
            // this check runs first, "a.wma" gets the video icon.
            if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](3gpp|asf|wmv|avi|flv|f4v|mkv|mov|mp4|m4a|mpeg|mpg|ts|ogg|mts|wma|rm|rmvb|webm)")) {
                return Paladin.trace(R.drawable.xm_sdk_rhino_ic_file_video);
            }
            if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](mp2|wav|mp3|au|wma|aif)")) {
                return Paladin.trace(R.drawable.xm_sdk_rhino_ic_file_aidio);
            }
            if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](doc|docx|dotx|dot|dotm)")) {
                return Paladin.trace(R.drawable.xm_sdk_rhino_ic_file_doc);
            }
            if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](ppt|pptx|pps|ppsx|potx|pot|pptm|potm|ppsm)")) {
                return Paladin.trace(R.drawable.xm_sdk_rhino_ic_file_ppt);
            }
            if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](xls|xlsx|xlsm|xlm|xlsb)")) {
                return Paladin.trace(R.drawable.xm_sdk_rhino_ic_file_xls);
            }
            // Text and source-code extensions share the default icon that unknown names also get.
            if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](text|txt|html|htm|htmlx|js|java|c|cpp|go|py|ry|swift|ruby|oc|m|h|css|cs|jsp|asp|php|markdown|sass|scss|less|lisp|sql|sh|bash|json)")) {
                return Paladin.trace(R.drawable.retail_ic_file_default);
            }
            if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](ai|eps)")) {
                return Paladin.trace(R.drawable.xm_sdk_rhino_ic_file_ai);
            }
            if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](numbers)")) {
                return Paladin.trace(R.drawable.xm_sdk_rhino_ic_file_numbers);
            }
            if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](psd)")) {
                return Paladin.trace(R.drawable.xm_sdk_rhino_ic_file_ps);
            }
            if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](key)")) {
                return Paladin.trace(R.drawable.xm_sdk_rhino_ic_file_key);
            }
            if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](sketch)")) {
                return Paladin.trace(R.drawable.xm_sdk_rhino_ic_file_sketch);
            }
            if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](pages)")) {
                return Paladin.trace(R.drawable.xm_sdk_rhino_ic_file_pages);
            }
            // The last pattern needs no further check: md and xmdoc get their own icon, and
            // anything else, such as "notes.xyz", gets the default.
            return fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](xmdoc|md)") ? Paladin.trace(R.drawable.xm_sdk_rhino_ic_file_xmdoc) : Paladin.trace(R.drawable.retail_ic_file_default);
        }
    }
}
