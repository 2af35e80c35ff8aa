/*
 * Keeps one reusable RawImage and overwrites it field by field from each incoming frame, so
 * repeated copies can reuse the same pixel array.
 */
package com.meituan.android.edfu.cardscanner.inspect;

import com.meituan.android.edfu.edfucamera.argorithm.RawImage;

import java.util.Arrays;

public final class RawImageHolder {
    public RawImage rawImage;

    /**
     * image and its data array must be non-null; afterwards the holder owns pixel data independent
     * of the source array.
     */
    public void copyFrom(RawImage image) {
        if (rawImage == null) {
            rawImage = new RawImage();
        }
        rawImage.m_nImgWidth = image.m_nImgWidth;
        rawImage.m_nImgHeight = image.m_nImgHeight;
        rawImage.m_nStride = image.m_nStride;
        rawImage.m_nOrientation = image.m_nOrientation;

        // The array is reused only when the lengths match exactly, e.g. a 1000-byte holder given a
        // 1200-byte frame gets a new 1200-byte array, and the first call always allocates.
        if (rawImage.m_jDataObj != null && rawImage.m_jDataObj.length == image.m_jDataObj.length) {
            System.arraycopy(image.m_jDataObj, 0, rawImage.m_jDataObj, 0, image.m_jDataObj.length);
        } else {
            rawImage.m_jDataObj = Arrays.copyOf(image.m_jDataObj, image.m_jDataObj.length);
        }
        rawImage.m_nDataYPitch = image.m_nDataYPitch;
        rawImage.m_nDataUVPitch = image.m_nDataUVPitch;
        rawImage.m_imageFormat = image.m_imageFormat;
        rawImage.mMirror = image.mMirror;
        rawImage.readyToUse = image.readyToUse;
        rawImage.mTimeStamp = image.mTimeStamp;
    }

    private RawImage getRawImage() {
        return rawImage;
    }
}
