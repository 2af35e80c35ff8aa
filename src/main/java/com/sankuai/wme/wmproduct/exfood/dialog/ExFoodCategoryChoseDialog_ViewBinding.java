/*
 * Wires the category dialog's list and its two buttons. The constructor looks up the recycler list
 * and both text buttons in the given root view and stores them in the dialog's fields. It also
 * attaches debouncing click listeners that forward to the dialog's onClick. The button views are
 * also kept here so unbind can detach the listeners. unbind clears the dialog's fields, removes
 * both listeners and drops the target; calling it a second time throws.
 */
package com.sankuai.wme.wmproduct.exfood.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.MaxHightRecyclerView;

public class ExFoodCategoryChoseDialog_ViewBinding<T extends ExFoodCategoryChoseDialog> implements Unbinder {
	public static ChangeQuickRedirect changeQuickRedirect;
	protected T target;
	/**
	 * Kept only so unbind can remove the click listener from this button.
	 */
	private View tvNegativeView;
	private View tvPositiveView;

	static {
		PaladinResolver.register("3d048d4e6d16365f5c609154ba85d204");
	}

	@UiThread
	public ExFoodCategoryChoseDialog_ViewBinding(final T t, View view) {
		Object[] objArr = {t, view};
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e8ab3369885ea754954315d124489bdd", 6917529027641081856L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e8ab3369885ea754954315d124489bdd");
			return;
		}
		this.target = t;
		t.rlCategory = Utils.findRequiredViewAsType(view, R.id.rl_category_data, "field 'rlCategory'", MaxHightRecyclerView.class);
		// One lookup serves both the field and the click listener; the message names both in case
		// the view is missing.
		View findRequiredView = Utils.findRequiredView(view, R.id.tv_positive, "field 'tvPositive' and method 'onClick'");
		t.tvPositive = Utils.castView(findRequiredView, R.id.tv_positive, "field 'tvPositive'", TextView.class);
		this.tvPositiveView = findRequiredView;
		// ButterKnife's debouncing listener drops a click that arrives while the previous one is
		// still being handled, so a quick double tap does not call onClick twice.
		findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override // butterknife.internal.DebouncingOnClickListener
			public final void doClick(View view2) {
				Object[] objArr2 = {view2};
				ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
				if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "24a0e390ca228a929409e761cca1a863", 4611686018427387904L)) {
					PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "24a0e390ca228a929409e761cca1a863");
				} else {
					// Both buttons forward to the same onClick, which tells them apart by view id.
					t.onClick(view2);
				}
			}
		});
		View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_negative, "field 'tvNegative' and method 'onClick'");
		t.tvNegative = Utils.castView(findRequiredView2, R.id.tv_negative, "field 'tvNegative'", TextView.class);
		this.tvNegativeView = findRequiredView2;
		findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override // butterknife.internal.DebouncingOnClickListener
			public final void doClick(View view2) {
				Object[] objArr2 = {view2};
				ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
				if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "863504ab34955550a9e1961673cf51b2", 4611686018427387904L)) {
					PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "863504ab34955550a9e1961673cf51b2");
				} else {
					t.onClick(view2);
				}
			}
		});
	}

	@Override // butterknife.Unbinder
	@CallSuper
	public void unbind() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b93ec9c6d999ce25b303a52f23c38d37", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b93ec9c6d999ce25b303a52f23c38d37");
			return;
		}
		T t = this.target;
		if (t != null) {
			t.rlCategory = null;
			t.tvPositive = null;
			t.tvNegative = null;
			// The listeners are removed before the view references are dropped, so the views no
			// longer point back to the dialog.
			this.tvPositiveView.setOnClickListener(null);
			this.tvPositiveView = null;
			this.tvNegativeView.setOnClickListener(null);
			this.tvNegativeView = null;
			this.target = null;
			return;
		}
		// A cleared target means unbind already ran.
		throw new IllegalStateException("Bindings already cleared.");
	}
}
