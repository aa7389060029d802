/*
 * A static text article as Gson reads it: a title from the title key, the content, and an active
 * flag that is false when its key is absent.
 */
package pl.cysator.answer.common.api.model.responses;

import com.google.gson.annotations.SerializedName;

public class StaticArticleResponse {

    @SerializedName("title")
    String ArticleTitle;
    @SerializedName("content")
    String content;
    @SerializedName("active")
    boolean active;

    public String getArticleTitle() {
        return ArticleTitle;
    }

    public String getContent() {
        return content;
    }

    public boolean isActive() {
        return active;
    }

}
