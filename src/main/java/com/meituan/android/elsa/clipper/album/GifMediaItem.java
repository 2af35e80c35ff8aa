/*
 * Media item for a GIF row in MediaStore, identified by its numeric row id and content URI string.
 * Only the thumbnail is computed; width, height, duration and size all return 0.
 */
package com.meituan.android.elsa.clipper.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.meituan.android.elsa.clipper.player.MediaType;
import com.meituan.android.paladin.Paladin;

public final class GifMediaItem implements MediaItem {
	public final Context context;
	public final String mediaId;
	public final String uri;

	public GifMediaItem(Context context, String mediaId, String uri) {
		this.mediaId = mediaId;
		this.uri = uri;
		// Stores the application context in place of the context passed in, and uses it later for
		// thumbnail lookups.
		this.context = context.getApplicationContext();
	}

	@Override
	public final String getMediaId() {
		return this.mediaId;
	}

	@Override
	public final String getUri() {
		return this.uri;
	}

	@Override
	public final MediaType getMediaType() {
		return MediaType.GIF;
	}

	/**
	 * Fetches the MINI_KIND thumbnail for the row id and scales it with filtering to a square of
	 * size by size, ignoring aspect ratio. A size of zero or less falls back to 100. A non-numeric
	 * mediaId makes parseInt throw, and a missing thumbnail returns null.
	 */
	@Override
	public final Bitmap getThumbnail(int size) {
		Bitmap origin = null;
		if (size <= 0) {
			size = 100;
		}
		origin = MediaStore.Images.Thumbnails.getThumbnail(
				context.getContentResolver(), Integer.parseInt(this.mediaId),
				MediaStore.Images.Thumbnails.MINI_KIND, null);
		if (origin == null) {
			return origin;
		}

		return Bitmap.createScaledBitmap(origin, size, size, true);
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
		Paladin.record(6809883970222529760L);
	}
}
