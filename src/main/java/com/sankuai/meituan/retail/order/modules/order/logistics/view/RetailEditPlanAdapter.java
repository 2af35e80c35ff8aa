/*
 * Drives a list of delivery-scope plans in which each row is either an editable form or a
 * read-only audit view, chosen per position by whether the plan is auditing. getView inflates a
 * fresh row on every call and builds the matching holder. The holder's bindPlan writes the row's
 * scope name back into the plan, and for editable rows it hooks up text watchers and the delete
 * and modify-scope actions. Edits go straight into the RetailPlanEntity objects held in planList,
 * so the owner reads results from those shared objects. Every data change, from setPlans,
 * setDeletable or a removal, passes through the overridden notifyDataSetChanged, which also tells
 * the optional Listener.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.LogisticsApi;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailPlanEntity;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.SwipeMenuLayout;
import com.sankuai.wme.map.util.LogisticsScopeColors;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DebouncedClickListener;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public final class RetailEditPlanAdapter extends BaseAdapter {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_AUDIT = 1;
    /**
     * Longest input, in characters, that is copied into a plan, as enforced by checkInputLength;
     * typing a seventh character shows a toast and leaves the plan's previous value.
     */
    public static final int MAX_INPUT_LENGTH = 6;

    @Nullable
    public Listener listener;
    /**
     * Tag handed to WMNetwork with the delete request issued from a row.
     */
    public String requestTag;
    @NonNull
    public Activity activity;
    @NonNull
    public List<RetailPlanEntity> planList = new ArrayList<>();
    /**
     * Shows or hides each editable row's circular delete trigger.
     */
    public boolean deletable;
    /**
     * When false, the last remaining plan cannot be deleted; when true, that guard is skipped.
     */
    public boolean keepOneRequired;

    public RetailEditPlanAdapter(@NonNull final Activity activity,
                                 final String requestTag,
                                 final boolean keepOneRequired,
                                 @Nullable final Listener listener) {
        this.activity = activity;
        this.listener = listener;
        this.requestTag = requestTag;
        this.keepOneRequired = keepOneRequired;
    }

    @Override
    public int getCount() {
        return planList.size();
    }

    @Override
    public Object getItem(int position) {
        return getPlan(position);
    }

    public RetailPlanEntity getPlan(final int position) {
        return planList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so after a removal the rows below take new ids.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final int viewType = getItemViewType(position);
        if (viewType == TYPE_NORMAL) {
            // A new view is inflated on every call and convertView is not reused, so the watchers
            // and listeners added in bindPlan always attach to a fresh set of views.
            View itemView = LayoutInflater.from(activity).inflate(R.layout.retail_edit_logistics_scope_item, parent, false);
            NormalViewHolder holder = new NormalViewHolder(itemView);
            holder.bindPlan(position);
            return itemView;
        } else {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.retail_edit_logistics_scope_item_audit, parent, false);
            AuditViewHolder holder = new AuditViewHolder(itemView);
            holder.bindPlan(position);
            return itemView;
        }
    }

    @Override
    public int getItemViewType(final int position) {
        final RetailPlanEntity plan = getPlan(position);
        // Only plans for which isAuditing is true get the read-only layout; every other plan gets
        // the editable one.
        return plan.isAuditing() ? TYPE_AUDIT : TYPE_NORMAL;
    }

    private void removePlan(final RetailPlanEntity planEntity) {
        planList.remove(planEntity);
        // The listener hears onPlanRemoved before onDataChanged, because notifyDataSetChanged
        // below fires onDataChanged as well.
        notifyPlanRemoved();
        notifyDataSetChanged();
    }

    private void notifyInputChanged() {
        if (listener != null) {
            listener.onInputChanged();
        }
    }

    private void notifyPlanRemoved() {
        if (listener != null) {
            listener.onPlanRemoved();
        }
    }

    private boolean checkInputLength(final Editable editable) {
        // A null editable passes, and only text longer than MAX_INPUT_LENGTH fails: length 6
        // passes, while length 7 shows the formatted toast and returns false.
        if (editable != null && editable.length() > MAX_INPUT_LENGTH) {
            ToastUtils2.showToast(TextResources.getFormattedString(R.string.retail_order_logistics_input_max_length_format, MAX_INPUT_LENGTH));
            return false;
        }
        return true;
    }

    public void setDeletable(final boolean deletable) {
        this.deletable = deletable;
        notifyDataSetChanged();
    }

    public void setPlans(final List<RetailPlanEntity> plans) {
        this.planList = plans;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    /**
     * Callbacks to the owning screen: an input edit, a request to change a plan's scope with its
     * area id and row index, a removal, and any data refresh.
     */
    public interface Listener {
        void onInputChanged();

        void onModifyScope(int spAreaId, int planIndex);

        void onPlanRemoved();

        void onDataChanged();
    }

    /**
     * Editable row that binds the price and fee inputs to its plan and offers delete and
     * scope-change actions.
     */
    public class NormalViewHolder {

        @BindView(R.id.modify_scope)
        public TextView mModifyScope;
        @BindView(R.id.min_logistics_price)
        public EditText mMinLogisticsPrice;
        @BindView(R.id.logistics_fee_input)
        public EditText mLogisticsFeeInput;
        @BindView(R.id.circle_delete)
        public View mCircleDelete;
        @BindView(R.id.rectangle_delete)
        public TextView mRectangleDelete;
        @BindView(R.id.swipe_layout)
        public SwipeMenuLayout mSwipeMenuLayout;
        @BindView(R.id.logistics_period_name)
        public TextView mPeriodName;

        /**
         * ButterKnife.bind fills the annotated fields from view through the generated
         * NormalViewHolder_ViewBinding.
         */
        public NormalViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        private void bindPlan(final int position) {

            final RetailPlanEntity planEntity = getPlan(position);

            // Names come from row order, not stored data: position 0 is formatted with 1, so after
            // the first plan is deleted, the others are renamed when they rebind.
            final String scopeName = TextResources.getFormattedString(R.string.retail_order_logistics_scope_format, position + 1);
            mPeriodName.setText(scopeName);
            planEntity.scopeName = scopeName;

            // These setText calls run before the watchers are added, so filling the fields does
            // not fire notifyInputChanged.
            mMinLogisticsPrice.setText(planEntity.minPrice);
            mLogisticsFeeInput.setText(planEntity.shippingFee);
            planList.set(position, planEntity);

            mMinLogisticsPrice.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(final Editable text) {
                    // Over-length text still triggers notifyInputChanged, but the plan keeps its
                    // older value; empty text stores null rather than an empty string.
                    if (checkInputLength(text)) {
                        planEntity.minPrice = TextUtils.isEmpty(text) ? null : text.toString();
                    }
                    notifyInputChanged();
                }
            });

            mLogisticsFeeInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(final Editable text) {
                    if (checkInputLength(text)) {
                        planEntity.shippingFee = TextUtils.isEmpty(text) ? null : text.toString();
                    }
                    notifyInputChanged();
                }
            });

            mCircleDelete.setVisibility(deletable ? View.VISIBLE : View.GONE);

            mCircleDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The circle only opens the swipe menu; deletion itself starts from
                    // mRectangleDelete.
                    mSwipeMenuLayout.smoothOpen();
                }
            });

            mRectangleDelete.setOnClickListener(new DebouncedClickListener() {
                                                    @Override
                                                    public void onSingleClick(View v) {

                                                        // With keepOneRequired false and only one plan left,
                                                        // deletion is refused with a toast before any dialog
                                                        // appears.
                                                        if (!keepOneRequired && planList.size() <= 1) {
                                                            ToastUtils2.showToastRes(R.string.retail_order_logistics_normal_period_can_not_delete);
                                                            return;
                                                        }

                                                        new WmAlertDialog.Builder(activity)
                                                                .setTitle(TextResources.getFormattedString(R.string.retail_order_logistics_delete_plan_title_format, scopeName))
                                                                .setMessage(TextResources.getFormattedString(R.string.retail_order_logistics_delete_plan_message_format, scopeName))
                                                                .setMessageGravity(1)
                                                                .setNegativeButtonRes(R.string.delete, new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        // Plans that isNewPlan reports as new are dropped
                                                                        // locally; all others are deleted on the server
                                                                        // first and removed only in onSuccess, so a failed
                                                                        // request leaves the row in place.
                                                                        if (planEntity.isNewPlan()) {
                                                                            removePlan(planEntity);
                                                                        } else {
                                                                            // Zero ids are sent as empty strings: spAreaId 0 and
                                                                            // id 42 become "" and "42".
                                                                            WMNetwork.sendRequest(LogisticsApi.deleteSpArea2(planEntity.spAreaId == 0 ? "" : String.valueOf(planEntity.spAreaId),
                                                                                            planEntity.id == 0 ? "" : String.valueOf(planEntity.id)),
                                                                                    new ResponseSubscriber<StringResponse>() {
                                                                                        @Override
                                                                                        public void onSuccess(final StringResponse response) {
                                                                                            removePlan(planEntity);
                                                                                        }
                                                                                    },
                                                                                    requestTag);
                                                                        }
                                                                    }


                                                                })
                                                                .setPositiveButtonRes(R.string.cancel, null)
                                                                .create().show();
                                                    }
                                                }
            );

            // The label shows whether a scope has been chosen; an empty effectivePosition
            // collection makes it ask the user to select one.
            mModifyScope.setText(CollectionUtil.isEmpty(planEntity.effectivePosition) ? R.string.retail_order_please_select_logistics_scope : R.string.modify);
            mModifyScope.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (listener != null) {
                        // position is the value captured at bind time, so it matches the row index
                        // only until the list changes and the rows rebind.
                        listener.onModifyScope(planEntity.spAreaId, position);
                    }
                }
            });
        }
    }

    /**
     * Read-only row for auditing plans that shows the name, minimum price, fee and audit status,
     * with no input or delete actions.
     */
    public class AuditViewHolder {

        @BindView(R.id.edit_logistics_scope_name)
        public TextView mEditLogisticsScopeName;
        @BindView(R.id.start_logistics_price)
        public TextView mStartLogisticsPrice;
        @BindView(R.id.logistics_fee_value)
        public TextView mLogisticsFeeValue;
        @BindView(R.id.txt_logistics_status_label)
        public TextView mTxtLogisticsStatusLabel;
        @BindView(R.id.txt_logistics_audit_tip)
        public TextView mTxtLogisticsAuditTip;

        public AuditViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        private void bindPlan(final int position) {
            final RetailPlanEntity planEntity = getPlan(position);

            final String scopeName = TextResources.getFormattedString(R.string.retail_order_logistics_scope_format, position + 1);
            planEntity.scopeName = scopeName;
            mEditLogisticsScopeName.setText(scopeName);
            // The background colour is picked by row position through LogisticsScopeColors, so it
            // follows the scope's place in the list.
            mEditLogisticsScopeName.setBackgroundResource(LogisticsScopeColors.getScopeColorRes(position));

            // 最低配送金额
            mStartLogisticsPrice.setText(String.format(TextResources.getString(R.string.retail_order_logistics_min_price_format),
                    TextUtils.isEmpty(planEntity.minPrice) ? "- -" : planEntity.minPrice));

            // When isDynamicLogisticFee is true, the stored fee text (or a "- -" placeholder) is
            // shown and the view is not clickable; otherwise a fixed dynamic-fee string with an
            // explanation icon is shown and the view becomes clickable.
            if (planEntity.isDynamicLogisticFee()) {
                mLogisticsFeeValue.setText(TextHighlightUtils.isEmptyOrNullText(planEntity.shippingFee) ? "- -" : planEntity.shippingFee);
                mLogisticsFeeValue.setClickable(false);
            } else {
                mLogisticsFeeValue.setText(R.string.retail_order_logistics_shipping_fee_dynamic);
                TextHighlightUtils.setCompoundDrawableAt(mLogisticsFeeValue, R.drawable.retail_icon_explain, 3);
                mLogisticsFeeValue.setCompoundDrawablePadding(10);
                mLogisticsFeeValue.setClickable(true);
            }

            // 状态展示
            if (planEntity.isAuditRefused()) {
                // Refused plans use slot 1 of the audit drawables and colours, and auditing ones
                // use slot 0; in any other state the label keeps its layout styling, while its
                // text is still set below.
                mTxtLogisticsStatusLabel.setBackgroundResource(LogisticsScopeColors.AUDIT_DRAWABLES[1]);
                mTxtLogisticsStatusLabel.setTextColor(TextResources.getColor(LogisticsScopeColors.AUDIT_COLORS[1]));
            } else if (planEntity.isAuditing()) {
                mTxtLogisticsStatusLabel.setBackgroundResource(LogisticsScopeColors.AUDIT_DRAWABLES[0]);
                mTxtLogisticsStatusLabel.setTextColor(TextResources.getColor(LogisticsScopeColors.AUDIT_COLORS[0]));
            }

            mTxtLogisticsStatusLabel.setText(planEntity.getAuditStatusDesc());

            mTxtLogisticsAuditTip.setText(planEntity.auditTip);
        }
    }
}
