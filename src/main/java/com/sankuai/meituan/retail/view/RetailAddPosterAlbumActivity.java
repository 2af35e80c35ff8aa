/*
 * Lets the user pick a local photo as a poster picture. Once storage permission is granted,
 * initData lists every gallery image path in a grid. A tap on an image other than the current
 * PosterRefreshManager picture sends it to the system crop action at a 710:190 ratio, and a
 * successful crop result calls LocalPosterImageUploader.uploadLocalImage. getALbumUrl, the
 * UploadCallback method this activity registers on the uploader, records the chosen path as the
 * current picture and returns the URL to the caller under result code 1001 before finishing.
 * mData, mSelectPosition and mController carry state between these steps, so nothing happens on
 * taps or crop results until initData has run.
 */
package com.sankuai.meituan.retail.view;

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
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.poster.list.PictureAdapter;
import com.sankuai.meituan.retail.poster.list.RetailShopPosterManagerTemplateVo;
import com.sankuai.meituan.retail.poster.list.ThemeChangeListener;
import com.sankuai.meituan.retail.poster.local.LocalPosterImageUploader;
import com.sankuai.meituan.retail.poster.model.PosterRefreshManager;
import com.sankuai.meituan.retail.poster.model.PosterText;
import com.sankuai.meituan.retail.util.ActivityUtil;
import com.sankuai.meituan.retail.util.FileUriHelper;
import com.sankuai.meituan.retail.util.RetailAnalytics;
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

/**
 * 海报从相册选择管理
 **/
public class RetailAddPosterAlbumActivity extends RetailBaseActivity implements LocalPosterImageUploader.UploadCallback {
    /**
     * Static hook read by the PatchProxy checks in goClip and getALbumUrl; whenever isSupport
     * returns true, accessDispatch runs and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Crop aspect ratio 710:190, which reduces to 71:19; goClip and the uploader built in initData
     * pass the same values as literals, so a change here must be made there too.
     */
    public static final int ASPECTX = 710;
    public static final int ASPECTY = 190;
    /**
     * Equals the platform's Activity.RESULT_OK; onActivityResult compares against the literal -1.
     */
    public static final int RESULT_OK = -1;
    @BindView(R.id.album_grid)
    public GridView mAlbumGrid;
    /**
     * One PosterText per gallery image, with text holding the file path; filled only by initData
     * and handed to the adapter as the same list, so grid positions index straight into it.
     */
    public List<PosterText> mData = new ArrayList<>();
    @BindView(R.id.no_result_empty_view)
    public EmptyView mNoResultEmptyView;
    public PictureAdapter mSelectAdapter;
    /**
     * Index into mData of the image sent to crop; -1 means none yet, which makes getALbumUrl
     * ignore any upload result.
     */
    public int mSelectPosition = -1;
    /**
     * Created only at the end of initData, so it stays null if permission is never granted, and
     * onActivityResult then skips the upload.
     */
    public LocalPosterImageUploader mController;
    /**
     * Read only when the options menu is built; changing it later has no effect until the menu is
     * recreated.
     */
    public boolean mMenuVisible = true;

    @Nullable
    public ThemeChangeListener mThemeChangeListener;

    static {
        Paladin.record(-5551027882801182304L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_activity_add_poster_album));
        ButterKnife.bind(this, this);
        // With no guard available, onCreate returns without loading data, leaving the grid empty
        // and without a click listener.
        IPermissionGuard permissionGuard = Privacy.createPermissionGuard();
        if (permissionGuard == null) {
            return;
        }
        // A status above zero counts as granted, here and in the callback below.
        if (permissionGuard.checkPermission(this, "Storage.write", "dj-57ac9f87587049fd") > 0) {
            initData();
        } else {
            permissionGuard.requestPermission(this, "Storage.write", "dj-57ac9f87587049fd", new PermissionResultCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.meituan.android.privacy.interfaces.PermissionResultCallback
                public final void onResult(String permission, int grantStatus) {
                    if (grantStatus > 0) {
                        // The permission answer can arrive after the user has left; loading the
                        // gallery into a finishing activity is skipped.
                        if (!RetailAddPosterAlbumActivity.this.isFinishing()) {
                            RetailAddPosterAlbumActivity.this.initData();
                            return;
                        }
                        return;
                    }
                    // On denial no data is loaded; the toast's format string takes the app name in
                    // two places.
                    String appName = ApplicationUtil.getAppName(RetailAddPosterAlbumActivity.this);
                    ToastUtils2.showToast(RetailAddPosterAlbumActivity.this.getString(R.string.retail_gallery_permission_store_failure_toast, appName, appName));
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.retail_poster_detail, menu);
        // Item 0 of the inflated menu is reused as a cancel button that closes the page without
        // setting a result.
        if (menu.size() > 0 && menu.getItem(0) != null) {
            menu.getItem(0).setVisible(this.mMenuVisible);
            menu.getItem(0).setTitle("取消");
            menu.getItem(0).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.MenuItem.OnMenuItemClickListener
                public final boolean onMenuItemClick(MenuItem menuItem) {
                    ActivityUtil.finishActivity(RetailAddPosterAlbumActivity.this);
                    return false;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void initData() {
        // Empty-state view shown when the gallery has no images: custom icon and text, 14sp text
        // size and a 4dp top margin.
        this.mNoResultEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.ic_empty_food_page), getString(R.string.retail_picture_load_noresult));
        this.mNoResultEmptyView.emptyText.setTextSize(14.0f);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.mNoResultEmptyView.emptyText.getLayoutParams();
        layoutParams.topMargin = DisplayUtil2.dpToPx(4.0f);
        this.mNoResultEmptyView.emptyText.setLayoutParams(layoutParams);
        this.mSelectAdapter = new PictureAdapter(this);
        ArrayList<String> albumPaths = GalleryAlbums.getAllImagePaths(this);
        // Even with no images the adapter is still set on the empty list and the click listener
        // and uploader are created.
        if (CollectionUtil.isEmpty(albumPaths)) {
            this.mNoResultEmptyView.setVisibility(View.VISIBLE);
        } else {
            this.mNoResultEmptyView.setVisibility(View.GONE);
            for (int i = 0; i < albumPaths.size(); i++) {
                PosterText posterText = new PosterText();
                posterText.text = albumPaths.get(i);
                this.mData.add(posterText);
            }
        }
        this.mSelectAdapter.setItems(this.mData);
        this.mAlbumGrid.setAdapter(this.mSelectAdapter);
        this.mAlbumGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.widget.AdapterView.OnItemClickListener
            public final void onItemClick(AdapterView<?> adapterView, View view, int i2, long j) {
                // Guards against a position beyond mData; the mismatch is logged with the size and
                // position instead of throwing.
                if (RetailAddPosterAlbumActivity.this.mData == null || RetailAddPosterAlbumActivity.this.mData.size() <= i2) {
                    AppLogger.logError("addposter.SelectThemeAlbumFragment", "size:" + (RetailAddPosterAlbumActivity.this.mData == null ? -1 : RetailAddPosterAlbumActivity.this.mData.size()) + " position:" + i2, new Object[0]);
                } else if (!TextUtils.equals(RetailAddPosterAlbumActivity.this.mData.get(i2).text, PosterRefreshManager.getInstance().pictureName)) {
                    RetailAddPosterAlbumActivity.this.mSelectPosition = i2;
                    RetailAddPosterAlbumActivity retailAddPosterAlbumActivity = RetailAddPosterAlbumActivity.this;
                    retailAddPosterAlbumActivity.goClip(retailAddPosterAlbumActivity.mData.get(i2).text);
                }
            }
        });
        // The uploader receives the same 710 by 190 ratio as the crop, and this activity as its
        // callback.
        this.mController = new LocalPosterImageUploader(this, 710, 190);
        this.mController.callback = this;
    }

