/*
 * Proxies HTTP requests from Flutter through WMNetwork. A request call builds a form-encoded POST
 * through NetworkProxyService and sends it tagged with pageTag. On success it replies with the
 * response serialized by Gson; on failure it replies with an error whose code carries the
 * serialized response and whose message carries the error text. cancelRequest passes its pageTag
 * argument to ObjectIdentity.setBaseUrl and replies null.
 */
package com.sankuai.wme.flutter.plugins.common;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.utils.ObjectIdentity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import rx.Observable;

public class NetworkProxyFlutterPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin {

    public static String CHANNEL_NAME = "com.wme.networkProxy/plugin";

    public MethodChannel channel;

    /**
     * Retrofit-style service: the call's url becomes the dynamic target, and params become the
     * form-encoded POST body.
     */
    public interface NetworkProxyService {
        @FormUrlEncoded
        @POST
        Observable<StringResponse> request(@Url String url,
                                           @FieldMap Map<String, Object> fieldMap);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if(call.method.equals("request")) {
            // pageTag is handed to WMNetwork.sendRequest together with the request.
            final String pageTag = call.argument("pageTag");
            String url = call.argument("url");
            Map param = call.argument("params");
            ResponseSubscriber subscriber = new ResponseSubscriber<StringResponse>() {

                @Override
                public final void onSuccess(StringResponse response) {
                    sendSuccess(response);
                }

                private void sendSuccess (StringResponse response) {
                    result.success(new Gson().toJson(response));;
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper<StringResponse> wrapper) {
                    // A missing error or response becomes an empty string, so the error code is ""
                    // when there is no response to serialize.
                    String message = wrapper.error != null ? wrapper.error.getMessage() : "";
                    String data = wrapper.response != null?new Gson().toJson(wrapper.response) : "";
                    result.error(data,message,null);
                    // The base handler is called after the reply, so its default error handling
                    // still runs.
                    super.handleError(wrapper);
                }

            };

            Observable<StringResponse> observable =
                    WMNetwork.getService(NetworkProxyService.class)
                            .request(url, param);

            // The reply is asynchronous: onMethodCall returns before the subscriber answers the
            // Result.
            WMNetwork.sendRequest(observable, subscriber, pageTag);
        } else if (call.method.equals("cancelRequest")) {
            String baseUrl = call.argument("pageTag");
            ObjectIdentity.setBaseUrl(baseUrl);
            result.success(null);
        }else {
            result.notImplemented();
        }
    }
}
