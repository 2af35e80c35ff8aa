/*
 * Fetches a named value from an Intent, checking its extras first and then its data URI's query
 * string; returns null if the Intent is null or neither source has the name.
 */
package com.meituan.msc.dev.command;

import android.content.Intent;
import android.net.Uri;

import com.meituan.android.paladin.Paladin;

public final class IntentParams {
    static {
        Paladin.record(-6352640451114377192L);
    }

    public static Object getParam(Intent intent, String name) {
        if (intent == null) {
            return null;
        }

        // An extra wins over a query parameter of the same name.
        if (intent.hasExtra(name)) {
            return intent.getExtras().get(name);
        }

        Uri uri = intent.getData();
        if (uri != null) {
            return uri.getQueryParameter(name);
        }
        return null;
    }
}
