package com.meituan.android.scan.qrlogic;

/**
 * Hides the album presenter's loading dialog when run (the original class is absent; same as the
 * presenter's own hide step).
 */
public final class HideLoadingDialogTask implements Runnable {

    public final AlbumScanPresenter presenter;

    public HideLoadingDialogTask(AlbumScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (presenter.view != null) {
            presenter.view.hideLoadingDialog();
        }
    }
}
