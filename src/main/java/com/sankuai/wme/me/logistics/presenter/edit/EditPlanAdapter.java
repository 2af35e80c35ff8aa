/*
 * Backs an AdapterView list of logistics plans under edit, one row per PlanEntity, with an
 * editable row or a read-only audit row chosen per plan. getView inflates a fresh row on each call
 * and hands it to a NormalViewHolder or AuditViewHolder. Their bindPlan writes the plan into the
 * views and wires listeners that write user edits straight back into the same PlanEntity objects
 * held in planList. Deletion passes through a confirmation dialog and, for saved plans, a network
 * request before removePlan drops the entry. Edits, removals, refreshes and scope-change requests
 * are all reported to the optional Callback2.
 */
package com.sankuai.wme.me.logistics.presenter.edit;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.SwipeMenuLayout;
import com.sankuai.wme.map.util.LogisticsScopeColors;
import com.sankuai.wme.me.logistics.data.DelayTimeProvider;
import com.sankuai.wme.me.logistics.data.PlanEntity;
import com.sankuai.wme.utils.ClickListener;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

public final class EditPlanAdapter extends BaseAdapter {

    /**
     * Patch hook as in the binding classes: each method first asks PatchProxy for a replacement
     * and, if one exists, returns its result instead of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Longest text, in characters, that either price input may store into its plan: "123456" is
     * kept, while "1234567" is rejected by isInputLengthValid.
     */
    private static final int MAX_LENGTH = 6;
    /**
     * View types returned by getItemViewType: 0 for plans that can be edited, 1 for plans under
     * audit.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_AUDIT = 1;

    static {
        com.meituan.android.paladin.b.a("e7d6b2ddaa909661fa78b69bf30d53fa");
    }

    /**
     * Used to inflate rows and as the context for the delete confirmation dialog.
     */
    @NonNull
    private Activity activity;

    /**
     * Rows in display order. After setPlanList this is the caller's own list object, so removePlan
     * and bindPlan's set change that list too.
     */
    @NonNull
    private List<PlanEntity> planList;

    /**
     * May be null; every notify path checks it before calling.
     */
    @Nullable
    private Callback2 listener;

    /**
     * Read by each editable row when it is bound, to show or hide its round delete control.
     */
    private boolean showDeleteButton;

    /**
     * When false, the delete action refuses to remove the last remaining plan.
     */
    private boolean canDeleteLast;
    /**
     * Passed with each delete request sent through WMNetwork.
     */
    private String requestTag;

    /**
     * Host callbacks. onInputChanged follows every text change in either price field, valid or
     * not. onDataSetChanged follows every notifyDataSetChanged, including those from setPlanList,
     * setDeleteVisible and removals. onModifyScope carries the plan's spAreaId and row position.
     * onPlanRemoved fires just before the refresh that follows a removal.
     */
    public interface Callback2 {
        void onInputChanged();

        void onDataSetChanged();

        void onModifyScope(int spAreaId, int position);

        void onPlanRemoved();
    }

