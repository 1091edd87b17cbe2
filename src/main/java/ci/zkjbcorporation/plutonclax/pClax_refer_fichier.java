/*
 * Holds text details of one file: title, class, size, link and five extra info strings. The
 * constructor sets all of them, and each one has its own getter and setter. Values are stored as
 * given, with no checks, so null is kept too. The fields are package-private, so code in this
 * package can also read them directly.
 */
package ci.zkjbcorporation.plutonclax;

public class pClax_refer_fichier {


    String titre_fichier;
    String classe_fichier;
    /**
     * Size is kept as text, so its units and format come from whoever builds the object.
     */
    String taille_fichier;

    /**
     * The link is only stored. Nothing here opens or checks it.
     */
    String lien_fichier;
    /**
     * In the code shown, the five infox fields carry no fixed meaning.
     */
    String infox1_fichier;
    String infox2_fichier;
    String infox3_fichier;
    String infox4_fichier;
    String infox5_fichier;


    /**
     * The arguments follow field order: title, class, size, link, then infox1 to infox5. All are
     * String, so swapping two of them still compiles.
     */
    public pClax_refer_fichier(String titre_fichier, String classe_fichier, String taille_fichier, String lien_fichier, String infox1_fichier, String infox2_fichier, String infox3_fichier, String infox4_fichier, String infox5_fichier) {
        this.titre_fichier = titre_fichier;
        this.classe_fichier = classe_fichier;
        this.taille_fichier = taille_fichier;
        this.lien_fichier = lien_fichier;
        this.infox1_fichier = infox1_fichier;
        this.infox2_fichier = infox2_fichier;
        this.infox3_fichier = infox3_fichier;
        this.infox4_fichier = infox4_fichier;
        this.infox5_fichier = infox5_fichier;
    }


    /**
     * Each getter returns its field unchanged, and each setter overwrites it.
     */
    public String getTitre_fichier() {
        return titre_fichier;
    }

    public void setTitre_fichier(String titre_fichier) {
        this.titre_fichier = titre_fichier;
    }

    public String getClasse_fichier() {
        return classe_fichier;
    }

    public void setClasse_fichier(String classe_fichier) {
        this.classe_fichier = classe_fichier;
    }

    public String getTaille_fichier() {
        return taille_fichier;
    }

    public void setTaille_fichier(String taille_fichier) {
        this.taille_fichier = taille_fichier;
    }

    public String getLien_fichier() {
        return lien_fichier;
    }

    public void setLien_fichier(String lien_fichier) {
        this.lien_fichier = lien_fichier;
    }

    public String getInfox1_fichier() {
        return infox1_fichier;
    }

    public void setInfox1_fichier(String infox1_fichier) {
        this.infox1_fichier = infox1_fichier;
    }

    public String getInfox2_fichier() {
        return infox2_fichier;
    }

    public void setInfox2_fichier(String infox2_fichier) {
        this.infox2_fichier = infox2_fichier;
    }

    public String getInfox3_fichier() {
        return infox3_fichier;
    }

    public void setInfox3_fichier(String infox3_fichier) {
        this.infox3_fichier = infox3_fichier;
    }

    public String getInfox4_fichier() {
        return infox4_fichier;
    }

    public void setInfox4_fichier(String infox4_fichier) {
        this.infox4_fichier = infox4_fichier;
    }

    public String getInfox5_fichier() {
        return infox5_fichier;
    }

    public void setInfox5_fichier(String infox5_fichier) {
        this.infox5_fichier = infox5_fichier;
    }
}
