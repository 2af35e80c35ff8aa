/*
 * Wires an AddPosterThemeTypeWindow to its content view. It assigns recyclerView, sends clicks on
 * the arrow view to onCilckArrow, and unbind undoes both. The arrow view is kept in a field so
 * unbind can detach its listener once the target is released.
 */
package com.sankuai.wme.decoration.poster.add.onLine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AddPosterThemeTypeWindow_ViewBinding<T extends AddPosterThemeTypeWindow> implements Unbinder {

	
	public static ChangeQuickRedirect changeQuickRedirect;
	protected T target;

	/**
	 * The window has no field for the arrow, so this reference is the only way unbind can reach
	 * the view to clear its listener.
	 */
	private View arrowView;

	static {
		b.a("bd13aaca67fe94e6a9c788c48b462365");
	}

	@UiThread
	public AddPosterThemeTypeWindow_ViewBinding(final T target, View source) {
		Object[] objArr = {target, source};
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0a234a3aa00eaea6b04385e6db0be53d", 6917529027641081856L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0a234a3aa00eaea6b04385e6db0be53d");
			return;
		}

		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_add_poster_theme_recycle, "field 'recyclerView'", RecyclerView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.id_add_poster_theme_arrow, "method 'onCilckArrow'");
		arrowView = view;
		// DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
		// a quick double tap calls onCilckArrow only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public final void doClick(View v) {
				Object[] objArr2 = {v};
				if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect, false, "4764e49689542937a0bc5fc8d780a1cc", 4611686018427387904L)) {
					PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "4764e49689542937a0bc5fc8d780a1cc");
					return;
				}
				target.onCilckArrow();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		Object[] objArr = new Object[0];
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "35105e0f0bd444589d6c39906a710657", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "35105e0f0bd444589d6c39906a710657");
			return;
		}
		T target = this.target;
		// A second unbind throws here instead of dereferencing the already nulled arrowView.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.recyclerView = null;

		// Clearing the listener drops the anonymous class's reference to target, so the view no
		// longer keeps the window reachable.
		arrowView.setOnClickListener(null);
		arrowView = null;

		this.target = null;
	}
}
