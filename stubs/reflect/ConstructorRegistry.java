// Stand-in for the component registry that Preconditions' second constructor takes and ignores.
package reflect;

public final class ConstructorRegistry {
}
