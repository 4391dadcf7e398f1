/*
 * Holds an error's title, message and more-info action, filled by Gson from JSON keys or copied
 * from an ErrorBuilder when build() is called.
 */
package com.tormebex.account.model.whapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/*
 * Class to hold error data.
 */
public class ErrorData implements Serializable {

  @SerializedName("title")
  public String title;

  @SerializedName("message")
  public String message;

  /**
   * The JSON key is all lowercase, unlike the field name.
   */
  @SerializedName("moreinfoaction")
  public String moreInfoAction;

  public ErrorData() {
  }

  private ErrorData(final ErrorBuilder builder) {
    this.title = builder.title;
    this.message = builder.message;
    this.moreInfoAction = builder.moreInfoAction;
  }

  /**
   * Error message builder.
   */
  public static class ErrorBuilder {

    public String title;
    public String message;
    public String moreInfoAction;

    public ErrorData build() {
      // Each call copies the builder's current values into a new ErrorData, so later builder
      // changes don't reach objects already built.
      return new ErrorData(this);
    }
  }
}
