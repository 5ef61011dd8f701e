/*
 * Touch listener whose onTouch returns false, so no touch event is consumed.
 */
package app.draw.ui;

import android.view.MotionEvent;
import android.view.View;

public final class BlankTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
