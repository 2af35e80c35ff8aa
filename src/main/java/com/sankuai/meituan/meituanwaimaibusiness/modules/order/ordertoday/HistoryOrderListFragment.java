/*
 * Shows a paged list of orders for one chosen day, on top of OrderFilterListFragment. onCreateView
 * starts a refresh right away. resetAndLoad and loadNextPage both lead into loadDayOrders, which
 * requests one page of orders for the date and filter held in the parent and also fetches that
 * day's order count. Responses go through the listener built in createOrderListener. That listener
 * opens a captcha screen with request code 100 when a response carries code 2013 and the fragment
 * is visible. onActivityResult reloads the page after a successful result and shows an error state
 * after any other result. parseOrders pulls the orders array out of each response body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.meituan.waimaib.account.captcha.CaptchaActivityWhenLoggedIn;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.NewOrderFetcher;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.AppLogger;

public class HistoryOrderListFragment extends OrderFilterListFragment implements OrderListCallbacks {
    /**
     * Patch redirect passed to the PatchProxy checks in this class's own methods; the anonymous
     * listener uses its own field.
     */
    public static ChangeQuickRedirect changeQuickRedirect4;

    public HistoryOrderListFragment() {
        // If a patch is registered, the constructor call is forwarded; either way the constructor
        // does no other work.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect4, false, "67d8597a3bb8dc11649c3f76a1ea114d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect4, false, "67d8597a3bb8dc11649c3f76a1ea114d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect4, false, "d19a356be2e4d5543e69143cfcd2755f", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect4, false, "d19a356be2e4d5543e69143cfcd2755f", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Super creates the view. The empty-list text and the refreshing state are set after that,
        // and refreshOrders starts the first load, so loading begins as soon as the view is built.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        setEmptyMessage(getString(R.string.empty_order));
        setRefreshing(true);
        refreshOrders();
        return onCreateView;
    }

    @Override
    public final void reloadOrders3() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect4, false, "d053af47182cf488bc5e82865cf59dbf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect4, false, "d053af47182cf488bc5e82865cf59dbf", new Class[0], Void.TYPE);
        } else {
            // Reload requests use the same refreshOrders path as the first load in onCreateView.
            refreshOrders();
        }
    }

    @Override
    public final int getListType() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Fixed list type 1 for this fragment; this method makes no patch check.
        return 1;
    }

    @Override
    public final void resetAndLoad() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect4, false, "1f5ba133c960aa6e1c1c468a5923e080", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect4, false, "1f5ba133c960aa6e1c1c468a5923e080", new Class[0], Void.TYPE);
            return;
        }
        // Resetting to page 1 before loading makes the fetch ask for the first page with the
        // current date and filter.
        this.pageIndex = 1;
        loadDayOrders();
    }

    @Override
    public final void loadNextPage() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect4, false, "5d2aec08277d0af32f9b1bbd46fcb629", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect4, false, "5d2aec08277d0af32f9b1bbd46fcb629", new Class[0], Void.TYPE);
        } else {
            // Loads whatever page pageIndex holds; this class itself only ever sets pageIndex, to
            // 1, in resetAndLoad.
            loadDayOrders();
        }
    }

    @Override
    public final ArrayList<Order> parseOrders(Object obj) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect4, false, "becc1a1d7f599e41e071be6395da9838", 4611686018427387904L, new Class[]{Object.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect4, false, "becc1a1d7f599e41e071be6395da9838", new Class[]{Object.class}, ArrayList.class);
        }
        // Fallback for a body that is not valid JSON or has no orders array, since getJSONArray
        // throws JSONException for a missing key. In that case the caller sees an empty page
        // instead of an exception.
        ArrayList<Order> arrayList = new ArrayList<>();
        try {
            return Order.parseOrders(new JSONObject(obj.toString()).getJSONArray("orders"));
        } catch (JSONException e) {
            e.printStackTrace();
            return arrayList;
        }
    }

    private void loadDayOrders() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect4, false, "760eaa3681542755ee6d11cb0f90899d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect4, false, "760eaa3681542755ee6d11cb0f90899d", new Class[0], Void.TYPE);
            return;
        }
        // The filter status is mapped to the request's type code once, so the order fetch and the
        // count fetch use the same value.
        int type = mapStatusToType(this.filterType);
        // A detached fragment has no activity, so nothing is requested then and the list stays as
        // it is.
        if (getActivity() != null) {
            // The date is sent as yyyy-MM-dd in the device's default time zone, and the same
            // formatted day goes to both requests.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Requests one page for the day; the listener is tagged with this class's simple name.
            NewOrderFetcher.fetchOrders(getFetchContext(), simpleDateFormat.format(this.date), type, 0, this.pageIndex, createOrderListener(getClass().getSimpleName(), 6));
            loadOrderCount(simpleDateFormat.format(this.date), type);
        }
    }

    @Override
    public final BaseListener<JSONObject> createOrderListener(String str, int i) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Builds the listener that receives order-page responses. Under a patch, the dispatched
        // result is returned instead; otherwise an OrderListFragment.OrderListener bound to the
        // current activity is customised for code 2013.
        return PatchProxy.isSupport(new Object[]{str, new Integer(6)}, this, changeQuickRedirect4, false, "7ac7a6245ba1ba71f39861ee097d6a8e", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, BaseListener.class) ? (BaseListener) PatchProxy.accessDispatch(new Object[]{str, new Integer(6)}, this, changeQuickRedirect4, false, "7ac7a6245ba1ba71f39861ee097d6a8e", new Class[]{String.class, Integer.TYPE}, BaseListener.class) : new OrderListFragment.OrderListener(getActivity()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onParse(JSONObject jSONObject, JsonResponse<JSONObject> jsonResponse) {
                Exist.mark(Exist.isPresent() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{jSONObject, jsonResponse}, this, changeQuickRedirect, false, "252a66769df1eb75a67045fada4e0178", 4611686018427387904L, new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{jSONObject, jsonResponse}, this, changeQuickRedirect, false, "252a66769df1eb75a67045fada4e0178", new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)).booleanValue();
                }
                // A response whose code is 2013 is reported as parsed without calling the parent
                // parser; a missing code defaults to 1 and takes the normal path.
                if (jSONObject.optInt("code", 1) != 2013) {
                    return super.onParse(jSONObject, jsonResponse);
                }
                return true;
            }

            @Override
            public void onError(VolleyError volleyError) {
                Exist.mark(Exist.isPresent() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "1ffb3be6eda89f6b35156556c1c99ca8", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "1ffb3be6eda89f6b35156556c1c99ca8", new Class[]{VolleyError.class}, Void.TYPE);
                } else {
                    super.onError(volleyError);
                }
            }

            @Override
            public void onSuccess(JsonResponse<JSONObject> jsonResponse) {
                Exist.mark(Exist.isPresent() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "1fc462273092ceb64f87a731610384bb", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "1fc462273092ceb64f87a731610384bb", new Class[]{JsonResponse.class}, Void.TYPE);
                } else if (jsonResponse.code != 2013 || !HistoryOrderListFragment.this.getUserVisibleHint()) {
                    super.onSuccess(jsonResponse);
                } else {
                    AppLogger.log("get code Net.CODE_NEED_VERIFY when loadDayOrders  now start CaptchaActivityWhenLoggedIn to verify Captcha");
                    Intent intent = new Intent(this.context, CaptchaActivityWhenLoggedIn.class);
                    // Request code 100 must stay equal to the value onActivityResult checks, or a
                    // passed verification will not reload the orders.
                    intent.putExtra("verifyType", "1");
                    HistoryOrderListFragment.this.startActivityForResult(intent, 100);
                }
            }
        };
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect4, false, "5936f154d856357b72db084eacc5c4cc", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            super.onActivityResult(i, i2, intent);
            // -1 is Activity.RESULT_OK. Any other result, for any request code, hides progress and
            // shows the error state. For example, backing out of the captcha screen returns
            // RESULT_CANCELED (0) and ends here.
            if (i2 != -1) {
                hideProgress();
                showErrorState();
            } else if (i == 100) {
                AppLogger.log("Captcha verify success now loader history Order again from HistoryOrderListFragment");
                loadDayOrders();
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect4, false, "5936f154d856357b72db084eacc5c4cc", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        }
    }
}
