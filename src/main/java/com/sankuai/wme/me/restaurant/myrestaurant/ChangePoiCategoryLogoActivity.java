/*
 * Shows a shop's main category, secondary category and logo, and lets the user change them and
 * submit the result for audit. loadData fetches the current settings into
 * mPoiSettingCategoryLogoData, and initView paints them and enables or locks each control from the
 * audit statuses. onClick opens the category pickers and the logo editor, and onActivityResult
 * writes their answers into mMainCategoryId, mSecondCategoryId, mUploadPath, mUploadUrl and
 * mUploadImageStatus. Saving reads those fields and sends either a multipart upload of a local
 * file or a plain request carrying an image URL; each success path clears the picked image and
 * calls loadData again.
 */
package com.sankuai.wme.me.restaurant.myrestaurant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.photo.PhotoReport;
import com.sankuai.wme.baseui.widget.ListLayout;
import com.sankuai.wme.Router;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.me.category.SpCategory;
import com.sankuai.wme.me.restaurant.PoiGuideUtils;
import com.sankuai.wme.me.restaurant.logo.preview.ChangePoiLogoActivity;
import com.sankuai.wme.me.restaurant.myrestaurant.request.PoiSettingCategoryLogoResponse;
import com.sankuai.wme.me.restaurant.myrestaurant.request.PoiSettingCategoryLogoSaveService;
import com.sankuai.wme.me.restaurant.myrestaurant.request.PoiSettingCategoryLogoService;
import com.sankuai.wme.me.restaurant.myrestaurant.request.PoiSettingSecondCategoryGetService;
import com.sankuai.wme.me.widget.AuditStatusView;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.openguide.RequestGuideData;
import com.sankuai.wme.utils.ViewDrawableUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.UploadTask;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, but initView is the only place that registers it, so no
 * row responds until a load has succeeded.
 */
public class ChangePoiCategoryLogoActivity extends BaseTitleBackActivity implements View.OnClickListener {
    /**
     * Image source modes, also passed to the logo editor as the "imageType" extra; at save time
     * the mode alone picks the upload path or the URL request.
     */
    public static final int UPLOAD_FROM_ALBUM = 0;
    public static final int UPLOAD_FROM_CLOUD = 1;
    private static final String TAG = ChangePoiCategoryLogoActivity.class.getSimpleName();
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request codes for the Router pickers; onActivityResult matches them to route the returned id
     * and label to the right row.
     */
    private static final int REQUEST_CODE_MAIN_CATEGORY = 100;
    private static final int REQUEST_CODE_SECONDARY_CATEGORY = 101;

    /**
     * Passed to reportGuideState after a save, only when PoiGuideUtils.isCheckAvatarState() is
     * true.
     */
    private static final String CHECK_POI_REPORT_CHANGE_AVATAR = "3";
    @BindView(R.id.iv_poi_image)
    public ImageView ivPoiImage;
    @BindView(R.id.iv_poi_image_arrow)
    public ImageView ivPoiImageArrow;
    @BindView(R.id.ll_change_category_tips)
    public ListLayout llChangeCategoryTips;
    @BindView(R.id.tv_save_poi)
    public TextView tvSavePoi;
    @BindView(R.id.tv_change_poi_major_category)
    public TextView tvChangePoiMajorCategory;
    @BindView(R.id.tv_change_poi_secondly_category)
    public TextView tvChangePoiSecondlyCategory;
    @BindView(R.id.ll_poi_logo)
    public LinearLayout llPoiLogo;
    @BindView(R.id.ll_major_category)
    public LinearLayout llMajorCategory;
    @BindView(R.id.ll_secondary_category)
    public LinearLayout llSecondaryCategory;
    @BindView(R.id.tv_category_audit_notice)
    public TextView mCategoryAuditNotice;

    @BindView(R.id.asv_audit_category)
    public AuditStatusView asvAuditCategory;
    @BindView(R.id.asv_audit_logo)
    public AuditStatusView asvAuditLogo;
    /**
     * Both ids start from the loaded data and are then overwritten by picker results.
     * mSecondCategoryId == -1 means no secondary category and is sent as an empty string.
     */
    private long mMainCategoryId;
    private long mSecondCategoryId;
    /**
     * 2 * 1024 * 1024 = 2097152, sent as the string "2097152" under "imgSize" with album uploads.
     */
    private static final int MAX_SIZE = 2 * 1024 * 1024;

