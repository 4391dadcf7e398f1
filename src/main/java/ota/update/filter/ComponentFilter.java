/*
 * Takes a list of component infos and returns the filtered list that the implementation chooses.
 */
package ota.update.filter;

import com.tormebex.nsdk.ota.configupdate.update.model.ComponentInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ComponentFilter {

    @NotNull
    List<ComponentInfo> filterComponents(@NotNull List<ComponentInfo> components);
}
