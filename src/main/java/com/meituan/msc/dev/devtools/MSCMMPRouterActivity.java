/*
 * Debug screen that lists mini-app routes by display name, each with a switch that shows whether
 * that name's mmpAppId is in the enabled set, and lets the user add custom routes. getRouterData
 * builds the name-to-enabled map and loads the shared config field; the row switches and the add
 * dialog then edit config and persist it through DebugManager2. The custom-config switch, row
 * changes and confirmed additions all feed back through getRouterData and setData to redraw.
 * onCreate must build the list before the custom-add controls, because their handlers use both the
 * adapter and the config that building it loads.
 */
package com.meituan.msc.dev.devtools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.PreferenceUtils;
import com.meituan.msc.dev.utils.AppContextProvider;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.router.AppIdUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MSCMMPRouterActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "MSCMMPRouterActivity";
    /**
     * Route settings keyed by mmpAppId. The field is null until getRouterData runs, and each call
     * replaces it.
     */
    public Map<String, DebugManager2.RouteConfig2> config;
    /**
     * Created once in initListView; later handlers replace its data through setData instead of
     * building a new adapter.
     */
    public RouterActionHandler mRouterAdapter;

    /**
     * routerData maps each display name to whether its route is enabled, and routerKeys holds the
     * same names sorted, with list positions indexing into it.
     */
    final class RouterActionHandler extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public LayoutInflater inflater;
        public Map<String, Boolean> routerData;
        public List<String> routerKeys;

        public RouterActionHandler(Context context, Map<String, Boolean> data) {
            Object[] objArr = {MSCMMPRouterActivity.this, context, data};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When PatchProxy reports a patch for this method, it takes the call and the body is
            // skipped; the same guard opens most methods in this file.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ac30e08f95bc335fc4a8b87d7dd0eda1", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ac30e08f95bc335fc4a8b87d7dd0eda1");
                return;
            }
            this.inflater = LayoutInflater.from(context);
            this.routerData = data;
            ReporterLogger.log(MSCMMPRouterActivity.TAG, "DebugManager RouterAdapter data.size:" + this.routerData.size() + ", data: " + this.routerData);
            // The key set is copied into its own list so that sorting never touches the map.
            this.routerKeys = new ArrayList(this.routerData.keySet());
            sortKeys();
        }

        /**
         * The data is replaced in place: the same key list is cleared, refilled and sorted before
         * notifyDataSetChanged, so the view never sees unsorted keys.
         */
        public final void setData(Map<String, Boolean> data) {
            Object[] objArr = {data};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42cdecba98ef5dbeecfe6143575199da", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42cdecba98ef5dbeecfe6143575199da");
                return;
            }
            this.routerData = data;
            ReporterLogger.log(MSCMMPRouterActivity.TAG, "DebugManager setData data.size: " + this.routerData.size() + ", data: " + this.routerData);
            this.routerKeys.clear();
            this.routerKeys.addAll(this.routerData.keySet());
            sortKeys();
            notifyDataSetChanged();
        }

        private void sortKeys() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ff1026947618057d65de21d59d4ad3de", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ff1026947618057d65de21d59d4ad3de");
                return;
            }
            // A Locale.CHINA collator orders names by that locale's rules rather than by raw
            // character code values.
            final Collator collator = Collator.getInstance(Locale.CHINA);
            Collections.sort(this.routerKeys, new Comparator<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                private int compareStrings(String str, String str2) {
                    return collator.compare(str, str2);
                }

                @Override // java.util.Comparator
                public final int compare(String str, String str2) {
                    return compareStrings(str, str2);
                }
            });
        }

        @Override
        public final int getCount() {
            return this.routerKeys.size();
        }

        @Override
        public final long getItemId(int i) {
            // The position serves as the id, so ids shift whenever setData reorders or changes the
            // keys.
            return i;
        }

        @Override
        public final Object getItem(int i) {
            return this.routerKeys.get(i);
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            LinearLayout linearLayout;
            // A row is inflated only when there is no view to recycle; the inner LinearLayout is
            // stored as the view's tag so recycled rows skip the lookup.
            if (view == null) {
                view = this.inflater.inflate(Paladin.trace(R.layout.msc_debugview_router_item), viewGroup, false);
                linearLayout = (LinearLayout) view.findViewById(R.id.router_item_ll);
                view.setTag(linearLayout);
            } else {
                linearLayout = (LinearLayout) view.getTag();
            }
            Switch switchView = (Switch) linearLayout.findViewById(R.id.router_item_switch);
            TextView textView = (TextView) linearLayout.findViewById(R.id.router_item_tv);
            String mmpName = this.routerKeys.get(i);
            Map<String, String> mmpNameList = DebugManager2.getMmpNameList();
            Map<String, String> mmpMscMapping = DebugManager2.getMmpMscMapping();
            // The lookups chain from name to mmpAppId to mscAppId, and either can yield null when
            // a map lacks the key; those nulls go to the listener unchanged.
            String mmpAppId = mmpNameList.get(mmpName);
            String mscAppId = mmpMscMapping.get(mmpAppId);
            String.format("%s(%s)", mmpName, mmpAppId);
            textView.setText(mmpName);
            // The old listener is removed before setChecked, so restoring a recycled row's state
            // cannot fire the previous row's handler and edit its config.
            switchView.setOnCheckedChangeListener(null);
            // Boolean.TRUE.equals turns a missing or null entry into unchecked.
            switchView.setChecked(Boolean.TRUE.equals(this.routerData.get(mmpName)));
            CompoundButton.OnCheckedChangeListener listener = RouterItemCheckedListener.create(this, mmpAppId, mmpName, mscAppId);
            boolean isCustomConfigMmp2Msc = DebugManager2.isCustomConfigMmp2Msc();
            // When custom configuration is off, the switch gets no listener and cannot be clicked,
            // so the rows are read-only.
            switchView.setOnCheckedChangeListener(!isCustomConfigMmp2Msc ? null : listener);
            switchView.setClickable(isCustomConfigMmp2Msc);
            return view;
        }

        /**
         * Checked puts a new entry under mmpAppId with the lifecycle flag false, saves the whole
         * config and enables the id. Unchecked removes the entry, saves and disables the id. A
         * lifecycle flag set in the add dialog is therefore lost when a route is turned off, and
         * turning it back on recreates the entry as false.
         */
        public static void onRouterItemChecked(RouterActionHandler routerActionHandler, String mmpAppId, String mmpName, String mscAppId, CompoundButton compoundButton, boolean z) {
            Object[] objArr = {routerActionHandler, mmpAppId, mmpName, mscAppId, compoundButton, new Byte(z ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f60245c3ebc4716c42fafaeaa93f1220", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f60245c3ebc4716c42fafaeaa93f1220");
                return;
            }
            if (z) {
                routerActionHandler.getActivity().config.put(mmpAppId, new DebugManager2.RouteConfig2(mmpName, mscAppId, false));
                DebugManager2.saveRouteConfig(routerActionHandler.getActivity().config);
                DebugManager2.addEnableMMPToMSCApp(mmpAppId);
                return;
            }
            routerActionHandler.getActivity().config.remove(mmpAppId);
            DebugManager2.saveRouteConfig(routerActionHandler.getActivity().config);
            DebugManager2.removeEnableMMPToMSCApp(mmpAppId);
        }

        /**
         * Lets the static handler above reach the outer activity's config.
         */
        private MSCMMPRouterActivity getActivity() {
            return MSCMMPRouterActivity.this;
        }
    }

    static {
        Paladin.record(-6389576884775702771L);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.msc_debugview_router_activity));
        // initListView runs first because it calls getRouterData, which loads config, and creates
        // mRouterAdapter; the handlers wired in initCustomAdd use both.
        initListView();
        initCustomAdd();
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                MSCMMPRouterActivity.this.finish();
            }
        });
    }

    private void initCustomAdd() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "452565415df9caa24ba7574ad3a7e4da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "452565415df9caa24ba7574ad3a7e4da");
            return;
        }
        Button button = (Button) findViewById(R.id.btn_custom_add);
        // One listener object is built here and passed both to refreshCustomAddButton and to the
        // switch handler, so toggling the switch attaches or detaches this same listener.
        View.OnClickListener listener = RouterAddClickListener.create(this);
        refreshCustomAddButton(button, listener);
        Switch customConfigSwitch = (Switch) findViewById(R.id.custom_config_switch);
        // The initial state is set before the change listener is attached, so restoring it does
        // not run the handler.
        customConfigSwitch.setChecked(DebugManager2.isCustomConfigMmp2Msc());
        customConfigSwitch.setOnCheckedChangeListener(RouterCheckedListener.create(this, button, listener));
    }

    public static void showAddRouterDialog(MSCMMPRouterActivity mSCMMPRouterActivity, View view) {
        Object[] objArr = {mSCMMPRouterActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5453def2209dd09ab195d1314cab0b31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5453def2209dd09ab195d1314cab0b31");
            return;
        }
        // The content view is set before the button lookups, so both buttons exist in the dialog
        // when their listeners are wired.
        final Dialog dialog = new Dialog(mSCMMPRouterActivity);
        dialog.setContentView(Paladin.trace(R.layout.msc_dialog_add_custom_router));
        dialog.show();
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(RouterDialogClickListener.create(mSCMMPRouterActivity, dialog));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(DialogDismissClickListener.create(dialog));
    }

    /**
     * Static entry for the confirm button; the activity and dialog are passed in explicitly, and
     * confirmAddRouter does the work.
     */
    public static void onConfirmClicked(MSCMMPRouterActivity mSCMMPRouterActivity, Dialog dialog, View view) {
        Object[] objArr = {mSCMMPRouterActivity, dialog, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "59e9bc6f586036361f0c47098268db9e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "59e9bc6f586036361f0c47098268db9e");
        } else {
            mSCMMPRouterActivity.confirmAddRouter(dialog);
        }
    }

    /**
     * Cancel only dismisses the dialog, and nothing is saved.
     */
    public static void onCancelClicked(Dialog dialog, View view) {
        Object[] objArr = {dialog, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "307354fadd36d17b3d12fe1f5e2bf2f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "307354fadd36d17b3d12fe1f5e2bf2f7");
        } else {
            dialog.dismiss();
        }
    }

    /**
     * The new switch state is stored under the custom-config key before the button is redrawn and
     * the rows are reloaded. Reset is passed as !z: turning custom config off (z false) rebuilds
     * config from the AppIdUtils route config and enables every route, while turning it on (z
     * true) keeps the saved config and enabled set.
     */
    public static void onCustomConfigChecked(MSCMMPRouterActivity mSCMMPRouterActivity, Button button, View.OnClickListener onClickListener, CompoundButton compoundButton, boolean z) {
        Object[] objArr = {mSCMMPRouterActivity, button, onClickListener, compoundButton, new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0ce2ed96a93c454de30bca80ae2730ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0ce2ed96a93c454de30bca80ae2730ba");
            return;
        }
        PreferenceUtils.getStorageCenter(AppContextProvider.getAppContext()).setBoolean("debug_enable_custom_config_mmp2msc", z);
        mSCMMPRouterActivity.refreshCustomAddButton(button, onClickListener);
        mSCMMPRouterActivity.mRouterAdapter.setData(mSCMMPRouterActivity.getRouterData(!z));
    }

    /**
     * The button gets a highlight colour and the add listener only when DebugManager2 reports
     * custom configuration on; otherwise it gets a fixed colour and no listener, so clicks do
     * nothing.
     */
    private void refreshCustomAddButton(Button button, View.OnClickListener onClickListener) {
        Object[] objArr = {button, onClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae72e53a5ea2bc2ac42ae6d88b90cea7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae72e53a5ea2bc2ac42ae6d88b90cea7");
        } else if (!DebugManager2.isCustomConfigMmp2Msc()) {
            button.setBackgroundColor(-12303292);
            button.setOnClickListener(null);
        } else {
            button.setBackgroundColor(Color.parseColor("#ffbb33"));
            button.setOnClickListener(onClickListener);
        }
    }

    /**
     * Checks run in order: the three required fields are non-empty, appLifeCycle is blank, "0" or
     * "1", the name is not already in the name list, and mmpAppId is not already in config. Each
     * failure shows a toast and leaves the dialog open for correction.
     */
    private void confirmAddRouter(Dialog dialog) {
        Object[] objArr = {dialog};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6f344b02c50fcb7cb247e58a7639583b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6f344b02c50fcb7cb247e58a7639583b");
            return;
        }
        String mmpName = ((EditText) dialog.findViewById(R.id.et_mmp_name)).getText().toString();
        String mmpAppId = ((EditText) dialog.findViewById(R.id.et_mmp_app_id)).getText().toString();
        String mscAppId = ((EditText) dialog.findViewById(R.id.et_msc_app_id)).getText().toString();
        if (TextUtils.isEmpty(mmpName) || TextUtils.isEmpty(mmpAppId) || TextUtils.isEmpty(mscAppId)) {
            Toast.makeText(this, "请检查必填项不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String appLifeCycle = ((EditText) dialog.findViewById(R.id.et_app_life_cycle)).getText().toString();
        // Only exact strings pass, and nothing is trimmed, so "2" or " 1" with a leading space is
        // rejected.
        if (!appLifeCycle.isEmpty() && !appLifeCycle.equals("0") && !appLifeCycle.equals("1")) {
            Toast.makeText(this, "appLifeCycle请填写0或1或不填", Toast.LENGTH_SHORT).show();
        } else if (DebugManager2.getMmpNameList().containsKey(mmpName)) {
            Toast.makeText(this, "小程序名称重复,请检查是否重复添加", Toast.LENGTH_SHORT).show();
        } else if (this.config.containsKey(mmpAppId)) {
            Toast.makeText(this, "mmpAppId重复,请检查是否重复添加", Toast.LENGTH_SHORT).show();
        } else {
            // On success the name and id mappings are registered first, and the route is then
            // stored with its lifecycle flag true only for "1"; blank or "0" gives false.
            DebugManager2.addMmpName(mmpName, mmpAppId);
            DebugManager2.addMmpMscMapping(mmpAppId, mscAppId);
            this.config.put(mmpAppId, new DebugManager2.RouteConfig2(mmpName, mscAppId, appLifeCycle.equals("1")));
            DebugManager2.addEnableMMPToMSCApp(mmpAppId);
            DebugManager2.saveRouteConfig(this.config);
            // Reloading without reset keeps the saved routes instead of rebuilding them from the
            // defaults.
            this.mRouterAdapter.setData(getRouterData(false));
            dialog.dismiss();
        }
    }

    private void initListView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68fb78741759c1341992f0c094812463", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68fb78741759c1341992f0c094812463");
            return;
        }
        ListView listView = (ListView) findViewById(R.id.router_list);
        // The first load never resets, so it starts from the saved config and enabled set.
        this.mRouterAdapter = new RouterActionHandler(this, getRouterData(false));
        listView.setAdapter(this.mRouterAdapter);
    }

    /**
     * Returns a map from display name to whether that name's mmpAppId is in the enabled set, and
     * as a side effect replaces config; z true restores the defaults first.
     */
    public Map<String, Boolean> getRouterData(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "970d4a2f990aa92738ba74a4c9bbaaf8", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "970d4a2f990aa92738ba74a4c9bbaaf8");
        }
        CIPStorageCenter center = PreferenceUtils.getStorageCenter(AppContextProvider.getAppContext());
        ReporterLogger.log(TAG, "DebugManager getRouterData reset:" + z);
        Set<String> set;
        // Reset overwrites both the saved config and the enabled set, so every route in the
        // default config comes back enabled.
        if (z) {
            this.config = DebugManager2.convertRouteConfig(AppIdUtils.getRouteConfig());
            DebugManager2.saveRouteConfig(this.config);
            set = new HashSet<>(this.config.keySet());
            center.setStringSet("debug_enable_mmp_to_msc_set", set);
        } else {
            // The init flag is read before it is written, so seeding happens only when it was
            // unset and the stored set is empty. For example, a first open with an empty set and
            // config keys {id1, id2} seeds {id1, id2}; on later opens an empty set stays empty and
            // every switch shows off.
            boolean inited = DebugManager2.isEnableMMPToMSCSetInit();
            center.setBoolean("debug_enable_mmp_to_msc_set_init", true);
            this.config = DebugManager2.getRouteConfig();
            set = DebugManager2.getEnableMMPToMSCSet();
            if (!inited && set.isEmpty()) {
                set = new HashSet<>(this.config.keySet());
                center.setStringSet("debug_enable_mmp_to_msc_set", set);
            }
        }
        HashMap hashMap = new HashMap();
        Map<String, String> mmpNameList = DebugManager2.getMmpNameList();
        ReporterLogger.log(TAG, "DebugManager mmpNameToAppIdMap size: " + mmpNameList.size() + ", mmpNameToAppIdMap: " + mmpNameList);
        ReporterLogger.log(TAG, "DebugManager mmpAppIdSet size: " + set.size() + ", mmpAppIdSet: " + set);
        // Rows come from the name list, not from config. For example, names {"A": "id1", "B":
        // "id2"} with set {"id1"} give {"A": true, "B": false}, and a config entry whose id has no
        // name gets no row.
        for (Map.Entry next : mmpNameList.entrySet()) {
            hashMap.put(next.getKey(), Boolean.valueOf(set.contains((String) next.getValue())));
        }
        return hashMap;
    }
}
