/*
 * Holds the current OtaTranslations in a mutable static field that starts from
 * OtaTranslations.EMPTY.
 */
package state.holder;

import ota.translations.OtaTranslations;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class StateHolder {

  @JvmField
  @NotNull
  public static OtaTranslations state = OtaTranslations.EMPTY;

}
