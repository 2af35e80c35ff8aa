// Stand-in for the DP push SDK's Medusa app lifecycle callback (outside code no registry serves; not the original).
package com.dianping.base.push.medusa;

public interface AppLifecycleCallbacks {

    void onForeground();

    void onBackground();
}
