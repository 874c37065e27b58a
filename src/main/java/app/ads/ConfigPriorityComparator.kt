package app.ads

/**
 * Orders IdConfig by descending priority.
 */
class ConfigPriorityComparator : Comparator<IdConfig> {
    override fun compare(config1: IdConfig, config2: IdConfig): Int {
        return compareValues(-config1.priority, -config2.priority)
    }
}
