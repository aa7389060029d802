package pl.cysator.answer.common.validator;

import java.util.List;

/**
 * The messages of every failed rule of one field, in the order the rules were added.
 */
public class ValidationError {

    private final int fieldId;
    private final List<String> errors;

    public ValidationError(int fieldId, List<String> errors) {
        this.fieldId = fieldId;
        this.errors = errors;
    }

    public int getFieldId() {
        return fieldId;
    }

    public List<String> getErrors() {
        return errors;
    }
}
