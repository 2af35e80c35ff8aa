package com.sankuai.wme.flutter.plugins.business;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** The native side of the Flutter sound settings channel. */
public class SoundPluginTest {

    /** Without a sound name the play count answered is the default, once (1 on the Flutter side). */
    @Test
    public void thePlayCountWithoutASoundIsOnce() {
        final List<Object> answers = new ArrayList<>();
        new SoundPlugin().onMethodCall(new MethodCall("getSoundPlayCount", Collections.emptyMap()), new MethodChannel.Result() {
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
        assertEquals(Collections.singletonList(1), answers);
    }
}
