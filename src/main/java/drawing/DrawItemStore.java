package drawing;

import java.util.ArrayList;

/**
 * The saved drawings that the list screen shows, as DrawItem entries.
 */
public final class DrawItemStore {
    public static final ArrayList items = new ArrayList();
}
