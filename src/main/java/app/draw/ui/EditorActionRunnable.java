/*
 * Runnable for the editor's toolbar actions, chosen by mode. Undo and redo move the last
 * BrushStyle between the static undo and redo stacks on drw_line and redraw the pointer line, with
 * a toast when the source stack is empty. Mode 2 asks for confirmation before handing the clear to
 * ClearDrawingDialogClick, and only when something has been drawn. The default runs after a save:
 * it dismisses the progress dialog and, on success, resets drawing state and opens the share
 * screen with the saved file, otherwise re-enables the save button.
 */
package app.draw.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import ads.Interstitial;

import draw.dlwapp.goddraw.R;
import draw.dlwapp.goddraw.drw_activity.drw_editor;
import draw.dlwapp.goddraw.drw_activity.drw_sharedraw;
import draw.dlwapp.goddraw.drw_helperclasses.drw_line;

import drawing.BrushStyle;
import drawing.DrawLayout;

import java.util.ArrayList;

public final class EditorActionRunnable implements Runnable {

    // 0: undo, 1: redo, 2: ask to clear, otherwise finish saving
    public final int mode;
    public final drw_editor editor;

    public EditorActionRunnable(drw_editor editor, int mode) {
        this.mode = mode;
        this.editor = editor;
    }

    @Override
    public void run() {

        final drw_editor drw_editor;
        // Set to 1 when undo or redo moved an entry; still 0 means the stack was empty and a toast
        // is shown.
        int i = 0;
        switch (mode) {
            case 0:
                drw_editor = editor;
                drw_editor.binding.drawundoimage.setImageResource(R.drawable.drw_actionundounprs);
                ArrayList<BrushStyle> undoStack = drw_line.undoBrush;
                Log.e("see", "click for undo " + undoStack.size());
                if (undoStack.size() > 0) {
                    // The newest stroke is moved, not copied, onto redo, so redo restores strokes
                    // in order. Example: undo [A, B] and redo [] become undo [A] and redo [B].
                    drw_line.redoBrush.add(undoStack.remove(undoStack.size() - 1));
                    drw_editor.pointerLine.redraw();
                    i = 1;
                    System.gc();
                }
                if (i == 0) {
                    Toast.makeText(drw_editor, "No more undo", Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            case 1:
                drw_editor = editor;
                drw_editor.binding.drawredoimage.setImageResource(R.drawable.drw_actionredounprs);
                ArrayList<BrushStyle> redoStack = drw_line.redoBrush;
                if (redoStack.size() > 0) {
                    // Mirror of undo: the last redo entry goes back on top of undo, so undo [A]
                    // and redo [B] become undo [A, B] and redo [].
                    drw_line.undoBrush.add(redoStack.remove(redoStack.size() - 1));
                    drw_editor.pointerLine.redraw();
                    i = 1;
                }
                if (i == 0) {
                    Toast.makeText(drw_editor, "No more redo", Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            case 2:
                drw_editor = editor;
                drw_editor.binding.drwclear.setBackgroundResource(R.drawable.drw_clear_border);

                // The pointer line's drawcheckstatus gates the dialog; with nothing drawn only a
                // toast is shown.
                if (drw_editor.pointerLine.drawcheckstatus) {

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(drw_editor, R.style.DimAlertDialog);
                    dialogBuilder.setMessage("Do you want to clear drawing ?");
                    dialogBuilder.setCancelable(false);
                    // Yes hands off to ClearDrawingDialogClick mode 1, which clears history and
                    // restarts the editor; No just closes the dialog.
                    dialogBuilder.setPositiveButton("Yes", new ClearDrawingDialogClick(drw_editor, 1));
                    dialogBuilder.setNegativeButton("No", null);
                    dialogBuilder.create().show();

                } else {
                    Toast.makeText(drw_editor, "Draw something", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                drw_editor = editor;
                // The progress dialog is dismissed on both outcomes, before the result is checked.
                drw_editor.progressDialog.dismiss();
                if (drw_editor.saveSucceeded) {
                    final drw_line pointerLine = drw_editor.pointerLine;
                    // Same reset as the clear dialog, except that isEraser and isFullStep keep
                    // their values here.
                    drw_line.undoBrush.clear();
                    drw_line.redoBrush.clear();
                    DrawLayout.getindex = 0;
                    pointerLine.redraw();
                    pointerLine.invalidate();
                    pointerLine.drawcheckstatus = false;
                    pointerLine.strokeStarted = false;
                    drw_editor.pointerLine.invalidate();
                    drw_editor.isFlipped = false;
                    drw_editor.isDrawMode = true;
                    drw_editor.bitmapCleared = false;
                    DrawLayout.bgdrawabletoapply = null;
                    DrawLayout.getindex = 0;
                    DrawLayout.imagemoved.clear();
                    final Intent intent = new Intent(drw_editor.getApplicationContext(), drw_sharedraw.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // savedFile must be set whenever saveSucceeded is true, since its path is read
                    // here.
                    intent.putExtra("ImagePath", drw_editor.savedFile.getAbsolutePath());
                    drw_editor.startActivity(intent);
                    // show is called only when interstitialAd is non-null. The editor finishes either
                    // way.
                    Interstitial ad = drw_editor.interstitialAd;
                    if (ad != null) {
                        ad.show(drw_editor);
                    }
                    drw_editor.finish();
                } else {
                    // On failure the save button, which the save path disables, is enabled again
                    // so the save can be retried.
                    drw_editor.binding.storedrawimage.setEnabled(true);
                    Toast.makeText(drw_editor, "Saving failed", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
