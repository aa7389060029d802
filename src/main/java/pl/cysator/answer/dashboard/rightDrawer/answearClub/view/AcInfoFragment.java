/*
 * Shows AC information as styled HTML in a web view, above one button whose clicks go to the
 * hosting context when that context implements NextClickListener. The button label can be
 * requested before the view exists. In that case the chosen string resource is kept in
 * buttonTextRes and applied once onCreateView has bound the views. showAcInfo needs the web view
 * bound, so it must come after onCreateView.
 */
package pl.cysator.answer.dashboard.rightDrawer.answearClub.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;
import pl.cysator.answer.common.base.BaseFragment;

public class AcInfoFragment extends BaseFragment {

    public static final String TAG = "AcInfoFragment";

    private NextClickListener onNextClick;
    @BindView(R.id.join_button)
    Button joinButton;
    @BindView(R.id.web_view)
    WebView infoWv;
    /**
     * Pending label resource; 0 means none was requested, since 0 is never a valid resource id.
     */
    private int buttonTextRes;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NextClickListener) {
            onNextClick = (NextClickListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Fills joinButton and infoWv from the view returned by the base class; the lines below
        // dereference them.
        ButterKnife.bind(this, view);

        joinButton.setOnClickListener(v -> onNextClick.onNext());
        if(buttonTextRes != 0){
            joinButton.setText(buttonTextRes);
        }

        return view;
    }

    public void showAcInfo(String infoContent) {
        String textHtml = "<!DOCTYPE html PUBLIC '-//W3C//DTD HTML 4.01//EN'>" +
                "<html lang='en'>" +
                "<head> " +
                "<meta charset='UTF-8'/> " +
                "<style type='text/css'>" +
                "@font-face{" +
                "font-family: 'Exo2-Regular'; src: url('file:///android_asset/fonts/Exo2-Regular.otf');" +
                "}" +
                "@font-face{" +
                "font-family: 'BebasNeue'; src: url('file:///android_asset/fonts/BebasNeue_Regular.otf');" +
                "}" +
                "h1, h2, strong{" +
                "font-family: 'BebasNeue';" +
                "}" +
                "body{" +
                "font-family: 'Exo2-Regular'; padding: 12; font-size: 13px;" +
                "} a { color: #be9e56; }" +
                "</style>" +
                "</head>" +
                "<body>" + infoContent + "" +
                "</body>" +
                "</html>";

        infoWv.loadDataWithBaseURL("file:///android_asset/", textHtml, "text/html", "UTF-8", null);
    }

    public void showLoggedInText() {
        // Before onCreateView the button is still null, so the text is stored and applied there.
        // For example, calling this right after adding the fragment still leaves the logged-in
        // label on the button once the view is built.
        if (joinButton != null) {
            joinButton.setText(R.string.answear_club_join_loged_in);
        } else {
            buttonTextRes = R.string.answear_club_join_loged_in;
        }
    }

    public void showLoggedOutText() {
        if (joinButton != null) {
            joinButton.setText(R.string.answear_club_join_loged_out);
        } else {
            buttonTextRes = R.string.answear_club_join_loged_out;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_ac_info;
    }


}
