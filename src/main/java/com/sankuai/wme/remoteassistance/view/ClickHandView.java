/*
 * Draws a click-hand marker inside the content container of the current top activity, placed by
 * margins near a given point, and hides it again. The added flag links the two methods: showAt
 * returns at once while added is true and sets it only after the view is put in the container, and
 * hide clears it.
 */
package com.sankuai.wme.remoteassistance.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ClickHandView extends FrameLayout {

    public static final String TAG = "[RA]ClickHandView";
    public boolean added = false;

    public Context context;
    public WindowManager windowManager;

    public ClickHandView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 在当前顶层页面的指定坐标处显示点击手势
     * @param x
     * @param y
     */
    private void showAt(int x, int y) {
        if (added) {return;}

        // The top activity comes from the manager's service; a null or finishing activity stops
        // the call before anything is inflated.
        Activity activity = RemoteAssistanceManager.getInstance().service.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            RemoteAssistanceLogger.logError(TAG, "TopActivity为空或finish，无法添加");
            return;
        }

        View.inflate(activity, R.layout.layout_click_hand, this);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP|Gravity.LEFT;
        // Margins are in pixels: x 100 and y 200 give left 75 and top 171. With x under 25 the
        // left margin goes negative.
        layoutParams.setMargins(x - 25, y - 29, 0, 0);
        this.setLayoutParams(layoutParams);

        FrameLayout simplePopupContainer = activity.findViewById(android.R.id.content);
        // If no content container is found, the method returns with added still false.
        if (simplePopupContainer == null) {
            RemoteAssistanceLogger.logError(TAG, "首页布局为空,无法添加");
            return;
        }

        simplePopupContainer.addView(this);
        this.added = true;
    }

    private void hide() {
        this.setVisibility(GONE);
        added = false;
    }
}
