/*
 * Factory that answers every ViewModel request with a new NetworkErrorViewModel, cast unchecked to
 * the requested type.
 */
package g.g.networkerror.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class ViewModelFactory: ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            NetworkErrorViewModel() as T
}
