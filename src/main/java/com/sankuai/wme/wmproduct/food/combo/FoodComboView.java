/*
 * A custom layout that lets the user switch a food item between single and combo mode, shows the
 * combo's contents and takes a person count. Each constructor calls initView, which inflates the
 * layout into this view and wires the listeners. A presenter given to setPresenter then receives
 * the user's choices: a switch of tag, a tap on edit or input, and each change to the person
 * count. The presenter pushes state back through showComboContain, setPersonNum, setComboSelected
 * and showNumError. Every call to the presenter is guarded by a null check, so events that happen
 * before setPresenter are dropped.
 */
package com.sankuai.wme.wmproduct.food.combo;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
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

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.NumberUtils;
import com.sankuai.wme.utils.text.SimpleTextWatcher;

public class FoodComboView extends RelativeLayout implements View.OnClickListener, FoodComboContract.ComboView {
    static {
        PaladinResolver.record("2d43d541e377b0ee9be200932d764efd");
    }

    public FoodComboView(Context context) {
        super(context);
        // When PatchProxy takes the call, initView is skipped and none of the bound fields are
        // set.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "89b5e007047a3e04d9ecc252b0c6d30b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "89b5e007047a3e04d9ecc252b0c6d30b");
        } else {
            initView(context);
        }
    }

    private static final String TAG = "FoodComboView";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds this view itself, because inflate with a non-null root attaches the layout to that
     * root and returns it.
     */
    private View rootView;
    @BindView(R.id.combo_contain_tv)
    public TextView mComboContainTextView;
    @BindView(R.id.combo_contain_ly)
    public View mComboContainLy;
    @BindView(R.id.combo_tag_iv)
    public TextView mComboTagTextView;
    @BindView(R.id.single_tag_iv)
    public TextView mSingleTagTextView;
    @BindView(R.id.divider_line)
    public View mDividerLine;
    @BindView(R.id.edit_combo_text)
    public TextView mEditComboTextView;
    @BindView(R.id.input_combo_text)
    public TextView mInputComboTextView;
    @BindView(R.id.people_num_ly)
    public View mPeopleNumLy;
    @BindView(R.id.person_num_et)
    public EditText mPersonNumEditText;
    @BindView(R.id.error_num_tip)
    public TextView mErrorNumTip;
    /**
     * Null until setPresenter runs. Each place that calls it checks for null first.
     */
    private FoodComboContract.PeriodListener presenter;

    public FoodComboView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "de6711b63f4e4d7afcb65aeedfdd32e2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "de6711b63f4e4d7afcb65aeedfdd32e2");
        } else {
            initView(context);
        }
    }

    public FoodComboView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "c09785b6f1efa24905d1cb00e92d1c00", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "c09785b6f1efa24905d1cb00e92d1c00");
        } else {
            initView(context);
        }
    }

    /**
     * Inflates the layout into this view, binds the annotated fields, and registers this view as
     * the click listener for the two tags and the edit and input views.
     */
    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a2f718c857575abfa661f6c95b863ccc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a2f718c857575abfa661f6c95b863ccc");
            return;
        }
        this.rootView = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.view_edit_food_combo_view_ly), this);
        ButterKnife.bind(this, this.rootView);
        this.mComboTagTextView.setOnClickListener(this);
        this.mSingleTagTextView.setOnClickListener(this);
        // Starts with single selected. Only the selection flags are set here, so the contents row
        // and the person-count row keep the layout's own visibility until setComboSelected runs.
        this.mComboTagTextView.setSelected(false);
        this.mSingleTagTextView.setSelected(true);
        this.mPersonNumEditText.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Turns the text into a person count for the presenter. Empty text reports 0
                // without an error. A number from 1 to 9 is passed on as it is. Any other result,
                // such as 12 or 0, shows the error tip and reports 0.
                String edit = s.toString();
                if (TextUtils.isEmpty(edit)) {
                    FoodComboView.this.showNumError(false);
                    if (FoodComboView.this.presenter != null) {
                        FoodComboView.this.presenter.onPersonNumChanged(0);
                        return;
                    }
                    return;
                }
                int packNum = NumberUtils.parseInt(edit, 0);
                if (1 <= packNum && packNum <= 9) {
                    FoodComboView.this.showNumError(false);
                    if (FoodComboView.this.presenter != null) {
                        FoodComboView.this.presenter.onPersonNumChanged(packNum);
                        return;
                    }
                    return;
                }
                FoodComboView.this.showNumError(true);
                if (FoodComboView.this.presenter != null) {
                    FoodComboView.this.presenter.onPersonNumChanged(0);
                }
            }
        });
        // Gaining focus hides the error tip. It shows again only after a later edit that falls
        // outside 1 to 9.
        this.mPersonNumEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    FoodComboView.this.showNumError(false);
                }
            }
        });
        this.mEditComboTextView.setOnClickListener(this);
        this.mInputComboTextView.setOnClickListener(this);
    }

    @Override
    public void setPresenter(FoodComboContract.PeriodListener presenter) {
        this.presenter = presenter;
    }

    /**
     * Empty contents show only the input prompt and hide the edit action, the divider and the
     * contents text. Otherwise the contents are shown after a tag that has a background color.
     */
    @Override
    public void showComboContain(String comboContainData) {
        if (PatchProxy.isSupport(new Object[]{comboContainData}, this, changeQuickRedirect, false, "63f453fea14977793681190e8ad66cd7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{comboContainData}, this, changeQuickRedirect, false, "63f453fea14977793681190e8ad66cd7");
        } else if (TextUtils.isEmpty(comboContainData)) {
            this.mInputComboTextView.setVisibility(View.VISIBLE);
            this.mEditComboTextView.setVisibility(View.GONE);
            this.mDividerLine.setVisibility(View.GONE);
            this.mComboContainTextView.setVisibility(View.GONE);
        } else {
            this.mInputComboTextView.setVisibility(View.GONE);
            this.mEditComboTextView.setVisibility(View.VISIBLE);
            this.mDividerLine.setVisibility(View.VISIBLE);
            this.mComboContainTextView.setVisibility(View.VISIBLE);
            String comboFoodTag = getContext().getString(R.string.food_combo_contain_tag);
            // Two spaces separate the tag from the contents. The background span below covers only
            // the tag's characters.
            String largeLabelStr = comboFoodTag + "  " + comboContainData;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(largeLabelStr);
            BackgroundColorSpan colorSpan = new BackgroundColorSpan(Color.parseColor("#FFAC22"));
            spannableStringBuilder.setSpan(colorSpan, 0, comboFoodTag.length(), 18);
            LogUtils.info(TAG, "combo contain" + largeLabelStr);
            // Splitting on '+' finds each separator. After adding the length of part i, start is
            // the index of the '+' that followed it. That '+' gets its own color, and start++
            // steps past it. For example, "Tag  A+BB+C" splits into "Tag  A", "BB" and "C". The
            // first '+' is at 6, start becomes 7, and 7+2 gives 9 for the second '+'. The last
            // part has no '+' after it, hence length - 1. split drops trailing empty parts, so a
            // '+' at the very end gets no span.
            String[] names = largeLabelStr.split("\\+");
            int start = 0;
            for (int i = 0; names != null && i < names.length - 1; i++) {
                if (names[i] != null) {
                    start += names[i].length();
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#CBCCD1"));
                    spannableStringBuilder.setSpan(foregroundColorSpan, start, start + 1, 17);
                    start++;
                }
            }
            this.mComboContainTextView.setText(spannableStringBuilder);
        }
    }

    /**
     * Passing 0 empties the field rather than showing "0". Setting the text fires the watcher in
     * initView, so the presenter hears onPersonNumChanged again. The count it receives follows the
     * watcher's rules: 0 for an empty field, and 0 plus the error tip for a value above 9.
     */
    @Override
    public void setPersonNum(int packNum) {
        if (PatchProxy.isSupport(new Object[]{new Integer(packNum)}, this, changeQuickRedirect, false, "4d168beb0d813c00b06c3795d8de29b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(packNum)}, this, changeQuickRedirect, false, "4d168beb0d813c00b06c3795d8de29b5");
        } else if (this.mPersonNumEditText != null) {
            if (packNum == 0) {
                this.mPersonNumEditText.setText((CharSequence) null);
            } else {
                this.mPersonNumEditText.setText(String.valueOf(packNum));
            }
        }
    }

    /**
     * Combo mode shows the contents row and the person-count row and marks the combo tag selected.
     * Single mode hides both rows and marks the single tag. This method notifies no one, so
     * onClick calls the presenter itself.
     */
    @Override
    public void setComboSelected(boolean isSelected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "75426b4b39b35016580982b82361fa88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "75426b4b39b35016580982b82361fa88");
        } else if (isSelected) {
            this.mComboContainLy.setVisibility(View.VISIBLE);
            this.mPeopleNumLy.setVisibility(View.VISIBLE);
            this.mComboTagTextView.setSelected(true);
            this.mSingleTagTextView.setSelected(false);
        } else {
            this.mComboContainLy.setVisibility(View.GONE);
            this.mPeopleNumLy.setVisibility(View.GONE);
            this.mComboTagTextView.setSelected(false);
            this.mSingleTagTextView.setSelected(true);
        }
    }

    @Override
    public void showNumError(boolean isError) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e28276897ad76fabe51525aeffa9f9cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e28276897ad76fabe51525aeffa9f9cf");
        } else {
            // GONE rather than INVISIBLE, so the hidden tip takes no space in the layout.
            this.mErrorNumTip.setVisibility(isError ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setComboViewVisible(boolean isVisible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "70c7f117fbe35058faca4eb694268968", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "70c7f117fbe35058faca4eb694268968");
        } else {
            setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Tapping a tag that is already selected does nothing, so the presenter hears onComboSelected
     * or onSingleSelected only on a real switch. Switching to single also clears the contents
     * display and empties the count. The watcher then reports that count as 0, after
     * onSingleSelected has run.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0917c4032143f08b670a381728c16db2", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0917c4032143f08b670a381728c16db2");
        } else if (v == this.mComboTagTextView) {
            if (!this.mComboTagTextView.isSelected()) {
                setComboSelected(true);
                if (this.presenter != null) {
                    this.presenter.onComboSelected();
                }
            }
        } else if (v == this.mSingleTagTextView) {
            if (!this.mSingleTagTextView.isSelected()) {
                setComboSelected(false);
                if (this.presenter != null) {
                    this.presenter.onSingleSelected();
                }
                showComboContain((String) null);
                setPersonNum(0);
            }
        } else if (v == this.mEditComboTextView) {
            if (this.presenter != null) {
                // The edit view, shown when contents exist, passes false. The input view, shown
                // when contents are empty, passes true.
                this.presenter.onEditCombo(false);
            }
        } else if (v == this.mInputComboTextView && this.presenter != null) {
            this.presenter.onEditCombo(true);
        }
    }
}
