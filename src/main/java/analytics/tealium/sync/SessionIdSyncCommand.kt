package analytics.tealium.sync

import analytics.tealium.SessionIdListener
import analytics.tealium.repository.SessionStore

class SessionIdSyncCommand(
    val repository: SessionStore<String>,
    var listener: SessionIdListener?) : g.e.b.k.a("syncSessionId", "Syncs the Analytics Session ID") {

    companion object SessionIdSyncCommandCompanion

    /**
     * The session ID is stored before the listener runs, so a listener reading the repository sees
     * the new value.
     */
    override fun b(request: g.e.b.k.a.a_2) {
        val sessionId = request.c.optString("sessionId", "")

        // A missing key or empty value leaves the stored session ID and the listener untouched.
        if (sessionId.isNotEmpty()) {
            repository.store(sessionId)
            listener?.onSessionIdReady(sessionId)
        }
    }
}
