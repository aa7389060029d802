/*
 * Holds the contents of the delivery address form: a UserAddressModel, plus company, tax id,
 * phone, email and a saveAsBoth flag. AddressActivity passes one to DeliveryAddressView in
 * populateAddress to fill the form. Values are set only through the constructors and have no
 * setters, so they do not change after construction.
 */
package pl.cysator.answer.address.view;

public class DeliveryAddressModel {

    public static final String TAG = DeliveryAddressModel.class.getSimpleName();

    private UserAddressModel model;
    private String company;
    private String taxId;
    private String phoneNumber;
    private String emailAddress;
    /**
     * Stays false unless the six-argument constructor sets it.
     */
    private boolean saveAsBoth;

    public boolean isSaveAsBoth() {
        return saveAsBoth;
    }

    public DeliveryAddressModel(UserAddressModel userAddressModel, String company,
                                String taxId, String phoneNumber, String emailAddress, boolean saveAsBoth) {
        this.model = userAddressModel;
        this.company = company;
        this.taxId = taxId;
        this.phoneNumber = phoneNumber;
        this.emailAddress = emailAddress;
        this.saveAsBoth = saveAsBoth;
    }

    public DeliveryAddressModel(UserAddressModel userAddressModel, String company,
                                String taxId, String phoneNumber, String emailAddress) {
        // Delegates with saveAsBoth set to false.
        this(userAddressModel, company, taxId, phoneNumber, emailAddress, false);
    }

    /**
     * Sets only the address part. Company, tax id, phone and email stay null, and saveAsBoth stays
     * false.
     */
    public DeliveryAddressModel(UserAddressModel model) {
        this.model = model;
    }

    public UserAddressModel getModel() {
        return model;
    }

    public String getCompany() {
        return company;
    }

    public String getTaxId() {
        return taxId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }
}
