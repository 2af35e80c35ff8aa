/*
 * Decode task over an in-memory byte array. It checks that the array exists and sniffs the image
 * type from it, then hands the same array to BitmapFactory for the bounds-only and full decodes
 * and to the orientation reader.
 */
package com.dianping.imagemanager.imagedecode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dianping.imagemanager.utils.BitmapUtils;
import com.dianping.imagemanager.utils.ImageTypeHelper;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ByteArrayDecodeTask extends DecodeTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6606120940941149070L);
    }

    public byte[] rawBytes;

    public ByteArrayDecodeTask(byte[] rawRes){
        rawBytes = rawRes;
        // dataType 1 sets this source apart from FileDecodeTask, which sets 0.
        dataType = 1;
    }

    @Override
    public boolean isValidTarget() {
        // A null array fails with error code 9000, while an empty array passes this check.
        if (rawBytes == null) {
            errorCode = 9000;
            return false;
        }
        return true;
    }

    @Override
    public ImageTypeHelper.ImageType getImageTypeInternal() {
        return ImageTypeHelper.getType(rawBytes);
    }

    @Override
    public byte[] getRawData(boolean isAnimatedNeedCache) {
        // Returns the held array itself without copying it and ignores the flag.
        return rawBytes;
    }

    @Override
    public BitmapFactory.Options getOptionsForJustDecodeBounds() {
        // 计算Bitmap.size
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Fills only the size and type fields of options and allocates no pixels. A null array
        // would throw here; isValidTarget is the check for that.
        BitmapFactory.decodeByteArray(rawBytes, 0, rawBytes.length, options);
        return options;
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        return BitmapFactory.decodeByteArray(rawBytes, 0, rawBytes.length, options);
    }

    @Override
    public int readPictureDegreeInternal() {
        return BitmapUtils.readPictureDegree(rawBytes);
    }
}
