/*
 * Renders the restaurant protection screen and forwards its button and link taps to a presenter.
 * Construction binds every annotated view through ButterKnife, then builds the range list and
 * record list adapters and puts the setting button into its disabled look. A presenter supplied
 * later through setPresenter is shared with both adapters and receives every tap. Each tap handler
 * does nothing while the presenter is null. Each show method updates only its own group of views
 * from the data it is given, so the presenter may call them in any order and more than once.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.util.DateUtils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.me.restaurant.restaurantprotect.data.ProtectDateItem;
import com.sankuai.wme.me.restaurant.restaurantprotect.data.ProtectInfo;
import com.sankuai.wme.me.restaurant.restaurantprotect.data.ProtectRecordData;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;

public class RestaurantProtectViewImp implements RestaurantProtectInteraction.ViewInterface {
    /**
     * When a redirect object is installed here, every method below hands its arguments to
     * PatchProxy and returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    @BindView(R.id.top_group)
        public Group mTopStateGroup;
    @BindView(R.id.protect_state)
        public TextView mProtectStateText;
    @BindView(R.id.protecting_time)
        public TextView mProtectStateDurationText;
    @BindView(R.id.protecting_setting)
        public TextView mProtectStateSettingText;
    @BindView(R.id.current_protect_dates)
        public TextView mProtectStateDatesText;
    @BindView(R.id.available_dates)
        public TextView mProtectAvailableDatesText;
    @BindView(R.id.used_dates)
        public TextView mProtectUsedDatesText;
    @BindView(R.id.introduce_txt)
        public TextView mProtectIntroduceText;
    @BindView(R.id.protect_range_list)
        public RecyclerView mProtectRangeList;
    @BindView(R.id.apply_more_protect_dates)
        public TextView mProtectApplyMoreDatesText;
    @BindView(R.id.protect_detail_ly)
        public LinearLayout mProtectDetailListLy;
    @BindView(R.id.protect_recoder_detail_group)
        public Group mSettingRecordListGroup;
    @BindView(R.id.protect_record_list)
        public SimpleListView mSettingRecordList;

    @BindView(R.id.stop_protect_button)
        public TextView mProtectStateStopText;
    @BindView(R.id.set_protect_button)
        public TextView mProtectSettingText;

    /**
     * Null until setPresenter is called; every use below checks for null first.
     */
    private RestaurantProtectInteraction.PresenterInterface presenter;
    private View rootView;
    private Context context;
    /**
     * Both adapters are created once in setupViews and kept for the life of this view; the show
     * methods only replace their data.
     */
    private ProtectRangeAdapter rangeAdapter;
    private ProtectSetRecordAdapter recordAdapter;

    static {
        // registers this class with the resource/class tracker
        PaladinResolver.register("25dbac539ad69f97f4841637e237a4c0");
    }

    public RestaurantProtectViewImp(View rootView, Context context) {
        if (PatchProxy.isSupport(new Object[]{rootView, context}, this, patchRedirect, false, "a60d90363cee89a46d115b0a670792cd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{rootView, context}, this, patchRedirect, false, "a60d90363cee89a46d115b0a670792cd");
            return;
        }
        this.rootView = rootView;
        this.context = context;
        // Binding must come before setupViews, which reads mProtectRangeList and
        // mSettingRecordList and would fail on null fields; binding also attaches the click
        // listeners to the two buttons.
        ButterKnife.bind(this, rootView);
        setupViews();
    }

    @Override
    public final void setPresenter(RestaurantProtectInteraction.PresenterInterface presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, this, patchRedirect, false, "3141ac4f1a053334f913a7fdccbd0c05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{presenter}, this, patchRedirect, false, "3141ac4f1a053334f913a7fdccbd0c05");
            return;
        }
        this.presenter = presenter;
        // Passing the presenter on lets rows inside both lists report to the same presenter; the
        // null checks skip an adapter that was never created.
        if (rangeAdapter != null) {
            rangeAdapter.setPresenter(this.presenter);
        }
        if (recordAdapter != null) {
            recordAdapter.setPresenter(this.presenter);
        }
    }

    @Override
    public final void showProtectInfo(ProtectInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, patchRedirect, false, "04cb32c2937ffb578319ff045d727208", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, patchRedirect, false, "04cb32c2937ffb578319ff045d727208");
            return;
        }
        // Only status 1 and 2 show the top summary and the stop button. A null info or any other
        // status, for example -1, hides both and leaves the texts from an earlier call in place.
        if (info == null || (info.status != 2 && info.status != 1)) {
            mTopStateGroup.setVisibility(View.GONE);
            mProtectStateStopText.setVisibility(View.GONE);
            return;
        }
        mTopStateGroup.setVisibility(View.VISIBLE);
        mProtectStateStopText.setVisibility(View.VISIBLE);
        mProtectStateText.setText(info.statusTitle);
        // Both ends of the period are scaled by 1000 and passed with the same pattern, then joined
        // by a hyphen; a start of 100 and an end of 200 go in as 100000 and 200000.
        mProtectStateDurationText.setText(DateUtils.a(info.startTime * 1000L,
                "yyyy\u5e74MM\u6708dd\u65e5")
                + "-"
                + DateUtils.a(info.endTime * 1000L,
                "yyyy\u5e74MM\u6708dd\u65e5"));
        mProtectStateSettingText.setText(String.format(TextFormatUtils.getString(R.string.protect_record_setting_time), DateUtils.a(info.setTime * 1000L, "yyyy-MM-dd")));
        // protectDay is turned into a String first, so the resource pattern must take a string
        // argument such as %s; a %d placeholder would make String.format throw.
        mProtectStateDatesText.setText(String.format(TextFormatUtils.getString(R.string.protect_record_current_protect_dates), info.protectDay + ""));
    }

    @Override
    public final void showDays(int availableDays, int usedDays) {
        if (PatchProxy.isSupport(new Object[]{new Integer(availableDays), new Integer(usedDays)}, this, patchRedirect, false, "c82e8fc94bd2152a339422187e5fadb1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(availableDays), new Integer(usedDays)}, this, patchRedirect, false, "c82e8fc94bd2152a339422187e5fadb1");
            return;
        }
        // The counts are appended to an empty string because TextView.setText(int) would treat a
        // bare int as a string resource id.
        mProtectAvailableDatesText.setText(availableDays + "");
        mProtectUsedDatesText.setText(usedDays + "");
    }

    @Override
    public final void showDetail(ProtectInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, patchRedirect, false, "f1bb3e2afd728e07a078984a7c9d71f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, patchRedirect, false, "f1bb3e2afd728e07a078984a7c9d71f0");
            return;
        }
        // The introduce text works the opposite way to the top group: it appears only when status
        // is exactly -1, and a null info hides it.
        if (info == null || info.status != -1) {
            mProtectIntroduceText.setVisibility(View.GONE);
        } else {
            mProtectIntroduceText.setVisibility(View.VISIBLE);
            mProtectIntroduceText.setText(info.introduce);
        }
    }

    @Override
    public final void showStatus(ProtectInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, patchRedirect, false, "fd62133c8a6f9c266eb3cffb67694115", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, patchRedirect, false, "fd62133c8a6f9c266eb3cffb67694115");
            return;
        }
        // A null info counts as not settable, so the button falls back to its disabled look.
        boolean canSetProtect = (info != null && info.canSet);
        updateSettingButtonState(canSetProtect);
    }

    @Override
    public final void showActions(ProtectInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, patchRedirect, false, "bf98a1c96e14d82c00a1ef342a863968", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, patchRedirect, false, "bf98a1c96e14d82c00a1ef342a863968");
            return;
        }
        // The link line appears only when restApplyDay is at least 1; zero, a negative count or a
        // null info hide it.
        if (info != null && info.restApplyDay > 0) {
            String applyMoreDatesMsg = TextFormatUtils.getString(R.string.restaurant_protect_apply_more_dates);
            String applyMoreDatesClickMsg = TextFormatUtils.getString(R.string.restaurant_protect_apply_more_dates_click_txt);
            SpannableString spannableString = new SpannableString(applyMoreDatesMsg);
            // The clickable range runs from the first occurrence of the click text to the end of
            // the whole message, so the click text is expected at its tail. For a 12-character
            // message whose click text starts at index 8, characters 8 to 11 react. The message
            // must contain the click text, because indexOf would otherwise return -1, which
            // setSpan rejects.
            spannableString.setSpan(new ClickableSpan() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "916f198f2d0df29bcff178f8b0850719", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "916f198f2d0df29bcff178f8b0850719");
                        return;
                    }
                    // The presenter is read at tap time rather than when the span is built, so a
                    // presenter set later is still reached.
                    if (presenter != null) {
                        presenter.openApplyPage();
                    }
                }

                @Override
                public final void updateDrawState(TextPaint textPaint) {
                    if (PatchProxy.isSupport(new Object[]{textPaint}, this, patchRedirect, false, "2312099707d9ee45da6f9da853500ca8", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{textPaint}, this, patchRedirect, false, "2312099707d9ee45da6f9da853500ca8");
                        return;
                    }
                    // Keeps the default link colouring from the parent and only turns off the
                    // underline.
                    super.updateDrawState(textPaint);
                    textPaint.setUnderlineText(false);
                }
            }, applyMoreDatesMsg.indexOf(applyMoreDatesClickMsg), applyMoreDatesMsg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan,
            // and the link would not react.
            mProtectApplyMoreDatesText.setMovementMethod(LinkMovementMethod.getInstance());
            mProtectApplyMoreDatesText.setText(spannableString);
            mProtectApplyMoreDatesText.setVisibility(View.VISIBLE);
        } else {
            mProtectApplyMoreDatesText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showDateItems(ArrayList<ProtectDateItem> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, patchRedirect, false, "ecd2a105bf6c6df76d8b9b22a4ae5b17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, patchRedirect, false, "ecd2a105bf6c6df76d8b9b22a4ae5b17");
            return;
        }
        // Only the adapter's data changes here; the list's visibility is left as it is.
        if (rangeAdapter != null) {
            rangeAdapter.setItems(items);
        }
    }

    @Override
    public final void showRecords(ArrayList<ProtectRecordData> protectRecords) {
        if (PatchProxy.isSupport(new Object[]{protectRecords}, this, patchRedirect, false, "42f047fa2e84e0840c22650408da5464", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{protectRecords}, this, patchRedirect, false, "42f047fa2e84e0840c22650408da5464");
            return;
        }
        // On an empty list the record group is hidden, and the adapter keeps whatever records it
        // had before.
        if (!CollectionUtils2.isEmpty(protectRecords)) {
            mSettingRecordListGroup.setVisibility(View.VISIBLE);
            if (recordAdapter != null) {
                recordAdapter.setRecords(protectRecords);
            }
            // The adapter gets the records before the list is refreshed, so the refresh draws the
            // new data.
            if (mSettingRecordList != null) {
                mSettingRecordList.refreshViews();
            }
        } else {
            mSettingRecordListGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showTips(ArrayList<String> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, patchRedirect, false, "eb9d0b97e2e376b4ba20b087bc328b47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, patchRedirect, false, "eb9d0b97e2e376b4ba20b087bc328b47");
            return;
        }

        // Earlier tip rows are removed first so that repeated calls replace the tips instead of
        // appending to them.
        if (mProtectDetailListLy != null) {
            mProtectDetailListLy.removeAllViews();
        }
        if (!CollectionUtils2.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                // One row is inflated per string, in list order and without a parent, and then
                // added to the container.
                View listItemView = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.restaurant_protect_detail_list_item_ly), null);
                TextView itemText = (TextView) listItemView.findViewById(R.id.protect_detail_item_txt);
                itemText.setText(items.get(i));
                mProtectDetailListLy.addView(listItemView);
            }
        }
    }

    private void setupViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c52ec2aac48aa175305a673d52311123", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c52ec2aac48aa175305a673d52311123");
            return;
        }
        rangeAdapter = new ProtectRangeAdapter();
        // The range list scrolls sideways and starts hidden.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mProtectRangeList.setLayoutManager(linearLayoutManager);
        mProtectRangeList.setAdapter(rangeAdapter);

        mProtectRangeList.setVisibility(View.GONE);

        recordAdapter = new ProtectSetRecordAdapter(context);
        mSettingRecordList.setAdapter(recordAdapter);
        // This runs after ButterKnife has called setOnClickListener, which marks the button
        // clickable, so the disabled state set here is the one that holds until showStatus changes
        // it.
        updateSettingButtonState(false);
    }

    /**
     * Both tap handlers are called by the listeners set up during binding, and they only delegate
     * to the presenter.
     */
    @Override
    @OnClick(R.id.stop_protect_button)
    public void cancelCurrentProtect() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7f10be328c1e8ca89e20bbb43f77235f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7f10be328c1e8ca89e20bbb43f77235f");
            return;
        }
        if (this.presenter != null) {
            this.presenter.showStopDialog();
        }
    }

    @Override
    @OnClick(R.id.set_protect_button)
    public void settingProtect() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "168a731cae1fed2a829ce376e5240fb5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "168a731cae1fed2a829ce376e5240fb5");
            return;
        }
        if (this.presenter != null) {
            this.presenter.onApplyClick();
        }
    }

    /**
     * Both branches set the same four properties (clickable flag, text colour, text and
     * background), so neither state keeps leftovers of the other.
     */
    private void updateSettingButtonState(boolean isAble) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isAble ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "7a934d87bbfdbb5de76baab355c155aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isAble ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "7a934d87bbfdbb5de76baab355c155aa");
            return;
        }
        if (isAble) {
            mProtectSettingText.setClickable(true);
            mProtectSettingText.setTextColor(Color.parseColor("#FFFFFF"));
            mProtectSettingText.setText(R.string.restaurant_protect_set_protect_txt);
            mProtectSettingText.setBackgroundResource(PaladinResolver.resolve(R.drawable.restaurant_protect_setting_button_bg));
        } else {
            mProtectSettingText.setClickable(false);
            mProtectSettingText.setTextColor(Color.parseColor("#36394D"));
            mProtectSettingText.setText(R.string.restaurant_protect_dates_use_up);
            mProtectSettingText.setBackgroundResource(PaladinResolver.resolve(R.drawable.restaurant_protect_setting_button_invalid_bg));
        }
    }
}
