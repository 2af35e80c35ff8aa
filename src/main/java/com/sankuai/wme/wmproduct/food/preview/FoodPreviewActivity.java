/*
 * Shows a food item's photos in a swipeable pager with a dot indicator, lets the user re-upload,
 * delete or attach selling-advantage material to them, and returns the edited list to the caller
 * as the activity result. handleIntent fills mMultiPhotoList from one of two intent formats, and
 * onCreate closes at once if no photos result. The page listener keeps mSelectPosition and the lit
 * dot in step with the pager. Upload results, deletions and selling-advantage results edit the
 * list at that position or at index 0, then call setData to push the list to the adapter. The view
 * model holds the first photo as the master photo plus the visibility flags that the observers in
 * onCreate apply to views. backActivity packs the list, picType, picBeginTime and mSearchWord in
 * the shape that matches how the intent arrived.
 */
package com.sankuai.wme.wmproduct.food.preview;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.wmproduct.food.adapter.FoodMultiPreviewAdapter;
import com.sankuai.wme.wmproduct.food.data.MultiPhotoData;
import com.sankuai.wme.wmproduct.food.uploadquality.FoodUploadQualityController;
import com.sankuai.wme.wmproduct.food.uploadquality.FoodUploadQualityManager;
import com.sankuai.wme.wmproduct.food.uploadquality.UploadFoodImageDrawerDialog;
import com.sankuai.wme.wmproduct.util.ActivityHelper;
import com.sankuai.wme.wmproduct.util.ProductPhotoUtil;
import com.sankuai.wme.wmproductapi.data.WmProductPicVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * description: 预览页面
 */

public class FoodPreviewActivity extends BaseActivity {
    /**
     * Read by each PatchProxy.isSupport guard in this file; when a guard returns true, the call is
     * handed to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = FoodPreviewActivity.class.getSimpleName();
    /**
     * Extra key used both ways: the selling-advantage screen receives the master photo under it
     * and hands back an edited MultiPhotoData as a Parcelable under it.
     */
    public static final String PICTURE_MATERIAL_KEY = "picture_material_key";
    public static final String PICTURE_MATERIAL_SPU_ID = "spuId";
    /**
     * Request code for the selling-advantage route; onActivityResult matches it to put the
     * returned photo at index 0.
     */
    public static final int PICTURE_MATERIAL_REQUEST_CODE = 11001;
    @BindView(R.id.command_bar)
    public CommonActionBar mCommonActionBar;
    @BindView(R.id.view_pager)
    public ViewPagerFixed viewPager;
    @BindView(R.id.ll_indicate)
    public LinearLayout mLlIndicate;
    @BindView(R.id.rl_pager_layout_fix_margin_bottom)
    public View mRlFoodMultiLayout;
    @BindView(R.id.tv_selling_advantage)
    public TextView mFoodPreviewSellingAdvantage;
    @BindView(R.id.food_preview_advantage_hint)
    public TextView mFoodPreviewAdvantageHint;
    @BindView(R.id.food_preview_advantage_hint_arrow)
    public ImageView mFoodPreviewAdvantageHintArrow;

    private FoodUploadQualityController mUploadFoodImageController;
    /**
     * Working list the pager shows and backActivity returns; index 0 is treated as the master
     * photo. If it is null or empty after handleIntent, onCreate finishes the activity.
     */
    public ArrayList<MultiPhotoData> mMultiPhotoList;
    /**
     * Start page taken from the startIndex extra; read only in onCreate, to light the first dot
     * and to set the pager's item.
     */
    private int mPosition;
    /**
     * Page currently shown, kept by onPageSelected; the upload result, deletion and the upload
     * dialog's agreement flag all act on this index.
     */
    private int mSelectPosition;
    private String mFoodName;
    /**
     * Search word from the last upload callback, possibly null; returned to the caller as
     * foodNameBackFill.
     */
    private String mSearchWord;
    private Subscription mSubscription;
    private FoodPreviewViewModel mFoodPreviewViewModel;
    // 标识是否是从产品编辑中启动
    private boolean isEditFood;
    /**
     * Index of the dot that is lit now, so onPageSelected can switch it off before lighting the
     * new one.
     */
    private int preDotPosition = 0;
    private FoodMultiPreviewAdapter mFoodMultiPreviewAdapter;

