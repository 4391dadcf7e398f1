/*
 * Returns the template text for a license type, declared non-null.
 */
package app.sdk.core.attribution.template;

import com.tormebex.nsdk.attribution.model.LicenseType;

import org.jetbrains.annotations.NotNull;

public interface TemplateProvider {

@NotNull
    String getTemplate(@NotNull LicenseType type);
}
