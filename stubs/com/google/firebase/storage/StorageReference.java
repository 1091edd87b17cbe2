// Stand-in for com.google.firebase.storage.StorageReference (Firebase Storage, not served here).
// An object path names a file under the local bucket folder. Only the members the app calls.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public class StorageReference {

    private final File dossier;
    private final String chemin;

    StorageReference(File dossier, String chemin) {
        this.dossier = dossier;
        this.chemin = chemin;
    }

    /** For example, child("a/b.csv") on the root gives the object a/b.csv. */
    public StorageReference child(String nom) {
        return new StorageReference(dossier, chemin.isEmpty() ? nom : chemin + "/" + nom);
    }

    /** Copies the object into the local file; a missing object reaches the failure listeners. */
    public FileDownloadTask getFile(File destination) {
        return new FileDownloadTask(new File(dossier, chemin), destination,
                "Objet introuvable dans le stockage : " + chemin);
    }

    /** Copies the file of a file:// Uri in as this object, replacing any earlier one. */
    public UploadTask putFile(Uri fichier) {
        File objet = new File(dossier, chemin);
        objet.getParentFile().mkdirs();
        return new UploadTask(new File(fichier.getPath()), objet,
                "Fichier introuvable : " + fichier.getPath());
    }
}
