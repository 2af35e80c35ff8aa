/*
 * Copies six string extras from an incoming broadcast straight into the seed log store, so other
 * components can record a log entry by sending a broadcast. Missing extras arrive as null and are
 * passed on unchanged.
 */
package com.sankuai.meituan.meituanwaimaibusiness.process.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.seed.SeedManager;

public class PushSeedReporter extends BroadcastReceiver {

    static {
        Paladin.record(-1972236948393598063L);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        String code = intent.getStringExtra("code");
        String action = intent.getStringExtra("action");
        String category = intent.getStringExtra("category");
        String infoSt = intent.getStringExtra("info");
        String result = intent.getStringExtra("result");
        String time = intent.getStringExtra("time");
        SeedManager.getInstance().seedStore.savePmLogWithInfo(code, action, category, infoSt, result, time);
    }

}
