/*
 * Builds the pages of a tabbed pager: getCount and getPageTitle both read tabTitles, and getItem
 * makes a new fragment for each position it is asked for. Positions 0 to 5 each get a fixed
 * fragment, and every other position falls to VoucherDetails_Fragment, so the title order and the
 * switch order must stay in step.
 */
package com.eldenex.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.eldenex.Fragment.CostCenter_Fragment;
import com.eldenex.Fragment.Jmd_Fragment;
import com.eldenex.Fragment.Region_Fragment;
import com.eldenex.Fragment.Subcategori_Fragment;
import com.eldenex.Fragment.UserDetails_Fragment;
import com.eldenex.Fragment.VoucherDetails_Fragment;
import com.eldenex.Fragment.Zone_Fragment;

/**
 * The pages of the 360 degree dashboard, one per drill-down level:
 * JMD, Zone, Region, Sub Category, Cost Center, User Details and Voucher Details.
 */
public class Dashboard360ViewAdapter extends FragmentPagerAdapter {

    /**
     * The length of this array sets the page count, and each entry is the tab label at the same
     * index as its fragment in getItem.
     */
    String[] tabTitles = {"JMD", "Zone", "Region", "Sub Category", "Cost Center", "User Details", "Voucher Details"};

    public Dashboard360ViewAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new Jmd_Fragment();
            case 1:
                return new Zone_Fragment();
            case 2:
                return new Region_Fragment();
            case 3:
                return new Subcategori_Fragment();
            case 4:
                return new CostCenter_Fragment();
            case 5:
                return new UserDetails_Fragment();
            // Position 6, the seventh title, lands here; a new tab needs its own case before
            // default, or it would show VoucherDetails_Fragment under the new title.
            default:
                return new VoucherDetails_Fragment();
        }
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There is no bounds check here; the pager asks only for positions below getCount, so the
        // index stays inside the array.
        return tabTitles[position];
    }
}
