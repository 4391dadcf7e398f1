package app.configupdate.update.check;

import com.tormebex.nsdk.ota.configupdate.update.model.ComponentInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Retrieves the list of components and their versions and URLs for this app version and locale.
 */
public interface ConfigurationChecker {
    /**
     * @param callback receives the components from the response; in case of a request failure
     * an empty list is passed.
     */
    void checkConfiguration(@NotNull Function1<? super List<ComponentInfo>, Unit> callback);
}
