package drawing;

import android.view.View;

/**
 * Told by the owner of a ScaleGestureTracker each time the tracker has a new span.
 */
public interface ScaleListener {
    void onSpan(View view, ScaleGestureTracker tracker);
}
