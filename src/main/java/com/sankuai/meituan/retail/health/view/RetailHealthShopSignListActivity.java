/*
 * Shows the current shop's logo and name, loads the shop's sign list each time the page starts,
 * and lets the user delete a sign or pick a gallery image for a new one. onCreate binds the views
 * and sets up the list around the still-empty mData. onStart refreshes a gray state, then requests
 * the list. refreshData applies each response: it switches between the empty and list layouts,
 * enables or disables the add button, and sets the header background. Deleting refetches the list
 * on success, and a picked image goes to the clip page once storage-write permission is granted.
 */
package com.sankuai.meituan.retail.health.view;

import com.sankuai.wme.decoration.ShopSignStatusEnum;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.PermissionResultCallback;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.activity.RetailFinishDelayedActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.health.ShopDecorateConfig;
import com.sankuai.meituan.retail.health.domain.service.RetailHealthShopDecorationService;
import com.sankuai.meituan.retail.health.health.HealthGrayNetManager;
import com.sankuai.meituan.retail.health.view.adapter.RetailHealthShopSignListRecyclerViewAdapter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.SpaceItemDecoration;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter calls onDelSign when a row's delete control is used, so deletion flows back into
 * this activity.
 */
public class RetailHealthShopSignListActivity extends RetailFinishDelayedActivity implements RetailHealthShopSignListRecyclerViewAdapter.DelSignListener {
    /**
     * Passed to the gallery picker and matched again in onActivityResult to recognise the picked
     * image.
     */
    private static final int REQ_BACK_FROM_GALLERY = 1000;

    @BindView(R.id.shop_background_image)
    public ImageView mShop_background_image;
    @BindView(R.id.shop_img)
    public ImageView mShopImg;
    @BindView(R.id.shop_title)
    public TextView mShopTitle;
    @BindView(R.id.shop_sign_list)//商家已设标识
    public RecyclerView mShopSignList;
    /**
     * Backing list given to the adapter at creation; it is still empty when initData runs, and
     * later responses reach the adapter through updateSigns rather than through this list.
     */
    public ArrayList<RetailHealthShopSignListMode> mData = new ArrayList<>();
    public RetailHealthShopSignListRecyclerViewAdapter mShopSignListRecyclerViewAdapter;
    @BindView(R.id.ll_btn)
    public LinearLayout mLlButton;
    @BindView(R.id.tv_btn)
    public TextView mTvButton;
    @BindView(R.id.iv_btn)
    public ImageView mIvButton;

    @BindView(R.id.text_nice_case)
    public TextView mTvBottomNiceCase;//优秀案例

    //空页面布局
    @BindView(R.id.ll_nodata_layout)
    public LinearLayout mLlNodata;//无数据页面布局

