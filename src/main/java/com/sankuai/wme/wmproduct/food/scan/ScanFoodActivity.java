/*
 * Lets the user scan a barcode with the camera, or type it in, and looks up a product by that UPC
 * code, either to create a new item or to edit one, depending on the "startMode" extra. Decoded
 * text from handleDecode, or text from the manual-input dialog, goes into handleUpcCode. That
 * method sends the code and a mode string to FoodSearchApi and hands the response to a
 * ProductDetailListener or ScanResultListener subclass. These subclasses call restartCamera when
 * the request fails. In debug builds with a "mock" extra, scanned text instead switches the test
 * environment or registers a mock. A torch button and a manual-input button share
 * ControlClickListener, and updateOpenLightView reads the camera's flash mode to keep the torch
 * label in step.
 */
package com.sankuai.wme.wmproduct.food.scan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dianping.nvnetwork.NVAppMockManager;
import com.google.zxing.Result;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PrivacyCamera;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.retrofit.MockManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.qrscan.zxing.MipCaptureActivity;
import com.sankuai.wme.qrscan.zxing.view.ViewfinderView;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.ToastUtil;
import com.sankuai.wme.wmproduct.net.api.FoodSearchApi;
import com.sankuai.wme.wmproduct.net.request.listener.ProductDetailListener;
import com.sankuai.wme.wmproduct.net.request.listener.ScanResultListener;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.SpProductDetail;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

public class ScanFoodActivity extends MipCaptureActivity {

    /**
     * Values of the "startMode" extra: 0 looks a scan up for a new item and 1 for an edit. MANUAL
     * is sent as the mode when the code was typed, so the request carries "-1" instead of "0" or
     * "1".
     */
    public static final int SCAN_TO_NEW_FOOD = 0;
    public static final int SCAN_TO_EDIT_FOOD = 1;
    public static final int MANUAL = -1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG;

    static {
        Paladin.record(5597071960885087509L);
        TAG = ScanFoodActivity.class.getSimpleName();
    }

    /**
     * Read from the "food_tag" extra. It is passed both to ProductDetailListener and to the manual
     * new-item screen, and stays null when the intent has no extras.
     */
    public WmProductTagVo mWmProductTagVo;

    public ViewfinderView mViewfinderView;
    /**
     * Re-read from getCameraManager().camera each time updateOpenLightView or turnLight runs, so
     * it only reflects the camera at the last such call.
     */
    public PrivacyCamera mCamera;

    public TextView mTvOpenLight;
    public TextView mTvManualInput;

    /**
     * Bundle.getInt falls back to 0 when the key is absent, so a missing "startMode" means
     * SCAN_TO_NEW_FOOD. Without any extras both fields keep their default of 0 as well.
     */
    public int mMode;
    public int mIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide viewfinder_view, tv_open_light, tv_manual_input and
        // preview_view, which are all looked up below.
        setContentView(Paladin.trace(R.layout.activity_scan_food));

