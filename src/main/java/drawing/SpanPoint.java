/*
 * A PointF subtype that adds nothing, holding the tracker's focus delta.
 */
package drawing;

import android.graphics.PointF;

public final class SpanPoint extends PointF {
}
