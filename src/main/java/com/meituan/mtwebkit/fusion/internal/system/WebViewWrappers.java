/*
 * Adapts between Android's android.webkit callback and data types and the MT* types used by the
 * fusion layer, in both directions. The create* methods build platform-facing objects: a settings
 * wrapper, a view client and a chrome client built from a FusionWebView and its handler, and
 * download and value callbacks that forward to MT listeners. The wrap* methods present platform
 * objects as MT* types, mostly through anonymous delegates that keep a reference to the wrapped
 * object. unwrapWebResourceResponse converts back the other way. The only shared state is the
 * static changeQuickRedirect fields consulted by the PatchProxy guards, and no call order is
 * required between the methods.
 */
package com.meituan.mtwebkit.fusion.internal.system;

import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTConsoleMessage;
import com.meituan.mtwebkit.MTDownloadListener;
import com.meituan.mtwebkit.MTJsPromptResult;
import com.meituan.mtwebkit.MTJsResult;
import com.meituan.mtwebkit.MTPermissionRequest;
import com.meituan.mtwebkit.MTRenderProcessGoneDetail;
import com.meituan.mtwebkit.MTSslErrorHandler;
import com.meituan.mtwebkit.MTValueCallback;
import com.meituan.mtwebkit.MTWebResourceError;
import com.meituan.mtwebkit.MTWebResourceRequest;
import com.meituan.mtwebkit.MTWebResourceResponse;
import com.meituan.mtwebkit.fusion.FusionWebView;
import com.meituan.mtwebkit.fusion.WebChromeClientHandler;
import com.meituan.mtwebkit.fusion.WebViewClientHandler;
import com.meituan.mtwebkit.fusion.WebViewSettings;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * Static-only holder of the adapters. Delegating wrappers read the wrapped platform object on
 * every call, so they reflect its current values; wrapConsoleMessage and the two response
 * converters instead read every value once, when they are called.
 */