        mViewfinderView = findViewById(R.id.viewfinder_view);
        // Gives the overlay the inherited mCameraManager, so this must run after super.onCreate.
        mViewfinderView.setCameraManager(mCameraManager);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mWmProductTagVo = bundle.getParcelable("food_tag");
            mMode = bundle.getInt("startMode");
            mIndex = bundle.getInt("index");
        }

        mTvOpenLight = findViewById(R.id.tv_open_light);
        // Each button gets its own ControlClickListener instance, and onClick tells the buttons
        // apart by view id.
        mTvOpenLight.setOnClickListener(new ControlClickListener());
        mTvManualInput = findViewById(R.id.tv_manual_input);
        mTvManualInput.setOnClickListener(new ControlClickListener());
    }

    @Override
    public void onSurfaceCreated() {
        // When PatchProxy.isSupport reports a redirect for this method, the call goes to
        // PatchProxy.accessDispatch and the local body is skipped. The same guard heads most
        // methods below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "d06bcf9fb6e3e367906a69e768e3c1e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d06bcf9fb6e3e367906a69e768e3c1e2");
            return;
        }
        // The torch label is first set here rather than in onCreate, because updateOpenLightView
        // returns early while the camera manager is not open.
        updateOpenLightView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add-item menu exists only in new-food mode. Its item opens the manual new-item
        // screen with the current tag and then finishes this activity.
        if (mMode == SCAN_TO_NEW_FOOD) {
            getMenuInflater().inflate(R.menu.menu_add_food, menu);
            final MenuItem addMenu = menu.findItem(R.id.add_food);
            addMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public final boolean onMenuItemClick(MenuItem item) {
                    FoodUtil.intentNewFoodManuActivity(ScanFoodActivity.this, mWmProductTagVo);
                    finish();
                    return true;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void showManualInputDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "b11b0cb1320b4d99e58b723335aaecf2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b11b0cb1320b4d99e58b723335aaecf2");
            return;
        }
        // A fresh dialog view is inflated on every call. The error line starts INVISIBLE rather
        // than GONE, so it keeps its space before any message appears.
        final View inputUpc = View.inflate(this, Paladin.trace(R.layout.dialog_manual_upc), null);
        final EditText upcInput = inputUpc.findViewById(R.id.et_manual_upc);
        final TextView errorTips = inputUpc.findViewById(R.id.tv_error_tips);
        errorTips.setVisibility(View.INVISIBLE);
        TextView cancel = inputUpc.findViewById(R.id.tv_cancel);
        TextView confirm = inputUpc.findViewById(R.id.tv_confirm);
        final Dialog dialog = new AlertDialog.Builder(this).setView(inputUpc).show();
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Empty input only shows the error line and sends nothing. Otherwise the mode
                // chooses which listener type handles the lookup.
                String upcCode = upcInput.getText().toString();
                if (!TextUtils.isEmpty(upcCode)) {
                    if (mMode == SCAN_TO_NEW_FOOD) {
                        // In new-food mode the listener clears the input in every case. It
                        // dismisses the dialog only when the response code is 0; for any other
                        // code it shows the server's msg inside the dialog. It then delegates to
                        // super.onSuccess.
                        handleUpcCode(upcCode, MANUAL, new ProductDetailListener(ScanFoodActivity.this, upcCode, mWmProductTagVo) {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onSuccess(BaseResponse<SpProductDetail> r) {
                                if (PatchProxy.isSupport(new Object[]{r}, this, changeQuickRedirect, false,
                                        "e89145590b34d76788cc11f4a0a32366", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{r}, this, changeQuickRedirect, false,
                                            "e89145590b34d76788cc11f4a0a32366");
                                    return;
                                }
                                int code = r.code;
                                String errorMsg = r.msg;
                                // The field is cleared before the code is checked, so a rejected
                                // code still leaves it empty for the next entry.
                                upcInput.setText("");
                                if (code == 0) {
                                    dialog.dismiss();
                                } else {
                                    errorTips.setVisibility(View.VISIBLE);
                                    errorTips.setText(errorMsg);
                                }
                                super.onSuccess(r);
                            }

                            @Override
                            public final void handleError(@NonNull ResponseWrapper<BaseResponse<SpProductDetail>> r) {
                                super.handleError(r);
                                // After the base error handling, restartCamera lets scanning
                                // resume behind the open dialog.
                                restartCamera();
                            }
                        });
                    } else {
                        // In edit mode a ScanResultListener is built with true and the caller's
                        // index, and its onSuccess follows the same code-0-dismiss rule as above.
                        handleUpcCode(upcCode, MANUAL, new ScanResultListener(ScanFoodActivity.this, upcCode, true, mIndex) {
                            @Override
                            public final void onSuccess(BaseResponse<SpProductDetail> r) {
                                int code = r.code;
                                String errorMsg = r.msg;
                                upcInput.setText("");
                                if (code == 0) {
                                    dialog.dismiss();
                                } else {
                                    errorTips.setVisibility(View.VISIBLE);
                                    errorTips.setText(errorMsg);
                                }
                                super.onSuccess(r);
                            }

                            @Override
                            public final void handleError(@NonNull ResponseWrapper<BaseResponse<SpProductDetail>> r) {
                                super.handleError(r);
                                restartCamera();
                            }
                        });
                    }
                } else {
                    errorTips.setVisibility(View.VISIBLE);
                    errorTips.setText("条形码不能为空");
                }
            }
        });
        // Any dismissal, whether by cancel or by a successful lookup, puts back icon_input_code.
        // This reverses the icon_close_code that the click handler set when the dialog opened.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialog) {
                Drawable drawableTop =
                        getResources().getDrawable(Paladin.trace(R.drawable.icon_input_code));
                drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(),
                        drawableTop.getMinimumHeight());
                mTvManualInput.setCompoundDrawables(null, drawableTop, null, null);
            }
        });
    }

    @Override
    public void handleDecode(Result rawResult) {
        if (PatchProxy.isSupport(new Object[]{rawResult}, this, changeQuickRedirect, false,
                "85d7dfb188b5327721cf97f8aa546e05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rawResult}, this, changeQuickRedirect, false,
                    "85d7dfb188b5327721cf97f8aa546e05");
            return;
        }
        super.handleDecode(rawResult);
        final String upcCode = rawResult.getText();
        final String alphaTag = getIntent().getStringExtra("mock");
        if (AppEnv.isDebug() && !TextUtils.isEmpty(alphaTag) && alphaTag.equals("switchEnv")) {
            handleSwitchEnv(rawResult.getText());
        } else if (AppEnv.isDebug() && !TextUtils.isEmpty(alphaTag) && alphaTag.equals("STARTMOCK")) {
            LogUtil.error("upcCode = " + upcCode);
            // The scanned text itself is the mock token. On success several managers switch to
            // mock mode, and the token is stored under "mock"/"mock_url_token" in SpManager. On
            // failure only a toast is shown.
            NVAppMockManager.instance().registerMock(upcCode, new NVAppMockManager.RegisterCallback() {
                @Override
                public final void success() {
                    EPassportSdkManager.setDebug(true);
                    MockManager.getInstance().setMockEnabled(true);
                    EPassportSdkManager.enableShark();
                    MockManager.getInstance().setMockUrl("https://appmock.example");
                    ToastUtil.show(ScanFoodActivity.this, "mock注册成功,已开启mock upcCode = " + upcCode);
                    SpManager.getInstance().putString("mock", "mock_url_token", upcCode);
                    LogUtil.info("mock register successed!");
                }

                @Override
                public final void failed(String msg) {
                    ToastUtil.show(ScanFoodActivity.this, "mock注册失败");
                }
            });
        } else if (mMode == SCAN_TO_NEW_FOOD) {
            // In new-food mode the camera is restarted both on error and in onComplete. This
            // onComplete does not call super.onComplete.
            handleUpcCode(upcCode, SCAN_TO_NEW_FOOD, new ProductDetailListener(this, upcCode, mWmProductTagVo) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleError(@NonNull ResponseWrapper<BaseResponse<SpProductDetail>> r) {
                    if (PatchProxy.isSupport(new Object[]{r}, this, changeQuickRedirect, false,
                            "2d226bc3024c07b0d848cf2b510c2f10", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{r}, this, changeQuickRedirect, false,
                                "2d226bc3024c07b0d848cf2b510c2f10");
                        return;
                    }
                    super.handleError(r);
                    restartCamera();
                }

                @Override
                public final void onComplete() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                            "2045cf95534c05ab8e8bbd3f0359c3b7", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                "2045cf95534c05ab8e8bbd3f0359c3b7");
                        return;
                    }
                    restartCamera();
                }
            });
        } else {
            // In edit mode only handleError is overridden, so here the camera restarts only after
            // a failed request.
            handleUpcCode(upcCode, SCAN_TO_EDIT_FOOD, new ScanResultListener(this, upcCode, false, mIndex) {
                @Override
                public final void handleError(@NonNull ResponseWrapper<BaseResponse<SpProductDetail>> r) {
                    super.handleError(r);
                    restartCamera();
                }
            });
        }
    }

    private void handleSwitchEnv(String rawResult) {
        if (PatchProxy.isSupport(new Object[]{rawResult}, this, changeQuickRedirect, false,
                "b5f7359ec87c45a3b3d009276a1eaca5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rawResult}, this, changeQuickRedirect, false,
                    "b5f7359ec87c45a3b3d009276a1eaca5");
            return;
        }
        // Only text that starts with the fixed one-click prefix is passed to SwitchTestEnv. Any
        // other scanned text is ignored without feedback.
        if (rawResult.startsWith("demoapp://www.app.example/oneclick?envId=")) {
            SwitchTestEnv.switchEnvByUrl(getApplicationContext(), rawResult);
        }
    }

    /**
     * The mode is sent as its decimal string: 0 becomes "0", 1 becomes "1" and MANUAL becomes
     * "-1". The request is tagged with getNetWorkTag(), and its result reaches the listener the
     * caller built.
     */
    final void handleUpcCode(String upcCode, int mode, ResponseSubscriber<BaseResponse<SpProductDetail>> listener) {
        if (PatchProxy.isSupport(new Object[]{upcCode, new Integer(mode), listener},
                this, changeQuickRedirect, false,
                "703826b7015a4058d039a00302049383", 4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[]{upcCode, new Integer(mode), listener}, this,
                    changeQuickRedirect, false,
                    "703826b7015a4058d039a00302049383");
            return;
        }
        FoodSearchApi api = WMNetwork.getService(FoodSearchApi.class);
        WMNetwork.request(api.getRetailSpuByUpcCode(upcCode, String.valueOf(mode)), listener, getNetWorkTag());
    }

    /**
     * Returns without touching the label when the camera is closed or null, when it has no
     * parameters, when the flash mode is null or empty, or when reading any of these throws. In
     * all of these cases the label keeps its previous text and icon.
     */
    private void updateOpenLightView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "b87035e935e2a9f903adbe860f5d1678", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b87035e935e2a9f903adbe860f5d1678");
            return;
        }
        try {
            if (!getCameraManager().isOpen()) {
                return;
            }
            mCamera = getCameraManager().camera;
            if (mCamera == null || mCamera.getParameters() == null || TextUtils.isEmpty(
                    mCamera.getParameters().getFlashMode())) {
                return;
            }
        } catch (Exception e) {
            LogUtil.error("mCamera.getParameters exception", e);
            return;
        }

        // Only FLASH_MODE_TORCH counts as lit. Any other mode, such as off or auto, shows the
        // open-torch label and icon.
        if (mCamera.getParameters().getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
            mTvOpenLight.setText("关闭手电筒");
            Drawable drawableTop =
                    getResources().getDrawable(Paladin.trace(R.drawable.product_icon_close_light));
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(),
                    drawableTop.getMinimumHeight());
            mTvOpenLight.setCompoundDrawables(null, drawableTop, null, null);

        } else {
            mTvOpenLight.setText("打开手电筒");
            Drawable drawableTop =
                    getResources().getDrawable(Paladin.trace(R.drawable.product_icon_open_light));
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(),
                    drawableTop.getMinimumHeight());
            mTvOpenLight.setCompoundDrawables(null, drawableTop, null, null);
        }
    }

    /**
     * 打开或关闭闪光灯
     */
    private void turnLight() {
        // Toggles the torch: TORCH becomes OFF, and any other flash mode becomes TORCH. Parameters
        // are read, changed and written back as a whole. Any exception, including a null camera or
        // flash mode, is logged and swallowed, so a tap never ends the activity.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "fefaced6f92687fc69c6b79e1ac0a56c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "fefaced6f92687fc69c6b79e1ac0a56c");
            return;
        }
        try {
            if (!getCameraManager().isOpen()) {
                return;
            }
            mCamera = getCameraManager().camera;
            if (mCamera.getParameters().getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                Camera.Parameters currentParams = mCamera.getParameters();
                currentParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(currentParams);
            } else {
                Camera.Parameters currentParams = mCamera.getParameters();
                currentParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mCamera.setParameters(currentParams);
            }
        } catch (Exception e) {
            LogUtil.error(e);
        }
    }

    @Override
    public SurfaceView getSurfaceView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "339950f7e488e1db3880b36fe4a99b7f", 4611686018427387904L)) {
            return (SurfaceView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false,
                    "339950f7e488e1db3880b36fe4a99b7f");
        }
        // Supplies the preview surface from the layout's preview_view.
        return findViewById(R.id.preview_view);
    }

    @Override
    public ViewfinderView getViewfinderView() {
        // Set in onCreate, so this returns null if it is called before then.
        return mViewfinderView;
    }

    @Override
    public String getCameraBusinessId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "7975f330aa047fa16230225432c37838", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false,
                    "7975f330aa047fa16230225432c37838");
        }
        return "YOUR_CAMERA_BUSINESS_ID";
    }

    /**
     * An inner class that can reach the activity's private methods and fields. It handles both
     * control buttons and switches on the clicked view's id.
     */
    final class ControlClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ControlClickListener() {
            if (PatchProxy.isSupport(new Object[]{ScanFoodActivity.this}, this,
                    changeQuickRedirect, false, "81d4bbf3ccc8d3f2d35f92db3be3e689",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ScanFoodActivity.this}, this,
                        changeQuickRedirect, false,
                        "81d4bbf3ccc8d3f2d35f92db3be3e689");
            }
        }

        @Override
        public final void onClick(View v) {
            int vId = v.getId();
            if (vId == R.id.tv_open_light) {
                // The toggle must come before the refresh so the label reads the new flash mode. A
                // failed toggle leaves the label unchanged.
                turnLight();
                updateOpenLightView();

            } else if (vId == R.id.tv_manual_input) {
                // The icon is switched to icon_close_code once the dialog is shown, and the
                // dialog's dismiss listener switches it back.
                showManualInputDialog();
                Drawable drawableTop =
                        getResources().getDrawable(Paladin.trace(R.drawable.icon_close_code));
                drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(),
                        drawableTop.getMinimumHeight());
                mTvManualInput.setCompoundDrawables(null, drawableTop, null, null);
            }
        }
    }
}
