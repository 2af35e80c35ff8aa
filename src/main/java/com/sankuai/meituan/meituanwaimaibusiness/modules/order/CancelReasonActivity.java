/*
 * Lets the user pick a reason for cancelling the order passed in the launching intent, then sends
 * the cancel request. onCreate builds a list with a tip header and calls loadReasonAndTips, which
 * takes reasons from CancelReasonCache and requests tips for the order. Only when that request
 * returns are the tips and reasons shown. The inner adapter holds the single selected row; some
 * reason ids start their own flow on tap, while the others wait for the confirm menu item. The
 * adapter and the menu handler share the selected position and the mReasons list, and most methods
 * first give PatchProxy a chance to run a replacement.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.ResponseCallback;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.data.syncreason.CancelReason;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.CancelOrderApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.utils.ToastUtils;

/**
 * Screen with a back-enabled title bar, inherited from BaseTitleBackActivity. It expects a
 * serializable Order under "extra_order" and finishes itself once a cancel succeeds or
 * OrderCancelOperationActivity returns RESULT_OK.
 */
public class CancelReasonActivity extends BaseTitleBackActivity {

    /**
     * onCreate reads the same literal "extra_order", so this constant and that string must stay
     * equal.
     */
    public static final String EXTRA_ORDER = "extra_order";
    /**
     * Static hook read by every PatchProxy.isSupport call in this class; each anonymous and inner
     * class declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private CancelReasonAdapter mAdapter;
    private ListView mLvList;
    /**
     * Package-private so the adapter can read view_id and order_foods_json. If the extra is
     * missing it is null, and loadReasonAndTips fails on view_id.
     */
    Order mOrder;
    /**
     * The same list object is handed to the adapter. That lets onOptionsItemSelected index it with
     * the adapter's selected position.
     */
    private List<CancelReason> mReasons;
    /**
     * Joined tip text built in onParse. It stays null when the response carries no tips.
     */
    private String mTips;
    /**
     * Header view created in code, not from the layout. It is removed again when there are no tips
     * or the request fails.
     */
    private TextView mTvTip;

    public CancelReasonActivity() {
        // When PatchProxy reports support, the call is forwarded to accessDispatch; otherwise the
        // constructor does nothing extra.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f15cc6d5babb347420891a64ba40b3c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f15cc6d5babb347420891a64ba40b3c0", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a replacement is available, accessDispatch runs it and the return skips the
        // original body. The same guard opens most methods below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dc4c6914e735a7e9c2e059e71a8db061", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dc4c6914e735a7e9c2e059e71a8db061", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Reads the order before any view is built, because loadReasonAndTips at the end needs
        // mOrder.view_id.
        this.mOrder = (Order) getIntent().getSerializableExtra("extra_order");
        setContentView(R.layout.act_cancel_reason);
        this.mLvList = (ListView) findViewById(R.id.list);
        this.mTvTip = new TextView(this);
        this.mTvTip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        // Padding is in raw pixels, unlike the text size, which is given in dip.
        this.mTvTip.setPadding(20, 20, 20, 20);
        // Colors are fully opaque ARGB values: red-toned text on a pale background.
        this.mTvTip.setTextColor(Color.parseColor("#fffe4d3d"));
        this.mTvTip.setBackgroundColor(Color.parseColor("#fffef3d9"));
        // The header is added before setAdapter, because older platform versions reject
        // addHeaderView after an adapter is set.
        this.mLvList.addHeaderView(this.mTvTip);
        // The adapter starts with no reasons, so getCount is 0 and the list shows only the header
        // until loadReasonAndTips fills it.
        this.mAdapter = new CancelReasonAdapter(this);
        this.mLvList.setAdapter(this.mAdapter);
        loadReasonAndTips();
    }

