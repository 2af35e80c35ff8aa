/*
 * Sends every error, info and print call straight to Log.d, so all levels go through one call. The
 * two-argument error and info forms use the fixed TAG "CodeLogImpl", while the others pass the
 * caller's tag through. The Class argument is never read.
 */
package com.dianping.video.log;

import com.dianping.video.util.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class CodeLogImpl implements CodeLog {
    public static final String TAG = "CodeLogImpl";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8606196704020632188L);
    }

    @Override
    public void e(Class clazz, String msg) {
        Log.d(TAG, msg);
    }

    @Override
    public void e(Class clazz, String tag, String msg) {
        Log.d(tag, msg);
    }


    @Override
    public void i(Class clazz, String msg) {
        Log.d(TAG, msg);
    }

    @Override
    public void i(Class clazz, String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void print(String tag,String msg) {
        Log.d(tag, msg);
    }
}
