package draw.dlwapp.goddraw.drw_activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.draw.ui.DialogActionClick;

import base.BaseActivity;
import base.DialogParams;

import com.google.android.gms.internal.ads.uo0;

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
        imagePath = getIntent().getStringExtra("ImagePath");
        ((ImageView) findViewById(R.id.sharedimage)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.sharedeletebtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        uo0 dialogBuilder = new uo0(this, R.style.DimAlertDialog);
        ((DialogParams) dialogBuilder.m).message = "Do you want to delete this drawing ?";
        ((DialogParams) dialogBuilder.m).cancelable = false;
        dialogBuilder.o("Yes", new DialogActionClick(1, this));
        dialogBuilder.n("No", null);
        dialogBuilder.h().show();
    }
}
