// Stand-in for com.google.firebase.database.DatabaseException (Firebase Realtime Database SDK),
// which is not available here: thrown when a value cannot be mapped to or from the tree.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