    /**
     * Empty mUploadPath and mUploadUrl together mean no new logo has been picked. When one is set,
     * mUploadImageStatus decides which of the two the editor and the save use.
     */
    private int mUploadImageStatus;
    private String mUploadPath;
    private String mUploadUrl;

    /**
     * Stays null until the first successful load, and onClick ignores every tap while it is null.
     */
    private PoiSettingCategoryLogoResponse.PoiSettingCategoryLogoData mPoiSettingCategoryLogoData;

    static {
        // Registers this class with PaladinResolver once, when the class loads.
        PaladinResolver.register("fcf0f551dd048e080a1babd5c2c6d9b0");
    }

    public ChangePoiCategoryLogoActivity() {
        // Every method opens with this guard: when PatchProxy.isSupport returns true, the call
        // goes to PatchProxy.accessDispatch and the body below is skipped. On that path the
        // defaults below are not set here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9cbb16815ab524d8439e965f4dfcd187", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9cbb16815ab524d8439e965f4dfcd187");
            return;
        }
        // Cloud mode with two empty strings is the "nothing picked yet" state that the logo-row
        // click and the save branch test for.
        mUploadImageStatus = UPLOAD_FROM_CLOUD;
        mUploadPath = "";
        mUploadUrl = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3d16b469cc0aa33022cb3afb9f4b274a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3d16b469cc0aa33022cb3afb9f4b274a");
            return;
        }

        // setContentView has to run before ButterKnife.bind, and bind before mCategoryAuditNotice
        // is used, otherwise the bound fields are still null.
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_change_poi_category));
        ButterKnife.bind(this);
        if (isRetail()) {
            setTitle("修改店铺头像");
            mCategoryAuditNotice.setText("店铺头像审核须知");
        }
        // Starts the fetch. The rows get no listeners until it succeeds.
        loadData();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21e326a444a948aee218e9318c07248f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21e326a444a948aee218e9318c07248f");
            return;
        }
        // Reports the page view before handing on to super.onResume.
        OceanTracker.pageView(this, "c_lzk6fbf8");
        super.onResume();
    }

    private void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de354c6601548cb15928e252af904bd6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de354c6601548cb15928e252af904bd6");
            return;
        }
        // Called from onCreate and again after each successful save, so the screen is repainted
        // from the server's state. Only onSuccess is overridden, so errors get ResponseCallback's
        // own handling.
        WMNetwork.request(WMNetwork.getService(PoiSettingCategoryLogoService.class).getPoiSettingCategoryLogo(), new ResponseCallback<PoiSettingCategoryLogoResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(PoiSettingCategoryLogoResponse poiSettingCategoryLogoResponse) {
                if (PatchProxy.isSupport(new Object[]{poiSettingCategoryLogoResponse}, this, changeQuickRedirect, false, "50349a1d18a69affd95463fe2ba02cf6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{poiSettingCategoryLogoResponse}, this, changeQuickRedirect, false, "50349a1d18a69affd95463fe2ba02cf6");
                    return;
                }
                applyResponse(poiSettingCategoryLogoResponse);
            }

            private void applyResponse(PoiSettingCategoryLogoResponse poiSettingCategoryLogoResponse) {
                if (PatchProxy.isSupport(new Object[]{poiSettingCategoryLogoResponse}, this, changeQuickRedirect, false, "50349a1d18a69affd95463fe2ba02cf6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{poiSettingCategoryLogoResponse}, this, changeQuickRedirect, false, "50349a1d18a69affd95463fe2ba02cf6");
                    return;
                }
                // A null response or null data leaves the cached data and the views as they were.
                // On the first load, the screen then stays without click listeners.
                if (poiSettingCategoryLogoResponse == null || poiSettingCategoryLogoResponse.data == null) {
                    return;
                }
                mPoiSettingCategoryLogoData = poiSettingCategoryLogoResponse.data;
                initView();
            }
        }, getNetWorkTag());
    }

    /**
     * Runs on every successful load. It rebuilds the tips adapter and resets both category ids
     * from the server, so any unsaved picks are dropped.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e8c7d1e0bb000630d19ac6f6ab473f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e8c7d1e0bb000630d19ac6f6ab473f2");
            return;
        }

        ChangeCategoryTipsAdapter changeCategoryTipsAdapter = new ChangeCategoryTipsAdapter(this);
        changeCategoryTipsAdapter.setTips(mPoiSettingCategoryLogoData.tips);
        llChangeCategoryTips.setAdapter(changeCategoryTipsAdapter);

        tvChangePoiMajorCategory.setText(mPoiSettingCategoryLogoData.mainCategory);
        // An empty secondary name shows R.string.none instead of a blank label.
        if (TextUtils.isEmpty(mPoiSettingCategoryLogoData.secondCategory)) {
            tvChangePoiSecondlyCategory.setText(getResources().getString(R.string.none));
        } else {
            tvChangePoiSecondlyCategory.setText(mPoiSettingCategoryLogoData.secondCategory);
        }
        mMainCategoryId = mPoiSettingCategoryLogoData.mainCategoryId;
        mSecondCategoryId = mPoiSettingCategoryLogoData.secondCategoryId;

        // The category rows lock when categoryStatus is 0 or 3, or for retail shops: all drawable
        // slots are cleared and the rows are disabled, so they no longer deliver taps. For
        // example, categoryStatus 3 on a non-retail shop locks them, while categoryStatus 1 shows
        // arrows and enables them.
        if (mPoiSettingCategoryLogoData.categoryStatus == 0 || mPoiSettingCategoryLogoData.categoryStatus == 3 || isRetail()) {
            ViewDrawableUtils.setDrawables(tvChangePoiMajorCategory, -1, -1, -1, -1);
            ViewDrawableUtils.setDrawables(tvChangePoiSecondlyCategory, -1, -1, -1, -1);
            llMajorCategory.setEnabled(false);
            llSecondaryCategory.setEnabled(false);
        } else {
            // Only the third drawable slot gets the gray arrow; -1 leaves the other slots empty.
            ViewDrawableUtils.setDrawables(tvChangePoiMajorCategory, -1, -1, PaladinResolver.resolve(R.drawable.icon_arrow_right_gray), -1);
            ViewDrawableUtils.setDrawables(tvChangePoiSecondlyCategory, -1, -1, PaladinResolver.resolve(R.drawable.icon_arrow_right_gray), -1);
            llMajorCategory.setEnabled(true);
            llSecondaryCategory.setEnabled(true);
        }

        llMajorCategory.setOnClickListener(this);
        llSecondaryCategory.setOnClickListener(this);

        // The category panel uses audit type 2 and the logo panel below uses 3. Each panel gets
        // its own status, audited values, time and description from the response.
        asvAuditCategory.setAuditType(2);
        asvAuditCategory.setAuditStatus(mPoiSettingCategoryLogoData.categoryStatus);
        asvAuditCategory.setMajorCategory(mPoiSettingCategoryLogoData.mainCategoryAudit);
        asvAuditCategory.setSecondlyCategory(mPoiSettingCategoryLogoData.secondCategoryAudit);
        asvAuditCategory.setAuditDate(mPoiSettingCategoryLogoData.categoryTime);
        asvAuditCategory.setAuditDesc(mPoiSettingCategoryLogoData.categoryDesc);

        // Shows the server's current logo. A later pick in onActivityResult replaces this image
        // without touching mPoiSettingCategoryLogoData.logo.
        ImageLoader2.getInstance().with(this)
                .load(mPoiSettingCategoryLogoData.logo)
                .fade(true)
                .rounded(true)
                .into(ivPoiImage);

        asvAuditLogo.setAuditType(3);
        asvAuditLogo.setAuditStatus(mPoiSettingCategoryLogoData.logoStatus);
        asvAuditLogo.setAuditLogo(mPoiSettingCategoryLogoData.logoAudit);
        asvAuditLogo.setAuditDate(mPoiSettingCategoryLogoData.logoAuditTime);
        asvAuditLogo.setAuditDesc(mPoiSettingCategoryLogoData.logoDesc);

        llPoiLogo.setOnClickListener(this);

        // While either status is 0, the save button shows the auditing text and is disabled, the
        // logo row is disabled and its arrow is hidden. categoryStatus 3 with logoStatus 1 locks
        // the category rows but still allows picking a logo and saving.
        if (mPoiSettingCategoryLogoData.logoStatus == 0 || mPoiSettingCategoryLogoData.categoryStatus == 0) {
            tvSavePoi.setText(getResources().getString(R.string.string_auditing_tips));
            tvSavePoi.setEnabled(false);
            llPoiLogo.setEnabled(false);
            ivPoiImageArrow.setVisibility(View.GONE);
        } else {
            tvSavePoi.setText(getResources().getString(R.string.string_save_and_audit));
            tvSavePoi.setEnabled(true);
            llPoiLogo.setEnabled(true);
            ivPoiImageArrow.setVisibility(View.VISIBLE);
        }

        tvSavePoi.setOnClickListener(this);

        LogUtils.log(TAG, "mPoiSettingCategoryLogoData.logoAudit：" + mPoiSettingCategoryLogoData.logoAudit);
    }

    /**
     * Delegates to AccountHelper.isRetailPoi(). onCreate uses it to retitle the screen, and
     * initView uses it to lock the category rows.
     */
    private boolean isRetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12360d8c519c43f973a12b0df53c1e15", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12360d8c519c43f973a12b0df53c1e15");
        } else {
            return AccountHelper.isRetailPoi();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "26c2476fdedbd6faa783675e7ba4528c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "26c2476fdedbd6faa783675e7ba4528c");
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // The image results are told apart by resultCode alone: 1003 carries a local "path" and
        // 1002 a remote "url". Either one sets the mode even when its string is empty. The other
        // field keeps its old value, so the most recent pick decides which one is used.
        if (resultCode == 1003) {
            mUploadPath = data.getStringExtra("path");
            if (!TextUtils.isEmpty(mUploadPath)) {
                ImageLoader2.getInstance().with(this)
                        .loadFile(mUploadPath)
                        .diskCache(false)
                        .fade(true)
                        .rounded(true)
                        .into(ivPoiImage);
            }
            mUploadImageStatus = UPLOAD_FROM_ALBUM;
        } else if (resultCode == 1002) {
            mUploadUrl = data.getStringExtra("url");
            if (!TextUtils.isEmpty(mUploadUrl)) {
                ImageLoader2.getInstance().with(this)
                        .load(mUploadUrl)
                        .fade(true)
                        .rounded(true)
                        .into(ivPoiImage);
            }
            mUploadImageStatus = UPLOAD_FROM_CLOUD;
        }

        // The category results are matched by requestCode and only run when extras exist.
        // Bundle.getLong returns 0 when "id" is absent.
        if (requestCode == REQUEST_CODE_MAIN_CATEGORY) {
            if (data == null || data.getExtras() == null) return;
            Bundle b = data.getExtras();
            mMainCategoryId = b.getLong("id");
            String category = b.getString("pathName");
            tvChangePoiMajorCategory.setText(category);
            if (mPoiSettingCategoryLogoData != null) {
                // The secondary category is reset when the new main id differs from the loaded
                // one, not from the previous pick. Example: loaded main 10 with secondary 20, pick
                // 11 (secondary becomes -1 and "none"), then pick 10 again; the secondary is not
                // reset and stays -1.
                if (mMainCategoryId != mPoiSettingCategoryLogoData.mainCategoryId) {
                    mSecondCategoryId = -1;
                    tvChangePoiSecondlyCategory.setText(getResources().getString(R.string.none));
                }
            }
        } else if (requestCode == REQUEST_CODE_SECONDARY_CATEGORY) {
            if (data == null || data.getExtras() == null) return;
            Bundle b = data.getExtras();
            // Stores the chosen secondary id and label. Main-category changes do not touch them
            // until the next main pick.
            mSecondCategoryId = b.getLong("id");
            String category = b.getString("pathName");
            tvChangePoiSecondlyCategory.setText(category);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8fe07c55d3c4df76fcb6f3422ee79e26", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8fe07c55d3c4df76fcb6f3422ee79e26");
            return;
        }

        // Ignores taps until loadData has filled mPoiSettingCategoryLogoData.
        if (mPoiSettingCategoryLogoData == null) return;
        switch (v.getId()) {
            case R.id.ll_major_category:
                Router.getInstance().build("/restaurant/poiCategoryList/major")
                        .startForResult(this, REQUEST_CODE_MAIN_CATEGORY);
                break;
            case R.id.ll_secondary_category:
                // Fetches the secondary categories for the current main id, sent as "tag", before
                // opening the picker. The list itself is not passed on: a null response or data
                // stops here, while a non-null empty list still opens the picker with the same
                // tag.
                Map<String, String> queryMap = new HashMap<>();
                queryMap.put("tag", String.valueOf(mMainCategoryId));
                WMNetwork.request(WMNetwork.getService(PoiSettingSecondCategoryGetService.class).getPoiSettingSecondCategory(queryMap),
                        new ResponseCallback<BaseResponse<ArrayList<SpCategory>>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onSuccess(BaseResponse<ArrayList<SpCategory>> baseResponse) {
                                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "2234e94ec8288c9a48061d31acbe485e", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "2234e94ec8288c9a48061d31acbe485e");
                                    return;
                                }
                                if (baseResponse == null || baseResponse.data == null) return;
                                Router.getInstance().build("/restaurant/poiCategoryList/secondary")
                                        .withParam("tag", mMainCategoryId)
                                        .startForResult(ChangePoiCategoryLogoActivity.this, REQUEST_CODE_SECONDARY_CATEGORY);
                            }
                        }, getNetWorkTag());
                break;
            case R.id.ll_poi_logo:
                Intent intent = new Intent(this, ChangePoiLogoActivity.class);

                // With nothing picked, the editor gets the server's logoBig in cloud mode.
                // Otherwise it gets the picked path or URL, chosen by mUploadImageStatus.
                if (TextUtils.isEmpty(mUploadPath) && TextUtils.isEmpty(mUploadUrl)) {
                    intent.putExtra("url", mPoiSettingCategoryLogoData.logoBig);
                    intent.putExtra("imageType", UPLOAD_FROM_CLOUD);
                } else {
                    if (mUploadImageStatus == UPLOAD_FROM_ALBUM) {
                        intent.putExtra("url", mUploadPath);
                        intent.putExtra("imageType", UPLOAD_FROM_ALBUM);
                    } else {
                        intent.putExtra("url", mUploadUrl);
                        intent.putExtra("imageType", UPLOAD_FROM_CLOUD);
                    }
                }

                intent.putExtra("tag", mMainCategoryId);
                // Request code 1000 is not checked on return; onActivityResult reacts to
                // resultCode 1003 or 1002 instead.
                startActivityForResult(intent, 1000);
                break;
            case R.id.tv_save_poi:
                // Example: main 10 with secondary -1 gives
                // {"mainCategory":"10","secondCategory":""}. Both save paths start from this map.
                Map<String, String> queryMap1 = new HashMap<>();
                queryMap1.put("mainCategory", String.valueOf(mMainCategoryId));
                if (mSecondCategoryId == -1) {
                    queryMap1.put("secondCategory", "");
                } else {
                    queryMap1.put("secondCategory", String.valueOf(mSecondCategoryId));
                }

                if (mUploadImageStatus == UPLOAD_FROM_ALBUM) {
                    // Returns silently when album mode has no file. A successful album save
                    // clears the path and switches mUploadImageStatus back to UPLOAD_FROM_CLOUD.
                    if (TextUtils.isEmpty(mUploadPath)) return;
                    // Taken before the upload starts, so the success report carries the full
                    // round-trip time in milliseconds.
                    final long startTime = System.currentTimeMillis();

                    UploadTask.UploadCallback uploadCallback = new UploadTask.UploadCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(String result, long time) {
                            if (PatchProxy.isSupport(new Object[]{result, new Long(time)}, this, changeQuickRedirect, false, "a7eb48000a1f9a907ba01a3d1cee14a8", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{result, new Long(time)}, this, changeQuickRedirect, false, "a7eb48000a1f9a907ba01a3d1cee14a8");
                                return;
                            }

                            hideProgress();
                            try {
                                // The upload reply is parsed as JSON, and code 0 counts as
                                // success. A body without "code" also reads as 0 through optInt
                                // and takes the success path.
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.optInt("code");
                                if (code == 0) {
                                    LogUtils.log(TAG, getResources().getString(R.string.string_audit_success));
                                    ToastUtils3.show(ChangePoiCategoryLogoActivity.this, getResources().getString(R.string.string_audit_success), true);

                                    // Clearing both sources and returning to cloud mode restores
                                    // the "nothing picked" state, so the next logo edit starts
                                    // from the reloaded server logo.
                                    mUploadUrl = "";
                                    mUploadPath = "";
                                    mUploadImageStatus = UPLOAD_FROM_CLOUD;
                                    loadData();

                                    long endTime = System.currentTimeMillis();
                                    PhotoReport.report(ChangePoiCategoryLogoActivity.this, "success", "uploadTime:" + (endTime - startTime), TAG, "UploadTask");
                                } else {
                                    // A nonzero code shows the server's msg and reports it.
                                    // mUploadPath and the mode are kept, so pressing save again
                                    // re-uploads the same file.
                                    String msg = jsonObject.optString("msg");
                                    ToastUtils2.show((Context) ChangePoiCategoryLogoActivity.this, msg);
                                    PhotoReport.report(ChangePoiCategoryLogoActivity.this, "error", msg, TAG, "UploadTask");
                                }
                            } catch (JSONException e) {
                                // An unparsable reply is only logged and reported, with no toast,
                                // and the picked file stays in place.
                                e.printStackTrace();
                                PhotoReport.report(ChangePoiCategoryLogoActivity.this, "error", "JSONException", TAG, "UploadTask");
                            }
                        }

                        @Override
                        public final void onFailure(String result, long time) {
                            if (PatchProxy.isSupport(new Object[]{result, new Long(time)}, this, changeQuickRedirect, false, "5d064baa782be63a0ecd0ea7f75c7089", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{result, new Long(time)}, this, changeQuickRedirect, false, "5d064baa782be63a0ecd0ea7f75c7089");
                                return;
                            }
                            // On failure the raw result text is shown as the toast.
                            hideProgress();
                            ToastUtils2.show((Context) ChangePoiCategoryLogoActivity.this, result);
                        }

                        @Override
                        public final void onProgress(float progress, long time) {
                        }
                    };
                    UploadTask uploadTask = new UploadTask(uploadCallback, false, 1L);
                    HashMap<String, String> headers = new HashMap<>();
                    // The endpoint is the current base URL plus the save path. It travels in the
                    // headers map under "url", together with "imgSize".
                    headers.put("url", HostHelper.getCurrentBaseUrl() + "api/poi/setting/category/logo/save");
                    headers.put("imgSize", String.valueOf(MAX_SIZE));
                    UserParams params = UserParams.getInstance();
                    HashMap<String, String> paramsMap = new HashMap<>();
                    // User params go in first and the category keys second, so a same-named key
                    // from queryMap1 replaces the user value.
                    paramsMap.putAll(params);
                    paramsMap.putAll(queryMap1);
                    HashMap<String, String> mediasPath = new HashMap<>();
                    if (!TextUtils.isEmpty(mUploadPath)) {
                        // The earlier return guarantees a non-empty path here, so the file is
                        // always attached under "logoPic".
                        mediasPath.put("logoPic", mUploadPath);
                    } else {
                        mediasPath = null;
                    }
                    uploadTask.execute(headers, paramsMap, mediasPath);
                } else {
                    // In cloud mode logoUrl is sent even when empty. For example, changing only
                    // the main category on a fresh screen saves with logoUrl "".
                    queryMap1.put("logoUrl", mUploadUrl);

                    LogUtils.log(TAG, "online picture logoUrl:" + mUploadUrl);
                    // The dialog shown here is closed in both onSuccess and onError.
                    showProgress(R.string.setting_loading);
                    WMNetwork.request(WMNetwork.getService(PoiSettingCategoryLogoSaveService.class).saveCategoryLogo(queryMap1), new ResponseCallback<StringResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(StringResponse stringResponse) {
                            if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "6cd530a32dace10e75877d439fc7bfed", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "6cd530a32dace10e75877d439fc7bfed");
                                return;
                            }
                            applyResponse(stringResponse);
                        }

                        private void applyResponse(StringResponse response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "6cd530a32dace10e75877d439fc7bfed", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "6cd530a32dace10e75877d439fc7bfed");
                                return;
                            }
                            // Success clears both picked sources and reloads. The mode is already
                            // cloud on this path, so it is left as it is.
                            ToastUtils3.show(ChangePoiCategoryLogoActivity.this, getResources().getString(R.string.string_audit_success), true);
                            hideProgress();
                            mUploadUrl = "";
                            mUploadPath = "";
                            loadData();
                        }

                        @Override
                        public void onError(@NonNull ResponseError responseError) {
                            if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "f8eac0d56569b19bde5cf4dfb902255f", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "f8eac0d56569b19bde5cf4dfb902255f");
                                return;
                            }
                            // Lets the base callback handle the error first, then closes the
                            // progress dialog.
                            super.onError(responseError);
                            hideProgress();
                        }
                    }, getNetWorkTag());
                }

                // Fires as soon as the save has been dispatched, without waiting for its outcome.
                // It is skipped only by the earlier return in album mode with no file, and the
                // reply is ignored.
                if (PoiGuideUtils.isCheckAvatarState()) {
                    WMNetwork.request(WMNetwork.getService(RequestGuideData.class).reportGuideState(CHECK_POI_REPORT_CHANGE_AVATAR), new ResponseCallback<BaseResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(@NonNull BaseResponse baseResponse) {
                        }
                    }, getNetWorkTag());
                }
                break;
        }
    }


}
