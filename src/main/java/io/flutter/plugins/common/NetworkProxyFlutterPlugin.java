/*
 * Sends HTTP form POSTs for Dart through the app's network layer and returns the outcome over a
 * method channel. A request call builds a service call from url and params, tags it with the page
 * tag and answers later from the callback: success with the response as JSON, or an error.
 * cancelRequest passes a page tag to the tag-based cancel helper.
 */
package io.flutter.plugins.common;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meituan.epassport.utils.GsonUtil;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.utils.NetworkTagUtils;

import io.flutter.app.FlutterPluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.Map;

import rx.Observable;

public class NetworkProxyFlutterPlugin implements MethodChannel.MethodCallHandler {
    private Activity mActivity;
    private static String CHANNEL = "com.wme.networkProxy/plugin";
    /**
     * Plugin registration.
     */
    public static void registerWith(FlutterPluginRegistry registry) {
        // The PluginRegistry.Registrar indicates which plugin is registering.
        final PluginRegistry.Registrar registrar = registry.registrarFor(CHANNEL);
        final MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL);
        channel.setMethodCallHandler(new NetworkProxyFlutterPlugin(registrar.activity()));
    }

    private NetworkProxyFlutterPlugin(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
        if (call.method.equals("request")) {
            String pageTag = call.argument("pageTag");
            String url = call.argument("url");
            Map<String, Object> params = call.argument("params");

            // The callback captures result, so the reply is sent when the network call finishes,
            // not before onMethodCall returns.
            ResponseCallback<StringResponse> callback = new ResponseCallback<StringResponse>() {
                @Override
                public void onSuccess(StringResponse s) {
                    result.success(GsonUtil.toJson(s));
                }

                @Override
                public void onErrorResponse(@NonNull ResponseError<StringResponse> error) {
                    // The error reply puts the response JSON in the code slot and the throwable
                    // message in the message slot; each falls back to an empty string when its
                    // source is null.
                    String errorCode = error.throwable != null ? error.throwable.getMessage() : "";
                    String errorInfo = error.response != null ? GsonUtil.toJson(error.response) : "";
                    result.error(errorInfo, errorCode, null);

                    // The base class handling still runs after the Dart reply has been sent.
                    super.onErrorResponse(error);
                }
            };

            Observable<StringResponse> call2 = WMNetwork.getService(NetworkProxyService.class).request(url, params);
            // pageTag is the same tag that cancelRequest later hands to
            // NetworkTagUtils.cancelByTag.
            WMNetwork.send(call2, callback, pageTag);

        } else if (call.method.equals("cancelRequest")) {
            String pageTag = call.argument("pageTag");
            NetworkTagUtils.cancelByTag(pageTag);
            // Replies with null as soon as the cancel call returns.
            result.success(null);
        } else {
            result.notImplemented();
        }
    }

    /**
     * 网络请求服务。
     */
    public interface NetworkProxyService {
        /**
         * Each map entry becomes a URL-encoded form field and the full URL comes from the caller,
         * so this one method serves every endpoint.
         */
        @POST
        @FormUrlEncoded
        Observable<StringResponse> request(@Url String url, @FieldMap Map<String, Object> params);
    }

}
