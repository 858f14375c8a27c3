/*
 * CoordinatorLayout behavior that hides a FloatingActionMenu when content scrolls down and shows
 * it again when content scrolls up. The constructor taking Context and AttributeSet allows the
 * behavior to be named in layout XML.
 */
package com.eldenex.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.github.clans.fab.FloatingActionMenu;

public class FAB_Hide_on_Scroll extends CoordinatorLayout.Behavior<FloatingActionMenu>
{
    public FAB_Hide_on_Scroll(Context context, AttributeSet attrs)
    {
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionMenu child, View directTargetChild, View target, int nestedScrollAxes) { // Ensure we react to vertical scrolling
        // Only nested scrolls on the vertical axis alone are followed.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionMenu child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed)
    {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        Log.e("child", "Step 1");
        // A positive dyConsumed means the content moved toward its end; the visibility checks mean
        // hide runs only while the menu is visible and show runs only while it is GONE.
        if (child.getVisibility() == View.VISIBLE && dyConsumed > 0) {
            child.hideMenu(true);
        } else if (child.getVisibility() == View.GONE && dyConsumed < 0) {
            child.showMenu(true);
        }
    }
}
