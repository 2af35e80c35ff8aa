/*
 * Collects the verification code for a scanned GPRS printer and binds the printer. The device
 * number arrives as the "deviceNumber" extra, is stored in mDeviceNumber and shown. Confirm sends
 * it with the entered code through PrinterApi.bindPrinter while a progress indicator is up. When
 * the response carries data, retail POIs go to the ticket settings screen with the printer info.
 * Other POIs return RESULT_OK, which lets GprsCaptureActivity finish as well.
 */
package com.sankuai.wme.printer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.R2;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.gridpasswordview.GridPasswordView;
import com.sankuai.wme.printer.api.PrinterApi;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

public class GprsValidateCodeActivity extends BaseTitleBackActivity {


    static {
        Paladin.record(-7285710087641605751L);
    }

    @BindView(R2.id.txt_gprs_num)
    public TextView txtGprsNum;
    @BindView(R2.id.txt_gprs_code_input_desc)
    public TextView txtGprsCodeInputDesc;
    @BindView(R2.id.gpv_password_type)
    public GridPasswordView gpvPasswordType;

    public String mDeviceNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_gprs_validate_code));
        // Binding must come before any use of the annotated views, including the txtGprsNum write
        // in processIntentExtra.
        ButterKnife.bind(this);

        // The entered code is shown as plain digits, not masked.
        gpvPasswordType.setPasswordVisibility(true);

        processIntentExtra();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This only replaces the intent that later getIntent calls return; the device number is
        // read only from onCreate.
        setIntent(intent);
    }

    private void processIntentExtra() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            return;
        }
        if (bundle.containsKey("deviceNumber")) {
            mDeviceNumber = bundle.getString("deviceNumber");
            // The label is set only for a non-empty number; otherwise the view keeps its layout
            // text.
            if (!TextHighlightUtils.isEmptyOrNullText(mDeviceNumber)) {
                txtGprsNum.setText("GPRS设备编号:" + mDeviceNumber);
            }
        }
    }

    @OnClick(R2.id.btn_validate_confirm)
    public void gprsValidateCodeConfirm() {
        // An empty code shows a toast and sends no request.
        if (!TextHighlightUtils.isEmptyOrNullText(gpvPasswordType.getPassWord())) {

            showProgress("请稍后");

            final ResponseSubscriber<BaseResponse<GPRSPrinterInfo>>
                    subscriber = new ResponseSubscriber<BaseResponse<GPRSPrinterInfo>>() {
                @Override
                public final void onSuccess(@NonNull BaseResponse<GPRSPrinterInfo> baseResponse) {
                    hideProgress();
                    // Null data hides the progress but leaves this screen open.
                    if (baseResponse.data != null) {
                        if (PoiLicenseHelper.isRetailPoi()) {
                            intentToGprsTicketActivity(baseResponse.data);
                        } else {
                            goBackPrintSettingActivity();
                        }
                    }
                }

                @Override
                public void handleError(@NonNull final ResponseWrapper<BaseResponse<GPRSPrinterInfo>> wrapper) {
                    super.handleError(wrapper);
                    // After the default error handling the progress is hidden and the screen stays
                    // open, so the code can be entered again.
                    hideProgress();
                }
            };

            PrinterApi.bindPrinter(getNetWorkTag(), subscriber, mDeviceNumber, gpvPasswordType.getPassWord());
        } else {
            ToastUtils2.showToastRes(R.string.printer_valicode_null);
        }
    }

    /**
     * 小票设置页面
     */
    private void intentToGprsTicketActivity(GPRSPrinterInfo gprsPrinterInfo) {
        Intent intent = new Intent();
        intent.setClass(this, PrintTicketsSettingActivity.class);
        // With CLEAR_TOP, activities above an existing settings screen in the task are cleared
        // instead of stacking a new one; this activity does not call finish itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putInt("isGprsTicketSetting", 1);
        if (gprsPrinterInfo != null) {
            bundle.putSerializable("gprsPrinterInfo", gprsPrinterInfo);
        }
        // deviceNumber is always sent, while gprsPrinterInfo is added only when it is non-null.
        bundle.putString("deviceNumber", mDeviceNumber);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void goBackPrintSettingActivity() {
        // No data is returned; GprsCaptureActivity checks only the request and result codes.
        setResult(Activity.RESULT_OK, null);
        finish();
    }

}
