/*
 * Creates a new PermissionCheckerImpl for the given context on each call and exposes it only
 * through the PermissionChecker interface.
 */
package geo.permission;

import android.content.Context;

import geo.permission.check.PermissionChecker;
import geo.permission.check.PermissionCheckerImpl;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class PermissionModule {

    @JvmStatic
    public static final @NotNull PermissionChecker permissionChecker(final @NotNull Context context) {
        return new PermissionCheckerImpl(context);
    }
}
