/*
 * Immutable value pairing a root AppCompatActivity with a Bundle.
 */
package g.g.r.navigation.flow

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

data class FlowStartBundle(val rootActivity: AppCompatActivity,
                           val bundle: Bundle)
