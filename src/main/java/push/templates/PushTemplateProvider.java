/*
 * Supplies push templates as a non-null map with string keys.
 */
package push.templates;

import com.tormebex.nsdk.push.template.PushTemplate;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface PushTemplateProvider {
    @NotNull
    Map<String, PushTemplate> getPushTemplates();
}
