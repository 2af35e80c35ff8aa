/*
 * Builds a settings-style row as a RelativeLayout that inflates one layout and then shows or hides
 * its parts from a set of fields: a top divider, title, assistant title, agreement text, left
 * icon, text input, and on the right either a checkbox or a container holding an arrow,
 * description, red dot and right icon. Fields come from XML attributes, the long constructor or
 * the nested Builder. Most setters store one field and call updateView, which reapplies all fields
 * to the child views. initViews must run before updateView, because updateView uses the child
 * views that initViews looks up. Checkbox events come back through onCheckedChanged and onClick
 * and go on to the listeners held in fields.
 */
package com.meituan.android.paybase.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.wme.utils.DensityUtils2;
import com.meituan.android.paybase.widgets.agreement.AgreementBean;
import com.meituan.android.paybase.widgets.agreement.AgreementView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Implements both listener interfaces itself so initViews can register this view on the checkbox
 * and forward the events to the caller's listeners.
 */
public class CellView extends RelativeLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Shared by all instances and passed to each PatchProxy check in this class; when PatchProxy
     * reports support, the call goes to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean useTopDivider;
    private CheckBox checkBox;
    private EditText editText;
    private TextView titleView;
    private TextView assistantTitleView;
    private TextView descView;
    /**
     * updateView writes this to titleView only when non-empty, so a null or empty value leaves
     * whatever text titleView already holds.
     */
    private String title;
    private String assistantTitle;
    /**
     * When non-null, updateView shows the agreement view and fixes the row height at 90dp.
     */
    private AgreementBean agreement;
    private ImageView leftIconView;
    private ImageView rightArrowView;
    private ImageView rightIconView;
    /**
     * Takes effect only when useCheckBox is false and description is non-empty.
     */
    private boolean showRedAlert;
    private ImageView redDotView;
    private AgreementView agreementView;
    private View topDivider;
    private String description;
    private String hintText;
    /**
     * 0 means no icon; both the attribute default and the field default are 0.
     */
    private int leftIconResId;
    /**
     * Applied only when useCheckBox is false and description is empty; 0 means none.
     */
    private int rightIconResId;
    private boolean showRightArrow;
    /**
     * Chooses the right side: true shows the checkbox and hides the right container, false does
     * the reverse.
     */
    private boolean useCheckBox;
    /**
     * Kept in step with the checkbox by onCheckedChanged, and pushed back to the checkbox by each
     * updateView while useCheckBox is true.
     */
    private boolean checkBoxChecked;
    /**
     * Read on every click that onClick receives for the checkbox id.
     */
    private OnClickListener checkBoxClickListener;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    static {
        com.meituan.android.paladin.b.a("3468d8f5e68fb0dc51455907b0ba4c40");
    }

    /**
     * Used by Builder.build. It stores every field and inflates the children but does not call
     * updateView, so the fields are not shown until the caller runs it, which build does.
     */
    public CellView(Context context, boolean useTopDivider, String title, String assistantTitle,
                    AgreementBean agreement,
                    boolean useCheckBox, String hintText, int leftIconResId, int rightIconResId, String desc,
                    boolean arrow,
                    boolean redAlert, boolean checkBoxChecked, CompoundButton.OnCheckedChangeListener changeListener,
                    OnClickListener clickListener) {
        super(context);
        // Booleans are boxed as a Byte of 1 or 0 and ints as Integer for the dispatch; returning
        // here skips both the field assignments and the inflation.
        if (PatchProxy.isSupport(new Object[]{context, Byte.valueOf(useTopDivider ? (byte) 1 : (byte) 0), title, assistantTitle, agreement, Byte.valueOf(useCheckBox ? (byte) 1 : (byte) 0), hintText, new Integer(leftIconResId), new Integer(rightIconResId), desc, Byte.valueOf(arrow ? (byte) 1 : (byte) 0), Byte.valueOf(redAlert ? (byte) 1 : (byte) 0), Byte.valueOf(checkBoxChecked ? (byte) 1 : (byte) 0), changeListener, clickListener}, this, changeQuickRedirect, false, "65314652bb4296ae9d140dae416cb7bc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, Byte.valueOf(useTopDivider ? (byte) 1 : (byte) 0), title, assistantTitle, agreement, Byte.valueOf(useCheckBox ? (byte) 1 : (byte) 0), hintText, new Integer(leftIconResId), new Integer(rightIconResId), desc, Byte.valueOf(arrow ? (byte) 1 : (byte) 0), Byte.valueOf(redAlert ? (byte) 1 : (byte) 0), Byte.valueOf(checkBoxChecked ? (byte) 1 : (byte) 0), changeListener, clickListener}, this, changeQuickRedirect, false, "65314652bb4296ae9d140dae416cb7bc");
            return;
        }
        this.useTopDivider = useTopDivider;
        this.title = title;
        this.assistantTitle = assistantTitle;
        this.agreement = agreement;
        this.useCheckBox = useCheckBox;
        this.hintText = hintText;
        this.leftIconResId = leftIconResId;
        this.rightIconResId = rightIconResId;
        this.description = desc;
        this.showRightArrow = arrow;
        this.showRedAlert = redAlert;
        this.checkBoxChecked = checkBoxChecked;
        this.onCheckedChangeListener = changeListener;
        this.checkBoxClickListener = clickListener;
        initViews();
    }

    /**
     * Inflates the children only. The fields keep their Java defaults (false, null, 0), and
     * because updateView is not run, the children stay as the layout defines them until a setter
     * calls it.
     */
    public CellView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c620c52882f234d8b4bfb534f50fcf8b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c620c52882f234d8b4bfb534f50fcf8b");
        } else {
            initViews();
        }
    }

    /**
     * XML path. The order matters: initAttributes fills the fields, initViews finds the children,
     * and updateView then needs both.
     */
    public CellView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "9daffbf13472e2d92a4ff30da196b532", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "9daffbf13472e2d92a4ff30da196b532");
            return;
        }
        initAttributes(context, attrs);
        initViews();
        updateView();
    }

    /**
     * Same sequence as the two-argument constructor; defStyleAttr reaches only the RelativeLayout
     * constructor, because initAttributes does not pass it on.
     */
    public CellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "c655925a957075986da8525067259cca", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "c655925a957075986da8525067259cca");
            return;
        }
        initAttributes(context, attrs);
        initViews();
        updateView();
    }

    /**
     * Copies XML attributes into fields. A missing boolean becomes false, a missing resource id 0
     * and a missing string null.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c301b676e0e1c12125a18ab7f6b2dd9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c301b676e0e1c12125a18ab7f6b2dd9a");
            return;
        }
        // The getter indices below are positions in this array, not attribute ids. For example,
        // index 7 is the eighth entry, R.attr.useTopDivider, and index 0 is R.attr.title, so
        // reordering the array means changing every index.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.title, R.attr.description,
                R.attr.leftIcon, R.attr.rightIcon, R.attr.assistantTitle, R.attr.useCheckBox, R.attr.checkBoxChecked,
                R.attr.useTopDivider, R.attr.hintText, R.attr.showRightArrow, R.attr.showRedAlert});

        useTopDivider = typedArray.getBoolean(7, false);
        title = typedArray.getString(0);
        assistantTitle = typedArray.getString(4);
        useCheckBox = typedArray.getBoolean(5, false);
        hintText = typedArray.getString(8);
        leftIconResId = typedArray.getResourceId(2, 0);
        rightIconResId = typedArray.getResourceId(3, 0);
        description = typedArray.getString(1);
        showRedAlert = typedArray.getBoolean(10, false);
        showRightArrow = typedArray.getBoolean(9, false);
        checkBoxChecked = typedArray.getBoolean(6, false);
        // Returns the TypedArray to the framework for reuse, so it must come after the last read.
        typedArray.recycle();
    }

    /**
     * Must run before any updateView call; until it does, every cached child reference is null.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48b9efdcdfc843ee60822267ebdac307", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48b9efdcdfc843ee60822267ebdac307");
            return;
        }
        // Passing this as the root makes the inflated views children of this cell, so the
        // findViewById calls below search them.
        inflate(getContext(), com.meituan.android.paladin.b.a(R.layout.paybase__cell_view), this);

        topDivider = findViewById(R.id.top_divider);
        titleView = (TextView) findViewById(R.id.title);
        assistantTitleView = (TextView) findViewById(R.id.assistant_title);
        agreementView = (AgreementView) findViewById(R.id.agreement);
        descView = (TextView) findViewById(R.id.desc);
        leftIconView = (ImageView) findViewById(R.id.leftIcon);
        rightArrowView = (ImageView) findViewById(R.id.rightArrow);
        rightIconView = (ImageView) findViewById(R.id.rightIcon);
        editText = (EditText) findViewById(R.id.editText);
        checkBox = (CheckBox) findViewById(R.id.cellview_checkbox);
        redDotView = (ImageView) findViewById(R.id.red_dot);
        // The listeners on the checkbox are always this view. The outside listeners live in
        // fields, so they can be set before or after inflation without registering again.
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setOnClickListener(this);
    }

    /**
     * Runs top to bottom: divider, title, assistant title, agreement, left icon, input, then the
     * right side. It is final, so subclasses cannot change this sequence.
     */
    public final void updateView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "425cc4e64b69470f529c3ff6337df268", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "425cc4e64b69470f529c3ff6337df268");
            return;
        }
        if (useTopDivider) {
            topDivider.setVisibility(VISIBLE);
        } else {
            topDivider.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // Unlike the title, the assistant title view is hidden when its text is empty.
        if (!TextUtils.isEmpty(assistantTitle)) {
            assistantTitleView.setVisibility(VISIBLE);
            assistantTitleView.setText(assistantTitle);
        } else {
            assistantTitleView.setVisibility(GONE);
        }

        if (agreement != null) {
            //使用协议title时，CellView要求固定高度
            agreementView.setVisibility(VISIBLE);
            agreementView.setAgreement(agreement);

            // This reads the layout params already assigned to the view, or new ones before a
            // parent has assigned any, and overwrites both dimensions.
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp == null) {
                // Fallback for the case where no parent has assigned params yet, such as when
                // updateView runs from a constructor or from Builder.build.
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = DensityUtils2.dp2px(getContext(), 90.0F);
            // setLayoutParams requests a new layout so the fixed height takes effect.
            setLayoutParams(lp);
        } else {
            agreementView.setVisibility(GONE);
        }

        // A value of 0 counts as no icon, since Android never assigns 0 as a valid resource id.
        if (leftIconResId != 0) {
            leftIconView.setVisibility(VISIBLE);
            leftIconView.setImageResource(leftIconResId);
        } else {
            leftIconView.setVisibility(GONE);
        }

        // A non-empty hint is the only switch that shows the input field; with a null or empty
        // hint the field is hidden.
        if (!TextUtils.isEmpty(hintText)) {
            editText.setHint(hintText);
            editText.setVisibility(VISIBLE);
        } else {
            editText.setVisibility(GONE);
        }

        // Setting the checked state fires onCheckedChanged only when it differs from the current
        // state, and then it also reaches the outside listener.
        if (useCheckBox) {
            checkBox.setChecked(checkBoxChecked);
            // The right container and the checkbox exclude each other: exactly one of them is
            // visible after this block.
            findViewById(R.id.rightContainer).setVisibility(GONE);
            findViewById(R.id.cellview_checkbox).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.rightContainer).setVisibility(VISIBLE);
            findViewById(R.id.cellview_checkbox).setVisibility(GONE);
            if (showRightArrow) {
                // show right arrow
                rightArrowView.setVisibility(VISIBLE);
            } else {
                // hide right arrow
                rightArrowView.setVisibility(GONE);
            }
            // Within the right container, the description takes priority over the right icon. With
            // a description and a non-zero rightIconResId both set, only descView's text and the
            // red dot are applied, and rightIconView is not touched.
            if (!TextUtils.isEmpty(description)) {
                descView.setText(description);
                // The red dot follows showRedAlert only here; when the description is empty, its
                // visibility is left as it was.
                if (showRedAlert) {
                    redDotView.setVisibility(VISIBLE);
                } else {
                    redDotView.setVisibility(GONE);
                }
            } else if (rightIconResId != 0) {
                rightIconView.setImageResource(rightIconResId);
                rightIconView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Runs when the view joins a window, after a parent that adds the view has given it layout
     * params. A height of MATCH_PARENT (-1) or WRAP_CONTENT (-2) becomes a fixed 50dp, while an
     * explicit height, such as the 90dp set for an agreement, is kept.
     */
    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a6157390bfe5f2447e21e3c67ec43be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a6157390bfe5f2447e21e3c67ec43be");
            return;
        }
        super.onAttachedToWindow();
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT || lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            lp.height = DensityUtils2.dp2px(getContext(), 50.0F);
        }
        // The width is forced to MATCH_PARENT on every attach, whatever the parent assigned.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(lp);

        // Set on each attach, so it replaces any background assigned before the view was attached.
        this.setBackgroundColor(getResources().getColor(R.color.paybase__white));
    }

    /**
     * Same effect as setShowRedAlert(false): stores the flag, then reapplies everything through
     * updateView.
     */
    private void hideRedAlert() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad5d996d651d584536816ef3a421c7d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad5d996d651d584536816ef3a421c7d3");
            return;
        }
        this.showRedAlert = false;
        updateView();
    }

    /**
     * Same effect as setShowRedAlert(true).
     */
    private void showRedAlert() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91f4629b9e8ac6c068c33e077eceee24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91f4629b9e8ac6c068c33e077eceee24");
            return;
        }
        this.showRedAlert = true;
        updateView();
    }

    /**
     * Reads the live EditText content; no field mirrors the typed text.
     */
    private String getInputText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "439c7db088f57399f4c61402b2056413", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "439c7db088f57399f4c61402b2056413");
        }
        return editText.getText().toString();
    }

    /**
     * Reads the widget itself; checkBoxChecked holds the same value after each onCheckedChanged.
     */
    private boolean isCheckBoxChecked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4347c3bc4e7690e5a3e2c87769af1b05", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4347c3bc4e7690e5a3e2c87769af1b05")).booleanValue();
        }
        return checkBox.isChecked();
    }

    /**
     * Goes through the field and updateView instead of calling checkBox.setChecked, so the new
     * state reaches the widget only while useCheckBox is true.
     */
    public void setCheckBoxStatus(boolean checked) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "287ee87b70af65804335ec254875c994", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "287ee87b70af65804335ec254875c994");
            return;
        }
        this.checkBoxChecked = checked;
        updateView();
    }

    /**
     * No redraw is needed: onClick reads this field on each click, so a change applies from the
     * next tap.
     */
    public void setCheckBoxClickListener(OnClickListener checkBoxClickListener) {
        this.checkBoxClickListener = checkBoxClickListener;
    }

    /**
     * Read on each checked change, so a new listener applies from the next change without a
     * redraw.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setUseTopDivider(boolean useTopDivider) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(useTopDivider ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d1650337e8566af285e39cafbddb1218", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(useTopDivider ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d1650337e8566af285e39cafbddb1218");
            return;
        }
        this.useTopDivider = useTopDivider;
        updateView();
    }

    /**
     * Like the other setters here, this stores one field and then calls updateView, which
     * reapplies every field, not just the one that changed.
     */
    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "3a8fcc216092cf91e5f4a1f7a4a20f76", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "3a8fcc216092cf91e5f4a1f7a4a20f76");
            return;
        }
        this.title = title;
        updateView();
    }

    public void setAssistantTitle(String assistantTitle) {
        if (PatchProxy.isSupport(new Object[]{assistantTitle}, this, changeQuickRedirect, false, "e68dfb1d205b8c9bc4174980d928b1aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{assistantTitle}, this, changeQuickRedirect, false, "e68dfb1d205b8c9bc4174980d928b1aa");
            return;
        }
        this.assistantTitle = assistantTitle;
        updateView();
    }

    /**
     * A non-null bean also fixes the row height at 90dp through updateView; null hides the
     * agreement view.
     */
    public void setAgreement(AgreementBean agreement) {
        if (PatchProxy.isSupport(new Object[]{agreement}, this, changeQuickRedirect, false, "f7494e589c77751e27f800626f9b1479", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{agreement}, this, changeQuickRedirect, false, "f7494e589c77751e27f800626f9b1479");
            return;
        }
        this.agreement = agreement;
        updateView();
    }

    /**
     * Switching to false hides the checkbox and shows the right container; the checked state stays
     * in checkBoxChecked for when it is switched back on.
     */
    public void setUseCheckBox(boolean useCheckBox) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(useCheckBox ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e0fb9b0da5aa1d0b5ab17d63758b9878", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(useCheckBox ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e0fb9b0da5aa1d0b5ab17d63758b9878");
            return;
        }
        this.useCheckBox = useCheckBox;
        updateView();
    }

    /**
     * A null or empty hint hides the input field on the next updateView.
     */
    public void setHintText(String hintText) {
        if (PatchProxy.isSupport(new Object[]{hintText}, this, changeQuickRedirect, false, "4cf4351c05a248ff35919946416ac7ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hintText}, this, changeQuickRedirect, false, "4cf4351c05a248ff35919946416ac7ae");
            return;
        }
        this.hintText = hintText;
        updateView();
    }

    /**
     * Pass 0 to hide the left icon.
     */
    public void setLeftIconResId(int leftIconResId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(leftIconResId)}, this, changeQuickRedirect, false, "3aaa6340d113a233a5fb8f3b5368b824", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(leftIconResId)}, this, changeQuickRedirect, false, "3aaa6340d113a233a5fb8f3b5368b824");
            return;
        }
        this.leftIconResId = leftIconResId;
        updateView();
    }

    public void setRightIconResId(int rightIconResId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(rightIconResId)}, this, changeQuickRedirect, false, "e6e68ee04a3ba7d96321c186f92b49a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(rightIconResId)}, this, changeQuickRedirect, false, "e6e68ee04a3ba7d96321c186f92b49a5");
            return;
        }
        this.rightIconResId = rightIconResId;
        updateView();
    }

    public void setDescription(String description) {
        if (PatchProxy.isSupport(new Object[]{description}, this, changeQuickRedirect, false, "e8421ae46ae9bd27f41ab9e456b998dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{description}, this, changeQuickRedirect, false, "e8421ae46ae9bd27f41ab9e456b998dc");
            return;
        }
        this.description = description;
        updateView();
    }

    /**
     * Changes only descView's visibility and stores nothing. updateView never changes descView's
     * visibility, so this setting survives later redraws.
     */
    public void setDescTextViewVis(int visibility) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "78b93f1ef06efad7f9991bbab22a7389", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "78b93f1ef06efad7f9991bbab22a7389");
        } else {
            descView.setVisibility(visibility);
        }
    }

    public void setShowRightArrow(boolean showRightArrow) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(showRightArrow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "efb6be0f6f5903c714e05843cd7724e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(showRightArrow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "efb6be0f6f5903c714e05843cd7724e8");
            return;
        }
        this.showRightArrow = showRightArrow;
        updateView();
    }

    /**
     * Visible only when useCheckBox is false and description is non-empty.
     */
    public void setShowRedAlert(boolean showRedAlert) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(showRedAlert ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4c9372b673c7e6d9c446f3ccec984763", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(showRedAlert ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4c9372b673c7e6d9c446f3ccec984763");
            return;
        }
        this.showRedAlert = showRedAlert;
        updateView();
    }

    /**
     * Fires for user taps and also for setChecked calls from updateView that change the state. The
     * field is updated before the outside listener is called, and no redraw follows.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (PatchProxy.isSupport(new Object[]{buttonView, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d17c35a4ab9bec23c3b900b905913bd9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{buttonView, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d17c35a4ab9bec23c3b900b905913bd9");
            return;
        }
        this.checkBoxChecked = isChecked;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }

    /**
     * Collects the same values as CellView's fields and hands them to the long constructor in
     * build. Its constructor, setters and build are private, so only code inside CellView can use
     * it.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds the view from the most recent build; each build replaces it with a new instance.
         */
        public CellView cellView;
        private Context context;
        private boolean useTopDivider;
        private String title;
        private String assistantTitle;
        private AgreementBean agreement;
        private boolean useCheckBox;
        private String hintText;
        private int leftIconResId;
        private int rightIconResId;
        private String description;
        private boolean showRightArrow;
        private boolean showRedAlert;
        private boolean checkBoxChecked;
        private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
        private OnClickListener checkBoxClickListener;

        /**
         * Only the context is required; every other value stays false, null or 0 unless a setter
         * sets it.
         */
        private Builder(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3b093a3138d9c60a9ad5f56f746f51d4", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3b093a3138d9c60a9ad5f56f746f51d4");
                return;
            }
            this.context = context;
        }

        /**
         * Each setter stores one value and returns this for chaining; nothing reaches a CellView
         * until build.
         */
        private Builder setUseTopDivider(boolean useTopDivider) {
            this.useTopDivider = useTopDivider;
            return this;
        }

        private Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        private Builder setAssistantTitle(String assistantTitle) {
            this.assistantTitle = assistantTitle;
            return this;
        }

        private Builder setAgreement(AgreementBean agreement) {
            this.agreement = agreement;
            return this;
        }

        private Builder setUseCheckBox(boolean useCheckBox) {
            this.useCheckBox = useCheckBox;
            return this;
        }

        private Builder setHintText(String hintText) {
            this.hintText = hintText;
            return this;
        }

        private Builder setLeftIconResId(int leftIconResId) {
            this.leftIconResId = leftIconResId;
            return this;
        }

        private Builder setRightIconResId(int rightIconResId) {
            this.rightIconResId = rightIconResId;
            return this;
        }

        private Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        private Builder setShowRightArrow(boolean showRightArrow) {
            this.showRightArrow = showRightArrow;
            return this;
        }

        private Builder setShowRedAlert(boolean showRedAlert) {
            this.showRedAlert = showRedAlert;
            return this;
        }

        /**
         * Becomes the checkbox's initial state when build runs updateView with useCheckBox true.
         */
        private Builder setCheckBoxChecked(boolean checked) {
            this.checkBoxChecked = checked;
            return this;
        }

        private Builder setCheckBoxClickListener(OnClickListener checkBoxClickListener) {
            this.checkBoxClickListener = checkBoxClickListener;
            return this;
        }

        private Builder setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
            this.onCheckedChangeListener = onCheckedChangeListener;
            return this;
        }

        /**
         * The long constructor skips updateView, so build calls it afterwards; without that step
         * the built view would show none of the collected values.
         */
        private CellView build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35ae62315ad93908295f251d14f923e6", 4611686018427387904L)) {
                return (CellView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35ae62315ad93908295f251d14f923e6");
            }
            // The argument order must match the constructor's parameter list. Several neighbouring
            // parameters share a type, such as the two icon ids and the booleans, so a swapped
            // pair would still compile.
            cellView = new CellView(context, useTopDivider, title, assistantTitle, agreement, useCheckBox,
                    hintText,
                    leftIconResId, rightIconResId, description,
                    showRightArrow, showRedAlert, checkBoxChecked, onCheckedChangeListener, checkBoxClickListener);
            cellView.updateView();
            return cellView;
        }
    }

    /**
     * initViews registers this listener only on the checkbox, so in practice only checkbox clicks
     * arrive here.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "2b28cd5fb0439568d1aec06f1126427f", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "2b28cd5fb0439568d1aec06f1126427f");
            return;
        }
        // Only the checkbox id is forwarded; a click from any other view matches no case and is
        // ignored.
        switch (v.getId()) {
            case R.id.cellview_checkbox:
                if (checkBoxClickListener != null) {
                    checkBoxClickListener.onClick(v);
                }
        }
    }


}
