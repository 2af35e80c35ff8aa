/*
 * Screen where the user chooses how many minutes ahead preorder reminders come. Candidate minutes
 * are read from a JSON map kept in SpManager, or taken from TIME when none are stored. Each
 * becomes a PreorderTimeItem shown by the adapter, and the one equal to the PoiInfo's current
 * preOrderReminder is marked. Tapping an unchecked row checks it alone and opens a confirm dialog:
 * saving sends the new minutes with PreorderTimeSettingActivity$2 as callback, while cancelling
 * recomputes the marks from PoiInfo. mPreOrderTimes and the adapter share one list, so flag
 * changes made through either are seen by both.
 */
package com.sankuai.wme.order.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.order.api.PreOrderRemindTime;
import com.sankuai.wme.order.api.PreOrderTimeApi;
import com.sankuai.wme.ocean.EventTracker;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ColorUtil;
import com.sankuai.wme.utils.LogUtil2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PreorderTimeSettingActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int[] TIME;
    public static final String TAG;
    /**
     * Row items; the adapter is given this very list, so initCheckedTime and the click handler
     * edit the same objects.
     */
    public List<PreorderTimeItem> mPreOrderTimes = new ArrayList<>();
    public PreorderTimeAdapter mPreOrderTimeAdapter;
    /**
     * Minutes in display order: ascending when read from storage, and TIME's order otherwise.
     */
    public ArrayList<Integer> preOrderRemindTimeList;
    public ListView mListView;
    public View headerView;

    static {
        b.a("93032c4d6d3585a974b075dc059e442f");
        TAG = PreorderTimeSettingActivity.class.getSimpleName();
        // Fallback choices, 30 to 180 minutes in steps of 15, eleven values in ascending order.
        TIME = new int[]{30, 45, 60, 75, 90, 105, 120, 135, 150, 165, 180};
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(b.a(R.layout.activity_pre_order_setting_time));
        this.headerView = View.inflate(this, b.a(R.layout.activity_pre_order_setting_time_header), null);
        this.mListView = (ListView) findViewById(R.id.list);
        // The header is added before init sets the adapter, because older Android versions reject
        // addHeaderView after setAdapter.
        this.mListView.addHeaderView(this.headerView);
        init();
    }

    private void init() {
        this.mPreOrderTimeAdapter = new PreorderTimeAdapter(this);
        this.mListView.setAdapter(this.mPreOrderTimeAdapter);
        PreorderTimeAdapter preOrderTimeAdapter = this.mPreOrderTimeAdapter;
        // A freshly built adapter has null items, so this only triggers a redraw, and getCount
        // reports 0 until setPreOrderChecked assigns the list.
        if (preOrderTimeAdapter.items != null) {
            preOrderTimeAdapter.items.clear();
        }
        preOrderTimeAdapter.notifyDataSetChanged();
        this.mListView.setDividerHeight(0);
        // Rows must exist before initCheckedTime can mark one.
        setPreOrderChecked();
        initCheckedTime();
    }

    private void setPreOrderChecked() {
        this.preOrderRemindTimeList = getPreOrderSettingTimeList();
        // An empty stored string makes Gson return null, which gives an empty list and so the TIME
        // defaults.
        if (this.preOrderRemindTimeList == null || this.preOrderRemindTimeList.size() == 0) {
            this.preOrderRemindTimeList = initDefPreOrderList();
        }
        // Cleared so that a repeated build starts from no rows instead of appending to the old
        // ones.
        if (this.mPreOrderTimes != null) {
            this.mPreOrderTimes.clear();
        }
        for (int i = 0; i < this.preOrderRemindTimeList.size(); i++) {
            PreorderTimeItem preorderTimeItem = new PreorderTimeItem();
            preorderTimeItem.reminderMinutes = this.preOrderRemindTimeList.get(i).intValue();
            this.mPreOrderTimes.add(preorderTimeItem);
        }
        PreorderTimeAdapter preOrderTimeAdapter = this.mPreOrderTimeAdapter;
        List<PreorderTimeItem> list = this.mPreOrderTimes;
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = PreorderTimeAdapter.changeQuickRedirect;
        // Same steps as the adapter's setItems: the adapter keeps the list reference itself and
        // redraws, and a redirect returns before either step.
        if (PatchProxy.isSupport(objArr, preOrderTimeAdapter, changeQuickRedirect2, false, "83a381f585c3185e8bb50c1ccdcf0367", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, preOrderTimeAdapter, changeQuickRedirect2, false, "83a381f585c3185e8bb50c1ccdcf0367");
            return;
        }
        preOrderTimeAdapter.items = list;
        preOrderTimeAdapter.notifyDataSetChanged();
    }

    // The stored value is a JSON map whose keys are the selectable reminder minutes.
    private ArrayList<Integer> getPreOrderSettingTimeList() {
        Map map;
        String json = SpManager.getInstance().getString("preOrderReminderList", "");
        ArrayList<Integer> arrayList = new ArrayList<>();
        Type type = new TypeToken<Map<String, String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;
        }.getType();
        try {
            // Malformed JSON is logged and treated like no data, which leads to the defaults.
            map = (Map) new Gson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            LogUtil2.logError(TAG, e);
            map = null;
        }
        if (map != null) {
            for (String str : (Iterable<String>) map.keySet()) {
                // Keys must be integer strings; a non-numeric key throws NumberFormatException,
                // which is not caught here.
                arrayList.add(Integer.valueOf(Integer.parseInt(str)));
            }
            // Map key order is not numeric order: keys "120", "30" and "45" become 30, 45, 120.
            // Map keys are unique, so no minute appears twice.
            Collections.sort(arrayList);
        }
        return arrayList;
    }

    private void initCheckedTime() {
        boolean isCurrent;
        PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
        // Without a PoiInfo the flags stay as they are, which after a fresh build means no row is
        // checked.
        if (poiInfo == null) {
            return;
        }
        for (int i = 0; i < this.mPreOrderTimes.size(); i++) {
            PreorderTimeItem preorderTimeItem = this.mPreOrderTimes.get(i);
            if (preorderTimeItem != null) {
                // Only an exact match counts: with the default list, a stored reminder of 50
                // checks no row. The loop also unchecks every other row, which is what lets it
                // undo a cancelled tap.
                if (preorderTimeItem.reminderMinutes == poiInfo.preOrderReminder) {
                    isCurrent = true;
                } else {
                    isCurrent = false;
                }
                preorderTimeItem.selected = isCurrent;
            }
        }
        this.mPreOrderTimeAdapter.notifyDataSetChanged();
    }

    /**
     * Boxes TIME's values, in order, into a new list.
     */
    private ArrayList<Integer> initDefPreOrderList() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (int i = 0; i < TIME.length; i++) {
            arrayList.add(Integer.valueOf(TIME[i]));
        }
        return arrayList;
    }

    /**
     * An inner class, so that a row click can call the activity's saveSetting.
     */
    private final class PreorderTimeAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<PreorderTimeItem> items;
        public Context context;

        public static List getItems(PreorderTimeAdapter adapter) {
            return adapter.items;
        }

        public PreorderTimeAdapter(Context context) {
            Object[] objArr = {PreorderTimeSettingActivity.this, context};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b95f6a5c4ed41f09d54535b6896e46e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b95f6a5c4ed41f09d54535b6896e46e");
                return;
            }
            this.context = context;
        }

        private void setItems(List<PreorderTimeItem> items) {
            Object[] objArr = {items};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "83a381f585c3185e8bb50c1ccdcf0367", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "83a381f585c3185e8bb50c1ccdcf0367");
                return;
            }
            this.items = items;
            notifyDataSetChanged();
        }

        private void clearItems() {
            if (this.items != null) {
                this.items.clear();
            }
            notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            // Null items count as zero rows.
            return this.items == null ? 0 : this.items.size();
        }

        @Override
        public final Object getItem(int i) {
            return this.items.get(i);
        }

        @Override
        public final long getItemId(int i) {
            // The position doubles as the id, so ids change whenever the list is rebuilt.
            return (long) i;
        }

        @Override
        public final View getView(final int position, View view, ViewGroup viewGroup) {
            // Row views are reused, so every bind sets the text, the check state and a new click
            // listener for the current position and item.
            if (view == null) {
                view = LayoutInflater.from(this.context).inflate(b.a(R.layout.item_pre_order_date), null);
            }
            TextView textView = (TextView) view.findViewById(R.id.tv_title);
            ImageView imageView = (ImageView) view.findViewById(R.id.cb_check);
            final PreorderTimeItem preorderTimeItem = this.items.get(position);
            textView.setText(PreOrderRemindTime.getTimeDesc(preorderTimeItem.reminderMinutes));
            imageView.setSelected(preorderTimeItem.selected);
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    // Tapping the already checked row does nothing, so no dialog opens for the
                    // current choice.
                    if (!preorderTimeItem.selected) {
                        preorderTimeItem.selected = true;
                        // Unchecking all the other rows keeps at most one row checked. This
                        // happens before the user confirms, and cancel reverts it through
                        // initCheckedTime.
                        for (int i = 0; i < PreorderTimeAdapter.this.items.size(); i++) {
                            if (i != position) {
                                PreorderTimeAdapter.this.items.get(i).selected = false;
                            }
                        }
                        PreorderTimeAdapter.this.notifyDataSetChanged();
                        PreorderTimeSettingActivity.this.saveSetting(preorderTimeItem);
                    }
                }
            });
            return view;
        }
    }

    @Override
    public void onResume() {
        EventTracker.reportPageView(this, "c_ulscm8us");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * One choice: its minutes and whether its row is checked.
     */
    static final class PreorderTimeItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int reminderMinutes;
        public boolean selected;

        public PreorderTimeItem() {
        }
    }

    private void saveSetting(final PreorderTimeItem preorderTimeItem) {
        Object[] objArr = {preorderTimeItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aa9afdcb8c8a95825bffee99a8baf41f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aa9afdcb8c8a95825bffee99a8baf41f");
            return;
        }
        // The dialog text is the pre_order_dialog_msg string formatted with the chosen minutes.
        String str = String.format(getString(R.string.pre_order_dialog_msg), Integer.valueOf(preorderTimeItem.reminderMinutes));
        // One callback is built per dialog, before any button is pressed, and the save button's
        // handler reuses it.
        final ResponseCallback callback = new PreorderTimeSettingActivity$2(this);
        CommonDialog dialog = new CommonDialog.AlertDialogBuilder(this).setMessage(str).setPositiveButton(getString(R.string.save_continue), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // The progress shown here is hidden by the callback on both success and error.
                PreorderTimeSettingActivity.this.showProgress("正在保存");
                PreOrderTimeApi.updatePreOrderRemindTime(preorderTimeItem.reminderMinutes, callback, PreorderTimeSettingActivity.this.getNetWorkTag());
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // Recomputes the flags from the stored PoiInfo, which also clears the check the
                // tap put on the new row.
                PreorderTimeSettingActivity.this.initCheckedTime();
                dialogInterface.dismiss();
            }
        }).create();
        dialog.show();
        // -2 is DialogInterface.BUTTON_NEGATIVE, the cancel button; it is fetched after show and
        // may be null, hence the check.
        Button button = dialog.getButton(-2);
        if (button != null) {
            button.setTextColor(ColorUtil.getColor(this, R.color.gray_36394D));
        }
    }
}
