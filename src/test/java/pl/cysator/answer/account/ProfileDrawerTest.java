package pl.cysator.answer.account;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import pl.cysator.answer.AppTestBase;
import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.board.view.DashboardActivity;

import static org.junit.Assert.*;

/** J1 profile drawer and J2 log out. */
public class ProfileDrawerTest extends AppTestBase {

    private DashboardActivity dashboard() throws Exception {
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.getStartingIntent(app())).setup().get();
        idle(1500);
        return d;
    }

    @Test
    public void drawerShowsUserAndLogsOut() throws Exception {
        logIn();
        DashboardActivity d = dashboard();
        View profile = d.findViewById(R.id.profile_view);
        System.out.println("PROFILE " + texts(d));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.linear_user_profile).getVisibility());
        d.findViewById(R.id.text_logout).performClick();
        idle(1000);
        assertNull(app().getApplicationComponent().preferences().getUserToken());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.linear_login_buttons).getVisibility());
    }
}
