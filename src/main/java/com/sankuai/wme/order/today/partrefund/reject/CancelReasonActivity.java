/*
 * Lets the user pick a reason for cancelling an order and submits the cancellation. onCreate reads
 * the Order from the Intent, builds a list with a tip header and calls loadReasonAndTips, which
 * takes the reason list from CancelReasonHelper and then fetches tip text for the order. Once that
 * request ends, the header is filled or removed and the reasons reach ReasonAdapter. Tapping a row
 * toggles ReasonAdapter.selectedPosition, which the activity also reads, and handleReason then
 * opens a follow-up screen or a dialog depending on the reason code. The confirm menu item cancels
 * with the selected reason through cancelOrder, and a successful cancel updates the order and
 * finishes the activity.
 */
package com.sankuai.wme.order.today.partrefund.reject;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.data.syncreason.CancelReason;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.List;

import org.json.JSONObject;

/**
 * 选择取消订单理由
 */
public class CancelReasonActivity extends BaseTitleBackActivity {

    /**
     * Intent key under which the launching code must put a Serializable Order; onCreate reads it
     * and nothing here checks for null.
     */
    public static final String EXTRA_ORDER = "extra_order";
    private TextView mTvTip;
    private String mTips;
    private ListView mLvList;
    private ReasonAdapter mAdapter;

    /**
     * Package-private so ReasonAdapter can reach it through getActivity(); it is set once in
     * onCreate and its view_id keys every request made here.
     */
    Order mOrder;
    /**
     * The same list instance is handed to the adapter, so an adapter position stored in
     * selectedPosition can be used directly as an index into this list when confirming.
     */
    private List<CancelReason> mReasons;

