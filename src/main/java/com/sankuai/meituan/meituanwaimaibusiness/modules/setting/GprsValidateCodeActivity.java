/*
 * Shows a GPRS device number taken from the launch intent, collects a validation code from a grid
 * input, and posts both to the printer-add endpoint. onCreate inflates the layout, injects the
 * views and makes the code visible, then reads the deviceNumber extra into mDeviceNumber and the
 * label. A confirm click checks the code, shows progress and queues a POST. Its callback hides
 * progress and, on a non-null success result, opens PrintTicketsSettingActivity with the printer
 * info and the same device number. mDeviceNumber is the state shared by the intent reading, the
 * request and the next screen.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.ResponseCallback;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.GprsPrinterApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.AddPrinterCallback;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.wme.baseui.gridpasswordview.GridPasswordView;
import com.sankuai.wme.printer.GPRSPrinterInfo;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.wme.utils.AppLogger;

public class GprsValidateCodeActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @InjectView(R.id.txt_gprs_num)
    public TextView txtGprsNum;
    @InjectView(R.id.txt_gprs_code_input_desc)
    public TextView txtGprsCodeInputDesc;
    @InjectView(R.id.gpv_passwordType)
    public GridPasswordView gpvPasswordType;
    /**
     * Starts as an empty string and is replaced only when the intent carries a deviceNumber extra;
     * it is sent with the request and forwarded to the next screen.
     */
    public String mDeviceNumber;

    public GprsValidateCodeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0acd42b46f824d7ad5c73674accad50", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0acd42b46f824d7ad5c73674accad50", new Class[0], Void.TYPE);
        } else {
            // When the dispatch branch runs instead, this assignment is skipped and mDeviceNumber
            // stays null.
            this.mDeviceNumber = "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "85d66cec0fbf870b2eebd70ca5ac4559", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "85d66cec0fbf870b2eebd70ca5ac4559", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gprs_validate_code);
        // Injection must come before the next two lines, which dereference gpvPasswordType and,
        // through processIntentExtra, txtGprsNum.
        ButterKnife.inject(this);
        this.gpvPasswordType.setPasswordVisibility(true);
        processIntentExtra();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "ad5115b6faaedde753d57f6a03f31973", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "ad5115b6faaedde753d57f6a03f31973", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // Later getIntent calls return this new intent.
        setIntent(intent);
    }

    private void processIntentExtra() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d4da89c83034e71d4a1193c95e5805b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d4da89c83034e71d4a1193c95e5805b", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // A missing extras bundle or a missing key leaves mDeviceNumber at its default and the
            // label as the layout sets it.
            if (bundle != null && bundle.containsKey("deviceNumber")) {
                this.mDeviceNumber = bundle.getString("deviceNumber");
                // Example: deviceNumber "8001" sets the label to the prefix followed by 8001,
                // while an empty value is stored but leaves the label unchanged.
                if (!StringUtils.isEmpty(this.mDeviceNumber)) {
                    this.txtGprsNum.setText("GPRS设备编号:" + this.mDeviceNumber);
                }
            }
        }
    }

    @OnClick({R.id.txt_gprs_validate_confirm})
    public void gprsValidateCodeConfirm() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "830203b035f867180562cbb3e347606e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "830203b035f867180562cbb3e347606e", new Class[0], Void.TYPE);
            return;
        }
        // An empty code sends nothing and shows the printer_valicode_null toast instead. Otherwise
        // progress is shown before the request is queued, so that either callback can hide it.
        if (!StringUtils.isEmpty(this.gpvPasswordType.getPassWord())) {
            showProgress("请稍后");
            String netWorkTag = getNetWorkTag();
            ResponseCallback callback = new ResponseCallback() { // from class: com.sankuai.meituan.meituanwaimaibusiness.modules.setting.GprsValidateCodeActivity.1
                public static ChangeQuickRedirect patchRedirect;

                @Override // com.sankuai.meituan.meituanwaimaibusiness.base.ResponseCallback
                public final void onSuccess(Object obj) {
                    Exist.mark(Exist.isActive() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "c4548c4d3a613e904a0a3ff4a44f4f2e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "c4548c4d3a613e904a0a3ff4a44f4f2e", new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    GprsValidateCodeActivity.this.hideProgress();
                    // A null result only hides progress. Any exception from the cast or the
                    // navigation is caught and logged under addGprsPrinter, and the user stays on
                    // this screen.
                    if (obj != null) {
                        try {
                            GprsValidateCodeActivity.this.intentToGprsTicketActivity((GPRSPrinterInfo) obj);
                        } catch (Exception e) {
                            AppLogger.logError("addGprsPrinter", e.toString());
                        }
                    }
                }

                @Override // com.sankuai.meituan.meituanwaimaibusiness.base.ResponseCallback
                public final void onError(VolleyError volleyError) {
                    Exist.mark(Exist.isActive() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{volleyError}, this, patchRedirect, false, "55eb31788749aee31e8ade9dcabbab54", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{volleyError}, this, patchRedirect, false, "55eb31788749aee31e8ade9dcabbab54", new Class[]{VolleyError.class}, Void.TYPE);
                    } else {
                        // The error path only hides progress; nothing here shows a message or
                        // clears the entered code.
                        GprsValidateCodeActivity.this.hideProgress();
                    }
                }
            };
            // Both values are read at click time, so the request carries the device number and
            // code that are current when confirm is pressed.
            String deviceNumber = this.mDeviceNumber;
            String password = this.gpvPasswordType.getPassWord();
            // This is the same dispatch check, here keyed on GprsPrinterApi's redirect; if it
            // dispatches, no request is built below.
            if (PatchProxy.isSupport(new Object[]{netWorkTag, callback, deviceNumber, password}, null, GprsPrinterApi.changeQuickRedirect, true, "e1250a00e6bf25d156e56363bd852865", 4611686018427387904L, new Class[]{String.class, ResponseCallback.class, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{netWorkTag, callback, deviceNumber, password}, null, GprsPrinterApi.changeQuickRedirect, true, "e1250a00e6bf25d156e56363bd852865", new Class[]{String.class, ResponseCallback.class, String.class, String.class}, Void.TYPE);
            } else {
                // The form has two fields, deviceNumber and validateCode, and is posted to the
                // base URL plus api/printer/add. The response reaches callback through
                // AddPrinterCallback, and the request is tagged with netWorkTag.
                Map map = new HashMap<>();
                String url = ApiUrls.getBaseUrl() + "api/printer/add";
                map.put("deviceNumber", deviceNumber);
                map.put("validateCode", password);
                UserStatsPostRequest request = new UserStatsPostRequest<>(netWorkTag, url, map, new AddPrinterCallback(callback));
                NetRequestManager.getInstance().addRequest(request);
            }
        } else {
            Toast.makeText(this, getString(R.string.printer_valicode_null), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the intent for PrintTicketsSettingActivity. isGprsTicketSetting is always 1,
     * gprsPrinterInfo is added only when non-null, and deviceNumber is always included, even when
     * it is empty.
     */
    private void intentToGprsTicketActivity(GPRSPrinterInfo gPRSPrinterInfo) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{gPRSPrinterInfo}, this, changeQuickRedirect, false, "04cdd2bc0c8d3fde9bbbe291a51ba59a", 4611686018427387904L, new Class[]{GPRSPrinterInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gPRSPrinterInfo}, this, changeQuickRedirect, false, "04cdd2bc0c8d3fde9bbbe291a51ba59a", new Class[]{GPRSPrinterInfo.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PrintTicketsSettingActivity.class);
        // setFlags replaces any flags already on the intent with this single value.
        intent.setFlags(67108864);
        Bundle bundle = new Bundle();
        bundle.putInt("isGprsTicketSetting", 1);
        if (gPRSPrinterInfo != null) {
            bundle.putSerializable("gprsPrinterInfo", gPRSPrinterInfo);
        }
        bundle.putString("deviceNumber", this.mDeviceNumber);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
