package com.meituan.android.scan.qrlogic;

/**
 * Posted by ArSupportCaptureActivity when a decoded code has no text (the original class is
 * absent): tells the presenter's view that the code is not supported. NonSupportView offers only
 * this dialog, so that is the one shown (guess from the class name).
 */
public final class ShowNoQrCodeTask implements Runnable {

    public final ScanResultPresenter presenter;

    public ShowNoQrCodeTask(ScanResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (presenter.view != null) {
            presenter.view.showNonSupportDialog();
        }
    }
}
