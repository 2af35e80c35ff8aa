/*
 * Loads images packaged in the app's assets, either on the caller's thread (syncRequire) or in
 * pooled background tasks provided by the ImageLoader base. startTask marks a session PENDING and
 * submits an AssetImageTask. That task reads and decodes the asset once, using the session's
 * limits, then holds the session's lock while it gives every queued request its own result through
 * prepareFinalResult, notifies it and removes it. abortTask only marks the session FINISHED, which
 * makes a task that has not yet started return without loading. The single instance is created
 * lazily through a holder class.
 */
package com.dianping.imagemanager.image.loader;

import com.dianping.imagemanager.image.loader.decode.DecodeHelper;
import com.dianping.imagemanager.imagedecode.ByteArrayDecodeTask;
import com.dianping.imagemanager.utils.downloadphoto.AssetImageRequest;
import com.dianping.imagemanager.utils.downloadphoto.DownloadContent;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

public class AssetImageLoader extends ImageLoader<AssetImageRequest, AssetSession> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("3d9653aae3f4b2ce0e594c33ce0f47f4");
    }

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * Sized from the processor count: with 4 processors the pool gets 5 core threads and at most 9
     * threads.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;

    public static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    
    /**
     * Private, so getInstance is the only way to obtain the loader; the pool sizes go straight to
     * the ImageLoader base.
     */
    private AssetImageLoader() {
        super(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE);
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4c0e73158c561235bc3269af811f1f3a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4c0e73158c561235bc3269af811f1f3a");
            return;
        }
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so the loader and
     * its pool are built only when first needed.
     */
    public static class AssetImageLoaderInnerClass {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final AssetImageLoader INSTANCE = new AssetImageLoader();
    }	

	/**
	 * get instance of AssetImageLoader
	 */
	public static AssetImageLoader getInstance() {
	    return AssetImageLoaderInnerClass.INSTANCE;
    }

	@Override
	public AssetSession createSession() {
		Object[] args = new Object[0];
		if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f4efb5e37aa95c249eedb7674bed41eb", 4611686018427387904L)) {
			return (AssetSession) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f4efb5e37aa95c249eedb7674bed41eb");
		}
		return new AssetSession();
	}

	@Override
	public void startTask(AssetSession session) {
		Object[] args = {session};
		if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5c2045d030582215c5ec78b2da4f60e5", 4611686018427387904L)) {
			PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5c2045d030582215c5ec78b2da4f60e5");
			return;
		}
		// PENDING is set before submitting, so the task's FINISHED check skips the work only if
		// abortTask runs in between.
		session.setState(SessionState.PENDING);
		submitTask(new AssetImageTask(session));
	}

	@Override
	public void abortTask(AssetSession session) {
		Object[] args = {session};
		if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6f3c25cb19868ff86d1b8562783eb9a0", 4611686018427387904L)) {
			PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6f3c25cb19868ff86d1b8562783eb9a0");
			return;
		}
		// The submitted task is not cancelled here; a task that has already passed its FINISHED
		// check still loads and delivers results.
		session.setState(SessionState.FINISHED);
	}

	@Override
	public DownloadContent syncRequire(AssetImageRequest request) {
		Object[] args = {request};
		if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "422b3fdb2b10e4d6cf08b0e8442a8779", 4611686018427387904L)) {
			return (DownloadContent) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "422b3fdb2b10e4d6cf08b0e8442a8779");
		}
		DownloadContent downloadContent = getContentFromAssets(request.getContentType(),
				request.imageUri().getUriWithoutPrefix(), request.getWidth(), request.getHeight(),
				request.isARGB8888());
        // Only successful content is passed through prepareFinalResult; null or failed content
        // goes back to the caller unchanged.
        if (downloadContent != null && downloadContent.isSucceed()) {
        	downloadContent = prepareFinalResult(request, downloadContent);
        }
		return downloadContent;
	}

	/**
	 * Reads the asset bytes through decodeHelper and decodes them with DecodeHelper. It returns
	 * error content 10010 when no bytes come back and 10011 on any exception, including a null
	 * uriStr, so callers get either null from a patch or a DownloadContent.
	 */
	public DownloadContent getContentFromAssets(int contentType, String uriStr, long width, long height, boolean isARGB8888) {
		Object[] args = {contentType, uriStr, width, height, Byte.valueOf(isARGB8888 ? (byte) 1 : (byte) 0)};
		if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f0bb757cbc278aa69b65cf8f992a623a", 4611686018427387904L)) {
			return (DownloadContent) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f0bb757cbc278aa69b65cf8f992a623a");
		}
		try {
			int start = 0;
			// For example, "//icons/a.png" advances start to 2, leaving "icons/a.png"; an
			// all-slash string yields an empty path.
			while(start < uriStr.length() && uriStr.charAt(start) == '/') {
				++start;
			}
			// asset paths are looked up without leading slashes
			String path = uriStr.substring(start);
			 
			byte[] b = decodeHelper.getDataFromAssets(path);
			if (b == null) {
				return new DownloadContent(10010);
			}
			// The untrimmed uriStr, not path, is passed to the decoder along with the size limits.
			DownloadContent downloadContent = DecodeHelper.parseDownloadContent(new ByteArrayDecodeTask(b), contentType, uriStr, width, height, isARGB8888);
			downloadContent.setContentSource(3);
			return downloadContent;
		} catch (Exception e) {
			e.printStackTrace();
			return new DownloadContent(10011);
		}
    }
	
    /**
     * asset图片加载 task
     */
    public class AssetImageTask extends BaseTask<AssetImageRequest, AssetSession> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public AssetImageTask(AssetSession s) {
            super(s);
            Object[] args = {AssetImageLoader.this, s};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a763866a67f5d285633a208c0a0f4993", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a763866a67f5d285633a208c0a0f4993");
                return;
            }
        }

		@Override
		public void run() {
			Object[] args = new Object[0];
			if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "49d529ed6b33a3aeb67d7c6709f2d1f2", 4611686018427387904L)) {
				PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "49d529ed6b33a3aeb67d7c6709f2d1f2");
				return;
			}
	    	// An aborted (FINISHED) or emptied session returns here without touching the assets.
	    	if ((session == null) || session.isEmpty() || (session.getState() == SessionState.FINISHED)) {
	    		return;
	    	}
	    	// One decode serves every request in the session, bounded by the session's largest
	    	// requested width and height; it runs outside the lock so decoding does not block the
	    	// session.
	    	DownloadContent content = getContentFromAssets(session.getContentType(),
	    			session.getImageUri().getUriWithoutPrefix(), session.getMaxWidth(),
	    			session.getMaxHeight(), session.isARGB8888());
	    	// Entries are walked, notified and removed under the session's monitor.
	    	synchronized (session) {
	    		if (content != null && content.isSucceed()) {
	    			Iterator<SessionEntry<AssetImageRequest>> iter = session.getIterator();
	    			while(iter.hasNext()) {
	    				SessionEntry<AssetImageRequest> entry = iter.next();
	    				// Each request derives its own result from the shared content, and that
	    				// step can fail for one entry while others succeed, hence the per-entry
	    				// check and message 3 versus 4.
	    				entry.downloadContent = prepareFinalResult(entry.request, content);
	    				if(entry.downloadContent != null && entry.downloadContent.isSucceed()) {
	    					notifyMessage(3, entry);
	    				} else {
	    					notifyMessage(4, entry);
	    				}
	    				// Removing every entry after notifying it drains the session, so no
	    				// request is reported twice.
	    				session.remove(iter);
	    			}
	    		} else {
	    			Iterator<SessionEntry<AssetImageRequest>> iter = session.getIterator();
					while (iter.hasNext()) {
						SessionEntry<AssetImageRequest> entry = iter.next();
						// A null load result is replaced with error content 10001, so listeners
						// receive a non-null downloadContent.
						entry.downloadContent = content != null ? content : new DownloadContent(
								10001);
						notifyMessage(4, entry);
						session.remove(iter);
					}
	    		}
			}
		}
	}
}
