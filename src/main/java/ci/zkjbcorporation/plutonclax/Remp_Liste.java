/*
 * Holds three strings, idnv, nomptr and statis, set by the constructor and changeable through
 * setters. Nothing validates them, so any of them may be null or empty.
 */
package ci.zkjbcorporation.plutonclax;

public class Remp_Liste {

    String idnv, nomptr, statis;

    public Remp_Liste(String idnv, String nomptr, String statis) {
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
