/*
 * Base for photo-capture masks. The constructor sets the presenter's crop rect, a 4:3 aspect
 * ratio, and picture and preview sizes from a zone below the header. getView inflates the layout
 * once, wires the cancel and take buttons, and registers a resume observer that calls resumeScan.
 * The take button installs a callback that either shows the bitmap for confirmation or detects it
 * at once behind a loading overlay. A recognize result hides the overlay and finishes.
 */
package com.meituan.android.edfu.cardscanner.maskview;

import android.graphics.Bitmap;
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

import com.meituan.android.edfu.camerainterface.camera.CameraSize;
import com.meituan.android.edfu.cardscanner.LoadingOverlay;
import com.meituan.android.edfu.cardscanner.common.widget.CaptureView;
import com.meituan.android.edfu.cardscanner.presenter.MultiInspectPresenter;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeResult;
import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public abstract class BaseMaskView implements MaskView {
    public final FragmentActivity activity;
    public final ViewGroup container;
    public final LoadingOverlay scanHelper;
    public final MultiInspectPresenter presenter;
    public final Handler mainHandler;
    public final String tag = getClass().getSimpleName();
    public View contentView;
    public BaseMaskView(FragmentActivity activity, ViewGroup container, MultiInspectPresenter presenter) {
        this.activity = activity;
        this.container = container;
        this.presenter = presenter;
        scanHelper = new LoadingOverlay(activity, container);
        mainHandler = new Handler(Looper.getMainLooper());
        configureCamera();
    }

    @Override
    public final View getView() {
        // Because the view is cached, the buttons are bound and the lifecycle observer is added
        // only on the first call.
        if (contentView == null) {
            contentView = LayoutInflater.from(activity).inflate(getLayoutId(), container, false);
            bindButtons(contentView);
            observeLifecycle();
        }
        return contentView;
    }


    @Override
    public final boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * The result goes to finishWithResult without its code being checked.
     */
    @Override
    public void onRecognizeResult(RecognizeResult result) {
        scanHelper.hide();
        presenter.finishWithResult(result);
    }

    /**
     * The zone is full display width, 4/3 as tall, and starts at the header height. For example,
     * width 1080 gives height 1440 and rect (0, t, 1080, t + 1440). Integer division truncates, so
     * width 1081 gives 1441.
     */
    private void configureCamera() {
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = w * 4 / 3;
        int t = (int) activity.getResources().getDimension(R.dimen.header_height);
        Rect zoneRect = new Rect(0, t, w, t + h);
        presenter.setCropRect(zoneRect);
        presenter.setAspectRatio(4, 3);
        presenter.setPictureSize(new CameraSize(zoneRect.width(), zoneRect.height()));
        presenter.setPreviewSize(new CameraSize(zoneRect.width(), zoneRect.height()));
    }

    /**
     * Empty hook that MaskResumeObserver calls on resume; subclasses can override it.
     */
    public void resumeScan() {
        //DO NOTHING
    }

    private void observeLifecycle() {
        activity.getLifecycle().addObserver(new MaskResumeObserver(this));
    }

    private void onCancelClick(View v) {
        presenter.close();

    }

    /**
     * Both ids must exist in the layout, because the findViewById results are used without a null
     * check.
     */
    public void bindButtons(View contentView) {
        contentView.findViewById(getCancelButtonId()).setOnClickListener(this::onCancelClick);
        contentView.findViewById(getTakeButtonId()).setOnClickListener(this::onTakePictureClick);
    }


    private void onTakePictureClick(View view) {
        EdfuLogWrapper.logTagged(tag, "take picture");
        //拍照并解析。
        presenter.setCallback(new MultiInspectPresenter.ResultCallback() {
            @Override
            public final void onSuccess(final Bitmap bitmap) {
                // Both branches post to the main handler, so UI work runs on the main thread. With
                // the default isRecognizeEnabled of true, the bitmap goes to the confirmation
                // preview; otherwise it is detected straight away.
                if (isRecognizeEnabled()) {
                    mainHandler.post(() -> showCaptured(bitmap));
                } else {
                    mainHandler.post(() -> recognize(bitmap));
                }

            }

            private void showCaptured(final Bitmap bitmap) {
                showCapturedImage(bitmap);
            }

            private void recognize(final Bitmap bitmap) {
                presenter.detect(bitmap);
                scanHelper.show();
            }

            @Override
            public final void onError(Throwable e) {
                //拍照失败时不做处理
            }
        });
    }

    /**
     * The preview is added to the container. Recapture only removes it, while confirm removes it,
     * starts detection and shows the loading overlay.
     */
    public void showCapturedImage(final Bitmap bitmap) {
        final CaptureView captureView = new CaptureView(activity);
        captureView.setCaptureImg(bitmap);
        captureView.setOnCaptureResultListener(
                new CaptureView.CaptureResultListener() {
                    @Override
                    public final void onConfirm() {
                        mainHandler.post(() -> confirm(captureView, bitmap));
                    }

                    @Override
                    public final void onRecapture() {
                        container.removeView(captureView);
                    }

                    private void confirm(final CaptureView captureView, final Bitmap bitmap) {
                        container.removeView(captureView);
                        EdfuLogWrapper.logTagged(tag, "start to recognize");
                        presenter.detect(bitmap);
                        scanHelper.show();
                    }
                });
        container.addView(captureView);
    }


    /**
     * Returning true sends captured bitmaps through the confirmation preview before detection.
     */
    public boolean isRecognizeEnabled() {
        return true;
    }

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    public abstract int getCancelButtonId();

    @IdRes
    public abstract int getTakeButtonId();

}
