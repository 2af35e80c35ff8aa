/*
 * Inflates a bar holding cancel and edit image buttons with their hint texts. It reports each
 * button's on-screen rectangle so a caller tracking a touch gesture can hit-test them and mark one
 * as hovered through its selected state. Edit hovering is gated by editEnabled, which
 * setEditEnabled keeps in step with the button's enabled state and opacity. setupConfirmMode gives
 * the edit button a confirm look and wires both buttons' clicks to clickAction. The listeners read
 * clickAction only when a click happens, so the callback may be set before or after that call.
 */
package com.sankuai.wme.voice_new.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 语音录音时的取消/编辑按钮布局。
 */
public class ClawVoiceButtonView extends RelativeLayout {

    /**
     * Its methods are called only from the click listeners installed by setupConfirmMode; before
     * that call, tapping the buttons invokes neither method.
     */
    public interface ClickAction {
        void onCancel();
        void onEdit();
    }

    public final ImageView cancelButton;
    public final ImageView editButton;
    public final TextView cancelHint;
    public final TextView editHint;
    public ClickAction clickAction;
    /**
     * Read by setEditHovered so that a disabled edit button never turns selected; setEditEnabled
     * keeps it in step with the button's own enabled state.
     */
    public boolean editEnabled = true;

    public ClawVoiceButtonView(Context context) {
        this(context, null);
    }

    public ClawVoiceButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClawVoiceButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot set to true, the layout's children are added under this view, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.claw_voice_button_bar, this, true);
        cancelButton = findViewById(R.id.claw_voice_btn_cancel);
        editButton = findViewById(R.id.claw_voice_btn_edit);
        cancelHint = findViewById(R.id.claw_voice_hint_cancel);
        editHint = findViewById(R.id.claw_voice_hint_edit);
    }

    /** 取消按钮在屏幕坐标系中的区域 */
    public final void getCancelButtonRect(Rect out) {
        // The rect is built from the screen position plus the current size, e.g. a 120x120 button
        // at (100, 1500) gives (100, 1500, 220, 1620). Before layout the size is 0, so the rect is
        // empty.
        int[] location = new int[2];
        cancelButton.getLocationOnScreen(location);
        out.set(
                location[0],
                location[1],
                location[0] + cancelButton.getWidth(),
                location[1] + cancelButton.getHeight()
        );
    }

    /** 编辑按钮在屏幕坐标系中的区域 */
    public final void getEditButtonRect(Rect out) {
        // Same construction as the cancel rect, so touch points tested against it must also be in
        // screen coordinates.
        int[] location = new int[2];
        editButton.getLocationOnScreen(location);
        out.set(
                location[0],
                location[1],
                location[0] + editButton.getWidth(),
                location[1] + editButton.getHeight()
        );
    }

    public void setCancelHovered(boolean hovered) {
        cancelButton.setSelected(hovered);
    }

    public void setEditHovered(boolean hovered) {
        // Hover is ANDed with editEnabled, so a disabled edit button stays unselected.
        editButton.setSelected(editEnabled && hovered);
    }

    public void setClickAction(ClickAction clickAction) {
        this.clickAction = clickAction;
    }

    /** 启用或禁用编辑按钮，禁用时半透明并取消选中 */
    public void setEditEnabled(boolean enabled) {
        this.editEnabled = enabled;
        editButton.setEnabled(enabled);
        // A disabled button is drawn at 35% opacity.
        editButton.setAlpha(enabled ? 1f : 0.35f);
        if (!enabled) {
            // A selection left over from an earlier hover would otherwise persist on the disabled
            // button.
            editButton.setSelected(false);
        }
    }

    /**
     * The two hints are mutually exclusive: showing one hides the other.
     */
    public void showCancelHint() {
        cancelHint.setVisibility(VISIBLE);
        editHint.setVisibility(GONE);
    }

    public void showEditHint() {
        cancelHint.setVisibility(GONE);
        editHint.setVisibility(VISIBLE);
    }

    public final void hideHints() {
        cancelHint.setVisibility(GONE);
        editHint.setVisibility(GONE);
    }

    /** 将编辑按钮切换为确认样式，并绑定点击回调 */
    public void setupConfirmMode() {
        // The edit button is re-enabled first so the confirm button is tappable and fully opaque
        // even if it was disabled earlier.
        setEditEnabled(true);
        hideHints();
        editButton.setImageResource(R.drawable.ic_claw_voice_confirm);
        editButton.setBackgroundResource(R.drawable.claw_voice_btn_confirm_bg);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickAction != null) {
                    clickAction.onCancel();
                }
            }
        });
        editButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickAction != null) {
                    clickAction.onEdit();
                }
            }
        });
        setCancelHovered(false);
        // Both buttons end unselected, so a hover state left from the gesture does not carry over
        // into confirm mode.
        editButton.setSelected(false);
    }
}
