package pl.cysator.answer.common.api.config;

/**
 * One shop's API settings, read with Gson from the configuration asset.
 */
public class AnswearAPIConfigurationInfo {

    /**
     * Retrofit base URL, ending with "/".
     */
    private String url;
    /**
     * Client id and password sent to POST auth.
     */
    private String id;
    private String password;
    /**
     * Name of the messages file: the internal file written after GET messages, and the bundled
     * asset of the same name.
     */
    private String messagesPath;

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    public String getMessagesPath() {
        return messagesPath;
    }
}
