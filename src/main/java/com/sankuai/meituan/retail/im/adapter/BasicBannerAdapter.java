/*
 * Base class for a session banner that shows a group notice. onCreateView builds the view through
 * the subclass hooks createView and setupView, keeps it, and sends its clicks to onBannerClick.
 * refresh asks the subclass to load the notice for the session and hands it a forwarding callback.
 * That callback stores a loaded notice in the notice field before calling onLoaded, and passes
 * failures to onError. show and hide toggle the kept view and do nothing until onCreateView has
 * run.
 */
package com.sankuai.meituan.retail.im.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.meituan.retail.im.domain.model.SGGroupNoticeModel;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.common.adapter.IBannerAdapter;

public abstract class BasicBannerAdapter implements IBannerAdapter {
    public SessionId sessionId;
    public View bannerView;
    public SGGroupNoticeModel notice;
    /**
     * Each is created once per adapter and reused. Both are inner classes that call back into this
     * instance.
     */
    public final BannerClickListener clickListener =  new BannerClickListener();
    public final BannerCallback callback = new ForwardingCallback();

    public BasicBannerAdapter(SessionId sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean isOverlay() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        // setupView runs before the click listener is attached, so a click listener that setupView
        // sets on the root view is replaced.
        bannerView = createView(inflater, parent);
        setupView(bannerView);
        bannerView.setOnClickListener(clickListener);
        return bannerView;
    }

    @Override
    public void onDestroy() {}

    private SessionId getSessionId() {
        return sessionId;
    }

    private View getBannerView() {
        return bannerView;
    }

    private BannerCallback getCallback() {
        return callback;
    }

    public final void show() {
        if (bannerView != null) {
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    public final void hide() {
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    public final void refresh() {
        // Without a session id no load starts, and neither callback method is ever called.
        if (sessionId == null) {
            return;
        }
        loadNotice(sessionId, callback);
    }

    @Nullable
    private View.OnClickListener getClickListener() {
        return clickListener;
    }

    private void setNotice(SGGroupNoticeModel notice) {
        this.notice = notice;
    }

    private SGGroupNoticeModel getNotice() {
        return notice;
    }

    @NonNull public abstract View createView(LayoutInflater inflater, ViewGroup parent);
    public abstract void setupView(View view);

    /**
     * Implementations should report through the given callback. Calling the adapter's own abstract
     * onLoaded directly would skip storing the notice.
     */
    public abstract void loadNotice(SessionId sessionId, final BannerCallback callback);

    public abstract void onLoaded(SGGroupNoticeModel notice);
    public abstract void onError(int errCode, String msg);
    public abstract void onBannerClick(View view);

    public final class ForwardingCallback implements BannerCallback {
        @Override
        public final void onError(int errCode, String msg) {
            BasicBannerAdapter.this.onError(errCode, msg);
        }

        @Override
        public final void onLoaded(SGGroupNoticeModel notice) {
            // The notice is stored before onLoaded runs, so the subclass can read the field inside
            // its handler.
            BasicBannerAdapter.this.notice = notice;
            BasicBannerAdapter.this.onLoaded(notice);
        }
    }

    protected final class BannerClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            BasicBannerAdapter.this.onBannerClick(view);
        }
    }

    public interface BannerCallback {
        void onError(int errCode, String msg);
        void onLoaded(SGGroupNoticeModel notice);
    }
}
