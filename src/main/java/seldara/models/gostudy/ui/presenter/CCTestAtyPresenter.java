/*
 * Declares an empty presenter class with no fields or methods.
 */
package seldara.models.gostudy.ui.presenter;

public class CCTestAtyPresenter {
}
