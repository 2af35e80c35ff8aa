/*
 * Abstract row for one picture-analysis result: a title taken from the retail_name attribute, a
 * cancel text, and either a radio group for several choices or a single check box. The constructor
 * inflates the layout into this frame, binds views with ButterKnife and routes cancel taps to
 * onClick. Callers pass the choice count to showSelectionGroup. It reveals the matching control,
 * wires its change listener and hands the control to the subclass through onRadioGroupReady or
 * onCheckBoxReady, so the subclass can fill it, for instance with addRadioOption. A selection
 * shows the cancel text; tapping that text clears the selection and reports through the abstract
 * callbacks.
 */
package com.sankuai.meituan.retail.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public abstract class RetailPicAnalyseItem extends FrameLayout implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.layout.titans_loading_item)
    public LinearLayout llRoot;
    @BindView(2131498344)
    public TextView tvTitleName;
    @BindView(2131497871)
    public TextView tvCancel;
    @BindView(2131498050)
    public TextView tvMulti;

    public CheckBox checkBox;

    public RetailPicAnalyseItem(@NonNull Context context) {
        this(context, null);
    }

    public RetailPicAnalyseItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RetailPicAnalyseItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as parent attaches the layout directly under the frame, and the
        // returned root is what ButterKnife binds against.
        View rootView = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_view_analyse_result), this);
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] { R.attr.retail_name });
        // Index 0 matches the single attribute requested; the title is null when the attribute is
        // not set.
        String title = a.getString(0);

        ButterKnife.bind(this,rootView);
        tvTitleName.setText(title);
        a.recycle();

        tvCancel.setOnClickListener(this);
    }

    public abstract void onRadioChecked(int groupId);

    public abstract void onRadioGroupReady(RadioGroup radioGroup);

    public abstract void onCheckChanged(boolean isChecked);

    public abstract void onCheckBoxReady(CheckBox checkBox);

    private void setCancelClickListener()
    {
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel text is handled; other views using this listener are ignored.
        if (v.getId() == R.id.tv_cancel) {
            clearSelection();
        }
    }

    //清空选择
    private void clearSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a175ae64c807be5554c4b64e29df086f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a175ae64c807be5554c4b64e29df086f");
            return;
        }
        // Radio group first: if an option was checked and showSelectionGroup wired the listener,
        // clearCheck fires it with id -1, which shows the cancel text and calls
        // onRadioChecked(-1); hiding the cancel text afterwards overrides that.
        RadioGroup rgSelection = findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.rg_single);
        if (rgSelection != null) {
            rgSelection.clearCheck();
            tvCancel.setVisibility(GONE);
            onSelectionCleared();
            return;
        } else {
            CheckBox checkBox = findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.cb_check);
            if (checkBox != null) {
                // If the box was checked, setChecked(false) triggers the wired listener, which
                // hides the cancel text and calls onCheckChanged(false), and onSelectionCleared is
                // skipped; only an already unchecked box reaches onSelectionCleared here.
                boolean wasChecked = checkBox.isChecked();
                checkBox.setChecked(false);
                tvCancel.setVisibility(GONE);
                if (!wasChecked) {
                    onSelectionCleared();
                }
                return;
            }
        }
        // Reached when neither rg_single nor cb_check is found in this view.
        onSelectionCleared();
    }

    //初始化，可选数目
    public void showSelectionGroup(int count) {
       // A count above one uses the radio group and exactly one uses the check box; a zero or
       // negative count changes nothing.
       if(count > 1){
           View vsRadioGroup = findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.vs_radio_group);
           // The container is made visible before rg_single is looked up; if it is still missing,
           // no listener is set and the subclass is not notified.
           vsRadioGroup.setVisibility(VISIBLE);
           RadioGroup rgAnalyseSelection = findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.rg_single);
           if(rgAnalyseSelection == null)
               return;
           rgAnalyseSelection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
               @Override
               public final void onCheckedChanged(RadioGroup group, int checkedId) {
                   // Any check change, including one to -1 from clearCheck, shows the cancel text.
                   tvCancel.setVisibility(VISIBLE);
                   onRadioChecked(checkedId);
               }
           });
           onRadioGroupReady(rgAnalyseSelection);
       }else if(count == 1) {
           View vsCheckGroup = findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.vs_check_group);
           vsCheckGroup.setVisibility(VISIBLE);
           CheckBox cbSelection = findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.cb_check);
           if(cbSelection == null)
               return;
           cbSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
               @Override
               public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                   if (isChecked)
                       tvCancel.setVisibility(VISIBLE);
                   else
                       tvCancel.setVisibility(GONE);
                   onCheckChanged(isChecked);
               }
           });
           onCheckBoxReady(cbSelection);
       }
    }

    public abstract void onSelectionCleared();

    /**
     * Shorthand for addRadioOptionChecked with checked set to false, unless PatchProxy handles the
     * call.
     */
    public final void addRadioOption(int id, String text, RadioGroup radioGroup) {
        if (PatchProxy.isSupport(new Object[]{id, text, radioGroup}, this, changeQuickRedirect, false, "0d50978160478691c5e84f9f24d2a7da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id, text, radioGroup}, this, changeQuickRedirect, false, "0d50978160478691c5e84f9f24d2a7da");
            return;
        }
        addRadioOptionChecked(id, text, radioGroup, false);
    }

    public final void addRadioOptionChecked(int id, String text, RadioGroup radioGroup, boolean checked) {
        if (PatchProxy.isSupport(new Object[]{id, text, radioGroup, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d5e7280625582051ea1cfb4b505a1f12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id, text, radioGroup, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d5e7280625582051ea1cfb4b505a1f12");
            return;
        }
        // A null group is ignored; a null text becomes an empty label.
        if (radioGroup == null) return;

        RadioButton optionView = (RadioButton) LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_view_analyse_result_radiobutton), null);
        optionView.setText(text == null ? "" : text);
        // The id passed in becomes the button id, which is what onRadioChecked later receives as
        // groupId.
        optionView.setId(id);
        // Checking before addView lets the RadioGroup adopt this button as its checked one when it
        // is added.
        optionView.setChecked(checked);
        optionView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen._12dp));
        radioGroup.addView(optionView, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        optionView.setMinHeight(getResources().getDimensionPixelOffset(R.dimen._48dp));

        // Each option is followed by a 1dp divider, so the group's children alternate option and
        // divider; two options add four children.
        View divider = LayoutInflater.from(getContext())
                .inflate(Paladin.trace(R.layout.retail_product_analyse_divider), null);
        radioGroup.addView(divider, new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen._1dp)));
    }
}
