/*
 * Hosts an editor that fills a poster or sign template with pictures and text and shows the result
 * live in a frame over the template's background image. The template arrives either as JSON and
 * string extras, when a "fromFlutter" extra is present, or as a serialized object. The resolved
 * source type then picks which PosterEditPresenter subclass handles completion and purchase.
 * Layout runs once the frame has been measured: template coordinates are multiplied by a shared
 * scale, image slots and text views are added to the frame, and everything is stacked by layer.
 * Text edits, picked pictures, downloaded fonts and a purchase-success broadcast all write back
 * into the same template object that was handed to the presenter.
 */
package com.sankuai.wme.decoration.general;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.LinearSpaceItemDecoration;
import com.sankuai.wme.decoration.general.contract.PosterEditPresenter;
import com.sankuai.wme.decoration.general.contract.PosterEditView;
import com.sankuai.wme.decoration.horn.HornConfig;
import com.sankuai.wme.decoration.model.PosterDataManager;
import com.sankuai.wme.decoration.picture.list.PictureUrlListener;
import com.sankuai.wme.decoration.poster.add.onLine.AddPosterFoodImageAdapter;
import com.sankuai.wme.decoration.poster.add.onLine.EditPosterTitleAdapter;
import com.sankuai.wme.decoration.poster.add.onLine.PictureChoiceDialogFragment;
import com.sankuai.wme.decoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.wme.decoration.poster.model.PosterImageModel;
import com.sankuai.wme.decoration.poster.model.PosterLayerModel;
import com.sankuai.wme.decoration.widget.ChoiceImageView;
import com.sankuai.wme.decoration.widget.SpacingTextView;
import com.sankuai.wme.font.FontCallback;
import com.sankuai.wme.font.FontManager;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.SpannableTextUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class EditPosterOrSignActivity extends BaseTitleBackActivity implements PosterEditView,
        PictureUrlListener, EditPosterTitleAdapter.TextChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pixels per template unit, computed as the measured frame width divided by the template
     * width. Every position, size, font size and letter spacing read from the template is
     * multiplied by it. Being static, it is shared by all instances of this activity.
     */
    private static float PICTURE_WIDTH;

    private static final String TAG = "EditPosterOrSignActivity";

    @BindView(R.id.scroll_view)
    public NestedScrollView mPoseterScroll;

    @BindView(R.id.layout_frame)
    public FrameLayout mPosterFrame;

    @BindView(R.id.btn_complete)
    public TextView mPosterComplete;

    @BindView(R.id.image_title)
    public TextView mPosterImageTitle;

    @BindView(R.id.txt_recycle)
    public SimpleListView mPosterTxtRecycle;

    @BindView(R.id.iv_theme)
    public ImageView mPosterThemeImage;

    @BindView(R.id.image_grid)
    public RecyclerView mImageGrid;

    @BindView(R.id.txt_title)
    public TextView mPosterTxtTitle;

    @BindView(R.id.service_provider)
    public TextView mPosterServiceProviderTv;

    /**
     * Chosen once in initPresenter from the resolved source type. It stays null when the template
     * is missing, and in that case the activity finishes.
     */
    private PosterEditPresenter mPresenter;
    private AddPosterFoodImageAdapter mAddPosterFoodImageAdapter;
    private EditPosterTitleAdapter mTitleAdapter;
    private ShopPosterManagerTemplateVo mTemplateVo;

    /**
     * mImageList和mTvList统一记录图片和文字的控件对象用来显示层级关系
     */
    private List<PosterLayerModel> mTvList = new ArrayList<>();

    /**
     * Index i matches imageSettings entry i and the i-th ChoiceImageView added to the frame. The
     * grid adapter is given this same list, so a URL stored here shows in both places.
     */
    private List<PosterImageModel> mImageList = new ArrayList<>();

    /**
     * The image slot the picker was last opened for; pictureUrlChanged writes into this slot.
     * mPastPosition keeps the previous slot so its highlight can be cleared.
     */
    private int mCurrentPosition = 0;
    private int mPastPosition = 0;

    private PosterBuySuccessReceiver mPosterBuySuccessReceiver;

    /**
     * Non-null only between onClickImage opening the picker and pictureUrlChanged dismissing it.
     */
    @Nullable
    private PictureChoiceDialogFragment mPictureChoiceDialogFragment;

    private ProgressDialog mFontProgressDialog;

    private FontCallback mFontCallBack = null;

    private long mTemplateID;
    /**
     * Read once at construction. When true, isNeedBuyPosterTheme never asks for payment, and the
     * upload broadcast may carry a deferred-payment flag.
     */
    private boolean delayPayment;
    private boolean mIsFromThemeSettingPage = false;  //来自主题设置页面
    private boolean mIsShowPreview = true;  //默认是预览页面
    private boolean mIsSignage = false;
    private boolean isSpecialSign = false;
    /**
     * -1 means no override; any other value replaces the source type derived from the sign flags.
     */
    private int typeFromFlutter = -1;
    /**
     * Starts from the "mMaterialType" extra and may be overridden in initPresenter. Values 2, 5, 6
     * and 7 select specific presenters; anything else selects the default presenter.
     */
    private int mSourceType = 0;


    public EditPosterOrSignActivity() {
        // False when HornConfig has no instance yet.
        delayPayment = HornConfig.instance != null && HornConfig.instance.delayPayment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_poster_content);
        // Views must be bound before initIntent runs, because it sets the text title and lays out
        // the frame.
        ButterKnife.bind(this);
        initIntent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The preview action exists only when preview mode is on and the source type is not 6.
        // Returning false shows no menu.
        if (mIsShowPreview && !isSpecialSignType()) {
            getMenuInflater().inflate(R.menu.add_poster_menu, menu);
            MenuItem item = menu.findItem(R.id.action);
            item.setActionView(R.layout.layout_poster_preview_menu);
            item.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Preview needs every image slot filled; otherwise the keyboard is hidden and
                    // a tip is shown instead. A full set calls onComplete with true, while the
                    // complete button passes false.
                    if (!checkImageLegal()) {
                        hideSoftInput();
                        ToastUtils2.showToast(R.string.poster_preview_add_image_tip);
                    } else {
                        mPresenter.onComplete(true);
                    }
                }
            });
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the template and mode flags from the launch intent, then builds the presenter and the
     * views. Any parsing failure is only logged, so a null template falls through to
     * initPresenter, which shows an error and finishes.
     */
    private void initIntent() {
        Intent intent = getIntent();
        try {
            // This path carries every flag as a string. Boolean.parseBoolean turns a missing extra
            // into false, so a missing "showPreview" turns preview off even though it defaults to
            // true.
            if (intent.getStringExtra("fromFlutter") != null) {
                mIsFromThemeSettingPage = Boolean.parseBoolean(intent.getStringExtra("fromFlutter"));
                mIsShowPreview = Boolean.parseBoolean(intent.getStringExtra("showPreview"));
                mIsSignage = Boolean.parseBoolean(intent.getStringExtra("isSignage"));
                isSpecialSign = Boolean.parseBoolean(intent.getStringExtra("isSpecialSign"));
                String typeFromFlutterString = intent.getStringExtra("typeFromFlutter");
                // A null or empty value gives -1. A non-numeric value throws before "data" is
                // parsed, which leaves mTemplateVo null.
                typeFromFlutter = Integer.parseInt(typeFromFlutterString == null || typeFromFlutterString.isEmpty() ? "-1" : typeFromFlutterString);
                String data = intent.getStringExtra("data");
                // Gson maps the JSON string into the template; a null string yields null.
                mTemplateVo = new Gson().fromJson(data, ShopPosterManagerTemplateVo.class);
                mPosterTxtTitle.setText(TextFormatUtils.getString(mIsSignage || isSpecialSign ? R.string.sign_text_title : R.string.poster_text_title));
            } else {
                mTemplateVo = (ShopPosterManagerTemplateVo) intent.getSerializableExtra("poster_select_template");
            }
        } catch (Exception e) {
            LogUtils.error(TAG, e);
        }
        // Read on both launch paths; initPresenter may still override it.
        mSourceType = getIntent().getIntExtra("mMaterialType", 0);
        initPresenter();
        initView();
    }

    /**
     * Does nothing without a template, because initPresenter has already called finish by then.
     */
    private void initView() {

        if (mTemplateVo == null) {
            return;
        }
        mPoseterScroll.smoothScrollTo(0, 20);
        if (CollectionUtils2.isEmpty(mTemplateVo.imageSettings)) {
            mPosterImageTitle.setVisibility(View.GONE);
        }
        mThemeWidth = mPresenter.getThemeWidth();
        mThemeHeight = mPresenter.getThemeHeight();
        // Posted so the code runs after layout, when the frame's measured width is known. If the
        // width is still 0, the scale keeps its earlier static value.
        mPosterFrame.post(new Runnable() {
            @Override
            public void run() {
                if (mPosterFrame.getMeasuredWidth() > 0) {
                    ViewGroup.LayoutParams layoutParams = mPosterFrame.getLayoutParams();
                    // The height keeps the template's aspect ratio. For a 750 x 1000 template in a
                    // 1080 px wide frame, the ratio 0.75 gives a height of 1440 px and a
                    // PICTURE_WIDTH of 1.44.
                    float reportSize = mThemeWidth / mThemeHeight;
                    layoutParams.height = (int) (mPosterFrame.getMeasuredWidth() / reportSize);
                    mPosterFrame.setLayoutParams(mPosterFrame.getLayoutParams());
                    PICTURE_WIDTH = mPosterFrame.getMeasuredWidth() / mThemeWidth;
                }
                if (mTemplateVo != null && !TextUtils.isEmpty(mTemplateVo.templateSourcePicUrl)) {
                    ImageLoader2.getInstance().with(EditPosterOrSignActivity.this)
                            .load(mTemplateVo.templateSourcePicUrl)
                            .setSkipCache(true)
                            .into(mPosterThemeImage);
                }
                // Images must be added before initText, because initText calls compareLayer, which
                // stacks mImageList together with the text views.
                setImageProperty(mTemplateVo.imageSettings);
                initText();
            }
        });

        mPosterFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftInput();
            }
        });
        mPosterComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPosterComplete.requestFocus();
                final Map<String, Object> report = new HashMap<>();
                report.put("category_name", mTemplateVo.categoryName);
                report.put("template_name", mTemplateVo.templateName);
                // An unpaid, priced template turns this button into a purchase. Only a bought or
                // free template checks the images and submits, and the click is tracked only on
                // that submit path.
                if (isNeedBuyPosterTheme(mTemplateVo)) {
                    mPresenter.onBuyTheme(report);
                } else {
                    if (!checkImageLegal()) {
                        ToastUtils2.showToast(R.string.poster_add_image_tip);
                    } else {
                        mPresenter.onComplete(false);
                        OceanTracker.event(this, "c_waimai_e_ne9one0e", "b_waimai_e_9cnbhrq9_mc")
                                .params(report)
                                .build()
                                .send();
                    }
                }
            }
        });
        // Sets the button label from the purchase state; the receiver registered next relabels it
        // after a purchase succeeds.
        updateComplateBt();
        register();
        // Thumbnail grid with three columns and 8 dp spacing, backed by the same models as the
        // frame's image slots.
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        mImageGrid.setLayoutManager(manager);
        int space = DensityUtils2.dp2px(8);
        mImageGrid.addItemDecoration(new LinearSpaceItemDecoration(space, 3, false));
        mAddPosterFoodImageAdapter = new AddPosterFoodImageAdapter(this);
        mAddPosterFoodImageAdapter.setClickListener(new AddPosterFoodImageAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onClickImage(position);
            }
        });
        mImageGrid.setAdapter(mAddPosterFoodImageAdapter);

        if (TextUtils.isEmpty(mTemplateVo.providerName)) {
            mPosterServiceProviderTv.setVisibility(View.GONE);
        } else {
            mPosterServiceProviderTv.setVisibility(View.VISIBLE);
            mPosterServiceProviderTv.setText(getString(R.string.service_provider_format, mTemplateVo.providerName));
        }
    }

    @Override
    public void onResume() {
        OceanTracker.pageResume(this, "c_waimai_e_ne9one0e");
        super.onResume();
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(mPosterFrame.getWindowToken(), 0);
        }
    }

    /**
     * 判断图片是否符合条件
     */
    private boolean checkImageLegal() {
        // Fails on the first slot with an empty URL; an empty list passes. A pass also enables the
        // complete button, which is why pictureUrlChanged calls this to refresh the button.
        for (int i = 0; i < mImageList.size(); i++) {
            if (TextUtils.isEmpty(mImageList.get(i).getUrl())) {
                return false;
            }
        }
        mPosterComplete.setEnabled(true);
        mPosterComplete.setClickable(true);

        return true;
    }

    /**
     * 初始化文字框
     */
    private void initText() {
        // Text path: builds the editing list, overlays one view per text setting on the frame,
        // stacks the layers, then downloads fonts behind a blocking progress dialog.
        if (mTemplateVo != null && !CollectionUtils2.isEmpty(mTemplateVo.textSettings)) {
            mTitleAdapter = new EditPosterTitleAdapter(this);
            mTitleAdapter.setItems(mTemplateVo.textSettings);
            mTitleAdapter.setTextChangeListener(this);
            mPosterTxtRecycle.setAdapter(mTitleAdapter);
            if (!CollectionUtils2.isEmpty(mTemplateVo.textSettings)) {
                // Focuses the first editing row and raises the keyboard for it.
                View view = mPosterTxtRecycle.getChildAt(0);
                openKeyboard(view.findViewById(R.id.item_edit_txt));
            }
            // setTextProperty fills mTvList, which both compareLayer and setTextTypeface depend
            // on.
            setTextProperty(mTemplateVo.textSettings);
            compareLayer();
            showFontProgress();
            List<String> fontTypes = new ArrayList<>();
            // Null entries are skipped, so fontTypes may be shorter than textSettings.
            for (int i = 0; i < mTemplateVo.textSettings.size(); i++) {
                if (mTemplateVo.textSettings.get(i) != null) {
                    fontTypes.add(mTemplateVo.textSettings.get(i).ft);
                }
            }
            mFontCallBack = new FontCallback() {
                @Override
                public void onFontsReady(HashMap<String, String> mapPath) {
                    hideFontProgress();
                    for (ShopPosterManagerTemplateVo.DisplayConfigBean bean : mTemplateVo.textSettings) {
                        if (bean == null)
                            continue;
                        // A font is looked up first by its name with FontManager.DECO_SUFFIX
                        // appended, then by the bare name. The path found is stored in downLoadUrl
                        // for setTextTypeface.
                        String fontPath = mapPath.get(bean.ft + FontManager.DECO_SUFFIX);
                        if (TextUtils.isEmpty(fontPath)) {
                            fontPath = mapPath.get(bean.ft);
                        }
                        if (!TextUtils.isEmpty(fontPath)) {
                            bean.downLoadUrl = fontPath;
                        }
                    }

                    // Second typeface pass, now that downLoadUrl has been filled.
                    setTextTypeface(mTemplateVo.textSettings);
                }

                @Override
                public void onRefresh() {
                    // A refresh only closes the dialog; no typefaces are applied.
                    hideFontProgress();
                }
            };
            FontManager.getInstance().loadFonts(this, getNetWorkTag(), fontTypes, mFontCallBack);
        } else {
            mPosterTxtRecycle.setVisibility(View.GONE);
            mPosterTxtTitle.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtils2.dp2px(15), DensityUtils2.dp2px(15), 0, 0);
            mPosterImageTitle.setLayoutParams(params);
            if (mTemplateVo != null && !CollectionUtils2.isEmpty(mTemplateVo.imageSettings)) {
                onClickImage(0);
            }
        }
    }

    /**
     * Touching outside cannot dismiss the dialog, but cancelling it another way, such as with the
     * back key, finishes the activity.
     */
    private void showFontProgress() {
        mFontProgressDialog = new ProgressDialog(this);
        mFontProgressDialog.setCanceledOnTouchOutside(false);
        mFontProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                EditPosterOrSignActivity.this.finish();
            }
        });
        mFontProgressDialog.setMessage(getString(R.string.poster_font_load));
        mFontProgressDialog.show();
    }

    private void hideFontProgress() {
        // Skipped once the activity is finishing, or when the dialog was never shown.
        if (!isFinishing() &&
                mFontProgressDialog != null &&
                mFontProgressDialog.isShowing()) {
            mFontProgressDialog.dismiss();
        }
    }


    /**
     * The slot written is mCurrentPosition, as set by onClickImage. The picker is dismissed with
     * state loss allowed, and its reference is cleared, before checkImageLegal refreshes the
     * complete button.
     */
    @Override
    public void pictureUrlChanged(String path, int index) {
        if (mImageList.size() > mCurrentPosition) {
            mImageList.get(mCurrentPosition).setUrl(path);
            mAddPosterFoodImageAdapter.notifyDataSetChanged();
            if (mPictureChoiceDialogFragment != null) {
                mPictureChoiceDialogFragment.dismissAllowingStateLoss();
                mPictureChoiceDialogFragment = null;
            }
        }
        checkImageLegal();
    }

    @Override
    public void onTextChange(String content, boolean compliance, int position) {
        // Mirrors the typed text onto the matching overlay view. It then records the text and its
        // compliance flag in the template, where setTextProperty prefers displayText over the
        // default.
        if (mTvList.size() > position) {
            View view = mTvList.get(position).view;
            TextView tvView = (TextView) view;
            tvView.setText(content);
        }
        if (mTemplateVo.textSettings.size() > position) {
            mTemplateVo.textSettings.get(position).isCompliance = compliance;
            mTemplateVo.textSettings.get(position).displayText = content;
        }
    }


    /**
     * 初始化图片的位置，宽高
     */
    private void setImageProperty(List<ShopPosterManagerTemplateVo.DisplayConfigBean> imageSetting) {
        // No image slots means nothing to fill, so the complete button is enabled directly.
        if (CollectionUtils2.isEmpty(imageSetting)) {
            mPosterComplete.setEnabled(true);
            mPosterComplete.setClickable(true);
            return;
        }
        for (int i = 0, len = imageSetting.size(); i < len; i++) {
            ShopPosterManagerTemplateVo.DisplayConfigBean config = imageSetting.get(i);
            ChoiceImageView view = new ChoiceImageView(this, i);
            // A single slot gets the plain default label; several slots get numbered labels
            // starting at 1.
            if (imageSetting.size() == 1) {
                view.setDefaultText(TextFormatUtils.getString(R.string.food_image_default));
            } else {
                view.setDefaultText(TextFormatUtils.getString(R.string.food_image_format, i + 1));
            }

            // x holds the scaled top offset (mt) and y the scaled left offset (ml); setMargins
            // takes left first, so y comes first. At scale 1.44, mt 100 and ml 50 place the slot
            // 144 px down and 72 px across.
            int x = Math.round(config.mt * PICTURE_WIDTH);
            int y = Math.round(config.ml * PICTURE_WIDTH);
            int width = Math.round(config.w * PICTURE_WIDTH);
            int height = Math.round(config.h * PICTURE_WIDTH);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.setMargins(y, x, 0, 0);
            view.setLayoutParams(params);

            mPosterFrame.addView(view);

            // The slot's layer (ly) is kept for compareLayer. The list index equals the position
            // the slot's click listener reports.
            mImageList.add(new PosterImageModel(config.ly, view));

            if (i == 0) {
                view.addPic();
            }
            view.setOnClickListener(new ChoiceImageView.AddPicListener() {
                @Override
                public void onAddPic(int position) {
                    onClickImage(position);
                }
            });
        }
        mAddPosterFoodImageAdapter.setData(mImageList);
    }

    /**
     * Opens the picture picker for one slot. The previous slot is unfocused only when it differs
     * from the new one and still exists. The picker receives the slot's template width and height
     * as "aspectx" and "aspecty", so a 300 x 200 slot passes 300 and 200.
     */
    private void onClickImage(int position) {
        mPastPosition = mCurrentPosition;
        mCurrentPosition = position;
        if (mPastPosition != mCurrentPosition && mImageList.size() > mPastPosition) {
            ((ChoiceImageView) mImageList.get(mPastPosition).view).setUnfocus();
        }
        hideSoftInput();
        mPictureChoiceDialogFragment = new PictureChoiceDialogFragment();
        Bundle bundle = new Bundle();

        if (mTemplateVo.imageSettings != null && mTemplateVo.imageSettings.size() > position) {
            ShopPosterManagerTemplateVo.DisplayConfigBean bean = mTemplateVo.imageSettings.get(position);
            bundle.putInt("aspectx", bean.w);
            bundle.putInt("aspecty", bean.h);
        }

        mPictureChoiceDialogFragment.setArguments(bundle);
        mPictureChoiceDialogFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Template width and height in template units, taken from the presenter in initView. They give
     * the frame's aspect ratio and PICTURE_WIDTH.
     */
    private static float mThemeWidth;
    private static float mThemeHeight;

    /**
     * 初始化文字大小，字体行数等
     */
    private void setTextProperty(List<ShopPosterManagerTemplateVo.DisplayConfigBean> textSetting) {
        if (CollectionUtils2.isEmpty(textSetting)) {
            return;
        }
        // Builds one overlay view per setting, in order, so index i in mTvList matches
        // textSettings index i and row i of the edit list.
        for (int i = 0, len = textSetting.size(); i < len; i++) {
            final ShopPosterManagerTemplateVo.DisplayConfigBean bean = textSetting.get(i);
            SpacingTextView textView = new SpacingTextView(this);
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // A width of 0 means wrap content; any other width is scaled like every other template
            // measure.
            if (bean.w != 0) {
                width = Math.round(bean.w * PICTURE_WIDTH);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            int top = Math.round(bean.mt * PICTURE_WIDTH);
            int left = Math.round(bean.ml * PICTURE_WIDTH);
            params.setMargins(left, top, 0, 0);
            textView.setLayoutParams(params);
            // ps 1 or any unknown value aligns left, 2 centres, and 3 aligns right.
            switch (bean.ps) {
                case 1:
                    textView.setGravity(Gravity.LEFT);
                    break;
                case 2:
                    textView.setGravity(Gravity.CENTER);
                    break;
                case 3:
                    textView.setGravity(Gravity.RIGHT);
                    break;
                default:
                    textView.setGravity(Gravity.LEFT);
                    break;
            }

            // An empty colour string leaves the default text colour.
            if (!TextUtils.isEmpty(bean.fc))
                textView.setTextColor(Color.parseColor(bean.fc));

            // Sizes are in raw pixels, already scaled: fs 30 at scale 1.44 gives 43.2 px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bean.fs * PICTURE_WIDTH);
            if (!TextUtils.isEmpty(bean.bc)) {
                textView.setBackgroundColor(Color.parseColor(bean.bc));
            }

            // fd 2 limits the view to one em wide.
            if (bean.fd == 2) {
                textView.setEms(1);
            }
            // Text stored by onTextChange wins over the template's default cw unless it is blank.
            String text = StringUtils2.isBlank(bean.displayText) ? bean.cw : bean.displayText;
            textView.setText(text);

            if (bean.ws > 0) {
                textView.setLetterSpacing(bean.ws * PICTURE_WIDTH);
            }
            // Any fe value other than 1, 2 or 12 resets the style to normal.
            switch (bean.fe) {
                case 1:  // 加粗
                    textView.setTypeface(null, Typeface.BOLD);
                    break;
                case 2:
                    textView.setTypeface(null, Typeface.ITALIC);  //斜体
                    break;
                case 12: //加粗斜体
                    textView.setTypeface(null, Typeface.BOLD_ITALIC);
                    break;
                default:
                    textView.setTypeface(null, Typeface.NORMAL);  //正常
                    break;
            }

            // tp is an opacity percentage converted to 0–255 with integer division, so tp 60 gives
            // 153. It is applied to the background drawable only.
            int alpha = 255 * bean.tp / 100;
            if (textView.getBackground() != null) {
                textView.getBackground().setAlpha(alpha);
            }

            // The captured index lets a tap on the overlay focus the matching edit row. An index
            // beyond the list's child count is ignored.
            final int index = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (index < mPosterTxtRecycle.getChildCount()) {
                        View text = mPosterTxtRecycle.getChildAt(index);
                        EditText editText = text.findViewById(R.id.item_edit_txt);
                        openKeyboard(editText);
                    }
                }
            });

            mPosterFrame.addView(textView);

            mTvList.add(new PosterLayerModel(bean.ly, textView));

        }
        // First typeface pass. Views whose downLoadUrl is still empty keep their style until
        // onFontsReady runs this again.
        setTextTypeface(textSetting);
    }

    /**
     * 设置字体
     */
    private void setTextTypeface(List<ShopPosterManagerTemplateVo.DisplayConfigBean> textSetting) {
        // Works only with one overlay view per setting, because it pairs the two by index.
        if (CollectionUtils2.isEmpty(textSetting) || textSetting.size() != mTvList.size()) {
            return;
        }
        for (int i = 0; i < textSetting.size(); i++) {
            TextView tvView = (TextView) mTvList.get(i).view;
            if (!TextUtils.isEmpty(textSetting.get(i).downLoadUrl)) {
                String fontPath = FontManager.getInstance().getLocalFontPath(textSetting.get(i).downLoadUrl);
                if (!TextUtils.isEmpty(fontPath)) {
                    try {
                        // A font file that cannot be read is logged, and the view keeps its
                        // previous typeface.
                        Typeface typeFace = Typeface.createFromFile(fontPath);
                        tvView.setTypeface(typeFace);
                    } catch (Exception e) {
                        LogUtils.error(e);
                    }
                }
            }
        }
    }

    /**
     * 将文字框和图片控件按层级排序
     */
    public void compareLayer() {
        List<PosterLayerModel> all = new ArrayList<>();
        // The background image gets the fixed layer 10, so anything with a lower layer ends up
        // behind it.
        PosterLayerModel background = new PosterLayerModel(10, mPosterThemeImage);
        all.add(background);
        all.addAll(mTvList);
        all.addAll(mImageList);

        // Sorts by ascending layer. Collections.sort is stable, so equal layers keep the order
        // background, texts, images.
        Collections.sort(all, new Comparator<PosterLayerModel>() {
            @Override
            public int compare(PosterLayerModel o1, PosterLayerModel o2) {
                int gap = compareByLayer(o1, o2);
                return gap;
            }

            private int compareByLayer(PosterLayerModel o1, PosterLayerModel o2) {
                int diff = o1.layer - o2.layer;
                return diff;
            }
        });

        // Each bringToFront moves a view to the top, so the highest layer ends up frontmost. With
        // layers 5, 10 and 20, the 20 ends on top and the 5 sits under the background.
        for (int i = 0; i < all.size(); i++) {
            all.get(i).view.bringToFront();
        }
    }


    /**
     * Releases each slot's ChoiceImageView and the purchase receiver, and clears the shared
     * PosterDataManager and FontManager state when the editor closes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < mImageList.size(); i++) {
            ChoiceImageView view = (ChoiceImageView) mImageList.get(i).view;
            view.recycle();
        }
        unRegister();
        PosterDataManager.getInstance().clear();
        FontManager.getInstance().release();
    }

    /**
     * Registers through the context, not LocalBroadcastManager, for "wmb_poster_pay_success". The
     * receiver is created only once and is unregistered in onDestroy.
     */
    private void register() {
        if (mPosterBuySuccessReceiver == null) {
            mPosterBuySuccessReceiver = new PosterBuySuccessReceiver(this);
        }
        IntentFilter filter = new IntentFilter("wmb_poster_pay_success");
        registerReceiver(mPosterBuySuccessReceiver, filter);
    }

    /**
     * The guard matters because initView returns before register when the template is null.
     */
    private void unRegister() {
        if (mPosterBuySuccessReceiver != null) {
            unregisterReceiver(mPosterBuySuccessReceiver);
        }
    }

    /**
     * Marking the template as purchased makes isNeedBuyPosterTheme return false.
     */
    private void updatePosterThemeFeeState(boolean paid) {
        if (mTemplateVo != null) {
            mTemplateVo.isPurchased = paid;
        }
    }

    /**
     * Shows the price text with the money part set to size 22 through SpannableTextUtils. It falls
     * back to the plain text if no span comes back.
     */
    private void updateComplateBt() {
        if (isNeedBuyPosterTheme(mTemplateVo)) {
            String payText = getString(R.string.poster_pay, mTemplateVo.goingPrice);
            CharSequence priceSpan = SpannableTextUtils.getSpannableWithSize(payText, getString(R.string.poster_money, mTemplateVo.goingPrice), 22);
            mPosterComplete.setText(priceSpan != null ? priceSpan : payText);
        } else {
            mPosterComplete.setText(TextFormatUtils.getString(R.string.complete));
        }
    }

    /**
     * Payment is required only when the template exists, is not purchased, has a price that is
     * neither empty nor exactly "0.0", and delayPayment is off. For example, price "9.9",
     * unpurchased, with delayPayment false gives true.
     */
    private boolean isNeedBuyPosterTheme(ShopPosterManagerTemplateVo templateVo) {
        return templateVo != null
                && (!templateVo.isPurchased
                && !"0.0".equals(templateVo.goingPrice)
                && !TextUtils.isEmpty(templateVo.goingPrice))
                && !delayPayment;
    }

    @Override
    public View getTemplatorView() {
        return mPosterFrame;
    }

    /**
     * Runs only once. A missing template shows a data error toast and finishes the activity.
     */
    @Override
    public void initPresenter() {
        if (mPresenter != null) {
            return;
        }

        if (mTemplateVo == null) {
            ToastUtils2.showToast(R.string.data_error);
            finish();
            return;
        }

        // Precedence from lowest to highest: the "mMaterialType" extra, signage (2), special sign
        // (6), then typeFromFlutter when it is not -1. Signage together with special sign gives 6,
        // and typeFromFlutter 7 overrides both.
        mSourceType = mIsSignage ? 2 : mSourceType;
        mSourceType = isSpecialSign ? 6 : mSourceType;
        mSourceType = typeFromFlutter == -1 ? mSourceType : typeFromFlutter;

        switch (mSourceType) {
            case 2:
                mPresenter = new SignPresenter(mTemplateVo, this);
                break;
            case 6:
                mPresenter = new SpecialSignPresenter(mTemplateVo, this);
                break;
            case 5:
                mPresenter = new PosterDecorationPresenter(mTemplateVo, this);
                break;
            case 7:
                mPresenter = new MaterialPresenter(mTemplateVo, this);
                break;
            default:
                mPresenter = new DefaultPosterPresenter(mTemplateVo, this);
                break;
        }
    }


    @Override
    public void sendBroadcastAfterUploadImage(String imageUrl) {
        Intent intent = new Intent("wmb_add_poster_success");
        intent.putExtra("pic_url", imageUrl);
        intent.putExtra("key_poster_template_vo", mTemplateVo);
        if (mTemplateVo.isPurchased
                || "0.0".equals(mTemplateVo.goingPrice)
                || TextUtils.isEmpty(mTemplateVo.goingPrice)) {
            intent.putExtra("key_delay_payment", false);
        } else {
            intent.putExtra("key_delay_payment", delayPayment);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void setResultParam(String params) {
        // Only a launch from the theme-setting page returns data to the caller.
        if (mIsFromThemeSettingPage) {
            Intent intent = new Intent();
            intent.putExtra("resultData", params);
            setResult(RESULT_OK, intent);
        }
    }

    /**
     * Listens for a successful poster purchase and updates the activity. The weak reference lets
     * the activity be garbage-collected even while the receiver is still registered.
     */
    public static class PosterBuySuccessReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        private WeakReference<EditPosterOrSignActivity> activityRef;

        public PosterBuySuccessReceiver(EditPosterOrSignActivity activity) {
            // While a redirect is installed and PatchProxy reports support, construction is
            // dispatched through PatchProxy, and activityRef stays unset.
            if (changeQuickRedirect != null &&
                    PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "cb84c058a741620fe736a483df99dfeb", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "cb84c058a741620fe736a483df99dfeb");
            } else {
                this.activityRef = new WeakReference<>(activity);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Same dispatch check as the constructor; when it applies, the body below is skipped.
            if (changeQuickRedirect != null &&
                    PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "358f1ff90cf1b6ae62bf8b7cbb5d3b37", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "358f1ff90cf1b6ae62bf8b7cbb5d3b37");
                return;
            }
            if (intent == null) {
                return;
            }
            if ("wmb_poster_pay_success".equals(intent.getAction())) {
                LogUtils.info("PosterBuySuccessReceiver", "wmb_poster_pay_success");
                if (activityRef == null) {
                    return;
                }
                // A collected activity is ignored. Otherwise the template is marked purchased and
                // the button is relabelled with the plain complete text.
                if (activityRef.get() != null) {
                    activityRef.get().updatePosterThemeFeeState(true);
                    activityRef.get().updateComplateBt();
                }
            }
        }
    }


    /**
     * 点击文字菜单后打开键盘
     */
    public void openKeyboard(final View view) {
        // Focus is taken at once, but the keyboard is requested 500 ms later on a java.util.Timer
        // thread.
        view.requestFocus();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
            }
        }, 500);

    }

    /**
     * Type 6 is the special sign type, which hides the preview menu.
     */
    private boolean isSpecialSignType() {
        return mSourceType == 6;
    }

    /**
     * True for types 5 and 6.
     */
    private boolean isSpecialDecoration() {
        return mSourceType == 5 || mSourceType == 6;
    }

    @Override
    public EditPosterOrSignActivity getActivity() {
        return this;
    }

}
