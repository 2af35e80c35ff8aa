/*
 * Turns a list of image files into photo descriptions off the main thread and hands them to a
 * listener. doInBackground reads only the first TaskParams: for each existing regular file it
 * reads the pixel bounds without decoding. For the "base64" return type it then scales to the
 * requested size, optionally applies the EXIF-based matrix and embeds a JPEG data URL; for any
 * other type it encodes the file as a local id with optional size and quality keys. The PhotoInfo
 * list is wrapped in a status 0 response, which onPostExecute passes to the listener on the UI
 * thread unless it is null.
 */
package com.sankuai.meituan.android.knb.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import com.dianping.titans.utils.LocalIdUtils;
import com.meituan.android.mtnb.media.ImageCommand;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;


public final class ResizeImageTask extends AsyncTask<ResizeImageTask.TaskParams, Void, ImageCommand.ImageResponse> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives each non-null response in onPostExecute; it must be non-null whenever a response is
     * produced.
     */
    private ImageCommand.Listener listener;

    public ResizeImageTask(ImageCommand.Listener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "c1e8d00206dbe4a3693b40f8814e722a", 4611686018427387904L, new Class[]{ImageCommand.Listener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "c1e8d00206dbe4a3693b40f8814e722a", new Class[]{ImageCommand.Listener.class}, Void.TYPE);
        } else {
            this.listener = listener;
        }
    }

    @Override
    public final ImageCommand.ImageResponse doInBackground(ResizeImageTask.TaskParams... taskParamsArr) {
        if (PatchProxy.isSupport(new Object[]{taskParamsArr}, this, changeQuickRedirect, false, "1d007645fa4e4643f9da24d9da72e8da", 4611686018427387904L, new Class[]{ResizeImageTask.TaskParams[].class}, ImageCommand.ImageResponse.class)) {
            return (ImageCommand.ImageResponse) PatchProxy.accessDispatch(new Object[]{taskParamsArr}, this, changeQuickRedirect, false, "1d007645fa4e4643f9da24d9da72e8da", new Class[]{ResizeImageTask.TaskParams[].class}, ImageCommand.ImageResponse.class);
        } else if (taskParamsArr.length <= 0 || taskParamsArr[0] == null) {
            // With no params or a null first element the task yields null and the listener is
            // never called; any extra params are ignored.
            return null;
        } else {
            List<File> list = taskParamsArr[0].file;
            ImageCommand.ImageData imageData = taskParamsArr[0].specs;
            ImageCommand.ImageResponse imageResponse = null;
            // A null file list or null specs also gives a null response; an empty list, or one
            // with no existing files, gives status 0 with an empty photo list.
            if (list != null && imageData != null) {
                ArrayList arrayList = new ArrayList();
                for (File file : list) {
                    // Missing paths and directories are skipped without an entry, so the result
                    // can be shorter than the input.
                    if (file.exists() && file.isFile()) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // With inJustDecodeBounds set, decodeFile only fills outWidth and
                        // outHeight and returns null, so the bitmap stays null unless the base64
                        // branch decodes pixels.
                        options.inJustDecodeBounds = true;
                        Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                        int i = options.outWidth;
                        int i2 = options.outHeight;
                        if (TextUtils.equals("base64", imageData.getReturnType())) {
                            // The larger of the fixed and the max size is the target on each axis;
                            // zero or less on both axes keeps the original size.
                            int max = Math.max(imageData.getWidth(), imageData.getMaxWidth());
                            int max2 = Math.max(imageData.getHeight(), imageData.getMaxHeight());
                            if (max > 0 || max2 > 0) {
                                // An axis without a target gets Double.MAX_VALUE so the other
                                // ratio wins. Example: 4000x3000 with target width 800 and no
                                // height gives min(0.2, MAX) = 0.2, so 800x600; a 400x300 image
                                // with the same target gets 2.0 and also becomes 800x600, as
                                // nothing caps the ratio at 1.
                                double d = max > 0 ? (double) max / i : Double.MAX_VALUE;
                                double d2 = max2 > 0 ? (double) max2 / i2 : Double.MAX_VALUE;
                                double min = Math.min(d, d2);
                                i = (int) (i * min);
                                i2 = (int) (i2 * min);
                            }
                            // KNBImageUtil.createBitmap receives the scaled size, the bounds-only
                            // options and the file.
                            decodeFile = KNBImageUtil.createBitmap(i, i2, options, file);
                            if (imageData.isEnsureUpright()) {
                                Matrix scaleByExifInterface = KNBImageUtil.scaleByExifInterface(file);
                                if (scaleByExifInterface != null && decodeFile != null) {
                                    try {
                                        // Applying the matrix leaves i and i2 alone, so photoInfo
                                        // keeps the scaled size computed above; an
                                        // OutOfMemoryError keeps the bitmap as it was.
                                        decodeFile = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), scaleByExifInterface, true);
                                    } catch (OutOfMemoryError unused) {
                                    }
                                }
                            }
                        }
                        ImageCommand.PhotoInfo photoInfo = new ImageCommand.PhotoInfo();
                        photoInfo.setHeight(i2);
                        photoInfo.setWidth(i);
                        if (TextUtils.equals("base64", imageData.getReturnType())) {
                            // A failed decode still adds an entry, with an empty base64 payload
                            // and no orientation, because continue skips the orientation step.
                            if (decodeFile == null) {
                                photoInfo.setLocalId(String.format("data:image/jpeg;base64,%s", ""));
                                arrayList.add(photoInfo);
                                continue;
                            } else {
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                // Quality in 1..100 is used as given; zero, negative or above 100
                                // falls back to 100, so 150 becomes 100.
                                decodeFile.compress(Bitmap.CompressFormat.JPEG, imageData.getQuality() > 0 && imageData.getQuality() <= 100 ? imageData.getQuality() : 100, byteArrayOutputStream);
                                photoInfo.setLocalId(String.format("data:image/jpeg;base64,%s", Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0)));
                            }
                        } else {
                            // For other return types no pixels are decoded; the file's local id
                            // carries the size and quality hints as keys instead.
                            LocalIdUtils.Builder baseViewHolder = new LocalIdUtils.Builder(file);
                            if (i2 != options.outHeight) {
                                baseViewHolder.put("maxHeight", String.valueOf(i2));
                            }
                            if (i != options.outWidth) {
                                baseViewHolder.put("maxWidth", String.valueOf(i));
                            }
                            // Unlike the base64 branch, any positive quality is passed on without
                            // an upper bound.
                            if (imageData.getQuality() > 0) {
                                baseViewHolder.put("quality", String.valueOf(imageData.getQuality()));
                            }
                            photoInfo.setLocalId(baseViewHolder.encode());
                        }
                        // Orientation comes from KNBImageUtil.getOrientation on the file path and
                        // is stored as text.
                        photoInfo.setOrientation(String.valueOf(KNBImageUtil.getOrientation(file.getPath())));
                        arrayList.add(photoInfo);
                    }
                }
                ImageCommand.ImageInfoResponse imageInfoResponse = new ImageCommand.ImageInfoResponse();
                imageInfoResponse.setPhotoInfos(arrayList);
                imageResponse = new ImageCommand.ImageResponse();
                // Status 0 "ok" is set even when some files were skipped or failed to decode.
                imageResponse.setStatus(0);
                imageResponse.setMessage("ok");
                imageResponse.setData(imageInfoResponse);
            }
            return imageResponse;
        }
    }

    /**
     * Runs on the UI thread; a null result from doInBackground is dropped without notifying the
     * listener.
     */
    @Override
    public final void onPostExecute(ImageCommand.ImageResponse imageResponse) {
        if (PatchProxy.isSupport(new Object[]{imageResponse}, this, changeQuickRedirect, false, "898e74a0cbe621580565dfd5738cc73d", 4611686018427387904L, new Class[]{ImageCommand.ImageResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageResponse}, this, changeQuickRedirect, false, "898e74a0cbe621580565dfd5738cc73d", new Class[]{ImageCommand.ImageResponse.class}, Void.TYPE);
        } else if (imageResponse != null) {
            this.listener.onImageResult(imageResponse);
        }
    }

    /**
     * Input for one run: the files to describe and the specs that choose return type, size,
     * quality and upright handling.
     */
    public static class TaskParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<File> file;
        public ImageCommand.ImageData specs;
    }
}
