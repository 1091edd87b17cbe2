/*
 * Declares a class with no fields, no methods and no constructor of its own.
 */
package ci.zkjbcorporation.plutonclax;

public class pClax_refer_resultat {}
