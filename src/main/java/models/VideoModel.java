package models;

/** One webcam of assets/webcams.json: its category, place name and YouTube video id. */
public class VideoModel {
    private final String category;
    private final String pName;
    private final String videoUrl;

    public VideoModel(String category, String pName, String videoUrl) {
        this.category = category;
        this.pName = pName;
        this.videoUrl = videoUrl;
    }

    public String getCategory() { return category; }
    public String getpName() { return pName; }
    public String getVideoUrl() { return videoUrl; }
}
