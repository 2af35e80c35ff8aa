package com.meituan.passport.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.meituan.passport.clickaction.ParamAction;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.passport.module.Listener;
import com.meituan.passport.module.ModuleHost;
import com.meituan.passport.module.ModuleRegistryImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Input of the passport pages. After each change it tells its listeners the text, and the bound
 * modules (e.g. the login button) whether the text is enough: by the enable controller, else when
 * it is not empty. Focusing it reports the input box of the page set by setLoginType.
 */
public class PassportEditText extends AppCompatEditText implements ModuleHost {

    /** Told the text after each change. */
    public interface EditTextListener {
        void onChanged(Editable s);
    }

    /** Told the text after each change; several may be added. */
    public interface TextChangeListener {
        void afterTextChanged(Editable s);
    }

    /** Says whether the text is enough to enable the bound modules. */
    public interface EnableControler {
        boolean isEnabled(Editable s);
    }

    private final ModuleRegistryImpl registry = ModuleRegistryImpl.create();
    private final List<TextChangeListener> textChangeListeners = new ArrayList<>();
    private EditTextListener editTextListener;
    private EnableControler enableControler;
    private String loginType;
    private String inputName;
    private String currentPage;

    public PassportEditText(Context context) {
        super(context);
        init();
    }

    public PassportEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PassportEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editTextListener != null) {
                    editTextListener.onChanged(s);
                }
                for (TextChangeListener listener : new ArrayList<>(textChangeListeners)) {
                    listener.afterTextChanged(s);
                }
                registry.enableAll(isEnough(s));
            }
        });
        setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(loginType)) {
                LoginAnalyticsReporter.reportEditTextBtn(loginType, currentPage, inputName, false);
            }
        });
    }

    private boolean isEnough(Editable s) {
        if (enableControler != null) {
            return enableControler.isEnabled(s);
        }
        return !TextUtils.isEmpty(s);
    }

    public void setEditTextListener(EditTextListener listener) {
        this.editTextListener = listener;
    }

    public void addTextChangeListener(TextChangeListener listener) {
        if (listener != null) {
            textChangeListeners.add(listener);
        }
    }

    public void setEnableControler(EnableControler controler) {
        this.enableControler = controler;
        registry.enableAll(isEnough(getText()));
    }

    @Override
    public void bindModule(Listener listener) {
        registry.bindModule(listener);
        listener.enable(isEnough(getText()));
    }

    /** The login type, the input's name and the page that focus reports carry. */
    public void setLoginType(String loginType, String inputName, String currentPage) {
        this.loginType = loginType;
        this.inputName = inputName;
        this.currentPage = currentPage;
    }

    /** The text as it is when the action reads it. */
    public ParamAction<String> getParamAction() {
        return new ParamAction<String>() {
            @Override
            public String getParam() {
                Editable text = getText();
                return text == null ? "" : text.toString();
            }
        };
    }
}
