/*
 * Base for list iterators that only read. Subclasses supply the navigation methods. add, remove
 * and set always throw UnsupportedOperationException, and they are final so subclasses can't
 * override them.
 */
package app.settings;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class UnmodifiableListIterator
    implements ListIterator, Iterator {
  @Deprecated
  @Override
  public final void add(Object e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final void set(Object e) {
    throw new UnsupportedOperationException();
  }
}
