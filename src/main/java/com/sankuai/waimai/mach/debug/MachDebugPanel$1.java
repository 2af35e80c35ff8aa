/*
 * Click listener for the close button in a MachDebugPanel's info bar; a click hides the bar.
 */
package com.sankuai.waimai.mach.debug;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

    public final class MachDebugPanel$1 implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final MachDebugPanel panel;

        public MachDebugPanel$1(MachDebugPanel machDebugPanel) {
            this.panel = machDebugPanel;
        }

        public final void onClick(View view) {
            Object[] args = {view};
            ChangeQuickRedirect changeQuickRedirect = MachDebugPanel$1.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "05d57fb44a3c9d1263ba27f75c193992", 4611686018427387906L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "05d57fb44a3c9d1263ba27f75c193992");
            } else {
                // GONE also frees the bar's space in layout, the wrapped view stays visible, and
                // nothing here shows the bar again.
                MachDebugPanel.getInfoBar(this.panel).setVisibility(View.GONE);
            }
        }
    }
