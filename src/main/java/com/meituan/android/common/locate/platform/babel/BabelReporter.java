package com.meituan.android.common.locate.platform.babel;

import com.sankuai.meituan.mapfoundation.babel.BabelModel;

import java.util.HashMap;
import java.util.Map;

/** Sends the locate SDK's snapshot logs to Babel: the type is the log name, the map its tags. */
public class BabelReporter {

    public static void report(String type, Map<?, ?> tags) {
        if (type == null || tags == null) {
            return;
        }
        BabelModel model = new BabelModel();
        model.log = type;
        Map<String, Object> option = new HashMap<>();
        for (Map.Entry<?, ?> entry : tags.entrySet()) {
            option.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        model.option = option;
        com.sankuai.meituan.mapfoundation.babel.BabelReporter.report(model);
    }
}
