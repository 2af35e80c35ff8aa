/*
 * Lets a screen pick a picture from the gallery or the camera and upload it. Clicks in the popup
 * start a gallery pick or a camera capture with startActivityForResult. onActivityResult then
 * turns the returned file into a TYPE_LOCAL PhotoItem and passes it to the subclass's addPic. A
 * subclass then calls uploadPic, which checks the file, sends it to uploadPath() through
 * PhotoUploader and answers with uploadPicSuccess or uploadPicFail. tempPath carries the camera's
 * output file from launch to result and survives recreation through the saved state, and failures
 * are logged and sent to PhotoReporter.
 */
package com.sankuai.wme.baseui.photo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyCamera;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.ImageUploadTask2;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public abstract class BasePhotoActivity extends BaseTitleBackActivity {

    /**
     * Passed to AppLogger and used as the errorTag in every PhotoReporter call made from this
     * class.
     */
    public static final String TAG = BasePhotoActivity.class.getSimpleName();

    /**
     * When PatchProxy.isSupport returns true for a guarded method, that method forwards its
     * arguments to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Absolute path of the file the camera is told to write; it is set in getPhotoFromCamera
     * before launching and read back when the ACTION_REQUEST_FROM_CAMERA result arrives.
     */
    public String tempPath;
    
    /**
     * Request codes sent with startActivityForResult; onActivityResult switches on them, so the
     * two values must stay distinct.
     */
    public static final int ACTION_REQUEST_FROM_PICTURES = 0;
    public static final int ACTION_REQUEST_FROM_CAMERA = 1;
    public static final int MAX_PIC_SIZE = 2 * 1024 * 1024;

    /**
     * Same text as PhotoReporter.STATUS_ERROR, so reports sent with it take the Sniffer.smell
     * branch there.
     */
    public static String ERROR = "error";

    public PicPopupWindow mPicPopupWindow;

    /**
     * PhotoUploader appends this to the network base URL; if it is empty the upload never starts,
     * and neither uploadPicSuccess nor uploadPicFail is called.
     */
    public abstract String uploadPath();

    /**
     * Receives each picked or captured image as a TYPE_LOCAL item with localPath set and url still
     * null.
     */
    public abstract void addPic(PhotoItem item);

    /**
     * Called from the upload callback once the response holds a non-empty url, which is already
     * stored in item.url.
     */
    public abstract void uploadPicSuccess(PhotoItem item);

    /**
     * Called from uploadPic directly when the local file is unusable, and from the upload callback
     * on a network error, bad JSON, missing data or an empty url.
     */
    public abstract void uploadPicFail(PhotoItem item);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file path, so a capture result delivered to a recreated activity can
        // still find its file.
        if (savedInstanceState != null) {
            tempPath = savedInstanceState.getString("temp_path");
        }

        mPicPopupWindow = new PicPopupWindow(this, new PopupClickListener());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored even when null, in which case onCreate restores null.
        outState.putString("temp_path", tempPath);
    }
    
    /**
     * 关闭相册选择弹层
     */
    private void closePopupWindow() {
        if (mPicPopupWindow != null && mPicPopupWindow.isShowing()) {
            mPicPopupWindow.dismiss();
        }
    }
    
    /**
     * 跳转到相册选择图片
     */
    private void getPhotoFromPictures() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b8f9c2403f19ae7687f1d66b4d5b369", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b8f9c2403f19ae7687f1d66b4d5b369");
            return;
        }
        try {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(photoPickerIntent, ACTION_REQUEST_FROM_PICTURES);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            PhotoReporter.reportPhotoEvent(this, ERROR, "Exception：" + e, TAG, PhotoReporter.TAG_PICK_IMAGE);
            // In debug builds the error is rethrown so it surfaces; release builds fall through to
            // the second intent.
            if (AppEnv.isDebugMode()) {
                throw e;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, ACTION_REQUEST_FROM_PICTURES);
            } catch (Exception e1) {
                // A second failure is only logged and reported; the user gets no toast.
                AppLogger.logExceptionWithTag(TAG, e1);
                PhotoReporter.reportPhotoEvent(this, ERROR, "Exception：" + e1, TAG, PhotoReporter.TAG_PICK_IMAGE);
                if (AppEnv.isDebugMode()) {
                    throw e1;
                }
            }
        }
    }
    
    /**
     * 跳转到相机拍摄照片
     */
    private void getPhotoFromCamera(Activity act) {
        if (PatchProxy.isSupport(new Object[]{act}, this, changeQuickRedirect, false, "042fe266bf40566c11fde61f801b04a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{act}, this, changeQuickRedirect, false, "042fe266bf40566c11fde61f801b04a9");
            return;
        }
        //判断是否开启相机
        boolean cameraEnable = isCameraEnable();
        // When the camera check fails, only a toast is shown and nothing is launched.
        if (cameraEnable) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File tempFile = FileUtil2.createPhotoFile();
            // If no file could be created, the method returns with no toast and no report.
            if (tempFile == null || !tempFile.exists()) {
                return;
            }
            // tempPath is set before the uri is checked, so a null uri leaves it pointing at the
            // new file even though no camera was started.
            tempPath = tempFile.getAbsolutePath();
            Uri uri = FileUtil2.getShareUri(act, tempFile, intent);
            if (uri == null) {
                return;
            }
            // With EXTRA_OUTPUT the camera writes the image to this uri, and onActivityResult
            // reads it from tempPath rather than from the result Intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            try {
                startActivityForResult(intent, ACTION_REQUEST_FROM_CAMERA);
            } catch (Exception e) {
                // A launch failure is logged and reported but shows no toast.
                AppLogger.logExceptionWithTag(TAG, e);
                PhotoReporter.reportPhotoEvent(this, ERROR, "Exception：" + e, TAG, PhotoReporter.TAG_CAPTURE_CAMERA);
                Log.e("FeedbackSenderActivity", "msg: " + e.getMessage(), e);
            }
        } else {
            ToastUtils2.showToast(this, "相机权限必须开通，才可以正常使用相机");
        }

    }
    
    /**
     * Gallery results are resolved through a loader and reach addPic later, after this method has
     * returned. Camera results are handled right here from tempPath. Results with other request
     * codes only pass through super.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Every exit from this method must reach PrivacyAspect.afterActivityResult, including the
        // early return in the camera branch. Loader callbacks run later, outside this pair.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTION_REQUEST_FROM_PICTURES:
                // A cancelled pick or a missing Intent is ignored.
                if (resultCode == RESULT_OK && data != null) {
                    final Uri uri = data.getData();
                    // initLoader reuses an existing loader with the same id instead of creating a
                    // new one. The fixed id 520 therefore works only because onLoadFinished
                    // destroys the loader on every exit.
                    getSupportLoaderManager().initLoader(520, null, new LoaderManager.LoaderCallbacks<Cursor>() {
                        @Override
                        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                            if (PatchProxy.isSupport(new Object[]{id, args}, this, changeQuickRedirect, false, "77de09582c7f9c3f09e65ff6f6d752eb", 4611686018427387904L)) {
                                return (Loader<Cursor>) PatchProxy.accessDispatch(new Object[]{id, args}, this, changeQuickRedirect, false, "77de09582c7f9c3f09e65ff6f6d752eb");
                            }
                            // With a null projection, selection and sort order, all columns of the
                            // picked uri are queried in the background and handed to
                            // onLoadFinished.
                            return new CursorLoader(BasePhotoActivity.this, uri, null, null, null, null);
                        }
                        
                        @Override
                        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
                            if (PatchProxy.isSupport(new Object[]{loader, data}, this, changeQuickRedirect, false, "02bad0ff7d2f102518b879252971f36e", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{loader, data}, this, changeQuickRedirect, false, "02bad0ff7d2f102518b879252971f36e");
                                return;
                            }
                            try {
                                if (data != null) {
                                    // Only the first row is read; any exception while reading it
                                    // is caught below, logged and reported.
                                    data.moveToNext();
                                    String imagePath = data.getString(data.getColumnIndex(MediaStore.Images.Media.DATA));
                                    if (TextUtils.isEmpty(imagePath)) {
                                        // the loader is destroyed here too, so the next pick gets a new one
                                        getSupportLoaderManager().destroyLoader(520);
                                        return;
                                    }
                                    File imageFile = new File(imagePath);
                                    // The file must exist and be non-empty; a zero-length file
                                    // gets the same toast and report as a missing one.
                                    if (imageFile.exists() && imageFile.length() > 0) {
                                        PhotoItem item = new PhotoItem();
                                        item.type = PhotoItem.TYPE_LOCAL;
                                        item.localPath = imageFile.getAbsolutePath();
                                        addPic(item);
                                    } else {
                                        ToastUtils2.showToastById(BasePhotoActivity.this, R.string.file_not_exist);
                                        PhotoReporter.reportPhotoEvent(BasePhotoActivity.this, ERROR, getString(R.string.file_not_exist), TAG, PhotoReporter.TAG_PICK_IMAGE);
                                    }
                                }
                            } catch (Exception e) {
                                AppLogger.logExceptionWithTag(TAG, e);
                                PhotoReporter.reportPhotoEvent(BasePhotoActivity.this, ERROR, "Exception：" + e, TAG, PhotoReporter.TAG_PICK_IMAGE);
                            } finally {
                                // The cursor is closed on every path, including the early return
                                // for an empty path.
                                if (data != null) {
                                    data.close();
                                }
                            }
                            // Reached after normal handling, after a null cursor and after a
                            // caught exception.
                            getSupportLoaderManager().destroyLoader(520);
                        }
                        
                        private void handleCursor(Loader<Cursor> loader, Cursor data) {
                            if (PatchProxy.isSupport(new Object[]{loader, data}, this, changeQuickRedirect, false, "02bad0ff7d2f102518b879252971f36e", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{loader, data}, this, changeQuickRedirect, false, "02bad0ff7d2f102518b879252971f36e");
                                return;
                            }
                            try {
                                if (data != null) {
                                    data.moveToNext();
                                    String imagePath = data.getString(data.getColumnIndex(MediaStore.Images.Media.DATA));
                                    if (TextUtils.isEmpty(imagePath)) {
                                        // the loader is kept when no path was returned
                                        return;
                                    }
                                    File imageFile = new File(imagePath);
                                    if (imageFile.exists() && imageFile.length() > 0) {
                                        PhotoItem item = new PhotoItem();
                                        item.type = PhotoItem.TYPE_LOCAL;
                                        item.localPath = imageFile.getAbsolutePath();
                                        addPic(item);
                                    } else {
                                        ToastUtils2.showToastById(BasePhotoActivity.this, R.string.file_not_exist);
                                        PhotoReporter.reportPhotoEvent(BasePhotoActivity.this, ERROR, getString(R.string.file_not_exist), TAG, PhotoReporter.TAG_PICK_IMAGE);
                                    }
                                }
                            } catch (Exception e) {
                                AppLogger.logExceptionWithTag(TAG, e);
                                PhotoReporter.reportPhotoEvent(BasePhotoActivity.this, ERROR, "Exception：" + e, TAG, PhotoReporter.TAG_PICK_IMAGE);
                            } finally {
                                if (data != null) {
                                    data.close();
                                }
                            }
                            getSupportLoaderManager().destroyLoader(520);
                        }
                        
                        // Nothing to release here, because onLoadFinished already closes its
                        // cursor.
                        @Override
                        public void onLoaderReset(Loader<Cursor> loader) {
                        
                        }
                    });
                }
                break;
            case ACTION_REQUEST_FROM_CAMERA:
                if (resultCode == RESULT_OK) {

                    // Without a recorded path there is no file to read, so the result is dropped
                    // with no toast and no report.
                    if(TextUtils.isEmpty(tempPath)) {
                        PrivacyAspect.afterActivityResult();
                        return;
                    }

                    final File imageFile = new File(tempPath);
                    // Only existence is checked here, not size. A zero-length capture still
                    // reaches addPic, and uploadPic later rejects it through uploadPicFail.
                    if (imageFile.exists()) {
                        PhotoItem item = new PhotoItem();
                        item.type = PhotoItem.TYPE_LOCAL;
                        item.localPath = imageFile.getAbsolutePath();
                        addPic(item);
                    } else {
                        ToastUtils2.showToast(this, "图片不存在或保存失败,请重试");
                        PhotoReporter.reportPhotoEvent(this, ERROR, "file not exist or save fail", TAG, PhotoReporter.TAG_CAPTURE_CAMERA);
                    }
                }
                break;
            default:
                break;
        }

        PrivacyAspect.afterActivityResult();
    }
    
    
    /**
     * Works on the caller's item and writes item.url from the response. The file is checked first,
     * then sent with type as an extra form field when type is non-empty.
     */
    public void uploadPic(final PhotoItem item, final String type) {
        if (PatchProxy.isSupport(new Object[]{item, type}, this, changeQuickRedirect, false, "f6a6cca2338b84f7af21ea1b456f72f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item, type}, this, changeQuickRedirect, false, "f6a6cca2338b84f7af21ea1b456f72f8");
            return;
        }
        if (TextUtils.isEmpty(item.localPath)) {
            uploadPicFail(item);
            return;
        }
        final File file = new File(item.localPath);
        // A missing or zero-length file fails at once, without any network call.
        if (!file.exists() || file.length() == 0) {
            uploadPicFail(item);
            return;
        }
        
        // Start time for the uploadTime figure reported on success.
        final long startTime = System.currentTimeMillis();
        PhotoUploader.upload(uploadPath(), file, type, new ImageUploadTask2.UploadCallback() {
            @Override
            public void onSuccess(String result, long elapsedTime) {
                try {
                    // The response must be a JSON object whose "data" object has a non-empty
                    // "url". For {"data":{"url":"x"}} the item succeeds, and {"data":{}} gives an
                    // empty url and fails as "url is null". {"code":1} fails as "data is null",
                    // and text that is not JSON fails in the catch.
                    JSONObject jobj = new JSONObject(result).optJSONObject("data");
                    if (jobj != null) {
                        // item.url is written before the check, so a failed item may carry an
                        // empty url.
                        item.url = jobj.optString("url");
                        if (TextUtils.isEmpty(item.url)) {
                            uploadPicFail(item);
                            PhotoReporter.reportPhotoEvent(BasePhotoActivity.this, ERROR, "url is null", TAG, PhotoReporter.TAG_UPLOAD_TASK);
                        } else {
                            uploadPicSuccess(item);
                            long endTime = System.currentTimeMillis();
                            // Elapsed milliseconds measured from before the upload call; for
                            // example, start 1000 and end 3500 give "uploadTime:2500".
                            PhotoReporter.reportPhotoEvent(BasePhotoActivity.this, PhotoReporter.STATUS_SUCCESS, "uploadTime:" + (endTime - startTime), TAG, PhotoReporter.TAG_UPLOAD_TASK);
                        }
                    } else {
                        uploadPicFail(item);
                        PhotoReporter.reportPhotoEvent(BasePhotoActivity.this, ERROR, "data is null", TAG, PhotoReporter.TAG_UPLOAD_TASK);
                    }
                } catch (JSONException e) {
                    uploadPicFail(item);
                    AppLogger.logExceptionWithTag(TAG, e);
                    PhotoReporter.reportPhotoEvent(BasePhotoActivity.this, ERROR, "JSONException", TAG, PhotoReporter.TAG_UPLOAD_TASK);
                }
            }
    
            @Override
            public void onProgress(float progress, long curTimeMills) {
            }
    
            @Override
            public void onError(String error, long curTimeMills) {
                uploadPicFail(item);
                PhotoReporter.reportPhotoEvent(BasePhotoActivity.this, ERROR, "onError:" + error, TAG, PhotoReporter.TAG_UPLOAD_TASK);
            }
        });
    }

    /**
     * Probes camera access and returns false only when Privacy.createCamera throws; a null camera
     * still counts as enabled. A camera that was created is released right away, since only the
     * check is needed.
     */
    private boolean isCameraEnable() {
        PrivacyCamera privacyCamera;
        try {
            privacyCamera = Privacy.createCamera("dj-0a942b6b6141f84b", 0);
        } catch (Throwable e) {
            return false;
        }
        if (privacyCamera != null) {
            privacyCamera.release();
        }
        return true;
    }

    /**
     * 内部类
     * popup 三个 button 的监听
     */
    private final class PopupClickListener implements View.OnClickListener {

        private PopupClickListener() {
            if (PatchProxy.isSupport(new Object[]{BasePhotoActivity.this}, this, changeQuickRedirect, false, "4724c5524b822dd104bc39499a511c2e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{BasePhotoActivity.this}, this, changeQuickRedirect, false, "4724c5524b822dd104bc39499a511c2e");
            }
        }

        @Override
        public final void onClick(View v) {
            // The ids are those of the three TextViews that PicPopupWindow binds to this listener.
            int id = v.getId();
            // 打开相册
            if (id == R.id.tv_open_gallery) {
                getPhotoFromPictures();
                // The popup is closed after the launch attempt. In release builds launch errors
                // are caught inside, so it still closes.
                closePopupWindow();
            } else if (id == R.id.tv_camera) {
                // 打开相机
                getPhotoFromCamera(BasePhotoActivity.this);
                // The popup also closes when the camera check failed and only a toast was shown.
                closePopupWindow();
            } else if (id == R.id.tv_cancel) {
                // 关闭弹层
                closePopupWindow();
            }
        }
    }

}
