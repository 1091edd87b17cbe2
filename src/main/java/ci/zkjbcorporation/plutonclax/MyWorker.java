/*
 * Declares an empty class with no fields or methods.
 */
package ci.zkjbcorporation.plutonclax;

public class MyWorker {

}