    /**
     * Most methods first ask PatchProxy whether a redirect is installed here; when it is, the call
     * is forwarded there and the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "");
            return;
        }

        super.onCreate(savedInstanceState);
        // Precondition: the Intent must carry an Order, since loadReasonAndTips dereferences
        // mOrder.view_id straight away.
        mOrder = (Order) getIntent().getSerializableExtra(EXTRA_ORDER);

        setContentView(PaladinResolver.resolve(R.layout.order_act_cancel_reason));
        mLvList = (ListView) findViewById(R.id.list);

        // The tip header is built in code rather than from the layout, so it can be removed later
        // when there is no tip text.
        mTvTip = new TextView(this);
        mTvTip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mTvTip.setPadding(20, 20, 20, 20);
        mTvTip.setTextColor(Color.parseColor("#bf360c"));
        mTvTip.setBackgroundColor(Color.parseColor("#fffaf1"));
        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        mLvList.addHeaderView(mTvTip);

        // The adapter starts with no reasons, so the list shows only the header until
        // loadReasonAndTips finishes.
        mAdapter = new ReasonAdapter(this);
        mLvList.setAdapter(mAdapter);

        loadReasonAndTips();
    }

    private void loadReasonAndTips() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }

        // Reasons are read up front but only given to the adapter once the tips request ends, so
        // rows and header appear together.
        mReasons = CancelReasonHelper.getCancelReasons();
        showProgress("");

        // Both callbacks hide the progress indicator and publish mReasons, so the list fills
        // whether or not tips could be loaded.
        CancelReasonHelper.requestCancelInfo(getNetWorkTag(), mOrder.view_id, new ResponseCallback<BaseResponse<CancelInfoRequest.CancelTipBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<CancelInfoRequest.CancelTipBean> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "");
                    return;
                }

                hideProgress();
                List<String> cancelReasonTips = null;
                // A response with no data leaves cancelReasonTips null, which ends with an empty
                // mTips and a removed header.
                if (response.data != null) {
                    cancelReasonTips = response.data.cancelReasonTipsX;
                }

                // Non-empty entries are appended in order; for tips ["A", "", "B"], the blank
                // entry adds no text of its own, so the header text is built from "A" and "B".
                StringBuilder finalTips = new StringBuilder();
                if (cancelReasonTips != null) {
                    for (int i = 0; i < cancelReasonTips.size(); i++) {
                        String origin = cancelReasonTips.get(i);
                        if (!TextUtils.isEmpty(origin)) {
                            finalTips.append(origin);
                        }
                        if (i != cancelReasonTips.size() - 1) {
                            finalTips.append("");
                        } else {
                            finalTips.append("");
                        }
                    }
                }

                mTips = finalTips.toString();
                // If no tip text was gathered (null list, empty list or only empty entries), the
                // header row is dropped instead of showing as an empty coloured bar.
                if (TextUtils.isEmpty(mTips)) {
                    mLvList.removeHeaderView(mTvTip);
                } else {
                    mTvTip.setText(mTips);
                }
                mAdapter.setReasons(mReasons);
            }

            @Override
            public final void onError(@NonNull ResponseError<BaseResponse<CancelInfoRequest.CancelTipBean>> error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "");
                    return;
                }

                // The base callback handles the error first; the list is then shown with the
                // reasons but without the tip header.
                super.onError(error);
                hideProgress();
                mAdapter.setReasons(mReasons);
                mLvList.removeHeaderView(mTvTip);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "");
        }

        getMenuInflater().inflate(R.menu.order_cancel_reason, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "");
        }

        // Only the confirm item is handled here; other items, such as the title back button, go to
        // the superclass.
        if (item.getItemId() == R.id.action_confirm) {
            // -1 is the adapter's value for nothing selected; otherwise the position indexes
            // mReasons, as the row list and mReasons are the same list.
            if (mAdapter.selectedPosition != -1) {
                CancelReason reason = mReasons.get(mAdapter.selectedPosition);
                cancelOrder(reason.code, reason.remark);
            } else {
                // Pressing confirm with nothing selected shows a toast and sends no request.
                ToastUtils2.showToast((Context) CancelReasonActivity.this, "");
            }

            // Returning true marks the confirm item as consumed whether or not a request was sent.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "");
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);

        // The follow-up screen opened by handleReason with request code 1 reports back here;
        // requestCode is not checked, so any RESULT_OK closes this screen and any other result
        // only clears the selection.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        } else if (mAdapter != null) {
            mAdapter.selectedPosition = -1;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called from the confirm menu item and from the free-text reason dialog; reason is sent as
     * the cancel remark alongside reasonCode.
     */
    final void cancelOrder(String reasonCode, String reason) {
        if (PatchProxy.isSupport(new Object[]{reasonCode, reason}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reasonCode, reason}, this, changeQuickRedirect, false, "");
            return;
        }
        // The progress indicator stays up until one of the callbacks below hides it.
        showProgress("\u6b63\u5728\u53d6\u6d88\u8ba2\u5355\u2026");

