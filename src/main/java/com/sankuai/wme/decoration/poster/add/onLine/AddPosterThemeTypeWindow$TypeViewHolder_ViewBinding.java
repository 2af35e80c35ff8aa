/*
 * Binds the name and badge TextViews of one category cell to a TypeViewHolder, then clears them.
 * The constructor looks up both views in source and throws if either is missing, and unbind nulls
 * them, so each binding is made once and undone once, in that order.
 */
package com.sankuai.wme.decoration.poster.add.onLine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AddPosterThemeTypeWindow$TypeViewHolder_ViewBinding<T extends AddPosterThemeTypeWindow.TypeViewHolder> implements Unbinder {

	
	public static ChangeQuickRedirect changeQuickRedirect;
	protected T target;

	@UiThread
	public AddPosterThemeTypeWindow$TypeViewHolder_ViewBinding(T target, View source) {
		Object[] objArr = {target, source};
		// When PatchProxy reports a redirect for this constructor, the body goes to accessDispatch
		// and nothing below runs, so target is not assigned here.
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4d0b34ae7d63af98321724a14dfc6e01", 6917529027641081856L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4d0b34ae7d63af98321724a14dfc6e01");
			return;
		}

		this.target = target;

		target.textView = Utils.findRequiredViewAsType(source, R.id.id_text_type_item, "field 'textView'", TextView.class);
		target.label = Utils.findRequiredViewAsType(source, R.id.tv_page_tab_two, "field 'label'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		Object[] objArr = new Object[0];
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a669799d77001ef6650f344cf18a4844", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a669799d77001ef6650f344cf18a4844");
			return;
		}
		T target = this.target;
		// A second unbind, or one after target was cleared, throws rather than passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.textView = null;
		target.label = null;

		this.target = null;
	}
}
