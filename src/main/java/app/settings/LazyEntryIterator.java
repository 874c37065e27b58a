/*
 * Wraps a map-entry iterator so that entries whose value is a LazyField come back wrapped in
 * LazyEntry. All other entries pass through unchanged, and removal goes straight to the delegate.
 */
package app.settings;

import java.util.Iterator;
import java.util.Map;

public final class LazyEntryIterator implements Iterator {

  public final Iterator delegate;

  public LazyEntryIterator(Iterator delegate) {
    this.delegate = delegate;
  }

  @Override
  public final boolean hasNext() {
    return delegate.hasNext();
  }

  @Override
  public final Object next() {
    Map.Entry entry = (Map.Entry) delegate.next();
    // The check runs on every call, so each lazy entry gets a new wrapper object.
    if (entry.getValue() instanceof LazyField) {
      return new LazyEntry(entry);
    }
    return entry;
  }

  @Override
  public final void remove() {
    delegate.remove();
  }
}
