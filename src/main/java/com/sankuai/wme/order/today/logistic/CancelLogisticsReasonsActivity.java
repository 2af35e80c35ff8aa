/*
 * Screen where the merchant picks a reason for cancelling an order's delivery and confirms it.
 * onCreate reads the order, tips and reason list from the intent extras. It turns the reasons into
 * an ordered map from text to code, derives the displayed list from the map's keys and sets up a
 * single-choice ListView behind an optional tips header. Confirming looks up the chosen reason's
 * code and calls OrderLogisticsApi.cancelDelivery. A delayed or pushed follow-up reissues the same
 * confirm in async mode while a progress dialog is still showing.
 */
package com.sankuai.wme.order.today.logistic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.CancelLogisticsReason;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.OrderLogisticsApi;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.utils.GsonProvider2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtil;
import com.sankuai.wme.utils.text.TextUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CancelLogisticsReasonsActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG;

    @BindView(R.id.list_cancel_logistic_reasons)
    public ListView mCancelReasonListView;
    @BindView(R.id.et_other_reason)
    public EditText mEtOtherReason;
    public View mHeaderView;
    public Order mOrder;
    public ArrayAdapter<String> mAdapter;
    /**
     * Text of the selected row; also the key used to find its cancel code in mCancelReasonMap.
     */
    public String mChosedReason;
    /**
     * ListView position of the selection, header rows included; -1 means nothing chosen yet.
     */
    public int mPosition = -1;
    public ArrayList<String> mCancelReasonList;
    /**
     * Reason text to reason code, kept in the order the reasons arrived.
     */
    public Map<String, String> mCancelReasonMap;
    public String mCancelTips;
    public ArrayList<CancelLogisticsReason> mCancelLogisticsReasonList;

    static {
        Paladin.record(-8651439576516544494L);
        TAG = CancelLogisticsReasonsActivity.class.getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_cancel_logistics_reason));
        ButterKnife.bind(this);
        processIntentExtra();
        buildCancelReasonMap(mCancelLogisticsReasonList);
        getCancelReasonList();
        mHeaderView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.view_logistics_cancel_reason), null);

        updateHeadView(mCancelTips);
        initListView();
    }

    private void updateHeadView(String cancelTips) {
        if (PatchProxy.isSupport(new Object[]{cancelTips}, this, changeQuickRedirect, false, "68b0a3269b45faf385be849dbfaebfd1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cancelTips}, this, changeQuickRedirect, false, "68b0a3269b45faf385be849dbfaebfd1");
            return;
        }
        // Non-empty tips are written into the header's text view.
        if (!TextUtil.isEmpty(cancelTips)) {
            ((TextView) mHeaderView.findViewById(R.id.txt_header_cancel_logistic_reason)).setText(cancelTips);
        } else {
            mCancelReasonListView.removeHeaderView(mHeaderView);
        }
    }

    private void getCancelReasonList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "504c639aa9cd1978db65d98f2eea8ce0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "504c639aa9cd1978db65d98f2eea8ce0");
            return;
        }
        mCancelReasonList = new ArrayList<>();
        // LinkedHashMap keys come back in insertion order, so the list shows reasons in their
        // received order.
        Iterator iterator = mCancelReasonMap.keySet().iterator();
        while (iterator.hasNext()) {
            mCancelReasonList.add((String) iterator.next());
        }
    }

    /**
     * Requires a non-null list; iterating a null list throws NullPointerException.
     */
    private void buildCancelReasonMap(List<CancelLogisticsReason> cancelLogisticsReasons) {
        if (PatchProxy.isSupport(new Object[]{cancelLogisticsReasons}, this, changeQuickRedirect, false, "1c949cb6d6a255b64160ff53a76fa095", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cancelLogisticsReasons}, this, changeQuickRedirect, false, "1c949cb6d6a255b64160ff53a76fa095");
            return;
        }
        mCancelReasonMap = new LinkedHashMap<>();
        for (CancelLogisticsReason cancelLogisticsReason : cancelLogisticsReasons) {
            // Reasons with the same text share one key, so the later code wins while the entry
            // keeps its first position; for example A→1, B→2, A→3 gives A→3, B→2 and two rows.
            mCancelReasonMap.put(cancelLogisticsReason.content, cancelLogisticsReason.code);
        }
    }

    private void processIntentExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A serialized order takes priority; only without one is the order looked up in
            // OrderRepository by id.
            if (extras.containsKey("order")) {
                mOrder = (Order) extras.getSerializable("order");
            } else if (extras.containsKey("order_id")) {
                // The id arrives as a string; a non-numeric value makes Long.valueOf throw
                // NumberFormatException.
                mOrder = OrderRepository.getInstance().getOrderById(Long.valueOf(extras.getString("order_id")).longValue());
            }
            mCancelTips = extras.getString("cancelTips");
            // A parcelable list is preferred over the JSON string form, which Gson parses into
            // CancelLogisticsReason items.
            if (extras.containsKey("cancelLogisticsReasons")) {
                mCancelLogisticsReasonList = extras.getParcelableArrayList("cancelLogisticsReasons");
            } else if (extras.containsKey("cancelLogisticsReasonsStr")) {
                mCancelLogisticsReasonList = (ArrayList) GsonProvider2.getGson().fromJson(extras.getString("cancelLogisticsReasonsStr"), new TypeToken<List<CancelLogisticsReason>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                }.getType());
            }

        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets processIntentExtra read the new extras; only the fields
        // are refreshed, while the map, list and header built in onCreate stay as they were.
        setIntent(intent);
        processIntentExtra();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cancel_logistics_reason, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_cancel_logtistics_reason_confirm) {
            // A menu confirm always starts in non-async mode; async retries come only from
            // showAsyncProgress or processAsyncPush.
            performConfirm(false);
        }
        return super.onOptionsItemSelected(item);
    }

    private void performConfirm(boolean async) {
        if (PatchProxy.isSupport(new Object[]{new Byte(async ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ef352b99c236e1dc47d9ef06446493da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(async ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ef352b99c236e1dc47d9ef06446493da");
            return;
        }
        // Blocks confirmation only when there is neither a chosen text nor a position, which
        // before any tap is the initial null and -1.
        if (TextUtil.isEmpty(mChosedReason) && mPosition < 0) {
            ToastUtil.show((Context) this, "请至少选取一项！");
        } else {
            String otherReason = mEtOtherReason.getText().toString();
            // The code comes from the map keyed by the chosen text; the free-text field is sent
            // alongside it, even when empty.
            String cancelCode = mCancelReasonMap.get(mChosedReason);
            OrderLogisticsApi.cancelDelivery(getNetWorkTag(), cancelCode, mChosedReason, this, mOrder, otherReason, 0, async);
        }

    }


    /**
     * 初始化list view
     */
    private void initListView() {
        // The false flag makes the header row unselectable.
        mCancelReasonListView.addHeaderView(mHeaderView, null, false);//一定要放在adapter设置前面

        mAdapter = new ArrayAdapter<>(CancelLogisticsReasonsActivity.this, Paladin.trace(R.layout.view_list_single_chose), mCancelReasonList);
        mCancelReasonListView.setAdapter(mAdapter);
        mCancelReasonListView.setItemsCanFocus(false);
        mCancelReasonListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        mCancelReasonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count header rows, so with one header a tap at position 1 maps to
                // adapter item 0; taps on the header are ignored.
                if (position >= mCancelReasonListView.getHeaderViewsCount()) {
                    mPosition = position;
                    mChosedReason = mAdapter.getItem(mPosition - mCancelReasonListView.getHeaderViewsCount());
                }

            }
        });
    }

    public void showAsyncProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46d82318f35320df8236b3602209b27a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46d82318f35320df8236b3602209b27a");
            return;
        }
        // Shows progress for the duration given by PoiManager; when it runs out while still
        // loading, the progress is hidden and the confirm is resent with async set.
        showCertainDurationProgress(R.string.loading, PoiManager.getInstance().getThirdDispatchAsynTime(),
                new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void run() {
                        if (isLoading()) {
                            hideProgress();
                            performConfirm(true);
                        }
                    }
                });
    }

    public void processAsyncPush(long orderViewId) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderViewId)}, this, changeQuickRedirect, false, "5ce92ded10adfd209d8c322561f723fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderViewId)}, this, changeQuickRedirect, false, "5ce92ded10adfd209d8c322561f723fe");
            return;
        }
        // A push only counts when the progress is still showing and its id matches this order's
        // view_id; the pending timeout runnable is then removed so the confirm is not sent twice.
        if (isLoading() && orderViewId == mOrder.view_id) {
            hideProgress();
            removeProgressRunnable();
            performConfirm(true);
        }
    }


}
