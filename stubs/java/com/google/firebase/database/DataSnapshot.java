/* Stand-in for the Firebase Realtime Database client (not on Maven Central); see FirebaseDatabase. */
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.path.isEmpty() ? null : ref.path.substring(ref.path.lastIndexOf('/') + 1);
    }

    public Object getValue() {
        return value;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /** Maps a JSON object onto the fields of the same names of a new instance of the class. */
    public <T> T getValue(Class<T> type) {
        if (!(value instanceof JSONObject)) return type.cast(value);
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Field field : type.getDeclaredFields()) {
                Object fieldValue = ((JSONObject) value).opt(field.getName());
                if (fieldValue == null || Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                field.set(object, fieldValue);
            }
            return object;
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new DatabaseException("Cannot map " + getKey() + " to " + type.getName() + ": " + e);
        }
    }
}
