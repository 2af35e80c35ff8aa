/*
 * Builds and binds the list row for one delivery scope plan. The factory inflates the same layout
 * for every type and wraps it in a ViewHolder. bindViewHolder then fills the row from a
 * RetailPlanEntity: the scope label and color, the period name and remark, the minimum price and
 * fee, the validity flag and dimming, and the audit status. It also wires buttons that toggle the
 * scope on the map or open the edit page. The holder reads shared state on each bind: the activity
 * for navigation, the presenter for map refresh and period lookup, and the LogisticsPeriod model,
 * whose delivery type, selectable flag and special mode decide which controls appear.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.LogisticsPeriod;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.PeriodSelection;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailPeriodEntity;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailPlanEntity;
import com.sankuai.meituan.retail.order.modules.order.logistics.presenter.LogisticsContract;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.retail.order.modules.order.logistics.view.RetailLogisticsDynamicPriceActivity;
import com.sankuai.meituan.retail.order.modules.order.logistics.view.RetailLogisticsScopeChangeRefuseActivity;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.map.util.LogisticsScopeColors;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

/**
 * Desc: 配送视图
 */
public final class RetailLogisticsItemViewFactory implements LogisticsViewFactory {
    /**
     * Redraws the map when a scope's visibility is toggled and resolves the period selection
     * handed to the edit page.
     */
    @NonNull
    public LogisticsContract.LogisticsView presenter;

    /**
     * Starts the refuse, dynamic price and edit screens; the edit page is launched for a result.
     */
    @NonNull
    public Activity activity;

    /**
     * Period-level settings read at bind time, so a change here only shows on rows bound
     * afterwards.
     */
    public LogisticsPeriod model;

    static {
        Paladin.record(-3790295806934278096L);
    }

