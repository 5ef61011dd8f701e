/*
 * Follows a two-pointer gesture by comparing the two tracked pointers in the previous and current
 * MotionEvent, deriving span vectors, the focus point and summed pressures. calculateSpan reads
 * prevEvent without a null check, so prevEvent and both pointer ids must be set before it is
 * called. reset recycles both stored events and clears the ids and flags.
 */
package drawing;

import android.util.Log;
import android.view.MotionEvent;

public final class ScaleGestureTracker {
    public final ScaleListener listener;
    public float focusX;
    public float focusY;
    public MotionEvent prevEvent;
    public MotionEvent currEvent;
    public float spanRatio;
    public boolean invalidStream;
    public int pointerId1;
    public int pointerId2;
    public boolean inProgress;
    public final SpanPoint focusDelta;
    public float currSpanX;
    public float currSpanY;
    public float prevSpanX;
    public float prevSpanY;
    public float prevPressure;
    public float currPressure;
    public boolean scaling;
    public float touchMajor;
    public float touchMinor;

    public ScaleGestureTracker(ScaleListener listener) {
        this.listener = listener;
        this.focusDelta = new SpanPoint();
    }

    /**
     * Returns the first index that is neither pidIndex1 nor pid1's index, or -1 when none exists;
     * for example, with two pointers, pid1 at index 0 and pidIndex1 1, the result is -1.
     */
    public static int findOtherPointerIndex(int pid1, int pidIndex1, MotionEvent event) {
        int movementPidIndex = event.findPointerIndex(pid1);
        int movementIndex = pidIndex1;

        for (int i = 0, count = event.getPointerCount(); i < count; ++i) {
            if (i != movementIndex && i != movementPidIndex) {
                return i;
            }
        }

        return -1;
    }

    public void reset() {
        if (this.prevEvent != null) {
            this.prevEvent.recycle();
            this.prevEvent = null;
        }

        if (this.currEvent != null) {
            this.currEvent.recycle();
            this.currEvent = null;
        }

        this.inProgress = false;
        this.pointerId1 = -1;
        this.pointerId2 = -1;
        this.invalidStream = false;
    }

    public void calculateSpan(MotionEvent event) {
        // currEvent is a copy obtained by this tracker, so the old one is recycled before it is
        // replaced.
        if (this.currEvent != null) {
            this.currEvent.recycle();
        }

        this.currEvent = MotionEvent.obtain(event);
        // These are cleared on every call so that, when a pointer is missing, no values from an
        // earlier event remain.
        this.spanRatio = this.touchMajor = this.touchMinor = -1.0F;
        this.focusDelta.set(0.0F, 0.0F);
        MotionEvent ev1 = this.prevEvent;
        int idx11 = ev1.findPointerIndex(this.pointerId1);
        int idx12 = ev1.findPointerIndex(this.pointerId2);
        int idx21 = event.findPointerIndex(this.pointerId1);
        int idx22 = event.findPointerIndex(this.pointerId2);
        // All four indices must exist; if either pointer is missing from either event, the stream
        // is marked invalid and no spans are computed.
        if (idx11 >= 0 && idx12 >= 0 && idx21 >= 0 && idx22 >= 0) {
            float px1 = ev1.getX(idx11);
            float py1 = ev1.getY(idx11);
            float px2 = ev1.getX(idx12);
            float py2 = ev1.getY(idx12);
            float cx1 = event.getX(idx21);
            float cy1 = event.getY(idx21);
            float cx2 = event.getX(idx22);
            float cy2 = event.getY(idx22);
            float cfx = cx2 - cx1;
            float cfy = cy2 - cy1;
            this.focusDelta.set(cfx, cfy);
            this.prevSpanX = px2 - px1;
            this.prevSpanY = py2 - py1;
            this.currSpanX = cfx;
            this.currSpanY = cfy;
            // The focus is the midpoint of the current pair: with cx1=100 and cx2=300, cfx=200 and
            // focusX=200*0.5+100=200.
            this.focusX = cfx * 0.5F + cx1;
            this.focusY = cfy * 0.5F + cy1;
            float pressure = event.getPressure(idx21) + event.getPressure(idx22);
            this.currPressure = pressure;
            pressure = ev1.getPressure(idx11) + ev1.getPressure(idx12);
            this.prevPressure = pressure;
        } else {
            this.invalidStream = true;
            Log.e("ScaleGestureDetector", "Invalid MotionEvent stream detected.", new Throwable());
        }
    }
}
