/*
 * Handles a web page's request to hide or show the title bar and restyle the status bar of the
 * hosting activity. exec reads flag and style from the call arguments and checks that the host,
 * its title bar host and the activity are of the supported kinds. It then toggles the title bar
 * and passes display and style to setStatusBar. setStatusBar sets the window's bar color and
 * layout flags, and setStatusBarStyle picks the icon tone: on API 23 it first tries a reflective
 * vendor-specific path, otherwise it uses the light-status-bar system UI flag.
 */
package com.sankuai.wme.knb.handler;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dianping.titans.js.KNBJsHost;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 隐藏状态栏
 */
public class WaimaieStatusBarHiddenHandler extends TakeoutBaseJsHandler {
    public static final String TAG = "WaimaieStatusBarHiddenHandler";

    static {
        Paladin.record(-6768680272240088348L);
    }

    @Override
    public void exec() {
        // With no activity there is no window to change, so the call returns without any callback.
        if (jsHost().getActivity() == null) {
            return;
        }
        PerfReportBridgeUtil.a(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimaibiz.setStatusBarHidden");

        /**
         * 1 隐藏标题栏；
         * 0 显示标题栏
         * 缺省默认为 1
         */
        JSONObject args = jsBean().argsJson;
        // A call without "flag" hides the title bar, and one without "style" uses style 0.
        int flag = args.optInt("flag", 1);
        // 0 是白色；1是黑色
        int style = args.optInt("style", 0);
        if (!(jsHost() instanceof KNBJsHost)) {
            jsCallbackErrorMsg("knb only");
            return;
        }
        // A null title bar host gets a failure object with status and errMsg keys instead of the
        // shorter error helper.
        if (((KNBJsHost) jsHost()).getTitleBarHost() == null) {
            JSONObject ob = new JSONObject();
            try {
                ob.put("status", "fail");
                ob.put("errMsg", "TitleBar is null");
            } catch (JSONException e) {
            }
            jsCallback(ob);
            return;
        }
        // Activities other than KNBWebViewActivity get an error callback. A flag other than 0 or
        // 1 answers "UNIMPLEMENTED PARAMETERS" and leaves both bars as they are.
        if (jsHost().getActivity() instanceof KNBWebViewActivity) {
            // Each branch changes the title bar first and the status bar second, so the two stay
            // consistent.
            if (flag == 1) {
                ((KNBWebViewActivity) jsHost().getActivity()).hideTitleBar();
                setStatusBar(false, style);
            } else if (flag == 0) {
                ((KNBWebViewActivity) jsHost().getActivity()).showTitleBar();
                setStatusBar(true, style);
            } else {
                JSONObject ob = new JSONObject();
                try {
                    ob.put("status", "fail");
                    ob.put("errMsg", "UNIMPLEMENTED PARAMETERS");
                } catch (JSONException e) {
                }
                jsCallback(ob);
            }
        } else {
            jsCallbackErrorMsg("KNBWebViewActivity only");
        }
    }

    /**
     * API 23 之前不支持设置状态栏字体深浅
     * @param display 是否显示状态栏
     * @param style 0 是白色；1是黑色
     */
    private void setStatusBar(boolean display, final int style) {
        // Below Lollipop the window has no status bar color API, so only the title bar changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window win = jsHost().getActivity().getWindow();
        if (display) {
            setStatusBarStyle(win, style);
            // Style values other than 0 and 1 leave the bar color unchanged but still reach
            // setStatusBarStyle.
            if (style == 0) {
                win.setStatusBarColor(0xffffffff);
            } else if (style == 1) {
                win.setStatusBarColor(0xFF000000);
            }
        } else {
            // Hiding keeps the status bar but makes it transparent and lets content lay out
            // underneath it. Drawing system bar backgrounds is needed for setStatusBarColor to
            // take effect.
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏为透明色
            win.setStatusBarColor(Color.TRANSPARENT);
            View decorView = win.getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // This runs after setSystemUiVisibility because that call replaces the whole bit field
            // and would wipe a light-status-bar bit set earlier.
            setStatusBarStyle(win, style);
        }
    }

    private void setStatusBarStyle(Window win, int style) {
        // -1 means leave the icon tone as it is.
        if (style == -1) {
            return;
        }

        // 先确定特殊机型， 如果有的话， 特殊逻辑处理， 否则以通用操作处理
        if (setStatusBarStyleForSpecial(win, style)) {
            return;
        }

        // The light-status-bar flag exists only from M on, so older versions keep their icon tone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = win.getDecorView();
            // Read-modify-write keeps the other visibility bits, such as the fullscreen layout
            // bits set while hiding. Style 0 sets the light flag for dark icons on the white bar,
            // and any other value clears it.
            int ui = decor.getSystemUiVisibility();
            if (style == 0) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }

            decor.setSystemUiVisibility(ui);
        }
    }

    /**
     * 是否处理特殊机型
     *
     * @param win   Window对象
     * @param style 0 白色；1 黑色
     * @return true 表示这机器已被特殊处理， 不需要进一步判断； false 表示需要进一步处理(即通用处理)
     */
    private boolean setStatusBarStyleForSpecial(Window win, int style) {
        try {
            // The vendor path is tried only on exactly API 23. It needs a non-empty user agent
            // containing "miui" in lower case and a brand without the substring "mi".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                String userAgent = System.getProperty("http.agent");
                if (!TextUtils.isEmpty(userAgent) && !Build.BRAND.contains("mi") &&
                        userAgent.toLowerCase().contains("miui")) {
                    Class<? extends Window> clazz = win.getClass();
                    Class<?> layoutParamsCls = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    int darkModeFlag = layoutParamsCls.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsCls);
                    Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                    // setExtraFlags takes a value and a mask. Style 0 sets the dark-mode bit, and
                    // any other style clears it, leaving the other extra flags alone.
                    extraFlagField.invoke(win, style == 0 ? darkModeFlag : 0, darkModeFlag);
                    return true;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Any reflective failure is printed and returns false, so the generic path in
        // setStatusBarStyle still runs.
        return false;
    }

}
