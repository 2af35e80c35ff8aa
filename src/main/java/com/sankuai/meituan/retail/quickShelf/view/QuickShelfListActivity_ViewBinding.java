/*
 * Binds the views of a QuickShelfListActivity layout to the activity's fields and wires debounced
 * click listeners on six of them. Those listeners call jumpToSearchActivity, jumpToScanActivity,
 * showBottomFragment and createProducts. The two-argument constructor does all lookups against a
 * given source view, and the private one-argument form uses the activity window's decor view as
 * that source. Each view that gets a listener is also kept in a field of this binding, so unbind
 * can detach its listener before nulling the activity's view fields and this binding's references.
 * unbind can succeed only once per binding; a second call throws.
 */
package com.sankuai.meituan.retail.quickShelf.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.util.widget.CustomViewPager;
import com.sankuai.meituan.retail.widget.RetailEmptyView;

public class QuickShelfListActivity_ViewBinding implements Unbinder {
	static {
		Paladin.record(-1432127239766515239L);
	}

	public static ChangeQuickRedirect changeQuickRedirect;

	@UiThread
	private QuickShelfListActivity_ViewBinding(final QuickShelfListActivity target) {
		// this(...) must come first, so the full binding has already run before the patch check
		// below, and that check can only skip the empty remainder.
		this(target, target.getWindow().getDecorView());
		if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "a8ba12ae128cdb09e3f8bbe1d28d7dca", 6917529027641081856L)) {
			PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "a8ba12ae128cdb09e3f8bbe1d28d7dca");
			return;
		}
	}

	@UiThread
	public QuickShelfListActivity_ViewBinding(final QuickShelfListActivity target, final View source) {
		if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "65b1910d363ac030c28726b6ed4813de", 6917529027641081856L)) {
			PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "65b1910d363ac030c28726b6ed4813de");
			return;
		}
		this.target = target;

		View view;
		// findRequiredView throws IllegalStateException naming the quoted field and method when
		// the id is absent from source, so a layout missing any of these ids fails during binding.
		view = Utils.findRequiredView(source, R.id.retail_search_content, "field 'searchContent' and method 'jumpToSearchActivity'");
		target.searchContent = view;
		searchContentView = view;
		// DebouncingOnClickListener suppresses a repeat click that lands before it re-enables
		// itself, so a quick double tap does not call jumpToSearchActivity twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(final View clickedView) {
				target.jumpToSearchActivity();
			}
		});
		target.retailEmptyView = Utils.findRequiredViewAsType(source, R.id.retail_empty_view, "field 'retailEmptyView'", RetailEmptyView.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.retail_quick_shelf_tab, "field 'tabLayout'", TabLayout.class);
		target.customViewPager = Utils.findRequiredViewAsType(source, R.id.retail_quick_shelf_view_pager, "field 'customViewPager'", CustomViewPager.class);
		view = Utils.findRequiredView(source, R.id.retail_quick_shelf_number_tv, "field 'selectedNumberTv' and method 'showBottomFragment'");
		// The view is fetched untyped first, then castView checks that it is a TextView. The
		// untyped reference is the one the listener field keeps.
		target.selectedNumberTv = Utils.castView(view, R.id.retail_quick_shelf_number_tv, "field 'selectedNumberTv'", TextView.class);
		selectedNumberTextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(final View clickedView) {
				target.showBottomFragment();
			}
		});
		view = Utils.findRequiredView(source, R.id.retail_quick_shelf_confirm_button, "field 'bottomConfirmButton' and method 'createProducts'");
		target.bottomConfirmButton = Utils.castView(view, R.id.retail_quick_shelf_confirm_button, "field 'bottomConfirmButton'", TextView.class);
		confirmButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(final View clickedView) {
				target.createProducts();
			}
		});
		target.viewPagerContentGroup = Utils.findRequiredViewAsType(source, R.id.retail_cl_view, "field 'viewPagerContentGroup'", ViewGroup.class);
		target.topTitle = Utils.findRequiredViewAsType(source, R.id.retail_quick_shelf_top_title, "field 'topTitle'", TextView.class);
		// Both the search content area and this top search icon route to jumpToSearchActivity.
		view = Utils.findRequiredView(source, R.id.retail_top_search, "field 'searchIcon' and method 'jumpToSearchActivity'");
		target.searchIcon = Utils.castView(view, R.id.retail_top_search, "field 'searchIcon'", ImageView.class);
		searchIconView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(final View clickedView) {
				if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, "c413a7bca0d6b9f1cd6557396c688b3f", 4611686018427387904L)) {
					PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, "c413a7bca0d6b9f1cd6557396c688b3f");
					return;
				}
				target.jumpToSearchActivity();
			}
		});
		view = Utils.findRequiredView(source, R.id.retail_top_scan, "field 'scanIcon' and method 'jumpToScanActivity'");
		target.scanIcon = Utils.castView(view, R.id.retail_top_scan, "field 'scanIcon'", ImageView.class);
		scanIconView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(final View clickedView) {
				// The tapped view is passed through because this icon and the view bound below
				// share jumpToScanActivity.
				target.jumpToScanActivity(clickedView);
			}
		});
		// This view has no activity field; it is looked up only to attach a click listener, and
		// searchScanIconView is the sole reference to it.
		view = Utils.findRequiredView(source, R.id.retail_search_content_scan_iv, "method 'jumpToScanActivity'");
		searchScanIconView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(final View clickedView) {
				target.jumpToScanActivity(clickedView);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		final QuickShelfListActivity target = this.target;
		// target also serves as the bound flag: it is non-null only between construction and the
		// first unbind.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target first means any later unbind hits the exception above.
		this.target = null;
		target.searchContent = null;
		target.retailEmptyView = null;
		target.tabLayout = null;
		target.customViewPager = null;
		target.selectedNumberTv = null;
		target.bottomConfirmButton = null;
		target.viewPagerContentGroup = null;
		target.topTitle = null;
		target.searchIcon = null;
		target.scanIcon = null;
		// The listeners capture target, so detaching them stops these views from holding the
		// activity through their click handlers.
		searchContentView.setOnClickListener(null);
		searchContentView = null;
		selectedNumberTextView.setOnClickListener(null);
		selectedNumberTextView = null;
		confirmButtonView.setOnClickListener(null);
		confirmButtonView = null;
		searchIconView.setOnClickListener(null);
		searchIconView = null;
		scanIconView.setOnClickListener(null);
		scanIconView = null;
		searchScanIconView.setOnClickListener(null);
		searchScanIconView = null;
	}

	/**
	 * target is set by the two-argument constructor and nulled by unbind. The View fields below
	 * hold the clickable views only so that unbind can reach their listeners.
	 */
	public QuickShelfListActivity target;
	public View searchContentView;
	public View selectedNumberTextView;
	public View confirmButtonView;
	public View searchIconView;
	public View scanIconView;
	public View searchScanIconView;
}