    @BindView(R.id.cl_sign_list)
    public ConstraintLayout mClSignList;//有数据页面布局

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_health_activity_shop_sign_list));
        // Must follow setContentView, because the bound views are looked up in the content just
        // set and initData uses them straight away.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only on creation, so the list is reloaded after returning from
        // the gallery or clip page.
        getData();
    }

    @Override
    public void onResume() {
        // Reports the page view before the superclass resume runs.
        oceanPageView();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the refreshGrayState call in getData, turning the gray state off once the
        // page is gone.
        HealthGrayNetManager.disableGray();
    }

    /**
     * Loads the shop logo rounded and center-cropped, with a default placeholder, tied to this
     * activity's lifecycle; logo and title stay unset when PoiManager has no PoiInfo.
     */
    private void initData() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = this;
            builder.bindLifecycle = true;
            ImageConfig.Builder transformedBuilder = builder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform()});
            transformedBuilder.applyTransform = true;
            ImageConfig.Builder logoBuilder = transformedBuilder.load(poiInfo.logo);
            logoBuilder.placeholderResId = Paladin.trace(R.drawable.ic_poi_logo_default);
            logoBuilder.into(this.mShopImg);
            this.mShopTitle.setText(poiInfo.poiName);
        }

        // mData is empty here, so the no-data layout shows until the first response arrives.
        showNodata(CollectionUtil.isEmpty(mData));

        this.mShopSignList.setLayoutManager(new LinearLayoutManager(this));
        mShopSignListRecyclerViewAdapter = new RetailHealthShopSignListRecyclerViewAdapter(mData, this);
        this.mShopSignList.setAdapter(mShopSignListRecyclerViewAdapter);
        // Converts 15dp to pixels for the item spacing; at a density of 2.0 this gives 30px, and
        // the cast drops any fraction.
        this.mShopSignList.addItemDecoration(new SpaceItemDecoration(
                (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                15, getResources()
                                        .getDisplayMetrics())));

        // Disables the add button if any entry is under review; stops at the first match.
        for (RetailHealthShopSignListMode mode : mData) {
            if (ShopSignStatusEnum.CHECKING == mode.status) {
                //是否正在审核
                setButtonEnable(false);
                break;
            }
        }
    }


    private void getData() {
        // The list request is sent only after the gray state refresh calls back, so the request
        // runs with the refreshed state.
        HealthGrayNetManager.refreshGrayState(new Runnable() {
            @Override
            public final void run() {
                doGetData();
            }
        });
    }
    private void doGetData() {
        // The network tag ties the request to this activity; the response goes to refreshData.
        WMNetwork.sendRequest(
                WMNetwork.getService(RetailHealthShopDecorationService.class)
                        .getSignList(),
                new ResponseSubscriber<BaseResponse<RetailHealthShopSignageBean>>() {

                    @Override
                    public final void onSuccess(@NonNull BaseResponse<RetailHealthShopSignageBean> t) {
                        ArrayList<RetailHealthShopSignListMode> list = null;
                        // A response without data leaves list null, which refreshData treats the
                        // same as an empty list.
                        if (t.data != null) {
                            list = t.data.signages;
                        }
                        refreshData(list);
                    }
                },
                getNetWorkTag()
        );
    }

    private void refreshData(List<RetailHealthShopSignListMode> signages) {
        // Null or empty switches to the no-data view, clears the adapter and enables the button.
        if (CollectionUtil.isEmpty(signages)) {
            showNodata(true);
            mShopSignListRecyclerViewAdapter.updateSigns(new ArrayList<RetailHealthShopSignListMode>());
            setButtonEnable(true);
            return;
        }
        showNodata(CollectionUtil.isEmpty(signages));
        mShopSignListRecyclerViewAdapter.updateSigns(signages);

        // The add button stays disabled while any sign is CHECKING; for statuses [SHOWING,
        // CHECKING], isChecking ends true and the button is disabled.
        boolean isChecking = false;
        boolean isFromBkg = false;
        for (RetailHealthShopSignListMode mode : signages) {
            if (ShopSignStatusEnum.CHECKING == mode.status) {
                //是否正在审核
                isChecking = true;
            }
        }
        setButtonEnable(!isChecking);

        // Only the first SHOWING sign's image becomes the header background, rounded and
        // center-cropped; the loop breaks after loading it.
        for (RetailHealthShopSignListMode signage : signages) {
            if (ShopSignStatusEnum.SHOWING == signage.status) {
                ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                builder.context = this;
                builder.bindLifecycle = true;
                ImageConfig.Builder transformedBuilder = builder.load(signage.url).transform(new BitmapTransformation[]{new RoundAndCenterCropTransform()});
                transformedBuilder.applyTransform = true;
                transformedBuilder.into(mShop_background_image);
                isFromBkg = true;
                break;
            }
        }

        // With no SHOWING sign nothing is loaded, so the header falls back to the white
        // placeholder.
        if (!isFromBkg) {
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = this;
            builder.bindLifecycle = true;
            ImageConfig.Builder transformedBuilder = builder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform()});
            transformedBuilder.applyTransform = true;
            transformedBuilder.placeholderResId = R.color.white;
            transformedBuilder.into(this.mShop_background_image);
        }
    }

    @Override
    public void onDelSign(final RetailHealthShopSignListMode signage) {
        // The delete click is tracked before the null check, so it is counted even when no sign is
        // passed.
        oceanClickDeleteItem();
        if (null == signage) {
            return;
        }
        // Only a sign that is currently SHOWING needs confirmation; any other status is deleted at
        // once. Cancel closes the dialog and does nothing else.
        if (signage.status == ShopSignStatusEnum.SHOWING) {
            new WmAlertDialog.Builder(RetailHealthShopSignListActivity.this).setTitleRes(R.string.retail_signboard_del_dialog_title).setMessageRes(R.string.retail_signboard_del_dialog_content).setMessageGravity(Gravity.CENTER).setPositiveButtonRes(R.string.retail_signboard_del_dialog_confirm, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    delSign(signage.signId);
                }
            }).setNegativeButtonRes(R.string.retail_signboard_del_dialog_cancel,new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    //nothing to do
                }
            }).create().show();

        } else {
            delSign(signage.signId);
        }


    }

    /**
     * Only success is handled: it reruns getData, so the list, button state and background come
     * from the server rather than from a local removal.
     */
    public void delSign(Long signId) {
        WMNetwork.sendRequest(
                WMNetwork.getService(RetailHealthShopDecorationService.class)
                        .delSign(signId.longValue()),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public final void onSuccess(@NonNull BaseResponse o) {
                        getData();
                    }
                },
                getNetWorkTag()
        );
    }

    /**
     * Wired by the binding class to the ll_btn container; the button is disabled while a sign is
     * under review.
     */
    @OnClick(R.id.ll_btn)
    public void onUpdateClick() {
        jumperUpdatePicActivity();
    }

    /**
     * The same handler serves the link under the list and the one on the empty page.
     */
    @OnClick({R.id.text_nice_case, R.id.tv_nodata_nice_case})
    public void onNiceCaseClick() {
        jumperNiceCaseActivity();
    }

    // 跳转到优秀案例web页面
    public void jumperNiceCaseActivity() {
        RouteBuilder route = MemoryGcHook.createRoute(PageContext.getInstance(), "/web");
        ShopDecorateConfig config = ShopDecorateConfig.getInstance();
        // Uses the configured collegeUrl, and the built-in address only when that value is null or
        // empty.
        route.withString("url", TextUtils.isEmpty(config.collegeUrl) ? "http://academy.example/post/detail/945" : config.collegeUrl)
                .launch(RetailHealthShopSignListActivity.this);
    }

    public void jumperUpdatePicActivity() {
        oceanClickAddButton();
        // The chosen image comes back through onActivityResult under REQ_BACK_FROM_GALLERY.
        PictureChoiceController.getImageFromGallery(RetailHealthShopSignListActivity.this, REQ_BACK_FROM_GALLERY, "dj-183f53d12cfca43d");
    }

    /**
     * Each view is null-checked before use. Empty shows the no-data layout and hides the list and
     * bottom link; non-empty does the reverse. Empty also resets the header to white.
     */
    public void showNodata(boolean empty) {
        if (mLlNodata != null) {
            mLlNodata.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (mClSignList != null) {
            mClSignList.setVisibility(empty ? View.GONE : View.VISIBLE);
        }

        if (mTvBottomNiceCase != null) {
            mTvBottomNiceCase.setVisibility(empty ? View.GONE : View.VISIBLE);
        }

        if (empty) {
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = this;
            builder.bindLifecycle = true;
            ImageConfig.Builder transformedBuilder = builder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform()});
            transformedBuilder.applyTransform = true;
            transformedBuilder.placeholderResId = R.color.white;
            transformedBuilder.into(this.mShop_background_image);
        }
    }

    /**
     * Enables or disables the container, label and icon together so they always show the same
     * state.
     */
    public void setButtonEnable(boolean b) {
        if (mLlButton != null) {
            mLlButton.setEnabled(b);
        }
        if (mTvButton != null) {
            mTvButton.setEnabled(b);
        }
        if (mIvButton != null) {
            mIvButton.setEnabled(b);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Every return path of this method reaches afterActivityResult: a non-OK result, the early
        // return after launching the clip page, and the end of the method.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            PrivacyAspect.afterActivityResult();
            return;
        }
        switch (requestCode) {
            case REQ_BACK_FROM_GALLERY: {
                // A missing intent shows the error toast. A missing Uri skips everything below
                // without a toast.
                if (data == null) {
                    showSelectPictureErrorToast();
                    break;
                }
                final Uri uri = data.getData();
                if (uri != null) {
                    IPermissionGuard guard = Privacy.createPermissionGuard();
                    if (guard == null) {
                        showSelectPictureErrorToast();
                        break;
                    }

                    // A positive result counts as already granted. The real path then opens the
                    // clip page, and an empty path launches nothing.
                    if(guard.checkPermission(this,"Storage.write", "dj-57ac9f87587049fd")>0) {
                        String filePath = PictureProcessController.findRealPath(this, uri);
                        if (!TextUtils.isEmpty(filePath)) {
                            MemoryGcHook.createRoute(PageContext.getInstance(), "/health/shopDecoration/signboardClip")
                                    .withString("key_clip_bitmap", filePath)
                                    .launch(this);
                        }
                        PrivacyAspect.afterActivityResult();
                        return;
                    }
                    // Otherwise permission is requested. The callback can arrive later, so it
                    // checks isFinishing before launching, and shows the error toast on denial.
                    guard.requestPermission(this, "Storage.write", "dj-57ac9f87587049fd", new PermissionResultCallback() {
                        @Override
                        public final void onResult(String s, int i) {
                            if (i > 0) {
                                if (isFinishing()) {
                                    return;
                                }
                                String filePath = PictureProcessController.findRealPath(RetailHealthShopSignListActivity.this, uri);
                                if (!TextUtils.isEmpty(filePath)) {
                                    MemoryGcHook.createRoute(PageContext.getInstance(), "/health/shopDecoration/signboardClip")
                                            .withString("key_clip_bitmap", filePath)
                                            .launch(RetailHealthShopSignListActivity.this);
                                }
                            } else {
                                showSelectPictureErrorToast();
                            }
                        }
                    });
                }
                break;
            }
            default:
                break;
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // No menu item is handled here; every selection goes to the superclass.
        switch (item.getItemId()) {
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    private void showSelectPictureErrorToast() {
        showToast(R.string.retail_signboard_select_picture_error);
    }

    /**
     * Records the page under a fixed page id; the two click helpers below send their events under
     * the same id.
     */
    public void oceanPageView() {
        AnalyticsHelper.updatePageInfo(this, "c_ixvoza_online_e_n4yatcrp");
    
    }

    public void oceanClickAddButton() {
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_n4yatcrp", "b_ixvoza_online_e_uc7ym1sm_mc")
                .sendClick();
    

    }

    public void oceanClickDeleteItem() {
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_n4yatcrp", "b_ixvoza_online_e_59mf933k_mc")
                .sendClick();
    

    }

}
