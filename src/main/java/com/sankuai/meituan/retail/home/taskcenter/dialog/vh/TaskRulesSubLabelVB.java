/*
 * Shows a task rules sub label as a row. It supplies the sub label row layout, creates a
 * SubLabelHolder for each row and, when binding, writes the item's text into the holder's label.
 * Only items whose data is a String change the row.
 */
package com.sankuai.meituan.retail.home.taskcenter.dialog.vh;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;

public final class TaskRulesSubLabelVB extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("7b2074efc25fea44fc56048112db0ad1");
    }

    @Override
    public int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Unless PatchProxy redirects the call, the layout id comes from
        // PaladinResolver.resolveLayout applied to the sub label row layout.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "be264ebf246aa774fc6cd719c1fd2743", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "be264ebf246aa774fc6cd719c1fd2743")).intValue() : PaladinResolver.resolveLayout(R.layout.retail_task_rules_sub_label_item_layout);
    }

    @NonNull
    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Each call returns a new SubLabelHolder, which onBindViewHolder casts back to this type.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8c95fb7c6d14b5ebe4ef403326fd29d4", 4611686018427387904L) ? (SubLabelHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8c95fb7c6d14b5ebe4ef403326fd29d4") : new SubLabelHolder(view);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        Object[] objArr = {viewHolder, obj, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7646f93a7ed7009bec9c6c5468fc6807", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7646f93a7ed7009bec9c6c5468fc6807");
            return;
        }
        // obj must be a MultiTypeAdapter2.Item or the cast throws ClassCastException, and a null
        // obj fails with NullPointerException on the next line.
        MultiTypeAdapter2.Item entry = (MultiTypeAdapter2.Item) obj;
        // Non-String data leaves the label unchanged, so a recycled row keeps its earlier text.
        if (entry.data instanceof String) {
            ((SubLabelHolder) viewHolder).mLabelText.setText(entry.data.toString());
        }
    }

    /**
     * An inner holder whose mLabelText is set by TaskRulesSubLabelVB$SubLabelHolder_ViewBinding
     * from the labelName id.
     */
    public class SubLabelHolder extends BaseViewHolder2 {
        @BindView(R.id.labelName)
        public TextView mLabelText;

        public SubLabelHolder(View view) {
            super(view);
        }
    }
}
