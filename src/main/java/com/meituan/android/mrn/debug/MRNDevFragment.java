/*
 * Debug panel fragment that inflates a layout of switches and entries, wires dev-support toggles
 * of the current React host, and routes taps to debug activities or actions. The React instance
 * manager is looked up through MRNHostHolder each time it is needed and may be null, so every
 * action checks it first. Environment switching goes through showEnvironmentDialog and
 * MRNDevFragment$6, which reaches environmentText and clearPendingCalls through the static
 * accessors. The type argument, set by newInstance and read in onCreate, decides whether the
 * current-page operations are shown. It is also forwarded to the scan page, whose result can
 * trigger a JS reload.
 */
package com.meituan.android.mrn.debug;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.react.ReactInstanceManager;
import com.meituan.android.mrn.R;
import com.meituan.android.mrn.downgrade.DowngradeManager;
import com.meituan.android.mrn.engine.EnvironmentHelper;
import com.meituan.android.mrn.engine.MRNEngine;
import com.meituan.android.mrn.engine.MRNEngineManager;
import com.meituan.android.mrn.engine.MRNHostHolder;

import java.util.Iterator;
import java.util.Queue;

/**
 * MRN 调试面板：调试开关、环境切换及各调试页面入口
 */
public class MRNDevFragment extends Fragment implements View.OnClickListener {

    /**
     * Values of the "type" argument. BASIC hides the current-page operation section, and FULL
     * keeps it visible.
     */
    public static final int TYPE_BASIC = 0;
    public static final int TYPE_FULL = 1;

    /**
     * Defaults to 0 (TYPE_BASIC) when the fragment has no arguments.
     */
    private int type;

    /**
     * Set in onCreateView; read by the environment dialog listener, which treats null as "view not
     * created".
     */
    private TextView environmentText;

    public MRNDevFragment() {

    }

    /**
     * Returns null when there is no holder, no host, or the host has no manager; callers must
     * check the result.
     */
    private ReactInstanceManager resolveInstanceManager() {
        return (MRNHostHolder.getInstance() != null && MRNHostHolder.getInstance().getHost() != null) ? MRNHostHolder.getInstance().getHost().getReactInstanceManager() : null;
    }

    /**
     * Static bridges to private members, used by the anonymous switch listeners and by
     * MRNDevFragment$6.
     */
    public static ReactInstanceManager getInstanceManager(MRNDevFragment devFragment) {
        return devFragment.resolveInstanceManager();
    }

    public static TextView getEnvironmentText(MRNDevFragment devFragment) {
        return devFragment.environmentText;
    }

    public static void clearCallQueue(MRNDevFragment devFragment) {
        devFragment.clearPendingCalls();
    }

