package com.sankuai.wme.flutter.plugins.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** The native side of the Flutter pages' network proxy channel. */
@RunWith(RobolectricTestRunner.class)
public class NetworkProxyFlutterPluginTest {

    /** A page leaving cancels its requests and awaits the answer; it was never answered. */
    @Test
    public void cancellingAPagesRequestsIsAnswered() {
        final List<Object> answers = new ArrayList<>();
        new NetworkProxyFlutterPlugin().onMethodCall(new MethodCall("cancelRequest", Collections.singletonMap("pageTag", "orderPage")), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answers.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answers.add("error " + errorCode);
            }

            @Override
            public void notImplemented() {
                answers.add("not implemented");
            }
        });
        assertEquals(Collections.singletonList(null), answers);
    }
}
