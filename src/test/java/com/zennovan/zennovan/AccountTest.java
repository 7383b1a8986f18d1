package com.zennovan.zennovan;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class AccountTest extends AppTestBase {
    /**
     * Fills every field validly, accepts the terms and registers. It then expects the new user's
     * record to hold the six entered fields with emailstatus set to (Not Verified), the success
     * toast, and institute as the next screen.
     */
    @Test
    public void registeringWritesTheProfileAndOpensTheAcademicForm() {
        registrationpage form = start(registrationpage.class);
        fill(form, "Ravi", "Kumar", "ravi@college.example", "9876543210", "secret1", "secret1");
        click(form, R.id.checkBox);
        tap(form, "Register");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals("{101First name=Ravi, 102Last Name=Kumar, 103Email Id=ravi@college.example, 104Mobile No=9876543210,"
                + " 105Password=secret1, emailstatus=(Not Verified)}", value("Users/" + uid).toString());
        assertTrue(ShadowToast.showedToast("Registered Successfully !"));
        assertEquals("institute", nextScreen(form));
    }

    /**
     * Seeds two universities under Telangana, so choosing that state must load exactly those two
     * names into the university spinner, u1's name first.
     */
    @Test
    public void academicFormLoadsTheStatesUniversitiesAndSavesTheDetails() {
        String uid = newAccount();
        db("universities/Telangana/u1/name").setValue("JNTU Hyderabad");
        db("universities/Telangana/u2/name").setValue("OU");
        institute form = start(institute.class);
        choose(form, R.id.statespinner, "Telangana");
        Spinner universities = (Spinner) form.findViewById(R.id.universityspinner);
        assertEquals(2, universities.getCount());
        assertEquals("JNTU Hyderabad", universities.getItemAtPosition(0));
        choose(form, R.id.universityspinner, "OU");
        choose(form, R.id.deptspinner, "CSE");
        choose(form, R.id.semspinner, "II-I");
        type(form, R.id.collegename, "Sample College");
        type(form, R.id.userhallticket, "16A91A0501");
        tap(form, "Submit");
        // After submitting, the record holds the first name written by newAccount together with
        // the academic fields, and 112Pincode is No.
        assertEquals("{101First name=Ravi, 106Hall Ticket No=16A91A0501, 107Year=II-I, 108Department=CSE, 110College=Sample College,"
                + " 111University=OU, 112Pincode=No, 113State=Telangana}", value("Users/" + uid).toString());
        assertEquals("mainmenu", nextScreen(form));
    }

    @Test
    public void loginOpensTheMainMenuAndGreetsAndForgotPasswordAndTermsWork() {
        // signIn from AppTestBase creates the account; logIn then signs out and back in through
        // the form, and the greeting must use the first name stored in the record.
        signIn("Telangana");
        loginpage login = logIn("ravi@college.example");
        assertEquals("mainmenu", nextScreen(login));
        assertEquals("Welcome Back Ravi! \ud83d\ude0e", toast());

        tap(login, "Forgot password?");
        forgotpassword reset = start(forgotpassword.class, next(login));
        type(reset, R.id.resetemail, "ravi@college.example");
        click(reset, R.id.resetbutton);
        assertEquals("Password reset link has been sent to your Email Id", toast());

        registrationpage form = start(registrationpage.class);
        tap(form, "Terms and Conditions");
        tandc terms = start(tandc.class, next(form));
        assertTrue(((TextView) terms.findViewById(R.id.termstext)).getText().toString().startsWith("By registering you agree"));
    }

    /**
     * The email change must reach both the auth account and the record. The password change must
     * be refused when the old password is wrong, leaving 105Password as secret1, and accepted with
     * the right one.
     */
    @Test
    public void settingsChangeTheEmailAndThePasswordOnlyWithTheOldOne() {
        String uid = signIn("Telangana");
        institute_settings settings = start(institute_settings.class);
        // The password field must not show the stored password in clear.
        assertFalse(((TextView) settings.findViewById(R.id.Passwordfield)).getText().toString().contains("secret1"));
        EditText email = (EditText) settings.findViewById(R.id.emailedit);
        assertEquals("ravi@college.example", email.getText().toString());
        email.setText("ravi.k@college.example");
        click(settings, R.id.emailupdatebutton);
        assertTrue(ShadowToast.showedToast("Email changed successfully"));
        assertEquals("ravi.k@college.example", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals("ravi.k@college.example", value("Users/" + uid + "/103Email Id"));
        assertEquals("mainmenu", nextScreen(settings));

        click(settings, R.id.passwordeditbutton);
        type(settings, R.id.oldpasswordedit, "wrong1");
        type(settings, R.id.newpasswordedit, "secret22");
        click(settings, R.id.passwordupdatebutton);
        assertEquals("Your Old password did not match", toast());
        assertEquals("secret1", value("Users/" + uid + "/105Password"));

        type(settings, R.id.oldpasswordedit, "secret1");
        click(settings, R.id.passwordupdatebutton);
        assertEquals("Your password changed successfully !", toast());
        assertEquals("secret22", value("Users/" + uid + "/105Password"));
        assertEquals("mainmenu", nextScreen(settings));
        FirebaseAuth.getInstance().signOut();
        // Signing in with the new email and new password shows that both changes reached the auth
        // account, not only the record.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword("ravi.k@college.example", "secret22").isSuccessful());
    }

    @Test
    public void registrationChecksItsFieldsInOrder() {
        registrationpage form = start(registrationpage.class);
        // Each step fills one more field correctly than the step before, so each tap must be
        // stopped by the next check in order: nine mobile digits, a five-character password and a
        // mismatched confirmation each fail. The last step has every field valid but the terms box
        // unticked. The leading and trailing spaces in some messages are part of the expected
        // toast text.
        String[][] steps = {
                {"", "", "", "", "", "", "First Name field should not be empty"},
                {"Ravi", "", "", "", "", "", "Surname field should not be empty"},
                {"Ravi", "Kumar", "ravi.college.example", "", "", "", "Enter a valid Email Address"},
                {"Ravi", "Kumar", "ravi@college.example", "987654321", "", "", "Enter a valid Mobile Number"},
                {"Ravi", "Kumar", "ravi@college.example", "9876543210", "abc12", "abc12", "Password should be in between 6-15 characters!"},
                {"Ravi", "Kumar", "ravi@college.example", "9876543210", "secret1", "secret2", " Confirm Password doesn't match"},
                {"Ravi", "Kumar", "ravi@college.example", "9876543210", "secret1", "secret1", " Please accept the terms and conditions "}};
        for (String[] step : steps) {
            fill(form, step);
            tap(form, "Register");
            assertEquals(step[6], toast());
        }
        // After all seven refusals no account exists and no screen was opened.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(nextScreen(form));
    }

    @Test
    public void academicFormChecksItsFieldsInOrder() {
        String uid = newAccount();
        db("universities/Telangana/u1/name").setValue("OU");
        institute form = start(institute.class);
        // Each refused() submit fixes only the field named by the previous message. The four-digit
        // pin and the four-character hall ticket are too short. Switching the state to Goa, which
        // has no seeded universities, triggers the university message. Nothing is saved: the
        // record keeps only its first name.
        click(form, R.id.checkBox2);
        type(form, R.id.postal, "5000");
        refused(form, "Enter a valid Pin Code");
        type(form, R.id.postal, "500001");
        refused(form, "Select the Year & Semester");
        choose(form, R.id.semspinner, "I-I");
        refused(form, "Select your Department");
        choose(form, R.id.deptspinner, "ECE");
        refused(form, "Select your State");
        choose(form, R.id.statespinner, "Telangana");
        refused(form, "Enter your College Name");
        type(form, R.id.collegename, "Sample College");
        choose(form, R.id.statespinner, "Goa");
        refused(form, "Select a University name");
        choose(form, R.id.statespinner, "Telangana");
        type(form, R.id.userhallticket, "1234");
        refused(form, "Enter a valid Hall Ticket Number");
        assertEquals("Ravi", value("Users/" + uid + "/101First name"));
        assertNull(value("Users/" + uid + "/113State"));
        assertNull(nextScreen(form));
    }

    @Test
    public void loginShowsEmptyFieldErrorsAndRefusesAWrongPassword() {
        // signIn only creates the account; signing out lets the login form be tested from a
        // signed-out state.
        signIn("Telangana");
        FirebaseAuth.getInstance().signOut();
        loginpage login = start(loginpage.class);
        TextInputLayout email = (TextInputLayout) login.findViewById(R.id.textInputLayout);
        TextInputLayout password = (TextInputLayout) login.findViewById(R.id.passu);
        // With both fields empty, each layout shows its own error and one summary toast appears.
        // The following clicks show that each error clears once its field is filled.
        click(login, R.id.button);
        assertEquals("Please enter Email Id", email.getError().toString());
        assertEquals("Please enter Password", password.getError().toString());
        assertEquals("Enter the details", toast());

        type(login, R.id.loginhtno, "ravi@college.example");
        click(login, R.id.button);
        assertNull(email.getError());
        assertEquals("Please enter Password", password.getError().toString());

        type(login, R.id.loginpassword, "secret2");
        click(login, R.id.button);
        assertNull(password.getError());
        assertEquals("Email Id & Password didn't match", toast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(nextScreen(login));
    }

    @Test
    public void aStudentWithoutANameInTheRecordLogsInAndSavesTheAcademicDetails() {
        // This account has no Users record at all, so login and the academic form must cope with
        // missing profile data. Only OU is seeded, and the test never picks a university itself.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("sita@college.example", "secret1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals("mainmenu", nextScreen(logIn("sita@college.example")));

        db("universities/Telangana/u1/name").setValue("OU");
        institute form = start(institute.class);
        choose(form, R.id.statespinner, "Telangana");
        choose(form, R.id.deptspinner, "CSE");
        choose(form, R.id.semspinner, "II-I");
        type(form, R.id.collegename, "Sample College");
        type(form, R.id.userhallticket, "16A91A0502");
        tap(form, "Submit");
        assertEquals("16A91A0502", value("Users/" + uid + "/106Hall Ticket No"));
        assertEquals("mainmenu", nextScreen(form));
    }

    /** Signs out and logs in again through the login screen with the account's password. */
    private static loginpage logIn(String email) {
        FirebaseAuth.getInstance().signOut();
        loginpage login = start(loginpage.class);
        type(login, R.id.loginhtno, email);
        type(login, R.id.loginpassword, "secret1");
        click(login, R.id.button);
        return login;
    }

    /** A registered account with the profile registration leaves (before the academic form). */
    private static String newAccount() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ravi@college.example", "secret1");
        // Called before the current user is read, so queued work from the account creation has
        // run.
        idle();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Only the first name is written, which is what the tests later expect to survive the
        // academic form.
        db("Users").child(uid).child("101First name").setValue("Ravi");
        return uid;
    }

    /**
     * Resetting the toast record makes the count cover only this submit. A refused form must show
     * exactly two toasts: the specific message, and Enter correct details, which is what toast()
     * returns.
     */
    private static void refused(institute form, String message) {
        ShadowToast.reset();
        tap(form, "Submit");
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(message, ShadowToast.showedToast(message));
        assertEquals("Enter correct details", toast());
    }

    /**
     * Types fields[i] into the i-th registration field in form order. Callers may pass a seventh
     * element, such as the expected message in registrationChecksItsFieldsInOrder, and the loop
     * ignores it.
     */
    private static void fill(Activity form, String... fields) {
        int[] ids = {R.id.firstname, R.id.lastname, R.id.email, R.id.mobile, R.id.pw, R.id.pwconfirm};
        for (int i = 0; i < ids.length; i++) {
            type(form, ids[i], fields[i]);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Selects the first entry equal to item without animation, then idles so the selection
     * listeners run. If no entry matches, the test fails with the item as its message.
     */
    private static void choose(Activity activity, int id, String item) {
        Spinner spinner = (Spinner) activity.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i, false);
                idle();
                return;
            }
        }
        fail(item);
    }

    /** Taps the view showing exactly this text (buttons and links without ids). */
    private static void tap(Activity activity, String text) {
        // findViewsWithText matches by case-insensitive containment, so the exact equals check
        // below picks the view whose text is precisely the label; every match is cast to TextView.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                view.performClick();
                idle();
                return;
            }
        }
        fail(text);
    }
}
