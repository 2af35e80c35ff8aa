/*
 * Supplies list rows for delivery-scope plans: createView inflates the row layout, createBinder
 * wraps that row in a ViewHolder, and the holder's bind fills every child view from a PlanEntity.
 * A row shows the scope's ordinal badge and colour, period name and remark, minimum price,
 * shipping fee, validity flag, audit state and a show/hide toggle. The activity shows dialogs and
 * starts follow-up screens, and the manager decides whether the not-valid flag appears. The
 * callback redraws the map whenever a row flips a scope's isShowing flag, so the row and the map
 * share that entity state.
 */
package com.sankuai.wme.me.logistics.presenter.itemviewfactory;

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

import com.meituan.android.paladin.b;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.map.util.LogisticsScopeColors;
import com.sankuai.wme.me.logistics.data.PlanEntity;
import com.sankuai.wme.me.logistics.presenter.LogisticsManageContract;
import com.sankuai.wme.me.logistics.presenter.LogisticsManager;
import com.sankuai.wme.me.logistics.presenter.manage.LogisticsDynamicPriceActivity;
import com.sankuai.wme.me.logistics.presenter.manage.LogisticsScopeChangeRefuseActivity;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

public final class MeituanLogisticsItemViewFactory implements ItemViewFactory {

    /**
     * Host for the remark dialog and for starting the refusal and dynamic-price screens with the
     * slide-in animation.
     */
    @NonNull
    private Activity activity;
    /**
     * Told through refreshMap after a row toggles a scope's visibility on the map.
     */
    @NonNull
    private LogisticsManageContract.LogisticsManageView scopeCallback;
    /**
     * Consulted only in bindValidity, to decide whether plans that are not yet valid get the grey
     * flag.
     */
    private LogisticsManager manager;
    public MeituanLogisticsItemViewFactory(@NonNull Activity activity, @NonNull LogisticsManager manager,
                                           @NonNull LogisticsManageContract.LogisticsManageView scopeCallback) {
        this.activity = activity;
        this.scopeCallback = scopeCallback;
        this.manager = manager;
    }

    static {
        b.a("6a9a27b97dc3f448ace3fddf79f27b77");
    }

    @Override
    public ItemBinder createBinder(int position, View convertView) {
        return wrapHolder(position, convertView);
    }

    @Override
    public View createView(@NonNull int position, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so the list container, not this factory, attaches the row; the
        // parent is still used for layout parameters.
        View view = inflater.inflate(b.a(R.layout.logistics_meituan_scope_item_view), parent, false);

        return view;
    }

    /**
     * Inner rather than static so its listeners can reach the factory's activity, callback and
     * manager; the fields are public so the generated binding class can assign them.
     */
    class ViewHolder implements ItemBinder {

        @BindView(R.id.txt_logistics_scope_num)
        public TextView mTxtLogisticsScopeNum; // 配送范围序号

        @BindView(R.id.periodName)
        public TextView mPeriodName; // 时段名称

        @BindView(R.id.periodRemarkView)
        public ImageView mPeriodRemarkView;

        @BindView(R.id.start_logistics_price) // 最低配送金额
        public TextView mStartLogisticsPrice;

        @BindView(R.id.logistics_fee)
        public View mLogisticsFee; // 配送费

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

        public ViewHolder(View rootView) {
            // Fills every @BindView field and wires dynamicPrice to the fee value; this must
            // finish before bind uses any field.
            ButterKnife.bind(this, rootView);
        }

        @Override
        public void bind(int position, Object object) {
            bindEntity(position, (PlanEntity) object);
        }