public final class WebViewWrappers {
    /**
     * Redirect slot checked by each static method below before it runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class is first loaded, before any factory in it can be used.
        Paladin.record(6052552209396491385L);
    }

    /**
     * Returns a WebSettingsImpl over the given platform settings; the guard comes first, so a
     * redirect replaces the construction entirely.
     */
    public static WebViewSettings createWebSettings(@NonNull WebSettings webSettings) {
        Object[] args = {webSettings};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy.isSupport accepts this argument array for the method (null receiver and
        // true for a static method), the call goes through PatchProxy.accessDispatch and its
        // result is cast to the return type. Most methods in this class open with the same guard,
        // each keyed by its own string.
        if (PatchProxy.isSupport(args, null, redirect, true, "0eb5916095b7c36c7cc93187e351f9e7",
                4611686018427387904L)) {
            return (WebViewSettings) PatchProxy.accessDispatch(args, null, redirect, true,
                    "0eb5916095b7c36c7cc93187e351f9e7");
        }
        return new WebSettingsImpl(webSettings);
    }

    /**
     * Builds the platform WebViewClient from both the FusionWebView and its handler, passing each
     * as given.
     */
    public static WebViewClient createWebViewClient(@NonNull FusionWebView view, @NonNull WebViewClientHandler handler) {
        Object[] args = {view, handler};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "5d64171dab3c05e0cc8a05936d0126f0",
                4611686018427387904L)) {
            return (WebViewClient) PatchProxy.accessDispatch(args, null, redirect, true,
                    "5d64171dab3c05e0cc8a05936d0126f0");
        }
        return new WebViewClientImpl(view, handler);
    }

    /**
     * Builds the platform WebChromeClient the same way, from the view and the chrome handler.
     */
    public static WebChromeClient createWebChromeClient(@NonNull FusionWebView view, @NonNull WebChromeClientHandler handler) {
        Object[] args = {view, handler};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "df46baa93b973e74ada9c3de4b12f1bc",
                4611686018427387904L)) {
            return (WebChromeClient) PatchProxy.accessDispatch(args, null, redirect, true,
                    "df46baa93b973e74ada9c3de4b12f1bc");
        }
        return new WebChromeClientImpl(view, handler);
    }

    /**
     * The returned listener forwards all five download arguments to the MT listener unchanged and
     * in the same order.
     */
    public static DownloadListener createDownloadListener(@NonNull final MTDownloadListener listener) {
        Object[] args = {listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "89669e55e7b040d8a0103ff26dbd129a",
                4611686018427387904L)) {
            return (DownloadListener) PatchProxy.accessDispatch(args, null, redirect, true,
                    "89669e55e7b040d8a0103ff26dbd129a");
        }
        return new DownloadListener() {
            // Redirect slot of this anonymous class, separate from the outer one; its guard passes
            // this with false, matching the instance method it protects.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                                        long contentLength) {
                // contentLength is boxed only to fit the Object array; the plain path passes the
                // original primitive on.
                Object[] innerArgs = {url, userAgent, contentDisposition, mimeType, Long.valueOf(contentLength)};
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "e2e6d3550435875a3863258cd1fb8566",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false,
                            "e2e6d3550435875a3863258cd1fb8566");
                    return;
                }
                listener.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
            }
        };
    }

    /**
     * The unchecked cast is needed because accessDispatch returns Object and T is erased at
     * runtime.
     */
    @SuppressWarnings("unchecked")
    public static <T> ValueCallback<T> createValueCallback(@NonNull final MTValueCallback<T> callback) {
        Object[] args = {callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2834a003c686c37f12f276dd0932b410",
                4611686018427387904L)) {
            return (ValueCallback<T>) PatchProxy.accessDispatch(args, null, redirect, true,
                    "2834a003c686c37f12f276dd0932b410");
        }
        return new ValueCallback<T>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceiveValue(T value) {
                Object[] innerArgs = {value};
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "6da00b228d00b449e6cd80ad6707dde7",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false,
                            "6da00b228d00b449e6cd80ad6707dde7");
                    return;
                }
                // The value is handed over unchanged, so a null from the platform reaches the MT
                // callback as null.
                callback.onReceiveValue(value);
            }
        };
    }

    /**
     * Each getter queries the platform error at call time. Both carry RequiresApi M because the
     * platform WebResourceError getters are only available from API 23.
     */
    public static MTWebResourceError wrapWebResourceError(@NonNull final WebResourceError error) {
        Object[] args = {error};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "88c621302bbcc985c5dbc70e5702eb51",
                4611686018427387904L)) {
            return (MTWebResourceError) PatchProxy.accessDispatch(args, null, redirect, true,
                    "88c621302bbcc985c5dbc70e5702eb51");
        }
        return new MTWebResourceError() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public int getErrorCode() {
                Object[] innerArgs = new Object[0];
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "810899205482d0a4dd1f992d25c324d3",
                        4611686018427387904L)) {
                    // The Object from a redirect is cast to Integer and then unboxed to the int
                    // return type.
                    return (Integer) PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false,
                            "810899205482d0a4dd1f992d25c324d3");
                }
                return error.getErrorCode();
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public CharSequence getDescription() {
                Object[] innerArgs = new Object[0];
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "41f1969cbf93626717af1d00a72b66e4",
                        4611686018427387904L)) {
                    return (CharSequence) PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false,
                            "41f1969cbf93626717af1d00a72b66e4");
                }
                return error.getDescription();
            }
        };
    }

    /**
     * Wraps the platform SSL handler so that the MT side decides whether the load proceeds or is
     * cancelled.
     */
    public static MTSslErrorHandler wrapSslErrorHandler(@NonNull final SslErrorHandler handler) {
        Object[] args = {handler};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a7a6bb1d5096c7a85e3206d7fcae9364",
                4611686018427387904L)) {
            return (MTSslErrorHandler) PatchProxy.accessDispatch(args, null, redirect, true,
                    "a7a6bb1d5096c7a85e3206d7fcae9364");
        }
        return new MTSslErrorHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void proceed() {
                Object[] innerArgs = new Object[0];
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "515e3dfcd9e4a75271380f287d03f237",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false,
                            "515e3dfcd9e4a75271380f287d03f237");
                    return;
                }
                handler.proceed();
            }

            // cancel has no redirect guard and always forwards straight to the platform handler.
            @Override
            public void cancel() {
                handler.cancel();
            }
        };
    }

    /**
     * Each of the four members delegates to the platform request at call time, so grant and deny
     * act on the same request whose origin and resources are reported.
     */
    public static MTPermissionRequest wrapPermissionRequest(@NonNull final PermissionRequest request) {
        Object[] args = {request};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "3dffb47005bf46f6dce98da3776def40",
                4611686018427387904L)) {
            return (MTPermissionRequest) PatchProxy.accessDispatch(args, null, redirect, true,
                    "3dffb47005bf46f6dce98da3776def40");
        }
        return new MTPermissionRequest() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Uri getOrigin() {
                Object[] innerArgs = new Object[0];
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "92a538a9a58307a057fc736049044b61",
                        4611686018427387904L)) {
                    return (Uri) PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false,
                            "92a538a9a58307a057fc736049044b61");
                }
                return request.getOrigin();
            }

            @Override
            public String[] getResources() {
                Object[] innerArgs = new Object[0];
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "5d104c8798e404e7c58744026f619688",
                        4611686018427387904L)) {
                    return (String[]) PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false,
                            "5d104c8798e404e7c58744026f619688");
                }
                return request.getResources();
            }

            // The caller's resource array is passed on as given.
            @Override
            public void grant(String[] resources) {
                Object[] innerArgs = {resources};
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "3f614ed80852d164f883fa669a9be102",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false,
                            "3f614ed80852d164f883fa669a9be102");
                    return;
                }
                request.grant(resources);
            }

            @Override
            public void deny() {
                Object[] innerArgs = new Object[0];
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "06bb7e394d79f73fbb6fe0a81baf9757",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false,
                            "06bb7e394d79f73fbb6fe0a81baf9757");
                    return;
                }
                request.deny();
            }
        };
    }

    /**
     * Maps each platform console level to the MT level of the same name; for example, ERROR
     * becomes MTConsoleMessage.MessageLevel.ERROR.
     */
    private static MTConsoleMessage.MessageLevel convertMessageLevel(@NonNull ConsoleMessage.MessageLevel level) {
        Object[] args = {level};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "59a71fcfc2bf855b9212d9828fa6d43a",
                4611686018427387904L)) {
            return (MTConsoleMessage.MessageLevel) PatchProxy.accessDispatch(args, null, redirect, true,
                    "59a71fcfc2bf855b9212d9828fa6d43a");
        }
        // Starts as null and stays null for any constant not matched below, so a caller can
        // receive a null level.
        MTConsoleMessage.MessageLevel messageLevel = null;
        switch (level) {
            case TIP:
                messageLevel = MTConsoleMessage.MessageLevel.TIP;
                break;
            case LOG:
                messageLevel = MTConsoleMessage.MessageLevel.LOG;
                break;
            case WARNING:
                messageLevel = MTConsoleMessage.MessageLevel.WARNING;
                break;
            case ERROR:
                messageLevel = MTConsoleMessage.MessageLevel.ERROR;
                break;
            case DEBUG:
                messageLevel = MTConsoleMessage.MessageLevel.DEBUG;
                break;
            default:
                break;
        }
        return messageLevel;
    }

    /**
     * Copies message, source id, line number and converted level into a new MTConsoleMessage at
     * call time; the result holds no reference back to the platform message.
     */
    public static MTConsoleMessage wrapConsoleMessage(@NonNull ConsoleMessage consoleMessage) {
        Object[] args = {consoleMessage};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "7b2291262420b2a6449db5840865aca0",
                4611686018427387904L)) {
            return (MTConsoleMessage) PatchProxy.accessDispatch(args, null, redirect, true,
                    "7b2291262420b2a6449db5840865aca0");
        }
        // The level passes through convertMessageLevel, so any level it does not map arrives here
        // as null.
        return new MTConsoleMessage(consoleMessage.message(), consoleMessage.sourceId(), consoleMessage.lineNumber(), convertMessageLevel(consoleMessage.messageLevel()));
    }

    /**
     * RequiresApi O because RenderProcessGoneDetail exists only from API 26.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static MTRenderProcessGoneDetail wrapRenderProcessGoneDetail(@NonNull final RenderProcessGoneDetail detail) {
        Object[] args = {detail};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a1f6f0417e9aa71d73625f5585135a02",
                4611686018427387904L)) {
            return (MTRenderProcessGoneDetail) PatchProxy.accessDispatch(args, null, redirect, true,
                    "a1f6f0417e9aa71d73625f5585135a02");
        }
        // Neither getter has a redirect guard; both read the platform detail on each call.
        return new MTRenderProcessGoneDetail() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean didCrash() {
                return detail.didCrash();
            }

            @Override
            public int rendererPriorityAtExit() {
                return detail.rendererPriorityAtExit();
            }
        };
    }

    /**
     * Presents the platform request as an MTWebResourceRequest, with every getter reading the
     * wrapped request at call time.
     */
    public static MTWebResourceRequest wrapWebResourceRequest(@NonNull final WebResourceRequest request) {
        Object[] args = {request};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "446fbadf1b035cc173bc2a60d8db887e",
                4611686018427387904L)) {
            return (MTWebResourceRequest) PatchProxy.accessDispatch(args, null, redirect, true,
                    "446fbadf1b035cc173bc2a60d8db887e");
        }
        return new MTWebResourceRequest() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Uri getUrl() {
                Object[] innerArgs = new Object[0];
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "649c6bab44de778c5417f7505be9d28d",
                        4611686018427387904L)) {
                    return (Uri) PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false,
                            "649c6bab44de778c5417f7505be9d28d");
                }
                return request.getUrl();
            }

            @Override
            public boolean isForMainFrame() {
                Object[] innerArgs = new Object[0];
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "0b79bea9c94cc2043c4da65f545a0bc0",
                        4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false,
                            "0b79bea9c94cc2043c4da65f545a0bc0");
                }
                return request.isForMainFrame();
            }

            // RequiresApi N because WebResourceRequest.isRedirect was added in API 24.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public boolean isRedirect() {
                Object[] innerArgs = new Object[0];
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "821805c8519b7a224256602e9776667b",
                        4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false,
                            "821805c8519b7a224256602e9776667b");
                }
                return request.isRedirect();
            }

            @Override
            public boolean hasGesture() {
                Object[] innerArgs = new Object[0];
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "d4be5c7d0d5658187b7f07a11a84fc6d",
                        4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false,
                            "d4be5c7d0d5658187b7f07a11a84fc6d");
                }
                return request.hasGesture();
            }

            // getMethod has no redirect guard and always returns the platform request's method.
            @Override
            public String getMethod() {
                return request.getMethod();
            }

            // The unchecked cast is needed because the generic Map type is erased when
            // accessDispatch returns Object.
            @SuppressWarnings("unchecked")
            @Override
            public Map<String, String> getRequestHeaders() {
                Object[] innerArgs = new Object[0];
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "ab75806b18f7372c1b2df986ca11da4f",
                        4611686018427387904L)) {
                    return (Map<String, String>) PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false,
                            "ab75806b18f7372c1b2df986ca11da4f");
                }
                return request.getRequestHeaders();
            }
        };
    }

    /**
     * Picks the platform constructor by status code: zero means no status was set and uses the
     * three-argument form, and any other code uses the full form that takes a status and a reason.
     */
    public static WebResourceResponse unwrapWebResourceResponse(@NonNull final MTWebResourceResponse resourceResponse) {
        Object[] args = {resourceResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "3d0fa5ff7c635be14b27ae848663269c",
                4611686018427387904L)) {
            return (WebResourceResponse) PatchProxy.accessDispatch(args, null, redirect, true,
                    "3d0fa5ff7c635be14b27ae848663269c");
        }
        // In the status-zero branch the three-argument constructor takes no headers, so they are
        // set afterwards with setResponseHeaders.
        if (resourceResponse.getStatusCode() == 0) {
            WebResourceResponse response = new WebResourceResponse(
                    resourceResponse.getMimeType(),
                    resourceResponse.getEncoding(),
                    resourceResponse.getData());
            response.setResponseHeaders(resourceResponse.getResponseHeaders());
            return response;
        } else {
            // A nonzero code must lie in the range the platform constructor accepts, which rejects
            // codes below 100, above 599 and from 300 to 399, or the constructor throws
            // IllegalArgumentException.
            WebResourceResponse response = new WebResourceResponse(
                    resourceResponse.getMimeType(),
                    resourceResponse.getEncoding(),
                    resourceResponse.getStatusCode(),
                    TextUtils.isEmpty(resourceResponse.getReasonPhrase()) ? "null" : resourceResponse.getReasonPhrase(),
                    resourceResponse.getResponseHeaders(),
                    resourceResponse.getData());
            return response;
        }
    }

    /**
     * Copies every field of the platform response into a new MTWebResourceResponse at call time; a
     * later change to the platform object is not seen.
     */
    public static MTWebResourceResponse wrapWebResourceResponse(@NonNull final WebResourceResponse resourceResponse) {
        Object[] args = {resourceResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "7e001a9baf99b035570c5d693c621714",
                4611686018427387904L)) {
            return (MTWebResourceResponse) PatchProxy.accessDispatch(args, null, redirect, true,
                    "7e001a9baf99b035570c5d693c621714");
        }
        MTWebResourceResponse mtResourceResponse = new MTWebResourceResponse(
                true,
                resourceResponse.getMimeType(),
                resourceResponse.getEncoding(),
                resourceResponse.getStatusCode(),
                TextUtils.isEmpty(resourceResponse.getReasonPhrase()) ? "null" : resourceResponse.getReasonPhrase(),
                resourceResponse.getResponseHeaders(),
                resourceResponse.getData());
        return mtResourceResponse;
    }

    /**
     * The MTJsResult is given a receiver that settles the platform JsResult once the MT result
     * completes.
     */
    public static MTJsResult wrapJsResult(@NonNull final JsResult jsResult) {
        Object[] args = {jsResult};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "53a6636d54af400d509618c9511aadda",
                4611686018427387904L)) {
            return (MTJsResult) PatchProxy.accessDispatch(args, null, redirect, true,
                    "53a6636d54af400d509618c9511aadda");
        }
        return new MTJsResult(new MTJsResult.ResultReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onJsResultComplete(MTJsResult result) {
                // A true result confirms the platform dialog and false cancels it; exactly one of
                // the two is called each time the receiver runs.
                if (result.getResult()) {
                    jsResult.confirm();
                } else {
                    jsResult.cancel();
                }
            }
        });
    }

    /**
     * Builds an MTJsPromptResult whose receiver settles the platform prompt like wrapJsResult
     * does, and whose confirm(String) override sends the text straight to the platform.
     */
    public static MTJsPromptResult wrapJsPromptResult(@NonNull final JsPromptResult promptResult) {
        Object[] args = {promptResult};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ad686335c69791eff94a151d0a18c24f",
                4611686018427387904L)) {
            return (MTJsPromptResult) PatchProxy.accessDispatch(args, null, redirect, true,
                    "ad686335c69791eff94a151d0a18c24f");
        }
        return new MTJsPromptResult(new MTJsResult.ResultReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onJsResultComplete(MTJsResult result) {
                Object[] innerArgs = {result};
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "97ba9ff4a96f17d03ba080f16ececd72",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false,
                            "97ba9ff4a96f17d03ba080f16ececd72");
                    return;
                }
                // Without a value, a true result calls the no-argument confirm on the prompt and
                // false cancels it.
                if (result.getResult()) {
                    promptResult.confirm();
                } else {
                    promptResult.cancel();
                }
            }
        }) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // This override does not call the superclass method and does not go through the
            // receiver; the text goes straight to the platform prompt.
            @Override
            public void confirm(String value) {
                promptResult.confirm(value);
            }
        };
    }
}
