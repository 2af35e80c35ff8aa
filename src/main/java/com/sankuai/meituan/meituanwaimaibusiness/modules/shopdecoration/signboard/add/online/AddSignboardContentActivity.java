/*
 * Builds an editable preview of a shop signboard from a template passed in the launching intent.
 * Image and text layers are added as child views over a theme picture inside a frame whose height
 * keeps a 288:750 ratio to its width. Template coordinates are scaled by static per-unit factors
 * that can only be computed once the frame is measured, so layer creation waits in a posted
 * runnable. Edits come back through adapter and picture callbacks into both the preview views and
 * the template's text settings, and validation reads those settings before the presenter's save,
 * submit or pay runs. A broadcast receiver marks the template purchased and switches the bottom
 * button between its submit and pay forms, and onDestroy releases bitmaps, the receiver and the
 * shared picture and font state.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.PictureSelection;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture.PictureChoiceFragment;
import com.sankuai.wme.decoration.picture.list.PictureUrlListener;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardLayerItem;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardTemplateVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget.ChoiceImageView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget.SpacingTextView;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.KeyboardUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Serves as the view for SignboardAddPresenter and as the listener for the title adapter's focus
 * and text events. It also receives picture URL changes through PictureUrlListener, and each
 * callback writes into the layer lists and template held below.
 */
public class AddSignboardContentActivity extends BaseTitleBackActivity implements PictureUrlListener, EditSignboardTitleAdapter.FocusChangeListener, EditSignboardTitleAdapter.TextChangeListener, SignboardContract.SignboardView {

    /**
     * Design canvas size in template units. The posted layout runnable in initData uses the same
     * 288/750 ratio as literals, and divides by 750 to get the per-unit scale.
     */
    public static final int SIGNBOARD_WIDTH = 750;
    public static final int SIGNBOARD_HEIGHT = 288;
    private static final String TAG = "AddSignboardContentActivity";
    private static final float PICTURE_WEIGHT_FONT_SIZE = 0.13f * AppContext.getContext().getResources().getDisplayMetrics().density;
    /**
     * Pixels per template unit horizontally, set in initData's posted runnable as measured frame
     * width / 750; a 1080 px frame gives 1.44. The field is static, so every instance shares it,
     * and it keeps its last value if a later frame measures 0 wide.
     */
    private static float PICTURE_WIDTH;
    /**
     * Vertical scale, also computed from the frame width. Because the frame height is set to
     * width*288/750, height/288 equals width/750, so both factors match apart from the integer
     * rounding of the height.
     */
    private static float PICTURE_HEIGHT;
    /**
     * Read by the PatchProxy checks at the top of most methods in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound by ButterKnife.bind in onCreate. The resource id in each annotation, not the field
     * name, decides which view a field gets. This frame holds the theme image plus every generated
     * text and image layer, and getSignboardContent returns it.
     */
    @BindView(R.id.top_tip_text)
    public FrameLayout mSignboardFrame;
    /**
     * Hidden together with mSignboardImageTitle when the template has no image settings.
     */
    @BindView(R.id.ll_polling_status)
    public FrameLayout mSignboardImageContainer;
    @BindView(R.id.hide_btn)
    public TextView mSignboardImageTitle;
    @BindView(R.id.delivery_area)
    public TextView mSignboardTxtTitle;
    /**
     * Lists the editable text rows through EditSignboardTitleAdapter. It is hidden with
     * mSignboardTxtTitle when there are no text settings.
     */
    @BindView(R.id.delivery_bottom_tip)
    public RecyclerView mSignboardTxtRecycle;
    /**
     * Gets its click listener only in initData, so it stays inert when no template arrived.
     */
    @BindView(R.id.tv_polling_status)
    public View mBottomCompleteButton;

