// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database SDK), which is
// not available here: a path in the in-memory tree of FirebaseDatabase; writes land at once.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * No removeValue, updateChildren or getParent here; setValue(null) removes.
 */
public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random random = new Random();
    private static final int[] lastRandom = new int[12];
    private static long lastPushTime;

    DatabaseReference(String path) {
        super(path);
    }

    public DatabaseReference child(String pathString) {
        // No check for . # $ [ ] in paths, unlike the real SDK, which throws DatabaseException for
        // them.
        return new DatabaseReference(FirebaseDatabase.join(path, pathString));
    }

    /** A child with a new key: 8 characters of time, then 12 random ones bumped by one within the same millisecond. */
    public DatabaseReference push() {
        char[] id = new char[20];
        synchronized (lastRandom) {
            long now = System.currentTimeMillis();
            boolean sameTime = now == lastPushTime;
            lastPushTime = now;
            for (int i = 7; i >= 0; i--, now /= 64) {
                id[i] = PUSH_CHARS.charAt((int) (now % 64));
            }
            int i = 11;
            if (!sameTime) {
                for (i = 0; i < 12; i++) {
                    lastRandom[i] = random.nextInt(64);
                }
            } else {
                for (; lastRandom[i] == 63; i--) {
                    lastRandom[i] = 0;
                }
                lastRandom[i]++;
            }
            for (i = 0; i < 12; i++) {
                id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
            }
        }
        return child(new String(id));
    }

    /** Numbers are stored as Long (Double when not whole), maps and beans as subtrees; null removes. */
    public void setValue(Object value) {
        // Returns void, unlike the real setValue, which returns a Task<Void>, so callers cannot
        // wait on or chain a completion.
        FirebaseDatabase.write(path, toNode(value));
    }

    /** Nothing to do: the in-memory tree is always in sync. */
    public void keepSynced(boolean keepSynced) {
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    @Override
    public String toString() {
        StringBuilder url = new StringBuilder(FirebaseDatabase.URL);
        for (String segment : path.isEmpty() ? new String[0] : path.split("/")) {
            url.append('/').append(FirebaseDatabase.urlCode(segment, true));
        }
        return url.toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference && path.equals(((DatabaseReference) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    private static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == (long) d ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        // A List is not stored as children 0, 1, 2 as in the real SDK; it is read through its
        // getters like any other object.
        Map<?, ?> map = value instanceof Map ? (Map<?, ?>) value : properties(value);
        TreeMap<String, Object> node = new TreeMap<>(FirebaseDatabase.KEYS);
        for (Map.Entry<?, ?> e : map.entrySet()) {
            Object child = toNode(e.getValue());
            if (child != null) {
                node.put(String.valueOf(e.getKey()), child);
            }
        }
        return node.isEmpty() ? null : node;
    }

    /** A bean's public getters (getX/isX) and public fields, by property name. */
    private static Map<String, Object> properties(Object bean) {
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            for (Method m : bean.getClass().getMethods()) {
                String name = m.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                // @Exclude and @PropertyName are not honored here, unlike the real mapper.
                if (prefix > 0 && name.length() > prefix && m.getParameterTypes().length == 0
                        && !Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != Object.class) {
                    map.put(Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1), m.invoke(bean));
                }
            }
            for (Field f : bean.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    map.put(f.getName(), f.get(bean));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't store an object of type " + bean.getClass().getName() + ": " + e);
        }
        return map;
    }
}
