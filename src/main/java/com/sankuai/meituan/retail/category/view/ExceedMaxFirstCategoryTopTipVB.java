/*
 * Renders one notice row in a RecyclerView list through the BaseViewHolderAdapter hooks. getLayout
 * gives the row layout, onCreateViewHolder wraps the inflated view, and onBindViewHolder puts an
 * ExceedMaxFirstCategoryTopTip's text into the row's RetailNotifyView. Each bind also installs a
 * listener on that view. Closing the notice sets a flag in the LocalSP obtained from
 * RetailInfoHelper.getLocalSPForPoi. Tapping its detail starts the "/web" route with the tip's
 * url.
 */
package com.sankuai.meituan.retail.category.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.category.domain.bean.ExceedMaxFirstCategoryTopTip;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.notify.BaseNotifyView;
import com.sankuai.meituan.retail.common.widget.notify.RetailNotifyView;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

public final class ExceedMaxFirstCategoryTopTipVB extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2312562507689564234L);
    }

    @Override
    public int getLayout() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExceedMaxFirstCategoryTopTipVB.changeQuickRedirect;
        // If a patch redirect is registered, it returns the layout id and the code below is
        // skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5f43990c66e8db839d9dcc7c13ede1f8",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "5f43990c66e8db839d9dcc7c13ede1f8");
        }
        return Paladin.trace(R.layout.retail_item_exceed_max_first_category_top_tip);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View convertView) {
        Object[] args = {convertView};
        ChangeQuickRedirect changeQuickRedirect = ExceedMaxFirstCategoryTopTipVB.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b5de517424d3c160cb43aa0eca19a9cd",
                4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "b5de517424d3c160cb43aa0eca19a9cd");
        }
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object data, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // A data item that is not an ExceedMaxFirstCategoryTopTip throws ClassCastException here,
        // before the patch check.
        ExceedMaxFirstCategoryTopTip tip = (ExceedMaxFirstCategoryTopTip) data;
        Object[] args = {vh, tip, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect = ExceedMaxFirstCategoryTopTipVB.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6f6d90e1b0752a9e01c59c9710fbd3f3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6f6d90e1b0752a9e01c59c9710fbd3f3");
            return;
        }
        // A null tip returns early, so a recycled row keeps its earlier text and listener.
        if (tip == null) {
            return;
        }

        vh.notifyView.setContent(tip.tip);
        // A new listener replaces the previous one on every bind, so its callbacks always use this
        // bind's tip and holder.
        vh.notifyView.setListener(new BaseNotifyView.NotifyListener() {
            @Override
            public void onClose() {
                // remember that the tip was dismissed
                LocalSP lsp = RetailInfoHelper.getLocalSPForPoi();
                // The store is fetched again on each close, and the flag is set to true before
                // apply() is called on that same instance.
                lsp.setShowExceedMaxCategoryNumTip(true);
                lsp.apply();
            }

            @Override
            public void onDetailClick() {
                // A url that TextStyleUtils.isEmptyOrNull reports as empty or null makes the
                // detail tap do nothing.
                if (!TextStyleUtils.isEmptyOrNull(tip.url)) {
                    // The route is started from the notify view's own context, with the tip's url
                    // passed under the "url" extra.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web")
                            .putExtra("url", tip.url)
                            .start(vh.notifyView.getContext());
                }
            }
        });
    }

    /**
     * Holds the notify view, which is filled by
     * ExceedMaxFirstCategoryTopTipVB$ViewHolder_ViewBinding and cleared by its unbind().
     */
    static class ViewHolder extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.retail_notify_view)
        public RetailNotifyView notifyView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
