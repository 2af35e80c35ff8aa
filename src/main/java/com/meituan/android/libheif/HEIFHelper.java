/*
 * Supports HEIF decoding: it checks a stream header for the heic brand, reads the whole stream
 * into memory, passes the bytes to HEIFDec.decode and copies the returned pixels into an RGB_565
 * bitmap, taking one from Glide's BitmapPool when it can. It also keeps a stored set of request
 * URLs: recordFailedUrl and removeFailedUrl add and remove entries, and appendCrashRecord appends
 * any entries left over to the P field of its stats argument and then clears the set, once per
 * instance. The storage field and pendingCrashCheck are guarded by lock, and getInstance supplies
 * the single shared instance.
 */
package com.meituan.android.libheif;

import android.graphics.Bitmap;
import android.os.Build;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gifbitmap.HEIFDecodeException;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.squareup.picasso.j;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

public class HEIFHelper {
    public static final String CHANNEL_NAME = "mic_url_channel";
    public static final String URL_SET_KEY = "mic_url_set";
    /**
     * Guards storage reads and writes and the pendingCrashCheck flag across threads.
     */
    public final Object lock = new Object();
    public volatile static HEIFHelper INSTANCE;
    public CIPStorageCenter storage;
    /**
     * Set to false after the first completed check, so stored URLs are reported at most once per
     * instance.
     */
    public boolean pendingCrashCheck = true;

    public static boolean nativeLoaded;

