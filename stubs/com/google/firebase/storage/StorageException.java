// Stand-in for com.google.firebase.storage.StorageException (Firebase Storage SDK), which is not
// available here: the failure of a task from the folder-backed StorageReference.
package com.google.firebase.storage;

/**
 * Lacks the SDK's getErrorCode.
 */
public class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }
}
