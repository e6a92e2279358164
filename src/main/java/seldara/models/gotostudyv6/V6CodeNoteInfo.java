/*
 * Declares an empty class with no fields or methods.
 */
package seldara.models.gotostudyv6;

public class V6CodeNoteInfo
{
}
