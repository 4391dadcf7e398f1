/*
 * Orders licenses by project using compareValues, which puts null projects first. Each T is cast
 * to LicenseInfo, so other element types throw ClassCastException.
 */
package app.sdk.core.attribution.ui.list.presenter;

import app.attribution.license.LicenseInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LicenseProjectComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(
                ((LicenseInfo) t).getProject(),
                ((LicenseInfo) t2).getProject());
    }
}
