/*
 * Renders one audit-status row for each LabelCount, showing a formatted line built from a status
 * name and its count. The holder looks up the R.id.title TextView once, when it is created.
 * bindItem turns the label code into a string resource through AuditStatusUtils, then formats that
 * text together with the count using the retail_search_product_audit_state string. Methods that
 * open with a PatchProxy check let the static redirect answer when it supports the call, and skip
 * their body.
 */
package com.sankuai.meituan.retail.view.adpter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.domain.bean.LabelCount;
import com.sankuai.meituan.retail.util.AuditStatusUtils;
import com.sankuai.wme.utils.text.TextResources;

public final class ProductAuditStateAdapter extends BaseViewHolderAdapter {
    /**
     * Static redirect consulted by the PatchProxy checks; while it does not support a call, the
     * method runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static final class StateViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Found once in the constructor, so bindItem does not search the view tree. It is null if
         * the layout has no R.id.title view, and setText in bindItem would then throw.
         */
        public TextView stateText;

        public StateViewHolder(View view) {
            super(view);
            this.stateText = (TextView) view.findViewById(R.id.title);
        }
    }

    static {
        Paladin.record(-7539160461097607970L);
    }

    @NonNull
    private StateViewHolder createViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "063a8a577524a01a85f7f5ca0f2fad66", 4611686018427387904L)) {
            return (StateViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "063a8a577524a01a85f7f5ca0f2fad66");
        }
        return new StateViewHolder(view);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        // The item must be a LabelCount and the holder a StateViewHolder, or these casts throw
        // ClassCastException.
        bindItem((StateViewHolder) viewHolder, (LabelCount) obj, i);
    }

    private void bindItem(@NonNull StateViewHolder stateViewHolder, LabelCount labelCount, int i) {
        Object[] objArr = {stateViewHolder, labelCount, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "477a2c08d113595a8ab22df425071f8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "477a2c08d113595a8ab22df425071f8d");
            return;
        }
        // Works in two steps: the label code maps to a resource id that TextResources.getString
        // resolves, then that text and the count, boxed as an Integer, fill the format string. For
        // example, with a count of 3 the format receives the status text for that label and the
        // Integer 3. A null LabelCount throws when its label is read.
        stateViewHolder.stateText.setText(TextResources.getFormattedString(R.string.retail_search_product_audit_state, TextResources.getString(AuditStatusUtils.getStatusResIdFromCode(labelCount.label)), Integer.valueOf(labelCount.count)));
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "063a8a577524a01a85f7f5ca0f2fad66", 4611686018427387904L)) {
            return (StateViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "063a8a577524a01a85f7f5ca0f2fad66");
        }
        return new StateViewHolder(view);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e7280b4509f8bee037f1528ac5fc19f6", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e7280b4509f8bee037f1528ac5fc19f6")).intValue();
        }
        // The layout id is passed through Paladin.trace, and the returned value is what the base
        // adapter gets as the layout.
        return Paladin.trace(R.layout.retail_search_product_audit_state_layout);
    }
}
