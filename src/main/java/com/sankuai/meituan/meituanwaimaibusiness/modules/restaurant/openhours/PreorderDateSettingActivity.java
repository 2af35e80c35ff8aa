/*
 * Lets a merchant choose a contiguous range of pre-order days from an eight-row list and sends the
 * chosen range to the server. On create, the stored PoiInfo decides whether rows are shown.
 * acrossDay, read as "start:end", sets mPreOrderStart and mPreOrderEnd. setPreOrderChecked then
 * turns those bounds into DateItem rows for the adapter. Each tap reshapes the checked rows,
 * recomputes both bounds and calls saveSetting. SaveSettingListener then rebuilds the rows from
 * the stored PoiInfo, whether the update succeeded or failed.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.openhours;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.adapter.account.bean.PoiInfo;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.PoiApi;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.PoiInfoListener;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.sankuai.wme.utils.ToastUtils;

public class PreorderDateSettingActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Eight row labels, filled in the static block below; a label's array index is the day index
     * stored in mPreOrderStart and mPreOrderEnd.
     */
    public static String[] DATE;
    private View footView;
    private ListView mListView;
    private PreOrderDateAdapter mPreOrderDateAdapter;
    /**
     * Index of the last checked row, or -1 after a tap that leaves no row checked.
     */
    private int mPreOrderEnd;
    /**
     * The same list object is handed to the adapter through setItems, so the adapter's checkbox
     * changes are visible here without copying.
     */
    private List<DateItem> mPreOrderDates;
    /**
     * Index of the first checked row, or -1 after a tap that leaves no row checked.
     */
    private int mPreOrderStart;

    /**
     * One list row: its label and whether that day falls inside the pre-order range.
     */
    private static final class DateItem {
        public boolean checked;
        public String label;
    }

    /**
     * Binds the shared DateItem list to rows and owns the tap logic that keeps the checked rows
     * contiguous.
     */
    private final class PreOrderDateAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        private List<DateItem> items;

        /**
         * Captures the row's position and item when the view is bound, so a tap acts on the row it
         * was bound to.
         */
        class DateClickListener implements View.OnClickListener {
            public static ChangeQuickRedirect changeQuickRedirect;
            final DateItem item;
            final int position;

            DateClickListener(int position, DateItem item) {
                this.position = position;
                this.item = item;
            }

            public final void onClick(View view) {
                // When PatchProxy reports a replacement for this method, the call is dispatched
                // there and the body below is skipped; the same guard opens the other methods.
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "81ebbab6ad9cde30aa3cf55ddd1ba2e8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "81ebbab6ad9cde30aa3cf55ddd1ba2e8", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Only read when checkedAfter becomes true; the initial size-1 is never used on
                // its own.
                int lastChecked = PreOrderDateAdapter.this.items.size() - 1;
                int firstChecked = 0;
                boolean checkedBefore = false;
                // Scans the rows above the tap from the top, so firstChecked ends as the lowest
                // checked index before the position.
                for (int index = 0; index < this.position; index++) {
                    if (PreOrderDateAdapter.this.items.get(index).checked) {
                        if (!checkedBefore) {
                            firstChecked = index;
                        }
                        checkedBefore = true;
                    }
                }
                boolean checkedAfter = false;
                // Scans the rows below the tap from the bottom, so lastChecked ends as the highest
                // checked index after the position.
                for (int index = PreOrderDateAdapter.this.items.size() - 1; index > this.position; index--) {
                    if (PreOrderDateAdapter.this.items.get(index).checked) {
                        if (!checkedAfter) {
                            lastChecked = index;
                        }
                        checkedAfter = true;
                    }
                }
                // keep the checked days one contiguous range around the tapped day
                if (checkedBefore && checkedAfter) {
                    // Tapping inside a range keeps only the part above the tap. Example: rows 2..4
                    // are checked and row 3 is tapped; all rows are cleared, then 2..2 is set.
                    PreOrderDateAdapter.this.uncheckAll();
                    PreOrderDateAdapter.this.markChecked(firstChecked, this.position - 1);
                } else if (checkedBefore && !checkedAfter) {
                    PreOrderDateAdapter.this.markChecked(firstChecked, this.position - 1);
                    this.item.checked = !this.item.checked;
                } else if (!checkedBefore && checkedAfter) {
                    PreOrderDateAdapter.this.markChecked(this.position + 1, lastChecked);
                    this.item.checked = !this.item.checked;
                } else {
                    this.item.checked = !this.item.checked;
                }
                // Both bounds are reset to -1 first, so if no row is checked they stay -1 and
                // saveSetting refuses to send.
                PreorderDateSettingActivity.this.mPreOrderStart = -1;
                PreorderDateSettingActivity.this.mPreOrderEnd = -1;
                boolean startFound = false;
                // The first checked index sets both bounds; each later checked index moves only
                // the end, which yields the outermost checked rows.
                for (int i = 0; i < PreorderDateSettingActivity.this.mPreOrderDates.size(); i++) {
                    if (!startFound && PreorderDateSettingActivity.this.mPreOrderDates.get(i).checked) {
                        PreorderDateSettingActivity.this.mPreOrderStart = i;
                        PreorderDateSettingActivity.this.mPreOrderEnd = i;
                        startFound = true;
                    } else if (PreorderDateSettingActivity.this.mPreOrderDates.get(i).checked) {
                        PreorderDateSettingActivity.this.mPreOrderEnd = i;
                    }
                }
                // Saves on every tap, then redraws so the reshaped checks show immediately.
                PreorderDateSettingActivity.this.saveSetting();
                PreOrderDateAdapter.this.notifyDataSetChanged();
            }
        }

        public PreOrderDateAdapter(Context context) {
            if (PatchProxy.isSupport(new Object[]{PreorderDateSettingActivity.this, context}, this, changeQuickRedirect, false, "1bcfbcdd35830671a0d99eed185b2116", 4611686018427387904L, new Class[]{PreorderDateSettingActivity.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{PreorderDateSettingActivity.this, context}, this, changeQuickRedirect, false, "1bcfbcdd35830671a0d99eed185b2116", new Class[]{PreorderDateSettingActivity.class, Context.class}, Void.TYPE);
            } else {
                this.context = context;
            }
        }

        /**
         * Stores the caller's list by reference rather than copying it, which is how the activity
         * and adapter share rows.
         */
        public final void setItems(List<DateItem> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "facbeae5b94edf57b548b6f3ebdf78ae", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "facbeae5b94edf57b548b6f3ebdf78ae", new Class[]{List.class}, Void.TYPE);
                return;
            }
            this.items = list;
            notifyDataSetChanged();
        }

        /**
         * Empties the shared list, if one is set, and redraws; with no list set it only redraws,
         * leaving zero rows.
         */
        public final void clear() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cecc126e21c27dec72ebfb5dd5253fb9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cecc126e21c27dec72ebfb5dd5253fb9", new Class[0], Void.TYPE);
                return;
            }
            if (this.items != null) {
                this.items.clear();
            }
            notifyDataSetChanged();
        }

        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbd179f10047c08c2873f7fb88f98b8c", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbd179f10047c08c2873f7fb88f98b8c", new Class[0], Integer.TYPE)).intValue();
            }
            // Reports zero rows until setItems has supplied a list.
            return this.items != null ? this.items.size() : 0;
        }

        public final Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "0cc7c564fb083808ea68e18c34a69458", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "0cc7c564fb083808ea68e18c34a69458", new Class[]{Integer.TYPE}, Object.class);
            }
            return this.items.get(position);
        }

        public final long getItemId(int position) {
            return (long) position;
        }

        /**
         * Reuses convertView when given and rebinds text, check state and a fresh click listener
         * for the current position, so recycled rows never keep a stale listener.
         */
        public final View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "5efaa4c360e66023642e12165491f27d", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "5efaa4c360e66023642e12165491f27d", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_pre_order_date, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tv_title);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.cb_check);
            DateItem dateItem = this.items.get(position);
            textView.setText(dateItem.label);
            imageView.setSelected(dateItem.checked);
            // The check state is shown through the ImageView's selected state, not through a
            // CheckBox.
            convertView.setOnClickListener(new DateClickListener(position, dateItem));
            return convertView;
        }

        /**
         * Checks rows start through end inclusive; when start is greater than end nothing changes.
         * It never unchecks, so callers clear first when they need to.
         */
        private void markChecked(int start, int end) {
            if (PatchProxy.isSupport(new Object[]{new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, "e23c576819d385cb57e9f15b1690cbf6", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, "e23c576819d385cb57e9f15b1690cbf6", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            for (int i = start; i <= end; i++) {
                this.items.get(i).checked = true;
            }
        }

        /**
         * Unchecks every row in the shared list without redrawing; the tap handler redraws
         * afterwards.
         */
        private void uncheckAll() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce96bbcac54200d68a0587098c70898d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce96bbcac54200d68a0587098c70898d", new Class[0], Void.TYPE);
                return;
            }
            for (int i = 0; i < this.items.size(); i++) {
                this.items.get(i).checked = false;
            }
        }
    }

    /**
     * Request body for the update call, built from the bounds current at construction time and
     * sent as decimal strings.
     */
    class PreOrderRangeParams extends HashMap<String, String> {
        public static ChangeQuickRedirect changeQuickRedirect;

        PreOrderRangeParams() {
            put("preOrderStart", String.valueOf(PreorderDateSettingActivity.this.mPreOrderStart));
            put("preOrderEnd", String.valueOf(PreorderDateSettingActivity.this.mPreOrderEnd));
        }
    }

    /**
     * Completes a save: both outcomes reload the range from the stored PoiInfo and close the
     * progress shown by saveSetting.
     */
    class SaveSettingListener extends PoiInfoListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        SaveSettingListener(PreorderDateSettingActivity activity) {
            super(activity);
        }

        public final void onSuccess(JsonResponse<PoiInfo> jsonResponse) {
            if (PatchProxy.isSupport(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "70c6380cb9a11425c42e6735cc201606", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "70c6380cb9a11425c42e6735cc201606", new Class[]{JsonResponse.class}, Void.TYPE);
                return;
            }
            super.onSuccess(jsonResponse);
            // Rebuilds the rows from the stored PoiInfo rather than keeping the tapped state, so
            // the list shows whatever that PoiInfo now holds.
            PreorderDateSettingActivity.this.setPreOrderRange();
            PreorderDateSettingActivity.this.hideProgress();
        }

        public final void onError(VolleyError volleyError) {
            if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "79391fa82d3ebe3d32803d2fd11eceb8", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "79391fa82d3ebe3d32803d2fd11eceb8", new Class[]{VolleyError.class}, Void.TYPE);
                return;
            }
            // On failure the user is told, and the reload below drops the unsaved taps from the
            // list.
            ToastUtils.show(PreorderDateSettingActivity.this, PreorderDateSettingActivity.this.getString(R.string.progress_save_failed));
            PreorderDateSettingActivity.this.setPreOrderRange();
            PreorderDateSettingActivity.this.hideProgress();
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c8c89796dce8a56509abd4e05b1836ae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c8c89796dce8a56509abd4e05b1836ae", new Class[0], Void.TYPE);
        } else {
            // Eight labels, one per list row, in day order.
            DATE = new String[]{"\u4eca\u5929 (\u7b2c0\u5929)", "\u660e\u5929 (\u7b2c1\u5929)", "\u540e\u5929 (\u7b2c2\u5929)", "\u7b2c3\u5929", "\u7b2c4\u5929", "\u7b2c5\u5929", "\u7b2c6\u5929", "\u7b2c7\u5929"};
        }
    }

    public PreorderDateSettingActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a907ec16396b6aae6d9d2bdf36c4de81", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a907ec16396b6aae6d9d2bdf36c4de81", new Class[0], Void.TYPE);
        } else {
            // Creates the shared row list once per activity, before setPreOrderChecked fills it.
            this.mPreOrderDates = new ArrayList<>();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "45e1d114695bbf9cfc8038ef52c3620d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "45e1d114695bbf9cfc8038ef52c3620d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_order_setting_date);
        // The footer is added before init sets the adapter, so it is attached when the list first
        // draws.
        this.footView = View.inflate(this, R.layout.activity_pre_order_setting_footer, null);
        this.mListView = (ListView) findViewById(R.id.list);
        this.mListView.addFooterView(this.footView);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8005879238e51160cbf089357079188", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8005879238e51160cbf089357079188", new Class[0], Void.TYPE);
            return;
        }
        this.mPreOrderDateAdapter = new PreOrderDateAdapter(this);
        this.mListView.setAdapter(this.mPreOrderDateAdapter);
        // When no PoiInfo is stored, nothing is loaded and the list stays empty.
        PoiInfo poiInfo = PersistenceManager.getInstance().load(PoiInfo.class);
        if (poiInfo != null) {
            // Only flag value 1 fills the rows; any other value leaves the list empty and hides
            // the dividers.
            if (poiInfo.showReserveDayFlag == 1) {
                setPreOrderRange();
            } else {
                this.mPreOrderDateAdapter.clear();
                this.mListView.setDividerHeight(0);
            }
        }
    }

    /**
     * Reads the range from the stored PoiInfo, then rebuilds the rows; with no stored PoiInfo it
     * changes nothing.
     */
    private void setPreOrderRange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a1eff3ddf06327e775b8809235947cf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a1eff3ddf06327e775b8809235947cf", new Class[0], Void.TYPE);
            return;
        }
        PoiInfo poiInfo = PersistenceManager.getInstance().load(PoiInfo.class);
        if (poiInfo != null) {
            String str = poiInfo.acrossDay;
            // An empty acrossDay becomes the range 0..0, so only the first row starts checked.
            if (TextUtils.isEmpty(str)) {
                this.mPreOrderStart = 0;
                this.mPreOrderEnd = 0;
            } else {
                // Expects "start:end" with two integers. For example, "1:3" gives start 1 and end
                // 3, and rows 1 to 3 are checked.
                String[] split = str.split(":");
                this.mPreOrderStart = Integer.parseInt(split[0]);
                this.mPreOrderEnd = Integer.parseInt(split[1]);
            }
            setPreOrderChecked();
        }
    }

    /**
     * Replaces every row with new DateItem objects drawn from DATE, checking those whose index
     * lies within [mPreOrderStart, mPreOrderEnd].
     */
    private void setPreOrderChecked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6ec4b665fc7847abe84817cd2a0f862", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6ec4b665fc7847abe84817cd2a0f862", new Class[0], Void.TYPE);
            return;
        }
        PoiInfo poiInfo = PersistenceManager.getInstance().load(PoiInfo.class);
        if (poiInfo != null) {
            if (this.mPreOrderDates != null) {
                this.mPreOrderDates.clear();
            }
            for (int i = 0; i < DATE.length; i++) {
                DateItem dateItem = new DateItem();
                dateItem.label = DATE[i];
                // The comparison is inclusive at both ends. With both bounds at -1, the test i <=
                // -1 fails for every row, so none is checked.
                dateItem.checked = i >= this.mPreOrderStart && i <= this.mPreOrderEnd;
                this.mPreOrderDates.add(dateItem);
            }
            // Passes the same list reference to the adapter, which notifies the ListView to
            // redraw.
            this.mPreOrderDateAdapter.setItems(this.mPreOrderDates);
        }
    }

    /**
     * Sends the current range to the server unless the last tap left no row checked.
     */
    private void saveSetting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e450be4731dde96f2781ddeeef04fa50", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e450be4731dde96f2781ddeeef04fa50", new Class[0], Void.TYPE);
        } else if (this.mPreOrderStart == -1 && this.mPreOrderEnd == -1) {
            ToastUtils.show(this, getString(R.string.toast_setting_pre_order_date));
        } else {
            showProgress(getString(R.string.progress_save_begin));
            // The progress shown here is hidden by SaveSettingListener in both its success and
            // error paths.
            PoiApi.update(new PreOrderRangeParams(), toString(), new SaveSettingListener(this));
        }
    }

    /**
     * Cancels requests queued under these two path tags so their listeners do not act on a
     * destroyed activity.
     */
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f39222e6eb8f5a28e4fe79c02435e3b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f39222e6eb8f5a28e4fe79c02435e3b6", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        NetRequestManager.getInstance().cancelRequests("api/poi/v5/update/v7");
        NetRequestManager.getInstance().cancelRequests("api/poi/prebook");
    }
}
