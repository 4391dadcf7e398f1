/*
 * Enumerates account list entry kinds, each with a JSON name for Gson and an int id; from() maps
 * an id back to its constant.
 */
package com.tormebex.account.model.account;

import com.google.gson.annotations.SerializedName;

public enum AccountEntryType {
  @SerializedName("default")
  DEFAULT(0),
  @SerializedName("loginPreference")
  LOGIN_PREFERENCE(1);

  public final int type;

  // Creates a View Type of the given id Type
  AccountEntryType(final int type) {
    this.type = type;
  }

  public static AccountEntryType from(final int viewType) {
    for (final AccountEntryType view : values()) {
      if (view.getType() == viewType) {
        return view;
      }
    }

    // Any id other than 0 or 1 ends the scan here, so from(2) throws.
    throw new IllegalArgumentException("View type not supported " + viewType);
  }

  public int getType() {
    return type;
  }
}
