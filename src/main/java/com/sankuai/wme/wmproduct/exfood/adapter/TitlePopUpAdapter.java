/*
 * Adapter for a popup list of TitlePopupData rows. Each row shows the entry's title with its item
 * count, plus a select mark and a highlight color when the entry is checked. setTitlePopupList
 * copies the given entries into the adapter's own list and asks the list view to redraw. getCount,
 * getItem and getItemData read that list. getView reuses row views through a ViewHolder kept in
 * each row's tag.
 */
package com.sankuai.wme.wmproduct.exfood.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.food.data.TitlePopupData;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类的adapter
 */
public final class TitlePopUpAdapter extends BaseAdapter {
	/**
	 * Checked at the start of most methods; when PatchProxy supports the call, the method body is
	 * skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Owned by the adapter: callers' lists are copied in, never kept.
	 */
	private List<TitlePopupData> titlePopupList;
	private LayoutInflater layoutInflater;

	static {
		PaladinResolver.register("ea33dfc6f24e2f08f7343dd992b2dc23");
	}

	public TitlePopUpAdapter(Context context) {
		Object[] objArr = {context};
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b2fe4f287f17efe0423aa4219567650", 6917529027641081856L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8b2fe4f287f17efe0423aa4219567650");
			return;
		}
		// Starting with an empty list makes getCount return 0 before any data is set.
		this.titlePopupList = new ArrayList<>();
		this.layoutInflater = LayoutInflater.from(context);
	}

	public final void setTitlePopupList(List<TitlePopupData> list) {
		Object[] objArr = {list};
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c63b9b53d2f8eec8c44ef360ff33c791", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c63b9b53d2f8eec8c44ef360ff33c791");
		} else if (list == null) {
		} else {
			// Recreates the list if it is null, so the clear and addAll below have a target.
			if (this.titlePopupList == null) {
				this.titlePopupList = new ArrayList<>();
			}
			// Clearing and then adding all copies the entries, so later changes to the caller's
			// list do not reach the adapter until this method is called again. A null argument is
			// ignored and the old rows stay.
			this.titlePopupList.clear();
			this.titlePopupList.addAll(list);
			notifyDataSetChanged();
		}
	}

	@Override // android.widget.Adapter
	public final int getCount() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2d20c9552607fcda083c4659ad0083c6", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2d20c9552607fcda083c4659ad0083c6")).intValue() : this.titlePopupList.size();
	}

	@Override // android.widget.Adapter
	public final Object getItem(int i) {
		Object[] objArr = {Integer.valueOf(i)};
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b226778f3ad23e9ba856e4783e4a93c8", 4611686018427387904L)) {
			return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b226778f3ad23e9ba856e4783e4a93c8");
		}
		// Returns null for an index at or past the end instead of throwing.
		if (this.titlePopupList != null && i < this.titlePopupList.size()) {
			return this.titlePopupList.get(i);
		}
		return null;
	}

	/**
	 * Same lookup as getItem, but typed, so callers need no cast.
	 */
	public final TitlePopupData getItemData(int i) {
		Object[] objArr = {Integer.valueOf(i)};
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f2adcba22372b049f1b39d31008b2206", 4611686018427387904L)) {
			return (TitlePopupData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f2adcba22372b049f1b39d31008b2206");
		}
		if (this.titlePopupList != null && i < this.titlePopupList.size()) {
			return this.titlePopupList.get(i);
		}
		return null;
	}

	@Override // android.widget.Adapter
	public final long getItemId(int i) {
		// The row id is simply the position.
		return i;
	}

	@Override // android.widget.Adapter
	public final View getView(int i, View view, ViewGroup viewGroup) {
		Object[] objArr = {Integer.valueOf(i), view, viewGroup};
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af5a59b0b167b79f1eecafcc5f991d74", 4611686018427387904L)) {
			return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af5a59b0b167b79f1eecafcc5f991d74");
		}
		ViewHolder viewHolder;
		// A recycled row already carries the holder that was set as its tag when it was first
		// inflated.
		if (view != null) {
			viewHolder = (ViewHolder) view.getTag();
		} else {
			// Inflated with a null parent, and the holder is built once per new row and stored in
			// the tag.
			view = this.layoutInflater.inflate(PaladinResolver.resolve(R.layout.view_food_title_item), null);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		}
		TitlePopupData titlePopupData = this.titlePopupList.get(i);
		// A null entry returns the row untouched, so a recycled row keeps the previous text and
		// colors.
		if (titlePopupData == null) {
			return view;
		}
		// Example: title "Drinks" with itemCount 12 shows "Drinks (12)".
		viewHolder.mTvFoodTitleDesc.setText(String.format("%s (%d)", titlePopupData.getTitle(), Integer.valueOf(titlePopupData.itemCount)));
		if (titlePopupData.isCheck) {
			viewHolder.mIvFoodSelect.setVisibility(View.VISIBLE);
			viewHolder.mTvFoodTitleDesc.setTextColor(Color.parseColor("#FFD161"));
		} else {
			// INVISIBLE rather than GONE keeps the mark's space, so the text does not shift
			// between checked and unchecked rows.
			viewHolder.mIvFoodSelect.setVisibility(View.INVISIBLE);
			viewHolder.mTvFoodTitleDesc.setTextColor(Color.parseColor("#676A78"));
		}
		return view;
	}

	static class ViewHolder {
		public static ChangeQuickRedirect changeQuickRedirect;
		@BindView(2131493693)
		public ImageView mIvFoodSelect;
		@BindView(2131494617)
		public TextView mTvFoodTitleDesc;

		/**
		 * Fills the two annotated fields from the row view through ButterKnife's generated
		 * binding.
		 */
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
