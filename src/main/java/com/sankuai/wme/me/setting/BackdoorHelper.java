/*
 * Builds a test menu for an activity and turns each chosen row into a test action: page
 * navigation, database export, deliberate ANRs, bulk local IM messages, and switches for mock,
 * shark and HornRouter. showBackDoor is the entry point, and a row's position in its items array
 * is the switch key, so the labels and the cases must stay aligned. Helper dialogs change
 * settings. The mock dialog's scan button reaches the scan page only through PermissionAspect,
 * using a StartScanFoodClosure and a join point that the static initializer prepares. Most methods
 * and callbacks first ask PatchProxy for a replacement and, if one exists, run it and skip their
 * own body.
 */
package com.sankuai.wme.me.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Keep;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.dianping.nvnetwork.NVAppMockManager;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspectj.annotation.PermissionCheck;
import com.sankuai.meituan.aspectj.aspect.PermissionAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.retrofit.MockManager;
import com.sankuai.wme.HornRouterConfig;
import com.sankuai.wme.Router;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.CacheUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.StatisticsUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Keep
public class BackdoorHelper {

    /**
     * Log tag used only by the click-ANR item (case 12).
     */
    public static final String TAG = "ANR_TEST";
    /**
     * Static redirect that each static method passes to PatchProxy.isSupport; when it supplies a
     * replacement, accessDispatch runs that instead of the body. Each anonymous class below
     * declares its own field of the same name for its own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sent as the "mock" string extra to the scan page from startScanFoodActivityBody.
     */
    private static final String STARTMOCK = "STARTMOCK";

