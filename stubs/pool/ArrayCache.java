// Stand-in for glide's ArrayPool as the app's GIF code names it: hands out reusable arrays.
package pool;

public interface ArrayCache {
    <T> T get(int size, Class<T> arrayClass);
}
