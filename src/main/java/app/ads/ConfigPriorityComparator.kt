package app.ads

/**
 * Orders IdConfig by descending priority; other element types throw ClassCastException.
 */
class ConfigPriorityComparator<T> : Comparator<T> {
    override fun compare(config1: T, config2: T): Int {
        return compareValues(-(config1 as IdConfig).priority, -(config2 as IdConfig).priority)
    }
}
