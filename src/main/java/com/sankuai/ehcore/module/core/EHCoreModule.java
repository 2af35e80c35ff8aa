package com.sankuai.ehcore.module.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

import com.sankuai.ehcore.module.net.EHApiFetcher;
import com.sankuai.ehcore.tools.EHModuleInfo;

/**
 * The EH module of one web page: its info, its prefetched API result and the skeleton shown over
 * the page until the page asks to show itself.
 */
public class EHCoreModule extends EnhanceCore {

    /** Told when the page has been shown. */
    public interface ShowListener {
        void onShown();
    }

    private final EHModuleInfo info;
    private final EHApiFetcher fetcher = new EHApiFetcher();
    private View skeletonView;
    private String skeletonUrl;
    private int step;
    private ShowListener showListener;

    public EHCoreModule(Activity activity, EHModuleInfo info) {
        super(activity);
        this.info = info != null ? info : new EHModuleInfo();
        ActivityFilter.put(activity, this);
    }

    public EHModuleInfo getInfo() {
        return info;
    }

    public EHApiFetcher getFetcher() {
        return fetcher;
    }

    public void setSkeletonView(View skeletonView) {
        this.skeletonView = skeletonView;
    }

    public void setShowListener(ShowListener showListener) {
        this.showListener = showListener;
    }

    /** Shows the page: the skeleton over it goes away. */
    public void show() {
        hideSkeleton(0, false);
        ShowListener listener = showListener;
        showListener = null;
        if (listener != null) {
            listener.onShown();
        }
    }

    /** Shows the skeleton again for the page at url. */
    public void showSkeleton(String url) {
        skeletonUrl = url;
        if (skeletonView != null) {
            skeletonView.setAlpha(1f);
            skeletonView.setVisibility(View.VISIBLE);
        }
    }

    public String getSkeletonUrl() {
        return skeletonUrl;
    }

    /** The page moved on to step of its transition. */
    public void trans(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }

    /** The transition is complete: the skeleton goes away after dr ms, faded when useAnimation. */
    public void transComplete(int dr, boolean useAnimation) {
        hideSkeleton(Math.max(dr, 0), useAnimation);
    }

    private void hideSkeleton(int delay, final boolean useAnimation) {
        final View view = skeletonView;
        if (view == null) {
            return;
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!useAnimation) {
                    view.setVisibility(View.GONE);
                    return;
                }
                view.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                    }
                });
            }
        }, delay);
    }
}
