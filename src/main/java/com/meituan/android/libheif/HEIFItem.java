/*
 * Holds one native decode result: output dimensions, raw pixel bytes, and a main and a secondary
 * error code.
 */
package com.meituan.android.libheif;

import android.support.annotation.Keep;

@Keep
public class HEIFItem {

    public int mWidth;
    public int mHeight;
    public byte[] mData;
    public int mErrCode;
    public int mSubErrCode;

    public HEIFItem(int w, int h, byte[] data, int code, int subErrorCode) {
        mWidth = w;
        mHeight = h;
        mData = data;
        mErrCode = code;
        mSubErrCode = subErrorCode;
    }

    public boolean isSuccess() {
        // Success needs an error code of 0 or -2 and both dimensions positive; for example, code
        // -2 with height 0 still counts as failure.
        if ((mErrCode == 0 || mErrCode == -2) && mWidth > 0 && mHeight > 0) {
            return true;
        }

        return false;
    }

    public int getErrCode() {
        return mErrCode;
    }

    public int getSubErrCode() {
        return mSubErrCode;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public byte[] getData() {
        return mData;
    }
}
