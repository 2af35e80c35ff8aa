package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label;

import android.app.Activity;

import com.sankuai.wme.label.ComposeTransformers;
import com.sankuai.wme.label.ProgressView;

import rx.Observable;

/**
 * Transformers for the label requests: the request runs on the io scheduler and its result arrives
 * on the main thread, with a loading indicator shown while it runs.
 */
public final class RequestLifecycleHelper {

    private RequestLifecycleHelper() {
    }

    /** The view's own progress indicator is shown while the request runs. */
    public static <T> Observable.Transformer<T, T> bindProgress(final FoodLabelView view) {
        return ComposeTransformers.withProgress(new ProgressView() {
            @Override
            public void showProgress(int message) {
                view.showProgress(message);
            }

            @Override
            public void hideProgress() {
                view.hideProgress();
            }
        });
    }

    /** The activity's loading dialog is shown while the request runs (a BaseActivity only). */
    public static <T> Observable.Transformer<T, T> bindLifecycle(Activity activity) {
        return ComposeTransformers.forActivity(activity);
    }
}
