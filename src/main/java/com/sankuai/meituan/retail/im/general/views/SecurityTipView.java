/*
 * Renders a security-tip chat message as a rounded white card with an optional title bar
 * (background image, icon and text), a description, and a tappable link row. The provider inflates
 * the layout, creates a SecurityTipHolder for each view, and parses the message's UTF-8 JSON
 * payload into a GeneralSecurityTipMsgBean. The holder parses the payload again on every bind and
 * hides itself when the data or prompt info is missing. Views are reused, so each bind resets
 * visibility, backgrounds and listeners. A URL tag drops title images that arrive after a rebind.
 */
package com.sankuai.meituan.retail.im.general.views;

import com.sankuai.wme.RouteBuilder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.im.general.model.GeneralSecurityTipMsgBean;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

// 安全提示消息的视图
public final class SecurityTipView extends BaseMessageProvider<SecurityTipView.SecurityTipHolder, GeneralSecurityTipMsgBean> {

    static {
        Paladin.record(-2183985768651560489L);
    }

    @Override
    public View createView(Context context, UIMessage message, ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params, and the list attaches the
        // view itself.
        return LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_im_security_tip), parent, false);
    }


    @Override
    public GeneralSecurityTipMsgBean parseMessage(GeneralMessage message) {
        return parseSecurityTipMsg(message);
    }

    @Override
    public SecurityTipHolder createViewHolder(View itemView) {
        return new SecurityTipHolder(itemView);
    }

    /**
     * Decodes the raw payload bytes as UTF-8 JSON. A null message or payload gives null, and so
     * does any decoding or parsing exception, which is logged. Callers treat null as "nothing to
     * show".
     */
    public GeneralSecurityTipMsgBean parseSecurityTipMsg(GeneralMessage item) {
        if (item == null || item.getData() == null) {
            return null;
        }
        try {
            String json = new String(item.getData(), "utf-8");
            return JsonUtils2.fromJson(json, GeneralSecurityTipMsgBean.class);
        } catch (Exception ex) {
            AppLogger.logThrowableWithTag(ex);
            return null;
        }
    }

    /**
     * Inner (non-static) so it can reach the outer parseSecurityTipMsg. Its child views are looked
     * up once here and reused across binds.
     */
    public final class SecurityTipHolder extends BaseViewHolder2 {

        public LinearLayout titleArea;
        public ImageView titleIcon;
        public TextView titleText;
        public TextView descriptionText;
        public LinearLayout linkArea;
        public TextView linkText;
        public ImageView linkIcon;

        public SecurityTipHolder(View itemView) {
            super(itemView);
            titleArea = (LinearLayout) itemView.findViewById(R.id.security_tip_title_area);
            titleIcon = (ImageView) itemView.findViewById(R.id.security_tip_title_icon);
            titleText = (TextView) itemView.findViewById(R.id.security_tip_title);
            descriptionText = (TextView) itemView.findViewById(R.id.security_tip_description);
            linkArea = (LinearLayout) itemView.findViewById(R.id.security_tip_link_area);
            linkText = (TextView) itemView.findViewById(R.id.security_tip_link_text);
            linkIcon = (ImageView) itemView.findViewById(R.id.security_tip_link_image);
        }

        @Override
        public void bindMessage(GeneralMessage item) {
            // The payload is parsed again here rather than taken from parseMessage, so each bind
            // works from the message it is given.
            GeneralSecurityTipMsgBean messageBean = parseSecurityTipMsg(item);
            if (messageBean == null || messageBean.data == null) {
                // GONE rather than leaving old content, because a reused holder would otherwise
                // keep showing the previous message. The VISIBLE at the end of bind undoes this.
                this.itemView.setVisibility(View.GONE);
                return;
            }

            GeneralSecurityTipMsgBean.PromptInfo promptInfo = messageBean.data.promptInfo;
            if (promptInfo == null) {
                this.itemView.setVisibility(View.GONE);
                return;
            }
            
            // 添加曝光打点
            long firstCategoryId = RestaurantManager.getRetailPoiInfo().firstCategoryId;
            // The exposure event is sent on every bind, so a message scrolled back into view is
            // counted again.
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_taom4bpc",
                                        "b_ixvoza_online_e_xvxcziqm_mv")
                    .addParam("type", messageBean.data.subType)
                    .addParam("poi_first_category_id", firstCategoryId)
                    .sendView();

            // 创建白色背景的Drawable作为底图
            GradientDrawable drawable = new GradientDrawable();
            // Built fresh on every bind: white fill and 10dp corners on all four sides, with only
            // the stroke depending on the message.
            drawable.setShape(GradientDrawable.RECTANGLE);
            float cornerRadius = DisplayUtil2.dpToPx(10f);
            drawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                                              cornerRadius, cornerRadius, cornerRadius, cornerRadius});
            drawable.setColor(Color.parseColor("#FFFFFF")); // 白色背景
            
            // 设置边框
            if (promptInfo.borderWidth > 0 && !TextHighlightUtils.isEmptyOrNullText(promptInfo.borderColor)) {
                try {
                    // The server color is given without '#'. For example, "FF0000" becomes
                    // "#FF0000". A malformed value makes parseColor throw, and the catch falls
                    // back to the default stroke.
                    String borderColor = "#" + promptInfo.borderColor;
                    drawable.setStroke(DisplayUtil2.dpToPx(promptInfo.borderWidth), Color.parseColor(borderColor));
                } catch (Exception e) {
                    // 如果颜色解析失败，使用默认边框
                    drawable.setStroke(4, Color.parseColor("#FFF2F3"));
                }
            } else {
                // 默认边框
                drawable.setStroke(4, Color.parseColor("#FFF2F3"));
            }
            
            this.itemView.setBackground(drawable);

            // 加载标题栏背景图
            titleArea.setTag(promptInfo.titleBackgroundUrl);
            // The tag records which URL this bind requested, so the asynchronous callback below
            // can tell whether the holder has since been rebound. An empty URL still overwrites
            // the tag, which makes older pending loads fail that check.
            if (!TextHighlightUtils.isEmptyOrNullText(promptInfo.titleBackgroundUrl)) {
                ImageConfig.Builder backgroundConfig = ImageLoaderConfig.createConfig().url(promptInfo.titleBackgroundUrl);
                backgroundConfig.isNeedCache = true;
                // The bitmap is requested at the 46dp title-bar height and rounded again once it
                // arrives.
                backgroundConfig.height(ViewUtils2.dpToPx(46)).loadBitmap(new ImageConfig.Callback2() {
                    @Override
                    public void onLoadFailed() {

                    }

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        // Applies the bitmap only if the holder still shows the same URL. Without
                        // this check, a slow load for an earlier message could paint over a
                        // recycled row.
                        if (bitmap != null && promptInfo.titleBackgroundUrl.equals(titleArea.getTag())) {
                            // The target size is fixed at 347×46dp rather than measured from
                            // titleArea, and the image is stretched to fit it.
                            int width = DisplayUtil2.dpToPx(347);
                            int height = DisplayUtil2.dpToPx(46);
                            int cornerRadius = DisplayUtil2.dpToPx(10);
                            int borderWidth = DisplayUtil2.dpToPx(promptInfo.borderWidth);
                            
                            Bitmap roundedBitmap = createRoundedBitmap(bitmap, width, height, cornerRadius, borderWidth);
                            if (roundedBitmap != null) {
                                titleArea.setBackground(new BitmapDrawable(roundedBitmap));
                            }
                        }
                    }
                });
            } else {
                // Clears any background left from a previous message that had an image.
                titleArea.setBackground(null);
            }

            // 加载标题栏图标
            if (!TextHighlightUtils.isEmptyOrNullText(promptInfo.titleIconUrl)) {
                ImageConfig.Builder iconConfig = ImageLoaderConfig.createConfig();
                iconConfig.context = itemView.getContext();
                iconConfig.isNeedCache = true;
                // Loaded straight into the ImageView. Making it visible right away reserves its
                // space before the image arrives.
                iconConfig.url(promptInfo.titleIconUrl).loadInto(titleIcon);
                titleIcon.setVisibility(View.VISIBLE);
            } else {
                titleIcon.setVisibility(View.GONE);
            }
            // 设置标题文本
            if (!TextHighlightUtils.isEmptyOrNullText(promptInfo.title)) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(promptInfo.title);
                // Called on every bind so a reused TextView never keeps the previous message's
                // color.
                applyTextColor(titleText, promptInfo.titleColor);
            } else {
                titleText.setVisibility(View.GONE);
            }

            // 设置描述文本
            if (!TextHighlightUtils.isEmptyOrNullText(promptInfo.description)) {
                descriptionText.setText(promptInfo.description);
                descriptionText.setVisibility(View.VISIBLE);
                applyTextColor(descriptionText, promptInfo.descriptionColor);
            } else {
                descriptionText.setVisibility(View.GONE);
            }

            // 设置链接区域
            if (!TextHighlightUtils.isEmptyOrNullText(promptInfo.linkText)) {
                linkText.setText(promptInfo.linkText);
                // The link row appears only when linkText is present. The icon inside it is
                // optional on its own.
                applyTextColor(linkText, promptInfo.linkTextColor);

                // 加载链接图标
                if (!TextHighlightUtils.isEmptyOrNullText(promptInfo.linkImage)) {
                    ImageConfig.Builder linkConfig = ImageLoaderConfig.createConfig();
                    linkConfig.context = itemView.getContext();
                    linkConfig.isNeedCache = true;
                    linkConfig.url(promptInfo.linkImage).loadInto(linkIcon);
                    linkIcon.setVisibility(View.VISIBLE);
                } else {
                    linkIcon.setVisibility(View.GONE);
                }
                linkText.setVisibility(View.VISIBLE);

                // 设置点击事件,打开链接
                linkArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 添加点击打点
                        long categoryId = RestaurantManager.getRetailPoiInfo().firstCategoryId;
                        // The click event is sent even when linkContent is empty and no navigation
                        // follows.
                        AnalyticsHelper.createBuilder("c_ixvoza_online_e_taom4bpc",
                                                    "b_ixvoza_online_e_xvxcziqm_mc")
                                .addParam("type", messageBean.data.subType)
                                .addParam("poi_first_category_id", categoryId)
                                .sendClick();
                                
                        // Navigation needs a non-empty linkContent. The click handler reads
                        // promptInfo from this bind, so each row opens its own link.
                        if (!TextHighlightUtils.isEmptyOrNullText(promptInfo.linkContent)) {
                            new RouteBuilder(promptInfo.linkContent).start(itemView.getContext());
                        }
                    }
                });
            } else {
                linkText.setVisibility(View.GONE);
                linkIcon.setVisibility(View.GONE);
                // Removes the previous message's click handler from a recycled row.
                linkArea.setOnClickListener(null);
            }
            this.itemView.setVisibility(View.VISIBLE);
        }

        /**
         * Takes a hex color without '#'. Empty, null or unparsable values all give black, so the
         * color is always set and a reused view never keeps a stale one.
         */
        private void applyTextColor(TextView textView, String colorHex) {
            if (TextHighlightUtils.isEmptyOrNullText(colorHex)) {
                textView.setTextColor(Color.parseColor("#000000")); // 默认黑色
                return;
            }
            
            try {
                String hexColor = "#" + colorHex;
                textView.setTextColor(Color.parseColor(hexColor));
            } catch (Exception e) {
                // 如果颜色格式不正确,使用默认颜色
                textView.setTextColor(Color.parseColor("#000000"));
            }
        }

        /**
         * 创建只有顶部圆角、四周留出边框宽度的整图Bitmap
         */
        private Bitmap createRoundedBitmap(Bitmap originalBitmap, int width, int height, int cornerRadius, int borderWidth) {
            // Returns null when no bitmap can be made, and the caller then keeps the current
            // background.
            if (originalBitmap == null) {
                return null;
            }
            
            // 安全检查，防止负数
            if (width < 0 || height < 0) {
                return null;
            }
            // A non-positive border means the theme gave none, so a 4px inset is used so the image
            // still sits inside the card's stroke.
            if (borderWidth <= 0) {
                borderWidth = 4; // 使用默认边框宽度
            }
            
            // 确保有足够的内部画布区域
            int innerWidth = width - borderWidth;
            // The rectangle runs from borderWidth to size minus borderWidth, so the image is inset
            // on all four sides. For example, width 694, height 92 and border 2 give a rect from
            // (2,2) to (692,90).
            int innerHeight = height - borderWidth;
            if (innerWidth < 0 || innerHeight < 0) {
                return null;
            }
            
            // 将原图拉伸到指定尺寸
            float scaleX = width * 1.0f / originalBitmap.getWidth();
            float scaleY = height * 1.0f / originalBitmap.getHeight();
            
            // 创建变换矩阵
            Matrix matrix = new Matrix();
            // Stretches the source over the whole output, ignoring aspect ratio. For example, a
            // 1388×184 source scaled to 694×92 gives scaleX = scaleY = 0.5.
            matrix.setScale(scaleX, scaleY);
            
            // 创建输出Bitmap
            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // ARGB_8888 keeps an alpha channel, so the pixels outside the path stay transparent
            // and the card's own border shows through.
            Canvas canvas = new Canvas(output);
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CLAMP repeats the edge pixels if the scaled image falls short of the drawn area,
            // instead of leaving gaps.
            final BitmapShader shader = new BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            
            // The drawn rectangle keeps the output's coordinates, so the image inside it lines up
            // with the full-size scale above rather than being shrunk into the inset.
            final RectF rectF = new RectF(borderWidth, borderWidth, innerWidth, innerHeight);
            
            // 定义圆角（只有顶部圆角）
            final float[] radii = new float[]{
                (float) cornerRadius, (float) cornerRadius,     // top-left
                (float) cornerRadius, (float) cornerRadius,     // top-right
                0, 0,                                           // bottom-right
                0, 0                                            // bottom-left
            };
            
            Path path = new Path();
            // Only the top corners are rounded, matching the card's top edge. The bottom stays
            // square where the title bar meets the description.
            path.addRoundRect(rectF, radii, Path.Direction.CW);
            
            canvas.drawPath(path, paint);
            
            return output;
        }
    }
}
