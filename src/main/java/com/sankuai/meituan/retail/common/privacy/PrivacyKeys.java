/*
 * Holds eleven string constants, KEY_A to KEY_K, each a fixed identifier with a "dj-" prefix.
 * Callers reference them by name, so changing a value changes what every referencing caller
 * passes.
 */
package com.sankuai.meituan.retail.common.privacy;

public final class PrivacyKeys
{
    public static final String KEY_A = "dj-e8c02f2de7cbac65";

    public static final String KEY_B = "dj-76a766ed67daa751";

    public static final String KEY_C = "dj-2ccfb131c9e10a70";

    public static final String KEY_D = "dj-8c5a6ad7f854a313";

    public static final String KEY_E = "dj-3bbfdda35adebf7a";

    public static final String KEY_F = "dj-8b634ec44e35d0a3";

    public static final String KEY_G = "dj-57ac9f87587049fd";

    public static final String KEY_H = "dj-8c8f5029ff650098";

    public static final String KEY_I = "dj-63238c593c314a9a";

    public static final String KEY_J = "dj-63b0c2034a15ea8c";

    public static final String KEY_K = "dj-183f53d12cfca43d";
}
