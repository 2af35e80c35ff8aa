/*
 * Shows one album bucket's media items, filtered by a fixed category, as a grid of item views
 * whose class depends on the select mode. The adapter reads albumDir and category on every count
 * and bind, so setAlbumDir swaps the bucket and then forces a full rebind. While pendingUpdate is
 * true, setting the flag or the bucket reports through the category callback whether the filtered
 * list is empty. A scroll listener fires the popup dismiss callback once the grid can no longer
 * scroll down, and updateVisibleItems refreshes on-screen cells in place.
 */
package com.meituan.android.elsa.clipper.album.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

import com.meituan.android.elsa.clipper.album.AlbumBucket;
import com.meituan.android.elsa.clipper.album.AlbumCategory;
import com.meituan.android.elsa.clipper.album.ItemSelectMode;
import com.meituan.android.elsa.clipper.album.MediaItem;
import com.meituan.android.elsa.clipper.album.MediaScanConfig;
import com.meituan.android.elsa.clipper.album.SelectionController;
import com.meituan.android.paladin.Paladin;

import java.util.List;

@SuppressLint("ViewConstructor")
public class AlbumRecyclerView extends RecyclerView {
	public static final String TAG = "AlbumRecyclerView";
	/**
	 * Current bucket; while it is null the adapter reports zero items and both the refresh and the
	 * empty-report paths return early.
	 */
	public AlbumBucket              albumDir;

	public ItemActionListener  onItemSelectListener;
	public PopupStateListener scrollToEndListener;
	public CategorySelectListener setAlbumEmptyCallback;
	/**
	 * While true, every bucket change also reports emptiness to setAlbumEmptyCallback.
	 */
	public boolean                  pendingUpdate;

	public Context                  context;
	public int                      maxVideoDuration;
	public AlbumCategory category;
	public ItemSelectMode selectMode;
	public SelectionController itemConfig;
	public MediaScanConfig albumPropertyInterface;

	static {
		Paladin.record(5_009_724_334_385_849_590L);
	}

	public AlbumRecyclerView(
			Context context, int maxVideoDuration,
			AlbumCategory category, ItemSelectMode selectMode,
			SelectionController itemConfig, MediaScanConfig albumPropertyInterface) {
		super(context);
		this.context = context;
		this.maxVideoDuration = maxVideoDuration;
		this.category = category;
		this.selectMode = selectMode;
		this.itemConfig = itemConfig;
		this.albumPropertyInterface = albumPropertyInterface;
	}

	public void setOnItemSelectListener(ItemActionListener onItemSelectListener) {
		this.onItemSelectListener = onItemSelectListener;
	}

	public void setOnScrollToEndListener(PopupStateListener listener) {
		scrollToEndListener = listener;
	}

	public void setAlbumEmptyCallback(CategorySelectListener callback) {
		this.setAlbumEmptyCallback = callback;
	}

	public final void setPendingUpdate(boolean pendingUpdate) {
		this.pendingUpdate = pendingUpdate;
		if (pendingUpdate) {
			notifyAlbumEmpty();
		}
	}

	/**
	 * An adapter must already be installed, because getAdapter() is used here without a null
	 * check.
	 */
	public void setAlbumDir(AlbumBucket albumDir) {
		this.albumDir = albumDir;
		getAdapter().notifyDataSetChanged();
		if (pendingUpdate) {
			notifyAlbumEmpty();
		}
	}

	/**
	 * Sends the bucket name, the category and true when that category's list has no items; nothing
	 * is sent if either the bucket or the callback is missing.
	 */
	private void notifyAlbumEmpty() {
		if (albumDir == null) {
			return;
		}
		if (setAlbumEmptyCallback != null) {
			setAlbumEmptyCallback.onCategorySelected(albumDir.name, category, albumDir.getItems(category).size() == 0);
		}
	}

