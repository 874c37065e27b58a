/*
 * Holds a single lazily created ConfigHolder instance; the class declares no other state.
 */
package app.hub

class ConfigHolder {

  companion object {
    val instance by lazy { ConfigHolder() }
  }
}
