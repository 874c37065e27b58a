package app.ads

// Compares CachedAd by priority in descending order
class AdPriorityComparator<T> : Comparator<T> {
    override fun compare(ad1: T, ad2: T): Int {
        // Negation sorts higher priority first: priorities 4 and 1 compare as -4 before -1.
        return compareValues(-(ad1 as CachedAd).priority, -(ad2 as CachedAd).priority)
    }
}
