/*
 * Shows the current store's signboard images as a list and lets the user add or delete them.
 * onCreate binds the views and sets up an empty list along with the store logo and name. onStart
 * then fetches the list from RetailShopDecorationService, and refreshData pushes it into the
 * adapter, toggles the no-data view, disables the add button while any item is CHECKING, and loads
 * the first SHOWING item's url as the header background. Deleting goes through onDelSign, which
 * asks for confirmation only for a SHOWING item; delSign then calls the service and refetches the
 * whole list. Adding picks a gallery image with request code 1000, and onActivityResult resolves
 * its file path behind a storage permission check and routes it to the signboard clip screen.
 */
package com.sankuai.meituan.retail.view;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.RetailDecorateConfig;
import com.sankuai.meituan.retail.activity.RetailFinishDelayedActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.domain.service.RetailShopDecorationService;
import com.sankuai.meituan.retail.view.adapter.RetailShopSignListRecyclerViewAdapter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.SpaceItemDecoration;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the adapter's delete callback and passes itself to the adapter in initData, so a
 * row's delete action arrives in onDelSign.
 */
public class RetailShopSignListActivity extends RetailFinishDelayedActivity implements RetailShopSignListRecyclerViewAdapter.OnDelSignListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.layout.mach_assistant_bundle_manager_item_file)
    public ConstraintLayout mClSignList;
    @BindView(R.layout.retail_performance_service_fee_detail)
    public ImageView mIvButton;
    @BindView(R.layout.retail_view_audit_banner_template)
    public LinearLayout mLlButton;
    @BindView(R.layout.shieldc_empty_layout)
    public LinearLayout mLlNodata;
    @BindView(2131497247)
    public ImageView mShopImg;
    /**
     * Created once in initData over mData; refreshData later swaps its signList directly instead
     * of going through mData.
     */
    public RetailShopSignListRecyclerViewAdapter mShopSignListRecyclerViewAdapter;
    @BindView(2131497252)
    public RecyclerView mShopSignList;
    @BindView(2131497257)
    public TextView mShopTitle;
    @BindView(2131497236)
    public ImageView mShop_background_image;
    @BindView(2131497547)
    public TextView mTvBottomNiceCase;
    @BindView(2131497857)
    public TextView mTvButton;
    /**
     * Starts empty and is handed to the adapter in initData. Server results replace the adapter's
     * list and are never copied into this field.
     */
    public ArrayList<RetailShopSignListMode> mData = new ArrayList<>();

    static {
        Paladin.record(3758994585053713052L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_activity_shop_sign_list));
        // Binding must come before initData, because initData writes to mShopImg, mShopTitle and
        // the RecyclerView through the bound fields.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetched on every onStart rather than once in onCreate, so returning to this activity
        // from another screen reloads the list and recomputes button and background state.
        getData();
    }

    @Override
    public void onResume() {
        // The page view is reported before super.onResume runs.
        oceanPageView();
        super.onResume();
    }

    private void initData() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // Without a PoiInfo the logo and title keep whatever the layout gives them; the list setup
        // below still runs.
        if (poiInfo != null) {
            ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createBuilder();
            builder.context = this;
            builder.useMemoryCache = true;
            // The logo is rounded and center-cropped, fades in, and shows the default logo
            // drawable until it loads.
            ImageConfig.ImageRequestBuilder transformedBuilder = builder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform()});
            transformedBuilder.crossFade = true;
            ImageConfig.ImageRequestBuilder logoBuilder = transformedBuilder.load(poiInfo.logo);
            logoBuilder.placeHolder = Paladin.trace(R.drawable.ic_poi_logo_default);
            logoBuilder.into(this.mShopImg);
            this.mShopTitle.setText(poiInfo.poiName);
        }
        // mData is still empty at this point, so the no-data view is shown until the first
        // response reaches refreshData.
        showNodata(CollectionUtil.isEmpty(this.mData));
        this.mShopSignList.setLayoutManager(new LinearLayoutManager(this));
        this.mShopSignListRecyclerViewAdapter = new RetailShopSignListRecyclerViewAdapter(this.mData, this);
        this.mShopSignList.setAdapter(this.mShopSignListRecyclerViewAdapter);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so rows are spaced 15dp apart. For example, at a
        // density of 3 that is 45 pixels.
        this.mShopSignList.addItemDecoration(new SpaceItemDecoration((int) TypedValue.applyDimension(1, 15.0f, getResources().getDisplayMetrics())));
        // Applies the same rule as refreshData: any item in CHECKING status disables the add
        // button, and the loop stops at the first match.
        for (RetailShopSignListMode mode : this.mData) {
            if (RetailShopSignStatusEnum.CHECKING == mode.status) {
                setButtonEnable(false);
                break;
            }
        }
    }

    private void getData() {
        // The request is tagged with getNetWorkTag(). A null data field passes null on, which
        // refreshData treats as an empty list.
        WMNetwork.request(WMNetwork.getService(RetailShopDecorationService.class).getSignList(), new ResponseSubscriber<BaseResponse<RetailShopSignageBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
            public final void onSuccess(@NonNull BaseResponse<RetailShopSignageBean> baseResponse) {
                // When PatchProxy reports support for this signature, the call is handed to
                // accessDispatch and the normal body is skipped. The same guard opens most methods
                // in this class.
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "7be3bae8c9cc50c22e0a27705a93dc06", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "7be3bae8c9cc50c22e0a27705a93dc06");
                    return;
                }
                RetailShopSignageBean retailShopSignageBean = baseResponse.data;
                RetailShopSignListActivity.this.refreshData(retailShopSignageBean == null ? null : retailShopSignageBean.signages);
            }
        }, getNetWorkTag());
    }

    /**
     * An empty or null list switches to the no-data view and enables the add button. The adapter
     * keeps its previous items, hidden because the list container is GONE.
     */
    private void refreshData(List<RetailShopSignListMode> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "f9138b3a9a591a2c7a117e61c3d0f224", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "f9138b3a9a591a2c7a117e61c3d0f224");
        } else if (CollectionUtil.isEmpty(list)) {
            showNodata(true);
            setButtonEnable(true);
        } else {
            // The list is known to be non-empty in this branch, so this always shows the list
            // container and hides the no-data view.
            showNodata(CollectionUtil.isEmpty(list));
            RetailShopSignListRecyclerViewAdapter adapter = this.mShopSignListRecyclerViewAdapter;
            if (PatchProxy.isSupport(new Object[]{list}, adapter, RetailShopSignListRecyclerViewAdapter.changeQuickRedirect, false, "e2114f23d238eb8c3e211a3b1617d079", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{list}, adapter, RetailShopSignListRecyclerViewAdapter.changeQuickRedirect, false, "e2114f23d238eb8c3e211a3b1617d079");
            } else {
                // From here on the adapter holds the caller's list object itself, and
                // notifyDataSetChanged rebinds every row.
                adapter.signList = list;
                adapter.notifyDataSetChanged();
            }
            // For example, statuses [SHOWING, CHECKING] set z to true and disable the add button,
            // while [SHOWING, SHOWING] leave it enabled.
            boolean z = false;
            Iterator<RetailShopSignListMode> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (RetailShopSignStatusEnum.CHECKING == it.next().status) {
                    z = true;
                    break;
                }
            }
            setButtonEnable(!z);
            // Only the first SHOWING item's url becomes the header background, and any later
            // SHOWING items are ignored. Unlike the logo, this request has no placeholder.
            boolean showingFound = false;
            Iterator<RetailShopSignListMode> it2 = list.iterator();
            while (true) {
                if (it2.hasNext()) {
                    RetailShopSignListMode next = it2.next();
                    if (RetailShopSignStatusEnum.SHOWING == next.status) {
                        ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createBuilder();
                        builder.context = this;
                        builder.useMemoryCache = true;
                        ImageConfig.ImageRequestBuilder imageBuilder = builder.load(next.url).transform(new BitmapTransformation[]{new RoundAndCenterCropTransform()});
                        imageBuilder.crossFade = true;
                        imageBuilder.into(this.mShop_background_image);
                        showingFound = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            // With no SHOWING item, this issues a request with no load source and a white
            // placeholder, the same request showNodata uses, so the header falls back to white.
            if (!showingFound) {
                ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createBuilder();
                builder.context = this;
                builder.useMemoryCache = true;
                ImageConfig.ImageRequestBuilder transformedBuilder = builder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform()});
                transformedBuilder.crossFade = true;
                transformedBuilder.placeHolder = R.color.white;
                transformedBuilder.into(this.mShop_background_image);
            }
        }
    }

    @Override // com.sankuai.meituan.retail.view.adapter.RetailShopSignListRecyclerViewAdapter.OnDelSignListener
    public void onDelSign(final RetailShopSignListMode retailShopSignListMode) {
        if (PatchProxy.isSupport(new Object[]{retailShopSignListMode}, this, changeQuickRedirect, false, "29dab827fbecc2d3463d480842cc23a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{retailShopSignListMode}, this, changeQuickRedirect, false, "29dab827fbecc2d3463d480842cc23a8");
        } else {
            // The click is logged on every delete tap, before the null check and before any
            // confirmation dialog.
            oceanClickDeleteItem();
            if (retailShopSignListMode != null) {
                // A SHOWING signboard is deleted only after the user confirms; a signboard in any
                // other status is deleted at once.
                if (retailShopSignListMode.status == RetailShopSignStatusEnum.SHOWING) {
                    // Gravity 17 is Gravity.CENTER for the message. The negative button carries
                    // the confirm text and calls delSign, while the positive button carries the
                    // cancel text.
                    new WmAlertDialog.Builder(this).setTitleRes(R.string.retail_signboard_del_dialog_title).setMessageRes(R.string.retail_signboard_del_dialog_content).setMessageGravity(17).setNegativeButtonRes(R.string.retail_signboard_del_dialog_confirm, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            // signId is read from the item captured when the dialog was built, not
                            // from the adapter's current list.
                            RetailShopSignListActivity.this.delSign(retailShopSignListMode.signId);
                        }
                    }).setPositiveButtonRes(R.string.retail_signboard_del_dialog_cancel, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialogInterface, int i) {
                        }
                    }).create().show();
                } else {
                    delSign(retailShopSignListMode.signId);
                }
            }
        }
    }

    /**
     * Sends the delete for the given id. On success the whole list is refetched instead of
     * removing the row locally, so statuses, button state and the background are all recomputed by
     * refreshData.
     */
    public void delSign(Long l) {
        if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "84fd3e67b9b6922a317398f0dd82d8e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "84fd3e67b9b6922a317398f0dd82d8e9");
        } else {
            // The id is unboxed here, so the caller must pass a non-null value. Only onSuccess is
            // overridden in this subscriber.
            WMNetwork.request(WMNetwork.getService(RetailShopDecorationService.class).delSign(l.longValue()), new ResponseSubscriber<BaseResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
                public final void onSuccess(@NonNull BaseResponse baseResponse) {
                    RetailShopSignListActivity.this.getData();
                }
            }, getNetWorkTag());
        }
    }

    /**
     * Logs the add click, then opens the gallery with request code 1000. onActivityResult checks
     * for this same code, so the two values must stay in step.
     */
    public void jumperUpdatePicActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d769df6de92eb07f1f11da43febb852c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d769df6de92eb07f1f11da43febb852c");
            return;
        }
        oceanClickAddButton();
        PictureChoiceController.getImageFromGallery(this, 1000, "dj-183f53d12cfca43d");
    }

    /**
     * Opens the /web route with collegeUrl from RetailDecorateConfig, or with a fixed fallback URL
     * when collegeUrl is null or empty.
     */
    public void jumperNiceCaseActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b668e24be5659f9362af212a8f97e0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b668e24be5659f9362af212a8f97e0e");
            return;
        }
        RouteBuilder createRoute = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web");
        RetailDecorateConfig retailDecorateConfig = RetailDecorateConfig.getInstance();
        createRoute.putString("url", TextUtils.isEmpty(retailDecorateConfig.collegeUrl) ? "http://college.example/post/detail/945" : retailDecorateConfig.collegeUrl).launch(this);
    }

    /**
     * Passing true shows the no-data view and hides both the list container and the bottom
     * nice-case text; passing false does the opposite. Each view is null-checked before use.
     */
    public void showNodata(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cb9956d2ef1c4f0bf7f8002cb0bdf093", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cb9956d2ef1c4f0bf7f8002cb0bdf093");
            return;
        }
        if (this.mLlNodata != null) {
            this.mLlNodata.setVisibility(z ? View.VISIBLE : View.GONE);
        }
        if (this.mClSignList != null) {
            this.mClSignList.setVisibility(z ? View.GONE : View.VISIBLE);
        }
        if (this.mTvBottomNiceCase != null) {
            this.mTvBottomNiceCase.setVisibility(z ? View.GONE : View.VISIBLE);
        }
        // Only the empty case resets the header background here. The non-empty case leaves the
        // background to refreshData.
        if (z) {
            ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createBuilder();
            builder.context = this;
            builder.useMemoryCache = true;
            ImageConfig.ImageRequestBuilder transformedBuilder = builder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform()});
            transformedBuilder.crossFade = true;
            transformedBuilder.placeHolder = R.color.white;
            transformedBuilder.into(this.mShop_background_image);
        }
    }

    /**
     * Enables or disables the add button's container, text and icon together, so none of them can
     * be left in a different state from the others.
     */
    public void setButtonEnable(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b5b79f5f816ecb73932e4e722399b9fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b5b79f5f816ecb73932e4e722399b9fd");
            return;
        }
        if (this.mLlButton != null) {
            this.mLlButton.setEnabled(z);
        }
        if (this.mTvButton != null) {
            this.mTvButton.setEnabled(z);
        }
        if (this.mIvButton != null) {
            this.mIvButton.setEnabled(z);
        }
    }

    @Override // android.app.Activity
    public void onActivityResult(int i, int i2, Intent intent) {
        // beforeActivityResult is paired with afterActivityResult on every exit: the two early
        // returns call it themselves, and every other path reaches the final call.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK and 1000 is the request code from jumperUpdatePicActivity. Any
        // other result only runs the privacy hooks.
        if (i2 == -1 && i == 1000) {
            if (intent != null) {
                final Uri data = intent.getData();
                // When the intent carries no data URI, nothing is launched and no toast is shown.
                if (data != null) {
                    IPermissionGuard createPermissionGuard = Privacy.createPermissionGuard();
                    // If no permission guard can be created, the pick is treated as failed.
                    if (createPermissionGuard == null) {
                        showSelectPictureErrorToast();
                        PrivacyAspect.afterActivityResult();
                        return;
                    }
                    // A check result above zero is treated as granted. The URI is resolved to a
                    // file path and passed to the clip route under key_clip_bitmap, and an empty
                    // path launches nothing.
                    if (createPermissionGuard.checkPermission(this, "Storage.write", "dj-57ac9f87587049fd") > 0) {
                        String findRealPath = PictureProcessController.findRealPath(this, data);
                        if (!TextUtils.isEmpty(findRealPath)) {
                            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shopDecoration/signboardClip").putString("key_clip_bitmap", findRealPath).launch(this);
                        }
                        PrivacyAspect.afterActivityResult();
                        return;
                    }
                    // Otherwise permission is requested and the same resolve-and-route step runs
                    // later in the callback. This method does not wait and goes straight on to the
                    // final hook.
                    createPermissionGuard.requestPermission(this, "Storage.write", "dj-57ac9f87587049fd", new PermissionResultCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // com.meituan.android.privacy.interfaces.PermissionResultCallback
                        public final void onResult(String str, int i3) {
                            if (i3 > 0) {
                                // The callback may arrive after the activity has started
                                // finishing, so routing is skipped then. data is the final URI
                                // captured from the enclosing method.
                                if (!RetailShopSignListActivity.this.isFinishing()) {
                                    String findRealPath2 = PictureProcessController.findRealPath(RetailShopSignListActivity.this, data);
                                    if (!TextUtils.isEmpty(findRealPath2)) {
                                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shopDecoration/signboardClip").putString("key_clip_bitmap", findRealPath2).launch(RetailShopSignListActivity.this);
                                    }
                                }
                            } else {
                                // A result of zero or below in the callback shows the
                                // select-picture error.
                                RetailShopSignListActivity.this.showSelectPictureErrorToast();
                            }
                        }
                    });
                }
            } else {
                // A null intent on a successful pick counts as an error, unlike an intent that has
                // no URI.
                showSelectPictureErrorToast();
            }
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getItemId();
        return super.onOptionsItemSelected(menuItem);
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shared error path for a missing intent, a missing permission guard, and a denied permission
     * callback.
     */
    private void showSelectPictureErrorToast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8cf5215e9d3c1e063ec0a40bdaa69d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8cf5215e9d3c1e063ec0a40bdaa69d4");
        } else {
            showToast(R.string.retail_signboard_select_picture_error);
        }
    }

    /**
     * Bound to a single view id and opens the gallery through jumperUpdatePicActivity, which also
     * logs the click.
     */
    @OnClick({2131494965})
    public void onUpdateClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ecab5ff77e53fb558c4c65dd378345e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ecab5ff77e53fb558c4c65dd378345e");
        } else {
            jumperUpdatePicActivity();
        }
    }

    /**
     * Bound to two ids, one of which is the id bound to mTvBottomNiceCase, so the bottom text and
     * a second view both open the case page.
     */
    @OnClick({2131497547, 2131498071})
    public void onNiceCaseClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71e208b39d00f02f465baaaea98d9672", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71e208b39d00f02f465baaaea98d9672");
        } else {
            jumperNiceCaseActivity();
        }
    }

    /**
     * Registers the page id for analytics; both click events below use the same page id.
     */
    public void oceanPageView() {
        AnalyticsHelper.updatePageInfo(this, "c_ixvoza_online_e_n4yatcrp");
    }

    public void oceanClickAddButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97a2bfba9e814bca5ca3f7f13afce35d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97a2bfba9e814bca5ca3f7f13afce35d");
        } else {
            // Click event for the add button, sent before the gallery opens.
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_n4yatcrp", "b_ixvoza_online_e_uc7ym1sm_mc").sendClick();
        }
    }

    public void oceanClickDeleteItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d4e8d4049ce433df981a8fe8bbd97ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d4e8d4049ce433df981a8fe8bbd97ff");
        } else {
            // Click event for a delete tap, sent whatever the item's status and even when the item
            // is null.
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_n4yatcrp", "b_ixvoza_online_e_59mf933k_mc").sendClick();
        }
    }
}
