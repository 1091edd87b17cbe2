/*
 * Holds one pupil's identity fields and a decoded photo Bitmap, unlike ModelListe_1, which keeps
 * raw bytes. The fields are package-private and have no setters, so same-package code assigns them
 * directly and adapters read them through the getters.
 */
package ci.zkjbcorporation.plutonclax;

import android.graphics.Bitmap;

/**
 * One pupil as the list adapters show it.
 */
public class Class_liste {

    String id;
    String nom;
    String prenoms;
    String date;
    String lieu;
    String sexe;
    String matricule;
    Bitmap photo;

    public String getId() {
        return id;
    }

    public String getNom() {
        return nom;
    }

    public String getPrenoms() {
        return prenoms;
    }

    public String getDate() {
        return date;
    }

    public String getLieu() {
        return lieu;
    }

    public String getSexe() {
        return sexe;
    }

    public String getMatricule() {
        return matricule;
    }

    public Bitmap getPhoto() {
        return photo;
    }
}
