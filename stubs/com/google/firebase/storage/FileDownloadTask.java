// Stand-in for com.google.firebase.storage.FileDownloadTask (Firebase Storage, not served here):
// copies an object of the local bucket folder into a local file. Only the members the app calls.
package com.google.firebase.storage;

import java.io.File;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    FileDownloadTask(File objet, File destination, String introuvable) {
        super(objet, destination, introuvable);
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
