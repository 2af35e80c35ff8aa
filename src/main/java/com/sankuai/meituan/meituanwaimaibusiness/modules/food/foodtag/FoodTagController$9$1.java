/*
 * Handles the server's reply to deleting a batch of categories. Both outcomes first dismiss the
 * progress dialog. A failure is passed to ErrorNotifier with no retry callback. A success shows a
 * confirmation toast, collects the ids of every category in the enclosing object's list, empties
 * that list and deletes those ids from the local database in one call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.base.ErrorCallback;
import com.sankuai.meituan.meituanwaimaibusiness.db.DBHelper;
import com.sankuai.meituan.meituanwaimaibusiness.db.green.FoodCategory;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.wme.common.PoiLabelHelper;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

class FoodTagController$9$1 extends CommonNetListener {
	final FoodTagController$9 outer;

	final ProgressDialog progressDialog;

	FoodTagController$9$1(final FoodTagController$9 outer,
			final ProgressDialog progressDialog) {
		super();
		this.outer = outer;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onError(final VolleyError error) {
		progressDialog.dismiss();
		ErrorNotifier
				.show(outer.context,
						(ErrorCallback) null);
	}

	@Override
	public void onSuccess(final Object ret) {
		progressDialog.dismiss();
		Toast.makeText(outer.context,
				PoiLabelHelper.formatLabel("分类已删除", 0), Toast.LENGTH_SHORT).show();
		// A set keeps each id once, so duplicate categories in the list lead to a single delete
		// per id.
		final Set<Long> categoryIds = new HashSet<Long>();
		for (final FoodCategory category : (Collection<FoodCategory>) outer.categories) {
			categoryIds.add(category.getId());
		}
		// The ids must be copied out before this clear; after it the list is empty and nothing
		// would be left to delete.
		outer.categories.clear();
		DBHelper.getInstance(outer.context)
				.deleteFoodCategoryBatch(categoryIds);
	}
}
