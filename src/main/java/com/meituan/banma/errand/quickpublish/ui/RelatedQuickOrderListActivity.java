/*
 * Shows the orders related to one source order. The rows come either from order snapshots packed
 * into the launching Intent or from a network query keyed by a source order id and platform.
 * onCreate picks the path: a non-empty snapshot list goes straight to showList. Otherwise the id
 * and source type come from Intent extras, with the data URI's query parameters as fallback, and
 * loadRelativeOrders fetches, filters and converts the response into IntentData rows for showList,
 * or calls showError on failure. Most methods first ask PatchProxy.isSupport; when it returns
 * true, they hand the call to PatchProxy.accessDispatch and skip their own body.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.banma.errand.common.log.AppLog;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.SpaceItemDecoration;
import com.meituan.banma.errand.common.utility.DisplayUtil;
import com.meituan.banma.errand.common.utility.ToastUtil;
import com.meituan.banma.errand.quickpublish.bean.OrderDetail;
import com.meituan.banma.errand.quickpublish.bean.RelatedOrder;
import com.meituan.banma.errand.quickpublish.bean.RelatedOrderList;
import com.meituan.banma.errand.quickpublish.model.QuickPublishModel;
import com.meituan.banma.errand.quickpublish.net.legworkb.response.LegworkBBaseEntity;
import com.meituan.banma.errand.quickpublish.utility.PlatformUtil;
import com.meituan.banma.errand.quickpublish.utility.PageTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RelatedQuickOrderListActivity extends BaseActivity {
    private static final String TAG = "RelatedQuickOrderListActivity";
    /**
     * These extra keys are written by the two createIntent overloads and read back in onCreate, so
     * a renamed key must change in both places.
     */
    private static final String KEY_SOURCE_ORDER_ID = "key_source_order_id";
    private static final String KEY_SOURCE_TYPE = "key_source_type";
    private static final String KEY_INTENT_DATA = "key_intent_data";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreate from the Intent extra or the URI query, then reused on every reload,
     * including retries started from showError.
     */
    public String sourceOrderId;
    /**
     * -1 marks an unresolved platform: the constructor starts it there, and onCreate uses -1 both
     * to trigger the URI fallback and to reject the launch.
     */
    public int platform;
    public RecyclerView mRecyclerView;
    public TextView mMessageView;

    static {
        b.a("36243bfb586433da1d1c41cc387fe5c8");
    }

    public RelatedQuickOrderListActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bf72697d4938ae8d60b99ebf0340b5e1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bf72697d4938ae8d60b99ebf0340b5e1");
            return;
        }
        // Starting at -1 means that if onCreate returns early or the parameters never resolve,
        // platform still reads as unresolved.
        this.platform = -1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ac0b68f7565c24e668a91a7dff7f1762", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ac0b68f7565c24e668a91a7dff7f1762");
            return;
        }
        super.onCreate(bundle);
        // The page id set here is the same one reported again in onResume.
        PageTracker.setPageCid(this, "c_2c5ciovu");
        setContentView(b.a(R.layout.errand_qp_activity_related_quick_order_list));
        this.mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.mMessageView = (TextView) findViewById(R.id.errand_qp_message_view);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Converted once to pixels and captured by the decoration below, so the extra gap after
        // the last row matches the 10dp spacing value.
        final int spacing = DisplayUtil.dpToPx(10.0f);
        this.mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacing) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                Object[] objArr2 = {rect, view, recyclerView, state};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "59357960fbe91db97c6af4a8d73aba42", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "59357960fbe91db97c6af4a8d73aba42");
                    return;
                }
                super.getItemOffsets(rect, view, recyclerView, state);
                // extra space below the last item
                if (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                    rect.bottom = spacing;
                }
            }
        });
        // Without an Intent there is neither snapshot data nor an id to query, so the activity
        // closes at once.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        try {
            // A non-empty snapshot list takes priority and skips the network entirely. A null or
            // empty list falls through to the id-based path, so createIntent called with an empty
            // list ends in the parameter check below.
            ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra(KEY_INTENT_DATA);
            if (parcelableArrayListExtra != null && parcelableArrayListExtra.size() != 0) {
                showList(parcelableArrayListExtra);
                return;
            }
            this.sourceOrderId = getIntent().getStringExtra(KEY_SOURCE_ORDER_ID);
            // A missing source type defaults to -1 before it is passed to
            // PlatformUtil.fromSourceType.
            this.platform = PlatformUtil.fromSourceType(getIntent().getIntExtra(KEY_SOURCE_TYPE, -1));
            // The URI fallback runs if either value is missing. It can overwrite both fields, not
            // only the missing one.
            if (this.sourceOrderId == null || this.platform == -1) {
                loadIntentParamFromUrl();
            }
            // Both values must be usable before querying. An empty id or an unresolved platform is
            // logged ("parameter error") and the activity closes without a request.
            if (this.platform == -1 || TextUtils.isEmpty(this.sourceOrderId)) {
                AppLog.logObject(TAG, ("参数错误 platform=" + this.platform + ",sourceOrderId" + this.sourceOrderId));
                finish();
                return;
            }
            loadRelativeOrders();
        } catch (Exception e) {
            AppLog.logObject(TAG, ("参数错误 " + Log.getStackTraceString(e)));
        }
    }

    /**
     * Reads sourceType and sourceOrderId from the Intent's data URI query. Platform is parsed
     * first, so a missing or non-numeric sourceType throws before sourceOrderId is read, and the
     * id from the extras stays in place. If parsing succeeds, sourceOrderId is replaced by the
     * query value even when that value is null.
     */
    private void loadIntentParamFromUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d2695a0266e0a96cd2e9adbd2d4a2821", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d2695a0266e0a96cd2e9adbd2d4a2821");
            return;
        }
        Uri data = getIntent().getData();
        if (data != null) {
            try {
                this.platform = PlatformUtil.fromSourceType(Integer.parseInt(data.getQueryParameter("sourceType")));
                this.sourceOrderId = data.getQueryParameter("sourceOrderId");
            } catch (Exception e) {
                AppLog.log(TAG, "加载参数错误 " + Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Fetches related orders for sourceOrderId through the platform's QuickPublishModel and ends
     * in exactly one of showList or showError. The progress dialog is dismissed on both paths, and
     * showError's retry listener calls this method again with the same fields.
     */
    private void loadRelativeOrders() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "15c32688cff14521e0ce8de659499f42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "15c32688cff14521e0ce8de659499f42");
            return;
        }
        // The progress dialog shows "Loading..." until the success or error callback dismisses it.
        showProgressDialog("加载中...");
        // map sits before observeOn, so the conversion below runs on the io scheduler, while both
        // subscriber callbacks run on the Android main thread, where the views may be touched.
        QuickPublishModel.getInstance(this.platform).queryRelatedOrdersByIds(this.sourceOrderId).map(new Func1<LegworkBBaseEntity<RelatedOrderList>, ArrayList<IntentData>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ArrayList<IntentData> call(LegworkBBaseEntity<RelatedOrderList> legworkBBaseEntity) {
                Object[] objArr2 = {legworkBBaseEntity};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "426f4a2c3a154b41d257d93bb365bb7b", 4611686018427387904L)) {
                    return (ArrayList) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "426f4a2c3a154b41d257d93bb365bb7b");
                }
                ArrayList<IntentData> arrayList = new ArrayList<>();
                // A null response, null data or null relationOrderList produces an empty list
                // rather than an error, so the user sees the "no orders" message instead of the
                // retry prompt.
                if (!(legworkBBaseEntity == null || legworkBBaseEntity.data == null || legworkBBaseEntity.data.relationOrderList == null)) {
                    for (RelatedOrder relatedOrder : legworkBBaseEntity.data.relationOrderList) {
                        // Keeps only the entries whose sourceOrderId matches this activity's id;
                        // TextUtils.equals also treats two nulls as equal. Example: entries for
                        // ids A and B, activity id A holding 3 orders: the result has exactly
                        // those 3 rows.
                        if (TextUtils.equals(relatedOrder.sourceOrderId, RelatedQuickOrderListActivity.this.sourceOrderId) && relatedOrder.mtOrderList != null) {
                            for (OrderDetail orderDetail : relatedOrder.mtOrderList) {
                                arrayList.add(new IntentData(orderDetail));
                            }
                        }
                    }
                }
                return arrayList;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ArrayList<IntentData>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(ArrayList<IntentData> arrayList) {
                Object[] objArr2 = {arrayList};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "00e566e210576e1e652c0ce65bef9ada", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "00e566e210576e1e652c0ce65bef9ada");
                    return;
                }
                // The dialog is dismissed before the list is rendered, so an empty result still
                // leaves the screen free of the dialog.
                RelatedQuickOrderListActivity.this.dismissProgressDialog();
                RelatedQuickOrderListActivity.this.showList(arrayList);
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Throwable th) {
                Object[] objArr2 = {th};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "2e2a113ea73d9cec08578b9130362009", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "2e2a113ea73d9cec08578b9130362009");
                    return;
                }
                // Errors from the request or from the map step end here, and the dialog is
                // dismissed before the retry prompt is shown.
                RelatedQuickOrderListActivity.this.dismissProgressDialog();
                RelatedQuickOrderListActivity.this.showError();
            }
        });
    }

    /**
     * A null or empty list shows the "no orders yet" message and hides the list. Otherwise it
     * hides the message and installs a new RelatedQuickOrderAdapter over the given rows.
     */
    private void showList(ArrayList<IntentData> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4ca3e4c0d23429c9f00822abbcaf3576", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4ca3e4c0d23429c9f00822abbcaf3576");
        } else if (arrayList == null || arrayList.size() <= 0) {
            this.mMessageView.setVisibility(View.VISIBLE);
            this.mRecyclerView.setVisibility(View.GONE);
            this.mMessageView.setText("暂无订单");
            // Clears any retry listener left by an earlier showError, so tapping the "no orders"
            // text does not start another request.
            this.mMessageView.setOnClickListener(null);
        } else {
            this.mMessageView.setVisibility(View.GONE);
            this.mRecyclerView.setVisibility(View.VISIBLE);
            this.mRecyclerView.setAdapter(new RelatedQuickOrderAdapter(arrayList));
        }
    }

    /**
     * Replaces the list with a tappable "load failed, tap to retry" message and also shows the
     * same text as a toast.
     */
    private void showError() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2d7ce890365cbca26ea9a47210b8f930", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2d7ce890365cbca26ea9a47210b8f930");
            return;
        }
        this.mMessageView.setText("加载错误，请点击重试");
        this.mMessageView.setVisibility(View.VISIBLE);
        this.mRecyclerView.setVisibility(View.GONE);
        this.mMessageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "58b84c29e695a4e913faa9233a21b719", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "58b84c29e695a4e913faa9233a21b719");
                } else {
                    // Retries with the sourceOrderId and platform already stored on the activity.
                    RelatedQuickOrderListActivity.this.loadRelativeOrders();
                }
            }
        });
        ToastUtil.show("加载错误，请点击重试");
    }

    @Override
    public String getToolbarTitle() {
        // Supplies the "order records" title string to the BaseActivity toolbar hook.
        return "下单记录";
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8223233dbe5d33bad27bf502f4e5b285", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8223233dbe5d33bad27bf502f4e5b285");
            return;
        }
        super.onResume();
        // Reports each resume under the same page id that was set in onCreate.
        PageTracker.trackPageResume(this, "c_2c5ciovu");
    }

    /**
     * Builds a launch Intent that carries the orders themselves: each OrderDetail is copied into a
     * Parcelable IntentData, so the activity can show them without a network call. An empty list
     * produces an Intent that onCreate then rejects for missing parameters.
     */
    public static Intent createIntent(@NonNull Context context, @NonNull List<OrderDetail> list) {
        Object[] objArr = {context, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "085928933c34ddc025e5ccaad626e41d", 4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "085928933c34ddc025e5ccaad626e41d");
        }
        Intent intent = new Intent(context, RelatedQuickOrderListActivity.class);
        ArrayList<IntentData> arrayList = new ArrayList<>();
        for (OrderDetail orderDetail : list) {
            arrayList.add(new IntentData(orderDetail));
        }
        intent.putParcelableArrayListExtra(KEY_INTENT_DATA, arrayList);
        return intent;
    }

    /**
     * Builds a launch Intent for the query path: str becomes the source order id and i the raw
     * source type, which onCreate converts with PlatformUtil.fromSourceType.
     */
    public static Intent createIntent(@NonNull Context context, String str, int i) {
        Object[] objArr = {context, str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ab2dd70235af3205e8c21316ec9479da", 4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ab2dd70235af3205e8c21316ec9479da");
        }
        Intent intent = new Intent(context, RelatedQuickOrderListActivity.class);
        intent.putExtra(KEY_SOURCE_ORDER_ID, str);
        intent.putExtra(KEY_SOURCE_TYPE, i);
        return intent;
    }

    /**
     * Flat, Parcelable snapshot of one order row. It carries orders across the Intent boundary and
     * is also what the network path produces, so both launch paths feed the adapter the same type.
     */
    static class IntentData implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * getParcelableArrayListExtra rebuilds the list through this creator; createFromParcel
         * delegates to the Parcel constructor, so the field order there governs decoding.
         */
        public static final Parcelable.Creator<IntentData> CREATOR = new Parcelable.Creator<IntentData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Backs newArray, allocating an array of the requested length with every slot null.
            private IntentData[] newArrayOf(int i) {
                return new IntentData[i];
            }

            @Override
            public final IntentData createFromParcel(Parcel parcel) {
                Object[] objArr2 = {parcel};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "7fc5122972f636f0f311291f064314ce", 4611686018427387904L) ? (IntentData) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "7fc5122972f636f0f311291f064314ce") : new IntentData(parcel);
            }

            @Override
            public final IntentData[] newArray(int i) {
                return newArrayOf(i);
            }
        };
        public double goodsWeight;
        public String goodTypeName;
        public int createTime;
        public int source;
        public int status;
        public String orderId;
        public String contactName;
        public String address;
        public String phone;
        public String privacyPhone;
        public String sourceSeq;

        @Override
        public int describeContents() {
            // Returns 0: the row holds only strings and numbers, with no file descriptors.
            return 0;
        }

        /**
         * Copies the display fields from an OrderDetail and swaps in "" for each missing string,
         * so these fields are non-null when built from an order. The receiver's phone, contact
         * name, address and privacy phone are copied only when receiveAddress itself is present.
         */
        public IntentData(OrderDetail orderDetail) {
            Object[] objArr = {orderDetail};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "65917b741d26dad14b6bdce667deac06", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "65917b741d26dad14b6bdce667deac06");
                return;
            }
            this.orderId = orderDetail.orderId;
            this.source = orderDetail.source;
            this.status = orderDetail.status;
            this.createTime = orderDetail.createTime;
            this.goodsWeight = orderDetail.goodsWeight;
            // An absent servicePackage or a package without a name both give an empty goods type
            // label.
            this.goodTypeName = (orderDetail.servicePackage == null || orderDetail.servicePackage.name == null) ? "" : orderDetail.servicePackage.name;
            this.contactName = "";
            this.address = "";
            this.phone = "";
            this.privacyPhone = "";
            this.phone = "";
            this.sourceSeq = "";
            if (orderDetail.sourceSeq != null) {
                this.sourceSeq = orderDetail.sourceSeq;
            }
            if (orderDetail.receiveAddress != null) {
                if (orderDetail.receiveAddress.phone != null) {
                    this.phone = orderDetail.receiveAddress.phone;
                }
                if (orderDetail.receiveAddress.contactName != null) {
                    this.contactName = orderDetail.receiveAddress.contactName;
                }
                if (orderDetail.receiveAddress.address != null) {
                    this.address = orderDetail.receiveAddress.address;
                }
                if (orderDetail.receiveAddress.privacyPhone != null) {
                    this.privacyPhone = orderDetail.receiveAddress.privacyPhone;
                }
            }
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Any field added, removed or
         * reordered must change in both methods at the same position, or later values decode into
         * the wrong fields.
         */
        public IntentData(Parcel parcel) {
            Object[] objArr = {parcel};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ff2102418251ec0873644c0262942f07", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ff2102418251ec0873644c0262942f07");
                return;
            }
            this.orderId = parcel.readString();
            this.source = parcel.readInt();
            this.status = parcel.readInt();
            this.createTime = parcel.readInt();
            this.goodsWeight = parcel.readDouble();
            this.goodTypeName = parcel.readString();
            this.contactName = parcel.readString();
            this.address = parcel.readString();
            this.phone = parcel.readString();
            this.privacyPhone = parcel.readString();
            this.sourceSeq = parcel.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Object[] objArr = {parcel, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72f81c10b4f0cd308842a28ee66e5d77", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72f81c10b4f0cd308842a28ee66e5d77");
                return;
            }
            // Write order: orderId, source, status, createTime, goodsWeight, goodTypeName,
            // contactName, address, phone, privacyPhone, sourceSeq. This must mirror the Parcel
            // constructor exactly.
            parcel.writeString(this.orderId);
            parcel.writeInt(this.source);
            parcel.writeInt(this.status);
            parcel.writeInt(this.createTime);
            parcel.writeDouble(this.goodsWeight);
            parcel.writeString(this.goodTypeName);
            parcel.writeString(this.contactName);
            parcel.writeString(this.address);
            parcel.writeString(this.phone);
            parcel.writeString(this.privacyPhone);
            parcel.writeString(this.sourceSeq);
        }
    }
}
