/*
 * Binds one switch in an inflated debug panel to the renderer debug config's print-commands flag.
 * The switch starts from the current flag, and each toggle writes the new value straight back to
 * the config singleton.
 */
package com.meituan.msc.dev.performance;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.renderer.RendererDebugConfig;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class NativeRendererControllerView extends LinearLayout {
    static {
        Paladin.record(-8930292354359074510L);
    }

    public NativeRendererControllerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeRendererControllerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Looked up in onFinishInflate because child views exist only once inflation is done. The
        // layout must contain this id.
        Switch logSwitch = findViewById(R.id.cb_print_render_commands);
        logSwitch.setChecked(RendererDebugConfig.getInstance().enablePrintCommands);
        logSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The singleton is fetched again on each toggle rather than captured, and the flag
            // changes through its setter.
            final RendererDebugConfig instance = RendererDebugConfig.getInstance();
            instance.setPrintCommandsEnabled(isChecked);
        });
    }
}
