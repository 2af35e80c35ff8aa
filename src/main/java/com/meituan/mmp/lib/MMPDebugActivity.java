/*
 * Debug screen that lists live engines and running app processes, lets a developer destroy
 * engines, kill processes and open a URI inside the app, and flips debug switches for the guard,
 * WebView debugging and forced multi-process mode. refreshData rebuilds the flat mItemList of
 * title, engine and process rows, and DebugListAdapter draws each row by its type code, so the row
 * order and the codes 0 to 2 must stay in step with getViewTypeCount. The list is rebuilt on
 * resume, on the refresh button, when ProcessDeathRegistry reports a dead process, and twice (now
 * and one second later) after an engine destroy or a process kill. The death listener is
 * registered in onCreate and removed in onDestroy, so the two must stay paired.
 */
package com.meituan.mmp.lib;

import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.mmp.lib.executor.RefreshTask;
import com.meituan.mmp.lib.executor.TaskExecutors;
import com.meituan.mmp.lib.mp.EngineManager;
import com.meituan.mmp.lib.mp.MMPProcess;
import com.meituan.mmp.lib.mp.ProcessDeathRegistry;
import com.meituan.mmp.lib.utils.DebugToast;
import com.meituan.mmp.lib.utils.GuardConfig;
import com.meituan.mmp.main.MMPEnvHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Activity state is the row list, its adapter, the multi-process checkbox and the death listener;
 * all but the checkbox are built in the constructor, so onCreate can attach the adapter before any
 * rows exist.
 */
