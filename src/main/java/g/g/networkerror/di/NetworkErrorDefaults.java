/*
 * Holds a mutable static default Translations value, set to the EMPTY constant when the class
 * loads.
 */
package g.g.networkerror.di;

import com.tormebex.networkerror.translations.Translations;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class NetworkErrorDefaults {
    @JvmField
    @NotNull
    public static Translations defaultState;

    static {
        defaultState = Translations.EMPTY;
    }
}
