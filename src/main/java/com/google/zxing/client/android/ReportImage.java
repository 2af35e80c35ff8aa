/*
 * Uploads camera frames as small base64 JPEGs through the Babel logger, on a background thread of
 * its own. The caller stores a frame with setYuvData, may record a point count with
 * foundPossibleResultPoint, and then calls resetYuvData with the decode outcome. A successful
 * decode always reports. A failed one reports only when the sampling interval has passed, enough
 * points were seen and the cap on failed reports is not reached. The frame is handed in a Message
 * to ReportImageHandler, which converts, compresses, downsamples and logs it, while the caller's
 * state is cleared for the next frame.
 */
package com.google.zxing.client.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ReportImage {
    private static final int ID_REPORT_IMAGE = 0;
    private static final int REPORT_IMAGE_MAX_COUNT = 2; // 上报图片最大张数
    private static final String QRCODEIMG_TYPE = "qrcodeimg";
    /**
     * A failed frame is reported only if its point count is at least this value: a count of 2
     * passes, a count of 1 does not.
     */
    private static final int POSSIBLE_POINT_MAX_COUNT = 2;
    private static final int SAMPLE_IMAGE_TIME_INTERVAL = 4000; // 每4秒取一次样

    private boolean mIsProcess = false;//上报是否在进行中;

    private byte[] mYuvData; // 当前稳定的帧yuv数据
    private int mDataWidth; // 当前稳定的帧下上报的数据宽
    private int mDataHeight; // 当前稳定的帧下上报的数据高
    private int mPossiblePointCount; // 当前识别度多少
    private int mReportCount; // 上报图片的次数
    /**
     * Starts at 0, so the first failed-frame check always passes the 4-second interval test.
     */
    private long mPriFrameTimestamp;//之前的帧一个时间戳

    /**
     * Runs on mReportThread's looper, so the pixel conversion, JPEG work and logging all happen
     * off the thread that calls resetYuvData.
     */
    private static class ReportImageHandler extends Handler {

        private static final String TAG = ReportImageHandler.class.getSimpleName();

        private Context mContext;
        private String mToken;
        private String mDeviceID;
        //ts使用创建时的时间戳
        private long mTs = System.currentTimeMillis();


        ReportImageHandler(Looper looper, Context context, String token, String deviceID) {
            super(looper);
            mContext = context;
            mToken = token;
            mDeviceID = deviceID;
            // A null device ID is stored as an empty string.
            if (mDeviceID == null) {
                mDeviceID = "";
            }
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ID_REPORT_IMAGE:
                    Bundle data = msg.getData();
                    if (data != null) {
                        int width = data.getInt("dataWidth");
                        int height = data.getInt("dataHeight");
                        boolean isSuccess = data.getBoolean("isSuccess");
                        // Messages whose width or height is not positive are dropped, so no bitmap
                        // is built from an empty size.
                        if (width > 0 && height > 0) {
                            base64ToBitmap((byte[]) msg.obj, width, height, isSuccess);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Converts YUV to ARGB pixels and encodes a full-size JPEG at quality 10. It then decodes
         * that JPEG back at half size and re-encodes it at quality 100, for example 640x480
         * becoming 320x240. The result is base64-encoded and passed to kiteFlyReport.
         */
        private void base64ToBitmap(byte[] yuvData, int width, int height, boolean isSuccess) {
            int[] argb = ImageUtil.yuv2Pixels(yuvData, width, height);
            //先压缩全尺寸图片
            Bitmap images = Bitmap.createBitmap(argb, 0, width, width, height, Bitmap.Config.ARGB_8888);
            // The YUV length is only the starting capacity; the stream grows if the JPEG is
            // larger.
            ByteArrayOutputStream stream = new ByteArrayOutputStream(yuvData.length);
            BufferedOutputStream bos = new BufferedOutputStream(stream);
            byte[] result = null;

            try {
                images.compress(Bitmap.CompressFormat.JPEG, 10, stream);
                result = stream.toByteArray();
            } finally {
                try {
                    stream.close();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            //根据全尺寸图片再转换下采样图片
            if (result != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 2 halves each dimension, leaving a quarter of the pixels.
                options.inSampleSize = 2;
                Bitmap decodeResult = BitmapFactory.decodeByteArray(result, 0, result.length, options);

                stream = new ByteArrayOutputStream(yuvData.length);
                bos = new BufferedOutputStream(stream);
                result = null;
                try {
                    decodeResult.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    result = stream.toByteArray();
                } finally {
                    try {
                        stream.close();
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (result != null) {
                    // DEFAULT flags pad the output and wrap it into lines.
                    String imageString = Base64.encodeToString(result, Base64.DEFAULT);

                    kiteFlyReport(imageString, isSuccess);

                }

            }
        }


        /**
         * Sends the image text as the log body with tag qrcodeimg, and decodeSuccess set to "1" or
         * "0". Every report from one handler carries the same ts, taken when the handler was
         * created.
         */
        private void kiteFlyReport(String imageString, boolean isSuccess) {

            Map<String, Object> optional = new HashMap<>();

            if (isSuccess) {
                optional.put("decodeSuccess", "1");
            } else {
                optional.put("decodeSuccess", "0");
            }

            Babel.log(new Log.Builder(imageString)
                    .tag(QRCODEIMG_TYPE)
                    .optional(optional)
                    .ts(mTs).build());
        }
    }

    private HandlerThread mReportThread = new HandlerThread("Report Image");
    private Handler mReportHandler;

    /**
     * The thread must be started before getLooper, which returns null for a thread that is not
     * running.
     */
    ReportImage(Context context, String token, String deviceID) {
        mReportThread.start();
        mReportHandler = new ReportImageHandler(mReportThread.getLooper(), context, token, deviceID);
    }

    /**
     * Quits the report thread, dropping queued reports, and also quits the calling thread's
     * looper, so the caller must be on a looper thread.
     */
    final void cancel() {
        mReportThread.quit();
        Looper.myLooper().quit();
    }

    /**
     * Overwrites the count rather than adding to it.
     */
    final void foundPossibleResultPoint(int count) {
        mPossiblePointCount = count;
    }

    private void resetPossiblePointCount() {
        mPossiblePointCount = 0;
    }

    /**
     * Keeps a reference to the caller's array, and zeroes the point count so the count belongs
     * only to this frame.
     */
    final void setYuvData(byte[] yuvData, int dataWidth, int dataHeight) {
        mYuvData = yuvData;
        mDataWidth = dataWidth;
        mDataHeight = dataHeight;
        // 采样重置识别度
        resetPossiblePointCount();
    }

    /**
     * Example: on a failure with count 2, no earlier reports and the last report 5000 ms ago, the
     * frame is reported, mReportCount becomes 1 and the timestamp is renewed. A success reports
     * without touching either. The frame is cleared in every case.
     */
    final void resetYuvData(boolean isSuccess) {
        if (isSuccess) {
            reportImage(true);
        } else if (System.currentTimeMillis() - mPriFrameTimestamp > SAMPLE_IMAGE_TIME_INTERVAL && mPossiblePointCount >= POSSIBLE_POINT_MAX_COUNT && mReportCount < REPORT_IMAGE_MAX_COUNT) {
            reportImage(false);
            mReportCount++; // 发送一次上报后次数加1
            mPriFrameTimestamp = System.currentTimeMillis(); // 上报图片之后标记时间戳
        }

        // Only this field is cleared; a queued message still holds its own reference to the array.
        mYuvData = null;
        mDataWidth = 0;
        mDataHeight = 0;
        resetPossiblePointCount();
    }

    // 上报图片
    private void reportImage(boolean isSuccess) {
        Message message = Message.obtain();
        message.what = ID_REPORT_IMAGE;
        // The array is sent as is, so the handler thread reads these exact bytes later.
        message.obj = mYuvData;
        Bundle bundle = new Bundle();
        bundle.putInt("dataWidth", mDataWidth);
        bundle.putInt("dataHeight", mDataHeight);
        bundle.putBoolean("isSuccess", isSuccess);
        message.setData(bundle);
        mReportHandler.sendMessage(message);
    }
}
