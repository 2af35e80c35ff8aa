/*
 * Binds the three views of an EditViewHolder from its item layout and releases them again. The
 * constructor looks up item_edit_txt, item_edit_limit and item_edit_line inside the given root
 * view and assigns them to the holder's public fields. The ButterKnife lookup helpers throw if a
 * view is missing or of the wrong type. unbind may run once after construction: it clears the
 * holder reference and all three fields, and a second call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class EditSignboardTitleAdapter$EditViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect bindingRedirect;
    /**
     * Holder whose fields were bound; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private EditSignboardTitleAdapter.EditViewHolder holder;

@UiThread
public EditSignboardTitleAdapter$EditViewHolder_ViewBinding(EditSignboardTitleAdapter.EditViewHolder target, View source) {
    if (PatchProxy.isSupport(new Object[]{target, source}, this, bindingRedirect, false, "6157e5d925522fc5415121d641675819", 6917529027641081856L, new Class[]{EditSignboardTitleAdapter.EditViewHolder.class, View.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{target, source}, this, bindingRedirect, false, "6157e5d925522fc5415121d641675819", new Class[]{EditSignboardTitleAdapter.EditViewHolder.class, View.class}, Void.TYPE);
        return;
    }
    this.holder = target;
    // Only views under source are searched, so these ids must belong to the inflated item layout;
    // the quoted field names appear in the exception message when a lookup fails.
    target.mItemEditTxt = Utils.findRequiredViewAsType(source, R.id.item_edit_txt, "field 'mItemEditTxt'", EditText.class);
    target.mItemEditLimit = Utils.findRequiredViewAsType(source, R.id.item_edit_limit, "field 'mItemEditLimit'", TextView.class);
    target.mItemEditLine = Utils.findRequiredView(source, R.id.item_edit_line, "field 'mItemEditLine'");
}

@Override
@CallSuper
public void unbind() {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[0], this, bindingRedirect, false, "683c8c30db86695366089715c2b40698", 4611686018427387904L, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, bindingRedirect, false, "683c8c30db86695366089715c2b40698", new Class[0], Void.TYPE);
        return;
    }
    EditSignboardTitleAdapter.EditViewHolder target = this.holder;
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first marks this binding as spent, and the nulled fields stop the
    // holder from keeping the views.
    this.holder = null;
    target.mItemEditTxt = null;
    target.mItemEditLimit = null;
    target.mItemEditLine = null;
}
}
