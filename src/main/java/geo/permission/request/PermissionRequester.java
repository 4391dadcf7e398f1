package geo.permission.request;

import android.annotation.TargetApi;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

/**
 * Permission manager interface defines the contracts needed for permission requests.
 */
public interface PermissionRequester {

    /**
     * Request the permission.
     * Request codes are application specific.
     */
    void requestPermission(final int requestCode);

    /**
     * Indicate if should display rationale for requiring a permission.
     */
    @TargetApi(Build.VERSION_CODES.M)
    boolean shouldShowRequestPermissionRationale();

    /**
     * Check if permission was granted from OnRequestPermissionsResult.
     */
    boolean isGrantedFromResult(final @NotNull String[] permission, final @NotNull int[] grantResults);
}
