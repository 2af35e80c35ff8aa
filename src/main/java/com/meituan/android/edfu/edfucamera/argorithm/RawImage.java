/*
 * Holds one raw image as public mutable fields: pixel bytes, size, plane pitches, stride, a format
 * code, orientation, timestamp and a mirror flag. It has size accessors and destroyData, which
 * resets the image. The RAWDATA constants at the end encode rotation and mirroring as bit fields.
 */
package com.meituan.android.edfu.edfucamera.argorithm;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class RawImage {
    static {
        Paladin.record(-6130759438117343426L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int IMAGE_FORMAT_NONE = -1;
    public static final int IMAGE_FORMAT_RGBA = 0;
    public static final int IMAGE_FORMAT_NV21 = 1;
    public static final int IMAGE_FORMAT_NV12 = 2;
    public static final int IMAGE_FORMAT_RGB = 3;
    public static final int IMAGE_FORMAT_BGRA = 4;
    public static final int IMAGE_FORMAT_BGR = 5;
    public static final int IMAGE_FORMAT_GREY = 6;
    public static final int IMAGE_FORMAT_GREY_NORM_FLOAT = 7;
    public static final int IMAGE_FORMAT_RGB_NORM_FLOAT = 8;
    public static final int IMAGE_FORMAT_BGR_NORM_FLOAT = 9;
    public static final int IMAGE_FORMAT_YUV0 = 10;

    //the real image width
    public int m_nImgWidth;
    //the real image height
    public int m_nImgHeight;

    /**
     * Stays IMAGE_FORMAT_NONE (-1) until a caller assigns another code; destroyData sets it back
     * to -1.
     */
    public int m_imageFormat = IMAGE_FORMAT_NONE;

    //tha data width pitch
    public int m_nDataYPitch;
    //tha uv data pitch
    public int m_nDataUVPitch;

    //the image data
    public byte[] m_jDataObj;

    public int m_nStride;

    public int m_nOrientation;
    //the image timestamp
    public long mTimeStamp;
    //if image mirror
    public boolean mMirror;
    //image use to check
    public boolean readyToUse = true;
    public int imageWidth() {
        return m_nImgWidth;
    }

    public int imageHeight() {
        return m_nImgHeight;
    }

    public void destroyData() {
        // hot-patch dispatch
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = RawImage.changeQuickRedirect;
        // When the patch redirect claims this call, its handler runs instead and the reset below
        // is skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "b506cf98fc9991d2d4e07a5bc359903e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b506cf98fc9991d2d4e07a5bc359903e");
            return;
        }
        // Only the data, pitches, size and format are cleared, and stride, orientation, timestamp
        // and mirror keep their values. This is the only place in the class that sets readyToUse
        // to false.
        m_jDataObj = null;
        m_nDataUVPitch = 0;
        m_nDataYPitch = 0;
        m_nImgHeight = 0;
        m_nImgWidth = 0;
        m_imageFormat = IMAGE_FORMAT_NONE;
        readyToUse = false;
    }

    /**
     * Each rotation sets bit 8 plus a step count in the low bits: 90CW = 1 + 256 = 257, 180CW =
     * 258, 270CW = 259.
     */
    public static final int RAWDATA_ORIENTATION_90CW = 1 + (1 << 8);
    public static final int RAWDATA_ORIENTATION_180CW = 2 + (1 << 8);
    public static final int RAWDATA_ORIENTATION_270CW = 3 + (1 << 8);
    /**
     * 15 + 256 = 271 covers the low four bits and bit 8, so it isolates any rotation value. The
     * mirror masks, 512 and 1024 (bits 9 and 10), fall outside it.
     */
    public static final int RAWDATA_CWROTATE_BIT_MASK = 15 + (1 << 8);
    public static final int RAWDATA_HMIRROR_BIT_MASK = 2 << 8;
    public static final int RAWDATA_VMIRROR_BIT_MASK = 4 << 8;
}
