/*
 * Lists every action an info row can carry. RulesActivity and UsefulInfoActivity each handle four
 * of these values and ignore the rest.
 */
package pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views;

public enum InfoActionModel {

    userGuide,
    rules,
    aboutUs,
    appInfo,
    shopRules,
    answearClubRules,
    discountsRules,
    privatePolicyRules,
    articleReturn,
    complaints,
    paymentForms,
    deliveryFormsAndCosts,
    deliveryTime,
    faq
}
