/*
 * Maps each supported license kind to the resource id of its attribution template, so code holding
 * a LicenseType can load the matching template text without a lookup table of its own.
 */
package com.tormebex.nsdk.attribution.model

import resources.LicenseResources

/**
 * templateResId has internal visibility, so only this module can read the resource id; other
 * modules see only the constants themselves.
 */
enum class LicenseType(internal val templateResId: Int) {
    /**
     * Ordinals and values() follow this listing order, so inserting or reordering constants
     * changes their ordinals.
     */
    AGPL3(LicenseResources.attribution_template_agpl3),
    APACHE(LicenseResources.attribution_template_apache),
    BSD2(LicenseResources.attribution_template_bsd2),
    BSD3(LicenseResources.attribution_template_bsd3),
    CC0(LicenseResources.attribution_template_cc0),
    CC_BY(LicenseResources.attribution_template_cc_by),
    CC_BY_NC(LicenseResources.attribution_template_cc_by_nc),
    CC_BY_NC_ND(LicenseResources.attribution_template_cc_by_nc_nd),
    CC_BY_NC_SA(LicenseResources.attribution_template_cc_by_nc_sa),
    CC_BY_ND(LicenseResources.attribution_template_cc_by_nd),
    CC_BY_SA(LicenseResources.attribution_template_cc_by_sa),
    CDDL(LicenseResources.attribution_template_cddl),
    EPL(LicenseResources.attribution_template_epl),
    GPL2(LicenseResources.attribution_template_gpl2),
    GPL3(LicenseResources.attribution_template_gpl3),
    ISC(LicenseResources.attribution_template_isc),
    LGPL(LicenseResources.attribution_template_lgpl),
    MIT(LicenseResources.attribution_template_mit),
    MPL(LicenseResources.attribution_template_mpl),
    X11(LicenseResources.attribution_template_x11),
    ZLIB(LicenseResources.attribution_template_zlib)
}
