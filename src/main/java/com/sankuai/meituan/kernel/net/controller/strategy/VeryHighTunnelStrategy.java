/*
 * Opens an extra TCP tunnel for very-high-priority requests when constructed. If a positive alive
 * time is configured, it drains that tunnel that many milliseconds later. The constructor also
 * removes the instance from StrategyManager. Its mask is 0 and onEnterPage is empty, so page
 * events never cause any work here.
 */
package com.sankuai.meituan.kernel.net.controller.strategy;

import android.content.Context;

import com.dianping.nvnetwork.fork.RxForkHttpService;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.common.net.request.RequestPriority;
import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig2;
import com.sankuai.meituan.kernel.net.utils.DpMonitorUtil;

import java.util.concurrent.TimeUnit;

public final class VeryHighTunnelStrategy implements ControlStrategy{
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(867285417164676447L);
    }
    public VeryHighTunnelStrategy(Context context){

        DpMonitorUtil.report("net_controller:veryhightunnelstrategy:addtunnel");
        RxForkHttpService.instance(context).addTcpTunnel(RequestPriority.VeryHigh,1);
        final long aliveTime=TunnelConfig2.getTunnelAliveTime();
        if(aliveTime>0){
            // A new single-thread executor is created for this one delayed task, and the lambda
            // holds the context until the task runs. When aliveTime is 0 or less, this class never
            // drains the tunnel.
            Jarvis.newSingleThreadScheduledExecutor("net-controller-veryhightunnel").schedule(()->drainTunnel(context),aliveTime, TimeUnit.MILLISECONDS);
        }
        StrategyManager.getInstance().removeStrategy(this);
    }

    private static void drainTunnel(Context context) {
        if(PatchProxy.isSupport(new Object[]{context},null,changeQuickRedirect,true,"22efc7eff958d90c7d1abb141b5af65a",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{context},null,changeQuickRedirect,true,"22efc7eff958d90c7d1abb141b5af65a");
            return;
        }
        RxForkHttpService.instance(context).drainTcpTunnel(RequestPriority.VeryHigh);

    }

    @Override
    public int getStrategyMask() {
        return 0;
    }

    @Override
    public void onEnterPage( int scenario,  int priority,  StrategyManager.PageEvent event) {

    }
}
