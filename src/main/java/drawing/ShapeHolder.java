package drawing;

import android.animation.ObjectAnimator;
import android.view.View;

import app.draw.ui.EditorAnimationListener;

import draw.dlwapp.goddraw.drw_activity.drw_editor;
import draw.dlwapp.goddraw.drw_helperclasses.drw_imagepathview;

/**
 * Posted by drw_imagepathview.setPathData. Mode 0 hides the new path and puts the pen at its
 * start; mode 1 draws the path by animating its dash phase from 1 to 0.
 */
public final class ShapeHolder implements Runnable {

    public final drw_imagepathview imagePathView;
    public final int mode;

    public ShapeHolder(drw_imagepathview imagePathView, int mode) {
        this.imagePathView = imagePathView;
        this.mode = mode;
    }

    @Override
    public void run() {
        drw_imagepathview view = imagePathView;
        if (mode == 0) {
            view.dashLength = view.pathMeasure.getLength();
            view.setPhase(1.0F);
            float[] start = new float[2];
            view.pathMeasure.getPosTan(0.0F, start, null);
            drw_editor.customPen.moveTo(start[0], start[1]);
            drw_editor.customPen.setVisibility(View.VISIBLE);
        } else {
            view.animator = ObjectAnimator.ofFloat(view, "phase", 1.0F, 0.0F);
            view.animator.setDuration(1000);
            view.animator.addListener(new EditorAnimationListener(2, this));
            view.animator.start();
        }
    }
}
