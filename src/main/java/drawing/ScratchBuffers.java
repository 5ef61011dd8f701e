package drawing;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Objects reused by the path parser for arcs.
 */
public final class ScratchBuffers {
    public static final RectF tempRect = new RectF();
    public static final Matrix tempMatrix = new Matrix();
    public static final Matrix tempInverse = new Matrix();
}
