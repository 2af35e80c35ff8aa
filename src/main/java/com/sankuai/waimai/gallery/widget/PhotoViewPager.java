/*
 * Extends ViewPager for swiping between preview images so that a zoomed image can be panned
 * without the pager or its parents taking over the gesture. It also catches
 * IllegalArgumentException during touch handling, logs and reports it, and does not let it
 * propagate. requestDisallowInterceptTouchEvent honours a disallow request only when the current
 * page's PhotoView, obtained from an ImagePreviewAdapter, is scaled above 1. Both touch methods
 * wrap the framework handling in the same catch-and-report block.
 */
package com.sankuai.waimai.gallery.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.gallery.adapter.ImagePreviewAdapter;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewPager extends ViewPager {

    public static final String TAG = "PhotoViewPager";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-389624052824429515L);
    }

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(final boolean disallowIntercept) {
        if (PatchProxy.isSupport(new Object[]{new Byte(disallowIntercept ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f804622beb92c08f2ab05e6c5a1a0e0d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(disallowIntercept ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f804622beb92c08f2ab05e6c5a1a0e0d");
        } else if (disallowIntercept) {
            // A disallow request is dropped when there is no adapter, the adapter is another type,
            // or the image is at scale 1 or below. The pager can then still intercept the gesture
            // and switch pages.
            final PagerAdapter adapter = getAdapter();
            if (adapter != null) {
                if (adapter instanceof ImagePreviewAdapter) {
                    final int currentItem = getCurrentItem();
                    final PhotoView currentImageView = ((ImagePreviewAdapter) adapter).getPhotoView(currentItem);
                    // 仅在当前图片被放大时才禁止父容器拦截
                    if (currentImageView != null && currentImageView.getScale() > 1f) {
                        super.requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
        } else {
            // Clearing the flag is always passed on.
            super.requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MotionEvent _ev = ev;
        // The move hook sees each event before the pager handles it.
        TouchMoveAspect.onTouchMove(this, _ev);
        try {
            return super.onTouchEvent(_ev);
        } catch (IllegalArgumentException e) {
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
        return false;
    }
}
