/* Stand-in for the Firebase Realtime Database client (not on Maven Central); see FirebaseDatabase. */
package com.google.firebase.database;

public class DatabaseError {
    public DatabaseException toException() {
        return new DatabaseException(toString());
    }
}
