// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database SDK), which is
// not available here: the in-memory tree has no network, so a listener is cancelled only where
// FirebaseDatabase.denyReads says the rules deny the read.
package com.google.firebase.database;

/**
 * No getCode or getDetails, unlike the real DatabaseError.
 */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
