package com.sankuai.meituan.retail.common.flutter;

import static org.junit.Assert.assertEquals;

import com.sankuai.wme.sp.SpManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** The native side of the Flutter pages' key/value storage channel. */
@RunWith(RobolectricTestRunner.class)
public class RetailFlutterStoragePluginTest {

    private static final String KEY = "retail_flutter_storage_test";

    @After
    public void tearDown() {
        SpManager.getInstance().remove(KEY);
    }

    // Guards a Dart `await storage.setString(...)` (the write was never answered, so the caller hung).
    @Test
    public void aStoredStringIsAnsweredAndThenReadBack() {
        RetailFlutterStoragePlugin plugin = new RetailFlutterStoragePlugin();
        final List<Object> answers = new ArrayList<>();
        MethodChannel.Result toDart = new MethodChannel.Result() {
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
        };
        // The calls as the channel decodes them from the page: a write, then a read of the same key.
        Map<String, Object> write = new HashMap<>();
        write.put("key", KEY);
        write.put("value", "v");

        plugin.onMethodCall(new MethodCall("setString", write), toDart);
        plugin.onMethodCall(new MethodCall("getString", Collections.singletonMap("key", KEY)), toDart);

        assertEquals(Arrays.asList(null, "v"), answers);
    }
}
