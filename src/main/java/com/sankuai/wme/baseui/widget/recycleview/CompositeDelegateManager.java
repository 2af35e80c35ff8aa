/*
 * Builds a single row view that stacks the views of several child delegates vertically and binds
 * them all with the same item. createViewHolder stores the group info, makes a vertical
 * LinearLayout and asks each child delegate in order for a holder. It adds each holder's view to
 * the layout, then returns a holder whose bindData forwards to every child holder. The holders and
 * holderFactory fields are overwritten on each call, so the returned holder keeps its own
 * reference to that row's list. Because getCount is fixed at 0, the inherited
 * getDelegateForPosition returns this manager itself rather than one of its children.
 */
package com.sankuai.wme.baseui.widget.recycleview;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDelegateManager<D> extends DelegateManager<D> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1350402462907830326L);
    }

    /**
     * Holders of the row being built, in delegate order. attachHolders adds their views in this
     * order, and the row's holder binds them in this order.
     */
    public List<BaseViewHolder<D>> holders;
    /**
     * Group info from the latest createViewHolder call, passed unchanged to each child delegate.
     */
    public GroupedAdapter.GroupInfo holderFactory;

    public CompositeDelegateManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f10982ccee346f3f44846e7e3010fa1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f10982ccee346f3f44846e7e3010fa1");
            return;
        }
        holders = new ArrayList<>();
    }

    @Override
    public final BaseViewHolder<D> createViewHolder(@NonNull ViewGroup parent, GroupedAdapter.GroupInfo info, int localPosition) {
        if (PatchProxy.isSupport(new Object[]{parent, info, localPosition}, this, changeQuickRedirect, false, "f7f4a226cacf7e8e8480b1b15c92221f", 4611686018427387904L)) {
            return (BaseViewHolder<D>) PatchProxy.accessDispatch(new Object[]{parent, info, localPosition}, this, changeQuickRedirect, false, "f7f4a226cacf7e8e8480b1b15c92221f");
        }
        // This must be set before addHolders runs, because addHolders reads it.
        holderFactory = info;
        ViewGroup container = createContainer(parent);
        // A fresh list for each row, so holders from a previously built row are not attached again
        // or bound twice.
        holders = new ArrayList<>();
        // localPosition reaches every child delegate as its inner view type.
        addHolders(container, localPosition);
        attachHolders(container);
        // The list is captured locally because the next createViewHolder call replaces the field,
        // and this row's holder must keep binding only its own children.
        final List<BaseViewHolder<D>> rowHolders = holders;
        return new BaseViewHolder<D>(container) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void bindData(D data, int position) {
                if (PatchProxy.isSupport(new Object[]{data, position}, this, changeQuickRedirect, false, "326527244995105c8bde950731733ae4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{data, position}, this, changeQuickRedirect, false, "326527244995105c8bde950731733ae4");
                    return;
                }
                for (BaseViewHolder<D> h : rowHolders) {
                    h.bindData(data, position);
                }
            }
        };
    }

    private ViewGroup createContainer(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "a05b830962d14bfb15a92503270302de", 4611686018427387904L)) {
            return (ViewGroup) PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "a05b830962d14bfb15a92503270302de");
        }
        LinearLayout container = new LinearLayout(parent.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        // Full parent width, with a height that wraps the stacked child views.
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }

    private void addHolders(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "7cf6fb29dd6d23635abc5ad9920ce50e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "7cf6fb29dd6d23635abc5ad9920ce50e");
            return;
        }
        List<ItemDelegate<D>> rDelegates = delegates;
        // The field is public and may have been set to null; in that case the row gets no child
        // views.
        if (rDelegates == null) {
            return;
        }
        for (ItemDelegate<D> r : rDelegates) {
            BaseViewHolder<D> holder = r.createViewHolder(parent, holderFactory, viewType);
            // Children that return no holder, such as a plain DelegateManager, are skipped and add
            // no view.
            if (holder != null) {
                holders.add(holder);
            }
        }
    }

    private void attachHolders(ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "376cf729e05838e059f637eb756eb724", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "376cf729e05838e059f637eb756eb724");
            return;
        }
        for (BaseViewHolder<D> h : holders) {
            // Each child's itemView must have no parent yet, since ViewGroup.addView throws
            // IllegalStateException for a view that already has one.
            container.addView(h.itemView);
        }
    }

    @Override
    public final int getCount() {
        return 0;
    }
}
