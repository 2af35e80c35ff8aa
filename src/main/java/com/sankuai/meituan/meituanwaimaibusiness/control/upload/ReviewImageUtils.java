/*
 * Holds the file URI prefixes and image helpers used around uploading. readExifRotation turns an
 * EXIF orientation tag into clockwise degrees, and ImageCompressor relies on it. The private
 * helpers compute a power-of-two sample size, read an integer from raw bytes, and check that a
 * file exists. Failures are logged and reported to MonitorManager2 and give neutral results: 0 or
 * false.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.upload;

import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

import java.io.File;

public final class ReviewImageUtils {

    public static final String TAG = "ReviewImageUtils";

    public static final String FILE_PREFIX = "file://";

    public static final String UPPER_FILE_PREFIX = "FILE://";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Finds the smallest power of two at least as large as the bigger of the two size ratios. For
     * 3000x2000 against 800x800, the ratio is max(3.75, 2.5) = 3.75 and the loop goes 1, 2, 4,
     * giving 4. A ratio of 1 or less gives 1.
     */
    private static int computePowerOfTwoSample(int inputWith, int inputHeight, int requirementWidth, int requirementHeight) {
        int sample;
        double wr = (double) inputWith / (double) requirementWidth;
        double hr = (double) inputHeight / (double) requirementHeight;
        double ratio = Math.max(wr, hr);
        float candidate;
        for (candidate = 1; candidate < ratio; candidate *= 2) {
        }
        sample = (int) candidate;
        return sample;
    }

    private static int readOrientation(Uri imageuri) {
        if (imageuri == null) {
            return 0;
        }
        return readExifRotation(imageuri.getPath());
    }

    /**
     * Returns 0 when there is no tag, for any other orientation value (mirrored ones included), or
     * after any exception, such as a null path, an unreadable file or a non-numeric tag.
     */
    public static int readExifRotation(String path) {
        int ret = 0;
        try {
            String file = path;
            if (file.startsWith(FILE_PREFIX) || file.startsWith(UPPER_FILE_PREFIX)) {
                file = Uri.parse(file).getPath();
            }
            ExifInterface exifInterface = new ExifInterface(file);
            String rotation = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
            if (!TextUtils.isEmpty(rotation)) {
                int n = Integer.parseInt(rotation);
                // Per the EXIF standard, 3 means upside down, while 6 and 8 need 90 and 270 degree
                // clockwise turns.
                switch (n) {
                    case 3:
                        ret = 180;
                        break;
                    case 6:
                        ret = 90;
                        break;
                    case 8:
                        ret = 270;
                        break;
                }
            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
        return ret;
    }

    // Reads numChars bytes from offset as an unsigned integer, big- or little-endian.
    private static int readBytesAsInt(byte[] imageBuffer, int offset, int numChars, boolean isLittleEndian) {
        int i;
        // Little-endian starts at the last byte and walks back. For bytes 0x12 0x34, big-endian
        // gives 0x1234 and little-endian gives 0x3412. Past four bytes, the early bytes shift out
        // of the int.
        if (isLittleEndian) {
            offset += numChars - 1;
            i = -1;
        } else {
            i = 1;
        }
        int val = 0;
        while (true) {
            numChars--;
            if (numChars >= 0) {
                val = (val << 8) | (imageBuffer[offset] & 255);
                offset += i;
            } else {
                return val;
            }
        }
    }

    /**
     * Returns false for a missing file and also when the check itself throws.
     */
    private static boolean fileExists(String filePath) {
        try {
            return new File(filePath).exists();
        } catch (SecurityException e) {
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
            return false;
        } catch (Exception e2) {
            AppLogger.logExceptionWithTag(TAG, e2);
            MonitorManager2.getInstance().reportException(e2, TAG);
            return false;
        }
    }

    static {
        Paladin.record(6958673325856989716L);
    }
}
