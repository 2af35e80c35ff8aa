/*
 * Shows six switches that mirror boolean flags and writes every flip straight into the default
 * SharedPreferences. onCreateView inflates the layout, then onViewCreated sets each switch from
 * its stored value before attaching its listener, so restoring the saved state triggers no save.
 * Four of the listeners only persist their key. The debug switch also asks HornDebugSwitch to
 * reload, and the horn debug switch also makes HornManager load its config when it is turned on.
 * The keys are public statics, so other code can read the same flags by name.
 */
package com.sankuai.ehcore.debug;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ehcore.c;
import com.sankuai.ehcore.R;
import com.sankuai.ehcore.horn.HornManager;
import com.sankuai.ehcore.util.PrefUtils;

/**
 * Debug页面：各个开关的状态保存在默认 SharedPreferences 中
 */

public class DebugFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These keys are shared between the reads in onViewCreated and the writes in savePreference.
     * Changing one string leaves any value saved under the old name unread.
     */
    public static String globalDowngradeKey = "eh_global_downgrade";
    public static String globalAutoshowKey = "eh_global_autoshow";
    public static String directShowKey = "eh_direct_show";
    public static String fullOpenKey = "eh_full_open";
    public static String debugKey = "eh_debug";
    public static String hornDebugKey = "eh_horn_debug";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // If a redirect accepts this call, it supplies the view, and the inflation below is
        // skipped.
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, "ab6f1fdb4dfe6313ced9e13a56bb5f1f",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(
                    new Object[]{inflater, container, savedInstanceState}, this,
                    changeQuickRedirect, false, "ab6f1fdb4dfe6313ced9e13a56bb5f1f");
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.ehcore_debug_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this,
                changeQuickRedirect, false, "01ac405a3caf0f4431056c7a12cbbb19",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this,
                    changeQuickRedirect, false, "01ac405a3caf0f4431056c7a12cbbb19");
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // findViewById returns null for an id the inflated layout lacks, which would fail at the
        // first setChecked below.
        Switch swGlobalDowngrade = view.findViewById(R.id.sw_global_downgrade);
        Switch swGlobalAutoshow = view.findViewById(R.id.sw_global_autoshow);
        Switch swGlobalEh = view.findViewById(R.id.sw_global_eh);
        Switch swDirectPull = view.findViewById(R.id.sw_direct_pull);
        Switch swDebug = view.findViewById(R.id.sw_debug);
        Switch swHornDebug = view.findViewById(R.id.sw_horn_debug);

        // Each switch is set before its listener is attached. Setting it afterwards would fire the
        // handler and rewrite the same value, or trigger a reload or config load.
        swGlobalDowngrade.setChecked(PrefUtils.getBoolean(getActivity(), globalDowngradeKey));
        swGlobalAutoshow.setChecked(PrefUtils.getBoolean(getActivity(), globalAutoshowKey));
        // The pairings don't follow the names: sw_global_eh maps to fullOpenKey and sw_direct_pull
        // maps to directShowKey.
        swGlobalEh.setChecked(PrefUtils.getBoolean(getActivity(), fullOpenKey));
        swDirectPull.setChecked(PrefUtils.getBoolean(getActivity(), directShowKey));
        swDebug.setChecked(PrefUtils.getBoolean(getActivity(), debugKey));
        swHornDebug.setChecked(PrefUtils.getBoolean(getActivity(), hornDebugKey));

        // Each method reference ties one switch to exactly one handler, and so to one key.
        swGlobalDowngrade.setOnCheckedChangeListener(this::onGlobalDowngradeChanged);

        swGlobalAutoshow.setOnCheckedChangeListener(this::onGlobalAutoshowChanged);

        swGlobalEh.setOnCheckedChangeListener(this::onFullOpenChanged);

        swDirectPull.setOnCheckedChangeListener(this::onDirectShowChanged);

        swDebug.setOnCheckedChangeListener(this::onDebugChanged);

        swHornDebug.setOnCheckedChangeListener(this::onHornDebugChanged);
    }

    private void onGlobalDowngradeChanged(CompoundButton buttonView, boolean isChecked) {
        // The argument array holds objects, so the boolean travels as a Byte: 1 for true and 0 for
        // false.
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "7f05cb55ea3e4624ca915ec578680db9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, "7f05cb55ea3e4624ca915ec578680db9");
            return;
        }
        savePreference(globalDowngradeKey, isChecked);
    }

    private void onGlobalAutoshowChanged(CompoundButton buttonView, boolean isChecked) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "2d32eba1c94fdc2caa38c1d35d92f923",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, "2d32eba1c94fdc2caa38c1d35d92f923");
            return;
        }
        savePreference(globalAutoshowKey, isChecked);
    }

    private void onFullOpenChanged(CompoundButton buttonView, boolean isChecked) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "5311748453780c126fe1596a4dc0ed4b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, "5311748453780c126fe1596a4dc0ed4b");
            return;
        }
        savePreference(fullOpenKey, isChecked);
    }

    private void onDirectShowChanged(CompoundButton buttonView, boolean isChecked) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "50b70e9f891a1936070ef6cd6d3aa540",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, "50b70e9f891a1936070ef6cd6d3aa540");
            return;
        }
        savePreference(directShowKey, isChecked);
    }

    private void onDebugChanged(CompoundButton buttonView, boolean isChecked) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "d6a2f466932932ef17ec19ce09dfa56f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, "d6a2f466932932ef17ec19ce09dfa56f");
            return;
        }
        // The value is stored before reload runs. apply updates the in-memory preferences at once,
        // so anything that reads them during the reload sees the new state.
        savePreference(debugKey, isChecked);
        HornDebugSwitch.Holder.INSTANCE.reload(true);
    }

    private void onHornDebugChanged(CompoundButton buttonView, boolean isChecked) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "96e91915b448b51525a4b13af652e1c0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, "96e91915b448b51525a4b13af652e1c0");
            return;
        }
        savePreference(hornDebugKey, isChecked);
        // Turning the switch off only stores false and triggers no config load.
        if (isChecked) {
            HornManager.getInstance().loadConfig(c.context, true);
        }
    }

    private void savePreference(String key, boolean value) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "043eb6f1d787a68add5d22a537cb3d2f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, "043eb6f1d787a68add5d22a537cb3d2f");
            return;
        }
        // Uses the hosting activity as the context, so this must run while the fragment is
        // attached, because getActivity returns null otherwise.
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(key, value);
        // apply commits to memory at once and writes to disk in the background, so the handler
        // returns without waiting for storage.
        edit.apply();
    }
}
