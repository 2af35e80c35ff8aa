/*
 * Turns a local photo, given as a file path or a content URI, into a file ready for upload, and
 * runs a fixed check-then-upload sequence whose transport subclasses supply. UploadTask.upload
 * checks the environment, the token, the path, the URI type and that the media exists, then calls
 * prepareUploadSource. That method either passes the original through or decodes, downsamples,
 * rotates, scales and JPEG-compresses it with createUploadImage. It fills the UploadPhotoInfo
 * through processInfo and can rewrite EXIF through processExif. Folder, quality and size limits
 * come from the shared IMUploadEnvironment singleton, and a static counter keeps temporary file
 * names distinct.
 */
package com.dianping.imagemanager.utils.uploadphoto;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.dianping.imagemanager.base.IMBaseEnvironment;
import com.dianping.imagemanager.base.IMUploadEnvironment;
import com.dianping.imagemanager.imagedecode.DecodeTask;
import com.dianping.imagemanager.imagedecode.FileDecodeTask;
import com.dianping.imagemanager.imagedecode.FileDescriptorDecodeTask;
import com.dianping.imagemanager.utils.CodeLogUtils;
import com.dianping.imagemanager.utils.ExifModifier;
import com.dianping.imagemanager.utils.ImageManagerUtils;
import com.dianping.imagemanager.utils.ImageTypeHelper;
import com.dianping.imagemanager.utils.ImageUri;
import com.dianping.imagemanager.utils.MediaUtils;
import com.dianping.imagemanager.utils.MonitorUtils;
import com.dianping.util.exception.ExceptionUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * upload Service,不同的上传需要做不同的继承
 */

public abstract class UploadPhotoService {

    private static final String TAG = "UploadPhotoService";
    /**
     *  照片处理参数，强制变为静态图
     */
    public static final int PROCESS_FORCE_TO_STATIC = 0;

    /**
     *  照片处理参数，允许GIF动图
     */
    public static final int PROCESS_ALLOW_GIF = 1;

    /**
     * 不处理照片，原图上传
     */
    public static final int NO_PROCESS = 2;

