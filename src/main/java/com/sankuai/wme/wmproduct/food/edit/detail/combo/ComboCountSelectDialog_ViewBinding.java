/*
 * Binds the list view of a ComboCountSelectDialog. The constructor stores the dialog and sets its
 * listItem field from the inflated source view. unbind clears that field and the stored dialog,
 * and it throws on a second call because target is null by then.
 */
package com.sankuai.wme.wmproduct.food.edit.detail.combo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;

public class ComboCountSelectDialog_ViewBinding<T extends ComboCountSelectDialog> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    static {
        b.a("d02f125b1e3248ad1f9915544f49f05a");
    }

    @UiThread
    public ComboCountSelectDialog_ViewBinding(T target, View source) {
        Object[] objArr = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When PatchProxy reports support, the call goes to accessDispatch, binding is skipped,
        // and listItem and target stay unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a2f0b87260f0547e8dfd9116d2aa81f3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a2f0b87260f0547e8dfd9116d2aa81f3");
            return;
        }
        this.target = target;
        // Throws if source has no list_item view or that view is not a SimpleListView.
        target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", SimpleListView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "94ffbbcc965fa00cfc1a20d381efef2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "94ffbbcc965fa00cfc1a20d381efef2b");
            return;
        }
        // A null target means the bindings were already cleared or never set, and that case ends
        // in the IllegalStateException below.
        T t = this.target;
        if (t != null) {
            t.listItem = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
