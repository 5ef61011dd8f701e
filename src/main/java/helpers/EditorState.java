package helpers;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's shared state. steps and drawnSteps are never null.
 */
public final class EditorState {
    public static Bitmap currentBitmap;
    public static Bitmap canvasBitmap;
    public static int currentStep;
    public static List steps = new ArrayList();
    public static List stepPaths = new ArrayList();
    public static List drawnSteps = new ArrayList();
    // the raw resource of the step being shown
    public static int currentStepImage;
    public static int clickPosition;
    public static String selectedColor;
    public static int penSize;
    public static double penSizeValue;
    public static int opacity;
}
