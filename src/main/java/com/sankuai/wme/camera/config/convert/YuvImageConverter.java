/*
 * Converts a camera Image into bytes. Frames in YUV_420_888 format are turned into an NV21 array
 * by ImageHelper, and every other format gives back an empty array.
 */
package com.sankuai.wme.camera.config.convert;

import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.camera.util.ImageHelper;

public final class YuvImageConverter implements ImageConverter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7063605570894384676L);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public final byte[] toBytes(Image image) {
        Object[] args = {image};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "39d9ce1ea9b8be848d9e57fa6c4348a8",
                4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "39d9ce1ea9b8be848d9e57fa6c4348a8");
        }
        // No exception marks an unsupported format, so callers detect it by the zero-length
        // result. A null image throws NullPointerException at getFormat.
        if (image.getFormat() == ImageFormat.YUV_420_888) {
            return ImageHelper.imageToNv21(image);
        } else {
            // 其他格式不支持转换
            return new byte[0];
        }
    }
}
