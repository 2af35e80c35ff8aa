/*
 * Implements the thumbnail provider interface by handing each call, unchanged, to another provider
 * held in a field. It adds no logic of its own. Only the constructor consults the patch hook; the
 * four interface methods forward directly, so results, callbacks and cache behaviour all come from
 * the wrapped provider.
 */
package com.sankuai.meituan.mtlive.ugc.library;

import android.graphics.Bitmap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtlive.ugc.library.interfaces.ThumbnailProvider;

public final class DelegatingImageSource implements ThumbnailProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives every call. It is set only in the constructor, but it is public and non-final, so
     * it can be replaced later. A null value makes each forwarding method throw
     * NullPointerException.
     */
    public ThumbnailProvider delegate;

    static {
        Paladin.record(5774244298667302691L);
    }

    private DelegatingImageSource(final ThumbnailProvider provider) {
        Object[] objArr = {provider};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch covers the constructor, the patch runs instead of the assignment, and the
        // delegate stays null unless the patch sets it.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a8a9b0587da5c556e4c9fb627289867c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a8a9b0587da5c556e4c9fb627289867c");
        } else {
            this.delegate = provider;
        }
    }

    @Override
    public final UgcLibraryConstants.VideoFrame getMetadata(final String str) {
        return this.delegate.getMetadata(str);
    }

    @Override
    public final Bitmap getThumbnail(final long j, final String str) {
        return this.delegate.getThumbnail(j, str);
    }

    @Override
    public final void requestThumbnail(final int i, final String str, final ThumbnailCallback thumbnailCallback) {
        this.delegate.requestThumbnail(i, str, thumbnailCallback);
    }

    @Override
    public final void clearCache() {
        this.delegate.clearCache();
    }
}
