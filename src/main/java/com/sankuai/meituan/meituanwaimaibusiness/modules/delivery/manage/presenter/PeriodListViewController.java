/*
 * Drives a slide-up panel that lists delivery periods and their plans. The constructor binds the
 * views, creates a PeriodContainerAdapter and links the SlideUpLayout's scroll ratio to the hide
 * button and a backdrop colour. showPeriods turns a DeliveryFunctionVO into PeriodGroups and hands
 * them to the adapter. For four kinds of function code it merges every plan into one group.
 * Otherwise it builds a normal group and a special group and orders them by whether any special
 * period is valid. It sorts, names and flags objects inside the passed VO in place, so the caller
 * sees those changes.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.widget.SlideUpLayout;
import com.sankuai.wme.me.logistics.data.PeriodEntity;
import com.sankuai.wme.me.logistics.data.PlanEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pnf.this_.object.does.not.Exist;

import com.sankuai.waimai.crashintercept.ListUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;

public class PeriodListViewController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These three fields are filled by ButterKnife.inject in the constructor and set back to null
     * by the injector's reset.
     */
    @InjectView(R.id.delivery_plan)
    public RecyclerView mDeliveryPlanView;
    @InjectView(R.id.logistics_slide_up)
    public SlideUpLayout mSlideUpLayout;
    @InjectView(R.id.hide_btn)
    public View mHideView;

    /**
     * Created once per controller; each showPeriods call replaces its data instead of creating a
     * new adapter.
     */
    private PeriodContainerAdapter adapter;

    public PeriodListViewController(Activity activity, View scopePresenter, LogisticsScopePresenter.LogisticsScopeCallback doneCallback) {
        if (PatchProxy.isSupport(new Object[]{activity, scopePresenter, doneCallback}, this, changeQuickRedirect, false, "ccaeb0570e13f2b7ce287a1f054d797c", 4611686018427387904L, new Class[]{Activity.class, View.class, LogisticsScopePresenter.LogisticsScopeCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, scopePresenter, doneCallback}, this, changeQuickRedirect, false, "ccaeb0570e13f2b7ce287a1f054d797c", new Class[]{Activity.class, View.class, LogisticsScopePresenter.LogisticsScopeCallback.class}, Void.TYPE);
            return;
        }
        // This must come first, because mSlideUpLayout and mDeliveryPlanView are null until
        // injection and the lines below use them. scopePresenter is the view the ids are looked up
        // in.
        ButterKnife.inject(this, scopePresenter);


        adapter = new PeriodContainerAdapter(activity, doneCallback);

        mSlideUpLayout.setOnScrollRatioListener(new SlideUpLayout.ScrollRatioListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Starts false, so the first ratio below 0.1 is the first one that changes any view.
            public boolean hidden = false;

            @Override
            public void onScrollRatioChanged(float ratio) {
                Exist.consume(Exist.flag() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Float(ratio)}, this, changeQuickRedirect, false, "c73581b6a9c58ae8dacbe6811afee96f", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Float(ratio)}, this, changeQuickRedirect, false, "c73581b6a9c58ae8dacbe6811afee96f", new Class[]{Float.TYPE}, Void.TYPE);
                    return;
                }

                // A ratio under 0.1 sets the flag. For example, 0.05 gives true, which shows the
                // hide button, makes the layout clickable and paints it half_transparent. A ratio
                // of 0.1 or more gives false, which hides the button and sets a transparent
                // background.
                boolean beHidden = ratio < .1f;

                // Views are updated only when the ratio crosses 0.1. A stream of values on the
                // same side, such as 0.5 then 0.4, leaves them untouched.
                if (hidden != beHidden) {
                    hidden = beHidden;
                    mHideView.setVisibility(hidden ? View.VISIBLE : View.GONE);
                    mSlideUpLayout.setClickable(hidden);
                    mSlideUpLayout.setBackgroundColor(TextFormatUtils.getColor(hidden ? R.color.half_transparent : R.color.transparent));
                }
            }
        });

        mDeliveryPlanView.setLayoutManager(new LinearLayoutManager(activity));
        mDeliveryPlanView.setAdapter(adapter);
    }


    @OnClick(R.id.hide_btn)
    public void hideSlide() {
        Exist.consume(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "133bb1bf5bee29cc1012e2b37f13be2e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "133bb1bf5bee29cc1012e2b37f13be2e", new Class[0], Void.TYPE);
            return;
        }
        // Also reached through the click listener the view injector sets on the hide button.
        mSlideUpLayout.animateToScrollRange();
        //reset plan view scroll
        mDeliveryPlanView.scrollToPosition(0);
    }

    /**
     * @desc fill function and plan for choosing.
     * periods are shown as a list, valid periods and plans are sorted first.
     */
    public final void showPeriods(DeliveryVO.DeliveryFunctionVO functionVO) {
        Exist.consume(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{functionVO}, this, changeQuickRedirect, false, "7cfc69a970042613615c4cf694809c24", 4611686018427387904L, new Class[]{DeliveryVO.DeliveryFunctionVO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{functionVO}, this, changeQuickRedirect, false, "7cfc69a970042613615c4cf694809c24", new Class[]{DeliveryVO.DeliveryFunctionVO.class}, Void.TYPE);
            return;
        }
        // functionVO must be non-null, since its code is read without a check.
        String functionCode = functionVO.code;
        List<PeriodGroup> groups = new ArrayList<>();
        // For accepted, rejected, pending and 3001 codes, every plan is gathered into one
        // synthetic period, and the list shows a single group.
        if (DeliveryCodeUtils.isAcceptedCode(functionCode) || DeliveryCodeUtils.isRejectedCode(functionCode)
                || DeliveryCodeUtils.isCode3001(functionCode) || DeliveryCodeUtils.isPendingCode(functionCode)) {

            // The synthetic entity carries only the merged plan list; its other fields keep their
            // defaults.
            PeriodEntity entity = new PeriodEntity();
            List<PlanEntity> planEntities = new ArrayList<>();
            // The normal period's plans go first, then each special period's plans in received
            // order. Null or empty plan lists are skipped.
            if (functionVO.normalPeriod != null && functionVO.normalPeriod.plan != null) {
                planEntities.addAll(functionVO.normalPeriod.plan);
            }

            if (!ListUtils.isEmpty(functionVO.specialPeriod)) {
                for (PeriodEntity periodEntity : functionVO.specialPeriod) {
                    if (!ListUtils.isEmpty(periodEntity.plan)) {
                        planEntities.addAll(periodEntity.plan);
                    }
                }
            }
            // Because addAll copies references into a new list, sorting entity.plan leaves the
            // VO's own lists in their order, but the flags set below land on the VO's PlanEntity
            // objects.
            entity.plan = planEntities;

            if (!ListUtils.isEmpty(entity.plan)) {
                for (PlanEntity plan : entity.plan) {
                    // Each plan's isShowing mirrors its own validity.
                    plan.isShowing = plan.isValid();
                }

                // Collections.sort is stable, so valid plans move ahead while keeping their
                // relative order. For example, [invalid A, valid B, invalid C, valid D] becomes
                // [B, D, A, C].
                Collections.sort(entity.plan, new Comparator<PlanEntity>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public int compare(PlanEntity lhs, PlanEntity rhs) {
                        Exist.consume(Exist.flag() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, "0e1354cb8616a1be2ce15ee18743e446", 4611686018427387904L, new Class[]{PlanEntity.class, PlanEntity.class}, Integer.TYPE)) {
                            return ((Integer) PatchProxy.accessDispatch(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, "0e1354cb8616a1be2ce15ee18743e446", new Class[]{PlanEntity.class, PlanEntity.class}, Integer.TYPE));
                        } else {
                            return lhs.isValid() == rhs.isValid() ? 0 : (lhs.isValid() ? -1 : 1);
                        }
                    }
                });
            }


            List<PeriodItem> mergedList = new ArrayList<>();
            // In this branch groups ends up with exactly one group holding one item.
            PeriodItem mergedPeriodItem = new PeriodItem(false, entity, true);
            mergedList.add(mergedPeriodItem);
            groups.add(new PeriodGroup(mergedList, true));
        } else {

            // Stays false when there are no special periods, which puts the normal group first.
            boolean isSpecialPlanDominate = false;
            //sort special period by valid.
            if (!ListUtils.isEmpty(functionVO.specialPeriod)) {
                for (int i = 0; i < functionVO.specialPeriod.size(); i++) {
                    // Names are assigned before sorting, so each number reflects received order.
                    // With three periods where only the second is valid, the list becomes …2, …1,
                    // …3 after sorting.
                    functionVO.specialPeriod.get(i).periodName = TextFormatUtils.getString(R.string.special_period) + (i + 1);
                }

                // The same stable valid-first ordering, applied to the special periods themselves.
                Collections.sort(functionVO.specialPeriod, new Comparator<PeriodEntity>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public int compare(PeriodEntity lhs, PeriodEntity rhs) {
                        Exist.consume(Exist.flag() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, "7a36060104f4b614bbcda5d51bc55ef4", 4611686018427387904L, new Class[]{PeriodEntity.class, PeriodEntity.class}, Integer.TYPE)) {
                            return ((Integer) PatchProxy.accessDispatch(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, "7a36060104f4b614bbcda5d51bc55ef4", new Class[]{PeriodEntity.class, PeriodEntity.class}, Integer.TYPE));
                        } else {
                            return lhs.isValid() == rhs.isValid() ? 0 : (lhs.isValid() ? -1 : 1);
                        }
                    }
                });

                // Null periods are skipped here. Each remaining period's plans are also sorted
                // valid-first.
                for (PeriodEntity periodEntity : functionVO.specialPeriod) {
                    if (periodEntity != null && !ListUtils.isEmpty(periodEntity.plan)) {
                        Collections.sort(periodEntity.plan, new Comparator<PlanEntity>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public int compare(PlanEntity lhs, PlanEntity rhs) {
                                Exist.consume(Exist.flag() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, "19ede0d68e9d4604020fbb42ee0d7d6b", 4611686018427387904L, new Class[]{PlanEntity.class, PlanEntity.class}, Integer.TYPE)) {
                                    return ((Integer) PatchProxy.accessDispatch(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, "19ede0d68e9d4604020fbb42ee0d7d6b", new Class[]{PlanEntity.class, PlanEntity.class}, Integer.TYPE));
                                } else {
                                    return lhs.isValid() == rhs.isValid() ? 0 : (lhs.isValid() ? -1 : 1);
                                }
                            }
                        });
                    }
                }

                // Since valid periods sort first, this is true exactly when at least one special
                // period is valid.
                isSpecialPlanDominate = functionVO.specialPeriod.get(0).isValid();
            }

            // In this branch both groups are always added, even when one is empty, so groups holds
            // two entries. Only their order changes.
            if (isSpecialPlanDominate) {
                groups.add(buildSpecialPeriodGroup(functionVO));
                groups.add(buildNormalPeriodGroup(functionVO));
            } else {
                groups.add(buildNormalPeriodGroup(functionVO));
                groups.add(buildSpecialPeriodGroup(functionVO));
            }
        }


        // Reached from both branches, so the adapter always gets a freshly built list.
        adapter.setData(groups);
    }

    /**
     * 构建普通配送时间组
     * 只有一个配送时间段
     */
    private PeriodGroup buildNormalPeriodGroup(DeliveryVO.DeliveryFunctionVO functionVO) {
        Exist.consume(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{functionVO}, this, changeQuickRedirect, false, "c9d8353d4034719f652564327bb3e05f", 4611686018427387904L, new Class[]{DeliveryVO.DeliveryFunctionVO.class}, PeriodGroup.class)) {
            return (PeriodGroup) PatchProxy.accessDispatch(new Object[]{functionVO}, this, changeQuickRedirect, false, "c9d8353d4034719f652564327bb3e05f", new Class[]{DeliveryVO.DeliveryFunctionVO.class}, PeriodGroup.class);
        } else {

            // items stays empty when there is no normal period, and the group is still returned
            // with its flag set to true.
            List<PeriodItem> items = new ArrayList<>();
            if (functionVO.normalPeriod != null) {
                PeriodItem normalPeriod = new PeriodItem(true, functionVO.normalPeriod, true);
                // A normal period without plans gets display mode 1; otherwise each of its plans
                // has needShowValid cleared.
                if (ListUtils.isEmpty(functionVO.normalPeriod.plan)) {
                    normalPeriod.setDisplayMode(1);
                } else {
                    for (PlanEntity plan : functionVO.normalPeriod.plan) {
                        plan.needShowValid = false;
                    }
                }
                // Unlike special periods, the normal group's title comes from a fixed string
                // resource, not from periodName.
                normalPeriod.setTitle(TextFormatUtils.getString(R.string.normal_period));
                items.add(normalPeriod);
            }
            return new PeriodGroup(items, true);
        }
    }

    /**
     * 构建特殊配送时间组
     * 默认隐藏有效时间显示
     */
    private PeriodGroup buildSpecialPeriodGroup(DeliveryVO.DeliveryFunctionVO functionVO) {
        Exist.consume(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{functionVO}, this, changeQuickRedirect, false, "de9e9e9b1dadfd163e1219db2bd1ab8b", 4611686018427387904L, new Class[]{DeliveryVO.DeliveryFunctionVO.class}, PeriodGroup.class)) {
            return (PeriodGroup) PatchProxy.accessDispatch(new Object[]{functionVO}, this, changeQuickRedirect, false, "de9e9e9b1dadfd163e1219db2bd1ab8b", new Class[]{DeliveryVO.DeliveryFunctionVO.class}, PeriodGroup.class);
        } else {

            // This relies on showPeriods having already named and sorted specialPeriod. Called
            // earlier, titles would be unset periodName values and items would be in received
            // order.
            if (!ListUtils.isEmpty(functionVO.specialPeriod)) {
                List<PeriodItem> items = new ArrayList<>();
                for (int index = 0; index < functionVO.specialPeriod.size(); index++) {
                    PeriodEntity period = functionVO.specialPeriod.get(index);
                    if (!ListUtils.isEmpty(period.plan)) {
                        for (PlanEntity plan : period.plan) {
                            plan.needShowValid = false;
                        }
                    }

                    // One item per special period, in sorted order, with false as the third
                    // argument, where the normal item uses true.
                    PeriodItem item = new PeriodItem(true, period, false);
                    item.setTitle(period.periodName);
                    items.add(item);
                }

                return new PeriodGroup(items, false);
            } else {
                // With no special periods, the group gets a null list rather than an empty one.
                return new PeriodGroup(null, false);
            }
        }
    }

}
