/*
 * Builds a two-level emoticon panel: a tab bar of emotion packages over an outer pager whose pages
 * are each a paged grid of one package's items. init must run first, because it stores the plugin
 * and inflater that both pager adapters read while binding. Tapping an item either edits the
 * session's input field (type 1) or sends an emotion or custom-sticker message (types 2 and 3).
 * Long-pressing a type 2 or 3 item shows a preview popup above its icon. That popup lives in the
 * shared mPopWindow field and is closed when the finger lifts or the gesture is cancelled.
 */
package com.sankuai.xm.integration.emotion.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.base.service.ServiceManager;
import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.base.util.TextUtils;
import com.sankuai.xm.im.UICallback;
import com.sankuai.xm.im.message.bean.EmotionMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.common.entity.Emotion;
import com.sankuai.xm.imui.common.panel.plugin.EmotionPlugin;
import com.sankuai.xm.imui.common.panel.plugin.InputEditorPlugin;
import com.sankuai.xm.imui.common.processors.ProcessorManager;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.common.util.UiUtils;
import com.sankuai.xm.imui.common.view.AdaptiveImageView;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.integration.imageloader.utils.UriHelper;
import com.sankuai.xm.log.MLog;
import com.sankuai.xm.ui.service.EmotionService;

import java.util.List;

public class EmotionOptionView extends TabPagerView<Emotion> {
    /**
     * Assigned in init and used by both pager adapters to inflate their item views; binding before
     * init would dereference null.
     */
    private LayoutInflater mInflater;
    /**
     * Supplies the package list and, for each package, the items split for a page of col*row
     * cells.
     */
    private EmotionPlugin mEmotionPlugin;

    /**
     * Adds the name label found by R.id.smiley_name; only the item adapter built in
     * createEmotionPagerAdapter reads textView.
     */
    private static class ItemViewHolder extends TabPagerView.ImageViewHolder {

        public TextView textView;

        public ItemViewHolder(View itemView, int imageViewId) {
            super(itemView, imageViewId);
            textView = (TextView) itemView.findViewById(R.id.smiley_name);
        }
    }

    public EmotionOptionView(Context context) {
        this(context, null);
    }

