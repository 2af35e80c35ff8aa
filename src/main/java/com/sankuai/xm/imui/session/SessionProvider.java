package com.sankuai.xm.imui.session;

import android.view.View;

import com.sankuai.xm.imui.preview.entity.PhotoInfo;

/**
 * What a business gives when it opens a conversation screen: the fragment the screen shows, and
 * optionally how image previews opened from it behave.
 */
public abstract class SessionProvider {

    /**
     * Lets the business handle a long press on a previewed image.
     */
    public interface IPreviewImgAdapter {
        /**
         * @return true when the long press was handled
         */
        boolean onLongClick(View view, PhotoInfo photoInfo);
    }

    public abstract SessionFragment createSessionFragment();

    /**
     * The adapter of the image previews of the screen, or null for the default behaviour.
     */
    public IPreviewImgAdapter getPreviewImgAdapter() {
        return null;
    }
}