    /**
     * Starts with an empty list, so getCount is 0 and no rows show until setPlanList is called.
     */
    public EditPlanAdapter(@NonNull Activity activity, String requestTag, boolean canDeleteLast,
            @Nullable Callback2 listener) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch dispatch arguments.
        if (PatchProxy.isSupport(new Object[]{activity, requestTag,
                        new Byte(canDeleteLast ? (byte) 1 : (byte) 0), listener},
                this, changeQuickRedirect, false, "f74423dcadc6b38ed5bfc9080ae599b8",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(
                    new Object[]{activity, requestTag,
                            new Byte(canDeleteLast ? (byte) 1 : (byte) 0), listener},
                    this, changeQuickRedirect, false, "f74423dcadc6b38ed5bfc9080ae599b8");
            return;
        }
        this.planList = new ArrayList<>();
        this.activity = activity;
        this.listener = listener;
        this.requestTag = requestTag;
        this.canDeleteLast = canDeleteLast;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "dfbd9f8d854bf0b604fbf90a7f345ca3",
                4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false,
                    "dfbd9f8d854bf0b604fbf90a7f345ca3");
        }
        return planList.size();
    }

    public PlanEntity getPlan(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false,
                "2d7eb896b9138decc6491a4762e4cbad",
                4611686018427387904L)) {
            return (PlanEntity) PatchProxy.accessDispatch(new Object[]{position}, this,
                    changeQuickRedirect, false,
                    "2d7eb896b9138decc6491a4762e4cbad");
        }
        // Positions outside 0 to getCount()-1 make List.get throw IndexOutOfBoundsException.
        return planList.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getPlan(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{position, convertView, parent}, this,
                changeQuickRedirect, false, "0affd89f6489e0bd33090df3751a3102",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent},
                    this, changeQuickRedirect, false,
                    "0affd89f6489e0bd33090df3751a3102");
        }
        // A new row is inflated on every call and the incoming convertView is not reused, so each
        // holder and the text watchers it adds belong to one fresh view.
        if (getItemViewType(position) == TYPE_NORMAL) {
            convertView = LayoutInflater.from(activity)
                    .inflate(com.meituan.android.paladin.b.a(R.layout.edit_logistics_scope_item),
                            parent, false);
            NormalViewHolder holder = new NormalViewHolder(convertView);
            holder.bindPlan(position);
        } else { // TYPE_AUDIT
            convertView = LayoutInflater.from(activity)
                    .inflate(com.meituan.android.paladin.b.a(R.layout.edit_logistics_scope_item_audit),
                            parent, false);
            AuditViewHolder holder = new AuditViewHolder(convertView);
            holder.bindPlan(position);
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false,
                "ec8c0df68dd4e20261cb96dcdd95b168",
                4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect,
                    false, "ec8c0df68dd4e20261cb96dcdd95b168");
        }
        PlanEntity entity = getPlan(position);
        // A plan under audit gets the read-only row; every other plan gets the editable row.
        return entity.isAuditing() ? TYPE_AUDIT : TYPE_NORMAL;
    }

    /**
     * List.remove(Object) drops the first element equal to entity; if none matches, the list is
     * unchanged but both callbacks still fire. The host hears onPlanRemoved first, then
     * onDataSetChanged from the refresh.
     */
    private void removePlan(PlanEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false,
                "b6706851515f6c6e22cfb4b0465b1b0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false,
                    "b6706851515f6c6e22cfb4b0465b1b0f");
            return;
        }
        planList.remove(entity);
        notifyListenerPlanRemoved();
        notifyDataSetChanged();
    }

    private void notifyInputChanged() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "4144c164cf4546ce77ec5459e7819960", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "4144c164cf4546ce77ec5459e7819960");
            return;
        }
        if (listener != null) {
            listener.onInputChanged();
        }
    }

    private void notifyListenerPlanRemoved() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "0d6963a351819eb03aa990c6f43da39e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0d6963a351819eb03aa990c6f43da39e");
            return;
        }
        if (listener != null) {
            listener.onPlanRemoved();
        }
    }

    /**
     * Null and text of up to MAX_LENGTH characters pass. Longer text shows a toast stating the
     * limit and returns false, leaving the plan's stored value untouched.
     */
    private boolean isInputLengthValid(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false,
                "1e8656f28cbfee32c28d2df45ad4424a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect,
                    false,
                    "1e8656f28cbfee32c28d2df45ad4424a");
        }
        if (s != null && s.length() > MAX_LENGTH) {
            ToastUtils2.showText(
                    TextFormatUtils.getFormattedString(R.string.logistics_input_max_length_format,
                            MAX_LENGTH));
            return false;
        }
        return true;
    }

    /**
     * Rows read showDeleteButton only when bound, so the refresh is needed for visible rows to
     * pick up the change.
     */
    public void setDeleteVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false,
                "8284c2f081ee809b28a69f07ec4a8356",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false,
                    "8284c2f081ee809b28a69f07ec4a8356");
            return;
        }
        this.showDeleteButton = visible;
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list object itself, not a copy; a null list makes the next getCount throw.
     */
    public void setPlanList(List<PlanEntity> planList) {
        if (PatchProxy.isSupport(new Object[]{planList}, this, changeQuickRedirect, false,
                "2d354722a3b2623d4ca6102af35fedc0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{planList}, this, changeQuickRedirect, false,
                    "2d354722a3b2623d4ca6102af35fedc0");
            return;
        }
        this.planList = planList;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "0a73bd62ac38456924deffd2cf6bfd7b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0a73bd62ac38456924deffd2cf6bfd7b");
            return;
        }
        super.notifyDataSetChanged();
        if (listener != null) {
            listener.onDataSetChanged();
        }
    }

    /**
     * Holder for an editable row; its fields are filled by ButterKnife.bind and read only by
     * bindPlan.
     */
    public class NormalViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.logistics_period_name)
        public TextView mPeriodName;
        @BindView(R.id.min_logistics_price)
        public EditText mMinLogisticsPrice;
        @BindView(R.id.logistics_fee_input)
        public EditText mLogisticsFeeInput;
        @BindView(R.id.modify_scope)
        public TextView mModifyScope;
        @BindView(R.id.circle_delete)
        public View mCircleDelete;
        @BindView(R.id.rectangle_delete)
        public TextView mRectangleDelete;
        @BindView(R.id.swipe_layout)
        public SwipeMenuLayout mSwipeMenuLayout;

        /**
         * Binding must happen here, before bindPlan touches any field.
         */
        public NormalViewHolder(View itemView) {
            if (PatchProxy.isSupport(new Object[]{EditPlanAdapter.this, itemView}, this,
                    changeQuickRedirect, false, "068a412149757033e3433a20f141b061",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{EditPlanAdapter.this, itemView},
                        this, changeQuickRedirect, false,
                        "068a412149757033e3433a20f141b061");
                return;
            }
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows the plan at position and wires every control of the row to that same PlanEntity
         * instance.
         */
        private void bindPlan(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false,
                    "32b949f23d8529a4879f0c15a41f8aab", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect,
                        false, "32b949f23d8529a4879f0c15a41f8aab");
                return;
            }
            PlanEntity entity = getPlan(position);
            // The title is positional: position 0 is formatted with 1. It is stored in the entity
            // and recomputed on each rebind, so after row 0 is removed the former second plan
            // takes the number 1.
            final String scopeName = TextFormatUtils
                    .getFormattedString(R.string.logistics_scope_format, position + 1);
            mPeriodName.setText(scopeName);
            entity.scopeName = scopeName;
            // Filled before the watchers are added, so the initial text neither writes back nor
            // fires onInputChanged.
            mMinLogisticsPrice.setText(entity.minPrice);
            mLogisticsFeeInput.setText(entity.shippingFee);
            // Writes the same entity back to its own slot.
            planList.set(position, entity);

            // Each edit stores the field text in minPrice, or null when the field is empty. A
            // seventh character shows a toast and keeps the previous six-character value while the
            // field displays seven; onInputChanged fires either way.
            mMinLogisticsPrice.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect,
                            false, "622cb60695062fb7360c28dcd39fa3f8",
                            4611686018427387904L)) {
                        PatchProxy
                                .accessDispatch(new Object[]{s}, this, changeQuickRedirect, false,
                                        "622cb60695062fb7360c28dcd39fa3f8");
                        return;
                    }
                    if (isInputLengthValid(s)) {
                        entity.minPrice = TextUtils.isEmpty(s) ? null : s.toString();
                    }
                    notifyInputChanged();
                }
            });

            // Same rules as the minimum-price watcher, applied to shippingFee.
            mLogisticsFeeInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false,
                            "11b1b61adb19e2401c3747e904aca3cd",
                            4611686018427387904L)) {
                        PatchProxy
                                .accessDispatch(new Object[]{s}, this, changeQuickRedirect, false,
                                        "11b1b61adb19e2401c3747e904aca3cd");
                        return;
                    }
                    if (isInputLengthValid(s)) {
                        entity.shippingFee = TextUtils.isEmpty(s) ? null : s.toString();
                    }
                    notifyInputChanged();
                }
            });

            // The round control only slides the swipe menu open; the actual delete lives on
            // mRectangleDelete.
            mCircleDelete.setVisibility(showDeleteButton ? View.VISIBLE : View.GONE);
            mCircleDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                            "9aa85f79e904ba4114c877c6e6bba814",
                            4611686018427387906L)) {
                        PatchProxy
                                .accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                                        "9aa85f79e904ba4114c877c6e6bba814");
                        return;
                    }
                    mSwipeMenuLayout.smoothOpen();
                }
            });
            mRectangleDelete.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClicked(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                            "90c0d252bb82406089739a9c545cc2e6",
                            4611686018427387904L)) {
                        PatchProxy
                                .accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                                        "90c0d252bb82406089739a9c545cc2e6");
                        return;
                    }
                    // With canDeleteLast false, a list of one plan (size 1) shows a toast and
                    // opens no dialog; an empty list also stops here.
                    if (!canDeleteLast && planList.size() <= 1) {
                        ToastUtils2.showTextRes(R.string.logistics_normal_period_can_not_delete);
                        return;
                    }
                    // Title and message embed the row's positional name. The cancel button has no
                    // listener, so it only closes the dialog.
                    new CommonDialog.AlertDialogBuilder(activity)
                            .setTitle(TextFormatUtils.getFormattedString(
                                    R.string.logistics_delete_plan_title_format, scopeName))
                            .setMessage(TextFormatUtils.getFormattedString(
                                    R.string.logistics_delete_plan_message_format, scopeName))
                            .setStyle(1)
                            .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (PatchProxy.isSupport(
                                            new Object[]{dialog, new Integer(which)}, this,
                                            changeQuickRedirect, false,
                                            "8d6dc857a7d5325b46f1ed9234e8e858",
                                            4611686018427387904L)) {
                                        PatchProxy.accessDispatch(new Object[]{dialog,
                                                new Integer(which)}, this, changeQuickRedirect,
                                                false,
                                                "8d6dc857a7d5325b46f1ed9234e8e858");
                                        return;
                                    }

                                    // A plan that was never saved is removed locally; any other
                                    // plan is removed only after the server delete.
                                    if (entity.isNewPlan()) {
                                        removePlan(entity);
                                    } else {
                                        // Ids equal to 0 are sent as empty strings: spAreaId 0 and
                                        // id 57 become "" and "57".
                                        WMNetwork.sendRequest(DelayTimeProvider.buildDeleteRequest(
                                                entity.spAreaId == 0 ? ""
                                                        : String.valueOf(entity.spAreaId),
                                                entity.id == 0 ? ""
                                                        : String.valueOf(entity.id)),
                                                new ResponseCallback() {
                                                    @Override
                                                    public void onSuccess(BaseResponse response) {
                                                        if (PatchProxy.isSupport(
                                                                new Object[]{(StringResponse) response},
                                                                this,
                                                                changeQuickRedirect, false,
                                                                "8a8e5057a2b98a95102782ead110b985",
                                                                4611686018427387904L)) {
                                                            PatchProxy.accessDispatch(new Object[]{
                                                                            (StringResponse) response},
                                                                    this, changeQuickRedirect,
                                                                    false,
                                                                    "8a8e5057a2b98a95102782ead110b985");
                                                            return;
                                                        }
                                                        // The plan leaves the list only after the request
                                                        // reports success.
                                                        removePlanOnResponse(
                                                                (StringResponse) response);
                                                    }

                                                    private void removePlanOnResponse(
                                                            StringResponse response) {
                                                        if (PatchProxy.isSupport(
                                                                new Object[]{response},
                                                                this,
                                                                changeQuickRedirect, false,
                                                                "8a8e5057a2b98a95102782ead110b985",
                                                                4611686018427387904L)) {
                                                            PatchProxy.accessDispatch(
                                                                    new Object[]{response},
                                                                    this, changeQuickRedirect,
                                                                    false,
                                                                    "8a8e5057a2b98a95102782ead110b985");
                                                            return;
                                                        }
                                                        removePlan(entity);
                                                    }
                                                }, requestTag);
                                    }
                                }
                            })
                            .setNegativeButton(R.string.cancel, null).create()
                            .show();
                }
            });
            // INVISIBLE hides the button for restricted accounts but keeps its space in the
            // layout.
            if (AccountPermissions.isRestricted()) {
                mModifyScope.setVisibility(View.INVISIBLE);
            } else {
                mModifyScope.setVisibility(View.VISIBLE);
            }

            // With no effective positions the button prompts to choose a scope; otherwise it
            // offers to modify the existing one.
            mModifyScope.setText(CollectionUtils2.isEmpty(entity.effectivePosition)
                    ? R.string.please_select_logistics_scope : R.string.modify);
            mModifyScope.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClicked(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                            "2a6a3f0186f0f78ce8ed3c411b5930cc",
                            4611686018427387904L)) {
                        PatchProxy
                                .accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                                        "2a6a3f0186f0f78ce8ed3c411b5930cc");
                        return;
                    }
                    // Sends the position captured when this row was bound.
                    if (listener != null) {
                        listener.onModifyScope(entity.spAreaId, position);
                    }
                }
            });
        }
    }

    /**
     * Holder for a read-only row of a plan under audit; it shows values and sets no edit
     * listeners.
     */
    public class AuditViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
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

        public AuditViewHolder(View itemView) {
            if (PatchProxy.isSupport(new Object[]{EditPlanAdapter.this, itemView}, this,
                    changeQuickRedirect, false, "c0035f48d9e9e9502076fc65c8b89342",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{EditPlanAdapter.this, itemView},
                        this, changeQuickRedirect, false,
                        "c0035f48d9e9e9502076fc65c8b89342");
                return;
            }
            ButterKnife.bind(this, itemView);
        }

        private void bindPlan(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false,
                    "03f9375685802cf9976c2b548f44a32f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect,
                        false, "03f9375685802cf9976c2b548f44a32f");
                return;
            }
            // Gets the same positional name as editable rows, plus a background picked by position
            // from LogisticsScopeColors.
            PlanEntity entity = getPlan(position);
            final String scopeName = TextFormatUtils
                    .getFormattedString(R.string.logistics_scope_format, position + 1);
            entity.scopeName = scopeName;
            mEditLogisticsScopeName.setText(scopeName);
            final int colorId = LogisticsScopeColors.getScopeColorRes(position);
            mEditLogisticsScopeName.setBackgroundResource(colorId);
            // An empty or null minPrice is shown as "- -" inside the formatted text.
            mStartLogisticsPrice.setText(String.format(
                    TextFormatUtils.getString(R.string.logistics_min_price_format),
                    TextUtils.isEmpty(entity.minPrice) ? "- -" : entity.minPrice));

            // When isDynamicLogisticFee is true, the stored fee, or "- -", is shown and the view
            // is not clickable. Otherwise the dynamic-fee label is shown with an explain icon 10
            // px from the text, and the view is made clickable.
            if (entity.isDynamicLogisticFee()) {
                mLogisticsFeeValue.setText(StringUtils2.isEmpty(entity.shippingFee) ? "- -"
                        : entity.shippingFee);
                mLogisticsFeeValue.setClickable(false);
            } else {
                mLogisticsFeeValue.setText(R.string.logistics_shipping_fee_dynamic);
                StringUtils2.setDrawable(mLogisticsFeeValue,
                        com.meituan.android.paladin.b.a(R.drawable.ic_explain), 3);
                mLogisticsFeeValue.setCompoundDrawablePadding(10);
                mLogisticsFeeValue.setClickable(true);
            }

            // Refused is checked before auditing: refused uses index 1 of both arrays, auditing
            // uses index 0. If neither holds, the label keeps the colors from the layout.
            if (entity.isAuditRefused()) {
                int failedBgId = LogisticsScopeColors.AUDIT_DRAWABLES[1];
                mTxtLogisticsStatusLabel.setBackgroundResource(failedBgId);
                int failedTextColorId = LogisticsScopeColors.AUDIT_COLORS[1];
                mTxtLogisticsStatusLabel.setTextColor(TextFormatUtils.getColor(failedTextColorId));
            } else if (entity.isAuditing()) {
                int auditingBgId = LogisticsScopeColors.AUDIT_DRAWABLES[0];
                mTxtLogisticsStatusLabel.setBackgroundResource(auditingBgId);
                int auditingTextColorId = LogisticsScopeColors.AUDIT_COLORS[0];
                mTxtLogisticsStatusLabel.setTextColor(TextFormatUtils.getColor(auditingTextColorId));
            }

            // The label text and tip come straight from the entity; a null tip leaves the tip view
            // empty.
            String statusLabel = entity.getAuditStatusDesc();
            mTxtLogisticsStatusLabel.setText(statusLabel);

            String message = entity.auditTip;
            mTxtLogisticsAuditTip.setText(message);
        }
    }
}
