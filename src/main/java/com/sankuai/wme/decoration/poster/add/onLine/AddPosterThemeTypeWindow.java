/*
 * Shows poster theme categories as a four-column grid in a PopupWindow and records which one is
 * tapped. The constructor inflates the content, binds views through ButterKnife, and reads the
 * category list and current selection from AddPosterThemeViewModel once. TypeAdapter2 renders each
 * category from those outer fields and highlights the one at selectedIndex. A tap writes the
 * holder's position back to the view model and dismisses the window, and the arrow view also
 * dismisses it. Clicks do not update selectedIndex, since every tap closes the window.
 */
package com.sankuai.wme.decoration.poster.add.onLine;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.decoration.poster.add.onLine.viewmodel.AddPosterThemeViewModel;
import com.sankuai.wme.decoration.poster.list.ShopPosterCategoryVo;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.List;

public class AddPosterThemeTypeWindow extends PopupWindow {

	
	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		b.a("b869cc5ae04a9376c8733711a32a3064");
	}

	@BindView(R.id.id_add_poster_theme_recycle)
	public RecyclerView recyclerView;

	/**
	 * Stays null when the constructor returns early; the click listeners check it before reaching
	 * the view model.
	 */
	private FragmentActivity activity;

	/**
	 * Null until the constructor reads it from the view model; getItemCount treats null as zero
	 * items.
	 */
	private List<ShopPosterCategoryVo> categories;

	private int selectedIndex;

	public AddPosterThemeTypeWindow(FragmentActivity activity) {
		Object[] objArr = {activity};
		// If PatchProxy reports a redirect, this body goes to accessDispatch and nothing below
		// runs; the same guard opens each method here.
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e0f428370e5b3ddbc6c3b87405d815e2", 6917529027641081856L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e0f428370e5b3ddbc6c3b87405d815e2");
			return;
		}
		// A null or destroyed activity leaves the window without content. isDestroyed exists only
		// from API 17 (JELLY_BEAN_MR1), so older devices skip that check.
		if (activity == null) return;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) return;
		this.activity = activity;
		View view = LayoutInflater.from(activity).inflate(b.a(R.layout.window_add_poster_theme_type), null);
		setContentView(view);
		// Must run before recyclerView is used below, because this call assigns that field and
		// wires the arrow click.
		ButterKnife.bind(this, view);
		setBackgroundDrawable(TextFormatUtils.getDrawable(R.color.transparent));
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// Outside touches dismiss the window, and focus lets it receive key events such as back.
		setOutsideTouchable(true);
		setFocusable(true);

		// Four columns: with 10 categories the grid has three rows, positions 0–3, 4–7 and 8–9.
		recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
		recyclerView.setAdapter(new TypeAdapter2());
		// The adapter is already attached, but it reads categories and selectedIndex only inside
		// its callbacks, so assigning them after setAdapter still feeds the binds.
		categories = AddPosterThemeViewModel.obtain(activity).getCategories();
		selectedIndex = AddPosterThemeViewModel.obtain(activity).getSelectedIndex();

	}


	final class TypeAdapter2 extends RecyclerView.Adapter {

		public static ChangeQuickRedirect changeQuickRedirect;

		public TypeAdapter2() {
			Object[] objArr = {AddPosterThemeTypeWindow.this};
			if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3fb38378abb39700be652417751f5ed8", 6917529027641081856L)) {
				PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3fb38378abb39700be652417751f5ed8");
				return;
			}
		}

		@Override
		public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
			final TypeViewHolder holder = (TypeViewHolder) viewHolder;
			Object[] objArr = {holder, Integer.valueOf(position)};
			if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "23610738e7ae773b5a15514823672dfc", 4611686018427387904L)) {
				PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "23610738e7ae773b5a15514823672dfc");
				return;
			}
			// Assumes categories is non-null, which holds whenever getItemCount reported a
			// positive count.
			ShopPosterCategoryVo category = categories.get(position);
			holder.textView.setText(category.categoryName);
			// A null or empty label hides the badge with GONE, so it takes no space in the cell.
			if (!TextUtils.isEmpty(category.label)) {
				holder.label.setVisibility(View.VISIBLE);
				holder.label.setText(categories.get(position).label);
			} else {
				holder.label.setVisibility(View.GONE);
			}
			// The selected cell gets text F8B500 on the same colour at alpha 0x33 (51 of 255),
			// since parseColor reads eight digits as AARRGGBB. Other cells get dark text on light
			// grey.
			if (position == selectedIndex) {
				holder.textView.setBackgroundColor(Color.parseColor("#33F8B500"));
				holder.textView.setTextColor(Color.parseColor("#F8B500"));
			} else {
				holder.textView.setBackgroundColor(Color.parseColor("#FAFAFA"));
				holder.textView.setTextColor(Color.parseColor("#36394D"));
			}
			// Each bind replaces the previous listener, so a recycled holder does not keep a click
			// from its old position.
			holder.textView.setOnClickListener(new View.OnClickListener() {

				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public final void onClick(View v) {
					Object[] objArr2 = {v};
					if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect, false, "b5a36e6635ad5617647ed0a97c811568", 4611686018427387906L)) {
						PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "b5a36e6635ad5617647ed0a97c811568");
						return;
					}
					if (activity != null) {
						// Reads the adapter position at click time rather than the bound position,
						// so later moves or insertions still map to the right category.
						AddPosterThemeViewModel.obtain(activity).setSelectedIndex(holder.getAdapterPosition());
					}
					// Dismisses even when activity is null, so a tap closes the window either way.
					dismiss();
				}
			});
		}

		@NonNull
		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			Object[] objArr = {parent, Integer.valueOf(viewType)};
			TypeViewHolder typeViewHolder;
			if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4defab9ce7dfb0c06cdf96f28868d018", 4611686018427387904L)) {
				typeViewHolder = (TypeViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4defab9ce7dfb0c06cdf96f28868d018");
				return (RecyclerView.ViewHolder) typeViewHolder;
			}
			// Inflated with no parent, so the width and height declared on the item layout's root
			// are not applied.
			View view = View.inflate(activity, b.a(R.layout.window_add_poster_theme_type_item), null);
			typeViewHolder = new TypeViewHolder(view);
			return typeViewHolder;
		}

		@NonNull
		private TypeViewHolder buildTypeViewHolder(@NonNull ViewGroup parent, int viewType) {
			Object[] objArr = {parent, Integer.valueOf(viewType)};
			if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4defab9ce7dfb0c06cdf96f28868d018", 4611686018427387904L)) {
				return (TypeViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4defab9ce7dfb0c06cdf96f28868d018");
			}
			View view = View.inflate(activity, b.a(R.layout.window_add_poster_theme_type_item), null);
			return new TypeViewHolder(view);
		}

		private void bindViewHolder(@NonNull final TypeViewHolder holder, int position) {
			Object[] objArr = {holder, Integer.valueOf(position)};
			if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "23610738e7ae773b5a15514823672dfc", 4611686018427387904L)) {
				PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "23610738e7ae773b5a15514823672dfc");
				return;
			}
			ShopPosterCategoryVo category = categories.get(position);
			holder.textView.setText(category.categoryName);
			if (!TextUtils.isEmpty(category.label)) {
				holder.label.setVisibility(View.VISIBLE);
				holder.label.setText(categories.get(position).label);
			} else {
				holder.label.setVisibility(View.GONE);
			}
			if (position == selectedIndex) {
				holder.textView.setBackgroundColor(Color.parseColor("#33F8B500"));
				holder.textView.setTextColor(Color.parseColor("#F8B500"));
			} else {
				holder.textView.setBackgroundColor(Color.parseColor("#FAFAFA"));
				holder.textView.setTextColor(Color.parseColor("#36394D"));
			}
			holder.textView.setOnClickListener(new View.OnClickListener() {

				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public final void onClick(View v) {
					Object[] objArr2 = {v};
					if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect, false, "b5a36e6635ad5617647ed0a97c811568", 4611686018427387906L)) {
						PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "b5a36e6635ad5617647ed0a97c811568");
						return;
					}
					if (activity != null) {
						AddPosterThemeViewModel.obtain(activity).setSelectedIndex(holder.getAdapterPosition());
					}
					dismiss();
				}
			});

		}

		@Override
		public final int getItemCount() {
			Object[] objArr = new Object[0];
			if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "69a8015904e769f6ba4a4342bf9b4b9d", 4611686018427387904L)) {
				return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "69a8015904e769f6ba4a4342bf9b4b9d");
			}
			// Zero items until categories is assigned, or if the view model supplies null.
			return categories != null ? categories.size() : 0;
		}
	}

	/**
	 * Holds the name and badge views of one cell. ButterKnife.bind fills both through the
	 * TypeViewHolder binding class, which throws if either view is absent.
	 */
	class TypeViewHolder extends RecyclerView.ViewHolder {

		public static ChangeQuickRedirect changeQuickRedirect;

		@BindView(R.id.id_text_type_item)
		public

		TextView textView;
		@BindView(R.id.tv_page_tab_two)
		public TextView label;

		public TypeViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}


	/**
	 * Reached through the window's binding class; closes the popup without changing the selection.
	 */
	@OnClick(R.id.id_add_poster_theme_arrow)
	public void onCilckArrow() {
		Object[] objArr = new Object[0];
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3a8326e7ebff2f9a10039524d485d7db", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3a8326e7ebff2f9a10039524d485d7db");
			return;
		}
		dismiss();
	}
}