    public EmotionOptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so every instance centres its content.
     */
    public EmotionOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    /**
     * The plugin is stored before any adapter is attached, because page binding calls
     * mEmotionPlugin.getEmotionItems. Calling init again replaces both the outer pager adapter and
     * the tab bar adapter.
     */
    public void init(final EmotionPlugin plugin) {
        mEmotionPlugin = plugin;
        // This local inflater is captured by the tab adapter below; it is the same kind of
        // inflater as mInflater, which the pager adapters use.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mInflater = LayoutInflater.from(getContext());
        List<Emotion> emotions = plugin.getEmotionsForPanel();

        // The outer pager hides its indicator; each inner page turns on its own indicator when it
        // has more than one page.
        getPageView()
                .setPagerAdapter(createAllEmotionsPagerAdapter(emotions))
                .pageIndicator(false);

        // The tab bar is built from the same emotions list that feeds the outer pager.
        setTabBarAdapter(new TabBarAdapter<Emotion>(emotions) {
            @Override
            public ImageViewHolder doCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = inflater.inflate(R.layout.xm_sdk_send_panel_option_view_tab_item, parent, false);
                // Each tab's size is the icon area plus padding on both sides. For example, a 24
                // px icon with 8 px horizontal padding gives a width of 24 + 8*2 = 40 px.
                final int IMAGE_AREA_SIZE = getResources().getDimensionPixelSize(R.dimen.xm_sdk_tab_ic_size);
                final int HORI_PADDING = getResources().getDimensionPixelSize(R.dimen.xm_sdk_tab_ic_horizontal_padding);
                final int VERT_PADDING = getResources().getDimensionPixelSize(R.dimen.xm_sdk_tab_ic_vertical_padding);
                itemView.setPadding(HORI_PADDING, VERT_PADDING, HORI_PADDING, VERT_PADDING);
                ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                lp.width = IMAGE_AREA_SIZE + HORI_PADDING * 2;
                lp.height = IMAGE_AREA_SIZE + VERT_PADDING * 2;
                // There is no separate image child, so imageView is pointed at the inflated root,
                // which binding then casts to AdaptiveImageView.
                final ImageViewHolder viewHolder = new ImageViewHolder(itemView, -1);
                viewHolder.imageView = itemView;
                return viewHolder;
            }

            @Override
            public void doBindViewHolder(@NonNull ImageViewHolder holder, final int position, final Emotion emotion) {
                if (emotion == null) {
                    return;
                }

                AdaptiveImageView imageView = (AdaptiveImageView) (holder.imageView);
                AdaptiveImageView imageViewBuilder = imageView.setAutoPlay(false);
                // Icon values 0 and -1 both mean there is no bundled resource. The tab then falls
                // back to iconUrl with placeholder and error drawables, and nothing is set when
                // iconUrl is empty.
                if (emotion.icon != 0 && emotion.icon != -1) {
                    imageViewBuilder.setImageResource(emotion.icon);
                } else {
                    if (!TextUtils.isEmpty(emotion.iconUrl)) {
                        imageViewBuilder.setPlaceHolderRes(R.drawable.xm_sdk_ic_emotion_default);
                        imageViewBuilder.setErrorRes(R.drawable.xm_sdk_ic_emotion_failed);
                        imageViewBuilder.setImageResource(UriHelper.urlToUri(emotion.iconUrl));
                    }
                }
            }
        });
    }

    /**
     * This outer adapter shows one page per package. Each page's root is a PageView, and each bind
     * builds a fresh inner adapter for that package.
     */
    private ViewPagerAdapter<Emotion, ItemViewHolder> createAllEmotionsPagerAdapter(List<Emotion> data) {
        return new ViewPagerAdapter<Emotion, ItemViewHolder>(data, 0) {
            @Override
            public ItemViewHolder createItemViewHolder(int pageIndex, ViewGroup parent, int viewType) {
                View itemView = mInflater.inflate(R.layout.xm_sdk_emotion_option_page, parent, false);
                return new ItemViewHolder(itemView, 0);
            }

            @Override
            public void onBindItemViewHolder(ItemViewHolder holder, int pageIndex, int itemIndex, final Emotion emotion) {
                PageView pageView = (PageView) holder.itemView;
                if (emotion == null) {
                    return;
                }

                // If the package gives no column count, type 1 packages use 8 columns on screens
                // wider than 720 px and 7 otherwise, and other types use 5. For example, at 1080
                // px a type 1 package with col and row both 0 gets 8x3 = 24 cells per page, and a
                // type 2 package gets 5x2 = 10.
                final int logicalWidth = getResources().getDisplayMetrics().widthPixels;
                int col = logicalWidth > 720 ? 8 : 7;
                if (emotion.col != 0) {
                    col = emotion.col;
                } else if (emotion.type != 1) {
                    col = 5;
                }

                int row;
                if (emotion.row != 0) {
                    row = emotion.row;
                } else {
                    if (emotion.type == 1) {
                        row = 3;
                    } else {
                        row = 2;
                    }
                }

                // Items are requested for the page capacity col*row, so the plugin can lay them
                // out per page.
                List<Emotion.EmotionItem> es = mEmotionPlugin.getEmotionItems(emotion, col * row);
                ViewPagerAdapter<Emotion.EmotionItem, ItemViewHolder> adapter = createEmotionPagerAdapter(emotion, es, col, row);
                // The inner page indicator appears only when the items span more than one page.
                pageView.setPagerAdapter(adapter)
                        .pageIndicator(adapter.getCount() > 1);
            }
        };
    }

    /**
     * A single popup is shared by every item and every inner adapter; showing a new preview first
     * dismisses any visible one.
     */
    private PopupWindow mPopWindow;
    private ViewPagerAdapter<Emotion.EmotionItem, ItemViewHolder> createEmotionPagerAdapter(final Emotion emotion, List<Emotion.EmotionItem> list, final int col, final int row) {
        // The package type is passed to the adapter, and the switch below picks the big layout for
        // sticker types 2 and 3 and the small layout for anything else.
        ViewPagerAdapter<Emotion.EmotionItem, ItemViewHolder> adapter = new ViewPagerAdapter<Emotion.EmotionItem, ItemViewHolder>(list, emotion.type) {

            @Override
            public ItemViewHolder createItemViewHolder(int viewType, ViewGroup parent, int subViewType) {
                int layoutRes;
                switch (subViewType) {
                    case 2:
                    case 3:
                        layoutRes = R.layout.xm_sdk_send_panel_option_view_item_big;
                        break;
                    default:
                        layoutRes = R.layout.xm_sdk_send_panel_option_view_item_small;
                        break;
                }

                View itemView = mInflater.inflate(layoutRes, parent, false);
                return new ItemViewHolder(itemView, R.id.smiley_icon);
            }

            @Override
            public void onBindItemViewHolder(final ItemViewHolder holder,
                                             final int pageIndex, final int index, final Emotion.EmotionItem item) {
                // Null items are left unbound, without image or listeners.
                if (item == null) return;

                AdaptiveImageView imageView = (AdaptiveImageView) (holder.imageView);
                AdaptiveImageView imageViewBuilder = imageView.setAutoPlay(false);
                // This follows the same icon rule as the tabs, but the URL is only checked for
                // null here, so an empty string still goes to urlToUri.
                if (item.icon != -1 && item.icon != 0) {
                    imageViewBuilder.setImageResource(item.icon);
                } else {
                    if (item.iconUrl != null) {
                        imageViewBuilder.setPlaceHolderRes(R.drawable.xm_sdk_ic_emotion_default);
                        imageViewBuilder.setErrorRes(R.drawable.xm_sdk_ic_emotion_failed);
                        imageViewBuilder.setImageResource(UriHelper.urlToUri(item.iconUrl));
                    }
                }

                // Visibility of the name label depends on the package's showName flag; its text is
                // set either way.
                holder.textView.setVisibility(emotion.showName ? View.VISIBLE : View.GONE);
                holder.textView.setText(item.name);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item's view type decides the action: type 1 edits the input box,
                        // type 2 sends an emotion message and type 3 sends a custom sticker
                        // message.
                        if (getItemViewType(pageIndex, index) == 1) {
                            // 原样输入
                            InputEditorPlugin inputPlugin = SessionContext.obtainSendPanelPlugin(v, InputEditorPlugin.class);
                            if (inputPlugin == null) {
                                return;
                            }

                            // The input plugin is looked up from the clicked view at click time;
                            // if there is no plugin or editor, nothing happens.
                            if (inputPlugin.getEditText() == null) return;
                            EditText et = inputPlugin.getEditText();
                            // The special delete item dispatches a single DEL key-down to the
                            // EditText instead of inserting text.
                            if ("#_DEL_#".equals(item.name)) {
                                et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            } else {
                                // The processor turns the item name into the text that is
                                // inserted. min and max are used because the selection start can
                                // be past the end after a backwards selection. With no selection
                                // both are equal, so the text is inserted at the cursor.
                                CharSequence process = ProcessorManager.getInstance().getEmotionProcessor(getContext()).process(item.name);
                                int selectionStart = et.getSelectionStart();
                                int selectionEnd = et.getSelectionEnd();
                                et.getText().replace(Math.min(selectionStart, selectionEnd), Math.max(
                                        selectionStart, selectionEnd), process, 0, process.length());
                            }
                        } else if (getItemViewType(pageIndex, index) == 2) {
                            //发表情
                            EmotionMessage message = IMKitMessageUtils.createEmotionMessage(emotion.name, (String) emotion.extend, item.name);
                            // The package's extend value is cast to String, which throws if it
                            // holds another type.
                            IMUIManager.getInstance().sendSimpleMessage(message, false);
                        } else if (getItemViewType(pageIndex, index) == 3) {
                            // A custom sticker is identified by its stickerId plus the package id
                            // and name, with the item's sticker parameters attached.
                            com.sankuai.xm.im.message.bean.CustomEmotionMessage message = IMKitMessageUtils.createCustomEmotionMessage(item.stickerId, emotion.packageId, emotion.packageName, item.name, (String) emotion.extend, item.stickerParams);
                            IMUIManager.getInstance().sendSimpleMessage(message, false);
                        }

                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Only sticker types 2 and 3 get a preview popup. The preview branch
                        // consumes the long press, so lifting the finger does not run the click
                        // listener and send the sticker.
                        if (emotion.type == 3 || emotion.type == 2) {
                            // The popup is created focusable, wraps its content, and uses a fresh
                            // RelativeLayout as its root.
                            RelativeLayout parentLayout = new RelativeLayout(getContext());
                            int viewPos[] = new int[2];
                            // The icon's window coordinates are read here and later used to place
                            // the popup.
                            holder.imageView.getLocationInWindow(viewPos);
                            if (mPopWindow != null && mPopWindow.isShowing()) {
                                mPopWindow.dismiss();
                            }
                            mPopWindow = new PopupWindow(parentLayout,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            LayoutInflater lay = LayoutInflater.from(getContext());
                            View viewInflate = lay.inflate(R.layout.xm_sdk_emotion_popup_panel, parentLayout, false);
                            AdaptiveImageView popView = (AdaptiveImageView) viewInflate.findViewById(R.id.xm_sdk_image_view);
                            popView.setErrorRes(R.drawable.xm_sdk_ic_emotion_failed);
                            popView.setPlaceHolderRes(R.drawable.xm_sdk_ic_emotion_default);
                            parentLayout.addView(viewInflate);
                            AdaptiveImageView imageViewBuilder = popView;
                            // Preview source: a bundled resource if there is one; for type 3, a
                            // local file from makePath at size 4, downloaded first when missing;
                            // otherwise, for type 2, the default drawable.
                            if (item.icon != 0 && item.icon != -1) {
                                imageViewBuilder.setImageResource(item.icon);
                            } else {
                                if (emotion.type == 3) {
                                    final EmotionService emotionService = ServiceManager.getService(EmotionService.class);
                                    if (emotionService != null) {
                                        String path = emotionService.makePath(emotion.packageId, item.stickerId, 4);
                                        if (FileUtils.isFileExist(path)) {
                                            imageViewBuilder.setImageResource(UriHelper.filePathToUri(path));
                                        } else {
                                            // The callback runs on the UI thread and sets the
                                            // downloaded file as the preview image; failures are
                                            // only logged.
                                            emotionService.fetchSticker(emotion.packageId, item.stickerId, 4, path, new UICallback<EmotionService.EmotionSticker>() {
                                                @Override
                                                public void onSuccessOnUIThread(EmotionService.EmotionSticker data) {
                                                    imageViewBuilder.setImageResource(UriHelper.filePathToUri(data.primaryMediaPath));
                                                }

                                                @Override
                                                public void onFailureOnUIThread(int code, String des) {
                                                    MLog.e("EmotionOptionView", "fetchSticker:: code %s, msg: %s", code, des);
                                                }
                                            });
                                        }
                                    }
                                } else {
                                    imageViewBuilder.setImageResource(R.drawable.xm_sdk_ic_emotion_default);
                                }
                            }

                            // A background drawable is set together with outside-touchable so that
                            // touches outside the popup close it.
                            mPopWindow.setOutsideTouchable(true);
                            mPopWindow.setBackgroundDrawable(new ColorDrawable());
                            // Measuring with zero (UNSPECIFIED) specs gives the content's natural
                            // size, which the offsets below need before the popup is shown.
                            parentLayout.measure(0, 0);
                            int x, y = 0;
                            // The popup's bottom sits 10 px above the icon's top. For example, an
                            // icon at y=900 with a 200 px tall popup gives y=690.
                            y = viewPos[1] - mPopWindow.getContentView().getMeasuredHeight() - 10;
                            // The column position chooses the background and the x offset. With
                            // col 5, index 5 is in the first column and gets the left background,
                            // index 9 is in the last column and gets the right background. Middle
                            // columns subtract half the item width plus 20 dp.
                            if (index % col == 0) {
                                x = viewPos[0] - mPopWindow.getContentView().getMeasuredWidth() / 2;
                                parentLayout.setBackgroundResource(R.drawable.xm_sdk_bg_custom_emoji_left);
                            } else if (index % col == col - 1) {
                                x = viewPos[0] - mPopWindow.getContentView().getMeasuredWidth() / 2;
                                parentLayout.setBackgroundResource(R.drawable.xm_sdk_bg_custom_emoji_right);
                            } else {
                                x = viewPos[0] - v.getMeasuredWidth() / 2 - UiUtils.dp2px(getContext(), 20);
                                parentLayout.setBackgroundResource(R.drawable.xm_sdk_bg_custom_emoji_middle);
                            }
                            // NO_GRAVITY makes x and y window coordinates; the icon view only
                            // supplies the window to attach to.
                            mPopWindow.showAtLocation(holder.imageView, Gravity.NO_GRAVITY, x, y);
                            return true;
                        } else {
                            return false;
                        }

                    }
                });
                // Returning false leaves click and long-press handling intact, and dismissing on
                // up or cancel means the preview lasts only while the finger is down.
                holder.itemView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if ((event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) && mPopWindow != null && mPopWindow.isShowing()) {
                            mPopWindow.dismiss();
                        }
                        return false;
                    }
                });
            }
        };

        // The grid size is set on the adapter after it is created, using the same col and row that
        // sized the item request and position the popup.
        adapter.setCol(col).setRow(row);
        return adapter;
    }
}
