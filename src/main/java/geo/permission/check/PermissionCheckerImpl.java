/*
 * Checks at call time whether the app holds fine location permission, using ContextCompat with the
 * stored context. Nothing is cached, so each isGranted call reflects the current grant state.
 */
package geo.permission.check;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;

public final class PermissionCheckerImpl implements PermissionChecker {

    public final Context context;

    public PermissionCheckerImpl(final @NotNull Context context) {
        this.context = context;
    }

    @Override
    public boolean isGranted() {
        final String permission = Manifest.permission.ACCESS_FINE_LOCATION;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

}
