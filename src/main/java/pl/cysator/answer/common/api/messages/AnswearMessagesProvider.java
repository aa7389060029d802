package pl.cysator.answer.common.api.messages;

/**
 * Texts of the shop's API messages for the selected shop. Each getter returns null for a key or
 * code it does not know.
 */
public interface AnswearMessagesProvider {

    String getActionMessage(String key);

    /**
     * Text of the confirming button of the action's dialog.
     */
    String getActionTitle(String key);

    /**
     * Text of the cancelling button of the action's dialog.
     */
    String getActionNegativeTitle(String key);

    String getErrorMessage(int code);
}
