/*
 * Builds one row of an item-editing form: a FrameLayout that inflates a row with a required star,
 * a name label, an action area, a content area, an error line and an optional tip stub. The action
 * type from XML or setFormActionType picks one private show method, which sets which widgets are
 * visible and whether the whole row is clickable. Later calls to setEditContent, setSingleContent,
 * setContentHint or setMultiContent switch the content area between an EditText, a single TextView
 * and a list of title/subtitle rows. setErrorMsg shows an error that the content setters, the show
 * methods and typing in edit mode clear again. Every clickable part forwards to one outside
 * listener, and each guarded method first hands the call to PatchProxy when changeQuickRedirect
 * supports it, skipping its own body.
 */
package com.sankuai.wme.wmproduct.food.edit.entry;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.IdRes;
import android.support.annotation.IntDef;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.text.SimpleTextWatcher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 修改商品表单项
 */
@SuppressWarnings("unused")
public class EditFoodFormEntry extends FrameLayout {
    /**
     * While this is null every guarded method runs its own body; when set and PatchProxy.isSupport
     * accepts the call, the arguments go to PatchProxy.accessDispatch instead and the method
     * returns at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("472278a397b4bf31a2feb69099adf091");
    }

    @BindView(R.id.cl_container)
    public ConstraintLayout clContainer;
    @BindView(R.id.img_required)
    public ImageView imgRequired;
    @BindView(R.id.tv_form_name)
    public TextView tvFormName;
    @BindView(R.id.et_content)
    public EditText editContent;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references in the
     * layout XML, so hiding it hides those views together.
     */
    @BindView(R.id.grouprl_action)
    public Group groupAction;
    @BindView(R.id.tv_action)
    public TextView tvAction;
    @BindView(R.id.tv_highlight_action)
    public TextView tvHighlightAction;
    @BindView(R.id.img_action)
    public ImageView imgAction;
    @BindView(R.id.grouprl_error_msg)
    public Group groupErrorMsg;
    @BindView(R.id.tv_error_msg)
    public TextView tvErrorMsg;
    @BindView(R.id.tv_tip)
    public TextView tvTip;
    @BindView(R.id.tv_highlight_tip)
    public TextView tvHighlightTip;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    /**
     * A ViewStub inflates its layout only once, on the first switch to VISIBLE; after that,
     * visibility calls on the stub act on the inflated view.
     */
    @BindView(R.id.tip_layout)
    public ViewStub tipLayout;

    /**
     * Mirrors the star: setRequired is the only writer and sets imgRequired's visibility from it.
     */
    private boolean required;// 标星必要字段
    private String formName;
    private String formActionName;
    private String formActionTip;
    private int formActionType;

    /**
     * Single target of onTvActionClicked; it receives this whole entry as the clicked view, not
     * the inner widget that was tapped.
     */
    private View.OnClickListener actionClickListener;

    /**
     * Values must match the integers of the formActionType XML attribute; any other value falls
     * back to the TYPE_TEXT layout in setFormActionType.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_HIGHLIGHT_TIP = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_HIGHLIGHT = 3;
    public static final int TYPE_EDIT = 4;
    /**
     * 表单项类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_TEXT, TYPE_HIGHLIGHT_TIP, TYPE_IMAGE, TYPE_HIGHLIGHT, TYPE_EDIT})
    public @interface ActionType {
    }

    /**
     * Read by setMultiContent when it builds rows, so rows created later keep the last mode set
     * through setContentEllipsize.
     */
    protected TextUtils.TruncateAt contentEllipsize= TextUtils.TruncateAt.END;

