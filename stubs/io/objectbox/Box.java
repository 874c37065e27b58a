// Stand-in for io.objectbox.Box (ObjectBox's JVM library is served for x86 only): keeps the
// objects of one @Entity class as JSON in a file of the store's directory. Objects are rebuilt
// through the constructor that takes all fields in order (as ObjectBox's all-args constructor).
package io.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Box<T> {
    private final Class<T> entityClass;
    private final File file;
    private final List<Field> fields = new ArrayList<>();
    private Field idField;
    private Constructor<T> constructor;

    Box(BoxStore store, Class<T> entityClass) {
        if (!entityClass.isAnnotationPresent(Entity.class)) {
            throw new IllegalArgumentException(entityClass + " is not an @Entity");
        }
        this.entityClass = entityClass;
        this.file = new File(store.getDirectory(), entityClass.getSimpleName() + ".json");
        for (Field field : entityClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) continue;
            field.setAccessible(true);
            fields.add(field);
            if (field.isAnnotationPresent(Id.class)) idField = field;
        }
        if (idField == null || idField.getType() != long.class) {
            throw new IllegalArgumentException(entityClass + " has no @Id long field");
        }
        Class<?>[] types = new Class<?>[fields.size()];
        for (int i = 0; i < types.length; i++) types[i] = fields.get(i).getType();
        try {
            constructor = entityClass.getDeclaredConstructor(types);
            constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(entityClass + " has no all-fields constructor", e);
        }
    }

    /** Stores the object; an id of 0 gets the next free id, which is set on it and returned. */
    public synchronized long put(T entity) {
        try {
            JSONObject data = read();
            long id = idField.getLong(entity);
            if (id == 0) {
                id = data.getLong("lastId") + 1;
                idField.setLong(entity, id);
            }
            data.put("lastId", Math.max(id, data.getLong("lastId")));
            JSONObject object = new JSONObject();
            for (Field field : fields) object.put(field.getName(), field.get(entity));
            data.getJSONObject("objects").put(String.valueOf(id), object);
            write(data);
            return id;
        } catch (IllegalAccessException | JSONException | IOException e) {
            throw new RuntimeException("Box.put failed for " + entityClass, e);
        }
    }

    /** All stored objects in ascending id order. */
    public synchronized List<T> getAll() {
        try {
            JSONObject objects = read().getJSONObject("objects");
            List<Long> ids = new ArrayList<>();
            for (java.util.Iterator<String> keys = objects.keys(); keys.hasNext(); ) {
                ids.add(Long.parseLong(keys.next()));
            }
            java.util.Collections.sort(ids);
            List<T> result = new ArrayList<>();
            for (long id : ids) {
                JSONObject object = objects.getJSONObject(String.valueOf(id));
                Object[] args = new Object[fields.size()];
                for (int i = 0; i < args.length; i++) args[i] = value(fields.get(i), object);
                result.add(constructor.newInstance(args));
            }
            return result;
        } catch (ReflectiveOperationException | JSONException | IOException e) {
            throw new RuntimeException("Box.getAll failed for " + entityClass, e);
        }
    }

    /**
     * Only long, int, boolean, double and String properties (with their boxed forms) are read
     * back, and any other type throws here, whereas ObjectBox also stores types such as float,
     * Date and byte[].
     */
    private static Object value(Field field, JSONObject object) throws JSONException {
        String name = field.getName();
        if (object.isNull(name)) return null;
        Class<?> type = field.getType();
        if (type == long.class || type == Long.class) return object.getLong(name);
        if (type == int.class || type == Integer.class) return object.getInt(name);
        if (type == boolean.class || type == Boolean.class) return object.getBoolean(name);
        if (type == double.class || type == Double.class) return object.getDouble(name);
        if (type == String.class) return object.getString(name);
        throw new IllegalArgumentException("Unsupported property type " + type + " of " + name);
    }

    private JSONObject read() throws IOException, JSONException {
        if (!file.exists()) {
            return new JSONObject().put("lastId", 0L).put("objects", new JSONObject());
        }
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private void write(JSONObject data) throws IOException {
        File temp = new File(file.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(temp)) {
            out.write(data.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (!temp.renameTo(file)) throw new IOException("Could not replace " + file);
    }
}
