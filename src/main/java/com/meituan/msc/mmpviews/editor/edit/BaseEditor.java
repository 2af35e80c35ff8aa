/*
 * Extends the app-compat text field with a paste path that reads the clipboard through the privacy
 * clipboard service, scoped by sceneToken, instead of the platform clipboard. Every other menu
 * action goes to the platform. The InputView methods and the editing hooks (insertBlockEmbed,
 * resetInput, replaceInput, updateInput) are no-ops or return zero, false or null here, so
 * subclasses override only what they use. holdKeyboard is a plain flag read back through
 * isHoldKeyboard.
 */
package com.meituan.msc.mmpviews.editor.edit;

import android.content.ClipData;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.meituan.android.privacy.interfaces.ClipboardService;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.msi.api.component.input.InputFocusListener;
import com.meituan.msi.api.component.input.InputView;

import java.util.Map;

public abstract class BaseEditor extends AppCompatEditText implements InputView {

  /**
   * Passed to Privacy.createClipboardManager on every paste, so a value set later through
   * setSceneToken applies from the next paste.
   */
  public String sceneToken = "";
  /**
   * Starts true and is returned unchanged by isHoldKeyboard.
   */
  public boolean holdKeyboard = true;


  public BaseEditor(Context context) {
    super(context);
  }

  public BaseEditor(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BaseEditor(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Paste actions return true whenever a clipboard service exists, even if the clipboard is empty
   * or its first item yields no text. The platform's own paste then never runs, so nothing is
   * inserted. Only a null service falls back to super.
   */
  @Override
  public boolean onTextContextMenuItem(int id) {
    // 粘贴
    if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
      // 处理粘贴逻辑
      com.meituan.android.privacy.interfaces.ClipboardService cls = Privacy
              .createClipboardManager(getContext(), sceneToken);
      if (cls == null) {
        return super.onTextContextMenuItem(id);
      }
      if (cls.hasPrimaryClip()) {
        ClipData clipData = cls.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
          // Plain-text paste uses coerceToText and normal paste uses coerceToStyledText. The
          // result is still passed through toString below so no spans survive a plain paste.
          CharSequence text = id == android.R.id.pasteAsPlainText
                  ? clipData.getItemAt(0).coerceToText(getContext())
                  : clipData.getItemAt(0).coerceToStyledText(getContext());
          if (text != null) {
            // Only the first clip item is pasted, replacing the selection. HTML clips become styled
            // spans instead of literal tags, unless pasted as plain text.
            int start = Math.min(getSelectionStart(), getSelectionEnd());
            int end = Math.max(getSelectionStart(), getSelectionEnd());
            // A selection dragged backwards can have start 8 and end 3; min and max turn that into
            // the range 3..8. A bare caret at 5 gives 5..5, which is a pure insert.
            getText().replace(start, end,
                    id == android.R.id.pasteAsPlainText ? text.toString() : text);
          }
          return true;
        }
      }
      return true;
    }
    return super.onTextContextMenuItem(id);
  }

  public void setSceneToken(String sceneToken) {
    this.sceneToken = sceneToken;
  }

  @Override
  public boolean isHoldKeyboard() {
    return holdKeyboard;
  }

  public void setHoldKeyboard(boolean holdKeyboard) {
    this.holdKeyboard = holdKeyboard;
  }

  /**
   * Returns null by default, so callers must handle having no embed.
   */
  public IBlockEmbed insertBlockEmbed(int index, String blot, Object value, Map<String, Object> attributes) {
        return null;
  }

  public void resetInput() {
  }

  public void replaceInput(int start, int len, String blot, Object value) {
  }

  public void updateInput(int index, String value) {
  }

  @Override
  public void onKeyboardComplete() {

  }

  @Override
  public void onKeyboardConfirmed() {

  }

  @Override
  public boolean getConfirm() {
    return false;
  }

  @Override
  public char getLastKeyCode() {
    return 0;
  }

  @Override
  public int getCursor() {
    return 0;
  }

  @Override
  public int getCursorY() {
    return 0;
  }

  @Override
  public int getLocalCursorY() {
    return 0;
  }

  @Override
  public int getInputHeight() {
    return 0;
  }

  @Override
  public boolean isFixed() {
    return false;
  }

  @Override
  public String getType() {
    return null;
  }

  @Override
  public String getValue() {
    return null;
  }

  @Override
  public void setValue(String value) {

  }

  @Override
  public void updateInputFocusListener(InputFocusListener listener) {

  }

  @Override
  public void tryAdjustPosition(int side) {

  }

  @Override
  public void tryAdjustPosition(int side, int distance) {

  }

  @Override
  public int inputId() {
    return 0;
  }

  @Override
  public String rawInputId() {
    return null;
  }

  /**
   * Implemented by EditorTextWatcher, whose callbacks dispatch editor events and may release the
   * next queued cursor task.
   */
  public interface EditStateListener {
    void onEditStart();

    void onEditEnd();
  }
}
