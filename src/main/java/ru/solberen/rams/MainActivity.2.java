package ru.solberen.rams;

import android.app.Activity;
import android.content.Context;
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
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

// Click handlers for the account screen: showing and hiding its widgets, and creating an account.
public class MainActivity extends Activity {

    /**
     * Each handler looks these views up again rather than relying on an earlier call.
     */
    Button buttonA1, buttonA2, buttonA3, buttonA4;
    EditText Edit1, Edit2, Edit3, Edit4, Edit5, Edit6;
    TextView TextView1, TextView2, TextView3, TextView4, TextView5, TextView6, TextViewA, TextViewB;
    RadioGroup Radio;
    RadioButton Radio1, Radio2;
    CheckBox CheckBox1;
    Button button2;

    int Mode=6;
    byte ModeAcc=21, W_L=0;
    byte MyStop=0;

    GraphicsView myview2;
    /**
     * 1 means the next OnMyButtonClickA1 shows the account form, and 2 means it hides it.
     */
    byte Ok12=1;

    /**
     * Each click alternates between showing the account form filled from GAMES.AcUser and hiding
     * it to return to myview2.
     */
    public void OnMyButtonClickA1(View v){
        Edit1 = (EditText) findViewById(R.id.EditTextA1);
        Edit2 = (EditText) findViewById(R.id.EditTextA2);
        Edit3 = (EditText) findViewById(R.id.EditTextA3);
        Edit4 = (EditText) findViewById(R.id.EditTextA4);
        Edit5 = (EditText) findViewById(R.id.EditTextA5);
        Edit6 = (EditText) findViewById(R.id.EditTextA6);

        button2 = (Button) findViewById(R.id.buttonA2);
        buttonA1 = (Button) findViewById(R.id.buttoncreate);  //A1
        buttonA2 = (Button) findViewById(R.id.buttonexit);  //A2
        buttonA3 = (Button) findViewById(R.id.buttonsave);  //A3
        buttonA4 = (Button) findViewById(R.id.buttondelete);  //A4

        TextView1 = (TextView) findViewById(R.id.TextViewA01);
        TextView2 = (TextView) findViewById(R.id.TextViewA02);
        TextView3 = (TextView) findViewById(R.id.TextViewA03);
        TextView4 = (TextView) findViewById(R.id.TextViewA04);
        TextView5 = (TextView) findViewById(R.id.TextViewA05);
        TextView6 = (TextView) findViewById(R.id.TextViewA06);

        TextViewA = (TextView) findViewById(R.id.TextViewA1);
        TextViewB = (TextView) findViewById(R.id.TextViewMes);

        Radio=(RadioGroup)findViewById(R.id.radioGroupA1);
        Radio1=(RadioButton) findViewById(R.id.radioA0);
        Radio2=(RadioButton) findViewById(R.id.radioA1);
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);


