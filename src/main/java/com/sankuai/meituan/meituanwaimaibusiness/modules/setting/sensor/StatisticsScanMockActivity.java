/*
 * A debug QR scanner that switches Statistics into mock mode, using the scanned text as the mock
 * URI, and then closes. It builds on MipCaptureActivity and supplies the preview SurfaceView and
 * the ViewfinderView, bound in onCreate, through getSurfaceView and getViewfinderView. After a
 * decode the activity finishes whether or not the mock setup succeeded.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor;

import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.Result;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.qrscan.zxing.MipCaptureActivity;
import com.sankuai.wme.qrscan.zxing.view.ViewfinderView;
import com.sankuai.wme.utils.LogUtils;

public class StatisticsScanMockActivity extends MipCaptureActivity {


    /**
     * Log tag for errors raised while a scanned result is being applied.
     */
    public static final String TAG = "StatisticsScanMockActivity";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both views are assigned by StatisticsScanMockActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate.
     */
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.poster_theme)
    public ViewfinderView mViewfinderView;

    @BindView(R.id.poster_goods_image)
    public SurfaceView mPreviewView;

    public StatisticsScanMockActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56ca47fa4227b03b79f13b3c2a5eb7f8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56ca47fa4227b03b79f13b3c2a5eb7f8", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6b80d6f042e136728c18d1cd88ff4d4d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6b80d6f042e136728c18d1cd88ff4d4d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_scan_qualification_statistics);
        ButterKnife.bind(this);

        // Binding must come first so that mViewfinderView is non-null when it receives the
        // inherited mCameraManager.
        mViewfinderView.setCameraManager(mCameraManager);
    }

    @Override
    public SurfaceView getSurfaceView() {
        // Returns the bound preview view, which is null until onCreate has bound views.
        return mPreviewView;
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return mViewfinderView;
    }

    // This debug scanner has no camera scene token of its own, so none is passed.
    @Override
    public String getCameraBusinessId() {
        return "";
    }

    @Override
    public void handleDecode(Result rawResult) {
        if (PatchProxy.isSupport(new Object[]{rawResult}, this, changeQuickRedirect, false, "5ee384c1924e4bd6b8eb49c433757fcb", 4611686018427387904L, new Class[]{Result.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rawResult}, this, changeQuickRedirect, false, "5ee384c1924e4bd6b8eb49c433757fcb", new Class[]{Result.class}, Void.TYPE);
            return;
        }
        // The base class handles the decode first, and the mock setup follows.
        super.handleDecode(rawResult);
        try {
            String message = rawResult.getText();
            // Mock mode is switched on before the URI is set. If reading the text, parsing it or
            // either call throws, the message is logged and the scanner still closes.
            Statistics.enableMock();
            Statistics.setMockUri(Uri.parse(message));
        } catch (Exception e) {
            LogUtils.error(TAG, e.getMessage());
        }

        finish();
    }
}
