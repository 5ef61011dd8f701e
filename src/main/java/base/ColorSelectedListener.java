package base;

import draw.dlwapp.goddraw.drw_activity.drw_editor;
import draw.dlwapp.goddraw.drw_helperclasses.drw_line;

import helpers.EditorState;

/**
 * Takes the colour chosen in the colour picker for the next strokes, leaving eraser mode.
 */
public final class ColorSelectedListener {

    public final int mode;
    public final drw_editor editor;

    public ColorSelectedListener(int mode, drw_editor editor) {
        this.mode = mode;
        this.editor = editor;
    }

    public void onColorSelected(int color) {
        EditorState.selectedColor = String.format("#%06X", color & 0xFFFFFF);
        drw_line.eraserMode = false;
    }
}
