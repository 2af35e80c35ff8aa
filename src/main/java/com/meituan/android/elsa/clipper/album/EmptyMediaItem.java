/*
 * Placeholder media item that carries only an id. It has no URI or thumbnail, reports
 * MediaType.UNKNOWN, and returns 0 for every dimension, duration and size.
 */
package com.meituan.android.elsa.clipper.album;

import android.graphics.Bitmap;

import com.meituan.android.elsa.clipper.player.MediaType;
import com.meituan.android.paladin.Paladin;

public final class EmptyMediaItem implements MediaItem {

	public final String mediaId;

	public EmptyMediaItem(String mediaId) {
		this.mediaId = mediaId;
	}

	@Override
	public final String getMediaId() {
		return mediaId;
	}

	@Override
	public final String getUri() {
		return null;
	}

	/**
	 * Because the type is UNKNOWN, AlbumSession.addMedia files this item under no per-type list;
	 * it can only appear in the All list.
	 */
	@Override
	public final MediaType getMediaType() {
		return MediaType.UNKNOWN;
	}

	@Override
	public final Bitmap getThumbnail(int size) {
		return null;
	}

	@Override
	public final int getWidth() {
		return 0;
	}

	@Override
	public final int getHeight() {
		return 0;
	}

	@Override
	public final int getDuration() {
		return 0;
	}

	@Override
	public final int getSize() {
		return 0;
	}

	static {
		Paladin.record(5159889140046537953L);
	}
}
