/*
 * Base for scan masks that send each camera frame to a presenter for part-by-part inspection and
 * then act on the outcome. Inspection results come back through handleInspectResult. When every
 * part passes, the result is either finished directly as a recognize result or handed on to
 * detection; otherwise recognition restarts. Subclasses supply the layout ids and a region rect,
 * which bindViews pushes to the presenter.
 */
package com.meituan.android.edfu.cardscanner.maskview;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.edfu.cardscanner.CardScanner;
import com.meituan.android.edfu.cardscanner.common.widget.AnimationView;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.MultiInspectResult;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.PartInspectResult;
import com.meituan.android.edfu.cardscanner.presenter.RawImagePresenter;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeResult;
import com.meituan.android.edfu.cardscanner.utils.DisplayUtils;
import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.meituan.android.edfu.edfucamera.argorithm.RawImage;

import java.util.Map;

public abstract class BaseInspectMaskView implements FrameMaskView {
    public String tag;

    public FragmentActivity activity;
    public ViewGroup container;
    public AnimationView animationView;
    public Rect rect;
    public RawImagePresenter presenter;

    /**
     * Always bound to the main looper, whichever thread constructs the view.
     */
    public Handler mainHandler;

    public BaseInspectMaskView(FragmentActivity activity, ViewGroup container,
            RawImagePresenter presenter) {
        tag = getClass().getSimpleName();
        this.activity = activity;
        this.container = container;
        this.presenter = presenter;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final View getView() {
        // Nothing is cached, so each call inflates a new view and bindViews overwrites
        // animationView and rect.
        View contentView = LayoutInflater.from(this.activity).inflate(this.getLayoutId(), this.container, false);
        this.bindViews(contentView);
        return contentView;
    }


    @Override
    public final boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public final void onFrame(RawImage frame) {
        // The inspection outcome is delivered to handleInspectResult.
        presenter.inspectRawImage(frame, null, null, false, this::handleInspectResult);
    }

    private void handleInspectResult(MultiInspectResult multiInspectResult) {
        if (isAllPassed(multiInspectResult)) {
            // With scan mode 1, the inspection result becomes the final recognize result, and the
            // card type is taken from the scanner config. Because isAllPassed required code 0, the
            // copied code is 0, so onRecognizeResult finishes the scan.
            if (CardScanner.getInstance().config.scanMode == 1) {
                RecognizeResult result = new RecognizeResult();
                result.image = multiInspectResult.image;
                result.code = multiInspectResult.code;
                result.message = multiInspectResult.message;
                result.type = CardScanner.getInstance().config.cardType;
                this.onRecognizeResult(result);
            } else {
                // Any other scan mode passes the image to the presenter's detection step instead.
                presenter.detect(multiInspectResult.image);
            }

        } else {
            //continue
            presenter.startRecognition();
        }
        // This runs after every branch, including a null result, so onInspect implementations can
        // receive null.
        onInspect(multiInspectResult);
    }

    public abstract void onInspect(MultiInspectResult multiInspectResult);

    /**
     * Passes only when the overall code is 0 and the part map is non-empty with no part carrying a
     * non-zero code. Null parts are skipped. For example, code 0 with parts {1: code 0, 2: null}
     * passes, while {1: code 0, 2: code 3} fails at part 2.
     */
    private boolean isAllPassed(MultiInspectResult multiInspectResult) {
        if (multiInspectResult == null || multiInspectResult.code != 0) {
            return false;
        }
        if (multiInspectResult.result == null || multiInspectResult.result.size() == 0) {
            return false;
        }
        //逐个检查每部分的检测是否通过。
        for (Map.Entry<Integer, PartInspectResult> resultEntry : multiInspectResult.result.entrySet()) {
            PartInspectResult partInspectResult = resultEntry.getValue();
            if (partInspectResult != null && partInspectResult.code != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only code 0 finishes the scan; a null result or any other code restarts recognition.
     */
    private void handleOcrResult(RecognizeResult result) {
        if (result != null && result.code == 0) {
            presenter.finishWithResult(result);
        } else {
            //继续扫描。
            presenter.startRecognition();
            EdfuLogWrapper.logTagged(tag, "continue to scan after recognizing failed");
        }
    }

    @Override
    public final void onRecognizeResult(RecognizeResult result) {
        handleOcrResult(result);
    }

    /**
     * The rect reaches the animation view and the presenter only when both the view is found and
     * getRect returns non-null.
     */
    public void bindViews(View contentView) {
        animationView = contentView.findViewById(getAnimationViewId());
        rect = getRect();
        if (animationView != null && rect != null) {
            animationView.setRect(rect);
            presenter.setRegion(rect);
        }
        // The retry button is optional; if it is absent, no listener is attached.
        View retryButton = contentView.findViewById(getButtonId());
        if (retryButton != null) {
            retryButton.setOnClickListener(this::onRetryClick);
        }

    }

    private void onRetryClick(View v) {
        presenter.startRecognition();
    }

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    public abstract int getAnimationViewId();

    @IdRes
    public abstract int getButtonId();

    public abstract Rect getRect();

    /**
     * Uses the laid-out size when it is positive. Otherwise it measures with the width capped at
     * the screen width and the height capped at Integer.MAX_VALUE >> 2, which fits the MeasureSpec
     * size field. That measure call overwrites the view's measured dimensions.
     */
    public final int getViewHeight(View view) {
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(DisplayUtils.getScreenSize(activity).x,
                View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                        View.MeasureSpec.AT_MOST));
        return view.getMeasuredHeight();
    }

    /**
     * Same fallback as getViewHeight, returning the measured width.
     */
    public final int getViewWidth(View view) {
        if (view.getWidth() > 0) {
            return view.getWidth();
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(DisplayUtils.getScreenSize(activity).x,
                View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                        View.MeasureSpec.AT_MOST));
        return view.getMeasuredWidth();
    }

    @Override
    public final void onStateChanged(boolean isStart) {
        EdfuLogWrapper.logTagged(tag, "state:" + isStart);
    }
}
