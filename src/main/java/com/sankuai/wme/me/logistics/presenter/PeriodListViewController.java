/*
 * Builds the list shown in a slide-up panel of delivery period cards and keeps the panel's
 * backdrop in step with how far it is open. The constructor binds the views, adds a scroll-ratio
 * listener that shows the hide button and a tinted backdrop only when the panel is nearly fully
 * open, and attaches a vertical RecyclerView to a PeriodContainerAdapter. showDeliveryFunction
 * turns one DeliveryFunctionVO into PeriodItem rows. For accepted, rejected, pending or 3001 codes
 * it merges every normal and special plan into one card; for other codes it emits a normal-period
 * row and a special-period row, and puts the special row first when any special period is valid.
 * It also installs a downgrade callback whose confirm dialog passes the code to the shared
 * LogisticsManageView, may put a switch row at the top, and then hands the rows to the adapter.
 */
package com.sankuai.wme.me.logistics.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.SlideUpLayout;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.me.logistics.data.PeriodEntity;
import com.sankuai.wme.me.logistics.data.PlanEntity;
import com.sankuai.wme.me.logistics.presenter.view.LogisticsManageView;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PeriodListViewController {

    static {
        com.meituan.android.paladin.b.a("f1eb874642c0114912b69c7d4568bf25");
    }

    /**
     * These fields are filled by ButterKnife.bind in the constructor through the generated binding
     * class, and are set back to null when that binding is unbound.
     */
    @BindView(R.id.delivery_plan)
    public RecyclerView mDeliveryPlanView;

    @BindView(R.id.hide_btn)
    public View mHideView;

    @BindView(R.id.logistics_slide_up)
    public SlideUpLayout mSlideUpLayout;

    private Activity activity;

    private PeriodContainerAdapter adapter;

    private LogisticsManageView logisticsHandler;

    /**
     * ButterKnife.bind has to run before mSlideUpLayout or mDeliveryPlanView is touched, because
     * both stay null until then. The handler given here is shared by the adapter and by the
     * downgrade dialog.
     */
    public PeriodListViewController(Activity activity, View root, @NonNull LogisticsManageView logisticsSwitchHandler) {
        this.activity = activity;
        ButterKnife.bind(this, root);
        logisticsHandler = logisticsSwitchHandler;

        adapter = new PeriodContainerAdapter(activity, logisticsHandler);
        mSlideUpLayout.setOnScrollRatioListener(new SlideUpLayout.OnScrollRatioListener() {
            // Holds the last state that was applied, so visibility, clickability and colour change
            // only when the state flips and not on every scroll frame.
            private boolean expanded = false;

            @Override
            public void onScrollRatioChanged(float scrollRatio) {
                // A ratio below 0.1 counts as expanded. For example, 0.05 gives expanded and 0.5
                // gives collapsed.
                boolean _expanded = scrollRatio < 0.1F;

                if (expanded != _expanded) {
                    expanded = _expanded;
                    mHideView.setVisibility(expanded ? View.VISIBLE : View.GONE);
                    // While expanded, the clickable layout consumes touches on the tinted backdrop
                    // instead of letting them reach the views behind it.
                    mSlideUpLayout.setClickable(expanded);
                    mSlideUpLayout.setBackgroundColor(TextFormatUtils.getColor(
                            expanded ? R.color.me_half_transparent : R.color.transparent)
                    );
                }
            }
        });

        mDeliveryPlanView.setLayoutManager(new LinearLayoutManager(activity));
        mDeliveryPlanView.setAdapter(adapter);
    }

    /**
     * The generated binding wires this to the hide button. It animates the panel's offset and
     * resets the list to its first row, so the next time the panel opens it starts at the top.
     */
    @OnClick(R.id.hide_btn)
    public void hideSlide() {
        mSlideUpLayout.animateScrollOffset();
        mDeliveryPlanView.scrollToPosition(0);
    }

    /**
     * 展示配送信息
     *
     * @param vo 不能为空，为空或有异常
     */
    public final void showDeliveryFunction(@NonNull final DeliveryVO.DeliveryFunctionVO vo) {
        // Each call replaces the adapter's callback, and the new one captures this vo. Later
        // status, text and click queries therefore always answer for the most recently shown data.
        adapter.setDowngradeCallback(new PeriodContainerAdapter.DowngradeCallback() {
            @Override
            public int getStatus() {
                return vo.canDowngrade;
            }

            @Override
            public String getDowngradeText() {
                // Pending codes get the "close whole city delivery" wording, and every other code
                // gets the "cancel mixture delivery" wording. The same test picks the message and
                // button texts below.
                return DeliveryCodeUtils.isPendingCode(vo.code) ?
                        activity.getResources().getString(R.string.close_whole_city_delivery) :
                        activity.getResources().getString(R.string.cancel_mixture_delivery);
            }

            @Override
            public void onDowngradeClick() {
                CommonDialog dialog = new CommonDialog.AlertDialogBuilder(activity).create();
                // Touches outside the dialog do not close it, but since it is cancelable the back
                // key still does.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.setMessage(DeliveryCodeUtils.isPendingCode(vo.code) ?
                        activity.getResources().getString(R.string.close_whole_city_delivery_des) : activity.getResources().getString(R.string.cancel_mixture_delivery_des));
                dialog.setPositiveButton(DeliveryCodeUtils.isPendingCode(vo.code) ?
                                activity.getResources().
                                        getString(R.string.sure_close) :
                                activity.getResources().
                                        getString(R.string.sure_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Confirming submits the code of the vo this callback captured,
                                // through the LogisticsManageView handler.
                                logisticsHandler.submitChangeLogistics(vo.code);
                            }
                        });
                dialog.setNegativeButton(DeliveryCodeUtils.isPendingCode(vo.code)
                        ? activity.getResources().getString(R.string.can_not_close) : activity.getResources().getString(R.string.can_not_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                // Only pending codes add a title. Other codes show the message and buttons alone.
                if (DeliveryCodeUtils.isPendingCode(vo.code)) {
                    dialog.setTitle(activity.getResources().getString(R.string.sure_close_whole_city_delivery_title));
                }

                dialog.show();
            }
        });

        final String code = vo.code;
        List<PeriodItem> periodItems = new ArrayList<>();
        if (DeliveryCodeUtils.isAcceptedCode(code) || DeliveryCodeUtils.isRejectedCode(code) || DeliveryCodeUtils.isCode3001(code) || DeliveryCodeUtils.isPendingCode(code)) {
            PeriodEntity mergedEntity = new PeriodEntity();
            List<PlanEntity> mergedPlans = new ArrayList<>();
            // Plans are gathered with the normal plans first, then each special period's plans in
            // list order. A null normal period, a null normal plan list and special periods with
            // empty plans add nothing.
            if (vo.normalPeriod != null && vo.normalPeriod.plan != null) {
                mergedPlans.addAll(vo.normalPeriod.plan);
            }
            if (!CollectionUtils2.isEmpty(vo.specialPeriod)) {
                for (PeriodEntity periodEntity : vo.specialPeriod) {
                    if (!CollectionUtils2.isEmpty(periodEntity.plan)) {
                        mergedPlans.addAll(periodEntity.plan);
                    }
                }
            }
            mergedEntity.plan = mergedPlans;
            if (!CollectionUtils2.isEmpty(mergedEntity.plan)) {
                for (PlanEntity planEntity : mergedEntity.plan) {
                    // The merged list holds the same PlanEntity objects as vo, so setting
                    // isShowing here changes the entities inside vo too.
                    planEntity.isShowing = planEntity.isValid();
                }
                // Collections.sort is stable, so valid plans move ahead of invalid ones while each
                // group keeps its gathered order. For example, [invalid normal A, valid normal B,
                // valid special C] becomes [B, C, A].
                Collections.sort(mergedEntity.plan, new Comparator<PlanEntity>() {
                    private int compareEntities(PlanEntity entity1, PlanEntity entity2) {
                        int comparisonResult;
                        if (entity2.isValid() && !entity1.isValid()) {
                            comparisonResult = 1;
                        } else {
                            if (entity1.isValid() && !entity2.isValid()) {
                                comparisonResult = -1;
                            } else {
                                comparisonResult = 0;
                            }
                        }
                        return comparisonResult;
                    }

                    @Override
                    public int compare(PlanEntity planEntity1, PlanEntity planEntity2) {
                        return compareEntities(planEntity1, planEntity2);
                    }
                });
            }
            List<LogisticsManager> logisticsCardViews = new ArrayList<>();
            // Every merged plan goes into this one card, and the result is a single row.
            logisticsCardViews.add(new LogisticsManager(false, mergedEntity, true, vo.code, vo.canUpgrade));
            periodItems.add(new PeriodItem(logisticsCardViews, true));
        } else {
            boolean hasValidSpecial = false;
            if (!CollectionUtils2.isEmpty(vo.specialPeriod)) {
                // Names are given before sorting, so the numbers follow the incoming order. If
                // only the third period is valid, it is shown first but is still called "special
                // period 3".
                for (int indexX = 0; indexX < vo.specialPeriod.size(); indexX++) {
                    PeriodEntity periodEntity = vo.specialPeriod.get(indexX);
                    periodEntity.periodName = TextFormatUtils.getString(R.string.special_period) + (indexX + 1);
                }
                // 开启的优先显示
                Collections.sort(vo.specialPeriod, new Comparator<PeriodEntity>() {
                    // Ties return 0, so the stable sort keeps the incoming order within the valid
                    // group and within the invalid group.
                    private int compareEntities(PeriodEntity entity1, PeriodEntity entity2) {
                        return entity1.isValid() == entity2.isValid() ? 0 : (entity1.isValid() ? -1 : 1);
                    }

                    @Override
                    public int compare(PeriodEntity entity1, PeriodEntity entity2) {
                        return compareEntities(entity1, entity2);
                    }
                });
                for (PeriodEntity specialPeriod : vo.specialPeriod) {
                    if (specialPeriod == null || CollectionUtils2.isEmpty(specialPeriod.plan)) {
                        continue;
                    }
                    Collections.sort(specialPeriod.plan, new Comparator<PlanEntity>() {
                        private int compareEntities(PlanEntity planEntity1, PlanEntity planEntity2) {
                            return planEntity1.isValid() == planEntity2.isValid() ? 0 : (planEntity1.isValid() ? -1 : 1);
                        }

                        @Override
                        public int compare(PlanEntity planEntity1, PlanEntity planEntity2) {
                            return compareEntities(planEntity1, planEntity2);
                        }
                    });
                }
                // After the valid-first sort, the first period is valid exactly when any period is
                // valid.
                hasValidSpecial = vo.specialPeriod.get(0).isValid();
            }

            // 有有效特殊时间段优先展示特殊时间段，否则展示普通时间段
            if (hasValidSpecial) {
                periodItems.add(buildSpecialPeriods(vo));
                periodItems.add(buildNormalPeriod(vo));
            } else {
                periodItems.add(buildNormalPeriod(vo));
                periodItems.add(buildSpecialPeriods(vo));
            }

        }
        // The switch row is inserted after the other rows are built, so it always ends up at index
        // 0, whichever branch ran.
        insertSpecialItem(periodItems, code);
        adapter.setData(periodItems);
    }

    /**
     * The row is added only when LogisticsUtils.isShowSwitch accepts the code and PoiLicenseHelper
     * reports delivery enabled. It carries no LogisticsManager list.
     */
    private void insertSpecialItem(@NonNull List<PeriodItem> periodItems, String code) {
        // 满足条件时在列表顶部插入开关项
        if (LogisticsUtils.isShowSwitch(code)) {
            if (PoiLicenseHelper.isDeliveryEnabled()) {
                periodItems.add(0, new PeriodItem(null, false, true));
            }
        }
    }

    @NonNull
    private PeriodItem buildSpecialPeriods(@NonNull DeliveryVO.DeliveryFunctionVO vo) {
        // With no special periods this returns a row holding a null list, whereas
        // buildNormalPeriod returns an empty list instead.
        if (!CollectionUtils2.isEmpty(vo.specialPeriod)) {
            List<LogisticsManager> specialTimeList = new ArrayList<>();
            for (int i = 0; i < vo.specialPeriod.size(); i++) {
                PeriodEntity specialPeriod = vo.specialPeriod.get(i);
                if (!CollectionUtils2.isEmpty(specialPeriod.plan)) {
                    for (PlanEntity planEntity : specialPeriod.plan) {
                        // needShowValid is cleared on every plan in both period builders, but the
                        // merged branch of showDeliveryFunction leaves it untouched.
                        planEntity.needShowValid = false;
                    }
                }
                LogisticsManager card = new LogisticsManager(true, specialPeriod, false, vo.code, vo.canUpgrade);
                // periodName was set by the naming loop in showDeliveryFunction. That loop always
                // runs before this builder, because this builder is only called in that same
                // branch.
                card.setTitle(specialPeriod.periodName);
                specialTimeList.add(card);
            }

            PeriodItem periodItem = new PeriodItem(specialTimeList, false);
            return periodItem;
        }

        return new PeriodItem(null, false);
    }

    @NonNull
    private PeriodItem buildNormalPeriod(@NonNull DeliveryVO.DeliveryFunctionVO vo) {
        List<LogisticsManager> list = new ArrayList<>();
        if (vo.normalPeriod != null) {
            LogisticsManager logisticsManager = new LogisticsManager(true, vo.normalPeriod, true, vo.code, vo.canUpgrade);
            // When the normal period has no plans, the card is still added with its title, and
            // status 1 marks that case.
            if (CollectionUtils2.isEmpty(vo.normalPeriod.plan)) {
                logisticsManager.setStatus(1);
            } else {
                for (PlanEntity planEntity : vo.normalPeriod.plan) {
                    planEntity.needShowValid = false;
                }
            }
            logisticsManager.setTitle(TextFormatUtils.getString(R.string.normal_period));
            list.add(logisticsManager);
        }
        // A null normal period produces this row with an empty list.
        PeriodItem periodItem = new PeriodItem(list, true);
        return periodItem;
    }

}
