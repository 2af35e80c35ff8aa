/*
 * Keeps the app's chosen test environment and the forward rules derived from it, and rewrites
 * outgoing URLs by those rules. An environment list fetched through DevOnekeySwitchTestEnvRetrofit
 * is parsed into a two-level tree of EnvGroup entries in topEnvs. Choosing an environment fetches
 * its module URLs, which parseModules and buildUrlMap turn into a production-URL to effect-URL
 * map. applyEnvRules merges that map with fixed default pairs, stores the result in
 * CIPStorageCenter under STORAGE_NAME, parses it into forwardRules and notifies listeners;
 * rewriteUrl then applies forwardRules, loading them from storage on first use. All state is
 * static and shared, and storage reads and writes quietly do nothing until appContext has been set
 * by one of the entry points.
 */
package com.sankuai.meituan.switchtestenv;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class SwitchTestEnv {
    /**
     * Production base URLs and their test counterparts; applyEnvRules pairs them up as default
     * forward rules, for example PASSPORT_URL with PASSPORT_WPT_URL, and both OPEN_URL and
     * OPEN_HTTPS_URL with OPEN_WPT_URL.
     */
    public static final String AOP_URL = "http://aop.prod.example";
    public static final String AOP_WPT_URL = "http://aop.wpt.test.example";
    public static final String APIMEISHI_TEST_URL = "http://api.meishi.test.example";
    public static final String APIMEISHI_URL = "http://apimeishi.prod.example";
    public static final String APIMOBILE_URL = "http://apimobile.prod.example";
    public static final String AVATAR_API_URL = "http://api.be.avatar.movie.test.example/api";
    public static final String DEV_PAY_URL = "https://stable.pay.dev.example";
    /**
     * Storage key for the persisted rule strings; the storage calls in this class use the same
     * literal directly.
     */
    public static final String FORWARD_RULES_KEY = "forward_rules";
    /**
     * A rule containing this marker on both sides is treated as a pattern by rewriteUrl; the
     * marker's length of 4 is the "+ 4" offset used there to skip past it.
     */
    public static final String ID_PLACEHOLDER = "{id}";
    /**
     * Storage keys for the selected environment; the id reads back as -1 when absent, which
     * findEnvById treats as "no environment".
     */
    public static final String KEY_ENV_ID = "key_dev_one_key_switch_test_env_id";
    public static final String KEY_ENV_NAME = "key_dev_one_key_switch_test_env_name";
    public static final String MOVIE_API_URL = "http://api.movie.example";
    public static final String MOBILE_WPT_URL = "http://api.mobile.wpt.test.example";
    public static final String MPAY_DEV_URL = "http://mpay.pay.paydev.example";
    public static final String MPAY_URL = "https://mpay.prod.example";
    /**
     * switchEnvByUrl requires a link to start with exactly this text and parses everything after
     * it as an integer environment id.
     */
    public static final String ONECLICK_PREFIX = "iapp://www.prod.example/oneclick?envId=";
    public static final String OPEN_HTTPS_URL = "https://open.prod.example";
    public static final String OPEN_URL = "http://open.prod.example";
    public static final String OPEN_WPT_URL = "https://open.wpt.test.example";
    public static final String ORDERCENTER_URL = "http://ordercenter.prod.example";
    public static final String ORDERCENTER_WPT_URL = "http://ordercenter.wpt.test.example";
    public static final String PASSPORT_URL = "https://passport.prod.example";
    public static final String PASSPORT_WPT_URL = "https://passport.wpt.test.example";
    public static final String PAY_URL = "https://pay.prod.example";
    public static final String RPC_HTTPS_URL = "https://rpc.prod.example";
    public static final String RPC_MEISHI_HTTPS_URL = "https://rpc.meishi.test.example";
    public static final String RPC_MEISHI_URL = "http://rpc.meishi.test.example";
    public static final String RPC_URL = "http://rpc.prod.example";
    /**
     * Every CIPStorageCenter lookup in this class opens this same store name with mode 2, so all
     * persisted values share one store.
     */
    public static final String STORAGE_NAME = "mtplatform_oneclick";
    public static final String VERIFY_DEV_URL = "https://verify.inf.dev.example";
    public static final String VERIFY_URL = "https://verify.prod.example";
    public static final String WWW_TEST_URL = "http://www.test.example";
    public static final String WWW_URL = "http://www.prod.example";
    /**
     * Checked at the top of many methods: when PatchProxy.isSupport accepts the call,
     * PatchProxy.accessDispatch handles it and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2434674750092439074L);
    }

    /**
     * Environment whose rules are applied; set by refreshCurrentEnv and switchToEnv, and cleared
     * by fetchEnvList, fetchEnvListIfNeeded and resetToDefault.
     */
    public static EnvGroup currentEnv;
    /**
     * Application context used for storage and toasts; while it is null, saved ids read as -1,
     * saved names as "", and nothing is persisted or shown.
     */
    public static volatile Context appContext = null;
    /**
     * Each entry is a two-element array {source, target} parsed from a "source=>target" string;
     * parseForwardRules replaces the whole list rather than editing it.
     */
    public static List<String[]> forwardRules = new ArrayList();
    /**
     * Modules of the environment last prepared by switchEnvById or SwitchByIdHandler;
     * reapplyCurrentEnv sets it to null.
     */
    public static List<ModuleEnv> currentModules = new ArrayList();
    /**
     * Backed by a WeakHashMap, so listeners are held weakly: one with no other strong reference
     * can drop out and stop receiving onEnvChanged.
     */
    public static Set<EnvChangeListener> envListeners = Collections.newSetFromMap(new WeakHashMap());
    /**
     * One shared instance per handler; each keeps a single callback or flag field, so a second
     * request started before the first answers overwrites the first caller's value.
     */
    public static EnvListHandler envListHandler = new EnvListHandler();
    public static SwitchByIdHandler switchByIdHandler = new SwitchByIdHandler();
    public static SwitchEnvHandler switchEnvHandler = new SwitchEnvHandler();
    public static ToastSwitchHandler switchCurrentHandler = new ToastSwitchHandler();
    /**
     * Top-level rows in display order: all coreEnv entries first, then each commonEnv group with
     * its children.
     */
    public static List<EnvGroup> topEnvs = new ArrayList();
    /**
     * Environment picked by switchEnvById; rules are applied for it only when it is the very same
     * object as currentEnv.
     */
    public static EnvGroup pendingEnv;

    /**
     * Node in a two-level tree: a plain environment, or a group whose children are environments;
     * expanded decides whether children count as positions in countEnvs and findEnvAt, and modules
     * caches the URLs fetched for the environment.
     */
    static final class EnvGroup {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<EnvGroup> children = new ArrayList();
        public boolean expanded;
        public int envId;
        public List<ModuleEnv> modules = new ArrayList();
        public String name;

        public EnvGroup(String str, int i) {
            this.name = str;
            this.envId = i;
        }
    }

    /**
     * One row of the environment-URL response; buildUrlMap uses only prodHttpUrl, prodHttpsUrl and
     * effectUrl, the rest is kept as received.
     */
    static final class ModuleEnv {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String effectUrl;
        public String envHttpUrl;
        public String envHttpsUrl;
        public String envName;
        public int moduleId;
        public String moduleName;
        public String prodHttpUrl;
        public String prodHttpsUrl;
        public String prodName;

        public ModuleEnv() {
        }
    }

    /**
     * A null listener is ignored; adding the same listener twice leaves one entry, since
     * envListeners is a set.
     */
    public static void addListener(EnvChangeListener listener) {
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7d610aa2111587c6ce68039661ee344d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7d610aa2111587c6ce68039661ee344d");
        } else if (listener == null) {
        } else {
            envListeners.add(listener);
        }
    }

    /**
     * A null listener is ignored; removing one that was never added leaves the set unchanged.
     */
    private static void removeListener(EnvChangeListener listener) {
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7834f9ba954314d096d74bf51a21651d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7834f9ba954314d096d74bf51a21651d");
        } else if (listener == null) {
        } else {
            envListeners.remove(listener);
        }
    }

    /**
     * Appends one "source=>target" string for the production URL str: an override found in map
     * wins and its key is recorded in set so addUnmatchedRules will not add it again; otherwise
     * the default test URL str2 is used. For example, with map {OPEN_URL: V} the result is
     * OPEN_URL + "=>" + V instead of the OPEN_WPT_URL default.
     */
    private static void addRule(Set<String> set, List<String> list, String str, String str2, Map<String, String> map) {
        Object[] objArr = {set, list, str, str2, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1d5595cb49f351e8b5ad0d625e2dd7bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1d5595cb49f351e8b5ad0d625e2dd7bb");
            return;
        }
        String override = map.get(str);
        if (override != null) {
            list.add(str + "=>" + override);
            set.add(str);
            return;
        }
        list.add(str + "=>" + str2);
    }

    /**
     * Adds every map entry whose key addRule did not consume, so module URLs outside the fixed
     * default list still get a rule of their own.
     */
    private static void addUnmatchedRules(Set<String> set, List<String> list, Map<String, String> map) {
        Object[] objArr = {set, list, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f20e9d5f996e3289cbf0b3a9ed3f9e83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f20e9d5f996e3289cbf0b3a9ed3f9e83");
            return;
        }
        for (String str : map.keySet()) {
            if (!set.contains(str)) {
                list.add(str + "=>" + map.get(str));
            }
        }
    }

    /**
     * Builds the full rule set: the 14 default pairs below, each replaced by its map override when
     * present, followed by the remaining map entries. The set is persisted when appContext exists,
     * parsed into forwardRules, the selection is saved only if the id changed, and listeners get
     * onEnvChanged(false), all under the class lock.
     */
    public static synchronized void applyEnvRules(Map<String, String> map, int i, String str) {
        synchronized (SwitchTestEnv.class) {
            Object[] objArr = {map, new Integer(i), str};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9a00e696cab321975618f59f6a25fb34", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9a00e696cab321975618f59f6a25fb34");
                return;
            }
            // Collects the map keys already used as overrides so addUnmatchedRules can skip them.
            HashSet hashSet = new HashSet();
            ArrayList arrayList = new ArrayList();
            addRule(hashSet, arrayList, PASSPORT_URL, PASSPORT_WPT_URL, map);
            addRule(hashSet, arrayList, VERIFY_URL, VERIFY_DEV_URL, map);
            addRule(hashSet, arrayList, APIMOBILE_URL, MOBILE_WPT_URL, map);
            addRule(hashSet, arrayList, AOP_URL, AOP_WPT_URL, map);
            addRule(hashSet, arrayList, OPEN_URL, OPEN_WPT_URL, map);
            addRule(hashSet, arrayList, OPEN_HTTPS_URL, OPEN_WPT_URL, map);
            addRule(hashSet, arrayList, MPAY_URL, MPAY_DEV_URL, map);
            addRule(hashSet, arrayList, PAY_URL, DEV_PAY_URL, map);
            addRule(hashSet, arrayList, RPC_URL, RPC_MEISHI_URL, map);
            addRule(hashSet, arrayList, RPC_HTTPS_URL, RPC_MEISHI_HTTPS_URL, map);
            addRule(hashSet, arrayList, APIMEISHI_URL, APIMEISHI_TEST_URL, map);
            addRule(hashSet, arrayList, WWW_URL, WWW_TEST_URL, map);
            addRule(hashSet, arrayList, ORDERCENTER_URL, ORDERCENTER_WPT_URL, map);
            addRule(hashSet, arrayList, MOVIE_API_URL, AVATAR_API_URL, map);
            addUnmatchedRules(hashSet, arrayList, map);
            // Copying into a HashSet drops duplicate rule strings and does not keep insertion
            // order, so forwardRules order after parsing does not follow the order built above.
            Set<String> set = new HashSet<>(arrayList);
            if (appContext != null) {
                // Persisting lets loadForwardRules restore the same rules after a restart, before
                // any network fetch happens.
                CIPStorageCenter.instance(appContext, STORAGE_NAME, 2).setStringSet("forward_rules", set);
            }
            parseForwardRules(set);
            // saveEnvSelection stores the id and name together, so when the id is unchanged the
            // stored name is also left as it was.
            if (getSavedEnvId() != i) {
                saveEnvSelection(i, str);
            }
            // Listeners run while the class lock is held; a listener that calls back into
            // synchronized methods here on the same thread re-enters the lock.
            if (envListeners != null) {
                for (EnvChangeListener listener : envListeners) {
                    listener.onEnvChanged(false);
                }
            }
        }
    }

    /**
     * Empties the in-memory list only; the stored copy is removed separately by resetEnv.
     */
    private static synchronized void clearForwardRules() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "18640d7aa262d869d1a33c37cd2ed0b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "18640d7aa262d869d1a33c37cd2ed0b1");
        } else {
            forwardRules.clear();
        }
    }

    /**
     * Returns null for a null or empty map, otherwise every key of the map. When i equals the
     * saved id and rules exist, each entry with a non-empty value overwrites the target of the
     * first rule whose source equals its key, and that key is dropped from the result. Example:
     * rules [[A,B]], map {A:C, D:E}, i saved gives rules [[A,C]] and returns [D].
     */
    private static synchronized List<String> collectRuleKeys(int i, Map<String, String> map) {
        synchronized (SwitchTestEnv.class) {
            Object[] objArr = {new Integer(i), map};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d1ac065602757d5059294b415acf3a7d", 4611686018427387904L)) {
                return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d1ac065602757d5059294b415acf3a7d");
            } else if (map != null && !map.isEmpty()) {
                ArrayList arrayList = new ArrayList();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    if (entry != null) {
                        arrayList.add(entry.getKey());
                    }
                }
                if (i == getSavedEnvId() && forwardRules != null && forwardRules.size() > 0) {
                    for (Map.Entry<String, String> entry2 : map.entrySet()) {
                        Iterator<String[]> it = forwardRules.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            String[] next = it.next();
                            if (next.length == 2 && TextUtils.equals(next[0], entry2.getKey()) && !TextUtils.isEmpty(entry2.getValue())) {
                                next[1] = entry2.getValue();
                                arrayList.remove(entry2.getKey());
                                break;
                            }
                        }
                    }
                }
                return arrayList;
            } else {
                return null;
            }
        }
    }

    /**
     * Counts visible rows: one per top-level entry, plus its children when it is expanded and
     * non-empty. Example: a plain entry, an expanded group with 3 children and a collapsed group
     * with 2 gives 1 + (1 + 3) + 1 = 6.
     */
    public static int countEnvs(List<EnvGroup> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9f53ee0c7277e5187d0c398d14f20d88", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9f53ee0c7277e5187d0c398d14f20d88")).intValue();
        }
        int i = 0;
        for (EnvGroup envGroup : list) {
            i++;
            if (envGroup.children.size() != 0 && envGroup.expanded) {
                i += envGroup.children.size();
            }
        }
        return i;
    }

    // Position counts top-level entries plus the children of expanded groups.
    public static EnvGroup findEnvAt(int i, List<EnvGroup> list) {
        // Running display position. With the list from countEnvs' example, position 0 is the plain
        // entry, 1 the expanded group, 2 to 4 its children and 5 the collapsed group; a negative
        // position or one past the end returns null.
        int i2 = 0;
        Object[] objArr = {new Integer(i), list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b4a55e2e58c2db2f2d283c5e5353a463", 4611686018427387904L)) {
            return (EnvGroup) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b4a55e2e58c2db2f2d283c5e5353a463");
        } else if (i < 0) {
            return null;
        } else {
            for (EnvGroup envGroup : list) {
                // i3 is the position just after this top-level entry, where its first child would
                // sit when the group is expanded.
                int i3 = i2 + 1;
                if (i == i2) {
                    return envGroup;
                }
                if (envGroup.children.size() != 0 && envGroup.expanded) {
                    Iterator<EnvGroup> it = envGroup.children.iterator();
                    i2 = i3;
                    while (it.hasNext()) {
                        EnvGroup envGroup2 = it.next();
                        int i4 = i2 + 1;
                        if (i == i2) {
                            return envGroup2;
                        }
                        i2 = i4;
                    }
                } else {
                    i2 = i3;
                }
            }
            return null;
        }
    }

    /**
     * Checks each top-level entry before its children and returns the first id match. Finding a
     * child also sets its parent's expanded flag, so that child becomes a visible row in countEnvs
     * and findEnvAt. Negative ids return null at once, so the -1 "nothing saved" id never matches.
     */
    public static synchronized EnvGroup findEnvById(int i) {
        synchronized (SwitchTestEnv.class) {
            Object[] objArr = {new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4985e5e2ad696589649dc792398316c1", 4611686018427387904L)) {
                return (EnvGroup) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4985e5e2ad696589649dc792398316c1");
            } else if (i < 0) {
                return null;
            } else {
                for (EnvGroup envGroup : topEnvs) {
                    if (envGroup.envId == i) {
                        return envGroup;
                    }
                    for (EnvGroup envGroup2 : envGroup.children) {
                        if (envGroup2.envId == i) {
                            envGroup.expanded = true;
                            return envGroup2;
                        }
                    }
                }
                return null;
            }
        }
    }

    /**
     * Clearing topEnvs first is required because parseEnvList returns early when the list is
     * non-empty; without it the new response would be ignored.
     */
    public static void fetchEnvList(DoneCallback doneCallback) {
        Object[] objArr = {doneCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "95b6d1afa74d8c2ef5f803322a676d6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "95b6d1afa74d8c2ef5f803322a676d6a");
            return;
        }
        topEnvs.clear();
        currentEnv = null;
        // The callback sits on the shared handler until EnvListHandler.onSuccess runs it or
        // onError drops it.
        envListHandler.setCallback(doneCallback);
        DevOnekeySwitchTestEnvRetrofit.fetchEnvList(envListHandler);
    }

    public static void fetchEnvListIfNeeded(DoneCallback doneCallback) {
        Object[] objArr = {doneCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "627edac06b9a4d080e7478aebc5c65c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "627edac06b9a4d080e7478aebc5c65c2");
            return;
        }
        // A saved id missing from the current list, including -1 when nothing is saved, discards
        // the list so a fresh fetch follows.
        if (findEnvById(getSavedEnvId()) == null) {
            topEnvs.clear();
            currentEnv = null;
        }
        // When the list is kept, no request is made and doneCallback is not invoked.
        if (topEnvs.size() != 0) {
            return;
        }
        envListHandler.setCallback(doneCallback);
        DevOnekeySwitchTestEnvRetrofit.fetchEnvList(envListHandler);
    }

    /**
     * Returns the in-memory environment name, or "" when there is no current environment or its
     * name is empty; never null.
     */
    @Deprecated
    private static String getCurrentEnvName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "03f37ce24d2115d2fdd062389192802a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "03f37ce24d2115d2fdd062389192802a");
        } else if (currentEnv == null) {
            return "";
        } else if (TextUtils.isEmpty(currentEnv.name)) {
            return "";
        } else {
            return currentEnv.name;
        }
    }

    /**
     * Returns -1 when appContext is not set yet or when no id has been stored.
     */
    public static int getSavedEnvId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f48cb172b5866dbb70bdbe06db4727f3", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f48cb172b5866dbb70bdbe06db4727f3")).intValue();
        } else if (appContext == null) {
            return -1;
        } else {
            return CIPStorageCenter.instance(appContext, STORAGE_NAME, 2).getInteger("key_dev_one_key_switch_test_env_id", -1);
        }
    }

    /**
     * Fills appContext from the given context if it is still unset, then prefers the in-memory
     * name and falls back to the stored name, giving "" when neither exists.
     */
    public static String getSavedEnvName(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b6b70af03b50445a5af71c7c7c5680a9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b6b70af03b50445a5af71c7c7c5680a9");
        } else if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
        if (appContext == null) {
            return "";
        } else if (currentEnv != null && !TextUtils.isEmpty(currentEnv.name)) {
            return currentEnv.name;
        } else {
            return CIPStorageCenter.instance(appContext, STORAGE_NAME, 2).getString("key_dev_one_key_switch_test_env_name", "");
        }
    }

    /**
     * Stores the application context rather than the given one; a null context throws
     * NullPointerException here.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Reads storage only while the in-memory list is empty, so rules set by applyEnvRules in this
     * process are not replaced; if the stored set is empty too, storage is read again on every
     * call until rules exist.
     */
    private static synchronized void loadForwardRules(Context context) {
        synchronized (SwitchTestEnv.class) {
            if (forwardRules.size() != 0) {
                return;
            }
            if (appContext == null) {
                return;
            }
            parseForwardRules(CIPStorageCenter.instance(appContext, STORAGE_NAME, 2).getStringSet("forward_rules", Collections.emptySet()));
        }
    }

    /**
     * Same lookup as getSavedEnvId but through the given context, returning -1 for a null context
     * or a missing value.
     */
    private static int loadSavedEnvId(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9954d4a99dd1ff828c4bc8176a619682", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9954d4a99dd1ff828c4bc8176a619682")).intValue();
        } else if (context != null) {
            return CIPStorageCenter.instance(context, STORAGE_NAME, 2).getInteger("key_dev_one_key_switch_test_env_id", -1);
        } else {
            return -1;
        }
    }

    /**
     * Returns the map's value for str, or null when there is none; a found key is recorded in set
     * as used.
     */
    private static String lookupOverride(Set<String> set, String str, Map<String, String> map) {
        Object[] objArr = {set, str, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "710e696f7ad43431ed78e4501ab624cf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "710e696f7ad43431ed78e4501ab624cf");
        }
        String value = map.get(str);
        if (value != null) {
            set.add(str);
        }
        return value;
    }

    /**
     * Sets appContext before ForwardRuleListener.init runs.
     */
    public static void openSwitchPage(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "52f260af517fa26c27decad12e6c0dfe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "52f260af517fa26c27decad12e6c0dfe");
            return;
        }
        appContext = context.getApplicationContext().getApplicationContext();
        ForwardRuleListener.init();
    }

    /**
     * Turns the cached response in DevOnekeySwitchTestEnvRetrofit.envList into topEnvs. Each
     * data.coreEnv item {envName, id} becomes a top-level entry; each data.commonEnv item
     * {groupName, groupId, commonEnvList} becomes a group whose commonEnvList items {envName, id}
     * become children. Items with empty names are skipped, and a non-empty topEnvs makes the call
     * return at once so entries are not added twice.
     */
    public static void parseEnvList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3af34d8d826f663cd99af916326230bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3af34d8d826f663cd99af916326230bb");
            return;
        }
        if (topEnvs.size() > 0) {
            return;
        }
        if (DevOnekeySwitchTestEnvRetrofit.envList == null) {
            return;
        }
        Map map3 = (Map) DevOnekeySwitchTestEnvRetrofit.envList.get("data");
        if (map3 == null) {
            return;
        }
        List list = (List) map3.get("coreEnv");
        List list2 = (List) map3.get("commonEnv");
        if (list != null) {
            for (Object obj : list) {
                Map map4 = (Map) obj;
                String str = (String) map4.get("envName");
                if (!TextUtils.isEmpty(str)) {
                    // Numeric ids arrive as Double and are truncated to int, e.g. 12.0 becomes 12.
                    int doubleValue = (int) ((Double) map4.get("id")).doubleValue();
                    topEnvs.add(new EnvGroup(str, doubleValue));
                }
            }
        }
        if (list2 != null) {
            Iterator it = list2.iterator();
            while (it.hasNext()) {
                Map map5 = (Map) it.next();
                String str2 = (String) map5.get("groupName");
                if (!TextUtils.isEmpty(str2)) {
                    int doubleValue2 = (int) ((Double) map5.get("groupId")).doubleValue();
                    // A group is added even when commonEnvList is missing or empty; it then has no
                    // children and adds no rows when expanded.
                    EnvGroup envGroup = new EnvGroup(str2, doubleValue2);
                    topEnvs.add(envGroup);
                    List list3 = (List) map5.get("commonEnvList");
                    if (list3 != null) {
                        for (Object obj2 : list3) {
                            Map map6 = (Map) obj2;
                            String str3 = (String) map6.get("envName");
                            if (!TextUtils.isEmpty(str3)) {
                                envGroup.children.add(new EnvGroup(str3, (int) ((Double) map6.get("id")).doubleValue()));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Splits each string on "=>" and keeps only results with exactly two parts. "a=>b" gives {a,
     * b}; "a=>b=>c" gives three parts and is dropped; "a=>" gives one part, because split drops
     * trailing empty strings, and is dropped too.
     */
    public static synchronized void parseForwardRules(Set<String> set) {
        ArrayList arrayList = new ArrayList();
        for (String str : set) {
            String[] split = str.split("=>");
            if (split.length == 2) {
                arrayList.add(split);
            }
        }
        // Assigns a new list instead of clearing the old one, so code still holding the previous
        // list reference keeps the old rules.
        forwardRules = arrayList;
    }

    /**
     * Never returns null: a null map or a missing "data" list yields an empty list, which
     * buildUrlMap then turns into null.
     */
    public static List<ModuleEnv> parseModules(Map map) {
        Object[] objArr = {map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6a09341c22209f2cbb77bd6b6cd31fb2", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6a09341c22209f2cbb77bd6b6cd31fb2");
        }
        ArrayList arrayList = new ArrayList();
        if (map == null) {
            return arrayList;
        }
        List list = (List) map.get("data");
        if (list == null) {
            return arrayList;
        }
        for (Object obj : list) {
            Map map2 = (Map) obj;
            ModuleEnv moduleEnv = new ModuleEnv();
            // moduleId arrives as a Double and is truncated to int; the string fields are stored
            // as received, possibly null.
            moduleEnv.moduleId = (int) ((Double) map2.get("moduleId")).doubleValue();
            moduleEnv.moduleName = (String) map2.get("moduleName");
            moduleEnv.envName = (String) map2.get("envName");
            moduleEnv.envHttpUrl = (String) map2.get("envHttpUrl");
            moduleEnv.envHttpsUrl = (String) map2.get("envHttpsUrl");
            moduleEnv.prodName = (String) map2.get("prodName");
            moduleEnv.prodHttpUrl = (String) map2.get("prodHttpUrl");
            moduleEnv.prodHttpsUrl = (String) map2.get("prodHttpsUrl");
            moduleEnv.effectUrl = (String) map2.get("effectUrl");
            arrayList.add(moduleEnv);
        }
        return arrayList;
    }

    /**
     * Sets currentEnv to the environment matching the stored id, or null; through findEnvById this
     * can also expand the parent group.
     */
    public static void refreshCurrentEnv() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "872036a0da849e510769b30f056360f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "872036a0da849e510769b30f056360f6");
        } else {
            currentEnv = findEnvById(getSavedEnvId());
        }
    }

    /**
     * Clears currentModules, then reapplies rules only when pendingEnv is the same object as
     * currentEnv, currentEnv exists and it has cached modules.
     */
    public static void reapplyCurrentEnv() {
        Map<String, String> buildUrlMap;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "afd18743fdbac6c4bfaba056f1e80a6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "afd18743fdbac6c4bfaba056f1e80a6b");
            return;
        }
        currentModules = null;
        // The checks short-circuit left to right, so buildUrlMap only runs once the first two
        // pass; an empty module list makes it return null and ends the call.
        if (pendingEnv != currentEnv || currentEnv == null || (buildUrlMap = buildUrlMap(currentEnv.modules)) == null) {
            return;
        }
        applyEnvRules(buildUrlMap, currentEnv.envId, currentEnv.name);
    }

    /**
     * Sets appContext, loads rules if needed and returns str unchanged when it is empty or no rule
     * matches. Placeholder rules return on the first one whose pattern matches; plain rules are
     * all scanned and the longest matching source prefix wins, with only its first occurrence
     * replaced.
     */
    public static synchronized String rewriteUrl(Context context, String str) {
        synchronized (SwitchTestEnv.class) {
            appContext = context.getApplicationContext();
            loadForwardRules(context);
            if (TextUtils.isEmpty(str)) {
                return str;
            }
            String str2 = null;
            String str3 = null;
            String str4 = null;
            int i = 0;
            // For placeholder rules the list order decides which matching rule is used, since the
            // first match returns immediately.
            for (String[] strArr : forwardRules) {
                // Rules with an {id} on both sides carry the matched id over into the target.
                if (strArr[0].contains(ID_PLACEHOLDER) && strArr[1].contains(ID_PLACEHOLDER)) {
                    // Splits the source around the marker: substring is the text before it,
                    // substring2 the text after it up to but not including the source's last
                    // character, or null when nothing is left. Example: source "a/{id}/b/" (length
                    // 9, marker at 2) gives "a/" and, since 6 < 8, substring(6, 8) = "/b".
                    int indexOf = strArr[0].indexOf(ID_PLACEHOLDER);
                    String substring = strArr[0].substring(0, indexOf);
                    String substring2 = indexOf + 4 < strArr[0].length() + (-1) ? strArr[0].substring(indexOf + 4, strArr[0].length() - 1) : null;
                    // The prefix and suffix go into the regular expression unescaped, so
                    // characters such as '.' in them keep their regex meaning; the id itself must
                    // be one or more ASCII letters or digits.
                    String regex = substring + "[A-Za-z0-9]+" + (substring2 != null ? substring2 : "");
                    if (Pattern.compile(regex).matcher(str).find()) {
                        // The id is cut from just after the first occurrence of the prefix up to
                        // the next occurrence of the suffix. Example: URL "x/a/42/b/y" with prefix
                        // "a/" and suffix "/b": the prefix is at 2, "/b" is found at 6, so the id
                        // is "42".
                        int indexOf2 = str.indexOf(substring);
                        String id;
                        if (substring2 != null) {
                            id = str.substring(indexOf2 + substring.length(), str.indexOf(substring2, indexOf2 + substring.length()));
                        } else {
                            // Without a suffix the id runs to the end of the URL or up to the next
                            // '/', e.g. "a/42/x" with source "a/{id}" gives "42".
                            id = str.substring(indexOf2 + substring.length(), str.length());
                            int indexOf3 = id.indexOf("/");
                            if (indexOf3 != -1) {
                                id = id.substring(0, indexOf3);
                            }
                        }
                        if (id != null) {
                            // The target is cut the same way: text before its marker, then the id,
                            // then its suffix if any. Example: target "c/{id}/d/" gives "c/" and
                            // "/d", so the earlier URL "x/a/42/b/y" becomes "x/c/42/d/y".
                            int indexOf4 = strArr[1].indexOf(ID_PLACEHOLDER);
                            String targetPrefix = strArr[1].substring(0, indexOf4);
                            if (indexOf4 + 4 < strArr[1].length() - 1) {
                                str2 = strArr[1].substring(indexOf4 + 4, strArr[1].length() - 1);
                            }
                            StringBuilder sb = new StringBuilder();
                            sb.append(targetPrefix);
                            sb.append(id);
                            sb.append(str2 == null ? "" : str2);
                            // replaceFirst treats the built text as a regex replacement, so '$' or
                            // '\' in it would be read specially rather than copied.
                            return str.replaceFirst(regex, sb.toString());
                        }
                    }
                } else if (str.startsWith(strArr[0]) && strArr[0].length() > i) {
                    // The longest matching prefix wins.
                    int length = strArr[0].length();
                    // Only a strictly longer match replaces the current best, so among
                    // equal-length sources the earlier rule wins. Example: with sources "a/" and
                    // "a/b/", the URL "a/b/c" uses the "a/b/" rule.
                    str3 = strArr[0];
                    str4 = strArr[1];
                    i = length;
                }
            }
            // The plain replacement is applied only after all rules have been scanned;
            // replaceFirst reads the source as a regular expression.
            if (str3 != null && str4 != null) {
                return str.replaceFirst(str3, str4);
            }
            return str;
        }
    }

    /**
     * Removes the stored rules before clearing memory; if only memory were cleared,
     * loadForwardRules would restore the old rules from storage on the next rewriteUrl. Then
     * stores id -1, removes the name, and notifies listeners with onEnvChanged(true).
     */
    private static void resetEnv() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "930851cefdc0a47afb91d02506ff86c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "930851cefdc0a47afb91d02506ff86c0");
            return;
        }
        if (appContext != null) {
            CIPStorageCenter.instance(appContext, STORAGE_NAME, 2).remove("forward_rules");
        }
        clearForwardRules();
        saveEnvSelection(-1, null);
        if (envListeners == null) {
            return;
        }
        for (EnvChangeListener listener : envListeners) {
            listener.onEnvChanged(true);
        }
    }

    /**
     * currentEnv is cleared first so getSavedEnvName does not keep returning the old environment's
     * name after the reset.
     */
    public static void resetToDefault() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6183fd703a996905d07fe77c398c722c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6183fd703a996905d07fe77c398c722c");
            return;
        }
        currentEnv = null;
        resetEnv();
    }

    /**
     * Does nothing without appContext; an empty or null name removes the stored name, so
     * getSavedEnvName then falls back to "".
     */
    private static void saveEnvSelection(int i, String str) {
        Object[] objArr = {new Integer(i), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d7a4a663562afaffb6855c213fb882b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d7a4a663562afaffb6855c213fb882b7");
        } else if (appContext == null) {
        } else {
            CIPStorageCenter instance = CIPStorageCenter.instance(appContext, STORAGE_NAME, 2);
            instance.setInteger("key_dev_one_key_switch_test_env_id", i);
            if (TextUtils.isEmpty(str)) {
                instance.remove("key_dev_one_key_switch_test_env_name");
            } else {
                instance.setString("key_dev_one_key_switch_test_env_name", str);
            }
        }
    }

    /**
     * Stores the list reference itself on the group; a null group is ignored and the list is then
     * not kept anywhere.
     */
    public static synchronized void setModules(List<ModuleEnv> list, EnvGroup envGroup) {
        synchronized (SwitchTestEnv.class) {
            Object[] objArr = {list, envGroup};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ed1ecd2b2a49c28ef95ab1acbd1516fe", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ed1ecd2b2a49c28ef95ab1acbd1516fe");
            } else if (envGroup == null) {
            } else {
                envGroup.modules = list;
            }
        }
    }

    /**
     * Public entry used by the handler classes to reach the private showToast.
     */
    public static void showResultToast(int i, String str) {
        showToast(i, str);
    }

    /**
     * The message is the string resource followed by str, with an empty or null str shown as
     * "null". It is posted to the main looper so it can be called from network callback threads.
     */
    private static void showToast(int i, String str) {
        Object[] objArr = {new Integer(i), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5ccae0919a17596922b0f5eea8fcab83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5ccae0919a17596922b0f5eea8fcab83");
            return;
        }
        if (TextUtils.isEmpty(str)) {
            str = "null";
        }
        if (appContext == null) {
            return;
        }
        // The resource lookup happens on the calling thread; only the finished text is captured by
        // the posted task.
        final String str2 = appContext.getResources().getString(i) + str;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (SwitchTestEnv.appContext == null) {
                    return;
                }
                // Three seconds, ticking every second: each tick shows the toast again and
                // onFinish cancels it when the countdown ends.
                long millis = TimeUnit.SECONDS.toMillis(3L);
                final Toast makeText = Toast.makeText(SwitchTestEnv.appContext.getApplicationContext(), str2, Toast.LENGTH_LONG);
                makeText.show();
                // Re-show every second so the toast stays visible for the whole countdown.
                new CountDownTimer(millis, 1000L) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onFinish() {
                        makeText.cancel();
                    }

                    @Override
                    public final void onTick(long j) {
                        makeText.show();
                    }
                }.start();
            }
        });
    }

    /**
     * Does nothing without currentEnv. Cached modules are applied at once with no toast; otherwise
     * the URLs are fetched and z, stored on the shared ToastSwitchHandler before the request,
     * decides whether that handler shows result toasts.
     */
    public static void switchCurrentEnv(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "141de916777778889407d68bec035499", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "141de916777778889407d68bec035499");
        } else if (currentEnv == null) {
        } else {
            if (currentEnv.modules.size() > 0) {
                // buildUrlMap can still return null here if the cached list is emptied
                // concurrently, in which case nothing is applied.
                Map<String, String> buildUrlMap = buildUrlMap(currentEnv.modules);
                if (buildUrlMap == null) {
                    return;
                }
                applyEnvRules(buildUrlMap, currentEnv.envId, currentEnv.name);
                return;
            }
            switchCurrentHandler.setShowToast(z);
            DevOnekeySwitchTestEnvRetrofit.fetchEnvUrls(currentEnv.envId, switchCurrentHandler);
        }
    }

    /**
     * Each check shows the failure toast and stops: a null context returns silently, then an empty
     * link, a wrong prefix, an empty id, or an id that is not an int all toast. For example, the
     * prefix followed by "123" switches to id 123, while "12a" fails Integer.parseInt.
     */
    public static void switchEnvByUrl(Context context, String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9be4e198a070377760a10a220fec1851", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9be4e198a070377760a10a220fec1851");
        } else if (context == null) {
        } else {
            appContext = context.getApplicationContext().getApplicationContext();
            if (TextUtils.isEmpty(str)) {
                showToast(R.string.dev_switch_test_env_url_fail, null);
                return;
            }
            if (!(str.indexOf(ONECLICK_PREFIX) == 0)) {
                showToast(R.string.dev_switch_test_env_url_fail, str);
                return;
            }
            String substring = str.substring(ONECLICK_PREFIX.length());
            if (TextUtils.isEmpty(substring)) {
                showToast(R.string.dev_switch_test_env_url_fail, str);
                return;
            }
            int envId;
            try {
                envId = Integer.parseInt(substring);
            } catch (Exception unused) {
                showToast(R.string.dev_switch_test_env_url_fail, str);
                return;
            }
            switchToEnv(context, envId);
        }
    }

    /**
     * Records the target in pendingEnv and returns if the id is unknown; z clears cached modules
     * to force a refetch. With cached modules, currentModules is set and the callback runs at once
     * without applying rules; otherwise SwitchByIdHandler fetches the URLs. currentEnv is not
     * changed here.
     */
    public static void switchEnvById(int i, SwitchCallback switchCallback, boolean z) {
        Object[] objArr = {new Integer(i), switchCallback, new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a7696b23878112feddc4e9978cfe05e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a7696b23878112feddc4e9978cfe05e9");
            return;
        }
        pendingEnv = findEnvById(i);
        if (pendingEnv == null) {
            return;
        }
        if (z) {
            pendingEnv.modules.clear();
        }
        if (pendingEnv.modules.size() > 0) {
            currentModules = pendingEnv.modules;
            if (switchCallback == null) {
                return;
            }
            switchCallback.onComplete();
            return;
        }
        switchByIdHandler.setCallback(switchCallback);
        DevOnekeySwitchTestEnvRetrofit.fetchEnvUrls(pendingEnv.envId, switchByIdHandler);
    }

    /**
     * A known id becomes currentEnv with its modules cleared, so switchCurrentEnv(true) refetches
     * and shows toasts; an unknown id is fetched directly and handled by SwitchEnvHandler.
     */
    private static void switchToEnv(Context context, int i) {
        Object[] objArr = {context, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7b2864bd3fee7870607bc05e05ab5691", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7b2864bd3fee7870607bc05e05ab5691");
            return;
        }
        if (context == null) {
            return;
        }
        appContext = context.getApplicationContext().getApplicationContext();
        EnvGroup findEnvById = findEnvById(i);
        if (findEnvById != null) {
            currentEnv = findEnvById;
            currentEnv.modules.clear();
            switchCurrentEnv(true);
        } else {
            DevOnekeySwitchTestEnvRetrofit.fetchEnvUrls(i, switchEnvHandler);
        }
    }

    /**
     * Returns null for a null or empty list; otherwise each module maps both its HTTP and HTTPS
     * production URLs to its effectUrl. Example: {prodHttpUrl P, prodHttpsUrl Q, effectUrl E}
     * gives {P: E, Q: E}; a later module with the same key overwrites the earlier one.
     */
    private static Map<String, String> buildUrlMap(List<ModuleEnv> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "063fdb8b9cd16d598056433a7fc5ddfe", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "063fdb8b9cd16d598056433a7fc5ddfe");
        } else if (list == null || list.size() == 0) {
            return null;
        } else {
            HashMap hashMap = new HashMap();
            for (ModuleEnv moduleEnv : list) {
                hashMap.put(moduleEnv.prodHttpUrl, moduleEnv.effectUrl);
                hashMap.put(moduleEnv.prodHttpsUrl, moduleEnv.effectUrl);
            }
            return hashMap;
        }
    }

    /**
     * Public route to buildUrlMap, used by the handler classes.
     */
    public static Map toModuleUrlMap(List list) {
        return buildUrlMap(list);
    }

    /**
     * Handles the URL response for an id that may not be in topEnvs. With no modules it shows the
     * failure toast; otherwise it stores the modules on the matching environment if one exists,
     * applies the rules (with a null name when unknown, which removes the stored name) and shows
     * the success toast. onError shows the failure toast with the id.
     */
    static final class SwitchEnvHandler implements DevOnekeySwitchTestEnvRetrofit.EnvUrlListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SwitchEnvHandler() {
        }

        @Override
        public final void onSuccess(Map map, int i) {
            List<ModuleEnv> list = SwitchTestEnv.parseModules(map);
            Map urlMap = SwitchTestEnv.toModuleUrlMap(list);
            if (urlMap == null) {
                SwitchTestEnv.showResultToast(R.string.dev_switch_test_env_fail, String.valueOf(i));
                return;
            }
            EnvGroup envGroup = SwitchTestEnv.findEnvById(i);
            SwitchTestEnv.setModules(list, envGroup);
            SwitchTestEnv.applyEnvRules(urlMap, i, envGroup != null ? envGroup.name : null);
            SwitchTestEnv.showResultToast(R.string.dev_switch_test_env_success, String.valueOf(i));
        }

        @Override
        public final void onError(int i) {
            SwitchTestEnv.showResultToast(R.string.dev_switch_test_env_fail, String.valueOf(i));
        }
    }

    /**
     * Notified by switchEnvById, or later by SwitchByIdHandler, once the chosen environment's
     * modules are available.
     */
    interface SwitchCallback {
        void onComplete();
    }

    /**
     * Notified by EnvListHandler after a successful list fetch has been parsed and applied.
     */
    interface DoneCallback {
        void onDone();
    }

    /**
     * Handles the environment-list response; the callback is taken from fetchEnvList or
     * fetchEnvListIfNeeded and is run at most once.
     */
    static final class EnvListHandler implements DevOnekeySwitchTestEnvRetrofit.EnvListListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public DoneCallback callback;

        public EnvListHandler() {
        }

        private void setCallback(DoneCallback doneCallback) {
            callback = doneCallback;
        }

        @Override
        public final void onSuccess(Map map) {
            Object[] objArr = {map};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e8ca548bc4a47cdd746da39ed8b4bf16", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e8ca548bc4a47cdd746da39ed8b4bf16");
                return;
            }
            // Parsing must come first because refreshCurrentEnv looks the saved id up in topEnvs;
            // switchCurrentEnv(false) then reapplies or fetches the rules without toasts.
            SwitchTestEnv.parseEnvList();
            SwitchTestEnv.refreshCurrentEnv();
            SwitchTestEnv.switchCurrentEnv(false);
            DoneCallback doneCallback = callback;
            if (doneCallback != null) {
                doneCallback.onDone();
            }
            // Cleared after use so a later response cannot fire the same callback again; onError
            // clears it without calling it.
            callback = null;
        }

        @Override
        public final void onError() {
            callback = null;
        }
    }

    /**
     * Handles URL responses requested by switchCurrentEnv; showToast, set before each request,
     * controls whether success and failure toasts appear.
     */
    static final class ToastSwitchHandler implements DevOnekeySwitchTestEnvRetrofit.EnvUrlListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean showToast;

        public ToastSwitchHandler() {
        }

        private void setShowToast(boolean z) {
            showToast = z;
        }

        @Override
        public final void onSuccess(Map map, int i) {
            Object[] objArr = {map, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8822d6bbfeea6484aaea03ffad1609a2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8822d6bbfeea6484aaea03ffad1609a2");
                return;
            }
            // A response for an id no longer in topEnvs is ignored silently, even when showToast
            // is set.
            EnvGroup envGroup = SwitchTestEnv.findEnvById(i);
            if (envGroup != null) {
                List<ModuleEnv> list = SwitchTestEnv.parseModules(map);
                Map urlMap = SwitchTestEnv.toModuleUrlMap(list);
                if (urlMap == null) {
                    if (showToast) {
                        SwitchTestEnv.showResultToast(R.string.dev_switch_test_env_fail, String.valueOf(i));
                    }
                    return;
                }
                SwitchTestEnv.setModules(list, envGroup);
                SwitchTestEnv.applyEnvRules(urlMap, envGroup.envId, envGroup.name);
                if (showToast) {
                    SwitchTestEnv.showResultToast(R.string.dev_switch_test_env_success, String.valueOf(i));
                }
            }
        }

        @Override
        public final void onError(int i) {
            Object[] objArr = {new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "94f65598cea7b490f3b54476278c1b2f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "94f65598cea7b490f3b54476278c1b2f");
                return;
            }
            if (showToast) {
                SwitchTestEnv.showResultToast(R.string.dev_switch_test_env_fail, String.valueOf(i));
            }
        }
    }

    /**
     * Handles URL responses requested by switchEnvById: it stores the modules, publishes them in
     * currentModules and runs the callback once, even when no modules came back.
     */
    static final class SwitchByIdHandler implements DevOnekeySwitchTestEnvRetrofit.EnvUrlListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public SwitchCallback callback;

        public SwitchByIdHandler() {
        }

        private void setCallback(SwitchCallback switchCallback) {
            callback = switchCallback;
        }

        @Override
        public final void onSuccess(Map map, int i) {
            EnvGroup envGroup = SwitchTestEnv.findEnvById(i);
            if (envGroup == null) {
                return;
            }
            List<ModuleEnv> list = SwitchTestEnv.parseModules(map);
            Map urlMap = SwitchTestEnv.toModuleUrlMap(list);
            SwitchTestEnv.setModules(list, envGroup);
            SwitchTestEnv.currentModules = envGroup.modules;
            SwitchCallback switchCallback = callback;
            if (switchCallback != null) {
                switchCallback.onComplete();
            }
            callback = null;
            // The callback runs before this check; rules are applied only if pendingEnv has become
            // currentEnv by now and the response held at least one module. onError only drops the
            // callback, so the caller is not notified of the failure.
            if (SwitchTestEnv.currentEnv == SwitchTestEnv.pendingEnv && urlMap != null) {
                SwitchTestEnv.applyEnvRules(urlMap, envGroup.envId, envGroup.name);
            }
        }

        @Override
        public final void onError(int i) {
            callback = null;
        }
    }
}
