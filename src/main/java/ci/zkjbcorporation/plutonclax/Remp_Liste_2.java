/*
 * Row item for RemplAdapter_2, which shows nomptr, colours the row by statis "M" or "E", and
 * passes idnv under "Identif". Fields are plain mutable strings.
 */
package ci.zkjbcorporation.plutonclax;

public class Remp_Liste_2 {

    String idnv, nomptr, statis;

    public Remp_Liste_2(String idnv, String nomptr, String statis) {
        this.idnv = idnv;
        this.nomptr = nomptr;
        this.statis = statis;
    }

    public String getIdnv() {
        return idnv;
    }

    public void setIdnv(String idnv) {
        this.idnv = idnv;
    }

    public String getNomptr() {
        return nomptr;
    }

    public void setNomptr(String nomptr) {
        this.nomptr = nomptr;
    }

    public String getStatis() {
        return statis;
    }

    public void setStatis(String statis) {
        this.statis = statis;
    }
}
