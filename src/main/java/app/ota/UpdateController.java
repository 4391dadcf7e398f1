/*
 * Declares update operations. App update checks and activity-result handling report a Boolean
 * through a callback, and component update checks signal completion through a no-argument
 * function. Callers can also look up a configuration string by name and show the update screen for
 * an Activity.
 */
package app.ota;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface UpdateController {
    void checkAppUpdate(@NotNull Function1<? super Boolean, Unit> callback);

    void checkComponentUpdate(@NotNull Context context, @NotNull Function0<Unit> onComplete);

    @NotNull
    String getConfiguration(@NotNull Context context, @NotNull String name);

    void onResult(int requestCode, int resultCode, @NotNull Function1<? super Boolean, Unit> callback);

    void showOtaScreen(@NotNull Activity activity);
}
