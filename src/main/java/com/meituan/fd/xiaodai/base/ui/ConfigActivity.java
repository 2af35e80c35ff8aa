/*
 * Builds a settings screen that lists the base hosts from AppThemeManager and reopens the app's
 * app_index entry with the chosen host URL-encoded into its url parameter. Choosing a host other
 * than the current one first rewrites the _fdlogintoken cookie for that host and stores it as the
 * current environment. Tapping the current-environment label reopens the entrance URL instead. The
 * auto-login switch and the schema text both persist in the XIAODAI_BASE_CONFIG_PRE preferences.
 * The spinner copies entries from a string array into the text field, and the open label saves
 * that text and launches it as a view intent limited to this package.
 */
package com.meituan.fd.xiaodai.base.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.meituan.fd.xiaodai.base.AppThemeManager;
import com.meituan.fd.xiaodai.base.R;
import com.meituan.fd.xiaodai.base.adapter.BaseUrlAdapter;
import com.meituan.fd.xiaodai.base.adapter.BaseUrlAdapterContract;
import com.meituan.fd.xiaodai.base.utils.CookieDateUtils;
import com.meituan.fd.xiaodai.base.utils.ErrorReporter;
import com.meituan.fd.xiaodai.base.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ConfigActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Passed to the PatchProxy.isSupport check at the top of each guarded method; when that check
     * returns true, the method calls accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView environmentRecyclerView;
    private BaseUrlAdapter baseURLAdapter;
    private TextView txt_current_env;
    private TextView txt_open_schema;
    private EditText edit_schema;

    private Spinner spinner;
    private String[] schemaUrls;

    /**
     * Filled once in onCreate and handed to BaseUrlAdapter, and the click handler indexes the same
     * list by row position, so both see the hosts in one order.
     */
    private List<String> baseHosts;

    public ConfigActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60ca12bbc47e5e42b7ff1596c11dd18d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60ca12bbc47e5e42b7ff1596c11dd18d", new Class[0], Void.TYPE);
            return;
        }
        baseHosts = new ArrayList<>();
        adapter = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.xiaodai_base_activity_config;
    }

    /**
     * Backs the spinner with schemaUrls; onItemSelected reads the chosen entry back through it, so
     * it must be built before the spinner listener is attached.
     */
    private ArrayAdapter adapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "275560fa7456fa513f9085bdd67afc08", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "275560fa7456fa513f9085bdd67afc08", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        environmentRecyclerView = findViewById(R.id.environment_recycler_view);

        txt_current_env = findViewById(R.id.txt_current_env);
        txt_open_schema = findViewById(R.id.txt_open_schema);
        edit_schema = findViewById(R.id.edit_schema);
        spinner = findViewById(R.id.spinner);

        // Copies the hosts element by element into this activity's own ArrayList, which is the
        // list the adapter and the click handler share.
        for (String url : AppThemeManager.getInstance().getBaseHosts()) {
            baseHosts.add(url);
        }

        environmentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        baseURLAdapter = new BaseUrlAdapter(this, baseHosts);
        environmentRecyclerView.setAdapter(baseURLAdapter);
        String currentEnv = AppThemeManager.getInstance().getCurrentEnv();
        txt_current_env.setText("入口地址：" + currentEnv);
        baseURLAdapter.setOnItemClickListener(new BaseUrlAdapterContract.OnItemClickListener() {

            @Override
            public void onItemClick(BaseUrlAdapterContract.ItemHolder holder) {
                if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "f2ecccd068e0a62ff81a82ed7a015180", 4611686018427387904L, new Class[]{BaseUrlAdapterContract.ItemHolder.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "f2ecccd068e0a62ff81a82ed7a015180", new Class[]{BaseUrlAdapterContract.ItemHolder.class}, Void.TYPE);
                    return;
                }
                // holder.position is used as an index into baseHosts, the same list given to
                // BaseUrlAdapter.
                int position = holder.position;
                String host = baseHosts.get(position);
                // Cookie and stored environment change only when the picked host differs from the
                // current one; picking the current host goes straight to jump.
                if (!AppThemeManager.getInstance().getCurrentEnv().equals(host)) {
                    //切换Cookie
                    CookieSyncManager.createInstance(ConfigActivity.this);
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);

                    Uri uri = Uri.parse(host);
                    // Hosts whose name contains examplecorp get the first cookie domain and all
                    // others get the second; for example a.examplecorp.example gets
                    // .examplecorp.example.
                    boolean isSkyline = uri.getHost().contains("examplecorp");
                    // String.format renders the null argument as the text null, so the login-token
                    // cookie for the chosen domain is set to that value. It is marked HttpOnly and
                    // given the expiry returned by CookieDateUtils.
                    String cookie = String.format("_fdlogintoken=%s;Path=/;Domain=%s;Expires=%s;HttpOnly", null, isSkyline ? ".examplecorp.example" : ".examplegroup.example", CookieDateUtils.getExpiresDate());
                    cookieManager.setCookie(host, cookie);
                    // Pushes the cookie change to storage before the new environment is recorded
                    // and the entry page opens.
                    CookieSyncManager.getInstance().sync();

                    AppThemeManager.getInstance().setCurrentEnv(host);
                }
                // The entry intent is started before this screen finishes; jump's CLEAR_TOP and
                // SINGLE_TOP flags let an existing entry activity be brought back rather than
                // stacked again.
                jump(host);
                finish();
            }

            @Override
            public void onItemLongClick(BaseUrlAdapterContract.ItemHolder holder) {

            }
        });

        txt_current_env.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4d98b448f5f326dacd8ee93f22a40f3a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4d98b448f5f326dacd8ee93f22a40f3a", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Reopens the entrance URL without touching cookies or the stored environment.
                String host = AppThemeManager.getInstance().getEntranceUrl();
                jump(host);
                finish();
            }
        });

        SharedPreferences preferences = getSharedPreferences("XIAODAI_BASE_CONFIG_PRE", Context.MODE_PRIVATE);
        Switch auto_login_sw = findViewById(R.id.auto_login_sw);
        // Auto-login defaults to on when the key was never written; each toggle is saved with
        // apply, which writes in the background.
        boolean autoLogin = preferences.getBoolean("XIAODAI_BASE_CONFIG_TEST_AUTO_LOGIN_KEY", true);
        auto_login_sw.setChecked(autoLogin);
        auto_login_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "57165a03cce7a5d2539de3bf1fe13413", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "57165a03cce7a5d2539de3bf1fe13413", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                preferences.edit().putBoolean("XIAODAI_BASE_CONFIG_TEST_AUTO_LOGIN_KEY", isChecked).apply();
            }
        });

        // Null on first run, which leaves the text field empty and matches no spinner entry.
        String lastOpenSchema = preferences.getString("XIAODAI_BASE_CONFIG_LAST_OPEN_SCHEMA_KEY", null);

        edit_schema.setText(lastOpenSchema);
        schemaUrls = getResources().getStringArray(R.array.xiaodai_base_schema_urls);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, schemaUrls);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The loop does not break, so if the array holds the saved schema more than once, the last
        // matching index wins.
        for (int i = 0; i < schemaUrls.length; i++) {
            if (schemaUrls[i].equals(lastOpenSchema)) {
                spinner.setSelection(i);
            }
        }
        // From here on, each selection copies the chosen string into edit_schema through
        // onItemSelected.
        spinner.setOnItemSelectedListener(this);

        txt_open_schema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4b71836ee782912682fa2195a8ba071f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4b71836ee782912682fa2195a8ba071f", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                String openSchema = edit_schema.getText().toString();
                // Empty text does nothing. Otherwise the text is saved before opening, so it is
                // kept even when no activity handles it.
                if (!TextUtils.isEmpty(openSchema)) {
                    preferences.edit().putString("XIAODAI_BASE_CONFIG_LAST_OPEN_SCHEMA_KEY", openSchema).apply();
                    openNative(openSchema);
                }

            }
        });
    }

    /**
     * setPackage keeps the intent inside this app. Any exception from parsing or starting it, such
     * as no activity matching the URI, is reported and shown as a toast instead of propagating.
     */
    private void openNative(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "75f6db04c904c7a83eec977f1259b5e7", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "75f6db04c904c7a83eec977f1259b5e7", new Class[]{String.class}, Void.TYPE);
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(getPackageName());
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception ex) {
            ErrorReporter.report(getClass(), "没有找到对应的activity:" + url);
            ToastUtils.getInstance().show("没有找到对应的activity:" + url);
        }
    }

    /**
     * 统一入口app_index
     */
    private void jump(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "3749fb24de8e592a01863f6ed91618c9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "3749fb24de8e592a01863f6ed91618c9", new Class[]{String.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setData(Uri.parse("examplecorpxiaodai://xiaodai.examplecorp.example/app_index?url=" + URLEncoder.encode(url)));
        startActivity(intent);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "dc63cf8489f56a57747e0a04a226720e", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "dc63cf8489f56a57747e0a04a226720e", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // position indexes the same schemaUrls array the adapter was built from, so the cast to
        // String holds.
        String openSchema = (String) adapter.getItem(position);
        edit_schema.setText(openSchema);
    }

    /**
     * Leaves the text field unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