    /**
     * Stores type under the "type" argument so onCreate can read it back, including after the
     * fragment is recreated from its arguments. Pass TYPE_BASIC or TYPE_FULL.
     */
    public static MRNDevFragment newInstance(int type) {
        MRNDevFragment fragment = new MRNDevFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            // getInt yields 0, which is TYPE_BASIC, when the key is absent.
            type = args.getInt("type");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view;
        // Inflated with no parent, so attributes that need a parent layout are not applied to the
        // root view.
        view = inflater.inflate(R.layout.mrn_common_dev, null);

        // Any type other than TYPE_BASIC, including TYPE_FULL, leaves the current-page section
        // visible.
        if (type == TYPE_BASIC) {
            view.findViewById(R.id.current_operation_tips).setVisibility(View.GONE);
            view.findViewById(R.id.mrn_current_page_operation).setVisibility(View.GONE);
        }

        SwitchCompat remoteJSDebug = (SwitchCompat) view.findViewById(R.id.mrn_remoteJS_debug);
        SwitchCompat performanceDebug = (SwitchCompat) view.findViewById(R.id.mrn_perf_monitor_debug);
        SwitchCompat elementInspector = (SwitchCompat) view.findViewById(R.id.mrn_inspect_debug);
        SwitchCompat checkupdateRightnow = (SwitchCompat) view.findViewById(R.id.mrn_checkupdate_rightnow);
        SwitchCompat downgradeDebug = (SwitchCompat) view.findViewById(R.id.mrn_downgrade_debug);
        SwitchCompat debugKit = (SwitchCompat) view.findViewById(R.id.mrn_debug_kit);

        remoteJSDebug.setTrackResource(R.drawable.mrn_dev_switch_track_selector);
        remoteJSDebug.setThumbResource(R.drawable.mrn_dev_switch_thumb_selector);
        performanceDebug.setTrackResource(R.drawable.mrn_dev_switch_track_selector);
        performanceDebug.setThumbResource(R.drawable.mrn_dev_switch_thumb_selector);
        elementInspector.setTrackResource(R.drawable.mrn_dev_switch_track_selector);
        elementInspector.setThumbResource(R.drawable.mrn_dev_switch_thumb_selector);
        checkupdateRightnow.setTrackResource(R.drawable.mrn_dev_switch_track_selector);
        checkupdateRightnow.setThumbResource(R.drawable.mrn_dev_switch_thumb_selector);
        downgradeDebug.setTrackResource(R.drawable.mrn_dev_switch_track_selector);
        downgradeDebug.setThumbResource(R.drawable.mrn_dev_switch_thumb_selector);
        debugKit.setTrackResource(R.drawable.mrn_dev_switch_track_selector);
        debugKit.setThumbResource(R.drawable.mrn_dev_switch_thumb_selector);

        // The label shows the stored environment in the form "环境切换 (name)"; MRNDevFragment$6
        // rewrites it in the same format after a switch.
        environmentText = (TextView) view.findViewById(R.id.mrn_change_environment);
        String envText = "环境切换 (" + EnvironmentHelper.getEnvironment(getContext()) + ")";
        environmentText.setText(envText);
        environmentText.setOnClickListener(this);
        view.findViewById(R.id.mrn_dev_rn).setOnClickListener(this);
        view.findViewById(R.id.mrn_dev_engine).setOnClickListener(this);
        view.findViewById(R.id.mrn_dev_bundle).setOnClickListener(this);
        view.findViewById(R.id.mrn_dev_log).setOnClickListener(this);
        view.findViewById(R.id.mrn_dev_scan).setOnClickListener(this);
        view.findViewById(R.id.mrn_dev_close).setOnClickListener(this);
        view.findViewById(R.id.mrn_app_info).setOnClickListener(this);
        view.findViewById(R.id.resetBundleHost).setOnClickListener(this);

        view.findViewById(R.id.mrn_dev_router_info).setOnClickListener(this);
        view.findViewById(R.id.mrn_dev_meta_info).setOnClickListener(this);
        view.findViewById(R.id.mrn_dev_remote_bundle).setOnClickListener(this);
        view.findViewById(R.id.mrn_dev_download_bundle_prod).setOnClickListener(this);
        view.findViewById(R.id.mrn_dev_download_bundle_test).setOnClickListener(this);

        // These listeners are attached before the initial setChecked calls below. Any switch
        // restored to on therefore fires its listener once during view creation, which enables dev
        // support and re-applies the toggle.
        remoteJSDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ReactInstanceManager reactInstanceManager = MRNDevFragment.getInstanceManager(MRNDevFragment.this);
                Log.d("MRNDevFragment", reactInstanceManager + " null?");
                // Each dev toggle first enables dev support and then applies the switch state.
                // When no host or dev support manager exists, the switch only flips visually.
                if (reactInstanceManager != null && reactInstanceManager.getDevSupportManager() != null) {
                    reactInstanceManager.getDevSupportManager().setDevSupportEnabled(true);
                    reactInstanceManager.getDevSupportManager().toggleRemoteJSDebug(isChecked);
                }
            }
        });

        performanceDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ReactInstanceManager reactInstanceManager = MRNDevFragment.getInstanceManager(MRNDevFragment.this);
                if (reactInstanceManager != null && reactInstanceManager.getDevSupportManager() != null) {
                    reactInstanceManager.getDevSupportManager().setDevSupportEnabled(true);
                    reactInstanceManager.getDevSupportManager().togglePerfMonitor(isChecked);
                }
            }
        });

        elementInspector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ReactInstanceManager reactInstanceManager = MRNDevFragment.getInstanceManager(MRNDevFragment.this);
                if (reactInstanceManager != null && reactInstanceManager.getDevSupportManager() != null) {
                    reactInstanceManager.getDevSupportManager().setDevSupportEnabled(true);
                    reactInstanceManager.getDevSupportManager().toggleElementInspector(isChecked);
                }
            }
        });


        // Writes straight to DowngradeManager; no React host is needed.
        downgradeDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DowngradeManager.getInstance().setDebugEnabled(isChecked);
            }
        });

        // Persistence is handled by DebugKitSwitcher keyed on the host activity; the initial state
        // is read back from it below.
        debugKit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DebugKitSwitcher.setEnabled(MRNDevFragment.this.getActivity(), isChecked);
            }
        });

        // The three dev switches reflect the current settings only when the manager, dev support
        // manager and settings all exist; otherwise they keep the layout's default state.
        ReactInstanceManager reactInstanceManager = resolveInstanceManager();
        if (reactInstanceManager != null && reactInstanceManager.getDevSupportManager() != null && reactInstanceManager.getDevSupportManager().getDevSettings() != null) {
            remoteJSDebug.setChecked(reactInstanceManager.getDevSupportManager().getDevSettings().isRemoteJSDebugEnabled());
            performanceDebug.setChecked(reactInstanceManager.getDevSupportManager().getDevSettings().isFpsDebugEnabled());
            elementInspector.setChecked(reactInstanceManager.getDevSupportManager().getDevSettings().isElementInspectorEnabled());
        }
        // These two are always initialized, since they do not depend on the React host.
        downgradeDebug.setChecked(DowngradeManager.getInstance().isDebugEnabled());
        debugKit.setChecked(DebugKitSwitcher.isEnabled(getActivity()));
        return view;
    }


    /**
     * Dispatches on view id; every id tested here was given this fragment as its click listener in
     * onCreateView.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mrn_dev_rn) {
            ReactInstanceManager reactInstanceManager = resolveInstanceManager();
            Log.d("MRNDevFragment", reactInstanceManager + " null?");
            if (reactInstanceManager != null && reactInstanceManager.getDevSupportManager() != null) {
                reactInstanceManager.getDevSupportManager().setDevSupportEnabled(true);
                Log.d("MRNDevFragment", reactInstanceManager.getDevSupportManager().getDevSupportEnabled() + " boolean?");
                reactInstanceManager.getDevSupportManager().handleReloadJS();
            }
            // The panel's activity is finished even when no instance manager was found, so the
            // reload entry always closes the panel.
            getActivity().finish();
        } else if (v.getId() == R.id.mrn_dev_engine) {
            startActivity(new Intent(getActivity(), MRNDevEngineActivity.class));
        } else if (v.getId() == R.id.mrn_dev_bundle) {
            startActivity(new Intent(getActivity(), MRNDevBundleListActivity.class));
        } else if (v.getId() == R.id.mrn_dev_log) {
            startActivity(new Intent(getActivity(), MRNJNIErrorActivity.class));
        } else if (v.getId() == R.id.mrn_dev_scan) {
            Intent intent = new Intent(getActivity(), MRNDevLoadActivity.class);
            intent.putExtra("type", type);
            // The panel type is forwarded to the scan page. Its result comes back through
            // onActivityResult, where a non-empty url triggers a reload.
            startActivityForResult(intent, 1234);
        } else if (v.getId() == R.id.mrn_change_environment) {
            showEnvironmentDialog();
        } else if (v.getId() == R.id.mrn_dev_close) {
            // Closes the panel's activity first, then the activity currently attached to the React
            // context if there is one. Any exception from that lookup is swallowed, so closing the
            // panel never fails because of it.
            getActivity().finish();
            ReactInstanceManager reactInstanceManager = resolveInstanceManager();
            if (reactInstanceManager != null) {
                try {
                    if (reactInstanceManager.getCurrentReactContext() != null && reactInstanceManager.getCurrentReactContext().getCurrentActivity() != null) {
                        reactInstanceManager.getCurrentReactContext().getCurrentActivity().finish();
                    }
                } catch (Exception ignored) {

                }
            }
        } else if (v.getId() == R.id.mrn_app_info) {
            startActivity(new Intent(getActivity(), MRNBaseInfoActivity.class));
        } else if(v.getId() == R.id.resetBundleHost){
            Intent i = new Intent(getActivity(),MRNDevSetBundleHostActivity.class);
            startActivity(i);
        } else if (v.getId() == R.id.mrn_dev_router_info) {
            startActivity(new Intent(getActivity(), MRNDevRouterActivity.class));
        } else if (v.getId() == R.id.mrn_dev_meta_info) {
            startActivity(new Intent(getActivity(), MRNDevMetaInfoActivity.class));
        } else if (v.getId() == R.id.mrn_dev_remote_bundle) {
            startActivity(new Intent(getActivity(), MRNDevUpdateConfigActivity.class));
        } else if (v.getId() == R.id.mrn_dev_download_bundle_prod) {
            // The same list page serves both environments; the boolean extra selects production
            // (true) or test (false).
            Intent i = new Intent(getActivity(), MRNDevListBundleActivity.class);
            i.putExtra("INTENT_PRODUCTION_ENV", true);
            startActivity(i);
        }  else if (v.getId() == R.id.mrn_dev_download_bundle_test) {
            Intent i = new Intent(getActivity(), MRNDevListBundleActivity.class);
            i.putExtra("INTENT_PRODUCTION_ENV", false);
            startActivity(i);
        }
    }


    /**
     * Offers the environment names from EnvironmentHelper. The same array goes to the click
     * listener so the tapped index maps back to a name.
     */
    private void showEnvironmentDialog() {
        String[] entries = EnvironmentHelper.getEnvironmentList();
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setTitle("环境切换").setCancelable(true).setItems(entries, new MRNDevFragment$6(this, entries)).create();
        alertDialog.setCanceledOnTouchOutside(true);
        // Shown only while the activity exists and is not finishing, since showing a dialog on a
        // finishing activity can fail.
        if(getActivity() != null && !getActivity().isFinishing()) {
            alertDialog.show();
        }

    }

    /**
     * Releases every non-null engine in the manager's queue and then empties it. A null or empty
     * queue is a no-op.
     */
    private void clearPendingCalls() {
        Queue<MRNEngine> engineQueue = MRNEngineManager.getInstance().getEngineQueue();
        if(engineQueue != null && engineQueue.size() != 0) {
            Iterator it = engineQueue.iterator();

            while (it.hasNext()) {
                MRNEngine mrnEngine = (MRNEngine) it.next();
                if (mrnEngine != null) {
                    mrnEngine.release();
                }
            }

            // Cleared after the loop rather than during it, so the queue is not modified while
            // being iterated.
            MRNEngineManager.getInstance().getEngineQueue().clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x64 is 100. On API 23 and above, a toast reports that overlay drawing is still not
        // allowed after returning from that request.
        if (requestCode == 0x64) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(getActivity())) {
                    Toast.makeText(getActivity(), "ACTION_MANAGE_OVERLAY_PERMISSION权限已被拒绝", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Checked for every request code, including 1234 from the scan page. Only a non-empty
        // "url" extra leads to a reload; a missing or empty value leaves the panel open.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String url = data.getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                ReactInstanceManager reactInstanceManager = resolveInstanceManager();
                if (reactInstanceManager != null && reactInstanceManager.getDevSupportManager() != null) {
                    reactInstanceManager.getDevSupportManager().handleReloadJS();
                }
                // Closes the panel after a valid result even if no instance manager was available
                // to reload.
                getActivity().finish();
            }
        }
    }
}
