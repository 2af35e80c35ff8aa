/*
 * Shows a print-ticket preview in a web view, either from HTML passed in through the launching
 * intent or from a locally stored template chosen by ticket type and store kind. onCreate picks
 * the path. A non-empty html_content extra is shown directly. Otherwise the extras'
 * localTicketPreview flag sends previewType into showLocalTitle and showPreview(), which reads a
 * template file with a stored verification string and falls back to a bundled asset. For some
 * printers a fixed image replaces the web view. A local broadcast receiver, registered in onCreate
 * and removed in onDestroy, reacts to a Bluetooth disconnect by sending the user to
 * PrintSettingActivity.
 */
package com.sankuai.wme.printer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.TitansXWebView;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.print.template.PrintSdkProxy;
import com.sankuai.wme.printer.template.util.TemplateUtil;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.FileUtil2;

public class PreViewActivity extends BaseTitleBackActivity {
    public static final String TAG = "PreViewActivity";
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView mIvPrintView;
    public TitansXWebView mWebPrintView;
    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            AppLogger.logInfo(TAG, "action: " + action);
            // The receiver's filter lists only this action; anything else that arrives is just
            // logged.
            if ("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect".equals(action)) {
                // Passes an empty title, an empty second button label and a null second listener;
                // only the confirm button has a handler.
                DialogUtils.showTextDialog(PreViewActivity.this, "", "您的蓝牙设备已断开!", "确认", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        // Opening settings and then finishing removes this preview from the back
                        // stack, so Back does not return to a preview for a disconnected printer.
                        Intent intent = new Intent(PreViewActivity.this, PrintSettingActivity.class);
                        intent.setFlags(67108864);
                        PreViewActivity.this.startActivity(intent);
                        PreViewActivity.this.finish();
                    }
                }, "", null);
            }
        }
    };
    /**
     * Ticket type 1 to 4 that picks both the title and the template. It stays 3 unless the
     * local-preview branch reads it from the extras. Other values leave the title unset and load
     * no template.
     */
    public int previewType = 3;

    static {
        Paladin.record(2893366278369365900L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String htmlContent;
        setContentView(Paladin.trace(R.layout.activity_print_preview));
        this.mWebPrintView = (TitansXWebView) findViewById(R.id.web_print_preview);
        // The encoding is set only when the view and its settings exist; each later load also
        // passes utf-8 explicitly.
        if (!(this.mWebPrintView == null || this.mWebPrintView.getSettings() == null)) {
            this.mWebPrintView.getSettings().setDefaultTextEncodingName("UTF-8");
        }
        this.mIvPrintView = (ImageView) findViewById(R.id.iv_print_preview);
        htmlContent = getIntent().getStringExtra("html_content");
        // Non-empty HTML in the intent wins over the localTicketPreview flag, and the title then
        // comes from ticket_name.
        if (!TextUtils.isEmpty(htmlContent)) {
            showOnlineTitle(getIntent().getStringExtra("ticket_name"));
            showPreview(htmlContent);
        } else {
            Bundle extras = getIntent().getExtras();
            // With no extras, neither the title nor any content is set, but the receiver below is
            // still registered.
            if (extras != null) {
                if (!extras.getBoolean("localTicketPreview", false)) {
                    htmlContent = extras.getString("html_content", null);
                    showOnlineTitle(extras.getString("ticket_name", null));
                    showPreview(htmlContent);
                } else {
                    // Stored in the field because showPreview() reads previewType instead of
                    // taking an argument, so it must be set before that call.
                    this.previewType = extras.getInt("previewType", 3);
                    showLocalTitle(this.previewType);
                    showPreview();
                }
            }
        }
        // Registered with LocalBroadcastManager, so only broadcasts sent through the same
        // in-process manager reach this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.mReceiver, new IntentFilter("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect"));
    }

    private void showOnlineTitle(String ticketName) {
        Object[] objArr = {ticketName};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "2b9a121158ac43b393c82d35ec306805", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "2b9a121158ac43b393c82d35ec306805");
        } else if (TextUtils.isEmpty(ticketName)) {
            setTitle(getString(R.string.print_preview_title));
        } else {
            setTitle(getString(R.string.print_preview, ticketName));
        }
    }

    private void showLocalTitle(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "46518197af41ca1c70191472b2865756", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "46518197af41ca1c70191472b2865756");
            return;
        }
        // Only type 2 depends on the store kind, because retail stores get their own cooker title.
        switch (i) {
            case 1:
                setTitle(getString(R.string.print_preview_business_title));
                return;
            case 2:
                if (PoiLicenseHelper.isRetailPoi()) {
                    setTitle(getString(R.string.print_preview_retail_cookertitle));
                    return;
                } else {
                    setTitle(getString(R.string.print_preview_cooker_title));
                    return;
                }
            case 3:
                setTitle(getString(R.string.print_preview_customer_title));
                return;
            case 4:
                setTitle(getString(R.string.print_preview_rider_title));
                return;
            default:
                return;
        }
    }

    private void showPreview() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "76449fbcd4885c8080bdc80f906b8ae1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "76449fbcd4885c8080bdc80f906b8ae1");
        } else if (PrinterConfig.isQsPrinter(this)) {
            this.mWebPrintView.setVisibility(View.GONE);
            this.mIvPrintView.setVisibility(View.VISIBLE);
            this.mIvPrintView.setImageResource(Paladin.trace(R.drawable.img_ticket_compatible));
        } else {
            this.mIvPrintView.setVisibility(View.GONE);
            this.mWebPrintView.setVisibility(View.VISIBLE);
            // Each type resolves its template in a fixed order. Retail stores read their own
            // template under the app's external files directory. Otherwise, if the print SDK is
            // enabled, its path and verification string are used. Otherwise the standard local
            // template is read, with its string taken from SpManager. Example: type 3 at a
            // non-retail store with the SDK off reads the template folder plus
            // getPreviewCustomerKey() and falls back to default_customer_template.
            switch (this.previewType) {
                case 1:
                    if (PoiLicenseHelper.isRetailPoi()) {
                        // The path is the external files directory, a fixed template folder and a
                        // key from TemplateUtil; a missing stored string defaults to empty.
                        String path = getExternalFilesDir(null) + "/meituanwaimaibussiness/template/" + TemplateUtil.getPreviewSuperBusinessKey();
                        show(path, SpManager.getInstance().getString(TemplateUtil.getPreviewSuperBusinessMd5Key(), ""), FileUtil2.readAsset(this, "default_super_business_template"));
                        return;
                    } else if (PrintSdkProxy.isPrintEnabled()) {
                        String path = PrintSdkProxy.getPreviewPath1();
                        show(path, PrintSdkProxy.getPreviewMd5(1), FileUtil2.readAsset(this, "default_business_template"));
                        return;
                    } else {
                        String path = getExternalFilesDir(null) + "/meituanwaimaibussiness/template/" + TemplateUtil.getPreviewBusinessKey();
                        show(path, SpManager.getInstance().getString(TemplateUtil.getPreviewBusinessMd5Key(), ""), FileUtil2.readAsset(this, "default_business_template"));
                        return;
                    }
                case 2:
                    // For type 2, retail stores preview the picker template instead of the cooker
                    // one.
                    if (PoiLicenseHelper.isRetailPoi()) {
                        String path = getExternalFilesDir(null) + "/meituanwaimaibussiness/template/" + TemplateUtil.getPreviewPickerKey();
                        show(path, SpManager.getInstance().getString(TemplateUtil.getPreviewPickerMd5Key(), ""), FileUtil2.readAsset(this, "default_picker_template"));
                        return;
                    } else if (PrintSdkProxy.isPrintEnabled()) {
                        // The SDK path getter and getPreviewMd5 use the same number as the ticket
                        // type.
                        String path = PrintSdkProxy.getPreviewPath2();
                        show(path, PrintSdkProxy.getPreviewMd5(2), FileUtil2.readAsset(this, "default_cooker_template"));
                        return;
                    } else {
                        String path = getExternalFilesDir(null) + "/meituanwaimaibussiness/template/" + TemplateUtil.getPreviewCookerKey();
                        show(path, SpManager.getInstance().getString(TemplateUtil.getPreviewCookerMd5Key(), ""), FileUtil2.readAsset(this, "default_cooker_template"));
                        return;
                    }
                case 3:
                    if (PoiLicenseHelper.isRetailPoi()) {
                        String path = getExternalFilesDir(null) + "/meituanwaimaibussiness/template/" + TemplateUtil.getPreviewSuperCustomerKey();
                        show(path, SpManager.getInstance().getString(TemplateUtil.getPreviewSuperCustomerMd5Key(), ""), FileUtil2.readAsset(this, "default_super_customer_template"));
                        return;
                    } else if (PrintSdkProxy.isPrintEnabled()) {
                        String path = PrintSdkProxy.getPreviewPath3();
                        show(path, PrintSdkProxy.getPreviewMd5(3), FileUtil2.readAsset(this, "default_customer_template"));
                        return;
                    } else {
                        String path = getExternalFilesDir(null) + "/meituanwaimaibussiness/template/" + TemplateUtil.getPreviewCustomerKey();
                        show(path, SpManager.getInstance().getString(TemplateUtil.getPreviewCustomerMd5Key(), ""), FileUtil2.readAsset(this, "default_customer_template"));
                        return;
                    }
                case 4:
                    if (PoiLicenseHelper.isRetailPoi()) {
                        String path = getExternalFilesDir(null) + "/meituanwaimaibussiness/template/" + TemplateUtil.getPreviewSuperRiderKey();
                        show(path, SpManager.getInstance().getString(TemplateUtil.getPreviewSuperRiderMd5Key(), ""), FileUtil2.readAsset(this, "default_super_rider_template"));
                        return;
                    } else if (PrintSdkProxy.isPrintEnabled()) {
                        String path = PrintSdkProxy.getPreviewPath4();
                        show(path, PrintSdkProxy.getPreviewMd5(4), FileUtil2.readAsset(this, "default_rider_template"));
                        return;
                    } else {
                        String path = getExternalFilesDir(null) + "/meituanwaimaibussiness/template/" + TemplateUtil.getPreviewRiderKey();
                        show(path, SpManager.getInstance().getString(TemplateUtil.getPreviewRiderMd5Key(), ""), FileUtil2.readAsset(this, "default_rider_template"));
                        return;
                    }
                // Unknown types return with the web view made visible but nothing loaded into it.
                default:
                    return;
            }
        }
    }

    /**
     * Loads the template file at path, using templateInfo as the string it is checked against, and
     * falls back to defaultHtml when the file yields no text.
     */
    private void show(String path, String templateInfo, String defaultHtml) {
        Object[] objArr = {path, templateInfo, defaultHtml};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "6d6dda69a3c5a59490f67c618f788f95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "6d6dda69a3c5a59490f67c618f788f95");
            return;
        }
        AppLogger.logInfo(TAG, "path: " + path);
        // The contains call below needs a non-null string here; an empty result is handled by the
        // fallback branch.
        String html = FileUtil2.readVerifiedText(path, templateInfo);
        // Inject mobile viewport meta tags when the template lacks them.
        if (!html.contains("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no\">")) {
            // replace changes every literal <head> tag; content without one, including an empty
            // string, is left unchanged.
            html = html.replace("<head>", "<head>\n         <meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no\">\n        <meta name=\"mobileOptimized\" content=\"width\">\n        <meta name=\"handheldFriendly\" content=\"true\">");
        }
        // Checked after the injection: empty text has no head tag to expand, so it stays empty and
        // the fallback runs.
        if (!TextUtils.isEmpty(html)) {
            // A null base URL and a null history URL are passed; the content is loaded as UTF-8
            // text/html.
            this.mWebPrintView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else if (!TextUtils.isEmpty(defaultHtml)) {
            // Fall back to the bundled default template.
            AppLogger.logInfo(TAG, "html empty ");
            // If the default asset is empty too, nothing is loaded.
            this.mWebPrintView.loadDataWithBaseURL(null, defaultHtml, "text/html", "utf-8", null);
        }
    }

    /**
     * Used for HTML passed in by the caller. Unlike show there is no fallback, so empty input is
     * only logged.
     */
    private void showPreview(String html) {
        Object[] objArr = {html};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "0f1b05e79dd13e5a62ae4ea90f0dde71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "0f1b05e79dd13e5a62ae4ea90f0dde71");
        } else if (TextUtils.isEmpty(html)) {
            AppLogger.logInfo(TAG, "online html_content empty");
        } else {
            // Inject mobile viewport meta tags when the content lacks them.
            if (!html.contains("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no\">")) {
                html = html.replace("<head>", "<head>\n         <meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no\">\n        <meta name=\"mobileOptimized\" content=\"width\">\n        <meta name=\"handheldFriendly\" content=\"true\">");
            }
            // Same load call as in show, with a null base URL.
            this.mWebPrintView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same receiver instance that onCreate registered, so the manager no
        // longer holds the receiver or, through it, this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.mReceiver);
    }
}
