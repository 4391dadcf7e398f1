/*
 * Callback that receives the component configurations produced by a fetch.
 */
package app.configupdate;

import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface UpdateListener {
    void onUpdate(@NotNull List<ComponentConfiguration> configurations);
}
