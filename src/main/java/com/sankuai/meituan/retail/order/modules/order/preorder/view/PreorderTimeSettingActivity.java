/*
 * Screen that lists pre-order reminder lead times as checkable rows and saves the one the user
 * picks. On create it builds the options from the JSON stored under preOrderReminderList, or from
 * TIME when that gives nothing, then checks the row whose minutes equal the cached
 * PoiInfo.preOrderReminder. Tapping an unchecked row checks it alone and opens a confirm dialog;
 * confirming sends the value through PreOrderRemindUseCase with a lifecycle-bound callback, while
 * cancelling re-derives the checks from PoiInfo. mPreOrderTimes and the adapter's items become the
 * same list object, so clearing or refilling one changes both.
 */
package com.sankuai.meituan.retail.order.modules.order.preorder.view;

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
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.order.modules.order.preorder.usecase.PreOrderRemindUseCase;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.order.api.PreOrderRemindTime;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.AppLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PreorderTimeSettingActivity extends BaseTitleBackActivity {

    public static final String TAG = PreorderTimeSettingActivity.class.getSimpleName();
    /**
     * Fallback lead times in minutes, 30 to 180 in steps of 15 (11 values), used only when the
     * stored list comes back empty.
     */
    public static final int[] TIME = new int[]{30, 45, 60, 75, 90, 105, 120, 135, 150, 165, 180};
    public View headerView;
    public ListView mListView;
    /**
     * Row models; after setPreOrderChecked this same instance is the adapter's items, so edits
     * here show once the adapter is notified.
     */
    public List<TimeOption> mPreOrderTimes = new ArrayList<>();
    public TimeAdapter mPreOrderTimeAdapter;
    public PresenterManager mUseCaseHandler = PresenterManager.getInstance();
    /**
     * Minute values the rows are built from: either the sorted stored keys or a copy of TIME.
     */
    public ArrayList<Integer> preOrderRemindTimeList;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6104782545294272471L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_order_activity_pre_order_setting_time));
        headerView = View.inflate(this, Paladin.trace(R.layout.retail_order_activity_pre_order_setting_time_header), null);
        mListView = (ListView) findViewById(R.id.list);
        // The header is added before init() sets the adapter, as older platform versions require
        // addHeaderView to come before setAdapter.
        mListView.addHeaderView(headerView);
        init();
    }

    private void init() {
        mPreOrderTimeAdapter = new TimeAdapter(this);
        mListView.setAdapter(mPreOrderTimeAdapter);
        // items is still null at this point, so clear() only issues a refresh; the real list
        // arrives in setPreOrderChecked.
        mPreOrderTimeAdapter.clear();
        mListView.setDividerHeight(0);
        // Order matters: the rows must exist before initCheckedTime can mark one of them.
        setPreOrderChecked();
        initCheckedTime();
    }

    private void setPreOrderChecked() {
        // When PatchProxy reports a replacement registered through changeQuickRedirect, the call
        // is dispatched there and the body is skipped; the same guard opens the other guarded
        // methods here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71ea5321a4bf6b3e27c83bdd4a5411e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71ea5321a4bf6b3e27c83bdd4a5411e9");
            return;
        }
        preOrderRemindTimeList = getPreOrderSettingTimeList();
        // No stored string, malformed JSON or an empty object all end here with an empty list,
        // which falls back to the TIME defaults.
        if (preOrderRemindTimeList.size() == 0) {
            preOrderRemindTimeList = initDefPreOrderList();
        }
        // Clearing in place keeps the adapter pointing at the instance setItems will hand it again
        // below.
        if (mPreOrderTimes != null) {
            mPreOrderTimes.clear();
        }
        for (int i = 0; i < preOrderRemindTimeList.size(); i++) {
            TimeOption timeOption = new TimeOption();
            timeOption.minutes = preOrderRemindTimeList.get(i);
            mPreOrderTimes.add(timeOption);
        }
        mPreOrderTimeAdapter.setItems(mPreOrderTimes);
    }

    private ArrayList<Integer> getPreOrderSettingTimeList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6537d79808a9b2cc14787002b3662115", 4611686018427387904L)) {
            return (ArrayList<Integer>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6537d79808a9b2cc14787002b3662115");
        }
        // The stored value is expected to be a JSON object whose keys are minute counts; its
        // values are never read.
        String remindTimes = SpManager.clearObservers().getString("preOrderReminderList", "");
        ArrayList<Integer> preOrderSettingTimeList = new ArrayList<>();
        Map<String, String> map = null;
        Type mapType = new TypeToken<Map<String, String>>() {
        }.getType();

        try {
            map = new Gson().fromJson(remindTimes, mapType);
        } catch (JsonSyntaxException e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
        if (map != null) {
            Set<String> timeKeys = map.keySet();
            for (String timeKey : timeKeys) {
                // Each key must be a decimal integer string; parseInt throws NumberFormatException
                // for anything else.
                preOrderSettingTimeList.add(Integer.parseInt(timeKey));
            }
            // The Map type promises no key order, so the minutes are sorted ascending, e.g. keys
            // "90", "30", "60" become [30, 60, 90].
            Collections.sort(preOrderSettingTimeList);
        }
        return preOrderSettingTimeList;
    }

    private void initCheckedTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1995c2dbd5757fbeae4f9eb09185eecf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1995c2dbd5757fbeae4f9eb09185eecf");
            return;
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // Without a cached PoiInfo every row keeps its current checked flag and no refresh is
        // issued.
        if (poiInfo == null) {
            return;
        }

        for (int i = 0; i < mPreOrderTimes.size(); i++) {
            TimeOption option = mPreOrderTimes.get(i);
            if (option == null) {
                continue;
            }
            // Only rows whose minutes equal the saved reminder are checked; if none match, for
            // example a saved 20 against the TIME defaults, no row shows as selected.
            if (option.minutes == poiInfo.preOrderReminder) {
                option.checked = true;
            } else {
                option.checked = false;
            }
        }
        mPreOrderTimeAdapter.notifyDataSetChanged();
    }

    private ArrayList<Integer> initDefPreOrderList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8933ad4a55f5e7f51d968eaec276a04", 4611686018427387904L)) {
            return (ArrayList<Integer>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8933ad4a55f5e7f51d968eaec276a04");
        }
        ArrayList<Integer> preOrderSettingTimeList = new ArrayList<>();
        for (int i = 0; i < TIME.length; i++) {
            preOrderSettingTimeList.add(TIME[i]);
        }
        return preOrderSettingTimeList;
    }

    private void saveSetting(final TimeOption option) {
        if (PatchProxy.isSupport(new Object[]{option}, this, changeQuickRedirect, false, "3e6f7d3e2b5b77f036bba50b3946c632", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{option}, this, changeQuickRedirect, false, "3e6f7d3e2b5b77f036bba50b3946c632");
            return;
        }
        // The dialog text is the format string filled with the chosen minutes, e.g. 45.
        String msg = String.format(getString(R.string.retail_order_pre_order_dialog_msg), option.minutes);
        WmAlertDialog alertDialog = new WmAlertDialog.Builder(this).setMessage(msg)
                .setNegativeButton(getString(R.string.retail_order_save_continue), (dialog, which) -> {
                    showProgress("正在保存");
                    setPreOrderTime(option);
                }).setPositiveButtonRes(R.string.retail_order_cancel, (dialog, which) -> {
                            // Cancelling restores the checks from PoiInfo, undoing the row that
                            // the tap in TimeAdapter had checked.
                            initCheckedTime();
                            dialog.dismiss();
                        }
                ).create();
        alertDialog.show();
        // The button is looked up after show(); if it is null its text color is left unchanged.
        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negativeButton == null) {
            return;
        }
        negativeButton.setTextColor(ApiCompatUtil.getColor(this, R.color.retail_order_gray_36394D));
    }

    private void setPreOrderTime(final TimeOption option) {
        if (PatchProxy.isSupport(new Object[]{option}, this, changeQuickRedirect, false, "9fd6bd95b900fbee5d721ede30700ba2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{option}, this, changeQuickRedirect, false, "9fd6bd95b900fbee5d721ede30700ba2");
            return;
        }
        ParamsRequest paramsRequest = new ParamsRequest();
        // The minutes travel as a decimal string under preOrderReminder, e.g. 60 becomes "60".
        paramsRequest.putParam("preOrderReminder", String.valueOf(option.minutes));
        // The callback is bound to this activity's lifecycle and, on a result, writes the returned
        // reminder into PoiInfo.
        mUseCaseHandler.attach(new PreOrderRemindUseCase(getNetWorkTag()), paramsRequest,
                new PreorderTimeSettingActivity$4(this, this.getLifecycle()));
    }

    @Override
    public void onResume() {
        OceanBuilder.configurePageName(this, "c_ulscm8us");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * One row: its lead time in minutes and whether its check image is shown as selected.
     */
    final static class TimeOption {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int minutes;
        public boolean checked;
    }

    /**
     * Adapter over TimeOption rows; items starts null, so getCount reports 0 until setItems runs.
     */
    private final class TimeAdapter extends BaseAdapter {
        public Context context;
        public List<TimeOption> items;
        public static ChangeQuickRedirect changeQuickRedirect;

        public TimeAdapter(Context context) {
            if (PatchProxy.isSupport(new Object[]{PreorderTimeSettingActivity.this, context}, this, changeQuickRedirect, false, "dcb28236cd1c3336b8b070f6eae0f358", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{PreorderTimeSettingActivity.this, context}, this, changeQuickRedirect, false, "dcb28236cd1c3336b8b070f6eae0f358");
                return;
            }
            this.context = context;
        }

        private void setItems(List<TimeOption> items) {
            if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "3c3fcb028e6623688cb615ba8602d261", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "3c3fcb028e6623688cb615ba8602d261");
                return;
            }

            this.items = items;
            notifyDataSetChanged();
        }

        private void clear() {
            if (items != null) {
                items.clear();
            }
            notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            return (this.items == null) ? 0 : this.items.size();
        }

        @Override
        public final Object getItem(int i) {
            // Relies on setItems having run and on the index being in range; neither is checked
            // here.
            return this.items.get(i);
        }

        @Override
        public final long getItemId(int i) {
            // The row position doubles as the id, so ids shift whenever the list changes.
            return i;
        }

        @Override
        public final View getView(final int position, View view, ViewGroup viewGroup) {
            // A recycled row view is reused as given; only a null view inflates a new layout.
            if (view == null) {
                view = LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.retail_order_item_pre_order_date), null);
            }
            TextView title = (TextView) view.findViewById(R.id.tv_title);
            ImageView check = (ImageView) view.findViewById(R.id.cb_check);
            final TimeOption option = items.get(position);
            title.setText(PreOrderRemindTime.getTimeDesc(option.minutes));
            check.setSelected(option.checked);
            // A new listener is set on every bind so it captures this row's option and position
            // rather than those of the view's previous row.
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    // Tapping the row that is already checked does nothing, so no dialog opens for
                    // an unchanged choice.
                    if (!option.checked) {
                        option.checked = true;
                        for (int i = 0; i < items.size(); i++) {
                            //其中一个为true 其他的为初始化false
                            if (i != position) {
                                items.get(i).checked = false;
                            }
                        }
                        TimeAdapter.this.notifyDataSetChanged();
                        // The list is refreshed first so the new check shows behind the dialog;
                        // the request itself waits for the user to confirm.
                        saveSetting(option);
                    }
                }
            });
            return view;
        }
    }
}
