/*
 * A FrameLayout that inflates a bubble made of a body, an arrow, a scrollable EditText and two
 * animated wave images, and switches it between an empty look (narrow, large wave), a text look
 * (wide, small wave) and an editing look with the soft keyboard. setText drives the non-editing
 * display and does nothing while isEditing is true. startEditing sets that flag, and
 * updateEditText and getEditedText act only while it is set. The state field only toggles the
 * activated flag on body and arrow. Width changes go through the layout params, and onMeasure caps
 * the height at MAX_HEIGHT dp.
 */
package com.sankuai.wme.voice_new.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.Layout;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.imageloader.ImageLoaderConfig;

/**
 * Claw 语音气泡控件，展示识别文本并支持编辑
 */
public class ClawBubbleView extends FrameLayout {

    // 状态常量
    public static final int STATE_IDLE = 0;
    /**
     * Only this state turns on the activated flag of body and arrow, in updateActivation.
     */
    public static final int STATE_PLAYING = 1;
    public static final int STATE_EDITING = 2;

    // 尺寸常量
    public static final int EMPTY_WIDTH = 132;
    /**
     * All size constants are dp and pass through dpToPx where used. EMPTY_WIDTH applies when there
     * is no text, and EXPANDED_WIDTH whenever text is shown or edited.
     */
    public static final int EXPANDED_WIDTH = 321;
    public static final int MIN_HEIGHT = 72;
    public static final int DEFAULT_HEIGHT = 72;
    public static final int MAX_HEIGHT = 172;
    public static final int ARROW_MARGIN = 8;
    /**
     * Together with ARROW_MARGIN, this sets how far each anchor in getLeftAnchorX and
     * getRightAnchorX sits in from the bubble edge.
     */
    public static final float ARROW_HALF_WIDTH = 10.5f;

    // 视图引用
    public FrameLayout body;
    public View arrow;
    public View textContainer;
    public ImageView waveLarge;
    public ImageView waveSmall;
    public EditText editText;

    // 状态
    public int state = STATE_IDLE;
    /**
     * Gates setText, getEditedText and updateEditText. Set by startEditing and cleared by
     * setReadOnlyText.
     */
    public boolean isEditing;

    public ClawBubbleView(Context context) {
        this(context, null);
    }

    public ClawBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClawBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Turning clipping off lets children such as the translated arrow draw outside the bounds
        // of their parent.
        setClipChildren(false);
        setClipToPadding(false);

        LayoutInflater.from(context).inflate(R.layout.claw_voice_bubble, this, true);
        body = findViewById(R.id.claw_voice_bubble_body);
        arrow = findViewById(R.id.claw_voice_bubble_arrow);
        textContainer = findViewById(R.id.claw_voice_bubble_text_container);
        waveLarge = findViewById(R.id.claw_voice_bubble_wave_large);
        waveSmall = findViewById(R.id.claw_voice_bubble_wave_small);
        editText = findViewById(R.id.claw_voice_bubble_text);

