/*
 * Provides a debug screen for editing the service domains held by the shared network manager. On
 * creation it fetches the DebugAgent from NetworkManager and fills each DebugDomainItem row with
 * that agent's current domain. On destruction it reads each row's current value back and passes it
 * to the matching setter. The debugAgent field links the two steps, so onCreate must run before
 * onDestroy. The Meituan row is filled but never written back, because DebugAgent has no setter
 * for it.
 */
package com.sankuai.network.debug;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.network.DebugAgent;
import com.sankuai.network.NetworkManager;
import com.sankuai.network.debug.widget.DebugDomainItem;

public class DebugDomainSelectActivity extends Activity {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(725435125271651829L);
    }

    /**
     * Assigned in onCreate and read again in onDestroy; it stays null until onCreate has run.
     */
    public DebugAgent debugAgent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.debug_domain_select));
        // Taken from the NetworkManager instance for this context, so every edit made on this
        // screen goes to the agent held by that instance.
        debugAgent = NetworkManager.getInstance(this).debugAgent;

        ((DebugDomainItem) findViewById(R.id.api_item)).setDomain(debugAgent.getApiDomain());
        ((DebugDomainItem) findViewById(R.id.mapi_item)).setDomain(debugAgent.getMapiDomain());
        ((DebugDomainItem) findViewById(R.id.booking_item)).setDomain(debugAgent.getBookingDomain());
        ((DebugDomainItem) findViewById(R.id.tuan_item)).setDomain(debugAgent.getTuanDomain());
        ((DebugDomainItem) findViewById(R.id.pay_item)).setDomain(debugAgent.getPayDomain());
        ((DebugDomainItem) findViewById(R.id.movie_item)).setDomain(debugAgent.getMovieDomain());
        ((DebugDomainItem) findViewById(R.id.membercard_item)).setDomain(debugAgent.getMembercardDomain());
        ((DebugDomainItem) findViewById(R.id.takeaway_item)).setDomain(debugAgent.getTakeawayDomain());
        ((DebugDomainItem) findViewById(R.id.huihui_item)).setDomain(debugAgent.getHuihuiDomain());
        ((DebugDomainItem) findViewById(R.id.beauty_item)).setDomain(debugAgent.getBeautyDomain());
        ((DebugDomainItem) findViewById(R.id.locate_item)).setDomain(debugAgent.getLocateDomain());
        ((DebugDomainItem) findViewById(R.id.config_item)).setDomain(debugAgent.getConfigDomain());
        ((DebugDomainItem) findViewById(R.id.ga_item)).setDomain(debugAgent.getGaDomain());
        ((DebugDomainItem) findViewById(R.id.meituan_item)).setDomain(debugAgent.getMeituanDomain());

    }

    /**
     * Reports whether a service of the given class is running by matching its fully qualified
     * class name against the system's list of running services. When a Robust patch is registered
     * for this method, the patch supplies the answer and the loop is skipped.
     */
    private boolean isServiceRunning(Class<?> serviceClass) {
        // Robust hotfix dispatch
        Object[] args = {serviceClass};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1fcd646ac3b3d76a352cbb019b9d75ef",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "1fcd646ac3b3d76a352cbb019b9d75ef");
        }
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Passing Integer.MAX_VALUE as the limit asks for every running service; an empty list
        // falls through to false.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
          // Stops at the first match, so several entries for the same class give the same result.
          if (serviceClass.getName().equals(service.service.getClassName())) {
            return true;
          }
        }
        return false;
      }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy(). Each row's edited value is pushed back through its own
        // setter, one call per service, in the same order the rows were filled.
        debugAgent.setApiDomain(((DebugDomainItem) findViewById(R.id.api_item)).getCurrentDomain());

        debugAgent.setMapiDomain(((DebugDomainItem) findViewById(R.id.mapi_item)).getCurrentDomain());
        debugAgent.setBookingDomain(((DebugDomainItem) findViewById(R.id.booking_item)).getCurrentDomain());
        debugAgent.setTuanDomain(((DebugDomainItem) findViewById(R.id.tuan_item)).getCurrentDomain());
        debugAgent.setPayDomain(((DebugDomainItem) findViewById(R.id.pay_item)).getCurrentDomain());
        debugAgent.setMovieDomain(((DebugDomainItem) findViewById(R.id.movie_item)).getCurrentDomain());
        debugAgent.setMembercardDomain(((DebugDomainItem) findViewById(R.id.membercard_item)).getCurrentDomain());
        debugAgent.setTakeawayDomain(((DebugDomainItem) findViewById(R.id.takeaway_item)).getCurrentDomain());
        debugAgent.setHuihuiDomain(((DebugDomainItem) findViewById(R.id.huihui_item)).getCurrentDomain());
        debugAgent.setBeautyDomain(((DebugDomainItem) findViewById(R.id.beauty_item)).getCurrentDomain());
        debugAgent.setLocateDomain(((DebugDomainItem) findViewById(R.id.locate_item)).getCurrentDomain());
        debugAgent.setConfigDomain(((DebugDomainItem) findViewById(R.id.config_item)).getCurrentDomain());
        debugAgent.setGaDomain(((DebugDomainItem) findViewById(R.id.ga_item)).getCurrentDomain());

    }
}