        if (Ok12==1){
            TextView1.setVisibility(TextView1.VISIBLE);
            TextView2.setVisibility(TextView1.VISIBLE);
            TextView3.setVisibility(TextView1.VISIBLE);
            TextView4.setVisibility(TextView1.VISIBLE);
            TextView5.setVisibility(TextView1.VISIBLE);
            TextView6.setVisibility(TextView1.VISIBLE);
            TextViewA.setVisibility(TextViewA.VISIBLE);
            TextViewB.setVisibility(TextViewB.VISIBLE);
            button2.setVisibility(button2.VISIBLE);
            buttonA1.setVisibility(buttonA1.VISIBLE);
            buttonA2.setVisibility(buttonA2.VISIBLE);
            buttonA3.setVisibility(buttonA3.VISIBLE);
            buttonA4.setVisibility(buttonA4.VISIBLE);
            Edit1.setVisibility(Edit1.VISIBLE);
            Edit2.setVisibility(Edit2.VISIBLE);
            Edit3.setVisibility(Edit3.VISIBLE);
            Edit4.setVisibility(Edit4.VISIBLE);
            Edit5.setVisibility(Edit5.VISIBLE);
            Edit6.setVisibility(Edit6.VISIBLE);
            CheckBox1.setVisibility(CheckBox1.VISIBLE);
            Radio.setVisibility(Radio.VISIBLE);

            // With no account open (AcOpen 1), the profile fields go back to defaults. Nick and Pw
            // are kept so an earlier entry still fills the form.
            if (GAMES.AcOpen==1) {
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

            if (GAMES.AcUser.Sex.equals("M")) Radio1.setChecked(true); else Radio2.setChecked(true);
            // The checkbox is usable only with an account open and either LicOnLine or LicStat at
            // most 1. It is ticked only in state 3.
            CheckBox1.setEnabled((GAMES.AcOpen>=2) & (GAMES.LicOnLine | (GAMES.LicStat<=1)));
            if (GAMES.AcOpen==3) CheckBox1.setChecked(true); else CheckBox1.setChecked(false);

            String M=GAMES.UsersReadKolAc();
            // WTGood is read after the call, which sets or clears it. When it is false, the count
            // is replaced by "?".
            if (!GAMES.WTGood) M="?";  // error
            TextViewA.setText("Members: "+M);

            buttonA1.setEnabled(GAMES.AcOpen==1);
            buttonA2.setEnabled(true);
            // Save is offered only for an open account not yet on disk, and delete only for one
            // already on disk.
            buttonA3.setEnabled((!GAMES.AcIsOnDisk)&(GAMES.AcOpen>=2));
            buttonA4.setEnabled(GAMES.AcIsOnDisk);

            if(GAMES.AcOpen == 1) buttonA2.setText("Log In");
            else buttonA2.setText("Log Out");
            // Once an account is open, every profile input and both sex radios are locked. A new
            // account can be entered only in state 1.
            if(GAMES.AcOpen >= 2){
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
            // The registration date field is never editable in any state. It only displays DateR.
            Edit6.setEnabled(false);
            Edit6.setCursorVisible(false);
            Edit6.setKeyListener(null);
            Edit6.setFocusableInTouchMode(false);
        }

        if (Ok12==2){
            // The soft keyboard is dismissed through Edit1's window token before the form is
            // hidden and the view is switched.
            final Context context = getApplicationContext();
            InputMethodManager imm=(InputMethodManager)context.getSystemService(context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

            TextView1.setVisibility(TextView1.INVISIBLE);
            TextView2.setVisibility(TextView1.INVISIBLE);
            TextView3.setVisibility(TextView1.INVISIBLE);
            TextView4.setVisibility(TextView1.INVISIBLE);
            TextView5.setVisibility(TextView1.INVISIBLE);
            TextView6.setVisibility(TextView1.INVISIBLE);
            TextViewA.setVisibility(TextViewA.INVISIBLE);
            TextViewA.setVisibility(TextViewA.INVISIBLE);
            button2.setVisibility(button2.INVISIBLE);
            buttonA1.setVisibility(buttonA1.INVISIBLE);
            buttonA2.setVisibility(buttonA2.INVISIBLE);
            buttonA3.setVisibility(buttonA3.INVISIBLE);
            buttonA4.setVisibility(buttonA4.INVISIBLE);
            Edit1.setVisibility(Edit1.INVISIBLE);
            Edit2.setVisibility(Edit2.INVISIBLE);
            Edit3.setVisibility(Edit3.INVISIBLE);
            Edit4.setVisibility(Edit4.INVISIBLE);
            Edit5.setVisibility(Edit5.INVISIBLE);
            Edit6.setVisibility(Edit6.INVISIBLE);
            CheckBox1.setVisibility(CheckBox1.INVISIBLE);
            Radio.setVisibility(Radio.INVISIBLE);
        }


        // The toggle must stay after both blocks so only one of them runs per click. Starting at
        // 1, one click shows the form and sets 2; the next hides it, sets 1 and returns to
        // myview2.
        if (Ok12==1) Ok12 = 2; else Ok12 = 1;

        if (Ok12==1){
            Mode = 6;

            // Cards are read only for AcOpen 3, and only before control passes back to myview2.
            if(GAMES.AcOpen==3) CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);

            setContentView(myview2);
        }

        MyStop = 0;
    }


    /**
     * Hides the account form and returns to myview2 with Mode and ModeAcc set to 22.
     */
    public void OnMyButtonClickA2(View v){

        Edit1 = (EditText) findViewById(R.id.EditTextA1);
        Edit2 = (EditText) findViewById(R.id.EditTextA2);
        Edit3 = (EditText) findViewById(R.id.EditTextA3);
        Edit4 = (EditText) findViewById(R.id.EditTextA4);
        Edit5 = (EditText) findViewById(R.id.EditTextA5);
        Edit6 = (EditText) findViewById(R.id.EditTextA6);

        button2 = (Button) findViewById(R.id.buttonA2);
        buttonA1 = (Button) findViewById(R.id.buttoncreate);  //A1
        buttonA2 = (Button) findViewById(R.id.buttonexit);  //A2
        buttonA3 = (Button) findViewById(R.id.buttonsave);  //A3
        buttonA4 = (Button) findViewById(R.id.buttondelete);  //A4

        TextView1 = (TextView) findViewById(R.id.TextViewA01);
        TextView2 = (TextView) findViewById(R.id.TextViewA02);
        TextView3 = (TextView) findViewById(R.id.TextViewA03);
        TextView4 = (TextView) findViewById(R.id.TextViewA04);
        TextView5 = (TextView) findViewById(R.id.TextViewA05);
        TextView6 = (TextView) findViewById(R.id.TextViewA06);

        TextViewA = (TextView) findViewById(R.id.TextViewA1);
        TextViewB = (TextView) findViewById(R.id.TextViewMes);

        Radio=(RadioGroup)findViewById(R.id.radioGroupA1);
        Radio1=(RadioButton) findViewById(R.id.radioA0);
        Radio2=(RadioButton) findViewById(R.id.radioA1);
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

        final Context context = getApplicationContext();
        InputMethodManager imm=(InputMethodManager)context.getSystemService(context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

        TextView1.setVisibility(TextView1.INVISIBLE);
        TextView2.setVisibility(TextView1.INVISIBLE);
        TextView3.setVisibility(TextView1.INVISIBLE);
        TextView4.setVisibility(TextView1.INVISIBLE);
        TextView5.setVisibility(TextView1.INVISIBLE);
        TextView6.setVisibility(TextView1.INVISIBLE);
        TextViewA.setVisibility(TextViewA.INVISIBLE);
        TextViewB.setVisibility(TextViewB.INVISIBLE);
        button2.setVisibility(button2.INVISIBLE);
        buttonA1.setVisibility(buttonA1.INVISIBLE);
        buttonA2.setVisibility(buttonA2.INVISIBLE);
        buttonA3.setVisibility(buttonA3.INVISIBLE);
        buttonA4.setVisibility(buttonA4.INVISIBLE);
        Edit1.setVisibility(Edit1.INVISIBLE);
        Edit2.setVisibility(Edit2.INVISIBLE);
        Edit3.setVisibility(Edit3.INVISIBLE);
        Edit4.setVisibility(Edit4.INVISIBLE);
        Edit5.setVisibility(Edit5.INVISIBLE);
        Edit6.setVisibility(Edit6.INVISIBLE);
        CheckBox1.setVisibility(CheckBox1.INVISIBLE);
        Radio.setVisibility(Radio.INVISIBLE);

        // Resetting Ok12 to 1 makes the next OnMyButtonClickA1 show the form, whatever its toggle
        // was before.
        Ok12=1;
        Mode = 22;
        ModeAcc=22;
        setContentView(myview2);

        MyStop = 0;
    }


    /**
     * Validates the form and, if every field passes, sends a create request for GAMES.AcUser.
     * Edit5 and TextViewB are not looked up here, so an earlier OnMyButtonClickA1 or
     * OnMyButtonClickA2 call must already have bound them.
     */
    public void OnMyButtonClickCreate(View v){

        Edit1 = (EditText) findViewById(R.id.EditTextA1);
        Edit2 = (EditText) findViewById(R.id.EditTextA2);
        Edit3 = (EditText) findViewById(R.id.EditTextA3);
        Edit4 = (EditText) findViewById(R.id.EditTextA4);

        Radio1=(RadioButton) findViewById(R.id.radioA0);
        Radio2=(RadioButton) findViewById(R.id.radioA1);
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

        TextViewA = (TextView) findViewById(R.id.TextViewA1);

        buttonA1 = (Button) findViewById(R.id.buttoncreate);  //A1
        buttonA2 = (Button) findViewById(R.id.buttonexit);  //A2
        buttonA3 = (Button) findViewById(R.id.buttonsave);  //A3
        buttonA4 = (Button) findViewById(R.id.buttondelete);  //A4

        // validate the entered profile fields
        byte OOprofEST1=CheckSA(Edit1.getText().toString(), 1);
        byte OOprofEST2=CheckSA(Edit4.getText().toString(), 2);
        byte OOprofEST3=CheckSA(Edit2.getText().toString(), 3);
        byte OOprofEST4=CheckSA(Edit3.getText().toString(), 4);
        byte OOprofEST5=CheckSA(Edit5.getText().toString(), 5);

        // Nick, password and e-mail must score exactly 3 from CheckSA; city and country pass with
        // 2 or more.
        boolean OOprof=((OOprofEST1==3)&(OOprofEST2>=2)&(OOprofEST3==3)&(OOprofEST4==3)&(OOprofEST5>=2));

        TextViewB.setText("");
        if (OOprof) {
            // The date has a two-digit day and month and a four-digit year, the same layout as the
            // placeholder "00.00.0000".
            SimpleDateFormat sdf=new SimpleDateFormat("dd.MM.yyyy");
            String Date1 = sdf.format(new Date());

            GAMES.AcUser.DateR=Date1;
            GAMES.AcUser.R01="xxx";
            GAMES.AcUser.R02="xxx";
            GAMES.AcUser.R03="xxx";
            GAMES.AcUser.R04=0;
            GAMES.AcUser.R05=0;
            GAMES.AcUser.R06=0;

            // The entered values are stored before the request. After a failure they stay in
            // AcUser, and only DateR is reset.
            GAMES.AcUser.Nick=Edit1.getText().toString();
            GAMES.AcUser.Pw=Edit2.getText().toString();
            GAMES.AcUser.EMail=Edit3.getText().toString();
            GAMES.AcUser.City=Edit4.getText().toString();
            GAMES.AcUser.Country1=Edit5.getText().toString();
            // Country2 is derived from the typed country text. With no account open,
            // OnMyButtonClickA1 resets it to "1-000".
            GAMES.AcUser.Country2 = GAMES.CountryToN(GAMES.AcUser.Country1);

            GAMES.AcUser.Sex="M";  // M W
            // Sex is stored as "M" or "W". OnMyButtonClickA1 checks Radio1 only for "M" and Radio2
            // for anything else.
            if (Radio1.isChecked()==true) GAMES.AcUser.Sex="M"; else GAMES.AcUser.Sex="W";

            GAMES.UsersCreateAc(GAMES.AcUser);

            // Resource names are the prefix plus W_L, e.g. W_L=0 gives "L_AcCreateY_0". Every W_L
            // value in use needs all of these strings. getIdentifier returns 0 for a missing name,
            // and getString then throws.
            if (GAMES.ResultPOST.equals("0")) {TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateY_" + W_L, "string", getPackageName())));}
            if (GAMES.ResultPOST.equals("1")) {TextViewB.setText(getString(getResources().getIdentifier("L_AcEstNick_" + W_L, "string", getPackageName())));}
            if (GAMES.ResultPOST.equals("2")) {TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateN_" + W_L, "string", getPackageName())));}

            // Only "0", "1" and "2" are handled. Any other result leaves AcOpen unchanged, keeps
            // today's DateR and shows no message, because TextViewB was cleared above.
            if ((GAMES.ResultPOST.equals("0") & CheckBox1.isChecked())) GAMES.AcOpen=3;
            if ((GAMES.ResultPOST.equals("0") & (!CheckBox1.isChecked()))) GAMES.AcOpen=2;
            if ((GAMES.ResultPOST.equals("1") | (GAMES.ResultPOST.equals("2")))) GAMES.AcOpen=1;
            if ((GAMES.ResultPOST.equals("1") | (GAMES.ResultPOST.equals("2")))) GAMES.AcUser.DateR="00.00.0000";

            if (GAMES.ResultPOST.equals("0")) buttonA2.setText("Log Out");
            if (GAMES.ResultPOST.equals("0")) {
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

                // After creation the checkbox depends only on Demo, not on the licence test used
                // in OnMyButtonClickA1.
                CheckBox1.setEnabled(!GAMES.Demo);

                // The button states match a new account not yet on disk: create and delete are
                // off, save and log out are on.
                buttonA1.setEnabled(false);
                buttonA2.setEnabled(true);
                buttonA3.setEnabled(true);
                buttonA4.setEnabled(false);
            }
            if (GAMES.ResultPOST.equals("0")) {
                // The member count is refreshed only after a successful creation.
                String M=GAMES.UsersReadKolAc();
                if (!GAMES.WTGood) M="?";  // error
                TextViewA.setText("Members: "+M);
            }
        }
        if (!OOprof){
            // Later checks overwrite earlier messages, so only one problem is shown. Priority from
            // highest: nick, password, e-mail, city, country.
            if (OOprofEST5==1) {TextViewB.setText(getString(getResources().getIdentifier("L_AcWr1_" + W_L, "string", getPackageName())));;}
            if (OOprofEST2==1) {TextViewB.setText(getString(getResources().getIdentifier("L_AcWr2_" + W_L, "string", getPackageName())));;}
            if (OOprofEST4<=2) {TextViewB.setText(getString(getResources().getIdentifier("L_AcWr3_" + W_L, "string", getPackageName())));;}
            if (OOprofEST3<=2) {TextViewB.setText(getString(getResources().getIdentifier("L_AcWr4_" + W_L, "string", getPackageName())));;}
            if (OOprofEST1<=2) {TextViewB.setText(getString(getResources().getIdentifier("L_AcWr5_" + W_L, "string", getPackageName())));;}
        }
    }

}
