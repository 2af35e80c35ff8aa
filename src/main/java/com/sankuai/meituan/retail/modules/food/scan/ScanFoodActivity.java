/*
 * Camera scanning screen that turns a UPC into a product lookup, whether the code is decoded by
 * the capture base class or typed into a dialog. Both paths go through handleUpcCode, which stores
 * the code and sends getSpuByUpcCode with a type value, productId and currentSpId taken from the
 * extras read in onCreate. SpuResponseCallback then branches on mMode. In new-food mode it opens
 * the product editor on success or the scan error page when the product exists. In every other
 * mode it returns the index and product to the caller through setResult. Error code 1 shows the
 * message and restarts the camera so scanning goes on, and the torch button toggles the flash and
 * syncs its icon through updateOpenLightView.
 */
package com.sankuai.meituan.retail.modules.food.scan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.response.GetSpuByIdResponse;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.qrscan.zxing.MipCaptureActivity;
import com.sankuai.wme.qrscan.zxing.view.ViewfinderView;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Scan food upc page.
 */

public class ScanFoodActivity extends MipCaptureActivity {

    public static final String TAG = ScanFoodActivity.class.getSimpleName();
    /**
     * Values of the "startMode" extra; only SCAN_TO_NEW_FOOD is compared directly, so any other
     * value takes the edit branches.
     */
    public static final int SCAN_TO_NEW_FOOD = 0;
    public static final int SCAN_TO_EDIT_FOOD = 1;
    /**
     * Sent as the type value for typed codes, while scanned codes send 0 or 1 depending on the
     * mode.
     */
    public static final int MANUAL = -1; // upc码增加数值字段，表示手动编辑
    public static final String SPECIFICATION_URL = "";

    /**
     * Read from extras and echoed back in every result intent so the caller gets the same index it
     * passed in.
     */
    public int mIndex;
    public int mMode;
    /**
     * The most recently submitted code, read again by handleError when it builds the error page
     * route.
     */
    public String mUpcCode = "";

    public TextView mTvManualInput;
    public TextView mTvOpenLight;
    public ViewfinderView mViewfinderView;
    /**
     * Re-read from the camera manager before each torch action, because the camera can be null
     * before the preview opens.
     */
    public PrivacyCamera mCamera;
    //传给下个界面
    public TagValue mTagValue;
    /**
     * Both ids default to 0 when absent and are sent with every lookup.
     */
    public long productId;
    public long currentSpId;

