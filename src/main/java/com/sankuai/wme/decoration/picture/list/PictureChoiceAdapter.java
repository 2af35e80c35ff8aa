/*
 * Pager adapter for three picture-source tabs. Positions 0 and 1 each create a fresh
 * OnlinePictureFragment that learns its tab through the int "type" argument, and position 2
 * creates an AlbumPictureFragment. The optional aspect ratio given at construction reaches only
 * the album fragment.
 */
package com.sankuai.wme.decoration.picture.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.decoration.picture.AlbumPictureFragment;
import com.sankuai.wme.decoration.picture.OnlinePictureFragment;
import com.sankuai.wme.utils.text.TextResources;

public class PictureChoiceAdapter extends FragmentStatePagerAdapter
{
    public int aspectX;
    public int aspectY;

    public int getCount()
    {
        return 3;
    }

    public PictureChoiceAdapter(FragmentManager fm)
    {
        super(fm);
        // MIN_VALUE means no aspect ratio, because getItem forwards the pair only when both values
        // are positive.
        this.aspectX = Integer.MIN_VALUE;
        this.aspectY = Integer.MIN_VALUE;
    }

    public PictureChoiceAdapter(FragmentManager fm, int aspectX, int aspectY)
    {
        this(fm);
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    public static final String keyType = "type";
    public static final int tabShop = 0;
    public static final int tabOnline = 1;

    @Override
    public Fragment getItem(int position)
    {
        android.os.Bundle b = new android.os.Bundle();

        if (position == tabShop)
        {
            b.putInt(keyType, tabShop);
        } else if (position == tabOnline)
        {
            b.putInt(keyType, tabOnline);
        } else if (position == 2)
        {
            AlbumPictureFragment onlineFragment = new AlbumPictureFragment();
            // Both values must be positive: 3 and 2 are passed as aspectx and aspecty, while a 0
            // or the default MIN_VALUE sends neither and leaves the bundle empty.
            if (aspectX > 0 && aspectY > 0)
            {
                b.putInt("aspectx", this.aspectX);
                b.putInt("aspecty", this.aspectY);
            }
            onlineFragment.setArguments(b);
            return onlineFragment;
        }

        // Reached for tabs 0 and 1 with their type set; any other position except 2 would also
        // land here with an empty bundle.
        OnlinePictureFragment onlineFragment = new OnlinePictureFragment();
        onlineFragment.setArguments(b);
        return onlineFragment;
    }

    /**
     * Return the title of the item at position.
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position)
    {
        // Position 2, and any position not matched above, gets the album title.
        switch (position)
        {
            case tabShop:
                return TextResources.getString(R.string.picture_shop_tv);
            case tabOnline:
                return TextResources.getString(R.string.picture_online_tv);
            default:
                return TextResources.getString(R.string.picture_album_tv);
        }
    }
}
