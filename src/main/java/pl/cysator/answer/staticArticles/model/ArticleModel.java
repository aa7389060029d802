package pl.cysator.answer.staticArticles.model;

/**
 * A static article: title, HTML content, and whether the shop currently shows it.
 */
public class ArticleModel {

    private final String title;
    private final String content;
    private final boolean active;

    public ArticleModel(String title, String content, boolean active) {
        this.title = title;
        this.content = content;
        this.active = active;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isActive() {
        return active;
    }
}
