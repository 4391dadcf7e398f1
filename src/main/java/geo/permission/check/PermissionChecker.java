/*
 * Reports whether a permission, chosen by each implementation, is currently granted.
 */
package geo.permission.check;

public interface PermissionChecker {

    boolean isGranted();
}
