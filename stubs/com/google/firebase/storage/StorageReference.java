// Stand-in for com.google.firebase.storage.StorageReference (Firebase Storage SDK), which is not available
// here: an object path in the bucket folder named by system property "storage.bucket.dir" (see FirebaseStorage).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;

/**
 * getDownloadUrl's task is already complete when returned, unlike the SDK's, which completes after
 * a network request.
 */
public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder sb = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                sb.append(sb.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new StorageReference(sb.toString());
    }

    /** The object's file: URI when the file exists in the bucket folder. */
    public Task<Uri> getDownloadUrl() {
        File file = new File(System.getProperty("storage.bucket.dir", "target/storage-bucket"), path);
        if (!file.isFile()) {
            return Tasks.forException(new StorageException("Object does not exist at location."));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }
}
