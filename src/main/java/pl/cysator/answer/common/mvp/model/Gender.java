package pl.cysator.answer.common.mvp.model;

/**
 * The declaration order equals R.array.genders_list (spinner position minus one). The constant
 * name is the API value, both in form fields (toString) and in Gson answers.
 */
public enum Gender {
    WOMAN,
    MAN
}
