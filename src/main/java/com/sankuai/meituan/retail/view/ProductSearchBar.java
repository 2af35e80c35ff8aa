/*
 * Builds a product search bar with a keyword field, a clear button and a scan button, and reports
 * debounced keyword changes to a SearchListener. The private setters only store the hint, scan and
 * listener settings. getView reads those settings when it inflates and wires the view, so they
 * take effect only if set before that call. When scanning is on, an InputWatcher updates the
 * shared keyboardVisible flag and switches which of the scan and clear icons is shown, and the
 * text handler reads the same flag. onDestroy releases that watcher.
 */
package com.sankuai.meituan.retail.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.InputWatcher;
import com.sankuai.meituan.retail.common.widget.actionbar.SearchBar;
import com.sankuai.meituan.retail.common.widget.actionbar.SearchListener;
import com.sankuai.search.SearchTextDebouncer;

import javax.annotation.Nullable;

import rx.functions.Action1;

/**
 * 商品搜索栏（带扫码）
 */
public final class ProductSearchBar implements SearchBar {
    public Context context;
    public EditText keywordInput;
    public ImageView scanIcon;
    public ImageView clearIcon;
    public InputWatcher keyboardHelper;
    /**
     * Written only by the keyboard callbacks, which exist only when scanEnabled is true; otherwise
     * it stays false here and typing never reveals the clear icon.
     */
    public boolean keyboardVisible;

    // 属性
    public int hintRes;                    // 提示文字资源ID
    public boolean scanEnabled = true;     // 是否启用扫码
    public SearchListener searchListener;  // 搜索监听器
    public View.OnClickListener scanClickListener; // 扫码点击监听器

    public ProductSearchBar(Context context) {
        this.context = context;
    }

    // ==================== Getter / Setter 方法 ====================

    private SearchListener getSearchListener() {
        return searchListener;
    }

    private void searchListener(SearchListener listener) {
        this.searchListener = listener;
    }

    private void hint(int hintRes) {
        this.hintRes = hintRes;
    }

    private void scanEnabled(boolean scanEnabled) {
        this.scanEnabled = scanEnabled;
    }

    private void scanClickListener(View.OnClickListener listener) {
        this.scanClickListener = listener;
    }

    // ==================== SearchBar 接口实现 ====================

    @Override
    public final View getView() {
        // Each call inflates a new view and repoints keywordInput, scanIcon and clearIcon at it;
        // getEditText returns null until the first call.
        View view = LayoutInflater.from(context).inflate(
                Paladin.trace(R.layout.retail_product_search_bar_with_scan), null);

        keywordInput = view.findViewById(R.id.tv_keyword);
        keywordInput.setHint(hintRes);

        scanIcon = view.findViewById(R.id.iv_scan);
        clearIcon = view.findViewById(R.id.iv_clear);
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Clearing the text does not change icon visibility here; that is left to the text
                // handler and the keyboard callbacks.
                keywordInput.setText("");
            }
        });

        // With scanning off there is no keyboard watcher and no scan click handler, and the scan
        // icon keeps whatever visibility the layout gives it.
        if (scanEnabled) {
            initKeyboardHelper(view);

            scanIcon.setOnClickListener(scanClickListener);
        }

        // Keyword changes reach the first action through the debouncer rather than on every
        // keystroke; errors go to the second action, which ignores them.
        SearchTextDebouncer.debounceTextChanges(keywordInput, new Action1<CharSequence>() {
            @Override
            public final void call(CharSequence charSequence) {
                handleSearchText(charSequence);
            }

            private void handleSearchText(CharSequence charSequence) {
                if (!TextUtils.isEmpty(charSequence)) {
                    // For example, the text abc shows the clear icon only while the keyboard is
                    // up; empty text always hides it.
                    clearIcon.setVisibility(keyboardVisible ? View.VISIBLE : View.GONE);
                } else {
                    clearIcon.setVisibility(View.GONE);
                }
                if (searchListener != null) {
                    searchListener.onTextChanged(charSequence == null ? null : charSequence.toString());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public final void call(Throwable throwable) {
                handleError(throwable);
            }

            private void handleError(Throwable throwable) {
                // 出错时不做处理
            }
        });

        return view;
    }

    @Nullable
    @Override
    public final EditText getEditText() {
        return keywordInput;
    }

    /**
     * 初始化键盘助手
     */
    private void initKeyboardHelper(View view) {
        keyboardHelper = new InputWatcher(view);
        keyboardHelper.watch(new InputWatcher.KeyboardListener() {
            @Override
            public final void onKeyboardShown(int keyboardHeightInPx) {
                keyboardVisible = true;
                // While the keyboard is up the scan icon is always hidden, and the clear icon
                // follows whether the field has text.
                scanIcon.setVisibility(View.GONE);
                // 只有当 keywordInput 有内容时才显示清空图标
                if (TextUtils.isEmpty(keywordInput.getText())) {
                    clearIcon.setVisibility(View.GONE);
                } else {
                    clearIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onKeyboardHidden() {
                // When the keyboard goes away the clear icon is always hidden and scan returns
                // only for empty input, so the text abc leaves both icons hidden.
                keyboardVisible = false;

                // 根据 keywordInput 是否有内容来显示/隐藏扫码图标
                boolean isEmpty = TextUtils.isEmpty(keywordInput.getText());
                scanIcon.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                clearIcon.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public final void onDestroy() {
        // The watcher exists only after getView has run with scanning enabled, which is why it is
        // checked for null.
        if (keyboardHelper != null) {
            keyboardHelper.release();
        }
    }
}
