/*
 * Uploads the images named by local ids on a background thread, then reports one combined result
 * to a notifier on the main thread. For each id in the first data element, doInBackground checks
 * the id and its file and reads the image bounds. It scales the reported size to the optional
 * maxWidth and maxHeight parameters of that id, decodes the bitmap, compresses it to JPEG and
 * sends it through the Retrofit service with the token. The first validation or upload failure
 * ends the whole batch with status 1. Otherwise the collected per-image infos are returned with
 * status 0, and onPostExecute passes that response to the notifier.
 */
package com.sankuai.meituan.android.knb.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dianping.titans.utils.LocalIdUtils;
import com.meituan.android.mtnb.media.ImageUploadCommand;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.MultipartBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

/**
 * A raw AsyncTask: its untyped doInBackground and onPostExecute cast their arguments and forward
 * them to the typed overloads below.
 */
public final class UploadImageTask extends AsyncTask {
    /**
     * Read by every PatchProxy.isSupport check in this class. When such a check succeeds, the
     * dispatched call replaces the rest of that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent with every upload request. A null or empty token fails any non-empty batch before any
     * file is read.
     */
    private String token;
    private ImageUploadCommand.ImageUploadNotifier notifier;
    private BridgeImageRetrofitService service;

    @Override
    public final Object doInBackground(Object[] params) {
        Exist.b(Exist.a() ? 1 : 0);
        return doInBackground((ImageUploadCommand.ImageUploadData[]) params);
    }

    @Override
    public final void onPostExecute(Object result) {
        onPostExecute((ImageUploadCommand.ImageUploadResponse) result);
    }