    static {
        Paladin.record(-4665488096045289626L);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the theme is set before any view is created.
        setOldActionBarTheme();
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_activity_scan_food_old));

        mViewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        mViewfinderView.setCameraManager(mCameraManager);

        Bundle bundle = getIntent().getExtras();
        // Without extras the mode stays 0, so the page acts as a new-food scan with a null tag.
        if (bundle != null) {
            mTagValue = bundle.getParcelable("food_tag");
            mMode = bundle.getInt("startMode");
            mIndex = bundle.getInt("index");
            productId = bundle.getLong("product_id", 0L);
            currentSpId = bundle.getLong("", 0L);
        }

        mTvOpenLight = (TextView) findViewById(R.id.tv_open_light);
        mTvOpenLight.setOnClickListener(new ToolbarClickListener());
        mTvManualInput = (TextView) findViewById(R.id.tv_manual_input);
        mTvManualInput.setOnClickListener(new ToolbarClickListener());

    }

    final class ToolbarClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            final int vid = view.getId();

            if (vid == R.id.tv_open_light) {
                AnalyticsHelper.createBuilder("").sendClick();
                // The toggle comes first, and the refresh then reads the flash mode back from the
                // camera, so the icon follows the real state even if the toggle failed.
                turnLight();
                updateOpenLightView();
            } else if (vid == R.id.tv_manual_input) {
                AnalyticsHelper.createBuilder("").sendClick();
                showManualInputDialog();
                // The icon switches to the close state while the dialog is open, and the dialog's
                // dismiss listener switches it back.
                Drawable topDrawable = getResources().getDrawable(Paladin.trace(R.drawable.retail_icon_close_code));
                topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                mTvManualInput.setCompoundDrawables(null, topDrawable, null, null);
            }
        }
    }

    @Override
    public String getCameraBusinessId() {
        return "";
    }

    /**
     * The preview surface is the first point where the camera may be open, so the torch icon is
     * synced here.
     */
    @Override
    public void onSurfaceCreated() {
        updateOpenLightView();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add-food item exists only in new-food mode; it skips scanning, opens the tag editor
        // without a code and closes the scanner.
        if (mMode == SCAN_TO_NEW_FOOD) {
            getMenuInflater().inflate(R.menu.retail_menu_add_food, menu);

            menu.findItem(R.id.add_food).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    AnalyticsHelper.createBuilder("").sendClick();
                    RetailRouter.openFoodTagEditNoScan(ScanFoodActivity.this, mTagValue);
                    finish();
                    return true;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        AnalyticsHelper.updatePageInfo(this, "");
        super.onResume();
    }

    private void showManualInputDialog() {
        View dialogView = View.inflate(this, Paladin.trace(R.layout.retail_dialog_manual_upc), null);
        final EditText etUpc = (EditText) dialogView.findViewById(R.id.et_manual_upc);
        final TextView tvError = (TextView) dialogView.findViewById(R.id.tv_error_tips);
        // The error line is INVISIBLE rather than GONE, so it keeps its space and the dialog does
        // not resize when a message appears.
        tvError.setVisibility(View.INVISIBLE);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);

        final Dialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .show();
        dialog.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String upcCode = etUpc.getText().toString();
                // Empty input shows an inline error and sends no request. A non-empty code is sent
                // with MANUAL as the type in both modes, and the mode only matters later inside
                // SpuResponseCallback.
                if (!TextUtils.isEmpty(upcCode)) {
                    if (mMode == SCAN_TO_NEW_FOOD) {
                        handleUpcCode(upcCode, MANUAL, new SpuResponseCallback() {
                            @Override
                            public void onSuccess(GetSpuByIdResponse response) {
                                // The field is cleared and the dialog dismissed before the base
                                // success handling, which may finish the activity.
                                etUpc.setText("");
                                dialog.dismiss();
                                super.onSuccess(response);
                            }

                            @Override
                            public void handleError(@NonNull ResponseWrapper<GetSpuByIdResponse> response) {
                                // On failure the dialog stays open with the server message. The
                                // base handling still runs, so code 1, for example, also shows a
                                // toast and restarts the camera behind the dialog.
                                tvError.setVisibility(View.VISIBLE);
                                if (response.response != null) {
                                    tvError.setText(response.response.msg);
                                }
                                super.handleError(response);
                            }
                        });
                    } else {
                        handleUpcCode(upcCode, MANUAL, new SpuResponseCallback() {
                            @Override
                            public void onSuccess(GetSpuByIdResponse response) {
                                etUpc.setText("");
                                dialog.dismiss();
                                super.onSuccess(response);
                            }

                            @Override
                            public void handleError(@NonNull ResponseWrapper<GetSpuByIdResponse> response) {
                                tvError.setVisibility(View.VISIBLE);
                                if (response.response != null) {
                                    tvError.setText(response.response.msg);
                                }
                                super.handleError(response);
                            }
                        });
                    }
                } else {
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText("条形码不能为空");
                }
            }
        });

        // Runs on every dismissal, whether by cancel, success or the back key, so the manual-input
        // icon is always restored.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Drawable topDrawable = getResources().getDrawable(Paladin.trace(R.drawable.retail_icon_input_code));
                topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                mTvManualInput.setCompoundDrawables(null, topDrawable, null, null);
            }
        });
    }

    @Override
    public SurfaceView getSurfaceView() {
        return (SurfaceView) findViewById(R.id.preview_view);
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return mViewfinderView;
    }

    /**
     * 识别结果回调
     */
    @Override
    public void handleDecode(Result result) {
        // The base class handles the decode first; the decoded text then drives either mock
        // registration or a lookup.
        super.handleDecode(result);
        String upcCode = result.getText();
        final String mockPath = getIntent().getStringExtra("mock");
        // Applies only in debug builds started with the "mock" extra equal to "STARTMOCK". There
        // the decoded text is registered as a mock key instead of being looked up, and the page
        // finishes without a request.
        if (AppEnv.isDebugMode() && !TextUtils.isEmpty(mockPath) && "STARTMOCK".equals(mockPath)) {

            NVAppMockManager.instance().registerMock(upcCode, new NVAppMockManager.RegisterCallback() {
                @Override
                public void success() {
                    NVAppMockManager.instance().mock(true);
                    ToastUtils2.showToast("mock注册成功,已开启mock");
                    AppLogger.logDebug("mock register successed!");
                }

                @Override
                public void failed(String s) {
                    ToastUtils2.showToast("");
                }
            });
            //mock不再调用接口
            finish();
        } else {
            // Scanned codes send 0 as the type in new-food mode and 1 in any other mode.
            if (mMode == SCAN_TO_NEW_FOOD) {
                //如果是新的商品，先请求数据，请求成功后进编辑界面
                handleUpcCode(upcCode, SCAN_TO_NEW_FOOD, new SpuResponseCallback());
            } else {
                handleUpcCode(upcCode, SCAN_TO_EDIT_FOOD, new SpuResponseCallback());
            }
        }
    }

    private void handleUpcCode(String upcCode, int stringVal, SpuResponseCallback callback) {
        mUpcCode = upcCode;
        // The type and productId are sent as strings and currentSpId as a long, and the callback
        // decides what happens next.
        WMNetwork.sendRequest(WMNetwork.getService(ApiService.class).getSpuByUpcCode(mUpcCode, String.valueOf(stringVal), String.valueOf(productId), currentSpId), callback, getNetWorkTag());
    }

    private void updateOpenLightView() {
        // Leaves the icon untouched when there is no camera, when reading parameters throws (the
        // exception is logged), or when the flash mode is null or empty, as it is on devices
        // without flash support.
        mCamera = getCameraManager().camera;
        try {
            if (mCamera == null || mCamera.getParameters() == null || TextUtils.isEmpty(mCamera.getParameters().getFlashMode())) {
                return;
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged("mCamera.getParameters exception", e);
            return;
        }
        // The torch being on shows the close-light icon; every other flash mode shows the
        // open-light icon.
        if (mCamera.getParameters().getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
            mTvOpenLight.setText("");
            Drawable topDrawable = getResources().getDrawable(Paladin.trace(R.drawable.retail_icon_close_light));
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            mTvOpenLight.setCompoundDrawables(null, topDrawable, null, null);
        } else {
            mTvOpenLight.setText("");
            Drawable topDrawable = getResources().getDrawable(Paladin.trace(R.drawable.retail_icon_open_light));
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            mTvOpenLight.setCompoundDrawables(null, topDrawable, null, null);
        }
    }

    /**
     * Switches between TORCH and OFF, so any other mode such as auto counts as off and turns the
     * torch on. A null flash mode or a failing setParameters throws, and the exception is logged
     * and swallowed.
     */
    private void turnLight() {
        mCamera = getCameraManager().camera;
        if (mCamera == null) {
            return;
        }
        try {
            if (mCamera.getParameters().getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                Camera.Parameters params = mCamera.getParameters();
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(params);
            } else {
                Camera.Parameters params = mCamera.getParameters();
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mCamera.setParameters(params);
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }

    }

    public void goToSpecsDetailPage(View v) {
        AnalyticsHelper.createBuilder("").sendClick();
        RetailRouter.openWebPage(this, SPECIFICATION_URL);
    }

    /**
     * Shared response handler for both scanned and typed lookups; it routes by mMode and uses
     * mTagValue, mIndex and mUpcCode from the activity.
     */
    public class SpuResponseCallback extends ResponseSubscriber<GetSpuByIdResponse> {

        @Override
        public void onSuccess(GetSpuByIdResponse response) {
            // A missing response or data leaves the page open and gives no feedback.
            if (response == null || response.data == null) {
                return;
            }

            // When the page was opened with a tag, the returned product's tag and its single-entry
            // tag list are overwritten with that tag, so the editor or caller receives the tag
            // chosen before scanning.
            if (mTagValue != null && response.data.getTag() != null) {
                ArrayList<TagValue> tagValues = new ArrayList<>();
                tagValues.add(mTagValue);
                response.data.getTag().setValue(mTagValue);
                response.data.getTagList().setValue(tagValues);
            }

            // New-food mode opens the product editor with flag 1 and closes the scanner. Other
            // modes show a success toast and return the index, the product and successfully=true.
            if (mMode == SCAN_TO_NEW_FOOD) {
                RetailRouter.openEditProduct(ScanFoodActivity.this, response.data, 1);
                finish();
            } else {
                ToastUtils2.showToastRes(R.string.retail_scan_retail_product_success);
                Intent scanSeveralGoodsIntent = new Intent();
                scanSeveralGoodsIntent.putExtra("index", mIndex);
                scanSeveralGoodsIntent.putExtra("edit_product_value_data", (Parcelable) response.data);
                scanSeveralGoodsIntent.putExtra("successfully", true);
                setResult(RESULT_OK, scanSeveralGoodsIntent);
                finish();
            }
        }

        @Override
        public void handleError(@NonNull ResponseWrapper<GetSpuByIdResponse> response) {
            // The base error handling always runs first; a wrapper without a response body then
            // stops here and keeps the page open.
            super.handleError(response);
            if (response.response == null) {
                return;
            }

            if (mMode == SCAN_TO_NEW_FOOD) {
                int code = response.response.code;
                // Codes 401 and 403 open the error page and then fall through to finish. The route
                // passes no startMode, so that page reads 0 and shows its create-food button. Code
                // 1 shows a toast and restarts the camera without finishing, and any other code,
                // for example 500, just finishes.
                if (code == 401 || code == 403) {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/food/scan/scanerrorresult")
                            .putString("errorMsg", response.response.msg)
                            .putString("", mUpcCode)
                            .putInt("errorCode", code)
                            .putParcelable("food_tag", (Parcelable) mTagValue)
                            .start(ScanFoodActivity.this);
                } else if (code == 1) {
                    ToastUtils2.showToast((Context) ScanFoodActivity.this, response.response.msg);
                    restartCamera();
                    return;
                }

                finish();
            } else {
                int errorHintMsgRes = 0;
                boolean needContinue = false;
                int code = response.response.code;
                // In edit modes, 401 or 403 shows the product-exists toast before returning, and
                // code 1 keeps scanning instead of returning.
                if (code == 401 || code == 403) {
                    // 已存在，提示用户
                    errorHintMsgRes = R.string.retail_scan_food_exist_detail;
                } else if (code == 1) {
                    needContinue = true;
                }

                if (needContinue) {
                    ToastUtils2.showToast((Context) ScanFoodActivity.this, response.response.msg);
                    restartCamera();
                    return;
                }

                if (errorHintMsgRes > 0) {
                    ToastUtils2.showToastRes(errorHintMsgRes);
                }

                // The error result carries only the index, without product data or the
                // successfully flag that the success path adds.
                Intent scanSeveralGoodsIntent = new Intent();
                scanSeveralGoodsIntent.putExtra("index", mIndex);
                setResult(RESULT_OK, scanSeveralGoodsIntent);
                finish();
            }
        }
    }
}