	private void initRecyclerView() {
		// Three columns, so the three positions notified on each side in updateVisibleItems make
		// up exactly one row.
		setLayoutManager(new GridLayoutManager(context, 3));
		setAdapter(new AlbumAdapter());
		addOnScrollListener(new BitmapLoadScrollListener());
	}

	final class BitmapLoadScrollListener extends RecyclerView.OnScrollListener {
		@Override
		public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			// A positive direction asks about scrolling down, so this fires on each scroll event
			// that arrives while the bottom is already reached.
			if (!recyclerView.canScrollVertically(100) && scrollToEndListener != null) {
				scrollToEndListener.onDismiss();
			}
		}
	}

	/**
	 * 更新可见项，并刷新可见范围前后各一行
	 */
	public final void updateVisibleItems() {
		if (albumDir == null) {
			return;
		}
		final GridLayoutManager layoutManager = ((GridLayoutManager) getLayoutManager());
		int first = layoutManager.findFirstVisibleItemPosition();
		int last = layoutManager.findLastVisibleItemPosition();
		List<MediaItem> albumItemInfos = albumDir.getItems(category);
		if (albumItemInfos == null || albumItemInfos.size() == 0) {
			Log.w(TAG, "updateSelectState: albumItemInfos list is invalid.");
			return;
		}
		// The clamp keeps get(i) in range, e.g. with 10 items and a reported last position of 12,
		// last becomes 9.
		if (albumItemInfos.size() <= last) {
			last = albumItemInfos.size() - 1;
		}
		if (first == -1 || last == -1) {
			Log.w(TAG, "updateSelectState: first is: " + first + ", last is: " + last);
			return;
		}

		// On-screen cells are refreshed directly; positions without an attached view are skipped.
		for (int i = first; i <= last; i++) {
			AbsAlbumItemView view = (AbsAlbumItemView) layoutManager.findViewByPosition(i);
			MediaItem item = albumDir.getItems(category).get(i);
			if (view != null) {
				view.refreshItem(item);
			}
		}
		// For example, first 6 and last 14 refresh positions 6 to 14 above, then ask the adapter
		// to rebind 15 to 17 and 3 to 5, the rows just off screen.
		getAdapter().notifyItemRangeChanged(last + 1, 3);
		getAdapter().notifyItemRangeChanged(first - 3, 3);
	}

	/**
	 * 刷新可见项
	 */
	public final void refresh() {
		updateVisibleItems();
	}

	final class AlbumAdapter extends RecyclerView.Adapter {

		@Override
		public @NonNull
		RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return createAlbumViewHolder(parent, viewType);
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			bindViewHolder((AlbumViewHolder) holder, position);
		}

		@Override
		public int getItemCount() {
			// Reports zero while no bucket is set, so bindViewHolder is never reached with a null
			// albumDir.
			if (albumDir == null) {
				return 0;
			}
			return albumDir.getItems(category).size();
		}

		private AlbumViewHolder createAlbumViewHolder(ViewGroup parent, int viewType) {
			AbsAlbumItemView view = null;
			// viewType is ignored; every holder gets the same view class, chosen by selectMode.
			if (selectMode == ItemSelectMode.SelectStateMode) {
				view = new StateModeAlbumItemView(parent.getContext(), onItemSelectListener, itemConfig);
			} else {
				view = new OrderModeAlbumItemView(parent.getContext(), onItemSelectListener, itemConfig);
			}
			view.setMaxVideoDuration(maxVideoDuration);
			view.setAlbumPropertyInterface(albumPropertyInterface);
			return new AlbumViewHolder(view);
		}

		private void bindViewHolder(@NonNull AlbumViewHolder holder, int position) {
			MediaItem albumItemInfo = albumDir.getItems(category).get(position);
			holder.albumItemView.bindItem(albumItemInfo);
		}
	}

	static final class AlbumViewHolder extends RecyclerView.ViewHolder {
		public AbsAlbumItemView albumItemView;

		public AlbumViewHolder(AbsAlbumItemView albumItemView) {
			super(albumItemView);
			this.albumItemView = albumItemView;
		}
	}
}
