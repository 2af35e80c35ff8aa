/*
 * Binds the nine TextView fields of FoodForamtShowView.ViewHolder to views found by id under a
 * source object, and clears them again. ButterKnife.inject in the ViewHolder constructor leads to
 * inject here, and reset sets the same fields back to null. Each method first asks PatchProxy
 * whether changeQuickRedirect takes the call. If it does, the call goes to accessDispatch and the
 * method returns without running its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

// Injector for FoodForamtShowView.ViewHolder
public class FoodForamtShowView$ViewHolder$$ViewInjector {
	/**
	 * Shared static redirect handle that the constructor and both methods pass to PatchProxy. This
	 * class never assigns it itself.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	public FoodForamtShowView$ViewHolder$$ViewInjector() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
				"1b303cf3eec1cb2f8794119ceaf9cefc", 4611686018427387904L,
				new Class[0], void.class)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, "1b303cf3eec1cb2f8794119ceaf9cefc", new Class[0],
					void.class);
			return;
		}
	}

	/**
	 * target receives the views and source is the object they are searched under. How source is
	 * searched is up to the finder, which ButterKnife supplies.
	 */
	public static void inject(ButterKnife.Finder finder,
			final FoodForamtShowView.ViewHolder target, Object source) {
		Exist.b(Exist.a() ? 1 : 0);
		if (PatchProxy.isSupport(new Object[] { finder, target, source },
				null, changeQuickRedirect, true,
				"d9e3ef9feca091d8b95cd4d1c3a7c39a", 4611686018427387904L,
				new Class[] { ButterKnife.Finder.class,
						FoodForamtShowView.ViewHolder.class, Object.class },
				void.class)) {
			PatchProxy.accessDispatch(new Object[] { finder, target, source },
					null, changeQuickRedirect, true,
					"d9e3ef9feca091d8b95cd4d1c3a7c39a", new Class[] {
							ButterKnife.Finder.class,
							FoodForamtShowView.ViewHolder.class, Object.class },
					void.class);
			return;
		}
		// findRequiredView fails with the quoted field description when an id is absent from
		// source, so the row layout must contain all nine ids. Each result is cast to TextView,
		// including the one for ed_attr_stock_num.
		target.mTvAttrNum = (TextView) finder.findRequiredView(source, R.id.tv_attr_num,
				"field 'mTvAttrNum'");
		target.mTvDelete = (TextView) finder.findRequiredView(source, R.id.tv_delete,
				"field 'mTvDelete'");
		target.mTvFormatName = (TextView) finder.findRequiredView(source,
				R.id.tv_format_name, "field 'mTvFormatName'");
		target.mTvPrice = (TextView) finder.findRequiredView(source, R.id.tv_price,
				"field 'mTvPrice'");
		target.mEdAttrStockNum = (TextView) finder.findRequiredView(source,
				R.id.ed_attr_stock_num, "field 'mEdAttrStockNum'");
		target.mTvBoxNum = (TextView) finder.findRequiredView(source, R.id.tv_box_num,
				"field 'mTvBoxNum'");
		target.mTvBoxPrice = (TextView) finder.findRequiredView(source, R.id.tv_box_price,
				"field 'mTvBoxPrice'");
		target.mTvUpcCode = (TextView) finder.findRequiredView(source, R.id.tv_upc_code,
				"field 'mTvUpcCode'");
		target.mTvWeight = (TextView) finder.findRequiredView(source, R.id.tv_weight,
				"field 'mTvWeight'");
	}

	/**
	 * Undoes inject by dropping all nine view references, so the holder stops pointing at the
	 * row's views.
	 */
	public static void reset(FoodForamtShowView.ViewHolder target) {
		Exist.b(Exist.a() ? 1 : 0);
		if (PatchProxy.isSupport(new Object[] { target }, null,
				changeQuickRedirect, true,
				"837e52199058d3fe17ccc24d90e4e6f4", 4611686018427387904L,
				new Class[] { FoodForamtShowView.ViewHolder.class }, void.class)) {
			PatchProxy.accessDispatch(new Object[] { target }, null,
					changeQuickRedirect, true,
					"837e52199058d3fe17ccc24d90e4e6f4", new Class[] { FoodForamtShowView.ViewHolder.class }, void.class);
			return;
		}
		target.mTvAttrNum = null;
		target.mTvDelete = null;
		target.mTvFormatName = null;
		target.mTvPrice = null;
		target.mEdAttrStockNum = null;
		target.mTvBoxNum = null;
		target.mTvBoxPrice = null;
		target.mTvUpcCode = null;
		target.mTvWeight = null;
	}
}
