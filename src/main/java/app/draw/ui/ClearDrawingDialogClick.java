/*
 * Dialog button handler that acts on the editor activity in one of two ways, chosen by mode. Mode
 * 0 disables the store button, clears full-step mode, makes the pointer line transparent and runs
 * the editor's save steps. Any other mode empties the undo and redo stacks and the shared
 * DrawLayout state, then restarts the editor with its own intent and no transition animation.
 */
package app.draw.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import draw.dlwapp.goddraw.drw_activity.drw_editor;
import draw.dlwapp.goddraw.drw_helperclasses.drw_line;

import drawing.DrawLayout;

public final class ClearDrawingDialogClick implements DialogInterface.OnClickListener {

    /**
     * 0 saves the drawing; any other value clears it and restarts the editor.
     */
    public final int mode;
    public final drw_editor editor;

    public ClearDrawingDialogClick(final drw_editor editor, int mode) {
        this.mode = mode;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        final drw_editor drw_editor;

        switch (mode) {
            case 0:
                drw_editor = editor;

                // Any exception from the save steps is swallowed, so the dialog closes with no
                // message and the store button stays disabled.
                try {
                    drw_editor.binding.storedrawimage.setEnabled(false);
                    drw_editor.isFullStep = false;
                    drw_editor.pointerLine.setDrawingColor(Color.TRANSPARENT);
                    drw_editor.saveClickPosition();
                    drw_editor.saveDrawing();
                } catch (Exception e) {
                }

                break;
            default:
                drw_editor = editor;
                Toast.makeText(drw_editor, "Clear drawing", Toast.LENGTH_SHORT).show();
                final drw_line pointerLine = drw_editor.pointerLine;
                // The undo and redo stacks are static on drw_line, so clearing them empties the
                // history shared by every drw_line instance.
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
                drw_editor.isEraser = false;
                drw_editor.isFullStep = false;
                DrawLayout.bgdrawabletoapply = null;
                DrawLayout.getindex = 0;
                DrawLayout.imagemoved.clear();
                drw_editor.binding.drawnextstpimage.setVisibility(View.VISIBLE);
                // Finishing, then starting the same intent with CLEAR_TOP and CLEAR_TASK, rebuilds
                // the editor from a fresh state; the zero transitions on both sides keep the
                // restart from animating.
                drw_editor.finish();
                drw_editor.overridePendingTransition(0, 0);
                final Intent intent = drw_editor.getIntent();
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                drw_editor.startActivity(intent);
                drw_editor.overridePendingTransition(0, 0);
                break;
        }
    }
}
