package pl.cysator.answer.common.validator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.cysator.answer.common.validator.rule.ValidationRule;

/**
 * Rules and inputs keyed by field id. validate checks only the fields that were given an input
 * (null included) and keeps every input until it is replaced, so later calls see earlier inputs.
 * Errors come in the order in which the fields got their first rule.
 */
public class InputValidator {

    private final Map<Integer, List<ValidationRule>> rules = new LinkedHashMap<>();
    private final Map<Integer, Object> inputs = new HashMap<>();

    public InputValidator addRule(int fieldId, ValidationRule rule) {
        List<ValidationRule> fieldRules = rules.get(fieldId);
        if (fieldRules == null) {
            fieldRules = new ArrayList<>();
            rules.put(fieldId, fieldRules);
        }
        fieldRules.add(rule);
        return this;
    }

    public InputValidator addFieldInput(int fieldId, Object value) {
        inputs.put(fieldId, value);
        return this;
    }

    public ValidationResult validate() {
        List<ValidationError> errors = new ArrayList<>();
        for (Map.Entry<Integer, List<ValidationRule>> fieldRules : rules.entrySet()) {
            if (!inputs.containsKey(fieldRules.getKey())) {
                continue;
            }
            Object value = inputs.get(fieldRules.getKey());
            List<String> messages = new ArrayList<>();
            for (ValidationRule rule : fieldRules.getValue()) {
                if (!rule.validate(value)) {
                    messages.add(rule.getMessage());
                }
            }
            if (!messages.isEmpty()) {
                errors.add(new ValidationError(fieldRules.getKey(), messages));
            }
        }
        return new ValidationResult(errors);
    }
}
