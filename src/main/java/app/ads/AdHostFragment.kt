package app.ads

import androidx.fragment.app.y_2

/**
 * Adds no members; all behaviour comes from its superclass.
 */
class AdHostFragment : y_2()
