/*
 * Lets a user fill a chosen signboard template with their own text and pictures on a scaled
 * preview, then submit it or pay for it. The template comes from the launching intent, and a
 * presenter built from it handles save, submit and pay. After the preview frame is laid out,
 * template coordinates from a 750-unit-wide design space are scaled to the measured width, picture
 * slots and text views are placed on the frame, fonts are loaded and the layers are stacked by
 * order. Text edits arrive through onTextChange and picture picks through pictureUrlChanged. A
 * purchase-success broadcast marks the theme as bought, refreshes the button and clicks it again
 * to submit automatically.
 */
package com.sankuai.wme.decoration.signboard.add.online;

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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.decoration.model.PosterDataManager;
import com.sankuai.wme.decoration.picture.PictureChoiceFragment;
import com.sankuai.wme.decoration.picture.list.PictureUrlListener;
import com.sankuai.wme.decoration.signboard.add.online.model.SignboardLayer;
import com.sankuai.wme.decoration.signboard.add.online.model.SignboardTemplateVo;
import com.sankuai.wme.decoration.widget.ChoiceImageView;
import com.sankuai.wme.decoration.widget.SpacingTextView;
import com.sankuai.wme.font.FontCallback;
import com.sankuai.wme.font.FontManager;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.KeyboardUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Serves three roles: it receives picked pictures from the picture fragment, receives edited
 * titles from the text adapter, and hands the presenter the frame view that holds the composed
 * signboard.
 */
public class AddSignboardContentActivity extends BaseTitleBackActivity implements PictureUrlListener, EditSignboardTitleAdapter.TextChangeListener, SignboardContentContract.SignboardContentProvider {

    private static final String TAG = "AddSignboardContentActivity";
    // 底图的size
    public static final int SIGNBOARD_WIDTH = 750;
    /**
     * Design-space size of the signboard, in template units. The frame height is derived as width
     * * 288 / 750, so a frame measured at 1080 px gets a height of 311040 / 750, which truncates
     * to 414.
     */
    public static final int SIGNBOARD_HEIGHT = 288;
    /**
     * Pixels per design unit, set once the frame has been measured. It is static, so it is shared
     * by all instances and keeps its last value. It stays 0 until the frame has a width, and any
     * slot or text placed before then gets zero size and position.
     */
    private static float PICTURE_WIDTH;
    /**
     * Derived from the frame width, like PICTURE_WIDTH. The frame keeps the template's aspect
     * ratio, so one factor serves both axes.
     */
    private static float PICTURE_HEIGHT;
    private static final float PICTURE_WEIGHT_FONT_SIZE = AppContext.getContext().getResources().getDisplayMetrics().density * 0.13f;

    private SignboardTemplateVo mTemplateVo;
    private ThemeBuySuccessReceiver mBuySuccessReceiver;

    /**
     * One layer per text setting, in the same index order as textSettings. setTextTypeface and
     * onTextChange both rely on that one-to-one indexing.
     */
    private List<SignboardLayer> mTvList = new ArrayList<>();
    /**
     * One layer per image setting. Each index matches the index given to its ChoiceImageView,
     * which the slot reports back on click.
     */
    private List<SignboardLayer> mImageList = new ArrayList<>();
    private EditSignboardTitleAdapter mTitleAdapter;
    /**
     * Picks which slot receives the picture from pictureUrlChanged, so a slot must be clicked
     * before a new pick lands in it.
     */
    private int mCurrentPosition = 0;//当前选中图片
    private int mPastPosition = 0;//记录前一次的选择
    private AddSignboardPresenter mPresenter;
    private FontCallback mFontCallBack = null;
    @BindView(R.id.frame_signboard)
    public FrameLayout mSignboardFrame;//阴影外框
    @BindView(R.id.signboard_image_container)
    public FrameLayout mSignboardImageContainer;//用户自定义图片
    @BindView(R.id.signboard_txt_recycle)
    public RecyclerView mSignboardTxtRecycle;//用户自定词条
    @BindView(R.id.signboard_scrollview)
    public NestedScrollView mSignboardScroll;
    //完成
    @BindView(R.id.action_complate)
    public TextView mSignboardComplate;
    @BindView(R.id.signboard_comp_btn)
    public View mBottomCompleteButton;
    //图主体
    @BindView(R.id.signboard_content_image)
    public ImageView mSignboardThemeImage;

