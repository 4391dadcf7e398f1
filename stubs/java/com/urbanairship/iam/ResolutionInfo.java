// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.iam;

/** How a message's display ended: a click, a button, a timeout or a dismissal. */
public final class ResolutionInfo {
    public static final String BUTTON_CLICK = "button_click";
    public static final String USER_DISMISSED = "user_dismissed";

    private final String type;
    private final ButtonInfo buttonInfo;

    public ResolutionInfo(String type) { this(type, null); }

    private ResolutionInfo(String type, ButtonInfo buttonInfo) {
        this.type = type;
        this.buttonInfo = buttonInfo;
    }

    public static ResolutionInfo buttonPressed(ButtonInfo buttonInfo) { return new ResolutionInfo(BUTTON_CLICK, buttonInfo); }

    public static ResolutionInfo dismissed() { return new ResolutionInfo(USER_DISMISSED); }

    public String getType() { return type; }

    public ButtonInfo getButtonInfo() { return buttonInfo; }
}
