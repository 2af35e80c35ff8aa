/*
 * Runs a payment requested from JavaScript: onExecute parses the request JSON into PayData with
 * Gson, checks the bridge, data and activity, then hands the token and trade number to the
 * subclass's doPay with a Listener. The result comes back later through that listener, which
 * builds a PayResponse and sends it via toNotify. The request's status moves from 11 to 12 only
 * once doPay has been called; each early exit leaves it at 11 and returns a short reason string.
 */
package com.meituan.android.mtnb.pay;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.meituan.android.interfaces.JsBridge;
import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractWebviewCodeCommand;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AbstractPayCommand extends JsAbstractWebviewCodeCommand {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the most recently parsed request. Each successful parse replaces it, and a failed parse
     * clears it.
     */
    public PayData payData;

    /**
     * Gson fills these from JSON keys matching the field names; onExecute reads only handlerId,
     * payToken and tradeNumber.
     */
    public static class PayData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long order;
        public String url;

        public long getOrder() {
            return this.order;
        }

        public void setOrder(long j) {
            Object[] objArr = {new Long(j)};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e276730f3e4f0f42a7f4edefc850b2dd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e276730f3e4f0f42a7f4edefc850b2dd");
                return;
            }
            this.order = j;
        }

        public String getUrl() {
            return this.url;
        }

        public void setUrl(String str) {
            this.url = str;
        }

        public String getHandlerId() {
            return this.handlerId;
        }

        public void setHandlerId(String str) {
            this.handlerId = str;
        }

        public String getPayToken() {
            return this.payToken;
        }

        public void setPayToken(String str) {
            this.payToken = str;
        }

        public String getTradeNumber() {
            return this.tradeNumber;
        }

        public void setTradeNumber(String str) {
            this.tradeNumber = str;
        }

        public String handlerId;
        public String payToken;
        public String tradeNumber;
    }

    /**
     * Payload handed to toNotify: the listener sets status 0 with data on success, or status 1
     * with message on failure.
     */
    public static class PayResponse {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String data;
        public String message;
        public int status;

        public int getStatus() {
            return this.status;
        }

        public void setStatus(int i) {
            this.status = i;
        }

        public String getMessage() {
            return this.message;
        }

        public void setMessage(String str) {
            this.message = str;
        }

        public String getData() {
            return this.data;
        }

        public void setData(String str) {
            this.data = str;
        }
    }

    /**
     * doPay implementations report the outcome through onPayResult: true puts str into the
     * response data, false puts it into the message.
     */
    public interface Listener {
        void onPayResult(boolean z, String str);
    }

    /**
     * Called with payToken, then tradeNumber, then the listener, then the activity as context; the
     * listener may fire after onExecute has already returned "paying".
     */
    public abstract void doPay(String str, String str2, Listener listener, Context context);

    @Override
    public Object onExecute(JsCommandResult request) {
        Object[] objArr = {request};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "30cfefe1289b7e068c4b592df4095e02", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "30cfefe1289b7e068c4b592df4095e02");
        } else {
            JsBridge jsBridge = getJsBridge();
            // Status is set to 11 before any check, so every early return below leaves the request
            // at 11.
            request.status = 11;
            if (jsBridge == null) {
                return "jsBridge null";
            }
            try {
                // Parse errors are swallowed. On failure, payData is cleared so the check below
                // returns.
                this.payData = new Gson().fromJson(message.getData(), PayData.class);
            } catch (Exception e) {
                // parse failures are ignored
                this.payData = null;
            }
            if (this.payData == null) {
                return "payData null";
            }
            Activity activity = jsBridge.getActivity();
            if (activity == null) {
                return "activity null";
            }
            final String handlerId = this.payData.getHandlerId();
            doPay(this.payData.getPayToken(), this.payData.getTradeNumber(), new Listener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPayResult(boolean z, String str) {
                    // The boolean travels as a Byte, 1 or 0, only inside the redirect check's
                    // argument array.
                    Object[] objArr = {new Byte(z ? (byte) 1 : 0), str};
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cccd9864be1e3933d74062bc1ddc3b24", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cccd9864be1e3933d74062bc1ddc3b24");
                        return;
                    }
                    JsCommandResult message = new JsCommandResult();
                    PayResponse payResponse = new PayResponse();
                    // handlerId is captured when the payment starts, so it reflects the request
                    // that started this payment.
                    message.id = handlerId;
                    // Status starts at 1 and becomes 0 only on success; message.status is 10 in
                    // both cases.
                    payResponse.setStatus(1);
                    message.status = 10;
                    if (z) {
                        payResponse.setStatus(0);
                        payResponse.setData(str);
                    } else {
                        payResponse.setMessage(str);
                    }
                    // The result goes out through the enclosing command's toNotify, with the
                    // captured handlerId as the message id.
                    AbstractPayCommand.this.toNotify(message, payResponse);
                }
            }, activity);
            // Reached only if doPay returns without throwing; PayResponseHandler holds back
            // results whose status is 12.
            request.status = 12;
            return "paying";
        }
    }
}
