/*
 * Holds seven immutable properties describing one ad configuration, assigned once from the
 * constructor parameters in init, plus two read-only aliases. Equality and hashing cover all
 * seven, so two configs with equal values behave as the same key in maps or sets. toString prints
 * every field, and the load callbacks use it in their log lines.
 */
package app.ads

class IdConfig(
    adName: String,
    showLimit: Int,
    clickLimit: Int,
    id: String,
    type: String,
    mediation: String,
    priority: Int
) {
    val adName: String
    val showLimit: Int
    val clickLimit: Int
    val id: String
    val type: String
    val mediation: String
    val priority: Int
    /**
     * adUnitId and adType are computed getters that return id and type, so they can never diverge
     * from them.
     */
    val adUnitId get() = id
    val adType get() = type

    init {
        this.adName = adName
        this.showLimit = showLimit
        this.clickLimit = clickLimit
        this.id = id
        this.type = type
        this.mediation = mediation
        this.priority = priority
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdConfig) return false

        if (adName != other.adName) return false
        if (showLimit != other.showLimit) return false
        if (clickLimit != other.clickLimit) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (mediation != other.mediation) return false
        return priority == other.priority
    }

    override fun hashCode(): Int {
        var result = adName.hashCode()
        result = 31 * result + showLimit
        result = 31 * result + clickLimit
        result = 31 * result + id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + mediation.hashCode()
        result = 31 * result + priority
        return result
    }

    override fun toString(): String {
        return "IdConfig(adName=$adName, showLimit=$showLimit, clickLimit=$clickLimit, id=$id, type=$type, mediation=$mediation, priority=$priority)"
    }
}
