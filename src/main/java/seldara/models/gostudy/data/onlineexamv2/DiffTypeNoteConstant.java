/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package seldara.models.gostudy.data.onlineexamv2;

public class DiffTypeNoteConstant {
}
