/*
 * Shows eight day offsets, today through day 7, with a contiguous block checked as the range of
 * days on which preorders are accepted, and saves that range through PoiManager. init reads the
 * current PoiInfo, and when showReserveDayFlag is 1, setPreOrderRange parses acrossDay into
 * mPreOrderStart and mPreOrderEnd, which setPreOrderChecked turns into DateItems. The adapter
 * holds the same list object as mPreOrderDates, so a tap edits the items in place, recomputes both
 * bounds and calls saveSetting. When that request succeeds or fails, the rows are rebuilt from
 * PoiInfo.
 */
package com.sankuai.meituan.retail.order.modules.order.preorder.view;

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

/**
 * 预订单接单日期
 */
public class PreorderDateSettingActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Row labels: a row's index is its day offset, and mPreOrderStart and mPreOrderEnd are
     * inclusive indices into this array.
     */
    public static final String[] DATE = {
            "今天 (第0天)",
            "明天 (第1天)",
            "后天 (第2天)",
            "第3天",
            "第4天",
            "第5天",
            "第6天",
            "第7天"
    };
    public ListView mListView;
    public DateAdapter mPreOrderDateAdapter;
    public View footView;
    /**
     * First selected index, inclusive; a tap that leaves no row checked sets it and mPreOrderEnd
     * to -1, which saveSetting rejects.
     */
    public int mPreOrderStart;
    public int mPreOrderEnd;
    /**
     * Passed to the adapter by setDates without a copy, so the adapter's dates and this field are
     * one list and row clicks change it directly.
     */
    public List<DateItem> mPreOrderDates = new ArrayList<>();

    static {
        Paladin.record(-5195773054204084360L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_order_activity_pre_order_setting_date));
        footView = View.inflate(this, Paladin.trace(R.layout.retail_order_activity_pre_order_setting_footer), null);
        mListView = (ListView) findViewById(R.id.list);
        // The footer is added before init sets the adapter; older ListView versions accept footers
        // only before setAdapter.
        mListView.addFooterView(footView);
        init();
    }

    private void init() {
        mPreOrderDateAdapter = new DateAdapter(this);
        mListView.setAdapter(mPreOrderDateAdapter);
        PoiInfo currPoiInfo = PoiManager.getInstance().getPoiInfo();
        if (currPoiInfo == null) {
            return;
        }
        int showReserveDayFlag = currPoiInfo.showReserveDayFlag;
        // Only a flag of 1 shows the day rows; any other value leaves the list with no rows and no
        // dividers, so only the footer shows.
        if (showReserveDayFlag == 1) {
            setPreOrderRange();//展示接单日期
        } else {
            // The adapter has no list yet at this point, so this only triggers a refresh and the
            // row count stays 0.
            mPreOrderDateAdapter.clearDates();
            mListView.setDividerHeight(0);
        }
    }

    private void setPreOrderRange() {
        // If a patch is registered on changeQuickRedirect, PatchProxy runs it in place of this
        // body and the method returns; the other methods that begin with this check behave the
        // same way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ec69c2453759a196aa1cb1044dc9a35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ec69c2453759a196aa1cb1044dc9a35");
            return;
        }
        PoiInfo currPoiInfo = PoiManager.getInstance().getPoiInfo();
        if (currPoiInfo == null) {
            return;
        }
        // Expected as "start:end" with integer day offsets, e.g. "1:3" selects tomorrow through
        // day 3; null or empty falls back to 0:0, today only. A value without a colon or with
        // non-numeric parts throws from the split index or parseInt.
        String acrossDay = currPoiInfo.acrossDay;
        if (TextUtils.isEmpty(acrossDay)) {
            mPreOrderStart = 0;
            mPreOrderEnd = 0;
        } else {
            final String[] split = acrossDay.split(":");
            mPreOrderStart = Integer.parseInt(split[0]);
            mPreOrderEnd = Integer.parseInt(split[1]);
        }
        setPreOrderChecked();
    }


    private void setPreOrderChecked() {
        PoiInfo currPoiInfo = PoiManager.getInstance().getPoiInfo();
        if (currPoiInfo == null) {
            return;
        }
        if (mPreOrderDates != null) {
            mPreOrderDates.clear();
        }
        for (int i = 0; i < DATE.length; i++) {
            DateItem dateItem = new DateItem();
            dateItem.text = DATE[i];
            // Inclusive on both ends: start 1 and end 3 check rows 1, 2 and 3, while -1 and -1
            // check none.
            dateItem.checked = i >= mPreOrderStart && i <= mPreOrderEnd;
            mPreOrderDates.add(dateItem);
        }
        mPreOrderDateAdapter.setDates(mPreOrderDates);
    }

    private void saveSetting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "673cd1be09a8a33dcc5feee9394bf1ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "673cd1be09a8a33dcc5feee9394bf1ad");
            return;
        }
        // Both are -1 only after a tap has cleared every row; nothing is sent, a toast asks for a
        // date, and the rows stay unchecked on screen.
        if (mPreOrderStart == -1 && mPreOrderEnd == -1) {
            ToastUtils2.showToast(this, getString(R.string.retail_order_toast_setting_pre_order_date));
            return;
        }
        showProgress(getString(R.string.retail_order_progress_save_begin));
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("preOrderStart", String.valueOf(mPreOrderStart));
        paramsMap.put("preOrderEnd", String.valueOf(mPreOrderEnd));
        PoiManager.getInstance().sendPoiRequest(paramsMap, this.toString(), new ResponseSubscriber<BaseResponse<PoiInfo>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<PoiInfo> response) {
                // Rebuilds the rows from PoiManager's current PoiInfo rather than from the local
                // selection.
                setPreOrderRange();
                hideProgress();
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<PoiInfo>> wrapper) {
                super.handleError(wrapper);
                ToastUtils2.showToast(PreorderDateSettingActivity.this, getString(R.string.retail_order_progress_save_failed));
                // Rebuilding from PoiInfo discards the tapped selection, so the list goes back to
                // the range PoiInfo holds.
                setPreOrderRange();//还原
                hideProgress();
            }
        });
    }

    private final class DateAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Context context;
        public List<DateItem> dates;

        private DateAdapter(Context context) {
            if (PatchProxy.isSupport(new Object[]{PreorderDateSettingActivity.this, context}, this, changeQuickRedirect, false, "4f47bc2a19794a113d0891b6bd71c334", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{PreorderDateSettingActivity.this, context}, this, changeQuickRedirect, false, "4f47bc2a19794a113d0891b6bd71c334");
                return;
            }
            this.context = context;
        }

        private void setDates(List<DateItem> dates) {
            if (PatchProxy.isSupport(new Object[]{dates}, this, changeQuickRedirect, false, "ed66f0cf2d64cdef57a1005f03ccda5a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{dates}, this, changeQuickRedirect, false, "ed66f0cf2d64cdef57a1005f03ccda5a");
                return;
            }
            this.dates = dates;
            notifyDataSetChanged();
        }

        /**
         * Clears the shared list itself, which is mPreOrderDates once setDates has run; before
         * that, dates is null and only a refresh happens.
         */
        private void clearDates() {
            if (dates != null) {
                dates.clear();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return dates == null ? 0 : dates.size();
        }

        @Override
        public Object getItem(int position) {
            return dates.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_order_item_pre_order_date), null);
            }

            TextView titleText = (TextView) convertView.findViewById(R.id.tv_title);
            ImageView checkImage = (ImageView) convertView.findViewById(R.id.cb_check);

            final DateItem item = dates.get(position);
            titleText.setText(item.text);
            checkImage.setSelected(item.checked);

            // A listener is set on every bind because recycled row views move between positions,
            // and the closure captures this row's position and item.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 查找点击位置左右两侧最近的已选日期，保持选中区间连续
                    boolean isFirstCheck = true;
                    boolean leftCheck = false;
                    boolean rightCheck = false;

                    int leftPosition = leftCheck ? 0 : position;
                    int rightPosition = rightCheck ? dates.size() - 1 : position;


                    // Scans upward from index 0 and keeps only the first hit, so leftPosition is
                    // the lowest checked index before the tapped row, not the nearest one.
                    for (int i = 0; i < position; i++) {
                        if (dates.get(i).checked) {
                            if (isFirstCheck) {
                                leftCheck = true;
                                leftPosition = i;
                            }
                            isFirstCheck = false;
                        }
                    }
                    isFirstCheck = true;
                    // Scans downward from the end in the same way, giving the highest checked
                    // index after the tapped row.
                    for (int i = dates.size() - 1; i > position; i--) {
                        if (dates.get(i).checked) {
                            if (isFirstCheck) {
                                rightCheck = true;
                                rightPosition = i;
                            }
                            isFirstCheck = false;
                        }
                    }

                    // A tap inside the selection cuts the range back to leftPosition..position-1
                    // and clears the tapped row and every row after it; e.g. with rows 2..5
                    // checked, a tap on 3 leaves only row 2.
                    if (leftCheck && rightCheck) {
                        uncheckAll();
                        setRangeChecked(leftPosition, position - 1);
                    } else {
                        // With checked rows only on the left, the gap up to the tap is filled and
                        // the tapped row toggles: 2..4 plus a tap on 7 gives 2..7, and a tap on 5
                        // with 2..5 checked turns 5 off, giving 2..4.
                        if (leftCheck && !rightCheck) {
                            setRangeChecked(leftPosition, position - 1);
                            item.checked = !item.checked;

                        } else if (!leftCheck && rightCheck) {
                            // Mirror case for checked rows only on the right: with 3..5 checked, a
                            // tap on 1 gives 1..5.
                            setRangeChecked(position + 1, rightPosition);
                            item.checked = !item.checked;
                        } else {
                            // With no other row checked, the tapped row just toggles, so the
                            // selection becomes that one row or nothing.
                            item.checked = !item.checked;
                        }
                    }

                    // Recomputes the inclusive bounds from the first and last checked rows,
                    // reading the same list the branches above just changed; if no row is checked,
                    // both stay -1.
                    mPreOrderStart = -1;
                    mPreOrderEnd = -1;
                    boolean first = false;
                    for (int i = 0; i < mPreOrderDates.size(); i++) {
                        if (!first && mPreOrderDates.get(i).checked) {
                            first = true;
                            mPreOrderStart = i;
                            mPreOrderEnd = i;
                        } else if (mPreOrderDates.get(i).checked) {
                            mPreOrderEnd = i;
                        }
                    }
                    // Sends the request before refreshing the list; the request's callback later
                    // rebuilds the rows from PoiInfo.
                    saveSetting();
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        /**
         * Checks rows begin..end inclusive; both indices must lie within dates.
         */
        private void setRangeChecked(int begin, int end) {
            if (PatchProxy.isSupport(new Object[]{new Integer(begin), new Integer(end)}, this, changeQuickRedirect, false, "8bf94d4a8fef55571a28c25393735e6d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(begin), new Integer(end)}, this, changeQuickRedirect, false, "8bf94d4a8fef55571a28c25393735e6d");
                return;
            }
            for (int j = begin; j <= end; j++) {
                dates.get(j).checked = true;
            }
        }

        private void uncheckAll() {
            for (int j = 0; j < dates.size(); j++) {
                dates.get(j).checked = false;
            }
        }


    }

    /**
     * One row's label and whether that row falls inside the selected range.
     */
    private static final class DateItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean checked;
        public String text;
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
