/*
 * Album page that shows a loading overlay while its presenter recognizes a bitmap, then hides the
 * overlay and hands the result back so the page can finish. recognize starts the overlay on the UI
 * thread and asks the presenter to detect. The presenter's callback, onResult, hides the overlay
 * on the UI thread and then calls finishWithResult.
 */
package com.meituan.android.edfu.cardscanner.album;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.meituan.android.edfu.cardscanner.LoadingOverlay;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeResult;
import com.meituan.android.paladin.Paladin;

public final class AlbumPageImpl implements AlbumPage {
    /**
     * Null until the first startScanner creates it, then reused for later shows.
     */
    public LoadingOverlay scanner;
    public AlbumPresenter presenter;
    public FragmentActivity activity;
    public ViewGroup container;

    static {
        Paladin.record(9189944243541709519L);
    }

    public AlbumPageImpl(final FragmentActivity activity, final ViewGroup container, final AlbumPresenter presenter) {
        this.presenter = presenter;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void recognize(final Bitmap bitmap) {
        this.activity.runOnUiThread(this::startScanner);
        this.presenter.recognize(bitmap, this::onResult);
    }

    private void onResult(final RecognizeResult result) {
        this.activity.runOnUiThread(this::stopScanner);
        this.presenter.finishWithResult(result);
    }

    private void showScannerOnUi() {
        this.activity.runOnUiThread(this::startScanner);
    }

    private void startScanner() {
        if (this.scanner == null) {
            this.scanner = new LoadingOverlay(activity, container);
        }
        this.scanner.show();
    }

    private void stopScannerOnUi() {
        this.activity.runOnUiThread(this::stopScanner);
    }

    private void stopScanner() {
        // Relies on startScanner having run first, since that is where scanner is created.
        this.scanner.hide();
    }
}
