/*
 * Pairs an ActionType with a string target, built from an ExposedActionBuilder and compared by
 * value.
 */
package com.tormebex.util.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Says: Do this action with this string parameter.
 */
public class ExposedAction implements Serializable {

  public String target;

  public ActionType type;

  public ExposedAction(final ExposedActionBuilder builder) {
    this.type = builder.type;
    this.target = builder.target;
  }

  @Override
  public boolean equals(Object obj) {

    // A null or non-ExposedAction argument fails instanceof and returns false; a different
    // ExposedAction falls through to the field comparison.
    if (obj instanceof ExposedAction) {
      if (this == obj)
        return true;
    } else {
      return false;
    }

    final ExposedAction other = (ExposedAction) obj;

    if (other.type == null && this.type == null && other.target == null
      && this.target == null) {
      return true;
    }

    if (Objects.equals(other.type, this.type) && Objects.equals(other.target, this.target)) {
      return true;
    }

    return false;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Null fields add 0, so two all-null actions both hash to 31 * 31 = 961, agreeing with equals.
    result = prime * result + ((type == null) ? 0 : type.hashCode());
    result = prime * result + ((target == null) ? 0 : target.hashCode());
    return result;
  }

  /**
   * Holds the values for a new exposed action.
   */
  public static class ExposedActionBuilder {

    public ActionType type;
    public String target;
  }
}
