/*
 * Holds one photo's path together with its selection flag and its place among all photos; the path
 * is fixed at construction, while the flag and place change through setters.
 */
package seldara.models.mypersonalcenter.network.imgmodels;

/**
 * A photo picked for a certificate upload.
 */
public class ImageModel {
    private String path;
    private boolean selected;
    /**
     * 在全部照片中的位置，未选中时为-1
     */
    private int position = -1;

    /**
     * The position stays at -1 even when selected is passed as true, so it has to be set
     * separately with setPosition.
     */
    public ImageModel(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
