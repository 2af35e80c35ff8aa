/*
 * Shows a list of BillCheck records for one chosen day, with a calendar header that is used to
 * pick the day. onCreate builds the views and requests data for the current time in seconds, and
 * each calendar tap sends a new request for the date of the tapped cell. The network callback
 * parses the returned JSONArray with BillCheckParser, shows or hides the empty text and a single
 * footer, and hands the list to AdapterBillCheck. Tapping a group row or a child row opens a web
 * page for that record through KnbWebLauncher. Each method and callback first offers its call to
 * PatchProxy and skips its own body when the call is dispatched there.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.balance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.account.model.BillCheck;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.AccountApi;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.calendarcard.CalendarCard;
import com.sankuai.wme.baseui.calendarcard.CalendarItem;
import com.sankuai.wme.baseui.calendarcard.OnItemClickListener;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.UrlParamUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class BillCheckActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in initView with no data. onSuccess gives it each new list and notifies it, and
     * intentToBillDetails reads records back from it by group position.
     */
    private AdapterBillCheck mAdapter;
    /**
     * Holds the result of the last parse. Each response whose data is not null replaces the whole
     * list; nothing is ever appended to it.
     */
    private ArrayList<BillCheck> mBillChecks;
    public CalendarCard mCalendar;
    /**
     * Made visible when a response parses to zero records and hidden when at least one record
     * arrives. A response whose data is null leaves it unchanged.
     */
    public TextView mEmptyTextView;
    /**
     * Holds the footer added by addFooterView. It is set back to null when an empty result removes
     * the footer, so a later non-empty result inflates a new one.
     */
    public View mFooterView;
    public ExpandableListView edBillCheckListView;

    static {
        Paladin.record("2cae55247c5beedcba5aefe60663459b");
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] args = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "75e4c9dba4591bdb39115cbd402c2a4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "75e4c9dba4591bdb39115cbd402c2a4a");
            return;
        }
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.activity_billcheck));
        initView();
        showProgress(getString(R.string.loading));
        // System.currentTimeMillis() returns milliseconds and the request takes seconds, so the
        // value is divided by 1000. Calendar taps apply the same conversion.
        getBillCheckInfo(System.currentTimeMillis() / 1000);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Object[] args = {intent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9588d11edb23ac2f6cbb308e4c9ecb07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9588d11edb23ac2f6cbb308e4c9ecb07");
        } else {
            super.onNewIntent(intent);
        }
    }

    /**
     * Requests the records for timeSeconds and applies them to the screen when the callback runs.
     * Callers show the progress indicator first, and both onSuccess and onFailure hide it.
     * Requests are neither cancelled nor ordered, so when two are in flight, the response that
     * arrives last is the one left on screen.
     */
    private void getBillCheckInfo(long timeSeconds) {
        Object[] args = {new Long(timeSeconds)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4875d5da8cff0ae95a43fcc913295c37", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4875d5da8cff0ae95a43fcc913295c37");
            return;
        }
        ResponseCallback<BaseResponse<JSONArray>> callback = new ResponseCallback<BaseResponse<JSONArray>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onSuccess(BaseResponse<JSONArray> baseResponse) {
                Object[] callbackArgs = {baseResponse};
                ChangeQuickRedirect callbackRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(callbackArgs, this, callbackRedirect, false, "32ec2b1763620f1b166ca738931e1ecb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(callbackArgs, this, callbackRedirect, false, "32ec2b1763620f1b166ca738931e1ecb");
                    return;
                }
                // Progress is hidden before the null check, so a response with no data still
                // clears the loading state; the list and the empty view then stay as they were.
                BillCheckActivity.this.hideProgress();
                JSONArray data = baseResponse.data;
                if (data == null) {
                    return;
                }
                BillCheckActivity.this.mBillChecks = BillCheckParser.parse(data);
                // With zero records, the empty text is shown and the footer is dropped. Removal
                // needs both a footer on the list and the stored reference.
                if (BillCheckActivity.this.mBillChecks.size() == 0) {
                    BillCheckActivity.this.mEmptyTextView.setVisibility(View.VISIBLE);
                    if (BillCheckActivity.this.edBillCheckListView.getFooterViewsCount() > 0 && BillCheckActivity.this.mFooterView != null) {
                        BillCheckActivity.this.edBillCheckListView.removeFooterView(BillCheckActivity.this.mFooterView);
                        BillCheckActivity.this.mFooterView = null;
                    }
                } else {
                    // Expands the first group so its child rows show without a tap.
                    BillCheckActivity.this.edBillCheckListView.expandGroup(0);
                    BillCheckActivity.this.mEmptyTextView.setVisibility(View.GONE);
                    // addFooterView only adds a footer when the list has none, so repeated
                    // non-empty results still leave one footer.
                    BillCheckActivity.this.addFooterView();
                }
                // This runs for empty and non-empty results alike, so an empty response also
                // clears rows left over from an earlier day.
                BillCheckActivity.this.mAdapter.setBillChecks(BillCheckActivity.this.mBillChecks);
                BillCheckActivity.this.mAdapter.notifyDataSetChanged();
            }

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onFailure(@NonNull ResponseError<BaseResponse<JSONArray>> responseError) {
                Object[] callbackArgs = {responseError};
                ChangeQuickRedirect callbackRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(callbackArgs, this, callbackRedirect, false, "0801191c53c407e6104a849c0079fcdb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(callbackArgs, this, callbackRedirect, false, "0801191c53c407e6104a849c0079fcdb");
                    return;
                }
                // The base callback's handling runs first. The loading state is then cleared and
                // the failure is logged, while the rows from the previous request stay on screen.
                super.onFailure(responseError);
                BillCheckActivity.this.hideProgress();
                LogUtils.logError("BillCheckFragment", "getBillCheckInfo VolleyError");
            }
        };
        // fetchBillCheck receives the same seconds value for both of its time arguments.
        AccountApi.fetchBillCheck(getNetWorkTag(), callback, timeSeconds, timeSeconds);
    }

    private void initView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ce12cf19365b49de48805da423250533", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ce12cf19365b49de48805da423250533");
            return;
        }
        this.mEmptyTextView = (TextView) findViewById(R.id.empty_view);
        this.edBillCheckListView = (ExpandableListView) findViewById(R.id.edlist_billcheck);
        // The header is attached before setAdapter below, because older Android versions throw if
        // addHeaderView is called after an adapter has been set.
        addHeaderView();
        // The adapter starts with no data, and rows appear only after onSuccess calls
        // setBillChecks.
        this.mAdapter = new AdapterBillCheck(this, null);
        this.edBillCheckListView.setAdapter(this.mAdapter);
        // Passing null removes the default expand and collapse arrow from group rows.
        this.edBillCheckListView.setGroupIndicator(null);
        this.edBillCheckListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.widget.ExpandableListView.OnGroupClickListener
            public final boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                Object[] clickArgs = {expandableListView, view, new Integer(groupPosition), new Long(id)};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "8c6eeacbd3e8551f78a08fb19928a476", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "8c6eeacbd3e8551f78a08fb19928a476")).booleanValue();
                }
                BillCheckActivity.this.intentToBillDetails(groupPosition);
                // Returning true marks the click as handled, so the list does not expand or
                // collapse the group. A tap on a group only opens its detail page.
                return true;
            }
        });
        this.edBillCheckListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.widget.ExpandableListView.OnChildClickListener
            public final boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                Object[] clickArgs = {expandableListView, view, new Integer(groupPosition), new Integer(childPosition), new Long(id)};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "c8a47c0e0f92f51076e6d59f4a7d1b60", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "c8a47c0e0f92f51076e6d59f4a7d1b60")).booleanValue();
                }
                BillCheckActivity.this.intentToBillDetails(groupPosition);
                // A child tap opens the same page as its parent group, chosen by groupPosition;
                // childPosition is not used.
                return false;
            }
        });
    }

    /**
     * Opens the web detail page for the group at position i. It logs a click event, takes that
     * BillCheck from the adapter, and appends tradeDate, orderCount and amountSum as string
     * parameters to the web host for bill/check/getBillByDate/v2. For example, an orderCount of 3
     * is sent as "3".
     */
    private void intentToBillDetails(int i) {
        Object[] args = {new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e856fc6f2373e466e6c3f239b2698c86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e856fc6f2373e466e6c3f239b2698c86");
            return;
        }
        // Without an adapter there is no record to read, so nothing is logged or opened.
        if (this.mAdapter != null) {
            SeedManager.getInstance().getSeedStore().saveLog("30000085", "click_bill_detail");
            BillCheck billCheck = (BillCheck) this.mAdapter.getGroup(i);
            String webHost = HostHelper.getWebHost("bill/check/getBillByDate/v2");
            HashMap params = new HashMap();
            params.put("tradeDate", billCheck.getTradeDate() + "");
            params.put("orderCount", billCheck.getOrderCount() + "");
            params.put("amountSum", billCheck.getAmountSum() + "");
            KnbWebLauncher.openUrl(this, UrlParamUtil.appendParams(webHost, params));
        }
    }

    private void addHeaderView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6f8a8409c721a4329968b43cc70df2d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6f8a8409c721a4329968b43cc70df2d1");
            return;
        }
        // Inflated with no parent; the list takes over the header's layout once addHeaderView
        // runs.
        View headerView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.view_billcheck_list_header), null);
        this.mCalendar = (CalendarCard) headerView.findViewById(R.id.billcheck_calendar);
        this.mCalendar.setOnCellItemClick(new OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.wme.baseui.calendarcard.OnItemClickListener
            public final void onItemClick(View view, CalendarItem calendarCell) {
                Object[] clickArgs = {view, calendarCell};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "841148c10b732713c751a2759c0f529b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "841148c10b732713c751a2759c0f529b");
                    return;
                }
                // The loading indicator is shown before the request, and either callback hides it
                // again.
                BillCheckActivity.this.showProgress(BillCheckActivity.this.getString(R.string.loading));
                // The cell's date gives milliseconds, and dividing by 1000 turns them into
                // seconds. For example, 86400000 becomes 86400, the same unit onCreate uses.
                long time = calendarCell.getDate().getTime().getTime() / 1000;
                BillCheckActivity.this.getBillCheckInfo(time);
                SeedManager.getInstance().getSeedStore().saveLog("30000084", "select_order_record_date");
            }
        });
        this.edBillCheckListView.addHeaderView(headerView);
    }

    /**
     * Keeps at most one footer by inflating and adding one only when the list has none. The stored
     * reference lets onSuccess remove the footer when a result is empty.
     */
    private void addFooterView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c5642f043c9ee560b1de47fc870b6253", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c5642f043c9ee560b1de47fc870b6253");
        } else if (this.edBillCheckListView.getFooterViewsCount() == 0) {
            this.mFooterView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.view_billcheck_list_footer), null);
            this.edBillCheckListView.addFooterView(this.mFooterView);
        }
    }
}
