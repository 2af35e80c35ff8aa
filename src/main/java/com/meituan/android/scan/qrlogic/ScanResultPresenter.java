/*
 * Routes a decoded scan string to one of three outcomes. If the text's scheme is in a fixed list,
 * or for any text when type is 1, the text is packed into a result Intent that is returned to the
 * calling activity, which then finishes. Text that the segment parser accepts is opened as a
 * payment page. Anything else, including blank text, shows the non-support dialog, which is posted
 * to the UI thread only while view is non-null.
 */
package com.meituan.android.scan.qrlogic;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.edfu.mbar.util.ScanResult;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.scan.constract.NonSupportContract;
import com.meituan.android.scan.presenter.BasePresenter2;
import com.meituan.android.scan.utils.ScanLogUtils;
import com.meituan.android.scan.utils.ScanSegmentParser;
import com.meituan.android.scan.utils.ScanUtils;

import java.util.ArrayList;
import java.util.List;

public final class ScanResultPresenter extends BasePresenter2<NonSupportContract.NonSupportView> implements NonSupportContract.NonSupportPresenter {
    public static final String MRN_SCAN_RESULT_URL = "app://app.example/mrn?mrn_biz=scan&mrn_entry=newinfraedfuweb&mrn_component=scanresult";
    public static final String BICYCLE_MAP_URL = "https://bicycle-map.example/web/bicycle?url=";

    public static final String CODE_FORMAT_KEY ="code_format" ;
    public static final String BARCODE_FORMAT_KEY = "barcode_format";

    public static final String GLOBAL_PAY_URL = "https://globalpay.example/pay/pay";

    static {
        Paladin.record(7501248599057070578L);
    }

    public ScanResultPresenter(NonSupportContract.NonSupportView nonSupportView) {
        super(nonSupportView);
    }

    private void showNonSupportDialog2() {
        if (this.view != null) {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    ScanResultPresenter.this.view.showNonSupportDialog();
                }
            });
        }
    }

    @Override
    public void handleDecodeResult(int type, boolean isReturnResult, ScanResult result) {
        // A null result is ignored silently, with no dialog.
        if (result != null) {
            String info = result.text;
            // Trimmed before the scheme check, so surrounding whitespace does not affect the
            // match.
            info = info.trim();
            // Schemes whose results are handed back to the calling activity
            List<String> schemes = new ArrayList<>();
            schemes.add("http");
            schemes.add("https");
            schemes.add("imeituan");
            schemes.add("meituanpayment");
            schemes.add("mbc-preview");
            if (!TextUtils.isEmpty(info)) {
                Uri uri = Uri.parse(info);
                if ((uri.getScheme() != null && schemes.contains(uri.getScheme().toLowerCase())) || type == 1) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("result_type", "qr");
                    bundle.putString("result_url", info);
                    if (result.format != null) {
                        bundle.putString(BARCODE_FORMAT_KEY, result.format.name());
                    } else {
                        // "NONE" is stored when the result carries no barcode format enum.
                        bundle.putString(BARCODE_FORMAT_KEY, "NONE");
                    }
                    bundle.putString(CODE_FORMAT_KEY, String.valueOf(result.codeFormat));
                    intent.putExtras(bundle);
                    // The activity is answered and finished only when isReturnResult is false and
                    // the activity is still alive. In every case this branch returns without
                    // showing a dialog.
                    if (!isReturnResult && this.getActivity2() != null && !this.getActivity2().isFinishing()) {
                        // -1 is Activity.RESULT_OK.
                        this.getActivity2().setResult(-1, intent);
                        // Written before finish, while the activity is still running.
                        Statistics.getChannel("group").writePageDisappear(AppUtil.generatePageInfoKey(this), "c_9y81noj", null);
                        this.getActivity2().finish();
                        ScanLogUtils.logWarningWithDetail("scan_handle_result", "ar activity handle result");
                    }
                    return;
                }

                // Reached only for non-empty strings with an unlisted or missing scheme; a
                // non-null parse means the string is handled as a payment code.
                if (ScanSegmentParser.getInstance().parseSegments(info) != null) {
                    openPayWithQrCode(info);
                    return;
                }
            }

            this.showNonSupportDialog2();
        }
    }

    private void openPayWithQrCode(String qrcode) {
        // Empty input returns without finishing the activity.
        if(TextUtils.isEmpty(qrcode)) {
            return;
        }

        // The code goes through Uri.encode and is then appended as a query value, which encodes it
        // again, so a space becomes %20 and then %2520. The full URL is encoded once more before
        // it is passed to openUrl.
        Uri payUri = Uri.parse(GLOBAL_PAY_URL).buildUpon().appendQueryParameter("qrcode", Uri.encode(qrcode)).build();
        String gUrl = payUri.toString();
        ScanUtils.openUrl(getActivity2(), Uri.encode(gUrl));
        // Finishes the scan activity after handing off the URL, unless the activity is already
        // gone or finishing.
        if(this.getActivity2() != null && !this.getActivity2().isFinishing()) {
            this.getActivity2().finish();
        }

    }
}
