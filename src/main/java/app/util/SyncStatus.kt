package app.util

/**
 * The saved sync code (SYNC_STATUS_02): empty before the first sync, "-1" once syncing is over,
 * otherwise the code last sent to the server.
 */
fun getSyncStatus(): String = PreferenceStore.getInstance().getString("SYNC_STATUS_02", "") ?: ""
