/*
 * Interface that an input field implements for its callers: its ids and type, focus and layout
 * data such as height and cursor position, reading and writing its value, and keyboard complete
 * and confirm events.
 */
package com.meituan.msi.api.component.input;

/*
* 输入框相关操作的接口定义
* */
public interface InputView {

    int inputId();

    String rawInputId();

    String getType();

    boolean getConfirm();

    //当前输入框是否有焦点
    boolean hasFocus();

    boolean isFixed();

    boolean isHoldKeyboard();

    //输入框高度
    int getInputHeight();

    int getCursorY();

    int getLocalCursorY();

    //查询当前值
    String getValue();

    //设置当前值
    void setValue(String value);

    /**
     * Kept for callers without an offset; the two-argument overload below also passes an offset
     * height.
     */
    @Deprecated
    void tryAdjustPosition(int limitHeight);

    char getLastKeyCode();

    int getCursor();

    //键盘完成
    void onKeyboardComplete();

    //确认按钮事件
    void onKeyboardConfirmed();

    void updateInputFocusListener(InputFocusListener listener);

    /**
     * 带offset请求底部距离
     */
    void tryAdjustPosition(int limitHeight, int offsetHeight);
}
