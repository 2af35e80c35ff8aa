/*
 * Holds the key names and default values of the polling settings kept in the "poll_config"
 * preference file, and seeds those defaults when an instance is built. Construction writes the
 * loop interval, the three loop waits, the notify and poll seconds and two boolean flags through
 * ConfigBase's setters, then sets INITED_KEY so later instances leave stored values alone. The
 * static clearAll reads the stored loop interval straight from WaimaiSharedPreferences, outside
 * ConfigManager2.
 */
package com.sankuai.wme.data.polling;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.data.polling.configcenter.ConfigBase;
import com.sankuai.wme.sp.WaimaiSharedPreferences;
import com.sankuai.wme.utils.AppLogger;

public class PollingConfig extends ConfigBase {
    /**
     * Passed as configName through ConfigBase, so every key below is read and written in this one
     * preference file.
     */
    public static final String CONFIG_NAME = "poll_config";
    public static final String CONNECT_KEY = "k_c";
    public static final String URL_KEY = "k_u";
    public static final String INITED_KEY = "k_i";
    public static final String SERVER_URL_KEY = "k_s_u";
    public static final String SOCKET_TIMEOUT_KEY = "k_s_t";
    public static final String LOOP_INTERVAL_KEY = "k_l_t";
    public static final String LOOP_WAIT_KEY = "k_l_t_w";
    public static final String LOOP_WAIT_RETRY_KEY = "k_l_t_w_r";
    public static final String LOOP_WAIT_CONNECT_KEY = "k_l_t_w_c";
    public static final String NOTIFY_SWITCH_KEY = "k_n_s";
    public static final String POLL_SECONDS_KEY = "k_p_s";
    public static final String HEARTBEAT_WAIT_FLAG_KEY = "k_c_h_w_f";

    public static final String CAT_SWITCH_KEY = "cat_switch";

    public static final int DEFAULT_LOOP_INTERVAL = 60;
    public static final long DEFAULT_LOOP_WAIT = 60;
    /**
     * Evaluates to 300; the connect wait and both seconds constants below evaluate to 1800.
     */
    public static final long DEFAULT_LOOP_WAIT_RETRY = 5 * 60;
    public static final long DEFAULT_LOOP_WAIT_CONNECT = 30 * 60;

    public static final long DEFAULT_NOTIFY_SECONDS = 30 * 60;
    public static final long DEFAULT_POLL_SECONDS = 30 * 60;
    public static final String LOG_TAG = "MediaService";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4981073266459435333L);
    }

    public PollingConfig() {
        super(CONFIG_NAME);
        // Runs after super has set configName, which every write in initDefaults depends on.
        initDefaults();
    }

    private void initDefaults() {
        // When a patch is installed for this method, PatchProxy runs it instead and the body is
        // skipped; the same guard opens each patchable method.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d83536476032cb827738fa5b246abcd8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d83536476032cb827738fa5b246abcd8");
            return;
        }
        // getBoolean reads a missing key as false, so a fresh file takes this branch and is
        // seeded.
        if (!getBoolean(INITED_KEY)) {
            AppLogger.logDebug(LOG_TAG, "[PollingConfig] has been inited.");
            saveInt(LOOP_INTERVAL_KEY, DEFAULT_LOOP_INTERVAL);
            storeLong(LOOP_WAIT_KEY, DEFAULT_LOOP_WAIT);
            storeLong(LOOP_WAIT_RETRY_KEY, DEFAULT_LOOP_WAIT_RETRY);
            storeLong(LOOP_WAIT_CONNECT_KEY, DEFAULT_LOOP_WAIT_CONNECT);
            storeLong(NOTIFY_SWITCH_KEY, DEFAULT_NOTIFY_SECONDS);
            storeLong(POLL_SECONDS_KEY, DEFAULT_POLL_SECONDS);
            saveBoolean(HEARTBEAT_WAIT_FLAG_KEY, false);

            saveBoolean(CAT_SWITCH_KEY, false);

            // Written only after every default, so the flag is set only once the other writes have
            // run.
            saveBoolean(INITED_KEY, true);
        } else {
            AppLogger.logDebug(LOG_TAG, "[PollingConfig] first time inited.");
        }
    }

    /**
     * Reads the loop interval and does not clear anything; it returns 60 once seeded and 0 if no
     * PollingConfig has been built yet.
     */
    public static int clearAll() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4e2561939345445713bb1d4f1522bc84", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4e2561939345445713bb1d4f1522bc84");
        }
        return WaimaiSharedPreferences.getInstance().getIntValue(CONFIG_NAME, LOOP_INTERVAL_KEY, 0);
    }
}