    /**
     * With no attributes, obtainStyledAttributes yields the defaults: not required, null texts,
     * TYPE_TEXT, and a tip layout id of 0 that hides the stub.
     */
    public EditFoodFormEntry(@NonNull Context context) {
        super(context);
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "739ef44a67d7c5f5e1d7583c9f20f833", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "739ef44a67d7c5f5e1d7583c9f20f833");
            return;
        }
        initView(context, null);
    }

    public EditFoodFormEntry(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d5db55055b6dc3b1c2094fc606b74b01", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d5db55055b6dc3b1c2094fc606b74b01");
            return;
        }
        initView(context, attrs);
    }

    /**
     * defStyleAttr only reaches the superclass; initView reads the attributes without it.
     */
    public EditFoodFormEntry(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "e0b60c153628ba6e01a6779fbc984e36", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "e0b60c153628ba6e01a6779fbc984e36");
            return;
        }
        initView(context, attrs);
    }

    /**
     * Order matters: the layout must be inflated before ButterKnife can bind, and the setters
     * below touch the bound views, so they must run after bind.
     */
    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "cc170116f7c582080f106d264715aee0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "cc170116f7c582080f106d264715aee0");
            return;
        }

        LayoutInflater.from(context).inflate(b.a(R.layout.edit_food_form_entry_layout), this);
        ButterKnife.bind(this, this);
        // The getters below read this array by position (0 name, 1 action name, 2 tip, 3 type, 4
        // required, 5 tip layout), so reordering it means changing every index.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[] {
                R.attr.formName,
                R.attr.formActionName,
                R.attr.formActionTip,
                R.attr.formActionType,
                R.attr.formRequired,
                R.attr.tipLayout,
        });
        // The finally block recycles the TypedArray even if a setter throws.
        try {
            //noinspection ResourceType
            final boolean formRequired = typedArray.getBoolean(4, false);
            final String inputName = typedArray.getString(0);
            // The action-name attribute goes to setFormActionName, which labels both the normal
            // and the highlighted action text.
            final String inputHint = typedArray.getString(1);
            final String inputTip = typedArray.getString(2);
            final int actionType = typedArray.getInt(3, TYPE_TEXT);
            @LayoutRes final int rsId = typedArray.getResourceId(5, 0);
            setRequired(formRequired);
            setFormName(inputName);
            setFormActionName(inputHint);
            setFormActionTip(inputTip);
            setFormActionType(actionType);
            // A view id of 0 and a null listener mean no click wiring; a resource id of 0 hides
            // the stub.
            setTipLayout(rsId, 0, null);
        }finally {
            typedArray.recycle();
        }
    }

    /**
     * Layout for TYPE_HIGHLIGHT: only the highlighted action remains, and the container becomes
     * clickable so a tap anywhere in the row reaches onTvActionClicked through the cl_container
     * binding.
     */
    private void showHighlightAction() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70144c5f52893b9794820c5f82117592", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70144c5f52893b9794820c5f82117592");
            return;
        }
        tvHighlightAction.setVisibility(VISIBLE);
        clContainer.setClickable(true);
        tvHighlightTip.setVisibility(GONE);
        editContent.setVisibility(GONE);
        groupAction.setVisibility(GONE);
        hideErrorMsg();
        tvContent.setVisibility(GONE);
        llContent.setVisibility(GONE);
        tvTip.setVisibility(GONE);
        imgAction.setVisibility(GONE);
    }

    /**
     * Same as showHighlightAction, but the highlighted tip shares the tip string set by
     * setFormActionTip and stays visible too.
     */
    private void showHighlightActionAndTip() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ba90c43c70db71a5dd8616db7a94226", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ba90c43c70db71a5dd8616db7a94226");
            return;
        }
        tvHighlightAction.setVisibility(VISIBLE);
        tvHighlightTip.setVisibility(VISIBLE);
        clContainer.setClickable(true);
        editContent.setVisibility(GONE);
        groupAction.setVisibility(GONE);
        hideErrorMsg();
        tvContent.setVisibility(GONE);
        llContent.setVisibility(GONE);
        tvTip.setVisibility(GONE);
        imgAction.setVisibility(GONE);
    }

    /**
     * Layout for TYPE_IMAGE: image and tip are shown and the container is not clickable, so only a
     * tap on the image reaches the listener.
     */
    private void showImageAction() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9439c2fc8039f020a8291f9b43397f24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9439c2fc8039f020a8291f9b43397f24");
            return;
        }
        imgAction.setVisibility(VISIBLE);
        tvTip.setVisibility(VISIBLE);
        editContent.setVisibility(GONE);
        clContainer.setClickable(false);
        tvHighlightAction.setVisibility(GONE);
        tvHighlightTip.setVisibility(GONE);
        groupAction.setVisibility(GONE);
        hideErrorMsg();
        tvContent.setVisibility(GONE);
        llContent.setVisibility(GONE);
    }

    /**
     * Layout for TYPE_TEXT and unknown types: the action group and tip are shown, and the
     * container is not clickable.
     */
    private void showGroupAction() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fb50a2e832e6c11c7fc31d401d9832d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fb50a2e832e6c11c7fc31d401d9832d");
            return;
        }
        groupAction.setVisibility(VISIBLE);
        tvTip.setVisibility(VISIBLE);
        editContent.setVisibility(GONE);
        tvHighlightAction.setVisibility(GONE);
        tvHighlightTip.setVisibility(GONE);
        clContainer.setClickable(false);
        hideErrorMsg();
        tvContent.setVisibility(GONE);
        llContent.setVisibility(GONE);
        imgAction.setVisibility(GONE);
    }

    /**
     * Layout for TYPE_EDIT: groupAction is first made visible, and the hideAction call at the end
     * hides it again, so the group ends up gone and the EditText is the only content.
     */
    private void showEditContent() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40dad8521986de307610602a56847fe2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40dad8521986de307610602a56847fe2");
            return;
        }
        groupAction.setVisibility(VISIBLE);
        editContent.setVisibility(VISIBLE);
        // The watcher also fires on setText from setEditContent, not only on typing.
        editContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "60afb95bed83db46cb2b8477fbdc7e47", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "60afb95bed83db46cb2b8477fbdc7e47");
                    return;
                }
                // A typeface change signals filled input: typing "a" switches to bold, and
                // deleting back to empty returns the default face. Any edit also clears an error
                // shown by setErrorMsg.
                boolean inputEmpty = TextUtils.isEmpty(s);
                editContent.setTypeface(inputEmpty ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
                hideErrorMsg();
            }
        });
        tvTip.setVisibility(GONE);
        tvHighlightAction.setVisibility(GONE);
        tvHighlightTip.setVisibility(GONE);
        clContainer.setClickable(false);
        hideErrorMsg();
        tvContent.setVisibility(GONE);
        llContent.setVisibility(GONE);
        hideAction();
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    @SuppressWarnings("unused")
    public void setActionClickListener(@NonNull OnClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }

    /**
     * After this, taps on the action widgets still reach onTvActionClicked, but its null check
     * drops them.
     */
    @SuppressWarnings("unused")
    private void clearActionClickListener(){
        this.actionClickListener = null;
    }

    public void setContentEllipsize(@NonNull TextUtils.TruncateAt ellipsize) {
        // Stores the mode for rows built later, then applies it to tvContent and to the header of
        // each row already in llContent.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{ellipsize}, this, changeQuickRedirect, false, "37a6debf45da294bf940542f93e782e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ellipsize}, this, changeQuickRedirect, false, "37a6debf45da294bf940542f93e782e6");
            return;
        }
        contentEllipsize = ellipsize;
        tvContent.setEllipsize(ellipsize);
        final int count = llContent.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                final View view = llContent.getChildAt(i);
                // The spacer Views that setMultiContent puts between rows have no id, so
                // findViewById returns null for them and they are skipped.
                final TextView tvHead = view.findViewById(R.id.header);
                if (tvHead != null) {
                    tvHead.setEllipsize(ellipsize);
                }
            }
        }
    }

    private boolean isRequired() {
        return required;
    }

    /**
     * 按钮文字
     */
    public final void showActionText(@NonNull String actionText) {
        // An empty or null-like empty label keeps the text set earlier, for example by
        // setFormActionName, yet the group is still shown.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{actionText}, this, changeQuickRedirect, false, "2c566a3d734a97234c61414fbd5c0547", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{actionText}, this, changeQuickRedirect, false, "2c566a3d734a97234c61414fbd5c0547");
            return;
        }
        if (!TextUtils.isEmpty(actionText)) {
            tvAction.setText(actionText);
        }
        groupAction.setVisibility(VISIBLE);
    }
    /**
     * 隐藏按钮样式
     */
    public final void hideAction() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b133157e9d5fa5d759f9d6302bb4eb2a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b133157e9d5fa5d759f9d6302bb4eb2a");
            return;
        }
        groupAction.setVisibility(GONE);
    }
    /**
     * 填入输入框内容
     */
    @SuppressWarnings("unused")
    public void setEditContent(@NonNull String formContent) {
        // Shows the EditText with this text and hides the other content views; the action group
        // and image keep their current visibility.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{formContent}, this, changeQuickRedirect, false, "cb49173b20d12b5315a214c92356ce50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{formContent}, this, changeQuickRedirect, false, "cb49173b20d12b5315a214c92356ce50");
            return;
        }
        editContent.setText(formContent);
        editContent.setVisibility(VISIBLE);
        tvContent.setVisibility(GONE);
        llContent.setVisibility(GONE);
        tvHighlightAction.setVisibility(GONE);
        tvHighlightTip.setVisibility(GONE);
        tvTip.setVisibility(GONE);
        hideErrorMsg();
    }
    /**
     * 隐藏错误提醒
     */
    public final void hideErrorMsg() {
        // Clears errors through the group, which also hides tvErrorMsg.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "460e3a005a90c05d48147a34d847303d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "460e3a005a90c05d48147a34d847303d");
            return;
        }
        groupErrorMsg.setVisibility(GONE);
    }
    /**
     * 获取文本内容
     */
    public final String getContent() {
        // Always reads the EditText, even if another content view is showing; surrounding spaces
        // are dropped, so "  12 " becomes "12".
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a88b7308a758ef5dc589bc1130a26f80", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a88b7308a758ef5dc589bc1130a26f80");
        }
        return editContent.getText().toString().trim();
    }
    /**
     * 设置错误提示
     * @param msg  错误提示文字
     */
    @SuppressWarnings("unused")
    public void setErrorMsg(@NonNull String msg) {
        // The message stays until hideErrorMsg runs, which the content setters, the show methods
        // and edit-mode typing all do.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "3e89bfc79aee566a2f9a9920c906a9b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "3e89bfc79aee566a2f9a9920c906a9b7");
            return;
        }
        groupErrorMsg.setVisibility(VISIBLE);
        tvErrorMsg.setText(msg);
    }

    /**
     * Checks tvErrorMsg's own visibility, not the group's. While the error label is visible the
     * caller gets that label; otherwise it gets the EditText.
     */
    public final TextView getInputView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65f5071ec1eb47b5c96f9c0ba9b4507c", 4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65f5071ec1eb47b5c96f9c0ba9b4507c");
        }
        if (tvErrorMsg.getVisibility() == VISIBLE) {
            return tvErrorMsg;
        }
        return editContent;
    }
    /**
     * 填入单行表单内容
     */
    @SuppressWarnings("unused")
    public void setSingleContent(@NonNull String content) {
        // Shows one line of read-only text and hides the EditText, the row list, the tips and any
        // error.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "8e4ab328a396546fbb07c42fa532fc40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "8e4ab328a396546fbb07c42fa532fc40");
            return;
        }
        tvContent.setText(content);
        tvContent.setVisibility(VISIBLE);
        llContent.setVisibility(GONE);
        tvHighlightAction.setVisibility(GONE);
        tvHighlightTip.setVisibility(GONE);
        tvTip.setVisibility(GONE);
        editContent.setVisibility(GONE);
        hideErrorMsg();
    }

    public final void setContentHint(String hint) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{hint}, this, changeQuickRedirect, false, "163526e6e34341a8eb5607d9de1ba459", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hint}, this, changeQuickRedirect, false, "163526e6e34341a8eb5607d9de1ba459");
            return;
        }
        // The text is cleared first because a TextView shows its hint only while its text is
        // empty.
        tvContent.setText("");
        tvContent.setHint(hint);
        tvContent.setVisibility(VISIBLE);
        llContent.setVisibility(GONE);
        tvHighlightAction.setVisibility(GONE);
        tvHighlightTip.setVisibility(GONE);
        tvTip.setVisibility(GONE);
        editContent.setVisibility(GONE);
        hideErrorMsg();
    }

    /**
     * 按字段填入我们需要的格式
     * Map 的 key 为 Title Map 的 value 为 副标题
     */
    @SuppressWarnings("unused")
    public void setMultiContent(@NonNull LinkedHashMap<String, String> content) {
        // Shows the list form of the content; the map's insertion order decides the row order.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "cad988c96f14fe6a9887c9d6b9fac377", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "cad988c96f14fe6a9887c9d6b9fac377");
            return;
        }
        llContent.setVisibility(VISIBLE);
        tvContent.setVisibility(GONE);
        tvHighlightAction.setVisibility(GONE);
        tvHighlightTip.setVisibility(GONE);
        tvTip.setVisibility(GONE);
        editContent.setVisibility(GONE);
        hideErrorMsg();
        // Old rows and spacers are dropped, so each call replaces the list; an empty map leaves a
        // visible but empty list.
        llContent.removeAllViews();
        final Set<Map.Entry<String, String>> entrySet = content.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            final String key = entry.getKey();
            final String value = entry.getValue();
            // Rows whose title is null or empty are skipped entirely, including their subtitle.
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            // Inflated without attaching so the item takes llContent's layout params, then added
            // explicitly below.
            final View itemView = LayoutInflater.from(getContext()).inflate(
                    b.a(R.layout.edit_food_form_entry_content_item),
                    llContent, false);

            final TextView View_subHead = itemView.findViewById(R.id.sub_header);
            final TextView tvHead = itemView.findViewById(R.id.header);
            tvHead.setEllipsize(contentEllipsize);
            tvHead.setText(key);
            tvHead.setVisibility(VISIBLE);
            // A null or empty value hides the subtitle, so the row shows its title alone.
            if (TextUtils.isEmpty(value)) {
                View_subHead.setVisibility(GONE);
            } else {
                View_subHead.setText(value);
                View_subHead.setVisibility(VISIBLE);
            }

            // A 20dp spacer goes before every row but the first. Example: {A:"x", "":"y", B:""}
            // gives row A, then a spacer, then row B without a subtitle, three children in all.
            if (llContent.getChildCount() > 0) {
                final View container = new View(getContext());
                llContent.addView(container, new LinearLayout.LayoutParams(0,
                        DensityUtils2.dp2px(getContext(), 20.0F)));
            }
            llContent.addView(itemView);
        }
    }

    public void setRequired(boolean required) {
        // The boolean is passed to PatchProxy boxed as a Byte of 1 or 0.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Byte.valueOf(required ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "1dfca1cfab6c7083682568324b3472ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(required ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "1dfca1cfab6c7083682568324b3472ea");
            return;
        }

        this.required = required;
        imgRequired.setVisibility(this.required ? VISIBLE : GONE);
    }

    /**
     * 设置tipLayout
     */
    public void setTipLayout(@LayoutRes final int rslayout, @IdRes final int viewId, final OnClickListener onClickListener) {
        // A resource of 0 hides the stub; otherwise the stub gets the layout, an optional click
        // hook, and is shown.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Integer.valueOf(rslayout), Integer.valueOf(viewId), onClickListener}, this, changeQuickRedirect, false, "35b89ba1733e1c25e3d42c4949564de0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(rslayout), Integer.valueOf(viewId), onClickListener}, this, changeQuickRedirect, false, "35b89ba1733e1c25e3d42c4949564de0");
            return;
        }
        if (rslayout != 0) {
            tipLayout.setLayoutResource(rslayout);
            // The hook runs only when the stub inflates, so it must be set before the first
            // VISIBLE below. viewId must exist in that layout, or findViewById returns null and
            // the listener call fails.
            if (onClickListener != null) {
                tipLayout.setOnInflateListener(new ViewStub.OnInflateListener() {
                    @Override
                    public void onInflate(ViewStub stub, View inflated) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{stub, inflated}, this, changeQuickRedirect, false, "b99068c7ebd7a2dc299dc0e579b7f19f", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{stub, inflated}, this, changeQuickRedirect, false, "b99068c7ebd7a2dc299dc0e579b7f19f");
                        } else {
                            inflated.findViewById(viewId).setOnClickListener(onClickListener);
                        }
                    }
                });
            }
            // On the first call this inflates the layout and fires the inflate listener set above.
            tipLayout.setVisibility(VISIBLE);
        } else {
            tipLayout.setVisibility(GONE);
        }
    }

    /**
     * Private accessor to the same EditText that getInputView can return.
     */
    private EditText getEditText() {
        return editContent;
    }

    @SuppressWarnings("unused")
    private String getFormName() {
        return formName;
    }

    /**
     * Stores the name and puts it on the label; a null name shows empty text.
     */
    public void setFormName(String formName) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{formName}, this, changeQuickRedirect, false, "b9e426bc67d98b237962cc0e87fd3342", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{formName}, this, changeQuickRedirect, false, "b9e426bc67d98b237962cc0e87fd3342");
            return;
        }
        this.formName = formName;
        tvFormName.setText(formName);
    }

    @SuppressWarnings("unused")
    private String getFormActionName() {
        return formActionName;
    }

    /**
     * Both action texts get the label, so it stays the same when setFormActionType switches
     * between normal and highlighted layouts.
     */
    public void setFormActionName(String formActionName) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{formActionName}, this, changeQuickRedirect, false, "293a1041d4a45eb7b039248c7b54d7b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{formActionName}, this, changeQuickRedirect, false, "293a1041d4a45eb7b039248c7b54d7b3");
            return;
        }
        this.formActionName = formActionName;
        tvAction.setText(formActionName);
        tvHighlightAction.setText(formActionName);
    }

    @SuppressWarnings("unused")
    private String getFormActionTip() {
        return formActionTip;
    }

    /**
     * One string serves as the plain tip, the highlighted tip and the EditText hint.
     */
    public void setFormActionTip(String formActionTip) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{formActionTip}, this, changeQuickRedirect, false, "f3bc65d898cf100635f74acf2afb05a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{formActionTip}, this, changeQuickRedirect, false, "f3bc65d898cf100635f74acf2afb05a6");
            return;
        }
        this.formActionTip = formActionTip;
        tvTip.setText(formActionTip);
        tvHighlightTip.setText(formActionTip);
        editContent.setHint(formActionTip);
    }

    @SuppressWarnings("unused")
    private int getFormActionType() {
        return formActionType;
    }

    /**
     * Stores the type and runs the matching show method, which resets visibility and clickability
     * and clears any error. For example, 3 gives showHighlightAction, and 7 falls to default and
     * uses the same layout as TYPE_TEXT.
     */
    public void setFormActionType(@ActionType int formActionType) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Integer.valueOf(formActionType)}, this, changeQuickRedirect, false, "ea73682a95a236ad1427be31d4fd0f6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(formActionType)}, this, changeQuickRedirect, false, "ea73682a95a236ad1427be31d4fd0f6f");
            return;
        }
        this.formActionType = formActionType;
        switch (formActionType) {
            case TYPE_EDIT:
                showEditContent();
                break;
            case TYPE_HIGHLIGHT:
                showHighlightAction();
                break;
            case TYPE_HIGHLIGHT_TIP:
                showHighlightActionAndTip();
                break;
            case TYPE_IMAGE:
                showImageAction();
                break;
            case TYPE_TEXT:
                showGroupAction();
                break;
            default:
                showGroupAction();
                break;
        }
    }

    //region 组件点击事件

    @OnClick({R.id.tv_action, R.id.img_action, R.id.tv_highlight_action, R.id.cl_container})
    public void onTvActionClicked() {
        // ButterKnife.bind gives cl_container a click listener, which makes it clickable. The show
        // methods run after bind in initView and make it unclickable again except for the
        // highlight types, so only then do taps on the bare row get here.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8fa143f5fb3ee1f3d76d76f3d83e881", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8fa143f5fb3ee1f3d76d76f3d83e881");
            return;
        }
        // Taps before setActionClickListener, or after clearActionClickListener, are ignored.
        if (actionClickListener != null) {
            actionClickListener.onClick(this);
        }
    }

    //endregion
}
