/*
 * A bottom sheet dialog that shows a title, a subtitle, a link, a cancel button and up to three
 * action buttons over a dimmed backdrop. The content comes from a Serializable ParamBean that
 * newInstance stores in the fragment arguments. On view creation the views are bound, the window
 * and outside-tap handling are set up, and then the bean fills the views. Button clicks go to an
 * optional ActionListener. A link click goes to a LinkListener when one is set, and otherwise
 * opens the "/web" route with the stored URL.
 */
package com.sankuai.meituan.retail.common.widget.dialog.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.dialog.RetailFixedDialogFragment;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.text.TextResources;

import java.io.Serializable;

public class RetailBottomWithImageDialogFragment extends RetailFixedDialogFragment {

    static {
        Paladin.record(-6202530242931149278L);
    }

    /**
     * Arguments key for the ParamBean; newInstance writes under it and populateFromArguments reads
     * the same key.
     */
    public static final String BUNDLE_KEY_PARAM = "bundle_key_param";

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_sub_title)
    public TextView tvSubTitle;

    @BindView(R.id.tv_link)
    public TextView tvLink;

    @BindView(R.id.tv_cancel)
    public TextView tvActionCancel;

    @BindView(R.id.tv_action_1)
    public TextView tvAction1;

    @BindView(R.id.tv_action_2)
    public TextView tvAction2;

    @BindView(R.id.tv_action_3)
    public TextView tvAction3;

    @BindView(R.id.vl_divider1)
    public View vDivider1;

    @BindView(R.id.vl_divider2)
    public View vDivider2;

    @BindView(R.id.vl_divider3)
    public View vDivider3;

    @BindView(R.id.rv_example_list)
    public RecyclerView rvExampleList;

    @BindView(R.id.ll_actions)
    public LinearLayout llActions;

    @BindView(R.id.cl_content)
    public ConstraintLayout clContent;

    /**
     * May be null, so every handler checks it before use. It is kept only in this field, not in
     * the arguments, so it is lost if the framework recreates the fragment.
     */
    public RetailBottomWithImageDialogFragment.ActionListener actionListener;
    /**
     * When non-null, it replaces the default URL navigation in clickLink.
     */
    public LinkListener linkListener;

    /**
     * Copied from the bean in bindBean and read by clickLink only when no linkListener is set.
     */
    public String linkUrl;

    /**
     * Puts the bean in the arguments Bundle rather than a field, so the content is restored when
     * the framework recreates the fragment.
     */
    private static RetailBottomWithImageDialogFragment newInstance(final RetailBottomWithImageDialogFragment.ParamBean paramBean) {
        final RetailBottomWithImageDialogFragment fragment = new RetailBottomWithImageDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_PARAM, paramBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 修改dialog Style
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(Paladin.trace(R.layout.retail_common_fragment_dialog_example), container, false);
        // Binding must come first, because populateFromArguments writes to the bound TextViews and
        // would fail on unbound (null) fields.
        ButterKnife.bind(this, rootView);
        setupDialog(rootView);
        populateFromArguments();
        return rootView;
    }

    public void setupDialog(final View rootView) {
        // ARGB value with alpha 0x80, giving a roughly half-transparent black backdrop behind the
        // content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x80000000));
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                // Top edge of the content container in root coordinates; a touch above it counts
                // as outside the dialog. For example, with a top of 600 px, releasing at y=400
                // dismisses the dialog and fires onCancel, while releasing at y=700 does nothing.
                int clContentTouchHeight = rootView.findViewById(R.id.cl_content).getTop();
                // 判断点击位置是否在 Dialog 之外
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP && y < clContentTouchHeight) {
                    dismissSafely();
                    if (actionListener != null){
                        actionListener.onCancel();
                    }
                }
                // Returning true consumes ACTION_DOWN as well; otherwise the root would not
                // receive the later ACTION_UP that this check needs.
                return true;
            }
        });

        // Subclass hook called before populateFromArguments, so overrides see the views still
        // holding their layout defaults.
        onContentReady();
    }

    /**
     * 根据参数填充视图
     */
    private void populateFromArguments() {
        // With no arguments, or with a value of another type, the views keep their layout defaults
        // and linkUrl stays null.
        if (getArguments() == null) {
            return;
        }

        final Bundle args = getArguments();
        final Serializable arg = args.getSerializable(BUNDLE_KEY_PARAM);
        // instanceof is false for null as well, so a missing key is covered here too.
        if (!(arg instanceof ParamBean)) {
            return;
        }

        bindBean((ParamBean) arg);
    }

    private void bindBean(@Nullable final ParamBean bean) {
        if (bean == null) {
            return;
        }

        setTitleText(bean.getTitle());
        setSubTitleText(bean.getSubTitle());
        setLinkText2(bean.getLinkText());
        setLinkUrl2(bean.getLinkUrl());
        setActionCancelText2(bean.getActionCancelText());
        setAction1Text2(bean.getAction1Text());
        setAction2Text2(bean.getAction2Text());
        setAction3Text2(bean.getAction3Text());
    }

    private void setTitleText(final String text) {
        tvTitle.setText(text);
    }

    private void setSubTitleText(final String text) {
        tvSubTitle.setText(text);
    }

    private void setLinkText2(final String text) {
        tvLink.setText(text);
    }

    private void setLinkUrl2(final String linkUrl) {
        this.linkUrl = linkUrl;
    }

    private void setActionCancelText2(final String text) {
        // Unlike the action texts, an empty or null value leaves the current cancel label in place
        // instead of hiding the button.
        if (!TextStyleUtils.isEmptyOrNull(text)) {
            tvActionCancel.setText(text);
        }
    }

    private void setAction1Text2(final String text) {
        tvAction1.setText(text);
        // An empty or null text hides both the button and its divider. For example, a bean with
        // only action1Text "OK" shows tvAction1 and vDivider1 and hides the second and third
        // pairs.
        tvAction1.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        vDivider1.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void setAction2Text2(final String text) {
        tvAction2.setText(text);
        tvAction2.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        vDivider2.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void setAction3Text2(final String text) {
        tvAction3.setText(text);
        tvAction3.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        vDivider3.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setActionListener(final RetailBottomWithImageDialogFragment.ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    private void setLinkListener(final LinkListener linkListener) {
        this.linkListener = linkListener;
    }

    private RecyclerView getExampleList() {
        return rvExampleList;
    }

    /**
     * The link listener takes precedence. Without one, navigation needs a non-empty linkUrl and an
     * attached context; otherwise the click is ignored.
     */
    @OnClick(R.id.tv_link)
    public void clickLink() {
        if (linkListener != null) {
            linkListener.onLinkClick();

            return;
        }

        if (TextUtils.isEmpty(linkUrl)) {
            return;
        }

        if (getContext() == null) {
            return;
        }

        // Opens the "/web" route, passing linkUrl as the "url" string extra.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web")
                .withString("url", linkUrl)
                .start(getContext());
    }

    /**
     * Only notifies the listener and does not dismiss the dialog. The outside tap in setupDialog
     * dismisses first and then calls onCancel.
     */
    @OnClick(R.id.tv_cancel)
    public void clickCancel() {
        if (actionListener != null) {
            actionListener.onCancel();
        }
    }

    @OnClick(R.id.tv_action_1)
    public void clickAction1() {
        if (actionListener != null) {
            actionListener.onAction1();
        }
    }

    @OnClick(R.id.tv_action_2)
    public void clickAction2() {
        if (actionListener != null) {
            actionListener.onAction2();
        }
    }

    @OnClick(R.id.tv_action_3)
    public void clickAction3() {
        if (actionListener != null) {
            actionListener.onAction3();
        }
    }

    /**
     * Allowing state loss avoids the IllegalStateException that a plain dismiss throws after the
     * host has saved its instance state.
     */
    public final void dismissSafely() {
        dismissAllowingStateLoss();
    }

    /**
     * content初始化完成
     */
    public void onContentReady() {
    }

    @Keep
    public static class ParamBean implements Serializable {
        /**
         * Empty defaults mean that any unset action button and its divider are hidden by bindBean.
         */
        public String title = "";
        public String subTitle = "";
        public String linkText = "";
        public String linkUrl = "";
        /**
         * Resolved from resources when the bean is constructed, so the cancel button shows the
         * localized string unless the caller overrides it.
         */
        public String actionCancelText = TextResources.getString(R.string.cancel);
        public String action1Text = "";
        public String action2Text = "";
        public String action3Text = "";

        public String getTitle() {
            return title;
        }

        public void setTitle(final String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(final String subTitle) {
            this.subTitle = subTitle;
        }

        public String getLinkText() {
            return linkText;
        }

        public void setLinkText(final String linkText) {
            this.linkText = linkText;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(final String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getActionCancelText() {
            return actionCancelText;
        }

        public void setActionCancelText(final String actionCancelText) {
            this.actionCancelText = actionCancelText;
        }

        public String getAction1Text() {
            return action1Text;
        }

        public void setAction1Text(final String action1Text) {
            this.action1Text = action1Text;
        }

        public String getAction2Text() {
            return action2Text;
        }

        public void setAction2Text(final String action2Text) {
            this.action2Text = action2Text;
        }

        public String getAction3Text() {
            return action3Text;
        }

        public void setAction3Text(final String action3Text) {
            this.action3Text = action3Text;
        }
    }

    /**
     * An optional override for link clicks; when set, clickLink does no URL navigation.
     */
    public interface LinkListener {
        void onLinkClick();
    }

    /**
     * Receives button clicks. onCancel also fires after a tap above the content, once the dialog
     * has been dismissed.
     */
    public interface ActionListener {
        void onCancel();

        void onAction1();

        void onAction2();

        void onAction3();
    }
}
