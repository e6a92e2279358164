/*
 * Value for one album folder in the photo picker: the cover image path, the folder name and the
 * image count, all set once through the constructor and only read afterwards.
 */
package seldara.models.mypersonalcenter.network.imgmodels;

/**
 * 相册文件夹Model：封面图片路径、文件夹名称、图片数量
 */
public class ImageDirModel {
    private String topImagePath;
    private String folderName;
    private int imageCount;

    public ImageDirModel(String topImagePath, String folderName, int imageCount) {
        this.topImagePath = topImagePath;
        this.folderName = folderName;
        this.imageCount = imageCount;
    }

    public String getTopImagePath() {
        return topImagePath;
    }

    public String getFolderName() {
        return folderName;
    }

    public int getImageCount() {
        return imageCount;
    }
}
