/*
 * Shows and hides a row of action buttons with animation. After inflation every child is made
 * invisible. show() and hide() flip the isToolbar flag and build one animator list across all
 * children. A child that is a ViewGroup gets fly-in or fly-out animators from
 * ModeAccessExpandAnimationUtils, sized by the child's current width and height, while any other
 * child simply switches visibility. FN_Play then starts the whole list as one set.
 */
package com.eldenex.library;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the action toolbar (approve, reject, revision ... buttons) at the bottom of a list
 * screen: hidden until show() is called (items selected), hidden again by hide(); the
 * buttons fly in and out with ModeAccessExpandAnimationUtils. The toolbar keeps its size
 * while hidden, so screens can reserve its height.
 */
public class ModeAccessToolbarLayout extends RelativeLayout {

    private static final int ANIMATION_DURATION = 300;
    private static final float TRANSLATION_COEFF = 0.5f;
    /**
     * True while the toolbar is shown. show() and hide() return early when it already has the
     * wanted value, so repeated calls never start a second animation.
     */
    private boolean isToolbar = false;

    public ModeAccessToolbarLayout(Context context) {
        super(context);
    }

    public ModeAccessToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModeAccessToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // INVISIBLE rather than GONE keeps each child in the layout, so the widths and heights
            // read later in show() and hide() are laid-out sizes.
            getChildAt(i).setVisibility(View.INVISIBLE);
        }
    }

    public void show() {
        if (isToolbar) {
            return;
        }
        isToolbar = true;
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ViewGroup) {
                // The size is read at call time, so show() must run after layout; before that,
                // getWidth() and getHeight() are 0.
                animators.addAll(ModeAccessExpandAnimationUtils.build((ViewGroup) child, child.getWidth(), child.getHeight(),
                        TRANSLATION_COEFF, ANIMATION_DURATION, 0));
            } else {
                child.setVisibility(View.VISIBLE);
            }
        }
        FN_Play(animators);
    }

    public void hide() {
        if (!isToolbar) {
            return;
        }
        isToolbar = false;
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ViewGroup) {
                animators.addAll(ModeAccessExpandAnimationUtils.buildReversed((ViewGroup) child, child.getWidth(), child.getHeight(),
                        TRANSLATION_COEFF, ANIMATION_DURATION, 0));
            } else {
                child.setVisibility(View.INVISIBLE);
            }
        }
        FN_Play(animators);
    }

    private void FN_Play(List<Animator> animators) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Every child animates at the same moment rather than one after another.
        animatorSet.playTogether(animators);
        animatorSet.start();
    }
}