        /**
         * Rows can be reused, so each branch below sets visibility, text or clickability both ways
         * rather than only when a value is present. The badge shows position + 1, so position 0
         * reads as scope 1, and its background colour comes from the entity's colorPosition.
         */
        private void bindEntity(int position, final PlanEntity entity) {

            //设置logistics badge背景
            mTxtLogisticsScopeNum.setText(String.format(TextFormatUtils.getString(R.string.logistics_scope_lable), position + 1));
            mTxtLogisticsScopeNum.setBackgroundResource(LogisticsScopeColors.getScopeColorRes(entity.colorPosition));
            if (StringUtils2.isEmpty(entity.periodName)) {
                mPeriodName.setVisibility(View.GONE);
            } else {
                mPeriodName.setText(entity.periodName);
                mPeriodName.setVisibility(View.VISIBLE);
            }
            if (StringUtils2.isEmpty(entity.periodRemark)) {
                mPeriodRemarkView.setVisibility(View.GONE);
            } else {
                mPeriodRemarkView.setVisibility(View.VISIBLE);
                mPeriodRemarkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogHelper.showMessageDialog(activity, null, entity.periodRemark, TextFormatUtils.getString(R.string.dialog_btn_i_get_it), null);
                    }
                });
            }

            ////logistics   最低配送价
            mStartLogisticsPrice.setText(String.format(TextFormatUtils.getString(R.string.logistics_min_price_format), TextUtils.isEmpty(entity.minPrice) ? "- -" : entity.minPrice));
            // Dynamic-fee plans show the fee, or a dash when it is empty, and make the value
            // inert. Other plans hide the fee label and show the dynamic-fee text with an explain
            // icon, and the value becomes clickable so dynamicPrice can open.
            if (entity.isDynamicLogisticFee()) {
                mLogisticsFee.setVisibility(View.VISIBLE);
                if (!StringUtils2.isEmpty(entity.shippingFee)) {
                    mLogisticsFeeValue.setText(entity.shippingFee);
                } else {
                    mLogisticsFeeValue.setText("- -");
                }
                mLogisticsFeeValue.setClickable(false);
            } else {
                mLogisticsFee.setVisibility(View.GONE);
                mLogisticsFeeValue.setText(R.string.logistics_shipping_fee_dynamic);
                StringUtils2.setDrawable(mLogisticsFeeValue, b.a(R.drawable.ic_explain), 3);
                mLogisticsFeeValue.setCompoundDrawablePadding(10);
                mLogisticsFeeValue.setClickable(true);
            }

            // Must run before the container check below, because that check reads the validity
            // flag's visibility set here.
            bindValidity(entity);
            // The period row collapses only when all three of its items are hidden; if any one is
            // visible the row stays shown.
            mPeriodContainer.setVisibility(mValidFlag.getVisibility() == View.GONE && mPeriodName.getVisibility() == View.GONE && mPeriodRemarkView.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
            // The show/hide toggle appears only for plans that are not valid, and its label
            // follows the current isShowing value.
            mShowScopeTextView.setVisibility(entity.isValid() ? View.GONE : View.VISIBLE);
            mShowScopeTextView.setText(entity.isShowing ? R.string.logistics_hide_scope : R.string.logistics_show_scope);
            mShowScopeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the shared entity flag first so refreshMap redraws with the new state,
                    // then updates the label to match.
                    entity.isShowing = !entity.isShowing;
                    scopeCallback.refreshMap();
                    mShowScopeTextView.setText(entity.isShowing ? R.string.logistics_hide_scope : R.string.logistics_show_scope);
                }
            });

            // Passed plans hide the divider and the status row. Any other state shows them,
            // styling the label with index 1 of the audit styles when refused and index 0 while
            // under review.
            if (entity.isAuditPassed()) {
                mDividerLogisticFeeHorizontal.setVisibility(View.GONE);
                mRlLogisticStatus.setVisibility(View.GONE);
            } else {
                mDividerLogisticFeeHorizontal.setVisibility(View.VISIBLE);
                mRlLogisticStatus.setVisibility(View.VISIBLE);
                if (entity.isAuditRefused()) {
                    mTxtLogisticsStatusLabel.setBackgroundResource(LogisticsScopeColors.AUDIT_DRAWABLES[1]);
                    mTxtLogisticsStatusLabel.setTextColor(TextFormatUtils.getColor(LogisticsScopeColors.AUDIT_COLORS[1]));
                } else
                if (entity.isAuditing()) {
                    mTxtLogisticsStatusLabel.setBackgroundResource(LogisticsScopeColors.AUDIT_DRAWABLES[0]);
                    mTxtLogisticsStatusLabel.setTextColor(TextFormatUtils.getColor(LogisticsScopeColors.AUDIT_COLORS[0]));
                }

                mTxtLogisticsStatusLabel.setText(entity.getAuditStatusDesc());
                mTxtLogisticsAuditTip.setText(entity.auditTip);
                // Only refused plans get the right arrow and a clickable row. The listener below
                // also acts only in that state, opening the refusal screen with the audit remark
                // and change info packed as a parcelable under refuse_info.
                if (entity.isAuditRefused()) {
                    mImgLogisticsStatusRight.setVisibility(View.VISIBLE);
                    mRlLogisticStatus.setClickable(true);
                } else {
                    mImgLogisticsStatusRight.setVisibility(View.GONE);
                    mRlLogisticStatus.setClickable(false);
                }

                mRlLogisticStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        if (entity.isAuditRefused()) {
                            Intent intent = new Intent(activity, LogisticsScopeChangeRefuseActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("refuse_info", new LogisticsScopeChangeRefuseActivity.RefuseInfo(entity.auditRemark, entity.changeInfo));
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(
                                    R.anim.poup_from_bottom, R.anim.poup_top_out);
                        }
                    }
                });
            }
        }

        /**
         * The content views of a plan that is not valid are drawn at alpha 0.3, valid ones at 1.
         * The flag has three outcomes: green valid text when needShowValid is set and the plan is
         * valid, grey not-valid text when LogisticsUtils accepts the plan's logistics code and the
         * manager asks for the flag, and hidden otherwise. For example, a valid plan without
         * needShowValid can still reach the grey branch, since the first branch needs both
         * conditions.
         */
        private void bindValidity(PlanEntity entity) {
            boolean isValid = entity.isValid();
            // 未生效的方案半透明显示
            float alpha = isValid ? 1f : 0.3f;
            mValidFlag.setVisibility(entity.needShowValid && isValid ? View.VISIBLE : View.GONE);
            if (entity.needShowValid && isValid) {
                mValidFlag.setVisibility(View.VISIBLE);
                mValidFlag.setText(R.string.logistics_valid);
                mValidFlag.setBackgroundResource(b.a(R.drawable.logistics_valid_bg));
                mValidFlag.setTextColor(Color.parseColor("#71C749"));
            } else if (LogisticsUtils.isMeituanLogistics(entity.logisticsCode) && manager.needShowInvalidFlag()) {
                mValidFlag.setVisibility(View.VISIBLE);
                mValidFlag.setText(R.string.logistics_not_valid);
                mValidFlag.setBackgroundResource(b.a(R.drawable.logistics_not_valid_bg));
                mValidFlag.setTextColor(Color.parseColor("#91949E"));
            } else {
                mValidFlag.setVisibility(View.GONE);
            }

            mTxtLogisticsScopeNum.setAlpha(alpha);
            mPeriodName.setAlpha(alpha);
            mPeriodRemarkView.setAlpha(alpha);
            mStartLogisticsPrice.setAlpha(alpha);
            mLogisticsFeeValue.setAlpha(alpha);
            mLogisticsFee.setAlpha(alpha);
            mRlLogisticStatus.setAlpha(alpha);
        }

        @OnClick(R.id.logistics_fee_value)
        public void dynamicPrice() {
            Intent intent = new Intent(activity, LogisticsDynamicPriceActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(
                    R.anim.poup_from_bottom, R.anim.poup_top_out);
        }
    }

    /**
     * Ignores position; the holder is tied only to the row view.
     */
    private ViewHolder wrapHolder(int position, View convertView) {
        return new ViewHolder(convertView);
    }
}
