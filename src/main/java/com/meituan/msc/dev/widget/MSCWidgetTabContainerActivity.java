/*
 * Runs a debug screen for one main widget fragment and an optional second one, with every button
 * wired inline in onCreate. The main widget is restored by tag or built from the launch intent's
 * mscPath and the saved initial data. The data box, the save and send buttons and the event
 * registration all go through default shared preferences and the fragment field. The second widget
 * opens the given path unchanged and gets the event list read at startup.
 */
package com.meituan.msc.dev.widget;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.common.utils.JsonUtils2;
import com.meituan.msc.common.utils.ToastUtils2;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.container.LifecycleActivity;
import com.meituan.msc.modules.container.MSCWidgetFragment;
import com.meituan.msc.modules.container.WidgetEventListener;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MSCWidgetTabContainerActivity extends LifecycleActivity {
    /**
     * Same key strings as MSCWidgetContainerActivity, so initial data and event lists saved on
     * either screen appear on the other.
     */
    public static final String KEY_INITIAL_DATA = "mmpDebug_initialData";
    public static final String KEY_REGISTERED_EVENT = "mmpDebug_registeredWidgetEvent";
    /**
     * The button listeners read this field when clicked, not a value captured at creation.
     */
    public MSCWidgetFragment fragment;
    public MSCWidgetFragment fragment2;

    static {
        Paladin.record(-816265083640551262L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MSCEnvHelper.onMSCContainerCreate(this);
        MSCEnvHelper.ensureFullInited();
        setContentView(Paladin.trace(R.layout.msc_widget_container_activity));

        final String initialData = getSp().getString(KEY_INITIAL_DATA, null);

        // 恢复Fragment实例，如果有
        fragment = ((MSCWidgetFragment) getSupportFragmentManager().findFragmentByTag("mmp_widget"));
        // A fragment restored after recreation is reused; a new one is built and added only when
        // the tag finds nothing.
        if (fragment == null) {
            // 创建小程序Widget Fragment
            fragment = WidgetFragmentFactory.createFragment(IntentUtils.getStringExtra(getIntent(), "mscPath"), initialData);
            getSupportFragmentManager().beginTransaction().add(R.id.widgetContainer, fragment, "mmp_widget").commit();
        }

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.goBack();
            }
        });

        final EditText dataEditText = findViewById(R.id.dataEditText);
        if (initialData != null) {
            dataEditText.setText(initialData);
        }
        findViewById(R.id.saveAsInitialData).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataEditText.getText() != null) {
                    // Stored with apply and used as the initial data on the next onCreate.
                    getSp().edit().putString(KEY_INITIAL_DATA, dataEditText.getText().toString()).apply();
                }
            }
        });
        findViewById(R.id.sendData).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataEditText.getText() != null) {
                    try {
                        // Only a JSON object is accepted; any parse failure becomes a toast with
                        // the exception name and message instead of a setParams call.
                        JSONObject json = new JSONObject(dataEditText.getText().toString());
                        fragment.setParams(JsonUtils2.toMap(json));
                    } catch (JSONException e) {
                        ToastUtils2.show(e.getClass().getSimpleName() + ": " + e.getMessage());
                    }
                }
            }
        });
        // Null on first run, which registers an empty event set.
        String registeredEvents = getSp().getString(KEY_REGISTERED_EVENT, null);
        registerEvents(registeredEvents, fragment);
        EditText eventEditText = findViewById(R.id.eventEditText);
        findViewById(R.id.registerEvent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String regEvents = eventEditText.getText().toString();
                if (!TextUtils.isEmpty(regEvents)) {
                    // Saving before registering keeps the new list for the next start; the second
                    // widget still gets the list read above.
                    getSp().edit().putString(KEY_REGISTERED_EVENT, regEvents).apply();
                    registerEvents(regEvents, fragment);
                }
            }
        });


        EditText secondWidgetUrlEditText = findViewById(R.id.secondWidgetUrl);
        findViewById(R.id.addSecondWidget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mscPath = secondWidgetUrlEditText.getText().toString();
                if (TextUtils.isEmpty(mscPath)) {
                    // An empty box falls back to the launch intent's mscPath; if that is also null
                    // the click does nothing.
                    mscPath = IntentUtils.getStringExtra(getIntent(), "mscPath");
                }
                if (mscPath == null) {
                    // ignore when mscPath is null
                    return;
                }
                // 恢复Fragment实例，如果有
                fragment2 = ((MSCWidgetFragment) getSupportFragmentManager().findFragmentByTag("mmp_widget2"));
                // Found by tag on later taps, so at most one second widget is added.
                if (fragment2 == null) {
                    findViewById(R.id.secondWidgetContainer).setVisibility(View.VISIBLE);
                    // The path is used as given, with no target page or reload parameter appended.
                    fragment2 = MSCWidgetFragment.newInstance(mscPath);
                    getSupportFragmentManager().beginTransaction().add(R.id.secondWidgetContainer, fragment2, "mmp_widget2").commit();
                    registerEvents(registeredEvents, fragment2);
                }
            }
        });
    }

    /**
     * Splits on commas, trims, drops blanks and removes duplicates, so "a, b,,a" registers {a, b};
     * null gives an empty set.
     */
    private void registerEvents(String registeredEvents, final MSCWidgetFragment fragment) {
        Set<String> events = new HashSet<>();
        if (registeredEvents != null) {
            for (String event : registeredEvents.split(",")) {
                event = event.trim();
                if (!TextUtils.isEmpty(event)) {
                    events.add(event);
                }
            }
        }
        fragment.registerWidgetEvents(events, new WidgetEventListener() {
            @Override
            public void onWidgetEvent(String eventName, Map<String, Object> params) {
                ToastUtils2.show(String.valueOf(fragment) + eventName + JsonUtils2.toJSONObject(params).toString());
                // Needs an Integer nativeTag matching a view in this fragment; any failure along
                // the way is swallowed and only the first toast shows.
                if (eventName.equals("scrollview")) {
                    try {
                        ToastUtils2.show("scrollView" + String.valueOf(fragment.getView().findViewById(((Integer) params.get("nativeTag")).intValue())));
                    } catch (Exception ignore) {
                    }
                }
            }
        });
    }

    private SharedPreferences getSp() {
        // Default preferences, shared with the other container through the same keys.
        return PreferenceManager.getDefaultSharedPreferences(this);
    }
}
