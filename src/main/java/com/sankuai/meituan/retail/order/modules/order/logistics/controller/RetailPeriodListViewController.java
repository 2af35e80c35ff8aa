/*
 * Drives the slide-up list of delivery plans. It binds the panel views, turns a DeliveryFunctionVO
 * into an ordered list of LogisticsStatus rows for RetailPeriodContainerAdapter, and later patches
 * that list with the results of asynchronous requests. bindDeliveryFunction rebuilds the period
 * rows, keeping any pick-goods row already in adapter.data at the front and any block-entrance row
 * at the end. loadExtraInfo starts the requests, and their callbacks replace or update those two
 * rows in the same adapter.data list before handing it back to setData. The blacklist request is
 * sent only after the block-entrance result has been merged, because its data is attached to that
 * row.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.controller;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.BlackListVO;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.BlockEntranceVO;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.LogisticsApi;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.LogisticsPeriod;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.LogisticsStatus;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailDeliveryVO;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailEnterprisePickGoodsTimeInfo;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailLogisticsInfoV3;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailPeriodEntity;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailPickGoodsTimeInfo;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailPlanEntity;
import com.sankuai.meituan.retail.order.modules.order.logistics.presenter.LogisticsContract;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.retail.order.modules.order.logistics.view.RetailDeliveryManageActivity;
import com.sankuai.meituan.retail.order.modules.order.logistics.view.RetailPeriodContainerAdapter;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.SlideUpLayout;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * The constructor binds views with ButterKnife, so the view passed in must contain
 * view_hide_pressed, slide_up_layout and rv_delivery_plan. The scroll listener and the adapter are
 * wired to those bound fields right after binding.
 */
public class RetailPeriodListViewController {
    /**
     * Hook handed to every PatchProxy.isSupport call in this class. When PatchProxy reports
     * support, the method returns the dispatched result and its own body never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor and never replaced. Its data list is the shared state that
     * the merge methods edit in place and pass back to setData.
     */
    public RetailPeriodContainerAdapter adapter;
    /**
     * Supplies the dialog builder and the resource strings used by the downgrade listener, read
     * through the static getActivity accessor.
     */
    public Activity activity;
    /**
     * Receives submitChangeLogistics with the delivery code when the user confirms in the
     * downgrade dialog.
     */
    public LogisticsContract.LogisticsView logisticsView;

    /**
     * Made visible only while the scroll ratio is below 0.1. Clicking it runs hideSlide.
     */
    @BindView(R.id.view_hide_pressed)
    public View mHideView;
    /**
     * Reports its scroll ratio to the listener set in the constructor, which toggles the mask, the
     * clickable state and the background.
     */
    @BindView(R.id.slide_up_layout)
    public SlideUpLayout mSlideUpLayout;
    /**
     * Shows the adapter's rows in a vertical LinearLayoutManager list.
     */
    @BindView(R.id.rv_delivery_plan)
    public RecyclerView mDeliveryPlanView;

    static {
        Paladin.record(9147289570962549478L);
    }

