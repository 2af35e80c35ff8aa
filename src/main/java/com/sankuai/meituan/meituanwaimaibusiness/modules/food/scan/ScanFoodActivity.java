/*
 * Runs a barcode scanning screen on top of a camera capture activity: it shows the preview,
 * toggles the torch, and accepts barcodes either decoded from the camera or typed into a dialog.
 * Each barcode goes to a retail product lookup together with a mode number, and the reply is
 * handed to one of two listeners: ProductDetailListener in new-food mode, or ScanResultListener
 * otherwise. The extras read in onCreate (tag, start mode, index) decide the menu, the listener
 * and its arguments. In debug builds a "mock" extra of "STARTMOCK" makes a decoded code register a
 * network mock instead, after which the screen closes.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.scan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import com.meituan.android.privacy.interfaces.PrivacyCamera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dianping.nvnetwork.NVAppMockManager;
import com.google.zxing.Result;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproductapi.data.SpProductDetail;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.wme.wmproduct.net.api.FoodSearchApi;
import com.sankuai.wme.wmproduct.net.request.listener.ProductDetailListener;
import com.sankuai.wme.wmproduct.net.request.listener.ScanResultListener;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.retrofit.MockManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.qrscan.zxing.MipCaptureActivity;
import com.sankuai.wme.qrscan.zxing.view.ViewfinderView;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.LogUtils;

public class ScanFoodActivity extends MipCaptureActivity {
    private static final String TAG = ScanFoodActivity.class.getSimpleName();

    /**
     * These modes are sent, as strings, as the lookup's second argument: "0" for a camera scan in
     * new-food mode, "1" for a camera scan in any other mode, and "-1" (MANUAL) for a barcode
     * typed into the dialog.
     */
    private static final int SCAN_TO_NEW_FOOD = 0;
    private static final int SCAN_TO_EDIT_FOOD = 1;
    private static final int MANUAL = -1;

    private TextView mTvOpenLight;
    private TextView mTvManualInput;
    private ViewfinderView mViewfinderView;
    /**
     * Reassigned from the camera manager on every torch read or toggle, so it always holds
     * whatever camera object the manager has at that moment.
     */
    private PrivacyCamera mCamera;

    /**
     * These three keep their defaults (null, 0, 0) when the intent has no extras, and getInt also
     * yields 0 for a missing key, so a start without "startMode" behaves as new-food mode.
     */
    private WmProductTagVo mWmProductTagVo;
    private int mMode;
    private int mIndex;

    public ScanFoodActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_food);

        mViewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        // The overlay is given the camera manager held by the capture base class, so both draw
        // from the same camera state.
        mViewfinderView.setCameraManager(mCameraManager);

        Bundle data = getIntent().getExtras();
        if (null != data) {
            mWmProductTagVo = data.getParcelable("food_tag");
            mMode = data.getInt("startMode");
            mIndex = data.getInt("index");
        }

        mTvOpenLight = (TextView) findViewById(R.id.tv_open_light);
        mTvOpenLight.setOnClickListener(new ViewClickListener());

        mTvManualInput = (TextView) findViewById(R.id.tv_manual_input);
        mTvManualInput.setOnClickListener(new ViewClickListener());
    }

    @Override
    public void onSurfaceCreated() {
        // The torch label is refreshed once the preview surface exists; before then the manager
        // may hold no camera, and updateOpenLightView returns without changing anything.
        updateOpenLightView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only new-food mode gets the add-food menu; other modes show just what the superclass
        // adds.
        if (mMode == SCAN_TO_NEW_FOOD) {
            getMenuInflater().inflate(R.menu.menu_add_food, menu);
            MenuItem addFoodMenuItem = menu.findItem(R.id.add_food);
            addFoodMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    FoodUtil.intentNewFoodManuActivity(ScanFoodActivity.this, mWmProductTagVo);
                    // Finishing after opening the manual new-food screen keeps the scanner off the
                    // back stack.
                    ScanFoodActivity.this.finish();
                    return true;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 显示手动输入条形码的弹窗
     */
    private void showManualInputDialog() {
        View dialogView = View.inflate(this, R.layout.dialog_manual_upc, null);
        final EditText upcEdit = (EditText) dialogView.findViewById(R.id.et_manual_upc);
        final TextView errorTips = (TextView) dialogView.findViewById(R.id.tv_error_tips);
        // The tip starts INVISIBLE rather than GONE, so it keeps its space and the dialog does not
        // resize when an error appears.
        errorTips.setVisibility(View.INVISIBLE);
        TextView cancelView = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView confirmView = (TextView) dialogView.findViewById(R.id.tv_confirm);
        final Dialog dialog = new AlertDialog.Builder(this).setView(dialogView).show();
        dialog.show();
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a fully empty field is rejected here; text made only of spaces is still
                // sent to the lookup.
                String upcCode = upcEdit.getText().toString();
                if (!TextUtils.isEmpty(upcCode)) {
                    if (mMode == SCAN_TO_NEW_FOOD) {
                        // Typed codes always use MANUAL, so the lookup receives "-1" whatever the
                        // start mode is.
                        handleUpcCode(upcCode, MANUAL,
                                new ProductDetailListener(ScanFoodActivity.this, upcCode, toApiTagVo(mWmProductTagVo)) {
                                    @Override
                                    public void onSuccess(BaseResponse<SpProductDetail> success) {
                                        int code = success.code;
                                        String message = success.msg;
                                        // The input is cleared on every reply. The dialog closes
                                        // only when the reply code is 0; any other code keeps it
                                        // open and shows the reply's message. super.onSuccess runs
                                        // afterwards in both cases, so the listener's own handling
                                        // still happens.
                                        upcEdit.setText("");
                                        if (0 == code) {
                                            dialog.dismiss();
                                        } else {
                                            errorTips.setVisibility(View.VISIBLE);
                                            errorTips.setText(message);
                                        }
                                        super.onSuccess(success);
                                    }

                                    @Override
                                    public void handleError(@NonNull ResponseWrapper<BaseResponse<SpProductDetail>> error) {
                                        super.handleError(error);
                                        // After the listener's error handling, the camera is
                                        // restarted so scanning can continue behind the dialog.
                                        restartCamera();
                                    }
                                });
                    } else {
                        handleUpcCode(upcCode, MANUAL,
                                new ScanResultListener(ScanFoodActivity.this, upcCode, true, mIndex) {
                                    @Override
                                    public void onSuccess(BaseResponse<SpProductDetail> success) {
                                        int code = success.code;
                                        String message = success.msg;
                                        upcEdit.setText("");
                                        if (0 == code) {
                                            dialog.dismiss();
                                        } else {
                                            errorTips.setVisibility(View.VISIBLE);
                                            errorTips.setText(message);
                                        }
                                        super.onSuccess(success);
                                    }

                                    @Override
                                    public void handleError(@NonNull ResponseWrapper<BaseResponse<SpProductDetail>> error) {
                                        super.handleError(error);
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
        // Dismissal, by cancel, by a successful reply or by the system, puts back the input-code
        // icon that ViewClickListener swapped out when the dialog opened.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_input_code);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvManualInput.setCompoundDrawables(null, drawable, null, null);
            }
        });
    }

    @Override
    public void handleDecode(Result rawResult) {
        // The superclass handles the decode first; the code here only reads the decoded text
        // afterwards.
        super.handleDecode(rawResult);
        final String upcCode = rawResult.getText();

        String mockflag=getIntent().getStringExtra("mock");
        // All three checks must pass: a debug build, a non-empty "mock" extra, and that extra
        // exactly equal to "STARTMOCK". isEmpty runs first, so a missing extra never reaches
        // equals.
        if (AppEnv.isDebug()&&!TextUtils.isEmpty(mockflag)&&mockflag.equals("STARTMOCK")){
            LogUtils.debug("upcCode = " + upcCode);
            //设置是mock环境
            NVAppMockManager.instance().registerMock(upcCode, new NVAppMockManager.RegisterCallback() {
                @Override
                public void success() {
                    MockManager.getInstance().setMockEnabled(true);

                    //动态修改mock请求域名
                    MockManager.getInstance().setMockUrl("https://appmock.example");
                    NVAppMockManager.instance().setMockUrl("https://appmock.example");
                    Toast.makeText(ScanFoodActivity.this, "mock注册成功,已开启mock upcCode = " + upcCode, Toast.LENGTH_LONG).show();
                    SpManager.getInstance().putString("mock", "mock_url_token", upcCode);
                    LogUtils.info("mock register successed!");
                }

                @Override
                public void failed(String s) {
                    Toast.makeText(ScanFoodActivity.this, "mock注册失败", Toast.LENGTH_LONG).show();
                }
            });
            // finish is called right after the registration starts, without waiting for either
            // callback, and no product lookup runs in this branch.
            finish();
        }else {
            // The two scan paths restart the camera differently: the new-food listener restarts it
            // on error and again on completion, while the edit listener restarts it only on error.
            if (mMode == SCAN_TO_NEW_FOOD) {
                handleUpcCode(upcCode, SCAN_TO_NEW_FOOD,
                        new ProductDetailListener(ScanFoodActivity.this, upcCode, toApiTagVo(mWmProductTagVo)) {
                            @Override
                            public void handleError(@NonNull ResponseWrapper<BaseResponse<SpProductDetail>> error) {
                                super.handleError(error);
                                restartCamera();
                            }

                            @Override
                            public void onComplete() {
                                restartCamera();
                            }
                        });
            } else {
                handleUpcCode(upcCode, SCAN_TO_EDIT_FOOD,
                        new ScanResultListener(ScanFoodActivity.this, upcCode, false, mIndex) {
                            @Override
                            public void handleError(@NonNull ResponseWrapper<BaseResponse<SpProductDetail>> error) {
                                super.handleError(error);
                                restartCamera();
                            }
                        });
            }
        }
    }

    /**
     * The mode int becomes the lookup's string argument, for example MANUAL gives "-1". The
     * request carries getNetWorkTag() from the base activity, and every reply or error goes to the
     * given subscriber.
     */
    private void handleUpcCode(String upcCode, int mode, ResponseSubscriber<BaseResponse<SpProductDetail>> productResponseCallback) {
        FoodSearchApi foodSearchApi = WMNetwork.getService(FoodSearchApi.class);
        WMNetwork.request(foodSearchApi.getRetailSpuByUpcCode(upcCode, String.valueOf(mode)), productResponseCallback, getNetWorkTag());
    }

    /**
     * 设置手电筒显示内容
     */
    private void updateOpenLightView() {
        mCamera = getCameraManager().camera;
        try {
            // A missing camera, missing parameters, an empty flash mode, or any exception while
            // reading them leaves the label and icon as they were.
            if (mCamera == null || mCamera.getParameters() == null) {
                return;
            }
            String flashMode = mCamera.getParameters().getFlashMode();
            if (TextUtils.isEmpty(flashMode)) return;
        } catch (Exception e) {
            LogUtils.debug("mCamera.getParameters exception", e);
            return;
        }
        // "torch" is the value of Camera.Parameters.FLASH_MODE_TORCH; any other mode, such as off
        // or auto, is shown as the "turn on" state.
        if (mCamera.getParameters().getFlashMode().equals("torch")) {
            mTvOpenLight.setText("关闭手电筒");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_close_light);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOpenLight.setCompoundDrawables(null, drawable, null, null);
        } else {
            mTvOpenLight.setText("打开手电筒");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_open_light);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOpenLight.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * 打开、关闭手电筒
     */
    private void turnLight() {
        // Toggling reads the live flash mode each time: torch becomes off, and any other mode
        // becomes torch. Exceptions from the camera, including a null flash mode failing on
        // equals, are logged and leave the torch unchanged.
        mCamera = getCameraManager().camera;
            try {
                if (mCamera != null) {
                    if (mCamera.getParameters().getFlashMode().equals("torch")) {
                        Camera.Parameters params = mCamera.getParameters();
                        params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        mCamera.setParameters(params);
                    } else {
                        Camera.Parameters params = mCamera.getParameters();
                        params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        mCamera.setParameters(params);
                    }
                }
            } catch (Exception e) {
                LogUtils.debug(e);
            }
    }

    /**
     * One listener class serves both buttons and dispatches on the clicked view's id.
     */
    final class ViewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_open_light) {
                turnLight();
                // The label is updated after the toggle so it shows the flash mode read back from
                // the camera, not an assumed state.
                updateOpenLightView();
            } else if (id == R.id.tv_manual_input) {
                showManualInputDialog();
                // While the dialog is open, the button shows the close-code icon; the dialog's
                // dismiss listener restores the input icon.
                Drawable drawable = getResources().getDrawable(R.drawable.icon_close_code);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvManualInput.setCompoundDrawables(null, drawable, null, null);
            }
        }
    }

    @Override
    public SurfaceView getSurfaceView() {
        // The preview surface is looked up by id on each call, not cached.
        return (SurfaceView) findViewById(R.id.preview_view);
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return mViewfinderView;
    }

    /**
     * The product listeners take the wmproductapi tag type; both tag classes parcel the same
     * fields in the same order, so the tag is handed over through a Parcel.
     */
    private static com.sankuai.wme.wmproductapi.data.WmProductTagVo toApiTagVo(WmProductTagVo tagVo) {
        // A null tag passes through as null to the listener.
        if (tagVo == null) {
            return null;
        }
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            tagVo.writeToParcel(parcel, 0);
            // Writing leaves the position at the end of the data, so it must be rewound to 0 or
            // createFromParcel would read nothing.
            parcel.setDataPosition(0);
            return com.sankuai.wme.wmproductapi.data.WmProductTagVo.CREATOR.createFromParcel(parcel);
        } finally {
            // Recycling in finally returns the parcel to the pool even when writing or reading
            // throws.
            parcel.recycle();
        }
    }

    /**
     * Camera permission business id, the same one the newer ScanFoodActivity passes.
     */
    @Override
    public String getCameraBusinessId() {
        // This fixed string is returned to the capture base class as the business id for camera
        // access.
        return "YOUR_CAMERA_BUSINESS_ID";
    }
}
