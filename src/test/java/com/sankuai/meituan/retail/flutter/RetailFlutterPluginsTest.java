package com.sankuai.meituan.retail.flutter;

import static org.junit.Assert.assertEquals;

import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** The native side of the retail Flutter pages' method channels: every call gets one answer. */
@RunWith(RobolectricTestRunner.class)
public class RetailFlutterPluginsTest {

    private final int selectCountBefore = OceanAcrossPageUtil.getInstance().selectCount;
    private final List<Object> answers = new ArrayList<>();
    private final MethodChannel.Result toDart = new MethodChannel.Result() {
        @Override
        public void success(Object result) {
            answers.add(result);
        }
        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answers.add("error " + errorCode + " " + errorMessage);
        }
        @Override
        public void notImplemented() {
            answers.add("not implemented");
        }
    };

    @After
    public void tearDown() {
        OceanAcrossPageUtil.getInstance().selectCount = selectCountBefore;
    }

    // An order update arriving while no activity is attached (activityBinding null) was an NPE.
    @Test
    public void orderUpdateWithoutActivityIsRefused() {
        Map<String, Object> update = new HashMap<>();
        update.put("orderData", "{}");
        update.put("orderId", "1");
        new RetailOrderFlutterPlugin().onMethodCall(new MethodCall("updateOrderStatus", update), toDart);

        assertEquals(Collections.singletonList("error fail 页面已关闭"), answers);
    }

    // Guards a Dart `await setPictureSource()` on the product-create page (it was never answered).
    @Test
    public void pictureSourceIsSetAndAnswered() {
        new RetailProductCommonInfoPlugin().onMethodCall(new MethodCall("setPictureSource", null), toDart);

        assertEquals(Collections.singletonList(null), answers);
        assertEquals(1, OceanAcrossPageUtil.getInstance().selectCount);
    }
}
