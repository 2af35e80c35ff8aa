/*
 * Lists settings guides and routes a tapped entry. start stores a static GoPageCallback and passes
 * fromType in the intent. onCreate sets up the window, action bar and list, and reads fromType
 * into a static field that also picks the title. Each onResume reloads guides from
 * SettingGuideUtil, using the settings-only list when fromType is 1. A tap sends guides with an
 * h5url to the callback, and guides with only a nativeUrl to SettingGuideNavigator.
 */
package com.sankuai.meituan.keepalive.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.util.SettingGuideUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class SettingGuidesActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7712256122692991882L);
    }

    public ListView mLvSettingGuides;
    public TextView mTvEmpty;
    public SettingGuideAdapter mAdapter;
    public List<SettingGuide> mSettingList;
    public ActionBar mActionBar;
    /**
     * Static, so it is shared by every instance and keeps the last value read in onCreate;
     * onResume relies on onCreate having set it first.
     */
    public static int fromType;

    public static void start(Activity activity, GoPageCallback callback, int beFrom) {
        if (PatchProxy.isSupport(new Object[]{activity, callback, new Integer(beFrom)}, null, changeQuickRedirect, true, "f54acd4c9232e4f8e684aa92796074da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, callback, new Integer(beFrom)}, null, changeQuickRedirect, true, "f54acd4c9232e4f8e684aa92796074da");
            return;
        }
        // The callback is kept in a static field rather than the intent, so it stays set for later
        // instances until another start call replaces it.
        sGoPageCallback = callback;
        Intent intent = new Intent(activity, SettingGuidesActivity.class);
        // Read back in onCreate; any value other than 1 gives the default list and title.
        intent.putExtra("fromType", beFrom);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.act_setting_guides));
        // From API 23 the status bar is drawn white with dark icons; both
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and getColor(int, Theme) need that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white, null));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initActionBar();
        initView();
        if (null != getIntent()) {
            // A missing extra yields 0, which selects the default list.
            fromType = getIntent().getIntExtra("fromType", 0);
            if (fromType == 1) {
                setTitle(R.string.auto_voice_broadcast_notice);
            }
        }
        // The adapter starts with no list, and getCount treats null as 0, so the empty view shows
        // until onResume supplies guides.
        mAdapter = new SettingGuideAdapter(this, null);
        mLvSettingGuides.setEmptyView(mTvEmpty);
        mLvSettingGuides.setAdapter(mAdapter);
        mLvSettingGuides.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps that arrive before data is loaded or that point past the end of the
                // list.
                if (null == mAdapter || mAdapter.isEmpty() || position >= mAdapter.getCount()) {
                    return;
                }
                SettingGuide settingGuide = mAdapter.guides.get(position);
                // h5url wins when both URLs are set. With no callback registered the tap does
                // nothing, and a guide with neither URL is also ignored, which matches getView
                // showing no arrow for it.
                if (!TextUtils.isEmpty(settingGuide.h5url)) {
                    if (sGoPageCallback != null) {
                        sGoPageCallback.onGoPage(SettingGuidesActivity.this, settingGuide);
                    }
                } else if (!TextUtils.isEmpty(settingGuide.nativeUrl)) {
                    SettingGuideNavigator.open(SettingGuidesActivity.this, settingGuide);
                }
            }
        });
    }

    private void initView() {
        mLvSettingGuides = (ListView) findViewById(R.id.lv_setting_guides);
        mTvEmpty = (TextView) findViewById(R.id.tv_empty);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fromType == 1) {
            // Runs on every resume, so the list is rebuilt each time the screen returns to the
            // foreground.
            mSettingList = SettingGuideUtil.getVisibleGuidesForSettings(this);
        } else {
            mSettingList = SettingGuideUtil.getVisibleGuides(this);
        }
        // A null or empty result becomes an empty list, so the adapter always receives a non-null
        // list here.
        if (CollectionUtils2.isEmpty(mSettingList)) {
            mSettingList = new ArrayList<>();
        }
        mAdapter.setGuides(mSettingList);
    }

    /**
     * Adapter over a replaceable list of guides; row views are reused through convertView.
     */
    private static final class SettingGuideAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Context context;
        public List<SettingGuide> guides;

        public SettingGuideAdapter(final Context context, final List<SettingGuide> guides) {
            if (PatchProxy.isSupport(new Object[]{context, guides}, this, changeQuickRedirect, false, "a27228c9802e3c263dfb8e196a3a6906", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context, guides}, this, changeQuickRedirect, false, "a27228c9802e3c263dfb8e196a3a6906");
                return;
            }
            this.context = context;
            this.guides = guides;
        }

        private void setGuides(final List<SettingGuide> guides) {
            if (PatchProxy.isSupport(new Object[]{guides}, this, changeQuickRedirect, false, "af040467687db7864b277e09ad48b5b4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{guides}, this, changeQuickRedirect, false, "af040467687db7864b277e09ad48b5b4");
                return;
            }
            // Keeps the caller's list reference, then asks the ListView to redraw every row.
            this.guides = guides;
            this.notifyDataSetChanged();
        }

        /**
         * @return the guides
         */
        private List<SettingGuide> getGuides() {
            return guides;
        }

        /**
         * get count.
         *
         * @see BaseAdapter#getCount()
         */
        @Override
        public final int getCount() {
            // A null list counts as empty, which covers the window before onResume runs.
            return guides == null ? 0 : guides.size();
        }

        /**
         * get item.
         *
         * @see BaseAdapter#getItem(int)
         */
        @Override
        public final Object getItem(final int position) {
            // Expects guides to be non-null, which holds whenever getCount is above zero.
            return guides.get(position);
        }

        /**
         * get item id.
         *
         * @see BaseAdapter#getItemId(int)
         */
        @Override
        public final long getItemId(final int position) {
            // Every row reports id 0, so click handling goes by position, not by id.
            return 0;
        }

        /**
         * get view.
         *
         * @see BaseAdapter#getView(int, View, ViewGroup)
         */
        @Override
        public final View getView(final int position, final View convertView, final ViewGroup parent) {
            View view = convertView;
            if (null == view) {
                // Inflates a new row only when the ListView has no recycled one to hand back.
                view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_setting_guide), null);
            }
            SettingGuide guide = guides.get(position);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvGoSettings = (TextView) view.findViewById(R.id.tv_goto_settings);
            tvTitle.setText(guide.name);
            tvGoSettings.setText(context.getString(R.string.go_setting));
            // Passing -1 clears the arrow for rows with neither URL, because tapping them does
            // nothing; other rows show ic_right on the end side.
            if (TextUtils.isEmpty(guide.h5url) && TextUtils.isEmpty(guide.nativeUrl)) {
                TextDrawableUtils.setDrawable(tvGoSettings, -1, TextDrawableUtils.DRAWABLE_RIGHT);
            } else {
                TextDrawableUtils.setDrawable(tvGoSettings, Paladin.trace(R.drawable.ic_right), TextDrawableUtils.DRAWABLE_RIGHT);
            }

            return view;
        }
    }

    public static GoPageCallback sGoPageCallback;

    public interface GoPageCallback {
        void onGoPage(Context context, SettingGuide settingGuide);
    }

    public void initActionBar() {
        mActionBar = getSupportActionBar();
        // Stops here when the theme supplies no action bar.
        if (mActionBar == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Zero elevation draws the bar without a shadow; setElevation is only called from API
            // 21.
            getSupportActionBar().setElevation(0);
        }
        // The subclass hook runs before the back arrow is configured, so these settings override
        // whatever it sets for the home button.
        onInitActionBar(mActionBar);
        mActionBar.setHomeButtonEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setHomeAsUpIndicator(Paladin.trace(R.drawable.ic_actionbar_back_black));
        mActionBar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty hook that a subclass can override to customise the action bar.
     */
    public void onInitActionBar(final ActionBar actionBar) {
    }
}
