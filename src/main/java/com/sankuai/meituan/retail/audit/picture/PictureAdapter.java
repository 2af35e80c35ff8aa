/*
 * Shows product pictures in a RecyclerView, with each cell loading the picture's large-image URL
 * into a rounded-corner ImageView. setData copies the given items into the adapter's own list and
 * asks for a full rebind. getItemCount and onBindViewHolder then read that same list, so a later
 * change to the caller's list is not shown until setData runs again. A null entry keeps its
 * position but its cell is hidden.
 */
package com.sankuai.meituan.retail.audit.picture;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.common.widget.RoundedCornersTransform;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureViewHolder> {
	public static ChangeQuickRedirect changeQuickRedirect;
	public Context context;
	/**
	 * Created empty in the constructor and never replaced by setData, which clears and refills it
	 * in place.
	 */
	public List<PicValue> pictures;

	static {
		Paladin.record(4060996332374758995L);
	}

	public PictureAdapter(Context context) {
		Object[] args = {context};
		ChangeQuickRedirect redirect = changeQuickRedirect;
		// When PatchProxy reports a registered replacement for this method, the call is forwarded
		// to it and the body below is skipped; each adapter method here opens with the same guard.
		if (PatchProxy.isSupport(args, this, redirect, false, "e73cb35f57fb6489f734d325897cb982",
				6917529027641081856L)) {
			PatchProxy.accessDispatch(args, this, redirect, false, "e73cb35f57fb6489f734d325897cb982");
			return;
		}
		// Must exist from construction on, because setData calls clear() on it without a null
		// check.
		this.pictures = new ArrayList<>();
		this.context = context;
	}

	@NotNull
	@Override
	public final PictureViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		Object[] args = {parent, new Integer(viewType)};
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (PatchProxy.isSupport(args, this, redirect, false, "4347b4febb01d15a60b49bc896978f9e",
				4611686018427387904L)) {
			return (PictureViewHolder) PatchProxy.accessDispatch(args, this, redirect, false,
					"4347b4febb01d15a60b49bc896978f9e");
		}
		// attachToRoot is false because RecyclerView attaches item views itself; parent is still
		// passed so the layout's params are applied.
		return new PictureViewHolder(LayoutInflater.from(context).inflate(Paladin.trace(R.layout
				.retail_layout_product_multi_photo_revert_item), parent, false));
	}

	@Override
	public final void onBindViewHolder(@NotNull PictureViewHolder holder, int position) {
		Object[] args = {holder, new Integer(position)};
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (PatchProxy.isSupport(args, this, redirect, false, "849c539789ea058529603717cf49ea40",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(args, this, redirect, false, "849c539789ea058529603717cf49ea40");
			return;
		}
		// The position lies within getItemCount's range, so this read stays in bounds.
		PicValue pic = pictures.get(position);
		// A null entry is hidden, not removed: for [a, null, b] getItemCount is 3 and only the
		// middle cell is gone.
		if (pic == null) {
			holder.itemView.setVisibility(View.GONE);
			return;
		}
		// Holders are recycled, so a view hidden earlier for a null entry must be made visible
		// again here.
		holder.itemView.setVisibility(View.VISIBLE);
		ProductUtil.loadImage(holder.photo, pic.getPicLargeUrl());
		ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
		builder.context = context;
		// The corner radius is given in dp and converted to pixels for the current screen density.
		ImageConfig.Builder request = builder.transforms(new BitmapTransformation[]{new RoundedCornersTransform
				(DisplayUtil2.dpToPx(6.5f), 0)}).load(pic.getPicLargeUrl());
		// While the image loads and after a failed load, the same empty-logo drawable is shown.
		request.placeholder = Paladin.trace(R.drawable.retail_logo_empty_icon);
		request.errorImage = Paladin.trace(R.drawable.retail_logo_empty_icon);
		// Sends the configured request, which targets this holder's ImageView.
		request.into(holder.photo);
	}

	private ArrayList<PicValue> getData() {
		Object[] args = new Object[0];
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (PatchProxy.isSupport(args, this, redirect, false, "1d9372c0ad01f8a3e67554673fe3b2c9",
				4611686018427387904L)) {
			return (ArrayList) PatchProxy.accessDispatch(args, this, redirect, false,
					"1d9372c0ad01f8a3e67554673fe3b2c9");
		}
		// Recreates the list if it was cleared to null, then returns a copy so callers cannot
		// change the adapter's list.
		if (pictures == null) {
			pictures = new ArrayList<>();
		}
		return new ArrayList<>(pictures);
	}

	public void setData(ArrayList<PicValue> picValues) {
		Object[] args = {picValues};
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (PatchProxy.isSupport(args, this, redirect, false, "8f23fbe92ad2eaeb01a56af408a4f5e3",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(args, this, redirect, false, "8f23fbe92ad2eaeb01a56af408a4f5e3");
			return;
		}
		// Passing null empties the adapter, and getItemCount becomes 0.
		pictures.clear();
		if (picValues != null) {
			pictures.addAll(picValues);
		}
		// Rebinds every visible cell, because the changed range is not tracked.
		notifyDataSetChanged();
	}

	@Override
	public final int getItemCount() {
		Object[] args = new Object[0];
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (PatchProxy.isSupport(args, this, redirect, false, "02608e02b858410b9c4394f605f12f25",
				4611686018427387904L)) {
			return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
					"02608e02b858410b9c4394f605f12f25");
		}
		// Returns 0 rather than failing when the list field is null.
		return pictures != null ? pictures.size() : 0;
	}

	public static final class PictureViewHolder extends RecyclerView.ViewHolder {
		public static ChangeQuickRedirect changeQuickRedirect;
		public ImageView photo;

		public PictureViewHolder(View itemView) {
			super(itemView);
			// The ImageView is looked up once per holder and kept for every later bind.
			photo = (ImageView) itemView.findViewById(R.id.ivPhoto);
		}
	}
}
