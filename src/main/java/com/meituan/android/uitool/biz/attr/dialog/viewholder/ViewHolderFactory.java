/*
 * Provides one shared factory instance and maps an integer view type to the matching row holder
 * for the attribute dialog. getInstance returns the instance kept by a nested holder class, and
 * createViewHolder builds a new holder for each requested type, falling back to the attribute-item
 * row.
 */
package com.meituan.android.uitool.biz.attr.dialog.viewholder;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewHolderFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(133940704350409613L);
    }

    private ViewHolderFactory() {}

    public static ViewHolderFactory getInstance() {
        Object[] broken = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(broken, null, redirect, true, "d0aae8880ed5956940113bbe2bc31e1f", 4611686018427387904L)) {
            return (ViewHolderFactory) PatchProxy.accessDispatch(broken, null,
                    redirect, true, "d0aae8880ed5956940113bbe2bc31e1f");
        }
        // SingletonHolder is initialized on its first use here, and the JVM runs that class
        // initialization once, so every caller gets the same factory.
        return SingletonHolder.getInstance();
    }

    private ViewHolderBase createViewHolder(ViewGroup parent, int viewType) {
        Object[] broken = {parent, Integer.valueOf(viewType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(broken, this, redirect, false, "a279ce5a4f513d4b466c71d17176e893", 4611686018427387904L)) {
            return (ViewHolderBase) PatchProxy.accessDispatch(broken, this,
                    redirect, false, "a279ce5a4f513d4b466c71d17176e893");
        }
        ViewHolderBase viewHolderBase;

        // Type 1 and any unknown type give an attribute row, 2 a title and 3 a bitmap row; for
        // example, viewType 7 reaches default and yields an AttrItemViewHolder.
        switch (viewType) {
            case 1:
                viewHolderBase = new AttrItemViewHolder(parent);
                break;
            case 2:
                viewHolderBase = new TitleViewHolder(parent);
                break;
            case 3:
                // BitmapViewHolder uses its argument as its item view, so it gets a fresh empty
                // LinearLayout rather than the parent list itself.
                viewHolderBase = new BitmapViewHolder(new LinearLayout(parent.getContext()));
                break;
            default:
                viewHolderBase = new AttrItemViewHolder(parent);
                break;
        }
        return viewHolderBase;
    }

    private static final class SingletonHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static ViewHolderFactory INSTANCE = new ViewHolderFactory();

        public SingletonHolder() {}

        public static ViewHolderFactory getInstance() {
            return INSTANCE;
        }
    }
}
