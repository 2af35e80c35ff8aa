/*
 * Builds and fills list rows that describe delivery-scope plans. createView inflates the row
 * layout and createBinder wraps it in a ViewHolder, whose bind(position, PlanEntity) sets the
 * number badge, period name and remark, minimum price, fee, validity dimming, a show/hide-scope
 * toggle and the audit-status row. Every holder shares the factory's activity for starting screens
 * and showing dialogs, and the factory's callback receives refreshMap() whenever a row toggles a
 * plan's isShowing flag. The click handlers capture the PlanEntity reference passed to bind, so
 * any state they change lands on that same object. Every method first offers its call to
 * PatchProxy through changeQuickRedirect.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.itemviewfactory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.LogisticsDynamicPriceActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.LogisticsScopeChangeRefuseActivity;
import com.sankuai.wme.map.util.LogisticsScopeColors;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.LogisticsScopePresenter;
import com.sankuai.wme.me.logistics.presenter.itemviewfactory.ItemViewFactory;
import com.sankuai.wme.me.logistics.data.PlanEntity;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.utils.text.StringUtils;

public class MeituanLogisticsItemViewFactory implements ItemViewFactory {
    /**
     * When PatchProxy.isSupport is true for this hook, a method hands its arguments to
     * accessDispatch and skips or replaces its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity activity;
    private LogisticsScopePresenter.LogisticsScopeCallback listener;

    /**
     * Stores the activity used to launch screens and dialogs and the callback used to redraw the
     * map; the holders reach both through the outer instance.
     */
    public MeituanLogisticsItemViewFactory(Activity activity, LogisticsScopePresenter.LogisticsScopeCallback logisticsScopeCallback) {
        if (PatchProxy.isSupport(new Object[]{activity, logisticsScopeCallback}, this, changeQuickRedirect, false, "c5024c81d31a857de593bd9bd9e28837", 4611686018427387904L, new Class[]{Activity.class, LogisticsScopePresenter.LogisticsScopeCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, logisticsScopeCallback}, this, changeQuickRedirect, false, "c5024c81d31a857de593bd9bd9e28837", new Class[]{Activity.class, LogisticsScopePresenter.LogisticsScopeCallback.class}, Void.TYPE);
            return;
        }
        this.activity = activity;
        this.listener = logisticsScopeCallback;
    }

    @Override // com.sankuai.wme.me.logistics.presenter.itemviewfactory.ItemViewFactory
    public final View createView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Exist.b(Exist.a() ? 1 : 0);
        Object[] objArr = {new Integer(i), layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        // Inflates with the parent so that layout parameters resolve, but passes false so the
        // caller attaches the view itself.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6030a8bcf0c74772f42b1865c7e39131", 4611686018427387904L, new Class[]{cls, LayoutInflater.class, ViewGroup.class}, View.class) ? (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6030a8bcf0c74772f42b1865c7e39131", new Class[]{cls, LayoutInflater.class, ViewGroup.class}, View.class) : layoutInflater.inflate(R.layout.logistics_meituan_scope_item_view, viewGroup, false);
    }

    @Override // com.sankuai.wme.me.logistics.presenter.itemviewfactory.ItemViewFactory
    public final ItemViewFactory.ItemBinder createBinder(int i, View view) {
        Exist.b(Exist.a() ? 1 : 0);
        Object[] objArr = {new Integer(i), view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        // Returns one new holder per inflated view; its constructor runs the view injection
        // immediately.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c74bf6324fc6b5afc6378b0f1aebeb98", 4611686018427387904L, new Class[]{cls, View.class}, ViewHolder.class) ? (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c74bf6324fc6b5afc6378b0f1aebeb98", new Class[]{cls, View.class}, ViewHolder.class) : new ViewHolder(view);
    }

    /**
     * Holds one row's views and binds a PlanEntity to them. As an inner class it reads the
     * factory's activity and listener.
     */
    class ViewHolder implements ItemViewFactory.ItemBinder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @InjectView(R.id.divider_logistic_fee_horizontal)
        public View mDividerLogisticFeeHorizontal;
        @InjectView(R.id.img_logistics_status_right)
        public ImageView mImgLogisticsStatusRight;
        @InjectView(R.id.logistics_fee)
        public View mLogisticsFee;
        @InjectView(R.id.logistics_fee_value)
        public TextView mLogisticsFeeValue;
        @InjectView(R.id.period_container)
        public View mPeriodContainer;
        @InjectView(R.id.periodName)
        public TextView mPeriodName;
        @InjectView(R.id.periodRemarkView)
        public ImageView mPeriodRemarkView;
        @InjectView(R.id.rl_logistic_status)
        public RelativeLayout mRlLogisticStatus;
        @InjectView(R.id.logistics_show_scope)
        public TextView mShowScopeTextView;
        @InjectView(R.id.start_logistics_price)
        public TextView mStartLogisticsPrice;
        @InjectView(R.id.txt_logistics_audit_tip)
        public TextView mTxtLogisticsAuditTip;
        @InjectView(R.id.txt_logistics_scope_num)
        public TextView mTxtLogisticsScopeNum;
        @InjectView(R.id.txt_logistics_status_label)
        public TextView mTxtLogisticsStatusLabel;
        @InjectView(R.id.valid_flag)
        public View mValidFlag;

        public ViewHolder(View view) {
            Object[] objArr = {MeituanLogisticsItemViewFactory.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "240540bcd11ae1fcc288e9b1dc60f4ab", 4611686018427387904L, new Class[]{MeituanLogisticsItemViewFactory.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{MeituanLogisticsItemViewFactory.this, view}, this, changeQuickRedirect2, false, "240540bcd11ae1fcc288e9b1dc60f4ab", new Class[]{MeituanLogisticsItemViewFactory.class, View.class}, Void.TYPE);
                return;
            }
            // Runs the generated injector for this class, so every @InjectView field is set before
            // bind can be called, and the fee value click reaches dynamicPrice.
            ButterKnife.inject(this, view);
        }

        @OnClick({2131690739})
        public void dynamicPrice() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd4e8a5ced58d8ca6f7e3a5434bc089d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd4e8a5ced58d8ca6f7e3a5434bc089d", new Class[0], Void.TYPE);
                return;
            }
            // Starts the dynamic price screen from the factory's activity, not from the row's own
            // context.
            Intent intent = new Intent(MeituanLogisticsItemViewFactory.this.activity, LogisticsDynamicPriceActivity.class);
            MeituanLogisticsItemViewFactory.this.activity.startActivity(intent);
            // Must follow startActivity directly so that the bottom-up animation applies to that
            // transition.
            MeituanLogisticsItemViewFactory.this.activity.overridePendingTransition(R.anim.poup_from_bottom, R.anim.poup_top_out);
        }

        @Override // com.sankuai.wme.me.logistics.presenter.itemviewfactory.ItemViewFactory.ItemBinder
        public final void bind(int i, Object obj) {
            Exist.b(Exist.a() ? 1 : 0);
            final PlanEntity planEntity = (PlanEntity) obj;
            Object[] objArr = {new Integer(i), planEntity};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            Class cls = Integer.TYPE;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bbbd5116df4fa580b2e37b338dc5de2c", 4611686018427387904L, new Class[]{cls, PlanEntity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i), planEntity}, this, changeQuickRedirect2, false, "bbbd5116df4fa580b2e37b338dc5de2c", new Class[]{cls, PlanEntity.class}, Void.TYPE);
                return;
            }
            // The displayed number is one-based: position 0 fills the format string with 1, and
            // position 4 fills it with 5.
            this.mTxtLogisticsScopeNum.setText(String.format(TextFormatUtils.getString(R.string.logistics_scope_lable), Integer.valueOf(i + 1)));
            // The badge background comes from the plan's colorPosition, so the badge can match
            // that plan's colour on the map.
            this.mTxtLogisticsScopeNum.setBackgroundResource(LogisticsScopeColors.getScopeColorRes(planEntity.colorPosition));
            // An empty period name hides the view entirely instead of showing blank text, which
            // also feeds the container check further down.
            if (!StringUtils.isEmpty(planEntity.periodName)) {
                this.mPeriodName.setText(planEntity.periodName);
                this.mPeriodName.setVisibility(View.VISIBLE);
            } else {
                this.mPeriodName.setVisibility(View.GONE);
            }
            // The remark icon is shown, and given a listener, only when there is remark text to
            // show in the dialog.
            if (StringUtils.isEmpty(planEntity.periodRemark)) {
                this.mPeriodRemarkView.setVisibility(View.GONE);
            } else {
                this.mPeriodRemarkView.setVisibility(View.VISIBLE);
                this.mPeriodRemarkView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6e31d5da6848fc320e019d4e6a1b2acc", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6e31d5da6848fc320e019d4e6a1b2acc", new Class[]{View.class}, Void.TYPE);
                        } else {
                            // Shows the captured plan's periodRemark in a dialog over the
                            // factory's activity, with the alert_i_know string as the button text.
                            DialogHelper.showDialog(MeituanLogisticsItemViewFactory.this.activity, null, planEntity.periodRemark, TextFormatUtils.getString(R.string.alert_i_know), null);
                        }
                    }
                });
            }
            // TextUtils.isEmpty treats null and "" alike, so a missing minimum price renders the
            // format with "- -".
            this.mStartLogisticsPrice.setText(String.format(TextFormatUtils.getString(R.string.logistics_min_price_format), TextUtils.isEmpty(planEntity.minPrice) ? "- -" : planEntity.minPrice));
            // When isDynamicLogisticFee() is true, the shipping fee text is shown (or "- -" if
            // empty) and clicks are turned off. Otherwise the fixed dynamic-fee string and an
            // explain icon are shown, and the view stays clickable so the injected listener can
            // open dynamicPrice.
            if (planEntity.isDynamicLogisticFee()) {
                if (StringUtils.isEmpty(planEntity.shippingFee)) {
                    this.mLogisticsFeeValue.setText("- -");
                } else {
                    this.mLogisticsFeeValue.setText(planEntity.shippingFee);
                }
                this.mLogisticsFeeValue.setClickable(false);
            } else {
                this.mLogisticsFeeValue.setText(R.string.logistics_shipping_fee_dynamic);
                StringUtils.setDrawable(this.mLogisticsFeeValue, R.drawable.ic_explain, 3);
                // Padding of 10 pixels between the text and the explain icon set just above.
                this.mLogisticsFeeValue.setCompoundDrawablePadding(10);
                this.mLogisticsFeeValue.setClickable(true);
            }
            // Dim the row when the plan is not valid
            if (PatchProxy.isSupport(new Object[]{planEntity}, this, changeQuickRedirect, false, "9daff3e64d7952d7bb3eeea2a7d9f634", 4611686018427387904L, new Class[]{PlanEntity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{planEntity}, this, changeQuickRedirect, false, "9daff3e64d7952d7bb3eeea2a7d9f634", new Class[]{PlanEntity.class}, Void.TYPE);
            } else {
                boolean isValid = planEntity.isValid();
                // Invalid plans drop the badge, texts, fee and status row to 30% opacity; valid
                // plans are restored to full opacity, so a reused row does not stay dimmed.
                float f = isValid ? 1.0f : 0.3f;
                // The valid flag needs both needShowValid and isValid(); if either is false the
                // flag is hidden.
                this.mValidFlag.setVisibility((planEntity.needShowValid && isValid) ? View.VISIBLE : View.GONE);
                this.mTxtLogisticsScopeNum.setAlpha(f);
                this.mPeriodName.setAlpha(f);
                this.mPeriodRemarkView.setAlpha(f);
                this.mStartLogisticsPrice.setAlpha(f);
                this.mLogisticsFeeValue.setAlpha(f);
                this.mLogisticsFee.setAlpha(f);
                this.mRlLogisticStatus.setAlpha(f);
            }
            // Reads back the visibilities set above, so it must run after them. For example, with
            // no period name, no remark and a hidden valid flag, all three are GONE and so is the
            // container; any one of them visible keeps it shown.
            this.mPeriodContainer.setVisibility((this.mValidFlag.getVisibility() != View.GONE || this.mPeriodName.getVisibility() != View.GONE || this.mPeriodRemarkView.getVisibility() != View.GONE) ? View.VISIBLE : View.GONE);
            // The show/hide toggle appears only for plans where isValid() is false.
            this.mShowScopeTextView.setVisibility(planEntity.isValid() ? View.GONE : View.VISIBLE);
            this.mShowScopeTextView.setText(planEntity.isShowing ? R.string.logistics_hide_scope : R.string.logistics_show_scope);
            // A new listener replaces any earlier one on each bind, so the toggle always acts on
            // the plan most recently bound to this row.
            this.mShowScopeTextView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "55dbda2f29c2c8cff2d7e0ce95dc0586", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "55dbda2f29c2c8cff2d7e0ce95dc0586", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The flag is flipped before refreshMap, so the map redraw already sees the
                    // new state; the label is then updated to match.
                    planEntity.isShowing = !planEntity.isShowing;
                    MeituanLogisticsItemViewFactory.this.listener.refreshMap();
                    ViewHolder.this.mShowScopeTextView.setText(planEntity.isShowing ? R.string.logistics_hide_scope : R.string.logistics_show_scope);
                }
            });
            // Approved plans hide the divider and the status row and return early, so the label,
            // tip, arrow and status click setup below are not touched.
            if (planEntity.isAuditPassed()) {
                this.mDividerLogisticFeeHorizontal.setVisibility(View.GONE);
                this.mRlLogisticStatus.setVisibility(View.GONE);
                return;
            }
            this.mDividerLogisticFeeHorizontal.setVisibility(View.VISIBLE);
            this.mRlLogisticStatus.setVisibility(View.VISIBLE);
            // A refused plan takes style index 1 and an auditing plan takes index 0. A plan in
            // neither state keeps whatever background and text colour the label already had.
            if (planEntity.isAuditRefused()) {
                this.mTxtLogisticsStatusLabel.setBackgroundResource(LogisticsScopeColors.AUDIT_DRAWABLES[1]);
                this.mTxtLogisticsStatusLabel.setTextColor(TextFormatUtils.getColor(LogisticsScopeColors.AUDIT_COLORS[1]));
            } else if (planEntity.isAuditing()) {
                this.mTxtLogisticsStatusLabel.setBackgroundResource(LogisticsScopeColors.AUDIT_DRAWABLES[0]);
                this.mTxtLogisticsStatusLabel.setTextColor(TextFormatUtils.getColor(LogisticsScopeColors.AUDIT_COLORS[0]));
            }
            this.mTxtLogisticsStatusLabel.setText(planEntity.getAuditStatusDesc());
            // auditTip is set as-is; the tip line is not hidden when the tip is empty.
            this.mTxtLogisticsAuditTip.setText(planEntity.auditTip);
            // Only refused plans show the arrow hinting that the row opens details.
            if (planEntity.isAuditRefused()) {
                this.mImgLogisticsStatusRight.setVisibility(View.VISIBLE);
                this.mRlLogisticStatus.setClickable(true);
            } else {
                this.mImgLogisticsStatusRight.setVisibility(View.GONE);
                this.mRlLogisticStatus.setClickable(false);
            }
            // setOnClickListener marks the view clickable again, so the isAuditRefused check
            // inside onClick is what stops taps on non-refused rows from opening the refuse
            // screen.
            this.mRlLogisticStatus.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "aaeb174e6e05fe5f6332e45a0ea05671", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "aaeb174e6e05fe5f6332e45a0ea05671", new Class[]{View.class}, Void.TYPE);
                    } else if (planEntity.isAuditRefused()) {
                        Intent intent = new Intent(MeituanLogisticsItemViewFactory.this.activity, LogisticsScopeChangeRefuseActivity.class);
                        Bundle bundle = new Bundle();
                        // Wraps the plan's auditRemark and changeInfo in a parcelable so they
                        // travel in the intent extras to the refuse screen.
                        bundle.putParcelable("refuse_info", new LogisticsScopeChangeRefuseActivity.RefuseInfo(planEntity.auditRemark, planEntity.changeInfo));
                        intent.putExtras(bundle);
                        MeituanLogisticsItemViewFactory.this.activity.startActivity(intent);
                        // Uses the same bottom-up transition as the dynamic price screen, applied
                        // right after the launch.
                        MeituanLogisticsItemViewFactory.this.activity.overridePendingTransition(R.anim.poup_from_bottom, R.anim.poup_top_out);
                    }
                }
            });
        }
    }
}
