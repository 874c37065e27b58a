/*
 * Declares an empty Fragment subclass with no members of its own.
 */
package app.ads

import androidx.fragment.app.Fragment

class AdHostFragment : Fragment()
