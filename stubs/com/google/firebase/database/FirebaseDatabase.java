// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database SDK), which is
// not available here: one in-memory tree for the process (every URL host maps to it); events go to the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * No setPersistenceEnabled, goOnline or goOffline here, unlike the real class.
 */
public class FirebaseDatabase {
    /** The URL that references print as; getReferenceFromUrl takes any host. */
    static final String URL = "https://your-project-id.firebaseio.com";

    /** Firebase's key order: keys that parse as 32-bit ints first, numerically, then the rest as strings. */
    static final Comparator<String> KEYS = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = asInt(a), y = asInt(b);
            if (x != null && y != null) {
                int c = Integer.compare(x, y);
                return c != 0 ? c : Integer.compare(a.length(), b.length());
            }
            if (x != null || y != null) {
                return x != null ? -1 : 1;
            }
            return a.compareTo(b);
        }
    };

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** Nodes are String, Long, Double, Boolean or a non-empty TreeMap; never changed once stored, writes copy the path. */
    private static Object root;
    private static final List<Registration> registrations = new ArrayList<>();
    private static final List<String> denied = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        // Works without FirebaseApp.initializeApp, unlike the real getInstance, which throws
        // IllegalStateException when no default app exists.
        return INSTANCE;
    }

    /** For tests and the host only (the real SDK has no such method): empties the tree and drops all listeners. */
    public static synchronized void reset() {
        root = null;
        registrations.clear();
        denied.clear();
    }

    /** For tests only (the real SDK has no such method): the rules deny reads at and below the path. */
    public static synchronized void denyReads(String path) {
        denied.add(path);
    }

    /**
     * Only the root; the real class also has getReference(String path).
     */
    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    public DatabaseReference getReferenceFromUrl(String url) {
        // The real method throws DatabaseException when the host is not this database's; here the
        // host is dropped unread.
        String rest = url.substring(url.indexOf("//") + 2);
        int slash = rest.indexOf('/');
        StringBuilder path = new StringBuilder();
        if (slash >= 0) {
            for (String segment : rest.substring(slash).replaceAll("[?#].*", "").split("/")) {
                if (!segment.isEmpty()) {
                    path.append(path.length() == 0 ? "" : "/").append(urlCode(segment.replace("+", "%2B"), false));
                }
            }
        }
        return new DatabaseReference(path.toString());
    }

    static String urlCode(String s, boolean encode) {
        try {
            return encode ? URLEncoder.encode(s, "UTF-8").replace("+", "%20") : URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private static Integer asInt(String key) {
        if (!key.matches("-?\\d{1,10}")) {
            return null;
        }
        long v = Long.parseLong(key);
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? (Integer) (int) v : null;
    }

    /** Paths are "a/b/c" without outer slashes; "" is the root. */
    static String join(String base, String child) {
        StringBuilder sb = new StringBuilder(base);
        for (String segment : child.split("/")) {
            if (!segment.isEmpty()) {
                sb.append(sb.length() == 0 ? "" : "/").append(segment);
            }
        }
        return sb.toString();
    }

    static Object get(Object node, String path) {
        for (String segment : path.isEmpty() ? new String[0] : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] segments, int i, Object value) {
        if (i == segments.length) {
            return value;
        }
        TreeMap<String, Object> map = new TreeMap<>(KEYS);
        if (node instanceof Map) {
            map.putAll((Map<String, Object>) node);
        }
        Object child = put(map.get(segments[i]), segments, i + 1, value);
        if (child == null) {
            map.remove(segments[i]);
        } else {
            map.put(segments[i], child);
        }
        return map.isEmpty() ? null : map;
    }

    static synchronized Object read(String path) {
        return get(root, path);
    }

    /** Stores an already converted node (null removes) and raises the events it causes. */
    static synchronized void write(String path, Object node) {
        Object old = root;
        root = put(root, path.isEmpty() ? new String[0] : path.split("/"), 0, node);
        // Events go out in registration order, not with all child events before value events as in
        // the real client.
        for (Registration r : registrations) {
            dispatch(r, old, root, false);
        }
    }

    static synchronized void listen(String path, Object listener, boolean once, boolean child) {
        Registration r = new Registration(path, listener, once, child);
        registrations.add(r);
        for (String d : denied) {
            if (path.equals(d) || path.startsWith(d + "/")) {
                cancel(r);
                return;
            }
        }
        dispatch(r, null, root, true);
    }

    static synchronized void unlisten(String path, Object listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration r = it.next();
            if (r.listener == listener && r.path.equals(path)) {
                it.remove();
            }
        }
    }

    /** A denied read is cancelled with "Permission denied" and its listener dropped, as the real client does. */
    private static void cancel(final Registration r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (FirebaseDatabase.class) {
                if (!registrations.remove(r)) {
                    return;
                }
            }
            DatabaseError error = new DatabaseError("Permission denied");
            if (r.child) {
                ((ChildEventListener) r.listener).onCancelled(error);
            } else {
                ((ValueEventListener) r.listener).onCancelled(error);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void dispatch(final Registration r, Object oldRoot, Object newRoot, boolean initial) {
        Object o = get(oldRoot, r.path), n = get(newRoot, r.path);
        if (!r.child) {
            if (initial || !Objects.equals(o, n)) {
                final DataSnapshot s = new DataSnapshot(r.path, n);
                post(r, () -> ((ValueEventListener) r.listener).onDataChange(s));
            }
            return;
        }
        final ChildEventListener l = (ChildEventListener) r.listener;
        Map<String, Object> om = o instanceof Map ? (Map<String, Object>) o : Collections.<String, Object>emptyMap();
        Map<String, Object> nm = n instanceof Map ? (Map<String, Object>) n : Collections.<String, Object>emptyMap();
        for (Map.Entry<String, Object> e : om.entrySet()) {
            if (!nm.containsKey(e.getKey())) {
                final DataSnapshot s = new DataSnapshot(join(r.path, e.getKey()), e.getValue());
                post(r, () -> l.onChildRemoved(s));
            }
        }
        String prev = null;
        for (Map.Entry<String, Object> e : nm.entrySet()) {
            final DataSnapshot s = new DataSnapshot(join(r.path, e.getKey()), e.getValue());
            final String p = prev;
            // Added and changed events go out together in key order here, where the real client
            // raises every onChildAdded before any onChildChanged.
            if (!om.containsKey(e.getKey())) {
                post(r, () -> l.onChildAdded(s, p));
            } else if (!om.get(e.getKey()).equals(e.getValue())) {
                post(r, () -> l.onChildChanged(s, p));
            }
            prev = e.getKey();
        }
    }

    /** Raises an event after the current call returns, unless its listener is removed by then, as the real client does. */
    private static void post(final Registration r, final Runnable event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (FirebaseDatabase.class) {
                if (!registrations.contains(r)) {
                    return;
                }
                if (r.once) {
                    registrations.remove(r);
                }
            }
            event.run();
        });
    }

    private static final class Registration {
        final String path;
        final Object listener;
        final boolean once;
        final boolean child;

        Registration(String path, Object listener, boolean once, boolean child) {
            this.path = path;
            this.listener = listener;
            this.once = once;
            this.child = child;
        }
    }
}
