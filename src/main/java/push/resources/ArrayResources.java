package push.resources;

/**
 * Generated array resource ids; the values must match the packaged resource table.
 */
public final class ArrayResources {

    /**
     * aapt definition: array @com_google_android_gms_fonts_certs 2130903040
     * aapt definition: array @com_google_android_gms_fonts_certs_dev 2130903041
     * aapt definition: array @com_google_android_gms_fonts_certs_prod 2130903042
     */

    public static final int com_google_android_gms_fonts_certs = 2130903040;

    public static final int com_google_android_gms_fonts_certs_dev = 2130903041;

    public static final int com_google_android_gms_fonts_certs_prod = 2130903042;

}
