/*
 * A screen whose four buttons each ask the server to create an order from a fixed set of
 * identifiers. Each click handler passes its own four strings to createOrder. createOrder shows a
 * shared progress dialog, sends a SensorOrderRequest through WMNetwork tagged with this activity,
 * and handles the reply in an anonymous callback. Both reply paths hide the dialog first and then
 * report with a toast: a fixed error string on failure, a success string for response code 0, or
 * otherwise the server's message. env is always the request's first argument, and no shown code
 * changes it after construction.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor.model.SensorOrderRequest;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.utils.DialogUtils;
import com.sankuai.wme.utils.NetworkTagUtils;
import com.sankuai.wme.utils.ToastUtils2;

import pnf.this_.object.does.not.Exist;

public class SensorAssignOrderActivity extends SensorBaseActivity {
    /**
     * The same Robust patch hook as in NetworkDataDetailActivity; every method here checks it
     * before its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.txt_foodcategory_name)
    public Button mBtZp;
    @BindView(R.id.list_goods)
    public Button mBtKs;
    @BindView(R.id.refresh_goods)
    public Button mBtZb;
    /**
     * Created the first time showProgress runs and reused for every later request.
     */
    private ProgressDialog mProgressDialog;
    @BindView(R.id.goods_empty)
    public Button mBtZszj;
    private String env;

    public SensorAssignOrderActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            // env gets its default only on this branch, when no patch takes over the constructor.
            this.env = "";
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = {bundle};
        // When a patch handles onCreate, the layout is neither set nor bound here, so the click
        // handlers depend on the patch doing it.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_sensor_assign);
        ButterKnife.bind(this);
    }

    @OnClick(2131690012)
    public void getZpOrder() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            // The strings reach SensorOrderRequest.create in this order. All four buttons share
            // the third string, and this handler, getKsOrder and getZszjOrder also share the
            // fourth, so those three differ only in the first two.
            createOrder("WAIMAI_M_POI_600167", "FOOD_600167_2", "WM_B_USER_AUTO_10000000000", "WM_B_USER_AUTO_feichaoshi_ADDR_01");
        }
    }

    @OnClick(2131690013)
    public void getZbOrder() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            // Of the four handlers, only this one passes a different fourth string.
            createOrder("WAIMAI_M_POI_600166", "FOOD_600166_2", "WM_B_USER_AUTO_10000000000", "WM_B_USER_AUTO_chaoshi_ADDR_01");
        }
    }

    @OnClick(2131690014)
    public void getKsOrder() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            createOrder("WAIMAI_M_POI_602153", "FOOD_602153_2", "WM_B_USER_AUTO_10000000000", "WM_B_USER_AUTO_feichaoshi_ADDR_01");
        }
    }

    @OnClick(2131690015)
    public void getZszjOrder() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            createOrder("WAIMAI_M_POI_600165", "FOOD_600165_2", "WM_B_USER_AUTO_10000000000", "WM_B_USER_AUTO_feichaoshi_ADDR_01");
        }
    }

    private void createOrder(String str, String str2, String str3, String str4) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str, str2, str3, str4}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, str3, str4}, this, changeQuickRedirect, false, "", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // The dialog is shown before the request is sent, so it is already on screen when either
        // callback hides it.
        showProgress();
        ResponseCallback<BaseResponse> responseCallback = new ResponseCallback<BaseResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onErrorResponse(@NonNull ResponseError<BaseResponse> responseError) {
                Exist.mark(Exist.isEnabled() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "", new Class[]{ResponseError.class}, Void.TYPE);
                    return;
                }
                SensorAssignOrderActivity.this.hideProgress();
                ToastUtils2.show(SensorAssignOrderActivity.this.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_order_error));
                // After the local toast, the base callback's own error handling still runs.
                super.onErrorResponse(responseError);
            }

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onSuccess(BaseResponse baseResponse) {
                Exist.mark(Exist.isEnabled() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "", new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                BaseResponse baseResponse2 = baseResponse;
                SensorAssignOrderActivity.this.hideProgress();
                // Code 0 counts as success. Any other code shows the server's msg, or no toast at
                // all when msg is null or empty; the dialog is hidden in every case.
                if (baseResponse2.code == 0) {
                    ToastUtils2.show(SensorAssignOrderActivity.this.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_order_success));
                } else if (!TextUtils.isEmpty(baseResponse2.msg)) {
                    ToastUtils2.show(baseResponse2.msg);
                }
            }
        };
        // The last two request arguments are always empty. The tag from
        // NetworkTagUtils.getTag(this) links the request to this activity.
        WMNetwork.sendRequest(SensorOrderRequest.create(this.env, str, str2, str3, str4, "", ""), responseCallback, NetworkTagUtils.getTag(this));
    }

    private void showProgress() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Lazy creation keeps one dialog for the activity's life, so repeated clicks show it again
        // instead of stacking new dialogs.
        if (this.mProgressDialog == null) {
            this.mProgressDialog = DialogUtils.createProgressDialog(this, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_ordering));
        }
        this.mProgressDialog.show();
    }

    private void hideProgress() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else if (this.mProgressDialog != null && this.mProgressDialog.isShowing()) {
            this.mProgressDialog.dismiss();
        }
    }
}
