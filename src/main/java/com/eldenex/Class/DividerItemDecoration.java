/*
 * Draws a divider after each visible item of a RecyclerView, using the theme's listDivider
 * drawable. The constructor loads the drawable and sets the orientation. getItemOffsets reserves
 * space after each item, below it in vertical mode and to its right in horizontal mode, and
 * onDrawOver then paints the divider on top of the children. Both read the same mDivider and
 * mOrientation, so changing the orientation affects spacing and drawing together.
 */
package com.eldenex.Class;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * This is a single-entry attribute array, so index 0 of the obtained TypedArray is
     * listDivider.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public static final int HORIZONTAL_LIST = 0;

    public static final int VERTICAL_LIST = 1;

    private Drawable mDivider;

    private int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // Releases the TypedArray once the drawable has been read; it must come after getDrawable.
        a.recycle();
        setOrientation(orientation);
    }

    //Orientation:水平 or 垂直
    public void setOrientation(int orientation) {
        // Only 0 and 1 are accepted and any other value throws, so mOrientation is always one of
        // the two constants.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    //在Child Views之上绘制
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDrawOver runs after the children are drawn, so the divider is painted above them where
        // they overlap.
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts just below the child's bottom margin and spans the parent's width
            // inside its padding. For example, a bottom of 200, a margin of 8 and an intrinsic
            // height of 2 give a strip from 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();


        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // This mirrors the vertical case: the strip begins at the child's right edge plus its
            // right margin and spans the parent's height inside its padding.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            // Reserves the divider's intrinsic height below every item, including the last, on
            // every call.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
