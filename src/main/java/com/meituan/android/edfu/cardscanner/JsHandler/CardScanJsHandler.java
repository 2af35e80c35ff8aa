/*
 * Bridges a web page's card-scan call to the CardScanner singleton and answers the page with a
 * JSON callback. exec picks an adapter by whether the call arguments contain "appID":
 * ScanJsAdapter for generic scans, otherwise IdCardJsAdapter, which reports bad parameters back
 * through onJsError. The handler installs its callback on the singleton before building the
 * config, then starts the scanner with the host activity. Whichever of onResult or onError fires
 * sends the reply and clears the singleton's callback.
 */
package com.meituan.android.edfu.cardscanner.JsHandler;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.edfu.cardscanner.CardScanner;
import com.meituan.android.edfu.cardscanner.config.RecognizeConfig;
import com.meituan.android.edfu.cardscanner.constants.ErrorMessages;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeResult;
import com.meituan.android.paladin.Paladin;

import org.json.JSONObject;

public class CardScanJsHandler extends BaseJsHandler implements JsErrorListener {
    public static final String KEY_APP_ID = "appID";

    static {
        Paladin.record(-2031203016660869817L);
    }

    public static final String TAG = CardScanJsHandler.class.getSimpleName();
    /**
     * onResult passes the scanner's type code and an empty message to the adapter chosen in exec;
     * exec assigns jsAdapter before starting the scan, so it is set when this runs.
     */
    public final CardScanner.ScanCallback2 callback = new CardScanner.ScanCallback2() {
        @Override
        public final void onResult(int type, RecognizeResult result) {
            JSONObject response = jsAdapter.buildResult(type, "", result);
            jsCallback(response);
            // Clearing the callback after replying stops the singleton from holding this handler
            // once its answer has been sent.
            CardScanner.getInstance().callback = null;
        }

        @Override
        public final void onError(int errorCode, String errorMessage) {
            jsCallbackError(errorCode, errorMessage);
            CardScanner.getInstance().callback = null;
        }
    };

    public JsAdapter jsAdapter;

    @Override
    public void exec() {
        // The "appID" key marks a generic scan request; without it the arguments are read in the
        // ID-card form.
        if (jsBean().args.contains(KEY_APP_ID)) {
            jsAdapter = new ScanJsAdapter();
        } else {
            // This handler is passed as the error listener, so a rejected parameter reaches the
            // page through onJsError and jsCallbackError.
            jsAdapter = new IdCardJsAdapter(this);
        }
        if (jsHost().getActivity() != null) {
            CardScanner.getInstance().callback = callback;

            RecognizeConfig config = jsAdapter.createConfig(jsBean());
            // A null config means the adapter rejected the arguments and has already reported it,
            // so only the callback is undone and the scanner is not started.
            if (config == null) {
                CardScanner.getInstance().callback = null;
                return;
            }
            CardScanner.getInstance().start(jsHost().getActivity(), config);
        } else {
            // Without an activity the scanner cannot be launched, so code 1000 is reported with
            // the message ErrorMessages holds for it.
            jsCallbackError(1000, ErrorMessages.getMessage(1000));
        }
    }

    @Override
    public void onJsError(int code, String errorMessage) {
        jsCallbackError(code, errorMessage);
    }

    @Override
    public String getSignature() {
        return "fQdvfG9rhcwTbEvYdmIiIL7vnutK2Y4fZ6X4uEYukGMk88RZ9Nt6/zKS1Nhs9zo6ojtDvgw6LhWWJz7lIzGBTg==";
    }
}
