/*
 * Holds one developer switch, whether renderer commands get printed, and persists it in
 * DevToolsStorage under PRINT_CMDS_KEY. A single lazily built instance reads the stored value once
 * at construction. isEnabled reports it through DevToolsSwitch, and setPrintCommandsEnabled
 * updates memory and storage together.
 */
package com.meituan.msc.dev.renderer;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.utils.DevToolsStorage;
import com.meituan.msc.devsupport.devtools.DevToolsSwitch;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RendererDebugConfig implements DevToolsSwitch {
    public static final String PRINT_CMDS_KEY = "msc_renderer_enable_print_renderer_cmds";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built object.
     */
    public static volatile RendererDebugConfig instance;

    static {
        Paladin.record(-5193152888281265845L);
    }

    public boolean enablePrintCommands;

    public RendererDebugConfig() {
        // Defaults to false when nothing has been stored, and is read only here, so later storage
        // changes are not picked up by an existing instance.
        this.enablePrintCommands = DevToolsStorage.getBoolean(PRINT_CMDS_KEY, false);
    }

    public static RendererDebugConfig getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport returns true, the value from accessDispatch is returned and
        // the lazy creation below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e0772006ac6c959c3651726cb9b5c212", 4611686018427387904L)) {
            return (RendererDebugConfig) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e0772006ac6c959c3651726cb9b5c212");
        }
        if (instance == null) {
            synchronized (RendererDebugConfig.class) {
                if (instance == null) {
                    instance = new RendererDebugConfig();
                }
            }
        }
        return instance;
    }

    @Override
    public final boolean isEnabled() {
        return this.enablePrintCommands;
    }

    public void setPrintCommandsEnabled(boolean enabled) {
        Object[] objArr = {Byte.valueOf(enabled ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "251b3c563284f7d024a7337e9794d75e", 4611686018427387904L)) {
            // Writes storage only on a real change, so setting the same value twice costs no
            // storage write.
            if (this.enablePrintCommands != enabled) {
                this.enablePrintCommands = enabled;
                DevToolsStorage.setBoolean(PRINT_CMDS_KEY, enabled);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "251b3c563284f7d024a7337e9794d75e");
    }
}
