package com.sankuai.xm.imui.common.panel.plugin;

import android.widget.EditText;

import com.sankuai.xm.imui.common.entity.AtInfo;

/**
 * The text input of the send panel.
 */
public interface IInputEditorPlugin extends IPlugin {

    EditText getEditText();

    /**
     * Puts "@name " at the cursor; replaceAtChar when the "@" just typed is to be replaced.
     */
    void insertAtInfo(AtInfo atInfo, boolean replaceAtChar);

    void open();
}