    private void goClip(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5fdfc313b4aabce0990677221993ec63", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5fdfc313b4aabce0990677221993ec63");
        } else if (TextUtils.isEmpty(str)) {
            RetailAnalytics.sendEvent("retail_add_poster_local", "clip_local_picture_not_support");
            showToast(getString(R.string.retail_your_phone_not_support));
        } else {
            try {
                Intent intent = new Intent("com.android.camera.action.CROP");
                Uri shareUri = FileUriHelper.getShareUri(this, str, intent);
                // If no shareable URI can be built, or the crop output path below is empty, the
                // method returns with no toast and no event.
                if (shareUri == null) {
                    return;
                }
                intent.setDataAndType(shareUri, "image/*");
                intent.putExtra("crop", "true");
                intent.putExtra("aspectX", 710);
                intent.putExtra("aspectY", 190);
                intent.putExtra("scale", true);
                // The crop app writes its result to this file rather than returning image data,
                // which is why return-data is false below.
                String cropPicPath = PictureProcessController.getCropPicPath(this);
                if (TextUtils.isEmpty(cropPicPath)) {
                    return;
                }
                Uri outputUri = FileUtil2.getShareUri(this, new File(cropPicPath), intent);
                intent.putExtra("output", outputUri);
                // Putting the output URI in ClipData as well lets the grant flags below reach the
                // crop app for that URI too.
                intent.setClipData(ClipData.newRawUri("output", outputUri));
                // 3 combines FLAG_GRANT_READ_URI_PERMISSION (1) and
                // FLAG_GRANT_WRITE_URI_PERMISSION (2), so the crop app can read the source and
                // write the output.
                intent.addFlags(3);
                intent.putExtra("return-data", false);
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("noFaceDetection", true);
                // Request code 1003 is the one onActivityResult checks before uploading.
                startActivityForResult(intent, 1003);
            } catch (Exception e) {
                RetailAnalytics.sendEvent("retail_add_poster_local", "clip_local_picture_fail");
                AppLogger.logThrowableWithTag(e);
            }
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // PrivacyAspect calls bracket the whole method, and the after call is made on both return
        // paths.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(i, i2, intent);
        // A cancelled or failed crop returns here without uploading, and mSelectPosition keeps its
        // last value.
        if (i2 != -1) {
            PrivacyAspect.afterActivityResult();
            return;
        }
        if (i == 1003 && this.mController != null) {
            this.mController.uploadLocalImage();
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override // com.sankuai.meituan.retail.poster.local.LocalPosterImageUploader.UploadCallback
    public void getALbumUrl(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f1e5afaba6ec4f567048c7635da236da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f1e5afaba6ec4f567048c7635da236da");
        } else if (!CollectionUtil.isEmpty(this.mData) && this.mData.size() > this.mSelectPosition && this.mSelectPosition >= 0) {
            // Marks this path as the current picture, which makes a later tap on the same grid
            // item a no-op.
            PosterRefreshManager.getInstance().pictureName = this.mData.get(this.mSelectPosition).text;
            if (this.mSelectAdapter != null) {
                this.mSelectAdapter.notifyDataSetChanged();
            }
            new RetailShopPosterManagerTemplateVo().templateSourcePicUrl = str;
            Intent intent = new Intent();
            intent.putExtra("url", str);
            // The caller gets the uploaded URL in the "url" extra under result code 1001, not
            // RESULT_OK.
            setResult(1001, intent);
            ActivityUtil.finishActivity(this);
        }
    }
}
