/*
 * Fills a notice dialog's row of up to two buttons from an item's button list, and chooses what
 * each click does. A button whose action is 1 starts disabled and counts down five seconds in its
 * label before it becomes clickable. Clicking a button with action 2 reports the action through
 * the base class, and any other click only dismisses. Each side keeps one timer that is cancelled
 * on rebinding and in onDestroy, so onDestroy should run when the dialog goes away or a timer
 * keeps writing to its button.
 */
package com.sankuai.meituan.retail.common.notice.view.dialog;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.notice.NoticeReporter;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;

import java.util.List;

/**
 * 底部有按钮的通知Dialog实现
 */
public final class NoticeDialogButtons extends NoticeDialogBase {

    /**
     * 按钮倒计时设定为5秒
     */
    public static final long COUNTDOWN_MILLIS = 5 * 1000L;

    /**
     * 倒计时时间间隔
     */
    public static final long TICK_INTERVAL_MILLIS = 1 * 1000L;

    /**
     * 倒计时时按钮文字显示的格式
     */
    public static final String COUNTDOWN_FORMAT = "%s(%ds)";

    static {
        Paladin.record(3648695702709391184L);
    }

    /**
     * Created on the first countdown for that side and reused after that, so it keeps the TextView
     * and label it was first given.
     */
    public ButtonCountDownTimer negativeTimer;
    public ButtonCountDownTimer positiveTimer;

    public NoticeDialogButtons(final NoticeDialogCallback callback) {
        super(callback);
    }

    @Override
    public final void bindButtons(final LinearLayout buttonContainer, final int position, final NoticeBean.NoticeItem itemData) {
        super.bindButtons(buttonContainer, position, itemData);

        final TextView negativeButton = (TextView) buttonContainer.findViewById(R.id.negative);
        final TextView positiveButton = (TextView) buttonContainer.findViewById(R.id.positive);
        final View buttonDivider = buttonContainer.findViewById(R.id.btnDivider);

        List<NoticeBean.NoticeButtonInfo> buttonInfoList = itemData.buttonList;
        // An empty list leaves every button view and the divider in the state they already had.
        if (!CollectionUtils2.isEmpty(buttonInfoList)) {
            // With one entry the left button gets null and is hidden; with two or more it takes
            // entry 0.
            NoticeBean.NoticeButtonInfo negativeButtonInfo =
                    buttonInfoList.size() > 1 ? buttonInfoList.get(0) : null;
            setupNegativeButton(negativeButton, position, itemData, negativeButtonInfo);

            // One entry goes on the right; with two or more, entry 1 goes on the right, so entries
            // past index 1 are never shown.
            NoticeBean.NoticeButtonInfo positiveButtonInfo =
                    buttonInfoList.size() == 1 ? buttonInfoList.get(0) : (buttonInfoList.size() > 1 ? buttonInfoList.get(1) : null);
            setupPositiveButton(positiveButton, position, itemData, positiveButtonInfo);

            // The divider shows only when both buttons are visible.
            setViewVisible(buttonDivider, buttonInfoList.size() > 1);
        }
    }

    /**
     * 设置左侧按钮
     */
    private void setupNegativeButton(TextView negativeButton, final int position, final NoticeBean.NoticeItem itemData,
                                     final NoticeBean.NoticeButtonInfo buttonInfo) {
        if (buttonInfo == null) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setOnClickListener(null);
            negativeButton.setTextColor(negativeButton.getResources().getColorStateList(R.color.retail_common_negative_text_color));
            // Action 1 disables the button here, and ButtonCountDownTimer.onFinish enables it
            // again when the countdown ends.
            updateButtonEnabled(negativeButton, buttonInfo);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    onButtonClick(position, itemData, buttonInfo);
                }
            });

            // 按钮倒计时，5秒以后才能点击事件生效
            final boolean needCountDown = buttonInfo.action == 1;
            // A countdown left from an earlier bind is stopped before the plain text is set or the
            // timer restarts.
            if (negativeTimer != null) {
                negativeTimer.cancel();
            }

            if (!needCountDown) {
                // Only the no-countdown path sets the text here; on the countdown path onTick
                // writes the label.
                negativeButton.setText(buttonInfo.name);
            } else {
                if (negativeTimer == null) {
                    negativeTimer = new ButtonCountDownTimer(negativeButton, buttonInfo.name);
                }
                // start always begins again from the full five seconds.
                negativeTimer.start();
            }
        }
    }

    /**
     * 设置右侧按钮
     */
    private void setupPositiveButton(TextView positiveButton, final int position, final NoticeBean.NoticeItem itemData,
                                     final NoticeBean.NoticeButtonInfo buttonInfo) {
        if (buttonInfo == null) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setTextColor(positiveButton.getResources().getColorStateList(R.color.retail_common_positive_text_color));
            positiveButton.setOnClickListener(null);
            updateButtonEnabled(positiveButton, buttonInfo);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    onButtonClick(position, itemData, buttonInfo);
                }
            });

            // 按钮倒计时，5秒以后才能点击事件生效
            final boolean needCountDown = buttonInfo.action == 1;
            // Same rule as the left side: stop any earlier countdown first.
            if (positiveTimer != null) {
                positiveTimer.cancel();
            }

            if (!needCountDown) {
                positiveButton.setText(buttonInfo.name);
            } else {
                if (positiveTimer == null) {
                    positiveTimer = new ButtonCountDownTimer(positiveButton, buttonInfo.name);
                }
                positiveTimer.start();
            }
        }
    }

    private void setViewVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Buttons with action 1 start disabled and every other action is enabled at once.
     */
    private void updateButtonEnabled(TextView button, NoticeBean.NoticeButtonInfo buttonInfo) {
        final boolean needCountDown = buttonInfo.action == 1;
        button.setEnabled(!needCountDown);
    }

    public final void onButtonClick(final int position, final NoticeBean.NoticeItem itemData,
                                    final NoticeBean.NoticeButtonInfo buttonInfo) {
        // Every click is logged with the item id before the action is chosen.
        NoticeReporter.reportFloatingClicked(position, itemData.id);
        // Action 2 sends the button's url as the blockId. reportAction then dismisses, so every
        // click closes the dialog.
        if (buttonInfo.action == 2) {
            reportAction(itemData.msgType, buttonInfo.action, position, buttonInfo.url);
        } else {
            callback.dismiss();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each timer is null until its side first needed a countdown.
        if (negativeTimer != null) {
            negativeTimer.cancel();
        }
        if (positiveTimer != null) {
            positiveTimer.cancel();
        }
    }

    /**
     * Shows the seconds left in one button's text, then restores the label and enables the button.
     */
    private final class ButtonCountDownTimer extends CountDownTimer {

        public TextView button;
        public String label;

        public ButtonCountDownTimer(TextView button, String label) {
            super(COUNTDOWN_MILLIS, TICK_INTERVAL_MILLIS);
            this.button = button;
            this.label = label;
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            // Integer division truncates and 1 is added, so 4998 ms left shows name(5s) and 998 ms
            // shows name(1s); the count runs from 5 to 1 and never shows 0.
            button.setText(String.format(COUNTDOWN_FORMAT, label, (int) (millisUntilFinished / 1000L) + 1));
        }

        @Override
        public void onFinish() {
            // Same text as a button without a countdown, and the button becomes clickable.
            button.setText(label);
            button.setEnabled(true);
        }
    }
}
