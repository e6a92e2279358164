/*
 * Holds an image's path, last-modified time and selection flag, and also serves as a Comparator
 * that orders images newest first.
 */
package seldara.models.mypersonalcenter.network.imgmodels;

import java.util.Comparator;

/**
 * 相册排序Model
 */
public class ImageSortModel implements Comparator<ImageSortModel> {
    public String path;// 路径
    public long lastModified;// 最后一次修改时间
    public boolean isSelected;// 标志位表示是否被选中

    @Override
    public int compare(ImageSortModel a, ImageSortModel b) {
        if (a.lastModified == b.lastModified) {
            return 0;
        }
        // The larger time sorts first: a=200 and b=100 gives -1, so a comes before b.
        if (a.lastModified > b.lastModified) {
            return -1;
        }
        return 1;
    }
}
