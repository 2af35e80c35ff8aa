/*
 * Lets a tester push one order through four simulated rider steps by typing an order ID and
 * pressing a button. Each press runs two requests in a fixed order. First the order ID is sent to
 * look up a waybill ID. Then the waybill ID, along with the env and bmType fields set in the
 * constructor, is sent to the request for the chosen step. One progress dialog is shown before the
 * first request and stays up until the second request answers, or until either one fails, when it
 * is hidden and the result is shown as a toast.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor.model.SensorRequestProxy;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.utils.DialogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.NetworkTagUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Simulates the rider's steps (accept, arrive at shop, pick up, deliver) for an order.
 */

public class AnalogRiderActivity extends SensorBaseActivity implements View.OnClickListener {

    /**
     * Hook read by every PatchProxy.isSupport check in this class. When that check returns true,
     * the call is handed to PatchProxy.accessDispatch and the body that follows is skipped. Each
     * anonymous callback below declares its own field of the same name, and its own checks read
     * that one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sets the fixed request parameters that every lookup and step request sends.
     */
    public AnalogRiderActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86f2809325f574ffc09b59dc83ad10a2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86f2809325f574ffc09b59dc83ad10a2", new Class[0], Void.TYPE);
        } else {
            // These two assignments run only in the else branch. If the call is dispatched through
            // PatchProxy instead, env and bmType stay null unless the dispatched code sets them.
            this.env = "test";
            this.bmType = "mtzb";
        }
    }

    /**
     * Each button and the text field are bound by ButterKnife from the ids given here when
     * onCreate calls ButterKnife.bind. Which widget drives which step is set by the field each id
     * is bound to, not by the id's name.
     */
    @BindView(R.id.rv_list)
    public Button mBtTakeFood;

    @BindView(R.id.selected_goods_desc)
    public Button mBtReceiveOrder;

    @BindView(R.id.selected_goods_confirm)
    public Button mBtArriveShop;

    @BindView(R.id.ll_empty_view)
    public Button mBtDeliveryFood;

    @BindView(R.id.selected_goods_list)
    public Button mBtQueryWaybillId;

    @BindView(R.id.selected_goods_list_bg)
    public EditText mEtOrderId;

    /**
     * Step codes passed from onClick into quaryWayBillId and matched again in the lookup
     * callback's switch. Adding a step means adding a constant, a branch in onClick and a case in
     * that switch.
     */
    private final static int RECEIVE_ORDER = 1;
    private final static int ARRIVE_SHOP = 2;
    private final static int TAKE_FOOD = 3;
    private final static int DELIVERY_FOOD = 4;

    /**
     * Holds the last order ID that parsed. It is overwritten on each press before the lookup
     * request reads it.
     */
    private long mOrderViewId;

    /**
     * Test environment name. It is passed to SensorRequestProxy for the lookup and for every step
     * request.
     */
    private String env;
    /**
     * Business type tag passed to the four step requests but not to the waybill lookup.
     */
    private String bmType;

    /**
     * Created on the first showProgress call and reused after that. It stays null until then,
     * which is why hideProgress checks it for null.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a patch takes the call, the early return skips layout inflation and view binding
        // entirely.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0c40ef989878c5625dfe28c5c8acb3fd", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0c40ef989878c5625dfe28c5c8acb3fd", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // ids in the inflated view tree.
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_sensor_rider);
        ButterKnife.bind(this);
        // Only the four step buttons get listeners. mBtQueryWaybillId is bound but has no listener
        // set here.
        mBtReceiveOrder.setOnClickListener(this);
        mBtArriveShop.setOnClickListener(this);
        mBtTakeFood.setOnClickListener(this);
        mBtDeliveryFood.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "aa536deadb054e98086f1bffcb7dd870", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "aa536deadb054e98086f1bffcb7dd870", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Matches the clicked view by identity against the bound buttons. A click from any other
        // view does nothing.
        if (view == mBtReceiveOrder) {
            quaryWayBillId(RECEIVE_ORDER);
        } else if (view == mBtArriveShop) {
            quaryWayBillId(ARRIVE_SHOP);
        } else if (view == mBtTakeFood) {
            quaryWayBillId(TAKE_FOOD);
        } else if (view == mBtDeliveryFood) {
            quaryWayBillId(DELIVERY_FOOD);
        }
    }

    /**
     * Validates the typed order ID, shows the progress dialog and asks for the order's waybill ID.
     * The callback then chains into the step method chosen by type. The final type parameter is
     * captured by the anonymous callback, so it still holds the value from this press when the
     * response arrives.
     */
    public void quaryWayBillId(final int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "344e3f0f1eebaa1985ac88bbacd1c18a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "344e3f0f1eebaa1985ac88bbacd1c18a", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Reads the field as entered, with no trimming. Surrounding spaces therefore reach the
        // parse below and make it fail.
        String orderIdText = mEtOrderId.getText().toString();
        // An empty field shows a toast asking for the order ID and returns before any dialog or
        // request. On this path mOrderViewId keeps its previous value.
        if (TextUtils.isEmpty(orderIdText)) {
            ToastUtils2.show("请填写订单ID");
            return;
        }
        // Long.parseLong accepts an optional sign and digits only. For example, "12345" gives
        // 12345 and "-7" gives -7. Values such as "12a", " 12" or anything above
        // 9223372036854775807 throw NumberFormatException, which shows a toast asking for a
        // correct order ID and returns.
        try {
            mOrderViewId = Long.parseLong(orderIdText);
        } catch (NumberFormatException e) {
            ToastUtils2.show("请填写正确的订单ID");
            return;
        }

        // The dialog is shown before the lookup and is not hidden when it succeeds. The step
        // request's callback hides it later.
        showProgress();
        // NetworkTagUtils.getTag(this) tags the request with this activity. The same tag is used
        // for every request this screen sends.
        WMNetwork.request(SensorRequestProxy.queryWaybillId(env, mOrderViewId),
                new ResponseCallback<StringResponse>() {
                    // This callback's own patch hook, separate from the activity's field of the
                    // same name.
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(StringResponse stringResponse) {
                        if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "a9acd1143afcce3a6193cd7953f1dc29", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "a9acd1143afcce3a6193cd7953f1dc29", new Class[]{StringResponse.class}, Void.TYPE);
                        } else {
                            try {
                                // The response body is expected to be a JSON object. Any body that
                                // doesn't parse throws JSONException and goes to the failure
                                // branch below.
                                JSONObject jsonObject = new JSONObject(stringResponse.data);
                                // getString throws JSONException if the waybillId key is missing.
                                // That also ends in the failure toast, so only a present,
                                // non-empty value moves on.
                                String waybillId = jsonObject.getString("waybillId");
                                // An empty waybillId string counts as a failed lookup, just like a
                                // missing one.
                                if (!TextUtils.isEmpty(waybillId)) {

                                    // Hands off to the step method. That method sends the second
                                    // request, and its callback hides the progress dialog.
                                    switch (type) {
                                        case RECEIVE_ORDER:
                                            receiveOrder(waybillId);
                                            break;
                                        case ARRIVE_SHOP:
                                            arriveShop(waybillId);
                                            break;
                                        case TAKE_FOOD:
                                            takeFood(waybillId);
                                            break;
                                        case DELIVERY_FOOD:
                                            deliveryFood(waybillId);
                                            break;
                                    }
                                } else {
                                    // The lookup answered but gave no usable waybill ID. The
                                    // dialog is hidden here because no second request will run to
                                    // hide it.
                                    hideProgress();
                                    ToastUtils2.show("查询运单ID失败");
                                }
                            } catch (JSONException e) {
                                // A parse failure is logged and then handled like an empty waybill
                                // ID: the dialog is hidden and the same lookup-failure toast is
                                // shown.
                                e.printStackTrace();
                                hideProgress();
                                ToastUtils2.show("查询运单ID失败");
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(@NonNull ResponseError responseError) {
                        if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "61e4909fc44f105eb31a0135f4f12a01", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "61e4909fc44f105eb31a0135f4f12a01", new Class[]{ResponseError.class}, Void.TYPE);
                        } else {
                            // The parent callback handles the error first. The dialog is then
                            // hidden, so a failed lookup doesn't leave it on screen.
                            super.onErrorResponse(responseError);
                            hideProgress();
                        }
                    }
                }, NetworkTagUtils.getTag(this));
    }

    /**
     * Second request of the accept step. It is only reached from the lookup callback, which leaves
     * the dialog showing. Both of its outcomes therefore hide the dialog.
     */
    public void receiveOrder(String waybillId) {
        if (PatchProxy.isSupport(new Object[]{waybillId}, this, changeQuickRedirect, false, "c628590556783c626822d8fc06f55d67", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{waybillId}, this, changeQuickRedirect, false, "c628590556783c626822d8fc06f55d67", new Class[]{String.class}, Void.TYPE);
        } else {
            // Sends env, bmType and the looked-up waybill ID. The activity's mOrderViewId is not
            // used from this point on.
            WMNetwork.request(SensorRequestProxy.receiveOrder(env, bmType, waybillId),
                    new ResponseCallback<StringResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(StringResponse stringResponse) {
                            if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "2bacbfd5a6eab7a95b8badead4468274", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "2bacbfd5a6eab7a95b8badead4468274", new Class[]{StringResponse.class}, Void.TYPE);
                            } else {
                                // The dialog is hidden first, so it closes whether the server
                                // accepted the step or not.
                                hideProgress();
                                // Response code 0 means the step succeeded and shows a fixed
                                // success toast. Any other code shows the server's msg text
                                // instead.
                                if (stringResponse.code == 0) {
                                    ToastUtils2.show("抢单成功");
                                } else {
                                    // The server message is shown as is. Whatever msg holds for a
                                    // non-zero code is what the user sees.
                                    ToastUtils2.show(stringResponse.msg);
                                }
                            }
                        }

                        // Transport or server errors go to the parent handler and then close the
                        // dialog. Arrive-at-shop, pick-up and deliver follow the same pattern.
                        @Override
                        public void onErrorResponse(@NonNull ResponseError responseError) {
                            if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "2142da00acb5446fe7acc30cff323c4c", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "2142da00acb5446fe7acc30cff323c4c", new Class[]{ResponseError.class}, Void.TYPE);
                            } else {
                                super.onErrorResponse(responseError);
                                hideProgress();
                            }
                        }
                    }, NetworkTagUtils.getTag(this));
        }
    }

    /**
     * Second request of the arrive-at-shop step. It runs the same flow as receiveOrder but calls
     * SensorRequestProxy.arriveShop and shows its own success toast.
     */
    public void arriveShop(String waybillId) {
        if (PatchProxy.isSupport(new Object[]{waybillId}, this, changeQuickRedirect, false, "e19c3464a8a5aff12c5f4f0c6d842e91", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{waybillId}, this, changeQuickRedirect, false, "e19c3464a8a5aff12c5f4f0c6d842e91", new Class[]{String.class}, Void.TYPE);
        } else {
            WMNetwork.request(SensorRequestProxy.arriveShop(env, bmType, waybillId),
                    new ResponseCallback<StringResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(StringResponse stringResponse) {
                            if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "4b4c05f275f9b73bab5161faaa3e57b7", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "4b4c05f275f9b73bab5161faaa3e57b7", new Class[]{StringResponse.class}, Void.TYPE);
                            } else {
                                hideProgress();
                                if (stringResponse.code == 0) {
                                    ToastUtils2.show("到店成功");
                                } else {
                                    ToastUtils2.show(stringResponse.msg);
                                }
                            }
                        }

                        @Override
                        public void onErrorResponse(@NonNull ResponseError responseError) {
                            if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "87b3365e2415aed0cee4807381adf327", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "87b3365e2415aed0cee4807381adf327", new Class[]{ResponseError.class}, Void.TYPE);
                            } else {
                                super.onErrorResponse(responseError);
                                hideProgress();
                            }
                        }
                    }, NetworkTagUtils.getTag(this));
        }
    }

    /**
     * Second request of the pick-up step. It follows the same success and error handling as the
     * other step methods, with SensorRequestProxy.takeFood as the request.
     */
    public void takeFood(String waybillId) {
        if (PatchProxy.isSupport(new Object[]{waybillId}, this, changeQuickRedirect, false, "9d00febb99b5f07a39d96ed257fbefdf", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{waybillId}, this, changeQuickRedirect, false, "9d00febb99b5f07a39d96ed257fbefdf", new Class[]{String.class}, Void.TYPE);
        } else {
            WMNetwork.request(SensorRequestProxy.takeFood(env, bmType, waybillId),
                    new ResponseCallback<StringResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(StringResponse stringResponse) {
                            if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "80df9b4c66bbce42ea78422cda7c80bc", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "80df9b4c66bbce42ea78422cda7c80bc", new Class[]{StringResponse.class}, Void.TYPE);
                            } else {
                                hideProgress();
                                if (stringResponse.code == 0) {
                                    ToastUtils2.show("取餐成功");
                                } else {
                                    ToastUtils2.show(stringResponse.msg);
                                }
                            }
                        }

                        @Override
                        public void onErrorResponse(@NonNull ResponseError responseError) {
                            if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "72ae3c46d796ca85c2337034f48892be", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "72ae3c46d796ca85c2337034f48892be", new Class[]{ResponseError.class}, Void.TYPE);
                            } else {
                                super.onErrorResponse(responseError);
                                hideProgress();
                            }
                        }
                    }, NetworkTagUtils.getTag(this));
        }
    }

    /**
     * Second request of the deliver step and the last in the sequence. Its handling matches the
     * other three step methods, and it sends SensorRequestProxy.deliveryFood.
     */
    public void deliveryFood(String waybillId) {
        if (PatchProxy.isSupport(new Object[]{waybillId}, this, changeQuickRedirect, false, "a213e98c2a5258981e799339d4eac882", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{waybillId}, this, changeQuickRedirect, false, "a213e98c2a5258981e799339d4eac882", new Class[]{String.class}, Void.TYPE);
        } else {
            WMNetwork.request(SensorRequestProxy.deliveryFood(env, bmType, waybillId),
                    new ResponseCallback<StringResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(StringResponse stringResponse) {
                            if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "0620f69422b0650474db8b4970f28f69", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "0620f69422b0650474db8b4970f28f69", new Class[]{StringResponse.class}, Void.TYPE);
                            } else {
                                hideProgress();
                                if (stringResponse.code == 0) {
                                    ToastUtils2.show("送达成功");
                                } else {
                                    ToastUtils2.show(stringResponse.msg);
                                }
                            }
                        }

                        @Override
                        public void onErrorResponse(@NonNull ResponseError responseError) {
                            if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "8f61315ddba29f902cf09a700ef3c6bc", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "8f61315ddba29f902cf09a700ef3c6bc", new Class[]{ResponseError.class}, Void.TYPE);
                            } else {
                                super.onErrorResponse(responseError);
                                hideProgress();
                            }
                        }
                    }, NetworkTagUtils.getTag(this));
        }
    }

    /**
     * Called once per button press, before the lookup request.
     */
    private void showProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06a2dd9c681b06d264350dece4fbdfa2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06a2dd9c681b06d264350dece4fbdfa2", new Class[0], Void.TYPE);
            return;
        }
        // The dialog is built lazily, once, and then shown again on later presses rather than
        // rebuilt.
        if (mProgressDialog == null) {
            mProgressDialog = DialogUtils.create(this, "加载中...");
        }
        mProgressDialog.show();
    }

    /**
     * Closes the dialog only if it exists and is showing, so repeated calls do nothing. Every path
     * that ends a two-request sequence calls this, whether it succeeds, fails to parse or gets an
     * error.
     */
    private void hideProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30e2a9bf33a9084d32ee7ffaacf46d6e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30e2a9bf33a9084d32ee7ffaacf46d6e", new Class[0], Void.TYPE);
        } else if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
