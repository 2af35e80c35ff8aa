/*
 * Backs a list of delivery-scope plans on an edit screen, showing each PlanEntity as either an
 * editable row or a read-only audit row. getView picks the row type from isAuditing, inflates a
 * fresh layout and lets a NormalViewHolder or AuditViewHolder fill it; the normal holder attaches
 * watcher and click listener classes that write edits straight into the shared PlanEntity objects.
 * Those listener classes reach the adapter's private state through the static helpers here, and
 * report back through PlanEditListener: onPlanModified after edits, onPlanRemoved and
 * onDataChanged after removals, onScopeSelected on a scope tap. Each method first offers its call
 * to PatchProxy and runs its own body only when isSupport returns false.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.edit;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.map.util.LogisticsScopeColors;
import com.sankuai.wme.baseui.widget.SwipeMenuLayout;
import com.sankuai.wme.me.logistics.data.PlanEntity;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

import com.sankuai.waimai.crashintercept.ListUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.wme.utils.ToastUtils;

public class EditPlanAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; every call site here checks for null before use.
     */
    private PlanEditListener listener;
    /**
     * Starts as an empty ArrayList and is replaced by setPlanList; getCount, getPlan and
     * removePlan all read it directly.
     */
    private List<PlanEntity> planList;
    /**
     * Passed with each delete request made from a row.
     */
    private String requestTag;
    /**
     * Read only by NormalViewHolder.bind to show or hide the round delete button.
     */
    private boolean showDeleteButton;
    /**
     * When false, the delete button refuses to remove a plan once the list has one or fewer
     * entries.
     */
    private boolean canDeleteLast;
    /**
     * Used for layout inflation and as the context of the delete dialog.
     */
    private Activity activity;

    public EditPlanAdapter(Activity activity, String requestTag, boolean canDeleteLast, PlanEditListener listener) {
        if (PatchProxy.isSupport(new Object[]{activity, requestTag, new Byte(canDeleteLast ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, "6dd6e553a873edcdad06e0163055a04f", 4611686018427387904L, new Class[]{Activity.class, String.class, Boolean.TYPE, PlanEditListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, requestTag, new Byte(canDeleteLast ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, "6dd6e553a873edcdad06e0163055a04f", new Class[]{Activity.class, String.class, Boolean.TYPE, PlanEditListener.class}, Void.TYPE);
            return;
        }
        // The empty list makes getCount return 0 until setPlanList is called, instead of failing
        // on null.
        this.planList = new ArrayList();
        this.activity = activity;
        this.listener = listener;
        this.requestTag = requestTag;
        this.canDeleteLast = canDeleteLast;
    }

    /**
     * Redraws every row so each normal row's round delete button picks up the new visibility.
     */
    public final void setShowDeleteButton(boolean showDeleteButton) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(showDeleteButton ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "026ae81aa2fbfdc95b9e55040f387836", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showDeleteButton ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "026ae81aa2fbfdc95b9e55040f387836", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.showDeleteButton = showDeleteButton;
        notifyDataSetChanged();
    }

    public final void setPlanList(List<PlanEntity> planList) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{planList}, this, changeQuickRedirect, false, "b79e3fc60c719cc088a3632f8adb1c0b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{planList}, this, changeQuickRedirect, false, "b79e3fc60c719cc088a3632f8adb1c0b", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The caller's list is kept as is, so removePlan later removes entries from that same
        // list; a null list makes getCount throw.
        this.planList = planList;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f0d34aadc674274578d7271b872e5cf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f0d34aadc674274578d7271b872e5cf", new Class[0], Void.TYPE);
            return;
        }
        super.notifyDataSetChanged();
        // Every redraw, including those from setShowDeleteButton, setPlanList and removePlan, also
        // calls onDataChanged.
        if (this.listener != null) {
            this.listener.onDataChanged();
        }
    }

    @Override
    public int getCount() {
        Exist.record(Exist.check() ? 1 : 0);
        // One row per plan; an empty list gives an empty view.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51d88f971afb611fcdd2eaaa75e049ba", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51d88f971afb611fcdd2eaaa75e049ba", new Class[0], Integer.TYPE)).intValue() : this.planList.size();
    }

    @Override
    public Object getItem(int i) {
        Exist.record(Exist.check() ? 1 : 0);
        // Returns the plan itself, so callers share it with the rows that edit it.
        return getPlan(i);
    }

    private PlanEntity getPlan(int i) {
        Exist.record(Exist.check() ? 1 : 0);
        // An index outside the list throws IndexOutOfBoundsException.
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "fe93a37340cada188d57a95649d702bd", 4611686018427387904L, new Class[]{Integer.TYPE}, PlanEntity.class) ? (PlanEntity) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "fe93a37340cada188d57a95649d702bd", new Class[]{Integer.TYPE}, PlanEntity.class) : this.planList.get(i);
    }

    @Override
    public long getItemId(int i) {
        Exist.record(Exist.check() ? 1 : 0);
        // The id is the position, so it changes for later rows when a plan is removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {
        Exist.record(Exist.check() ? 1 : 0);
        View itemView;
        if (PatchProxy.isSupport(new Object[]{new Integer(i), view, parent}, this, changeQuickRedirect, false, "32ce9fe2d25c4545d37042a9b981948e", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            itemView = (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, parent}, this, changeQuickRedirect, false, "32ce9fe2d25c4545d37042a9b981948e", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        } else if (getItemViewType(i) == 0) {
            itemView = LayoutInflater.from(this.activity).inflate(R.layout.edit_logistics_scope_item, parent, false);
            new NormalViewHolder(itemView).bind(i);
        } else {
            itemView = LayoutInflater.from(this.activity).inflate(R.layout.edit_logistics_scope_item_audit, parent, false);
            new AuditViewHolder(itemView).bind(i);
        }
        return itemView;
    }

    @Override
    public int getItemViewType(int i) {
        Exist.record(Exist.check() ? 1 : 0);
        // A plan in audit gets type 1 and the read-only layout; every other plan, including
        // refused ones, gets type 0.
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "0d89832208340df0f6b3d6d2a9e953c0", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "0d89832208340df0f6b3d6d2a9e953c0", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : getPlan(i).isAuditing() ? 1 : 0;
    }

    /**
     * Static accessors like this one let the listener classes read the adapter's private fields
     * through holder.adapter.
     */
    public static List getPlanList(EditPlanAdapter editPlanAdapter) {
        Exist.record(Exist.check() ? 1 : 0);
        return editPlanAdapter.planList;
    }

    public static boolean canDeleteLast(EditPlanAdapter editPlanAdapter) {
        Exist.record(Exist.check() ? 1 : 0);
        return editPlanAdapter.canDeleteLast;
    }

    public static String getRequestTag(EditPlanAdapter editPlanAdapter) {
        Exist.record(Exist.check() ? 1 : 0);
        return editPlanAdapter.requestTag;
    }

    public static Activity getActivity(EditPlanAdapter editPlanAdapter) {
        Exist.record(Exist.check() ? 1 : 0);
        return editPlanAdapter.activity;
    }

    public static PlanEditListener getListener(EditPlanAdapter editPlanAdapter) {
        Exist.record(Exist.check() ? 1 : 0);
        return editPlanAdapter.listener;
    }

    // Input longer than 6 characters is rejected with a toast.
    public static boolean isInputLengthValid(EditPlanAdapter editPlanAdapter, Editable editable) {
        Exist.record(Exist.check() ? 1 : 0);
        boolean valid = false;
        // A null editable counts as valid; 6 characters pass and 7 fail, which both price watchers
        // rely on.
        if (PatchProxy.isSupport(new Object[]{editable}, editPlanAdapter, changeQuickRedirect, false, "7ece2eb24cb882af186c83bb6263e2c6", 4611686018427387904L, new Class[]{Editable.class}, Boolean.TYPE)) {
            valid = (Boolean) PatchProxy.accessDispatch(new Object[]{editable}, editPlanAdapter, changeQuickRedirect, false, "7ece2eb24cb882af186c83bb6263e2c6", new Class[]{Editable.class}, Boolean.TYPE);
        } else if (editable != null && editable.length() > 6) {
            // The limit value 6 is also passed into the message format, so the toast and the check
            // stay in step.
            ToastUtils.show(TextFormatUtils.getString(R.string.logistics_input_max_length_format, Integer.valueOf(6)));
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Only reports the edit to the listener; it does not redraw the list, so the rows keep their
     * current views while typing.
     */
    public static void notifyPlanModified(EditPlanAdapter editPlanAdapter) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], editPlanAdapter, changeQuickRedirect, false, "c830c1c7549419b5fb3285fe6b91fae1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], editPlanAdapter, changeQuickRedirect, false, "c830c1c7549419b5fb3285fe6b91fae1", new Class[0], Void.TYPE);
        } else if (editPlanAdapter.listener != null) {
            editPlanAdapter.listener.onPlanModified();
        }
    }

    /**
     * Called back from this adapter and its rows; onScopeSelected gets the plan's spAreaId first
     * and the row position second.
     */
    public interface PlanEditListener {
        void onDataChanged();

        void onPlanModified();

        void onPlanRemoved();

        void onScopeSelected(int i, int i2);
    }

    /**
     * Read-only row for a plan in audit; its fields are filled by the injector that
     * ButterKnife.inject calls from the constructor.
     */
    public class AuditViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @InjectView(R.id.edit_logistics_scope_name)
        public TextView mEditLogisticsScopeName;
        @InjectView(R.id.logistics_fee_value)
        public TextView mLogisticsFeeValue;
        @InjectView(R.id.start_logistics_price)
        public TextView mStartLogisticsPrice;
        @InjectView(R.id.txt_logistics_audit_tip)
        public TextView mTxtLogisticsAuditTip;
        @InjectView(R.id.txt_logistics_status_label)
        public TextView mTxtLogisticsStatusLabel;

        public AuditViewHolder(View itemView) {
            if (PatchProxy.isSupport(new Object[]{EditPlanAdapter.this, itemView}, this, changeQuickRedirect, false, "b103c27ace04c0ee156b999fd8b6cc5a", 4611686018427387904L, new Class[]{EditPlanAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{EditPlanAdapter.this, itemView}, this, changeQuickRedirect, false, "b103c27ace04c0ee156b999fd8b6cc5a", new Class[]{EditPlanAdapter.class, View.class}, Void.TYPE);
                return;
            }
            // Must run before bind, which writes into all five fields.
            ButterKnife.inject(this, itemView);
        }

        public final void bind(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "bbce9f8a281cb69b90aeeb864ebe07e5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "bbce9f8a281cb69b90aeeb864ebe07e5", new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            PlanEntity plan = getPlan(i);
            // The label uses the 1-based position: the first row, i = 0, passes 1 to the format.
            String scopeName = TextFormatUtils.getString(R.string.logistics_scope_format, Integer.valueOf(i + 1));
            // Overwrites the plan's scopeName on each bind, so labels follow the current order
            // after a removal.
            plan.scopeName = scopeName;
            this.mEditLogisticsScopeName.setText(scopeName);
            // The background color is chosen by position, so rows change colors when earlier plans
            // are removed.
            this.mEditLogisticsScopeName.setBackgroundResource(LogisticsScopeColors.getScopeColorRes(i));
            // An empty or null minPrice shows "- -" instead of a blank.
            this.mStartLogisticsPrice.setText(String.format(TextFormatUtils.getString(R.string.logistics_min_price_format), TextUtils.isEmpty(plan.minPrice) ? "- -" : plan.minPrice));
            // When isDynamicLogisticFee is true the stored fee text, or "- -", is shown and not
            // clickable; otherwise a fixed label with an explain icon is shown and the field is
            // clickable.
            if (plan.isDynamicLogisticFee()) {
                this.mLogisticsFeeValue.setText(StringUtils.isEmpty(plan.shippingFee) ? "- -" : plan.shippingFee);
                this.mLogisticsFeeValue.setClickable(false);
            } else {
                this.mLogisticsFeeValue.setText(R.string.logistics_shipping_fee_dynamic);
                StringUtils.setDrawable(this.mLogisticsFeeValue, R.drawable.ic_explain, 3);
                this.mLogisticsFeeValue.setCompoundDrawablePadding(10);
                this.mLogisticsFeeValue.setClickable(true);
            }
            // A refused plan uses the second style entry and a plan in audit the first; for other
            // states the layout's own style stays.
            if (plan.isAuditRefused()) {
                this.mTxtLogisticsStatusLabel.setBackgroundResource(LogisticsScopeColors.AUDIT_DRAWABLES[1]);
                this.mTxtLogisticsStatusLabel.setTextColor(TextFormatUtils.getColor(LogisticsScopeColors.AUDIT_COLORS[1]));
            } else if (plan.isAuditing()) {
                this.mTxtLogisticsStatusLabel.setBackgroundResource(LogisticsScopeColors.AUDIT_DRAWABLES[0]);
                this.mTxtLogisticsStatusLabel.setTextColor(TextFormatUtils.getColor(LogisticsScopeColors.AUDIT_COLORS[0]));
            }
            // The status text and tip are set for every audit row whatever the state.
            this.mTxtLogisticsStatusLabel.setText(plan.getAuditStatusDesc());
            this.mTxtLogisticsAuditTip.setText(plan.auditTip);
        }
    }

    /**
     * Editable row whose watchers and click listeners edit the plan in place and remove it or
     * choose its scope.
     */
    public class NormalViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        // Owning adapter, reached from the listener classes.
        public final EditPlanAdapter adapter = EditPlanAdapter.this;
        @InjectView(R.id.modify_scope)
        public TextView mModifyScope;
        @InjectView(R.id.min_logistics_price)
        public EditText mMinLogisticsPrice;
        @InjectView(R.id.logistics_fee_input)
        public EditText mLogisticsFeeInput;
        @InjectView(R.id.circle_delete)
        public View mCircleDelete;
        @InjectView(R.id.rectangle_delete)
        public TextView mRectangleDelete;
        @InjectView(R.id.swipe_layout)
        public SwipeMenuLayout mSwipeMenuLayout;
        @InjectView(R.id.logistics_period_name)
        public TextView mPeriodName;

        public NormalViewHolder(View view) {
            if (PatchProxy.isSupport(new Object[]{EditPlanAdapter.this, view}, this, changeQuickRedirect, false, "17f52bb5c4665a0fccf7eee050edc2af", 4611686018427387904L, new Class[]{EditPlanAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{EditPlanAdapter.this, view}, this, changeQuickRedirect, false, "17f52bb5c4665a0fccf7eee050edc2af", new Class[]{EditPlanAdapter.class, View.class}, Void.TYPE);
                return;
            }
            ButterKnife.inject(this, view);
        }

        /**
         * Fills the row from the plan at position i and attaches its listeners; a new holder is
         * built for each getView call.
         */
        public final void bind(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "f8d3b88c457d7e86d600a63208c517fe", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "f8d3b88c457d7e86d600a63208c517fe", new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            PlanEntity plan = getPlan(i);
            // Same 1-based label as the audit row, e.g. position 2 shows the format with 3.
            String scopeName = TextFormatUtils.getString(R.string.logistics_scope_format, Integer.valueOf(i + 1));
            this.mPeriodName.setText(scopeName);
            plan.scopeName = scopeName;
            // The text is set before the watchers are added, so filling the row does not fire
            // onPlanModified or run the length check.
            this.mMinLogisticsPrice.setText(plan.minPrice);
            this.mLogisticsFeeInput.setText(plan.shippingFee);
            planList.set(i, plan);
            // Both watchers hold this plan, so typing changes the object in planList directly.
            this.mMinLogisticsPrice.addTextChangedListener(new EditPlanAdapter$NormalViewHolder$1(this, plan));
            this.mLogisticsFeeInput.addTextChangedListener(new EditPlanAdapter$NormalViewHolder$2(this, plan));
            // The round delete button follows showDeleteButton; tapping it only closes the swipe
            // menu.
            this.mCircleDelete.setVisibility(showDeleteButton ? View.VISIBLE : View.GONE);
            this.mCircleDelete.setOnClickListener(new EditPlanAdapter$NormalViewHolder$3(this));
            // The label handed to the delete dialog is the same 1-based one just shown on the row.
            this.mRectangleDelete.setOnClickListener(new EditPlanAdapter$NormalViewHolder$4(this, scopeName, plan));
            // An empty or null effectivePosition shows the prompt to select a scope; otherwise the
            // button reads as modify.
            this.mModifyScope.setText(ListUtils.isEmpty(plan.effectivePosition) ? R.string.please_select_logistics_scope : R.string.modify);
            // The listener gets the plan's spAreaId and this bind's position.
            this.mModifyScope.setOnClickListener(new EditPlanAdapter$NormalViewHolder$5(this, plan, i));
        }
    }

    /**
     * Called after a confirmed delete, either at once for a new plan or after a successful server
     * response.
     */
    public static void removePlan(EditPlanAdapter editPlanAdapter, PlanEntity planEntity) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{planEntity}, editPlanAdapter, changeQuickRedirect, false, "ed880414d5ddf61548dc4fdf082cc114", 4611686018427387904L, new Class[]{PlanEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{planEntity}, editPlanAdapter, changeQuickRedirect, false, "ed880414d5ddf61548dc4fdf082cc114", new Class[]{PlanEntity.class}, Void.TYPE);
            return;
        }
        // List.remove(Object) drops the first entry equal to the plan; if none matches the list is
        // left as it was.
        editPlanAdapter.planList.remove(planEntity);
        // This second check covers only the listener call; the redraw below still runs whatever it
        // returns.
        if (PatchProxy.isSupport(new Object[0], editPlanAdapter, changeQuickRedirect, false, "93cf9ce521645a9f8c12293caad75614", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], editPlanAdapter, changeQuickRedirect, false, "93cf9ce521645a9f8c12293caad75614", new Class[0], Void.TYPE);
        } else if (editPlanAdapter.listener != null) {
            editPlanAdapter.listener.onPlanRemoved();
        }
        // Comes after onPlanRemoved, so the listener hears onPlanRemoved first and then
        // onDataChanged from the redraw.
        editPlanAdapter.notifyDataSetChanged();
    }
}
