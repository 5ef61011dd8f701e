package startup;

import draw.dlwapp.goddraw.drw_activity.drw_start;

import drawing.PermissionCallback;

/**
 * Remembers which start button asked: target 0 opens the picker, 1 the saved drawings.
 */
public final class StartPermissionCallback implements PermissionCallback {
    public final drw_start activity;
    public final int target;

    public StartPermissionCallback(drw_start activity, int target) {
        this.activity = activity;
        this.target = target;
    }
}
