/* Stand-in for the Firebase Realtime Database client (not on Maven Central); see FirebaseDatabase. */
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
