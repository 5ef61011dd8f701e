/*
 * Holds a stroke's path, paint, kind and enabled flag, along with four preset blur mask filters
 * and a default paint created fresh for each instance.
 */
package drawing;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;

public final class BrushStyle {
    public final Path path;
    public final Paint strokePaint;
    public final int kind;
    public final Boolean enabled;

    /**
     * Radius 18 in normal, outer and solid styles, plus a wider normal blur at 25.
     */
    public final BlurMaskFilter normalBlur = new BlurMaskFilter(18f, BlurMaskFilter.Blur.NORMAL);
    public final BlurMaskFilter outerBlur = new BlurMaskFilter(18f, BlurMaskFilter.Blur.OUTER);
    public final BlurMaskFilter solidBlur = new BlurMaskFilter(18f, BlurMaskFilter.Blur.SOLID);
    public final BlurMaskFilter largeBlur = new BlurMaskFilter(25f, BlurMaskFilter.Blur.NORMAL);
    public final Paint defaultPaint;
    /**
     * Never set here, so it starts at 0 until a caller assigns it.
     */
    public float extraScale;

    public BrushStyle(Path path, Paint strokePaint, int kind, boolean enabled
    ) {
        defaultPaint = new Paint();
        this.path = path;
        this.enabled = enabled;
        this.strokePaint = strokePaint;
        this.kind = kind;

    }
}
