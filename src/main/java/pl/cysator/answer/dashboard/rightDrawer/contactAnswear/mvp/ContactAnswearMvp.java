/*
 * Contract between the contact screen and its presenter. The presenter receives click and
 * lifecycle events through ContactAnswearPresenter. It answers by calling ContactAnswearView to
 * fill fields, show info dialogs or errors, start call, message or Messenger intents, and flag
 * invalid name, email or phone inputs.
 */
package pl.cysator.answer.dashboard.rightDrawer.contactAnswear.mvp;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;

public interface ContactAnswearMvp {

    interface ContactAnswearView extends MvpView {

        void fillWithData(String name, String email, String phone);

        /**
         * isCall true asks for the call info text and false for the message info text.
         */
        void showDialogWithInfo(boolean isCall);

        void startCallingIntent();

        void startSendingMessageIntent();

        void showMessangerAppView(String messangerID);

        void showError(String error);

        void setNameFieldErrorState();

        void setEmailFieldErrorState();

        void setPhoneFieldErrorState();
    }

    interface ContactAnswearPresenter extends MvpPresenter<ContactAnswearView> {
        void onCallInfoClick();

        void onWriteMessageInfoClick();

        void onNumberClick();

        void onContactWithMessangerClick();

        void onMessangerAppMissing();

        void onSendMessageClick(String name, String email, String phone, String content);

        void onCreateCalled();
    }
}
