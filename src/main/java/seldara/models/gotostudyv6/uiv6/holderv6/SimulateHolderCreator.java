/*
 * Declares an empty public class with no fields, methods or state.
 */
package seldara.models.gotostudyv6.uiv6.holderv6;

public class SimulateHolderCreator
{

}
