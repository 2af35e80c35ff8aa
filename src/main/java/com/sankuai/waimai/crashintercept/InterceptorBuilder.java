/*
 * Builds a crash record by running a chain of matchers over a source string. Callers append
 * matchers with addMatcher, which links them from head to tail. build then checks that a source
 * and at least one matcher exist, fetches the config from the provider, and asks the subclass for
 * a fresh record via createResult. It hands all three to the head matcher. Each matcher writes its
 * verdict into the shared record, and the walk stops at the first matcher whose match returns
 * true, with an optional MatchCallback running just before that matcher's own match.
 */
package com.sankuai.waimai.crashintercept;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;

public abstract class InterceptorBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ConfigProvider provider;
    public CrashInterceptConfig config;
    public String source;
    /**
     * First and last matchers of a singly linked chain; both stay null until a non-null matcher is
     * added, and tail is kept so appends need not walk the chain.
     */
    public Matcher2 head;
    public Matcher2 tail;

    private InterceptorBuilder setSource(String source) {
        this.source = source;
        return this;
    }

    private InterceptorBuilder setProvider(ConfigProvider provider) {
        this.provider = provider;
        return this;
    }

    /**
     * Null is ignored. Adding A then B leaves head A, tail B and A.next B, so A is tried first and
     * B only if A passes.
     */
    public final InterceptorBuilder addMatcher(Matcher2 matcher) {
        Object[] objArr = {matcher};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d4c1d59aecb7de1166ba2026e1f7bda5", 4611686018427387904L)) {
            return (InterceptorBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d4c1d59aecb7de1166ba2026e1f7bda5");
        }
        if (matcher != null) {
            if (head == null) {
                head = matcher;
                tail = matcher;
            } else {
                tail.setNext(matcher);
                tail = matcher;
            }
        }
        return this;
    }

    /**
     * Returns null without running any matcher when the source is empty, no matcher was added, no
     * config is available or createResult gives null; otherwise returns the record after the chain
     * has filled it in.
     */
    public final CrashRecord build() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b3b73b98c821f7b7ce703c762ef5606", 4611686018427387904L)) {
            return (CrashRecord) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b3b73b98c821f7b7ce703c762ef5606");
        } else if (TextUtils.isEmpty(source)) {
            return null;
        } else {
            if (AppEnv.isDebugMode()) {
                CrashInterceptor.logCrash("---> Src Pass");
            }
            if (head == null || tail == null) {
                return null;
            }
            if (AppEnv.isDebugMode()) {
                CrashInterceptor.logCrash("---> Matcher Pass");
            }
            // With a provider the config is fetched anew on each build and overwrites the field,
            // so a null from the provider ends the build; without one, whatever config is already
            // in the field is used.
            ConfigProvider configProvider = provider;
            if (configProvider != null) {
                config = configProvider.getConfig(false);
            }
            if (AppEnv.isDebugMode()) {
                CrashInterceptor.logCrash("---> Prepare Pass");
            }
            if (config == null) {
                return null;
            }
            if (AppEnv.isDebugMode()) {
                CrashInterceptor.logCrash("---> Configs: " + config);
            }
            CrashRecord createResult = createResult();
            if (createResult != null) {
                // The boolean from run is dropped; callers read the outcome from the record's
                // fields, such as needHook and recordKey.
                head.run(source, config, createResult);
            }
            return createResult;
        }
    }

    /**
     * Subclass hook that supplies the record the matchers write into; returning null makes build
     * return null before any matcher runs.
     */
    public abstract CrashRecord createResult();

    public static abstract class Matcher2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Matcher2 next;
        public MatchCallback extra;

        public abstract boolean match(String str, CrashInterceptConfig crashInterceptConfig, CrashRecord crashRecord);

        private void setNext(Matcher2 matcher2) {
            this.next = matcher2;
        }

        private void setExtra(MatchCallback matchCallback) {
            this.extra = matchCallback;
        }

        /**
         * Walks the chain in a loop rather than by recursion. A true from match means this matcher
         * has decided, and it stops the walk; it need not mean intercept, since a matcher can
         * return true while setting needHook false. Returns false only after the last matcher has
         * passed.
         */
        public final boolean run(String str, CrashInterceptConfig crashInterceptConfig, CrashRecord crashRecord) {
            Matcher2 matcher2 = this;
            while (true) {
                Object[] objArr = {str, crashInterceptConfig, crashRecord};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, matcher2, changeQuickRedirect2, false, "92e233b7880a754c15cfc3f2842ece47", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(objArr, matcher2, changeQuickRedirect2, false, "92e233b7880a754c15cfc3f2842ece47")).booleanValue();
                }
                if (matcher2.extra != null) {
                    if (AppEnv.isDebugMode()) {
                        CrashInterceptor.logCrash("---> Extra: " + matcher2.extra.getClass().getSimpleName() + " Start!");
                    }
                    // The callback runs before this matcher's match and gets the same record, so
                    // anything it writes there is visible to match and to every later matcher.
                    matcher2.extra.onMatch(str, crashInterceptConfig, crashRecord);
                }
                if (AppEnv.isDebugMode()) {
                    CrashInterceptor.logCrash("---> Matcher: " + matcher2.getClass().getSimpleName() + " Start!");
                }
                if (matcher2.match(str, crashInterceptConfig, crashRecord)) {
                    if (AppEnv.isDebugMode()) {
                        CrashInterceptor.logCrash("---> Matcher: " + matcher2.getClass().getSimpleName() + " Interceptered");
                    }
                    return true;
                } else if (matcher2.next != null) {
                    if (AppEnv.isDebugMode()) {
                        CrashInterceptor.logCrash("---> Matcher: " + matcher2.getClass().getSimpleName() + " Pass To Next");
                    }
                    matcher2 = matcher2.next;
                } else {
                    if (AppEnv.isDebugMode()) {
                        CrashInterceptor.logCrash("---> Matcher: " + matcher2.getClass().getSimpleName() + " Is The Last Matcher Pass");
                    }
                    return false;
                }
            }
        }
    }

    public interface ConfigProvider {
        CrashInterceptConfig getConfig(boolean z);
    }

    public interface MatchCallback {
        void onMatch(String str, CrashInterceptConfig crashInterceptConfig, CrashRecord crashRecord);
    }
}
