/*
 * Lets the user edit a restaurant name and its plaque photos, then submit both for audit. onCreate
 * binds views, configures the photo grid and starts loadData. loadData's callback stores the
 * response in mPoiSettingNameData and calls initView, which fills the screen and locks or unlocks
 * editing from the name and plaque status codes. Tapping save compares the edited name and the
 * uploaded photo URLs against the loaded data, sends only the fields that changed, and calls
 * loadData again on success. mPoiSettingNameData is the shared state: it stays null until the
 * first successful load, and save does nothing until then.
 */
package com.sankuai.wme.me.restaurant.myrestaurant;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.upload.ImageUploadLimit;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.waimai.gallery.api.GalleryApi;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.ListLayout;
import com.sankuai.wme.me.restaurant.myrestaurant.request.PoiSettingImage;
import com.sankuai.wme.me.restaurant.myrestaurant.request.PoiSettingNameResponse;
import com.sankuai.wme.me.restaurant.myrestaurant.request.PoiSettingNameSaveService;
import com.sankuai.wme.me.restaurant.myrestaurant.request.PoiSettingNameService;
import com.sankuai.wme.me.widget.AuditGalleryUploadView;
import com.sankuai.wme.me.widget.AuditStatusView;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.ToastUtils3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ChangePoiNameActivity extends BaseTitleBackActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These three request codes are handed to the gallery config in onCreate. onActivityResult
     * passes results back to the grid, which is how the grid matches camera, selection and preview
     * returns.
     */
    private static final int REQUEST_CODE_CAMERA_IMAGE = 3;
    private static final int REQUEST_CODE_PREVIEW_IMAGE = 2;
    private static final int REQUEST_CODE_SELECT_IMAGE = 1;
    @BindView(R.id.asv_audit_name)
    public AuditStatusView asvAuditName;
    @BindView(R.id.asv_audit_plaque)
    public AuditStatusView asvAuditPlaque;
    @BindView(R.id.et_change_poi_name)
    public EditText etChangePoiName;
    @BindView(R.id.grid_images)
    public AuditGalleryUploadView gridImages;
    @BindView(R.id.ll_change_name_tips)
    public ListLayout llChangeNameTips;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    /**
     * Holds the last successful load, or null before it. initView reads it without a null check,
     * so initView must run only after this is set.
     */
    private PoiSettingNameResponse.PoiSettingNameData mPoiSettingNameData;
    @BindView(R.id.tv_save_poi)
    public TextView tvSavePoi;

    static {
        PaladinResolver.register("f30295c933c57ad4a793357a23821dbc");
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Every method below opens with this check: when a runtime patch is registered, the
        // patched code runs instead of the body.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b04cdc3271e8aa7a0e75aea525ffe71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b04cdc3271e8aa7a0e75aea525ffe71");
            return;
        }
        super.onCreate(bundle);
        setContentView(PaladinResolver.resolve(R.layout.activity_change_poi_name));
        // Binding must come before the gridImages call below, because that field is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        GalleryApi.init();
        // The select (1), camera (3) and preview (2) codes match the constants above. Upload
        // quality is 50, and the upload limit object is built from 100.
        this.gridImages.setConfig(new GalleryConfig.Builder().selectRequestCode(1).cameraRequestCode(3).submitIcon(PaladinResolver.resolve(R.drawable.gallery_ic_menu_submit_blue)).cameraIcon(PaladinResolver.resolve(R.drawable.icon_poi_camera)).buttonBackground(PaladinResolver.resolve(R.drawable.gallery_common_btn_solid_blue)).checkboxDrawable(PaladinResolver.resolve(R.drawable.gallery_common_checkbox_blue)).previewRequestCode(2).buttonTextColor(R.color.gallery_common_txt_btn_solid_blue).backgroundColor(R.color.white).quality(50).countBubble(PaladinResolver.resolve(R.drawable.gallery_ic_image_count_bubble)).highlightColor(R.color.yellow_FFD161).uploadLimit(new ImageUploadLimit(100)).build());
        this.gridImages.setEnable(true);
        // Loading starts only after the grid is configured and enabled, because initView, which
        // runs from the load callback, uses the grid's helpers and adapter.
        loadData();
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "530e8cd397485fb360b5700ecb782b6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "530e8cd397485fb360b5700ecb782b6a");
            return;
        }
        // Reports the page view under its page identifier before the base class resumes.
        OceanTracker.trackPage(this, "c_tipi4gsd");
        super.onResume();
    }

    private void loadData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72cdf50cdb22dbb073e524b9b24cac96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72cdf50cdb22dbb073e524b9b24cac96");
            return;
        }
        // The result arrives through the callback below. No onError is overridden here, so
        // failures get only the base callback's handling, and the screen keeps whatever it showed
        // before.
        WMNetwork.request(WMNetwork.getService(PoiSettingNameService.class).getPoiSettingName(), new ResponseCallback<PoiSettingNameResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(PoiSettingNameResponse poiSettingNameResponse) {
                Object[] objArr2 = {poiSettingNameResponse};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "a2c6285eae257c4ee9cec94593c7e760", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "a2c6285eae257c4ee9cec94593c7e760");
                } else if (poiSettingNameResponse != null && poiSettingNameResponse.data != null) {
                    ChangePoiNameActivity.this.mPoiSettingNameData = poiSettingNameResponse.data;
                    ChangePoiNameActivity.this.initView();
                }
            }
        }, getNetWorkTag());
    }

    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f79b8c6f471b0fdd468ff52e34023718", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f79b8c6f471b0fdd468ff52e34023718");
            return;
        }
        // Ties the photo edit helper to the root layout before the images and editability are set
        // below.
        this.gridImages.getEditHelper().bindRoot(this.llRoot);
        ChangeCategoryTipsAdapter changeCategoryTipsAdapter = new ChangeCategoryTipsAdapter(this);
        changeCategoryTipsAdapter.setTips(this.mPoiSettingNameData.tips);
        this.llChangeNameTips.setAdapter(changeCategoryTipsAdapter);
        this.etChangePoiName.setText(this.mPoiSettingNameData.name);
        this.asvAuditName.setAuditType(0);
        this.asvAuditName.setAuditStatus(this.mPoiSettingNameData.nameStatus);
        this.asvAuditName.setAuditName(this.mPoiSettingNameData.nameAudit);
        this.asvAuditName.setAuditDate(this.mPoiSettingNameData.nameAuditTime);
        this.asvAuditName.setAuditDesc(this.mPoiSettingNameData.nameAuditDesc);
        // Clears the grid before refilling it. When loadData runs again after a save, old and new
        // images would otherwise pile up.
        this.gridImages.getImageAdapter().images.clear();
        this.gridImages.getImageAdapter().refresh();
        // Thumbnails (small) and full images (normal) go in as two parallel lists in the same
        // order. For example, plaque entries A and B give [A.small, B.small] and [A.normal,
        // B.normal]. A null or empty plaque list leaves the grid empty.
        if (!(this.mPoiSettingNameData.plaque == null || this.mPoiSettingNameData.plaque.isEmpty())) {
            ArrayList<String> arrayList = new ArrayList<>();
            ArrayList<String> arrayList2 = new ArrayList<>();
            for (PoiSettingImage poiSettingImage : this.mPoiSettingNameData.plaque) {
                arrayList.add(poiSettingImage.small);
                arrayList2.add(poiSettingImage.normal);
            }
            this.gridImages.getImageAdapter().setImages(arrayList, arrayList2);
        }
        // Editing is locked when the name status is 0 or 3, or the plaque status is 0. The same
        // conditions drive the save button further down.
        if (this.mPoiSettingNameData.nameStatus == 0 || this.mPoiSettingNameData.plaqueStatus == 0 || this.mPoiSettingNameData.nameStatus == 3) {
            this.etChangePoiName.setTextColor(getResources().getColor(R.color.order_txt_light_gray));
            this.etChangePoiName.setEnabled(false);
            // The edit helper is checked for null in each branch before use.
            if (this.gridImages.getEditHelper() != null) {
                this.gridImages.getEditHelper().setEditable(false);
            }
        } else {
            this.etChangePoiName.setTextColor(getResources().getColor(R.color.txt_middle_gray));
            this.etChangePoiName.setEnabled(true);
            if (this.gridImages.getEditHelper() != null) {
                this.gridImages.getEditHelper().setEditable(true);
            }
        }
        if (this.gridImages.getEditHelper() != null) {
            this.gridImages.getEditHelper().setExample(this.mPoiSettingNameData.examplePlaque);
        }
        this.asvAuditPlaque.setAuditType(1);
        this.asvAuditPlaque.setAuditStatus(this.mPoiSettingNameData.plaqueStatus);
        this.asvAuditPlaque.setAuditDate(this.mPoiSettingNameData.plaqueAuditTime);
        this.asvAuditPlaque.setAuditDesc(this.mPoiSettingNameData.plaqueAuditDesc);
        // plaqueAudit holds comma-separated image URLs. For example, "u1,u2" becomes the list [u1,
        // u2] for the audit status view. A null or empty value sets no images.
        if (!TextUtils.isEmpty(this.mPoiSettingNameData.plaqueAudit)) {
            String[] split = this.mPoiSettingNameData.plaqueAudit.split(",");
            if (split != null && split.length > 0) {
                ArrayList arrayList3 = new ArrayList(Arrays.asList(split));
                this.asvAuditPlaque.setAuditImageUrls(arrayList3);
            }
        }
        this.tvSavePoi.setOnClickListener(this);
        // With name status 3 the save button is hidden and the method returns early, so its text
        // and enabled state are not set.
        if (this.mPoiSettingNameData.nameStatus == 3) {
            this.tvSavePoi.setVisibility(View.GONE);
            return;
        }
        this.tvSavePoi.setVisibility(View.VISIBLE);
        // Save is enabled only when neither status is 0. Otherwise it stays visible but disabled,
        // showing the auditing text, which matches the lock applied to the name field above.
        if (this.mPoiSettingNameData.nameStatus != 0 && this.mPoiSettingNameData.plaqueStatus != 0) {
            this.tvSavePoi.setText(getResources().getString(R.string.string_save_and_audit));
            this.tvSavePoi.setEnabled(true);
            return;
        }
        this.tvSavePoi.setText(getResources().getString(R.string.string_auditing_tips));
        this.tvSavePoi.setEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a05bc7ed3f3f290b068fc5d480ee4ea6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a05bc7ed3f3f290b068fc5d480ee4ea6");
            return;
        }
        // Every result is passed to the photo grid, which handles the three request codes given in
        // its config.
        this.gridImages.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4f001ab955e2f95aa6efdd357b8c66bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4f001ab955e2f95aa6efdd357b8c66bc");
            return;
        }
        super.onDestroy();
        // The grid is released only if it finished initializing. A screen closed before that skips
        // the release.
        if (this.gridImages != null && this.gridImages.isInitialized()) {
            this.gridImages.release();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "659b6752aa1e0295825142e018f4e49c", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "659b6752aa1e0295825142e018f4e49c");
        } else if (view.getId() == R.id.tv_save_poi) {
            // Does nothing until the first load has succeeded, because the comparisons below need
            // the loaded name and plaque list.
            if (this.mPoiSettingNameData == null) {
                return;
            }
            // Saving is blocked while an upload is in progress, so the URL list read below is
            // complete.
            if (this.gridImages.getUploader().isUploading()) {
                ToastUtils3.show(this, getString(R.string.string_image_uploading_tips), true);
                return;
            }
            Map<String, String> hashMap = new HashMap<>();
            String newPics = "";
            if (this.gridImages != null) {
                ArrayList<String> urls = this.gridImages.getUploader().getUploadedUrls();
                if (urls != null) {
                    // Joins the non-empty uploaded URLs with commas, skipping blanks without
                    // adding extra separators. For example, ["a", "", "b"] gives "a,b".
                    for (int index = 0; index < urls.size(); index++) {
                        if (!TextUtils.isEmpty(urls.get(index))) {
                            if (newPics.isEmpty()) {
                                newPics = newPics + urls.get(index);
                            } else {
                                newPics = newPics + "," + urls.get(index);
                            }
                        }
                    }
                }
            }
            String oldPics = "";
            if (this.mPoiSettingNameData.plaque != null) {
                // Builds the loaded plaque's full-size URLs in the same comma-joined form, so the
                // two strings can be compared directly against newPics.
                for (int index = 0; index < this.mPoiSettingNameData.plaque.size(); index++) {
                    if (!TextUtils.isEmpty(this.mPoiSettingNameData.plaque.get(index).normal)) {
                        if (oldPics.isEmpty()) {
                            oldPics = oldPics + this.mPoiSettingNameData.plaque.get(index).normal;
                        } else {
                            oldPics = oldPics + "," + this.mPoiSettingNameData.plaque.get(index).normal;
                        }
                    }
                }
            }
            String newName = this.etChangePoiName.getText().toString();
            // The checks run in order, and the first failing one shows its toast and stops the
            // save: an empty name, then no uploaded photos, then nothing changed at all.
            if (TextUtils.isEmpty(newName)) {
                ToastUtils3.show(this, getString(R.string.string_audit_name_no_change), true);
            } else if (this.gridImages.getUploader().getUploadedUrls() == null || this.gridImages.getUploader().getUploadedUrls().size() == 0) {
                ToastUtils3.show(this, getString(R.string.string_audit_plaque_no_change), true);
            } else if (this.mPoiSettingNameData.name.equals(newName) && oldPics.equals(newPics)) {
                ToastUtils3.show(this, getString(R.string.string_audit_no_change), true);
            } else {
                // Unchanged fields are sent as empty strings
                if (this.mPoiSettingNameData.name.equals(newName)) {
                    hashMap.put("name", "");
                } else {
                    hashMap.put("name", newName);
                }
                if (oldPics.equals(newPics)) {
                    hashMap.put("pics", "");
                } else {
                    hashMap.put("pics", newPics);
                }
                // The progress indicator shown here is hidden in both callbacks, so the screen is
                // not left blocked on success or on failure.
                showProgress(R.string.setting_loading);
                WMNetwork.request(WMNetwork.getService(PoiSettingNameSaveService.class).savePoiName(hashMap), new ResponseCallback<StringResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onSuccess(StringResponse stringResponse) {
                        Object[] objArr = {stringResponse};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "270d56c55a67c27dad42f0c12d652076", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "270d56c55a67c27dad42f0c12d652076");
                            return;
                        }
                        // After a successful submit, the data is reloaded. initView then reruns
                        // from that load and applies the new status codes, which can lock the
                        // fields and disable save.
                        ToastUtils3.show(ChangePoiNameActivity.this, ChangePoiNameActivity.this.getResources().getString(R.string.string_audit_success), true);
                        ChangePoiNameActivity.this.loadData();
                        ChangePoiNameActivity.this.hideProgress();
                    }

                    @Override
                    public final void onError(@NonNull ResponseError responseError) {
                        Object[] objArr = {responseError};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a16ae2c8cf82bb2779e71b5add3fbe93", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a16ae2c8cf82bb2779e71b5add3fbe93");
                            return;
                        }
                        // The base callback's error handling runs first, then the progress
                        // indicator is hidden. The entered name and photos stay on screen.
                        super.onError(responseError);
                        ChangePoiNameActivity.this.hideProgress();
                    }
                }, getNetWorkTag());
            }
        }
    }
}