        // Lets the text scroll inside the bubble, whose height onMeasure caps.
        editText.setMovementMethod(ScrollingMovementMethod.getInstance());
        setMinimumHeight(dpToPx(DEFAULT_HEIGHT));
        // Applies the initial STATE_IDLE, so body and arrow start not activated.
        updateActivation();
        loadWaveImages();
    }

    /**
     * 加载波形图片
     */
    private void loadWaveImages() {
        loadWaveImage(waveLarge);
        loadWaveImage(waveSmall);
    }

    /**
     * 加载单个波形图片
     */
    private void loadWaveImage(ImageView imageView) {
        if (imageView == null) return;
        ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
        builder.context = getContext();
        builder.resourceId = R.drawable.ic_claw_voice_wave;
        // Loaded as a GIF so the wave animates. Both wave views get the same drawable.
        builder.asGif = true;
        builder.into(imageView);
    }

    /**
     * 设置气泡状态
     */
    public void setState(int newState) {
        // Changes only the activated look. Visibility, size and isEditing stay as they are.
        state = newState;
        updateActivation();
    }

    public int getState() {
        return state;
    }

    private void updateActivation() {
        boolean activated = (state == STATE_PLAYING);
        if (body != null) {
            body.setActivated(activated);
        }
        if (arrow != null) {
            arrow.setActivated(activated);
        }
    }

    /**
     * 设置箭头位置
     */
    public void setArrowCenterX(float centerX) {
        if (arrow == null) return;
        // A negative centerX resets the arrow to its layout position.
        if (centerX < 0) {
            arrow.setTranslationX(0f);
            return;
        }
        // The translation is measured from the bubble's horizontal center. At width 642 px and
        // centerX 100, the translation is 100 - 321 = -221. Before layout (width 0), the center
        // falls back to centerX, so the translation becomes 0.
        float resolvedCenter = (getWidth() > 0) ? (getWidth() / 2f) : centerX;
        arrow.setTranslationX(centerX - resolvedCenter);
    }

    public float getLeftAnchorX() {
        // At density 2: dpToPx(10.5) = 21 and dpToPx(8) = 16, so the anchor is at 37 px.
        return dpToPx(ARROW_HALF_WIDTH) + dpToPx(ARROW_MARGIN);
    }

    public float getRightAnchorX() {
        // Mirrors the left anchor from the right edge. It depends on getWidth, so it is negative
        // before layout.
        return getWidth() - dpToPx(ARROW_HALF_WIDTH) - dpToPx(ARROW_MARGIN);
    }

    /**
     * 设置文本
     */
    public void setText(String text) {
        // While editing, incoming text is dropped so it cannot overwrite what the user types.
        if (isEditing) {
            return;
        }
        // The empty-text branch collapses to EMPTY_WIDTH with the large wave shown. The resize
        // only applies once layout params exist, that is after the view is added to a parent.
        if (TextUtils.isEmpty(text)) {
            if (textContainer != null) {
                textContainer.setVisibility(View.GONE);
            }
            updateWaveVisibility(true, false);
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                lp.width = dpToPx(EMPTY_WIDTH);
                setLayoutParams(lp);
            }
            setMinimumHeight(dpToPx(DEFAULT_HEIGHT));
        } else {
            editText.setText(text);
            if (textContainer != null) {
                textContainer.setVisibility(View.VISIBLE);
            }
            editText.setVisibility(View.VISIBLE);
            // Moves the cursor to the end. The scroll to the last line is then posted.
            editText.setSelection(text.length());
            scrollTextToBottom();
            updateWaveVisibility(false, true);
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                lp.width = dpToPx(EXPANDED_WIDTH);
                setLayoutParams(lp);
            }
            setMinimumHeight(dpToPx(DEFAULT_HEIGHT));
        }
    }

    public String getText() {
        // Returns "" rather than null when the EditText is missing.
        return editText == null ? "" : editText.getText().toString();
    }

    /**
     * 进入编辑状态
     */
    public final void startEditing(@Nullable String initialText) {
        // The flag is raised first, so any setText during the rest of this setup is ignored.
        isEditing = true;
        setState(STATE_EDITING);
        updateWaveVisibility(false, false);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setCursorVisible(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        if (textContainer != null) {
            textContainer.setVisibility(View.VISIBLE);
        }
        editText.setVisibility(View.VISIBLE);
        // A null initialText keeps whatever text is already in the field.
        if (initialText != null) {
            editText.setText(initialText);
            editText.setSelection(initialText.length());
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = dpToPx(EXPANDED_WIDTH);
            setLayoutParams(lp);
        }
        setMinimumHeight(dpToPx(DEFAULT_HEIGHT));
        // The keyboard is requested now, and again after 160 ms through requestInputFocus. This
        // gives a second attempt after the width change and requestLayout have been processed.
        editText.requestFocus();
        showSoftKeyboard();
        editText.postDelayed(() -> requestInputFocus(this), 160);
        requestLayout();
    }

    /**
     * 获取编辑中的文本，非编辑状态返回 null
     */
    @Nullable
    public String getEditedText() {
        // Outside editing this returns null, not an empty string.
        if (isEditing && editText != null) {
            String text = editText.getText().toString();
            return text;
        }
        return null;
    }

    /**
     * 更新编辑文本
     */
    public final void updateEditText(String text) {
        if (!isEditing || editText == null) {
            return;
        }
        // Null becomes "", so the cursor position stays valid at 0.
        String value = text == null ? "" : text;
        editText.setText(value);
        editText.setSelection(value.length());
        scrollTextToBottom();
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        if (editText == null) return;
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Read-only display: STATE_PLAYING activates body and arrow, and the field stops taking focus
     * or showing a cursor. Unlike setText, it leaves the minimum height and the waves' hidden
     * state unchanged.
     */
    private void setReadOnlyText(String text) {
        setState(STATE_PLAYING);
        updateWaveVisibility(false, false);
        isEditing = false;

        if (editText != null) {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setCursorVisible(false);
            editText.setText(text);
            if (textContainer != null) {
                textContainer.setVisibility(View.VISIBLE);
            }
            editText.setVisibility(View.VISIBLE);
        }

        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = dpToPx(EXPANDED_WIDTH);
            setLayoutParams(lp);
        }
    }

    /**
     * 音量回调，空实现
     */
    public void setVolumeDb(double db) {
    }

    /**
     * Static helper that the delayed lambda in startEditing uses to show the keyboard again.
     */
    public static void requestInputFocus(ClawBubbleView view) {
        view.showSoftKeyboard();
    }

    public static EditText getEditText(ClawBubbleView view) {
        return view.editText;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with at most the cap. The measured height is then clamped again,
        // since the minimum height can push it higher. At density 3 the cap is 516 px.
        int maxHeight = dpToPx(MAX_HEIGHT);
        super.onMeasure(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
        if (getMeasuredHeight() > maxHeight) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }
    }

    /**
     * 更新波形图可见性
     */
    private void updateWaveVisibility(boolean showLarge, boolean showSmall) {
        // The large wave uses GONE, while the small wave uses INVISIBLE and so keeps its space in
        // the layout.
        if (waveLarge != null) {
            waveLarge.setVisibility(showLarge ? View.VISIBLE : View.GONE);
        }
        if (waveSmall != null) {
            waveSmall.setVisibility(showSmall ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 滚动文本到底部
     */
    private void scrollTextToBottom() {
        if (editText == null) return;
        // Posted so that the EditText has a Layout for the new text before the offset is computed.
        editText.post(
                () -> {
                    if (getEditText(this) == null) return;
                    Layout layout = getEditText(this).getLayout();
                    if (layout == null) return;
                    // The top of the line at index lineCount is the bottom of the text. For 10
                    // lines of 40 px in a 160 px view, scrollY = 400 - 160 = 240. Text shorter
                    // than the view gives 0.
                    int scrollY =
                            Math.max(
                                    0,
                                    layout.getLineTop(getEditText(this).getLineCount())
                                            - getEditText(this).getHeight());
                    getEditText(this).scrollTo(0, scrollY);
                });
    }

    /**
     * 显示软键盘
     */
    private void showSoftKeyboard() {
        if (editText == null) return;
        editText.requestFocus();
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. 10.5 dp at density 1.5 is
        // 15.75 + 0.5, which gives 16.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
