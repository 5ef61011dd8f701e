/*
 * Either button asks for POST_NOTIFICATIONS through PermissionRequester, with a
 * StartPermissionCallback that carries 0 for start drawing or 1 for my drawings. The framework's
 * permission result is passed back to PermissionRequester. onNotificationPermissionDenied shows a
 * dialog whose Settings button runs DialogActionClick mode 2 with this activity, and
 * settingsLauncher starts intents on this activity.
 */
package draw.dlwapp.goddraw.drw_activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.draw.ui.DialogActionClick;

import base.BaseActivity;

import draw.dlwapp.goddraw.R;

import drawing.PermissionRequester;

import startup.StartPermissionCallback;

/**
 * The start screen: "Start drawing" opens the picker, "My drawings" the saved drawings, each once
 * the notification permission is answered.
 */
public class drw_start extends BaseActivity implements View.OnClickListener {

    /**
     * Built in the field initializer, before onCreate runs; it only keeps the activity reference,
     * so that is safe to do early.
     */
    public final Launcher settingsLauncher = new Launcher(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drw_start);
        findViewById(R.id.startdrawbtn).setOnClickListener(this);
        findViewById(R.id.mydrawingsbtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any id other than startdrawbtn maps to 1; only the two buttons are given this listener.
        int target = view.getId() == R.id.startdrawbtn ? 0 : 1;
        PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new StartPermissionCallback(this, target));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every result with its request code, without filtering.
        PermissionRequester.handlePermissionResult(requestCode, permissions, grantResults);
    }

    public void onNotificationPermissionDenied() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.DimAlertDialog);
        dialogBuilder.setMessage("Allow notifications in this app's settings to go on.");
        dialogBuilder.setPositiveButton("Settings", new DialogActionClick(2, this));
        // Cancel only closes the dialog and leaves the user on this screen.
        dialogBuilder.setNegativeButton("Cancel", null);
        dialogBuilder.create().show();
    }

    /**
     * Starts the settings page the denied-permission dialog asks for.
     */
    public static final class Launcher {
        public final Activity activity;

        public Launcher(Activity activity) {
            this.activity = activity;
        }

        /**
         * startActivity throws ActivityNotFoundException when no activity can handle the intent.
         */
        public void launch(Intent intent) {
            activity.startActivity(intent);
        }
    }
}
