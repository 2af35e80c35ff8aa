/*
 * Supplies default behaviour for the RouteConfigProvider hooks: logging gated by the manager's
 * config, the default Dart entrypoint, module info read from assets, and a STANDARD container with
 * engine reuse. openRoute is the main path. URLs under the scheme URL become Flutter pages: they
 * are pushed onto the top container when one exists, or else launched in a new container activity.
 * Any other URL is sent out as an ACTION_VIEW intent.
 */
package com.sankuai.mtflutter.mt_flutter_route.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.sankuai.mtflutter.mt_flutter_route.container.FlutterPageContainer;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteBaseActivity;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragmentActivity;
import com.sankuai.mtflutter.mt_flutter_route.container.PageConfig;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.ModuleInfo2;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.RouteConstants;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.reporters.Reporter2;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;

import java.io.Serializable;
import java.util.Map;

/**
 * Base route configuration. Subclasses must still supply getEntryRoute. The
 * hooks marked final here cannot be changed by a subclass.
 */
public abstract class DefaultRouteConfig implements RouteConfigProvider {

    @Override
    public void registerPlugins(@NonNull PluginRegistry flutterEngine) {
        // no-op
    }

    @Override
    public final void logError(String msg, Throwable e) {
        // Nothing is written unless logging is enabled in the RouteManager config; a throwable is
        // logged at error level, while a bare message goes out only at debug level.
        if (RouteManager.getInstance().config.isLogEnabled()) {
            if (e != null) {
                Log.e(RouteConstants.LOG_TAG, msg, e);
            } else {
                Log.d(RouteConstants.LOG_TAG, msg);
            }
        }
    }

    @NonNull
    @Override
    public final DartExecutor.DartEntrypoint getDartEntrypoint() {
        return DartExecutor.DartEntrypoint.createDefault();
    }

    @NonNull
    @Override
    public ModuleInfo2 getBoostConfig() {
        // Module info is parsed from the app assets through getContext() on every call, with no
        // caching here.
        return ModuleInfo2.readFromAssets(getContext());
    }

    @Override
    public void openRoute(@NonNull Context context, @NonNull String url, @Nullable Object params, int requestCode) {
        Intent intent;
        // Params that are not Serializable are dropped here, so they never reach a page config or
        // an intent.
        Serializable data = params instanceof Serializable ? ((Serializable) params) : null;

        // Only URLs that begin with getSchemeUrl() are treated as Flutter pages; a subclass that
        // overrides the scheme moves this boundary.
        if (url.startsWith(getSchemeUrl())) {
            // An existing top container takes the page in place as a pageless route, so no
            // activity is started and requestCode travels only inside the PageConfig.
            FlutterPageContainer container = RouteManager.getInstance().getTopContainer();
            if (container != null) {
                container.pushPagelessRoute(PageConfig.fromRouteUri(requestCode, url, data));
                return;
            }
            // Without a top container, a new activity is launched; the container type picks the
            // activity class, and both branches put the same set of extras on the intent.
            if (getContainerType() == FlutterContainerType.FRAGMENT_ACTIVITY) {
                FlutterRouteFragmentActivity.FlutterRouteFragmentActivityBuilder builder = FlutterRouteFragmentActivity.withContainerUrl(url);
                builder.data = data;
                builder.requestCode = requestCode;
                intent = new Intent(context, builder.targetClass)
                        .putExtra("mtf_page", builder.pageName)
                        .putExtra("mtf_channel", builder.channel)
                        .putExtra(RouteKeys.KEY_REQUEST_CODE, builder.requestCode);
                if (builder.uri != null) {
                    intent.setData(builder.uri);
                }
                if (builder.data != null) {
                    intent.putExtra(RouteKeys.KEY_DATA, builder.data);
                }
            } else {
                // withContainerUrl sets only the URI on this builder, so mtf_page and mtf_channel
                // are put with null values and the page is carried by the intent data.
                FlutterRouteBaseActivity.Builder builder = FlutterRouteBaseActivity.withContainerUrl(url);
                builder.data = data;
                builder.requestCode = requestCode;
                intent = new Intent(context, builder.activityClass)
                        .putExtra("mtf_page", builder.pageName)
                        .putExtra("mtf_channel", builder.channel)
                        .putExtra(RouteKeys.KEY_REQUEST_CODE, builder.requestCode);
                if (builder.uri != null) {
                    intent.setData(builder.uri);
                }
                if (builder.data != null) {
                    intent.putExtra(RouteKeys.KEY_DATA, builder.data);
                }
            }
        } else {
            // Non-scheme URLs go to whichever activity handles ACTION_VIEW for them, with the
            // Serializable params attached under KEY_DATA.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (data != null) {
                intent.putExtra(RouteKeys.KEY_DATA, (Serializable) params);
            }
        }
        // A requestCode of -1 means no result is wanted; for example, requestCode 7 from an
        // Activity calls startActivityForResult(intent, 7). From a non-Activity context the code
        // is ignored and startActivity is used.
        if (context instanceof Activity) {
            if (requestCode == -1) {
                ((Activity) context).startActivity(intent);
            } else {
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public final void closeContainer(@NonNull FlutterPageContainer container) {
        container.closePage();
    }

    @NonNull
    @Override
    public EngineStartStrategy getEngineStartStrategy() {
        // Defaults are that the engine starts at FLUTTER_ACTIVITY_CREATED, containers are STANDARD
        // activities and shouldReuseEngine returns true; none of these three is final, so
        // subclasses may change each.
        return EngineStartStrategy.FLUTTER_ACTIVITY_CREATED;
    }

    @NonNull
    @Override
    public FlutterContainerType getContainerType() {
        return FlutterContainerType.STANDARD;
    }

    @Override
    public boolean shouldReuseEngine() {
        return true;
    }

    @Nullable
    @Override
    public final String[] getPreloadRoutes() {
        return null;
    }

    @Nullable
    @Override
    public final String getInitialParams() {
        return null;
    }
    @NonNull
    @Override
    public String getDefaultRoute() {
        // Falls back to the subclass's entry route, so the default route and the entry route stay
        // equal unless this method is overridden.
        return getEntryRoute();
    }

    @NonNull
    @Override
    public String getSchemeUrl() {
        return "mtflutter://router.example/mtf";
    }

    @Override
    public Map<String, Object> getGlobalParams() {
        // Returning null means no global params here and no reporter below.
        return null;
    }

    @Override
    public Reporter2 getReporter() {
        return null;
    }
}
