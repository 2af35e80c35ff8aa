/*
 * Shows a preview of one of four printed ticket kinds, chosen by the integer previewType extra (1
 * store copy, 2 kitchen or picker, 3 customer, 4 rider), with 3 as the default. onCreate reads the
 * extra, then sets the title and fills the preview. For printers that PrinterConfig.isQsPrinter
 * reports, a fixed image replaces the WebView; otherwise an HTML template under external storage
 * is read through FileUtil2.readVerifiedText with a stored MD5 string, and a bundled asset is used
 * as the fallback. A receiver built in the constructor is registered in onCreate and unregistered
 * in onDestroy; on a Bluetooth disconnect broadcast it offers a way back to print settings. Each
 * method first asks PatchProxy.isSupport and, when that returns true, hands the call to
 * PatchProxy.accessDispatch and skips its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.print;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantConfig;
import com.sankuai.meituan.meituanwaimaibusiness.modules.setting.PrintSettingActivity;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.printer.PrinterConfig;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.baseui.dialog.DialogHelper;

public class PreViewActivity extends BaseTitleBackActivity {
    /**
     * Static hook passed to every PatchProxy call in this class; each anonymous class declares its
     * own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * After showPreview, only one of these two views is visible: the WebView for HTML templates,
     * or the ImageView for the fixed compatible-ticket image.
     */
    private WebView mWebPrintView;
    private ImageView mIvPrintView;
    /**
     * Ticket kind 1 to 4, read by showTitle and showPreview; any other value leaves the title
     * unchanged and loads no template.
     */
    private int previewType;
    private BroadcastReceiver mReceiver;

    public PreViewActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "186a3ae2df26fa6968303970c6243f34", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "186a3ae2df26fa6968303970c6243f34", new Class[0], Void.TYPE);
            return;
        }
        // Built here so it already exists when onCreate registers it; it acts only on the
        // disconnect action and ignores any other intent it receives.
        this.mReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                Exist.touch(Exist.isActive() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "22c046eea7336ae804c2c243b077d587", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "22c046eea7336ae804c2c243b077d587", new Class[]{Context.class, Intent.class}, Void.TYPE);
                } else if ("action_bluetooth_status_disconnect".equals(intent.getAction())) {
                    // Shows a dialog with an empty title and the message that the Bluetooth device
                    // has disconnected, plus a confirm button and an empty second button that has
                    // no listener.
                    DialogHelper.showDialog(PreViewActivity.this, "", "您的蓝牙设备已断开!", "确认", new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            Exist.touch(Exist.isActive() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "e9a087d83314bf1401d1c27038daba99", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "e9a087d83314bf1401d1c27038daba99", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            // Confirming leads the user back to the print settings screen, where
                            // the printer can be reconnected.
                            Intent intent = new Intent(PreViewActivity.this, PrintSettingActivity.class);
                            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so if
                            // PrintSettingActivity is already in the task, the activities above it
                            // are cleared instead of a new copy being stacked on top.
                            intent.setFlags(67108864);
                            PreViewActivity.this.startActivity(intent);
                            // Closes the preview explicitly, so it is removed whether or not
                            // CLEAR_TOP found an earlier settings screen below it.
                            PreViewActivity.this.finish();
                        }
                    }, "", null);
                }
            }
        };
        // The customer ticket is the default kind; onCreate overrides it only when the launching
        // intent carries extras.
        this.previewType = 3;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.touch(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "ca853e13923253f8e0ab96a4da9bc9fd", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "ca853e13923253f8e0ab96a4da9bc9fd", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_print_preview);
        this.mWebPrintView = (WebView) findViewById(R.id.web_print_preview);
        // The UTF-8 default matches the charset that show passes to loadDataWithBaseURL, so
        // Chinese template text is decoded the same way in both places.
        this.mWebPrintView.getSettings().setDefaultTextEncodingName("UTF-8");
        this.mIvPrintView = (ImageView) findViewById(R.id.iv_print_preview);
        Bundle extras = getIntent().getExtras();
        // With no extras at all, neither the title nor the preview is set and the screen stays
        // empty, but the receiver is still registered below.
        if (extras != null) {
            // A missing previewType key also yields 3; for example, extras that hold only other
            // keys preview the customer ticket.
            this.previewType = extras.getInt("previewType", 3);
            showTitle();
            showPreview();
        }
        // Must be paired with the unregisterReceiver call in onDestroy, which expects this exact
        // receiver instance to be registered.
        registerReceiver(this.mReceiver, new IntentFilter("action_bluetooth_status_disconnect"));
    }

    private void showTitle() {
        Exist.touch(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86189f838ea178a8bf24fe883cc1364c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86189f838ea178a8bf24fe883cc1364c", new Class[0], Void.TYPE);
            return;
        }
        // Case 2 depends on the store type: supermarket stores get the picker title and all others
        // the kitchen title.
        switch (this.previewType) {
            case 1:
                setTitle("本店留存小票预览");
                return;
            case 2:
                if (RestaurantConfig.isSupermarket()) {
                    setTitle("给拣货员小票预览");
                    return;
                } else {
                    setTitle("给后厨小票预览");
                    return;
                }
            case 3:
                setTitle("给顾客小票预览");
                return;
            case 4:
                setTitle("给配送员小票预览");
                return;
            default:
                return;
        }
    }

    private void showPreview() {
        Exist.touch(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "190240a5274a5048e919ab48e6808a8d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "190240a5274a5048e919ab48e6808a8d", new Class[0], Void.TYPE);
        } else if (PrinterConfig.isQsPrinter(this)) {
            this.mWebPrintView.setVisibility(View.GONE);
            this.mIvPrintView.setVisibility(View.VISIBLE);
            this.mIvPrintView.setImageResource(R.drawable.img_ticket_compatible);
        } else {
            this.mIvPrintView.setVisibility(View.GONE);
            this.mWebPrintView.setVisibility(View.VISIBLE);
            String str;
            String str2;
            // Each case builds a path under the external storage root, fetches the MD5 string
            // stored under that file name plus _MD5, and reads the matching bundled asset.
            // Supermarket stores use the SUPER variants, or PICKER for type 2. For example, type 4
            // in a non-supermarket store uses template/PREVIEW_RIDER, PREVIEW_RIDER_MD5 and
            // default_rider_template.
            switch (this.previewType) {
                case 1:
                    if (RestaurantConfig.isSupermarket()) {
                        str = Environment.getExternalStorageDirectory() + "/meituanwaimaibussiness/template/PREVIEW_SUPER_BUSINESS";
                        // An empty string is passed on when no MD5 has been stored for this key.
                        str2 = PersistenceManager.getInstance().getString("PREVIEW_SUPER_BUSINESS_MD5", "");
                        // The bundled asset is read before show is called, even when the
                        // downloaded template turns out to be usable.
                        show(str, str2, FileUtil2.readAsset(this, "default_super_business_template"));
                        return;
                    }
                    str = Environment.getExternalStorageDirectory() + "/meituanwaimaibussiness/template/PREVIEW_BUSINESS";
                    str2 = PersistenceManager.getInstance().getString("PREVIEW_BUSINESS_MD5", "");
                    show(str, str2, FileUtil2.readAsset(this, "default_business_template"));
                    return;
                case 2:
                    if (RestaurantConfig.isSupermarket()) {
                        str = Environment.getExternalStorageDirectory() + "/meituanwaimaibussiness/template/PREVIEW_PICKER";
                        str2 = PersistenceManager.getInstance().getString("PREVIEW_PICKER_MD5", "");
                        show(str, str2, FileUtil2.readAsset(this, "default_picker_template"));
                        return;
                    }
                    str = Environment.getExternalStorageDirectory() + "/meituanwaimaibussiness/template/PREVIEW_COOKER";
                    str2 = PersistenceManager.getInstance().getString("PREVIEW_COOKER_MD5", "");
                    show(str, str2, FileUtil2.readAsset(this, "default_cooker_template"));
                    return;
                case 3:
                    if (RestaurantConfig.isSupermarket()) {
                        str = Environment.getExternalStorageDirectory() + "/meituanwaimaibussiness/template/PREVIEW_SUPER_CUSTOMER";
                        str2 = PersistenceManager.getInstance().getString("PREVIEW_SUPER_CUSTOMER_MD5", "");
                        show(str, str2, FileUtil2.readAsset(this, "default_super_customer_template"));
                        return;
                    }
                    str = Environment.getExternalStorageDirectory() + "/meituanwaimaibussiness/template/PREVIEW_CUSTOMER";
                    str2 = PersistenceManager.getInstance().getString("PREVIEW_CUSTOMER_MD5", "");
                    show(str, str2, FileUtil2.readAsset(this, "default_customer_template"));
                    return;
                case 4:
                    if (RestaurantConfig.isSupermarket()) {
                        str = Environment.getExternalStorageDirectory() + "/meituanwaimaibussiness/template/PREVIEW_SUPER_RIDER";
                        str2 = PersistenceManager.getInstance().getString("PREVIEW_SUPER_RIDER_MD5", "");
                        show(str, str2, FileUtil2.readAsset(this, "default_super_rider_template"));
                        return;
                    }
                    str = Environment.getExternalStorageDirectory() + "/meituanwaimaibussiness/template/PREVIEW_RIDER";
                    str2 = PersistenceManager.getInstance().getString("PREVIEW_RIDER_MD5", "");
                    show(str, str2, FileUtil2.readAsset(this, "default_rider_template"));
                    return;
                // An unknown type leaves the WebView visible but without any content.
                default:
                    return;
            }
        }
    }

    // Loads the downloaded template if it is available, otherwise falls back to the bundled default.
    private void show(String str, String str2, String str3) {
        Exist.touch(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str, str2, str3}, this, changeQuickRedirect, false, "fe5491b140a83fea10b37c7d154d749f", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, str3}, this, changeQuickRedirect, false, "fe5491b140a83fea10b37c7d154d749f", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // The template path and the stored MD5 string are handed on together; a null or empty
        // result means the downloaded copy is not used.
        String html = FileUtil2.readVerifiedText(str, str2);
        if (TextUtils.isEmpty(html)) {
            // If the bundled asset is empty as well, nothing is loaded and the WebView stays
            // blank.
            if (!TextUtils.isEmpty(str3)) {
                // A null base URL loads the page as about:blank, so relative resource references
                // inside a template do not resolve to any file location.
                this.mWebPrintView.loadDataWithBaseURL(null, str3, "text/html", "utf-8", null);
            }
        } else {
            this.mWebPrintView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onDestroy() {
        Exist.touch(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f2659e442c905c3ffd00bf556e2b13b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f2659e442c905c3ffd00bf556e2b13b", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Balances the registerReceiver call in onCreate, so the receiver does not outlive the
        // activity.
        unregisterReceiver(this.mReceiver);
    }
}
