/*
 * Wraps the drawable resource id that a grid cell or display shows.
 */
package unnamed;

/**
 * One picture of the gallery: the id of its drawable resource.
 */
public class ImageItem {

    public int imageId;

    public ImageItem(int imageId) {
        this.imageId = imageId;
    }
}
