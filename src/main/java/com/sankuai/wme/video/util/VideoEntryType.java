/*
 * Maps a stored upload-entry code to a source label and logs an upload-success event carrying that
 * label. The TYPE_ constants are the int codes read from the video_upload_entry key, and the
 * SOURCE_ constants are the matching labels sent with the log entry.
 */
package com.sankuai.wme.video.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;

/**
 * 视频入口
 */

public final class VideoEntryType {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2529269486797871709L);
    }

    public static final String SOURCE_TEMPLATE_SHOOTING = "TemplateShooting";
    public static final String SOURCE_FREEDOM_SHOOTING = "FreedomShooting";
    public static final String SOURCE_LOCAL_VIDEO = "LocalVideo";

    public static final int TYPE_TEMPLATE_SHOOTING = 0;

    public static final int TYPE_FREEDOM_SHOOTING = 1;

    public static final int TYPE_LOCAL_VIDEO = 2;

    public static void reportUploadSuccess() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3755d90ba20ec335858070a459ddd76b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3755d90ba20ec335858070a459ddd76b");
            return;
        }
        String source;
        // A missing key reads as 0, and any code other than 0, 1 or 2 falls to the default branch,
        // so both cases report TemplateShooting; a stored 5, for example, logs TemplateShooting.
        switch (SpManager.clearObservers().getInt("video_upload_entry", 0)) {
            case TYPE_TEMPLATE_SHOOTING:
                source = SOURCE_TEMPLATE_SHOOTING;
                break;
            case TYPE_FREEDOM_SHOOTING:
                source = SOURCE_FREEDOM_SHOOTING;
                break;
            case TYPE_LOCAL_VIDEO:
                source = SOURCE_LOCAL_VIDEO;
                break;
            default:
                source = SOURCE_TEMPLATE_SHOOTING;
                break;
        }
        // Only the source changes between calls; the id, event name and category strings are fixed
        // here, and the last argument is passed as null.
        SeedManager.getInstance().seedStore.savePmLogWithInfo("50009940", "upload_video_success", "upload", source, null);
    }
}
