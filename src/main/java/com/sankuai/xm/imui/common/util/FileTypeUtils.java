/*
 * Maps a file name to the drawable used as its file-type icon. It tests the lower-cased name
 * against a chain of extension patterns and returns the resource of the first match, or the
 * default icon when nothing matches. The class keeps no state apart from the PatchProxy redirect
 * slot, so calls do not depend on each other.
 */
package com.sankuai.xm.imui.common.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.imui.R;

import java.util.Locale;

public class FileTypeUtils {
    /**
     * Redirect slot that PatchProxy checks at the start of each method here to decide whether to
     * hand the call off instead of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FileTypeUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96e13e96ba6177dbf4a04245aa1c3b44", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96e13e96ba6177dbf4a04245aa1c3b44", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns the default icon for a null or empty name and for a name with no listed extension.
     * Each pattern must match the whole lower-cased name, so the name must end with a dot followed
     * by one listed extension. "Report.PDF" becomes "report.pdf" and gets the PDF icon, while
     * "notes.pdf.bak" or a bare "pdf" fall back to the default.
     */
    public static int getResourceIdByName(String fileName) {
        if (PatchProxy.isSupport(new Object[]{fileName}, null, changeQuickRedirect, true, "ba2e14c4fd2dfd316107b03418cfb6d0", 6917529027641081856L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{fileName}, null, changeQuickRedirect, true, "ba2e14c4fd2dfd316107b03418cfb6d0", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        int resourceId = R.drawable.xm_sdk_rhino_ic_file_default;

        if (TextUtils.isEmpty(fileName)) {
            return resourceId;
        }
        // Lower-casing with Locale.ENGLISH keeps the result the same whatever the device locale,
        // so upper-case extensions still match these lower-case patterns. Branch order decides
        // overlaps: "clip.wma" matches the video list before the audio list is tried.
        if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](bmp|gif|jpg|png|tiff|jpeg)")) {
            resourceId =  R.drawable.xm_sdk_rhino_ic_file_picture;
        } else if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](pdf)")) {
            resourceId = R.drawable.xm_sdk_rhino_ic_file_pdf;
        } else if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](zip|7z|rar)")) {
            resourceId = R.drawable.xm_sdk_rhino_ic_file_zip;
        } else if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](3gpp|asf|wmv|avi|flv|f4v|mkv|mov|mp4|m4a|mpeg|mpg|ts|ogg|mts|wma|rm|rmvb|webm)")) {
            resourceId = R.drawable.xm_sdk_rhino_ic_file_video;
        } else if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](mp2|wav|mp3|au|wma|aif)")) {
            resourceId = R.drawable.xm_sdk_rhino_ic_file_aidio;
        } else if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](doc|docx|dotx|dot|dotm)")) {
            resourceId = R.drawable.xm_sdk_rhino_ic_file_doc;
        } else if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](ppt|pptx|pps|ppsx|potx|pot|pptm|potm|ppsm)")) {
            resourceId = R.drawable.xm_sdk_rhino_ic_file_ppt;
        } else if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](xls|xlsx|xlsm|xlm|xlsb)")) {
            resourceId = R.drawable.xm_sdk_rhino_ic_file_xls;
        } else if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](text|txt|html|htm|htmlx|js|java|c|cpp|go|py|ry|swift|ruby|oc|m|h|css|cs|jsp|asp|php|markdown|sass|scss|less|lisp|sql|sh|bash|json)")) {
            resourceId = R.drawable.xm_sdk_rhino_ic_file_default;
        } else if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](ai|eps)")) {
            resourceId = R.drawable.xm_sdk_rhino_ic_file_ai;
        } else if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](numbers)")) {
            resourceId = R.drawable.xm_sdk_rhino_ic_file_numbers;
        } else if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](psd)")) {
            resourceId = R.drawable.xm_sdk_rhino_ic_file_ps;
        } else if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](key)")) {
            resourceId = R.drawable.xm_sdk_rhino_ic_file_key;
        } else if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](sketch)")) {
            resourceId = R.drawable.xm_sdk_rhino_ic_file_sketch;
        } else if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](pages)")) {
            resourceId = R.drawable.xm_sdk_rhino_ic_file_pages;
        } else if (fileName.toLowerCase(Locale.ENGLISH).matches(".*[\\.](xmdoc|md)")) {
            resourceId = R.drawable.xm_sdk_rhino_ic_file_xmdoc;
        }

        return resourceId;
    }
}
