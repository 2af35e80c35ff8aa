/*
 * Runs a camera scan screen that sends each decoded code's text to SendPrepareOrderService and,
 * when the reply carries an order number, shows it in an OrderDeliveryDialog. Decoding resets the
 * flash button to its "open" look, shows progress, and sends the request. Each failure path hides
 * progress and calls errorRestartCamera, which restarts scanning after one second. Closing the
 * dialog restarts scanning at once. A flash button toggles the torch on the camera held by the
 * base class's camera manager, then redraws its own label and icon from the flash mode the camera
 * reports.
 */
package com.sankuai.wme.order.scan;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PrivacyCamera;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.SendPrepareOrderResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.SendPrepareOrderService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.qrscan.zxing.MipCaptureActivity;
import com.sankuai.wme.qrscan.zxing.view.ViewfinderView;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.ToastUtil;

import org.json.JSONException;

public class OrderScanDeliveryActivity extends MipCaptureActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.viewfinder_view)
    public ViewfinderView mViewfinderView;
    @BindView(R.id.tv_open_light)
    public TextView mTvOpenLight;

    public PrivacyCamera mCamera;

    public static final String CAMERA_BUSINESS_ID = "dj-8bb37f291981c7c7";

    static {
        Paladin.record(-1090624559282149985L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up viewfinder_view and
        // tv_open_light in it.
        setContentView(Paladin.trace(R.layout.activity_order_scan_delivery));
        ButterKnife.bind(this);

        // mViewfinderView is null until the bind above, so this call must come after it.
        mViewfinderView.setCameraManager(mCameraManager);
    }

    @Override
    public void onSurfaceCreated() {
        // The button starts in step with the current flash mode; updateOpenLightView does nothing
        // if the camera is not open yet.
        updateOpenLightView();
    }

    @Override
    public SurfaceView getSurfaceView() {
        // Looked up on every call rather than cached; errorRestartCamera also uses it to post its
        // delayed restart.
        return (SurfaceView) findViewById(R.id.preview_view);
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return mViewfinderView;
    }

    @Override
    public void onResume() {
        OceanTracker.configurePageName(this, "c_waimai_e_2n7n1l0v");
        super.onResume();
    }

    @Override
    public void handleDecode(Result rawResult) {
        // The base class handles the decode first; this override then reads the text and starts
        // the order lookup.
        super.handleDecode(rawResult);
        String scanResult = rawResult.getText();
        // The label goes back to its "open light" state on every decode, whatever the camera's
        // flash mode is.
        initLightView();
        // Null or empty text gets a toast and a delayed restart, and no request is sent.
        if (TextUtils.isEmpty(scanResult)) {
            ToastUtil.showToastById(R.string.order_scan_error);
            errorRestartCamera();
            return;
        }

        // The progress shown here is hidden on the error, missing-data, empty-number and success
        // paths below.
        showProgress(R.string.order_scan_loading);
        // The decoded text is the second argument; the first is passed as the fixed string "-1".
        WMNetwork.sendRequest(WMNetwork.getService(SendPrepareOrderService.class).request("-1", scanResult),
                new ResponseSubscriber<SendPrepareOrderResponse>() {
                    @Override
                    public void onSuccess(@NonNull SendPrepareOrderResponse response) {
                        // A reply without data or wmOrderVo restarts scanning with no toast.
                        if (response.data == null ||
                                response.data.wmOrderVo == null) {
                            errorRestartCamera();
                            hideProgress();
                            return;
                        }

                        String orderNumString = null;
                        // Defaults stay if a lookup throws; if "num" is read but
                        // "wm_order_id_view" throws, the dialog still opens with wmOrderId at 0
                        // and no reload.
                        long wmOrderId = 0;
                        try {
                            orderNumString = response.data.wmOrderVo.getString("num");
                            wmOrderId = response.data.wmOrderVo.getLong("wm_order_id_view");
                        } catch (JSONException e) {
                            LogUtil.logThrowableWithTag(e);
                        }

                        // A missing "num" key, or a null or empty value, takes the same silent
                        // restart path as missing data.
                        if (TextUtils.isEmpty(orderNumString)) {
                            errorRestartCamera();
                            hideProgress();
                            return;
                        }

                        // Only a positive id, for example 123, starts OrderRequest.create().load()
                        // on a background thread; its result is not used here.
                        if (wmOrderId > 0) {
                            ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                                @Override
                                public void run() {
                                    OrderRequest.create().load();
                                }
                            });
                        }

                        // Progress is hidden before the dialog appears, so both are never on
                        // screen together.
                        hideProgress();

                        OrderDeliveryDialog mDialog = new OrderDeliveryDialog(OrderScanDeliveryActivity.this);
                        // Dismissing the dialog restarts scanning at once, with no one-second
                        // delay.
                        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                restartCamera();
                            }
                        });
                        mDialog.setOrderNum(orderNumString);
                        mDialog.show();
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<SendPrepareOrderResponse> e) {
                        // The superclass's error handling runs first; then progress is hidden and
                        // scanning restarts after the delay.
                        super.handleError(e);
                        hideProgress();
                        errorRestartCamera();
                    }
                }, getNetWorkTag());
    }

    /**
     * When PatchProxy reports support, the call goes to accessDispatch and the delayed restart
     * below is skipped.
     */
    final void errorRestartCamera() {
        // Hot-fix dispatch hook
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a414ff67a7f8b8741ead1137dea0eb4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a414ff67a7f8b8741ead1137dea0eb4b");
            return;
        }
        // The restart is posted on the preview surface view's queue and runs 1000 ms later, after
        // any toast has had time to show.
        getSurfaceView().postDelayed(new Runnable() {
            @Override
            public void run() {
                restartCamera();
            }
        }, 1000);
    }

    @OnClick(R.id.tv_open_light)
    public void turnLight() {
        // The click is reported even when the camera is closed and the flash is not changed.
        OceanTracker reporter = OceanTracker.forPage(this);
        reporter.cid = "c_waimai_e_2n7n1l0v";
        reporter.bid = "b_waimai_e_5pq7vhxa_mc";
        reporter.build().report();
        if (!getCameraManager().isOpen()) {
            return;
        }

        mCamera = getCameraManager().camera;
        try {
            // A mode of "torch" becomes "off", and any other mode becomes "torch". A null mode
            // makes equals throw, so the catch logs it and nothing changes.
            if (mCamera.getParameters().getFlashMode().equals("torch")) {
                Camera.Parameters mParameters = mCamera.getParameters();
                mParameters.setFlashMode("off");
                mCamera.setParameters(mParameters);
            } else {
                Camera.Parameters mParameters = mCamera.getParameters();
                mParameters.setFlashMode("torch");
                mCamera.setParameters(mParameters);
            }
        } catch (Exception e) {
            LogUtil.logThrowableWithTag(e);
        }
        // The label is redrawn from the camera's current mode even if setting the parameters
        // failed.
        updateOpenLightView();
    }

    /**
     * Sets the button's text and top icon from the flash mode. It returns without a change if the
     * camera is closed, if the mode is null or empty, or if reading the parameters throws.
     */
    private void updateOpenLightView() {
        if (!getCameraManager().isOpen()) {
            return;
        }

        mCamera = getCameraManager().camera;
        try {
            if (TextUtils.isEmpty(mCamera.getParameters().getFlashMode())) {
                return;
            }
        } catch (Exception e) {
            LogUtil.logExceptionTagged("mCamera.getParameters exception", e);
            return;
        }
        // Torch on shows the "close flash" text and icon; every other mode shows the "open flash"
        // pair.
        if (mCamera.getParameters().getFlashMode().equals("torch")) {
            mTvOpenLight.setText(R.string.order_scan_colse_flash_light);
            Drawable drawable = getResources().getDrawable(Paladin.trace(R.drawable.order_scan_delivery_icon_close_light));
            // setCompoundDrawables draws a drawable only within bounds already set, so the icon
            // gets its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOpenLight.setCompoundDrawables(null, drawable, null, null);
        } else {
            mTvOpenLight.setText(R.string.order_scan_open_flash_light);
            Drawable drawable = getResources().getDrawable(Paladin.trace(R.drawable.order_scan_delivery_icon_open_light));
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOpenLight.setCompoundDrawables(null, drawable, null, null);
        }
    }

    @Override
    public String getCameraBusinessId() {
        // Passes CAMERA_BUSINESS_ID to the base class through this override.
        return CAMERA_BUSINESS_ID;
    }

    /**
     * Resets the button to the "open light" text and icon without asking the camera. When
     * PatchProxy reports support, the body is skipped.
     */
    private void initLightView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c71e5e31282322ab6bd70be515a8a5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c71e5e31282322ab6bd70be515a8a5a");
            return;
        }
        // The view is null before binding and after unbind clears it.
        if (mTvOpenLight == null) {
            return;
        }
        mTvOpenLight.setText(R.string.order_scan_open_flash_light);
        Drawable drawable = getResources().getDrawable(Paladin.trace(R.drawable.order_scan_delivery_icon_open_light));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvOpenLight.setCompoundDrawables(null, drawable, null, null);
    }
}
