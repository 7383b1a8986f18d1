// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database SDK), which is not
// available here: an immutable node of the in-memory tree, mapped onto plain values or model classes.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * No exists or getChildrenCount here, unlike the real snapshot; getValue() != null serves for
 * exists.
 */
public class DataSnapshot {
    private final String path;
    private final Object node;

    DataSnapshot(String path, Object node) {
        this.path = path;
        this.node = node;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(FirebaseDatabase.join(this.path, path), FirebaseDatabase.get(node, FirebaseDatabase.join("", path)));
    }

    public boolean hasChild(String path) {
        return child(path).node != null;
    }

    public boolean hasChildren() {
        return node instanceof Map;
    }

    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                children.add(new DataSnapshot(FirebaseDatabase.join(path, e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    /** String, Long, Double, Boolean, a fresh Map of these, or null. */
    public Object getValue() {
        // Map nodes always come back as Map, never List, unlike the real snapshot, which turns
        // keys 0, 1, 2 into a List.
        return plain(node);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(node, valueType);
    }

    @SuppressWarnings("unchecked")
    private static Object plain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
            map.put(e.getKey(), plain(e.getValue()));
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private static Object convert(Object node, Class<?> type) {
        if (node == null || type == Object.class || Map.class.isAssignableFrom(type)) {
            return plain(node);
        }
        if (type == String.class && !(node instanceof Map)) {
            // A number or boolean becomes its text here, where the real mapper throws
            // DatabaseException for a non-String value.
            return node.toString();
        }
        if (node instanceof Number) {
            Number n = (Number) node;
            if (type == int.class || type == Integer.class) {
                // A Long outside int range wraps silently here, e.g. 4294967297 gives 1, where the
                // real mapper throws DatabaseException.
                return n.intValue();
            } else if (type == long.class || type == Long.class) {
                return n.longValue();
            } else if (type == double.class || type == Double.class) {
                return n.doubleValue();
            } else if (type == float.class || type == Float.class) {
                return n.floatValue();
            }
        }
        if (node instanceof Boolean && (type == boolean.class || type == Boolean.class)) {
            return node;
        }
        if (!(node instanceof Map) || type.isPrimitive() || type.isInterface()) {
            throw new DatabaseException("Can't convert object of type " + node.getClass().getName() + " to type " + type.getName());
        }
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                setProperty(bean, e.getKey(), e.getValue());
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't map the data at a node onto " + type.getName() + ": " + e);
        }
    }

    /** Uses a one-argument setter named after the key, else a field of that name; unknown keys are skipped. */
    private static void setProperty(Object bean, String key, Object node) throws ReflectiveOperationException {
        // The real mapper logs a warning for a key with no setter or field; nothing is logged
        // here.
        for (Class<?> c = bean.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equalsIgnoreCase("set" + key) && m.getParameterTypes().length == 1 && !Modifier.isStatic(m.getModifiers())) {
                    m.setAccessible(true);
                    m.invoke(bean, convert(node, m.getParameterTypes()[0]));
                    return;
                }
            }
        }
        for (Class<?> c = bean.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(key) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(bean, convert(node, f.getType()));
                    return;
                }
            }
        }
    }
}
