package com.meituan.android.scan.qrlogic;

import android.os.CountDownTimer;

import com.meituan.android.edfu.mbar.util.DecodeUtil;

/**
 * Album decode timeout (the original class is absent; it does what the presenter's own countdown
 * does): when it runs out the decode is stopped, the loading dialog hidden and the load failure
 * shown. Ticks do nothing.
 */
public final class AlbumCountDownTimer extends CountDownTimer {

    public final AlbumScanPresenter presenter;

    public AlbumCountDownTimer(AlbumScanPresenter presenter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        DecodeUtil.stopDecode();
        if (presenter.view != null) {
            presenter.view.hideLoadingDialog();
            presenter.view.showImageLoadFailDialog();
        }
    }
}