    /**
     * Shows a list dialog. Each row's index goes unchanged to the click listener's switch as
     * which.
     */
    public static void showBackDoor(final Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "557318f373fa05a3fecdbb4745ddec74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "557318f373fa05a3fecdbb4745ddec74");
            return;
        }
        // Row index equals case value: for example, row 11 "开关shark" reaches case 11 and opens
        // showSharkDevDialog. Inserting a label in the middle would shift every later row onto the
        // wrong case.
        String[] items = new String[]{"轮询日志", "发送DB", "卡顿查看", "其他测试", "H5 测试", "MRN测试入口", "离线消息", "崩溃测试", "查看应用信息", "其他", "开启mock", "开关shark", "制造点击anr", "制造前台服务anr", "制造广播anr", "跳转测试", "插入1000条IM会话", "测试问卷调查模块", "新版店铺", "出餐时间", "服务市场test", "开关HornRouter"};
        ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, android.R.id.text1, items);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("宝藏清单")
                .setAdapter(adapter,
                new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "605b466267e9f2971f1960e29b6ed892", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "605b466267e9f2971f1960e29b6ed892");
                            return;
                        }
                        // Cases are listed out of numeric order (21, 18, then 1, 3 and so on).
                        // Match each case by its value, not by where it sits in the list.
                        switch (which) {
                            case 0:
                                Router.getInstance().build("/polling/log").navigate(activity);
                                break;
                            case 2:
                                //TODO 后续加上 metrics 卡顿信息查看（或者报表）的页面
                                LogUtils.info("TODO 后续加上 metrics 卡顿信息查看（或者报表）的页面");
                                break;
                            case 4:
                                Router.getInstance().build("/test/web").navigate(activity);
                                break;
                            case 8:
                                // Implicit intent with only an action set. If no installed
                                // activity handles that action, startActivity throws
                                // ActivityNotFoundException.
                                Intent intent = new Intent();
                                intent.setAction("com.meituan.waimai.appinfo");
                                activity.startActivity(intent);
                                break;
                            case 9:
                                Router.getInstance().build("/meituanwaimaibusiness/modules/setting/sensor/sensoractivity").navigate(activity);
                                break;
                            case 11:
                                showSharkDevDialog(activity);
                                break;
                            case 12:
                                try {
                                    LogUtils.info(TAG, "点击响应anr");
                                    // Sleeps 100 * 1000 ms, which is 100 s, on the thread that
                                    // delivers dialog clicks (the main thread). The UI cannot
                                    // respond meanwhile, which provokes the ANR. An interruption
                                    // is caught and ignored.
                                    Thread.sleep(100 * 1000);
                                } catch (Exception e) {
                                }
                                break;
                            case 16:
                                // Runs on a background thread so that the thousand inserts do not
                                // hold up the main thread.
                                ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;
                                    public final void run() {
                                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f7d60101339a0ae6974db65851f3009", 4611686018427387904L)) {
                                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f7d60101339a0ae6974db65851f3009");
                                            return;
                                        }
                                        IIM iim = AdapterManager.getInstance().getAdapter(IIM.class);
                                        // i runs from 0 to 999 and becomes both the message text
                                        // and the chat id. The result is 1000 separate
                                        // conversations, not 1000 messages in one.
                                        for (int i = 0; i < 1000; i++) {
                                            IMMessage message = IMKitMessageUtils.createTextMessage(String.valueOf(i));
                                            message.setCategory(3);
                                            message.setChatId(i);
                                            message.setPeerUid(0);
                                            message.setToUid(iim.getUserUid());
                                            message.setToAppId((short) 4);
                                            message.setPeerAppId(SessionCenter.getInstance().getToAppID());
                                            message.setMsgStatus(5);
                                            message.setChannel((short) 1001);
                                            // %1s only sets a minimum width of 1, so the full
                                            // millisecond timestamp goes into "cts" as an unquoted
                                            // number. Each message gets the time at which it was
                                            // built.
                                            message.setExtension(String.format("{\"c_avatar_url\":\"https://cdn.example/static/im_user_logo_v2_40x40.png\",\"c_name\":\"TestUser01\",\"cts\":%1s,\"custom_nick_name\":\"TestUser01\",\"is_favorite_poi\":\"\",\"main_uuid\":\"3C7BBF06885C533448F046A24CF0970EFB04493302E7BD21F176C9BBA38F53FF\",\"order_id\":\"0\",\"poi_id\":\"615118\",\"poi_logo_url\":\"http://img.example/waimaipoi/a467b6e3e9411e1c53ac2b8aacae0554158744.jpg\",\"poi_name\":\"喷恬焕囊拈尹从腿祈矩_快和送test美食测试\",\"poi_nickname\":\"喷恬焕囊拈尹从腿祈矩_快和送test美食测试FF\",\"poi_order_count\":\"门店新客\",\"user_id\":\"5003435586\"}", System.currentTimeMillis()));
                                            IMUIManager.getInstance().insertLocalMessage(message, false, null);
                                        }
                                    }
                                });
                                break;
                            case 17:
                                StatisticsUtil.trigger("shop_manage", "shop_manage_main");
                                break;
                            case 19:
                                Router.getInstance().build("/sla/meal/time/main").withBoolean("fromOpenPage", true).navigate(activity);
                                break;
                            case 21:
                                showRouterOpenDialog(activity);
                                break;
                            case 18:
                                Router.getInstance().build("itakeawaybiz://api.example/mtf?mtf_page=shop_manage").navigate(activity);
                                break;
                            case 1:
                                // The source is the app database named "waimaie". The copy goes
                                // into the cache directory under the same file name, so the share
                                // target sees that name.
                                final File databasePath = activity.getDatabasePath("waimaie");
                                final File cacheFile = new File(CacheUtils.getCacheDir(activity), databasePath.getName());
                                // Copy the database in the background, then share the copy
                                new ThreadManager.ThreadTask<Void, Boolean>() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public final void onPostExecute(Boolean success) {
                                        if (PatchProxy.isSupport(new Object[]{success}, this, changeQuickRedirect, false, "948d3f58a37531608c71db48377472c5", 4611686018427387904L)) {
                                            PatchProxy.accessDispatch(new Object[]{success}, this, changeQuickRedirect, false, "948d3f58a37531608c71db48377472c5");
                                            return;
                                        }
                                        if (success) {
                                            // Only logs an adb pull hint. Sharing happens on the
                                            // next line.
                                            LogUtils.debug("use adb pull /sdcard/Android/data/com.sankuai.meituan.meituanwaimaibusiness/cache/default/waimaie ~/Desktop/ to get db");
                                            CacheUtils.shareFile(AppContext.get(), cacheFile, "发送");
                                        } else {
                                            ToastUtils2.show("发送失败");
                                        }
                                    }

                                    @Override
                                    public final Boolean doInBackground(Void v) {
                                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0b079661d6488c371760252b8a24bb3e", 4611686018427387904L)) {
                                            return (Boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0b079661d6488c371760252b8a24bb3e");
                                        }
                                        // The copy result is the task's result, and it decides
                                        // which branch onPostExecute takes.
                                        return Boolean.valueOf(CacheUtils.copyFile(databasePath, cacheFile));
                                    }
                                }.execute(ThreadManager.ThreadType.IO);
                                break;
                            case 3:
                                Intent intent3 = new Intent();
                                // Explicit component, looked up by class name inside this app's
                                // own package. If the build has no such activity, startActivity
                                // throws ActivityNotFoundException.
                                intent3.setComponent(new ComponentName(activity.getPackageName(), "com.waimaie.test.TestMainActivity"));
                                activity.startActivity(intent3);
                                break;
                            case 5:
                                Router.getInstance().build("itakeawaybiz://test/mrn").navigate(activity);
                                break;
                            case 6:
                                AdapterManager.getInstance().findAdapter(IIM.class, true).showOfflineMessages();
                                break;
                            case 7:
                                Router.getInstance().build("/testCrash").navigate(activity);
                                break;
                            case 10:
                                showMockDialog(activity);
                                break;
                            // O and above start the service with startForegroundService; earlier
                            // versions use startService.
                            case 13:
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    activity.startForegroundService(new Intent(activity, AnrTestService.class));
                                } else {
                                    activity.startService(new Intent(activity, AnrTestService.class));
                                }
                                break;
                            case 14:
                                // Implicit broadcast with only an action. Whatever receiver is
                                // registered for that action handles the ANR test.
                                activity.sendBroadcast(new Intent("com.sankuai.meituan.waimaibusiness.anrtest"));
                                break;
                            case 15:
                                Router.getInstance().build("/shopDecoration").navigate(activity);
                                break;
                            case 20:
                                RouterHelper.openServiceMarket(activity);
                                break;
                        }
                    }
                })
                .create();
        // A touch outside does not close the menu; only back or picking a row does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The positive button turns HornRouterConfig on and the negative button turns it off, each
     * confirmed by a toast. Closing the dialog any other way leaves the setting unchanged.
     */
    private static void showRouterOpenDialog(final Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "2c1a73c5a2803e87410cd1e6f7ba85be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "2c1a73c5a2803e87410cd1e6f7ba85be");
            return;
        }
        new CommonDialog.AlertDialogBuilder(activity)
                .setTitle("是否开启HornRouter")
                .setMessage("设置在app进程重启后失效")
                .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "6d02a3f3acc4ea821946e004ed1ce7fb", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "6d02a3f3acc4ea821946e004ed1ce7fb");
                            return;
                        }
                        HornRouterConfig.getInstance().setEnabled(true);
                        ToastUtils2.show("HornRouter已开启");
                    }
                })
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "84b40c994e9f03c120faee6f2040fed7", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "84b40c994e9f03c120faee6f2040fed7");
                            return;
                        }
                        HornRouterConfig.getInstance().setEnabled(false);
                        ToastUtils2.show("HornRouter已关闭");
                    }
                })
                .create().show();
    }

    /**
     * Inflates the mock layout through PaladinResolver, shows it, and then wires the scan, close
     * and submit buttons. The view already exists after inflate, so the listeners can be attached
     * after show().
     */
    private static void showMockDialog(final Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "6b21641e3f8708e5b71224400f26eb36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "6b21641e3f8708e5b71224400f26eb36");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("开关mock");
        View view = View.inflate(activity, PaladinResolver.resolve(R.layout.dialog_mock_view), null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Starts the permission-checked scan flow and then closes this dialog. Whether the scan
        // page opens depends on the camera permission check.
        view.findViewById(R.id.mock_qrcode).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ec79e48a1acf6e12cff958cccb463bd7", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ec79e48a1acf6e12cff958cccb463bd7");
                    return;
                }
                startScanFoodActivity(activity);
                dialog.dismiss();
            }
        });
        // Turns mock off and removes the stored token from the "mock" preferences, so no token
        // remains saved after closing.
        view.findViewById(R.id.mock_close).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "47371c775b92c49c42d5c693e0851b58", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "47371c775b92c49c42d5c693e0851b58");
                    return;
                }
                MockManager.getInstance().setMockEnabled(false);
                SpHelper.getInstance().remove("mock", "mock_url_token");
                ToastUtils2.show((Context) activity, "mock关闭成功");
                dialog.dismiss();
            }
        });
        final EditText text = (EditText) view.findViewById(R.id.mock_input);
        view.findViewById(R.id.mock_submit).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "845c8ed3b444ed276afaa4d56811ce51", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "845c8ed3b444ed276afaa4d56811ce51");
                    return;
                }
                // The token is read once into s for the callback. It is stored in the preferences
                // before registration reports back, then stored again on success.
                final String s = text.getText().toString();
                SpHelper.getInstance().putString("mock", "mock_url_token", text.getText().toString());
                // success turns MockManager on and sets its mock URL. failed only shows a toast
                // and leaves MockManager as it was. Submitting does not close the dialog.
                NVAppMockManager.instance().registerMock(s, new NVAppMockManager.RegisterCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void success() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22315152c89d1869dc8feb74d627675f", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22315152c89d1869dc8feb74d627675f");
                            return;
                        }
                        MockManager.getInstance().setMockEnabled(true);
                        MockManager.getInstance().setMockUrl("https://mock-server.example");
                        SpHelper.getInstance().putString("mock", "mock_url_token", s);
                        ToastUtils2.show("mock注册成功,已开启mock");
                    }

                    public final void failed(String str) {
                        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "fbbd9464da729f64fe939b36fe3625ee", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "fbbd9464da729f64fe939b36fe3625ee");
                        } else {
                            ToastUtils2.show("mock注册失败,请检查mock地址");
                        }
                    }
                });
            }
        });
    }

    /**
     * Positive turns shark on in WMNetwork and negative turns it off. Neither button shows any
     * further confirmation.
     */
    private static void showSharkDevDialog(final Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "a5aeb8b036e8f7bb757918c0ed7fa3cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "a5aeb8b036e8f7bb757918c0ed7fa3cc");
            return;
        }
        CommonDialog dialog = DialogHelper.createDialog(activity);
        dialog.setTitle("dev包开关shark");
        dialog.setMessage("dev包开启关闭shark");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "开启",
                new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void onClick(DialogInterface dialogInterface, int i) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "8afca3588141db698b0bacc9364b2a58", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "8afca3588141db698b0bacc9364b2a58");
                        } else {
                            WMNetwork.getInstance().setSharkEnabled(true);
                        }
                    }
                });

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "关闭",
                new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void onClick(DialogInterface dialogInterface, int i) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "d77ebbc20f6a2c52056eb9c14bc3cd9d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "d77ebbc20f6a2c52056eb9c14bc3cd9d");
                        } else {
                            WMNetwork.getInstance().setSharkEnabled(false);
                        }
                    }
                });
        dialog.show();
    }

    /**
     * This field is declared above the static block. Its = null initializer therefore runs first,
     * and initJoinPoints then sets the field. Placed below the block, the initializer would reset
     * the field to null.
     */
    private static JoinPoint.StaticPart scanFoodJoinPoint = null;

    static {
        PaladinResolver.record("9ac30c5d14f85b0551fb5d70ea260c5c");
        // Must run at class initialization, before startScanFoodActivity passes scanFoodJoinPoint
        // to Factory.makeJP.
        initJoinPoints();
    }

    @PermissionCheck(permissions = "android.permission.CAMERA", rationale = "相机权限必须开通，才可以正常使用相机", denyMessage = "拍照前需要您授予相机权限,否则拍照功能不可用，请到开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限", requestCode = 1)
    private static void startScanFoodActivity(final Activity activity) {
        try {
            if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "72bfd01966d51e993c1cc69ca34b122d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "72bfd01966d51e993c1cc69ca34b122d");
                return;
            }
            // The closure state array is [activity, join point], the order
            // StartScanFoodClosure.run reads it in. The body runs only through that closure's run,
            // so whether and when navigation happens is up to PermissionAspect.
            PermissionAspect.getInstance().checkPermission(new StartScanFoodClosure(new Object[]{activity, Factory.makeJP(scanFoodJoinPoint, null, null, activity)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // Any Throwable from the patch dispatch or the aspect, checked or not, propagates as
            // is without being wrapped.
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        // makeSJP builds the static part of a method-execution join point whose signature
        // describes startScanFoodActivity(Activity) returning void.
        Factory factory = new Factory("BackdoorHelper.java", BackdoorHelper.class);
        scanFoodJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("a", "startScanFoodActivity", "com.sankuai.wme.me.setting.BackdoorHelper", "android.app.Activity", "activity", "", "void"), 301);
    }

    /**
     * Public so that StartScanFoodClosure in another class can call it. The join point argument is
     * not used here.
     */
    public static final void startScanFoodActivityBody(Activity activity, JoinPoint joinPoint) {
        Router.getInstance().build("/meituanwaimaibusiness/modules/food/scan/scanfood").withString("mock", STARTMOCK).navigate(activity);
        ToastUtils2.show(activity, R.string.please_scan_qrcode_to_regitster);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // method never returns; its RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
