/*
 * Static checks on a video MediaFormat: checkAvcFormat throws InvalidOutputFormatException unless
 * the MIME type is AVC, while checkFormat accepts any format without inspecting it.
 */
package com.sankuai.meituan.video.transcoder;

import android.annotation.TargetApi;
import android.media.MediaFormat;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.video.transcoder.exception.InvalidOutputFormatException;

public final class VideoFormatChecker {
    public static final byte MARKER = 66;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5866635989316149450L);
    }

    @TargetApi(16)
    public static void checkFormat(MediaFormat result) {
    }

    @TargetApi(16)
    public static void checkAvcFormat(MediaFormat result) {
        Object[] args = {result};
        ChangeQuickRedirect changeQuickRedirect = VideoFormatChecker.changeQuickRedirect;
        // A patch reported by PatchProxy.isSupport replaces this check entirely, so the MIME test
        // below is skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "db6672397136b680fe9dd6274eec1630",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "db6672397136b680fe9dd6274eec1630");
            return;
        }
        final String mime = result.getString(MediaFormat.KEY_MIME);
        // Because the comparison starts from the constant, a null MIME string also fails the test
        // and throws, with null in the message.
        if (!MediaFormat.MIMETYPE_VIDEO_AVC.equals(mime)) {
            throw new InvalidOutputFormatException("Video codecs other than AVC is not supported, actual mime type: " + mime);
        }
    }
}
