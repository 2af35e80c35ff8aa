/*
 * Decodes a bitmap picked from the album, with a ten-second timeout. scanBitmap shows a loading
 * dialog, starts the countdown timer and hands the bitmap to DecodeUtil along with an
 * AlbumResultHandler. Whichever comes first, the decode callback or the timer's onFinish, decides
 * the outcome. The callback cancels the shared countDownTimer field through startAlbumScan, so a
 * result that arrives in time keeps the timeout failure dialog from showing. Every view update
 * goes through a helper that skips it when view is null and otherwise posts it to the UI thread.
 */
package com.meituan.android.scan.qrlogic;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.edfu.mbar.util.ScanResult;
import com.meituan.android.edfu.mbar.util.DecodeUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.scan.constract.AlbumContract;
import com.meituan.android.scan.presenter.BasePresenter2;

import java.lang.ref.WeakReference;

public final class AlbumScanPresenter extends BasePresenter2<AlbumContract.ScanView> implements AlbumContract.AlbumPresenter {
    static {
        Paladin.record(5065341489891081140L);
    }

    /**
     * Set by startCountDown on each scan and cancelled by startAlbumScan when a decode result is
     * handled.
     */
    public CountDownTimer countDownTimer;

    public AlbumScanPresenter(AlbumContract.ScanView qrScanView) {
        super(qrScanView);
    }

    @Override
    public void scanBitmap(Bitmap bitmap, AlbumContract.AlbumResultListener resultListener) {
        // The loading dialog is shown before the timer starts, so either the decode callback or
        // onFinish hides it.
        showLoadingDialog2();

        // 10000 ms with one tick per second: if no result has been handled after ten seconds, the
        // decode is stopped and a failure dialog is shown.
        startCountDown(10000);

        DecodeUtil.decodeBitmap(bitmap, new AlbumResultHandler(this.getActivity2(), resultListener));
    }

    @Override
    public void startAlbumScan() {
        // Only cancels the pending timeout timer; the null check covers the case where no scan has
        // started a timer yet.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }

    }

    // Stops the decode and reports a failure if no result arrives in time.
    private void startCountDown(int millisInFuture) {
        // onTick is empty, so only onFinish has an effect.
        this.countDownTimer = new CountDownTimer((long)millisInFuture, 1000L) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // On the timeout path the decode is stopped and loading is hidden, and the
                // image-load failure dialog is shown rather than the no-QR-code dialog.
                DecodeUtil.stopDecode();
                AlbumScanPresenter.this.hideLoadingDialog2();
                AlbumScanPresenter.this.showImageLoadFailDialog2();
            }
        };
        this.countDownTimer.start();
    }

    private void showLoadingDialog2() {
        if (this.view != null) {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    AlbumScanPresenter.this.view.showLoadingDialog();
                }
            });
        }

    }

    private void hideLoadingDialog2() {
        if (this.view != null) {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    AlbumScanPresenter.this.view.hideLoadingDialog();
                }
            });
        }

    }

    private void showNoQRCodeDialog2() {
        if (this.view != null) {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    AlbumScanPresenter.this.view.showNoQRCodeDialog();
                }
            });
        }

    }

    private void showImageLoadFailDialog2() {
        if (this.view != null) {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    AlbumScanPresenter.this.view.showImageLoadFailDialog();
                }
            });
        }

    }

    private void stopViewFinderAnimation2() {
        if (this.view != null) {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    AlbumScanPresenter.this.view.stopViewFinderAnimation();
                }
            });
        }

    }

    public final class AlbumResultHandler implements DecodeUtil.DecodeCallback {
        /**
         * Held weakly so the pending decode does not keep the activity alive; if the reference has
         * been cleared, the result is dropped.
         */
        public WeakReference<FragmentActivity> activityRef;
        public AlbumContract.AlbumResultListener resultListener;

        public AlbumResultHandler(FragmentActivity activity, AlbumContract.AlbumResultListener resultListener) {
            this.activityRef = new WeakReference<>(activity);
            this.resultListener = resultListener;
        }

        @Override
        public void onDecodeResult(ScanResult decodeResult) {
            FragmentActivity activity = this.activityRef.get();
            // When the activity is gone or finishing, none of this runs, including the timer
            // cancel, so onFinish can still fire later.
            if (activity != null && !activity.isFinishing()) {
                AlbumScanPresenter.this.hideLoadingDialog2();
                // Cancels the timeout so the failure dialog does not follow a real result.
                AlbumScanPresenter.this.startAlbumScan();
                // A null result or empty text counts as no code found; for example, text "" shows
                // the no-QR-code dialog and the listener is not called.
                if (decodeResult != null && !TextUtils.isEmpty(decodeResult.text)) {
                    if (this.resultListener != null) {
                        this.resultListener.handleAlbumScanResult(decodeResult);
                    }

                    AlbumScanPresenter.this.stopViewFinderAnimation2();
                } else {
                    AlbumScanPresenter.this.showNoQRCodeDialog2();
                }

            }
        }
    }
}
