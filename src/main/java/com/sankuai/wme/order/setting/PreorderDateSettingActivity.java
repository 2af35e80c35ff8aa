/*
 * Shows eight selectable days, from today through the seventh day, and keeps the checked days as
 * one contiguous range of days on which preorders are accepted. On creation the range is read from
 * the current PoiInfo's acrossDay value and turned into DateItem rows whose checked flags mark it.
 * Those rows are handed to the adapter, which keeps a reference to that same list. Each row tap
 * reshapes the flags so they stay contiguous, recomputes mPreOrderStart and mPreOrderEnd from
 * them, and sends both through PoiManager. Whether the save succeeds or fails, the rows are then
 * rebuilt from the acrossDay that PoiManager holds.
 */
package com.sankuai.wme.order.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PreorderDateSettingActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Row labels for day offsets 0 to 7; the array index is the day number sent as the range
     * bound.
     */
    public static final String[] DATE;
    public View footView;
    public ListView mListView;
    public PreorderDateAdapter mPreOrderDateAdapter;
    /**
     * mPreOrderStart and mPreOrderEnd are inclusive indices of the first and last checked rows;
     * both are -1 when no row is checked, and saveSetting treats that as nothing to save.
     */
    public int mPreOrderEnd;
    public int mPreOrderStart;
    /**
     * Once setPreOrderChecked runs, the adapter's dates points at this list, so flags changed by a
     * row tap are the ones read back when the range is recomputed.
     */
    public List<DateItem> mPreOrderDates = new ArrayList<>();

    /**
     * One row: the label it shows and whether that day lies inside the selected range.
     */
    private static final class DateItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String label;
        public boolean checked;
    }

    /**
     * List adapter over the DateItem rows; a row tap edits the shared flags, updates the
     * activity's range fields and triggers the save.
     */
    private final class PreorderDateAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<DateItem> dates;
        public Context context;

        /**
         * Static accessor that the anonymous click listener uses to reach dates.
         */
        public static List getDates(PreorderDateAdapter preorderDateAdapter) {
            return preorderDateAdapter.dates;
        }

        /**
         * Checks every row from i to i2 inclusive; when i is greater than i2 the loop does
         * nothing, and an index outside the list throws.
         */
        public static void markChecked(PreorderDateAdapter preorderDateAdapter, int i, int i2) {
            Object[] objArr = {new Integer(i), new Integer(i2)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, preorderDateAdapter, changeQuickRedirect2, false, "7c3734f8e4273be76e73879685ec697f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, preorderDateAdapter, changeQuickRedirect2, false, "7c3734f8e4273be76e73879685ec697f");
                return;
            }
            while (i <= i2) {
                preorderDateAdapter.dates.get(i).checked = true;
                i++;
            }
        }

        /**
         * Unchecks every row without notifying the list; the click handler redraws afterwards.
         */
        public static void clearAllChecked(PreorderDateAdapter preorderDateAdapter) {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, preorderDateAdapter, changeQuickRedirect2, false, "7bb5d68deaaed7853dbd07df7b91edcd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, preorderDateAdapter, changeQuickRedirect2, false, "7bb5d68deaaed7853dbd07df7b91edcd");
                return;
            }
            for (int i = 0; i < preorderDateAdapter.dates.size(); i++) {
                preorderDateAdapter.dates.get(i).checked = false;
            }
        }

        public PreorderDateAdapter(Context context) {
            Object[] objArr = {PreorderDateSettingActivity.this, context};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5d57e193450e524a5600ae6794b13ba2", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5d57e193450e524a5600ae6794b13ba2");
            } else {
                this.context = context;
            }
        }

        /**
         * Keeps the given list itself rather than a copy, then redraws.
         */
        private void setDates(List<DateItem> list) {
            Object[] objArr = {list};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "94506099c5c8620d5cec645cb65f2081", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "94506099c5c8620d5cec645cb65f2081");
                return;
            }
            this.dates = list;
            notifyDataSetChanged();
        }

        /**
         * When dates is still null, as in init when the day list is hidden, this only refreshes,
         * and getCount reports zero.
         */
        private void clearDates() {
            if (this.dates != null) {
                this.dates.clear();
            }
            notifyDataSetChanged();
        }

        @Override // android.widget.Adapter
        public final int getCount() {
            // dates stays null until setDates runs, for example when no PoiInfo is available, so
            // the list shows no rows instead of failing.
            if (this.dates == null) {
                return 0;
            }
            return this.dates.size();
        }

        @Override // android.widget.Adapter
        public final Object getItem(int i) {
            Object[] objArr = {new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f9602b61b6f29a80f990e6e0054e9154", 4611686018427387904L) ? PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f9602b61b6f29a80f990e6e0054e9154") : this.dates.get(i);
        }

        @Override // android.widget.Adapter
        public final long getItemId(int i) {
            return i;
        }

        @Override // android.widget.Adapter
        public final View getView(final int i, View view, ViewGroup viewGroup) {
            Object[] objArr = {new Integer(i), view, viewGroup};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae9669b7cc56b28547b7cbfe2252afe3", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae9669b7cc56b28547b7cbfe2252afe3");
            }
            // Only a missing row view is inflated; a recycled one is refilled below.
            if (view == null) {
                view = LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.item_pre_order_date), null);
            }
            TextView textView = (TextView) view.findViewById(R.id.tv_title);
            ImageView imageView = (ImageView) view.findViewById(R.id.cb_check);
            final DateItem dateItem = this.dates.get(i);
            textView.setText(dateItem.label);
            imageView.setSelected(dateItem.checked);
            // The listener is set again on every bind, because a recycled view must capture this
            // call's position and DateItem, not those of the row it showed before.
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    // The two scans find i3, the first checked row before the tapped one, and
                    // size, the last checked row after it; z2 and z record whether such rows
                    // exist. size starts at the last index but is used only when z is true.
                    int size = PreorderDateAdapter.getDates(PreorderDateAdapter.this).size() - 1;
                    boolean z = false;
                    boolean z2 = false;
                    int i3 = 0;
                    for (int i4 = 0; i4 < i; i4++) {
                        if (((DateItem) PreorderDateAdapter.getDates(PreorderDateAdapter.this).get(i4)).checked) {
                            if (!z2) {
                                i3 = i4;
                            }
                            z2 = true;
                        }
                    }
                    for (int size2 = PreorderDateAdapter.getDates(PreorderDateAdapter.this).size() - 1; size2 > i; size2--) {
                        if (((DateItem) PreorderDateAdapter.getDates(PreorderDateAdapter.this).get(size2)).checked) {
                            if (!z) {
                                size = size2;
                            }
                            z = true;
                        }
                    }
                    // Checked rows on both sides mean the tap landed inside the range, and the
                    // range is cut back to the part before the tap: rows 1 to 4 checked and row 3
                    // tapped leaves 1 to 2.
                    if (z2 && z) {
                        PreorderDateAdapter.clearAllChecked(PreorderDateAdapter.this);
                        PreorderDateAdapter.markChecked(PreorderDateAdapter.this, i3, i - 1);
                    } else if (z2 && !z) {
                        PreorderDateAdapter.markChecked(PreorderDateAdapter.this, i3, i - 1);
                        dateItem.checked = !dateItem.checked;
                    } else if (!z2 && z) {
                        PreorderDateAdapter.markChecked(PreorderDateAdapter.this, i + 1, size);
                        dateItem.checked = !dateItem.checked;
                    } else {
                        dateItem.checked = !dateItem.checked;
                    }
                    // Start and end are recomputed as the first and last checked rows and stay -1
                    // when none is checked; mPreOrderDates is the same list whose flags were just
                    // changed.
                    PreorderDateSettingActivity.this.mPreOrderStart = -1;
                    PreorderDateSettingActivity.this.mPreOrderEnd = -1;
                    boolean z3 = false;
                    for (int i5 = 0; i5 < PreorderDateSettingActivity.this.mPreOrderDates.size(); i5++) {
                        if (!z3 && PreorderDateSettingActivity.this.mPreOrderDates.get(i5).checked) {
                            PreorderDateSettingActivity.this.mPreOrderStart = i5;
                            PreorderDateSettingActivity.this.mPreOrderEnd = i5;
                            z3 = true;
                        } else if (PreorderDateSettingActivity.this.mPreOrderDates.get(i5).checked) {
                            PreorderDateSettingActivity.this.mPreOrderEnd = i5;
                        }
                    }
                    // The save runs before the redraw; with no row checked, saveSetting only shows
                    // a toast, and the empty selection is still drawn.
                    PreorderDateSettingActivity.this.saveSetting();
                    PreorderDateAdapter.this.notifyDataSetChanged();
                }
            });
            return view;
        }

        /**
         * Instance form of markChecked, covering the same inclusive range.
         */
        private void checkRange(int i, int i2) {
            Object[] objArr = {new Integer(i), new Integer(i2)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c3734f8e4273be76e73879685ec697f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c3734f8e4273be76e73879685ec697f");
                return;
            }
            while (i <= i2) {
                this.dates.get(i).checked = true;
                i++;
            }
        }

        private void clearChecked() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7bb5d68deaaed7853dbd07df7b91edcd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7bb5d68deaaed7853dbd07df7b91edcd");
                return;
            }
            for (int i = 0; i < this.dates.size(); i++) {
                this.dates.get(i).checked = false;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.activity_pre_order_setting_date));
        this.footView = View.inflate(this, Paladin.trace(R.layout.activity_pre_order_setting_footer), null);
        this.mListView = (ListView) findViewById(R.id.list);
        // The footer is added before init sets the adapter; on platform versions before API 19,
        // addFooterView after setAdapter throws.
        this.mListView.addFooterView(this.footView);
        init();
    }

    private void init() {
        this.mPreOrderDateAdapter = new PreorderDateAdapter(this);
        this.mListView.setAdapter(this.mPreOrderDateAdapter);
        // Without PoiInfo the adapter keeps null dates and the list stays empty.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return;
        }
        // A flag of 1 shows the day list; any other value empties it and removes the dividers.
        if (poiInfo.showReserveDayFlag == 1) {
            setPreOrderRange();
            return;
        }
        this.mPreOrderDateAdapter.clearDates();
        this.mListView.setDividerHeight(0);
    }

    private void setPreOrderRange() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return;
        }
        // acrossDay holds the range as start:end, so 1:3 checks days 1 through 3. An empty value
        // selects day 0 alone, and a value without a colon or with a non-numeric part throws while
        // parsing.
        String str = poiInfo.acrossDay;
        if (TextUtils.isEmpty(str)) {
            this.mPreOrderStart = 0;
            this.mPreOrderEnd = 0;
        } else {
            String[] split = str.split(":");
            this.mPreOrderStart = Integer.parseInt(split[0]);
            this.mPreOrderEnd = Integer.parseInt(split[1]);
        }
        setPreOrderChecked();
    }

    private void setPreOrderChecked() {
        if (PoiManager.getInstance().getPoiInfo() == null) {
            return;
        }
        // The list is refilled in place, so the adapter, which already holds it, sees the new rows
        // after setDates.
        if (this.mPreOrderDates != null) {
            this.mPreOrderDates.clear();
        }
        for (int i = 0; i < DATE.length; i++) {
            DateItem dateItem = new DateItem();
            dateItem.label = DATE[i];
            // A row is checked when its index lies between start and end inclusive; an end above 7
            // checks through the last row, and a start above end checks none.
            dateItem.checked = i >= this.mPreOrderStart && i <= this.mPreOrderEnd;
            this.mPreOrderDates.add(dateItem);
        }
        this.mPreOrderDateAdapter.setDates(this.mPreOrderDates);
    }

    static {
        Paladin.record(-5617857865531094105L);
        DATE = new String[]{"今天 (第0天)", "明天 (第1天)", "后天 (第2天)", "第3天", "第4天", "第5天", "第6天", "第7天"};
    }

    private void saveSetting() {
        // Both -1 means no row is checked, so the user is prompted with a toast and no request is
        // sent.
        if (this.mPreOrderStart == -1 && this.mPreOrderEnd == -1) {
            ToastUtils2.showToast((Context) this, getString(R.string.toast_setting_pre_order_date));
            return;
        }
        showProgress(getString(R.string.progress_save_begin));
        HashMap<String, String> hashMap = new HashMap<>();
        // The inclusive indices go out as decimal strings: a range of days 0 to 2 sends
        // preOrderStart 0 and preOrderEnd 2.
        hashMap.put("preOrderStart", String.valueOf(this.mPreOrderStart));
        hashMap.put("preOrderEnd", String.valueOf(this.mPreOrderEnd));
        PoiManager.getInstance().sendPoiRequest(hashMap, toString(), new ResponseSubscriber<BaseResponse<PoiInfo>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<PoiInfo>> responseWrapper) {
                super.handleError(responseWrapper);
                ToastUtils2.showToast((Context) PreorderDateSettingActivity.this, PreorderDateSettingActivity.this.getString(R.string.progress_save_failed));
                // On failure the rows are rebuilt from PoiManager's PoiInfo, so the screen shows
                // the range stored there rather than the unsaved one.
                PreorderDateSettingActivity.this.setPreOrderRange();
                PreorderDateSettingActivity.this.hideProgress();
            }

            @Override
            public final void onSuccess(BaseResponse<PoiInfo> baseResponse) {
                // On success the rows are also rebuilt from PoiManager's PoiInfo, so the display
                // follows the stored value.
                PreorderDateSettingActivity.this.setPreOrderRange();
                PreorderDateSettingActivity.this.hideProgress();
            }
        });
    }

    @Override
    public void onResume() {
        OceanBuilder.configurePageName(this, "c_6g3dzyee");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