    /**
     * Double-checked locking; because INSTANCE is volatile, the unsynchronized first check sees a
     * fully built object.
     */
    public static HEIFHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (HEIFHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HEIFHelper();
                }
            }
        }
        return INSTANCE;
    }

    public final boolean isArm64Supported() {
        String cpuAbi = Build.CPU_ABI;
        // Build.CPU_ABI is the primary ABI only, and the native library must also be loaded, so
        // this is true only when both hold.
        return cpuAbi.equals("arm64-v8a") && HEIFHelper.nativeLoaded;
    }

    /**
     * check input stream for heif brand "heic"
     *
     * @param is input stream
     * @return true is heif image
     */
    public final boolean isHeif(InputStream is) {
        String stringType = "";
        try {
            // In an ISO base media file, bytes 4 to 7 hold "ftyp" and bytes 8 to 11 the major
            // brand, so only files whose major brand is exactly heic match; other brands such as
            // mif1 return false.
            byte[] bytes = new byte[12];
            // A single read may return fewer than 12 bytes; unfilled slots stay zero and the brand
            // then does not match.
            is.read(bytes);
            byte[] ftyp = {bytes[8], bytes[9], bytes[10], bytes[11]};
            stringType = new String(ftyp);
        } catch (Exception e) {

        } finally {
            // reset rewinds to the caller's mark so the stream can still be decoded; the caller
            // must have marked it with room for at least 12 bytes, otherwise the header bytes may
            // stay consumed.
            try {
                is.reset();
            } catch (IOException e) {
            }
        }
        return "heic".equals(stringType);
    }


    public final byte[] readStreamBytes(InputStream realDataSource) {
        byte[] data;
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024 << 2];
            // read data
            {
                try {
                    int bytesRead = 0;
                    // Copies in 4096-byte chunks until end of stream; an IOException ends the loop
                    // and returns the bytes read so far, so a failing stream gives a short or
                    // empty array rather than an error.
                    while ((bytesRead = realDataSource.read(buffer, 0, buffer.length)) != -1) {
                        byteArrayOutputStream.write(buffer, 0, bytesRead);
                    }
                } catch (IOException e) {
                }
            }
            // get data
            data = byteArrayOutputStream.toByteArray();
        }
        return data;
    }

    /**
     * @param stats
     * 尝试将上次记录的崩溃 url 追加到错误信息中
     */
    public final void appendCrashRecord(j stats) {
        if (stats == null) {
            return;
        }
        // The flag is checked and cleared inside lock, so concurrent callers report the stored
        // URLs only once.
        synchronized (lock) {
            if (pendingCrashCheck) {
                if (storage == null) {
                    try {
                        storage = CIPStorageCenter.instance(null, CHANNEL_NAME);
                    } catch (Exception e) {
                        // pendingCrashCheck stays true here, so the next call retries the check.
                        return;
                    }
                }
                Set<String> crashUrls = storage.getStringSet(URL_SET_KEY, new HashSet<String>());
                if (crashUrls.size() > 0) {
                    stats.P = stats.P + " mic jni crash: " + crashUrls.toString();
                }
                // 清空记录避免重复统计
                storage.setStringSet(URL_SET_KEY, new HashSet<String>());
                pendingCrashCheck = false;
            }
        }
    }
    /**
     * Adds the URL to the stored set, where it stays until removeFailedUrl removes it;
     * appendCrashRecord on a fresh instance then reports it.
     */
    private void recordFailedUrl(String requestUrl, j stats) {
        // 如果上次触发 mic jni crash 则将crash信息写入到错误信息，重置 flag
        appendCrashRecord(stats);
        // appendCrashRecord returns before creating storage when stats is null or storage creation
        // fails, so storage can still be null here.
        if (storage == null) {
            try {
                storage = CIPStorageCenter.instance(null, CHANNEL_NAME);
            } catch (Exception e) {
                return;
            }
        }

        synchronized (lock) {
            // The whole set is read, changed and written back under lock so concurrent add and
            // remove calls do not lose each other's entries.
            Set<String> strings = storage.getStringSet(URL_SET_KEY, new HashSet<String>());
            strings.add(requestUrl);
            storage.setStringSet(URL_SET_KEY, strings);
        }
    }

    public final void removeFailedUrl(String requestUrl, j stats) {
        // 如果上次触发 mic jni crash 则将crash信息写入到错误信息，重置 flag
        appendCrashRecord(stats);
        if (storage == null) {
            try {
                storage = CIPStorageCenter.instance(null, CHANNEL_NAME);
            } catch (Exception e) {
                return;
            }
        }

        synchronized (lock) {
            // Removing an absent URL leaves the set unchanged but still writes it back.
            Set<String> strings = storage.getStringSet(URL_SET_KEY, new HashSet<String>());
            strings.remove(requestUrl);
            storage.setStringSet(URL_SET_KEY, strings);
        }
    }


    /**
     * Pairs the bitmap with the native error code, which can be -2 rather than 0 on success.
     */
    public static final class DecodeResult {
        public int errCode;
        public Bitmap bitmap;

        public DecodeResult(int errCode, Bitmap bitmap) {
            this.errCode = errCode;
            this.bitmap = bitmap;
        }
    }

    /**
     * Throws HEIFDecodeException carrying both codes whenever HEIFItem.isSuccess is false.
     */
    private DecodeResult decodeStream(InputStream heifStream, BitmapPool bitmapPool) throws HEIFDecodeException {
        byte[] bytes = readStreamBytes(heifStream);
        System.currentTimeMillis();
        HEIFItem item = HEIFDec.decode(bytes, bytes.length);

        if (item.isSuccess()) {
            int errCode = item.getErrCode();
            // RGB_565 uses 2 bytes per pixel, so the data must hold at least width*height*2 bytes
            // (100x50 needs 10000), or copyPixelsFromBuffer throws. A dirty pooled bitmap is
            // acceptable because every pixel is overwritten, and a null from the pool falls back
            // to a new bitmap.
            Bitmap bitmap = bitmapPool.getDirty(item.getWidth(), item.getHeight(), Bitmap.Config.RGB_565);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.RGB_565);
            }
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(item.getData()));
            return new DecodeResult(errCode, bitmap);
        }
        throw new HEIFDecodeException("decode error with code: " + item.getErrCode() + " subErr: " +
                item.getSubErrCode());
    }
}
