/*
 * Backs a RecyclerView list of recommended accounts, one row per RecommendBean, where each row has
 * a login button or, in edit mode, a delete button. The constructor copies the beans and fills two
 * parallel lists: a per-row id from RecommendHelper.computeShowType and a label from
 * LoadingHelper.getLoginTypeLabel. It then reports one module exposure per row and stores the
 * labels, joined by commas, in static fields. Binding reads all three lists by position and,
 * unless silentMode is set, reports exposures. Clicks travel from the view holder back through the
 * adapter's bean list to the OnItemActionListener, and removeItem shrinks all three lists together
 * before rewriting the static summary.
 */
package com.meituan.passport.login.fragment;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.RecommendUserManager;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.passport.plugins.ImageHandler;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.pojo.RecommendBean;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.RecommendHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.squareup.picasso.ah;

import java.util.ArrayList;
import java.util.List;

public final class MultipleRecommendAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index-aligned with userIds and maskedPhones; every add or remove must touch all three so
     * that position lookups stay in step.
     */
    public List<RecommendBean> recommendBeans;
    /**
     * Per-row value from computeShowType; bind copies it into the holder's userId, which is then
     * passed to the listener as its status argument.
     */
    public List<Integer> userIds;
    /**
     * Per-row label from getLoginTypeLabel; these labels, not the beans' phoneNum, are what get
     * joined into phoneNumbers.
     */
    public List<String> maskedPhones;
    public OnItemActionListener clickListener;
    /**
     * When true, rows show the delete button in place of the login button.
     */
    public boolean editMode;
    /**
     * When true, bind skips the phone and login-button exposure reports.
     */
    public boolean silentMode;

    static {
        Paladin.record(6935436394655903223L);
    }

    /**
     * Used by the view holder to reach the bean list at click time; it returns the live list, so
     * removals are already reflected.
     */
    public static List getRecommendBeans(MultipleRecommendAdapter multipleRecommendAdapter) {
        return multipleRecommendAdapter.recommendBeans;
    }

    /**
     * Shared by every adapter instance, so whichever adapter was most recently constructed or had
     * a row removed determines its value.
     */
    public static String phoneNumbers = "";

    /**
     * Row count recorded in the same call that sets phoneNumbers.
     */
    public static int savedItemCount = 0;

    // 列表项操作回调
    public interface OnItemActionListener {
        /**
         * dispatchClick sends LOGIN_ACTION only for the login button id and DELETE_ACTION for any
         * other clicked view.
         */
        public static final int LOGIN_ACTION = 1;
        public static final int DELETE_ACTION = 2;

        // 统一处理登录和删除操作
        void onItemAction(int position, int actionType, RecommendBean bean, int status);
    }

    // 自定义图片加载处理类
    private static final class AvatarTarget extends ImageHandler {

        public ImageView imageView;

        public AvatarTarget(ImageView imageView) {
            this.imageView = imageView;
        }

        /**
         * Falls back to the default avatar drawable so the ImageView does not keep whatever image
         * it showed before.
         */
        @Override
        public final void onLoadFailed() {
            if (imageView != null) {
                imageView.setImageResource(com.meituan.android.paladin.Paladin.trace(R.drawable.pic_avatar));
            }
        }

        @Override
        public final void onBitmapLoaded(final Bitmap bitmap) {
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }

        @Override
        public final void applyImage(ah callback) {
            //设置图片的宽高为58dp
            callback.a(Utils.dp2px(ContextHolder.getContext(), 58.0F), Utils.dp2px(ContextHolder.getContext(), 58.0F));
        }
    }

    // ViewHolder内的点击事件处理
    public static final class RecommendViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds -999 until the first bind, which overwrites it from userIds; the value is
         * forwarded unchanged as the listener's status.
         */
        public int userId = -999;

        public ImageView bigImage;
        public ImageView smallImage;
        public TextView phoneNumText;
        public TextView userNameText;
        public TextView lastLoginText;
        public Button loginButton;
        public TextView deleteButton;

        /**
         * Both buttons route to dispatchClick, which tells them apart by view id; the adapter
         * reference lets the holder read the bean list at click time rather than at bind time.
         */
        public RecommendViewHolder(MultipleRecommendAdapter adapter, View itemView, final OnItemActionListener listener) {
            super(itemView);
            bigImage = itemView.findViewById(R.id.multiple_recommend_big_image);
            smallImage = itemView.findViewById(R.id.multiple_recommend_small_image);
            phoneNumText = itemView.findViewById(R.id.multiple_recommend_phone_num);
            userNameText = itemView.findViewById(R.id.multiple_recommend_username);
            lastLoginText = itemView.findViewById(R.id.multiple_recommend_last_login);

            loginButton = itemView.findViewById(R.id.multiple_recommend_login_btn);
            loginButton.setOnClickListener(v -> onLoginClick(adapter, listener, v));

            deleteButton = itemView.findViewById(R.id.multiple_recommend_delete_btn);
            deleteButton.setOnClickListener(v -> onDeleteClick(adapter, listener, v));
        }

        private void onLoginClick(MultipleRecommendAdapter adapter, final OnItemActionListener listener, View v) {
            dispatchClick(adapter, listener, v);
        }

        private void onDeleteClick(MultipleRecommendAdapter adapter, final OnItemActionListener listener, View v) {
            dispatchClick(adapter, listener, v);
        }

        private void dispatchClick(MultipleRecommendAdapter adapter, OnItemActionListener listener, View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while a row is being removed or is not
                // yet laid out, so such clicks are dropped, as are clicks made when there is no
                // listener or no data.
                if (position != RecyclerView.NO_POSITION && adapter != null && MultipleRecommendAdapter.getRecommendBeans(adapter) != null) {
                    RecommendBean bean = (RecommendBean) MultipleRecommendAdapter.getRecommendBeans(adapter).get(position);
                    if (v.getId() == R.id.multiple_recommend_login_btn) {
                        listener.onItemAction(position, OnItemActionListener.LOGIN_ACTION, bean, userId);
                    } else {
                        listener.onItemAction(position, OnItemActionListener.DELETE_ACTION, bean, userId);
                    }
                }
            }
        }
    }

    /**
     * The input list is copied, so later changes to data do not reach the adapter, and a null list
     * throws here. loadData must run after the three lists exist because it appends to them.
     */
    public MultipleRecommendAdapter(List<RecommendBean> data, OnItemActionListener clickListener) {
        recommendBeans = new ArrayList<>(data);
        userIds = new ArrayList<>(recommendBeans.size());
        maskedPhones = new ArrayList<>(recommendBeans.size());
        this.clickListener = clickListener;
        loadData();
    }

    /**
     * Calls that leave editMode unchanged are ignored, so silentMode is only taken together with a
     * real mode switch; a switch redraws every row.
     */
    public final void setEditMode(boolean editMode, boolean silentMode) {

        if (this.editMode == editMode) return;

        this.editMode = editMode;
        this.silentMode = silentMode;

        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions are ignored. For example, removing position 1 from labels a, b, c
     * leaves phoneNumbers as "a,c" and savedItemCount as 2.
     */
    public final void removeItem(int position) {
        if (position >= 0 && position < recommendBeans.size()) {
            recommendBeans.remove(position);
            userIds.remove(position);
            maskedPhones.remove(position);

            notifyItemRemoved(position);
            updatePhoneNumbers();
        }
    }

    // 返回第一个满足条件的类型，没有则返回 -999
    public final int findFirstValidId() {
        // Scans in row order, so the earliest id that passes isSpecialStatusCode wins; an empty
        // list returns -999.
        for (Integer id : userIds) {
            if (LoginUtils.isSpecialStatusCode(id)) {
                return id;
            }
        }
        return -999;
    }

    private void loadData() {
        StringBuilder numberBuilder = new StringBuilder();
        for (int i = 0; i < recommendBeans.size(); i++) {
            // This id drives the label, the exposure name, the badge and the click status, so it
            // is computed once here and cached per row.
            int userId = RecommendHelper.getInstance().computeShowType(recommendBeans.get(i));
            userIds.add(userId);
            String masked = LoadingHelper.getInstance().getLoginTypeLabel(userId);
            maskedPhones.add(masked);
            numberBuilder.append(masked).append(",");
        }
        // Module exposures are reported once per row at construction, not on each bind.
        reportUserIds(userIds);
        savePhoneNumbers(numberBuilder);
    }

    private void reportUserIds(List<Integer> userIds) {
        for (Integer id : userIds) {
            // 对应的曝光
            LoginAnalyticsReporter.reportModuleShow(RecommendUserManager.getInstance().getLoginTypeName(id));
        }
    }

    /**
     * Rebuilds the joined string from the labels that remain after a removal.
     */
    private void updatePhoneNumbers() {
        StringBuilder numberBuilder = new StringBuilder();
        for (String phone : maskedPhones) {
            numberBuilder.append(phone).append(",");
        }
        savePhoneNumbers(numberBuilder);
    }

    /**
     * Drops the trailing comma left by the append loops, so labels a and b build "a,b," and store
     * "a,b"; with no rows nothing is trimmed and phoneNumbers becomes empty. savedItemCount is
     * read from recommendBeans, so that list must already be updated.
     */
    private void savePhoneNumbers(StringBuilder numberBuilder) {
        if (numberBuilder == null) return;
        if (numberBuilder.length() > 0) {
            numberBuilder.deleteCharAt(numberBuilder.length() - 1);
        }
        phoneNumbers = numberBuilder.toString();
        savedItemCount = recommendBeans.size();
    }

    public static String getSavedPhoneNumbers() {
        return phoneNumbers;
    }

    public static int getSavedItemCount() {
        return savedItemCount;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecommendViewHolder(parent, viewType);
    }

    private RecommendViewHolder createRecommendViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the item itself; each new
        // holder gets the clickListener that is current at creation.
        View v = LayoutInflater.from(parent.getContext()).inflate(com.meituan.android.paladin.Paladin.trace(R.layout.passport_multiple_fragment_item),
                parent, false);
        return new RecommendViewHolder(this, v, clickListener);
    }

    // 曝光操作
    private void reportVisiblePhone(TextView label, String loginTypeName, String loginFailStatus) {

        // Reports only when the phone text is actually shown and not empty.
        if (label == null || label.getVisibility() != View.VISIBLE || TextUtils.isEmpty(label.getText())) {
            return;
        }

        LoginAnalyticsReporter.reportUserKeyMsgShow(loginTypeName, loginFailStatus, "手机号");
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RecommendViewHolder) holder, position);
    }

    /**
     * Runs for every bound and rebound row, so each toggled view is set on both branches to clear
     * state left over from the row's previous position.
     */
    private void bindViewHolder(final RecommendViewHolder viewHolder, int position) {

        viewHolder.userId = userIds.get(position);
        final RecommendBean bean = recommendBeans.get(position);

        viewHolder.phoneNumText.setText(bean.phoneNum);

        // Reports fire on every bind unless silentMode is set, so a row scrolled back into view
        // reports again.
        if (!silentMode) {
            String loginTypeName = RecommendUserManager.getInstance().getLoginTypeName(viewHolder.userId);
            String loginFailStatus = LoadingHelper.getInstance().getLoginFailStatus(loginTypeName);
            reportVisiblePhone(viewHolder.phoneNumText, loginTypeName, loginFailStatus);
        }

        ViewGroup.LayoutParams params = viewHolder.phoneNumText.getLayoutParams();
        // When the bean has a system username, the username text is hidden and the phone text pins
        // its top to the parent; otherwise the constraint is unset and the layout's other
        // constraints place it.
        if (params instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) params).topToTop = bean.isSystemUsername == 1
                    ? ConstraintLayout.LayoutParams.PARENT_ID : ConstraintLayout.LayoutParams.UNSET;
            viewHolder.phoneNumText.setLayoutParams(params);
        }
        if (bean.isSystemUsername == 1) {
            viewHolder.userNameText.setVisibility(View.GONE);
        } else {
            viewHolder.userNameText.setVisibility(View.VISIBLE);
            viewHolder.userNameText.setText(bean.userName);
        }

        if (editMode) {
            viewHolder.loginButton.setVisibility(View.GONE);
            viewHolder.deleteButton.setVisibility(View.VISIBLE);

        } else {
            viewHolder.loginButton.setVisibility(View.VISIBLE);
            viewHolder.deleteButton.setVisibility(View.GONE);

            if (!silentMode) {
                String loginTypeName = RecommendUserManager.getInstance().getLoginTypeName(viewHolder.userId);
                LoginAnalyticsReporter.reportLoginBtn(loginTypeName, "曝光");
            }
        }

        // Only the first row can show the last-login tag. The posted check runs after layout and
        // hides the tag if its visible width is smaller than its full width, for example 40px
        // visible out of 60px.
        if (position == 0 && bean.isLastLogin == 1) {
            viewHolder.lastLoginText.setVisibility(View.VISIBLE);

            viewHolder.lastLoginText.post(() -> {
                Rect rect = new Rect();
                viewHolder.lastLoginText.getGlobalVisibleRect(rect);
                if (rect.width() < viewHolder.lastLoginText.getWidth()) {
                    viewHolder.lastLoginText.setVisibility(View.INVISIBLE);
                }
            });
        } else {
            viewHolder.lastLoginText.setVisibility(View.INVISIBLE);
        }

        // Ids 600 and 700 each get their own small badge drawable; any other id hides the badge
        // with INVISIBLE, which keeps its space.
        if (viewHolder.userId == 600) {
            viewHolder.smallImage.setVisibility(View.VISIBLE);
            viewHolder.smallImage.setImageResource(com.meituan.android.paladin.Paladin.trace(R.drawable.passport_wechat_ic_normal));
        } else if (viewHolder.userId == 700) {
            viewHolder.smallImage.setVisibility(View.VISIBLE);
            viewHolder.smallImage.setImageResource(com.meituan.android.paladin.Paladin.trace(R.drawable.passport_qq_ic_normal));
        } else {
            viewHolder.smallImage.setVisibility(View.INVISIBLE);
        }

        // A new target is created on each bind; it draws the loaded bitmap into bigImage, or the
        // default avatar on failure.
        AvatarTarget target = new AvatarTarget(viewHolder.bigImage);
        PluginManager.getInstance().getImageLoader().load(bean.avatarUrl, target);
    }

    @Override
    public final int getItemCount() {
        return recommendBeans.size();
    }
}
