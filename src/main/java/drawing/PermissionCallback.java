package drawing;

/**
 * What PermissionRequester keeps for a pending request until its result arrives.
 */
public interface PermissionCallback {
}
