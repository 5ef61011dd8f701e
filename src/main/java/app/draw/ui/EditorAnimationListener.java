/*
 * Animator listener driving the editor's step-by-step shape drawing, with behavior set by mode and
 * an argument that must be a ShapeHolder in the default mode. Mode 0 reveals the top path and
 * posts the next shape step; mode 1 re-enables the pointer line and sets the shape index to -1.
 * The default, at the end of a shape animation, merges the shape into the static background
 * bitmap, advances DrawLayout.getindex and drawimagesleft, and either triggers the next step or
 * hands the canvas to the user with a zoom-to-fit animation. Most state it touches is static on
 * drw_editor and DrawLayout.
 */
package app.draw.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import draw.dlwapp.goddraw.R;
import draw.dlwapp.goddraw.drw_activity.drw_editor;
import draw.dlwapp.goddraw.drw_helperclasses.drw_imagepathview;

import drawing.DrawLayout;
import drawing.NextShapeRunnable;
import drawing.ShapeHolder;

public final class EditorAnimationListener implements Animator.AnimatorListener {

    /**
     * Unused by modes 0 and 1; the default mode casts it to ShapeHolder.
     */
    public final Object arg;
    public final int mode;

    public EditorAnimationListener(final int mode, final Object arg) {
        this.mode = mode;
        this.arg = arg;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Only the default mode hides the custom pen and disables the pointer line while the shape
        // animates.
        if (mode != 0 && mode != 1) {
            drw_editor.customPen.setVisibility(View.GONE);
            drw_editor.pointerLine.setEnabled(false);
        }

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                drw_editor.topPath.setVisibility(View.VISIBLE);

                // The runnable gets code 23 and this listener, and is posted to the view's queue
                // so it runs after this callback returns.
                drw_editor.binding.drawlinzomcontr.post(new NextShapeRunnable(23, this));
                break;
            case 1:
                drw_editor.pointerLine.setEnabled(true);
                // getindex is set to -1; the default mode increments it once per finished shape.
                DrawLayout.getindex = -1;

                break;
            default:
                drw_editor.binding.storedrawimage.setEnabled(true);
                drw_editor.binding.drawmodeimg.setEnabled(true);
                drw_editor.binding.drawundoimage.setEnabled(true);
                drw_editor.binding.drawredoimage.setEnabled(true);

                // The shape is rendered into a fixed 320 x 400 bitmap whatever the view's size, so
                // content outside that area is cut off.
                int bitmapWidth = 320;
                int bitmapHeight = 400;
                Bitmap shapeBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                ShapeHolder shapeHolder = (ShapeHolder) arg;
                shapeHolder.imagePathView.draw(new Canvas(shapeBitmap));

                final Bitmap background = DrawLayout.bgdrawabletoapply;
                // The merged bitmap takes the background's size and config and gets the shape at
                // its top-left corner, so successive shapes build up on one background.
                if (background != null && shapeBitmap != null) {
                    // draw the finished shape on top of the existing background
                    Bitmap merged = Bitmap.createBitmap(background.getWidth(), background.getHeight(), background.getConfig());
                    Canvas canvas = new Canvas(merged);
                    canvas.drawBitmap(background, new Matrix(), null);
                    canvas.drawBitmap(shapeBitmap, 0.0F, 0.0F, null);
                    DrawLayout.bgdrawabletoapply = merged;
                } else {
                    // With no background yet, the first shape bitmap becomes the background as it
                    // is.
                    DrawLayout.bgdrawabletoapply = shapeBitmap;
                }

                drw_editor.bkgImage.setImageBitmap(DrawLayout.bgdrawabletoapply);

                drw_editor.pointerLine.setEnabled(true);
                drw_editor.belowPath.setFocusableInTouchMode(false);
                final drw_imagepathview pathView = shapeHolder.imagePathView;
                pathView.setVisibility(View.GONE);
                drw_editor.pointerLine.setVisibility(View.VISIBLE);
                drw_editor.customPen.setVisibility(View.GONE);
                // Only path is cleared; segments stays intact for the index check below.
                pathView.path = null;


                // When getindex equals the last segment index, the next-step button switches to
                // the next-shape image. Example: with 4 segments, getindex 3 matches, then the
                // increment makes it 4.
                if (pathView.segments.size() - 1 == DrawLayout.getindex) {
                    drw_editor.binding.drawnextstpimage.setBackgroundResource(R.drawable.drw_nextshape);
                }

                DrawLayout.getindex++;

                // drawimagesleft counts the steps still to play; each finished shape uses one.
                DrawLayout.drawimagesleft -= 1;

                if (DrawLayout.drawimagesleft > 0) {
                    // Clicking the next-step button starts the following step, so steps chain on
                    // their own while any remain.
                    drw_editor.binding.drawnextstpimage.performClick();
                } else {
                    drw_editor.binding.drawnextstpimage.setTag("nowuserdraw");

                    // The zoom fits the drawing's extent plus 50 to the screen, capped at 3 in
                    // full-step mode and 2 otherwise. Example: width 150 on a 600 screen gives 3,
                    // height 450 on a 1000 screen gives 2, so the scale is 2.
                    float fitScale = Math.min(drw_editor.instance.screenWidth / (drw_imagepathview.maxWidth + 50), drw_editor.instance.screenHeight / (drw_imagepathview.maxHeight + 50));
                    float maxScale = drw_editor.isFullStep ? 3.0f : 2.0f;
                    float scale = Math.min(maxScale, fitScale);

                    float targetScaleX;
                    if (drw_editor.isFlipped) {
                        // In a flipped editor scaleX animates to the negative scale, so the mirror
                        // survives the zoom.
                        targetScaleX = -1.0F * scale;
                    } else {
                        targetScaleX = scale;
                    }
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(drw_editor.binding.frmparent, "scaleX", targetScaleX);

                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(drw_editor.binding.frmparent, "scaleY", scale);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(scaleX, scaleY);
                    animatorSet.setDuration(500L);

                    // If scaleX already equals the target, the set is cut to 1 ms, so an unchanged
                    // zoom snaps instead of replaying.
                    if (drw_editor.binding.frmparent.getScaleX() == targetScaleX) {
                        animatorSet.setDuration(1L);
                    }

                    animatorSet.start();
                    // These controls are enabled only once no steps remain; undo and redo were
                    // already enabled above and are set again here.
                    drw_editor.binding.flipimage.setEnabled(true);
                    drw_editor.binding.drwclear.setEnabled(true);
                    drw_editor.binding.drawimagecolrpckr.setEnabled(true);
                    drw_editor.bitmapCleared = false;
                    drw_editor.binding.drawundoimage.setEnabled(true);
                    drw_editor.binding.drawredoimage.setEnabled(true);
                }
                break;
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