    public UploadImageTask(String token, BridgeImageRetrofitService bridgeImageRetrofitService, ImageUploadCommand.ImageUploadNotifier imageUploadNotifier) {
        // If this dispatch is taken, the constructor returns before the three fields are assigned,
        // so they stay null.
        if (PatchProxy.isSupport(new Object[]{token, bridgeImageRetrofitService, imageUploadNotifier}, this, changeQuickRedirect, false, "1574795c08474b1796747e13c04acc22", 4611686018427387904L, new Class[]{String.class, BridgeImageRetrofitService.class, ImageUploadCommand.ImageUploadNotifier.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{token, bridgeImageRetrofitService, imageUploadNotifier}, this, changeQuickRedirect, false, "1574795c08474b1796747e13c04acc22", new Class[]{String.class, BridgeImageRetrofitService.class, ImageUploadCommand.ImageUploadNotifier.class}, Void.TYPE);
            return;
        }
        this.token = token;
        this.notifier = imageUploadNotifier;
        this.service = bridgeImageRetrofitService;
    }

    public final ImageUploadCommand.ImageUploadResponse doInBackground(ImageUploadCommand.ImageUploadData... imageUploadDataArr) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{imageUploadDataArr}, this, changeQuickRedirect, false, "23bcb18774976eedea4b109156e90126", 4611686018427387904L, new Class[]{ImageUploadCommand.ImageUploadData[].class}, ImageUploadCommand.ImageUploadResponse.class)) {
            return (ImageUploadCommand.ImageUploadResponse) PatchProxy.accessDispatch(new Object[]{imageUploadDataArr}, this, changeQuickRedirect, false, "23bcb18774976eedea4b109156e90126", new Class[]{ImageUploadCommand.ImageUploadData[].class}, ImageUploadCommand.ImageUploadResponse.class);
        }
        ImageUploadCommand.ImageUploadResponse imageUploadResponse = new ImageUploadCommand.ImageUploadResponse();
        // Only the first element of the varargs is read. A null array, an empty array, a null
        // first element or a null id list gets the "Null input" result at the end.
        if (imageUploadDataArr != null && imageUploadDataArr.length > 0 && imageUploadDataArr[0] != null && imageUploadDataArr[0].getLocalIds() != null) {
            if (TextUtils.isEmpty(this.token)) {
                imageUploadResponse.setStatus(1);
                imageUploadResponse.setMessage("Invalid Token");
                return imageUploadResponse;
            }
            ImageUploadCommand.ImageUploadInfoResponse imageUploadInfoResponse = new ImageUploadCommand.ImageUploadInfoResponse();
            // Ids are handled in order, and each id that passes appends one info, so photoInfos
            // follows the id order. An empty id list leaves photoInfos null but still returns
            // "Ok".
            for (String localId : imageUploadDataArr[0].getLocalIds()) {
                if (!LocalIdUtils.isValid(localId)) {
                    imageUploadResponse.setStatus(1);
                    imageUploadResponse.setMessage("Invalid localId: [" + localId + "]");
                    return imageUploadResponse;
                }
                File localFile = LocalIdUtils.getFile(localId);
                if (!localFile.exists() || !localFile.isFile()) {
                    imageUploadResponse.setStatus(1);
                    imageUploadResponse.setMessage("LocalId file: [" + localId + "] doesn't exist on storage");
                    return imageUploadResponse;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
                // returns null, so bitmap is replaced by the full decode below.
                options.inJustDecodeBounds = true;
                Bitmap bitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath(), options);
                int outHeight = options.outHeight;
                int outWidth = options.outWidth;
                Map<String, String> params = LocalIdUtils.getParams(localId);
                int maxHeight = 0;
                int maxWidth = 0;
                try {
                    if (params.containsKey("maxHeight")) {
                        maxHeight = Integer.valueOf(params.get("maxHeight"));
                    } else {
                        maxHeight = 0;
                    }
                    if (params.containsKey("maxWidth")) {
                        maxWidth = Integer.valueOf(params.get("maxWidth"));
                    } else {
                        maxWidth = 0;
                    }
                } catch (Exception e) {
                    // a missing or non-numeric limit leaves the image unscaled
                }
                if (maxHeight > 0 || maxWidth > 0) {
                    // The scale factor is the smaller of the width and height ratios, and a limit
                    // of zero or less counts as no limit. For example, a 4000x3000 file with
                    // maxWidth 1000 and no maxHeight gives min(0.25, MAX_VALUE) = 0.25, so the
                    // reported size is 1000x750.
                    double min = Math.min(maxWidth <= 0 ? Double.MAX_VALUE : ((double) maxWidth) / ((double) outWidth), maxHeight <= 0 ? Double.MAX_VALUE : ((double) maxHeight) / ((double) outHeight));
                    // These scaled locals are used only as the reported width and height. options
                    // still holds the file's real bounds.
                    outWidth = (int) (min * ((double) outWidth));
                    outHeight = (int) (min * ((double) outHeight));
                }
                options.inJustDecodeBounds = false;
                try {
                    // Receives the original bounds from options, not the scaled locals, together
                    // with options itself, before the full decode. Any Throwable from sizing or
                    // decoding is swallowed, which leaves bitmap null.
                    KNBImageUtil.calculateInSampleSize(maxWidth, maxHeight, options.outWidth, options.outHeight, options, localFile);
                    bitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath(), options);
                } catch (Throwable th) {
                }
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // A failed decode does not fail the batch. The id is recorded with a placeholder
                // picKey and the scaled size, and nothing is uploaded for it.
                if (bitmap == null) {
                    if (imageUploadInfoResponse.getPhotoInfos() == null) {
                        imageUploadInfoResponse.setPhotoInfos(new ArrayList());
                    }
                    ImageUploadCommand.ImageUploadInfo imageUploadInfo = new ImageUploadCommand.ImageUploadInfo();
                    imageUploadInfo.setLocalId(localId);
                    imageUploadInfo.setPicKey("bitmap is null.");
                    imageUploadInfo.setHeight(outHeight);
                    imageUploadInfo.setWidth(outWidth);
                    imageUploadInfoResponse.getPhotoInfos().add(imageUploadInfo);
                } else {
                    int quality = 0;
                    try {
                        if (params.containsKey("quality")) {
                            quality = Integer.valueOf(params.get("quality"));
                        } else {
                            quality = 0;
                        }
                    } catch (Exception e) {
                        // a missing or non-numeric quality falls back to full quality
                    }
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    // A missing, unparseable, zero or out-of-range quality means 100.
                    if (quality <= 0 || quality > 100) {
                        quality = 100;
                    }
                    // The output is always JPEG, whatever the source format, which matches the
                    // image/jpeg type of the form part.
                    bitmap.compress(compressFormat, quality, byteArrayOutputStream);
                    // The compressed bytes go in form field "file" under the local file's name.
                    MultipartBody.Part createFormData = MultipartBody.Part.createFormData("file", localFile.getName(), RequestBodyBuilder.build(byteArrayOutputStream.toByteArray(), "image/jpeg"));
                    try {
                        // A null body fails the batch in the same way as an upload error.
                        ImageUploadServiceData imageUploadServiceData = this.service.upload("shaitu", this.token, "shaitu", createFormData).execute().body();
                        if (imageUploadServiceData != null) {
                            if (imageUploadInfoResponse.getPhotoInfos() == null) {
                                imageUploadInfoResponse.setPhotoInfos(new ArrayList());
                            }
                            ImageUploadCommand.ImageUploadInfo imageUploadInfo2 = new ImageUploadCommand.ImageUploadInfo();
                            imageUploadInfo2.setLocalId(localId);
                            // The picKey returned to the caller is the server's originalLink.
                            imageUploadInfo2.setPicKey(imageUploadServiceData.originalLink);
                            imageUploadInfo2.setHeight(outHeight);
                            imageUploadInfo2.setWidth(outWidth);
                            imageUploadInfoResponse.getPhotoInfos().add(imageUploadInfo2);
                        } else {
                            imageUploadResponse.setStatus(1);
                            imageUploadResponse.setMessage("Error: [empty response] When upload localId:" + localId);
                            return imageUploadResponse;
                        }
                    } catch (Exception e) {
                        imageUploadResponse.setStatus(1);
                        // Any exception from the request ends the batch. Infos collected for
                        // earlier ids are dropped, because data is never set on this response.
                        imageUploadResponse.setMessage("Error: [" + e.getMessage() + "] When upload localId:" + localId);
                        return imageUploadResponse;
                    }
                }
            }
            // Status 0 is reported even when some entries are decode-failure markers.
            imageUploadResponse.setStatus(0);
            imageUploadResponse.setMessage("Ok");
            // Data is attached only on this success path, so every status 1 response carries no
            // per-image infos.
            imageUploadResponse.setData(imageUploadInfoResponse);
            return imageUploadResponse;
        }
        imageUploadResponse.setStatus(1);
        imageUploadResponse.setMessage("Null input");
        return imageUploadResponse;
    }

    public final void onPostExecute(ImageUploadCommand.ImageUploadResponse imageUploadResponse) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{imageUploadResponse}, this, changeQuickRedirect, false, "f86a96a4b2b9ed4f92d3444198f5ed34", 4611686018427387904L, new Class[]{ImageUploadCommand.ImageUploadResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageUploadResponse}, this, changeQuickRedirect, false, "f86a96a4b2b9ed4f92d3444198f5ed34", new Class[]{ImageUploadCommand.ImageUploadResponse.class}, Void.TYPE);
        } else if (this.notifier != null) {
            this.notifier.notify(imageUploadResponse);
        }
    }
}
