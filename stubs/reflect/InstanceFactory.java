// Stand-in for the factory interface whose empty list Preconditions makes.
package reflect;

public interface InstanceFactory {
    Object createEmptyList();
}