    /**
     * Field assignment order matters. activity and logisticsView must be set before the adapter is
     * created from them, and bind must run before the bound views are touched.
     */
    public RetailPeriodListViewController(Activity activity, View view, @NonNull LogisticsContract.LogisticsView logisticsView) {
        Object[] objArr = {activity, view, logisticsView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch handles the constructor, none of the fields below are set and the views
        // stay unbound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1283622b4f22a25ee49fa0d6dd50cabf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1283622b4f22a25ee49fa0d6dd50cabf");
            return;
        }
        this.activity = activity;
        // Fills mHideView, mSlideUpLayout and mDeliveryPlanView. Without this step the listener
        // and adapter calls below would hit null fields.
        ButterKnife.bind(this, view);
        this.logisticsView = logisticsView;
        // The adapter takes the logistics view as well, so rows can reach the same presenter
        // interface that the dialog uses.
        this.adapter = new RetailPeriodContainerAdapter(this.activity, this.logisticsView);
        // Each ratio change runs the listener below, and it only touches views when the mask state
        // flips.
        this.mSlideUpLayout.setOnScrollRatioListener(new SlideUpLayout.OnScrollRatioListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Remembers the last applied mask state so repeated ratios on the same side of 0.1
            // cause no view updates.
            public boolean maskShown = false;

            @Override
            public final void onScrollRatioChanged(float f) {
                Object[] objArr2 = {new Float(f)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "95b3d2dd5d8e0fb92aca77cbc211b3d5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "95b3d2dd5d8e0fb92aca77cbc211b3d5");
                    return;
                }
                // The mask is on below 0.1. For example, 0.05 makes the mask visible, the layout
                // clickable and the background half transparent. A later 0.5 reverses all three,
                // and a further 0.6 changes nothing because maskShown is already false.
                boolean z = f < 0.1f;
                if (this.maskShown != z) {
                    this.maskShown = z;
                    RetailPeriodListViewController.this.mHideView.setVisibility(this.maskShown ? View.VISIBLE : View.GONE);
                    // The layout is clickable only while the mask shows, so touches on the
                    // backdrop are taken only in that state.
                    RetailPeriodListViewController.this.mSlideUpLayout.setClickable(this.maskShown);
                    RetailPeriodListViewController.this.mSlideUpLayout.setBackgroundColor(TextResources.getColor(this.maskShown ? R.color.retail_half_transparent : R.color.transparent));
                }
            }
        });
        // The layout manager is set before the adapter so the list can lay out its rows as soon as
        // the adapter has data.
        this.mDeliveryPlanView.setLayoutManager(new LinearLayoutManager(this.activity));
        this.mDeliveryPlanView.setAdapter(this.adapter);
    }

    /**
     * Click handler for the mask view.
     */
    @OnClick({R.id.view_hide_pressed})
    public void hideSlide() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "533bfcaf01c856dcb1b7ceac39d88179", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "533bfcaf01c856dcb1b7ceac39d88179");
            return;
        }
        // Animates the panel's scroll offset, then returns the list to its first row.
        this.mSlideUpLayout.animateScrollOffset();
        this.mDeliveryPlanView.scrollToPosition(0);
    }

    /**
     * Rebuilds the adapter's rows from one delivery function. For failure, rejected, 3001 and 2010
     * codes, every plan is merged into a single period. Otherwise special periods are named and
     * sorted, and a normal row plus a special row are ordered by whether any special period is
     * valid. Existing pick-goods and block-entrance rows are then carried over from adapter.data
     * before setData.
     */
    public final void bindDeliveryFunction(@NonNull final RetailDeliveryVO.DeliveryFunctionVO deliveryFunctionVO) {
        Object[] objArr = {deliveryFunctionVO};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5244d7100a2c5c0f822e2be8f385e3b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5244d7100a2c5c0f822e2be8f385e3b6");
            return;
        }
        // The listener is installed before the new rows are set and captures this call's
        // deliveryFunctionVO, so later clicks use this code and canDowngrade value until the next
        // bind replaces it.
        this.adapter.downgradeListener = new RetailPeriodContainerAdapter.DowngradeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onDowngradeClick() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "88065caff1fec0b791de39fef8088db9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "88065caff1fec0b791de39fef8088db9");
                    return;
                }
                WmAlertDialog create = new WmAlertDialog.Builder(RetailPeriodListViewController.getActivity(RetailPeriodListViewController.this)).create();
                // Touching outside cannot close the dialog, but it can still be cancelled, for
                // example with the back key.
                create.setCanceledOnTouchOutside(false);
                create.setCancelable(true);
                // Code 2010 picks the close-whole-city wording. Every other code picks the
                // cancel-mixture wording. The same test chooses both button labels and the title
                // below.
                create.setMessage(LogisticsStatusHelper.isCode2010(deliveryFunctionVO.code) ? RetailPeriodListViewController.getActivity(RetailPeriodListViewController.this).getResources().getString(R.string.retail_order_close_whole_city_delivery_des) : RetailPeriodListViewController.getActivity(RetailPeriodListViewController.this).getResources().getString(R.string.retail_order_cancel_mixture_delivery_des));
                // The negative button is the confirming action. It sends this bind's code to
                // submitChangeLogistics.
                create.setNegativeButton(LogisticsStatusHelper.isCode2010(deliveryFunctionVO.code) ? RetailPeriodListViewController.getActivity(RetailPeriodListViewController.this).getResources().getString(R.string.retail_order_sure_close) : RetailPeriodListViewController.getActivity(RetailPeriodListViewController.this).getResources().getString(R.string.retail_order_sure_cancel), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        RetailPeriodListViewController.getLogisticsView(RetailPeriodListViewController.this).submitChangeLogistics(deliveryFunctionVO.code);
                    }
                });
                // The positive button only dismisses, so declining leaves the delivery setting
                // unchanged.
                create.setPositiveButton(LogisticsStatusHelper.isCode2010(deliveryFunctionVO.code) ? RetailPeriodListViewController.getActivity(RetailPeriodListViewController.this).getResources().getString(R.string.retail_order_can_not_close) : RetailPeriodListViewController.getActivity(RetailPeriodListViewController.this).getResources().getString(R.string.retail_order_can_not_cancel), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                // Only the code 2010 dialog gets a title. The other variant shows just the
                // message.
                if (LogisticsStatusHelper.isCode2010(deliveryFunctionVO.code)) {
                    create.setTitle(RetailPeriodListViewController.getActivity(RetailPeriodListViewController.this).getResources().getString(R.string.retail_order_sure_close_whole_city_delivery_title));
                }
                create.show();
            }

            @Override
            public final int getDowngradeStatus() {
                // Passed through unchanged from the server value, without a PatchProxy check.
                return deliveryFunctionVO.canDowngrade;
            }

            @Override
            public final String getDowngradeText() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "4a0557afe8e39637d1d2d066e357117c", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "4a0557afe8e39637d1d2d066e357117c");
                }
                // Same 2010 test as the dialog, so the entry text matches the dialog that the
                // click opens.
                if (LogisticsStatusHelper.isCode2010(deliveryFunctionVO.code)) {
                    return RetailPeriodListViewController.getActivity(RetailPeriodListViewController.this).getResources().getString(R.string.retail_order_close_whole_city_delivery);
                }
                return RetailPeriodListViewController.getActivity(RetailPeriodListViewController.this).getResources().getString(R.string.retail_order_cancel_mixture_delivery);
            }
        };
        String str = deliveryFunctionVO.code;
        ArrayList arrayList = new ArrayList();
        // In these four code states, special periods lose their separate rows. All plans go into
        // one unnamed period, wrapped in a single status whose second argument is true.
        if (LogisticsStatusHelper.isFailureCode(str) || LogisticsStatusHelper.isRejectedCode(str) || LogisticsStatusHelper.isCode3001(str) || LogisticsStatusHelper.isCode2010(str)) {
            // All plans of the normal and special periods merged into a single period
            RetailPeriodEntity retailPeriodEntity = new RetailPeriodEntity();
            // Normal-period plans come first, followed by each special period's plans in list
            // order.
            ArrayList arrayList2 = new ArrayList();
            // A missing normal period or plan list adds nothing instead of failing.
            if (deliveryFunctionVO.normalPeriod != null && deliveryFunctionVO.normalPeriod.plan != null) {
                arrayList2.addAll(deliveryFunctionVO.normalPeriod.plan);
            }
            if (!CollectionUtil.isEmpty(deliveryFunctionVO.specialPeriod)) {
                Iterator<RetailPeriodEntity> it = deliveryFunctionVO.specialPeriod.iterator();
                while (it.hasNext()) {
                    RetailPeriodEntity next = it.next();
                    // Special periods with an empty plan list contribute nothing.
                    if (!CollectionUtil.isEmpty(next.plan)) {
                        arrayList2.addAll(next.plan);
                    }
                }
            }
            retailPeriodEntity.plan = arrayList2;
            if (!CollectionUtil.isEmpty(retailPeriodEntity.plan)) {
                for (RetailPlanEntity retailPlanEntity : retailPeriodEntity.plan) {
                    // Each merged plan is marked as showing exactly when it is valid, before the
                    // reorder below.
                    retailPlanEntity.isShowing = retailPlanEntity.isValid();
                }
                // Collections.sort is stable, so valid plans move ahead and each group keeps its
                // order. For example, [invalid A, valid B, invalid C, valid D] becomes [B, D, A,
                // C].
                Collections.sort(retailPeriodEntity.plan, new Comparator<RetailPlanEntity>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final int compare(RetailPlanEntity retailPlanEntity2, RetailPlanEntity retailPlanEntity3) {
                        return retailPlanEntity2.isValid() == retailPlanEntity3.isValid() ? 0 : retailPlanEntity2.isValid() ? -1 : 1;
                    }
                });
            }
            ArrayList arrayList3 = new ArrayList();
            // One period built from the merged entity, carrying the code, canUpgrade and
            // canModifySpArea from the function VO.
            arrayList3.add(new LogisticsPeriod(false, retailPeriodEntity, true, deliveryFunctionVO.code, deliveryFunctionVO.canUpgrade, deliveryFunctionVO.canModifySpArea));
            arrayList.add(new LogisticsStatus(arrayList3, true));
        } else {
            boolean hasValidSpecialPeriod;
            if (!CollectionUtil.isEmpty(deliveryFunctionVO.specialPeriod)) {
                // Names are assigned before sorting, so fallback numbers follow the server order
                // and are 1-based. For example, with three periods where only the second has an
                // alias, the names are the special-period label plus 1, the alias, and the label
                // plus 3.
                for (int i = 0; i < deliveryFunctionVO.specialPeriod.size(); i++) {
                    RetailPeriodEntity retailPeriodEntity2 = deliveryFunctionVO.specialPeriod.get(i);
                    if (!TextStyleUtils.isEmptyOrNull(retailPeriodEntity2.periodNameAlias)) {
                        retailPeriodEntity2.periodName = retailPeriodEntity2.periodNameAlias;
                    } else {
                        retailPeriodEntity2.periodName = TextResources.getString(R.string.retail_order_special_period) + (i + 1);
                    }
                }
                // A stable sort that puts valid special periods ahead of invalid ones and keeps
                // the order within each group.
                Collections.sort(deliveryFunctionVO.specialPeriod, new Comparator<RetailPeriodEntity>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final int compare(RetailPeriodEntity retailPeriodEntity3, RetailPeriodEntity retailPeriodEntity4) {
                        Object[] objArr2 = {retailPeriodEntity3, retailPeriodEntity4};
                        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "3da0597e527e0c404bfee2fdfb0a7b10", 4611686018427387904L)) {
                            return ((Integer) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "3da0597e527e0c404bfee2fdfb0a7b10")).intValue();
                        } else if (retailPeriodEntity4.isValid() && !retailPeriodEntity3.isValid()) {
                            return 1;
                        } else {
                            if (retailPeriodEntity3.isValid() && !retailPeriodEntity4.isValid()) {
                                return -1;
                            }
                            return 0;
                        }
                    }
                });
                // Within each special period, plans get the same valid-first stable ordering. Null
                // periods and empty plan lists are skipped.
                for (RetailPeriodEntity retailPeriodEntity3 : deliveryFunctionVO.specialPeriod) {
                    if (retailPeriodEntity3 != null && !CollectionUtil.isEmpty(retailPeriodEntity3.plan)) {
                        Collections.sort(retailPeriodEntity3.plan, new Comparator<RetailPlanEntity>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final int compare(RetailPlanEntity retailPlanEntity4, RetailPlanEntity retailPlanEntity5) {
                                Object[] objArr2 = {retailPlanEntity4, retailPlanEntity5};
                                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "a31d33de1caf01124601bafc719f0b6b", 4611686018427387904L)) {
                                    return ((Integer) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "a31d33de1caf01124601bafc719f0b6b")).intValue();
                                } else if (retailPlanEntity5.isValid() && !retailPlanEntity4.isValid()) {
                                    return 1;
                                } else {
                                    if (retailPlanEntity4.isValid() && !retailPlanEntity5.isValid()) {
                                        return -1;
                                    }
                                    return 0;
                                }
                            }
                        });
                    }
                }
                // After sorting, a valid special period comes first if there is one
                hasValidSpecialPeriod = deliveryFunctionVO.specialPeriod.get(0).isValid();
            } else {
                hasValidSpecialPeriod = false;
            }
            // With a valid special period, the special row comes before the normal row. Otherwise
            // the normal row leads, and the special row follows unless the code is 4015.
            // buildSpecialPeriodStatus still returns a row when there are no special periods, so
            // that row is added even then.
            if (hasValidSpecialPeriod) {
                arrayList.add(buildSpecialPeriodStatus(deliveryFunctionVO));
                arrayList.add(buildNormalPeriodStatus(deliveryFunctionVO));
            } else {
                arrayList.add(buildNormalPeriodStatus(deliveryFunctionVO));
                if (!LogisticsStatusHelper.isCode4015(str)) {
                    arrayList.add(buildSpecialPeriodStatus(deliveryFunctionVO));
                }
            }
        }
        // Rows that loadExtraInfo may already have merged are taken from the old data, so a rebind
        // does not drop them. The pick-goods row is reinserted at index 0, ahead of the period
        // rows, and the block-entrance row is appended last.
        List<LogisticsStatus> list = this.adapter.data;
        LogisticsStatus pickGoodsStatus = findPickGoodsStatus(list);
        if (pickGoodsStatus != null) {
            arrayList.add(0, pickGoodsStatus);
        }
        LogisticsStatus blockEntranceStatus = findBlockEntranceStatus(list);
        if (blockEntranceStatus != null) {
            arrayList.add(blockEntranceStatus);
        }
        this.adapter.setData(arrayList);
        // periodKey is set after setData, so it is not yet updated while setData runs.
        this.adapter.periodKey = str;
    }

    /**
     * Starts the extra-info requests. Each callback checks that the activity is still alive and
     * that the response has data before merging into adapter.data. Because the pick-time and
     * block-entrance requests run independently, they can finish in either order. Each merge
     * touches only its own row.
     */
    public final void loadExtraInfo(final RetailDeliveryManageActivity manageActivity, List<RetailLogisticsInfoV3.LogisticsEntity> list) {
        Object[] objArr = {manageActivity, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "424d08e909bfa18823e96dffd48eb479", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "424d08e909bfa18823e96dffd48eb479");
            return;
        }
        // Every request is tagged with the activity's ObjectIdentity, passed as the last argument.
        WMNetwork.request(LogisticsApi.getBlockEntrance2(), new ResponseSubscriber<BlockEntranceVO.BlockEntranceResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BlockEntranceVO.BlockEntranceResponse blockEntranceResponse) {
                Object[] objArr2 = {blockEntranceResponse};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "2777a0f00e7d645383c47c8f6c657652", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "2777a0f00e7d645383c47c8f6c657652");
                    return;
                }
                // Skips the merge when the activity is gone or finishing, when there is no
                // adapter, or when the response or its data is null. In that case the blacklist
                // request below is never sent.
                if (manageActivity != null && !manageActivity.isDestroyed() && !manageActivity.isFinishing() && RetailPeriodListViewController.getAdapter(RetailPeriodListViewController.this) != null && blockEntranceResponse != null && blockEntranceResponse.data != null) {
                    List statusList = RetailPeriodListViewController.updateWithBlockEntrance(RetailPeriodListViewController.this, blockEntranceResponse);
                    RetailPeriodListViewController.getAdapter(RetailPeriodListViewController.this).setData(statusList);
                    // Sent only after the block-entrance row has been rebuilt, because
                    // mergeBlackList attaches its data to that row. Data merged before the rebuild
                    // would be lost.
                    WMNetwork.request(LogisticsApi.queryBlackList2(), new ResponseSubscriber<BlackListVO.BlackListResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(BlackListVO.BlackListResponse blackListResponse) {
                            Object[] objArr3 = {blackListResponse};
                            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "2144c19aa4b085a9389d505170dacd98", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "2144c19aa4b085a9389d505170dacd98");
                                return;
                            }
                            // manageActivity was already checked for null before this request was
                            // sent, so only its lifecycle and the response are checked here.
                            if (!manageActivity.isDestroyed() && !manageActivity.isFinishing() && blackListResponse != null && blackListResponse.data != null) {
                                List blackListStatusList = RetailPeriodListViewController.updateWithBlackList(RetailPeriodListViewController.this, blackListResponse);
                                RetailPeriodListViewController.getAdapter(RetailPeriodListViewController.this).setData(blackListStatusList);
                            }
                        }
                    }, ObjectIdentity.identityOf(manageActivity));
                }
            }
        }, ObjectIdentity.identityOf(manageActivity));
        // Chooses the enterprise pick-time endpoint when any logistics entity has a retryable
        // error code or code 4015. Otherwise the regular endpoint is used.
        boolean enterprise = hasEnterpriseLogistics(list);
        if (enterprise) {
            WMNetwork.request(LogisticsApi.getEnterprisePickGoodsTime2(), new ResponseSubscriber<RetailEnterprisePickGoodsTimeInfo.EnterprisePickGoodsTimeResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(RetailEnterprisePickGoodsTimeInfo.EnterprisePickGoodsTimeResponse enterprisePickGoodsTimeResponse) {
                    Object[] objArr2 = {enterprisePickGoodsTimeResponse};
                    ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect4, false, "66efc68dd2a14e8eb473067f2418b73b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect4, false, "66efc68dd2a14e8eb473067f2418b73b");
                        return;
                    }
                    if (manageActivity != null && !manageActivity.isDestroyed() && !manageActivity.isFinishing() && RetailPeriodListViewController.getAdapter(RetailPeriodListViewController.this) != null && enterprisePickGoodsTimeResponse != null && enterprisePickGoodsTimeResponse.data != null) {
                        // The enterprise data is converted into the regular response shape so both
                        // endpoints share one merge path, mergePickGoodsTime.
                        List statusList = RetailPeriodListViewController.updateWithPickGoodsTime(RetailPeriodListViewController.this, RetailEnterprisePickGoodsTimeInfo.convertToPickGoodsInfoResponse(enterprisePickGoodsTimeResponse.data));
                        RetailPeriodListViewController.getAdapter(RetailPeriodListViewController.this).setData(statusList);
                    }
                }
            }, ObjectIdentity.identityOf(manageActivity));
        } else {
            WMNetwork.request(LogisticsApi.getLogisticsPickGoodsTime2(), new ResponseSubscriber<RetailPickGoodsTimeInfo.PickGoodsTimeResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(RetailPickGoodsTimeInfo.PickGoodsTimeResponse pickGoodsTimeResponse) {
                    Object[] objArr2 = {pickGoodsTimeResponse};
                    ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect4, false, "1216913ebb46fbceb198b150b217ac1c", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect4, false, "1216913ebb46fbceb198b150b217ac1c");
                        return;
                    }
                    if (manageActivity != null && !manageActivity.isDestroyed() && !manageActivity.isFinishing() && RetailPeriodListViewController.getAdapter(RetailPeriodListViewController.this) != null && pickGoodsTimeResponse != null && pickGoodsTimeResponse.data != null) {
                        List statusList = RetailPeriodListViewController.updateWithPickGoodsTime(RetailPeriodListViewController.this, pickGoodsTimeResponse);
                        RetailPeriodListViewController.getAdapter(RetailPeriodListViewController.this).setData(statusList);
                    }
                }
            }, ObjectIdentity.identityOf(manageActivity));
        }
    }

    /**
     * Returns the first non-null row whose block entrance is displayed. Returns null for a null or
     * empty list, or when no row matches.
     */
    @Nullable
    private LogisticsStatus findBlockEntranceStatus(@Nullable List<LogisticsStatus> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "35849eb6614156d438bec7d838c7e705", 4611686018427387904L)) {
            return (LogisticsStatus) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "35849eb6614156d438bec7d838c7e705");
        }
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (LogisticsStatus logisticsStatus : list) {
            if (logisticsStatus != null && logisticsStatus.isBlockEntranceDisplayed()) {
                return logisticsStatus;
            }
        }
        return null;
    }

    /**
     * Returns the first non-null row that passes either of its two pick-goods checks. The same
     * checks decide in mergePickGoodsTime whether a new row is kept. Returns null for a null or
     * empty list, or when no row matches.
     */
    @Nullable
    private LogisticsStatus findPickGoodsStatus(@Nullable List<LogisticsStatus> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f2e3f8b7d5eef2f4ca3692d6d19bbd8", 4611686018427387904L)) {
            return (LogisticsStatus) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f2e3f8b7d5eef2f4ca3692d6d19bbd8");
        }
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (LogisticsStatus logisticsStatus : list) {
            if (logisticsStatus != null && (logisticsStatus.hasMeiTuanDelivery() || logisticsStatus.isQiKeAfterPick())) {
                return logisticsStatus;
            }
        }
        return null;
    }

    // True when any logistics entity needs the enterprise pick-goods time
    private boolean hasEnterpriseLogistics(List<RetailLogisticsInfoV3.LogisticsEntity> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "88a80f458c5461d61e860b4933592bb1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "88a80f458c5461d61e860b4933592bb1")).booleanValue();
        }
        // A null or empty list means false. Otherwise the loop returns true on the first non-null
        // entity with a matching code.
        if (CollectionUtil.isEmpty(list)) {
            return false;
        }
        for (RetailLogisticsInfoV3.LogisticsEntity logisticsEntity : list) {
            if (logisticsEntity != null && (LogisticsStatusHelper.isRetryableErrorCode(logisticsEntity.code) || LogisticsStatusHelper.isCode4015(logisticsEntity.code))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes any existing pick-goods row, then inserts the new row at index 0 only if it passes
     * the same checks findPickGoodsStatus uses. A response that fails them removes the row
     * altogether. The list returned is adapter.data itself, edited in place.
     */
    @NonNull
    private List<LogisticsStatus> mergePickGoodsTime(@NonNull RetailPickGoodsTimeInfo.PickGoodsTimeResponse pickGoodsTimeResponse) {
        Object[] objArr = {pickGoodsTimeResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5296d27d125bcea01a9ab69b14f5a4bb", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5296d27d125bcea01a9ab69b14f5a4bb");
        }
        // This is the adapter's own list, not a copy, so the removal and insertion act on live
        // data before setData is called again.
        List<LogisticsStatus> list = this.adapter.data;
        LogisticsStatus pickGoodsStatus = findPickGoodsStatus(list);
        if (pickGoodsStatus != null) {
            list.remove(pickGoodsStatus);
        }
        LogisticsStatus logisticsStatus = new LogisticsStatus(pickGoodsTimeResponse.data);
        if (logisticsStatus.hasMeiTuanDelivery() || logisticsStatus.isQiKeAfterPick()) {
            list.add(0, logisticsStatus);
        }
        return list;
    }

    /**
     * Replaces the block-entrance row at the end of adapter.data. The old row is removed, and a
     * new one is appended only when the data says to display the entrance. A response without that
     * flag leaves no block-entrance row.
     */
    @NonNull
    private List<LogisticsStatus> mergeBlockEntrance(BlockEntranceVO.BlockEntranceResponse blockEntranceResponse) {
        Object[] objArr = {blockEntranceResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e274ce5fc13da7300787fa82b7d4120", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2e274ce5fc13da7300787fa82b7d4120");
        }
        List<LogisticsStatus> list = this.adapter.data;
        LogisticsStatus blockEntranceStatus = findBlockEntranceStatus(list);
        if (blockEntranceStatus != null) {
            list.remove(blockEntranceStatus);
        }
        if (blockEntranceResponse.data != null && blockEntranceResponse.data.displayBlockEntrance) {
            // A view event is sent each time a block-entrance row is appended, including on
            // repeated loads.
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_cq06mns1", "b_shangou_online_e_u4b4o6uy_mv").sendView();
            // The new row has no blacklist data yet. mergeBlackList fills it in after the chained
            // request returns.
            list.add(new LogisticsStatus(blockEntranceResponse.data));
        }
        return list;
    }

    /**
     * Attaches blacklist data to the current block-entrance row. When there is no such row, the
     * list is returned unchanged and the data is dropped.
     */
    @NonNull
    private List<LogisticsStatus> mergeBlackList(BlackListVO.BlackListResponse blackListResponse) {
        Object[] objArr = {blackListResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4aa9452a19ad08e4e645c5cf124c1c59", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4aa9452a19ad08e4e645c5cf124c1c59");
        }
        List<LogisticsStatus> list = this.adapter.data;
        LogisticsStatus blockEntranceStatus = findBlockEntranceStatus(list);
        if (blockEntranceStatus != null) {
            blockEntranceStatus.blackList = blackListResponse.data;
        }
        return list;
    }

    /**
     * Builds one row that holds a LogisticsPeriod per special period, labelled with the periodName
     * that bindDeliveryFunction assigned earlier, so that naming must run first. With no special
     * periods, it still returns a row built with a null list.
     */
    private LogisticsStatus buildSpecialPeriodStatus(@NonNull RetailDeliveryVO.DeliveryFunctionVO deliveryFunctionVO) {
        Object[] objArr = {deliveryFunctionVO};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0222329cdafda30b4c3ef9cb207a3247", 4611686018427387904L)) {
            return (LogisticsStatus) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0222329cdafda30b4c3ef9cb207a3247");
        }
        if (CollectionUtil.isEmpty(deliveryFunctionVO.specialPeriod)) {
            return new LogisticsStatus(null, false);
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < deliveryFunctionVO.specialPeriod.size(); i++) {
            RetailPeriodEntity retailPeriodEntity = deliveryFunctionVO.specialPeriod.get(i);
            if (!CollectionUtil.isEmpty(retailPeriodEntity.plan)) {
                // Clears needShowValid on every plan of every special period before the period is
                // wrapped.
                for (RetailPlanEntity retailPlanEntity : retailPeriodEntity.plan) {
                    retailPlanEntity.needShowValid = false;
                }
            }
            LogisticsPeriod logisticsPeriod = new LogisticsPeriod(true, retailPeriodEntity, false, deliveryFunctionVO.code, deliveryFunctionVO.canUpgrade, deliveryFunctionVO.canModifySpArea);
            logisticsPeriod.label = retailPeriodEntity.periodName;
            arrayList.add(logisticsPeriod);
        }
        return new LogisticsStatus(arrayList, false);
    }

    /**
     * Builds the row for the normal period, labelled with the normal-period string. A null
     * normalPeriod gives a row with an empty period list.
     */
    private LogisticsStatus buildNormalPeriodStatus(@NonNull RetailDeliveryVO.DeliveryFunctionVO deliveryFunctionVO) {
        Object[] objArr = {deliveryFunctionVO};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b20f5c4f4a4f5b41619eb0c00edb01e", 4611686018427387904L)) {
            return (LogisticsStatus) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b20f5c4f4a4f5b41619eb0c00edb01e");
        }
        ArrayList arrayList = new ArrayList();
        if (deliveryFunctionVO.normalPeriod != null) {
            LogisticsPeriod logisticsPeriod = new LogisticsPeriod(true, deliveryFunctionVO.normalPeriod, true, deliveryFunctionVO.code, deliveryFunctionVO.canUpgrade, deliveryFunctionVO.canModifySpArea);
            // A normal period with no plans gets status 1. One with plans keeps the default
            // status, and its plans have needShowValid cleared.
            if (CollectionUtil.isEmpty(deliveryFunctionVO.normalPeriod.plan)) {
                logisticsPeriod.status = 1;
            } else {
                for (RetailPlanEntity retailPlanEntity : deliveryFunctionVO.normalPeriod.plan) {
                    retailPlanEntity.needShowValid = false;
                }
            }
            logisticsPeriod.label = TextResources.getString(R.string.retail_order_normal_period);
            arrayList.add(logisticsPeriod);
        }
        return new LogisticsStatus(arrayList, true);
    }

    /**
     * Passes the pick time to the current pick-goods row and refreshes the whole list. Does
     * nothing when the adapter is null or no pick-goods row exists.
     */
    public final void setCurrentPickTime(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "831c64729d6bf777e83340f3603201d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "831c64729d6bf777e83340f3603201d9");
            return;
        }
        if (this.adapter != null) {
            LogisticsStatus pickGoodsStatus = findPickGoodsStatus(this.adapter.data);
            if (pickGoodsStatus != null) {
                pickGoodsStatus.setCurrentPickTime(i);
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The four static update and getter bridges below let the anonymous callbacks reach private
     * members. Each update bridge runs its own PatchProxy check with the given instance and
     * otherwise delegates to the matching private merge method.
     */
    public static List updateWithBlackList(RetailPeriodListViewController retailPeriodListViewController, BlackListVO.BlackListResponse blackListResponse) {
        Object[] objArr = {blackListResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, retailPeriodListViewController, changeQuickRedirect2, false, "4aa9452a19ad08e4e645c5cf124c1c59", 4611686018427387904L) ? (List) PatchProxy.accessDispatch(objArr, retailPeriodListViewController, changeQuickRedirect2, false, "4aa9452a19ad08e4e645c5cf124c1c59") : retailPeriodListViewController.mergeBlackList(blackListResponse);
    }

    /**
     * Used by the dialog's confirm button to reach submitChangeLogistics.
     */
    public static LogisticsContract.LogisticsView getLogisticsView(RetailPeriodListViewController retailPeriodListViewController) {
        return retailPeriodListViewController.logisticsView;
    }

    /**
     * Used by the network callbacks to read the adapter and give it the merged list.
     */
    public static RetailPeriodContainerAdapter getAdapter(RetailPeriodListViewController retailPeriodListViewController) {
        return retailPeriodListViewController.adapter;
    }

    public static List updateWithBlockEntrance(RetailPeriodListViewController retailPeriodListViewController, BlockEntranceVO.BlockEntranceResponse blockEntranceResponse) {
        Object[] objArr = {blockEntranceResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, retailPeriodListViewController, changeQuickRedirect2, false, "2e274ce5fc13da7300787fa82b7d4120", 4611686018427387904L) ? (List) PatchProxy.accessDispatch(objArr, retailPeriodListViewController, changeQuickRedirect2, false, "2e274ce5fc13da7300787fa82b7d4120") : retailPeriodListViewController.mergeBlockEntrance(blockEntranceResponse);
    }

    public static List updateWithPickGoodsTime(RetailPeriodListViewController retailPeriodListViewController, RetailPickGoodsTimeInfo.PickGoodsTimeResponse pickGoodsTimeResponse) {
        Object[] objArr = {pickGoodsTimeResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, retailPeriodListViewController, changeQuickRedirect2, false, "5296d27d125bcea01a9ab69b14f5a4bb", 4611686018427387904L) ? (List) PatchProxy.accessDispatch(objArr, retailPeriodListViewController, changeQuickRedirect2, false, "5296d27d125bcea01a9ab69b14f5a4bb") : retailPeriodListViewController.mergePickGoodsTime(pickGoodsTimeResponse);
    }

    /**
     * Used by the downgrade listener for the dialog builder and its resource strings.
     */
    public static Activity getActivity(RetailPeriodListViewController retailPeriodListViewController) {
        return retailPeriodListViewController.activity;
    }
}
