package push.resources;

/**
 * Generated raw resource ids; values must match the packaged resource table.
 */
public final class RawResources {

    /**
     * aapt definition: raw @push_anim_settings 2131820577
     * aapt definition: raw @push_licenses 2131820578
     * aapt definition: raw @ua_blank_favicon 2131820580
     * aapt definition: raw @ua_native_bridge 2131820581
     * aapt definition: raw @uikit_licenses 2131820582
     */
    public static final int push_anim_settings = 2131820577;

    public static final int push_licenses = 2131820578;

    public static final int ua_blank_favicon = 2131820580;

    public static final int ua_native_bridge = 2131820581;

    public static final int uikit_licenses = 2131820582;

}