    /**
     * Background layer loaded from templateSourcePicUrl. compareLayer gives it the fixed layer
     * order 10.
     */
    @BindView(R.id.delivery_list_ly)
    public ImageView mSignboardThemeImage;
    /**
     * Price line, visible only in the purchased state set by updateComplateBt.
     */
    @BindView(R.id.errand_remind_divider)
    public TextView mSignboardCompletePrice;
    @BindView(R.id.switch_show_setting_guides)
    public TextView mSignboardComplate;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.nested_scroll_view)
    public NestedScrollView mSignboardScroll;
    /**
     * Preview text layers, one per text setting, appended in textSettings order so index i matches
     * textSettings.get(i). onTextChange, checkTextEmpty and setTextTypeface rely on that
     * alignment.
     */
    private List<SignboardLayerItem> mTvList;
    /**
     * Preview image layers in imageSettings order. A layer's index matches the index passed to its
     * ChoiceImageView and reported by its click listener.
     */
    private List<SignboardLayerItem> mImageList;
    /**
     * Template from the launching intent. Its textSettings entries are updated in place with the
     * edited text (cw) and the isCompliance flag.
     */
    private SignboardTemplateVo mTemplateVo;
    private EditSignboardTitleAdapter mTitleAdapter;
    private SignboardAddPresenter mPresenter;
    /**
     * Index of the image layer clicked last and of the one before it; pictureUrlChanged draws into
     * mCurrentPosition. Both start at 0, matching the first image, which is shown with the add
     * background.
     */
    private int mCurrentPosition, mPastPosition;
    /**
     * Created lazily in register and kept for unRegister.
     */
    private ThemeBuySuccessReceiver mBuySuccessReceiver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports a replacement for this method, the call is dispatched there and
        // the body below is skipped. The same guard opens most methods in this class.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9e474589cf101139f1867b771616e1bf", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9e474589cf101139f1867b771616e1bf", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Content view and ButterKnife binding must come before init, because init and initData
        // read the bound views.
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.main_add_signboard_content);
        ButterKnife.bind(this);
        init();
    }

    /**
     * The lists are created here rather than in onCreate, so callbacks and onDestroy can iterate
     * them even when no template arrived.
     */
    public AddSignboardContentActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0bfc1552e8d324d928eb0502a492dd7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0bfc1552e8d324d928eb0502a492dd7", new Class[0], Void.TYPE);
        } else {
            this.mTvList = new ArrayList();
            this.mImageList = new ArrayList();
            this.mCurrentPosition = 0;
            this.mPastPosition = 0;
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90930a04f259ebde2af68133db848dd7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90930a04f259ebde2af68133db848dd7", new Class[0], Void.TYPE);
            return;
        }
        // Without this extra nothing else is set up. The presenter stays null, initData never
        // attaches the button listener, and register is never called.
        this.mTemplateVo = (SignboardTemplateVo) getIntent().getParcelableExtra("signboard_select_template");
        if (this.mTemplateVo != null) {
            this.mPresenter = new SignboardAddPresenter(this.mTemplateVo, this, this);
            initData();
            // The button shows the purchase state at launch; later purchases arrive through the
            // receiver registered next, which calls updateComplateBt again.
            updateComplateBt();
            register();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3a8d5bc1ce23a0978d2b7bf0bd74f6b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3a8d5bc1ce23a0978d2b7bf0bd74f6b", new Class[0], Void.TYPE);
            return;
        }
        // Chooses one of two page identifiers for OceanTracker.b. The second is used only when a
        // presenter exists and reports the template as purchased.
        if (this.mPresenter == null || !this.mPresenter.isPurchased()) {
            OceanTracker.b(this, "c_waimai_e_do7x52zj");
        } else {
            OceanTracker.b(this, "c_waimai_e_4bzb4ksf");
        }
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "c5a715e2fbe4e389361878d7fbae20b8", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "c5a715e2fbe4e389361878d7fbae20b8", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        // Returning true lets the inflated menu show.
        getMenuInflater().inflate(com.sankuai.meituan.meituanwaimaibusiness.R.menu.main_edit_signboard_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "a794d3e526ab071ce51fbd94cedd0ad9", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "a794d3e526ab071ce51fbd94cedd0ad9", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // The action item validates the edits first. save is reached only when every check passes
        // and a presenter exists.
        if (item.getItemId() == com.sankuai.meituan.meituanwaimaibusiness.R.id.action) {
            if (checkEditLegal() && this.mPresenter != null) {
                this.mPresenter.save();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b223081ddd6e3fc8e9c6184bd497d6b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b223081ddd6e3fc8e9c6184bd497d6b", new Class[0], Void.TYPE);
            return;
        }
        this.mSignboardScroll.smoothScrollTo(0, 20);
        // Only templates with image settings get the picture chooser fragment.
        // commitAllowingStateLoss lets the transaction run even after the activity's state has
        // been saved.
        if (!CollectionUtils2.isEmpty(this.mTemplateVo.imageSettings)) {
            getSupportFragmentManager().beginTransaction().replace(com.sankuai.meituan.meituanwaimaibusiness.R.id.signboard_image_container, new PictureChoiceFragment()).commitAllowingStateLoss();
        } else {
            this.mSignboardImageContainer.setVisibility(View.GONE);
            this.mSignboardImageTitle.setVisibility(View.GONE);
        }
        // Posted so it runs after the frame has been laid out, when getMeasuredWidth is non-zero.
        // Every layer position depends on the scale factors set here, so layer creation must stay
        // inside this runnable.
        this.mSignboardFrame.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9884daa9453d93a13003b211420e6145", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9884daa9453d93a13003b211420e6145", new Class[0], Void.TYPE);
                    return;
                }
                if (AddSignboardContentActivity.this.mSignboardFrame.getMeasuredWidth() > 0) {
                    // With a 1080 px wide frame the height becomes 1080*288/750 = 414, since
                    // integer division drops the .72, and both scales become 1.44.
                    AddSignboardContentActivity.this.mSignboardFrame.getLayoutParams().height = (AddSignboardContentActivity.this.mSignboardFrame.getMeasuredWidth() * 288) / 750;
                    AddSignboardContentActivity.this.mSignboardFrame.setLayoutParams(AddSignboardContentActivity.this.mSignboardFrame.getLayoutParams());
                    AddSignboardContentActivity.PICTURE_WIDTH = AddSignboardContentActivity.this.mSignboardFrame.getMeasuredWidth() / 750.0f;
                    AddSignboardContentActivity.PICTURE_HEIGHT = AddSignboardContentActivity.this.mSignboardFrame.getMeasuredWidth() / 750.0f;
                }
                if (AddSignboardContentActivity.this.mTemplateVo != null && !TextUtils.isEmpty(AddSignboardContentActivity.this.mTemplateVo.templateSourcePicUrl)) {
                    ImageLoader2.getInstance().with(AddSignboardContentActivity.this).load(AddSignboardContentActivity.this.mTemplateVo.templateSourcePicUrl).crossFade(true).into(AddSignboardContentActivity.this.mSignboardThemeImage);
                }
                // Images are created first, then text, then layers are sorted. compareLayer needs
                // both lists filled to order them.
                AddSignboardContentActivity.this.setImageProperty(AddSignboardContentActivity.this.mTemplateVo.imageSettings);
                AddSignboardContentActivity.this.initText();
                AddSignboardContentActivity.this.compareLayer();
            }
        });
        // Tapping the preview only dismisses the keyboard.
        this.mSignboardFrame.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "57d162d8dfd4a0fb879ad69fa4dfa8bb", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "57d162d8dfd4a0fb879ad69fa4dfa8bb", new Class[]{View.class}, Void.TYPE);
                } else {
                    AddSignboardContentActivity.this.hideSoftInput();
                }
            }
        });
        this.mBottomCompleteButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "29ccc4545ea1c170fc7d35b50c68995a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "29ccc4545ea1c170fc7d35b50c68995a", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Asks for focus on the button so focus can leave any text field being edited
                // before the branch runs.
                AddSignboardContentActivity.this.mBottomCompleteButton.requestFocus();
                if (AddSignboardContentActivity.this.mPresenter != null) {
                    // A purchased template goes straight to pay without the edit checks. Otherwise
                    // the edits must pass checkEditLegal before submit is called, and a null
                    // presenter does nothing.
                    if (AddSignboardContentActivity.this.mPresenter.isPurchased()) {
                        OceanTracker.a(AddSignboardContentActivity.this, "c_waimai_e_4bzb4ksf", "b_waimai_e_5n91m27f_mc").b().b();
                        AddSignboardContentActivity.this.mPresenter.pay();
                    } else {
                        OceanTracker.a(AddSignboardContentActivity.this, "c_waimai_e_do7x52zj", "b_waimai_e_s1sf93i8_mc").b().b();
                        if (AddSignboardContentActivity.this.checkEditLegal()) {
                            AddSignboardContentActivity.this.mPresenter.submit();
                        }
                    }
                }
            }
        });
    }

    private void hideSoftInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71a96d47d36a66a84d5239e3e819cb60", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71a96d47d36a66a84d5239e3e819cb60", new Class[0], Void.TYPE);
        } else {
            KeyboardUtils.hideKeyboard(this);
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, so only that check's toast appears.
     * checkTextEmpty returns true when a field is empty, hence the negation.
     */
    private boolean checkEditLegal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2016caef9ca3163855fdd336fd94db0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2016caef9ca3163855fdd336fd94db0", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return !checkTextEmpty() && checkTextLegal() && checkImageLegal();
    }

    /**
     * Fails on the first text setting whose isCompliance flag is set. It refreshes the adapter
     * with the current settings and shows the limit message formatted from that entry's wn_ll and
     * wn_ul. Null entries are skipped, and an empty list passes.
     */
    private boolean checkTextLegal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06949c9903213b917305d35f632eb286", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06949c9903213b917305d35f632eb286", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (!CollectionUtils2.isEmpty(this.mTemplateVo.textSettings)) {
            for (int i = 0; i < this.mTemplateVo.textSettings.size(); i++) {
                SignboardTemplateVo.DisplayConfigBean bean = this.mTemplateVo.textSettings.get(i);
                if (bean != null && bean.isCompliance) {
                    this.mTitleAdapter.replaceItems(this.mTemplateVo.textSettings);
                    SignboardTemplateVo.DisplayConfigBean textBean = this.mTemplateVo.textSettings.get(i);
                    ToastUtils2.showToast(String.format(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.signboard_edit_txt_limit_tip), Integer.valueOf(textBean.wn_ll), Integer.valueOf(textBean.wn_ul)));
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Returns true, with a toast, as soon as any preview text view holds no text. With no text
     * layers or no text settings it reports nothing empty.
     */
    private boolean checkTextEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d14697f37ceb58abf626fd29daf0908e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d14697f37ceb58abf626fd29daf0908e", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (CollectionUtils2.isEmpty(this.mTvList) || CollectionUtils2.isEmpty(this.mTemplateVo.textSettings)) {
            return false;
        }
        for (int i = 0; i < this.mTvList.size(); i++) {
            // Every entry in mTvList was created as a SpacingTextView in setTextProperty, so the
            // cast holds.
            SpacingTextView view = (SpacingTextView) this.mTvList.get(i).view;
            String text = view.getText().toString();
            if (TextUtils.isEmpty(text)) {
                this.mTitleAdapter.replaceItems(this.mTemplateVo.textSettings);
                ToastUtils2.showToast(com.sankuai.meituan.meituanwaimaibusiness.R.string.signboard_add_text_tip_empty);
                return true;
            }
        }
        return false;
    }

    /**
     * Every image layer must report a non-empty image path. With no image layers the check passes.
     */
    private boolean checkImageLegal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1f03b7c9b7f43fc8a67d6befc2bdc30", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1f03b7c9b7f43fc8a67d6befc2bdc30", new Class[0], Boolean.TYPE)).booleanValue();
        }
        for (int i = 0; i < this.mImageList.size(); i++) {
            ChoiceImageView view = (ChoiceImageView) this.mImageList.get(i).view;
            if (TextUtils.isEmpty(view.getImagePath())) {
                ToastUtils2.showToast(com.sankuai.meituan.meituanwaimaibusiness.R.string.signboard_add_image_tip);
                return false;
            }
        }
        return true;
    }

    private void initText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55f8997b9c2e22c6b5229ff1e6f90509", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55f8997b9c2e22c6b5229ff1e6f90509", new Class[0], Void.TYPE);
            return;
        }
        if (this.mTemplateVo != null && !CollectionUtils2.isEmpty(this.mTemplateVo.textSettings)) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            this.mSignboardTxtRecycle.setLayoutManager(layoutManager);
            this.mTitleAdapter = new EditSignboardTitleAdapter(this);
            this.mTitleAdapter.replaceItems(this.mTemplateVo.textSettings);
            this.mTitleAdapter.setFocusChangeListener(this);
            this.mTitleAdapter.setTextChangeListener(this);
            this.mSignboardTxtRecycle.setAdapter(this.mTitleAdapter);
            // Scrolling is left to the surrounding NestedScrollView, so the list moves with the
            // page.
            this.mSignboardTxtRecycle.setNestedScrollingEnabled(false);
            // Creates the text layers first with style-only typefaces. The font callback later
            // works on these same views.
            setTextProperty(this.mTemplateVo.textSettings);
            // The progress indicator stays up until one of the two callbacks below hides it.
            showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.signboard_font_load);
            FontLoader.a(this, this.mTemplateVo.textSettings, new FontLoadCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void a() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2d9b0a2f32297830b7bab20c3f06afc", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2d9b0a2f32297830b7bab20c3f06afc", new Class[0], Void.TYPE);
                        return;
                    }
                    AddSignboardContentActivity.this.hideProgress();
                    AddSignboardContentActivity.this.setTextTypeface(AddSignboardContentActivity.this.mTemplateVo.textSettings);
                }

                @Override
                public final void b() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c890191817bb9cb9522b096fa2fd9a2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c890191817bb9cb9522b096fa2fd9a2", new Class[0], Void.TYPE);
                    } else {
                        AddSignboardContentActivity.this.hideProgress();
                    }
                }
            });
            return;
        }
        // Without text settings the list and its title are hidden, and no text layers exist.
        this.mSignboardTxtRecycle.setVisibility(View.GONE);
        this.mSignboardTxtTitle.setVisibility(View.GONE);
    }

    @Override
    public void pictureUrlChanged(String localPath, int index) {
        if (PatchProxy.isSupport(new Object[]{localPath, new Integer(index)}, this, changeQuickRedirect, false, "ebabcda3ab9672926dad4024dc04fc93", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{localPath, new Integer(index)}, this, changeQuickRedirect, false, "ebabcda3ab9672926dad4024dc04fc93", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else if (this.mImageList.size() > this.mCurrentPosition) {
            ChoiceImageView view = (ChoiceImageView) this.mImageList.get(this.mCurrentPosition).view;
            view.setShowImagePic(localPath);
        }
    }

    @Override
    public void onTextChange(String text, boolean isCompliance, int currentPosition) {
        if (PatchProxy.isSupport(new Object[]{text, new Byte(isCompliance ? (byte) 1 : (byte) 0), new Integer(currentPosition)}, this, changeQuickRedirect, false, "90e57a5a1c12e78eda3aa9beb3fd4c11", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, new Byte(isCompliance ? (byte) 1 : (byte) 0), new Integer(currentPosition)}, this, changeQuickRedirect, false, "90e57a5a1c12e78eda3aa9beb3fd4c11", new Class[]{String.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (this.mTvList.size() > currentPosition) {
            TextView textView = (TextView) this.mTvList.get(currentPosition).view;
            textView.setText(text);
        }
        if (this.mTemplateVo.textSettings.size() > currentPosition) {
            this.mTemplateVo.textSettings.get(currentPosition).isCompliance = isCompliance;
            this.mTemplateVo.textSettings.get(currentPosition).cw = text;
        }
    }

    @Override
    public void onFocusChange(boolean focusBool, int position) {
        if (PatchProxy.isSupport(new Object[]{new Byte(focusBool ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, "07f6ded2df5c257686a6f3c26285c860", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(focusBool ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, "07f6ded2df5c257686a6f3c26285c860", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (this.mTemplateVo.textSettings.size() > position) {
            this.mTemplateVo.textSettings.get(position).isCompliance = focusBool;
        }
    }

    private void setImageProperty(List<SignboardTemplateVo.DisplayConfigBean> imageSettings) {
        if (PatchProxy.isSupport(new Object[]{imageSettings}, this, changeQuickRedirect, false, "fc43b7783ab24e4afbc946a1f52b5919", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageSettings}, this, changeQuickRedirect, false, "fc43b7783ab24e4afbc946a1f52b5919", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (!CollectionUtils2.isEmpty(imageSettings)) {
            for (int i = 0; i < imageSettings.size(); i++) {
                SignboardTemplateVo.DisplayConfigBean config = imageSettings.get(i);
                // The index i given to the view is what its click listener reports, which ties
                // clicks back to mImageList positions.
                ChoiceImageView image = new ChoiceImageView(this, i);
                // Template units scale to pixels. At scale 1.44, ml 100 and w 200 give a left
                // margin of 144 px and a width of 288 px.
                int mt = Math.round(config.mt * PICTURE_HEIGHT);
                int ml = Math.round(config.ml * PICTURE_WIDTH);
                int w = Math.round(config.w * PICTURE_WIDTH);
                int h = Math.round(config.h * PICTURE_HEIGHT);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
                layoutParams.setMargins(ml, mt, 0, 0);
                image.setLayoutParams(layoutParams);
                this.mSignboardFrame.addView(image);
                // The layer order ly is kept with the view for compareLayer.
                this.mImageList.add(new SignboardLayerItem(config.ly, image));
                // Only the first image starts with the add background, matching mCurrentPosition's
                // initial 0.
                if (i == 0) {
                    image.showAddImageBg();
                }
                image.setOnClickListener(new ChoiceImageView.OnImageClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onItemClick(int item) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(item)}, this, changeQuickRedirect, false, "8cd89e15345a5a83dd5f70a8e12c2c5a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(item)}, this, changeQuickRedirect, false, "8cd89e15345a5a83dd5f70a8e12c2c5a", new Class[]{Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // Remembers the previous selection and unfocuses it only when a different
                        // image was clicked. Clicking the same image again leaves it as it is.
                        AddSignboardContentActivity.this.mPastPosition = AddSignboardContentActivity.this.mCurrentPosition;
                        AddSignboardContentActivity.this.mCurrentPosition = item;
                        if (AddSignboardContentActivity.this.mPastPosition != AddSignboardContentActivity.this.mCurrentPosition && AddSignboardContentActivity.this.mImageList.size() > AddSignboardContentActivity.this.mPastPosition) {
                            ChoiceImageView view = (ChoiceImageView) AddSignboardContentActivity.this.mImageList.get(AddSignboardContentActivity.this.mPastPosition).view;
                            view.setUnfocus();
                        }
                        AddSignboardContentActivity.this.hideSoftInput();
                    }
                });
            }
        }
    }

    private void setTextProperty(List<SignboardTemplateVo.DisplayConfigBean> textSettings) {
        if (PatchProxy.isSupport(new Object[]{textSettings}, this, changeQuickRedirect, false, "56c900b8c6e57f802d4d937b9c1cd2da", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textSettings}, this, changeQuickRedirect, false, "56c900b8c6e57f802d4d937b9c1cd2da", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (!CollectionUtils2.isEmpty(textSettings)) {
            for (int i = 0; i < textSettings.size(); i++) {
                SignboardTemplateVo.DisplayConfigBean config = textSettings.get(i);
                SpacingTextView text = new SpacingTextView(this);
                // A w of 0 means wrap content (-2 is WRAP_CONTENT); otherwise the scaled width is
                // used. Height always wraps.
                int width = config.w != 0 ? Math.round(config.w * PICTURE_WIDTH) : -2;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, -2);
                int mt = Math.round(config.mt * PICTURE_HEIGHT);
                int ml = Math.round(config.ml * PICTURE_WIDTH);
                layoutParams.setMargins(ml, mt, 0, 0);

                text.setLayoutParams(layoutParams);
                // ps values 1, 2 and 3 map to left, center and right, and any other value falls
                // back to left.
                switch (config.ps) {
                    case 1:
                        text.setGravity(Gravity.LEFT);
                        break;
                    case 2:
                        text.setGravity(Gravity.CENTER);
                        break;
                    case 3:
                        text.setGravity(Gravity.RIGHT);
                        break;
                    default:
                        text.setGravity(Gravity.LEFT);
                        break;
                }
                // Text and background colors are set only when the template gives them; otherwise
                // the view keeps its defaults.
                if (!TextUtils.isEmpty(config.fc)) {
                    text.setTextColor(Color.parseColor(config.fc));
                }

                // Font size is in template units, scaled like positions and set in raw pixels. fs
                // 40 at scale 1.44 gives 57.6 px.
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.fs * PICTURE_WIDTH);

                if (!TextUtils.isEmpty(config.bc)) {
                    text.setBackgroundColor(Color.parseColor(config.bc));
                }

                // fd 2 fixes the view's width to one em, so its text wraps into a narrow column.
                if (config.fd == 2) {
                    text.setEms(1);
                }

                // A null cw becomes an empty string; otherwise surrounding spaces are trimmed
                // before display. An empty result is what checkTextEmpty later rejects.
                String cw = "";
                if (config.cw != null) {
                    cw = config.cw.trim();
                }

                text.setText(cw);

                text.setLetterSpacing(DensityUtils.dip2px(this, config.ws));

                // fe values 1, 2 and 12 select bold, italic and bold-italic, and other values use
                // normal. setTextTypeface later sets a downloaded typeface on the same view when
                // one is available.
                switch (config.fe) {
                    case 1:
                        text.setTypeface(null, Typeface.BOLD);
                        break;
                    case 2:
                        text.setTypeface(null, Typeface.ITALIC);
                        break;
                    case 12:
                        text.setTypeface(null, Typeface.BOLD_ITALIC);
                        break;
                    default:
                        text.setTypeface(null, Typeface.NORMAL);
                        break;

                }

                // tp is a percentage; convert it to a 0-255 alpha
                int alpha = Integer.parseInt(config.tp) * 255 / 100;
                // With tp "60" the alpha is 60*255/100 = 153, and integer math truncates. It
                // applies only when the view has a background drawable, such as one set from bc
                // above.
                if (text.getBackground() != null) {
                    text.getBackground().setAlpha(alpha);
                }

                // Text views are added after the image layers, because initText runs after
                // setImageProperty. Until compareLayer reorders them, text draws above images.
                this.mSignboardFrame.addView(text);
                this.mTvList.add(new SignboardLayerItem(config.ly, text));
            }
            // Runs once now, and the font loader callback runs it again on the same views.
            setTextTypeface(textSettings);
        }
    }

    private void setTextTypeface(List<SignboardTemplateVo.DisplayConfigBean> config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "ec0cb0787c4fd275cfb8ec50158696af", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "ec0cb0787c4fd275cfb8ec50158696af", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(config) && config.size() == this.mTvList.size()) {
            for (int i = 0; i < config.size(); i++) {
                TextView tv = (TextView) this.mTvList.get(i).view;

                // A font is applied only when the setting has a download URL and FontLoader.b
                // yields a non-empty path. A file that cannot be loaded is logged, and the view
                // keeps its current typeface.
                if (!TextUtils.isEmpty(config.get(i).downLoadUrl)) {
                    String fontPath = FontLoader.b(config.get(i).downLoadUrl);
                    if (!TextUtils.isEmpty(fontPath)) {
                        try {
                            Typeface tf = Typeface.createFromFile(fontPath);
                            tv.setTypeface(tf);
                        } catch (Exception e) {
                            LogUtils.logException(e);

                        }
                    }
                }

                // shift the text up by the font's extra top padding
                Paint paint = tv.getPaint();
                if (paint != null) {
                    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                    if (fontMetrics != null) {
                        // With ascent -30 and top -34, spaceY is 4. At scale 1.44 and mt 100 the
                        // top margin becomes 144 - 4 = 140. The margin is recomputed from mt on
                        // every call, so repeated calls do not stack the shift.
                        float spaceY = fontMetrics.ascent - fontMetrics.top;
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tv.getLayoutParams();
                        lp.topMargin = (int) (Math.round(config.get(i).mt * PICTURE_HEIGHT) - spaceY);
                        tv.setLayoutParams(lp);
                    }
                }
            }
        }
    }

    
    /**
     * Gathers the theme image at fixed order 10 together with every text and image layer, then
     * sorts them so bringToFront can restack the frame. A layer with an order below 10 ends up
     * under the theme image.
     */
    public void compareLayer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc678692a64a8ac0a1c4ead2ce6bd907", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc678692a64a8ac0a1c4ead2ce6bd907", new Class[0], Void.TYPE);
            return;
        }
        List<SignboardLayerItem> layerItemList = new ArrayList<>();
        layerItemList.add(new SignboardLayerItem(10, this.mSignboardThemeImage));
        layerItemList.addAll(this.mTvList);
        layerItemList.addAll(this.mImageList);
        // stack the views by ascending layer order
        Collections.sort(layerItemList, new Comparator() { 
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final int compare(Object o1, Object o2) {
                SignboardLayerItem item1 = (SignboardLayerItem) o1;
                SignboardLayerItem item2 = (SignboardLayerItem) o2;

                // Collections.sort is stable, so equal orders keep the insertion order: theme,
                // then texts, then images.
                return item1.order - item2.order;
            }
        });

        // Each bringToFront moves that view above all the others, so the last one handled is
        // topmost. With orders 5, 10 and 20, order 20 draws over 10, which draws over 5.
        for (int i = 0; i < layerItemList.size(); i++) { 
            SignboardLayerItem item = layerItemList.get(i);
            item.view.bringToFront();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53d7948ccdd3dc88d74d54a74a24b482", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53d7948ccdd3dc88d74d54a74a24b482", new Class[0], Void.TYPE);
            return;
        }
        // Cleanup runs after super.onDestroy. Each image layer's bitmap is recycled, the receiver
        // is removed, the shared PictureSelection instance is cleared, and FontLoader.a is handed
        // the text settings.
        super.onDestroy();
        // Only ChoiceImageView instances are ever added to mImageList, so the cast holds.
        for (int i = 0; i < this.mImageList.size(); i++) {
            ((ChoiceImageView) this.mImageList.get(i).view).recycleBitmap();
        }
        unRegister();
        PictureSelection.getInstance().clear();
        if (this.mTemplateVo != null && !CollectionUtils2.isEmpty(this.mTemplateVo.textSettings)) {
            FontLoader.a(this.mTemplateVo.textSettings);
        }
    }

    /**
     * Called only from init, and only when a template is present. An existing receiver is reused,
     * and it listens only for the wmb_poster_pay_success action.
     */
    private void register() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8754fa861ca33fd6cc06e42a075f0958", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8754fa861ca33fd6cc06e42a075f0958", new Class[0], Void.TYPE);
            return;
        }
        if (this.mBuySuccessReceiver == null) {
            this.mBuySuccessReceiver = new ThemeBuySuccessReceiver(this);
        }
        registerReceiver(this.mBuySuccessReceiver, new IntentFilter("wmb_poster_pay_success"));
    }

    /**
     * Guarded because register never runs when the template extra is missing.
     */
    private void unRegister() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2fb7fcde51c6576df0853afd92d8f27", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2fb7fcde51c6576df0853afd92d8f27", new Class[0], Void.TYPE);
        } else if (this.mBuySuccessReceiver != null) {
            unregisterReceiver(this.mBuySuccessReceiver);
        }
    }

    /**
     * Hands the frame that holds every layer to users of the SignboardView contract.
     */
    @Override
    public View getSignboardContent() {
        return this.mSignboardFrame;
    }

    /**
     * Static and holding only a WeakReference, so the registered receiver does not keep the
     * activity reachable. Events that arrive after the activity is collected are dropped.
     */
    public static class ThemeBuySuccessReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<AddSignboardContentActivity> activityRef;

        public ThemeBuySuccessReceiver(AddSignboardContentActivity activity) {
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "c419c52b2c3c62ce2896edf28c3f7b08", 6917529027641081856L, new Class[]{AddSignboardContentActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "c419c52b2c3c62ce2896edf28c3f7b08", new Class[]{AddSignboardContentActivity.class}, Void.TYPE);
                return;
            }
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "a75d1c3b028b7964cc5e88aa3b755a77", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "a75d1c3b028b7964cc5e88aa3b755a77", new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            // Acts only on the pay-success action, and only while the activity can still be
            // reached.
            if (intent != null && "wmb_poster_pay_success".equals(intent.getAction())) {
                LogUtils.logInfo("ThemeBuySuccessReceiver", "wmb_poster_pay_success");
                if (this.activityRef != null && this.activityRef.get() != null) {
                    // Marks the template purchased first, then refreshes the button, which asks
                    // the presenter whether the template is purchased.
                    this.activityRef.get().updateSignboardThemeFeeState(true);
                    this.activityRef.get().updateComplateBt();
                }
            }
        }
    }

    /**
     * Has no PatchProxy guard, and does nothing when there is no template.
     */
    private void updateSignboardThemeFeeState(boolean purchased) {
        if (this.mTemplateVo != null) {
            this.mTemplateVo.isPurchased = purchased;
        }
    }

    /**
     * In the purchased state this shows the price line built from goingPrice and the pay label.
     * Otherwise it hides the price and shows the submit label, and a null presenter counts as not
     * purchased.
     */
    private void updateComplateBt() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74a432ffd27d871c438d8879fc6da301", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74a432ffd27d871c438d8879fc6da301", new Class[0], Void.TYPE);
        } else if (this.mPresenter != null && this.mPresenter.isPurchased()) {
            this.mSignboardCompletePrice.setVisibility(View.VISIBLE);
            setPriceSpan(this.mSignboardCompletePrice, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.signboard_pay_price, this.mTemplateVo.goingPrice), this.mTemplateVo.goingPrice);
            this.mSignboardComplate.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.signboard_pay_text);
        } else {
            this.mSignboardCompletePrice.setVisibility(View.GONE);
            this.mSignboardComplate.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.signboard_submit);
        }
    }

    /**
     * Styles the first occurrence of price inside content at 22 dip and bold. Content "Pay 9.9"
     * with price "9.9" styles indices 4 to 7. Empty content or price leaves the view's text
     * unchanged.
     */
    private void setPriceSpan(TextView textview, String content, String price) {
        if (PatchProxy.isSupport(new Object[]{textview, content, price}, this, changeQuickRedirect, false, "61133cddd3ec054a033bcfb3cc7de9ea", 4611686018427387904L, new Class[]{TextView.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textview, content, price}, this, changeQuickRedirect, false, "61133cddd3ec054a033bcfb3cc7de9ea", new Class[]{TextView.class, String.class, String.class}, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(price)) {
            return;
        }
        int start = content.indexOf(price);
        SpannableString string = new SpannableString(content);
        string.setSpan(new AbsoluteSizeSpan(22, true), start, start + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new StyleSpan(Typeface.BOLD), start, start + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(string);
    }
}
