package models;

/** One webcam category of assets/webcamscategory.json: its name and image file id. */
public class CategoryModel {
    private final String category;
    private final String imageLinks;

    public CategoryModel(String category, String imageLinks) {
        this.category = category;
        this.imageLinks = imageLinks;
    }

    public String getCategory() { return category; }
    public String getImageLinks() { return imageLinks; }
}
