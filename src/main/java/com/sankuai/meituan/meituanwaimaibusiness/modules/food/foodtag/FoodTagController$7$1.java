/*
 * Handles the server's reply to deleting one category. Both outcomes first dismiss the progress
 * dialog passed in by the enclosing listener. A failure shows a short error toast. A success shows
 * a confirmation toast and then removes the category, identified by the enclosing object's
 * categoryId, from the local database.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.db.DBHelper;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.wme.common.PoiLabelHelper;

class FoodTagController$7$1 extends CommonNetListener {
	final FoodTagController$7 outer;

	final ProgressDialog progressDialog;

	FoodTagController$7$1(final FoodTagController$7 outer,
			final ProgressDialog progressDialog) {
		super();
		this.outer = outer;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onError(final VolleyError error) {
		progressDialog.dismiss();
		Toast.makeText(outer.context, "删除失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(final Object ret) {
		progressDialog.dismiss();
		Toast.makeText(outer.context,
				PoiLabelHelper.formatLabel("分类已删除", 0), Toast.LENGTH_SHORT).show();
		// The local row is deleted only after the server reports success, so a failed request
		// leaves the stored category in place.
		DBHelper.getInstance(outer.context).deleteFoodCategory(Long
				.valueOf(outer.categoryId).longValue());
	}
}
