/*
 * Empty class that declares no fields or methods.
 */
package seldara.models.searchknowledge.network.respmodels;

public class SkTabModel {
}
