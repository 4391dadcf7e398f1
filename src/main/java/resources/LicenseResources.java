/*
 * Holds integer resource identifiers as compile-time constants, so code that uses them inlines the
 * numbers. The names cover attribution license definitions, a license list, and one template per
 * license name.
 */
package resources;

/**
 * Suppression keeps lint from flagging these public constants, which may go unreferenced.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class LicenseResources {

    // The two non-template entries sit just before the template block, so all 23 values form one
    // unbroken ascending run.
    public static final int attribution_license_defs = 2131820545;
    public static final int attribution_licenses = 2131820546;

    // Template identifiers rise by exactly one each, from attribution_template_agpl3 through
    // attribution_template_zlib.
    public static final int attribution_template_agpl3 = 2131820547;
    public static final int attribution_template_apache = 2131820548;
    public static final int attribution_template_bsd2 = 2131820549;
    public static final int attribution_template_bsd3 = 2131820550;
    public static final int attribution_template_cc0 = 2131820551;
    public static final int attribution_template_cc_by = 2131820552;
    public static final int attribution_template_cc_by_nc = 2131820553;
    public static final int attribution_template_cc_by_nc_nd = 2131820554;
    public static final int attribution_template_cc_by_nc_sa = 2131820555;
    public static final int attribution_template_cc_by_nd = 2131820556;
    public static final int attribution_template_cc_by_sa = 2131820557;
    public static final int attribution_template_cddl = 2131820558;
    public static final int attribution_template_epl = 2131820559;
    public static final int attribution_template_gpl2 = 2131820560;
    public static final int attribution_template_gpl3 = 2131820561;
    public static final int attribution_template_isc = 2131820562;
    public static final int attribution_template_lgpl = 2131820563;
    public static final int attribution_template_mit = 2131820564;
    public static final int attribution_template_mpl = 2131820565;
    public static final int attribution_template_x11 = 2131820566;
    public static final int attribution_template_zlib = 2131820567;

}
