/*
 * Animator callback that runs when the logo's spin ends. It reaches the view through the
 * CameraClickHandler held as target and resets its Y rotation; kind is stored but not read here.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.camera.CameraClickHandler;

/**
 * Ends the logo's spin: after the full turn the view's rotation is set back to 0.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimationEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((View) ((CameraClickHandler) target).item).setRotationY(0.0f);
    }
}
