package app.ads

// Compares CachedAd by priority in descending order
class AdPriorityComparator : Comparator<CachedAd> {
    override fun compare(ad1: CachedAd, ad2: CachedAd): Int {
        // Negation sorts higher priority first: priorities 4 and 1 compare as -4 before -1.
        return compareValues(-ad1.priority, -ad2.priority)
    }
}
