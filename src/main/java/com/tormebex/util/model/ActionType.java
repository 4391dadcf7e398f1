/*
 * Lists the action kinds an ExposedAction can name, each tied to the string that identifies it in
 * JSON.
 */
package com.tormebex.util.model;

import com.google.gson.annotations.SerializedName;

public enum ActionType {
  /**
   * Each constant's text repeats its SerializedName value, so getText returns exactly the string
   * Gson reads and writes for it.
   */
  @SerializedName("native_navigation")
  NATIVE_NAVIGATION("native_navigation"),

  @SerializedName("feedback")
  FEEDBACK("feedback"),

  @SerializedName("radio")
  RADIO("radio"),

  @SerializedName("live_tv")
  LIVE_TV("live_tv"),

  @SerializedName("contact")
  CONTACT("contact"),

  @SerializedName("web_view_navigation")
  WEB_VIEW_NAVIGATION("web_view_navigation"),

  /**
   * Still has a JSON name, so payloads using it continue to map onto this constant.
   */
  @SerializedName("full_screen_web_view_navigation")
  @Deprecated
  FULL_SCREEN_WEB_VIEW_NAVIGATION("full_screen_web_view_navigation"),

  @SerializedName("main_web_view")
  MAIN_WEB_VIEW("main_web_view"),

  @SerializedName("publish_message")
  PUBLISH_MESSAGE("publish_message"),

  @SerializedName("message_bus_callback")
  MESSAGE_BUS_CALLBACK("message_bus_callback"),

  /**
   * These two wire names are camelCase, unlike the snake_case names around them, and must be kept
   * as written to match incoming JSON.
   */
  @SerializedName("externalNavigationWithConfirmation")
  EXTERNAL_NAVIGATION_WITH_CONFIRMATION("externalNavigationWithConfirmation"),

  @SerializedName("navigateExternal")
  EXTERNAL_NAVIGATION("navigateExternal"),

  @SerializedName("authorization_required")
  AUTHORIZATION_REQUIRED("authorization_required"),

  @SerializedName("authentication")
  AUTHENTICATION("authentication"),

  @SerializedName("user_registered")
  USER_REGISTERED("user_registered"),

  @SerializedName("start_login_flow")
  START_LOGIN_FLOW("start_login_flow"),

  @SerializedName("start_login_flow_if_required")
  START_LOGIN_FLOW_IF_REQUIRED("start_login_flow_if_required"),

  @SerializedName("native_view")
  NATIVE_VIEW("native_view"),

  @SerializedName("javascript")
  JAVASCRIPT("javascript");

  public final String text;

  ActionType(final String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
