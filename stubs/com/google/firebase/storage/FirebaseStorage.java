// Stand-in for com.google.firebase.storage.FirebaseStorage (Firebase Storage, not served here).
// The cloud bucket is a folder on this machine, named by the system property pluton.storage.dir
// (default: ${java.io.tmpdir}/pluton-storage). Only the members the app calls.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {

    private final File dossier;

    private FirebaseStorage(File dossier) {
        this.dossier = dossier;
    }

    /** The property is read on each call, so a test can point the bucket elsewhere. */
    public static FirebaseStorage getInstance() {
        return new FirebaseStorage(new File(System.getProperty("pluton.storage.dir",
                System.getProperty("java.io.tmpdir") + "/pluton-storage")));
    }

    /** The root of the bucket. */
    public StorageReference getReference() {
        return new StorageReference(dossier, "");
    }
}
