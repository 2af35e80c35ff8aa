/*
 * Shows a settings panel whose two number fields and step buttons edit the shared GridConfig
 * singleton: the cell height field maps to GridConfig.columns and the bord margin field to
 * GridConfig.rows. Buttons change a value by one within 1..99, write it back, hide the keyboard
 * and notify the ApplyListener. Typed text is parsed and written to GridConfig by text watchers,
 * and the Done action replaces the text with the stored value. The grid switch only forwards its
 * state to a SwitchListener. Building the panel also turns GridConfig's enabled flag on.
 */
package com.meituan.android.uitool.plugin;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.utils.GridConfig;
import com.meituan.android.uitool.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class GridSettingsView extends LinearLayout implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5737556722465919502L);
    }
    /**
     * These bounds limit the step buttons only; typed text is capped at 999 by the read methods,
     * not at 99.
     */
    public static final int BORD_MARGIN_MIN = 1;
    public static final int BORD_MARGIN_MAX = 99;
    public static final int CELL_HEIGHT_MIN = 1;
    public static final int CELL_HEIGHT_MAX = 99;

    public Button cellHeightMinus;
    public Button cellHeightAdd;

    public Button bordMarginMinus;
    public Button bordMarginAdd;

    public EditText cellHeightEdit;
    public EditText bordMarginEdit;

    public Switch gridSwitch;

    public InputMethodManager inputMethodManager;

    /**
     * All four listeners may be null, and each call site checks for that before calling.
     */
    public ApplyListener applyListener;

    public SwitchListener switchListener;

    public CellHeightListener cellHeightListener;

    public BordMarginListener bordMarginListener;

    public GridSettingsView(Context context) {
        this(context, null);
    }

    public GridSettingsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // The layout is attached into this view, so the findViewById calls below find its
        // children.
        inflate(getContext(), Paladin.trace(R.layout.pxe_grid_settings), this);

        // 防止点击穿透
        setOnClickListener(this);

        inputMethodManager =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        cellHeightMinus = (Button) findViewById(R.id.cell_height_minus);
        cellHeightAdd = (Button) findViewById(R.id.cell_height_add);

        bordMarginMinus = (Button) findViewById(R.id.bord_margin_minus);
        bordMarginAdd = (Button) findViewById(R.id.bord_margin_add);

        cellHeightEdit = (EditText) findViewById(R.id.cell_height);
        bordMarginEdit = (EditText) findViewById(R.id.bord_margin);

        gridSwitch = (Switch) findViewById(R.id.switch_grid);

        // Each field starts from the stored value, with the cursor placed after the last digit.
        cellHeightEdit.setText(String.valueOf(GridConfig.getInstance().columns));
        cellHeightEdit.setSelection(cellHeightEdit.getText().length());
        bordMarginEdit.setText(String.valueOf(GridConfig.getInstance().rows));
        bordMarginEdit.setSelection(bordMarginEdit.getText().length());
        gridSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchListener != null) {
                    switchListener.onSwitchChanged(isChecked);
                }
            }
        });

        cellHeightMinus.setOnClickListener(this);
        bordMarginMinus.setOnClickListener(this);
        cellHeightAdd.setOnClickListener(this);
        bordMarginAdd.setOnClickListener(this);

        // 编辑器监听
        cellHeightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // This also runs when onClick or the Done action calls setText, so columns is then
            // written again with the same value.
            @Override
            public void afterTextChanged(Editable s) {
                if (cellHeightListener != null) {
                    cellHeightListener.onCellHeightChanged(s);
                }
                // Example: empty text gives 1, "42" gives 42 and "1500" gives 999; text
                // Integer.parseInt cannot read throws NumberFormatException.
                int cellHeight = readCellHeight();
                GridConfig.getInstance().setColumns(cellHeight);
                cellHeightEdit.setSelection(cellHeightEdit.getText().length());
            }
        });
        cellHeightEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Replacing the text with the stored value shows the clamped result, e.g.
                    // "1500" becomes "999". Returning true marks the action as handled, so
                    // TextView skips its own default Done handling.
                    case EditorInfo.IME_ACTION_DONE: {
                        cellHeightEdit.setText(String.valueOf(GridConfig.getInstance().columns));
                        return true;
                    }
                    default:
                        break;
                }
                return false;
            }
        });
        bordMarginEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rows are parsed and stored only when a bord margin listener is set; otherwise
                // the typed text is not written to GridConfig.
                if (bordMarginListener != null) {
                    bordMarginListener.onBordMarginChanged(s);
                    bordMarginEdit.setSelection(bordMarginEdit.getText().length());
                    int bordMargin = readBordMargin();
                    GridConfig.getInstance().setRows(bordMargin);
                    bordMarginEdit.setSelection(bordMarginEdit.getText().length());
                }
            }
        });
        bordMarginEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE: {
                        bordMarginEdit.setText(String.valueOf(GridConfig.getInstance().rows));
                        return true;
                    }
                    default:
                        break;
                }
                return false;
            }
        });

        // The switch listener attached above is already in place, but no SwitchListener can be set
        // yet while the constructor runs, so this change is not forwarded.
        GridConfig.getInstance().setEnabled(true);
        gridSwitch.setChecked(GridConfig.getInstance().enabled);
    }

    /**
     * Clicks on the panel itself also land here because it registered itself as click listener; no
     * id matches then, but the keyboard is still hidden and onApply still fires.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cell_height_minus) {
            // The step starts from GridConfig, not from the field text. Example: columns 5 plus
            // minus gives 4, while columns 99 plus add does nothing.
            int cellHeight = GridConfig.getInstance().columns;
            if (cellHeight > CELL_HEIGHT_MIN) {
                cellHeight -= 1;
                cellHeightEdit.setText(String.valueOf(cellHeight));
                GridConfig.getInstance().setColumns(cellHeight);
            }
        } else if (v.getId() == R.id.cell_height_add) {
            int cellHeight = GridConfig.getInstance().columns;
            if (cellHeight < CELL_HEIGHT_MAX) {
                cellHeight += 1;
                cellHeightEdit.setText(String.valueOf(cellHeight));
                GridConfig.getInstance().setColumns(cellHeight);
            }
        } else if (v.getId() == R.id.bord_margin_minus) {
            int bordMargin = GridConfig.getInstance().rows;
            if (bordMargin > BORD_MARGIN_MIN) {
                bordMargin -= 1;
                bordMarginEdit.setText(String.valueOf(bordMargin));
                GridConfig.getInstance().setRows(bordMargin);
            }
        } else if (v.getId() == R.id.bord_margin_add) {
            // A typed value above 99, such as 500, cannot be raised further with add, but minus
            // still lowers it by one.
            int bordMargin = GridConfig.getInstance().rows;
            if (bordMargin < BORD_MARGIN_MAX) {
                bordMargin += 1;
                bordMarginEdit.setText(String.valueOf(bordMargin));
                GridConfig.getInstance().setRows(bordMargin);
            }
        }

        // Both fields are cleared from the keyboard because either one may hold focus.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(cellHeightEdit.getWindowToken(), 0);
            inputMethodManager.hideSoftInputFromWindow(bordMarginEdit.getWindowToken(), 0);
        }
        if (applyListener != null) {
            applyListener.onApply();
        }
        KeyboardUtils.hideKeyboard(v);
    }

    private int readBordMargin() {
        String s = bordMarginEdit.getText().toString();
        int v = 1;
        if (s.length() > 0) {
            v = Integer.parseInt(s);
        }
        v = Math.min(v, 999);
        return v;
    }

    /**
     * This overload takes an ApplyListener, so it is a separate method from
     * View.setOnClickListener.
     */
    public void setOnClickListener(ApplyListener applyListener) {
        this.applyListener = applyListener;
    }

    public void setOnSwitchChangeListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    private void setCellHeightListener(CellHeightListener cellHeightListener) {
        this.cellHeightListener = cellHeightListener;
    }

    private void setBordMarginListener(BordMarginListener bordMarginListener) {
        this.bordMarginListener = bordMarginListener;
    }

    /**
     * Called after every click that onClick handles, including clicks on the panel's background.
     */
    public interface ApplyListener {
        void onApply();
    }

    public interface SwitchListener {
        void onSwitchChanged(boolean isChecked);
    }

    /**
     * Receives the raw text before it is parsed and clamped.
     */
    public interface CellHeightListener {
        void onCellHeightChanged(Editable s);

    }

    public interface BordMarginListener {
        void onBordMarginChanged(Editable s);

    }

    private int readCellHeight() {
        String s = cellHeightEdit.getText().toString();
        int v = 1;
        if (s.length() > 0) {
            v = Integer.parseInt(s);
        }
        v = Math.min(v, 999);
        return v;
    }

}
