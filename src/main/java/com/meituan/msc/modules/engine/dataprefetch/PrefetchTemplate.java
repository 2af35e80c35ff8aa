/*
 * Expands one prefetch parameter written as {{...}} into a value taken from a list of parameter
 * providers. evaluateTemplate parses the body into fallback keys, a ?? default and a trailing ?
 * optional marker. It asks resolveFromProviders for each key in turn, then applies the default or
 * throws MSCDynamicParserException. resolveTemplate turns that object into a String. isLiteral
 * applies the same optional-marker rule without resolving anything, and strings not wrapped in
 * braces pass through unchanged.
 */
package com.meituan.msc.modules.engine.dataprefetch;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.lib.interfaces.prefetch.BasePrefetcher;
import com.meituan.msc.lib.interfaces.prefetch.PrefetchURLConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PrefetchTemplate {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-4696387947022673092L);
    }

    public static String resolveTemplate(String key, List<BasePrefetcher> prefetchers, PrefetchURLConfig prefetchURLConfig)
            throws MSCDynamicParserException {
        Object[] objArr = {key, prefetchers, prefetchURLConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, the call goes to accessDispatch and its result is
        // returned, skipping the body below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "835cce4c548b2a0bbdbe115b497e3f18", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "835cce4c548b2a0bbdbe115b497e3f18");
        }
        // A null result reaches here only for a null key or an optional template with nothing
        // found. Other values are stringified: Integer 42 becomes "42", Boolean true becomes
        // "true", and other objects, such as a Long timestamp, use toString.
        Object result = evaluateTemplate(key, prefetchers, prefetchURLConfig);
        if (result == null) {
            return null;
        } else if (result instanceof Double || result instanceof Integer || result instanceof Boolean) {
            return String.valueOf(result);
        } else if (result instanceof String) {
            return (String) result;
        } else {
            return result.toString();
        }
    }

    public static Object evaluateTemplate(String key, List<BasePrefetcher> prefetchers, PrefetchURLConfig prefetchURLConfig) throws MSCDynamicParserException {
        Object[] objArr = {key, prefetchers, prefetchURLConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c7df99799196918fdab8a4cd706ce1e5", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c7df99799196918fdab8a4cd706ce1e5");
        }
        // Null and empty keys come back unchanged, so a null key yields null.
        if (TextUtils.isEmpty(key)) {
            return key;
        }

        // Anything that does not both start with {{ and end with }} is literal text and is
        // returned as is. Because { and } differ, the prefix and suffix cannot overlap, so a
        // passing key has at least four characters and the substring below stays in range.
        if (!(key.startsWith("{{") && key.endsWith("}}"))) {
            return key;
        }

        final String target = key.substring(2, key.length() - 2);

        int len = target.length();
        TemplateSpec spec = new TemplateSpec();

        // Only the first ?? splits: {{city??1}} gives key city and default "1", {{city??}} gives
        // default "", and {{a???b}} gives key a and default "?b". The default is always a String.
        int keyIndex = target.indexOf("??");
        String targetKey;
        if (keyIndex != -1) {
            if (len > keyIndex + 2) {
                spec.defaultValue = target.substring(keyIndex + 2, len);
            } else {
                spec.defaultValue = "";
            }
            targetKey = target.substring(0, keyIndex);
        } else {
            targetKey = target;
        }

        // A trailing ? marks the key optional only when no default was given. {{user.id?}} gives
        // key user.id and is optional, while in {{a??b?}} the ? belongs to the default.
        if (spec.defaultValue == null && target.endsWith("?")) {
            spec.optional = true;
            targetKey = target.substring(0, len - 1);
        }

        // Any ? still left in the key is a syntax error, e.g. {{a?b}} or {{a?||b}}.
        if (targetKey.indexOf("?") != -1) {
            throw new MSCDynamicParserException("parser param failed, condition key has ？ :" + target);
        }

        // Keys separated by || are tried left to right, and the first non-null value wins. For
        // user.id||uuid, an empty user id (reported as null) falls back to uuid.
        String[] fallbackTargetKeys = targetKey.split("\\|\\|");
        Object fieldValue = null;
        if (fallbackTargetKeys != null && fallbackTargetKeys.length > 0) {
            for (String conditionTargetKey : fallbackTargetKeys) {
                fieldValue = resolveFromProviders(conditionTargetKey, prefetchURLConfig, prefetchers);
                if (fieldValue != null) {
                    break;
                }
            }
        }
        // The default applies only when every fallback key gave null. Without a default, a
        // non-optional template throws and an optional one returns null.
        if (fieldValue == null) {
            fieldValue = spec.defaultValue;
        }
        if (fieldValue == null && !spec.optional) {
            throw new MSCDynamicParserException("parser param failed: " + target);
        }
        return fieldValue;
    }

    public static boolean isLiteral(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "184d1aea0d0fa21de77555e1c84e5df1", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "184d1aea0d0fa21de77555e1c84e5df1");
        }
        if (TextUtils.isEmpty(key))
            return true;
        // Returns false only for an optional template, by the same rule evaluateTemplate uses:
        // {{user.id?}} gives false, while {{user.id}}, {{a??b?}}, plain text and empty keys give
        // true.
        boolean startsWithTemplatMark = (key.startsWith("{{") && key.endsWith("}}"));
        if (!startsWithTemplatMark) {
            return true;
        }
        String tmp1 = key.substring(2, key.length() - 2);
        return tmp1.indexOf("??") != -1 || !tmp1.endsWith("?");
    }

    private static Object resolveFromProviders(
            String conditionTargetKey,
            PrefetchURLConfig prefetchURLConfig,
            List<BasePrefetcher> paramProviders
    ) {
        Object[] objArr = {conditionTargetKey, prefetchURLConfig, paramProviders};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b2ddb91eeea3d10ff97ad5582b359ff4", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b2ddb91eeea3d10ff97ad5582b359ff4");
        }
        // With no providers, every key resolves to null.
        if (paramProviders == null || paramProviders.size() == 0) {
            return null;
        }
        // Providers are checked in list order and null entries are skipped. The first one that
        // claims the key decides the result: its prefetch value if that is non-null, otherwise its
        // getPrefetchedData value, even null. Later providers are not asked.
        for (BasePrefetcher provider : paramProviders) {
            if (provider != null && provider.isPrefetchable(conditionTargetKey)) {
                Object paramValue = provider.prefetch(conditionTargetKey, prefetchURLConfig);
                if (paramValue != null) {
                    return paramValue;
                }
                return provider.getPrefetchedData(conditionTargetKey);
            }
        }
        return null;
    }
}
