/*
 * Default heartbeat detector: every hook here has an empty body, and startDetect and quickDetect
 * return false, so it detects nothing by itself.
 */
package com.sankuai.xm.login.manager.heartbeat;

import com.sankuai.xm.login.manager.BaseConnectionListener;

public class BaseHeartDetector extends BaseConnectionListener {

    public static final int DETECT_HEART     = 0;
    public static final int QUICK_DETECT_RECONNECT = 1;

    /**
     * Public and unset here; nothing in this class calls it.
     */
    public Callback mCallback;

    public boolean startDetect(){
        return false;
    }

    public void stopDetect(){

    }

    public void notifyNetworkStatusChanged(){

    }

    public void notifyAppStateChanged(int state){

    }

    public boolean quickDetect(){
        return false;
    }

    public interface Callback {
        void onSocketStatusChanged(int heartType, boolean isSuccess);
    }
}
