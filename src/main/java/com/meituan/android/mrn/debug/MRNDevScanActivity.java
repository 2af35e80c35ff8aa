package com.meituan.android.mrn.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.common.logging.FLog;
import com.facebook.debug.debugoverlay.model.DebugOverlayTag;
import com.facebook.debug.holder.PrinterHolder;
import com.facebook.debug.tags.ReactDebugOverlayTags;
import com.meituan.android.mrn.CustomCaptureActivity;
import com.meituan.android.mrn.R;
import com.meituan.android.mrn.utils.UiThreadUtil;
import com.meituan.metrics.traffic.reflection.OkHttpTrafficHook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MRNDevScanActivity extends Activity {
    /**
     * Default-preferences key under which jumpToRNActivityWithHost saves the chosen host.
     */
    private static final String PREFS_DEBUG_SERVER_HOST_KEY = "debug_http_host";
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText urlEditText;
    private EditText hostEditText;
    /**
     * Reassigned to the default shared preferences on each jumpToRNActivityWithHost call; onCreate
     * and onDestroy read preferences through local variables instead.
     */
    public SharedPreferences sharedPreferences;
    private String url;
    /**
     * Read from the launching intent's type extra, default 0; 0 opens the MRN reload page, any
     * other value returns the host to the caller with RESULT_OK.
     */
    private int type;//0：直接打开页面，其他：返回host
    /**
     * Dotted IPv4 pattern used by isIP, compiled once in the constructor.
     */
    private Pattern pattern;
    //ip

    public MRNDevScanActivity() {
        // When PatchProxy.isSupport reports a redirect, the call goes to PatchProxy.accessDispatch
        // and the rest of the body is skipped; the same guard opens most methods in this file.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52f79ef2eeef781513cef18ca190c85b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52f79ef2eeef781513cef18ca190c85b", new Class[0], Void.TYPE);
            return;
        }
        // Each of the four octets accepts only 0 to 255: 25[0-5] covers 250-255, 2[0-4]\d covers
        // 200-249, 1\d{2} covers 100-199 and [1-9]?\d covers 0-99.
        pattern = Pattern.compile("((25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))");
    }

    /**
     * Saves the host, then either builds an MRN reload deep link from the entry URL in the edit
     * text or hands the host back as the activity result; both paths finish this activity.
     */
    final void jumpToRNActivityWithHost(String host) {
        if (PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, "e9b702902e6c2c3d6357acfcabfd5b0d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, "e9b702902e6c2c3d6357acfcabfd5b0d", new Class[]{String.class}, Void.TYPE);
            return;
        }
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        if (host.endsWith("/")) {
            host = host.replace("/", "");
        }
        sharedPreferences.edit().putString(PREFS_DEBUG_SERVER_HOST_KEY, host).apply();
        if (type == 0) {
            Uri uri = Uri.parse(urlEditText.getText().toString());
            String murl = "imeituan://www.meituan.com/mrn/reload?mrn_biz=" + uri.getQueryParameter("mrn_biz") + "&";
            murl += "mrn_entry=" + uri.getQueryParameter("mrn_entry") + "&";
            SharedPreferences prefer = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            String module = prefer.getString("mrn_server_component", "");
            // A component saved from the server config takes precedence over the one in the entry
            // URL.
            murl += "mrn_component=" + (TextUtils.isEmpty(module) ? uri.getQueryParameter("mrn_component") : module);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(murl));
            intent.putExtra("url", host);
            // Request 222 is the code that onActivityResult answers by refreshing the component in
            // the edit text.
            startActivityForResult(intent, 222);
            finish();
        } else {
            Intent upIntent = new Intent();
            upIntent.putExtra("url", host);
            setResult(RESULT_OK, upIntent);
            finish();
        }
    }

    /**
     * Handles two request codes: 111 from CustomCaptureActivity carries the scanned text in
     * result_url, and 222 from the opened page only refreshes the edit text; any other code is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "5d895a7238e6392dfe68c23da04df73b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "5d895a7238e6392dfe68c23da04df73b", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {

            if (data != null && data.getExtras() != null) {
                String url = data.getExtras().getString("result_url");
                url = url.replace("http://", "");
                Log.d("MRN", "url:" + url);
                Uri uri = Uri.parse(url);
                // Deep links with scheme imeituan or dianping must carry the host in their server
                // query parameter; without it a toast reports the bad code and nothing is fetched.
                if ("imeituan".equalsIgnoreCase(uri.getScheme()) || "dianping".equalsIgnoreCase(uri.getScheme())) {
                    String option =  uri.getQueryParameter("server");
                    if (option == null) {
                        Toast.makeText(MRNDevScanActivity.this, "二维码协议不正确:" + url, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    new ConfigFetchTask().execute(option.contains("/") ? option.replace("/", "") : option);
                } else if (isIP(url)) {
                    new ConfigFetchTask().execute(url.contains("/") ? url.replace("/", "") : url);
                } else {
                    Toast.makeText(MRNDevScanActivity.this, "二维码协议不正确:" + url, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            if (requestCode == 222) {
                reloadServerComponetnToEdit();
            }
            return;

        }
    }


    /**
     * Binds the four buttons and restores the last entry URL; when the launching URI has a
     * non-empty server parameter, the fetch starts at once and the scan UI is hidden.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1bfbdc1af4d6717fc48672e551b0555c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1bfbdc1af4d6717fc48672e551b0555c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mrn_common_dev_scan);
        type = getIntent().getIntExtra("type", 0);
        Uri uri = getIntent().getData();
        if(uri != null){
            if(!TextUtils.isEmpty(uri.getQueryParameter("server"))){
                String murl = uri.getQueryParameter("server").replace("http://","");
                new ConfigFetchTask().execute(murl);
                findViewById(R.id.mrn_scan_root).setVisibility(View.GONE);
            }
        }



        urlEditText = (EditText) findViewById(R.id.mrn_dev_url);
        hostEditText = (EditText) findViewById(R.id.mrn_host_edit);
        findViewById(R.id.mrn_test_text).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f6364e062576c0cf04a0729ac714ccf6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f6364e062576c0cf04a0729ac714ccf6", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Opens the entry URL exactly as typed, with request 222 so the component is
                // refreshed on return.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlEditText.getText().toString()));
                startActivityForResult(intent, 222);
            }
        });

        // This button and mrn_host_btn both pass the typed host straight to
        // jumpToRNActivityWithHost, with no config fetch.
        findViewById(R.id.mrn_test_text2).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4f1882352c1bb3a2bdb82b0afb13f1d0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4f1882352c1bb3a2bdb82b0afb13f1d0", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                String turl = hostEditText.getText().toString();
                jumpToRNActivityWithHost(turl);
            }
        });

        findViewById(R.id.mrn_host_btn).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "de6bc517c92fd6e1727663e494fe610e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "de6bc517c92fd6e1727663e494fe610e", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                String turl = hostEditText.getText().toString();
                jumpToRNActivityWithHost(turl);
            }
        });

        findViewById(R.id.mrn_test_text3).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "257147a016e2fb87b3110b78424f7450", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "257147a016e2fb87b3110b78424f7450", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Starts the QR scanner; its result comes back under request 111.
                Intent intent = new Intent(MRNDevScanActivity.this, CustomCaptureActivity.class);
                startActivityForResult(intent, 111);
            }
        });
        // The entry URL is read from the private mrn preferences, which onDestroy writes.
        final SharedPreferences sharedPreferences = getSharedPreferences("mrn", Context.MODE_PRIVATE);
        String url = sharedPreferences.getString("url", "");
        if (!TextUtils.isEmpty(url)) {
            urlEditText.setText(url);
        }
    }


    /**
     * Persists the entry URL for the next onCreate and may first update the stored component.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "352a85da015bd6d88d361e4adfdb9d35", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "352a85da015bd6d88d361e4adfdb9d35", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        SharedPreferences sharedPreferences = getSharedPreferences("mrn", Context.MODE_PRIVATE);

        Uri uri = Uri.parse(urlEditText.getText().toString());
        SharedPreferences prefer = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String module = prefer.getString("mrn_server_component", "");
        // The stored component is overwritten with the URL's mrn_component only when both are
        // non-empty, so a component in the URL replaces a saved one but never creates one.
        if (!TextUtils.isEmpty(uri.getQueryParameter("mrn_component")) && !TextUtils.isEmpty(module)) {
            prefer.edit().putString("mrn_server_component", uri.getQueryParameter("mrn_component")).apply();
        }


        sharedPreferences.edit().putString("url", urlEditText.getText().toString()).apply();
    }


    /**
     * Executed with the host as its first parameter; it fetches the config on the worker thread
     * and acts on a non-null result on the UI thread.
     */
    final class ConfigFetchTask extends AsyncTask<String, Void, JSONObject> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private JSONObject config;

        private ConfigFetchTask() {
            if (PatchProxy.isSupport(new Object[]{MRNDevScanActivity.this}, this, changeQuickRedirect, false, "f32ef30f4f069bb8fa32dcbca2ae1924", 6917529027641081856L, new Class[]{MRNDevScanActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{MRNDevScanActivity.this}, this, changeQuickRedirect, false, "f32ef30f4f069bb8fa32dcbca2ae1924", new Class[]{MRNDevScanActivity.class}, Void.TYPE);
                return;
            }
            // config stays null unless the download and the parse both succeed, which is how
            // fetchConfig reports failure.
            this.config = null;
        }

        /**
         * Runs on the AsyncTask worker thread, so the blocking OkHttp call in fetchConfig stays
         * off the UI thread.
         */
        @Override
        public final JSONObject doInBackground(String... params) {
            return fetchConfig(params);
        }

        /**
         * For a non-null config, data.moduleName is saved as mrn_server_component and
         * ReloadRunnable is posted; a missing data object or moduleName throws JSONException,
         * which is only printed, so no jump happens.
         */
        @Override
        public final void onPostExecute(JSONObject result) {
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "e793fdb5ba77927d4b46c85ce9fefb9f", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "e793fdb5ba77927d4b46c85ce9fefb9f", new Class[]{JSONObject.class}, Void.TYPE);
                return;
            }
            com.facebook.react.bridge.UiThreadUtil.assertOnUiThread();
            if (result != null) {
                super.onPostExecute(result);
                PrinterHolder.getPrinter();
                DebugOverlayTag navigatorMrnIcon = ReactDebugOverlayTags.RN_CORE;
                try {
                    String moduleName = result.getJSONObject("data").getString("moduleName");
                    if (!TextUtils.isEmpty(moduleName)) {
                        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("mrn_server_component", moduleName).apply();
                    }
                    UiThreadUtil.runOnUiThread(new ReloadRunnable(MRNDevScanActivity.this, result));
                    cancel(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        private JSONObject fetchConfig(String... params) {
            if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "b970a0ab837515b2e6e8cda9c2aaf952", 4611686018427387904L, new Class[]{String[].class}, JSONObject.class)) {
                return (JSONObject) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "b970a0ab837515b2e6e8cda9c2aaf952", new Class[]{String[].class}, JSONObject.class);
            }
            try {
                String[] args = params.clone();
                String str = MRNDevScanActivity.this.getDevServerConfigURL(args[0]);
                String jsonConfigURI = Uri.parse(str).buildUpon().build().toString();
                OkHttpClient client = new OkHttpClient();
                OkHttpTrafficHook.hook(client);
                Response response = client.newCall(new Request.Builder().url(jsonConfigURI).get().build()).execute();

                JSONObject resultJson = new JSONObject(response.body().string());
                // The host is added under mrnurl so ReloadRunnable can later pass it to
                // jumpToRNActivityWithHost.
                resultJson.put("mrnurl", args[0]);
                config = resultJson;
            } catch (JSONException e) {
                UiThreadUtil.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "636cd9f67cedf31bbe288c2e573c8565", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "636cd9f67cedf31bbe288c2e573c8565", new Class[0], Void.TYPE);
                            return;
                        }
                        Toast.makeText(MRNDevScanActivity.this, "本地server返回数据异常", Toast.LENGTH_LONG).show();
                    }
                });
                e.printStackTrace();
            } catch (IOException e) {
                UiThreadUtil.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "215656b95f0c8656c6e1f5951b3f4e0a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "215656b95f0c8656c6e1f5951b3f4e0a", new Class[0], Void.TYPE);
                            return;
                        }
                        Toast.makeText(MRNDevScanActivity.this, "连接异常,请确保手机和电脑在同一网段", Toast.LENGTH_LONG).show();
                    }
                });
                FLog.w("ReactNative", "Failed not talk to server", e);
            }
            return config;
        }

        /**
         * Performs the same steps as onPostExecute on the given JSON object and likewise asserts
         * that it runs on the UI thread.
         */
        private void handleResult(JSONObject targs) {
            if (PatchProxy.isSupport(new Object[]{targs}, this, changeQuickRedirect, false, "e793fdb5ba77927d4b46c85ce9fefb9f", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{targs}, this, changeQuickRedirect, false, "e793fdb5ba77927d4b46c85ce9fefb9f", new Class[]{JSONObject.class}, Void.TYPE);
                return;
            }
            com.facebook.react.bridge.UiThreadUtil.assertOnUiThread();
            if (targs != null) {
                super.onPostExecute(targs);
                PrinterHolder.getPrinter();
                DebugOverlayTag navigatorMrnIcon = ReactDebugOverlayTags.RN_CORE;
                try {
                    String moduleName = targs.getJSONObject("data").getString("moduleName");
                    if (!TextUtils.isEmpty(moduleName)) {
                        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("mrn_server_component", moduleName).apply();
                    }
                    UiThreadUtil.runOnUiThread(new ReloadRunnable(MRNDevScanActivity.this, targs));
                    cancel(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Rewrites the mrn_component value in the entry URL with the stored component, only if the URL
     * already has that parameter and a component is stored; e.g. "...&mrn_component=old" with
     * stored "New" becomes "...&mrn_component=New".
     */
    final void reloadServerComponetnToEdit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05b071bb7a6d3df1d1b8855872e9101b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05b071bb7a6d3df1d1b8855872e9101b", new Class[0], Void.TYPE);
            return;
        }
        String entryUrl = urlEditText.getText().toString();
        Uri uri = Uri.parse(entryUrl);
        SharedPreferences prefer = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String module = prefer.getString("mrn_server_component", "");
        if (!TextUtils.isEmpty(uri.getQueryParameter("mrn_component")) && !TextUtils.isEmpty(module)) {
            entryUrl = replace(entryUrl, "mrn_component", module);
            urlEditText.setText(entryUrl);
        }

    }

    public String getDevServerConfigURL(String devHost) {
        if (PatchProxy.isSupport(new Object[]{devHost}, this, changeQuickRedirect, false, "2e238b7e3470831d28ea0b2322e45990", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{devHost}, this, changeQuickRedirect, false, "2e238b7e3470831d28ea0b2322e45990", new Class[]{String.class}, String.class);
        }
        return String.format(Locale.US, "http://%s/index.config", devHost);
    }

    /**
     * 判断这个字符串中是否包含Ip
     *
     * @return true:包含ip地址, false:不包含ip
     */
    public boolean isIP(String IP) {
        if (PatchProxy.isSupport(new Object[]{IP}, this, changeQuickRedirect, false, "d476ed8ac416a703b982609cac4337d2", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{IP}, this, changeQuickRedirect, false, "d476ed8ac416a703b982609cac4337d2", new Class[]{String.class}, Boolean.TYPE);
        }
        boolean b = false;
        if (pattern.matcher(IP).find()) {
            b = true;
        }
        return b;
    }

    /**
     * Every key= pair, up to the next & or the end of the string, is replaced with key=value; an
     * empty url or key returns url unchanged.
     */
    public static String replace(String url, String key, String value) {
        if (PatchProxy.isSupport(new Object[]{url, key, value}, null, changeQuickRedirect, true, "59ac8980473c2748780e546626dd46c4", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, key, value}, null, changeQuickRedirect, true, "59ac8980473c2748780e546626dd46c4", new Class[]{String.class, String.class, String.class}, String.class);
        }
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return url;
        }
        return url.replaceAll("(" + key + "=[^&]*)", key + "=" + value);
    }
}
