/*
 * Lets the user pick a local image for a poster. Once Storage.write is granted, it lists every
 * image path from GalleryAlbums in a grid. A tapped image goes to the system crop activity at a
 * 710:190 aspect, and an OK crop result is handed to LocalPosterImageUploader. The uploader
 * reports back through getALbumUrl, which records the chosen path in the AppointPictureSelector
 * singleton and finishes with result code 1001 carrying the url. mData and mSelectPosition link
 * the tap to that callback, so the tapped position must still index mData when the upload result
 * arrives.
 */
package com.sankuai.meituan.retail.health.view;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.PermissionResultCallback;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.health.poster.list.PictureSelectAdapter;
import com.sankuai.meituan.retail.health.poster.list.RetailHealthShopPosterManagerTemplateVo;
import com.sankuai.meituan.retail.health.poster.list.ThemeChangeListener;
import com.sankuai.meituan.retail.health.poster.local.LocalPosterImageUploader;
import com.sankuai.meituan.retail.health.poster.model.AppointPictureSelector;
import com.sankuai.meituan.retail.health.poster.model.PosterTextHolder;
import com.sankuai.meituan.retail.health.poster.utils.FileUriUtils;
import com.sankuai.meituan.retail.health.util.ShopDecorateSniffer;
import com.sankuai.meituan.retail.util.ActivityUtil;
import com.sankuai.waimai.gallery.util.ApplicationUtil;
import com.sankuai.waimai.gallery.util.GalleryAlbums;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RetailHealthAddPosterAlbumActivity extends RetailBaseActivity
        implements LocalPosterImageUploader.AlbumUrlCallback {
    /**
     * Width part of the crop ratio. Together with ASPECTY it gives 710:190, and both values go to
     * the crop intent and to LocalPosterImageUploader.
     */
    public static final int ASPECTX = 710;
    public static final int ASPECTY = 190;
    /**
     * Equals Activity.RESULT_OK (-1). onActivityResult ignores any other result code.
     */
    public static final int RESULT_OK = -1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created at the end of initData, so it stays null if permission is never granted, and
     * onActivityResult checks for that.
     */
    public LocalPosterImageUploader mController;
    /**
     * Holds one holder per image path, with the path in holder.text. The same list is also the
     * item list of mSelectAdapter.
     */
    public List<PosterTextHolder> mData = new ArrayList<>();
    /**
     * Index in mData of the image last sent to crop. It is -1 until the first tap, and getALbumUrl
     * acts only when it falls inside mData.
     */
    public int mSelectPosition = -1;
    @BindView(R.id.album_grid) public GridView mAlbumGrid;
    @BindView(R.id.no_result_empty_view) public EmptyView mNoResultEmptyView;
    public PictureSelectAdapter mSelectAdapter;
    @Nullable public ThemeChangeListener mThemeChangeListener;
    /**
     * Applied to the first menu item each time the options menu is created.
     */
    public boolean mMenuVisible = true;

    static {
        Paladin.record(697894097892410875L);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_health_activity_add_poster_album));
        //绑定view
        ButterKnife.bind(this, this);

        // If no permission guard can be created, onCreate returns and the grid never gets an
        // adapter.
        IPermissionGuard guard = Privacy.createPermissionGuard();
        if (guard == null) {
            return;
        }
        int res = guard.checkPermission(this, "Storage.write", "dj-57ac9f87587049fd");
        // A positive checkPermission result counts as granted. Otherwise a request is made and
        // initData runs from its callback.
        if (res > 0) {
            initData();
        } else {
            guard.requestPermission(this, "Storage.write", "dj-57ac9f87587049fd", new PermissionResultCallback() {
                @Override
                public final void onResult(String permission, int result) {
                    if (result > 0) {
                        // initData is skipped if the activity is already finishing when the
                        // permission result arrives.
                        if (!isFinishing()) {
                            initData();
                        }
                    } else {
                        // On denial the grid is never filled. The toast puts the app name into the
                        // message twice.
                        String appName = ApplicationUtil.getAppName(RetailHealthAddPosterAlbumActivity.this);
                        ToastUtils2.showToast(getString(R.string.gallery_permission_store_failure_toast, appName, appName));
                    }
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.retail_poster_detail, menu);
        // Guarded because the inflated menu may be empty. Only item 0 is reused, as a cancel
        // button titled "取消".
        if (menu.size() > 0 && menu.getItem(0) != null) {
            menu.getItem(0).setVisible(mMenuVisible);
            menu.getItem(0).setTitle("取消");
            menu.getItem(0).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public final boolean onMenuItemClick(final MenuItem item) {
                    ActivityUtil.finishActivity(RetailHealthAddPosterAlbumActivity.this);
                    // Returning false lets the click continue to the normal menu handling after
                    // the finish has been requested.
                    return false;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void initData() {
        mNoResultEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.ic_empty_food_page),
                getString(R.string.retail_picture_load_noresult));
        mNoResultEmptyView.emptyText.setTextSize(14);
        // The cast requires the empty text's parent to be a ConstraintLayout. The 4 dp top margin
        // is converted to pixels for the current screen density.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mNoResultEmptyView.emptyText.getLayoutParams();
        layoutParams.topMargin = DisplayUtil2.dpToPx(4f);
        mNoResultEmptyView.emptyText.setLayoutParams(layoutParams);

        mSelectAdapter = new PictureSelectAdapter((this));
        ArrayList<String> itemList = GalleryAlbums.getAllImagePaths(this);
        // With no images the empty view is shown and mData stays empty, but the adapter and click
        // listener are still set up below.
        if (!CollectionUtil.isEmpty(itemList)){
            mNoResultEmptyView.setVisibility(View.GONE);
            for (int i = 0; i < itemList.size(); i++) {
                PosterTextHolder holder = new PosterTextHolder();
                holder.text = itemList.get(i);
                mData.add(holder);
            }
        } else {
            mNoResultEmptyView.setVisibility(View.VISIBLE);
        }
        mSelectAdapter.setItems(mData);
        mAlbumGrid.setAdapter(mSelectAdapter);
        mAlbumGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(
                    final AdapterView<?> parent,
                    final View view,
                    final int position,
                    final long id) {
                // Bounds check on the tapped position. An out-of-range tap is logged with the size
                // and position, such as "size:3 position:5", instead of throwing.
                if (mData != null && mData.size() > position) {
                    // Tapping the image already held as AppointPictureSelector's source does
                    // nothing, so the current selection is not cropped again.
                    if (!TextUtils.equals(mData.get(position).text, AppointPictureSelector.getInstance().source)) {
                        // Saved before cropping so that getALbumUrl can find the same path when
                        // the upload finishes.
                        mSelectPosition = position;
                        goClip(mData.get(position).text);
                    }
                } else {//异常情况
                    StringBuilder sb = new StringBuilder();
                    sb.append("size:");
                    sb.append(mData == null ? "-1" : mData.size());
                    sb.append(" position:");
                    sb.append(position);
                    AppLogger.logError("addposter.SelectThemeAlbumFragment", sb.toString());
                }

            }
        });
        // Created after the grid, with the same 710:190 aspect. Setting albumCallback to this
        // activity routes the finished upload back to getALbumUrl.
        this.mController = new LocalPosterImageUploader(this, ASPECTX, ASPECTY);
        this.mController.albumCallback = this;
    }

    // 从相册中选中剪辑
    private void goClip(String path) {
        // An empty path skips cropping, logs clip_local_picture_not_support and shows a
        // not-supported toast.
        if (!TextUtils.isEmpty(path)) {
            try {
                Intent intent = new Intent("com.android.camera.action.CROP");
                // FileUriUtils receives both the path and the intent. A null uri ends the attempt
                // with no toast and no log.
                Uri uri = FileUriUtils.getFileUri(this, path, intent);
                if (uri == null) {
                    return;
                }
                intent.setDataAndType(uri, "image/*");
                intent.putExtra("crop", "true");
                intent.putExtra("aspectX", ASPECTX);
                intent.putExtra("aspectY", ASPECTY);
                intent.putExtra("scale", true);
                // The cropped image is written to the path from
                // PictureProcessController.getCropPicPath. If that path is empty, no crop is
                // started.
                String imgPath = PictureProcessController.getCropPicPath(this);
                if (TextUtils.isEmpty(imgPath)) {
                    return;
                }
                File file = new File(imgPath);
                // The output uri goes into both the "output" extra and the clip data, and the read
                // and write grant flags are added, so the crop activity is allowed to write to it.
                Uri uri2 = FileUtil2.getShareUri(this, file, intent);
                intent.putExtra("output", uri2);
                intent.setClipData(ClipData.newRawUri("output", uri2));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // With return-data false, the crop activity writes its result to the output uri
                // instead of returning bitmap data in the intent.
                intent.putExtra("return-data", false);
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("noFaceDetection", true);
                // Request code 1003 is the only code onActivityResult handles.
                startActivityForResult(intent, 1003);
            } catch (Exception e) {
                ShopDecorateSniffer.logError("retail_add_poster_local", "clip_local_picture_fail");
                AppLogger.logThrowableWithTag(e);
            }
        } else {
            ShopDecorateSniffer.logError("retail_add_poster_local", "clip_local_picture_not_support");
            showToast(getString(R.string.retail_your_phone_not_support));
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // PrivacyAspect.beforeActivityResult and afterActivityResult bracket the handling. The
        // early return for a non-OK result also calls afterActivityResult, so the pair is matched
        // on every path.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            PrivacyAspect.afterActivityResult();
            return;
        }
        switch (requestCode) {
            case 1003:
                if (mController != null) {
                    //结束处理，链接接收和数据回写
                    mController.uploadLocalImage();
                }
                break;
            default:
                break;
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void getALbumUrl(String localUrl) {
        // Acts only when mSelectPosition points into a non-empty mData. With -1 or an out-of-range
        // index, the url is dropped and the activity stays open.
        if (!CollectionUtil.isEmpty(mData) && mData.size() > mSelectPosition && mSelectPosition >= 0) {
            // Stores the picked path in the shared singleton. notifyDataSetChanged then redraws
            // the grid, and a later tap on this image is ignored.
            AppointPictureSelector.getInstance().source = mData.get(mSelectPosition).text;
            if (mSelectAdapter != null) {
                mSelectAdapter.notifyDataSetChanged();
            }

            RetailHealthShopPosterManagerTemplateVo info = new RetailHealthShopPosterManagerTemplateVo();
            info.templateSourcePicUrl = localUrl;
            Intent intent = new Intent();
            intent.putExtra("url", localUrl);
            // The caller receives result code 1001 with the uploaded url under "url". RESULT_OK is
            // not used for this result.
            setResult(1001, intent);
            ActivityUtil.finishActivity(this);
        }
    }
}
