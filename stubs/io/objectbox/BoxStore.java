// Stand-in for io.objectbox.BoxStore (ObjectBox's JVM library is served for x86 only): the
// store in one directory, handing out one Box per entity class.
package io.objectbox;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BoxStore {
    private final File directory;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(File directory) {
        this.directory = directory;
    }

    File getDirectory() {
        return directory;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            box = new Box<>(this, entityClass);
            boxes.put(entityClass, box);
        }
        return box;
    }
}
