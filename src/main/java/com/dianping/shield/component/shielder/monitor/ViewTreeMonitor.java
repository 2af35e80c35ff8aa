/*
 * Keeps the page's ViewDumper in step with the page lifecycle. The dumper is unfrozen when the
 * page appears and frozen when it disappears. It is released on GO_BACK, and each view change
 * while the page is active schedules a dump.
 */
package com.dianping.shield.component.shielder.monitor;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dianping.shield.component.shielder.dump.ViewDumper;
import com.dianping.shield.component.shielder.dump.ViewDumperManager;
import com.dianping.shield.lifecycle.PageAppearType;
import com.dianping.shield.lifecycle.PageDisappearType;
import com.meituan.android.paladin.Paladin;

public class ViewTreeMonitor extends BaseShieldMonitor {

    static {
        Paladin.record(5346332774294159691L);
    }

    public ViewTreeMonitor(String pageName) {
        super(pageName);
    }

    @Override
    public void onPageAppear(@NonNull PageAppearType type) {
        super.onPageAppear(type);
        // Only this path checks for an empty pageName; the disappear and view-change paths pass it
        // straight to obtain.
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        ViewDumper viewDumper = ViewDumperManager.obtain(pageName);
        viewDumper.setFrozen(false);
    }

    @Override
    public void onPageDisappear(@NonNull PageDisappearType type) {
        super.onPageDisappear(type);
        ViewDumper viewDumper = ViewDumperManager.obtain(pageName);
        viewDumper.setFrozen(true);
        if (type == PageDisappearType.GO_BACK) {
            // Other disappear types keep the frozen dumper so it can be reused when the page
            // appears again.
            ViewDumperManager.release(pageName);
        }
    }

    @Override
    public void onViewChange(@NonNull ViewGroup viewGroup) {
        super.onViewChange(viewGroup);
        if (!isPageActive) {
            return;
        }
        ViewDumper viewDumper = ViewDumperManager.obtain(pageName);
        viewDumper.scheduleDumpViewTree(viewGroup);
    }

}
