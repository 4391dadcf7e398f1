/*
 * Reads this app's own version code from the package manager on every call. It uses the long
 * version code on Android P and later, and widens the older int field to long before that. A
 * failed lookup returns 0 instead of throwing, so callers always get a number.
 */
package whatsnew.version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class AppVersionProvider implements VersionProvider {
	public final Context context;
	
	public AppVersionProvider( @NotNull Context context){
		this.context = context;
	}
	
	@Override
	public long getVersionCode() {
		long versionCode = 0L;
		
		try {
			PackageManager packageManager = this.context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(this.context.getPackageName(), 0);
			
			versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : (long)packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// the version code stays 0 when the package can't be found
		}
		
		return versionCode;
	}
}
