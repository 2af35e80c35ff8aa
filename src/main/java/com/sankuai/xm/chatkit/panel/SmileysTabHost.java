/*
 * Shows emoji sets as a row of radio-button tabs, with the chosen set's panel below them. show
 * creates one tab per set, gives the tabs ids counting up from 10, records which set belongs to
 * which id, and then checks the first tab. Each check change clears the container and shows that
 * tab's panel, building it on first use and caching it by id after that. Listeners, styles and
 * parsers are read only when a panel is first built, so their setters must be called before show,
 * which builds the first panel at once.
 */
package com.sankuai.xm.chatkit.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.panel.entity.Smileys;
import com.sankuai.xm.chatkit.util.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表情选择面板
 */
public class SmileysTabHost extends BaseTabHost<List<Smileys>> implements RadioGroup.OnCheckedChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private RadioGroup mRadioGroup;
    private FrameLayout mSmileysContainer;
    private SmallSmileysPanel.OnSmileySelectListener mOnSmallSmileySelectListener;
    private Map<Smileys, BigSmileysPanel.SmileysStyle> mBigSmileyStyles;
    private Map<Smileys, SmallSmileysPanel.SmileysStyle> mSmallSmileyStyles;
    private Map<Smileys, SmileyParser> mSmallSmileyParsers;
    private BigSmileysPanel.OnSmileyClickListener mOnBigSmileyClickListener;
    private BigSmileysPanel.OnSmileyLongClickListener mOnBigSmileyLongClickListener;
    /**
     * Radio-button id to the set shown by that tab.
     */
    private Map<Integer, Smileys> mSmileysSet;
    /**
     * Radio-button id to its already built panel, so returning to a tab reuses the panel instead
     * of building a new one.
     */
    private Map<Integer, View> mSmileysView;

    public SmileysTabHost(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1dbf1de0de558962851528d8ca74479c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1dbf1de0de558962851528d8ca74479c", new Class[]{Context.class}, Void.TYPE);
        } else {
            mSmileysSet = new HashMap<>();
            mSmileysView = new HashMap<>();
            // The maps are created before init because the constructors of the superclass run
            // first and these fields would still be null otherwise.
            init();
        }
    }

    public SmileysTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "46cfdd69423aedfd089ba94746e1b6b0", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "46cfdd69423aedfd089ba94746e1b6b0", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            mSmileysSet = new HashMap<>();
            mSmileysView = new HashMap<>();
            init();
        }
    }

    public SmileysTabHost(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "11cb620922831f87873a337750eb6765", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "11cb620922831f87873a337750eb6765", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            mSmileysSet = new HashMap<>();
            mSmileysView = new HashMap<>();
            init();
        }
    }

    @Override
    public void show(List<Smileys> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "aaff73e0df8e47e8900ce23bda061957", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "aaff73e0df8e47e8900ce23bda061957", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null or empty list adds no tabs and leaves nothing checked.
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        // Ids start at 10 and go up by one per set: three sets give tabs 10, 11 and 12, and each
        // tab's id is also its key in mSmileysSet and mSmileysView.
        int idIndex = 10;
        RadioButton radioButton;
        View vertical;
        for (Smileys smileys : data) {
            radioButton = (RadioButton) inflate(getContext(), R.layout.xmui_smiley_container_tab_button, null);
            radioButton.setId(idIndex);
            // The set's icon is drawn at its intrinsic size on the left of the button.
            radioButton.setCompoundDrawablesWithIntrinsicBounds(smileys.icon, null, null, null);
            mRadioGroup.addView(radioButton, getResources().getDimensionPixelSize(R.dimen.xmui_smileys_container_tab_width), ViewGroup.LayoutParams.MATCH_PARENT);
            vertical = new View(getContext());
            vertical.setBackgroundColor(0xffdddddd);
            // A 1-pixel-wide divider, as tall as the group, follows each tab, so the group gets
            // two children per set.
            mRadioGroup.addView(vertical, 1, ViewGroup.LayoutParams.MATCH_PARENT);
            mSmileysSet.put(idIndex++, smileys);
        }
        // The listener is attached before check so that checking the first tab runs
        // onCheckedChanged and builds its panel right away.
        mRadioGroup.setOnCheckedChangeListener(this);
        mRadioGroup.check(10);
    }

    /**
     * 展示表情
     *
     * @param smileyCenter 表情管理中心
     */
    public void show(SmileyCenter smileyCenter) {
        if (PatchProxy.isSupport(new Object[]{smileyCenter}, this, changeQuickRedirect, false, "24433cf66e7cd01536f8e829ad6a0b9d", 6917529027641081856L, new Class[]{SmileyCenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{smileyCenter}, this, changeQuickRedirect, false, "24433cf66e7cd01536f8e829ad6a0b9d", new Class[]{SmileyCenter.class}, Void.TYPE);
            return;
        }
        // The tabs follow the center's order: small sets first, then big sets by category.
        List<Smileys> smileysList = smileyCenter.getSmileysList();
        show(smileysList);
    }

    public void setOnSmallSmileySelectListener(SmallSmileysPanel.OnSmileySelectListener onSmallSmileySelectListener) {
        mOnSmallSmileySelectListener = onSmallSmileySelectListener;
    }

    public void setSmallSmileyStyles(Map<Smileys, SmallSmileysPanel.SmileysStyle> smallSmileyStyles) {
        mSmallSmileyStyles = smallSmileyStyles;
    }

    public void setSmallSmileyParser(Map<Smileys, SmileyParser> smallSmileyParser) {
        mSmallSmileyParsers = smallSmileyParser;
    }

    public void setOnBigSmileyClickListener(BigSmileysPanel.OnSmileyClickListener onBigSmileyClickListener) {
        mOnBigSmileyClickListener = onBigSmileyClickListener;
    }

    public void setOnBigSmileyLongClickListener(BigSmileysPanel.OnSmileyLongClickListener onBigSmileyLongClickListener) {
        mOnBigSmileyLongClickListener = onBigSmileyLongClickListener;
    }

    public void setBigSmileyStyles(Map<Smileys, BigSmileysPanel.SmileysStyle> bigSmileyStyles) {
        mBigSmileyStyles = bigSmileyStyles;
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b050f093e94a9c24e3e97c1c6017fee", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b050f093e94a9c24e3e97c1c6017fee", new Class[0], Void.TYPE);
            return;
        }
        setBackgroundColor(getResources().getColor(R.color.xmui_smiley_pannel_bg));
        // Inflating with this view as parent and attach true puts the layout's children directly
        // inside the tab host; the two lookups below depend on it.
        LayoutInflater.from(getContext()).inflate(R.layout.xmui_smileys_tab_host, this, true);
        mRadioGroup = (RadioGroup) findViewById(R.id.tab);
        mSmileysContainer = (FrameLayout) findViewById(R.id.smileys_layout);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (PatchProxy.isSupport(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, "634198a833617aa77b7cd3f30ea31d91", 6917529027641081856L, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, "634198a833617aa77b7cd3f30ea31d91", new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The checked id maps back to the set stored for it in show.
        Smileys smileys = mSmileysSet.get(checkedId);
        // The container is emptied first because a View may have only one parent; this detaches
        // the cached panel of the previous tab, so it can be added again later.
        ViewUtils.removeChildrenIfHave(mSmileysContainer);
        View smileysView = mSmileysView.get(checkedId);
        if (smileysView == null) {
            // 0 为小表情，其余为大表情
            if (smileys.type == 0) {
                SmallSmileysPanel panel = new SmallSmileysPanel(getContext());
                panel.setOnSmileySelectListener(mOnSmallSmileySelectListener);
                // mBindEditText comes from the base class; small panels receive it so chosen emoji
                // can go into that edit box.
                panel.bindEditText(mBindEditText);
                SmallSmileysPanel.SmileysStyle smileysStyle = null;
                if (mSmallSmileyStyles != null) {
                    smileysStyle = mSmallSmileyStyles.get(smileys);
                }
                // A missing styles map, or one with no entry for this set, passes a null style.
                panel.setSmileysStyle(smileysStyle);
                SmileyParser smileyParser = null;
                if (mSmallSmileyParsers != null) {
                    smileyParser = mSmallSmileyParsers.get(smileys);
                }
                if (smileyParser == null) {
                    // Without a supplied parser, a new one is built from this context and set.
                    smileyParser = new SmileyParser(getContext(), smileys);
                }
                panel.showSmileys(smileyParser);
                smileysView = panel;
            } else {
                BigSmileysPanel panel = new BigSmileysPanel(getContext());
                panel.setOnSmileyClickListener(mOnBigSmileyClickListener);
                panel.setOnSmileyLongClickListener(mOnBigSmileyLongClickListener);
                BigSmileysPanel.SmileysStyle smileysStyle = null;
                if (mBigSmileyStyles != null) {
                    smileysStyle = mBigSmileyStyles.get(smileys);
                }
                panel.setSmileyStyle(smileysStyle);
                panel.showSmileys(smileys);
                smileysView = panel;
            }
            // Cached only after building, so each tab's panel is built at most once, with the
            // listeners and styles present at that moment.
            mSmileysView.put(checkedId, smileysView);
        }
        // Both freshly built and cached panels are added here, so the container always holds
        // exactly the checked tab's panel.
        mSmileysContainer.addView(smileysView);
    }
}
