/*
 * Attaches twelve views of an AddThemeActivity layout to its fields and routes clicks on the
 * background view to onClickBgWindow. Each lookup throws an exception naming the field if the view
 * is missing or of another type, so a layout change fails at bind time rather than later. unbind
 * nulls every field, detaches the click listener, and may run only once.
 */
package com.sankuai.wme.decoration.poster.add.onLine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

public class AddThemeActivity_ViewBinding<T extends AddThemeActivity> implements Unbinder {

	
	public static ChangeQuickRedirect changeQuickRedirect;
	protected T target;

	/**
	 * Holds the same view as target.bgWindow, so unbind can still detach the listener after
	 * clearing the activity's field.
	 */
	private View bgWindowView;

	static {
		b.a("c72d7e7d11739660507a81c930923cf6");
	}

	@UiThread
	public AddThemeActivity_ViewBinding(final T target, View source) {
		Object[] objArr = {target, source};
		// On a PatchProxy redirect the whole binding is delegated, and none of the fields below
		// are assigned.
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0753ac84b2221abad0f537d9d475c40c", 6917529027641081856L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0753ac84b2221abad0f537d9d475c40c");
			return;
		}

		this.target = target;

		target.mPosterThemeTab = Utils.findRequiredViewAsType(source, R.id.poster_theme_tab, "field 'mPosterThemeTab'", TabLayout.class);
		target.mPosterThemeRecycle = Utils.findRequiredViewAsType(source, R.id.poster_theme_recycle, "field 'mPosterThemeRecycle'", EmptyRecyclerView.class);
		target.mPosterThemeEmpty = Utils.findRequiredViewAsType(source, R.id.poster_theme_empty, "field 'mPosterThemeEmpty'", EmptyView.class);
		target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.id_add_poster_theme_pull_view, "field 'mRefreshView'", PullToRefreshView.class);
		target.mSynthesizeText = Utils.findRequiredViewAsType(source, R.id.id_poster_theme_sequence_synthesize, "field 'mSynthesizeText'", TextView.class);
		target.mSalesText = Utils.findRequiredViewAsType(source, R.id.id_poster_theme_sequence_sales, "field 'mSalesText'", TextView.class);
		target.mPriceText = Utils.findRequiredViewAsType(source, R.id.id_poster_theme_sequence_price, "field 'mPriceText'", TextView.class);
		target.mPriceUpImage = Utils.findRequiredViewAsType(source, R.id.id_poster_theme_sequence_price_up, "field 'mPriceUpImage'", ImageView.class);
		target.mPriceDownImage = Utils.findRequiredViewAsType(source, R.id.id_poster_theme_sequence_price_down, "field 'mPriceDownImage'", ImageView.class);
		target.mNewText = Utils.findRequiredViewAsType(source, R.id.id_poster_theme_sequence_new, "field 'mNewText'", TextView.class);
		View view;
		// One lookup serves both the bgWindow field and the onClickBgWindow handler; the
		// description string names both for the error message.
		view = Utils.findRequiredView(source, R.id.id_bg_popup_window_show, "field 'bgWindow' and method 'onClickBgWindow'");
		target.bgWindow = view;
		bgWindowView = view;
		// target is final so the anonymous listener can call onClickBgWindow on it; rapid repeat
		// clicks are dropped until the listener re-enables.
		view.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public final void doClick(View v) {
				Object[] objArr2 = {v};
				if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect, false, "07f75b6df828170e7066268a797e8465", 4611686018427387904L)) {
					PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "07f75b6df828170e7066268a797e8465");
					return;
				}
				target.onClickBgWindow();
			}
		});
		// A ConstraintLayout Group applies visibility changes to all the views it references at
		// once.
		target.mSequencerGroup = Utils.findRequiredViewAsType(source, R.id.sequencerGroup, "field 'mSequencerGroup'", Group.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		Object[] objArr = new Object[0];
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c1ec97165620305966eed3e201b08000", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c1ec97165620305966eed3e201b08000");
			return;
		}
		T target = this.target;
		// Guards against a second unbind, which would otherwise reach the nulled bgWindowView.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mPosterThemeTab = null;
		target.mPosterThemeRecycle = null;
		target.mPosterThemeEmpty = null;
		target.mRefreshView = null;
		target.mSynthesizeText = null;
		target.mSalesText = null;
		target.mPriceText = null;
		target.mPriceUpImage = null;
		target.mPriceDownImage = null;
		target.mNewText = null;
		target.bgWindow = null;
		target.mSequencerGroup = null;

		// Runs after target.bgWindow is cleared, which is why bgWindowView exists. Removing the
		// listener releases its hold on target.
		bgWindowView.setOnClickListener(null);
		bgWindowView = null;

		this.target = null;
	}
}
