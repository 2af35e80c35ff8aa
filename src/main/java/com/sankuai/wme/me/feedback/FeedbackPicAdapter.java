/*
 * Backs a grid of feedback pictures held as PhotoItem entries, where an entry of TYPE_UNKNOWN is
 * drawn as the camera ("+") tile and every other entry as a picture loaded from its localPath.
 * Every mutator changes the list and then calls notifyDataSetChanged so the grid redraws. getView
 * chooses the camera or picture look for each entry and wires a delete button. That button's
 * handler removes the entry and appends the shared camera item again when fewer than MAX_PICS
 * entries remain and none of them is a camera tile.
 */
package com.sankuai.wme.me.feedback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.baseui.photo.PhotoItem;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责处理反馈页面图片的控制，
 * 显示
 *    gridView上的：+号和大于0张的图片状态
 * 逻辑
 *    1、支持删除图片
 *    2、删除后若不足4项且没有+号，在列表末尾补上+
 */
public final  class FeedbackPicAdapter extends BaseAdapter {

	public Context context;

	/**
	 * Grid order follows this list, and the camera placeholder lives in it alongside the pictures,
	 * so getCount includes it.
	 */
	public List<PhotoItem> photos = new ArrayList<PhotoItem>();

	// 默认带上摄像头，
	public static final int MAX_PICS = 4;

	/**
	 * One placeholder instance is reused each time the camera tile is re-added; the delete handler
	 * looks for it by type, not by identity.
	 */
	public PhotoItem cameraItem;

	static {
		Paladin.record(-5727076642572546464L);
	}

	public FeedbackPicAdapter(Context context) {
		this.context = context;

		this.cameraItem = new PhotoItem();
		cameraItem.localPath = "";
		cameraItem.type = PhotoItem.TYPE_UNKNOWN;
		// The list starts with only the camera tile, so an empty feedback form shows a single "+"
		// cell.
		addPhoto(cameraItem);
		int screenWidth = DisplayUtil2.getScreenWidth(context);
		// Four cells share the screen width minus 4dp, and each cell is 5/6 as tall as it is wide;
		// e.g. 1080px width with 4dp = 12px gives (1068)/4 = 267 wide and 267*5/6 = 222 tall.
		int itemWidth = (screenWidth - DisplayUtil2.dpToPx(context, 4.0f)) / 4;
		itemLayoutParams = new AbsListView.LayoutParams(itemWidth, itemWidth* 5 / 6);
	}

	public void addPhoto(PhotoItem pathItem) {
		photos.add(pathItem);
		notifyDataSetChanged();
	}

	public void insertPhoto(int index, PhotoItem pathItem) {
		photos.add(index, pathItem);
		notifyDataSetChanged();
	}

	public void removePhotoAt(int index) {
		photos.remove(index);
		notifyDataSetChanged();
	}

	public void removePhoto(PhotoItem pathItem) {
		photos.remove(pathItem);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int i) {
		return getPhotoAt(i);
	}

	public PhotoItem getPhotoAt(int index) {
		return photos.get(index);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * One params object is set on every inflated cell, so all cells get the size computed in the
	 * constructor.
	 */
	public AbsListView.LayoutParams itemLayoutParams;
	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {

		PicViewHolder holder;
		// New cells are inflated and their views cached in a holder on the tag; recycled cells
		// reuse that holder.
		if (view == null) {
			view = View.inflate(context, Paladin.trace(R.layout.adapter_feedback_pic), null);
			view.setLayoutParams(itemLayoutParams);
			holder = new PicViewHolder();
			holder.background = (FrameLayout) view.findViewById(R.id.fl_bg);
			holder.cameraIcon = (ImageView) view.findViewById(R.id.ic_feedback_camera);
			holder.picView = (ImageView) view.findViewById(R.id.ic_feedback_pic);
			holder.deleteIcon = (ImageView) view.findViewById(R.id.icon_delete);
			view.setTag(holder);
		} else {
			holder = (PicViewHolder) view.getTag();
		}
		PhotoItem currentPhoto = getPhotoAt(i);
		// Camera tile: the picture frame and delete button are hidden and only the camera icon
		// shows.
		if (currentPhoto.type == PhotoItem.TYPE_UNKNOWN) {
			holder.background.setVisibility(View.GONE);
			holder.cameraIcon.setVisibility(View.VISIBLE);
			holder.deleteIcon.setVisibility(View.GONE);
			holder.cameraIcon.setImageResource(Paladin.trace(R.drawable.icon_camera));
			holder.cameraIcon.setBackgroundResource(Paladin.trace(R.drawable.border_camera));
		} else {
			holder.background.setVisibility(View.VISIBLE);
			holder.cameraIcon.setVisibility(View.GONE);
			holder.deleteIcon.setVisibility(View.VISIBLE);
			ImageConfig.ImageRequestBuilder requestBuilder = ImageLoaderConfig.createConfig();
			requestBuilder.context = context;
			// Loads the picture from its local path, with a default feedback image shown if
			// loading fails.
			ImageConfig.ImageRequestBuilder loadBuilder = requestBuilder.load(currentPhoto.localPath);
			loadBuilder.failedDrawable = Paladin.trace(R.drawable.icon_feedback_default);
			loadBuilder.photoView = true;
			loadBuilder.into(holder.picView);
			holder.picView.setBackgroundResource(Paladin.trace(R.drawable.border_feedback_pic));
			holder.deleteIcon.setImageResource(Paladin.trace(R.drawable.icon_feedback_delete));
		}
		// A fresh listener is set on every bind, replacing the one from the cell's previous
		// position.
		holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				removePhotoAt(i);
				boolean hasCameraItem = false;
				// Scans for any TYPE_UNKNOWN entry, since the removed entry may or may not have
				// been the camera tile.
				for (int index = 0; index < photos.size(); index++) {
					if (photos.get(index).type == PhotoItem.TYPE_UNKNOWN) {
						hasCameraItem = true;
						break;
					}
				}
				// E.g. four pictures and no camera tile: deleting one leaves 3 < 4 entries, so the
				// camera tile is appended at the end.
				if (photos.size() < MAX_PICS && !hasCameraItem) {
					addPhoto(cameraItem);
				}
			}
		});
		return view;
	}

	static final class PicViewHolder {
		public FrameLayout background;
		public ImageView cameraIcon;
		public ImageView picView;
		public ImageView deleteIcon;
	}
}