    /**
     * Selects both the input format read in handleIntent and the result shape written in
     * backActivity.
     */
    private boolean isFromFlutter = false; //用来标识是flutter页面跳转过来的,用来做不同的数据类型的接收
    private long picBeginTime = 0L;
    /**
     * Picture type from the last upload result, -1 when there is none; reset to -1 when the photo
     * at index 0 is deleted, and returned to the caller.
     */
    private int picType = -1;

    static {
        PaladinResolver.register("c535461bdc2e28dcdb02b667c92c765f");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "14c8a92a423c11ce3944ed695e39ea64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "14c8a92a423c11ce3944ed695e39ea64");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_food_multi_preview));
        // Binds the @BindView fields and @OnClick handlers; every later step that touches a view
        // depends on this running first.
        ButterKnife.bind(this);
        // The controller bound here is released in onDestroy through unbind, and successful
        // activity results are forwarded to it.
        mUploadFoodImageController = FoodUploadQualityManager.getInstance().bind(this);
        // 注册照片上传成功回调
        mUploadFoodImageController.setTag(TAG).setUploadResultListener(new FoodUploadQualityController.UploadResultListener() {

            @Override
            public final void onUploadResult(@Nullable String searchWord, PicUrls urls) {
                if (PatchProxy.isSupport(new Object[]{searchWord, urls}, this, changeQuickRedirect, false, "9fffdc4b9c5e2b8ea4bbced86e011c16", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{searchWord, urls}, this, changeQuickRedirect, false, "9fffdc4b9c5e2b8ea4bbced86e011c16");
                    return;
                }
                // The search word is stored even when urls is null, so such a callback still
                // changes the foodNameBackFill value that backActivity returns.
                mSearchWord = searchWord;
                if (urls != null) {
                    // updateData writes the new URLs into the photo at mSelectPosition, so an
                    // upload replaces whichever page is shown.
                    picType = urls.getPicType();
                    updateData(urls);
                }
            }

        });
        // Must exist before handleIntent runs, because handleIntent calls setMasterPhoto on it.
        mFoodPreviewViewModel = ViewModelProviders.of(this).get(FoodPreviewViewModel.class);
        //售卖优势文案展示
        mFoodPreviewViewModel.getSellingAdvantageVisible().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(@Nullable Boolean visible) {
                if (PatchProxy.isSupport(new Object[]{visible}, this, changeQuickRedirect, false, "cd1e8d339fd49998a4ce2c66a4a421e0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{visible}, this, changeQuickRedirect, false, "cd1e8d339fd49998a4ce2c66a4a421e0");
                } else {
                    // A null value is treated as hidden.
                    mFoodPreviewSellingAdvantage.setVisibility(visible != null && visible ? View.VISIBLE : View.GONE);
                }
            }
        });
        //优势文案提示
        mFoodPreviewViewModel.getAdvantageHintVisible().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(@Nullable Boolean visible) {
                if (PatchProxy.isSupport(new Object[]{visible}, this, changeQuickRedirect, false, "6927a5782d67487f25aa392258216be5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{visible}, this, changeQuickRedirect, false, "6927a5782d67487f25aa392258216be5");
                    return;
                }
                // The arrow and the hint text always change visibility together; null counts as
                // hidden here too.
                if (visible != null && visible) {
                    mFoodPreviewAdvantageHintArrow.setVisibility(View.VISIBLE);
                    mFoodPreviewAdvantageHint.setVisibility(View.VISIBLE);
                } else {
                    mFoodPreviewAdvantageHintArrow.setVisibility(View.GONE);
                    mFoodPreviewAdvantageHint.setVisibility(View.GONE);
                }
            }
        });
        mCommonActionBar.setBackBtnOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3e51b7cf3ad55258292fbf3ac8c6bd5c", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3e51b7cf3ad55258292fbf3ac8c6bd5c");
                    return;
                }
                // Sends the bar's back button through onBackPressed, so it also returns the edited
                // list via backActivity.
                onBackPressed();
            }
        });

        // Reads the photo list and start index; it has to run after the view model exists and
        // before the empty check below.
        handleIntent();

        // Nothing to preview: the activity closes without calling setResult, so the caller gets
        // RESULT_CANCELED.
        if (mMultiPhotoList == null || mMultiPhotoList.size() <= 0) {
            finish();
            return;
        }

        // Used as the picture tag when the upload dialog is shown.
        mFoodName = getIntent().getStringExtra("foodname");
        // 添加小点的布局
        // A single photo gets no dot indicator.
        if (mMultiPhotoList.size() > 1) {
            addIndicatorDots();
            // Lights the start page's dot; getChildAt returns null for an out-of-range startIndex,
            // and the check skips that case.
            View childAt = mLlIndicate.getChildAt(mPosition);
            if (childAt != null) {
                childAt.setEnabled(true);
            }
        }
        mFoodMultiPreviewAdapter = new FoodMultiPreviewAdapter(this);
        viewPager.setAdapter(mFoodMultiPreviewAdapter);
        mFoodMultiPreviewAdapter.setPhotoList(mMultiPhotoList);

        // Registered before setCurrentItem below, so moving to a non-zero start page goes through
        // onPageSelected and updates mSelectPosition and the dots.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "ab2ca93920a6683954538b1407f0a4f8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "ab2ca93920a6683954538b1407f0a4f8");
                    return;
                }
                mSelectPosition = position;
                LogUtils.logWithTag(TAG, "onPageScrollStateChanged: " + position);
                // Example: moving from page 1 to page 2 disables dot 1, enables dot 2 and records
                // 2 in preDotPosition. With a single photo no dots exist, so both lookups return
                // null and are skipped.
                View preDot = mLlIndicate.getChildAt(preDotPosition);
                if (preDot != null) {
                    preDot.setEnabled(false);
                }
                View currentDot = mLlIndicate.getChildAt(position);
                if (currentDot != null) {
                    currentDot.setEnabled(true);
                }
                preDotPosition = position;
                mFoodPreviewViewModel.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With startIndex 0 the pager is already on that page, so onPageSelected does not fire and
        // mSelectPosition keeps its default of 0.
        viewPager.setCurrentItem(mPosition);

    }

    /**
     * Supports two input formats. When the string extra isFromFlutter parses as true, startIndex
     * arrives as a string and the photos as a JSON array of picture objects, which
     * ProductPhotoUtil converts. Otherwise startIndex is an int extra and urls is a serialized
     * ArrayList. Boolean.parseBoolean returns false for a missing extra, so absent flags select
     * the second format.
     */
    private void handleIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4771ca70d1fc06d28d7eb5d6231b0fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4771ca70d1fc06d28d7eb5d6231b0fc");
            return;
        }
        if (getIntent() == null) return;
        isFromFlutter = Boolean.parseBoolean(getIntent().getStringExtra("isFromFlutter"));
        isEditFood = Boolean.parseBoolean(getIntent().getStringExtra("edit_food"));

        if (isFromFlutter) {
            mPosition = Integer.parseInt(getIntent().getStringExtra("startIndex"));
            // A parse or conversion failure finishes the activity; the list then stays null, so
            // the empty check in onCreate also returns early.
            try {
                String wmProductPicVos = getIntent().getStringExtra("wmProductPicVos");
                // An empty JSON string leaves the list null, which onCreate treats as nothing to
                // show.
                if (!StringUtils2.isEmpty(wmProductPicVos)) {
                    final List<WmProductPicVo> vosJsonList = JsonUtils2.fromJsonList(wmProductPicVos, WmProductPicVo.class);
                    mMultiPhotoList = ProductPhotoUtil.fromPicVos(FoodPreviewActivity.this, vosJsonList);
                }

            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        } else {
            mPosition = getIntent().getIntExtra("startIndex", 0);
            mMultiPhotoList = (ArrayList<MultiPhotoData>) getIntent().getSerializableExtra("urls");
        }

        // The first photo is published as the master photo; the selling-advantage button sends
        // this value on.
        if (!CollectionUtils2.isEmpty(mMultiPhotoList)) {
            mFoodPreviewViewModel.setMasterPhoto(mMultiPhotoList.get(0));
        }
    }

    /**
     * On each start, asks the config manager to load and subscribes to its config stream, passing
     * each PictureConfig to the view model. onStop unsubscribes, so updates arrive only between
     * start and stop. Skipped when there are no photos, which is the case after onCreate finishes
     * early.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b29bd6f897fe63970d4ffc69d9cbe2b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b29bd6f897fe63970d4ffc69d9cbe2b6");
            return;
        }
        super.onStart();
        if (CollectionUtils2.isEmpty(mMultiPhotoList)) {
            return;
        }
        com.sankuai.wme.wmproduct.food.preview.SellAdvantageConfigManager.getInstance().loadEffectPicCount();
        mSubscription = com.sankuai.wme.wmproduct.food.preview.SellAdvantageConfigManager.getInstance().getConfigObservable().subscribe(new Subscriber<PictureConfig>() {

            @Override
            public final void onCompleted() {

            }

            @Override
            public final void onError(Throwable e) {

            }

            @Override
            public final void onNext(PictureConfig pictureConfig) {
                if (PatchProxy.isSupport(new Object[]{pictureConfig}, this, changeQuickRedirect, false, "62f24a618cf93aa2a9c0ea86db3d3d69", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{pictureConfig}, this, changeQuickRedirect, false, "62f24a618cf93aa2a9c0ea86db3d3d69");
                    return;
                }
                mFoodPreviewViewModel.setPictureConfig(pictureConfig);
            }

            private void updateConfig(PictureConfig config) {
                if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "62f24a618cf93aa2a9c0ea86db3d3d69", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "62f24a618cf93aa2a9c0ea86db3d3d69");
                    return;
                }
                mFoodPreviewViewModel.setPictureConfig(config);
            }

        });
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ea42aebcd1433401c0b090e89960c55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ea42aebcd1433401c0b090e89960c55");
            return;
        }
        super.onStop();
        // mSubscription stays null if onStart returned early.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Only RESULT_OK results are handled. Each such result goes to the upload controller first,
     * whatever its request code; a selling-advantage result then replaces photo 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "c4fab6595d0930072a2840e48c35b626", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "c4fab6595d0930072a2840e48c35b626");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (mUploadFoodImageController != null) {
            mUploadFoodImageController.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == PICTURE_MATERIAL_REQUEST_CODE) {
            setMasterPhotoData((MultiPhotoData) data.getParcelableExtra(PICTURE_MATERIAL_KEY));
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7e736ff80f48af9d1ad1039c27ab1d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7e736ff80f48af9d1ad1039c27ab1d2");
            return;
        }
        FoodUploadQualityManager.getInstance().unbind(this);
        super.onDestroy();
    }

    /**
     * Replaces photo 0 with the one returned by the selling-advantage screen and publishes it
     * again as the master. setData(false) refreshes the adapter without rebuilding the dots,
     * because the photo count has not changed.
     */
    private void setMasterPhotoData(MultiPhotoData photoData) {
        if (PatchProxy.isSupport(new Object[]{photoData}, this, changeQuickRedirect, false, "3df95a76eec57d2befaae15a7d8a0deb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{photoData}, this, changeQuickRedirect, false, "3df95a76eec57d2befaae15a7d8a0deb");
            return;
        }
        if (CollectionUtils2.isEmpty(mMultiPhotoList)) {
            return;
        }
        mMultiPhotoList.set(0, photoData);
        //用来设置主图的信息
        mFoodPreviewViewModel.setMasterPhoto(photoData);
        setData(false);
    }

    /**
     * If the master already has selling-advantage material, the user must confirm in a dialog
     * before the upload drawer opens. The re-upload click is logged in every case, even when the
     * dialog is cancelled.
     */
    @OnClick(R.id.preview_image_upload)
    public void onClickMultiUpload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ba57eaf6614dc7b9cf19ce16c9d1d01", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ba57eaf6614dc7b9cf19ce16c9d1d01");
            return;
        }
        if (mFoodPreviewViewModel.hasSellingAdvantage()) {
            //打点
            OceanTracker.page(this, "c_waimai_e_bjddexb1").bid("b_waimai_e_vul81ewe_mc").click().send();
            new CommonDialog.AlertDialogBuilder(this)
                    .setMessage(getString(R.string.main_advantage_re_upload_hint))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setPositiveButton(getString(R.string.re_upload), new DialogInterface.OnClickListener() {

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "dfc34b2e30ea7fb31f59bd7c9f75593f", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "dfc34b2e30ea7fb31f59bd7c9f75593f");
                                return;
                            }
                            showMultiUploadPop();
                        }

                    })
                    .create()
                    .show();
        } else {
            showMultiUploadPop();
        }
        logReUpload();
    }

    private void showMultiUploadPop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "588c87882c30116a97b588e32c367547", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "588c87882c30116a97b588e32c367547");
            return;
        }

        // The drawer is tagged with the food name and offers the agreement only while page 0, the
        // master photo, is shown.
        UploadFoodImageDrawerDialog image = new UploadFoodImageDrawerDialog(this);
        image
                .setPictureTag(mFoodName)
                .setAgreementSignable(mSelectPosition == 0)
                .show();
    }

    @OnClick(R.id.preview_image_delete)
    public void onClickMultiDelete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2e56dcf23f6a3d5114a1f6cfc142071", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2e56dcf23f6a3d5114a1f6cfc142071");
            return;
        }
        // Deletion always asks for confirmation; the message warns about selling-advantage
        // material when the master has any. logDelete runs on the tap, before the user answers.
        new CommonDialog.AlertDialogBuilder(this)
                .setMessage(getString(mFoodPreviewViewModel.hasSellingAdvantage() ? R.string.main_advantage_delete_hint : R.string.preview_confirm_deletion_picture))
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.food_delete_image), new DialogInterface.OnClickListener() {

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "6dc5ca529c6a74b0a495966a64db2125", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "6dc5ca529c6a74b0a495966a64db2125");
                            return;
                        }
                        deleteCurrentImage();
                    }

                })
                .create()
                .show();
        logDelete();
    }

    /**
     * 删除当前图片
     * 如果当前图片为主图，重置图片类型
     */
    private void deleteCurrentImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d881d584b61bbf259988c986ea5a121c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d881d584b61bbf259988c986ea5a121c");
            return;
        }
        // Example with three photos, viewing page 2: after the removal the size is 2, which equals
        // mSelectPosition, so the position moves to 1. Deleting page 0 instead resets picType to
        // -1, and the former page 1 becomes the new master.
        if (mMultiPhotoList == null || mSelectPosition >= mMultiPhotoList.size()) {
            return;
        }
        if (mSelectPosition == 0) {
            picType = -1;
        }
        mMultiPhotoList.remove(mSelectPosition < 0 ? 0 : mSelectPosition);
        // Deleting the only photo leaves size 0 and position 0 (since -1 is not above 0). The
        // master becomes null and setData then sees an empty list and returns to the caller.
        if (mSelectPosition == mMultiPhotoList.size()) {
            mSelectPosition = mMultiPhotoList.size() - 1 > 0 ? mMultiPhotoList.size() - 1 : 0;
        }
        mFoodPreviewViewModel.setMasterPhoto(CollectionUtils2.isEmpty(mMultiPhotoList) ? null : mMultiPhotoList.get(0));
        // true makes setData rebuild the dots, because the count has changed.
        setData(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "0fc3ed3b8b304b548505c0cbf26ffdfa", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "0fc3ed3b8b304b548505c0cbf26ffdfa");
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home item returns through backActivity, the same as the back key, so
                // a result is set either way.
                backActivity();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 刷新界面
     */
    private void updateData(PicUrls url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "018eaf5e7046f75b131ac5f69aafa8c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "018eaf5e7046f75b131ac5f69aafa8c4");
            return;
        }
        // The shown photo's material is cleared, then its large and normal URLs, low-quality flag
        // and score are copied from the upload result. The count is unchanged, so setData(false)
        // leaves the dots as they are.
        if (mMultiPhotoList == null || mSelectPosition >= mMultiPhotoList.size()) {
            return;
        }
        mMultiPhotoList.get(mSelectPosition < 0 ? 0 : mSelectPosition).clearMaterial()
                .setShowLargeImageUrl(url.getPicLargeUrl())
                .setShowImageUrl(url.getPicUrl())
                .setIsLowQuality(url.getIsLowQuality())
                .setScore(url.getScore())
        ;

        setData(false);
    }

    /**
     * Pushes the current list to the adapter, then returns to the caller if the list is empty.
     * Only with refresh set to true are the dots rebuilt: one per photo when there are two or
     * more, with the selected dot lit and preDotPosition resynced. With a single photo the
     * indicator is hidden.
     */
    private void setData(boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "84eed77b3c771bc6e042ba52266d4b25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "84eed77b3c771bc6e042ba52266d4b25");
            return;
        }
        // The adapter is normally created in onCreate; this branch only covers a call made before
        // that.
        if (mFoodMultiPreviewAdapter == null) {
            mFoodMultiPreviewAdapter = new FoodMultiPreviewAdapter(this);
        }
        mFoodMultiPreviewAdapter.setPhotoList(mMultiPhotoList);

        if (mMultiPhotoList.size() <= 0) {
            backActivity();
            return;
        }
        if (mLlIndicate == null || !refresh) {
            return;
        }
        mLlIndicate.removeAllViews();
        if (mMultiPhotoList.size() > 1) {
            mLlIndicate.setVisibility(View.VISIBLE);
            addIndicatorDots();
            if (mLlIndicate.getChildAt(mSelectPosition) != null) {
                mLlIndicate.getChildAt(mSelectPosition).setEnabled(true);
            }
            preDotPosition = mSelectPosition;
        } else {
            mLlIndicate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc55498bcc9be0e40998b09082d7d313", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc55498bcc9be0e40998b09082d7d313");
            return;
        }
        backActivity();
    }

    /**
     * Adds one unlit 7dp dot per photo to the indicator; the caller lights the selected one.
     */
    private void addIndicatorDots() {
        for (int i = 0; i < mMultiPhotoList.size(); i++) {
            View point = new View(this);
            point.setBackgroundResource(PaladinResolver.resolve(R.drawable.dot_bg_selector));
            int width = DensityUtils2.dpToPx(7.0F);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
            layoutParams.leftMargin = DensityUtils2.dpToPxWithContext(this, 10.0F);
            // The selector background keys on the enabled state, so each new dot starts unlit
            // until a caller enables one. The 7dp size uses dpToPx, while the 10dp left margin
            // uses the context-aware variant.
            point.setEnabled(false);
            point.setLayoutParams(layoutParams);
            mLlIndicate.addView(point);
        }
    }

    /**
     * Always ends with RESULT_OK, even when the last photo was deleted and the list is empty. On
     * the isFromFlutter path every value becomes a string in a single JSON map under resultData,
     * with the photos turned back into picture objects. Otherwise the list, picBeginTime and
     * picType are sent as typed extras. In both shapes foodNameBackFill may be null if no upload
     * happened.
     */
    private void backActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3dd62aeb460c5e8004d75e2e68a3bda6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3dd62aeb460c5e8004d75e2e68a3bda6");
            return;
        }
        Intent intent = new Intent();
        if (isFromFlutter) {
            HashMap<String, String> map = new HashMap<>();
            List<WmProductPicVo> wmProductPicVos = ProductPhotoUtil.toPicVos(this, mMultiPhotoList);
            map.put("wmProductPicVos", JsonUtils2.toJson(wmProductPicVos));
            map.put("picBeginTime", String.valueOf(picBeginTime));
            map.put("picType", String.valueOf(picType));
            map.put("foodNameBackFill", mSearchWord);
            intent.putExtra("resultData", JsonUtils2.toJson(map));
            LogUtils.log("FoodPreviewActivity JsonUtil ---------" + JsonUtils2.toJson(map));
        } else {
            intent.putExtra("urls", mMultiPhotoList);
            intent.putExtra("picBeginTime", picBeginTime);
            intent.putExtra("picType", picType);
            intent.putExtra("foodNameBackFill", mSearchWord);
        }

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.tv_selling_advantage)
    public void onSellAdvantageClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81ea103db075f138ebcf492e03282657", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81ea103db075f138ebcf492e03282657");
            return;
        }
        // Opens the selling-advantage route with the current master photo and expects a result
        // under PICTURE_MATERIAL_REQUEST_CODE; if the view model refuses, the
        // food_sell_advantage_full toast is shown instead. The click is logged in both cases.
        if (mFoodPreviewViewModel.canAddSellingAdvantage()) {
            MultiPhotoData multiPhotoData = mFoodPreviewViewModel.getMasterPhoto().getValue();
            Router.getInstance().route("/food/sell/advantage").withExtra(PICTURE_MATERIAL_KEY, multiPhotoData).startForResult(this, PICTURE_MATERIAL_REQUEST_CODE);
        } else {
            ToastUtils2.show(R.string.food_sell_advantage_full);
        }
        logSellAdvantage();
    }

    /**
     * 打点上报，点击重新上传按钮
     */
    public void logReUpload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac3cc364fa25a345641cefd958f58e10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac3cc364fa25a345641cefd958f58e10");
            return;
        }
        // The page and button identifiers depend on isEditFood, so clicks made while editing are
        // reported under a different page than clicks made while creating.
        if (!isEditFood) {
            ActivityHelper.reportClick(this, "c_h0b5nkcf", "b_waimai_e_5i5b9tja_mc");
        } else {
            ActivityHelper.reportClick(this, "c_7qaadzbt", "b_waimai_e_i2fhln3q_mc");
        }
    }

    /**
     * 打点上报，点击售卖优势按钮
     */
    public void logSellAdvantage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a7f1e3c8e743b94c829d2577a209f48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a7f1e3c8e743b94c829d2577a209f48");
            return;
        }
        // Same page split by isEditFood as logReUpload, with this button's own identifiers.
        if (!isEditFood) {
            ActivityHelper.reportClick(this, "c_h0b5nkcf", "b_waimai_e_x6e1gz6p_mc");
        } else {
            ActivityHelper.reportClick(this, "c_7qaadzbt", "b_waimai_e_ne4lvqag_mc");
        }
    }

    /**
     * 打点上报，点击删除按钮
     */
    public void logDelete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f63e92fa79884580614a2e6026f0b77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f63e92fa79884580614a2e6026f0b77");
            return;
        }
        // Same split again, reporting the delete button's identifiers for creation and for edit
        // mode.
        if (!isEditFood) {
            ActivityHelper.reportClick(this, "c_h0b5nkcf", "b_waimai_e_0frr8209_mc");
        } else {
            ActivityHelper.reportClick(this, "c_7qaadzbt", "b_waimai_e_vyl5e0l6_mc");
        }
    }
}
