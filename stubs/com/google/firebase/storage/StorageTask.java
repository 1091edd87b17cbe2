// Stand-in for com.google.firebase.storage.StorageTask (Firebase Storage, not served here), the
// common part of UploadTask and FileDownloadTask: one file copy between this machine and the local
// bucket folder. The copy runs in a Runnable posted to the main thread, so the listeners chained
// right after getFile/putFile are all in place; they are called on the main thread, progress once
// per block, then success or failure. A listener added after the end is posted with the outcome.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class StorageTask<S> {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<? super S>> succes = new ArrayList<>();
    private final List<OnFailureListener> echecs = new ArrayList<>();
    private final List<OnProgressListener<? super S>> progres = new ArrayList<>();
    private boolean fini;
    private S dernier;
    private Exception erreur;

    StorageTask(final File source, final File destination, final String introuvable) {
        main.post(new Runnable() {
            @Override
            public void run() {
                copier(source, destination, introuvable);
            }
        });
    }

    /** The snapshot handed to the listeners. */
    abstract S instantane(long transferes, long total);

    private void copier(File source, File destination, String introuvable) {
        dernier = instantane(0, source.length());
        try {
            if (!source.isFile()) {
                throw new FileNotFoundException(introuvable);
            }
            long total = source.length();
            long transferes = 0;
            try (InputStream in = new FileInputStream(source);
                 OutputStream out = new FileOutputStream(destination)) {
                byte[] bloc = new byte[8192];
                int n;
                while ((n = in.read(bloc)) > 0) {
                    out.write(bloc, 0, n);
                    transferes += n;
                    dernier = instantane(transferes, total);
                    for (OnProgressListener<? super S> l : progres) {
                        l.onProgress(dernier);
                    }
                }
            }
        } catch (IOException e) {
            erreur = e;
        }
        fini = true;
        if (erreur == null) {
            for (OnSuccessListener<? super S> l : succes) {
                l.onSuccess(dernier);
            }
        } else {
            for (OnFailureListener l : echecs) {
                l.onFailure(erreur);
            }
        }
    }

    public StorageTask<S> addOnSuccessListener(final OnSuccessListener<? super S> listener) {
        if (!fini) {
            succes.add(listener);
        } else if (erreur == null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(dernier);
                }
            });
        }
        return this;
    }

    public StorageTask<S> addOnFailureListener(final OnFailureListener listener) {
        if (!fini) {
            echecs.add(listener);
        } else if (erreur != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(erreur);
                }
            });
        }
        return this;
    }

    public StorageTask<S> addOnProgressListener(final OnProgressListener<? super S> listener) {
        if (!fini) {
            progres.add(listener);
        } else if (erreur == null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(dernier);
                }
            });
        }
        return this;
    }

    /** Common part of UploadTask.TaskSnapshot and FileDownloadTask.TaskSnapshot. */
    public static class Snapshot {
        private final long transferes;
        private final long total;

        Snapshot(long transferes, long total) {
            this.transferes = transferes;
            this.total = total;
        }

        public long getBytesTransferred() {
            return transferes;
        }

        public long getTotalByteCount() {
            return total;
        }
    }
}
