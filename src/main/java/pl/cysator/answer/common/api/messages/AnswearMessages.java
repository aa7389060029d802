package pl.cysator.answer.common.api.messages;

import java.util.Map;

/**
 * The data of GET messages, also the format of the messages file and asset:
 * {"actions": {"KEY": {"message": "…", "title": "…", "negativeTitle": "…"}},
 * "errors": {"604": "…"}}. Titles are given only for confirmations.
 */
public class AnswearMessages {

    private Map<String, ActionMessage> actions;
    private Map<String, String> errors;

    public Map<String, ActionMessage> getActions() {
        return actions;
    }

    public Map<String, String> getErrors() {
        return errors;
    }

    public static class ActionMessage {
        private String message;
        private String title;
        private String negativeTitle;

        public String getMessage() {
            return message;
        }

        public String getTitle() {
            return title;
        }

        public String getNegativeTitle() {
            return negativeTitle;
        }
    }
}
