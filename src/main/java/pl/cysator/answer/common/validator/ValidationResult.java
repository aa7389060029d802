package pl.cysator.answer.common.validator;

import java.util.List;

public class ValidationResult {

    private final List<ValidationError> errors;

    public ValidationResult(List<ValidationError> errors) {
        this.errors = errors;
    }

    /**
     * One entry per failed field; empty on success.
     */
    public List<ValidationError> getErrors() {
        return errors;
    }

    public boolean isSuccess() {
        return errors.isEmpty();
    }

    /**
     * True when some field failed more than one rule, which happens when it was left empty.
     */
    public boolean hasMultipleErrorsForField() {
        for (ValidationError error : errors) {
            if (error.getErrors().size() > 1) {
                return true;
            }
        }
        return false;
    }
}
