/*
 * Contract for scanning an album image: the presenter decodes a Bitmap and hands the ScanResult to
 * an AlbumResultListener, while the view offers only loading, failure and no-code dialogs plus
 * stopping the viewfinder animation.
 */
package com.meituan.android.scan.constract;

import android.graphics.Bitmap;

import com.meituan.android.edfu.mbar.util.ScanResult;
import com.meituan.android.scan.presenter.Presenter;

public interface AlbumContract {
    interface AlbumPresenter extends Presenter<ScanView> {
        void scanBitmap(Bitmap bitmap, AlbumResultListener albumResultListener);

        void startAlbumScan();
    }

    interface AlbumResultListener {
        void handleAlbumScanResult(ScanResult scanResult);
    }

    interface ScanView {

        void hideLoadingDialog();

        void showImageLoadFailDialog();

        void showLoadingDialog();

        void showNoQRCodeDialog();

        void stopViewFinderAnimation();
    }
}
