/*
 * Empty class: it declares no members and implements no Gson interface.
 */
package seldara.bases.network.gson;

public class ImageJsonDeserializer {
}
