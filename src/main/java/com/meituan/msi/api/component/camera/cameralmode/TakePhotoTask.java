/*
 * Turns the raw JPEG bytes of a captured photo into a cache file and delivers its URL, URI, size
 * and optional EXIF map. Delivery goes either to an event dispatcher (fast mode) or to the result
 * callback. The bytes pass through optional steps: rotation from EXIF or a fixed 90° on flagged
 * models, mirroring for front-camera selfies, cropping to the preview's aspect ratio chosen by
 * cropMode, and scaling to a requested width. The bitmap field is decoded lazily by ensureBitmap
 * only when one of these steps needs pixels. If the field is still null at the end, the original
 * bytes are written unchanged; otherwise the bitmap is re-encoded as JPEG. The
 * isFixTakePhotoBugEnabled flag changes the order: with it off, scaling happens before mirroring
 * and nothing is cropped; with it on, cropping and then scaling come after mirroring.
 */
package com.meituan.msi.api.component.camera.cameralmode;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.component.camera.CameraApi;
import com.meituan.msi.api.component.camera.CameraUtils;
import com.meituan.msi.api.component.camera.cameralmode.event.TakePhtotEvent;
import com.meituan.msi.api.component.camera.cameralmode.options.Facing;
import com.meituan.msi.api.component.camera.cameralmode.options.PictureQuality;
import com.meituan.msi.api.component.camera.cameralmode.options.Size;
import com.meituan.msi.api.component.camera.cameralmode.param.TakePhotoParam;
import com.meituan.msi.api.component.camera.cameralmode.param.TakePhotoResponse;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.provider.StorageProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public final class TakePhotoTask implements Runnable {
    static {
        Paladin.record(1571364261068135356L);
    }

    public int facing;
    public int callbackId;
    public TakePhotoParam takePhotoParam;
    public CameraApi.ResultCallback callback;
    public EventDispatcher dispatcher;
    public byte[] imageData;
    public StorageProvider fileProvider;
    /**
     * Shared working image. Each step replaces it with its own output, and null means no step has
     * touched the pixels.
     */
    public Bitmap bitmap;
    public Size previewSize;
    /**
     * Chooses which part survives the crop: 1 keeps top-left, 2 bottom-right, 3 bottom-left and 4
     * top-right. Values 2 to 4 also need isFixTakePhotoBugOtherEnabled, and any other value crops
     * nothing.
     */
    public int cropMode;

    public TakePhotoTask(int facing, int callbackId, byte[] data, TakePhotoParam takePhotoParam,
                         CameraApi.ResultCallback callback, EventDispatcher dispatcher, StorageProvider fileProvider,
                         Size previewSize, int cropMode) {
        this.facing = facing;
        this.callbackId = callbackId;
        this.imageData = data;
        this.takePhotoParam = takePhotoParam;
        this.callback = callback;
        this.dispatcher = dispatcher;
        this.fileProvider = fileProvider;
        this.previewSize = previewSize;
        this.cropMode = cropMode;
    }

    /**
     * The ExifInterface constructor that takes an InputStream needs API 24, which is why the lint
     * check is suppressed.
     */
    @SuppressLint("NewApi")
    @Override
    public void run() {

        String cacheFilePath = "";
        ByteArrayInputStream bais = null;
        try {
            //调整图片方向
            String resolvePath = fileProvider.resolvePathWithFlags(CameraUtils.generateFileName(".jpg"), 0);
            cacheFilePath = CameraUtils.getFilePath(new File(fileProvider.getCacheDir()), resolvePath);
            bais = new ByteArrayInputStream(imageData);
            // EXIF is read from the original capture bytes. The same object later feeds the EXIF
            // map, so that map describes the capture, not the re-encoded file.
            ExifInterface exifInterface = new ExifInterface(bais);
            // With no _mt block, rotation, cropping and scaling are all skipped, but mirroring can
            // still apply.
            if (takePhotoParam._mt != null) {
                if (takePhotoParam._mt.fixOrientation) {
                    int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    CameraUtils.log("orientation: " + orientation);
                    // orientationToAngle gives 0 for anything other than the three rotate tags, so
                    // normal and flipped orientations leave the image alone.
                    if (orientation != ExifInterface.ORIENTATION_UNDEFINED && orientationToAngle(orientation) != 0) {
                        ensureBitmap();
                        int angle = orientationToAngle(orientation);
                        CameraUtils.log("angle: " + angle);
                        bitmap = rotateBitmap(bitmap, angle);
                    } else if (orientation == ExifInterface.ORIENTATION_UNDEFINED && CameraUtils.isPreviewBugModel()) {//使用预览bug修复方案
                        ensureBitmap();
                        int angle = 90;
                        bitmap = rotateBitmap(bitmap, angle);
                    }
                }
                //图片缩放
                if (!CameraUtils.isFixTakePhotoBugEnabled()) {
                    if (takePhotoParam._mt.width > 0) {
                        ensureBitmap();
                        bitmap = scaleBitmap(bitmap, takePhotoParam._mt.width);
                    }
                }
            }
            //镜像翻转
            if (takePhotoParam.selfieMirror && facing == Facing.FRONT.getValue()) {
                ensureBitmap();
                bitmap = mirrorBitmap(bitmap);
            }

            if (CameraUtils.isFixTakePhotoBugEnabled()) {
                // Cropping needs a positive preview size, _mt with fixOrientation on, and an empty
                // _mt.orientation.
                if (previewSize != null && previewSize.getWidth() > 0 && previewSize.getHeight() > 0
                    && takePhotoParam._mt != null && takePhotoParam._mt.fixOrientation && TextUtils.isEmpty(takePhotoParam._mt.orientation)){
                    if(bitmap == null){
                        // ensureBitmap throws when decoding fails, so after this call the bitmap
                        // is non-null or the catch block has taken over.
                        ensureBitmap();
                    }
                    if(bitmap == null){
                        //解码失败
                    } else {
                        int bitmapOrigionWidth = bitmap.getWidth();
                        int bitmapOrigionHeight = bitmap.getHeight();
                        float previewWidth = (float)previewSize.getWidth();
                        float previewHeight = (float)previewSize.getHeight();
                        // Example for modes 1 and 2: preview 1080x1920 gives p_ratio 0.5625, and
                        // photo 3000x4000 gives b_ratio 0.75. The photo is relatively wider, so
                        // the width becomes round(4000*0.5625)=2250. Mode 1 keeps x 0 to 2250, and
                        // mode 2 starts at x=750.
                        float p_ratio = previewWidth / previewHeight;
                        float b_ratio = (float)bitmapOrigionWidth / (float)bitmapOrigionHeight;
                        if (cropMode == 1) {
                            //按预览宽高比裁剪拍出来的照片，保留左上部分
                            if (b_ratio > p_ratio) {//宽度比预览画面大，左右进行裁剪,以高度方向为基准
                                int new_bitmap_width_px = Math.round((float)bitmapOrigionHeight * p_ratio);
                                int offsetX_px = 0;//靠左，只裁剪右边
                                int offsetY_px = 0;
                                bitmap = cropBitmap(bitmap, offsetX_px, offsetY_px, new_bitmap_width_px, bitmapOrigionHeight);
                            } else {//高度比预览画面大，上下进行裁剪,以宽度方向为基准
                                int new_bitmap_height_px = Math.round((float) bitmapOrigionWidth / p_ratio);
                                int offsetX_px = 0;
                                int offsetY_px = 0;//靠上，只裁剪下边
                                bitmap = cropBitmap(bitmap, offsetX_px, offsetY_px, bitmapOrigionWidth, new_bitmap_height_px);
                            }
                        } else if (cropMode == 2 && CameraUtils.isFixTakePhotoBugOtherEnabled()) {
                            //按预览宽高比裁剪拍出来的照片，保留右下部分
                            if (b_ratio > p_ratio) {//宽度比预览画面大，左右进行裁剪,以高度方向为基准
                                int new_bitmap_width_px = Math.round((float)bitmapOrigionHeight * p_ratio);
                                int offsetX_px = bitmapOrigionWidth - new_bitmap_width_px;//靠右，只裁剪左边
                                int offsetY_px = 0;
                                bitmap = cropBitmap(bitmap, offsetX_px, offsetY_px, new_bitmap_width_px, bitmapOrigionHeight);
                            } else {//高度比预览画面大，上下进行裁剪,以宽度方向为基准
                                int new_bitmap_height_px = Math.round((float) bitmapOrigionWidth / p_ratio);
                                int offsetX_px = 0;
                                int offsetY_px = bitmapOrigionHeight - new_bitmap_height_px;//靠下，只裁剪上边
                                bitmap = cropBitmap(bitmap, offsetX_px, offsetY_px, bitmapOrigionWidth, new_bitmap_height_px);
                            }
                        } else if (cropMode == 3 && CameraUtils.isFixTakePhotoBugOtherEnabled()) {
                            //按预览高宽比裁剪拍出来的照片，宽度方向保留左边，高度方向保留下边
                            p_ratio = previewHeight / previewWidth;
                            // Modes 3 and 4 compare against the inverted ratio. Preview 1080x1920
                            // gives 1.7778, and photo 4000x3000 gives b_ratio 1.333, which is
                            // smaller. The height becomes round(4000/1.7778)=2250, with mode 3
                            // starting at y=750 and mode 4 at y=0.
                            if (b_ratio > p_ratio) {//宽度比预览画面大，左右裁剪，高度为基准
                                int new_bitmap_width_px = Math.round((float)bitmapOrigionHeight * p_ratio);
                                int offsetX_px = 0;
                                int offsetY_px = 0;
                                bitmap = cropBitmap(bitmap, offsetX_px, offsetY_px, new_bitmap_width_px, bitmapOrigionHeight);
                            } else {//高度比预览画面大，上下裁剪，宽度为基准
                                int new_bitmap_height_px = Math.round((float) bitmapOrigionWidth / p_ratio);
                                int offsetX_px = 0;
                                int offsetY_px = bitmapOrigionHeight - new_bitmap_height_px;//靠下，只裁剪上边
                                bitmap = cropBitmap(bitmap, offsetX_px, offsetY_px, bitmapOrigionWidth, new_bitmap_height_px);
                            }
                        } else if (cropMode == 4 && CameraUtils.isFixTakePhotoBugOtherEnabled()) {
                            //按预览高宽比裁剪拍出来的照片，宽度方向保留右边，高度方向保留上边
                            p_ratio = previewHeight / previewWidth;
                            if (b_ratio > p_ratio) {//宽度比预览画面大，左右裁剪，高度为基准
                                int new_bitmap_width_px = Math.round((float)bitmapOrigionHeight * p_ratio);
                                int offsetX_px = bitmapOrigionWidth - new_bitmap_width_px;//靠右，裁剪左边
                                int offsetY_px = 0;
                                bitmap = cropBitmap(bitmap, offsetX_px, offsetY_px, new_bitmap_width_px, bitmapOrigionHeight);
                            } else {//高度比预览画面大，上下裁剪，宽度为基准
                                int new_bitmap_height_px = Math.round((float) bitmapOrigionWidth / p_ratio);
                                int offsetX_px = 0;
                                //靠上，裁剪下方
                                int offsetY_px = 0;
                                bitmap = cropBitmap(bitmap, offsetX_px, offsetY_px, bitmapOrigionWidth, new_bitmap_height_px);
                            }
                        }
                    }
                }
                //图片缩放
                if (takePhotoParam._mt != null && takePhotoParam._mt.width > 0) {
                    ensureBitmap();
                    bitmap = scaleBitmap(bitmap, takePhotoParam._mt.width);
                }
            }
            String filePath = cacheFilePath;
            int outputWidth = 0;
            int outputHeight = 0;
            Map<String, Object> exifMap = null;
            String url;
            String uri;
            // No step needed pixels, so the original bytes are written as they are. Only the
            // header is decoded to get the width and height.
            if (bitmap == null) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(imageData, 0, imageData.length, opts);

                outputWidth = opts.outWidth;
                outputHeight = opts.outHeight;

                File dstFile = new File(filePath);

                dstFile.createNewFile();
                FileOutputStream fos = new FileOutputStream(dstFile);
                try {
                    fos.write(imageData);
                    fos.flush();
                } finally {
                    fos.close();
                }
                // Reduced to a bare file name because toUrl is given names, not paths.
                filePath = dstFile.getName();
                uri = CameraUtils.toUri(dstFile).toString();
            } else {
                outputWidth = bitmap.getWidth();
                outputHeight = bitmap.getHeight();

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The JPEG quality is the picture-quality level's value scaled by 100 and
                // truncated to an int.
                bitmap.compress(Bitmap.CompressFormat.JPEG, (int) (PictureQuality.getPictureQuality(takePhotoParam.quality).getValue() * 100), baos);
                String savedPath = writeToFile(baos, cacheFilePath);
                filePath = new File(savedPath).getName();
                uri = CameraUtils.toUri(new File(savedPath)).toString();
            }
            if (takePhotoParam._mt != null && takePhotoParam._mt.exif) {
                exifMap = ExifUtils.toMap(exifInterface);
                // The width and height entries are overwritten with the output size, which may
                // differ from the EXIF values after a crop, scale or rotation.
                exifMap.put("width", outputWidth);
                exifMap.put("height", outputHeight);
            }
            url = fileProvider.toUrl((filePath));
            // Fast mode dispatches an event carrying callbackId instead of calling the callback,
            // so the callback is not invoked on this success path.
            if (takePhotoParam._mt != null && takePhotoParam._mt.fastMode) {
                TakePhtotEvent event = new TakePhtotEvent(callbackId, url, uri, outputWidth, outputHeight, exifMap);
                dispatcher.dispatch(event.getEventName(), event);
            } else {
                TakePhotoResponse response = new TakePhotoResponse(url, uri, outputWidth, outputHeight, exifMap);
                callback.onSuccess(response);
            }
        } catch (Exception e) {
            // Any failure, including a failed decode in ensureBitmap or a failed write, is
            // reported with the same error code.
            callback.onFail(e.getMessage(), ApiError.error(57998));
        } finally {
            if (bais != null) {
                try {
                    bais.close();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null only for a missing or recycled source. The source comes back unchanged for
     * negative offsets, non-positive sizes, a rectangle past an edge (x > width - cropWidth) or a
     * failed copy, so a bad crop leaves the image uncropped.
     */
    private Bitmap cropBitmap(Bitmap source, int x, int y, int width, int height) {
        if (source == null || source.isRecycled()) {
            return null;
        }
        if (x < 0 || y < 0 || width <= 0 || height <= 0) {
            return source;
        }
        if (x > source.getWidth() - width || y > source.getHeight() - height) {
            return source;
        }
        try {
            return Bitmap.createBitmap(source, x, y, width, height);
        } catch (Exception e) {
            CameraUtils.log("safeCreateBitmap error: " + e.getMessage());
        }
        return source;
    }

    /**
     * Decodes at most once and later calls reuse the bitmap. A failed decode becomes an
     * IOException, which run reports through onFail.
     */
    private void ensureBitmap() throws IOException {
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        }
        if (bitmap == null) throw new IOException("Failed to decode Image Bitmap");
    }

    /**
     * 缩放bitmap
     */
    private Bitmap scaleBitmap(Bitmap origin, int newWidth) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        int newHeight = (int) (height * scaleWidth);
        return Bitmap.createScaledBitmap(origin, newWidth, newHeight, true);
    }

    private Bitmap mirrorBitmap(Bitmap origin) {
        Matrix matrix = new Matrix();
        // A negative x scale flips the image left to right, and createBitmap returns the flipped
        // copy.
        matrix.preScale(-1.0f, 1.0f); //镜像水平翻转
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
        return newBM;
    }

    /**
     * A write failure is kept until the stream has been closed and is then rethrown, while a
     * failure on close is only printed. On success the same path is returned.
     */
    private String writeToFile(ByteArrayOutputStream bytes, String cacheFilePath) throws java.io.IOException {
        FileOutputStream fos = null;
        java.io.IOException exception = null;
        try {
            fos = new FileOutputStream(cacheFilePath);
            bytes.writeTo(fos);
        } catch (java.io.IOException e) {
            exception = e;
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
            if (exception != null) {
                throw exception;
            }
        }
        return cacheFilePath;
    }

    private Bitmap rotateBitmap(Bitmap origin, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // With the rotation matrix, createBitmap returns a copy whose width and height swap at 90°
        // and 270°.
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
        return newBM;
    }

    /**
     * Only the three rotate tags map to an angle; every other value, including the flip and
     * transpose tags, gives 0.
     */
    private int orientationToAngle(int orientation) {
        int angle = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                angle = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                angle = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                angle = 270;
                break;
        }
        return angle;
    }
}
