/*
 * Screen for choosing between two printed-ticket styles: the chosen option is highlighted and its
 * preview image shown. onCreate inflates the layout, binds views through ButterKnife, then init
 * reads the stored style from TicketStyleHelper and repaints. Each click handler stores style 1 or
 * 2 and calls init again, so the highlight and preview always follow the stored value rather than
 * the last tap. The finish menu action only closes the screen, because every click has already
 * stored its choice. Each method first asks PatchProxy.isSupport; when it answers true the call
 * goes to PatchProxy.accessDispatch and the method body is skipped.
 */
package com.sankuai.wme.printer;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;

/**
 * <p/> 选择打印产品小票的模版
 */
public class ChooseTicketStyleActivity extends BaseTitleBackActivity {

    /**
     * Passed into every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        com.meituan.android.paladin.b.a("9581bd7aea078d9ddbe2fb538d97f0dc");
    }

    @BindView(R.id.txt_choose_ticket_style_classic)
    public TextView mStyleClassic;

    @BindView(R.id.txt_choose_ticket_style_compatible)
    public TextView mStyleCompatible;

    @BindView(R.id.img_choose_ticket_style_preview)
    public ImageView mPreview;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // When PatchProxy takes the call, returning here skips super.onCreate as well as the
        // layout and binding below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a80a3778bb6235e4a8c10a9107d7e60f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a80a3778bb6235e4a8c10a9107d7e60f");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.meituan.android.paladin.b.a(R.layout.activity_choose_ticket_style));
        // Must follow setContentView so the bound views exist, and precede init, which
        // dereferences mStyleClassic, mStyleCompatible and mPreview.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Repaints purely from the stored style, so it is safe to call again after every change; for
     * example after chooseCompatibleStyle stores 2, init takes the compatible branch.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88519fc603f1e98bad52a666d04ba86a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88519fc603f1e98bad52a666d04ba86a");
            return;
        }
        // style 2 is the compatible ticket, anything else is shown as classic
        if (TicketStyleHelper.getTicketStyle(this) != 2) {
            initClassicStyle();
        } else {
            initCompatibleStyle();
        }
    }

    /**
     * Orange marks the selected option and gray_dark the other; the preview switches to the
     * compatible ticket image.
     */
    private void initCompatibleStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f198718f5b6fc8dae0082b95bdf643e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f198718f5b6fc8dae0082b95bdf643e");
            return;
        }
        mStyleClassic.setBackgroundColor(getResources().getColor(R.color.gray_dark));
        mStyleCompatible.setBackgroundColor(getResources().getColor(R.color.orange));
        mPreview.setImageResource(com.meituan.android.paladin.b.a(R.drawable.img_ticket_compatible));
    }

    /**
     * Mirror of initCompatibleStyle, used for style 1 and for any stored value other than 2.
     */
    private void initClassicStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12c61b074eb4ec3c8e5356e29932bff2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12c61b074eb4ec3c8e5356e29932bff2");
            return;
        }
        mStyleClassic.setBackgroundColor(getResources().getColor(R.color.orange));
        mStyleCompatible.setBackgroundColor(getResources().getColor(R.color.gray_dark));
        mPreview.setImageResource(com.meituan.android.paladin.b.a(R.drawable.img_ticket_classic));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "994cdab24ae79f5f315fda3f2d8c4112", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "994cdab24ae79f5f315fda3f2d8c4112");
        }
        // Adds the finish action handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.choose_ticket_style, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "89506a9ef2642e826e79a8034afe3f50", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "89506a9ef2642e826e79a8034afe3f50");
        }
        // Nothing needs saving on finish; the click handlers already stored the selection.
        if (item.getItemId() == R.id.action_finish_choose_ticket_style) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores style 1 then repaints; tapping the already selected option stores the same value
     * again and redraws identically.
     */
    @OnClick(R.id.txt_choose_ticket_style_classic)
    public void chooseClassicStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "681f422334a35f4a5e9a8778378dec28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "681f422334a35f4a5e9a8778378dec28");
            return;
        }
        TicketStyleHelper.setTicketStyle(this, 1);
        init();
    }

    @OnClick(R.id.txt_choose_ticket_style_compatible)
    public void chooseCompatibleStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66c10146c15013ec57c886d3b9a9051d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66c10146c15013ec57c886d3b9a9051d");
            return;
        }
        // Stores style 2, which init maps to the compatible branch.
        TicketStyleHelper.setTicketStyle(this, 2);
        init();
    }
}
