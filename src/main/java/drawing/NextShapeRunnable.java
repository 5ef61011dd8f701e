package drawing;

import android.content.res.Resources;

import draw.dlwapp.goddraw.drw_activity.drw_editor;

import helpers.EditorState;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Posted runnable. Mode 23 starts the next shape of the current step once the step's zoom ends.
 */
public final class NextShapeRunnable implements Runnable {

    public final int mode;
    public final Object arg;

    public NextShapeRunnable(int mode, Object arg) {
        this.mode = mode;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (mode != 23) {
            return;
        }
        String pathData = readRaw(drw_editor.instance.getResources(), EditorState.currentStepImage);
        int shapes = PathTokenizer.tokenize(pathData).size();
        // No shapes left means this step begins now.
        if (DrawLayout.drawimagesleft == 0) {
            DrawLayout.getindex = 0;
            DrawLayout.drawimagesleft = shapes;
        }
        // The step counts as reached when its last shape starts.
        if (DrawLayout.getindex == shapes - 1) {
            EditorState.currentStep++;
        }
        drw_editor.topPath.setPathData(pathData);
    }

    public static String readRaw(Resources resources, int id) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(resources.openRawResource(id), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
