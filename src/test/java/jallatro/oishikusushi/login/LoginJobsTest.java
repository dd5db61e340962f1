package jallatro.oishikusushi.login;

import android.app.Activity;
import android.view.View;

import jallatro.oishikusushi.AppDriver;
import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.LoginNumberActivity;
import jallatro.oishikusushi.activities.LoginVerificationActivity;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.PrefsHelper;
import jallatro.oishikusushi.models.realm.UserInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static jallatro.oishikusushi.AppDriver.startedBy;
import static jallatro.oishikusushi.AppDriver.texts;
import static jallatro.oishikusushi.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Test
    public void j1SignInWithStoredNumber() {
        Activity login = startedBy(AppDriver.launch());
        assertTrue(login instanceof LoginNumberActivity);
        assertEquals(View.GONE, login.findViewById(R.id.ll_fingerprint).getVisibility());

        type(login, R.id.et_num_one, "555");
        type(login, R.id.et_num_two, "123");
        type(login, R.id.et_num_three, "4567");
        Activity verify = startedBy(login);

        assertTrue(verify instanceof LoginVerificationActivity);
        assertTrue(texts(verify.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("555", "123", "4567")));
        assertEquals("15551234567", PrefsHelper.getString(verify, "my_number"));
        assertEquals("SESS-905-1001", PrefsHelper.getString(verify, AppConstant.SESSION_INTENT));
        UserInfoService users = new UserInfoService();
        assertEquals("15551234567", users.getMobile());
        assertEquals("Maria", users.getFname());
    }
}
