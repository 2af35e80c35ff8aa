/*
 * Shows a list of reminder lead times in minutes, lets the user pick exactly one, and after a
 * confirmation dialog sends the choice to the server and caches the value it returns. onCreate
 * builds the list with a header and calls init, which makes the rows from a persisted JSON map (or
 * the fixed TIME defaults) and then marks the row equal to the cached PoiInfo.preOrderReminder.
 * Tapping an unselected row moves the mark and calls saveSetting; confirming posts the minutes,
 * and cancelling restores the mark from the cache. The activity and TimeAdapter share one list of
 * PreOrderTimeItem objects, so a change made through either is seen by both.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.openhours;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.adapter.account.bean.PoiInfo;
import com.sankuai.wme.order.api.PreOrderRemindTime;
import com.sankuai.wme.order.api.PreOrderTimeApi;
import com.sankuai.wme.order.api.PreOrderTimeResponse;
import com.sankuai.wme.order.api.PreOrderTimeService;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;

public class PreorderTimeSettingActivity extends BaseTitleBackActivity {
    /**
     * Read by each method's PatchProxy.isSupport guard; whenever that guard returns true, the call
     * is handed to PatchProxy.accessDispatch and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = PreorderTimeSettingActivity.class.getSimpleName();
    /**
     * Fallback row values, used only when no persisted list is available: eleven values from 30 to
     * 180 in steps of 15.
     */
    private static final int[] TIME = {30, 45, 60, 75, 90, 105, 120, 135, 150, 165, 180};

    private ListView mListView;
    private View headerView;

    /**
     * Backing list of rows; setItems gives the adapter this same reference, so TimeAdapter.clear()
     * would empty this list as well.
     */
    private List<PreOrderTimeItem> mPreOrderTimes;
    private TimeAdapter mPreOrderTimeAdapter;
    /**
     * Minutes the current rows were built from, either parsed from persistence and sorted
     * ascending or copied from TIME.
     */
    private ArrayList<Integer> preOrderRemindTimeList;

    public PreorderTimeSettingActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47cff23964db1c1b0d3e5d15f903adea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47cff23964db1c1b0d3e5d15f903adea", new Class[0], Void.TYPE);
            return;
        }
        // Created here so setPreOrderChecked can clear and refill it on the normal path without a
        // null case.
        this.mPreOrderTimes = new ArrayList();
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "19360cf0521720e6234d70d7d868ae83", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "19360cf0521720e6234d70d7d868ae83", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_order_setting_time);
        this.headerView = View.inflate(this, R.layout.activity_pre_order_setting_time_header, null);
        this.mListView = (ListView) findViewById(R.id.list);
        // The header is added before init() sets the adapter, an order that older ListView
        // versions require for addHeaderView.
        this.mListView.addHeaderView(this.headerView);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1cc620fcfecf6755eedf6c2b4da42cdb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1cc620fcfecf6755eedf6c2b4da42cdb", new Class[0], Void.TYPE);
            return;
        }
        this.mPreOrderTimeAdapter = new TimeAdapter(this);
        this.mListView.setAdapter(this.mPreOrderTimeAdapter);
        // The adapter has no list yet at this point, so this only notifies; it does not empty
        // mPreOrderTimes.
        this.mPreOrderTimeAdapter.clear();
        this.mListView.setDividerHeight(0);
        // Rows must exist before initCheckedTime marks one of them, so these two calls cannot be
        // swapped.
        setPreOrderChecked();
        initCheckedTime();
    }

    private void setPreOrderChecked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63e07404faa66538b8e57d497a50035e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63e07404faa66538b8e57d497a50035e", new Class[0], Void.TYPE);
            return;
        }
        this.preOrderRemindTimeList = getPreOrderSettingTimeList();
        // Both a missing and an empty persisted list fall back to the defaults, giving 11 rows
        // from 30 to 180.
        if (this.preOrderRemindTimeList == null || this.preOrderRemindTimeList.size() == 0) {
            this.preOrderRemindTimeList = initDefPreOrderList();
        }
        if (this.mPreOrderTimes != null) {
            this.mPreOrderTimes.clear();
        }
        // Each value becomes a fresh unselected row; the selection is applied afterwards by
        // initCheckedTime.
        for (int i = 0; i < this.preOrderRemindTimeList.size(); i++) {
            PreOrderTimeItem orderTimeItem = new PreOrderTimeItem();
            orderTimeItem.minutes = this.preOrderRemindTimeList.get(i).intValue();
            this.mPreOrderTimes.add(orderTimeItem);
        }
        // Passes the shared list itself, not a copy.
        this.mPreOrderTimeAdapter.setItems(this.mPreOrderTimes);
    }

    /**
     * Reads the JSON object stored under "preOrderReminderList" and returns its keys as integers
     * in ascending order; the values are ignored. For {"90":"a","30":"b"} the result is [30, 90].
     * Malformed JSON is logged and, like a null parse result, gives an empty list; a key that is
     * not a number makes Integer.parseInt throw NumberFormatException, which is not caught here.
     */
    private ArrayList<Integer> getPreOrderSettingTimeList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9bfd9843ec3af75581b593993e60d56", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9bfd9843ec3af75581b593993e60d56", new Class[0], ArrayList.class);
        } else {
            String preOrders = PersistenceManager.getInstance().getString("preOrderReminderList", "");
            ArrayList<Integer> preInteger = new ArrayList<>();
            Map<String, String> ordersMap = null;
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            try {
                ordersMap = (Map) new Gson().fromJson(preOrders, type);
            } catch (JsonSyntaxException e) {
                AppLogger.error(TAG, e);
            }
            if (ordersMap != null) {
                for (String key : ordersMap.keySet()) {
                    preInteger.add(Integer.valueOf(Integer.parseInt(key)));
                }
                // Map key order is not defined, so sorting keeps the rows shortest first.
                Collections.sort(preInteger);
            }
            return preInteger;
        }
    }

    /**
     * Marks the row whose minutes equal the cached PoiInfo.preOrderReminder and unmarks every
     * other row; a cached 45 selects only the 45 row, and a value that matches no row leaves all
     * rows unmarked. With no cached PoiInfo the flags stay as they are and the list is not
     * refreshed. The cancel button also calls this to undo a tap that was not confirmed.
     */
    private void initCheckedTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c4417b0e9d11b3c09d8613f4ec0d9a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c4417b0e9d11b3c09d8613f4ec0d9a1", new Class[0], Void.TYPE);
            return;
        }
        PoiInfo poiInfo = PersistenceManager.getInstance().getObject(PoiInfo.class);
        if (poiInfo != null) {
            for (int i = 0; i < this.mPreOrderTimes.size(); i++) {
                PreOrderTimeItem item = this.mPreOrderTimes.get(i);
                if (item != null) {
                    if (item.minutes == poiInfo.preOrderReminder) {
                        item.selected = true;
                    } else {
                        item.selected = false;
                    }
                }
            }
            this.mPreOrderTimeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns a new list on each call, so later changes to it do not touch TIME.
     */
    private ArrayList<Integer> initDefPreOrderList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "287d168b5d861c6f8885ccbb6df12f4b", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "287d168b5d861c6f8885ccbb6df12f4b", new Class[0], ArrayList.class);
        }
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < TIME.length; i++) {
            list.add(Integer.valueOf(TIME[i]));
        }
        return list;
    }

    /**
     * One row: its minutes value and whether it is the current choice. The row click handler and
     * initCheckedTime each leave at most one row selected when the minutes values are distinct.
     */
    static class PreOrderTimeItem {
        public int minutes;
        public boolean selected;

        public PreOrderTimeItem() {
        }
    }

    /**
     * Asks the user to confirm the tapped row. The positive button posts its minutes with
     * callback; the negative button reverts the row mark. By the time this runs the adapter has
     * already moved the mark to orderTimeItem.
     */
    private void saveSetting(PreOrderTimeItem orderTimeItem) {
        if (PatchProxy.isSupport(new Object[]{orderTimeItem}, this, changeQuickRedirect, false, "74473c9368e8631f1adfb249d311e2db", 4611686018427387904L, new Class[]{PreOrderTimeItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderTimeItem}, this, changeQuickRedirect, false, "74473c9368e8631f1adfb249d311e2db", new Class[]{PreOrderTimeItem.class}, Void.TYPE);
            return;
        }
        // The tapped minutes fill the placeholder of the dialog text, e.g. 60 for the 60 row.
        String message = String.format(getString(R.string.pre_order_dialog_msg), Integer.valueOf(orderTimeItem.minutes));
        // Final copy so the anonymous button listener below can read the tapped row.
        final PreOrderTimeItem preOrderTimeItem = orderTimeItem;
        final ResponseCallback<PreOrderTimeResponse> callback = new ResponseCallback<PreOrderTimeResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onSuccess(PreOrderTimeResponse preOrderTimeResponse) {
                if (PatchProxy.isSupport(new Object[]{preOrderTimeResponse}, this, changeQuickRedirect, false, "bb9995b7b3cc0f984ed060235aa75412", 4611686018427387904L, new Class[]{PreOrderTimeResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{preOrderTimeResponse}, this, changeQuickRedirect, false, "bb9995b7b3cc0f984ed060235aa75412", new Class[]{PreOrderTimeResponse.class}, Void.TYPE);
                    return;
                }
                // Stores the reminder value returned by the server, not the tapped one, into the
                // cached PoiInfo, so later initCheckedTime calls mark what the server saved.
                PreorderTimeSettingActivity.this.hideProgress();
                PreOrderRemindTime data = preOrderTimeResponse.data;
                PoiInfo poiInfo = PersistenceManager.getInstance().getObject(PoiInfo.class);
                poiInfo.preOrderReminder = data.preOrderReminder;
                PersistenceManager.getInstance().saveObject(poiInfo);
            }

            // Hides the progress indicator and logs the error; the row mark set by the tap is not
            // changed here.
            public final void handleError(ResponseWrapper<PreOrderTimeResponse> wrapper) {
                if (PatchProxy.isSupport(new Object[]{wrapper}, this, changeQuickRedirect, false, "bca1fbdb37f12ba2c4a6b8992d1451fd", 4611686018427387904L, new Class[]{ResponseWrapper.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{wrapper}, this, changeQuickRedirect, false, "bca1fbdb37f12ba2c4a6b8992d1451fd", new Class[]{ResponseWrapper.class}, Void.TYPE);
                    return;
                }
                super.handleError(wrapper);
                PreorderTimeSettingActivity.this.hideProgress();
                AppLogger.error(PreorderTimeSettingActivity.TAG, wrapper.error);
            }
        };
        new CommonDialog.AlertDialogBuilder(this).setMessage(message).setPositiveButton(getString(R.string.save_continue), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "0a6f90c59fbba9b7dff90da1bcc7a7ba", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "0a6f90c59fbba9b7dff90da1bcc7a7ba", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Progress is shown before the request is built; the success and error paths of
                // callback both hide it.
                PreorderTimeSettingActivity.this.showProgress("正在保存");
                int minutes = preOrderTimeItem.minutes;
                String netWorkTag = PreorderTimeSettingActivity.this.getNetWorkTag();
                // When this guard is taken, the whole request step is delegated and nothing below
                // it runs.
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(minutes), callback, netWorkTag}, null, PreOrderTimeApi.changeQuickRedirect, true, "d52b3d207a8eb8d522056812a538aa32", 4611686018427387904L, new Class[]{Integer.TYPE, ResponseCallback.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(minutes), callback, netWorkTag}, null, PreOrderTimeApi.changeQuickRedirect, true, "d52b3d207a8eb8d522056812a538aa32", new Class[]{Integer.TYPE, ResponseCallback.class, String.class}, Void.TYPE);
                    return;
                }
                // Request parameters for the update call
                Map<String, String> params;
                // Builds the request body with the minutes as a string, e.g. 45 becomes
                // {"preOrderReminder": "45"}.
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(minutes)}, null, PreOrderTimeApi.changeQuickRedirect, true, "7b8e068d7c6f5ccc32c9c2060f2178f3", 4611686018427387904L, new Class[]{Integer.TYPE}, Map.class)) {
                    params = (Map) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(minutes)}, null, PreOrderTimeApi.changeQuickRedirect, true, "7b8e068d7c6f5ccc32c9c2060f2178f3", new Class[]{Integer.TYPE}, Map.class);
                } else {
                    params = new HashMap<>();
                    params.put("preOrderReminder", String.valueOf(minutes));
                }
                // Sends the update with this activity's network tag; callback receives the result.
                WMNetwork.request(WMNetwork.getService(PreOrderTimeService.class).setPreOrderTime("api/poi/v5/updatePreOrderRemindTime", params), callback, netWorkTag);
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "48852e9c4b92be434d2c6a1396157579", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "48852e9c4b92be434d2c6a1396157579", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Reapplies the cached reminder, so the row tapped before the dialog opened loses
                // its mark and the previous choice is shown again.
                PreorderTimeSettingActivity.this.initCheckedTime();
                dialog.dismiss();
            }
        }).create().show();
    }

    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9623eaa62cf77054004c3c408a04a3a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9623eaa62cf77054004c3c408a04a3a", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Once the screen is gone, cancels any outstanding requests that NetRequestManager holds
        // under these two tags.
        NetRequestManager.getInstance().cancelRequests("api/poi/v5/update/v7");
        NetRequestManager.getInstance().cancelRequests("api/poi/prebook");
    }

    /**
     * Binds PreOrderTimeItem rows to item_pre_order_date views and handles taps. It enforces
     * single selection and then asks the activity to save the choice.
     */
    private final class TimeAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<PreOrderTimeItem> items;
        private Context context;

        public TimeAdapter(Context context2) {
            if (PatchProxy.isSupport(new Object[]{PreorderTimeSettingActivity.this, context2}, this, changeQuickRedirect, false, "e131f37a7f546f81bc4131cefeff971e", 4611686018427387904L, new Class[]{PreorderTimeSettingActivity.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{PreorderTimeSettingActivity.this, context2}, this, changeQuickRedirect, false, "e131f37a7f546f81bc4131cefeff971e", new Class[]{PreorderTimeSettingActivity.class, Context.class}, Void.TYPE);
                return;
            }
            this.context = context2;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list show up here after
         * notifyDataSetChanged.
         */
        public final void setItems(List<PreOrderTimeItem> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "45de467b1c292b0a588c1048f9764ab8", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "45de467b1c292b0a588c1048f9764ab8", new Class[]{List.class}, Void.TYPE);
                return;
            }
            this.items = list;
            notifyDataSetChanged();
        }

        /**
         * Empties the shared list itself, which is also the activity's mPreOrderTimes once
         * setItems has run; with no list set it only notifies.
         */
        public final void clear() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3e1317a9d8053cb992b72a0b976c3f1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3e1317a9d8053cb992b72a0b976c3f1", new Class[0], Void.TYPE);
                return;
            }
            if (this.items != null) {
                this.items.clear();
            }
            notifyDataSetChanged();
        }

        public final int getCount() {
            // Reports zero rows until setItems has supplied a list.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "feccc96b9f248382fed33cd11d7d8f3e", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "feccc96b9f248382fed33cd11d7d8f3e", new Class[0], Integer.TYPE)).intValue() : this.items == null ? 0 : this.items.size();
        }

        public final Object getItem(int i) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "bb927fc51b6bf38b3da8cacabeda55ad", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "bb927fc51b6bf38b3da8cacabeda55ad", new Class[]{Integer.TYPE}, Object.class);
            }
            // Has no null or range check; ListView only asks for positions below getCount().
            return this.items.get(i);
        }

        public final long getItemId(int i) {
            // Uses the position as the id, so ids follow list order rather than row identity.
            return (long) i;
        }

        public final View getView(final int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "9446a9cec3517d97b3e999a4fe8685b3", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "9446a9cec3517d97b3e999a4fe8685b3", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // Reuses convertView when given and inflates a new row only for the first views.
            View itemView = convertView == null ? LayoutInflater.from(this.context).inflate(R.layout.item_pre_order_date, null) : convertView;
            TextView mTextView = (TextView) itemView.findViewById(R.id.tv_title);
            ImageView mCheck = (ImageView) itemView.findViewById(R.id.cb_check);
            final PreOrderTimeItem item = this.items.get(position);
            mTextView.setText(PreOrderRemindTime.getTimeDesc(item.minutes));
            // The check mark is shown through the ImageView's selected state, taken from the row's
            // flag on every bind.
            mCheck.setSelected(item.selected);
            // A new listener is set on each bind, capturing this row's item and position, so a
            // recycled view never acts on the row it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0812c262a4a282ad78c76e4daeac53e4", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0812c262a4a282ad78c76e4daeac53e4", new Class[]{View.class}, Void.TYPE);
                    } else if (!item.selected) {
                        item.selected = true;
                        // Unmarks every other row so only one stays selected, then redraws before
                        // the dialog opens; cancelling the dialog restores the old mark through
                        // initCheckedTime.
                        for (int i = 0; i < TimeAdapter.this.items.size(); i++) {
                            if (i != position) {
                                TimeAdapter.this.items.get(i).selected = false;
                            }
                        }
                        TimeAdapter.this.notifyDataSetChanged();
                        PreorderTimeSettingActivity.this.saveSetting(item);
                    }
                }
            });
            return itemView;
        }
    }
}
