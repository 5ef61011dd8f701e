/*
 * Records touch strokes into a 320 x 400 ARGB bitmap and paints that bitmap at the view's
 * top-left. Each ACTION_DOWN builds a fresh Paint from the static selected colour and the current
 * width, or a CLEAR paint in eraser mode. MOVE and UP draw segments straight into the bitmap while
 * also extending a Path. UP stores the path and paint as a BrushStyle on the static undoBrush and
 * empties redoBrush. redraw rebuilds the bitmap from undoBrush alone. Touches count only while the
 * view is enabled and drw_editor.isDrawMode is set.
 */
package draw.dlwapp.goddraw.drw_helperclasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import draw.dlwapp.goddraw.drw_activity.drw_editor;

import drawing.BrushStyle;

import helpers.EditorState;

import java.util.ArrayList;

/**
 * The 320 x 400 canvas the user draws on, over the step guide. Each finished stroke is kept on
 * undoBrush; the eraser's strokes clear pixels.
 */
public class drw_line extends View {

    /**
     * Static, so these lists are shared by every instance and outlive any single view.
     */
    public static ArrayList<BrushStyle> undoBrush = new ArrayList<>();
    public static ArrayList<BrushStyle> redoBrush = new ArrayList<>();
    /**
     * Read only at ACTION_DOWN, so changing it mid-stroke affects only the next stroke.
     */
    public static boolean eraserMode;

    public boolean drawingStarted;
    // something was drawn
    public boolean drawcheckstatus;
    public boolean strokeStarted;
    public boolean stepsStarted;
    public boolean drawCirclePointer;
    /**
     * Applied at ACTION_DOWN, so a change takes effect from the next stroke; it also sizes the
     * pointer circle in onDraw.
     */
    public int strokeWidth = 6;
    public final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fixed size whatever the view's size; touch coordinates are used as bitmap pixels, so touches
     * beyond 320 x 400 leave no mark.
     */
    public final Bitmap bitmap = Bitmap.createBitmap(320, 400, Bitmap.Config.ARGB_8888);
    public final Canvas bitmapCanvas = new Canvas(bitmap);
    public Path path;
    public Paint strokePaint;
    public float lastX;
    public float lastY;

    public drw_line(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointerPaint.setColor(Color.GRAY);
        pointerPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setStrokeWidth(2.0F);
    }

    public void setIsstepsstart(boolean started) {
        stepsStarted = started;
    }

    /**
     * The colour of the size pointer; transparent keeps it out of a saved image.
     */
    public void setDrawingColor(int color) {
        pointerPaint.setColor(color);
        invalidate();
    }

    public void setPointerstrokewidth(int width) {
        strokeWidth = width;
        invalidate();
    }

    public void setDrawcirclepointer(boolean show) {
        drawCirclePointer = show;
        invalidate();
    }

    public void reset() {
        // Leaves undoBrush and redoBrush untouched, so a later redraw brings the strokes back.
        bitmap.eraseColor(Color.TRANSPARENT);
        invalidate();
    }

    /**
     * Draws the canvas again from the strokes on undoBrush.
     */
    public void redraw() {
        // Eraser strokes replay with their CLEAR paint in their original order, so erased areas
        // are cleared again at the same point in the sequence.
        bitmap.eraseColor(Color.TRANSPARENT);
        for (BrushStyle brush : undoBrush) {
            bitmapCanvas.drawPath(brush.path, brush.strokePaint);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN also means the view receives no further events from that
        // gesture.
        if (!isEnabled() || !drw_editor.isDrawMode) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A fresh Paint per stroke lets each undoBrush entry keep its own colour, width
                // and mode.
                strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeJoin(Paint.Join.ROUND);
                strokePaint.setStrokeCap(Paint.Cap.ROUND);
                strokePaint.setStrokeWidth(strokeWidth);
                if (eraserMode) {
                    strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                } else {
                    // parseColor throws IllegalArgumentException for a string it cannot read; a
                    // value such as "#FF0000", the form ColorSelectedListener writes, parses.
                    strokePaint.setColor(Color.parseColor(EditorState.selectedColor));
                }
                path = new Path();
                // lastX and lastY are set after the switch, so the first MOVE segment starts from
                // this down point.
                path.moveTo(x, y);
                drawingStarted = true;
                strokeStarted = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Refuses a MOVE or UP that arrives with no stroke begun by ACTION_DOWN.
                if (path == null) {
                    return false;
                }
                path.lineTo(x, y);
                // Drawn straight into the bitmap for immediate feedback; after a down at (10,10),
                // a move to (20,15) draws the segment from (10,10) to (20,15). The path copy is
                // used only by redraw.
                bitmapCanvas.drawLine(lastX, lastY, x, y, strokePaint);
                break;
            case MotionEvent.ACTION_UP:
                if (path == null) {
                    return false;
                }
                path.lineTo(x, y);
                bitmapCanvas.drawLine(lastX, lastY, x, y, strokePaint);
                // The third argument is 1 for an eraser stroke and 0 for paint.
                undoBrush.add(new BrushStyle(path, strokePaint, eraserMode ? 1 : 0, true));
                // A new stroke drops any redo history.
                redoBrush.clear();
                path = null;
                drawcheckstatus = true;
                strokeStarted = false;
                // True only after setIsstepsstart(true) is called.
                if (stepsStarted) {
                    drw_editor.binding.drawnextstpimage.setVisibility(View.VISIBLE);
                    drw_editor.binding.drawnextstpimage.setTag("draw");
                }
                break;
            default:
                // Other actions, such as ACTION_CANCEL, are consumed without drawing, invalidating
                // or updating lastX and lastY.
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
        if (drawCirclePointer) {
            // Centred in the view, with a radius of half the width plus one; a width of 6 gives a
            // radius of 4.
            canvas.drawCircle(getWidth() / 2.0F, getHeight() / 2.0F, strokeWidth / 2.0F + 1.0F, pointerPaint);
        }
    }
}
