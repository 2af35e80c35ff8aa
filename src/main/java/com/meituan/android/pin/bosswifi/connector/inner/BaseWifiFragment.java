/*
 * Abstract base for the Wi-Fi connection fragments; each subclass must implement handleIntent for
 * intents passed to it.
 */
package com.meituan.android.pin.bosswifi.connector.inner;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class BaseWifiFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void handleIntent(Intent intent);
}