    /**
     * The pattern is the EXIF date-time layout. SimpleDateFormat holds mutable state, so
     * processExif formats with a clone instead of this shared instance, which keeps concurrent
     * uploads from sharing it.
     */
    private static final DateFormat EXIF_TIME_FORMAT = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);

    /**
     * Appended after the millisecond timestamp in temporary file names, so two files created in
     * the same millisecond still differ, e.g. "<millis>_7.jpg" and "<millis>_8.jpg".
     */
    private static final AtomicLong UPLOAD_FILE_COUNTER = new AtomicLong();

    /**
     * 根据本地路径上传图片接口
     * @param path 图片的本地 URI
     * @param imLogTag 外层主键
     * @param user 当前的用户的标识，一般使用 PAGE.NI
     * @param listener 上传过程中状态变化
     */
    public UploadPhotoInfo uploadPhoto(String path, String imLogTag, String user, final UploadPhotoListener listener) {
        // imLogTag is not used; the call goes straight to the three-argument overload.
        return uploadPhoto(path, user, listener);
    }

    /**
     * 上层通过该方法进行private sdcard的图片上传
     */
    public UploadPhotoInfo uploadPhoto(String path, String user, final UploadPhotoListener listener) {
        // Defaults the processing to PROCESS_FORCE_TO_STATIC, so GIFs are re-encoded as still
        // JPEGs.
        return uploadPhoto(path, user, PROCESS_FORCE_TO_STATIC, listener);
    }

    /**
     * Each subclass decides how to build and run the upload for the given processing option.
     */
    public abstract UploadPhotoInfo uploadPhoto(String path, String user, int processOption, final UploadPhotoListener listener);

    //负责处理本地照片
    public static UploadFileSource prepareUploadSource(UploadPhotoInfo info, int processOption,
                                                       int maxWidth, int maxHeight, boolean disableExifProcess) {
        // Used only for the duration reported to MonitorUtils after compression.
        long startTime = System.currentTimeMillis();
        String uploadPath = info.originalPath;
        DecodeTask task;
        ImageTypeHelper.ImageType originalType;
        // Content URIs are decoded through a file descriptor task. Every other URI type is decoded
        // as a plain file path.
        if (info.imageUri.getType() == ImageUri.Type.CONTENT) {
            task = new FileDescriptorDecodeTask(info.originalPath);
            originalType = task.getImageType();
            info.originalType = originalType;
            // This is the pass-through case: NO_PROCESS, or a GIF when GIFs are allowed. The
            // content stream is copied into the upload folder because UploadFileSource only
            // resolves FILE-type URIs to a File. The copy belongs to this code, so it is flagged
            // for deletion.
            if (processOption == NO_PROCESS || (processOption == PROCESS_ALLOW_GIF && originalType == ImageTypeHelper.ImageType.GIF)) {
                try {
                    Uri uri = Uri.parse(info.originalPath);
                    InputStream inputStream = IMBaseEnvironment.getInstance().applicationContext.getContentResolver()
                            .openInputStream(uri);
                    File file = copyFile(inputStream);
                    if (file != null && file.exists()) {
                        UploadFileSource uploadFile = new UploadFileSource(file.getAbsolutePath());
                        uploadFile.deleteWhenFinish = true;
                        // Width and height are 0 here because uploadWithOriginalFile=true makes
                        // processInfo report the original dimensions instead.
                        processInfo(info, originalType, task, file.getAbsolutePath(), true, 0, 0);
                        return uploadFile;
                    }
                    // The copy failed; upload() turns this null into ERROR_CODE_PRE_PROCESS_FAIL.
                    return null;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            task = new FileDecodeTask(info.originalPath);
            originalType = task.getImageType();
            info.originalType = originalType;
            if (processOption == NO_PROCESS || (processOption == PROCESS_ALLOW_GIF && originalType == ImageTypeHelper.ImageType.GIF)) {
                // A local file is uploaded in place, and deleteWhenFinish=false keeps the user's
                // original from ever being deleted.
                UploadFileSource uploadFile = new UploadFileSource(uploadPath);
                uploadFile.deleteWhenFinish = false;
                processInfo(info, originalType, task, uploadPath, true, 0, 0);
                return uploadFile;
            }
        }

        //start compress the image
        CodeLogUtils.i(UploadPhotoService.class, "uploadPhotoDebug", "start to process a photo  path=" + uploadPath);
        // Returns null for non-positive limits or when every decode attempt fails.
        Bitmap bitmap = createUploadImage(task, originalType,  maxWidth, maxHeight);
        if (bitmap == null) { //continue if only bitmap != null
            CodeLogUtils.e(UploadPhotoService.class, "uploadPhotoError", "fail to create bitmap from path");
            return null;
        }
        // Must run before reading uploadRootFolder, which may still be null on first use.
        ensureFolderValid();
        File output = new File(IMUploadEnvironment.getInstance().uploadRootFolder, System.currentTimeMillis() + "_" + UPLOAD_FILE_COUNTER.incrementAndGet() + ".jpg");
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(output);
            // Only the upper bound is clamped, and the clamped value is written back to the shared
            // environment.
            if(IMUploadEnvironment.getInstance().globalUploadCompressedQuality > 100){
                IMUploadEnvironment.getInstance().globalUploadCompressedQuality = 100;
            }
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, IMUploadEnvironment.getInstance().globalUploadCompressedQuality, fos);
            fos.flush();
            if (!success) {
                CodeLogUtils.e(UploadPhotoService.class, "uploadPhotoError", "fail to compress bitmap to file");
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            safeClose(fos);
        }
        // 压缩前后图片大小统计
        long originSize = 0;
        long compressedSize = output.length();
        InputStream inputStream = null;
        try {
            // The original is reopened here so its bytes can be copied below if the compressed
            // result turns out larger.
            if (info.imageUri.getType() == ImageUri.Type.CONTENT) {
                Uri uri = Uri.parse(info.originalPath);
                inputStream = IMBaseEnvironment.getInstance().applicationContext.getContentResolver().openInputStream(uri);
                // For content streams, the descriptor's stat size is what gets used as the original size.
                ParcelFileDescriptor parcelFileDescriptor = IMBaseEnvironment.getInstance().applicationContext.getContentResolver().openFileDescriptor(uri, "r");
                // When no descriptor is available, originSize stays 0, which skips the ratio
                // report below.
                originSize = parcelFileDescriptor != null ? parcelFileDescriptor.getStatSize() : 0;
                safeClose(parcelFileDescriptor);
            } else {
                File origin = new File(uploadPath);
                inputStream = new FileInputStream(origin);
                originSize = origin.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Worked example: originSize 1000 and compressedSize 350 give ceil(3.5)=4, which is
        // reported as 40, i.e. the percentage rounded up to tens. The ratio is capped at 21 (210).
        if (originSize > 0) { // origin size is right
            int ratio = Math.min(21, (int) Math.ceil((compressedSize * 10.0 / originSize)));
            MonitorUtils.monitor("picsizeratioaftercompressed", ratio * 10, (int)originSize, (int)compressedSize, (int)(System.currentTimeMillis() - startTime));
        }
        // 压缩后图片大小比原图大，直接拷贝原图
        boolean uploadWithOriginalFile = false;
        // For JPEGs, a compressed file larger than the original is replaced by a copy of the
        // original bytes. An unknown originSize of 0 also takes this branch. copyFile closes the
        // stream; a null stream or a failed copy makes it return null, and the compressed file is
        // then kept.
        if (compressedSize > originSize && originalType == ImageTypeHelper.ImageType.JPEG) {
            File copy = copyFile(inputStream);
            if (copy != null && copy.exists()) {
                output.delete();
                output = copy;
                uploadWithOriginalFile = true;
            }
        } else {
            safeClose(inputStream);
        }
        // Catches a failed or empty write left by the swallowed exception above.
        if (output == null || !output.exists() || output.length() == 0) {
            CodeLogUtils.e(UploadPhotoService.class, "uploadPhotoError", "outputFile is not valid. " + (output == null ? "null file" : "length=" + output.length()));
            return null;
        }
        // Reports the decoded bitmap's size unless the original bytes are being uploaded.
        processInfo(info, originalType, task, output.getAbsolutePath(), uploadWithOriginalFile, bitmap.getWidth(), bitmap.getHeight());
        if (!disableExifProcess) {
            // The compressed bitmap was already rotated upright, so its orientation tag is reset.
            // A copied original keeps its own tag.
            processExif(info, originalType, originSize, output.getAbsolutePath(), !uploadWithOriginalFile);
        }
        CodeLogUtils.i(UploadPhotoService.class, "uploadPhotoDebug", "finish processing a photo  path=" + output.getPath() + " length=" + output.length());

        // upload() rejects this source if the path does not parse as a FILE-type URI, because
        // sourceFile then stays null.
        UploadFileSource uploadFile = new UploadFileSource(output.getAbsolutePath());
        uploadFile.deleteWhenFinish = true;
        return uploadFile;

    }

    /**
     * Wraps the path to upload. sourceFile is set only for FILE-type URIs, and deleteWhenFinish
     * marks temporary files that upload() must remove after execUpload.
     */
    public static class UploadFileSource {

        public File sourceFile;
        public ImageUri imageUri;
        public boolean deleteWhenFinish;

        public UploadFileSource(String uri) {
            imageUri = new ImageUri(uri);
            if (imageUri.getType() == ImageUri.Type.FILE) {
                sourceFile = new File(imageUri.getOriginUri());
            }
        }

        public File getSourceFile() {
            return sourceFile;
        }

        /**
         * The result of delete is ignored, so a file that can't be removed stays in the upload
         * folder.
         */
        public void deleteFile() {
            if (sourceFile != null) {
                sourceFile.delete();
            }
        }

    }

    /**
     * Fills the size, dimension, location, extension and camera-origin fields of info. EXIF is
     * always read from info.originalPath, while fileSize comes from filePath, the file actually
     * uploaded. An IOException leaves every field after the failing step unset.
     */
    public static void processInfo(UploadPhotoInfo info, ImageTypeHelper.ImageType originalType,
                                    DecodeTask task, final String filePath, boolean uploadWithOriginalFile,
                                    int width, int height) {
        info.uploadWithOriginalFile = uploadWithOriginalFile;
        //process all the info
        try {
            File f = new File(filePath);
            info.fileSize = f.length();

            //exif info
            int org_width = 0;
            int org_height = 0;
            ExifInterface exif;
            String software = null;
            // ExifInterface can read a file descriptor only from API N, so before that content
            // URIs skip EXIF entirely and rely on the decode bounds below.
            if (originalType.isExifSupported() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N || info.imageUri.getType() != ImageUri.Type.CONTENT)) {
                if (info.imageUri.getType() == ImageUri.Type.CONTENT) {
                    ParcelFileDescriptor parcelFileDescriptor = IMBaseEnvironment.getInstance().applicationContext.getContentResolver().openFileDescriptor(Uri.parse(info.originalPath), "r");
                    try {
                        exif = new ExifInterface(parcelFileDescriptor.getFileDescriptor());
                    } finally {
                        safeClose(parcelFileDescriptor);
                    }
                } else {
                    exif = new ExifInterface(info.originalPath);
                }
                // A default of -1 makes a missing tag fall through to the decode-bounds fallback
                // below.
                org_width = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, -1);
                org_height = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, -1);
                software = exif.getAttribute(ExifInterface.TAG_SOFTWARE);
                // getLatLong fills a local buffer, and the values are copied out as
                // strings straight away.
                float[] location = new float[2];
                if (exif.getLatLong(location)) {
                    info.latitude = String.valueOf(location[0]);
                    info.longitude = String.valueOf(location[1]);
                }
            }

            //options
            BitmapFactory.Options decodeOptions = task.getOptionsForJustDecodeBounds();
            // Example: bounds of 4000x3000 with a 90-degree rotation give org_width 3000 and
            // org_height 4000, the upright size.
            if (org_width <= 0 || org_height <= 0) {
                int degrees = task.readPictureDegree();
                if (degrees != 0 && degrees != 180) {
                    org_width = decodeOptions.outHeight;
                    org_height = decodeOptions.outWidth;
                } else {
                    org_width = decodeOptions.outWidth;
                    org_height = decodeOptions.outHeight;
                }
            }
            info.originalWidth = org_width;
            info.originalHeight = org_height;

            // A passed-through original reports its own size; a re-encoded image reports the width
            // and height passed in by the caller.
            if (uploadWithOriginalFile) {
                info.width = org_width;
                info.height = org_height;
            } else {
                info.width = width;
                info.height = height;
            }

            // file type
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(decodeOptions.outMimeType);
            info.fileTypeExtension = extension;

            //原图是否来自应用自带相机
            ApplicationInfo applicationInfo = IMUploadEnvironment.getInstance().applicationContext.getApplicationInfo();
            boolean isFromAppCamera = applicationInfo != null
                    && !TextUtils.isEmpty(software)
                    && software.equals(applicationInfo.packageName);
            info.isFromAppCamera = isFromAppCamera;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a JSON summary of the original (path, size, modification time, previous user comment,
     * dimensions, extension, camera flag) into the user-comment tag of the file at filePath. It
     * also passes the original's EXIF to copyFrom, sets the new width and length, and blanks
     * DATETIME.
     */
    public static void processExif(UploadPhotoInfo info,
                                    ImageTypeHelper.ImageType originalType,
                                    long originSize,
                                    String filePath,
                                    boolean resetOrientation) {
        // Same API N limit as in processInfo: a content URI cannot be read for EXIF before it, so
        // nothing is written.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && info.imageUri.getType() == ImageUri.Type.CONTENT) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        ExifInterface exif = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        // exif stays null for types without EXIF support or when opening fails. The JSON is still
        // built and saved in either case.
        if (originalType.isExifSupported()) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && info.imageUri.getType() == ImageUri.Type.CONTENT) {
                    Uri uri = Uri.parse(info.originalPath);
                    parcelFileDescriptor = IMBaseEnvironment.getInstance().applicationContext.getContentResolver().openFileDescriptor(uri, "r");
                    if (parcelFileDescriptor != null) {
                        exif = new ExifInterface(parcelFileDescriptor.getFileDescriptor());
                    }
                } else {
                    exif = new ExifInterface(info.originalPath);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            jsonObject.put("path", info.originalPath);
            // This is 0 when the original size could not be determined.
            jsonObject.put("picSize", originSize);
            if (info.imageUri.getType() != ImageUri.Type.CONTENT) {
                File origin = new File(info.originalPath);
                // Content URIs have no File to check for a modification time, so the field is
                // skipped for them.
                jsonObject.put("orgFileModifiedDate", ((DateFormat) EXIF_TIME_FORMAT.clone()).format(new Date(origin.lastModified())));
            }

            if (exif != null) {
                // 如果有用户备注信息，放在json中
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String userComment = exif.getAttribute(ExifInterface.TAG_USER_COMMENT);
                    if (!TextUtils.isEmpty(userComment)) {
                        jsonObject.put("orgUserComment", userComment);
                    }
                }
            }
            jsonObject.put("orgWidth", info.originalWidth);
            jsonObject.put("orgHeight", info.originalHeight);
            jsonObject.put("orgFileTypeExtension",  info.fileTypeExtension);
            jsonObject.put("isFromCamera", info.isFromAppCamera ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // copyFrom is called before the width, length and attribute setters in this chain. Any
            // failure while writing is only logged, leaving the file uploadable without the new
            // tags.
            ExifModifier etModifier = new ExifModifier(filePath);
            etModifier.copyFrom(exif)
                    .setWidth(info.width)
                    .setLength(info.height)
                    .setExifAttribute(ExifInterface.TAG_DATETIME, "")
                    .setExifAttribute(ExifInterface.TAG_USER_COMMENT, jsonObject.toString());
            if (resetOrientation) {
                etModifier.setOrientation(ExifInterface.ORIENTATION_NORMAL);
            }
            etModifier.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The descriptor is closed only after every use of exif. safeClose accepts null for the
        // file-path case.
        safeClose(parcelFileDescriptor);
    }

    /**
     * Decodes and resizes an image for upload. In upright orientation, a portrait image (width <=
     * height) is bounded by max_width wide and 4096 tall, and a landscape image by max_height tall
     * and 4096 wide. The method picks a power-of-two sample size, decodes with retries, scales and
     * rotates through a Matrix, and falls back to a 1400 box if that fails. It then flattens alpha
     * onto white and converts RGBA_F16 on API 27.
     */
    public static Bitmap createUploadImage(DecodeTask task, ImageTypeHelper.ImageType originalType,
                                            int max_width, int max_height) {
        // Non-positive limits would make the loop below stop at sample size 1 with nothing to
        // compare against, so null is returned first.
        if (max_width <= 0 || max_height <= 0) {
            return null;
        }
        Bitmap retBitmap = null;
        BitmapFactory.Options decodeOptions = task.getOptionsForJustDecodeBounds();
        int org_width;
        int org_height;

        int degrees = task.readPictureDegree();
        // Any rotation other than 0 or 180 swaps the bounds, so the limits apply to the image as
        // displayed.
        if (degrees != 0 && degrees != 180) {
            org_width = decodeOptions.outHeight;
            org_height = decodeOptions.outWidth;
        } else {
            org_width = decodeOptions.outWidth;
            org_height = decodeOptions.outHeight;
        }
        boolean isPortraitImage = (org_width <= org_height);
        int sampleSize = 1;
        // The loop keeps the largest power of two at which half the size would still be too large.
        // Example: a portrait 3000x4000 image with max_width 1080 tries seed 2 (1500 > 1080, too
        // large, so sampleSize becomes 2), then seed 4 (750x1000 fits), so it decodes at 2. The
        // loop always ends because the limits are positive and the targets shrink toward 0.
        do {
            // check the size at the next sample size; keep the current one once that fits
            int seed = sampleSize * 2;
            int target_height = org_height / (seed);
            int target_width = org_width / (seed);
            boolean toolarge = isPortraitImage ? (target_width > max_width || target_height > 4096) : (target_height > max_height || target_width > 4096);
            if (!toolarge) {
                break;
            }
            sampleSize = seed;
        } while (true);

        // inPurgeable and inInputShareable are ignored on Lollipop and later.
        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        decodeOptions.inPurgeable = true;
        decodeOptions.inInputShareable = true;
        decodeOptions.inJustDecodeBounds = false;

        int tryCount = 1;
        Bitmap bitmap = null;
        // Up to five attempts are made, doubling the sample size after each one. A thrown error
        // such as OutOfMemoryError retries at half the resolution, e.g. 2, 4, 8, 16, 32. The
        // doubling after a successful decode has no effect, because the loop then ends.
        while (tryCount <= 5 && bitmap == null) {
            try {
                decodeOptions.inSampleSize = sampleSize;
                bitmap = task.decodeBitmap(decodeOptions);
                sampleSize *= 2;
                tryCount++;
            } catch (Throwable e) {
                String log = ExceptionUtil.throwable2string(e);
                CodeLogUtils.i(UploadPhotoService.class, "uploadPhotoDebug", "error occurs in sampling bitmap, error=" + log);
                sampleSize *= 2;
                tryCount++;
            }
        }

        if (bitmap == null) {
            return null;
        }

        float targetMaxWidth;
        float targetMaxHeight;
        float deltaWidth;
        float deltaHeight;
        // The decoded bitmap is still unrotated, so its sides are swapped back to upright
        // orientation for comparison with the limits.
        if (degrees != 0 && degrees != 180) {
            targetMaxWidth = bitmap.getHeight();
            targetMaxHeight = bitmap.getWidth();
        } else {
            targetMaxWidth = bitmap.getWidth();
            targetMaxHeight = bitmap.getHeight();
        }
        // Example: an upright portrait decode of 1500x2000 with max_width 1080 gives deltaWidth
        // 0.72 and deltaHeight 2.048. The scale is therefore 0.72, which yields 1080x1440.
        if (isPortraitImage) {
            deltaWidth = max_width / targetMaxWidth;
            deltaHeight = 4096f / targetMaxHeight;
        } else {
            deltaWidth = 4096f / targetMaxWidth;
            deltaHeight = max_height / targetMaxHeight;
        }

        try {
            float scale = Math.min(deltaHeight, deltaWidth);
            Matrix scaleMatrix = new Matrix();
            // Images are never enlarged; a scale of 1 or more leaves the matrix without scaling.
            if (scale < 1) {
                scaleMatrix.postScale(scale, scale);
            }
            // postRotate follows the scale, so the rotation is applied to the already-scaled
            // image.
            if (degrees != 0) {
                scaleMatrix.postRotate(degrees);
            }

            if (scale < 1 || degrees != 0) {
                retBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), scaleMatrix, true);
                // createBitmap can return its source unchanged, so the decoded bitmap is recycled
                // only when a new one was made.
                if (bitmap != retBitmap) {
                    bitmap.recycle();
                }
            } else {
                retBitmap = bitmap;
            }
        } catch (Throwable e) {
            // If the first createBitmap threw, retBitmap is still null and falls back to the
            // decoded bitmap. The retry bounds both sides by 1400, e.g. 1500x2000 scales by
            // min(0.933, 0.7) = 0.7 to 1050x1400. When no scaling or rotation is needed, the
            // decoded bitmap is returned as is.
            if (retBitmap == null) {
                retBitmap = bitmap;
            }
            String log = ExceptionUtil.throwable2string(e);
            CodeLogUtils.i(UploadPhotoService.class, "uploadPhotoDebug", "error occurs in resize bitmap, error=" + log);
            deltaWidth = 1400 / targetMaxWidth;
            deltaHeight = 1400 / targetMaxHeight;
            try {
                float scale = Math.min(deltaHeight, deltaWidth);
                Matrix scaleMatrix = new Matrix();
                if (scale < 1) {
                    scaleMatrix.postScale(scale, scale);
                }
                if (degrees != 0) {
                    scaleMatrix.postRotate(degrees);
                }
                if (scale < 1 || degrees != 0) {
                    retBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), scaleMatrix, true);
                    if (bitmap != retBitmap) {
                        bitmap.recycle();
                    }
                }
            }catch (Throwable error) {
                log = ExceptionUtil.throwable2string(error);
                CodeLogUtils.i(UploadPhotoService.class, "uploadPhotoDebug", "error occurs in resize bitmap 2, error=" + log);
                return null;
            }
        }


        if (retBitmap != null) {
            // On API 27, an RGBA_F16 bitmap gets an ARGB_8888 canvas target instead of its own
            // config. The copy below converts any F16 bitmap still left.
            boolean mRgba16Platform = Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 && retBitmap.getConfig() == Bitmap.Config.RGBA_F16;
            // JPEG stores no alpha, so transparent pixels are drawn over white. If this fails, the
            // unflattened bitmap is kept.
            if (originalType != null && originalType.hasAlpha()) {
                try {
                    Bitmap translateBitmap = Bitmap.createBitmap(retBitmap.getWidth(), retBitmap.getHeight(), mRgba16Platform ? Bitmap.Config.ARGB_8888 : retBitmap.getConfig());
                    translateBitmap.eraseColor(Color.WHITE);
                    Canvas canvas = new Canvas(translateBitmap);
                    canvas.drawBitmap(retBitmap, 0, 0, null);
                    retBitmap.recycle();
                    retBitmap = translateBitmap;
                } catch (Throwable e) {
                    String log = ExceptionUtil.throwable2string(e);
                    CodeLogUtils.i(UploadPhotoService.class, "uploadPhotoDebug", "error occurs in converting transparent pixel, error=" + log);
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 && retBitmap.getConfig() == Bitmap.Config.RGBA_F16) {
                Bitmap argb8888Bitmap = retBitmap.copy(Bitmap.Config.ARGB_8888, false);
                retBitmap.recycle();
                retBitmap = argb8888Bitmap;
            }
        }
        return retBitmap;
    }

    // 将输入流拷至缓存文件夹
    public static File copyFile(InputStream source) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        inputStream = source;
        ensureFolderValid();
        File output = new File(IMUploadEnvironment.getInstance().uploadRootFolder, System.currentTimeMillis() + "_" + UPLOAD_FILE_COUNTER.incrementAndGet() + ".jpg");
        try {
            outputStream = new FileOutputStream(output);
            int len;
            byte[] buffer = new byte[1024];
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
        } catch (Exception e) {
            CodeLogUtils.e(UploadPhotoService.class, "uploadPhotoError", "copy file failed");
            output = null;
        } finally {
            safeClose(inputStream);
            safeClose(outputStream);
        }

        if (output == null || !output.exists() || output.length() == 0) {
            return null;
        }
        return output;
    }

    /**
     * Lazily points the shared uploadRootFolder at the app-private "upload" directory, which
     * getDir creates when it is absent.
     */
    public static void ensureFolderValid() {
        if (IMUploadEnvironment.getInstance().uploadRootFolder == null) {
            IMUploadEnvironment.getInstance().uploadRootFolder = IMUploadEnvironment.getInstance().applicationContext.getDir("upload",
                    Context.MODE_PRIVATE);
        }
    }

    /**
     * Accepts null and only logs a failing close, so it is usable in finally blocks without extra
     * checks.
     */
    public static void safeClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * upload abstract task， need implement the upload function
     */
    public static abstract class UploadTask {


        /**
         * These codes reach both the listener and UploadPhotoInfo.errorCode through notifyError.
         */
        protected static final int ERROR_CODE_INVALID_SIGNATURE = -6000; //签名无效
        protected static final int ERROR_CODE_ENVIRONMENT_NOT_INIT = -6001; //环境没有初始化
        protected static final int ERROR_CODE_ILLEGAL_PATH = -6002; //请求的path非法
        protected static final int ERROR_CODE_PRE_PROCESS_FAIL = -6003; // 预处理失败
        protected static final int ERROR_CODE_NOT_SUPPORTED_URI = -6004; // URI不是支持的
        protected static final int ERROR_CODE_FILE_NOT_EXIST = -6005; // 文件不存在
        protected static final int ERROR_CODE_UNKNOWN_ERROR = -6009; //未知错误
        //callback
        protected UploadPhotoListener listener;
        //图片的本地路径
        protected String path;
        //当前登录用户的标识，一般使用 PAGE.NI
        protected String user;
        /**
         * Taken from the environment when the task is constructed; setMaxSize overrides them
         * before upload().
         */
        protected int maxWidth;
        protected int maxHeight;
        /**
         * upload() sets these two times before preprocessing and before execUpload.
         */
        protected long processStartTime;
        protected long uploadStartTime;
        /**
         * When true, prepareUploadSource skips processExif, so the output carries no JSON user
         * comment.
         */
        protected boolean disableExifProcess;

        public UploadTask(String path, String user, UploadPhotoListener listener) {
            this.path = path;
            this.listener = listener;
            // Normalised once at construction, so subclasses always see a non-empty user.
            this.user = getUser(user);
            this.maxWidth = IMUploadEnvironment.getInstance().globalMaxUploadWidth;
            this.maxHeight = IMUploadEnvironment.getInstance().globalMaxUploadHeight;
        }


        public void setMaxSize(int width, int height) {
            this.maxWidth = width;
            this.maxHeight = height;
        }

        public void disableExifProcess(boolean disable) {
            this.disableExifProcess = disable;
        }

        /**
         * An empty value becomes "unknown". Values that don't start with "http" are prefixed, e.g.
         * "abc" becomes "com.native.abc", while "http..." values pass through unchanged.
         */
        private String getUser(String source) {
            if (TextUtils.isEmpty(source)) {
                return "unknown";
            }
            if (!source.startsWith("http")) {
                source = "com.native." + source;
            }
            return source;
        }

        public UploadPhotoInfo upload() {
            // Defaults to PROCESS_FORCE_TO_STATIC, matching the two-argument uploadPhoto overload.
            return upload(PROCESS_FORCE_TO_STATIC);
        }

        /**
         * Runs the checks in a fixed order, and each failure calls notifyError and returns info
         * with errorCode set. On success the result fields come from execUpload. Failures are
         * reported through the returned info and the listener, never thrown.
         */
        public UploadPhotoInfo upload(int uploadProcessOption) {

            processStartTime = System.currentTimeMillis();
            ImageManagerUtils.assertNotMainThread();
            UploadPhotoInfo uploadPhotoInfo = new UploadPhotoInfo();
            uploadPhotoInfo.uploadProcessOption = uploadProcessOption;
            if (!IMUploadEnvironment.getInstance().inited) {
                notifyError(uploadPhotoInfo, ERROR_CODE_ENVIRONMENT_NOT_INIT, "upload environment is not inited yet. Please init environment with ImageManagerInitHelper or IMUploaderEnvironment.ensureInit(context) before uploading.");
                return uploadPhotoInfo;
            }

            if (!verifyToken()) {
                notifyError(uploadPhotoInfo, ERROR_CODE_INVALID_SIGNATURE, "can't get a valid signature");
                return uploadPhotoInfo;
            }

            // Set before the path check, so even an illegal-path error carries the path that was
            // given.
            uploadPhotoInfo.originalPath = path;
            if (TextUtils.isEmpty(path)
                    ) {
                notifyError(uploadPhotoInfo, ERROR_CODE_ILLEGAL_PATH, "illegal path = " + path);
                return uploadPhotoInfo;
            }

            uploadPhotoInfo.imageUri = new ImageUri(path);
            // Only FILE and CONTENT are accepted, matching the two branches in
            // prepareUploadSource.
            if (!(uploadPhotoInfo.imageUri.getType() == ImageUri.Type.FILE || uploadPhotoInfo.imageUri.getType() == ImageUri.Type.CONTENT)) {
                notifyError(uploadPhotoInfo, ERROR_CODE_NOT_SUPPORTED_URI, "not supported uri= " + uploadPhotoInfo.imageUri);
                return uploadPhotoInfo;
            }

            if (!MediaUtils.isMediaExist(uploadPhotoInfo.imageUri, null)) {
                notifyError(uploadPhotoInfo, ERROR_CODE_FILE_NOT_EXIST, "file is not exist! uri= " + uploadPhotoInfo.imageUri);
                return uploadPhotoInfo;
            }

            try {
                UploadFileSource uploadFileSource = prepareUploadSource(uploadPhotoInfo, uploadProcessOption, maxWidth, maxHeight, disableExifProcess);
                // A null sourceFile means the prepared path did not resolve to a FILE-type URI.
                if (uploadFileSource == null || uploadFileSource.getSourceFile() == null || !uploadFileSource.getSourceFile().exists()) {
                    notifyError(uploadPhotoInfo, ERROR_CODE_PRE_PROCESS_FAIL, "prepareUploadSource failed");
                    return uploadPhotoInfo;
                }
                CodeLogUtils.i(UploadPhotoService.class, "uploadPhotoDebug", "start upload a photo " + path
                        + " use channel " + getClass().getSimpleName() + " " + Thread.currentThread().getName());
                uploadStartTime = System.currentTimeMillis();
                try {
                    execUpload(uploadFileSource.getSourceFile(), uploadPhotoInfo);
                } finally {
                    // The finally block removes the temporary file even if execUpload throws. That
                    // exception then reaches the catch below as ERROR_CODE_UNKNOWN_ERROR.
                    if (uploadFileSource.deleteWhenFinish) {
                        uploadFileSource.deleteFile();
                    }
                }
                CodeLogUtils.i(UploadPhotoService.class, "uploadPhotoDebug", "finish uploading a photo " + path
                        + " use " + getClass().getSimpleName() + " photokey=" + uploadPhotoInfo.photoKey + " " + Thread.currentThread().getName());
            } catch (Exception e) {
                // Also covers exceptions from prepareUploadSource. Errors such as OutOfMemoryError
                // are not caught here.
                notifyError(uploadPhotoInfo, ERROR_CODE_UNKNOWN_ERROR, "exception occurs: " + e.getMessage());
            }

            return uploadPhotoInfo;
        }

        //check if this uploader can upload this photo
        public abstract boolean verifyToken();

        /**
         * Returns nothing, so the subclass reports its outcome by filling uploadPhotoInfo and
         * calling the listener.
         */
        public abstract void execUpload(File inputFile, UploadPhotoInfo uploadPhotoInfo);

        //notify user when upload error
        public void notifyError(UploadPhotoInfo uploadPhotoInfo, int errCode, String error) {
            // The listener is called first, then the info fields are set, then the onErrorNotify
            // hook runs. Either argument may be null.
            if (listener != null) {
                listener.onUploadFailed(errCode, error);
            }
            if (uploadPhotoInfo != null) {
                uploadPhotoInfo.errorCode = errCode;
                uploadPhotoInfo.errorMsg = error;
            }
            onErrorNotify(errCode, error);
        }

        public void onErrorNotify(int errCode, String error) {
            // The default hook only logs, and subclasses can override it to add their own
            // handling.
            CodeLogUtils.e(getClass(), "uploadPhotoError", "upload error, " + error);
        }
    }
}
