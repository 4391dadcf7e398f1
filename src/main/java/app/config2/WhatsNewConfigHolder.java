/*
 * Holds one shared configuration, built once when this class first loads.
 */
package app.config2;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class WhatsNewConfigHolder {
	@JvmField
	@NotNull
    public static WhatsNewConfig configuration = WhatsNewConfig.Builder.Companion.whatsNewConfiguration().build();
}
