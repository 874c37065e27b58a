package app.ads

import java.util.concurrent.atomic.AtomicBoolean

// Represents the state of an ad for a specific adName
data class AdState(
    val adName: String,
    var callback: ((Boolean) -> Unit)?,
    val isLoading: AtomicBoolean
)
