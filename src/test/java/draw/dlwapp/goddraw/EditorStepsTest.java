/*
 * Exercises the editor's guided step mode and its free-drawing save, then the path-data parser
 * reached through drw_editor.topPath, its arc handling, and the tokenizer and number reader. The
 * step tests open the picker, follow its intent into the editor and send synthetic strokes to the
 * canvas view. They advance the looper's virtual clock so that timed animations and delays finish.
 * The parser tests that go through topPath set up an editor first and read each result back
 * through PathMeasure, bounds or approximate. Many editor and view fields are static, so the
 * @Before method resets them for every test.
 */
package draw.dlwapp.goddraw;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import draw.dlwapp.goddraw.drw_activity.drw_editor;
import draw.dlwapp.goddraw.drw_activity.drw_selectdrawimage;
import draw.dlwapp.goddraw.drw_helperclasses.drw_imagepathview;
import draw.dlwapp.goddraw.drw_helperclasses.drw_line;
import drawing.DrawLayout;
import drawing.PathTokenizer;
import drawing.PathStringReader;
import java.util.Arrays;
import draw.dlwapp.goddraw.drw_activity.drw_sharedraw;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorStepsTest {
    /**
     * These static flags, the redo list, the background drawable and the max sizes survive from
     * one activity to the next, so each test starts from the same state.
     */
    @Before public void reset() {
        drw_editor.bitmapCleared = false; drw_editor.isFlipped = false; drw_editor.isDrawMode = true;
        drw_editor.isFullStep = false; drw_editor.resetTransform = false;
        drw_line.redoBrush.clear(); DrawLayout.bgdrawabletoapply = null;
        drw_imagepathview.maxWidth = 0; drw_imagepathview.maxHeight = 0;
    }

    /**
     * Advances the main looper's virtual clock by ms, running the delayed posts and animation
     * frames that fall due in that window.
     */
    static void run(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /**
     * Sends down, move and up as one gesture with equal timestamps. The action codes are 0, 2 and
     * 1, so the points are (100,150), (160,190) and (130,170).
     */
    static void stroke(View v) {
        long t = SystemClock.uptimeMillis();
        for (int a : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, a, 100 + a * 30, 150 + a * 20, 0));
    }

    /**
     * The first press on Next shows step one's guide and hides Next, and the pen brings Next back.
     * Next then refuses until a stroke is drawn. After that it moves to step 2 of 2, and on the
     * last step it zooms the frame.
     */
    @Test public void guidedStepsFromPickerToFinalView() {
        drw_selectdrawimage picker = Robolectric.buildActivity(drw_selectdrawimage.class).setup().get();
        picker.findViewById(1).performClick(); // drw2: 2 steps
        Intent intent = shadowOf(picker).getNextStartedActivity();
        drw_editor ed = Robolectric.buildActivity(drw_editor.class, intent).setup().get();
        TextView indicator = ed.findViewById(R.id.stepindicator);
        View next = ed.findViewById(R.id.drawnextstpimage), canvas = ed.findViewById(R.id.drawpintview);
        assertEquals("1 / 2", indicator.getText().toString());
        // The next button already has an animation set before it is first pressed.
        assertNotNull(next.getAnimation());

        next.performClick();
        // The indicator still reads 1 / 2 after five simulated seconds, because this press shows
        // the first step rather than moving past it.
        run(5000);
        assertEquals("1 / 2", indicator.getText().toString());
        Bitmap guide = ((BitmapDrawable) drw_editor.bkgImage.getDrawable()).getBitmap();
        // Non-zero pixels at both points mean the guide bitmap holds drawing in both places.
        assertNotEquals(0, guide.getPixel(160, 110)); // both shapes of step 1 merged
        assertNotEquals(0, guide.getPixel(150, 130));
        assertEquals(View.GONE, next.getVisibility());
        View frame = ed.findViewById(R.id.frmparent); // the step's extent plus 50 fits the screen
        assertEquals(1.39f, frame.getScaleX(), 0.01f);

        ed.findViewById(R.id.draweditorpen).performClick();
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        assertEquals("Draw previous step to go to next step", ShadowToast.getTextOfLatestToast());

        // Once a stroke is drawn on the canvas, Next is accepted.
        stroke(canvas);
        next.performClick();
        run(5000);
        assertEquals("2 / 2", indicator.getText().toString());
        assertTrue(drw_imagepathview.isFinalStep);

        stroke(canvas);
        // After the final step's stroke, Next scales the frame equally on both axes and hides
        // itself.
        next.performClick();
        run(2000);
        assertEquals(1.7f, ed.findViewById(R.id.frmparent).getScaleX(), 0.01f);
        assertEquals(1.7f, ed.findViewById(R.id.frmparent).getScaleY(), 0.01f);
        assertEquals(View.GONE, next.getVisibility());
    }

    /**
     * With no extras, Next acts as save: it shows a toast on an empty canvas. After a stroke it
     * polls up to 100 times 50 ms for the share intent, because the save completes later.
     */
    @Test public void freeDrawingSavesOnNext() throws Exception {
        drw_editor ed = Robolectric.buildActivity(drw_editor.class).setup().get();
        View next = ed.findViewById(R.id.drawnextstpimage);
        next.performClick();
        assertEquals("Please draw to save", ShadowToast.getTextOfLatestToast());
        stroke(ed.findViewById(R.id.drawpintview));
        next.performClick();
        Intent share = null;
        for (int i = 0; i < 100 && share == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            share = shadowOf(ed).getNextStartedActivity();
        }
        assertEquals(drw_sharedraw.class.getName(), share.getComponent().getClassName());
        assertTrue(new java.io.File(share.getStringExtra("ImagePath")).isFile());
        assertTrue(ed.isFinishing());
    }

    /**
     * DrawLayout.getindex is static and is set to 0 before every parse. The string is then parsed
     * into the shared topPath, and its path is returned.
     */
    static Path parse(String d) {
        DrawLayout.getindex = 0;
        drw_editor.topPath.setPathData(d);
        return drw_editor.topPath.path;
    }

    /**
     * The do-while measures the first contour before advancing, and each later contour overwrites
     * xy, so the last end point wins.
     */
    static float[] end(Path p) { // end of the last contour
        PathMeasure m = new PathMeasure(p, false);
        float[] xy = new float[2];
        do m.getPosTan(m.getLength(), xy, null); while (m.nextContour());
        return xy;
    }

    /**
     * The true flag asks for exact bounds of the curves, not just of their control points.
     */
    static RectF bounds(String d) { RectF r = new RectF(); parse(d).computeBounds(r, true); return r; }

    @Test public void pathParserRules() {
        Robolectric.buildActivity(drw_editor.class).setup();
        // lines, absolute and relative
        Path p = parse("M10 20 L30 20 l0 10 H50 h-10 V60 v-20");
        // 20 (L) + 10 (l) + 20 (H) + 10 (h) + 30 (V) + 20 (v) = 110, ending at (40, 40).
        assertEquals(110, new PathMeasure(p, false).getLength(), 0.01);
        assertArrayEquals(new float[] {40, 40}, end(p), 0.01f);
        // pairs after a moveto are lines (m: relative lines)
        PathMeasure m = new PathMeasure(parse("M0 0 10 0 10 10 m5 5 0 10"), false);
        assertEquals(20, m.getLength(), 0.01);
        assertTrue(m.nextContour());
        assertEquals(10, m.getLength(), 0.01);
        assertArrayEquals(new float[] {15, 25}, end(parse("M0 0 10 0 10 10 m5 5 0 10")), 0.01f);
        // cubics; S reflects the last control point
        Path c = new Path();
        c.moveTo(0, 0); c.cubicTo(0, 10, 10, 10, 10, 0); c.cubicTo(10, -10, 20, -10, 20, 0);
        c.cubicTo(20, 10, 30, 10, 30, 0); c.cubicTo(30, -10, 40, -10, 40, 0);
        // After the c segment, which ends at (20,0) with a last control point of (20,-10), S
        // mirrors that point to (20,10). Likewise s mirrors (30,10) about (30,0) to (30,-10),
        // which matches the explicit cubics.
        assertArrayEquals(c.approximate(0.1f),
                parse("M0 0 C0 10 10 10 10 0 c0 -10 10 -10 10 0 S30 10 30 0 s10 -10 10 0").approximate(0.1f), 0.01f);
        // Each segment ends 10 further along: Q to (10,0), q to (20,0), T to (30,0) and t to
        // (40,0).
        assertArrayEquals(new float[] {40, 0}, end(parse("M0 0 Q5 5 10 0 q5 -5 10 0 T30 0 t10 0")), 0.01f);
        Path q = new Path(); // Q is a quadratic
        q.moveTo(0, 0); q.quadTo(10, 20, 20, 0); q.quadTo(30, -20, 40, 0);
        assertArrayEquals(q.approximate(0.1f), parse("M0 0 Q10 20 20 0 q10 -20 20 0").approximate(0.1f), 0.01f);
        // a repeated pair may start with its decimal point
        assertArrayEquals(new float[] {.5f, .5f}, end(parse("M0 0 L10 10 .5.5")), 0.01f);
        // Z returns to the subpath start, also one set by a relative m
        assertEquals(new RectF(-20, -10, 50, 50), bounds("M10 10 h40 v40 z m0 -20 h-30"));
        // m5 5 starts a subpath at (55,55), and z returns there. l0 100 then ends at (55,155), not
        // at 100 from the earlier M.
        assertEquals(155, bounds("M0 0 L50 50 m5 5 h10 z l0 100").bottom, 0.01);
        // unknown letter skipped
        assertEquals(new RectF(0, 0, 10, 10), bounds("M0 0 L10 0 X L10 10"));
    }

    @Test public void arcs() {
        Robolectric.buildActivity(drw_editor.class).setup();
        float[] xy = new float[2];
        // radii too small: scaled up to a half circle through (50,-50); sweep 0 goes the other way
        for (String d : new String[] {"M0 0 A1 1 0 0 1 100 0", "M0 0 a1 1 0 0 0 100 0"}) {
            PathMeasure m = new PathMeasure(parse(d), false);
            assertEquals(154, m.getLength(), 2); // 1.001 margin: radius 50.03, centre 1.6 off the chord
            m.getPosTan(m.getLength() / 2, xy, null);
            assertArrayEquals(new float[] {50, d.contains("a") ? 50 : -50}, xy, 2);
        }
        // large arc: three quarters of a circle
        assertEquals(235.6, new PathMeasure(parse("M0 0 A50 50 0 1 1 50 50"), false).getLength(), 2);
        // rotation 90: the 50x10 ellipse stands upright
        PathMeasure m = new PathMeasure(parse("M0 0 A50 10 90 0 1 0 100"), false);
        // The chord of 100 equals the rotated major axis, so the arc is half an ellipse with
        // semi-axes 50 and 10, about 105 long. Its midpoint lies 10 to the right of the chord.
        assertEquals(105, m.getLength(), 3);
        m.getPosTan(m.getLength() / 2, xy, null);
        assertArrayEquals(new float[] {10, 50}, xy, 1);
        // zero radius: a straight line
        assertEquals(50, new PathMeasure(parse("M0 0 A0 5 0 0 1 30 40"), false).getLength(), 0.01);
    }

    @Test public void tokenizerAndNumberReader() {
        // Leading spaces and the trailing newline are dropped, the two subpaths come back as two
        // strings, and empty input gives an empty list.
        assertEquals(Arrays.asList("M0 0 L1 1 m2 2 z", "M5 5 Z"), PathTokenizer.tokenize("  M0 0 L1 1 m2 2 z\nM5 5 Z\n"));
        assertTrue(PathTokenizer.tokenize("").isEmpty());
        // A second decimal point or a sign starts a new number, and commas and spaces separate
        // numbers. The exponents give 3e2 = 300 and 4E-1 = 0.4. In "1e" the exponent marker
        // without digits ends the number 1, and the next read finds no number, returns 0 and
        // leaves current on that 'e'.
        PathStringReader r = new PathStringReader("1.5.5-2,3e2 4E-1 , -.5+6 1e x");
        for (float f : new float[] {1.5f, .5f, -2, 300, .4f, -.5f, 6, 1, 0}) assertEquals(f, r.nextFloat(), 1e-6);
        assertEquals('e', r.current);
    }
}
