package drawing;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Placement state shared by the step views: which shape of the step is drawn (getindex), how many
 * are left, the guide image built so far, and the anchor the shapes are moved to.
 */
public final class DrawLayout {
    public static int getindex;
    public static int drawimagesleft;
    public static Bitmap bgdrawabletoapply;
    public static ArrayList imagemoved = new ArrayList();
    public static float anchorX;
    public static float anchorY;
    public static float offsetX;
    public static float offsetY;
    public static float pathCenterX;
    public static float pathCenterY;
    public static int layoutWidth;
    public static int layoutHeight;
    public static int pointerstrokesize;
    public static int eraserstrokesize;
}
