package com.sankuai.xm.imui.common.panel.plugin;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sankuai.xm.imui.common.entity.AtInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The text input of the send panel: an edit text in place of the icon. The people mentioned with
 * {@link #insertAtInfo} are kept until the text is cleared.
 */
public class InputEditorPlugin extends Plugin implements IInputEditorPlugin {

    private EditText mEditText;
    private final List<AtInfo> mAtInfos = new ArrayList<>();

    public InputEditorPlugin(Context context) {
        super(context);
    }

    public InputEditorPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputEditorPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public View onCreateIconView(LayoutInflater inflater, ViewGroup parent) {
        mEditText = new EditText(getContext());
        parent.addView(mEditText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return mEditText;
    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }

    @Override
    public void insertAtInfo(AtInfo atInfo, boolean replaceAtChar) {
        if (atInfo == null || mEditText == null) {
            return;
        }
        Editable text = mEditText.getText();
        int cursor = Math.max(mEditText.getSelectionStart(), 0);
        if (replaceAtChar && cursor > 0 && text.charAt(cursor - 1) == '@') {
            text.delete(cursor - 1, cursor);
            cursor--;
        }
        String mention = "@" + atInfo.getName() + " ";
        text.insert(cursor, mention);
        mEditText.setSelection(cursor + mention.length());
        mAtInfos.add(atInfo);
    }

    /**
     * The people mentioned in the text.
     */
    public List<AtInfo> getAtInfos() {
        return mAtInfos;
    }

    /**
     * Empties the text and the mentions.
     */
    public void clear() {
        mAtInfos.clear();
        if (mEditText != null) {
            mEditText.setText("");
        }
    }
}
