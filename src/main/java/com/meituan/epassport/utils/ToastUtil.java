/*
 * Shows a short toast that uses a custom inflated layout with the message text set, centered
 * vertically on screen.
 */
package com.meituan.epassport.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.paladin.b;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ToastUtil {
    static {
        b.a("fe03611a331e010734b5fa2b87235820");
    }

    private static void showInternal(Context context, String message) {
        // A null context silently shows nothing.
        if (context == null) {
            return;
        }
        LayoutInflater factory = LayoutInflater.from(context);
        View toastView = factory.inflate(b.a(R.layout.biz_toast_custom), null);
        TextView textView = toastView.findViewById(R.id.text);
        textView.setText(message);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        // The toast goes through SafeToastHooker.hook before show(), so the hook is in place when
        // the toast is displayed.
        SafeToastHooker.hook(toast);
        toast.show();

    }

    public static void show(Context context, String message) {
        // A BadTokenException raised while showing is caught and dropped; any other exception
        // still reaches the caller.
        try {
            showInternal(context, message);
        } catch (WindowManager.BadTokenException ignore) {
        }
    }
}
