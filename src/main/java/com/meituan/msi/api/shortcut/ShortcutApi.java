/*
 * Exposes desktop shortcut and widget operations (create, query, update and delete) to the MSI
 * bridge on Android O and above. Each public API method checks the request, builds a launch Intent
 * from the target URL or route fields, and hands off to executeShortcut. executeShortcut checks
 * device support and, when an icon is needed, loads it at launcher icon size before building a
 * ShortcutInfoCompat. It then dispatches on the operation code to ShortcutHelper. The operation
 * codes 1, 16, 17 and 256 pass through every step as plain ints. Results reach the caller only
 * through the MsiCallback, which fires later when an image is loaded.
 */
package com.meituan.msi.api.shortcut;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.ApiException;
import com.meituan.msi.bean.MsiCallback;
import com.sankuai.common.utils.shortcut.ShortcutHelper;
import com.sankuai.common.utils.shortcut.ShortcutInfoCompat;
import com.sankuai.common.utils.shortcut.ShortcutResult;
import com.sankuai.common.utils.shortcut.WidgetProvider;
import com.sankuai.meituan.serviceloader.ServiceLoader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 桌面快捷方式
 * 由于系统原因，只有安卓O以上才暴露。
 */
@RequiresApi(api = Build.VERSION_CODES.O)
public class ShortcutApi implements IMsiApi {

    // 操作类型：1 创建，16 查询是否已创建，17 更新，256 删除
    @Retention(RetentionPolicy.SOURCE)
    public @interface OperationType {
    }

    /**
     * These keys name the Intent extras that buildRouteIntent attaches for mini-program containers
     * and business containers.
     */
    public static final String SCENE_KEY = "scene";
    public static final String APP_ID_KEY = "appId";
    public static final String REDIRECT_URL_KEY = "redirectUrl";
    public static final int DEFAULT_SCENE = 1023; // 1023 is default scene
    public static final String ROUTER_CENTER_ACTIVITY = "com.meituan.mmp.lib.RouterCenterActivity";
    public static final String MSC_ACTIVITY = "com.meituan.msc.modules.container.MSCActivity";

    /**
     * These codes are the third ApiException argument in checkShortcutSupport, or are wrapped in
     * ApiError when reported through the callback.
     */
    public final static int ERROR_LOWER_OS = 10006;//低于O
    public final static int ERROR_NOT_SUPPORTED = 10007;// 不支持

    public final static int ERROR_LOAD_IMAGE_FAILED = 20003;// load icon failed

    public static final int ERROR_OPERATION_FAILED = 21002;

    /**
     * Validation for 17 requires an icon for types 1 and 2. For type 3 widgets the launch intent
     * is null.
     */
    @MsiApiMethod(name = "updateShortcut", request = ShortcutParams.class, onUiThread = true)
    public void updateShortcut(ShortcutParams params, MsiCallback callback) throws ApiException {

        validateParams(params, 17);

        Intent launchIntent = buildLaunchIntent(params.target, params.shortcutType);

        executeShortcut(17, params, callback, true, launchIntent);

    }

    /**
     * addShortcutToDesktop reports this code when ShortcutHelper.exists says the shortcut is
     * already present.
     */
    public final static int ERROR_SHORTCUT_EXISTS = 10005;


    /**
     * Passes useCustomDialog as true, so this path never shows the built-in hint dialog.
     */
    @MsiApiMethod(name = "addShortcut", request = ShortcutParams.class, onUiThread = true)
    public void addShortcut(ShortcutParams params, MsiCallback callback) throws ApiException {
        validateParams(params, 1);

        Intent launchIntent = buildLaunchIntent(params.target, params.shortcutType);

        executeShortcut(1, params, callback, true, launchIntent);

    }

    /**
     * Runs no validateParams and passes a null intent, so label and target may be empty.
     * executeShortcut never loads an icon for code 256.
     */
    @MsiApiMethod(name = "deleteShortcut", request = ShortcutParams.class, onUiThread = true)
    public void deleteShortcut(ShortcutParams params, MsiCallback callback) throws ApiException {

        executeShortcut(256, params, callback, true, null);

    }

    @MsiApiMethod(name = "queryShortcut", request = ShortcutParams.class, onUiThread = true, response = QueryShortcutResponse.class)
    public void queryShortcut(ShortcutParams params, MsiCallback callback) throws ApiException {
        // Validation for code 16 needs label and target for types 1 and 2, but not an icon.
        validateParams(params, 16);
        Intent launchIntent = buildLaunchIntent(params.target, params.shortcutType);

        executeShortcut(16, params, callback, true, launchIntent);
    }


