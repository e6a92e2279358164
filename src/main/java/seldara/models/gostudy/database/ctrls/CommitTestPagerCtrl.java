/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package seldara.models.gostudy.database.ctrls;

public class CommitTestPagerCtrl {
}
