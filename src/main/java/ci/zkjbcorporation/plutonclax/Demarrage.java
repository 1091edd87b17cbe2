/*
 * Declares an empty public class with no fields or methods.
 */
package ci.zkjbcorporation.plutonclax;

public class Demarrage {
}
