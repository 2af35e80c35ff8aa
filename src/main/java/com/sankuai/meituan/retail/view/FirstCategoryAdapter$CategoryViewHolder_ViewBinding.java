/*
 * Binds the three views of a first-category row to its view holder by id. `unbind` clears them
 * again. A second call throws, so each binding is cleared exactly once.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FirstCategoryAdapter$CategoryViewHolder_ViewBinding implements Unbinder {

	public FirstCategoryAdapter.CategoryViewHolder target;

	@UiThread
	public FirstCategoryAdapter$CategoryViewHolder_ViewBinding(FirstCategoryAdapter.CategoryViewHolder target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing from the row or has another view type.
		target.rlCategoryLayout = Utils.findRequiredViewAsType(source, R.id.rl_category_layout, "field 'rlCategoryLayout'", RelativeLayout.class);
		target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
		target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FirstCategoryAdapter.CategoryViewHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulling the target first makes any repeated unbind fail at the check above.
		this.target = null;

		target.rlCategoryLayout = null;
		target.tvCategoryName = null;
		target.ivRightArrow = null;
	}
}