        ResponseCallback<BaseResponse<JSONObject>> callback = new ResponseCallback<BaseResponse<JSONObject>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<JSONObject> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "");
                    return;
                }

                hideProgress();
                // The response data and the current order go to Order.updateOrderStatus before the
                // screen finishes, so the order state is updated while the activity is still
                // valid.
                Order.updateOrderStatus(response.data, mOrder, CancelReasonActivity.this);
                CancelReasonActivity.this.finish();
            }

            @Override
            public final void onError(@NonNull ResponseError<BaseResponse<JSONObject>> error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "");
                    return;
                }

                // On failure the screen stays open with its current selection, so the user can
                // confirm again.
                super.onError(error);
                hideProgress();
            }
        };

        CancelOrderApi.cancelOrder(getNetWorkTag(), mOrder.view_id, reasonCode, reason, callback);
    }

    /**
     * Inner class so it can read and write the activity's mOrder and call cancelOrder; it draws
     * one row per CancelReason with a check image for the selected row.
     */
    final class ReasonAdapter extends BaseAdapter {
        private Context context;
        private List<CancelReason> reasons;
        /**
         * Adapter position of the selected reason, or -1 for none; the activity reads it on
         * confirm and resets it in onActivityResult.
         */
        private int selectedPosition;

        public static ChangeQuickRedirect changeQuickRedirect;

        public ReasonAdapter(Context context) {
            // Being an inner class, the constructor's patch arguments include the outer activity
            // as well as context.
            if (PatchProxy.isSupport(new Object[]{CancelReasonActivity.this, context}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{CancelReasonActivity.this, context}, this, changeQuickRedirect, false, "");
                return;
            }

            selectedPosition = -1;
            this.context = context;
        }

        public final void setReasons(List<CancelReason> reasons) {
            if (PatchProxy.isSupport(new Object[]{reasons}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{reasons}, this, changeQuickRedirect, false, "");
                return;
            }

            // Keeps the caller's list reference, so later changes to that list show after the next
            // notifyDataSetChanged.
            this.reasons = reasons;
            notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            }

            // Before setReasons is first called the adapter reports zero rows, so getView and
            // getItem are not reached.
            return reasons != null ? reasons.size() : 0;
        }

        @Override
        public final Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "");
            }

            // Only valid for 0 <= position < getCount(), which the list keeps to.
            return reasons.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return 0;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, "");
            }

            // Recycled rows are reused as-is; every field below is reset each time, so no state
            // from a previous position remains.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.item_cancel_reason), null);
            }

            TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            tvTitle.setText(PoiLabelHelper.formatLabel("", 0));

            final ImageView checkBox = (ImageView) convertView.findViewById(R.id.cb_check);

            final CancelReason reason = (CancelReason) getItem(position);
            tvTitle.setText(reason.remark);
            // The check image's selected state is drawn from selectedPosition, so
            // notifyDataSetChanged is what moves the mark between rows.
            checkBox.setSelected(position == selectedPosition);

            // The click is attached to the row view, so position is the adapter position and the
            // header row does not shift it.
            convertView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "");
                        return;
                    }

                    // Tapping the selected row again clears it: with row 2 selected, tapping row 2
                    // gives -1, and tapping row 3 gives 3; handleReason runs in both cases.
                    if (selectedPosition == position) {
                        selectedPosition = -1;
                    } else {
                        selectedPosition = position;
                    }
                    handleReason(reason);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        /**
         * Picks a follow-up action by the reason code: some codes open a separate screen, some a
         * confirmation dialog, some a text-entry dialog; for any other code only the selection
         * changes and the user confirms from the menu.
         */
        private void handleReason(final CancelReason reason) {
            if (PatchProxy.isSupport(new Object[]{reason}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{reason}, this, changeQuickRedirect, false, "");
                return;
            }

            final String reasonCode = reason.code;

            // Shared by both dialogs below; it clears the selection whenever a dialog closes,
            // including after its positive button, so a dialog flow never leaves a row marked.
            final DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "");
                        return;
                    }

                    selectedPosition = -1;
                    notifyDataSetChanged();
                }
            };
            // These codes open the routed screen with request code 1, passing the order, its foods
            // JSON and the reason; its result is handled in onActivityResult.
            if ("12002".equals(reasonCode)
                    || "335".equals(reasonCode)
                    || "12001".equals(reasonCode)
                    || "338".equals(reasonCode)
                    ) {
                Router.getInstance().build("/order/cancel/operation")
                        .putExtra("extra_order_view_id", getActivity().mOrder.view_id)
                        .putExtra("extra_reason_code", reason.code)
                        .putExtra("extra_remark", reason.remark)
                        .putExtra("extra_foods", getActivity().mOrder.order_foods_json)
                        .putExtra("extra_order", getActivity().mOrder)
                        .startForResult(getActivity(), 1);
            } else if ("12003".equals(reasonCode) || "337".equals(reasonCode)) {
                //打烊停业
                CommonDialog dialog = new CommonDialog.AlertDialogBuilder(getActivity())
                        .setMessage("")
                        .setNegativeButton("", null)
                        .setPositiveButton("", new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (PatchProxy.isSupport(new Object[]{dialog, which}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{dialog, which}, this, changeQuickRedirect, false, "");
                                    return;
                                }

                                // The activity is captured once, so the request callback below
                                // works on the same instance.
                                final CancelReasonActivity activity = getActivity();
                                activity.showProgress("\u6b63\u5728\u53d6\u6d88\u8ba2\u5355\u2026");
                                // Uses the seven-argument overload of cancelOrder, which takes two
                                // extra arguments that the menu path does not pass.
                                CancelOrderApi.cancelOrder(activity.getNetWorkTag(),
                                        activity.mOrder.view_id, reason.code, reason.remark,
                                        "", null, new ResponseCallback<BaseResponse<JSONObject>>() {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            @Override
                                            public final void onSuccess(BaseResponse<JSONObject> response) {
                                                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                                                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "");
                                                    return;
                                                }

                                                // Same steps as cancelOrder's success path, followed
                                                // by a log entry for this branch.
                                                activity.hideProgress();
                                                Order.updateOrderStatus(response.data, activity.mOrder, activity);
                                                activity.finish();
                                                SeedManager.getInstance().getSeedStore().saveLog("", "cancel_order_close_shop", "submit");
                                            }

                                            @Override
                                            public final void onError(@NonNull ResponseError<BaseResponse<JSONObject>> error) {
                                                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                                                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "");
                                                    return;
                                                }

                                                super.onError(error);
                                                activity.hideProgress();
                                            }
                                        });
                            }
                        })
                        .create();
                // Once the dialog is dismissed the selection is cleared, even while the cancel
                // request it started is still running.
                dialog.setOnDismissListener(onDismissListener);
                dialog.show();
            } else if ("12999".equals(reasonCode) || "358".equals(reasonCode)) {
                View view = LayoutInflater.from(getActivity()).inflate(PaladinResolver.resolve(R.layout.order_view_edit_text), null);
                final EditText editText = (EditText) view.findViewById(R.id.et_view_edit_text);

                AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                        .setTitle(getActivity().getString(R.string.adapter_order_input_cancel_reason))
                        .setIcon(PaladinResolver.resolve(R.drawable.ic_order_help))
                        .setView(view)

                        .setPositiveButton(getActivity().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (PatchProxy.isSupport(new Object[]{dialog, whichButton}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{dialog, whichButton}, this, changeQuickRedirect, false, "");
                                    return;
                                }

                                // getText() is checked for null before toString, so a null result
                                // reaches the empty check below as null.
                                String remarkStr = null;
                                if (editText.getText() != null) {
                                    remarkStr = editText.getText().toString();
                                }
                                // An empty entry sends nothing: a toast is shown and the selection
                                // cleared; the dialog still closes, which clears the selection
                                // again through onDismissListener.
                                if (TextUtils.isEmpty(remarkStr)) {
                                    ToastUtils2.showToast((Context) getActivity(), "\u53d6\u6d88\u539f\u56e0\u4e0d\u80fd\u4e3a\u7a7a");
                                    selectedPosition = -1;
                                    notifyDataSetChanged();
                                } else {
                                    // Goes through the activity's cancelOrder, so success finishes
                                    // the screen and failure leaves it open.
                                    getActivity().cancelOrder(reasonCode, remarkStr);
                                }
                            }
                        })

                        .setNegativeButton(getActivity().getString(R.string.cancel), null)
                        .create();
                // Cancel and outside taps also go through this listener, so every way out of the
                // dialog deselects the row.
                alertDialog.setOnDismissListener(onDismissListener);
                alertDialog.show();
            }
        }

        /**
         * Gives the nested listeners the outer activity as its concrete type, so they can reach
         * mOrder, cancelOrder and the progress methods.
         */
        private CancelReasonActivity getActivity() {
            return CancelReasonActivity.this;
        }
    }
}
