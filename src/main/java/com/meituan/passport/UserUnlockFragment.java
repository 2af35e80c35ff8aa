/*
 * Shows a dialog that hosts a KNB web container loading the account unlock page for a given
 * username, and turns the page's navigations into an unlock result. onCreate builds the container
 * and reads username and message from the arguments, and onViewCreated loads the formatted URL.
 * The web client listener sends non-http(s) links to an external ACTION_VIEW intent and passes
 * http(s) URLs to handleResultUrl. Results flow through the single callback field, which
 * getUnlockObservable points at a PublishSubject; a dialog cancel also reports failure. The
 * lifecycle overrides forward each event to the web container.
 */
package com.meituan.passport;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dianping.titans.ui.ITitleBar;
import com.meituan.android.paladin.b;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.utils.LogUtils3;
import com.sankuai.meituan.android.knb.KNBWebCompactFactory;
import com.sankuai.meituan.android.knb.KNBWebCompat;
import com.sankuai.meituan.android.knb.listener.AbsOnWebClientListener;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 用户解锁 fragment
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class UserUnlockFragment extends DialogFragment {
    static {
        b.a("14b44116ec12a9502feb9be5716ce3ff");
    }

    /**
     * The production host; getUnlockUrl's other cases swap it for ST_HOST or TEST_HOST and change
     * the scheme to http.
     */
    public static final String PASSPORT_HOST = "account.vendor.example";
    public static final String TEST_HOST = "account.fe.test.vendor.example";
    public static final String ST_HOST = "account.fe.st.vendor.example";

    public static final String HTTP_PREFIX = "http://";
    public static final String HTTPS_PREFIX = "https://";

    public UserUnlockHelper.Callback callback;

    // 解锁页面使用的用户名
    public String username;
    public String message;

    /**
     * String.format fills %s with the username in onViewCreated; the braces are literal text, and
     * a null username becomes the text "null".
     */
    public static final String UNLOCK_URL = HTTPS_PREFIX + PASSPORT_HOST + "/useraccount/new/unlock?f=android&content={method:unlock,v:2,params:{username:%s}}";
    public KNBWebCompat.WebHandler webHandler;
    public KNBWebCompat webCompat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.PassportDialogFragment);
        // The container must exist before onCreateView and onViewCreated, which use webCompat and
        // webHandler.
        webCompat = KNBWebCompactFactory.getKNBCompact(1);
        webCompat.onCreate(getActivity(), getArguments());
        webCompat.setCloseBtnDisable(false);
        webCompat.getWebSettings().visibleTitleBar();
        webHandler = webCompat.getWebHandler();

        // The arguments bundle must be set before the fragment is created, or getString fails on
        // null.
        username = getArguments().getString("username");
        message = getArguments().getString("message");
        webCompat.setOnWebViewClientListener(new AbsOnWebClientListener() {
            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                // A null URL is consumed without any result being reported.
                if (url == null) {
                    return true;
                } else {
                    Uri unlockResultUri = Uri.parse(url);
                    String scheme = unlockResultUri.getScheme();
                    // Any scheme other than http or https, compared case-insensitively, goes to
                    // the system as an ACTION_VIEW intent; if starting it fails, the exception is
                    // logged and the URL is still consumed.
                    if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, unlockResultUri);
                            startActivity(intent);
                        } catch (Exception e) {
                            LogUtils3.printException(e);
                        }

                        return true;
                    } else {
                        // http(s) URLs are checked for a result and then false is returned, unlike
                        // the null and external-scheme branches, which return true.
                        handleResultUrl(url, username);
                        return false;
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(b.a(R.layout.passport_fragment_user_unlock), container, false);
        // The container's own view is nested inside the inflated layout rather than returned
        // directly.
        v.addView(webCompat.onCreateView(inflater, v));
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // With username user1, the params part of the loaded URL reads {username:user1}.
        webHandler.loadUrl(String.format(getUnlockUrl(), username));

        ITitleBar titleBarHost = webCompat.getTitleBarHost();
        // The title bar host can be absent, in which case no color is set.
        if (titleBarHost != null) {
            titleBarHost.setBackgroundColor(Color.WHITE);
        }
    }

    private void setCallback(UserUnlockHelper.Callback callback) {
        this.callback = callback;
    }

    /**
     * The unlock result: the username when the page reports success, the failure (message) as an
     * error otherwise. Subscribe before the page can report.
     */
    public Observable<String> getUnlockObservable() {
        // Each call creates a new subject and replaces the callback, so only the latest returned
        // observable receives results; earlier ones never emit.
        final PublishSubject<String> subject = PublishSubject.create();
        // In every shown failure path, e wraps the message argument.
        setCallback((success, e) -> {
            if (success) {
                subject.onNext(username);
                subject.onCompleted();
            } else {
                subject.onError(e);
            }
        });
        return subject;
    }

    /**
     * Acts only when status is "0" and method is non-empty; any other status does nothing.
     * resetPasswordResult reports success, then closes the login activity or removes this
     * fragment. Every other method, including unlockCancel, reports failure with the message
     * argument. A detached fragment or null URL also reports failure.
     */
    private void handleResultUrl(String url, String username) {
        if (isAdded() && url != null) {
            Uri uri = Uri.parse(url);
            String status = uri.getQueryParameter("status");
            String method = uri.getQueryParameter("method");
            // For example, status=0&method=resetPasswordResult is a success, while status=1, or a
            // missing method, returns without calling the callback.
            if (!TextUtils.isEmpty(method) && TextUtils.equals("0", status)) {
                switch (method) {
                    case "resetPasswordResult":
                        if (callback != null) {
                            callback.onResult(true, null);
                        }
                        // A LoginActivity that is still running is finished whole; a finishing
                        // one, or any other activity, only has this fragment removed.
                        // commitAllowingStateLoss avoids an exception if state was already saved.
                        if (getActivity() instanceof LoginActivity && !getActivity().isFinishing()) {
                            getActivity().finish();
                        } else if (getActivity() != null) {
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.remove(this);
                            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                            transaction.commitAllowingStateLoss();
                        }
                        break;
                    case "unlockCancel":
                    default:
                        if (callback != null) {
                            callback.onResult(false, new Exception(message));
                        }
                        break;
                }
            }
        } else if (callback != null) {
            callback.onResult(false, new Exception(message));
        }
    }

    private String getUnlockUrl() {
        PluginManager.getInstance().getEnvironmentPlugin();

        // 环境固定为线上：2 为 st 环境，3 为 test 环境
        switch (1) {
            case 2:
                // The host becomes ST_HOST and the https prefix becomes http; case 3 does the same
                // with TEST_HOST.
                return UNLOCK_URL.replace(PASSPORT_HOST, ST_HOST).replace(HTTPS_PREFIX, HTTP_PREFIX);
            case 3:
                return UNLOCK_URL.replace(PASSPORT_HOST, TEST_HOST).replace(HTTPS_PREFIX, HTTP_PREFIX);
            default:
                return UNLOCK_URL;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Dismissing the dialog reports the same message-bearing failure as the page's cancel.
        if (callback != null) {
            callback.onResult(false, new Exception(message));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle event reaches the container after the superclass has handled it.
        webCompat.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webCompat.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        webCompat.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        webCompat.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webCompat.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The privacy hooks bracket both the superclass and the container's handling of the
        // result.
        com.meituan.android.privacy.aop.PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        webCompat.onActivityResult(requestCode, resultCode, data);
        com.meituan.android.privacy.aop.PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        webCompat.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
