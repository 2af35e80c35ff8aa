/*
 * Builds a debug panel of four switches backed by PerfDebugSettings: print trace to logcat, V8 CPU
 * profiling, online render trace, and perf test mode. The first three rows are shown only while
 * perf test mode is on. They start from isPerfTestEnabled and are then shown or hidden by the
 * test-mode listener. Each switch starts from its stored setting and writes the new value back on
 * toggle.
 */
package com.meituan.msc.dev.performance;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.utils.UIUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PerformanceControllerView extends LinearLayout {
    static {
        Paladin.record(3551180951719552126L);
    }

    public PerformanceControllerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PerformanceControllerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Each row has a layout and, for two of them, a separator line. Both are toggled together
        // so that no stray separator remains.
        Switch logSwitch = findViewById(R.id.cb_print_trace_to_logcat);
        View printTraceToLogcatLayout = findViewById(R.id.cb_print_trace_to_logcat_lay);
        View printTraceToLogcatLine = findViewById(R.id.cb_print_trace_to_logcat_li);
        // GONE rather than INVISIBLE, so hidden rows take no space.
        printTraceToLogcatLayout.setVisibility(PerfDebugSettings.isPerfTestEnabled() ? View.VISIBLE : View.GONE);
        printTraceToLogcatLine.setVisibility(PerfDebugSettings.isPerfTestEnabled() ? View.VISIBLE : View.GONE);
        logSwitch.setChecked(PerfDebugSettings.isPrintTraceToLogcat());
        logSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PerfDebugSettings.setPrintTraceToLogcat(isChecked);
        });


        Switch cpuProfilingSwitch = findViewById(R.id.cb_performance_cpu_profiling);
        View switchBoxLayout = findViewById(R.id.cb_performance_cpu_profiling_lay);
        View switchLine = findViewById(R.id.cb_performance_cpu_profiling_li);
        switchBoxLayout.setVisibility(PerfDebugSettings.isPerfTestEnabled() ? View.VISIBLE : View.GONE);
        switchLine.setVisibility(PerfDebugSettings.isPerfTestEnabled() ? View.VISIBLE : View.GONE);
        // The new value is stored at once, but the toast tells the user it takes effect after a
        // restart.
        cpuProfilingSwitch.setChecked(PerfDebugSettings.isV8ProfilerEnabled());
        cpuProfilingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PerfDebugSettings.setV8ProfilerEnabled(isChecked);
            UIUtils2.showToast("重启生效");
        });

        // The online trace row has no separator line, so only its layout is shown or hidden.
        View onlineTraceSwitchBoxLayout = findViewById(R.id.cb_trace_render_online_trace_lay);
        onlineTraceSwitchBoxLayout.setVisibility(PerfDebugSettings.isPerfTestEnabled() ? View.VISIBLE : View.GONE);
        Switch onlineTraceSwitch = (Switch) findViewById(R.id.cb_trace_render_online_trace);
        onlineTraceSwitch.setChecked(PerfDebugSettings.isRenderTraceDebugMode());
        onlineTraceSwitch.setOnCheckedChangeListener((final CompoundButton buttonView, boolean isChecked) -> {
            final Context context = getContext();
            // Unlike the other setters, this one needs a Context, taken from the view at the
            // moment of the toggle.
            PerfDebugSettings.setRenderTraceDebugMode(context, isChecked);
        });

        final Switch testModeSwitch = (Switch) findViewById(R.id.cb_performance_test_mode);
        testModeSwitch.setChecked(PerfDebugSettings.isPerfTestEnabled());
        // Visibility of the five dependent views follows the switch at once. Their checked states
        // are left as they are. The test mode setting itself is stored afterwards and, per the
        // toast, applies after a restart.
        testModeSwitch.setOnCheckedChangeListener((switchView, isChecked) -> {
            if (isChecked) {
                switchBoxLayout.setVisibility(View.VISIBLE);
                onlineTraceSwitchBoxLayout.setVisibility(View.VISIBLE);
                switchLine.setVisibility(View.VISIBLE);
                printTraceToLogcatLayout.setVisibility(View.VISIBLE);
                printTraceToLogcatLine.setVisibility(View.VISIBLE);
            } else {
                switchBoxLayout.setVisibility(View.GONE);
                onlineTraceSwitchBoxLayout.setVisibility(View.GONE);
                switchLine.setVisibility(View.GONE);
                printTraceToLogcatLayout.setVisibility(View.GONE);
                printTraceToLogcatLine.setVisibility(View.GONE);
            }
            PerfDebugSettings.setPerfTestEnabled(switchView.getContext(), isChecked);
            UIUtils2.showToast("重启生效");
        });
    }
}
