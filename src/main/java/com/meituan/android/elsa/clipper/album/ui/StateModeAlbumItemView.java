/*
 * Grid cell for plain on or off selection: a tap on the select icon adds the item and shows a
 * selected label, and no branch here clears a selection. Binding shows the label for selected
 * items and covers items that are too short, or any unselected item once the selected count equals
 * the maximum. Clicks act only once the view's tag holds a MediaItem.
 */
package com.meituan.android.elsa.clipper.album.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.elsa.clipper.album.MediaItem;
import com.meituan.android.elsa.clipper.album.SelectionController;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

@SuppressLint("ViewConstructor")
public class StateModeAlbumItemView extends AbsAlbumItemView {

	public final View     iconSelect;
	public final TextView selectedText;

	static {
		Paladin.record(-6_259_396_442_218_325_979L);
	}

	public StateModeAlbumItemView(Context context, ItemActionListener listener, SelectionController provider) {
		super(context, listener, provider);

		// This layout differs from the ordered cell and adds a select icon and a selected label.
		LayoutInflater.from(context).inflate(Paladin.trace(R.layout.elsa_item_album_view2), this);

		imageView = findViewById(R.id.image);
		durationView = findViewById(R.id.video_duration);
		iconSelect = findViewById(R.id.icon_select);
		selectedText = findViewById(R.id.selected_tv);
		contentView = findViewById(R.id.cover_view);
	}

	@Override
	public final void onBindMedia(MediaItem item) {
		iconSelect.setOnClickListener(this);
		if (mediaProvider.isSelected(item.getMediaId())) {
			selectedText.setVisibility(VISIBLE);
		} else {
			selectedText.setVisibility(GONE);
		}

		// 不符合最长/最短设定或者达到最大可选数时显示遮盖层
		if (isTooShort(item) || (mediaProvider.getSelectedCount() == mediaProvider.getMaxCount() && !mediaProvider.isSelected(item.getMediaId()))) {
			contentView.setVisibility(VISIBLE);
		} else {
			contentView.setVisibility(GONE);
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
		case R.id.icon_select:
			item = (MediaItem) getTag();

			//如果不符合要求直接返回
			if (!isMediaAllowed(item)) {
				return;
			}

			//如果达到了选择的最大数目，弹出tip，阻止用户操作
			int ret = mediaProvider.getSelectionIndex(item.getMediaId());
			if (ret == -1) {
				showMaxItemsTip();
			} else {
				// Only this cell's label changes here; the cover state of other cells changes only
				// when they are bound again.
				selectedText.setVisibility(VISIBLE);
				if (listener != null) {
					listener.onItemClick((View) getParent(), item, ret);
				}
			}
			break;
		default:
			break;
		}
	}
}
