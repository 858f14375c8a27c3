/*
 * Builds, without starting them, the animators that move a group's children out from, or back
 * into, a point (cx, cy) in the group's own coordinates while fading the whole group in or out.
 * build and buildReversed compute the same per-child offsets and differ only in direction and in
 * the visibility they set; the caller must start the returned list, for example together in an
 * AnimatorSet.
 */
package com.eldenex.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ModeAccessExpandAnimationUtils {


    /**
     * Returns two translation animators per child plus one alpha animator, so 2n+1 entries for n
     * children, all with the same duration and start delay.
     */
    public static List<Animator> build(final ViewGroup view, int cx, int cy, float translationYDeltaCoeff, int animationDuration, int animationDelay) {
        List<Animator> animatorList = new ArrayList<>();

        for (int i = 0; i < view.getChildCount(); i++) {
            View button = view.getChildAt(i);

            // Offset is the point minus the child's center, using integer division. Example:
            // cx=200, left=100, width=41 gives center 120 and offset 80.
            int translation_X = cx - (button.getLeft() + button.getWidth() / 2);
            int translation_Y = cy - (button.getTop() + button.getHeight() / 2);

            // The coefficient scales both axes: with 0.5 the child above starts 40 px toward the
            // point and slides to 0; with 0 it does not move.
            ObjectAnimator translationXAnimation = ObjectAnimator.ofFloat(button, "translationX", translation_X * translationYDeltaCoeff, 0f);
            ObjectAnimator translationYAnimation = ObjectAnimator.ofFloat(button, "translationY", translation_Y * translationYDeltaCoeff, 0f);
            translationXAnimation.setDuration(animationDuration);
            translationXAnimation.setStartDelay(animationDelay);
            translationYAnimation.setDuration(animationDuration);
            translationYAnimation.setStartDelay(animationDelay);

            animatorList.add(translationXAnimation);
            animatorList.add(translationYAnimation);
        }

        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);


        // The group is made visible when the fade starts, so the fade from 0 is seen.
        alphaAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }
        });
        alphaAnimation.setDuration(animationDuration);
        alphaAnimation.setStartDelay(animationDelay);
        animatorList.add(alphaAnimation);

        return animatorList;
    }

    /**
     * Mirror of build: children slide from their place toward the scaled offset while the group
     * fades from 1 to 0.
     */
    public static List<Animator> buildReversed(final ViewGroup view, int cx, int cy, float translationYDeltaCoeff, int animationDuration, int animationDelay) {
        List<Animator> animatorList = new ArrayList<>();

        for (int i = 0; i < view.getChildCount(); i++) {
            View button = view.getChildAt(i);

            int translation_X = cx - (button.getLeft() + button.getWidth() / 2);
            int translation_Y = cy - (button.getTop() + button.getHeight() / 2);

            ObjectAnimator translationXAnimation = ObjectAnimator.ofFloat(button, "translationX", 0f, translation_X * translationYDeltaCoeff);
            ObjectAnimator translationYAnimation = ObjectAnimator.ofFloat(button, "translationY", 0f, translation_Y * translationYDeltaCoeff);
            translationXAnimation.setDuration(animationDuration);
            translationXAnimation.setStartDelay(animationDelay);
            translationYAnimation.setDuration(animationDuration);
            translationYAnimation.setStartDelay(animationDelay);

            animatorList.add(translationXAnimation);
            animatorList.add(translationYAnimation);
        }

        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);


        // INVISIBLE is set only after the fade ends, so the group keeps its layout space and can
        // be shown again with build.
        alphaAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        alphaAnimation.setDuration(animationDuration);
        alphaAnimation.setStartDelay(animationDelay);
        animatorList.add(alphaAnimation);

        return animatorList;
    }
}
