/*
 * Screen with classic and compatible labels above a preview image. onCreate sets the layout, binds
 * the views with ButterKnife and then calls init, which reads the stored style and paints the
 * selected label orange, the other dark gray and the preview to match. Each tap handler saves its
 * style and then calls init, so the screen is repainted from what TicketStyleHelper returns, not
 * from the tap itself. The finish menu action only closes the screen, since each choice is already
 * saved.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.print;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.printer.TicketStyleHelper;

import pnf.this_.object.does.not.Exist;

/**
 * Lets the user pick the printed ticket style. The choice is stored through TicketStyleHelper the
 * moment it is tapped: 1 is classic, 2 is compatible.
 */
public class ChooseTicketStyleActivity extends BaseTitleBackActivity {
    /**
     * Patch hook read by every PatchProxy check in this class, including the constructor.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This field and the two label fields are filled by the view injector during
     * ButterKnife.inject; they are null before that call and again after the injector's reset.
     */
    @InjectView(R.id.img_choose_ticket_style_preview)
    public ImageView mPreview;
    @InjectView(R.id.txt_choose_ticket_style_classic)
    public TextView mStyleClassic;
    @InjectView(R.id.txt_choose_ticket_style_compatible)
    public TextView mStyleCompatible;

    public ChooseTicketStyleActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a92a906db8b21e2cc95da04df04e9a77", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a92a906db8b21e2cc95da04df04e9a77", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "4c840ae6b8da3a91906467afcbf4bf5f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "4c840ae6b8da3a91906467afcbf4bf5f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The layout must be set before inject, because the views are looked up in it, and init
        // must run after inject, because it dereferences the bound fields.
        setContentView(R.layout.activity_choose_ticket_style);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e24aba4362bead9acf3969744549e08", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e24aba4362bead9acf3969744549e08", new Class[0], Void.TYPE);
            return;
        }
        // Style 2 selects compatible; 1 and any other stored value fall back to classic. Example:
        // a stored 0 paints the classic label orange and shows the classic preview.
        switch (TicketStyleHelper.getTicketStyle(this)) {
            case 2:
                initCompatibleStyle();
                return;
            default:
                initClassicStyle();
                return;
        }
    }

    private void initCompatibleStyle() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16f3b3b947bdf7d89ecab027791e0db1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16f3b3b947bdf7d89ecab027791e0db1", new Class[0], Void.TYPE);
            return;
        }
        // The selected label is orange and the other dark gray; initClassicStyle uses the same two
        // colors the other way round.
        this.mStyleClassic.setBackgroundColor(getResources().getColor(R.color.gray_dark));
        this.mStyleCompatible.setBackgroundColor(getResources().getColor(R.color.orange));
        this.mPreview.setImageResource(R.drawable.img_ticket_compatible);
    }

    private void initClassicStyle() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ebbf79fdc1a1cff3b9d062bb4d9770b7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ebbf79fdc1a1cff3b9d062bb4d9770b7", new Class[0], Void.TYPE);
            return;
        }
        this.mStyleClassic.setBackgroundColor(getResources().getColor(R.color.orange));
        this.mStyleCompatible.setBackgroundColor(getResources().getColor(R.color.gray_dark));
        this.mPreview.setImageResource(R.drawable.img_ticket_classic);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "9e45b945888d354e0ef3b6d2a469b009", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "9e45b945888d354e0ef3b6d2a469b009", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        getMenuInflater().inflate(R.menu.choose_ticket_style, menu);
        // The inflated menu holds the finish action handled below; the base class's return value
        // decides whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "d975312d3feb1a0afdb0e79665e2e859", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "d975312d3feb1a0afdb0e79665e2e859", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        } else if (menuItem.getItemId() == R.id.action_finish_choose_ticket_style) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @OnClick({2131689826})
    public void chooseClassicStyle() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "579db4947251223d8f885db99d02e98a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "579db4947251223d8f885db99d02e98a", new Class[0], Void.TYPE);
            return;
        }
        // Saves before init so that init reads back 1 and paints the classic state.
        TicketStyleHelper.setTicketStyle(this, 1);
        init();
    }

    @OnClick({2131689827})
    public void chooseCompatibleStyle() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3fb423750a9ab7d756192016514fac0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3fb423750a9ab7d756192016514fac0", new Class[0], Void.TYPE);
            return;
        }
        // Saves before init so that init reads back 2 and paints the compatible state.
        TicketStyleHelper.setTicketStyle(this, 2);
        init();
    }
}
