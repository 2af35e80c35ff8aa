/*
 * Grid cell for ordered selection that covers items outside the duration limits and shows a
 * selected item's number in a clickable badge. Tapping a selected badge clears it and reports the
 * item's former order through onItemLongClick. Tapping an unselected badge asks the controller for
 * a new index and reports it through onItemClick, or shows the limit tip when -1 comes back.
 * Clicks act only once the view's tag holds a MediaItem.
 */
package com.meituan.android.elsa.clipper.album.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.elsa.clipper.album.MediaItem;
import com.meituan.android.elsa.clipper.album.SelectionController;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

@SuppressLint("ViewConstructor")
public class OrderModeAlbumItemView extends AbsAlbumItemView {

	public final TextView orderText;

	static {
		Paladin.record(-5_233_213_123_572_149_370L);
	}

	public OrderModeAlbumItemView(@NonNull Context context, ItemActionListener listener, SelectionController provider) {
		super(context, listener, provider);

		// The lookups below run after inflating into this view, so the layout must contain all
		// four ids.
		LayoutInflater.from(context).inflate(Paladin.trace(R.layout.elsa_item_album_view), this);

		imageView = findViewById(R.id.image);
		durationView = findViewById(R.id.video_duration);
		orderText = findViewById(R.id.tv_select_order);
		contentView = findViewById(R.id.cover_view);
	}

	@Override
	public final void onBindMedia(MediaItem item) {
		// 不符合最长/最短设定时显示遮盖层
		if (item.getDuration() >= maxVideoDuration || isTooShort(item)) {
			contentView.setVisibility(VISIBLE);
		} else {
			contentView.setVisibility(GONE);
		}

		// Each bind registers the same listener again.
		orderText.setOnClickListener(this);

		if (mediaProvider.isSelected(item.getMediaId())) {
			orderText.setSelected(true);
			// The badge number on bind comes from getMediaState, while clicks use
			// getSelectionOrder and getSelectionIndex.
			orderText.setText(String.valueOf(mediaProvider.getMediaState(item.getMediaId())));
		} else {
			orderText.setSelected(false);
			orderText.setText("");
		}
	}

	@Override
	public void onClick(final View view) {
		// Without a MediaItem tag the click is dropped before the base class handles it.
		if (getTag() == null || !(getTag() instanceof MediaItem)) {
			return;
		}
		super.onClick(view);
		MediaItem item;
		switch (view.getId()) {
		case R.id.tv_select_order:
			item = (MediaItem) getTag();
			if (!isMediaAllowed(item)) {
				return;
			}
			if (orderText.isSelected()) {
				orderText.setSelected(false);
				// The order is read before the badge is cleared, so the listener receives the
				// position the item held.
				int order = mediaProvider.getSelectionOrder(item.getMediaId());
				orderText.setText("");
				if (listener != null) {
					listener.onItemLongClick((View) getParent(), item, order);
				}
			} else {
				int order = mediaProvider.getSelectionIndex(item.getMediaId());
				if (order == -1) {
					// 达到上限了
					showMaxItemsTip();
				} else {
					orderText.setSelected(true);
					orderText.setText(String.valueOf(order));
					if (listener != null) {
						listener.onItemClick((View) getParent(), item, order);
					}
				}
			}
			break;
		default:
			break;
		}
	}
}
