/*
 * Contract passing a decode result code, an album-scan flag and the ScanResult to a presenter
 * whose view can show an unsupported-content dialog.
 */
package com.meituan.android.scan.constract;

import com.meituan.android.edfu.mbar.util.ScanResult;
import com.meituan.android.scan.presenter.Presenter;

public interface NonSupportContract {

    interface NonSupportPresenter extends Presenter<NonSupportView> {
        void handleDecodeResult(int decodeResult, boolean isAlbumScan, ScanResult mscanResult);
    }

    interface NonSupportView {
        void showNonSupportDialog();
    }
}
