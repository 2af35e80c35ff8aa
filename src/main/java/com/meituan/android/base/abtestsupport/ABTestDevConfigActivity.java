/*
 * Developer screen for overriding A/B test values. On create it loads saved choices from
 * ABTestPreferences into the map field and reads the ABTestBean list passed under
 * CLIENT_ABTEST_PREF. It shows that list through ABTestConfigAdapter, and onStop writes the map
 * back. The same map instance is handed to the adapter and later saved in onStop, so it is the
 * state shared between initData, the adapter and onStop. A toggle button separately stores a
 * global on/off switch as 1 or 0. When the extra is missing, the activity finishes right away.
 */
package com.meituan.android.base.abtestsupport;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.abtest.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public final class ABTestDevConfigActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Intent extra key for the bean list. initData casts the extra to List and each element to
     * ABTestBean, so an element of another type throws ClassCastException.
     */
    public static final String CLIENT_ABTEST_PREF = "client_abtest_pref";
    private ListView listView;
    private ABTestSupportService abTestSupportService;
    /**
     * Maps test key to chosen value. It is null until initData assigns it, and afterwards it is
     * never null unless a patch takes over initData.
     */
    private Map<String, String> map;

    public ABTestDevConfigActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a42a792c8add9702a562c8458d8aa041", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a42a792c8add9702a562c8458d8aa041", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "4bd35ae79a751f28301ab1a3af963f37", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "4bd35ae79a751f28301ab1a3af963f37", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The layout must be set before findViewById, and the service must be fetched before
        // initData, which queries it when nothing has been saved yet.
        setContentView(R.layout.abtest_config_layout);
        this.listView = (ListView) findViewById(R.id.list);
        this.abTestSupportService = ABTestSupportServiceProvider.getService(this);
        initToggleButton();
        initData();
    }

    @Override
    public final void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "068271bfe8b0d6386b78a03655982db7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "068271bfe8b0d6386b78a03655982db7", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "0ee93f87cddf6d2c0b17d9472f6feea5", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "0ee93f87cddf6d2c0b17d9472f6feea5", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStop() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30f205e8edf852ed7808b6ad20aa4a1f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30f205e8edf852ed7808b6ad20aa4a1f", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // Saves on every stop, including when the screen only goes to the background. If initData
        // finished the activity early, map was already assigned, so an empty or loaded map is
        // saved.
        ABTestPreferences.saveConfig(this, this.map);
    }

    private void initData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5e0ee909a75c1e1dce63398eba6cd00", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5e0ee909a75c1e1dce63398eba6cd00", new Class[0], Void.TYPE);
            return;
        }
        boolean z;
        // z is true when nothing is stored (a null or empty map); only then are current service
        // values copied in, so saved choices are never overwritten here.
        this.map = ABTestPreferences.loadConfig(this);
        if (this.map == null) {
            this.map = new HashMap();
            z = true;
        } else {
            z = this.map.isEmpty();
        }
        if (getIntent().hasExtra(CLIENT_ABTEST_PREF)) {
            // The list is edited in place through iterator.remove, so beans without values are
            // also gone from the list the adapter receives.
            List list = (List) getIntent().getSerializableExtra(CLIENT_ABTEST_PREF);
            // A null or empty list skips the loop but still reaches setAdapter, so the adapter may
            // be given null.
            if (list != null && list.size() > 0) {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ABTestBean bean = (ABTestBean) iterator.next();
                    // Drop entries without values; fill the map from the service when nothing was stored
                    if (bean == null || bean.getValues() == null || bean.getValues().length <= 0) {
                        iterator.remove();
                    } else if (z) {
                        // Example: with nothing saved and a bean keyed "k", the map gains "k"
                        // mapped to abTestSupportService.getValue("k"). When a non-empty map was
                        // loaded, beans add no entries.
                        this.map.put(bean.getKey(), this.abTestSupportService.getValue(bean.getKey()));
                    }
                }
            }
            this.listView.setAdapter(new ABTestConfigAdapter(this, list, this.map));
            return;
        }
        // Reached only when the extra is absent; the screen closes without showing a list.
        finish();
    }

    private void initToggleButton() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e7a65b01a3ad3adfbe0e412d01485e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e7a65b01a3ad3adfbe0e412d01485e0", new Class[0], Void.TYPE);
            return;
        }
        ToggleButton toggleButton = (ToggleButton) findViewById(R.id.toggle_button);
        // The switch is stored as an int, and only 1 counts as on, so any other stored value shows
        // the toggle off.
        toggleButton.setChecked(ABTestPreferences.getSwitchState(this) == 1);
        // Each change is written at once and confirmed with a short toast, unlike the per-test
        // map, which is saved only in onStop.
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Exist.b(Exist.a() ? 1 : 0);
                // The flag is boxed as a Byte 1 or 0 in the argument array, while the declared
                // parameter type stays Boolean.TYPE.
                if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2c96e45c962acea1baea7c3d8763c399", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2c96e45c962acea1baea7c3d8763c399", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                } else if (isChecked) {
                    ABTestPreferences.setSwitchState(ABTestDevConfigActivity.this, 1);
                    Toast.makeText(ABTestDevConfigActivity.this, "已经打开abtest", Toast.LENGTH_SHORT).show();
                } else {
                    ABTestPreferences.setSwitchState(ABTestDevConfigActivity.this, 0);
                    Toast.makeText(ABTestDevConfigActivity.this, "已经关闭abtest", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Exist.b(Exist.a() ? 1 : 0);
        boolean booleanValue;
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "e87d16257e8ea8777aaa69996c12a28e", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            booleanValue = ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "e87d16257e8ea8777aaa69996c12a28e", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        } else if (menuItem.getItemId() == android.R.id.home) {
            if (!isFinishing()) {
                onBackPressed();
            }
            booleanValue = true;
        } else {
            booleanValue = super.onOptionsItemSelected(menuItem);
        }
        return booleanValue;
    }
}
