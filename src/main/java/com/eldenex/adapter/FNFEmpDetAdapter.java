/*
 * Supplies four pager pages. Positions 0 to 3 give the employee details, earnings, deductions and
 * attachment fragments, and getPageTitle returns tab titles in the same order.
 */
package com.eldenex.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.eldenex.Fragment.Attachment_Fragment;
import com.eldenex.Fragment.Deductions_Fragment;
import com.eldenex.Fragment.Earnings_Fragment;
import com.eldenex.Fragment.EmpDetails_Fragment;

public class FNFEmpDetAdapter extends FragmentPagerAdapter {

    public FNFEmpDetAdapter(FragmentManager fm)
    {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        if (position == 3)
        {
            return "Attachment";
        }
        else if (position == 2)
        {
            return "Deductions";
        }
        else if (position == 1)
        {
            return "Earnings";
        }
        else if (position == 0)
        {
            return "EmpDetails";
        }
        // Only positions 0 to 3 have titles; getCount of 4 keeps the pager inside that range.
        return null;
    }

    @Override
    public Fragment getItem(int position)
    {


        switch (position)
        {
            case 0: return new EmpDetails_Fragment();

            case 1: return new Earnings_Fragment();
            case 2: return new Deductions_Fragment();
            case 3: return new Attachment_Fragment();
        }
        // Fallback for any other position: a new employee details fragment.
        return new EmpDetails_Fragment();
    }

    @Override
    public int getCount()
    {
        return 4;
    }

}
