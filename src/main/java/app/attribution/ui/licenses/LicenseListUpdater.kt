/*
 * Pushes a changed license list into the view and then tells it to redraw.
 */
package app.attribution.ui.licenses

import app.attribution.license.LicenseInfo
import app.license.ui.list.LicenseListPresenter
import app.license.ui.list.LicenseListView

class LicenseListUpdater(private val adapter: LicenseListView) : LicenseListPresenter {
    override fun onLicensesChanged(list: List<LicenseInfo>) {
        // The items are set before the notification, so the redraw sees the new data.
        adapter.setListItems(list.toTypedArray())
        adapter.notifyDataSetChanged()
    }
}
