/*
 * Shows the device's album images in a four-column grid, lets the user pick one, and returns
 * either an uploaded picture URL or a clipped signboard result to the caller. onCreate reads
 * optional crop ratio and minimum-size extras, sizes a PictureUploader from them or from 720 by
 * 240, and wires grid taps to one of two paths chosen by key_from_page. A pick from
 * AddSpecialSignActivity is checked by checkSignPicture and sent to the signboard clip route. Any
 * other pick goes through cropImage, which either uploads an exact-size GIF directly or launches
 * the system crop activity. onActivityResult then starts the upload or forwards the clip result,
 * and album paths load only once the storage permission is granted.
 */
package com.sankuai.wme.decoration.poster.add.local;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dianping.titans.offline.util.ThreadUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PermissionResultCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.GridSpacingItemDecoration;
import com.sankuai.wme.decoration.LocalAlbumImageLoader;
import com.sankuai.wme.decoration.LocalImageSelectAdapter;
import com.sankuai.wme.decoration.model.DecorationConfigManager;
import com.sankuai.wme.decoration.picture.list.PictureUploader;
import com.sankuai.wme.decoration.poster.add.BaseAddPosterActivity;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.io.File;
import java.util.ArrayList;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class AddPosterLocalImageSelectActivity extends BaseAddPosterActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed with the Storage.write permission id to both the permission check and the permission
     * request in requestPermissionAndLoadData.
     */
    public static final String PRIVACY_TOKEN = "dj-7e974c84ad8344e0";
    public static final String TAG = AddPosterLocalImageSelectActivity.class.getSimpleName();
    /**
     * Five dp converted to pixels once, used as the gap between grid cells.
     */
    public final int mItemSpace = DisplayUtil2.dpToPx(5.0F);

    @BindView(R.id.recycler_images)
    public RecyclerView mRecyclerImages;
    public LocalImageSelectAdapter mImageSelectAdapter;

    /**
     * Holds the album-loading subscription so onDestroy can cancel it.
     */
    public final CompositeSubscription mSubscription = new CompositeSubscription();
    public final LocalAlbumImageLoader mAlbumImageLoader = new LocalAlbumImageLoader(this);
    /**
     * Request codes that tell onActivityResult whether a result came from the system crop activity
     * or from the signboard clip route.
     */
    public static final int REQUEST_CODE_CROP_IMAGE = 0x1001;
    public static final int REQUEST_CODE_CROP_SPECIAL_IMAGE = 0x1002;
    public PictureUploader mPictureUrlController;
    /**
     * Default size of 720 by 240, used as the uploader minimum and crop output size when the
     * extras give none, and as the only size a GIF may have to skip cropping.
     */
    public static final int MIN_WITCH = 720;
    public static final int MIN_HEIGHT = 240;
    /**
     * Zero means not supplied; each pair overrides the defaults only when both of its values are
     * positive.
     */
    public int mAspectCropRatioWidth = 0;
    public int mAspectCropRatioHeight = 0;
    public int mAspectCropMinWidth = 0;
    public int mAspectCropMinHeight = 0;

    /**
     * Set from key_from_page and becomes null when that extra is absent; the comparison in the
     * click listener puts the literal first, so null simply takes the crop path.
     */
    public String mPageFrom = "";
    public boolean fromFlutter = false;

    static {
        Paladin.record(3317229996754987988L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_add_poster_local_image_select));
        ButterKnife.bind(this);
        // Without an intent every setting keeps its default: no page source, default sizes and
        // ratio, and non-Flutter result keys.
        if(getIntent() != null) {
            mPageFrom = getIntent().getStringExtra("key_from_page");
            Bundle bundle = getIntent().getExtras();
            if(bundle != null){
                mAspectCropRatioWidth = parseInt(bundle,"cropAspectRatioWidth");
                mAspectCropRatioHeight = parseInt(bundle,"cropAspectRatioHeight");
                mAspectCropMinWidth = parseInt(bundle,"minWidth");
                mAspectCropMinHeight = parseInt(bundle,"minHeight");
                // bundle.get returns whatever object was stored, so only the string "true" enables
                // Flutter mode; a boolean true extra does not.
                fromFlutter = "true".equals(bundle.get("fromFlutter"));
            }
        }
        // Both minimums must be positive to be used; for example minWidth 600 with minHeight 0
        // falls back to 720 by 240.
        if ( mAspectCropMinWidth > 0 && mAspectCropMinHeight > 0) {
            mPictureUrlController = new PictureUploader(this, mAspectCropMinWidth, mAspectCropMinHeight);
        } else {
            mPictureUrlController = new PictureUploader(this, MIN_WITCH, MIN_HEIGHT);
        }

        // Runs once the uploader produces a URL: the URL goes back under resultData for Flutter
        // callers and under pic_url otherwise, then the screen closes.
        mPictureUrlController.callback = new PictureUploader.UploadCallback() {
            @Override
            public void onUploaded(String url) {
                // When a ChangeQuickRedirect is installed and reports support for this signature,
                // PatchProxy runs the call instead and the body below is skipped; the same guard
                // recurs throughout these files.
                if (PatchProxy.isSupport(new Object[]{url}, this,
                        changeQuickRedirect, false, "4d9cc6d1101162b64e6a9c7500cc6e34", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{url}, this,
                            changeQuickRedirect, false, "4d9cc6d1101162b64e6a9c7500cc6e34");
                    return;
                }
                AppLogger.logVerbose(TAG, "getALbumUrl: " + url);
                Intent intent = new Intent();
                if(fromFlutter){
                    intent.putExtra("resultData",url);
                }else{
                    intent.putExtra("pic_url", url);
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        };
        mImageSelectAdapter = new LocalImageSelectAdapter();
        mImageSelectAdapter.listener = new LocalImageSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String selectedLocalImagePath) {
                if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(position), selectedLocalImagePath}, this,
                        changeQuickRedirect, false, "d86bddbda6c63176ab1ef2167bc17f01", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(position), selectedLocalImagePath}, this,
                            changeQuickRedirect, false, "d86bddbda6c63176ab1ef2167bc17f01");
                    return;
                }
                // 选取图片并上传
                if ("AddSpecialSignActivity".equals(mPageFrom)) {
                    if(!TextUtils.isEmpty(selectedLocalImagePath)) {
                        if (checkSignPicture(selectedLocalImagePath)) {
                            // The clip route receives the local path and answers through
                            // REQUEST_CODE_CROP_SPECIAL_IMAGE, whose data onActivityResult passes
                            // straight back.
                            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/shopDecoration/signboardClip")
                                    .putString("key_clip_bitmap", selectedLocalImagePath)
                                    .putBoolean("key_special_sign", true)
                                    .startForResult(AddPosterLocalImageSelectActivity.this, REQUEST_CODE_CROP_SPECIAL_IMAGE);
                        }
                    }
                } else {
                    cropImage(selectedLocalImagePath);
                }
            }
        };
        // Four columns, with the spacing decoration given the same span count so the gaps match
        // the layout.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerImages.addItemDecoration(new GridSpacingItemDecoration(mItemSpace, 4, false));
        mRecyclerImages.setLayoutManager(gridLayoutManager);
        mRecyclerImages.setAdapter(mImageSelectAdapter);

        // Album paths arrive only after the permission step; until then the grid stays empty.
        requestPermissionAndLoadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The PrivacyAspect calls bracket this handler, so every exit, including the early return
        // below, calls afterActivityResult.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop or clip keeps this screen open so the user can pick another image.
        if (resultCode != RESULT_OK) {
            PrivacyAspect.afterActivityResult();
            return;
        }
        // After a successful system crop the uploader takes over; its callback set in onCreate
        // sets the result and finishes.
        if (requestCode == REQUEST_CODE_CROP_IMAGE) {
            // 截图成功
            mPictureUrlController.checkAndUpload();
        } else if (requestCode == REQUEST_CODE_CROP_SPECIAL_IMAGE) {
            // Without result data the screen stays open; otherwise the clip route's intent is
            // returned to the caller unchanged.
            if (data != null) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * Reads a string extra as a number and truncates it: "3.7" gives 3, "-2.5" gives -2, and
     * "1e10" gives Integer.MAX_VALUE through the double-to-int cast. A missing key, a non-string
     * value or unparsable text makes parsing throw and yields 0, which the callers treat as not
     * supplied.
     */
    private int parseInt(Bundle bundle,String name) {
        if (PatchProxy.isSupport(new Object[]{bundle,name}, this,
                changeQuickRedirect, false, "165d0d906eef62ccad2f7f2369b7ef53", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{bundle,name}, this,
                    changeQuickRedirect, false, "165d0d906eef62ccad2f7f2369b7ef53");
        }
        try{
            double d = Double.parseDouble(bundle.getString(name));
            return (int)d;
        }catch (Exception e){
            return 0;
        }
    }

    /**
     * Turns a picked path into an upload, either directly for a GIF or through the system crop
     * activity, whose output URI is built from the path given by
     * PictureProcessController.getCropPicPath.
     */
    private void cropImage(String mPicturePath) {
        if (PatchProxy.isSupport(new Object[]{mPicturePath}, this,
                changeQuickRedirect, false, "8d4455db67610c076909aed7db9e3bee", 4611686018427387904L)) {
            PatchProxy.accessDispatch( new Object[]{mPicturePath}, this,
                    changeQuickRedirect, false, "8d4455db67610c076909aed7db9e3bee");
            return;
        }

        // The GIF shortcut applies only when DecorationConfigManager is enabled and the path is
        // non-empty; otherwise a GIF goes to the crop intent like any other image.
        if (DecorationConfigManager.getInstance().isEnabled() && !TextUtils.isEmpty(mPicturePath)) {

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the size and MIME type without decoding pixels; a file that cannot be
            // read leaves sizes that fail the exact-size check.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mPicturePath, options);
            String type = options.outMimeType;
            AppLogger.logVerbose(TAG, "mPicturePath: " + mPicturePath + " - type: " + type + options.outWidth + " * " + options.outHeight);
            // The test is on the file extension, not the MIME type, and the size must equal 720 by
            // 240 exactly whatever the extras say: a 720 by 240 GIF uploads at once, a 1440 by 480
            // one only shows the size toast, and either way cropping is skipped.
            if (mPicturePath.toLowerCase().endsWith(".gif")) { // 不允许GIF裁剪

                if (options.outWidth == MIN_WITCH && options.outHeight == MIN_HEIGHT) {
                    mPictureUrlController.upload(mPicturePath);
                } else {
                    ToastUtils2.showToast(TextResources.getString13(R.string.special_post_gif_size_error));
                }
                return;
            }
        }

        // Created before the URIs because FileUtil2.getShareUri receives it when building both the
        // source and the output URI.
        final Intent intent = new Intent("com.android.camera.action.CROP");
        Uri uri = null;
        if(!TextUtils.isEmpty(mPicturePath)){
            uri = FileUtil2.getShareUri(this, new File(mPicturePath), intent);
        }
        // An empty path, a URI that cannot be built or an empty crop path ends the pick silently,
        // with no toast.
        if (uri == null) {
            return;
        }
        final String picPath = PictureProcessController.getCropPicPath(this);
        if (TextUtils.isEmpty(picPath)) {
            return;
        }
        final Uri cropUri = FileUtil2.getShareUri(this, new File(picPath), intent);

        // 3. 设置是否允许裁剪，以及裁剪宽高比例

        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Extras override the ratio only as a positive pair, for example 16 and 9 giving 16:9;
        // otherwise 3:1 is used.
        if (mAspectCropRatioWidth > 0 && mAspectCropRatioHeight > 0) {
            intent.putExtra("aspectX", mAspectCropRatioWidth);
            intent.putExtra("aspectY", mAspectCropRatioHeight);
        } else {
            intent.putExtra("aspectX", 3); // 截图宽高比例为9:3
            intent.putExtra("aspectY", 1);
        }
        // Output size follows the same positive-pair rule, falling back to 720 by 240.
        if (mAspectCropMinWidth > 0 && mAspectCropMinHeight > 0) {
            intent.putExtra("outputX", mAspectCropMinWidth);
            intent.putExtra("outputY", mAspectCropMinHeight);
        } else {
            intent.putExtra("outputX", MIN_WITCH); // 保存图片宽度为720,高度为240
            intent.putExtra("outputY", MIN_HEIGHT);
        }
        intent.putExtra("scale", true);

        // 4. 设置是否返回剪切的图片，图片数据以Bitmap形式返回或者输出到uri路径
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The output URI goes both into the extra and into ClipData; the ClipData entry is what
        // lets the read and write grant flags reach cropUri for the crop app.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, cropUri));
        intent.putExtra("return-data", false); // 同时要关闭剪切后的返回数据
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        // Checks that some installed activity answers the crop action before launching it; with
        // none, the user sees a toast and nothing starts.
        if (CollectionUtil.isEmpty(getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY))) {
            AppLogger.logError(TAG, "This rom has no image crop activity");
            ToastUtils2.showToast(getString(R.string.your_phone_not_support_crop));
            return;
        }
        // A launch failure is only logged, leaving the picker open.
        try {
            startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
    }


    //判断图片的格式是否符合要求
    private boolean checkSignPicture(String file) {
        if (PatchProxy.isSupport(new Object[]{file}, this,
                changeQuickRedirect, false, "a75e956d60fca5157f85189ba5de0f8d", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{file}, this,
                    changeQuickRedirect, false, "a75e956d60fca5157f85189ba5de0f8d");
        }

        // Signboard images must decode as PNG, JPG or JPEG and be at least 750 wide and 450 high;
        // for example an 800 by 400 PNG fails on height and shows the ratio tip. Each failure
        // shows its own toast and returns false.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        String type = options.outMimeType;
        AppLogger.logVerbose(TAG, "mPicturePath: " + file + " - type: " + type + options.outWidth + " * " + options.outHeight);
        // An undecodable file leaves no MIME type, so it fails on the format branch first.
        if (TextUtils.isEmpty(type) || !(type.toLowerCase().endsWith("/png") || type.toLowerCase().endsWith("/jpg") || type.toLowerCase().endsWith("/jpeg"))) {
            ToastUtils2.showToast(getResources().getString(R.string.special_sign_image_tip_format));
        } else if (options.outWidth < 750 || options.outHeight < 450) {
            //显示提示
            ToastUtils2.showToast(getResources().getString(R.string.special_sign_image_tip_radio));
        } else {
            return true;
        }
        return false;
    }

    @Override
    public int getMenuResId() {
        return R.menu.add_poster_album_select_menu;
    }

    @Override
    public void onActionBarMenuClicked() {
        finish();
        setResult(RESULT_CANCELED);
    }

    private void loadData() {
        // onNext replaces the adapter's paths with each emitted list; errors are only logged, so a
        // failed load leaves the grid as it was.
        Subscriber<ArrayList<String>> subscriber = new Subscriber<ArrayList<String>>() {
            @Override
            public void onCompleted() {
                if (PatchProxy.isSupport(new Object[0], this,
                        changeQuickRedirect, false, "836132f008e4a0ae11b5bb727975bc25", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this,
                            changeQuickRedirect, false, "836132f008e4a0ae11b5bb727975bc25");
                    return;
                }

                AppLogger.logInfo(TAG, "mAlbumImageLoader load image finished");
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this,
                        changeQuickRedirect, false, "f6bfcf9e16427bb67c6c7ca77c31acc6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this,
                            changeQuickRedirect, false, "f6bfcf9e16427bb67c6c7ca77c31acc6");
                    return;
                }

                AppLogger.logExceptionTagged(TAG, e);
            }

            @Override
            public void onNext(ArrayList<String> paths) {
                if (PatchProxy.isSupport(new Object[]{paths}, this,
                        changeQuickRedirect, false, "77838d3656bef61899a38a404b874c3e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{paths}, this,
                            changeQuickRedirect, false, "77838d3656bef61899a38a404b874c3e");
                    return;
                }

                refreshAdapter(paths);
            }

            private void refreshAdapter(ArrayList<String> paths) {
                if (PatchProxy.isSupport(new Object[]{paths}, this,
                        changeQuickRedirect, false, "77838d3656bef61899a38a404b874c3e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{paths}, this,
                            changeQuickRedirect, false, "77838d3656bef61899a38a404b874c3e");
                    return;
                }

                if (mImageSelectAdapter != null) {
                    mImageSelectAdapter.setImagePaths(paths);
                }
            }
        };

        // Adding the subscription here is what lets onDestroy's unsubscribe stop a load that is
        // still running.
        mSubscription.add(mAlbumImageLoader.loadImages().subscribe(subscriber));
    }

    private void requestPermissionAndLoadData() {
        if (PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false, "8765f64a9e879923f64f0d2515afa19b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, false, "8765f64a9e879923f64f0d2515afa19b");
            return;
        }

        // The permission check runs on ThreadUtil's pool, so loadData is called from that pool
        // thread when permission is already held, or from the permission callback otherwise.
        ThreadUtil.getInstance().executeOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // A result above zero means granted; any other value asks for Storage.write, and a
                // refusal only shows a toast asking for album access, leaving the grid empty.
                if (Privacy.createPermissionGuard().checkPermission(AddPosterLocalImageSelectActivity.this, "Storage.write", PRIVACY_TOKEN) > 0) {
                    loadData();
                } else {
                    Privacy.createPermissionGuard().requestPermission(AddPosterLocalImageSelectActivity.this, "Storage.write", PRIVACY_TOKEN, new PermissionResultCallback() {
                        @Override
                        public void onResult(String permissionId, int result) {
                            if (result > 0) {
                                loadData();
                            } else {
                                ToastUtils2.showToast("上传图片需要授予访问相册权限");
                            }
                        }
                    });
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSubscription.unsubscribe();
    }

}
