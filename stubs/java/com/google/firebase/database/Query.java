/* Stand-in for the Firebase Realtime Database client (not on Maven Central); see FirebaseDatabase. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Resolves the path in the database's in-memory JSON tree and posts one delivery per added
 * listener to the main thread; real Firebase keeps reporting later changes, and onCancelled is
 * never called here.
 */
public class Query {
    final FirebaseDatabase database;
    final String path;
    private final Set<Object> listeners = Collections.newSetFromMap(new IdentityHashMap<>());

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Children are always given in key order: with no priorities, that is Firebase's default too. */
    public Query orderByKey() {
        return new Query(database, path);
    }

    /** The whole tree is held in memory, so there is nothing more to keep. */
    public void keepSynced(boolean keepSynced) {
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        listeners.add(listener);
        // Existing children are replayed once; unlike Firebase, no later child events follow.
        new Handler(Looper.getMainLooper()).post(() -> {
            Object value = snapshot().getValue();
            if (!(value instanceof JSONObject)) return;
            JSONObject node = (JSONObject) value;
            List<String> keys = new ArrayList<>();
            node.keys().forEachRemaining(keys::add);
            keys.sort(Query::compareKeys);
            String previous = null;
            for (String key : keys) {
                if (!listeners.contains(listener)) return;
                listener.onChildAdded(new DataSnapshot(getRef().child(key), node.opt(key)), previous);
                previous = key;
            }
        });
        return listener;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) listener.onDataChange(snapshot());
        });
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        listeners.remove(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private DataSnapshot snapshot() {
        Object node = database.root;
        for (String key : path.split("/")) {
            if (!key.isEmpty()) node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        return new DataSnapshot(getRef(), node);
    }

    /** Firebase's key order: keys that are 32-bit integers first, numerically, then the rest as strings. */
    static int compareKeys(String a, String b) {
        Integer x = intKey(a), y = intKey(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    }

    private static Integer intKey(String key) {
        try {
            int value = Integer.parseInt(key);
            return String.valueOf(value).equals(key) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
