/*
 * Compile-time int constants for ota resource ids. Static final primitives are inlined into
 * callers, so changing a value means recompiling every user.
 */
package app.resources4;

public final class OtaAnimationIds {
    public static final int ota_licenses = 2131820576;
    public static final int ota_anim_download = 2131820571;
    public static final int ota_anim_error = 2131820572;
    public static final int ota_anim_install = 2131820573;
    public static final int ota_anim_progress = 2131820574;
    public static final int ota_anim_settings = 2131820575;
}
