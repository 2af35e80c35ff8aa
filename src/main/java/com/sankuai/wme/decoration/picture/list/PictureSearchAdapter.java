/*
 * Pager adapter for two search tabs, each a new PictureSearchFragment that learns its position
 * through the int "type" argument, 0 or 1.
 */
package com.sankuai.wme.decoration.picture.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.sankuai.wme.decoration.picture.PictureSearchFragment;

public class PictureSearchAdapter extends FragmentStatePagerAdapter
{
    public int getCount()
    {
        return 2;
    }


    public PictureSearchAdapter(FragmentManager fm)
    {
        super(fm);
    }

    @Override
    public Fragment getItem(int position)
    {
        android.os.Bundle b = new android.os.Bundle();

        // A position other than 0 or 1 would get a fragment with no type argument.
        if (position == 0)
        {
            b.putInt("type", 0);
        } else if (position == 1)
        {
            b.putInt("type", 1);
        }

        PictureSearchFragment onlineFragment = new PictureSearchFragment();
        onlineFragment.setArguments(b);
        return onlineFragment;
    }
}
