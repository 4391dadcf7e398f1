/*
 * Requests one runtime permission through an Activity and reads the later result arrays to tell
 * whether that permission was granted.
 */
package geo.permission.request

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

class ActivityPermissionHandler(val activity: Activity, private val permission: String) : PermissionRequester {

    override fun isGrantedFromResult(permissions: Array<String>, grantResults: IntArray): Boolean {
        // Arrays are matched by position, grantResults[i] belonging to permissions[i]; only the
        // first matching entry counts, and a result that never names the permission yields false.
        for ((index, requestedPerm) in permissions.withIndex()) {
            if (requestedPerm == permission) {
                return grantResults[index] == PackageManager.PERMISSION_GRANTED
            }
        }
        // didn't ask for our permission, so don't allow the action
        return false
    }

    override fun requestPermission(requestCode: Int) {
        // The answer comes back through the activity's permission-result callback tagged with this
        // requestCode.
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    override fun shouldShowRequestPermissionRationale(): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }
}
