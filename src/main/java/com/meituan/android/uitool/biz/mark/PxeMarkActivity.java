/*
 * Hosts the mark fragment in a full-screen window with a transparent status bar, and registers
 * itself with the shared menu for its whole lifetime. finish is overridden so each call first
 * closes whichever panel is open, the input dialog before the add-mark view. Only when neither
 * panel shows does it really finish. If marks remain, a dialog offers to submit them or to discard
 * them and leave. onDestroy unregisters the activity and puts the menu back into its default
 * states.
 */
package com.meituan.android.uitool.biz.mark;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.meituan.android.uitool.UiToolManager;
import com.meituan.android.uitool.dialog.ThemeDialog;
import com.meituan.android.uitool.plugin.PxeMenu;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.android.uitool.utils.LogUtils2;
import com.meituan.android.uitool.utils.MockConfig;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PxeMarkActivity extends AppCompatActivity {
    /**
     * Set in onCreate and read by finish and the accessors, so none of them may run before
     * onCreate.
     */
    public PxeMarkFragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The menu keeps this reference until onDestroy sets it back to null.
        UiToolManager.getPxeMenu().setCurrentPxeMarkActivity(this);
        setContentView(R.layout.pxe_mark_layout);
        fragment = PxeMarkFragment.newInstance(savedInstanceState);
        // replace swaps out any fragment already in the container, such as one restored by the
        // fragment manager after recreation, so only the new instance stays.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
        ActivityUtils2.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        ActivityUtils2.setFullScreen(getWindow());
    }

    public PxeMarkFragment getFragment() {
        return fragment;
    }

    @Override
    public void finish() {
        // An open panel is closed first; finishing only goes on when none is showing
        boolean canFinish = false;
        // Example: with both panels open, the first finish hides only the dialog and leaves the
        // mark locked; the second hides the add-mark view and, with the dialog already gone,
        // unlocks it.
        if (fragment.inputDialog.getVisibility() == View.VISIBLE) {
            fragment.inputDialog.setVisibility(View.GONE);
            UiToolManager.getPxeMenu().setVisible(true);
            if (fragment.addMarkView.getVisibility() == View.GONE) {
                fragment.markView.setMarkLocked(null, false);
            }
        } else if (fragment.addMarkView.getVisibility() == View.VISIBLE) {
            fragment.addMarkView.setVisibility(View.GONE);
            UiToolManager.getPxeMenu().setVisible(true);
            if (fragment.inputDialog.getVisibility() == View.GONE) {
                fragment.markView.setMarkLocked(null, false);
            }
        } else {
            canFinish = true;
        }
        if (!canFinish) {
            return;
        }
        // With no marks there is nothing to lose, so the activity finishes at once with no prompt.
        if (!fragment.hasMarks()) {
            super.finish();
            return;
        }
        ThemeDialog themeDialog = new ThemeDialog(this);
        themeDialog.setNegativeButton("提交问题", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting does not finish the activity from here; the dialog only passes true
                // to submitMarks.
                fragment.submitMarks(true);
            }
        });
        themeDialog.setPositiveButton("继续获取数据", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks are cleared before leaving, so they are discarded rather than kept.
                fragment.markView.clearMarks();
                if (UiToolManager.isEnabled()) {
                    UiToolManager.getPxeMenu().setVisible(true);
                }
                // Mark mode is exited and the hotspot hidden only when the menu's current type is
                // 15.
                if (UiToolManager.getPxeMenu().getCurrentType() == 15) {
                    getFragment().exitMarkMode();
                    UiToolManager.getPxeMenu().hideHotspot();
                }
                // Calls the superclass finish directly, because calling finish() here would run
                // this override's panel checks again.
                PxeMarkActivity.super.finish();
            }
        });
        themeDialog.setTitleText("温馨提示");
        themeDialog.setMessageText("您当前还有标记问题未提交，若继续获取数据，标记问题将被删除");
        themeDialog.setBottomLineMargin(DisplayUtils.dpToPx(17.0F));
        themeDialog.show();
    }

    public boolean hasMarks() {
        return fragment.hasMarks();
    }

    public int getMarkCount() {
        return fragment.getMarksCount();
    }

    @Override
    public void onDestroy() {
        LogUtils2.logDebug("MarkActivity 销毁");
        // Cleared first so the menu no longer points at a destroyed activity.
        UiToolManager.getPxeMenu().setCurrentPxeMarkActivity(null);
        // These menu resets run only while the tool is enabled; the type-15 deselection and the
        // mock flags below run in every case.
        if (UiToolManager.isEnabled()) {
            UiToolManager.getPxeMenu().setOnItemClickListener(null);
            UiToolManager.getPxeMenu().updateLayoutState(0);
            UiToolManager.getPxeMenu().setSeekBarProgress(50);
            UiToolManager.getPxeMenu().setCommitQuestionStatus(0);
            UiToolManager.getPxeMenu().setMarkViewStatus(0);
            UiToolManager.getPxeMenu().setConnectUIViewStatus(1);
        }
        PxeMenu menu = UiToolManager.getPxeMenu();
        if (menu.currentType == 15) {
            menu.setViewSelected(false, menu.recyclerView.findViewWithTag(Integer.valueOf(15)));
            menu.selectedView = null;
        }
        MockConfig.setMockDisplayed(false);
        MockConfig.setMockEnabled(false);
        // Repeated outside the enabled check so the layout state is reset even when the tool is
        // disabled.
        UiToolManager.getPxeMenu().updateLayoutState(0);
        super.onDestroy();
    }
}
