/*
 * Screen where the user picks one reason for cancelling an order's delivery and may add a
 * free-text remark. onCreate reads the order, optional header tips and the reason list from the
 * intent extras. It turns the reasons into an ordered content-to-code map and shows the map's keys
 * as a single-choice list. Tapping a row records its text; the confirm menu item looks up the code
 * and calls cancelLogisticsConfirm. That method sends the request through PresenterManager with a
 * RetailCancelLogisticsReasonsActivity$1 callback, which decides the follow-up from the server
 * reply.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.app.Activity;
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

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.meituan.retail.card.logistics.bean.RetailCancelLogisticsReason;
import com.sankuai.meituan.retail.card.logistics.usecase.CancelLogisticsUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RetailCancelLogisticsReasonsActivity extends RetailBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.list_reasons)
    public ListView mCancelReasonListView;

    @BindView(R.id.et_other_reason)
    public EditText mEtOtherReason;

    public Order mOrder;
    /**
     * List position of the last tapped reason, counting header rows; -1 means nothing has been
     * tapped yet.
     */
    public int mPosition = -1;
    /**
     * Text of the last tapped reason, used as the key into mCancelReasonMap to recover its code.
     */
    public String mChosedReason;

    public ArrayList<String> mCancelReasonList;

    /**
     * Maps reason content to reason code; LinkedHashMap keeps the order in which the reasons
     * arrived in the extras.
     */
    public Map<String, String> mCancelReasonMap;
    public ArrayAdapter<String> mAdapter;
    public View mHeaderView;
    public String mCancelTips;
    public ArrayList<RetailCancelLogisticsReason> mCancelLogisticsReasonList;

    static {
        Paladin.record(-2146546008222656038L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_order_activity_cancel_logistics_reason));
        ButterKnife.bind(this);
        // The steps depend on each other: extras fill mCancelLogisticsReasonList, the map is built
        // from it and the list from the map, and the header must exist before updateHeadView and
        // initListView use it.
        processIntentExtra();
        buildCancelReasonMap(mCancelLogisticsReasonList);
        getCancelReasonList();
        mHeaderView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_order_view_logistics_cancel_reason), null);
        updateHeadView(mCancelTips);
        initListView();
    }

    private void updateHeadView(String cancelTips) {
        if (!TextHighlightUtils.isEmptyOrNullText(cancelTips)) {
            TextView headTip = (TextView) mHeaderView.findViewById(R.id.txt_header_cancel_logistic_reason);
            headTip.setText(cancelTips);
        } else {
            mCancelReasonListView.removeHeaderView(mHeaderView);
        }
    }

    private void getCancelReasonList() {
        mCancelReasonList = new ArrayList<>();
        // Iterates the LinkedHashMap's key order, so rows appear in the order the reasons were
        // received and a duplicated content is shown once.
        for (String s : mCancelReasonMap.keySet()) {
            mCancelReasonList.add(s);
        }
    }

    private void buildCancelReasonMap(List<RetailCancelLogisticsReason> reasonList) {
        if (PatchProxy.isSupport(new Object[]{reasonList}, this, changeQuickRedirect, false, "7a7c8dea91dc3b2df3beca2650300787", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reasonList}, this, changeQuickRedirect, false, "7a7c8dea91dc3b2df3beca2650300787");
            return;
        }
        mCancelReasonMap =  new LinkedHashMap<>();
        for (RetailCancelLogisticsReason reason : reasonList) {
            // A repeated content overwrites the earlier code but keeps its original position.
            mCancelReasonMap.put(reason.content, reason.code);
        }
    }

    private void processIntentExtra() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras the fields keep their previous values, which are null on first creation.
        if (bundle != null) {
            mOrder = (Order) bundle.getSerializable("order");
            mCancelTips = bundle.getString("cancelTips");
            mCancelLogisticsReasonList = bundle.getParcelableArrayList("cancelLogisticsReasons");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Only the fields are refreshed here; the map, list and header built in onCreate are left
        // as they were.
        processIntentExtra();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.retail_order_cancel_logistics_reason, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_cancel_logtistics_reason_confirm) {
            // mPosition and mChosedReason change only together in onItemClick, so this check
            // rejects submission until a reason row has been tapped.
            if (TextHighlightUtils.isEmptyOrNullText(mChosedReason) && mPosition < 0) {
                ToastUtils2.showToast(this, "请至少选取一项！");
            } else {
                String remark = mEtOtherReason.getText().toString();
                // The selected row's text maps back to the code that arrived with it.
                String reasonCode = mCancelReasonMap.get(mChosedReason);
                // The first attempt sends haveShowDebitTips 0; a resend from the type-3
                // confirmation passes 1.
                cancelLogisticsConfirm(getNetWorkTag(), reasonCode, mChosedReason, this, mOrder, remark, 0);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    final void cancelLogisticsConfirm(String netWorkTag, String reasonCode, String reasonContent, Activity activity, Order order, String remark, int haveShowDebitTips) {
        if (PatchProxy.isSupport(new Object[]{netWorkTag, reasonCode, reasonContent, activity, order, remark, Integer.valueOf(haveShowDebitTips)}, this, changeQuickRedirect, false, "15b134a76454986310c238a9a161c47a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{netWorkTag, reasonCode, reasonContent, activity, order, remark, Integer.valueOf(haveShowDebitTips)}, this, changeQuickRedirect, false, "15b134a76454986310c238a9a161c47a");
            return;
        }
        // All values go as strings, and numbers are converted with String.valueOf, so a view_id of
        // 123 is sent as 123 in text form.
        ParamsRequest params = new ParamsRequest();
        params.putParam("cancelReasonCode", reasonCode);
        params.putParam("cancelReasonContent", reasonContent);
        params.putParam("wmOrderViewId", String.valueOf(order.view_id));
        params.putParam("clientLogisticsStatus", String.valueOf(order.orderLogistics.status));
        params.putParam("cancelReasonRemark", remark);
        params.putParam("haveShowDebitTips", String.valueOf(haveShowDebitTips));

        boolean isMerchantManagedLogistics = LogisticsStatusChecks.isServerManagedLogistics(order.orderLogistics);

        // The activity is passed both as the enclosing instance and as the LifecycleOwner, and the
        // callback keeps every argument so that a confirmed resend repeats the same request.
        PresenterManager.getInstance().attach(new CancelLogisticsUseCase(netWorkTag, isMerchantManagedLogistics), params,
                new RetailCancelLogisticsReasonsActivity$1(this, this, netWorkTag, activity, reasonCode, reasonContent, order, remark));
    }

    private void initListView() {
        // The header is added as not selectable, so it takes position 0 and shifts the reason rows
        // down by one.
        mCancelReasonListView.addHeaderView(mHeaderView, null, false);
        mAdapter = new ArrayAdapter<>(this, Paladin.trace(R.layout.retail_order_view_list_single_chose), mCancelReasonList);
        mCancelReasonListView.setAdapter(mAdapter);
        mCancelReasonListView.setItemsCanFocus(false);
        mCancelReasonListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mCancelReasonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on header rows are ignored; for reason rows the header count is subtracted,
                // so position 2 with one header selects adapter item 1.
                if (position >= mCancelReasonListView.getHeaderViewsCount()) {
                    mPosition = position;
                    mChosedReason = mAdapter.getItem(mPosition - mCancelReasonListView.getHeaderViewsCount());
                }
            }
        });
    }

}
