/*
 * Declares one reporting operation that takes a type, a name, float values and string tags.
 */
package com.meituan.android.pay.uniffi.kernel;

import java.util.List;
import java.util.Map;

public interface IRaptor {

    void report(String type, String name, List<Float> values, Map<String, String> tags);

}
