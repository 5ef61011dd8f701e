/*
 * Shows the PNG whose path arrives as the "ImagePath" extra. The delete button opens a
 * non-cancellable confirm dialog: Yes runs DialogActionClick mode 1 with this activity, and No
 * only closes the dialog.
 */
package draw.dlwapp.goddraw.drw_activity;

import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.draw.ui.DialogActionClick;

import base.BaseActivity;

import draw.dlwapp.goddraw.R;

/**
 * Shows one saved drawing; Delete asks first.
 */
public class drw_sharedraw extends BaseActivity implements View.OnClickListener {

    public String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drw_sharedraw);
        // decodeFile gives null for a file it cannot read, which leaves the image view empty
        // instead of failing.
        imagePath = getIntent().getStringExtra("ImagePath");
        ((ImageView) findViewById(R.id.sharedimage)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.sharedeletebtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // onClick serves only the delete button, the single view given this listener, so it
        // doesn't check which view was tapped.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.DimAlertDialog);
        dialogBuilder.setMessage("Do you want to delete this drawing ?");
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("Yes", new DialogActionClick(1, this));
        dialogBuilder.setNegativeButton("No", null);
        dialogBuilder.create().show();
    }
}
