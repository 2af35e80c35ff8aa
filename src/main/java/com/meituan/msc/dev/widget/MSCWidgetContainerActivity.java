/*
 * Hosts one or two widget fragments on a debug screen and lets the user drive the main one from
 * text boxes. onCreate restores or creates the main widget, then initFragment wires the back,
 * save, send and register buttons to it. The JSON data and event list are kept in default shared
 * preferences and read again on the next start. When the widget asks to reopen, setReOpen's
 * callback swaps in a fresh fragment and repeats that wiring. A separate button adds a second
 * widget opened on a fixed page, with the same stored event list.
 */
package com.meituan.msc.dev.widget;

import android.content.SharedPreferences;
import android.net.Uri;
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

public class MSCWidgetContainerActivity extends LifecycleActivity {
    /**
     * Preference key for the JSON text shown in the data box; MSCWidgetTabContainerActivity uses
     * the same string, so both screens read and write one stored value.
     */
    public static final String KEY_INITIAL_DATA = "mmpDebug_initialData";
    /**
     * Preference key for the comma-separated event names; like KEY_INITIAL_DATA it is shared with
     * the tab container screen.
     */
    public static final String KEY_REGISTERED_EVENT = "mmpDebug_registeredWidgetEvent";
    /**
     * Current main widget; onReopen swaps a new instance in here, and the send-data and
     * register-event buttons read this field at click time, so they reach the latest one.
     */
    public MSCWidgetFragment fragment;
    /**
     * Second widget, created at most once by the add button and found again by its tag.
     */
    public MSCWidgetFragment fragment2;