    /**
     * 添加快捷方式到桌面，参数转换后按创建流程处理
     */
    @MsiApiMethod(name = "addPinShortcut", request = PinShortcutParams.class, onUiThread = true)
    public void addPinShortcut(PinShortcutParams params, MsiCallback callback) throws ApiException {
        // Checks support for a type 2 create before converting. executeShortcut runs the same
        // check again with the same values.
        checkShortcutSupport(2, 1);
        ShortcutParams shortcutParams = new ShortcutParams();
        shortcutParams.id = params.key;
        shortcutParams.label = params.name;
        // Always builds a type 2 shortcut. validateParams is not called here, so an empty picUrl
        // sends executeShortcut down the branch that loads no image.
        shortcutParams.shortcutType = 2;
        shortcutParams.icon = params.picUrl;

        // action is used as the scope that picks the routing branch, and protocol is used as the
        // app id or URL.
        Intent launchIntent = buildRouteIntent(params.action, params.customSchemeActivity, params.protocol);

        // Here the caller's useCustomDialog decides whether the default hint dialog appears.
        executeShortcut(1, shortcutParams, callback, params.useCustomDialog, launchIntent);
    }

    /**
     * Throws ERROR_LOWER_OS below O, then asks ShortcutHelper about this type and operation pair.
     * For example, type 3 with operation 17 gives the message "3not support17".
     */
    private static void checkShortcutSupport(int type, @OperationType int opType) throws ApiException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            throw new ApiException("not support lower O", 1, ERROR_LOWER_OS);
        }
        if (!ShortcutHelper.isSupported(MsiEnvironment.getContext(), type, opType)) {
            throw new ApiException(type + "not support" + opType, 1, ERROR_NOT_SUPPORTED);
        }
    }

    private void validateParams(ShortcutParams params, @OperationType int opType) throws ApiException {

        // Types 1 and 2 need a label and a target, but an icon only for create (1) and update
        // (17). Every failure uses error type 2 and code 29999.
        if (params.shortcutType == 2 || params.shortcutType == 1) {
            //快捷方式参数校验
            if (TextUtils.isEmpty(params.label) || TextUtils.isEmpty(params.target)) {
                throw new ApiException("label、target must not null when add shortCut on shortcutType:" + params.shortcutType, 2, 29999);
            }
            if ((opType == 1 || opType == 17) && TextUtils.isEmpty(params.icon)) {
                throw new ApiException("icon must not null when add shortCut on shortcutType:" + params.shortcutType, 2, 29999);
            }

        }

        // Widgets (type 3) need a provider id and a label instead. Their target and icon are never
        // checked.
        if (params.shortcutType == 3 && (TextUtils.isEmpty(params.widgetProviderId) || TextUtils.isEmpty(params.label))) {
            throw new ApiException("widgetProviderId or label must not null on shortcutType :" + params.shortcutType, 2, 29999);
        }

    }

    /**
     * 构建桌面快捷方式启动入口
     */
    @Nullable
    private Intent buildLaunchIntent(String target, int shortcutType) {
        // Widgets get no launch intent, so buildShortcutInfo stores a null in the intents array
        // and in the click intent.
        if (shortcutType == 3) {
            return null;
        }
        // With a null scope and container this lands in the final branch, giving an ACTION_VIEW
        // intent whose data is the target URI.
        return buildRouteIntent(null, null, target);
    }

    /**
     * 快捷方式跳转规则
     */
    @NonNull
    private Intent buildRouteIntent(@Nullable String scope, @Nullable String redirectAcs, @NonNull String redirectUrl) {
        Context context = MsiEnvironment.getContext();
        Intent intent = new Intent()
                .setAction(Intent.ACTION_VIEW)
                .setPackage(context.getPackageName()); //当前用action跳转，要设置包名，禁止被系统智能匹配到其他解析uri的应用
        // Branch order matters. The scope picks the MMP or MSC container first, then an explicit
        // container, then a bare URI. For example, scope "scope.mscAppId" with an empty
        // redirectAcs sets the component to MSC_ACTIVITY with extras appId=redirectUrl and
        // scene=1023, and no data URI.
        if (TextUtils.equals(scope, "scope.mmpAppId")) {

            String legacyActivity = ROUTER_CENTER_ACTIVITY;
            if (!TextUtils.isEmpty(redirectAcs)) {
                legacyActivity = redirectAcs;
            }

            intent.setComponent(new ComponentName(context, legacyActivity))
                    .putExtra(APP_ID_KEY, redirectUrl)
                    .putExtra(SCENE_KEY, DEFAULT_SCENE);

        } else if (TextUtils.equals(scope, "scope.mscAppId")) {

            String mscActivity = MSC_ACTIVITY;
            //未指定容器名时使用默认的msc容器
            if (!TextUtils.isEmpty(redirectAcs)) {
                mscActivity = redirectAcs;
            }
            intent.setComponent(new ComponentName(context, mscActivity))
                    .putExtra(APP_ID_KEY, redirectUrl)
                    .putExtra(SCENE_KEY, DEFAULT_SCENE);

        } else if (!TextUtils.isEmpty(redirectAcs)) { // 获取业务方容器名
            // redirectAcs is taken as an activity class inside this app's package. The URL is both
            // the data and the redirectUrl extra.
            intent.setComponent(new ComponentName(context.getPackageName(), redirectAcs));
            intent.setData(Uri.parse(redirectUrl));
            intent.putExtra(REDIRECT_URL_KEY, redirectUrl);
        } else {
            intent.setData(Uri.parse(redirectUrl));
            // Only the "scope.scheme" scope adds the redirectUrl extra, so launch intents from
            // buildLaunchIntent carry the URI as data only.
            if (TextUtils.equals(scope, "scope.scheme")) {
                intent.putExtra(REDIRECT_URL_KEY, redirectUrl);
            }
        }
        return intent;
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private void executeShortcut(@OperationType int opType, @NonNull ShortcutParams params, @NonNull MsiCallback callback, boolean useCustomDialog, @Nullable Intent launchIntent) throws ApiException {
        // For deleteShortcut this is the only check the request gets.
        checkShortcutSupport(params.shortcutType, opType);

        //如果有图标需要下载且不为widget小部件
        if (params.shortcutType != 3
                && !TextUtils.isEmpty(params.icon)
                && opType != 256
                && opType != 16
        ) {
            ActivityManager activityManager = (ActivityManager) MsiEnvironment.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            // The launcher's large icon size in pixels, used below as both dimensions of the
            // requested image.
            int maxSize = activityManager.getLauncherLargeIconSize();

            // The builder is made before the async load, so the Target only has to set the icon
            // and dispatch.
            ShortcutInfoCompat.Builder builder = buildShortcutInfo(launchIntent, params);

            // The result is reported from these Target callbacks, after this method has already
            // returned.
            Picasso.k(MsiEnvironment.getContext()).d(params.icon).a(maxSize, maxSize).a(new Target() {
                @Override
                public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    int iconRes = MsiEnvironment.getContext().getApplicationInfo().icon;

                    // A null bitmap falls back to the application icon resource. The operation
                    // fails only when the resource id is also 0.
                    if (iconRes != 0 || bitmap != null) {

                        builder.setIcon(bitmap != null ? Icon.createWithBitmap(bitmap) : Icon.createWithResource(MsiEnvironment.getContext(), iconRes));
                        dispatchShortcutOperation(opType, builder.info, callback, useCustomDialog, params.shortcutType);
                    } else {
                        callback.onError(500, "Get desktop widget icon failed", ApiError.fatal(ERROR_OPERATION_FAILED));
                    }
                }

                @Override
                public final void onBitmapFailed(Drawable drawable) {
                    // A load failure is reported at once with no fallback to the application icon,
                    // unlike the null-bitmap case above.
                    callback.onError(500, "Failed to load image", ApiError.error(ERROR_LOAD_IMAGE_FAILED));
                }

                @Override
                public final void onPrepareLoad(Drawable drawable) {
                }
            });
        } else {

            // No icon is set on this path.
            ShortcutInfoCompat.Builder builder = buildShortcutInfo(launchIntent, params);

            dispatchShortcutOperation(opType, builder.info, callback, useCustomDialog, params.shortcutType);

        }
    }


    @NonNull
    private ShortcutInfoCompat.Builder buildShortcutInfo(@Nullable Intent launchIntent, @NonNull ShortcutParams params) {
        Context context = MsiEnvironment.getContext();
        // Looks up providers by widgetProviderId and uses only the first. With none, the provider
        // class and RemoteViews stay null, which is the expected state for non-widget types.
        List<WidgetProvider> widgetProviders = ServiceLoader.getServices(WidgetProvider.class, params.widgetProviderId);
        WidgetProvider widgetProvider = widgetProviders.isEmpty() ? null : widgetProviders.get(0);
        Class<?> clazz = widgetProvider == null ? null : widgetProvider.getProviderClass();
        RemoteViews remoteViews = widgetProvider == null ? null : widgetProvider.createRemoteViews(context, params.label, params.remoteViewsInfo);
        // The single label fills the short, normal and long labels and the disabled message. The
        // single launchIntent fills the intent array, the intent and the click intent.
        return new ShortcutInfoCompat.Builder()
                .setId(params.id)
                .setLongLived(false)
                //桌面短标题，主要在小部件使用
                .setShortLabel(params.label)
                //全局标题
                .setLabel(params.label)
                //全局长标题
                .setLongLabel(params.label)
                //全局intent数组
                .setIntents(new Intent[]{launchIntent})
                //单intent
                .setIntent(launchIntent)
                // 点击事件
                .setClickIntent(launchIntent)
                // 小部件使用
                .setWidgetProviderClass(clazz)
                // remoteviews
                .setRemoteViews(remoteViews)
                //全局disabled提示语
                .setDisabledMessage(params.label);
    }

    private void dispatchShortcutOperation(@OperationType int opType, @NonNull ShortcutInfoCompat info, @NonNull final MsiCallback callback, boolean useCustomDialog, int shortcutType) {
        Context context = MsiEnvironment.getContext();

        // The default branch handles query (16) and any other code that gets through
        // checkShortcutSupport.
        switch (opType) {
            case 1: // 创建
                addShortcutToDesktop(info, callback, useCustomDialog, shortcutType);
                break;

            case 17: // 更新
                ShortcutResult updateResult = ShortcutHelper.updateShortcut(context, info, shortcutType);
                handleOperationResult(updateResult, callback);
                break;

            case 256: // 删除
                ShortcutResult deleteResult = ShortcutHelper.deleteShortcut(context, info, shortcutType);
                handleOperationResult(deleteResult, callback);
                break;
            default:
                // The query always succeeds and reports only whether ShortcutHelper finds the
                // shortcut.
                boolean isShortcutPinned = ShortcutHelper.exists(context, info,shortcutType);
                callback.onSuccess(new QueryShortcutResponse(isShortcutPinned));
                break;
        }
    }


    private void addShortcutToDesktop(@NonNull ShortcutInfoCompat info, @NonNull final MsiCallback callback, boolean useCustomDialog, int shortcutType) {
        Context ctx = MsiEnvironment.getContext();
        // Existence is checked before the dialog, so a duplicate create fails without showing
        // anything.
        if (ShortcutHelper.exists(ctx, info,shortcutType)) {
            callback.onError(500, "The shortcut already exists", ApiError.fatal(ERROR_SHORTCUT_EXISTS));
            return;
        }

        // The dialog shows only when the caller did not ask for its own dialog and the host has an
        // activity. It appears before the add result is known, so its text says "tried".
        if (!useCustomDialog && callback.host.getActivity() != null) {
            MessageDialog.Builder dialog = new MessageDialog.Builder();
            dialog.context = callback.host.getActivity();
            dialog.title = "已尝试添加到桌面";
            dialog.message = "若添加失败，请前往系统设置，为当前应用打开\"创建桌面快捷方式\"权限";
            dialog.rightText = "知道了";
            dialog.listener = new MessageDialog.DialogButtonListener() {
                @Override
                public void onRightClick(MessageDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onLeftClick(MessageDialog dialog) {
                }
            };
            dialog.build().show();
        }
        // The add result is reported whether or not the dialog was shown.
        handleOperationResult(ShortcutHelper.addShortcut(ctx, info,shortcutType), callback);
    }

    private void handleOperationResult(@NonNull ShortcutResult result, @NonNull final MsiCallback callback) {
        if (result.isSuccess()) {
            // Success carries an empty string. Failure embeds the helper's code and message, for
            // example "operation error:3 msg:x".
            callback.onSuccess("");
        } else {
            callback.onError("operation error:" + result.code + " msg:" + result.message, ApiError.fatal(ERROR_OPERATION_FAILED));
        }
    }
}