    @BindView(R.id.complete_price)
    public TextView mSignboardCompletePrice;
    @BindView(R.id.signboard_txt_title)
    public TextView mSignboardTxtTitle;
    @BindView(R.id.signboard_image_title)
    public TextView mSignboardImageTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_add_signboard_content);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The template is read from the parcelable extra first and, failing that, parsed from a
        // JSON string. A parse failure is only logged.
        Intent i = getIntent();
        if (i != null) {
            mTemplateVo = i.getParcelableExtra("signboard_select_template");
            if (mTemplateVo == null) {
                String template = i.getStringExtra("template");
                if (!TextUtils.isEmpty(template)) {
                    try {
                        mTemplateVo = new Gson().fromJson(template, SignboardTemplateVo.class);
                    } catch (Exception e) {
                        LogUtils.e(TAG, e);
                    }
                }
            }
        }
        // Without a template nothing else is set up: no presenter, no receiver and no layout. The
        // null checks on mPresenter elsewhere cover this state.
        if (mTemplateVo == null) {
            return;
        }
        mPresenter = new AddSignboardPresenter(mTemplateVo, this, this);
        initData();
        updateComplateBt();
        register();
        resetPicChoiceHeight();
    }

    @Override
    public void onResume() {
        // Reports a different page id for a paid theme than for a free one. The same two ids are
        // reused for click tracking on the bottom button.
        if (mPresenter != null && mPresenter.isPaidTheme()) {
            OceanTracker.trackPage(this, "c_waimai_e_4bzb4ksf");
        } else {
            OceanTracker.trackPage(this, "c_waimai_e_do7x52zj");
        }
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_edit_signboard_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action) {//完成
            // Saving from the menu requires every picture slot to be filled. The method returns
            // true even when blocked, so the menu event is still consumed.
            if (!checkImageLegalWithToast()) {
                return true;
            }
            if (mPresenter != null) {
                mPresenter.save();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initData() {
        mSignboardScroll.smoothScrollTo(0, 20);
        //处理textview和imageview
        if (!CollectionUtils2.isEmpty(mTemplateVo.imageSettings)) {
            PictureChoiceFragment fr = new PictureChoiceFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.signboard_image_container, fr).commitAllowingStateLoss();
        } else {
            mBottomCompleteButton.setEnabled(true);
            mSignboardImageContainer.setVisibility(View.GONE);
            mSignboardImageTitle.setVisibility(View.GONE);
        }

        // Posted so that it runs after layout, when the frame width is known. Inside, the scale
        // factors must be set before the slots and texts are placed, and compareLayer must run
        // last because it needs both layer lists filled.
        mSignboardFrame.post(new Runnable() {
            @Override
            public void run() {
                // With a zero width the factors keep their previous static value, which may still
                // be 0.
                if (mSignboardFrame.getMeasuredWidth() > 0) {
                    mSignboardFrame.getLayoutParams().height = mSignboardFrame.getMeasuredWidth() * SIGNBOARD_HEIGHT / SIGNBOARD_WIDTH;
                    mSignboardFrame.setLayoutParams(mSignboardFrame.getLayoutParams());
                    PICTURE_WIDTH = (mSignboardFrame.getMeasuredWidth() / (float) (SIGNBOARD_WIDTH));
                    PICTURE_HEIGHT = (mSignboardFrame.getMeasuredWidth() / (float) (SIGNBOARD_WIDTH));
                }

                if (mTemplateVo != null && !TextUtils.isEmpty(mTemplateVo.templateSourcePicUrl)) {
                    //load template source picture
                    ImageLoader2.getInstance().with(AddSignboardContentActivity.this).load(mTemplateVo.templateSourcePicUrl)
                            .crop(true).into(mSignboardThemeImage);
                }
                //init image choice frame
                setImageProperty(mTemplateVo.imageSettings);
                //init text adapter
                initText();
                //比较layer，调整层次
                compareLayer();
            }
        });

        mSignboardFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();

            }
        });

        mBottomCompleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomCompleteButton.requestFocus();//失去焦点
                if (mPresenter != null) {
                    // A paid theme goes straight to pay without the picture check, while a free
                    // theme must pass the check before submitting. autoSubmit clicks this button
                    // again after a purchase, taking whichever branch isPaidTheme then reports.
                    if (mPresenter.isPaidTheme()) {
                        OceanTracker.trackClick(AddSignboardContentActivity.this, "c_waimai_e_4bzb4ksf", "b_waimai_e_5n91m27f_mc").build().send();
                        mPresenter.pay();
                    } else {
                        OceanTracker.trackClick(AddSignboardContentActivity.this, "c_waimai_e_do7x52zj", "b_waimai_e_s1sf93i8_mc").build().send();
                        if (!checkImageLegalWithToast()) {
                            return;
                        }
                        mPresenter.submit();
                    }
                }
            }
        });
    }

    /**
     * Caps the picture chooser's height at the scroll view's height. The two nested posts let each
     * height be read after its own layout pass, and both null checks guard against the views being
     * gone by the time the posts run.
     */
    private void resetPicChoiceHeight() {
        mSignboardImageContainer.post(new Runnable() {
            @Override
            public void run() {
                if (mSignboardScroll == null || mSignboardImageContainer == null) {
                    return;
                }

                int picChoiceHeight = mSignboardImageContainer.getHeight();

                mSignboardScroll.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mSignboardScroll == null || mSignboardImageContainer == null) {
                            return;
                        }
                        int scrollViewHeight = mSignboardScroll.getHeight();
                        LogUtils.e(TAG, "resetPicChoiceHeight scrollViewHeight = " + scrollViewHeight + " ; picChoiceHeight = " + picChoiceHeight);
                        if (picChoiceHeight > scrollViewHeight) {
                            ViewGroup.LayoutParams params = mSignboardImageContainer.getLayoutParams();
                            if (params != null) {
                                params.height = scrollViewHeight;
                            }
                        }
                    }
                });
            }
        });
    }

    private void hideSoftInput() {
        KeyboardUtils.hideKeyboard(this);
    }

    private boolean checkTextEmpty() {
        if (CollectionUtils2.isEmpty(mTvList)) {
            return false;
        }

        if (CollectionUtils2.isEmpty(mTemplateVo.textSettings)) {
            return false;
        }
        for (int i = 0; i < mTvList.size(); i++) {
            TextView tv = (SpacingTextView) mTvList.get(i).view;
            String text = tv.getText().toString();
            if (TextUtils.isEmpty(text)) {
                mTitleAdapter.setItems(mTemplateVo.textSettings);
                ToastUtils2.showToast(R.string.signboard_add_text_tip_empty);
                return true;
            }
        }
        return false;
    }

    private boolean checkImageLegalWithToast() {
        boolean legal = checkImageLegal();
        if (!legal) {
            ToastUtils2.showToast(R.string.signboard_add_image_tip);
        }
        return legal;
    }

    private boolean checkImageLegal() {
        // Passes only when every slot has a picture URL. With no slots it is true.
        for (int i = 0; i < mImageList.size(); i++) {
            ChoiceImageView iv = (ChoiceImageView) mImageList.get(i).view;
            if (TextUtils.isEmpty(iv.getPicUrl())) {
                return false;
            }
        }
        return true;
    }


    private void initText() {
        if (mTemplateVo == null || CollectionUtils2.isEmpty(mTemplateVo.textSettings)) {
            mSignboardTxtRecycle.setVisibility(View.GONE);//隐藏词条
            mSignboardTxtTitle.setVisibility(View.GONE);
            return;
        }
        //adapter
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSignboardTxtRecycle.setLayoutManager(lm);
        mTitleAdapter = new EditSignboardTitleAdapter(this);
        mTitleAdapter.setItems(mTemplateVo.textSettings);
        mTitleAdapter.setListener(this);
        mSignboardTxtRecycle.setAdapter(mTitleAdapter);
        //不让滑动
        mSignboardTxtRecycle.setNestedScrollingEnabled(false);
        //设置text属性、setTypeface
        setTextProperty(mTemplateVo.textSettings);
        // The progress indicator stays up until the font callback reports either onFontsReady or
        // onRefresh.
        showProgress(R.string.signboard_font_load);
        // Collects one font id per non-null text setting, in order. Duplicates are kept as they
        // are.
        List<String> key = new ArrayList<>();
        for (int i = 0; i < mTemplateVo.textSettings.size(); i++) {
            if (mTemplateVo.textSettings.get(i) != null) {
                key.add(mTemplateVo.textSettings.get(i).ft);
            }
        }

        FontManager.getInstance().loadFonts(this, getNetWorkTag(), key, mFontCallBack = new FontCallback() {
            @Override
            public void onFontsReady(HashMap<String, String> urls) {
                hideProgress();
                //setTypeface 赋值
                for (SignboardTemplateVo.DisplayConfigBean configBean : mTemplateVo.textSettings) {
                    if (configBean == null) {
                        continue;
                    }

                    // The id carrying FontManager.DECO_SUFFIX is tried first and the plain id
                    // second. When neither resolves, the setting keeps whatever downLoadUrl it
                    // already had.
                    String downLoadUrl = urls.get(configBean.ft + FontManager.DECO_SUFFIX);
                    if (TextUtils.isEmpty(downLoadUrl)) {
                        downLoadUrl = urls.get(configBean.ft);
                    }
                    if (!TextUtils.isEmpty(downLoadUrl)) {
                        configBean.downLoadUrl = downLoadUrl;
                    }
                }
                // Runs again once the URLs are known, because the new typeface changes the font
                // metrics and so the top-margin correction.
                setTextTypeface(mTemplateVo.textSettings);
            }

            @Override
            public void onRefresh() {
                hideProgress();
            }
        });
    }

    @Override
    public void pictureUrlChanged(String localPath, int index) {
        //更新采样图
        if (mImageList.size() > mCurrentPosition) {
            ChoiceImageView imageView = (ChoiceImageView) mImageList.get(mCurrentPosition).view;
            imageView.setShowImagePic(localPath);
        }
        mBottomCompleteButton.setEnabled(!TextUtils.isEmpty(localPath));
    }


    @Override
    public void onTextChange(String value, int index) {
        // 更新文字
        if (mTvList.size() > index) {
            TextView tv = (TextView) mTvList.get(index).view;
            tv.setText(value);
        }
        // 替换
        if (mTemplateVo.textSettings.size() > index) {

            mTemplateVo.textSettings.get(index).cw = value;
        }
    }

    /**
     * 设置用户上传图片的尺寸，位置
     *
     */
    private void setImageProperty(List<SignboardTemplateVo.DisplayConfigBean> list) {
        if (CollectionUtils2.isEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            SignboardTemplateVo.DisplayConfigBean configBean = list.get(i);
            ChoiceImageView imageChoice = new ChoiceImageView(this, i);
            //设置左、上
            int left = Math.round(configBean.ml * PICTURE_WIDTH);
            int top = Math.round(configBean.mt * PICTURE_HEIGHT);
            int iw = Math.round(configBean.w * PICTURE_WIDTH);//设置长、宽
            int ih = Math.round(configBean.h * PICTURE_HEIGHT);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(iw, ih);

            layoutParams.setMargins(left, top, 0, 0);
            imageChoice.setLayoutParams(layoutParams);
            mSignboardFrame.addView(imageChoice);
            mImageList.add(new SignboardLayer(configBean.ly, imageChoice));
            //如果用户有多个自定义图片，默认第一张自定义图片高亮
            if (i == 0) {
                imageChoice.addPic();
            }
            imageChoice.setOnClickListener(new ChoiceImageView.AddPicListener() {
                @Override
                public void onAddPic(int current) {
                    // Remembers the previous selection so that its highlight can be cleared when a
                    // different slot is chosen. Clicking the same slot again changes nothing.
                    mPastPosition = mCurrentPosition;
                    mCurrentPosition = current;
                    //第一次进入不调用
                    if (mPastPosition != mCurrentPosition && mImageList.size() > mPastPosition) {
                        ChoiceImageView imageChoice = (ChoiceImageView) mImageList.get(mPastPosition).view;
                        imageChoice.setUnfocus();
                    }
                    hideSoftInput();
                }
            });

        }
        // The button starts enabled only if every slot already has a picture, for example one the
        // ChoiceImageView holds on creation.
        mBottomCompleteButton.setEnabled(checkImageLegal());

    }


    /**
     * #初始化配置textview
     *
     */
    private void setTextProperty(List<SignboardTemplateVo.DisplayConfigBean> configBeans) {
        if (CollectionUtils2.isEmpty(configBeans)) {
            return;
        }
        for (int i = 0; i < configBeans.size(); i++) {
            SignboardTemplateVo.DisplayConfigBean configBean = configBeans.get(i);
            SpacingTextView textView = new SpacingTextView(this);
            //设置宽度、高度
            int width = FrameLayout.LayoutParams.WRAP_CONTENT;
            // A width of 0 means the text view wraps its content instead of using a fixed scaled
            // width.
            if (configBean.w != 0) {
                width = Math.round(configBean.w * PICTURE_WIDTH);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            //设置左、上
            int left = Math.round(configBean.ml * PICTURE_WIDTH);
            int top = Math.round(configBean.mt * PICTURE_HEIGHT);

            layoutParams.setMargins(left, top, 0, 0);
            textView.setLayoutParams(layoutParams);
            //start middle end
            switch (configBean.ps) {
                case 1:
                    //start
                    textView.setGravity(Gravity.LEFT);
                    break;
                case 2:
                    //middle
                    textView.setGravity(Gravity.CENTER);
                    break;
                case 3:
                    //end
                    textView.setGravity(Gravity.RIGHT);
                    break;
                default:
                    textView.setGravity(Gravity.LEFT);
                    break;

            }
            //设置tv的颜色
            if (!TextUtils.isEmpty(configBean.fc)) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                textView.setTextColor(Color.parseColor(configBean.fc));
            }
            // The font size is scaled to pixels like the positions are: fs 24 at factor 1.44 gives
            // 34.56 px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, configBean.fs * PICTURE_WIDTH);
            //设置tv的背景
            if (!TextUtils.isEmpty(configBean.bc)) {
                textView.setBackgroundColor(Color.parseColor(configBean.bc));
            }
            // fd 2 limits the width to one em, so each character wraps onto its own line and the
            // text reads vertically.
            if (configBean.fd == 2) {
                textView.setEms(1);
            }
            String t = "";
            if (configBean.cw != null) {
                t = configBean.cw.trim();
            }
            //填充一下文字
            textView.setText(t);
            textView.setLetterSpacing(configBean.ws);

            //font effect normal bold italic
            switch (configBean.fe) {
                case 1:
                    textView.setTypeface(null, Typeface.BOLD);
                    break;
                case 2:
                    textView.setTypeface(null, Typeface.ITALIC);
                    break;
                // 12 is treated as bold plus italic; 3 is BOLD (1) OR ITALIC (2), the value of
                // Typeface.BOLD_ITALIC.
                case 12:
                    //指定按位或运算 Typeface.BOLD_ITALIC
                    textView.setTypeface(null, 3);
                    break;
                default:
                    textView.setTypeface(null, Typeface.NORMAL);
                    break;
            }

            //设置tv背景的透明度
            int txtAlpha = Integer.parseInt(configBean.tp) * 255 / 100;

            // The alpha only takes effect when the view has a background, such as the one set from
            // bc above.
            if (textView.getBackground() != null) {
                textView.getBackground().setAlpha(txtAlpha);
            }
            //add
            mSignboardFrame.addView(textView);
            mTvList.add(new SignboardLayer(configBean.ly, textView));
        }
        // Called here before any font URL is known, so this first pass only corrects the top
        // margins for the default typeface.
        setTextTypeface(configBeans);
    }

    private void setTextTypeface(List<SignboardTemplateVo.DisplayConfigBean> configBeans) {
        if (CollectionUtils2.isEmpty(configBeans)) {
            return;
        }
        // Bails out unless the settings and views line up one to one, because views are matched to
        // settings by index.
        if (configBeans.size() != mTvList.size()) {
            return;
        }
        //setTypface
        for (int i = 0; i < configBeans.size(); i++) {
            TextView textView = (TextView) mTvList.get(i).view;
            if (!TextUtils.isEmpty(configBeans.get(i).downLoadUrl)) {
                // Maps the font URL to a local file path through FontManager. A file that fails to
                // load as a typeface is only logged, and the view keeps its current typeface.
                String downLoadPath = FontManager.getInstance().getLocalFontPath(configBeans.get(i).downLoadUrl);
                if (!TextUtils.isEmpty(downLoadPath)) {
                    try {
                        textView.setTypeface(Typeface.createFromFile(downLoadPath));
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                }
            }

            Paint paint = textView.getPaint();
            if (paint == null) {
                continue;
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            if (fm == null) {
                continue;
            }
            // top lies above ascent, and both are negative, so this is the extra room the font
            // reserves above its ascent. Subtracting it lifts the view so the glyphs start at the
            // template's top. For example, top -40 and ascent -35 give a gap of 5, so mt 100 at
            // factor 1.44 gives a top margin of 144 - 5 = 139.
            float topGap = fm.ascent - fm.top;
            FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) textView.getLayoutParams();
            rl.topMargin = (int) (Math.round(configBeans.get(i).mt * PICTURE_HEIGHT) - topGap);
            textView.setLayoutParams(rl);
        }
    }

    /**
     * The theme image takes the fixed order 10 and the layers are sorted by ascending order.
     * Bringing each one to the front in that sequence leaves the highest order on top.
     * Collections.sort is stable, so layers with equal orders stay in insertion order: theme,
     * texts, then images.
     */
    public void compareLayer() {
        List<SignboardLayer> list = new ArrayList<>();
        list.add(new SignboardLayer(10, mSignboardThemeImage));
        list.addAll(mTvList);
        list.addAll(mImageList);
        Collections.sort(list, new Comparator() {
            public int compare(Object o1, Object o2) {
                SignboardLayer s1 = (SignboardLayer) o1;
                SignboardLayer s2 = (SignboardLayer) o2;
                return s1.order - s2.order;
            }
        });
        for (int i = 0; i < list.size(); i++) {
            View v = list.get(i).view;
            v.bringToFront();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases each slot's image, unregisters the receiver and clears the shared poster and
        // font managers. When no template was found the receiver is null and unregistering is
        // skipped.
        for (int i = 0; i < mImageList.size(); i++) {
            ChoiceImageView imageView = (ChoiceImageView) mImageList.get(i).view;
            imageView.recycle();
        }
        unRegister();
        PosterDataManager.getInstance().clear();
        FontManager.getInstance().release();
    }

    private void register() {
        if (mBuySuccessReceiver == null) {
            mBuySuccessReceiver = new ThemeBuySuccessReceiver(this);
        }
        // Listens for the same action string that onReceive checks.
        registerReceiver(mBuySuccessReceiver, new IntentFilter("wmb_poster_pay_success"));
    }

    private void unRegister() {
        if (mBuySuccessReceiver != null) {
            unregisterReceiver(mBuySuccessReceiver);
        }
    }

    private void updateSignboardThemeFeeState(boolean isPurchased) {
        if (mTemplateVo != null) {
            mTemplateVo.isPurchased = isPurchased;
        }
    }

    /**
     * A paid theme shows the price and the pay label; otherwise the price is hidden and the submit
     * label is shown. After a purchase, the receiver calls this again.
     */
    private void updateComplateBt() {
        if (mPresenter != null && mPresenter.isPaidTheme()) {
            mSignboardCompletePrice.setVisibility(View.VISIBLE);
            String priceStr = getString(R.string.signboard_pay_price, mTemplateVo.goingPrice);
            setPriceSpan(mSignboardCompletePrice, priceStr, mTemplateVo.goingPrice);
            mSignboardComplate.setText(R.string.signboard_pay_text);
        } else {
            mSignboardCompletePrice.setVisibility(View.GONE);
            mSignboardComplate.setText(R.string.signboard_submit);
        }
    }

    /**
     * Enlarges the first occurrence of price inside value to 22 dip and makes it bold. An empty
     * value or price leaves the view unchanged.
     */
    private void setPriceSpan(TextView tv, String value, String price) {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(price)) {
            return;
        }
        int start = value.indexOf(price);
        SpannableString spannableString = new SpannableString(value);
        spannableString.setSpan(new AbsoluteSizeSpan(22, true), start, start + price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    @Override
    public View getSignboardContent() {
        return mSignboardFrame;
    }

    public static class ThemeBuySuccessReceiver extends BroadcastReceiver {
        private static final String TAG = "ThemeBuySuccessReceiver";
        /**
         * Held weakly, so the registered receiver does not keep a finished activity reachable.
         * onReceive drops the event once the activity has been collected.
         */
        private WeakReference<AddSignboardContentActivity> activityRef;

        public ThemeBuySuccessReceiver(AddSignboardContentActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            if ("wmb_poster_pay_success".equals(action)) {
                LogUtils.i(TAG, "wmb_poster_pay_success");
                if (activityRef == null) {
                    return;
                }
                final AddSignboardContentActivity ctx = activityRef.get();
                if (ctx == null) {
                    return;
                }

                // Marks the template as purchased, refreshes the button label and then re-clicks
                // the button, so the purchase flows into submission without another tap.
                ctx.updateSignboardThemeFeeState(true);
                ctx.updateComplateBt();
                ctx.autoSubmit();
            }
        }
    }

    /**
     * Posts the click so that it runs on the main thread's queue after the current work, by which
     * time the button has been updated.
     */
    private void autoSubmit() {
        if (mBottomCompleteButton != null) {
            mBottomCompleteButton.post(new Runnable() {
                @Override
                public void run() {
                    mBottomCompleteButton.performClick();
                }
            });
        }
    }
}
