// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database SDK), which is
// not available here: the in-memory tree has no rules or network, so no listener is ever cancelled.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error");
    }
}
