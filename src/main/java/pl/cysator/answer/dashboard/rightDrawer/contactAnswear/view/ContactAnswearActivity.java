/*
 * Contact screen with call, message and Messenger options and a message form. It forwards user
 * actions to the injected presenter and carries out the presenter's requests as intents, dialogs,
 * toasts and field error states. onCreate lets the presenter prefill the form, attaches the
 * listeners and the personal-data link, and reports the screen to analytics. Sending builds a
 * message body from the four inputs and offers it through a chooser. Calling dials the number
 * shown on screen with its punctuation removed. initInjections fills the presenter and the
 * analytics helper, and createPresenter hands that presenter to the base class.
 */
package pl.cysator.answer.dashboard.rightDrawer.contactAnswear.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.DialogUtils;
import pl.cysator.answer.common.helpers.IntentUtils;
import pl.cysator.answer.common.helpers.TextUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpActivity;
import pl.cysator.answer.common.view.AnswearEditText;
import pl.cysator.answer.dashboard.rightDrawer.contactAnswear.mvp.ContactAnswearMvp;

public class ContactAnswearActivity extends MvpActivity<ContactAnswearMvp.ContactAnswearView>
        implements ContactAnswearMvp.ContactAnswearView {

    @BindView(R.id.call_label)
    TextWithInfoView callTextInfoView;
    @BindView(R.id.write_text_info_view)
    TextWithInfoView writeTextInfoView;
    @BindView(R.id.call_button)
    RelativeLayout callButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.messanger_container)
    View messangerContainer;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.name_input)
    AnswearEditText nameInput;
    @BindView(R.id.email_input)
    AnswearEditText emailInput;
    @BindView(R.id.phone_input)
    AnswearEditText phoneInput;
    @BindView(R.id.content_input)
    AnswearEditText contentInput;
    @BindView(R.id.personal_data_tv)
    TextView personalDataTv;
    @BindView(R.id.button_send)
    Button sendButton;
    @BindView(R.id.info_container)
    ViewGroup infoContainer;

    @Inject
    ContactAnswearMvp.ContactAnswearPresenter presenter;
    @Inject
    AnalyticsUtils analyticsUtils;

    /**
     * Matches any Unicode punctuation, not only brackets. fetchNumber strips it, so "(22)
     * 123-45-67" becomes "22 1234567"; spaces stay, and a plus sign is a symbol, not punctuation,
     * so it stays too.
     */
    private static final String BRACKETS_REGEX = "\\p{P}";
    /**
     * Request code used when the email chooser is started for a result.
     */
    private static final int RC_SEND_MESSAGE = 354;

    @Override
    protected void initInjections() {
        AnswearApp.get(this).getAnswearComponent().inject(this);
    }

    @Override
    protected MvpPresenter<ContactAnswearMvp.ContactAnswearView> createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_contact_answear;
    }

    @Override
    protected int getToolbarTitleRes() {
        return R.string.contact_with_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base activity's setup comes first; fillWithData writes
        // straight into the input views.
        presenter.onCreateCalled();
        setupListeners();
        setupView();
        analyticsUtils.sendShownScreenInfo(this, getString(R.string.contact_screen_name));
    }

    private void setupView() {
        createLinkedPersonalDataText();
    }

    private void createLinkedPersonalDataText() {
        TextUtils.setupTextViewWithLinkedSpannable(this,
                R.string.contact_form_personal_data_1,
                R.string.contact_form_personal_data_2,
                personalDataTv,
                new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rodo_url))));
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }

    private void setupListeners() {
        sendButton.setOnClickListener(v -> {
            // Takes focus off whichever input had it before the form is read.
            infoContainer.requestFocus();
            // The presenter validates these four strings. On success startSendingMessageIntent
            // reads the same inputs again to build the body.
            presenter.onSendMessageClick(nameInput.getText().toString(), emailInput.getText().toString(),
                    phoneInput.getText().toString(), contentInput.getText().toString());
            // The click is logged whether or not validation passes.
            analyticsUtils.sendEvent("Contact Us", AnalyticsEventActions.CLICK,
                    getString(R.string.contact_send_message_click));
        });
        callButton.setOnClickListener(v -> {
            presenter.onNumberClick();
            analyticsUtils.sendEvent("Contact Us", AnalyticsEventActions.CLICK,
                    getString(R.string.contact_phone_number_click));
        });
        // This info tap is the only handler here that sends no analytics event.
        callTextInfoView.setListener(v -> presenter.onCallInfoClick());
        writeTextInfoView.setListener(v -> {
            presenter.onWriteMessageInfoClick();
            analyticsUtils.sendEvent("Contact Us", AnalyticsEventActions.CLICK,
                    getString(R.string.contact_contact_us_click));
        });
        messangerContainer.setOnClickListener(v -> {
            presenter.onContactWithMessangerClick();
            analyticsUtils.sendEvent("Contact Us", AnalyticsEventActions.CLICK,
                    getString(R.string.contact_messenger_click));
        });
    }

    private void displayDialogWithMessage(final String message) {
        DialogUtils.createInformationDialog(this, message).show();
    }

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, ContactAnswearActivity.class);
    }

    @Override
    public void fillWithData(String name, String email, String phone) {
        nameInput.setText(name);
        emailInput.setText(email);
        phoneInput.setText(phone);
    }

    @Override
    public void showDialogWithInfo(boolean isCall) {
        // isCall true selects info_call and false selects info_message.
        displayDialogWithMessage(getResources().getString(isCall ? R.string.info_call : R.string.info_message));
    }

    @Override
    public void startCallingIntent() {
        // The number comes from the on-screen phone label, not from the form's phone input.
        startActivity(IntentUtils.createCallingIntent("tel:" + fetchNumber()));
    }

    private String fetchNumber() {
        return phoneNumber.getText().toString().replaceAll(BRACKETS_REGEX, "");
    }

    @Override
    public void startSendingMessageIntent() {
        // Body and subject come from resources, and the body is filled with the four form fields.
        Intent intent = IntentUtils.createSendingMessageIntent(this, createMessageBody(),
                getResources().getString(R.string.message_subject));
        try {
            // The chooser lets the user pick the sending app. If no activity can take the intent,
            // a short sending-error toast appears instead.
            startActivityForResult(
                    Intent.createChooser(
                            intent, getResources().getString(R.string.send_email)), RC_SEND_MESSAGE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(
                    this, getResources().getString(R.string.sending_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessangerAppView(String messangerID) {
        // Opens a Messenger conversation for the given id through the fb-messenger URI scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb-messenger://user/" + messangerID));
        // resolveActivity returns null when no installed app handles the URI. In that case the
        // presenter is told, and it answers through showError with a toast.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            presenter.onMessangerAppMissing();
        }
    }

    private String createMessageBody() {
        // Arguments are passed in the order name, email, phone, content, and the placeholders in
        // that string resource must follow this order.
        return getResources().
                getString(R.string.msg_contact_answear_with_content,
                        nameInput.getText().toString(), emailInput.getText().toString(),
                        phoneInput.getText().toString(), contentInput.getText().toString());
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setNameFieldErrorState() {
        nameInput.enableErrorState();
    }

    @Override
    public void setEmailFieldErrorState() {
        emailInput.enableErrorState();
    }

    @Override
    public void setPhoneFieldErrorState() {
        phoneInput.enableErrorState();
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of running the default back handling.
        finish();
    }
}