    public RetailLogisticsItemViewFactory(@NonNull Activity activity, @NonNull LogisticsPeriod model, @NonNull LogisticsContract.LogisticsView presenter) {
        this.activity = activity;
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final View createView(int type, LayoutInflater inflater, ViewGroup parent) {
        // type is ignored; attachToRoot false leaves attaching the row to the list container.
        return inflater.inflate(Paladin.trace(R.layout.retail_logistics_meituan_scope_item_view), parent, false);
    }

    @Override
    public final ViewHolderBinder createViewHolder(int type, View view) {
        return newViewHolder(type, view);
    }

    private ViewHolder newViewHolder(int type, View view) {
        return new ViewHolder(view);
    }

    /**
     * Inner class, so each holder reads the factory's current activity, presenter and model.
     */
    class ViewHolder implements ViewHolderBinder {
        @BindView(R.id.txt_logistics_scope_num)
        public TextView mTxtLogisticsScopeNum;
        @BindView(R.id.periodName)
        public TextView mPeriodName;
        @BindView(R.id.periodRemarkView)
        public ImageView mPeriodRemarkView;
        @BindView(R.id.start_logistics_price)
        public TextView mStartLogisticsPrice;
        @BindView(R.id.logistics_fee)
        public View mLogisticsFee;
        @BindView(R.id.logistics_fee_value)
        public TextView mLogisticsFeeValue;
        @BindView(R.id.valid_flag)
        public TextView mValidFlag;
        @BindView(R.id.divider_logistic_fee_horizontal)
        public View mDividerLogisticFeeHorizontal;
        @BindView(R.id.txt_logistics_status_label)
        public TextView mTxtLogisticsStatusLabel;
        @BindView(R.id.img_logistics_status_right)
        public ImageView mImgLogisticsStatusRight;
        @BindView(R.id.txt_logistics_audit_tip)
        public TextView mTxtLogisticsAuditTip;
        @BindView(R.id.rl_logistic_status)
        public RelativeLayout mRlLogisticStatus;
        @BindView(R.id.period_container)
        public View mPeriodContainer;
        @BindView(R.id.logistics_show_scope)
        public TextView mShowScopeTextView;
        @BindView(R.id.logistics_edit)
        public TextView mEditTextView;

        public ViewHolder(View itemView) {
            // Fills every annotated field through the binding class and throws if any id is
            // missing from the layout.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void bindViewHolder(int pos, Object obj) {
            // obj must be a RetailPlanEntity, otherwise the cast throws ClassCastException.
            final RetailPlanEntity entity = (RetailPlanEntity) obj;
            // bindScope and bindValidity must run before the container check below, because it
            // reads the visibility they set.
            bindScope(pos, entity);
            bindValidity(entity);

            // Hides the whole period row only when all three children are gone; for example, no
            // period name, no remark and no valid flag gives GONE.
            mPeriodContainer.setVisibility(mValidFlag.getVisibility() == View.GONE && mPeriodName.getVisibility() == View.GONE
                    && mPeriodRemarkView.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
            // The show/hide toggle is offered only for scopes that are not valid.
            mShowScopeTextView.setVisibility(entity.isValid() ? View.GONE : View.VISIBLE);
            mShowScopeTextView.setText(entity.isShowing ? R.string.retail_order_logistics_hide_scope : R.string.retail_order_logistics_show_scope);
            // A new listener replaces the old one on each bind, so a reused row acts on the entity
            // it currently shows.
            mShowScopeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 切换该范围在地图上的显示
                    entity.isShowing ^= true;
                    presenter.refreshMap();
                    mShowScopeTextView.setText(entity.isShowing ? R.string.retail_order_logistics_hide_scope : R.string.retail_order_logistics_show_scope);
                }
            });

            int deliverType = model.deliveryType;
            // Edit shows only when the period is not selectable and the delivery type is 1; the
            // listener below is set in every case, but a GONE view receives no clicks.
            if (!model.selectable && deliverType == 1) {
                mEditTextView.setVisibility(View.VISIBLE);
            } else {
                mEditTextView.setVisibility(View.GONE);
            }
            mEditTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The presenter maps the entity to a period and its index; a null period is
                    // sent as an empty string under mPeriodEntity.
                    PeriodSelection selection = presenter.getPeriodFlutterVO(entity);

                    RetailPeriodEntity periodEntity = selection.period;
                    String planDetail = periodEntity != null ? GsonProvider2.getGson().toJson(periodEntity) : "";
                    // Request code 20 lets the activity tell this page's result apart in
                    // onActivityResult.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://app.example/mtf?mtf_page=retail/order/base_price_edit")
                            .putInt("planIndex", selection.index)
                            .putString("mPeriodEntity", planDetail)
                            .startForResult(activity, 20);
                }
            });

            // A passed audit hides the status strip and its divider; every other state shows them.
            if (entity.isAuditPassed()) {
                mDividerLogisticFeeHorizontal.setVisibility(View.GONE);
                mRlLogisticStatus.setVisibility(View.GONE);
            } else {
                mDividerLogisticFeeHorizontal.setVisibility(View.VISIBLE);
                mRlLogisticStatus.setVisibility(View.VISIBLE);

                // Index 1 of the audit style arrays styles refused and index 0 styles auditing;
                // any other state keeps whatever style the label already has.
                if (entity.isAuditRefused()) {
                    mTxtLogisticsStatusLabel.setBackgroundResource(LogisticsScopeColors.AUDIT_DRAWABLES[1]);
                    mTxtLogisticsStatusLabel.setTextColor(TextResources.getColor(LogisticsScopeColors.AUDIT_COLORS[1]));
                } else if (entity.isAuditing()) {
                    mTxtLogisticsStatusLabel.setBackgroundResource(LogisticsScopeColors.AUDIT_DRAWABLES[0]);
                    mTxtLogisticsStatusLabel.setTextColor(TextResources.getColor(LogisticsScopeColors.AUDIT_COLORS[0]));
                }
                mTxtLogisticsStatusLabel.setText(entity.getAuditStatusDesc());
                mTxtLogisticsAuditTip.setText(entity.auditTip);

                // Only refused entries get the arrow and a clickable strip; the click handler
                // checks again, so other states do nothing when clicked.
                if (entity.isAuditRefused()) {
                    mImgLogisticsStatusRight.setVisibility(View.VISIBLE);
                    mRlLogisticStatus.setClickable(true);
                } else {
                    mImgLogisticsStatusRight.setVisibility(View.GONE);
                    mRlLogisticStatus.setClickable(false);
                }

                mRlLogisticStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (entity.isAuditRefused()) {
                            Intent intent = new Intent(activity, RetailLogisticsScopeChangeRefuseActivity.class);
                            Bundle bundle = new Bundle();
                            // The audit remark and change info reach the refuse screen as one
                            // Parcelable under the key refuse_info.
                            bundle.putParcelable("refuse_info", new RetailLogisticsScopeChangeRefuseActivity.RefuseInfo(entity.auditRemark, entity.changeInfo));
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.retail_poup_from_bottom, R.anim.retail_poup_top_out);
                        }
                    }
                });
            }
        }

        /**
         * The binding class attaches this to the fee value view through its debounced listener;
         * bindScope decides through setClickable whether taps reach it.
         */
        @OnClick(R.id.logistics_fee_value)
        public void dynamicPrice() {
            Intent intent = new Intent(activity, RetailLogisticsDynamicPriceActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.retail_poup_from_bottom, R.anim.retail_poup_top_out);
        }

        private void bindScope(int pos, final RetailPlanEntity entity) {
            // True only when the period name equals the bad-weather literal; an empty or null name
            // gives false.
            final boolean isbadWeather = !TextUtils.isEmpty(entity.periodName) && "恶劣天气".equals(entity.periodName);

            // 仅在恶劣天气时按配送类型显示特殊/快速标签，否则显示范围序号
            if (TextUtils.isEmpty(entity.logisticsType) || !isbadWeather || !LogisticsStatusHelper.showsTypeLabel(entity.logisticsCode)) {
                mTxtLogisticsScopeNum.setText(String.format(TextResources.getString(R.string.retail_order_logistics_scope_lable), pos + 1));
            } else if (LogisticsStatusHelper.isSpecialType(entity.logisticsType)) {
                mTxtLogisticsScopeNum.setText(R.string.retail_order_logistics_type_special);
            } else if (LogisticsStatusHelper.isFastType(entity.logisticsType)) {
                mTxtLogisticsScopeNum.setText(R.string.retail_order_logistics_type_fast);
            } else {
                mTxtLogisticsScopeNum.setText(String.format(TextResources.getString(R.string.retail_order_logistics_scope_lable), pos + 1));
            }

            // The label background comes from the entity's colorPosition through
            // LogisticsScopeColors.
            mTxtLogisticsScopeNum.setBackgroundResource(LogisticsScopeColors.getScopeColorRes(entity.colorPosition));

            if (TextHighlightUtils.isEmptyOrNullText(entity.periodName)) {
                mPeriodName.setVisibility(View.GONE);
            } else {
                mPeriodName.setText(entity.periodName);
                mPeriodName.setVisibility(View.VISIBLE);
            }

            // The remark listener is only attached when a remark exists; tapping opens a simple
            // dialog with the remark and a single acknowledge button.
            if (TextHighlightUtils.isEmptyOrNullText(entity.periodRemark)) {
                mPeriodRemarkView.setVisibility(View.GONE);
            } else {
                mPeriodRemarkView.setVisibility(View.VISIBLE);
                mPeriodRemarkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.showSimpleDialog(activity, null, entity.periodRemark, TextResources.getString(R.string.dialog_btn_i_get_it), null);
                    }
                });
            }

            // A missing minimum price is shown as "- -" inside the format string.
            mStartLogisticsPrice.setText(String.format(TextResources.getString(R.string.retail_order_logistics_min_price_format), TextUtils.isEmpty(entity.minPrice) ? "- -" : entity.minPrice));

            // 配送费
            if (entity.isDynamicLogisticFee()) {
                mLogisticsFee.setVisibility(View.VISIBLE);
                if (TextHighlightUtils.isEmptyOrNullText(entity.shippingFee)) {
                    mLogisticsFeeValue.setText("- -");
                } else {
                    mLogisticsFeeValue.setText(entity.shippingFee);
                }
                mLogisticsFeeValue.setClickable(false);
            } else {
                mLogisticsFee.setVisibility(View.GONE);
                mLogisticsFeeValue.setText(R.string.retail_order_logistics_shipping_fee_dynamic);
                TextHighlightUtils.setCompoundDrawableAt(mLogisticsFeeValue, Paladin.trace(R.drawable.retail_icon_explain), 3);
                // Gap in pixels between the fee text and its icon.
                mLogisticsFeeValue.setCompoundDrawablePadding(10);
                mLogisticsFeeValue.setClickable(true);
            }
        }

        private void bindValidity(RetailPlanEntity entity) {
            final boolean valid = entity.isValid();
            // Invalid scopes are drawn at 30% opacity, valid ones at full opacity.
            final float alpha = valid ? 1.0F : 0.3F;
            // This first assignment is overridden by whichever branch below runs, so the branches
            // decide the final visibility.
            mValidFlag.setVisibility(entity.needShowValid && valid ? View.VISIBLE : View.GONE); //生效和特殊模式未生效的配送对比需要显示生效标签
            if (entity.needShowValid && valid) {
                mValidFlag.setVisibility(View.VISIBLE);
                mValidFlag.setText(R.string.retail_order_logistics_valid);
                mValidFlag.setBackgroundResource(Paladin.trace(R.drawable.retail_logistics_valid_bg));
                mValidFlag.setTextColor(Color.parseColor("#71C749"));
            } else if (LogisticsStatusHelper.showsNotValidFlag(entity.logisticsCode) && model.isSpecialMode()) {
                mValidFlag.setVisibility(View.VISIBLE);
                mValidFlag.setText(R.string.retail_order_logistics_not_valid);
                mValidFlag.setBackgroundResource(Paladin.trace(R.drawable.retail_logistics_not_valid_bg));
                mValidFlag.setTextColor(Color.parseColor("#91949E"));
            } else {
                mValidFlag.setVisibility(View.GONE);
            }
            // mValidFlag, the show/hide toggle and the edit button are not dimmed, so they stay
            // fully opaque on invalid scopes.
            mTxtLogisticsScopeNum.setAlpha(alpha);
            mPeriodName.setAlpha(alpha);
            mPeriodRemarkView.setAlpha(alpha);
            mStartLogisticsPrice.setAlpha(alpha);
            mLogisticsFeeValue.setAlpha(alpha);
            mLogisticsFee.setAlpha(alpha);
            mRlLogisticStatus.setAlpha(alpha);
        }
    }
}
