package com.meituan.android.privacy.interfaces;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The clipboard for one business token. No permission guards the clipboard; Android itself keeps
 * an app in the background from reading it (Android 10 and later).
 */
public class ClipboardService {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ClipboardManager manager;

    public final String token;

    public ClipboardService(ClipboardManager manager, String token) {
        this.manager = manager;
        this.token = token;
    }

    public void setPrimaryClip(ClipData clip) {
        manager.setPrimaryClip(clip);
    }

    public ClipData getPrimaryClip() {
        return manager.getPrimaryClip();
    }

    public boolean hasPrimaryClip() {
        return manager.hasPrimaryClip();
    }
}
