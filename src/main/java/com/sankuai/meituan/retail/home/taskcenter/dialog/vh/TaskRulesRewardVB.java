/*
 * Shows one award of the task rules as a row. It supplies the award row layout, creates an
 * AwardHolder for each row and fills it from a MultiTypeAdapter2.Item whose data is a
 * TaskRulesBean.AwardVo. onBindViewHolder hands off to bindAwardItem, which sets the name and
 * profile texts, shows the FAQ icon only when the award has a FAQ value, and wires the icon's
 * click to the shared faqListener. The listener is read at click time, so it can be set before or
 * after rows are bound.
 */
package com.sankuai.meituan.retail.home.taskcenter.dialog.vh;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskRulesBean;

public final class TaskRulesRewardVB extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * May stay null, and FAQ clicks are then ignored.
     */
    private FaqClickListener faqListener;

    static {
        PaladinResolver.register("bea77fa65d7222fb121edbe8002a4fba");
    }

    public void setFaqListener(FaqClickListener faqListener) {
        this.faqListener = faqListener;
    }

    @Override
    public int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d540d5b469cf334e90a22cb9f6afc5c", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d540d5b469cf334e90a22cb9f6afc5c");
        }
        return PaladinResolver.resolveLayout(R.layout.retail_task_rules_award_item_layout);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "842d0e61ad01de18c5732e81352296df", 4611686018427387904L)) {
            return (AwardHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "842d0e61ad01de18c5732e81352296df");
        }
        // Each call returns a new AwardHolder, which onBindViewHolder casts back to this type.
        return new AwardHolder(view);
    }

    /**
     * This method has no PatchProxy check of its own; bindAwardItem has one. The holder must come
     * from onCreateViewHolder and data must be an MultiTypeAdapter2.Item, or the casts throw.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object data, int position) {
        bindAwardItem((AwardHolder) holder, (MultiTypeAdapter2.Item) data, position);
    }

    private void bindAwardItem(@NonNull AwardHolder holder, MultiTypeAdapter2.Item data, int position) {
        Object[] objArr = {holder, data, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bdf3d8b5cea30b5e5041f65de6e2286a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bdf3d8b5cea30b5e5041f65de6e2286a");
            return;
        }
        // Items carrying any other data type return early and leave the holder as it was, so a
        // recycled row keeps the texts of the award it showed before.
        if (!(data.data instanceof TaskRulesBean.AwardVo)) {
            return;
        }

        final TaskRulesBean.AwardVo v = (TaskRulesBean.AwardVo) data.data;
        holder.mAwardName.setText(v.awardName);
        holder.mAwardProfile.setText(v.awardProfile);
        // TextUtils.isEmpty is true for null or zero length, so only a FAQ value with at least one
        // character shows the icon. INVISIBLE rather than GONE keeps the icon's space in the row.
        holder.mAwardRaq.setVisibility(TextUtils.isEmpty(v.awardFaq) ? View.INVISIBLE : View.VISIBLE);
        // A new listener is set on every bind, so a recycled holder's icon acts on the award it
        // now shows, captured as v.
        holder.mAwardRaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String url = v.awardFaq;
                // The url passed on is v.awardFaq as it stands; the emptiness check above only
                // controls visibility.
                if (faqListener != null) {
                    faqListener.onFaqClick(view, url, v.awardName);
                }
            }
        });
    }

    public class AwardHolder extends BaseViewHolder2 {

        @BindView(R.id.awardName)
        public TextView mAwardName;

        @BindView(R.id.awardProfile)
        public TextView mAwardProfile;

        @BindView(R.id.awardFaq)
        public ImageView mAwardRaq;

        public AwardHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the clicked view, the award's FAQ value and its name.
     */
    public interface FaqClickListener {
        void onFaqClick(View view, String url, String name);
    }
}
