/*
 * Supplies the login-method fragments to a ViewPager. Each page's fragment is chosen by matching
 * the tab title at that position. The page count is the number passed in, not the size of the
 * title list.
 */
package com.eldenex.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.eldenex.Fragment.ByLoginFragment;
import com.eldenex.Fragment.ByMPinFragment;
import com.eldenex.Fragment.ByOTPFragment;

import java.util.ArrayList;

public class LoginPagerAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;
    ArrayList<String> tabNameArraylist;

    /**
     * NumOfTabs must not exceed the number of titles, or getItem throws IndexOutOfBoundsException
     * for the extra pages.
     */
    public LoginPagerAdapter(FragmentManager fm, int NumOfTabs, ArrayList<String> tabNameArraylist) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.tabNameArraylist = tabNameArraylist;
    }

    /**
     * Titles must match exactly, including case and the hyphen, and any other title gives null. A
     * new fragment is built on every call, because the state pager can destroy pages and ask for
     * them again.
     */
    @Override
    public Fragment getItem(int position) {
        String strTabname = tabNameArraylist.get(position);
        Fragment fragment;
        switch (strTabname) {

            case "By Login":
                fragment = new ByLoginFragment();
                return fragment;

            case "By OTP":
                fragment = new ByOTPFragment();
                return fragment;

            case "By M-PIN":
                fragment = new ByMPinFragment();
                return fragment;
            default:
                return null;

        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
