/*
 * Handles the remote command named syncSessionId by reading sessionId from the request payload,
 * storing it, then notifying the listener if one is set.
 */
package analytics.tealium.sync

import analytics.tealium.SessionIdListener
import analytics.tealium.repository.SessionStore
import com.tealium.internal.tagbridge.RemoteCommand

class SessionIdSyncCommand(
    val repository: SessionStore<String>,
    var listener: SessionIdListener?) : RemoteCommand("syncSessionId", "Syncs the Analytics Session ID") {

    companion object SessionIdSyncCommandCompanion

    override fun onInvoke(request: RemoteCommand.Response) {
        val sessionId = request.requestPayload.optString("sessionId", "")

        // A missing key yields the empty default, so absent and empty ids both leave the store and
        // listener untouched.
        if (sessionId.isNotEmpty()) {
            repository.store(sessionId)
            listener?.onSessionIdReady(sessionId)
        }
    }
}
