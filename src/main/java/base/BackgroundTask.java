/*
 * Renders the shared pointerLine into a 320 x 400 bitmap and crops it. It then writes the result
 * as a PNG, named after the current time, into the app's external pictures folder. The outcome is
 * recorded on the editor as saveSucceeded and savedFile. Whether the save works or fails, it then
 * posts an EditorActionRunnable with the same mode through the handler, so the follow-up runs on
 * the handler's thread.
 */
package base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Handler;

import app.draw.ui.EditorActionRunnable;

import draw.dlwapp.goddraw.drw_activity.drw_editor;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves the drawing off the main thread: renders the canvas, crops it to what was drawn, writes
 * a PNG into the app's pictures folder, then hands the result to EditorActionRunnable.
 */
public final class BackgroundTask implements Runnable {

    public final drw_editor editor;
    public final int mode;
    public final Handler handler;

    public BackgroundTask(drw_editor editor, int mode, Handler handler) {
        this.editor = editor;
        this.mode = mode;
        this.handler = handler;
    }

    /**
     * getExternalFilesDir can return null when external storage is unavailable; in run the mkdirs
     * call then throws, and the catch marks the save as failed.
     */
    public static File saveFolder(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    @Override
    public void run() {
        try {
            // Same size as drw_line's own bitmap, so the strokes are copied at scale 1.
            Bitmap bitmap = Bitmap.createBitmap(320, 400, Bitmap.Config.ARGB_8888);
            drw_editor.pointerLine.draw(new Canvas(bitmap));
            Bitmap cropped = drw_editor.cropTransparentBackground(bitmap);
            File folder = saveFolder(editor);
            folder.mkdirs();
            File file = new File(folder, "drawing_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                editor.saveSucceeded = cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Set even when compress returns false, so readers must check saveSucceeded before
            // trusting this file.
            editor.savedFile = file;
        } catch (Exception e) {
            e.printStackTrace();
            editor.saveSucceeded = false;
        }
        // Outside the try, so the editor is told about failures as well as successes.
        handler.post(new EditorActionRunnable(editor, mode));
    }
}
