package com.sankuai.wme.im.bluetooth;

import com.sankuai.wme.im.bluetooth.bean.BtSession;
import com.sankuai.wme.utils.LogUtils;

/**
 * State of the IM Bluetooth headset mode: whether a headset session is connected, whether it is
 * bound to a chat session, whether its audio link is up, and whether a chat page or a phone call
 * holds it back. The listeners in the listener package feed it.
 */
public class BluetoothManager {

    private static final String logTag = "IMBT";

    private static volatile BluetoothManager instance;

    /** A headset session is running. */
    private boolean connected;
    /** The headset audio (SCO) link is up. */
    private boolean audioConnected;
    /** A phone call paused the headset session. */
    private boolean pausedForCall;
    /** A chat page is showing, so messages are read on screen. */
    private boolean chatPageActive;
    /** The chat session the headset session is bound to; null when unbound. */
    private BtSession boundSession;

    public static BluetoothManager getInstance() {
        if (instance == null) {
            synchronized (BluetoothManager.class) {
                if (instance == null) {
                    instance = new BluetoothManager();
                }
            }
        }
        return instance;
    }

    public synchronized boolean isActive() {
        return connected;
    }

    public synchronized boolean isBound() {
        return boundSession != null;
    }

    /** Keeps the headset session but drops its binding to a chat session. */
    public synchronized void downgrade() {
        LogUtils.log(logTag, "downgrade");
        boundSession = null;
    }

    /** Ends the headset session; repeated calls do nothing more. */
    public synchronized void disconnect() {
        LogUtils.log(logTag, "disconnect");
        connected = false;
        audioConnected = false;
        pausedForCall = false;
        boundSession = null;
    }

    public synchronized void onAudioConnected() {
        LogUtils.log(logTag, "onAudioConnected");
        audioConnected = true;
    }

    public synchronized void onAudioDisconnected() {
        LogUtils.log(logTag, "onAudioDisconnected");
        audioConnected = false;
    }

    public synchronized void pauseForCall() {
        LogUtils.log(logTag, "pauseForCall");
        pausedForCall = true;
    }

    public synchronized void resumeAfterCall() {
        LogUtils.log(logTag, "resumeAfterCall");
        pausedForCall = false;
    }

    /** Play/pause on the headset asks for the bound session's messages to be read again. */
    public synchronized void onMediaButtonPressed() {
        LogUtils.log(logTag, "onMediaButtonPressed");
        if (!connected || pausedForCall || chatPageActive || boundSession == null) {
            return;
        }
        boundSession.setNeedReplay(true);
    }

    /** Set while a chat page is showing. */
    public synchronized void setEnabled(boolean chatPageShowing) {
        chatPageActive = chatPageShowing;
    }

    /** Set while a comment chat page is showing; same flag as {@link #setEnabled}. */
    public synchronized void setChatPageActive(boolean active) {
        chatPageActive = active;
    }
}
