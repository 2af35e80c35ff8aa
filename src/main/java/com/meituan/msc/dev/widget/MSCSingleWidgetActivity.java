package com.meituan.msc.dev.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.container.LifecycleActivity;
import com.meituan.msc.modules.container.MSCWidgetFragment;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Map;

/**
 * Hosts a single MSCWidgetFragment in container_widget. The fragment's URL combines a fixed
 * scheme, host and path with the query of the incoming intent's data Uri. The JSON in the "data"
 * string extra, parsed into a map, becomes the fragment's params. While the activity is resumed, a
 * broadcast receiver listens for UPDATE_WIDGET_DATA_ACTION and pushes the "data" extra of each
 * matching broadcast into the same fragment.
 */
public class MSCSingleWidgetActivity extends LifecycleActivity {
    static {
        Paladin.record(-6209698107898579984L);
    }
    public static final String UPDATE_WIDGET_DATA_ACTION = "com.meituan.msc.dev.widget.updateWidgetData";
    public MSCWidgetFragment mscWidgetFragment;

    /**
     * Gson returns null when the "data" extra is missing, and JSON numbers become Double in an
     * Object map, so {"count":1} yields count = 1.0.
     */
    private Map<String, Object> getData(Intent intent) {
        String dataStirng = intent.getStringExtra("data");
        Map<String, Object> map = new Gson().fromJson(dataStirng, new TypeToken<Map<String, Object>>() {
        }.getType());
        return map;
    }

    /**
     * Kept as one final instance so that onPause unregisters exactly the receiver that onResume
     * registered.
     */
    public final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case UPDATE_WIDGET_DATA_ACTION:
                    if (mscWidgetFragment != null) {
                        // Broadcasts that arrive before a fragment exists are dropped rather than
                        // queued.
                        mscWidgetFragment.setParams(getData(intent));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction(UPDATE_WIDGET_DATA_ACTION);
        // Registered in onResume and unregistered in onPause, so updates sent while the activity
        // is paused are missed; the two calls must stay paired or unregisterReceiver throws.
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.msc_single_widget_activity));
        Intent intent = getIntent();
        // Without an intent or a data Uri, only the empty layout is shown and no fragment is
        // created.
        if (intent == null) {
            return;
        }
        Uri data = getIntent().getData();
        if (data == null) {
            return;
        }
        mscWidgetFragment = (MSCWidgetFragment) getSupportFragmentManager().findFragmentById(R.id.container_widget);
        // After recreation the fragment manager has restored the fragment, so the restored
        // instance is reused instead of adding a second one, and the receiver can reach it.
        if (mscWidgetFragment != null) {
            return;
        }
        Uri finalUrl = Uri.parse("demoapp://www.app.example/msc").buildUpon().encodedQuery(data.getQuery()).build();


        mscWidgetFragment = MSCWidgetFragment.newInstance(
                new MSCWidgetFragment.Builder().setUrl(finalUrl.toString()).setParams(getData(intent)));
        // commit schedules the transaction, so the fragment is attached on a later main-thread
        // pass, not before onCreate returns.
        getSupportFragmentManager().beginTransaction().add(R.id.container_widget, mscWidgetFragment).commit();
    }

}
