/*
 * Runs a transparent screen that offers a photo source in a bottom popup, gets one image path from
 * the gallery or the camera, and sends it out by broadcast. onCreate reads the page tag and shows
 * the popup, and ClickListener starts the chosen source. onActivityResult then resolves the result
 * to a local file path, and addPic broadcasts the path with the page tag and finishes. The camera
 * path depends on tempPath, which is set before the camera starts and read when it returns.
 */
package io.flutter.plugins.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.example.waimaieflutter.R;
import com.sankuai.meituan.aspectj.annotation.PermissionCheck;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.photo.PhotoItem;
import com.sankuai.wme.baseui.photo.PicPopupWindow;
import com.sankuai.wme.baseui.photo.PhotoErrorReporter;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.FileUriUtils;

import java.io.File;

public class PhotoChooseActivity extends BaseActivity {
    private static final String TAG = PhotoChooseActivity.class.getSimpleName();
    private static final int ACTION_REQUEST_FROM_PICTURES = 0;
    private static final int ACTION_REQUEST_FROM_CAMERA = 1;
    protected PicPopupWindow mPicPopupWindow;
    /**
     * Each button closes the popup after starting its action; cancel only closes it and leaves
     * this activity open.
     */
    private class ClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            int vId = v.getId();
            if (vId == com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_open_gallery) {
                getPhotoFromPictures();
                closePopupWindow();
            }else if (vId == com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_camera) {
                getPhotoFromCamera(PhotoChooseActivity.this);
                closePopupWindow();
            }else if (vId == com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_cancel) {
                closePopupWindow();
            }
        }
    }

    private String mPageTag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 去除黑色 decorView background
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        setContentView(R.layout.photo_choose_activity);
        // The tag comes from the launching intent and is echoed in the result broadcast, so a
        // listener can tell which page asked.
        mPageTag = getIntent().getStringExtra("pageTag");

        mPicPopupWindow = new PicPopupWindow(this, new ClickListener());
        // The popup is shown from a post on the root view 100 ms after onCreate, so it is anchored
        // to a view that has been laid out rather than during onCreate itself.
        findViewById(R.id.photo_choose_rl).postDelayed(new Runnable() {
            @Override
            public void run() {
                mPicPopupWindow.showAtLocation((View) findViewById(R.id.photo_choose_rl), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }, 100);

    }

    /**
     * Dismisses only a popup that exists and is showing, so repeated clicks do nothing extra.
     */
    private void closePopupWindow(){
        if (mPicPopupWindow != null && mPicPopupWindow.isShowing()) {
            mPicPopupWindow.dismiss();
        }
    }

    /**
     * 从相册获取图片
     */
    private void getPhotoFromPictures() {
        /*
         * 启动图库Activity，获取图库中的图片
         */
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, ACTION_REQUEST_FROM_PICTURES);
        } catch (Exception e) {
            e.printStackTrace();
            PhotoErrorReporter.report(this, "error", "Exception：" + e, TAG, "REQUEST_CODE_PICK_IMAGE");
            if (AppEnv.isDebugMode()) {
                throw e;
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, ACTION_REQUEST_FROM_PICTURES);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    PhotoErrorReporter.report(this, "error", "Exception：" + e1, TAG, "REQUEST_CODE_PICK_IMAGE");
                    if (AppEnv.isDebugMode()) {
                        throw e1;
                    }
                }
            }
        }
    }

    /**
     * Absolute path of the file the camera is told to write; set only in getPhotoFromCamera and
     * read when the camera result arrives.
     */
    private String tempPath;

    @PermissionCheck(permissions = Manifest.permission.CAMERA,
            rationale = "相机权限必须开通，才可以正常使用相机",
            denyMessage = "拍照前需要您授予相机权限,否则拍照功能不可用，请到开启权限后再使用\n" +
                    "\n" +
                    "设置路径：系统设置—>示例应用—>权限",
            requestCode = 1)
    private void getPhotoFromCamera(Activity activity) {
        /*
         * 启动相机
         */
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The intent is launched only when a file was created, exists and yields a URI; otherwise
        // the call ends without any message.
        File temp = FileUriUtils.createImageFile();
        if (temp != null && temp.exists()) {
            tempPath = temp.getAbsolutePath();
            Uri uri = FileUriUtils.getUri(activity, temp, intent);
            if (uri != null) {
                // EXTRA_OUTPUT makes the camera write the full image to that URI instead of
                // returning it in the result data, which is why the camera branch of
                // onActivityResult reads tempPath and ignores data.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                try {
                    startActivityForResult(intent, ACTION_REQUEST_FROM_CAMERA);
                } catch (Exception e) {
                    PhotoErrorReporter.report(this, "error", "Exception：" + e, TAG, "REQUEST_CODE_CAPTURE_CAMERA");
                    Log.e("FeedbackSenderActivity", "msg: " + e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Sends the path and page tag as a broadcast with PHOTO_CHOOSE_ACTION, then finishes unless
     * already finishing, so this screen closes after one photo.
     */
    protected void addPic(PhotoItem photo) {
        Intent intent = new Intent();
        intent.setAction(PhotoChooseActivityFlutterPlugin.PHOTO_CHOOSE_ACTION);
        intent.putExtra("pageTag", mPageTag);
        intent.putExtra("filePath", photo.localPath);
        sendBroadcast(intent);
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTION_REQUEST_FROM_PICTURES:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    final Uri imageUri = data.getData();
                    // The gallery URI is resolved to a file path by a cursor query run on loader
                    // id 520.
                    getSupportLoaderManager().initLoader(520, null, new LoaderManager.LoaderCallbacks<Cursor>() {
                        @Override
                        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                            return new CursorLoader(PhotoChooseActivity.this, imageUri, null, null, null, null);
                        }

                        @Override
                        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                            if (cursor != null) {
                                try {
                                    // Reads the DATA column of the first row; on an empty cursor
                                    // the read throws, and the catch reports it.
                                    cursor.moveToNext();
                                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                                    if (!TextUtils.isEmpty(path)) {
                                        File temp = new File(path);
                                        // A missing or zero-length file is shown to the user and
                                        // reported instead of being returned.
                                        if (!temp.exists() || temp.length() <= 0) {
                                            ToastUtils2.show(PhotoChooseActivity.this, com.sankuai.meituan.meituanwaimaibusiness.R.string.file_not_exist);
                                            PhotoErrorReporter.report(PhotoChooseActivity.this, "error", getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.file_not_exist), TAG, "REQUEST_CODE_PICK_IMAGE");
                                        } else {
                                            PhotoItem photo = new PhotoItem();
                                            photo.type = PhotoItem.TYPE_LOCAL;
                                            photo.localPath = temp.getAbsolutePath();
                                            addPic(photo);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    PhotoErrorReporter.report(PhotoChooseActivity.this, "error", "Exception：" + e, TAG, "REQUEST_CODE_PICK_IMAGE");
                                } finally {
                                    // The cursor is closed on every path, including an empty
                                    // path, which adds nothing.
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                            }
                            // Destroying the loader matters, because initLoader with an id that
                            // already exists reuses that loader, and a later pick would not query
                            // its new URI.
                            getSupportLoaderManager().destroyLoader(520);
                        }

                        @Override
                        public void onLoaderReset(Loader<Cursor> loader) {
                            // do nothing
                        }
                    });
                }
                break;
            case ACTION_REQUEST_FROM_CAMERA:
                // Only tempPath is used here, since EXTRA_OUTPUT was set; a cancelled capture or
                // an empty tempPath does nothing.
                if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(tempPath)) {
                    File temp = new File(tempPath);
                    if (temp.exists()) {
                        PhotoItem photo = new PhotoItem();
                        photo.type = PhotoItem.TYPE_LOCAL;
                        photo.localPath = temp.getAbsolutePath();
                        addPic(photo);
                    } else {
                        Toast.makeText(this, "图片不存在或保存失败,请重试", Toast.LENGTH_SHORT).show();
                        PhotoErrorReporter.report(this, "error", "file not exist or save fail", TAG, "REQUEST_CODE_CAPTURE_CAMERA");
                    }
                }
                break;
            default:
                break;
        }
    }
}
