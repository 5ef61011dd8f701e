package drawing;

/**
 * One saved drawing, by its file path.
 */
public final class DrawItem {
    public final String path;

    public DrawItem(String path) {
        this.path = path;
    }
}
