/*
 * A mutable holder for one ranking row whose four fields are all strings, read by RangAdaptor_3
 * for display and for the intent that opens Rempli_note_3.
 */
package ci.zkjbcorporation.plutonclax;

public class Rangement_3 {


    /**
     * Passed under "Identif" when the row's obsvt cell is tapped.
     */
    String identifiantx;
    String nom_prt;
    String moyenn;
    String obsvt;

    public Rangement_3(String identifiantx, String nom_prt, String moyenn, String obsvt) {
        this.identifiantx = identifiantx;
        this.nom_prt = nom_prt;
        this.moyenn = moyenn;
        this.obsvt = obsvt;
    }



    public String getIdentifiantx() {
        return identifiantx;
    }

    public void setIdentifiantx(String identifiantx) {
        this.identifiantx = identifiantx;
    }

    public String getNom_prt() {
        return nom_prt;
    }

    public void setNom_prt(String nom_prt) {
        this.nom_prt = nom_prt;
    }

    public String getMoyenn() {
        return moyenn;
    }

    public void setMoyenn(String moyenn) {
        this.moyenn = moyenn;
    }

    public String getObsvt() {
        return obsvt;
    }

    public void setObsvt(String obsvt) {
        this.obsvt = obsvt;
    }
}
