package ci.zkjbcorporation.plutonclax;

/**
 * One pupil as ListAdapter_1 shows it; the photo is kept as the stored image bytes.
 */
public class ModelListe_1 {

    String id;
    String nom;
    String prenoms;
    String date;
    String lieu;
    String sexe;
    byte[] photo;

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

    public byte[] getPhoto() {
        return photo;
    }
}
