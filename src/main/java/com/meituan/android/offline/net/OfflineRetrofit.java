/*
 * Provides the offline service calls by handing each one to a Retrofit client whose base URL is
 * picked once, when the client is created, from a debug flag in the "hotel_debug_setting"
 * preferences. getInstance builds one shared instance under a lock. The constructor wires a call
 * factory, an RxJava adapter that schedules on the io scheduler and a Gson converter, then listens
 * to the same preferences. When the debug flag changes, the listener clears the offline config,
 * deletes the offline file root and drops the shared instance, so the next getInstance call builds
 * a fresh client against the other server.
 */
package com.meituan.android.offline.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.meituan.android.offline.config.OfflineConfigManager;
import com.meituan.android.offline.file.OfflineFileManager;
import com.meituan.android.offline.file.OfflineFileUtils;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.Path;

import java.io.File;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class OfflineRetrofit implements OfflineService {
    static {
        b.a("995258eec796cd8bdaedcc4f04951fa3");
    }

    /**
     * In every method, when the patch check reports support, the method skips its body and returns
     * the dispatched result instead; otherwise the code after the check runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static final String OFFLINE_DEBUG_KEY = "hotel_debug_platform_offline";
    /**
     * The field is volatile so that the unlocked first read in getInstance sees only a fully built
     * object.
     */
    private static volatile OfflineRetrofit instance;
    private Retrofit retrofit;
    private Gson gson;

    /**
     * Resets offline config, local files and the shared instance when the debug environment flag changes.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;

    /**
     * Passing null makes the next getInstance call build a new instance. The method returns its
     * argument unchanged.
     */
    public static OfflineRetrofit setInstance(OfflineRetrofit retrofit) {
        instance = retrofit;
        return retrofit;
    }

    private Context context;

    /**
     * This static accessor lets the anonymous listener reach the outer instance's context.
     */
    public static Context getContext(OfflineRetrofit offlineRetrofit)
    {
        return offlineRetrofit.context;
    }

    private OfflineRetrofit(Context context, String server) {
        Object[] args = {context, server};
        if (PatchProxy.isSupport(args, this, patchRedirect, false, "e381483f685a6ffbcee057bf06bf1280", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, patchRedirect, false, "e381483f685a6ffbcee057bf06bf1280");
            return;
        }
        preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                Object[] args = {sharedPreferences, key};
                if (PatchProxy.isSupport(args, this, patchRedirect, false, "7d550ad24edd18f58d0c647b2c75f12e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, patchRedirect, false, "7d550ad24edd18f58d0c647b2c75f12e");
                    return;
                }
                // Only the debug-flag key triggers the reset; changes to any other key in the same
                // preferences file are ignored.
                if (OFFLINE_DEBUG_KEY.equals(key)) {
                    OfflineConfigManager.getInstance(OfflineRetrofit.getContext(OfflineRetrofit.this)).clear();

                    // cleanup local cache file
                    String filesPath = OfflineFileManager.getInstance(OfflineRetrofit.getContext(OfflineRetrofit.this)).getRootPath();
                    File fileDir = new File(filesPath);
                    OfflineFileUtils.delete(fileDir);

                    // The old instance stays registered as a listener. Clearing the reference only
                    // makes the next getInstance call read the flag's new value and pick the
                    // matching server.
                    OfflineRetrofit.setInstance(null);
                }
            }
        };
        this.context = context;
        gson = new Gson();
        // The client is built once per instance, so its base URL stays fixed for that instance's
        // lifetime; switching servers needs a new instance.
        retrofit = new Retrofit.Builder()
                .baseUrl(server)
                .callFactory(OfflineCallFactory.getInstance(context))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        SharedPreferences preferences = context.getSharedPreferences("hotel_debug_setting", Context.MODE_PRIVATE);
        // Removing the listener before adding it keeps the same object from being registered
        // twice. Android holds these listeners weakly, so the field is what keeps the listener
        // alive as long as this instance.
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
        preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    /**
     * The method uses double-checked locking: it first reads without the lock and reads again
     * inside it, so concurrent first callers still create only one instance.
     */
    public static OfflineRetrofit getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "c14a2faa7802c63d574b6d0365fb00f8", 4611686018427387904L)) {
            return (OfflineRetrofit) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "c14a2faa7802c63d574b6d0365fb00f8");
        }
        OfflineRetrofit result = instance;
        if (result == null) {
            synchronized (OfflineRetrofit.class) {
                result = instance;
                if (result == null) {
                    SharedPreferences preferences = context.getSharedPreferences("hotel_debug_setting", Context.MODE_PRIVATE);
                    // The flag is stored as a string and compared ignoring case, and a missing key
                    // defaults to "false". For example, "TRUE" selects the test server, while
                    // "yes" or an absent key selects production.
                    if ("true".equalsIgnoreCase(preferences.getString(OFFLINE_DEBUG_KEY, "false"))) {
                        //测试环境
                        result = instance = new OfflineRetrofit(context, "https://offline-test.example/olp/");
                    } else {
                        //生产环境
                        result = instance = new OfflineRetrofit(context, "https://offline.example/olp/");
                    }
                }
            }
        }

        return result;
    }

    @Override
    public Observable<Response<Object>> getUpdateInfo(@Path("group") String group, @Path("version") int version) {
        if (PatchProxy.isSupport(new Object[]{group, version}, this, patchRedirect, false, "c868b4beccaaa3616b81945800fa897d", 4611686018427387904L)) {
            return (Observable<Response<Object>>) PatchProxy.accessDispatch(new Object[]{group, version}, this, patchRedirect, false, "c868b4beccaaa3616b81945800fa897d");
        }
        // Every call creates a new Retrofit proxy for OfflineService. The Observable it returns
        // makes the request only when subscribed, and it runs on the io scheduler.
        return retrofit.create(OfflineService.class).getUpdateInfo(group, version);
    }

    @Override
    public Observable<OfflineConfig> getConfig(@Path("group") String group) {
        if (PatchProxy.isSupport(new Object[]{group}, this, patchRedirect, false, "3ee25bc400aef499612520d4bc3aa800", 4611686018427387904L)) {
            return (Observable<OfflineConfig>) PatchProxy.accessDispatch(new Object[]{group}, this, patchRedirect, false, "3ee25bc400aef499612520d4bc3aa800");
        }
        // If creating the proxy or the call throws IncompatibleClassChangeError, the method
        // returns null instead of an Observable, so callers must check for null.
        try {
            return retrofit.create(OfflineService.class).getConfig(group);
        } catch (IncompatibleClassChangeError ignored) {
            return null;
        }
    }

    @Override
    public Observable<ResponseBody> downloadFullData(@Path("group") String group, @Path("name") String name, @Path("md5") String md5) {
        if (PatchProxy.isSupport(new Object[]{group, name, md5}, this, patchRedirect, false, "3adc75314f46b4f03793e8b67c84b500", 4611686018427387904L)) {
            return (Observable<ResponseBody>) PatchProxy.accessDispatch(new Object[]{group, name, md5}, this, patchRedirect, false, "3adc75314f46b4f03793e8b67c84b500");
        }
        // The path values are passed straight through to the proxy, which substitutes them into
        // the request path.
        return retrofit.create(OfflineService.class).downloadFullData(group, name, md5);
    }

    @Override
    public Observable<ResponseBody> downloadPatchData(@Path("group") String group, @Path("name") String name, @Path("newMd5") String newMd5, @Path("preMd5") String preMd5) {
        if (PatchProxy.isSupport(new Object[]{group, name, newMd5, preMd5}, this, patchRedirect, false, "ec62703ac0fd40abe541e49b15cf70fc", 4611686018427387904L)) {
            return (Observable<ResponseBody>) PatchProxy.accessDispatch(new Object[]{group, name, newMd5, preMd5}, this, patchRedirect, false, "ec62703ac0fd40abe541e49b15cf70fc");
        }
        // This works the same way as downloadFullData, with the two md5 values as separate path
        // values.
        return retrofit.create(OfflineService.class).downloadPatchData(group, name, newMd5, preMd5);
    }
}
