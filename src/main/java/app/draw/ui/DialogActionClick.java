/*
 * Dialog button handler with three actions picked by mode, each casting target to the activity
 * type that action needs. Mode 0 resets the editor's static drawing flags and moved-image list,
 * then opens the image selection screen and finishes the editor. Mode 1 deletes the file behind
 * the share screen's imagePath and returns to the saved drawings list; the default opens this
 * app's system details page through the start screen's settingsLauncher.
 */
package app.draw.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import draw.dlwapp.goddraw.drw_activity.drw_createddrawimages;
import draw.dlwapp.goddraw.drw_activity.drw_editor;
import draw.dlwapp.goddraw.drw_activity.drw_selectdrawimage;
import draw.dlwapp.goddraw.drw_activity.drw_sharedraw;
import draw.dlwapp.goddraw.drw_activity.drw_start;

import drawing.DrawLayout;

import java.io.File;
import java.io.IOException;

import callbacks.EditorBackCallback;

/**
 * Dialog button handler. The type of target depends on mode: EditorBackCallback for 0, drw_sharedraw for 1,
 * drw_start otherwise.
 */
public final class DialogActionClick implements DialogInterface.OnClickListener {

    // 0: leave the editor, 1: delete the shared image, otherwise open the app settings
    public final int mode;
    /**
     * A target of the wrong type for the mode fails with ClassCastException when the button is
     * clicked.
     */
    public final Object target;

    public DialogActionClick(final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                final EditorBackCallback dialogOwner = (EditorBackCallback) target;

                // These editor flags are static, so resetting them here leaves them cleared for
                // the next editor instance.
                drw_editor.isFlipped = false;
                drw_editor.isDrawMode = true;
                drw_editor.bitmapCleared = false;
                drw_editor.isEraser = false;
                drw_editor.isFullStep = false;
                DrawLayout.imagemoved.clear();

                // The editor is reached through the callback's activity field, which must hold a
                // drw_editor.
                final drw_editor editor = (drw_editor) dialogOwner.activity;
                final Intent selectIntent = new Intent(editor, drw_selectdrawimage.class);
                selectIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                editor.startActivity(selectIntent);
                editor.finish();
                break;
            case 1:
                final drw_sharedraw drw_sharedraw = (drw_sharedraw) target;
                try {
                    // After the delete, the path is passed to the media scanner twice, once
                    // through scanFile and once through the scan broadcast. A file left in place or
                    // any exception shows the failure toast, and the list screen opens either way.
                    if (!new File(drw_sharedraw.imagePath).delete()) {
                        throw new IOException("not deleted: " + drw_sharedraw.imagePath);
                    }
                    Toast.makeText(drw_sharedraw, "Deleted", Toast.LENGTH_SHORT).show();
                    // A new File is built from the same path only to feed the scanner; the file
                    // itself is already gone.
                    final File imageFile = new File(drw_sharedraw.imagePath);
                    MediaScannerConnection.scanFile(drw_sharedraw.getApplicationContext(), new String[]{imageFile.getAbsolutePath()}, null, null);
                    drw_sharedraw.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
                } catch (Exception e) {
                    Toast.makeText(drw_sharedraw.getApplicationContext(), "Unable To delete Image", Toast.LENGTH_SHORT).show();
                }

                final Intent intent = new Intent(drw_sharedraw, drw_createddrawimages.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                drw_sharedraw.startActivity(intent);
                drw_sharedraw.finish();
                break;
            default:
                final drw_start drw_start = (drw_start) target;

                // A package URI with this app's package name selects its entry on the system app
                // details screen.
                final Uri uri = Uri.fromParts("package", drw_start.getApplicationContext().getPackageName(), null);
                final Intent startActivityIntent = new Intent();
                startActivityIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                startActivityIntent.setData(uri);
                // NEW_TASK makes the settings screen open in its own task.
                startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                drw_start.settingsLauncher.launch(startActivityIntent);
                break;
        }
    }
}
