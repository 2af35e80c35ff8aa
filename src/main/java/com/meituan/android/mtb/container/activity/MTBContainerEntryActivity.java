/*
 * Bridges a page navigation to the container content activity. UrlInterceptor recognises container
 * URLs, appends a lifecycle key and a freshly generated result-callback id, and starts the
 * rewritten URL. The entry activity, when opened with such a URI, reads these back, starts
 * MTBContainerContentActivity for a result, passes the returned string to the stored
 * PageResultCallback and finishes. The static map links each id to its callback across the
 * activity boundary, and an entry is removed once the activity holding its id is finished.
 */
package com.meituan.android.mtb.container.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.mtb.container.PayReporter;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import uniffi.mtb_container_recce_core.PageConfig;
import uniffi.mtb_container_recce_core.PageLifecycle;
import uniffi.mtb_container_recce_core.PageResultCallback;

public class MTBContainerEntryActivity extends AppCompatActivity {

    public static final String RESULT_CALLBACK_ID_KEY = "mtb_container_result_key";
    /**
     * Request code used to start the content activity. onActivityResult looks up the callback only
     * for this code, but it finishes for any code.
     */
    public static final int RECCE_REQUEST_CODE = 1000;
    public static final String TAG = "MTBContainerEntryAC";
    // Pending result callbacks, keyed by the id passed through the container URL.
    public static final HashMap<String, PageResultCallback> CALLBACK_HASH_MAP = new HashMap<>();

    static {
        Paladin.record(7193696592700368778L);
    }

    /**
     * Read from the data URI in every onCreate, including rebuilds, so a recreated instance still
     * finds its callback in the static map.
     */
    public String mResultCallbackId;
    public boolean mIsFinishing;


    /**
     * Used only in the error report sent when an empty result arrives.
     */
    public boolean isRebuild = false;

    /**
     * Stores the callback under a random UUID and returns the id. The map is shared static state,
     * so every put, get and remove locks on it.
     */
    private static String resultCallbackId(PageResultCallback resultCallback) {
        String requestKey = UUID.randomUUID().toString();
        synchronized (CALLBACK_HASH_MAP) {
            CALLBACK_HASH_MAP.put(requestKey, resultCallback);
        }
        return requestKey;
    }

    @Override
    public void finish() {
        // Marks a real finish, so onDestroy removes the callback entry. A destroy without
        // finish(), such as during recreation, keeps the entry for the rebuilt instance.
        mIsFinishing = true;
        super.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        isRebuild = savedInstanceState != null;
        if (intent == null) {
            throw new RuntimeException("MTBContainerActivity intent is null");
        }
        Uri uri = intent.getData();
        if (uri == null) {
            throw new RuntimeException("MTBContainerActivity uri is null");
        }
        String url = uri.getQueryParameter("url");
        // A url without a scheme, such as a relative path, ends creation with the exception below.
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            throw new IllegalArgumentException("MTBContainerActivity scheme is null");
        }
        // Only the exact value 1 keeps system animations. An absent parameter or any other value
        // means no animation.
        boolean useSysAnim = "1".equals(uri.getQueryParameter("useSysAnim"));

        mResultCallbackId = uri.getQueryParameter(RESULT_CALLBACK_ID_KEY);
        // On a rebuild the content activity is not started again; only the callback id is
        // restored.
        if (savedInstanceState != null) {
            return;
        }
        // Only the https, http and recce schemes open the content activity. Any other scheme
        // leaves this activity open with nothing started.
        switch (scheme) {
            case "https":
            case "http":
            case "recce":
                // A new manager is built with the lifecycle key that UrlInterceptor appended. That
                // key is null when the config had no entries.
                MTBContainerContentActivity.start(this,
                        new ActivityLifeCycleManager(uri.getQueryParameter("mtb_container_life_cycle_key")),
                        url, useSysAnim, RECCE_REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * activity onActivityResult
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RECCE_REQUEST_CODE) {
            PageResultCallback pageResultCallback;
            synchronized (CALLBACK_HASH_MAP) {
                pageResultCallback = CALLBACK_HASH_MAP.get(mResultCallbackId);
            }
            if (pageResultCallback != null) {
                // Starts empty, so a null Intent still triggers the report and delivers an empty
                // result.
                String result = "";
                if (data != null) {
                    // getStringExtra returns null when the extra is absent, so result can be null
                    // here and is passed on as null.
                    result = data.getStringExtra("resultData");
                }
                if (TextUtils.isEmpty(result)) {
                    Map<String, Object> infoMap = new HashMap<>();
                    infoMap.put("error_message", "resultData null");
                    if (data == null) {
                        infoMap.put("error_message_1", "data null");
                    }
                    infoMap.put("isReBuild", isRebuild);
                    PayReporter.reportEvent(this, "b_pay_bizpay_module_custom_sc", infoMap);
                }
                // The code passed is always 200, whatever resultCode was. A canceled return, which
                // comes with null data, also arrives here as 200 with an empty result.
                pageResultCallback.onResult(200, result);
            }
        }
        // Finishes whatever the request code was.
        finish();
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The entry is removed only on a real finish; see finish().
        if (mIsFinishing) {
            synchronized (CALLBACK_HASH_MAP) {
                CALLBACK_HASH_MAP.remove(mResultCallbackId);
            }
        }
    }

    /**
     * Claims navigation requests whose URL matches the container scheme, host and path exactly. It
     * appends the lifecycle key and a result-callback id, starts the rewritten URL and returns
     * true. Every other URL returns false and is left alone.
     */
    public static final class UrlInterceptor implements JumpConsumer {

        @Override
        public final boolean consume(PageConfig config, PageResultCallback resultCallback) {
            Log.d(TAG, "url is " + config.getName());
            Uri uri = Uri.parse(config.getName());

            Log.d(TAG, "uri.getHost() " + uri.getHost());
            Log.d(TAG, "uri.getScheme() " + uri.getScheme());
            Log.d(TAG, "uri.getPath() " + uri.getPath());
            if ("iapp".equals(uri.getScheme())
                && "container.example".equals(uri.getHost())
                && "/container".equals(uri.getPath())
            ) {
                Uri.Builder builder = Uri.parse(config.getName()).buildUpon();
                if (config.getEntries().isPresent()) {
                    // The lifecycle key is added only when entries are present. Otherwise the
                    // entry activity builds its manager with a null key.
                    builder.appendQueryParameter("mtb_container_life_cycle_key", ActivityLifeCycleManager.getCallbackId(config.getEntries().get()));
                }
                // The callback stays in the static map until the entry activity that reads this id
                // is finished.
                builder.appendQueryParameter(RESULT_CALLBACK_ID_KEY, resultCallbackId(resultCallback));
                config.getPage().start(builder.toString());
                return true;
            }
            return false;
        }
    }
}
