/*
 * Carries a username, password and ticket, read by Gson from JSON or assembled through
 * LoginCredentialsBuilder. newBuilder starts an empty builder, and toBuilder seeds one from
 * existing credentials so a caller can change one field and build a new object. The builder's
 * constructor is private, so these two methods are the only way to get one. equals and hashCode
 * both use all three fields, which keeps equal credentials in the same hash bucket.
 */
package com.tormebex.account.mvp.model;

import com.google.gson.annotations.SerializedName;

import app.animation2.TextUtils2;

import java.io.Serializable;
import java.util.Objects;

public class LoginCredentials implements Serializable {

  public static final long serialVersionUID = 1L;

  @SerializedName("username")
  public String username;

  @SerializedName("password")
  public String password;

  @SerializedName("ticket")
  public String ticket;

  public LoginCredentials() {
  }

  public static LoginCredentialsBuilder newBuilder() {
    return new LoginCredentialsBuilder();
  }

  /**
   * A null argument throws NullPointerException on the first field read.
   */
  public static LoginCredentialsBuilder toBuilder(final LoginCredentials loginCredentials) {
    final LoginCredentialsBuilder builder = newBuilder();
    builder.username = loginCredentials.username;
    builder.password = loginCredentials.password;
    builder.ticket = loginCredentials.ticket;
    return builder;
  }

  /**
   * Needs all three fields to be non-empty; one empty field makes the credentials incomplete.
   */
  public boolean isComplete() {
    return
      !TextUtils2.isNullOrEmpty(username)
      && !TextUtils2.isNullOrEmpty(password)
      && !TextUtils2.isNullOrEmpty(ticket);
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    // The exact class check means a subclass instance never equals a LoginCredentials, even with
    // the same fields.
    if (obj == null || LoginCredentials.class != obj.getClass()) {
      return false;
    }
    LoginCredentials loginCredentials = (LoginCredentials) obj;
    // Objects.equals counts two null fields as equal, so two empty credentials compare equal.
    return
    Objects.equals(this.username, loginCredentials.username)
        && Objects.equals(this.password, loginCredentials.password)
        && Objects.equals(this.ticket, loginCredentials.ticket);
  }

  @Override
  public int hashCode() {
    return Objects.hash(username, password, ticket);
  }

  /**
   * Login credentials builder.
   */
  public static final class LoginCredentialsBuilder {
    public String username;
    public String password;
    public String ticket;

    private LoginCredentialsBuilder() {
    }

    public LoginCredentials build() {
      return new LoginCredentials(this);
    }
  }

  private LoginCredentials(final LoginCredentialsBuilder builder) {
    this.username = builder.username;
    this.password = builder.password;
    this.ticket = builder.ticket;
  }
}