public class MMPDebugActivity extends LifecycleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Ordered rows backing the ListView: a title, one row per engine, a second title, then one row
     * per process. refreshData clears and refills it, and the adapter reads it by position, so it
     * may change only when notifyDataSetChanged follows.
     */
    public List<DebugItem> mItemList;
    public DebugListAdapter mAdapter;//列表数据适配器
    /**
     * Kept as a field because the clear button and onRestart reset its checked state after the
     * stored mode changes.
     */
    public CheckBox debugMultiProcess;//强开多进程
    public ProcessDeathRegistry.ProcessDieListener processDieListener;//进程死亡地回调

    static {
        com.meituan.android.paladin.b.a("9157b35769ab3d5d10c1bf2448ef173f");
    }

    public MMPDebugActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Every method here starts with this check: when PatchProxy reports a redirect for the
        // method, the call goes to accessDispatch and the body is skipped; methods with a result
        // cast and return the dispatched value instead.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "f8745a6a283b73094b2a656469827d0a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "f8745a6a283b73094b2a656469827d0a");
            return;
        }
        this.mItemList = new ArrayList();
        this.mAdapter = new DebugListAdapter();
        // Rebuilds the list whenever the registry reports a process death, so a killed process
        // drops out without pressing refresh.
        this.processDieListener = new ProcessDeathRegistry.ProcessDieListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onProcessDie(MMPProcess process) {
                Object[] objArr = {process};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "a06b4063206762b5e09013d9334b6e59", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "a06b4063206762b5e09013d9334b6e59");
                } else {
                    MMPDebugActivity.this.refreshData();
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "2eedaf9b6a8f5eef7cc57509510360b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "2eedaf9b6a8f5eef7cc57509510360b9");
            return;
        }
        super.onCreate(bundle);
        // The layout id passes through b.a before inflation, and the value it returns is used as
        // the content layout.
        setContentView(com.meituan.android.paladin.b.a(R.layout.hera_debugview_activity));
        // Shows the up arrow; onOptionsItemSelected turns its android.R.id.home press into
        // finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final EditText editText = (EditText) findViewById(R.id.mini_app_path_txt);
        ((Button) findViewById(R.id.enter_button)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{view}, this, redirect, false, "7cdd9e98f840109f058b38d3a0af7ce9", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, redirect, false, "7cdd9e98f840109f058b38d3a0af7ce9");
                    return;
                }
                try {
                    // The typed text is parsed as a URI and sent as an implicit intent that
                    // setPackage limits to this app, so only this app's own activities can match.
                    // A failed parse or launch, such as ActivityNotFoundException when nothing
                    // matches, is caught and printed and the screen stays as it is.
                    Uri uri = Uri.parse(editText.getText().toString());
                    Intent intent = new Intent().setData(uri).setPackage(MMPDebugActivity.this.getPackageName());
                    MMPDebugActivity.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        CheckBox checkBox = (CheckBox) findViewById(R.id.cb_guard);
        // The box starts from GuardConfig's current value, and each toggle writes straight back
        // through GuardConfig.setEnabled.
        checkBox.setChecked(GuardConfig.isEnabled());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                Object[] objArr = {compoundButton, new Byte(z ? (byte) 1 : 0)};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "6994458c55c08e70a83d160f95d2e1e8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "6994458c55c08e70a83d160f95d2e1e8");
                } else {
                    GuardConfig.setEnabled(z);
                }
            }
        });
        CheckBox checkBox2 = (CheckBox) findViewById(R.id.debug_webview_btn);
        // The box's start state comes from DebugHelper.debugWebView, while a toggle writes only
        // the "debug_webview" boolean in the default shared preferences; apply() saves it without
        // blocking this thread.
        checkBox2.setChecked(DebugHelper.debugWebView);
        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                Object[] objArr = {compoundButton, new Byte(z ? (byte) 1 : 0)};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "1bb77002f77d655cccdb8c5e207d8880", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "1bb77002f77d655cccdb8c5e207d8880");
                } else {
                    PreferenceManager.getDefaultSharedPreferences(MMPEnvHelper.getContext()).edit().putBoolean("debug_webview", z).apply();
                }
            }
        });
        // Manual refresh: rebuilds engine and process rows on demand.
        findViewById(R.id.get_process_btn).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{view}, this, redirect, false, "2f7301df4d99af053a2129aa037d727f", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, redirect, false, "2f7301df4d99af053a2129aa037d727f");
                } else {
                    MMPDebugActivity.this.refreshData();
                }
            }
        });
        this.debugMultiProcess = (CheckBox) findViewById(R.id.debug_mp_btn);
        // Mode 1 is the only stored value shown as checked; modes 0 and 2 both leave the box
        // unchecked, so the box alone cannot tell them apart.
        this.debugMultiProcess.setChecked(DebugHelper.getMultiProcessMode() == 1);
        this.debugMultiProcess.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                Object[] objArr = {compoundButton, new Byte(z ? (byte) 1 : 0)};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "b8d6686887988754cf98a8f07a60b5ce", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "b8d6686887988754cf98a8f07a60b5ce");
                } else if (z == (DebugHelper.getMultiProcessMode() == 1)) {
                    // The box already matches the stored mode, as after a programmatic setChecked,
                    // so the stored mode is kept as it is.
                } else if (z) {
                    // A user check stores 1, forcing multi-process on, and confirms it with a
                    // toast.
                    DebugHelper.setMultiProcessMode(1);
                    DebugToast.show("强制开启多进程");
                } else {
                    // A user uncheck stores 2, forcing multi-process off, which differs from 0
                    // (use the online configuration) set by the clear button, though both leave
                    // the box unchecked.
                    DebugHelper.setMultiProcessMode(2);
                    DebugToast.show("强制关闭多进程");
                }
            }
        });
        findViewById(R.id.clear_multiProcess_status).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{view}, this, redirect, false, "63ea45954cb0a3eb1b7b82758c4533f7", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, redirect, false, "63ea45954cb0a3eb1b7b82758c4533f7");
                    return;
                }
                // Example: with mode 1 and the box checked, this stores 0, then setChecked(false)
                // fires the listener with false; since 0 is not 1 the guard sees a match and
                // returns, so 0 survives. With the two calls swapped, the listener would first
                // store 2 and toast "forced off" before 0 replaced it.
                DebugHelper.setMultiProcessMode(0);
                DebugToast.show("采用在线配置");
                MMPDebugActivity.this.debugMultiProcess.setChecked(false);
            }
        });
        ((ListView) findViewById(R.id.list_view)).setAdapter(this.mAdapter);
        // Paired with unregister in onDestroy so death callbacks stop rebuilding rows once this
        // screen is gone.
        ProcessDeathRegistry.register(this.processDieListener);
    }

    @Override
    public void onRestart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "c0b868091ef74cc883553158ac77fa9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "c0b868091ef74cc883553158ac77fa9b");
            return;
        }
        super.onRestart();
        // Re-syncs the box with the stored mode on return from another screen. If the value
        // changes, the listener fires: for stored mode 2 with the box checked, setChecked(false)
        // gives false == (2 == 1), so the guard leaves 2 in place.
        this.debugMultiProcess.setChecked(DebugHelper.getMultiProcessMode() == 1);
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "28b230d6589b618d6351b669fd75ee46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "28b230d6589b618d6351b669fd75ee46");
            return;
        }
        super.onResume();
        // Rebuilds the rows each time the activity comes to the front, including the first time
        // after onCreate.
        refreshData();
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "0b5b8bd4a3f2c959187aab59a974be0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "0b5b8bd4a3f2c959187aab59a974be0a");
            return;
        }
        super.onDestroy();
        // Removes the listener registered in onCreate so the registry stops calling refreshData
        // for this instance.
        ProcessDeathRegistry.unregister(this.processDieListener);
    }

    private void refreshData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "2b0f1ec5b5b62fb4c265d11a87a2b1c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "2b0f1ec5b5b62fb4c265d11a87a2b1c9");
            return;
        }
        // Order sets adapter positions: titles sit at 0 and at engineCount + 1. With 2 engines and
        // 3 processes the list has 7 rows, with titles at positions 0 and 3. The first title notes
        // that engines in reload state are not listed.
        this.mItemList.clear();
        this.mItemList.add(new TitleItem("活着的引擎(不包含reload状态的引擎)"));
        this.mItemList.addAll(getRunningEngines());
        this.mItemList.add(new TitleItem("进程"));
        this.mItemList.addAll(getProcessBeanList());
        this.mAdapter.notifyDataSetChanged();
    }

    // Refreshes right away and once more a second later.
    final void doubleRefresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "b054dd5119b26c6680eae08d80a2f72c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "b054dd5119b26c6680eae08d80a2f72c");
            return;
        }
        // The first pass is queued through TaskExecutors.post as a RefreshTask instead of running
        // inline in the caller.
        TaskExecutors.post(new RefreshTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "07d7fe3a7c8c3052487ad892df2d6271", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "07d7fe3a7c8c3052487ad892df2d6271");
                } else {
                    MMPDebugActivity.this.refreshData();
                }
            }
        });
        // The second pass runs 1000 ms later, so an engine or process still listed during the
        // first pass while its destroy or kill was finishing drops out then.
        TaskExecutors.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "00422bd50b32bc7de18ba7a77e14be0f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "00422bd50b32bc7de18ba7a77e14be0f");
                } else {
                    MMPDebugActivity.this.refreshData();
                }
            }
        }, 1000L);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, redirect, false, "cc34b281bfd37806458c2026da758b75", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, redirect, false, "cc34b281bfd37806458c2026da758b75")).booleanValue();
        }
        // Only the up/home item is handled; any other item goes to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    /**
     * One EngineItem per engine, in the order EngineManager.getEngines returns them; with no
     * engines the list is empty and only the title row shows.
     */
    private List<EngineItem> getRunningEngines() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "f10814dd44f828aac151d25c17fe9341", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "f10814dd44f828aac151d25c17fe9341");
        }
        ArrayList arrayList = new ArrayList();
        for (EngineManager.EngineInstance engineInstance : EngineManager.getInstance().getEngines()) {
            arrayList.add(new EngineItem(engineInstance));
        }
        return arrayList;
    }

    /**
     * Same walk as getRunningEngines, but keeps only engines whose keepAlive flag is set.
     */
    private List<EngineItem> getKeepAliveEngines() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "e1282fed43cf4d39a37e9e687f11c5ad", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "e1282fed43cf4d39a37e9e687f11c5ad");
        }
        ArrayList arrayList = new ArrayList();
        for (EngineManager.EngineInstance engineInstance : EngineManager.getInstance().getEngines()) {
            if (engineInstance.keepAlive) {
                arrayList.add(new EngineItem(engineInstance));
            }
        }
        return arrayList;
    }

    private List<ProcessItem> getProcessBeanList() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "71e7a80b09175fe4d661ff7bfb87e44a", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "71e7a80b09175fe4d661ff7bfb87e44a");
        }
        // Rows come from ActivityManager's running processes; "activity" is the ACTIVITY_SERVICE
        // name, and on current Android versions this call reports only the caller's own app
        // processes.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) getApplicationContext().getSystemService("activity")).getRunningAppProcesses();
        // States are fetched once before the loop and looked up per process, so every row shares
        // one snapshot.
        Map<MMPProcess, MMPProcess.ProcessState> checkAllProcessStates = MMPProcess.checkAllProcessStates();
        ArrayList arrayList = new ArrayList();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            // A process that MMPProcess does not recognise by name keeps a null state, and
            // bindItem then shows only its pid.
            MMPProcess.ProcessState processState = null;
            MMPProcess processByName = MMPProcess.getProcessByName(runningAppProcessInfo.processName);
            if (processByName != null) {
                processState = checkAllProcessStates.get(processByName);
            }
            arrayList.add(new ProcessItem(runningAppProcessInfo.processName, runningAppProcessInfo.pid, processState));
        }
        return arrayList;
    }

    /**
     * The kill runs on TaskExecutors.SerialExecutor rather than on the caller's thread, so waiting
     * for the shell command never blocks the click handler.
     */
    final void killProcess(final String str, final int i) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i)}, this, redirect, false, "1fad5d3ff71d2e3133d9ef779ed01a7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, this, redirect, false, "1fad5d3ff71d2e3133d9ef779ed01a7c");
        } else {
            TaskExecutors.SerialExecutor.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(new Object[0], this, redirect, false, "1c5e9f0886fd8b86496681ee92a63274", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, redirect, false, "1c5e9f0886fd8b86496681ee92a63274");
                        return;
                    }
                    Runtime runtime = Runtime.getRuntime();
                    try {
                        // Example: pid 12345 runs "kill -9 12345", and waitFor blocks until the
                        // command exits. Only exit code 0 shows the toast and starts
                        // doubleRefresh; any other code shows nothing, and IOException or
                        // InterruptedException is printed.
                        if (runtime.exec("kill -9 " + i + "\n").waitFor() == 0) {
                            DebugToast.showMessage("Process已经终止，进程id : " + i);
                            MMPDebugActivity.this.doubleRefresh();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Adapter over mItemList: every row uses one layout with a title, a summary and a button, and
     * bindItem fills and shows or hides them by the row's type code.
     */
    public final class DebugListAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DebugListAdapter() {
            Object[] objArr = {MMPDebugActivity.this};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "4fe05dadd1b3f8bc7b276c9cf0fc0dc3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, redirect, false, "4fe05dadd1b3f8bc7b276c9cf0fc0dc3");
            }
        }

        @Override // android.widget.Adapter
        public int getCount() {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[0], this, redirect, false, "cc617babd48ff6ca768be3b4ce815ce9", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "cc617babd48ff6ca768be3b4ce815ce9")).intValue();
            }
            // The count reads mItemList directly, so it matches the rows only after refreshData
            // has called notifyDataSetChanged.
            return MMPDebugActivity.this.mItemList.size();
        }

        @Override // android.widget.Adapter
        public Object getItem(int i) {
            return null;
        }

        @Override // android.widget.Adapter
        public long getItemId(int i) {
            return 0;
        }

        @Override // android.widget.BaseAdapter, android.widget.Adapter
        public int getViewTypeCount() {
            // Must exceed the largest code getItemViewType can return; the three row classes
            // return 0, 1 and 2, so a new row type needs this raised.
            return 3;
        }

        @Override // android.widget.BaseAdapter, android.widget.Adapter
        public int getItemViewType(int i) {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, redirect, false, "f11c876ae7e26dd04f4aac82e022da82", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, redirect, false, "f11c876ae7e26dd04f4aac82e022da82")).intValue();
            }
            // ListView uses this code to hand back only a recycled view of the same type for a
            // position of that type.
            return MMPDebugActivity.this.mItemList.get(i).getItemType();
        }

        @Override // android.widget.Adapter
        public View getView(int i, View view, ViewGroup viewGroup) {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, redirect, false, "1a5af2508117d025988e4814d38d7c23", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, redirect, false, "1a5af2508117d025988e4814d38d7c23");
            }
            // Views are looked up only when a row is inflated; a recycled row reuses the holder in
            // its tag, and the fresh holder made above is then discarded.
            ViewHolder viewHolder = new ViewHolder();
            DebugItem debugItem = MMPDebugActivity.this.mItemList.get(i);
            if (view == null) {
                // Inflated with a null parent, so the item layout's root layout params are not
                // applied by the ListView.
                view = LayoutInflater.from(MMPDebugActivity.this.getBaseContext()).inflate(com.meituan.android.paladin.b.a(R.layout.hera_debugview_listview_item), (ViewGroup) null);
                viewHolder.titleView = (TextView) view.findViewById(R.id.item_title_view);
                viewHolder.summaryView = (TextView) view.findViewById(R.id.item_summary_view);
                viewHolder.button = (Button) view.findViewById(R.id.item_button);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            bindItem(debugItem, viewHolder);
            return view;
        }

        private void bindItem(DebugItem debugItem, ViewHolder viewHolder) {
            Object[] objArr = {debugItem, viewHolder};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "946949bdcb883b49ebf06cd33f4214da", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, redirect, false, "946949bdcb883b49ebf06cd33f4214da");
                return;
            }
            // Titles hide the summary and show the button only when a listener is set; engine and
            // process rows set summary text and a click action for the button.
            switch (debugItem.getItemType()) {
                case 0:
                    final TitleItem titleItem = (TitleItem) debugItem;
                    viewHolder.titleView.setText(titleItem.title);
                    // TitleItems built in refreshData use the one-argument constructor, so their
                    // listener is null and the button is hidden.
                    if (titleItem.buttonListener != null) {
                        viewHolder.button.setOnClickListener(titleItem.buttonListener);
                        viewHolder.button.setText(titleItem.buttonText);
                        viewHolder.button.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.button.setVisibility(View.GONE);
                    }
                    viewHolder.summaryView.setVisibility(View.GONE);
                    return;
                case 1:
                    final EngineItem engineItem = (EngineItem) debugItem;
                    viewHolder.titleView.setText(engineItem.engine.appId);
                    // Example: package "com.example.app" and process "com.example.app:web" leave
                    // ":web", shown as "进程 :web"; the main process equals the package, leaves ""
                    // and shows "主进程" (main process). replace removes every occurrence of the
                    // package name, not only a prefix.
                    String replace = engineItem.engine.process.getProcessName().replace(MMPDebugActivity.this.getPackageName(), "");
                    String str = replace.isEmpty() ? "主进程" : "进程 " + replace;
                    // The downloadOnly and keepAlive flags each add one line, so one summary can
                    // run to three lines.
                    if (engineItem.engine.downloadOnly) {
                        str = str + "\ndownloadOnly";
                    }
                    if (engineItem.engine.keepAlive) {
                        str = str + "\n引擎保活";
                    }
                    viewHolder.summaryView.setText(str);
                    viewHolder.button.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View view) {
                            ChangeQuickRedirect redirect = changeQuickRedirect;
                            if (PatchProxy.isSupport(new Object[]{view}, this, redirect, false, "81981048f8a9fb3f76d0a119f702d018", 4611686018427387906L)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, redirect, false, "81981048f8a9fb3f76d0a119f702d018");
                                return;
                            }
                            // Destroys by appId, then refreshes twice so the list catches up even
                            // if the removal completes after this call returns.
                            EngineManager.getInstance().destroyEngine(engineItem.engine.appId);
                            MMPDebugActivity.this.doubleRefresh();
                        }
                    });
                    return;
                case 2:
                    final ProcessItem processItem = (ProcessItem) debugItem;
                    viewHolder.titleView.setText(processItem.processName);
                    // Example: pid 4321 gives "pid: 4321", then " " and the enum name when a state
                    // is known, then "\n 主进程" when the name maps to MMPProcess.MAIN and "\n 当前进程"
                    // (current process) when it is the process running this screen; both lines can
                    // appear.
                    StringBuilder sb = new StringBuilder("pid: " + processItem.pid);
                    if (processItem.state != null) {
                        sb.append(" ").append(processItem.state.name());
                    }
                    if (MMPProcess.MAIN == MMPProcess.getProcessByName(processItem.processName)) {
                        sb.append("\n 主进程");
                    }
                    if (TextUtils.equals(MMPProcess.getCurrentProcessName(), processItem.processName)) {
                        sb.append("\n 当前进程");
                    }
                    viewHolder.summaryView.setText(sb);
                    viewHolder.button.setText("杀死进程");
                    viewHolder.button.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View view) {
                            ChangeQuickRedirect redirect = changeQuickRedirect;
                            if (PatchProxy.isSupport(new Object[]{view}, this, redirect, false, "f37c53e5620460f3adf1d53831b556a5", 4611686018427387906L)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, redirect, false, "f37c53e5620460f3adf1d53831b556a5");
                                return;
                            }
                            // killProcess itself calls doubleRefresh after a successful kill, so a
                            // successful kill leads to refreshes from both calls.
                            MMPDebugActivity.this.killProcess(processItem.processName, processItem.pid);
                            MMPDebugActivity.this.doubleRefresh();
                        }
                    });
                    return;
                default:
                    return;
            }
        }

        /**
         * Caches a row's title, summary and button so recycled rows skip findViewById; it is
         * stored as the row view's tag.
         */
        public final class ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public Button button;
            public TextView summaryView;
            public TextView titleView;

            private ViewHolder() {
            }
        }
    }

    /**
     * Base row type: getItemType picks the adapter view type and the branch in bindItem, and must
     * return a value from 0 to getViewTypeCount() - 1.
     */
    public static abstract class DebugItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * These record the codes the subclasses return: TitleItem 0, EngineItem 1, ProcessItem 2.
         */
        private static final int TYPE_ENGINE = 1;
        private static final int TYPE_PROCESS = 2;
        private static final int TYPE_TITLE = 0;

        public abstract int getItemType();
    }

    /**
     * Section header row; bindItem shows its button only when buttonListener is not null.
     */
    public static final class TitleItem extends DebugItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String buttonText;
        public View.OnClickListener buttonListener;
        public String title;

        @Override // com.meituan.mmp.lib.MMPDebugActivity.DebugItem
        public int getItemType() {
            return 0;
        }

        public TitleItem(String str) {
            Object[] objArr = {str};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "e000bf560eed48db2a6a258ef8ff5187", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, redirect, false, "e000bf560eed48db2a6a258ef8ff5187");
                return;
            }
            this.title = str;
        }

        /**
         * Builds a header with a button: bindItem shows buttonText and wires buttonListener, while
         * a null listener falls back to a plain header with the button hidden.
         */
        private TitleItem(String str, String str2, View.OnClickListener onClickListener) {
            Object[] objArr = {str, str2, onClickListener};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "a750bae260b00b270017dc1c65e9cbbb", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, redirect, false, "a750bae260b00b270017dc1c65e9cbbb");
                return;
            }
            this.title = str;
            this.buttonText = str2;
            this.buttonListener = onClickListener;
        }
    }

    /**
     * Holds the engine instance itself, so bindItem reads appId, process, downloadOnly and
     * keepAlive when the row is drawn, not when the list was built.
     */
    public static final class EngineItem extends DebugItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public EngineManager.EngineInstance engine;

        public EngineItem(EngineManager.EngineInstance engineInstance) {
            Object[] objArr = {engineInstance};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "585ea4729b302b70c16acd2a33024f9e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, redirect, false, "585ea4729b302b70c16acd2a33024f9e");
                return;
            }
            this.engine = engineInstance;
        }

        @Override // com.meituan.mmp.lib.MMPDebugActivity.DebugItem
        public int getItemType() {
            return 1;
        }
    }

    /**
     * Row for one running process; pid is what killProcess uses, and state is null when MMPProcess
     * does not know the process name.
     */
    public static final class ProcessItem extends DebugItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String processName;
        public int pid;
        public MMPProcess.ProcessState state;

        @Override // com.meituan.mmp.lib.MMPDebugActivity.DebugItem
        public int getItemType() {
            return 2;
        }

        /**
         * Values are stored as passed; bindItem checks state for null before printing its name.
         */
        public ProcessItem(String str, int i, MMPProcess.ProcessState processState) {
            Object[] objArr = {str, new Integer(i), processState};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "aad47b344112c78db085eff5e4cf47e0", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, redirect, false, "aad47b344112c78db085eff5e4cf47e0");
                return;
            }
            this.processName = str;
            this.pid = i;
            this.state = processState;
        }
    }
}
