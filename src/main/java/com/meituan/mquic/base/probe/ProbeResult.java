/*
 * Carries one probe outcome (task id, probe type, round-trip time and loss rate) as public mutable
 * fields set by the constructor, with a toString that prints all four.
 */
package com.meituan.mquic.base.probe;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProbeResult {
    static {
        Paladin.record(4674426375378107567L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public int task_id;
    //ProbeTask type
    public int probe_type;
    public long rtt;
    public double loss_rate;

    public ProbeResult(int task_id, int probe_type, long rtt, double loss_rate) {
        // The primitives are boxed only to pass them to PatchProxy. When a redirect is active, the
        // method returns early, so the fields keep their zero defaults unless the patch sets them.
        if (PatchProxy.isSupport(new Object[]{new Integer(task_id), new Integer(probe_type), new Long(rtt), new Double(loss_rate)}, this, changeQuickRedirect, false, "9baf6ef47b3957f290d69ef493d8d192", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(task_id), new Integer(probe_type), new Long(rtt), new Double(loss_rate)}, this, changeQuickRedirect, false, "9baf6ef47b3957f290d69ef493d8d192");
            return;
        }
        this.task_id = task_id;
        this.probe_type = probe_type;
        this.rtt = rtt;
        this.loss_rate = loss_rate;
    }

    @Override
    public String toString() {
        // For example, new ProbeResult(3, 1, 42, 0.25) prints as ProbeResult{task_id=3,
        // probe_type=1, rtt=42, loss_rate=0.25}.
        return "ProbeResult{" +
                "task_id=" + task_id +
                ", probe_type=" + probe_type +
                ", rtt=" + rtt +
                ", loss_rate=" + loss_rate +
                '}';
    }
}
