// Stand-in for com.google.firebase.storage.UploadTask (Firebase Storage, not served here): copies a
// local file into the local bucket folder. Only the members the app calls.
package com.google.firebase.storage;

import java.io.File;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    UploadTask(File source, File objet, String introuvable) {
        super(source, objet, introuvable);
    }

    @Override
    TaskSnapshot instantane(long transferes, long total) {
        return new TaskSnapshot(transferes, total);
    }

    public static class TaskSnapshot extends StorageTask.Snapshot {
        TaskSnapshot(long transferes, long total) {
            super(transferes, total);
        }
    }
}
