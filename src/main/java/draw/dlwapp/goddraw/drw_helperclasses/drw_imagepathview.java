/*
 * A custom view that turns one segment of an SVG-style path string into an Android Path, draws it
 * with pathPaint, and shows more or less of it through a dash effect whose phase setPhase
 * controls. setPathData tokenizes the string and parses the segment chosen by DrawLayout.getindex
 * one command at a time, tracking the current point, the subpath start and the last curve control
 * point. It then uses the path's bounds to update DrawLayout's center fields and this class's
 * static size maxima. Next it slides drw_editor.customLayout toward the anchor with a 400 ms
 * animation, builds a PathMeasure over the path and posts two ShapeHolder runnables on a Handler.
 * pathPaint and dashLength are set outside this class, and setPathData must run on a thread with a
 * Looper.
 */
package draw.dlwapp.goddraw.drw_helperclasses;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import draw.dlwapp.goddraw.drw_activity.drw_editor;

import drawing.DrawLayout;
import drawing.ShapeHolder;
import drawing.PathTokenizer;
import drawing.ScratchBuffers;
import drawing.PathStringReader;

import java.util.ArrayList;

public class drw_imagepathview extends View {

    /**
     * Never assigned in this class, yet onDraw and setPhase both use it, so a caller must set it
     * before the first draw or phase change.
     */
    public Paint pathPaint;
    /**
     * Null until the first setPathData call; each call replaces it, with an empty Path when
     * nothing gets parsed.
     */
    public Path path;
    /**
     * Raw list filled by PathTokenizer; setPathData casts the selected entry to String.
     */
    public ArrayList segments = new ArrayList();

    /**
     * Static, so together with maxHeight it keeps the largest bounds seen by any instance across
     * calls; setPathData only raises these values, or sets them while they are 0.
     */
    public static float maxWidth ;
    public static float maxHeight;

/**
 * Built over the parsed path with forceClosed false, so open contours are measured without an
 * added closing segment; null until a segment has been parsed.
 */
public PathMeasure pathMeasure =null;

    public ObjectAnimator animator;

    public PathMeasure measureCache = null;
    public static boolean isFinalStep;

    /**
     * Used as both the dash length and the gap length in setPhase, and as the unit that the phase
     * is multiplied by.
     */
    public float dashLength;

//Important to perform placement of image path on canvas with dash animations as svg path

    public drw_imagepathview(Context context, AttributeSet attrs) {
        // Passing attrs to View lets the view be inflated from layout XML; no paint or path is
        // prepared here.
        super(context, attrs);

    }



