// Stand-in for a library flow controller: the activity it drives and its state.
package flow;

import android.app.Activity;

public class ActivityFlow {
    public int state;
    public Activity activity;

    public ActivityFlow(Activity activity) {
        this.activity = activity;
    }
}
