package com.meituan.msi;

import android.content.Context;
import android.graphics.Typeface;

import com.meituan.msi.api.font.FontProvider;
import com.meituan.msi.api.font.MsiFontProvider;
import com.meituan.msi.context.ClientInfo;
import com.meituan.msi.defaultcontext.DefaultClientInfo;
import com.meituan.msi.init.IpcInitializer;
import com.meituan.msi.location.LocationSource;
import com.meituan.msi.provider.AppInfoProvider;
import com.meituan.uuid.GetUUID;

/**
 * Process-wide settings of MSI, given by the host app at start-up: the application context,
 * the app's information and its client information (scheme and host of its own links).
 */
public final class MsiEnvironment {

    private static final MsiEnvironment INSTANCE = new MsiEnvironment();

    private static volatile Context context;
    private static volatile AppInfoProvider appInfoProvider;
    private static volatile ClientInfo clientInfo;
    private static volatile boolean debugEnabled;
    private static volatile FontProvider fontProvider;
    private static volatile LocationSource locationSource;

    private MsiEnvironment() {
    }

    /**
     * Keeps the application context of the given context and sets up MSI's cross-process calls.
     */
    public static void init(Context ctx) {
        if (ctx != null) {
            Context app = ctx.getApplicationContext();
            context = app != null ? app : ctx;
            IpcInitializer.initialize(context);
        }
    }

    /**
     * The application context, or null before {@link #init(Context)}.
     */
    public static Context getContext() {
        return context;
    }

    public static MsiEnvironment getInstance() {
        return INSTANCE;
    }

    public static void setAppInfoProvider(Context ctx, AppInfoProvider provider) {
        if (context == null) {
            init(ctx);
        }
        appInfoProvider = provider;
    }

    public static void setClientInfo(ClientInfo info) {
        clientInfo = info;
    }

    /**
     * The host app's client information; {@link DefaultClientInfo} until one is set.
     */
    public static ClientInfo getAppConfig() {
        ClientInfo info = clientInfo;
        return info != null ? info : new DefaultClientInfo();
    }

    public static ClientInfo getConfig() {
        return getAppConfig();
    }

    public static ClientInfo getHostInfo() {
        return getAppConfig();
    }

    /**
     * Environment the host reports for MSI calls; source names the host app's channel and stays
     * null until a host sets it.
     */
    public static final class EnvInfo {
        public volatile String source;
    }

    private static final EnvInfo envInfo = new EnvInfo();

    public static EnvInfo getEnvInfo() {
        return envInfo;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * Whether APIs may follow an environment (dev, beta…) asked for by the caller; only in
     * debug mode.
     */
    public static boolean isEnvSwitchEnabled() {
        return debugEnabled;
    }

    /**
     * Version of the MSI SDK.
     */
    public static String getMtSdkVersion() {
        return BuildInfo.VERSION_NAME;
    }

    /**
     * The fonts loaded by the loadFontFace API, shared by all containers.
     */
    public static FontProvider getFontProvider() {
        if (fontProvider == null) {
            synchronized (MsiEnvironment.class) {
                if (fontProvider == null) {
                    fontProvider = new MsiFontProvider();
                }
            }
        }
        return fontProvider;
    }

    private static final FontManager fontManager = new FontManager();

    /**
     * The loaded fonts as the components see them: a lookup that misses, and a request that loads.
     */
    public static FontManager getFontManager() {
        return fontManager;
    }

    public static final class FontManager {

        /** The typeface of a family already loaded, or null. */
        public Typeface getTypeface(String family) {
            return getFontProvider().getCachedTypeface(family);
        }

        /** Loads the family (assets fonts/, else the platform's) so that a later lookup finds it. */
        public void requestTypeface(String family) {
            getFontProvider().getTypeface(family);
        }
    }

    /**
     * A typeface of a loaded font family in the given style.
     */
    public Typeface createTypeface(String family, int style) {
        return getFontProvider().getTypefaceWithStyle(family, style);
    }
    /**
     * The host app's location source, or null when it handed in none.
     */
    public static LocationSource getLocationSource() {
        return locationSource;
    }

    public static void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /**
     * Gives the device's uuid.
     */
    public interface UuidProvider {
        String getUuid();
    }

    private static final UuidProvider uuidProvider = new UuidProvider() {
        @Override
        public String getUuid() {
            return GetUUID.getInstance().getSyncUUID(context, null);
        }
    };

    public static UuidProvider getUuidProvider() {
        return uuidProvider;
    }

    /**
     * The device's uuid.
     */
    public String getUuid() {
        return uuidProvider.getUuid();
    }
}
