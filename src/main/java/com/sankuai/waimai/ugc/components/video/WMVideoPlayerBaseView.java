/*
 * Reports, at most once, that this video player view has finished rendering, to a single
 * registered listener. postRenderEndCheck runs the check on the main thread, either directly or
 * through a lazily created main-looper Handler. prepare sets renderEnd and notifies the listener
 * only when every display condition holds; otherwise the flag stays false so a later call can
 * retry.
 */
package com.sankuai.waimai.ugc.components.video;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.UiThread;
import android.util.AttributeSet;

import android.view.View;
import com.meituan.android.common.weaver.impl.view.FFPSelfRenderView;
import com.meituan.android.common.weaver.impl.view.FFPView;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.player.vodlibrary.view.MTVodPlayerView;
import com.sankuai.waimai.foundation.utils.log.Logger;

/**
 * UGC视频播放基础视图
 * UGC video base view
 */
public class WMVideoPlayerBaseView extends MTVodPlayerView implements FFPSelfRenderView {

    public static final String logTag = "WMVideoPlayerBaseView";
    public FFPView.ViewRenderListener renderListener;
    public Handler handler;
    /**
     * Set to true once and never reset here, so every check after success does nothing.
     */
    public boolean renderEnd = false;

    static {
        Paladin.record(8659618518970224825L);
    }

    public WMVideoPlayerBaseView(Context context) {
        super(context);
    }

    public WMVideoPlayerBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @UiThread
    public final void postRenderEndCheck() {
        // On the main thread the check runs synchronously; from any other thread it is posted and
        // runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            prepare();
        } else {
            // Created on the first off-main call and reused afterwards.
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }

            handler.post(new Runnable() {
                public final void run() {
                    WMVideoPlayerBaseView.this.prepare();
                }
            });
        }

    }

    public boolean isRenderEnd() {
        return this.renderEnd;
    }

    public void registerListener(FFPView.ViewRenderListener listener) {
        this.renderListener = listener;
    }

    public void unregisterListener(FFPView.ViewRenderListener listener) {
        // Clears the listener whatever argument is passed.
        this.renderListener = null;
    }

    /**
     * Marks rendering as finished once the view is shown in a live activity and notifies the listener.
     */
    @UiThread
    private void prepare() {
        try {
            if (!this.renderEnd) {
                // A view with zero height has not been laid out yet, so the check fails and can be
                // retried.
                if (this.getHeight() > 0) {
                    if (this.getVisibility() == View.VISIBLE) {
                        if (this.isAttachedToWindow()) {
                            // A context that is not an Activity never marks rendering as finished.
                            if ((this.getContext() instanceof Activity) && !((Activity) this.getContext()).isDestroyed() && !((Activity) this.getContext()).isFinishing()) {
                                this.renderEnd = true;
                                if (this.renderListener != null) {
                                    this.renderListener.onRenderEnd(this);
                                }

                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any throwable, including one from the listener, is logged and not rethrown;
            // renderEnd may already be true by then.
            Logger.error(logTag, e);
        }

    }

    public String getViewType() {
        return "waim_video";
    }
}
