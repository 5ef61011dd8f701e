package draw.dlwapp.goddraw.drw_helperclasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a pen mark where a shape starts. Points are in the 320 x 400 path box; offsetX and offsetY
 * shift them into this screen-sized view.
 */
public class drw_custompen extends View {

    public int offsetX;
    public int offsetY;
    public float penX;
    public float penY;
    public final Paint penPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public drw_custompen(Context context, AttributeSet attrs) {
        super(context, attrs);
        penPaint.setColor(Color.DKGRAY);
        penPaint.setStrokeWidth(6.0F);
    }

    public void moveTo(float x, float y) {
        penX = x + offsetX;
        penY = y + offsetY;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(penX, penY, 8.0F, penPaint);
        canvas.drawLine(penX, penY, penX + 20.0F, penY - 40.0F, penPaint);
    }
}
