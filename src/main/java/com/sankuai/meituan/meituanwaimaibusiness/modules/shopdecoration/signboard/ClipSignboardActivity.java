/*
 * Lets the merchant crop a picture, passed in by file path, inside a signboard frame, then uploads
 * the crop and either saves it as the shop signboard or returns its URL to the caller. onCreate
 * reads the intent extras, decodes the picture into the ClipImageView, and adds touch and frame
 * listeners that show, hide and move the preview overlay. The submit menu item runs submitAudit.
 * submitAudit calls clipImage to scale the crop to 750 px wide and write it as JPEG to one fixed
 * temp file, then uploads that file. After a successful upload it either hands back the URL in
 * special-sign mode or calls addSignBoard, and in both cases finishes with RESULT_OK.
 * mIsSpecialSign, set once in onCreate, picks the menu, the preview visibility, the clip frame
 * height and the branch taken after upload.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.ShopDecorationService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget.ClipImageView;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.waimai.gallery.util.ImageUtil;
import com.sankuai.wme.baseui.activity.FinishDelayedActivity;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.PictureUploader;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.ImageTransformation;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.BitmapUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;
import java.io.IOException;

import rx.functions.Action0;

public class ClipSignboardActivity extends FinishDelayedActivity {
    /**
     * Static redirect holder read by the PatchProxy.isSupport check at the top of most methods
     * here; when that check reports support, accessDispatch runs in place of the body and the
     * method returns at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Tag for the debug log of the uploaded image URL.
     */
    private static final String TAG = "ClipSignboardActivity";
    /**
     * Target width in pixels of the uploaded crop. Being a float keeps NEED_IMAGE_WIDTH /
     * bitmap.getWidth() a floating-point division: a 1500-px clip gives 0.5 rather than integer 0.
     */
    private static final float NEED_IMAGE_WIDTH = 750;
    /**
     * Passed to setClipHeightRatio only in special-sign mode; normal signboards keep the clip
     * view's own frame height.
     */
    private static final int NEED_IMAGE_HEIGHT = 450;

    /**
     * These fields are assigned by ClipSignboardActivity_ViewBinding through its own view ids, so
     * they stay public and are nulled again on unbind.
     */
    @BindView(com.sankuai.meituan.shell.R.id.ll_major_category)
    public TextView mSignboardHint;
    @BindView(com.sankuai.meituan.shell.R.id.tv_change_poi_major_category)
    public RelativeLayout mSignboardPreview;
    @BindView(com.sankuai.meituan.shell.R.id.ll_change_category_tips)
    public ClipImageView mScaleImageView;
    @BindView(com.sankuai.meituan.shell.R.id.asv_audit_category)
    public TextView mShopTitleView;
    @BindView(com.sankuai.meituan.shell.R.id.ll_poi_logo)
    public ImageView mShopIconView;

    /**
     * Mirrors whether hint and preview are currently shown, so setNeedShowPreview can skip
     * redundant visibility changes; onCreate sets it to !mIsSpecialSign.
     */
    private boolean mNeedShowPreview;

    /**
     * Read once from the "key_special_sign" extra; it then decides the menu, preview visibility,
     * clip frame height and what happens after upload.
     */
    private boolean mIsSpecialSign;//是否是特价牌

    public ClipSignboardActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e55973adfe651f6285612ac9c8acf26", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e55973adfe651f6285612ac9c8acf26", new Class[0], Void.TYPE);
            return;
        }
        // Both flags start false and are overwritten once onCreate has the intent.
        mNeedShowPreview = false;
        mIsSpecialSign = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c981d3dd12ee062e65d2678419716167", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c981d3dd12ee062e65d2678419716167", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_clip_signboard);
        // Binding must follow setContentView so the fields resolve against the inflated layout;
        // every later step in this method uses them.
        ButterKnife.bind(this);

        //获取intent获得传参数据-图片地址
        Intent intent = getIntent();
        // A missing intent or a missing path extra ends the screen at once with an error toast.
        if (intent == null || !intent.hasExtra("key_clip_bitmap")) {
            showToastAndFinish(R.string.signboard_not_select_picture_error);
            return;
        }

        // Shop name and a circular cached logo fill the preview header; with no POI info both
        // views keep what the layout gives them.
        PoiInfo info = AccountManager2.getInstance().getPoiInfo();
        if (info != null) {
            mShopTitleView.setText(info.poiName);
            ImageLoader2.getInstance().with(this)
                    .setUseCache(true)
                    .transform(new BitmapTransformation[]{new ImageTransformation()})
                    .setCircle(true)
                    .load(info.logo)
                    .placeholder(R.drawable.ic_poi_logo_default)
                    .into(mShopIconView);
        }

        String clipBitmapPath = intent.getStringExtra("key_clip_bitmap");//图片地址

        mIsSpecialSign = intent.getBooleanExtra("key_special_sign",false);
        // Normal signboards start with the preview visible; a special sign hides it here and never
        // shows it again, because onTouchUp passes !mIsSpecialSign, which is false.
        mNeedShowPreview = !mIsSpecialSign;
        if(mIsSpecialSign){
            mSignboardPreview.setVisibility(View.GONE);
            mScaleImageView.setClipHeightRatio(NEED_IMAGE_HEIGHT);
            // invalidate forces a redraw so the changed frame height shows before the first touch.
            mScaleImageView.invalidate();
        }

        //decode成bitmap设置上去
        if (TextUtils.isEmpty(clipBitmapPath)) {
            showToastAndFinish(R.string.signboard_not_select_picture_error);
        } else {
            final Bitmap clipBitmap = BitmapUtils.decodeSampled(clipBitmapPath, 20971520);
            mScaleImageView.setImageBitmap(clipBitmap);
        }

        // Hint and preview are hidden while a finger is down and brought back on release for
        // normal signboards only.
        mScaleImageView.setTouchListener(new ClipImageView.TouchListener() {
            @Override
            public void onTouchDown() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d2ca3c8818bff337792615776998dbb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d2ca3c8818bff337792615776998dbb", new Class[0], Void.TYPE);
                    return;
                }
                setNeedShowPreview(false);
            }

            @Override
            public void onTouchUp() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d32dcc750f5e20f500223678cbfaafc7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d32dcc750f5e20f500223678cbfaafc7", new Class[0], Void.TYPE);
                    return;
                }
                setNeedShowPreview(!mIsSpecialSign);
            }
        });
        mScaleImageView.setFrameChangeListener(new ClipImageView.FrameChangeListener() {
            @Override
            public void onClipChanged(RectF clipRect) {
                if (PatchProxy.isSupport(new Object[]{clipRect}, this, changeQuickRedirect, false, "9d6c98f3d89a0565496a9c41cfbb0395", 4611686018427387904L, new Class[]{RectF.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clipRect}, this, changeQuickRedirect, false, "9d6c98f3d89a0565496a9c41cfbb0395", new Class[]{RectF.class}, Void.TYPE);
                    return;
                }
                // Keeps the preview's top edge level with the clip frame: a frame top of 320.7 px
                // becomes topMargin 320. The cast requires the preview's parent to be a
                // FrameLayout. Null params are replaced by MATCH_PARENT width and WRAP_CONTENT
                // height.
                if (clipRect != null) {
                    FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) mSignboardPreview.getLayoutParams());
                    if (layoutParams == null) {
                        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    }
                    layoutParams.topMargin = (int) clipRect.top;
                    mSignboardPreview.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "25339532c160e90452aea008cf4b43a7", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "25339532c160e90452aea008cf4b43a7", new Class[]{Menu.class}, Boolean.TYPE);
        }
        // Special signs get the confirm menu, others the submit menu; selection is handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(mIsSpecialSign ? R.menu.menu_sure :R.menu.clip_sign_board_submit, menu);
        return true;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "684ef60329ed259dfb2cdbfb36752b93", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "684ef60329ed259dfb2cdbfb36752b93", new Class[0], Void.TYPE);
            return;
        }
        // Records a page view under the same page id that the menu events use.
        OceanTracker.onPageResume(this, "c_waodi28v");
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "efbb123705251c441965727584ea626f", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "efbb123705251c441965727584ea626f", new Class[]{MenuItem.class}, Boolean.TYPE);
        }
        int itemId = item.getItemId();
        // Submit sends its tracking event, starts the asynchronous submitAudit, and consumes the
        // selection.
        if (itemId == R.id.action_submit) {//提交
            OceanTracker.event(this, "c_waodi28v", "b_cktoo7n4").build().send();
            submitAudit();
            return true;
        }
        // Home only logs an event and then falls through to super, so the default up handling
        // still runs.
        if (itemId == android.R.id.home) {//返回
            OceanTracker.event(this, "c_waodi28v", "b_288ayf01").build().send();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Chain of clip, upload and optional save. If clipping fails, the user sees the clip-fail
     * toast and stays on the screen with nothing uploaded.
     */
    private void submitAudit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "496053d2a43f62079b7bca627a364c71", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "496053d2a43f62079b7bca627a364c71", new Class[0], Void.TYPE);
            return;
        }
        // clipImage returns null on every failure, so this check covers both null and a file that
        // is not on disk.
        File targetFile = clipImage();
        if (targetFile != null && targetFile.exists()) {
            //  图片上传
            showProgress(R.string.string_image_uploading_tips);
            PictureUploader.a(getNetWorkTag(), targetFile, new PictureUploader.UploadCallback() {
                @Override
                public void onProgress(float at, long total) {
                }

                @Override
                public void onSuccess(String imageUrl) {
                    if (PatchProxy.isSupport(new Object[]{imageUrl}, this, changeQuickRedirect, false, "35947c2ef2c4f72f9a10e92aa8c14934", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{imageUrl}, this, changeQuickRedirect, false, "35947c2ef2c4f72f9a10e92aa8c14934", new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    LogUtils.debug(TAG, "imageUrl: " + imageUrl);
                    // Special signs stop after the upload: the URL goes back to the caller under
                    // "key_special_sign_image_url", no server save happens here, and the temp file
                    // is left as is.
                    if(mIsSpecialSign){
                        hideProgress();
                        //返回图片url
                        Intent intent = new Intent();
                        intent.putExtra("key_special_sign_image_url", imageUrl);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {

                        //  请求接口
                        showProgress(R.string.correct_progress);
                        WMNetwork.request(
                                WMNetwork.getService(ShopDecorationService.class)
                                        .addSignBoard(imageUrl, 0L)
                                        .doOnUnsubscribe(new Action0() {
                                            @Override
                                            public void call() {
                                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f676bdcdce9725335738bfaa9fdc41a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f676bdcdce9725335738bfaa9fdc41a", new Class[0], Void.TYPE);
                                                    return;
                                                }
                                                hideProgress();
                                            }
                                        }),
                                new ResponseCallback() {
                                    @Override
                                    public void onSuccess(@NonNull BaseResponse response) {
                                        // The cast expects the service call to yield a
                                        // StringResponse; its content is not read.
                                        StringResponse response1 = (StringResponse) response;
                                        if (PatchProxy.isSupport(new Object[]{response1}, this, changeQuickRedirect, false, "fa5f5800a1fe92cf2ab4cf312675e163", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{response1}, this, changeQuickRedirect, false, "fa5f5800a1fe92cf2ab4cf312675e163", new Class[]{StringResponse.class}, Void.TYPE);
                                            return;
                                        }
                                        // The temp crop is deleted only after the server accepts
                                        // the signboard; otherwise clipImage reuses the same fixed
                                        // path on the next submit.
                                        File targetFile = getTempPictureFile();
                                        if (targetFile.exists()) {
                                            //noinspection ResultOfMethodCallIgnored
                                            targetFile.delete();
                                        }
                                        ToastUtils2.showToast(R.string.toast_save_success);
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    }
                                },
                                getNetWorkTag());
                    }
                }

                @Override
                public void onError(String message, long imageId) {
                    // Upload failure hides progress, shows the clip-fail toast and keeps the
                    // activity open, so the user can adjust the crop and submit again.
                    if (PatchProxy.isSupport(new Object[]{message, new Long(imageId)}, this, changeQuickRedirect, false, "dbdaed718b1c7a70193a69d1f453ec1d", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{message, new Long(imageId)}, this, changeQuickRedirect, false, "dbdaed718b1c7a70193a69d1f453ec1d", new Class[]{String.class, Long.TYPE}, Void.TYPE);
                        return;
                    }
                    hideProgress();
                    ToastUtils2.showToast(R.string.signboard_clip_fail);
                }
            });
        } else {
            ToastUtils2.showToast(R.string.signboard_clip_fail);
        }
    }

    /**
     * Shows or hides hint and preview together; an unchanged state returns early, so repeated
     * touch events cause no extra layout work.
     */
    private void setNeedShowPreview(boolean needShowPreview) {
        if (PatchProxy.isSupport(new Object[]{new Byte(needShowPreview ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d8527c347d112d863e285bec157b80b0", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(needShowPreview ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d8527c347d112d863e285bec157b80b0", new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        if (mNeedShowPreview == needShowPreview) {
            return;
        }
        mNeedShowPreview = needShowPreview;
        if (mNeedShowPreview) {
            mSignboardHint.setVisibility(View.VISIBLE);
            mSignboardPreview.setVisibility(View.VISIBLE);
        } else {
            mSignboardHint.setVisibility(View.GONE);
            mSignboardPreview.setVisibility(View.GONE);
        }

    }

    //裁剪图片
    @Nullable
    private File clipImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43ad2b55e521da172d2d27ef8be3eb66", 4611686018427387904L, new Class[0], File.class)) {
            return (File) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43ad2b55e521da172d2d27ef8be3eb66", new Class[0], File.class);
        }
        // Stays null unless every step succeeds: the view has no clip bitmap, the file cannot be
        // created, saving returns anything but "SUCCESS", or an IOException occurs.
        File targetFile = null;
        Bitmap bitmap = mScaleImageView.getClipBitmap();
        if (bitmap != null) {

            //  图片压缩缩放
            Bitmap scaleBitmap = BitmapUtils.scaleBitmap(bitmap, NEED_IMAGE_WIDTH / bitmap.getWidth());
            try {
                File tempPictureFile = getTempPictureFile();
                // An existing file at the fixed path is reused instead of making a new one, so one
                // temp crop file lives on disk.
                boolean fileExist = tempPictureFile.exists();
                if (!fileExist) {
                    fileExist = tempPictureFile.createNewFile();
                }
                if (fileExist) {
                    // The path is wrapped as a Uri for ImageUtil and written as JPEG; only the
                    // exact "SUCCESS" result marks the file usable.
                    String result = ImageUtil.saveBitmapToFile(Uri.parse(tempPictureFile.getAbsolutePath()), Bitmap.CompressFormat.JPEG, scaleBitmap);
                    if (TextUtils.equals(result, "SUCCESS")) {
                        targetFile = tempPictureFile;
                    }

                }
            } catch (IOException e) {
                // An IOException from createNewFile or the save is logged and reported under this
                // class name, then null is returned.
                LogUtils.error(e);//捕获异常
                FragmentMonitor.getInstance().report(e, ClipSignboardActivity.class.getName());
            }
        }
        return targetFile;
    }

    @NonNull
    private File getTempPictureFile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25c1813f5f70624e5bcb50f1b263e64b", 4611686018427387904L, new Class[0], File.class)) {
            return (File) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25c1813f5f70624e5bcb50f1b263e64b", new Class[0], File.class);
        }
        // Fixed file name inside the app's external files Movies directory; clipImage writes it,
        // and the addSignBoard success path deletes it.
        File cacheDir = AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        return new File(cacheDir, "shopSignboard" + "1");
    }
}