    static {
        Paladin.record(5021327187009962767L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MSCEnvHelper.onMSCContainerCreate(this);
        MSCEnvHelper.ensureFullInited();
        setContentView(Paladin.trace(R.layout.msc_widget_container_activity));

        // Both values may be null on first run; null data leaves the data box as laid out, and
        // null events register an empty set.
        final String initialData = getSp().getString(KEY_INITIAL_DATA, null);
        final String registeredEvents = getSp().getString(KEY_REGISTERED_EVENT, null);

        // 恢复Fragment实例，如果有
        fragment = ((MSCWidgetFragment) getSupportFragmentManager().findFragmentByTag("mmp_widget"));
        // A fragment restored by the fragment manager after recreation is reused as is, so a new
        // one is created and added only when no fragment with this tag exists.
        if (fragment == null) {
            // 创建小程序Widget Fragment
            fragment = WidgetFragmentFactory.createFragment(IntentUtils.getStringExtra(getIntent(), "mscPath"), initialData);
            getSupportFragmentManager().beginTransaction().add(R.id.widgetContainer, fragment, "mmp_widget").commit();
        }
        // The reopen hook is installed on whichever fragment, restored or new, now sits in the
        // field.
        setReOpen(initialData,registeredEvents);

        initFragment(initialData, registeredEvents);


        EditText secondWidgetUrlEditText = findViewById(R.id.secondWidgetUrl);
        findViewById(R.id.addSecondWidget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mscPath = secondWidgetUrlEditText.getText().toString();
                // An empty box falls back to the launch intent's mscPath; only when that is also
                // missing does the click do nothing.
                if (TextUtils.isEmpty(mscPath)) {
                    mscPath = IntentUtils.getStringExtra(getIntent(), "mscPath");
                }
                if (mscPath == null) {
                    // ignore when mscPath is null
                    return;
                }
                // 恢复Fragment实例，如果有
                fragment2 = ((MSCWidgetFragment) getSupportFragmentManager().findFragmentByTag("mmp_widget2"));
                // A later tap finds the existing widget by tag and adds nothing, so there is at
                // most one second widget.
                if (fragment2 == null) {
                    findViewById(R.id.secondWidgetContainer).setVisibility(View.VISIBLE);
                    // the second widget opens pageB without reloading
                    Uri.Builder targetUriBuilder = Uri.parse(mscPath).buildUpon().appendQueryParameter("targetPath", "/page/pageB/index")
                            .appendQueryParameter("reload", "false");
                    // appendQueryParameter encodes its values, so the new widget gets the same
                    // path plus an encoded targetPath=/page/pageB/index and reload=false.
                    fragment2 = MSCWidgetFragment.newInstance(targetUriBuilder.build().toString());
                    getSupportFragmentManager().beginTransaction().add(R.id.secondWidgetContainer, fragment2, "mmp_widget2").commit();
                    // This registers the event list read in onCreate, not any list saved later
                    // with the register button.
                    registerEvents(registeredEvents, fragment2);
                }
            }
        });
    }

    /**
     * The callback lives on a single fragment instance, so after each reopen it installs itself
     * again on the replacement; without the recursive call a second reopen would have no handler.
     */
    private void setReOpen(String initialData,String registeredEvents){
        fragment.reopenCallback = new MSCWidgetFragment.ReopenCallback() {
            @Override
            public void onReopen() {
                // 创建小程序Widget Fragment
                fragment = WidgetFragmentFactory.createFragment(IntentUtils.getStringExtra(getIntent(), "mscPath"), initialData);
                // replace removes the old widget from the container and reuses the tag, so later
                // tag lookups find the new one.
                getSupportFragmentManager().beginTransaction().replace(R.id.widgetContainer, fragment, "mmp_widget").commit();
                initFragment(initialData,registeredEvents);
                setReOpen(initialData,registeredEvents);
            }
        };
    }

    /**
     * Run again after every reopen: it binds the back button to the new fragment, refills the data
     * box and sets each button listener again. setOnClickListener replaces the earlier listener,
     * so repeated calls do not stack handlers.
     */
    private void initFragment(String initialData,String registeredEvents) {
        initBackPress(fragment);
        EditText dataEditText = findViewById(R.id.dataEditText);
        if (initialData != null) {
            dataEditText.setText(initialData);
        }
        saveInitialData(dataEditText);
        sendInitialData(dataEditText);
        registerEvents(registeredEvents,fragment);
        EditText eventEditText = findViewById(R.id.eventEditText);
        findViewById(R.id.registerEvent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String regEvents = eventEditText.getText().toString();
                if (!TextUtils.isEmpty(regEvents)) {
                    getSp().edit().putString(KEY_REGISTERED_EVENT, regEvents).apply();
                    registerEvents(regEvents,fragment);
                }
            }
        });

    }



    /**
     * The listener captures the fragment passed in, not the field, which is why initFragment calls
     * this again after a reopen.
     */
    private void initBackPress(MSCWidgetFragment fragment) {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.goBack();
            }
        });
    }

    private void saveInitialData(final EditText dataEditText) {
        findViewById(R.id.saveAsInitialData).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataEditText.getText() != null) {
                    // Written with apply, so it is stored in the background and read by the next
                    // onCreate as the initial data.
                    getSp().edit().putString(KEY_INITIAL_DATA, dataEditText.getText().toString()).apply();
                }
            }
        });
    }

    private void sendInitialData(final EditText dataEditText) {
        findViewById(R.id.sendData).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataEditText.getText() != null) {
                    try {
                        // The box must hold a JSON object: input such as [1,2] or plain text
                        // throws JSONException, which is shown as a toast and nothing is sent.
                        JSONObject json = new JSONObject(dataEditText.getText().toString());
                        fragment.setParams(JsonUtils2.toMap(json));
                    } catch (JSONException e) {
                        ToastUtils2.show(e.getClass().getSimpleName() + ": " + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Splits the list on commas, trims each name and drops blanks, so " tap, scroll,,tap"
     * registers {tap, scroll}; null registers an empty set.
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
                // For scrollview events the params must carry an Integer nativeTag naming a view
                // inside this fragment; a missing key, a wrong type or a null view root throws and
                // is skipped, so only the first toast appears.
                if (eventName.equals("scrollview")) {
                    try {
                        ToastUtils2.show("scrollView" + String.valueOf(fragment.getView().findViewById(((Integer) params.get("nativeTag")).intValue())));
                    } catch (Exception ignore) {
                    }
                }
            }
        });
    }

    /**
     * Default preferences of this context; because the key strings match, this store is shared
     * with the tab container screen.
     */
    private SharedPreferences getSp() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }
}
