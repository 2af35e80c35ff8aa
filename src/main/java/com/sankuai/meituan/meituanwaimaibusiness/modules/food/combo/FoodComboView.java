/*
 * Custom layout that lets a merchant switch a food item between single and combo mode, shows the
 * combo's contents with styled separators, and takes a person count. It inflates its layout into
 * itself and has ButterKnife fill the view fields. It then forwards user actions (tab taps, count
 * edits, editor opens) to a FoodComboContract.Presenter given through setPresenter. The presenter
 * pushes state back through the View methods. Most methods first ask PatchProxy whether a
 * replacement is registered under changeQuickRedirect; if one is, they dispatch to it and skip
 * their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.combo;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.text.TextWatcherAdapter;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.base.util.DoubleParseUtils;
import com.sankuai.wme.utils.LogUtils;

public class FoodComboView extends RelativeLayout implements View.OnClickListener, FoodComboContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "FoodComboView";
    /**
     * Receives all user events; it stays null until setPresenter is called, so every call through
     * it is null-checked.
     */
    private FoodComboContract.Presenter presenter;

    /**
     * At runtime these fields are assigned by FoodComboView_ViewBinding, which ButterKnife.bind
     * finds by class name; the ids looked up there are the ones that take effect.
     */
    @BindView(R.id.rl_spec)
    public View mDividerLine;
    @BindView(R.id.tv_aliquot)
    public TextView mComboContainTextView;
    @BindView(R.id.txt_food_name)
    public TextView mComboTagTextView;
    @BindView(R.id.txt_food_stock)
    public TextView mSingleTagTextView;
    @BindView(R.id.txt_food_sale_mounth)
    public View mPeopleNumLy;
    @BindView(R.id.txt_food_current_price)
    public EditText mPersonNumEditText;
    @BindView(R.id.txt_food_origin_price)
    public TextView mErrorNumTip;
    @BindView(R.id.offline_status)
    public View mComboContainLy;
    @BindView(R.id.ll_spec)
    public TextView mEditComboTextView;
    @BindView(R.id.rl_item_food_edit)
    public TextView mInputComboTextView;

    /**
     * inflate with a non-null root attaches the layout and returns that root, so this holds this
     * view itself.
     */
    private View containerView;

    /**
     * Each of the three constructors runs the superclass constructor and then initView; if
     * PatchProxy takes over, initView is skipped and the view fields stay unbound.
     */
    public FoodComboView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "eec736da3f8bbc3ad3482dcaafd0e81c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "eec736da3f8bbc3ad3482dcaafd0e81c", new Class[]{Context.class}, Void.TYPE);
            return;
        }

        initView(context);
    }

    public FoodComboView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "05148aec4ca086a0cd6fc92d38f5985e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "05148aec4ca086a0cd6fc92d38f5985e", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }

        initView(context);
    }

    public FoodComboView(Context context, AttributeSet attributeSet, int def) {
        super(context, attributeSet, def);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(def)}, this, changeQuickRedirect, false, "f7f475471f28bbdf69e6bbb868f82797", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(def)}, this, changeQuickRedirect, false, "f7f475471f28bbdf69e6bbb868f82797", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        initView(context);
    }

    /**
     * Inflates and binds the layout, wires the listeners and starts in single mode with the single
     * tab selected. Binding must come first, because every listener call below dereferences bound
     * fields.
     */
    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d69f0ce2f2ec181c803d15a039fffb0b", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d69f0ce2f2ec181c803d15a039fffb0b", new Class[]{Context.class}, Void.TYPE);
            return;
        }

        containerView = LayoutInflater.from(context).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_edit_food_combo_view_ly, this);

        ButterKnife.bind(this, containerView);

        mComboTagTextView.setOnClickListener(this);
        mSingleTagTextView.setOnClickListener(this);

        mComboTagTextView.setSelected(false);
        mSingleTagTextView.setSelected(true);

        // Checks the person count after every edit; the presenter receives the parsed count only
        // when it is 1 to 9, and 0 otherwise.
        mPersonNumEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public final void afterTextChanged(Editable editable) {
                String personNum = editable.toString();
                // Empty input counts as "no value" rather than an error: the tip is hidden, but
                // the presenter still gets 0.
                if (TextUtils.isEmpty(personNum)) {
                    setErrorTipVisible(false);
                    // The anonymous class reads the presenter through the static getPresenter
                    // helper; while it is null, the count is dropped.
                    if (getPresenter(FoodComboView.this) != null) {
                        getPresenter(FoodComboView.this).onPersonNumChanged(0);
                    }
                } else {
                    // Parses with 0 as the default, and a result of 0 falls into the error branch.
                    // Example: "12" gives 12, which is above 9, so the tip shows and the presenter
                    // gets 0; "3" hides the tip and reports 3.
                    int num = DoubleParseUtils.parseWithDefault(personNum, 0);
                    if (num <= 0 || num > 9) {
                        setErrorTipVisible(true);
                        if (getPresenter(FoodComboView.this) != null) {
                            getPresenter(FoodComboView.this).onPersonNumChanged(0);
                        }
                    } else {
                        setErrorTipVisible(false);
                        if (getPresenter(FoodComboView.this) != null) {
                            getPresenter(FoodComboView.this).onPersonNumChanged(num);
                        }
                    }
                }
            }
        });

        // Hides the error tip when the field gains focus; losing focus leaves the tip as the last
        // edit set it.
        mPersonNumEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setErrorTipVisible(false);
                }
            }
        });

        // Both open the combo editor; which of the two is visible depends on whether the combo
        // content is empty (see setComboContainText).
        mEditComboTextView.setOnClickListener(this);
        mInputComboTextView.setOnClickListener(this);
    }

    //set presenter
    @Override
    public void setPresenter(FoodComboContract.Presenter presenter) {
        // Has no PatchProxy check; a later call replaces the presenter, and passing null silences
        // all callbacks.
        this.presenter = presenter;
    }

    /**
     * 设置套餐内容
     *
     * @param text 格式举例： 饭+花生油+米饭
     */
    @Override
    public final void setComboContainText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "a43d10b09d430fff77a73422e0a85149", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "a43d10b09d430fff77a73422e0a85149", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Null or empty text switches to the input state: only the input entry is shown, while the
        // edit entry, divider and content text are hidden. Non-empty text shows the opposite set.
        if (TextUtils.isEmpty(text)) {
            mInputComboTextView.setVisibility(VISIBLE);
            mEditComboTextView.setVisibility(GONE);
            mDividerLine.setVisibility(GONE);
            mComboContainTextView.setVisibility(GONE);
            return;
        } else {
            mInputComboTextView.setVisibility(GONE);
            mEditComboTextView.setVisibility(VISIBLE);
            mDividerLine.setVisibility(VISIBLE);
            mComboContainTextView.setVisibility(VISIBLE);
        }

        // The label comes from resources and is followed by two spaces; only the label's
        // characters get the orange background.
        String label = getContext().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_combo_contain_tag);

        //设置标签背景颜色
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(label + "  " + text);

        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#FFAC22"));
        spannableStringBuilder.setSpan(backgroundColorSpan, 0, label.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        LogUtils.log(TAG, "combo contain" + label + "  " + text);

        //设置每项间隔颜色
        String strCombo[] = (label + "  " + text).split("\\+");
        int subStart = 0;
        // The loop stops before the last piece because no '+' follows it. split drops trailing
        // empty strings, so for text "x+" there is one piece and that final '+' stays uncoloured.
        // A '+' inside the label would be coloured too.
        for (int i = 0; strCombo != null && i < strCombo.length - 1; i++) {
            if (strCombo[i] != null) {
                subStart += strCombo[i].length();
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                spannableStringBuilder.setSpan(foregroundColorSpan, subStart, subStart + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                subStart++;
            }
        }

        mComboContainTextView.setText(spannableStringBuilder);

    }

    /**
     * 设置容纳人数
     *
     * @param personNum
     */
    @Override
    public final void setPersonNum(int personNum) {
        // A count of 0 clears the field instead of writing "0". setText fires the watcher from
        // initView, so the presenter is called back: 0 when cleared, the count when it is 1 to 9,
        // and 0 with the tip shown for a value like 12.
        if (PatchProxy.isSupport(new Object[]{new Integer(personNum)}, this, changeQuickRedirect, false, "68ea8fe65bac03a965ba318e0de53cf3", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(personNum)}, this, changeQuickRedirect, false, "68ea8fe65bac03a965ba318e0de53cf3", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // This field is null once the binding's unbind has run.
        if (mPersonNumEditText != null) {
            if (personNum == 0) {
                mPersonNumEditText.setText(null);
            } else {
                mPersonNumEditText.setText(String.valueOf(personNum));
            }
        }
    }

    @Override
    public final void setComboMode(boolean isCombo) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isCombo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "547c55f2c81f869c9d3a868845a46074", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isCombo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "547c55f2c81f869c9d3a868845a46074", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Combo mode shows the content and person-count areas and selects the combo tab; single
        // mode hides both and selects the single tab. onClick reads this tab selection to ignore
        // repeat taps.
        if (isCombo) {
            mComboContainLy.setVisibility(VISIBLE);
            mPeopleNumLy.setVisibility(VISIBLE);
            mComboTagTextView.setSelected(true);
            mSingleTagTextView.setSelected(false);
        } else {
            mComboContainLy.setVisibility(GONE);
            mPeopleNumLy.setVisibility(GONE);
            mComboTagTextView.setSelected(false);
            mSingleTagTextView.setSelected(true);
        }
    }

    /**
     * Here the patch check is the first branch of an if/else chain rather than an early return,
     * with the same effect; GONE also frees the tip's space in the layout.
     */
    @Override
    public final void setErrorTipVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "36dd7c653945b277eb995f6cd24b3e98", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "36dd7c653945b277eb995f6cd24b3e98", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (visible) {
            mErrorNumTip.setVisibility(View.VISIBLE);
        } else {
            mErrorNumTip.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setViewShown(boolean shown) {
        // Shows or hides this whole view; GONE removes it from layout.
        if (PatchProxy.isSupport(new Object[]{new Byte(shown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "72d22347cdf454ca8e5dd8abae8da36a", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(shown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "72d22347cdf454ca8e5dd8abae8da36a", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (shown) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6922359f1a5526efa4d37f0cef00072b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6922359f1a5526efa4d37f0cef00072b", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Tapping the tab that is already selected returns early, so the presenter is only told
        // about a real mode change.
        if (view == mComboTagTextView) {//选择套餐
            if (mComboTagTextView.isSelected()) {
                return;
            }
            setComboMode(true);
            if (presenter != null) {
                presenter.onComboSelected();
            }
        } else if (view == mSingleTagTextView) {//选择单品
            if (mSingleTagTextView.isSelected()) {
                return;
            }
            // The presenter is notified before content and count are cleared; setPersonNum(0) then
            // reaches the presenter again through the watcher as onPersonNumChanged(0).
            setComboMode(false);
            if (presenter != null) {
                presenter.onSingleSelected();
            }
            setComboContainText(null);
            setPersonNum(0);
        } else if (view == mEditComboTextView) {
            if (presenter != null) {
                // The edit entry is visible only when content exists, so it passes false; the
                // input entry, shown when content is empty, passes true.
                presenter.openComboEditor(false);
            }
        } else if (view == mInputComboTextView) {
            if (presenter != null) {
                presenter.openComboEditor(true);
            }
        }
    }


    /**
     * Static accessor that the anonymous TextWatcher uses to read the private presenter field.
     */
    static FoodComboContract.Presenter getPresenter(FoodComboView foodComboView) {
        return foodComboView.presenter;
    }

};
