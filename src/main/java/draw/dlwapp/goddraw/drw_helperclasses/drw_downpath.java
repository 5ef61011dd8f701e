package draw.dlwapp.goddraw.drw_helperclasses;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The layer under the step path.
 */
public class drw_downpath extends View {

    public drw_downpath(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
