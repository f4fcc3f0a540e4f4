/*
 * Stand-in for the Firebase Realtime Database client and server (not on Maven Central): an
 * in-memory database whose content is the JSON tree in the file that the system property
 * "firebase.database" names (the server's store).
 */
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final String file;
    final JSONObject root;

    private FirebaseDatabase(String file) throws IOException, JSONException {
        this.file = file;
        root = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
    }

    public static synchronized FirebaseDatabase getInstance() {
        String file = System.getProperty("firebase.database");
        // Rebuilt whenever the property names another file, unlike Firebase, which keeps one
        // instance per app.
        if (instance == null || !instance.file.equals(file)) {
            try {
                instance = new FirebaseDatabase(file);
            } catch (IOException | JSONException e) {
                throw new DatabaseException("Cannot read " + file + ": " + e);
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
