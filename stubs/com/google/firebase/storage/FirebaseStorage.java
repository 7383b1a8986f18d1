// Stand-in for com.google.firebase.storage.FirebaseStorage (Firebase Storage SDK), which is not available
// here: the bucket is a folder on this machine, set by system property "storage.bucket.dir" (default "target/storage-bucket").
package com.google.firebase.storage;

/**
 * Works without FirebaseApp setup, unlike the SDK, which throws.
 */
public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