    /**
     * Must run on a thread with a Looper, because it creates a Handler and starts animators; it
     * does not call invalidate, so the new path appears on the next redraw.
     */
    public final void setPathData(String pathData) {
        // Replaced before the null check, so null or too-short input leaves an empty path and
        // drops the previous drawing.
        path = new Path();

        if (pathData != null) {
            this.segments = PathTokenizer.tokenize(pathData);

            // Only the segment at DrawLayout.getindex is parsed. If there are fewer segments,
            // nothing is drawn and no layout animation runs.
            if (segments.size() > DrawLayout.getindex) {
                pathData = (String)segments.get(DrawLayout.getindex);
                // Shared scratch rectangle; every arc overwrites all four of its sides before
                // using it.
                RectF arcRect = ScratchBuffers.tempRect;
                int pathLength = pathData.length();
                PathStringReader reader = new PathStringReader(pathData);
                reader.skipWhitespace();
                Path parsedPath = new Path();

                // lastCurveControl is the control point an S command mirrors, lastX/lastY is the
                // current point, and initialX/initialY is the subpath start that z returns to.
                float lastCurveControlX = 0.0F, lastCurveControlY = 0.0F;
                float lastX = 0.0F, lastY = 0.0F;
                float initialX = 0.0F,  initialY = 0.0F;
                // Zero means no command has been read yet; a number met in that state goes to the
                // else branch and is taken as the command itself.
                char command = 0;

                while (reader.position < pathLength) {
                    char c = pathData.charAt(reader.position);
                    char nextCommand;
                    boolean isNumber = c == '+' || c == '-' || c == '.' || (c >= '0' && c <= '9');
                    if (isNumber && (command == 'm' || command == 'M')) {
                        // Coordinates following a moveto are handled as lineto
                        nextCommand = command;
                        // Decrementing turns 'M' into 'L' and 'm' into 'l' for this pass only,
                        // while nextCommand keeps the moveto, so every later bare coordinate pair
                        // is drawn as a line too.
                        command--;
                    } else if (isNumber && "lhvcsqta".indexOf(Character.toLowerCase(command)) >= 0) {
                        // Repeated coordinates reuse the current command
                        nextCommand = command;
                    } else {
                        // Consumes the command letter; a character that is not a known command,
                        // such as a number right after z, reaches the default branch.
                        reader.current = reader.advance();
                        command = c;
                        nextCommand = command;
                    }

                    // Commands that set the curve control point themselves
                    boolean keepCurveControl = false;

                    switch(command) {
                        case 'A':
                        case 'a': {
                            float rx = reader.nextFloat();
                            float ry = reader.nextFloat();
                            float xAxisRotation = reader.nextFloat();
                            reader.skipWhitespace();
                            // Each flag is read as one character minus '0', so it must be a single
                            // digit with no sign; '1' gives 1 and '0' gives 0.
                            int largeArcFlag = reader.current - '0';
                            reader.current = reader.advance();
                            reader.skipSeparator();
                            reader.skipWhitespace();
                            int sweepFlag = reader.current - '0';
                            reader.current = reader.advance();
                            reader.skipSeparator();
                            float x = reader.nextFloat();
                            float y = reader.nextFloat();
                            if (command == 'a') {
                                x += lastX;
                                y += lastY;
                            }

                            // A zero radius turns the arc into a straight line; an endpoint equal
                            // to the current point draws nothing but still updates lastX and lastY
                            // below.
                            if (rx != 0.0F && ry != 0.0F) {
                                if (x != lastX || y != lastY) {
                                    rx = Math.abs(rx);
                                    ry = Math.abs(ry);
                                    double angleRad = (float) Math.PI * xAxisRotation / 180.0F;
                                    float sinAngle = (float)Math.sin(angleRad);
                                    float cosAngle = (float)Math.cos(angleRad);
                                    float dx2 = (lastX - x) / 2.0F;
                                    float dy2 = (lastY - y) / 2.0F;
                                    // Rotates the half-difference vector by minus the axis
                                    // rotation into the ellipse's own frame; with no rotation it
                                    // stays (dx2, dy2).
                                    float transformedX = sinAngle * dy2 + cosAngle * dx2;
                                    float transformedY = dy2 * cosAngle + -sinAngle * dx2;
                                    float transformedXSq = transformedX * transformedX;
                                    float transformedYSq = transformedY * transformedY;
                                    float rxSq = rx * rx;
                                    float rySq = ry * ry;
                                    // A sum of 1 or more means the radii cannot span the
                                    // endpoints. The 1.001 factor makes the scaled radii slightly
                                    // larger than needed, so after scaling the sum is 1/1.001 and
                                    // the square root in coef gets a positive argument despite
                                    // float rounding. Example: from (0,0) to (10,0) with rx=ry=2,
                                    // the sum is 6.25 times 1.001, the scale is about 2.501 and rx
                                    // becomes about 5.003.
                                    float radiiCheck = (transformedYSq / rySq + transformedXSq / rxSq) * 1.001F;
                                    if (radiiCheck > 1.0F) {
                                        float scale = (float)Math.sqrt(radiiCheck);
                                        rx *= scale;
                                        ry *= scale;
                                        rxSq = rx * rx;
                                        rySq = ry * ry;
                                    }

                                    float rxSqTySq = rxSq * transformedYSq;
                                    float rySqTxSq = rySq * transformedXSq;
                                    // coef scales the center in the rotated frame; its sign picks
                                    // one of the two possible centers and is negative when
                                    // largeArcFlag equals sweepFlag.
                                    float coef = (float)Math.sqrt((rxSq * rySq - rxSqTySq - rySqTxSq) / (rxSqTySq + rySqTxSq))
                                            * (largeArcFlag == sweepFlag ? -1 : 1);
                                    float transformedCx = coef * rx * transformedY / ry;
                                    float transformedCy = -coef * ry * transformedX / rx;
                                    float ux = (transformedX - transformedCx) / rx;
                                    float uy = (transformedY - transformedCy) / ry;
                                    // The center is rotated back by the axis rotation and shifted
                                    // onto the chord midpoint.
                                    float cx = (lastX + x) / 2.0F + (cosAngle * transformedCx - sinAngle * transformedCy);
                                    float cy = (lastY + y) / 2.0F + (cosAngle * transformedCy + sinAngle * transformedCx);
                                    // atan2 gets x and y swapped, which measures the angle from
                                    // the y axis; subtracting it from atan2(1, 0), a quarter turn,
                                    // gives the usual angle from the x axis in degrees.
                                    double angleStart = Math.atan2(ux, uy);
                                    float angleStartDeg = (float)Math.toDegrees(Math.atan2(1.0F, 0.0F) - angleStart) % 360.0F;
                                    // Start minus end in the swapped form equals end minus start
                                    // measured from the x axis; % keeps the result within one
                                    // turn.
                                    float angleDeltaDeg = (float)Math.toDegrees(angleStart
                                            - Math.atan2((-transformedX - transformedCx) / rx, (-transformedY - transformedCy) / ry)) % 360.0F;
                                    // sweepFlag 0 forces a negative sweep and 1 a positive one, so
                                    // -90 with sweepFlag 1 becomes 270.
                                    if (sweepFlag == 0 && angleDeltaDeg > 0.0F) {
                                        angleDeltaDeg -= 360.0F;
                                    } else if (sweepFlag != 0 && angleDeltaDeg < 0.0F) {
                                        angleDeltaDeg += 360.0F;
                                    }

                                    // Any multiple of 360, including 0 and -360, takes this branch
                                    // with the oval placed directly around the center.
                                    if (xAxisRotation % 360.0F == 0.0F) {
                                        arcRect.left = cx - rx;
                                        arcRect.top = cy - ry;
                                        arcRect.right = cx + rx;
                                        arcRect.bottom = cy + ry;
                                        // arcTo without forceMoveTo joins the current point to the
                                        // arc start with a line when the two differ.
                                        parsedPath.arcTo(arcRect, angleStartDeg, angleDeltaDeg);
                                    } else {
                                        // The oval sits around the origin; the path is moved into
                                        // the ellipse frame by the inverse matrix, the arc is
                                        // added there, and the path is moved back, so earlier
                                        // segments return to where they were.
                                        arcRect.left = -rx;
                                        arcRect.top = -ry;
                                        arcRect.right = rx;
                                        arcRect.bottom = ry;
                                        Matrix matrix = ScratchBuffers.tempMatrix;
                                        // Clears whatever the shared scratch matrix held, so only
                                        // this rotation and then this translation apply.
                                        matrix.reset();
                                        matrix.postRotate(xAxisRotation);
                                        matrix.postTranslate(cx, cy);
                                        Matrix inverse = ScratchBuffers.tempInverse;
                                        matrix.invert(inverse);
                                        parsedPath.transform(inverse);
                                        parsedPath.arcTo(arcRect, angleStartDeg, angleDeltaDeg);
                                        parsedPath.transform(matrix);
                                    }
                                }
                            } else {
                                parsedPath.lineTo(x, y);
                            }

                            lastX = x;
                            lastY = y;
                            break;
                        }
                        case 'C':
                        case 'c': {
                            float x1 = reader.nextFloat();
                            float y1 = reader.nextFloat();
                            float x2 = reader.nextFloat();
                            float y2 = reader.nextFloat();
                            float x = reader.nextFloat();
                            float y = reader.nextFloat();
                            if (command == 'c') {
                                x1 += lastX;
                                y1 += lastY;
                                x2 += lastX;
                                y2 += lastY;
                                x += lastX;
                                y += lastY;
                            }

                            parsedPath.cubicTo(x1, y1, x2, y2, x, y);
                            // Keeps the second control point so that a following S can mirror it.
                            lastCurveControlX = x2;
                            lastCurveControlY = y2;
                            lastX = x;
                            lastY = y;
                            keepCurveControl = true;
                            break;
                        }
                        case 'H':
                        case 'h': {
                            float x = reader.nextFloat();
                            if (command == 'h') {
                                // Relative h moves only x; lastY stays as it was.
                                parsedPath.rLineTo(x, 0.0F);
                                lastX += x;
                            } else {
                                parsedPath.lineTo(x, lastY);
                                lastX = x;
                            }
                            break;
                        }
                        case 'L':
                        case 'l':
                        // T and t share the L handling and draw straight lines to their point.
                        case 'T':
                        case 't': {
                            float x = reader.nextFloat();
                            float y = reader.nextFloat();
                            if (command == 'l' || command == 't') {
                                parsedPath.rLineTo(x, y);
                                lastX += x;
                                lastY += y;
                            } else {
                                parsedPath.lineTo(x, y);
                                lastX = x;
                                lastY = y;
                            }
                            break;
                        }
                        case 'M':
                        case 'm': {
                            float x = reader.nextFloat();
                            float y = reader.nextFloat();
                            if (command == 'm') {
                                // The subpath start comes from the updated current point, so z
                                // returns here.
                                initialX = lastX + x;
                                initialY = lastY + y;
                                parsedPath.rMoveTo(x, y);
                                lastX += x;
                                lastY += y;
                            } else {
                                initialX = x;
                                initialY = y;
                                parsedPath.moveTo(x, y);
                                lastX = x;
                                lastY = y;
                            }
                            break;
                        }
                        case 'Q':
                        case 'q':
                        case 'S':
                        case 's': {
                            float x1 = reader.nextFloat();
                            float y1 = reader.nextFloat();
                            float x = reader.nextFloat();
                            float y = reader.nextFloat();
                            if (Character.isLowerCase(command)) {
                                x1 += lastX;
                                y1 += lastY;
                                x += lastX;
                                y += lastY;
                            }

                            // Q is a quadratic with (x1, y1) as its control point. For S the
                            // previous control point is mirrored through the current point.
                            // For example, lastX 10 with control 6 gives 14.
                            float cx1 = lastX * 2.0F - lastCurveControlX;
                            float cy1 = lastY * 2.0F - lastCurveControlY;
                            if (Character.toLowerCase(command) == 'q') {
                                parsedPath.quadTo(x1, y1, x, y);
                            } else {
                                parsedPath.cubicTo(cx1, cy1, x1, y1, x, y);
                            }
                            // For both Q and S the stored control is (x1, y1), the point a
                            // following S mirrors.
                            lastCurveControlX = x1;
                            lastCurveControlY = y1;
                            lastX = x;
                            lastY = y;
                            keepCurveControl = true;
                            break;
                        }
                        case 'V':
                        case 'v': {
                            float y = reader.nextFloat();
                            if (command == 'v') {
                                parsedPath.rLineTo(0.0F, y);
                                lastY += y;
                            } else {
                                parsedPath.lineTo(lastX, y);
                                lastY = y;
                            }
                            break;
                        }
                        case 'Z':
                        case 'z':
                            // close draws back to the subpath start; moveTo makes the next command
                            // begin there, and after this reset an S right after z uses the
                            // current point as its first control.
                            parsedPath.close();
                            parsedPath.moveTo(initialX, initialY);
                            lastX = initialX;
                            lastY = initialY;
                            lastCurveControlX = initialX;
                            lastCurveControlY = initialY;
                            keepCurveControl = true;
                            break;
                        default:
                            Log.w("SVGAndroid", "Invalid path command: " + command);
                            // Logs the unknown command and advances the reader once more before
                            // parsing goes on.
                            reader.current = reader.advance();
                            break;
                    }

                    // Commands other than C, Q, S and Z reset the control to the current point, so
                    // an S after a line to (5,5) gets 2*5-5 = 5, the current point, as its first
                    // control.
                    if (!keepCurveControl) {
                        lastCurveControlX = lastX;
                        lastCurveControlY = lastY;
                    }

                    reader.skipWhitespace();
                    // Restores the moveto letter after its coordinates were drawn as a line, so
                    // the next bare pair repeats as a line.
                    command = nextCommand;
                }
                this.path = parsedPath;

                RectF bounds = new RectF();
                path.computeBounds(bounds,true);

                // Calculate center
                DrawLayout.pathCenterX = bounds.centerX() + DrawLayout.offsetX;
                DrawLayout.pathCenterY = bounds.centerY() + DrawLayout.offsetY;

//Start bounds calculation

                float width = bounds.width();
                float height = bounds.height();

                // The maxima only grow, so a later, smaller path leaves them unchanged.
                if (maxWidth == 0f|| maxWidth<width )
                    maxWidth = width;
                if (maxHeight == 0f|| maxHeight<height )
                    maxHeight = height;

                // newX and newY stay 0 when the center sits exactly on the anchor.
                int newX = 0;
                int newY = 0;

                // Both branches compute anchorX + offsetX - pathCenterX. Example: anchor 500 and
                // offset 40 with center 300 give 240, and center 700 gives 40 - 200 = -160.
                if(DrawLayout.pathCenterX < DrawLayout.anchorX)
                    newX = (int) ((DrawLayout.anchorX+ DrawLayout.offsetX) - DrawLayout.pathCenterX);

                else if(DrawLayout.pathCenterX > DrawLayout.anchorX)
                    newX = (int) (DrawLayout.offsetX - (DrawLayout.pathCenterX- DrawLayout.anchorX ));

                // Same rule on the y axis: anchorY + offsetY - pathCenterY whenever the center is
                // off the anchor.
                if(DrawLayout.pathCenterY < DrawLayout.anchorY)
                    newY = (int) ((DrawLayout.anchorY+ DrawLayout.offsetY) - DrawLayout.pathCenterY);

                else if(DrawLayout.pathCenterY > DrawLayout.anchorY)
                    newY = (int) (DrawLayout.offsetY - (DrawLayout.pathCenterY- DrawLayout.anchorY ));

                DrawLayout.pathCenterX = bounds.centerX() + DrawLayout.offsetX;
                DrawLayout.pathCenterY = bounds.centerY() + DrawLayout.offsetY;

                // The width cancels, leaving scaleX times newX: scaleX 1.5 with newX 240 gives
                // 360.
                float finalX = drw_editor.topPath.getScaleX()* drw_editor.topPath.getWidth()* newX/drw_editor.topPath.getWidth();
                float finalY = newY;

                //Set center to origin
                finalX = (float) (int) finalX - (DrawLayout.layoutWidth -320) / 2;
                // finalX was first truncated to whole pixels; each coordinate then loses half of
                // how far the layout size exceeds 320 by 400, so a layoutHeight of 1000 subtracts
                // 300.
                finalY = finalY - (DrawLayout.layoutHeight -400) / 2;

                // With one value, ofFloat animates from the layout's current x to finalX through
                // setX, so the layout slides instead of jumping.
                ObjectAnimator translateX = ObjectAnimator.ofFloat(drw_editor.customLayout, "x", finalX);
                ObjectAnimator translateY = ObjectAnimator.ofFloat(drw_editor.customLayout, "y", finalY);

                AnimatorSet animSetXY = new AnimatorSet();
                // Both translations share a 400 ms duration and start together.
                animSetXY.setDuration(400);
                animSetXY.playTogether(translateX, translateY);
                animSetXY.start();

                //Set path for measurement
                pathMeasure = new PathMeasure(path, false);

                // Run the follow-up steps after the placement animation
                final Handler handler = new Handler();
                // The Handler is bound to the calling thread's Looper. The delays count from now,
                // so ShapeHolder(this, 0) at 350 ms runs before ShapeHolder(this, 1) at 400 ms,
                // which matches the end of the 400 ms animation.
                handler.postDelayed(new ShapeHolder(this, 1), 400);

                handler.postDelayed(new ShapeHolder(this, 0), 350);

            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing before the first setPathData call; after a call with no usable segment the
        // empty path draws nothing visible.
        if (canvas != null && path != null) {
            canvas.drawPath(path, pathPaint);
        }

    }



    /**
     * An ObjectAnimator on the property "phase" can reach this setter by name; each call makes a
     * new DashPathEffect and requests a redraw.
     */
    public void setPhase(float phase) {
            // The dash and the gap are equal, and the phase is scaled by dashLength and kept at
            // zero or above. Example: dashLength 300 on a path 300 long with phase 0.25 shifts the
            // pattern by 75, so the first 225 units are drawn and the rest falls in the gap; phase
            // 1 hides it all and phase 0 shows it all.
            pathPaint.setPathEffect(new DashPathEffect(new float[] { dashLength, dashLength }, Math.max(phase * dashLength, 0)));
            invalidate();
    }


}
