/*
 * Contract for a yes-or-no permission query, answered here by the unknown-sources check.
 */
package app.forceupdate.install.service;

public interface PermissionChecker {
    boolean getHasPermission();
}