    /**
     * Loads reasons from the cache at once, but keeps them off screen until the tips request ends
     * either way. Success or error, the reasons are shown and the progress indicator is hidden.
     */
    private void loadReasonAndTips() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81f5eb3bd18b37d4a706fb365c61944d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81f5eb3bd18b37d4a706fb365c61944d", new Class[0], Void.TYPE);
            return;
        }
        // Reasons come from the cache synchronously; only the tips need a network call.
        this.mReasons = CancelReasonCache.getReasons();
        // Shown here and hidden in both onSuccess and onError, so the indicator is always closed
        // whichever way the request ends.
        showProgress("");
        // The request is tied to this activity's network tag and the order's view_id; the string
        // given to CommonNetListener is its path label.
        CancelReasonCache.getCancelReasonTips(getNetWorkTag(), this.mOrder.view_id, new CommonNetListener("api/order/cancel/info") {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onParse(Object response) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "03fe367a349d1a77abaa732417cc039e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "03fe367a349d1a77abaa732417cc039e", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // Assumes the response is a JSONObject; optJSONArray yields null when
                // "cancelReasonTips" is absent, leaving mTips unchanged.
                JSONObject obj = (JSONObject) response;
                JSONArray array = obj.optJSONArray("cancelReasonTips");
                if (array != null && array.length() > 0) {
                    StringBuilder tipBuilder = new StringBuilder();
                    // Joins tips with a full-width semicolon plus newline, and ends with a
                    // full-width period. For ["a","b"] the result is "a；\nb。".
                    for (int i = 0; i < array.length(); i++) {
                        String tip = array.optString(i);
                        // Empty entries add no text but still get their separator: ["a",""] gives
                        // "a；\n。".
                        if (!TextUtils.isEmpty(tip)) {
                            tipBuilder.append(tip);
                        }
                        // Index-based check, so the final separator depends on position, not on
                        // whether the last tip was empty.
                        if (i != array.length() - 1) {
                            tipBuilder.append("；\n");
                        } else {
                            tipBuilder.append("。");
                        }
                    }
                    // Written on the outer activity so onSuccess can read it. This field is the
                    // only link between the two callbacks.
                    CancelReasonActivity.this.mTips = tipBuilder.toString();
                }
            }

            @Override
            public void onSuccess(Object response) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "a2bc31cc09ac704759a79338896fca20", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "a2bc31cc09ac704759a79338896fca20", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                super.onSuccess(response);
                // mTips is only set in onParse. If it is still null or empty here, the header is
                // dropped instead of showing a blank strip.
                if (TextUtils.isEmpty(CancelReasonActivity.this.mTips)) {
                    CancelReasonActivity.this.mLvList.removeHeaderView(CancelReasonActivity.this.mTvTip);
                } else {
                    CancelReasonActivity.this.mTvTip.setText(CancelReasonActivity.this.mTips);
                }
                // Reasons reach the adapter only now, after the tips, so list and header appear
                // together.
                CancelReasonActivity.this.mAdapter.setReasons(CancelReasonActivity.this.mReasons);
                CancelReasonActivity.this.hideProgress();
            }

            @Override
            public void onError(VolleyError error) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "09feef2dfb13da6accbe93b499b28260", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "09feef2dfb13da6accbe93b499b28260", new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                super.onError(error);
                // On failure the cached reasons are still shown and the order can still be
                // cancelled; only the tips are lost.
                CancelReasonActivity.this.mAdapter.setReasons(CancelReasonActivity.this.mReasons);
                // The header is removed because no tips can be shown, whatever mTips held before.
                CancelReasonActivity.this.mLvList.removeHeaderView(CancelReasonActivity.this.mTvTip);
                CancelReasonActivity.this.hideProgress();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "edc9338e217fcdc3e5164eada00ff001", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "edc9338e217fcdc3e5164eada00ff001", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        // Adds the confirm action, which onOptionsItemSelected handles as action_confirm.
        getMenuInflater().inflate(R.menu.cancel_reason, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "78cd3624bf548124374e8af1ad829501", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "78cd3624bf548124374e8af1ad829501", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        } else if (item.getItemId() == R.id.action_confirm) {
            // A selection of -1 means no row is chosen, so a toast asks for a reason instead of
            // sending the request.
            if (CancelReasonAdapter.getSelectedPosition(this.mAdapter) != -1) {
                // The adapter's position indexes mReasons directly. That is valid because the
                // adapter was given this same list and header rows do not shift adapter positions.
                CancelReason r = this.mReasons.get(CancelReasonAdapter.getSelectedPosition(this.mAdapter));
                // Sends the reason's own remark as the extra text. Only the free-text flow in
                // onReasonClicked replaces it with typed input.
                cancelOrder(r.id, r.remark);
            } else {
                ToastUtils.show(this, "请选择取消原因");
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "4750bda230b4680d1337bab9d2b1db18", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "4750bda230b4680d1337bab9d2b1db18", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. requestCode is not checked, so any child result of OK closes
        // this screen as well.
        if (resultCode == -1) {
            finish();
        } else if (this.mAdapter != null) {
            // Any other result, cancel included, clears the selection so the check mark set by the
            // tap that opened the child screen disappears.
            CancelReasonAdapter.setSelectedPosition(this.mAdapter, -1);
            this.mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared by the confirm menu and the free-text dialog. It shows progress, sends the cancel for
     * this order and, on success, updates the order from the response and finishes.
     */
    final void cancelOrder(String reasonId, String reasonExtra) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{reasonId, reasonExtra}, this, changeQuickRedirect, false, "f471f585b9cf3878fd1c4752f176103d", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reasonId, reasonExtra}, this, changeQuickRedirect, false, "f471f585b9cf3878fd1c4752f176103d", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        showProgress("正在取消订单…");
        // The fixed "0" and null arguments differ from the close-shop flow in onReasonClicked,
        // which passes "3".
        CancelOrderApi.cancelOrder(getNetWorkTag(), this.mOrder.view_id, reasonId, reasonExtra, "0", null, new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(Object obj) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "448f364bdfcb507f282570ec5e8a3fe3", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "448f364bdfcb507f282570ec5e8a3fe3", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                CancelReasonActivity.this.hideProgress();
                // The response is cast to JSONObject and applied to mOrder before finish, so the
                // updated status is in place when the screen closes.
                Order.updateOrderStatus((JSONObject) obj, CancelReasonActivity.this.mOrder, CancelReasonActivity.this);
                CancelReasonActivity.this.finish();
            }

            @Override
            public final void onError(VolleyError volleyError) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "578812737a6e4acf1eb456b4a2543c49", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "578812737a6e4acf1eb456b4a2543c49", new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                // On error only the progress is hidden. The screen stays open with the selection
                // intact, so the user can press confirm again.
                CancelReasonActivity.this.hideProgress();
            }
        });
    }

    /**
     * List adapter for cancel reasons, with at most one selected row. Taps update
     * selectedPosition, start the reason-specific flow in onReasonClicked and redraw all rows.
     */
    final class CancelReasonAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        private List<CancelReason> reasons;
        /**
         * Adapter position of the chosen row, or -1 for none. The activity reads and resets it
         * through the static accessors.
         */
        private int selectedPosition;

        public CancelReasonAdapter(Context context) {
            if (PatchProxy.isSupport(new Object[]{CancelReasonActivity.this, context}, this, changeQuickRedirect, false, "ae0c37fb8ac6ca4e9a111ad30ccf1afb", 4611686018427387904L, new Class[]{CancelReasonActivity.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{CancelReasonActivity.this, context}, this, changeQuickRedirect, false, "ae0c37fb8ac6ca4e9a111ad30ccf1afb", new Class[]{CancelReasonActivity.class, Context.class}, Void.TYPE);
                return;
            }
            // Starts with nothing selected, matching the -1 check in onOptionsItemSelected.
            this.selectedPosition = -1;
            this.context = context;
        }

        /**
         * Static accessor taking the adapter explicitly. The activity and the listeners use this
         * instead of touching the field.
         */
        public static int getSelectedPosition(CancelReasonAdapter cancelReasonAdapter) {
            Exist.b(Exist.a() ? 1 : 0);
            return cancelReasonAdapter.selectedPosition;
        }

        /**
         * Returns the value just stored, not the previous one; no caller here uses the result.
         */
        public static int setSelectedPosition(CancelReasonAdapter cancelReasonAdapter, int selectedPosition) {
            cancelReasonAdapter.selectedPosition = selectedPosition;
            return selectedPosition;
        }

        /**
         * Runs on every row tap, whether the tap set or cleared the selection. Ids 335 and 338
         * open OrderCancelOperationActivity, 337 asks for confirmation, and 358 asks for typed
         * text. Any other id does nothing here and waits for the confirm menu item.
         */
        public static void onReasonClicked(final CancelReasonAdapter adapter, final CancelReason reason) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{reason}, adapter, changeQuickRedirect, false, "5d035abf9f73d9553a2a54432445257a", 4611686018427387904L, new Class[]{CancelReason.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{reason}, adapter, changeQuickRedirect, false, "5d035abf9f73d9553a2a54432445257a", new Class[]{CancelReason.class}, Void.TYPE);
                return;
            }
            // Kept in a local so the free-text listener can capture it when it calls cancelOrder.
            String id = reason.id;
            // clears the selection whenever a reason dialog is closed
            DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onDismiss(DialogInterface dialog) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "0ed8df319457c4b725ad8b439d33f263", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "0ed8df319457c4b725ad8b439d33f263", new Class[]{DialogInterface.class}, Void.TYPE);
                        return;
                    }
                    // Because this runs on every dismissal, a confirmed dialog also clears the
                    // selection. The confirm menu item then shows the "choose a reason" toast
                    // until a row is tapped again.
                    CancelReasonAdapter.setSelectedPosition(adapter, -1);
                    adapter.notifyDataSetChanged();
                }
            };
            if ("335".equals(id) || "338".equals(id)) {
                // these reasons continue in OrderCancelOperationActivity
                Intent intent = new Intent();
                // The child screen receives the order's view_id and food JSON plus the reason's id
                // and remark. Its result is handled in onActivityResult.
                intent.setClass(adapter.getActivity(), OrderCancelOperationActivity.class);
                intent.putExtra("extra_order_view_id", adapter.getActivity().mOrder.view_id);
                intent.putExtra("extra_reason_id", reason.id);
                intent.putExtra("extra_remark", reason.remark);
                intent.putExtra("extra_foods", adapter.getActivity().mOrder.order_foods_json);
                // Request code 1 is sent, but onActivityResult looks only at the result code.
                adapter.getActivity().startActivityForResult(intent, 1);
            } else if ("337".equals(id)) {
                // asks for confirmation before cancelling
                CommonDialog create = new CommonDialog.Builder(adapter.getActivity()).setMessage("是否打烊").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "d7c73d8876b8f508a4cf66723a6cdbee", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "d7c73d8876b8f508a4cf66723a6cdbee", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // Cancels directly with the tapped reason, skipping the confirm menu item;
                        // the selection cleared on dismissal no longer matters.
                        adapter.getActivity().showProgress("正在取消订单…");
                        // Same request shape as cancelOrder, but with "3" where cancelOrder passes
                        // "0".
                        CancelOrderApi.cancelOrder(adapter.getActivity().getNetWorkTag(), adapter.getActivity().mOrder.view_id, reason.id, reason.remark, "3", null, new ResponseCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onSuccess(Object obj) {
                                Exist.b(Exist.a() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "9463b5ac7e7936815f8a598fdcfa5065", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "9463b5ac7e7936815f8a598fdcfa5065", new Class[]{Object.class}, Void.TYPE);
                                    return;
                                }
                                adapter.getActivity().hideProgress();
                                // Applies the returned status to the order before the activity
                                // finishes, as in cancelOrder.
                                Order.updateOrderStatus((JSONObject) obj, adapter.getActivity().mOrder, adapter.getActivity());
                                adapter.getActivity().finish();
                                // The tracking event fires only after a successful cancel, after
                                // finish has been requested.
                                EventTracker.track("30000058", "cancel_order_close_shop", "submit");
                            }

                            @Override
                            public final void onError(VolleyError volleyError) {
                                Exist.b(Exist.a() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "a057f425eef5d3c0694a122f501f871c", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "a057f425eef5d3c0694a122f501f871c", new Class[]{VolleyError.class}, Void.TYPE);
                                    return;
                                }
                                // Failure only hides the progress; no message is shown here beyond
                                // what ResponseCallback may do.
                                adapter.getActivity().hideProgress();
                            }
                        });
                    }
                }).create();
                // Attached after create, so the selection is reset whether the user confirms,
                // cancels or closes the dialog.
                create.setOnDismissListener(dismissListener);
                create.show();
            } else if ("358".equals(id)) {
                // the user types the reason in a dialog
                View inputRemarkView = LayoutInflater.from(adapter.getActivity()).inflate(R.layout.view_edit_text, null);
                // Taken from the inflated view, not the dialog, so the click listener can read it
                // after the dialog closes.
                final EditText inputEditText = (EditText) inputRemarkView.findViewById(R.id.et_view_edit_text);
                AlertDialog alertDialog = new AlertDialog.Builder(adapter.getActivity()).setTitle(adapter.getActivity().getString(R.string.adapter_order_input_cancel_reason)).setIcon(R.drawable.ic_help).setView(inputRemarkView).setPositiveButton(adapter.getActivity().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "5a64fcc53b5c5fcd39e00488b53114aa", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "5a64fcc53b5c5fcd39e00488b53114aa", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // Null stays null when the EditText has no Editable; TextUtils.isEmpty
                        // treats null and "" the same.
                        String reasonExtra = null;
                        if (inputEditText.getText() != null) {
                            reasonExtra = inputEditText.getText().toString();
                        }
                        // Empty input shows a toast and clears the selection instead of sending a
                        // request with no text.
                        if (TextUtils.isEmpty(reasonExtra)) {
                            ToastUtils.show(adapter.getActivity(), "取消原因不能为空");
                            CancelReasonAdapter.setSelectedPosition(adapter, -1);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        // The typed text replaces reason.remark as the extra, with the same id the
                        // row carries.
                        adapter.getActivity().cancelOrder(id, reasonExtra);
                    }
                }).setNegativeButton(adapter.getActivity().getString(R.string.cancel), null).create();
                // The negative button passes null, so only this listener resets the selection when
                // the user backs out.
                alertDialog.setOnDismissListener(dismissListener);
                alertDialog.show();
            }
        }

        /**
         * Gives the static helpers the enclosing activity, which an explicit adapter parameter
         * cannot reach on its own.
         */
        private CancelReasonActivity getActivity() {
            return CancelReasonActivity.this;
        }

        /**
         * Replaces the list reference rather than copying it, so later changes to the passed list
         * show up on the next redraw.
         */
        public final void setReasons(List<CancelReason> reasons) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{reasons}, this, changeQuickRedirect, false, "8283fb42e2f40f216f0a116d18a894df", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{reasons}, this, changeQuickRedirect, false, "8283fb42e2f40f216f0a116d18a894df", new Class[]{List.class}, Void.TYPE);
                return;
            }
            this.reasons = reasons;
            notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f8a6d817e0b47de00764c4534c79e2d", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f8a6d817e0b47de00764c4534c79e2d", new Class[0], Integer.TYPE)).intValue();
            } else if (this.reasons != null) {
                return this.reasons.size();
            } else {
                return 0;
            }
        }

        @Override
        public final Object getItem(int position) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "8fd1e631800a37e79e645606c96786f6", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "8fd1e631800a37e79e645606c96786f6", new Class[]{Integer.TYPE}, Object.class);
            }
            // Has no null or range check and relies on getCount bounding position.
            return this.reasons.get(position);
        }

        @Override
        public final long getItemId(int position) {
            Exist.b(Exist.a() ? 1 : 0);
            // Every row reports id 0; nothing in this class reads item ids.
            return 0;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "6f9b1345a222a256635077feb507ff37", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "6f9b1345a222a256635077feb507ff37", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // Inflates only when no recycled row is given, so every view lookup and binding below
            // must run on reused rows too.
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_cancel_reason, null);
            }
            TextView tvTip = (TextView) convertView.findViewById(R.id.tv_title);
            // Overwritten three lines later by the reason's remark, which is what the row finally
            // shows.
            tvTip.setText(PoiLabelHelper.formatLabel("%1$s列表", 0));
            ImageView cbCheck = (ImageView) convertView.findViewById(R.id.cb_check);
            final CancelReason reason = (CancelReason) getItem(position);
            tvTip.setText(reason.remark);
            // The image's selected state mirrors selectedPosition. Because every tap calls
            // notifyDataSetChanged, only one row is marked.
            cbCheck.setSelected(position == this.selectedPosition);
            // Set on every bind, not only at inflation, so a recycled row's listener captures its
            // current position and reason.
            convertView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "19550f5c357e3f4a3290f19f00beb761", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "19550f5c357e3f4a3290f19f00beb761", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Toggle: with row 2 selected, tapping row 2 gives -1, while tapping row 4
                    // gives 4.
                    if (CancelReasonAdapter.getSelectedPosition(CancelReasonAdapter.this) == position) {
                        CancelReasonAdapter.setSelectedPosition(CancelReasonAdapter.this, -1);
                    } else {
                        CancelReasonAdapter.setSelectedPosition(CancelReasonAdapter.this, position);
                    }
                    // Called after the selection changes, so a dismissal listener inside
                    // onReasonClicked can reset it afterwards.
                    CancelReasonAdapter.onReasonClicked(CancelReasonAdapter.this, reason);
                    // Redraws all rows so the previous row loses its mark and the new one gains
                    // it.
                    CancelReasonAdapter.this.notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }
}
