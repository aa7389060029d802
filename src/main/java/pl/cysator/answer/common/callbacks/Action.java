package pl.cysator.answer.common.callbacks;

public interface Action<T> {

    /**
     * Receives the value the action was triggered with; null for Action&lt;Void&gt;.
     */
    void onAction(T value);
}
