package jallatro.oishikusushi.models;

/**
 * A gallery entry. content "0" marks a video entry.
 */
public class ImageGallery {
    private String content;

    public String getContent() {
        return content;
    }
}
