/*
 * Lets touch move and zoom a view while drw_editor.isDrawMode is false. While draw mode is on, it
 * returns false so the event is not consumed. With one pointer, each move shifts the translation
 * by the change in raw coordinates since the last event. When a second pointer lands, a gesture
 * starts in the ScaleGestureTracker. Each later move runs calculateSpan and passes the tracker
 * back to onSpan, which multiplies the scale. A pointer-up, up or cancel resets the tracker.
 */
package helpers;

import android.view.MotionEvent;
import android.view.View;

import draw.dlwapp.goddraw.drw_activity.drw_editor;

import drawing.ScaleGestureTracker;
import drawing.ScaleListener;

/**
 * Used while draw mode is off: one finger moves the view, two fingers zoom it.
 */
public final class TransformTouchListener implements View.OnTouchListener, ScaleListener {

    public final ScaleGestureTracker tracker = new ScaleGestureTracker(this);
    public float lastX;
    public float lastY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (drw_editor.isDrawMode) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracker.reset();
                // Raw coordinates do not shift when the view itself moves under the finger, so the
                // deltas are not thrown off by the translation just applied.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A zoom starts only when the count is exactly two; a third finger leaves the
                // current gesture alone.
                if (event.getPointerCount() == 2) {
                    tracker.reset();
                    tracker.pointerId1 = event.getPointerId(0);
                    tracker.pointerId2 = event.getPointerId(1);
                    // A copy is kept because the dispatched event may be recycled after this call;
                    // calculateSpan compares the next move against it.
                    tracker.prevEvent = MotionEvent.obtain(event);
                    tracker.inProgress = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracker.inProgress) {
                    tracker.calculateSpan(event);
                    // A flagged stream, such as one missing a tracked pointer id, ends the gesture
                    // and skips the scaling for this move.
                    if (tracker.invalidStream) {
                        tracker.reset();
                        break;
                    }
                    tracker.listener.onSpan(view, tracker);
                    // The old copy is recycled before being replaced, so the tracker holds at most
                    // one obtained event.
                    tracker.prevEvent.recycle();
                    tracker.prevEvent = MotionEvent.obtain(event);
                } else if (event.getPointerCount() == 1) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.reset();
                break;
        }
        return true;
    }

    /**
     * Scales the view by the ratio of the new span to the previous one.
     */
    @Override
    public void onSpan(View view, ScaleGestureTracker tracker) {
        float previous = (float) Math.hypot(tracker.prevSpanX, tracker.prevSpanY);
        float current = (float) Math.hypot(tracker.currSpanX, tracker.currSpanY);
        // The guard avoids dividing by a zero span. For example, fingers at x 100 and 200 that
        // move to 50 and 250 change the span from 100 to 200, so the ratio is 2 and both scales
        // double.
        if (previous > 0.0F) {
            tracker.spanRatio = current / previous;
            view.setScaleX(view.getScaleX() * tracker.spanRatio);
            view.setScaleY(view.getScaleY() * tracker.spanRatio);
        }
    }
}
