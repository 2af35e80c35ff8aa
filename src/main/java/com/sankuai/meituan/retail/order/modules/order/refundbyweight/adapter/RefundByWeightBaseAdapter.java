/*
 * Supplies a base list adapter in which every row carries an inner ListView. ViewHolderAdapter
 * asks an ItemViewHolder for its view; getView inflates the subclass layout into parent, binds
 * ButterKnife fields, keeps the view as itemView and then wires the inner list with the adapter
 * from createAdapter. bindViewHolder later hands each row's item to bindData. Every method first
 * asks PatchProxy whether a patch is registered for it and, if so, lets accessDispatch handle the
 * call in place of the body.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.adapter.ItemView;
import com.sankuai.wme.baseui.adapter.ViewHolderAdapter;

public abstract class RefundByWeightBaseAdapter<T> extends ViewHolderAdapter {
    /**
     * Patch hook passed to PatchProxy.isSupport at the start of each method; when that check is
     * true the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private void bindItem(ItemViewHolder viewHolder, int position, T item) {
        Object[] params = {viewHolder, new Integer(position), item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "3ef58886e996ee6218badbba552428bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "3ef58886e996ee6218badbba552428bf");
            return;
        }
        viewHolder.bindData(item);
    }

    @Override // com.sankuai.wme.baseui.adapter.ViewHolderAdapter
    public final void bindViewHolder(ItemView itemView, int position, Object item) {
        Object[] params = {itemView, new Integer(position), item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "3ef58886e996ee6218badbba552428bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "3ef58886e996ee6218badbba552428bf");
        } else {
            ((ItemViewHolder) itemView).bindData(item);
        }
    }

    /**
     * Row holder: subclasses give the layout and fill rows in bindData, and parent must be set
     * before getView, which reads its context.
     */
    public static abstract class ItemViewHolder<T> implements ItemView {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ViewHolderAdapter adapter;
        public View itemView;
        public ListView listView;
        public ViewGroup parent;
        public abstract void bindData(T item);

        public abstract int getLayoutId();

        private void initListView() {
            Object[] params = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, redirect, false, "bec2f2a7f2b588ba2b15ada2b933a4f4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(params, this, redirect, false, "bec2f2a7f2b588ba2b15ada2b933a4f4");
                return;
            }
            // The inflated layout must contain retail_list_inner; if findViewById returns null,
            // the setAdapter call below throws NullPointerException.
            this.listView = (ListView) this.itemView.findViewById(R.id.retail_list_inner);
            this.adapter = createAdapter();
            this.listView.setAdapter(this.adapter);
        }

        @Override // com.sankuai.wme.baseui.adapter.ItemView
        public View getView() {
            Object[] params = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, redirect, false, "bd5cdb5764f8f83ad8bb999101b5a9ff", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(params, this, redirect, false, "bd5cdb5764f8f83ad8bb999101b5a9ff");
            }
            // attachToRoot is false, so parent only supplies layout params and the view is
            // returned unattached.
            View view = LayoutInflater.from(this.parent.getContext()).inflate(getLayoutId(), this.parent, false);
            ButterKnife.bind(this, view);
            // itemView must be assigned before initListView, which searches it for the inner list.
            this.itemView = view;
            initListView();
            return view;
        }

        public ViewHolderAdapter createAdapter() {
            Object[] params = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, redirect, false, "fdd0561f80d0210605c333c7611a78cb", 4611686018427387904L)) {
                return (ViewHolderAdapter) PatchProxy.accessDispatch(params, this, redirect, false, "fdd0561f80d0210605c333c7611a78cb");
            }
            // Default inner-list adapter; subclasses may override this to show another.
            return new RefundByWeightDialogInnerListDetailAdapter();
        }

        public final Context getContext() {
            Object[] params = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, redirect, false, "5cfbb69a4e9812b8cd47549090627810", 4611686018427387904L)) {
                return (Context) PatchProxy.accessDispatch(params, this, redirect, false, "5cfbb69a4e9812b8cd47549090627810");
            }
            View view = this.itemView;
            // itemView is null until getView has run, so a context is only available after that.
            if (view == null) {
                return null;
            }
            return view.getContext();
        }
    }
}
