// Stand-in for ViewAnimator (com.github.florent37.viewanimator, not served by the registry).
package com.github.florent37.viewanimator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Fluent property animations: ViewAnimator.animate(view).scale(0, 1).duration(400).start()
 * runs the collected ObjectAnimators together.
 */
public class ViewAnimator {
    private final AnimatorSet animatorSet = new AnimatorSet();

    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(views);
    }

    public static class AnimationBuilder {
        private final View[] views;
        private final List<android.animation.Animator> animators = new ArrayList<>();
        private long duration = 300;

        AnimationBuilder(View[] views) {
            this.views = views;
        }

        /** Animates scaleX and scaleY through the values. */
        public AnimationBuilder scale(float... values) {
            for (View view : views) {
                animators.add(ObjectAnimator.ofFloat(view, View.SCALE_X, values));
                animators.add(ObjectAnimator.ofFloat(view, View.SCALE_Y, values));
            }
            return this;
        }

        public AnimationBuilder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public ViewAnimator start() {
            ViewAnimator viewAnimator = new ViewAnimator();
            viewAnimator.animatorSet.playTogether(animators);
            viewAnimator.animatorSet.setDuration(duration);
            viewAnimator.animatorSet.start();
            return viewAnimator;
        }
    }
}
