/*
 * Decodes an animated GIF for frame-by-frame playback on top of a GifInfoHandle. read(InputStream)
 * buffers the whole stream and passes it to read(byte[]). That method releases any previous state,
 * caches a still first frame through ImageMemoryCache, builds a new handle and records size and
 * frame count. Playback then alternates advance(), which moves framePointer, with getNextFrame(),
 * which renders into one reused bitmap. The status field carries outcomes between calls, and
 * setFirstFrameCacheKey must come before read so the first frame is cached under the intended key.
 * Most methods first let a patch registered in changeQuickRedirect run in their place.
 */
package com.dianping.imagemanager.animated.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.dianping.imagemanager.animated.DPAnimatedImageDecoder;
import com.dianping.imagemanager.image.cache.CacheBucket;
import com.dianping.imagemanager.image.cache.memory.ImageMemoryCache;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class DPGifDecoder implements DPAnimatedImageDecoder {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("d8a388b9c03068fcdfb3028b028e4628");
    }    private final static String TAG = DPGifDecoder.class.getSimpleName();

	/**
	 * Key under which decodeFirstFrame stores, and getFirstFrame looks up, the first-frame bitmap
	 * in ImageMemoryCache.
	 */
	private String firstFrameCacheKey;

	/**
	 * GIF 解析句柄
	 */
	private GifInfoHandle gifInfoHandle;

	/**
	 * GIF 图像总帧数
	 */
	private int mFrameCount;

	/**
	 * 当前帧指针，-1 表示尚未开始
	 */
	private int framePointer;

	/**
	 * GIF 总宽度
	 */
	private int imageWidth;

	/**
	 * GIF 总高度
	 */
	private int imageHeight;

	/**
	 * 解码状态
	 * <p>
	 * 0 代表成功
	 * <p>
	 * 1 代表帧数据无效
	 * <p>
	 * 2 代表读取或解析失败
	 * <p>
	 * 4 代表已清理
	 */
	private int status;

	/**
	 * 经过解析的图片，可用于复用
	 */
	private Bitmap processBitmap;

	/**
	 * 第一帧（缩略图）
	 */
	private Bitmap firstFrame;

	public DPGifDecoder() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect = DPGifDecoder.changeQuickRedirect;
		// A registered patch replaces this constructor entirely and skips the field defaults
		// below.
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
				"bc0e7608b880f2d0d4c6a97a84148a07",
				6917529027641081856L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
					false, "bc0e7608b880f2d0d4c6a97a84148a07");
			return;
		}
		// -1 means no frame is selected yet, so getNextFrame fails until advance has run once.
		// Status starts at 0.
		framePointer = -1;
		imageWidth = 0;
		imageHeight = 0;
	}


	/**
	 * gif 宽度
	 */
	@Override
	public int getWidth() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect = DPGifDecoder.changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "05ef0f0cffa35e47055bc17eee781fae", 4611686018427387904L)) {
			return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "05ef0f0cffa35e47055bc17eee781fae");
		}
		// Reads from the handle rather than imageWidth, so it returns 0 before the first read.
		return gifInfoHandle != null ? gifInfoHandle.getWidth() : 0;
	}

	/**
	 * gif 高度
	 */
	@Override
	public int getHeight() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect = DPGifDecoder.changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3aba0206dc960588bae4e6e9e6746b36", 4611686018427387904L)) {
			return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3aba0206dc960588bae4e6e9e6746b36");
		}
		return gifInfoHandle != null ? gifInfoHandle.getHeight() : 0;
	}

	/**
	 * 获取解码状态
	 */
	@Override
	public int getStatus() {
		return status;
	}

	/**
	 * 进入下一帧
	 */
	@Override
	public void advance() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect = DPGifDecoder.changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "90030a6e2372ff72aa4218330b12f43c", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "90030a6e2372ff72aa4218330b12f43c");
			return;
		}
		// Wraps around after the last frame: with 3 frames the pointer goes -1, 0, 1, 2, 0. It
		// needs a prior successful read, because with zero frames the modulo divides by zero and
		// throws ArithmeticException.
		framePointer = (framePointer + 1) % getFrameCount();
	}

	/**
	 * 获取指定帧的延迟
	 */
	@Override
	public int getDelay(int n) {
		Object[] objArr = {n};
		ChangeQuickRedirect changeQuickRedirect = DPGifDecoder.changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d475722935221b22237d537d1e4a6763", 4611686018427387904L)) {
			return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d475722935221b22237d537d1e4a6763");
		}
		// Returns 0 when there is no handle or the index is negative. Any other index goes
		// straight to the handle.
		return (gifInfoHandle != null && n >= 0) ? gifInfoHandle.getFrameDuration(n) : 0;
	}

	/**
	 * 获取当前帧的延迟
	 */
	@Override
	public int getNextDelay() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect = DPGifDecoder.changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5e2cc8b950dfb35c01d05d00c12f6e59", 4611686018427387904L)) {
			return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5e2cc8b950dfb35c01d05d00c12f6e59");
		}
		// Before the first advance the pointer is -1, so this returns 0 instead of asking for
		// frame -1.
		if (getFrameCount() > 0 && framePointer >= 0) {
			return getDelay(framePointer);
		}
		return 0;
	}

	/**
	 * Gif 图像的总帧数
	 */
	@Override
	public int getFrameCount() {
		return (gifInfoHandle != null) ? mFrameCount : 0;
	}

	/**
	 * Gif 当前帧指针
	 */
	@Override
	public int getCurrentFrameIndex() {
		return framePointer;
	}

	@Override
	public void resetFrameIndex(){
		// Returns to -1, so the next advance selects frame 0 again.
		framePointer = -1;
	}

	/**
	 * Gif 的循环次数
	 */
	@Override
	public int getLoopCount() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect = DPGifDecoder.changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1c99e9b3d6f0fc8fdbb6fa866010dcb3", 4611686018427387904L)) {
			return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1c99e9b3d6f0fc8fdbb6fa866010dcb3");
		}
		return (gifInfoHandle != null) ? gifInfoHandle.getLoopCount() : 0;
	}

	/**
	 * 获得 Gif 下一帧的引用图片
	 */
	@Override
	synchronized public Bitmap getNextFrame() {
		// Runs under this decoder's lock, as does getFirstFrame. read, advance and clear do not
		// take that lock.
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect = DPGifDecoder.changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2f65b4cd860e01c0acd74a2eac641f4a", 4611686018427387904L)) {
			return (Bitmap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2f65b4cd860e01c0acd74a2eac641f4a");
		}
		// Having no frames, or a pointer that has not been advanced, is recorded as status 1
		// before the general check below.
		if (mFrameCount <= 0 || framePointer < 0) {
			Log.d(TAG, "Unable to decode frame, frameCount=" + mFrameCount + ", framePointer=" + framePointer);
			status = 1;
		}
		// Once status is 1, 2 or 4, every call returns null until read sets it back to 0, even if
		// advance has run since.
		if (status == 1 || status == 2 || status == 4) {
			Log.d(TAG, "Unable to decode frame, status=" + status);
			return null;
		}
		// Any other status is overwritten with success here.
		status = 0;
		// The target bitmap is created once, sized from the width and height recorded by read, and
		// reused. Callers get the same Bitmap object each time, and its pixels change on the next
		// call.
		if (processBitmap == null) {
			processBitmap = generateBitmap();
		}
		// Only the bitmap is passed to renderFrame; framePointer is not handed to the handle here.
		gifInfoHandle.renderFrame(processBitmap);
		return processBitmap;
	}

	/**
	 * 输入流读入 Gif 解码器方法
	 */
	@Override
	public int read(InputStream is, int contentLength) {
		Object[] objArr = {is, Integer.valueOf(contentLength)};
		ChangeQuickRedirect changeQuickRedirect = DPGifDecoder.changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ea2007b6eda43c25a9e1e9206b8621b8", 4611686018427387904L)) {
			return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ea2007b6eda43c25a9e1e9206b8621b8");
		}
		// A null stream, or a length of 0 or less, gives status 2 without reading, and the stream
		// is not closed on that path.
		if (is != null && contentLength > 0) {
			byte[] buffer = new byte[contentLength];
			try {
				// 一次 read 可能读不满，循环读取直到填满或流结束
				int offset = 0;
				while (offset < contentLength) {
					int count = is.read(buffer, offset, contentLength - offset);
					// If the stream ends early, the rest of the buffer stays zero. A declared 1000
					// bytes with 600 delivered passes 600 data bytes and 400 zeros to
					// read(byte[]).
					if (count < 0) {
						break;
					}
					offset += count;
				}
			} catch (IOException e) {
				e.printStackTrace();
				// A read failure gives status 2. The finally block still closes the stream before
				// the method returns.
				status = 2;
				return status;
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			// Reached after the stream is closed; the byte-array overload decides the final
			// status.
			return read(buffer);
		}
		status = 2;
		return status;
	}

	/**
	 * 释放解码资源
	 */
	@Override
	public void clear() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect = DPGifDecoder.changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "edbfaa7a2b505232c657b2e5a3d8035d", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "edbfaa7a2b505232c657b2e5a3d8035d");
			return;
		}
		if (gifInfoHandle != null) {
			gifInfoHandle.recycle();
		}
		// Status 4 makes getNextFrame return null until the next read.
		status = 4;
		// The bitmap is recycled and nulled so the next getNextFrame allocates one sized to the
		// newly read image.
		if (processBitmap != null) {
			processBitmap.recycle();
			processBitmap = null;
		}
		//清理缩略图
		firstFrame = null;
	}

	/**
	 * byte[] 读入 Gif 解码器方法
	 */
	@Override
	public int read(byte[] data) {
		Object[] objArr = {data};
		ChangeQuickRedirect changeQuickRedirect = DPGifDecoder.changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2a1fee53b3ee8020297aa38273e0357f", 4611686018427387904L)) {
			return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2a1fee53b3ee8020297aa38273e0357f");
		}
		try {
			//每次调用，都先清理，再覆盖
			clear();
			// clear has just nulled firstFrame, so this always fetches the first frame from the
			// cache or decodes it again.
			decodeFirstFrame(data);
			// 将数据拷贝到 direct ByteBuffer 中交给解析句柄
			ByteBuffer byteBuffer = ByteBuffer.allocateDirect(data.length);
			byteBuffer.put(data);
			// put leaves the position at the end, and rewind moves it back to 0 so the handle sees
			// the data from its first byte.
			byteBuffer.rewind();
			gifInfoHandle = new GifInfoHandle(byteBuffer);
			imageWidth = gifInfoHandle.getWidth();
			imageHeight = gifInfoHandle.getHeight();
			// These values are stored in fields because generateBitmap and getNextFrame read the
			// fields rather than the handle.
			mFrameCount = gifInfoHandle.getNumberOfFrames();
			//重置帧指针
			framePointer = -1;
		} catch (Throwable e) {
			// Any Throwable, including a null data array or a failed allocation, ends in status 2.
			// Whatever clear released stays released.
			status = 2;
			return status;
		}
		// Success also leaves framePointer at -1, so advance must run before the first
		// getNextFrame returns a frame.
		status = 0;
		return status;
	}

	/**
	 * 获得 Gif 第一帧，或是缩略图
	 */
	@Override
	synchronized public Bitmap getFirstFrame() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect = DPGifDecoder.changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a5966c288ab0982b0eca0b0eb0178aa3", 4611686018427387904L)) {
			return (Bitmap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a5966c288ab0982b0eca0b0eb0178aa3");
		}
		// After clear the field is null, so the bitmap is looked up in the cache again. The result
		// is not stored back into firstFrame.
		if (firstFrame != null) {
			return firstFrame;
		}
		Bitmap bitmap = ImageMemoryCache.getInstance().get(firstFrameCacheKey, CacheBucket.DEFAULT, false, true);
		return bitmap;
	}

	/**
	 * 解码 Gif 第一帧，作为缩略图
	 */
	private void decodeFirstFrame(byte[] data) {
		Object[] objArr = {data};
		ChangeQuickRedirect changeQuickRedirect = DPGifDecoder.changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "07a7435ce0005c3a32957f63ed82b4b4", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "07a7435ce0005c3a32957f63ed82b4b4");
			return;
		}
		if (firstFrame != null) {
			return;
		}
		// The cache is checked before decoding, so a bitmap stored under the same key by an
		// earlier read is reused.
		firstFrame = ImageMemoryCache.getInstance().get(firstFrameCacheKey, CacheBucket.DEFAULT, false, true);
		if (firstFrame == null) {
			try {
				// BitmapFactory decodes the GIF's first image into a full-size still bitmap, which
				// is then cached under firstFrameCacheKey.
				firstFrame = BitmapFactory.decodeByteArray(data, 0, data.length);
				ImageMemoryCache.getInstance().put(firstFrameCacheKey, CacheBucket.DEFAULT, firstFrame, true);
			} catch (Exception e) {
				Log.e(TAG, "can't decode first frame using BitmapFactory");
			}
		}
	}

	@Override
	public void setFirstFrameCacheKey(String firstFrameCacheKey) {
		this.firstFrameCacheKey = firstFrameCacheKey;
	}

	private Bitmap generateBitmap() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect = DPGifDecoder.changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a5bdc0a1346c96a47ffc3a0524daaac0", 4611686018427387904L)) {
			return (Bitmap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a5bdc0a1346c96a47ffc3a0524daaac0");
		}
		// Each pixel takes 4 bytes, so a 200 by 100 GIF needs an 80,000-byte bitmap.
		return Bitmap.createBitmap(imageWidth, imageHeight,
				Bitmap.Config.ARGB_8888);
	}
}
