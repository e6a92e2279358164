package seldara.models.mypersonalcenter.network.imgmodels;

/**
 * A photo picked for a certificate upload.
 */
public class ImageModel {
}
