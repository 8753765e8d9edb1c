package ru.solberen.punch36;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/**
 * Hosts the account panel handlers. Mode and ModeAcc are set as the user leaves the panel, MyStop
 * is cleared on each account click, and Ok12 is 1 while the panel is hidden and 2 while it is
 * shown.
 */
public class MainActivity extends Activity {


    TextView TextView1, TextView2, TextView3, TextView4, TextView5,TextView6, TextViewA, TextViewB;
    EditText Edit1, Edit2, Edit3, Edit4, Edit5, Edit6;
    CheckBox CheckBox1;
    RadioGroup Radio;
    RadioButton Radio1, Radio2;
    Button button2, buttonA1, buttonA2, buttonA3, buttonA4;

    SharedPreferences sPref;

    int Mode = 6;
    byte ModeAcc = 21;
    byte MyStop = 0, Ok12 = 1;

    GraphicsView myview2;

    /**
     * Stores only Nick and Pw under the private "Account" preferences. commit() writes
     * synchronously and returns only after the write.
     */
    void SaveAcc() {
        sPref = getSharedPreferences("Account", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("Nick", GAMES.AcUser.Nick);
        ed.putString("Pw", GAMES.AcUser.Pw);
        ed.commit();

    }

    /**
     * Overwrites both keys with empty strings instead of removing them, so readers find "" rather
     * than a missing key.
     */
    void DeleteAcc() {
        sPref = getSharedPreferences("Account", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("Nick", "");
        ed.putString("Pw", "");
        ed.commit();

    }

    // Обработчики нажатия

    // ACCOUNT
    public void OnMyButtonClickA1(View v) {
        Edit1 = (EditText) findViewById(R.id.EditTextA1); // NICKNAME
        Edit2 = (EditText) findViewById(R.id.EditTextA2); // PASSWORD
        Edit3 = (EditText) findViewById(R.id.EditTextA3); // EMAIL
        Edit4 = (EditText) findViewById(R.id.EditTextA4); // CITY
        Edit5 = (EditText) findViewById(R.id.EditTextA5); // COUNTRY
        Edit6 = (EditText) findViewById(R.id.EditTextA6); // BIRTH DATE
        button2 = (Button) findViewById(R.id.buttonA2); // "ACCOUNT"
        buttonA1 = (Button) findViewById(R.id.buttoncreate); // CREATE ACCOUNT
        buttonA2 = (Button) findViewById(R.id.buttonexit); // EXIT FROM ACCOUNT
        buttonA3 = (Button) findViewById(R.id.buttonsave); // SAVE DATA
        buttonA4 = (Button) findViewById(R.id.buttondelete); // DELETE DATA
        TextView1 = (TextView) findViewById(R.id.TextViewA01); // NICKNAME
        TextView2 = (TextView) findViewById(R.id.TextViewA02); // PASSWORD
        TextView3 = (TextView) findViewById(R.id.TextViewA03); // EMAIL
        TextView4 = (TextView) findViewById(R.id.TextViewA04); // CITY
        TextView5 = (TextView) findViewById(R.id.TextViewA05); // COUNTRY
        TextView6 = (TextView) findViewById(R.id.TextViewA06); // BIRTH DATE
        TextViewA = (TextView) findViewById(R.id.TextViewA1);
        TextViewB = (TextView) findViewById(R.id.TextViewMes);
        Radio = (RadioGroup) findViewById(R.id.radioGroupA1);
        Radio1 = (RadioButton) findViewById(R.id.radioA0); // MAN
        Radio2 = (RadioButton) findViewById(R.id.radioA1); // WOMAN
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        if (Ok12 == 1) {
            TextView1.setVisibility(View.VISIBLE); // NICKNAME
            TextView2.setVisibility(View.VISIBLE); // PASSWORD
            TextView3.setVisibility(View.VISIBLE); // EMAIL
            TextView4.setVisibility(View.VISIBLE); // CITY
            TextView5.setVisibility(View.VISIBLE); // COUNTRY
            TextView6.setVisibility(View.VISIBLE); // BIRTH DATE
            TextViewA.setVisibility(View.VISIBLE);
            TextViewB.setVisibility(View.VISIBLE);
            button2.setVisibility(View.VISIBLE); // "ACCOUNT"
            buttonA1.setVisibility(View.VISIBLE); // CREATE ACCOUNT
            buttonA2.setVisibility(View.VISIBLE); // EXIT FROM ACCOUNT
            buttonA3.setVisibility(View.VISIBLE); // SAVE DATA
            buttonA4.setVisibility(View.VISIBLE); // DELETE DATA
            Edit1.setVisibility(View.VISIBLE);
            Edit2.setVisibility(View.VISIBLE);
            Edit3.setVisibility(View.VISIBLE);
            Edit4.setVisibility(View.VISIBLE);
            Edit5.setVisibility(View.VISIBLE);
            Edit6.setVisibility(View.VISIBLE);
            CheckBox1.setVisibility(View.VISIBLE);
            Radio.setVisibility(View.VISIBLE);
            // With AcOpen at 1, every profile field is reset except Nick and Pw, so the login
            // fields keep the last nick and password.
            if (GAMES.AcOpen == 1) {
                GAMES.AcUser.City = "";
                GAMES.AcUser.Country2 = "1-000";
                GAMES.AcUser.Country1 = "";
                GAMES.AcUser.Sex = "M";
                GAMES.AcUser.EMail = "";
                GAMES.AcUser.DateR = "00.00.0000";
            }
            Edit1.setText(GAMES.AcUser.Nick);
            Edit2.setText(GAMES.AcUser.Pw);
            Edit3.setText(GAMES.AcUser.EMail);
            Edit4.setText(GAMES.AcUser.City);
            Edit5.setText(GAMES.AcUser.Country1);
            Edit6.setText(GAMES.AcUser.DateR);
            // Any Sex value other than "M" checks the woman button.
            if (GAMES.AcUser.Sex.equals("M"))
                Radio1.setChecked(true);
            else
                Radio2.setChecked(true);
            // The checkbox is usable only after login (AcOpen 2 or 3), and then only if LicOnLine
            // is set or LicStat is at most 1.
            CheckBox1.setEnabled((GAMES.AcOpen >= 2) & (GAMES.LicOnLine | (GAMES.LicStat <= 1)));
            // It shows checked exactly when AcOpen is 3, the same state that loads competitions on
            // return to the game.
            CheckBox1.setChecked(GAMES.AcOpen == 3); // Участвует в центр соревнованиях
            String M = GAMES.UsersReadKolAc();
            // "?" replaces the member count whenever WTGood is false.
            if (GAMES.WTGood == false) M = "?";
            TextViewA.setText("Members: " + M);
            buttonA1.setEnabled(GAMES.AcOpen == 1);
            buttonA2.setEnabled(true);
            // Saving is offered only when logged in and the account is not already on disk.
            // Deleting is offered only when it is.
            buttonA3.setEnabled(!GAMES.AcIsOnDisk & (GAMES.AcOpen >= 2));
            buttonA4.setEnabled(GAMES.AcIsOnDisk);
            if (GAMES.AcOpen == 1) buttonA2.setText("Log In");
            else buttonA2.setText("Log Out");
            if (GAMES.AcOpen >= 2) { // Успешно зарегистрировался
                Edit1.setEnabled(false);
                Edit1.setCursorVisible(false);
                Edit1.setKeyListener(null);
                Edit1.setFocusableInTouchMode(false);
                Edit2.setEnabled(false);
                Edit2.setCursorVisible(false);
                Edit2.setKeyListener(null);
                Edit2.setFocusableInTouchMode(false);
                Edit3.setEnabled(false);
                Edit3.setCursorVisible(false);
                Edit3.setKeyListener(null);
                Edit3.setFocusableInTouchMode(false);
                Edit4.setEnabled(false);
                Edit4.setCursorVisible(false);
                Edit4.setKeyListener(null);
                Edit4.setFocusableInTouchMode(false);
                Edit5.setEnabled(false);
                Edit5.setCursorVisible(false);
                Edit5.setKeyListener(null);
                Edit5.setFocusableInTouchMode(false);
                Edit6.setEnabled(false);
                Edit6.setCursorVisible(false);
                Edit6.setKeyListener(null);
                Edit6.setFocusableInTouchMode(false);
                Radio1.setEnabled(false);
                Radio2.setEnabled(false);
            }
            // The birth date field is locked in every account state, so its value comes only from
            // AcUser.DateR.
            Edit6.setEnabled(false);
            Edit6.setCursorVisible(false);
            Edit6.setKeyListener(null);
            Edit6.setFocusableInTouchMode(false);
        }
        if (Ok12 == 2) {
            // The keyboard is dismissed before the fields are hidden, using Edit1's window token.
            InputMethodManager imm = (InputMethodManager) getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
            TextView1.setVisibility(View.INVISIBLE); // NICKNAME
            TextView2.setVisibility(View.INVISIBLE); // PASSWORD
            TextView3.setVisibility(View.INVISIBLE); // EMAIL
            TextView4.setVisibility(View.INVISIBLE); // CITY
            TextView5.setVisibility(View.INVISIBLE); // COUNTRY
            TextView6.setVisibility(View.INVISIBLE); // BIRTH DATE
            TextViewA.setVisibility(View.INVISIBLE);
            TextViewA.setVisibility(View.INVISIBLE);
            button2.setVisibility(View.INVISIBLE); // "ACCOUNT"
            buttonA1.setVisibility(View.INVISIBLE); // CREATE ACCOUNT
            buttonA2.setVisibility(View.INVISIBLE); // EXIT FROM ACCOUNT
            buttonA3.setVisibility(View.INVISIBLE); // SAVE DATA
            buttonA4.setVisibility(View.INVISIBLE); // DELETE DATA
            Edit1.setVisibility(View.INVISIBLE);
            Edit2.setVisibility(View.INVISIBLE);
            Edit3.setVisibility(View.INVISIBLE);
            Edit4.setVisibility(View.INVISIBLE);
            Edit5.setVisibility(View.INVISIBLE);
            Edit6.setVisibility(View.INVISIBLE);
            CheckBox1.setVisibility(View.INVISIBLE);
            Radio.setVisibility(View.INVISIBLE);
        }
        // The flip comes after both branches, so each branch tests the state before this click and
        // at most one of them runs.
        if (Ok12 == 1) Ok12 = 2;
        else Ok12 = 1;
        // Ok12 is back to 1 only when this click hid the panel, so the game view is restored only
        // on the closing click.
        if (Ok12 == 1) { // Вернуться в игру
            Mode = 6;
            // Competitions are loaded only for AcOpen 3, before the game view is shown.
            if (GAMES.AcOpen == 3)
                CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID); // Загрузить соревнования
            setContentView(myview2);
        }
        // MyStop is cleared on every click, whether the panel opens or closes.
        MyStop = 0;
    }

    public void OnMyButtonClickA2(View v) { // Вернуться в игру
        Edit1 = (EditText) findViewById(R.id.EditTextA1); // NICKNAME
        Edit2 = (EditText) findViewById(R.id.EditTextA2); // PASSWORD
        Edit3 = (EditText) findViewById(R.id.EditTextA3); // EMAIL
        Edit4 = (EditText) findViewById(R.id.EditTextA4); // CITY
        Edit5 = (EditText) findViewById(R.id.EditTextA5); // COUNTRY
        Edit6 = (EditText) findViewById(R.id.EditTextA6); // BIRTH DATE
        button2 = (Button) findViewById(R.id.buttonA2); // "ACCOUNT"
        buttonA1 = (Button) findViewById(R.id.buttoncreate); // CREATE ACCOUNT
        buttonA2 = (Button) findViewById(R.id.buttonexit); // EXIT FROM ACCOUNT
        buttonA3 = (Button) findViewById(R.id.buttonsave); // SAVE DATA
        buttonA4 = (Button) findViewById(R.id.buttondelete); // DELETE DATA
        TextView1 = (TextView) findViewById(R.id.TextViewA01); // NICKNAME
        TextView2 = (TextView) findViewById(R.id.TextViewA02); // PASSWORD
        TextView3 = (TextView) findViewById(R.id.TextViewA03); // EMAIL
        TextView4 = (TextView) findViewById(R.id.TextViewA04); // CITY
        TextView5 = (TextView) findViewById(R.id.TextViewA05); // COUNTRY
        TextView6 = (TextView) findViewById(R.id.TextViewA06); // BIRTH DATE
        TextViewA = (TextView) findViewById(R.id.TextViewA1);
        TextViewB = (TextView) findViewById(R.id.TextViewMes);
        Radio = (RadioGroup) findViewById(R.id.radioGroupA1);
        Radio1 = (RadioButton) findViewById(R.id.radioA0); // MAN
        Radio2 = (RadioButton) findViewById(R.id.radioA1); // WOMAN
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        InputMethodManager imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
        TextView1.setVisibility(View.INVISIBLE); // NICKNAME
        TextView2.setVisibility(View.INVISIBLE); // PASSWORD
        TextView3.setVisibility(View.INVISIBLE); // EMAIL
        TextView4.setVisibility(View.INVISIBLE); // CITY
        TextView5.setVisibility(View.INVISIBLE); // COUNTRY
        TextView6.setVisibility(View.INVISIBLE); // BIRTH DATE
        TextViewA.setVisibility(View.INVISIBLE);
        TextViewB.setVisibility(View.INVISIBLE);
        button2.setVisibility(View.INVISIBLE); // "ACCOUNT"
        buttonA1.setVisibility(View.INVISIBLE); // CREATE ACCOUNT
        buttonA2.setVisibility(View.INVISIBLE); // EXIT FROM ACCOUNT
        buttonA3.setVisibility(View.INVISIBLE); // SAVE DATA
        buttonA4.setVisibility(View.INVISIBLE); // DELETE DATA
        Edit1.setVisibility(View.INVISIBLE);
        Edit2.setVisibility(View.INVISIBLE);
        Edit3.setVisibility(View.INVISIBLE);
        Edit4.setVisibility(View.INVISIBLE);
        Edit5.setVisibility(View.INVISIBLE);
        Edit6.setVisibility(View.INVISIBLE);
        CheckBox1.setVisibility(View.INVISIBLE);
        Radio.setVisibility(View.INVISIBLE);
        // Ok12 is reset to 1 so that the next OnMyButtonClickA1 call shows the panel again,
        // whatever state it was in.
        Ok12 = 1;
        // Unlike OnMyButtonClickA1, which returns with Mode 6, this path sets both Mode and
        // ModeAcc to 22.
        Mode = 22;
        ModeAcc = 22;
        setContentView(myview2);
        MyStop = 0;
    }

    /**
     * Validates the form, then asks GAMES.UsersCreateAc to register the account. ResultPOST "0"
     * means created, "1" selects the L_AcEstNick message and "2" the L_AcCreateN message.
     */
    public void OnMyButtonClickCreate(View v) { // CREATE ACCOUNT
        boolean Bo = true;
        String Date1;
        byte B1, B2, B3, B4, B5;
        SimpleDateFormat sdf = null;
        Edit1 = (EditText) findViewById(R.id.EditTextA1); // NICKNAME
        Edit2 = (EditText) findViewById(R.id.EditTextA2); // PASSWORD
        Edit3 = (EditText) findViewById(R.id.EditTextA3); // EMAIL
        Edit4 = (EditText) findViewById(R.id.EditTextA4); // CITY
        Radio1 = (RadioButton) findViewById(R.id.radioA0); // MAN
        Radio2 = (RadioButton) findViewById(R.id.radioA1); // WOMAN
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        // Прочитать данные из окна
        TextViewA = (TextView) findViewById(R.id.TextViewA1);
        buttonA1 = (Button) findViewById(R.id.buttoncreate); // CREATE ACCOUNT
        buttonA2 = (Button) findViewById(R.id.buttonexit); // EXIT FROM ACCOUNT
        buttonA3 = (Button) findViewById(R.id.buttonsave); // SAVE DATA
        buttonA4 = (Button) findViewById(R.id.buttondelete); // DELETE DATA
        // Edit5 and TextViewB are not looked up here. They hold whatever views the last
        // OnMyButtonClickA1 or OnMyButtonClickA2 call found, so that call must have run first.
        B1 = CheckSA(Edit1.getText().toString(), 1);
        B2 = CheckSA(Edit4.getText().toString(), 2);
        B3 = CheckSA(Edit2.getText().toString(), 3);
        B4 = CheckSA(Edit3.getText().toString(), 4);
        B5 = CheckSA(Edit5.getText().toString(), 5);
        // Nick, password and email must score exactly 3 in CheckSA, while city and country pass
        // with 2 or more.
        Bo = (B1 == 3) & (B2 >= 2) & (B3 == 3) & (B4 == 3) & (B5 >= 2);
        TextViewB.setText("");
        if (Bo) {
            sdf = new SimpleDateFormat("dd.MM.yyyy");
            Date1 = sdf.format(new Date());
            GAMES.AcUser.DateR = Date1;
            GAMES.AcUser.R01 = "xxx";
            GAMES.AcUser.R02 = "xxx";
            GAMES.AcUser.R03 = "xxx";
            GAMES.AcUser.R04 = 0;
            GAMES.AcUser.R05 = 0;
            GAMES.AcUser.R06 = 0;
            GAMES.AcUser.Nick = Edit1.getText().toString();
            GAMES.AcUser.Pw = Edit2.getText().toString();
            GAMES.AcUser.EMail = Edit3.getText().toString();
            GAMES.AcUser.City = Edit4.getText().toString();
            GAMES.AcUser.Country1 = Edit5.getText().toString();
            // Country2 is always derived from the typed country name and never read from a field.
            GAMES.AcUser.Country2 = GAMES.CountryToN(GAMES.AcUser.Country1);
            GAMES.AcUser.Sex = "M";
            if (Radio1.isChecked()) GAMES.AcUser.Sex = "M";
            else GAMES.AcUser.Sex = "W";
            GAMES.UsersCreateAc(GAMES.AcUser);
            if (GAMES.ResultPOST.equals("0"))
                TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateY_" + CARDS.W_L, "string", getPackageName())));
            if (GAMES.ResultPOST.equals("1"))
                TextViewB.setText(getString(getResources().getIdentifier("L_AcEstNick_" + CARDS.W_L, "string", getPackageName())));
            if (GAMES.ResultPOST.equals("2"))
                TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateN_" + CARDS.W_L, "string", getPackageName())));
            // A successful create sets AcOpen to 3 with the checkbox checked and 2 without it.
            // Result "1" or "2" sets it to 1. Any other result leaves AcOpen unchanged and shows
            // no message.
            if ((GAMES.ResultPOST.equals("0")) & CheckBox1.isChecked()) GAMES.AcOpen = 3;
            boolean Created = (GAMES.ResultPOST.equals("0"));
            if (!(CheckBox1.isChecked()) & Created) GAMES.AcOpen = 2;
            if ((GAMES.ResultPOST.equals("1")) | (GAMES.ResultPOST.equals("2")))
                GAMES.AcOpen = 1;
            // A failed create restores the placeholder date, so DateR holds a real date only after
            // success.
            if ((GAMES.ResultPOST.equals("1")) | (GAMES.ResultPOST.equals("2")))
                GAMES.AcUser.DateR = "00.00.0000";
            if (GAMES.ResultPOST.equals("0")) buttonA2.setText("Log Out");
            if (GAMES.ResultPOST.equals("0")) { // Успешно зарегистрировался
                Edit1.setEnabled(false);
                Edit1.setCursorVisible(false);
                Edit1.setKeyListener(null);
                Edit1.setFocusableInTouchMode(false);
                Edit2.setEnabled(false);
                Edit2.setCursorVisible(false);
                Edit2.setKeyListener(null);
                Edit2.setFocusableInTouchMode(false);
                Edit3.setEnabled(false);
                Edit3.setCursorVisible(false);
                Edit3.setKeyListener(null);
                Edit3.setFocusableInTouchMode(false);
                Edit4.setEnabled(false);
                Edit4.setCursorVisible(false);
                Edit4.setKeyListener(null);
                Edit4.setFocusableInTouchMode(false);
                Edit5.setEnabled(false);
                Edit5.setCursorVisible(false);
                Edit5.setKeyListener(null);
                Edit5.setFocusableInTouchMode(false);
                Radio1.setEnabled(false);
                Radio2.setEnabled(false);
                // After success the competition checkbox stays disabled in demo mode. Save is
                // enabled because the new account is not yet on disk.
                CheckBox1.setEnabled(!GAMES.Demo);
                buttonA1.setEnabled(false);
                buttonA2.setEnabled(true);
                buttonA3.setEnabled(true);
                buttonA4.setEnabled(false);
            }
            if (GAMES.ResultPOST.equals("0")) {
                // The member count is refreshed only after a successful create.
                String M = GAMES.UsersReadKolAc();
                if (GAMES.WTGood == false) M = "?";
                TextViewA.setText("Members: " + M);
            }
        }
        // Every failing check overwrites the message, so the last match wins: nick outranks
        // password, email, city, then country. Nick, password and email report a score of 2 or
        // less, city and country only a score of 1.
        if (!Bo) {
            if (B5 == 1)
                TextViewB.setText(getString(getResources().getIdentifier("L_AcWr1_" + CARDS.W_L, "string", getPackageName())));
            if (B2 == 1)
                TextViewB.setText(getString(getResources().getIdentifier("L_AcWr2_" + CARDS.W_L, "string", getPackageName())));
            if (B4 <= 2)
                TextViewB.setText(getString(getResources().getIdentifier("L_AcWr3_" + CARDS.W_L, "string", getPackageName())));
            if (B3 <= 2)
                TextViewB.setText(getString(getResources().getIdentifier("L_AcWr4_" + CARDS.W_L, "string", getPackageName())));
            if (B1 <= 2)
                TextViewB.setText(getString(getResources().getIdentifier("L_AcWr5_" + CARDS.W_L, "string", getPackageName())));
        }

    }
}
