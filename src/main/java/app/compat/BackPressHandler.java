package app.compat;

/**
 * Receives the system back through BackCallback.
 */
public interface BackPressHandler {
    void handleBackPressed();
}
