package ru.solberen.rams;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import ru.solberen.units.GAMES;
import android.content.Context;
import java.text.SimpleDateFormat;
import java.util.Date;
import ru.solberen.units.CARDS0;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import ru.solberen.units.CARDS;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.app.ActivityManager;
import android.widget.Toast;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

public class MainActivity extends Activity 
{
TextView TextView1;
TextView TextView2;
TextView TextView3;
TextView TextView4;
EditText Edit1;
EditText Edit2;
EditText Edit3;
EditText Edit4;
EditText Edit5;
EditText Edit6;
Button button1;
Button button2;
RadioGroup Radio;
RadioButton Radio1;
RadioButton Radio2;
ImageView ImageView1;
Button buttonA1;
Button buttonA2;
Button buttonA3;
Button buttonA4;
CheckBox CheckBox1;
GraphicsView myview2;
SharedPreferences sPref;
TextView TextViewA;
TextView TextViewB;

int Mode=6;
byte ModeAcc=21;
int ModeMenu=1;
String NewName="";
String NewCity="";
String NewCountry="";
String NewSex="M";
byte MyStop=0; // 1 - paused
byte Ok12=1; // toggles between showing the input form (1) and applying it (2)

String WTSymbols1 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"; // English
// Russian
String WTSymbols2 = "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";
String WTSymbols3 = "0123456789_-().,?!@";

String NAME0="Newbie";
String COUNTRY0 = "Russia";
String CITY0 = "Moscow";
String NOCONNECT0 = "No Connect";

byte W_L=0;

private int S_Ding_1;
private int S_FiBads;
private int S_FiBest;
private int S_FiGood;
private int S_HodsDo;
private int S_KoBads;
private int S_KoGood;
private int S_OpenFo;

private int S_TasoKo;
private int S_Wrongs;
private int S_KoBadX;
private int S_KoGutX;

private int S_DiPlay;
private int S_DiPass;

private int S_ToMenK;

private int S_DemoLi;


private SoundPool Sounds = null;

@Override
public void onCreate(Bundle savedInstanceState) 
{
    super.onCreate(savedInstanceState);
    
    // At most 10 sounds play at once. load returns IDs at once, but loading finishes later.
    Sounds = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
    
    S_Ding_1=Sounds.load(this, R.raw.ding11, 1);
    S_FiBads=Sounds.load(this, R.raw.fibads, 1);
    S_FiBest=Sounds.load(this, R.raw.fibest, 1);
    S_FiGood=Sounds.load(this, R.raw.figood, 1);
    S_HodsDo=Sounds.load(this, R.raw.hodsdo, 1);
    S_KoBads=Sounds.load(this, R.raw.kobads, 1);
    S_KoGood=Sounds.load(this, R.raw.kogood, 1);
    S_OpenFo=Sounds.load(this, R.raw.openfo, 1);

    
    S_TasoKo=Sounds.load(this, R.raw.tasoko, 1);
    S_Wrongs=Sounds.load(this, R.raw.wrongs, 1);
    S_KoBadX=Sounds.load(this, R.raw.kobadx, 1);
    S_KoGutX=Sounds.load(this, R.raw.kogutx, 1);

    S_DiPass=Sounds.load(this, R.raw.dipass, 1);
    S_DiPlay=Sounds.load(this, R.raw.diplay, 1);
    S_ToMenK=Sounds.load(this, R.raw.tomenk, 1);
    S_DemoLi=Sounds.load(this, R.raw.demoli, 1);

	UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);
    
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // Screen orientation
	// --------------------------------------- No title ------------------------
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    
    // requestWindowFeature above must stay before this setContentView; Android rejects it
    // afterwards.
    GraphicsView myview = new GraphicsView(this);
    setContentView(myview);
    // Kept so the button handlers can switch back to the game view.
    myview2=myview;

    button1 = (Button) findViewById(R.id.button1);
    Edit1=(EditText) findViewById(R.id.EditText01);
    Edit2=(EditText) findViewById(R.id.EditText02);
    Edit3=(EditText) findViewById(R.id.EditText03);
    Radio=(RadioGroup) findViewById(R.id.radioGroup1);
    Radio1 = (RadioButton) findViewById(R.id.radio0);
    Radio2 = (RadioButton) findViewById(R.id.radio1);
    ImageView1 = (ImageView) findViewById(R.id.imageView1);
    TextView1 = (TextView) findViewById(R.id.TextView01);
    TextView2 = (TextView) findViewById(R.id.TextView02);
    TextView3 = (TextView) findViewById(R.id.TextView03);
    TextView4 = (TextView) findViewById(R.id.TextView04);
    }





@Override
public void onStart() {
    super.onStart();
}

@Override
public void onStop() {
    super.onStop();
}

@Override
public void onDestroy() {
    super.onDestroy();
    Sounds.release();
}


@Override
public void onPause() {
    super.onPause();
    MyStop=1;
}    

@Override
public void onResume() {
    super.onResume();
    // Only Mode 1 gets the resumed state 2; in other modes MyStop stays 1 from onPause.
    if (Mode == 1) {
    MyStop=2;
    }
}





@Override
public boolean onKeyDown(int keyCode, KeyEvent event) 
{
 // Back is swallowed, so it never closes the activity.
 if (keyCode==KeyEvent.KEYCODE_BACK)
 {
	return true;
 }
  return super.onKeyDown(keyCode, event);
}


/**
 * Matches only when S is exactly one character from the three sets; an empty or longer S gives
 * false.
 */
public boolean GoodSymbol(String S) // true - allowed symbol
{
    boolean B =false;
    int j;
     for (j = 1; j <= WTSymbols1.length(); j++) 
     {
      if (S.equals(WTSymbols1.substring(j-1,j)) ) B=true;
     }
     for (j = 1; j <= WTSymbols2.length(); j++) 
     {
      if (S.equals(WTSymbols2.substring(j-1,j)) ) B=true;
     }
     for (j = 1; j <= WTSymbols3.length(); j++) 
     {
      if (S.equals(WTSymbols3.substring(j-1,j)) ) B=true;
     }
return B;
}

/**
 * Returns 0 when S is no single character of any set. The sets do not overlap, so loop order does
 * not change the result. A string longer than one character always gives 0.
 */
public byte GoodSymbol2(String S) // 1-English, 2-Russi, 3-Spesial
{
	byte B=0; int j;
for (j = 1; j <= WTSymbols1.length(); j++) 
	{
	if (S.equals(WTSymbols1.substring(j-1,j)) ) B=1;
	}
	for (j = 1; j <= WTSymbols2.length(); j++) 
	{
	if (S.equals(WTSymbols2.substring(j-1,j)) ) B=2;
	}
	for (j = 1; j <= WTSymbols3.length(); j++) 
	{
	if (S.equals(WTSymbols3.substring(j-1,j)) ) B=3;
	}
return B;
}



/**
 * Two-phase handler toggled by Ok12. The first click shows the form filled with the current
 * values; the second reads, cleans and hides it.
 */
public void OnMyButtonClick(View view)
{
// The views are looked up again on every click because setContentView swaps the layout between the
// form and the game view.
Edit1=(EditText) findViewById(R.id.EditText01);
Edit2=(EditText) findViewById(R.id.EditText02);
Edit3=(EditText) findViewById(R.id.EditText03);
Radio=(RadioGroup) findViewById(R.id.radioGroup1);
Radio1 = (RadioButton) findViewById(R.id.radio0);
Radio2 = (RadioButton) findViewById(R.id.radio1);
TextView1 = (TextView) findViewById(R.id.TextView01);
TextView2 = (TextView) findViewById(R.id.TextView02);
TextView3 = (TextView) findViewById(R.id.TextView03);
TextView4 = (TextView) findViewById(R.id.TextView04);

if (Ok12==1) {
TextView1.setVisibility(View.VISIBLE);
TextView2.setVisibility(View.VISIBLE);
TextView3.setVisibility(View.VISIBLE);
TextView4.setVisibility(View.VISIBLE);
Edit1.setVisibility(View.VISIBLE);
Edit2.setVisibility(View.VISIBLE);
Edit3.setVisibility(View.VISIBLE);
Radio.setVisibility(View.VISIBLE);
Edit1.setText(NewName);
Edit2.setText(NewCountry);
Edit3.setText(NewCity);
if (NewSex.equals("M")) Radio1.setChecked(true); else Radio2.setChecked(true);
}

if (Ok12==2) {


NewName=Edit1.getText().toString();
Edit1.setInputType(InputType.TYPE_CLASS_TEXT);
NewCountry=Edit2.getText().toString();
NewCity=Edit3.getText().toString();

if (Radio1.isChecked()) NewSex="M"; else NewSex="W";


InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Service.INPUT_METHOD_SERVICE);
imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

TextView1.setVisibility(View.INVISIBLE);
TextView2.setVisibility(View.INVISIBLE);
TextView3.setVisibility(View.INVISIBLE);
TextView4.setVisibility(View.INVISIBLE);
Edit1.setVisibility(View.INVISIBLE);
Edit2.setVisibility(View.INVISIBLE);
Edit3.setVisibility(View.INVISIBLE);
Radio.setVisibility(View.INVISIBLE);

// Disallowed symbols are replaced with '_', too short values get the defaults
String T1=""; int i;
for (i = 1; i <= NewName.length(); i++) T1=T1+" ";
StringBuffer S1 = new StringBuffer(T1);
if (NewName.length()<=1) {NewName=NAME0;} else {
for (i = 1; i <= NewName.length(); i++) 
{
if (!GoodSymbol(NewName.substring(i-1,i)))
  S1.setCharAt(i-1, '_'); else S1.setCharAt(i-1, NewName.charAt(i-1));
}
NewName=S1.substring(0,S1.length());
}


String T2=""; 
for (i = 1; i <= NewCountry.length(); i++) T2=T2+" ";
StringBuffer S2 = new StringBuffer(T2);
if (NewCountry.length()<=1) {NewCountry=COUNTRY0;} else {
for (i = 1; i <= NewCountry.length(); i++) 
{
if (!GoodSymbol(NewCountry.substring(i-1,i)))
  S2.setCharAt(i-1, '_'); else S2.setCharAt(i-1, NewCountry.charAt(i-1));
}
NewCountry=S2.substring(0,S2.length());
}

String T3=""; 
for (i = 1; i <= NewCity.length(); i++) T3=T3+" ";
StringBuffer S3 = new StringBuffer(T3);
if (NewCity.length()<=1) {NewCity=CITY0;} else {
for (i = 1; i <= NewCity.length(); i++) 
{
if (!GoodSymbol(NewCity.substring(i-1,i)))
  S3.setCharAt(i-1, '_'); else S3.setCharAt(i-1, NewCity.charAt(i-1));
}
NewCity=S3.substring(0,S3.length());
}


}


// The toggle must come after both blocks. Flipping earlier would let the apply block run in the
// same click that opened the form.
if (Ok12==1) Ok12=2; else Ok12=1;


if (Ok12==1) {
// Only ModeMenu 1 and 5 change Mode; any other value leaves Mode as it was while the game view
// returns.
if (ModeMenu==1) Mode=5;
if (ModeMenu==5) Mode=6;
setContentView(myview2);
}
// Clears the pause on either click, form shown or applied.
MyStop=0;
}




public void OnMyButtonClickK1(View view)
{
Edit1=(EditText) findViewById(R.id.EditText01);
Edit2=(EditText) findViewById(R.id.EditText02);
button2 = (Button) findViewById(R.id.button2);
TextView1 = (TextView) findViewById(R.id.TextView01);
TextView2 = (TextView) findViewById(R.id.TextView02);
TextView3 = (TextView) findViewById(R.id.TextView03);

if (Ok12==1) {
TextView1.setVisibility(View.VISIBLE);
TextView2.setVisibility(View.VISIBLE);
TextView3.setVisibility(View.VISIBLE);

button2.setVisibility(View.VISIBLE);

Edit1.setVisibility(View.VISIBLE);
Edit2.setVisibility(View.VISIBLE);


Edit1.setText(GAMES.IMEIToCode1(GAMES.imei));
Edit2.setText(GAMES.DiDKey);
Edit1.setEnabled(false);
Edit1.setCursorVisible(false);
Edit1.setKeyListener(null);
Edit1.setFocusableInTouchMode(false);
// Edit2 is locked only when the stored key equals the code derived from Edit1; otherwise it stays
// editable for entering a key.
if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey))
{
Edit2.setEnabled(false);
Edit2.setCursorVisible(false);
Edit2.setKeyListener(null);
Edit2.setFocusableInTouchMode(false);
}

// The button is hidden for LicStat 0. The label covers LicStat 0, 1 and 2 or more, each with and
// without LicOnLine.
if (GAMES.LicStat==0) button2.setVisibility(View.INVISIBLE);
if ((GAMES.LicStat==0) & GAMES.LicOnLine) TextView3.setText("License: Online+Full");
if ((GAMES.LicStat==1) & GAMES.LicOnLine) TextView3.setText("License: Online+FreeWare");
if ((GAMES.LicStat>=2) & GAMES.LicOnLine) TextView3.setText("License: Online");
if ((GAMES.LicStat==0) & !GAMES.LicOnLine) TextView3.setText("License: Full");
if ((GAMES.LicStat==1) & !GAMES.LicOnLine) TextView3.setText("License: FreeWare");
if ((GAMES.LicStat>=2) & !GAMES.LicOnLine) TextView3.setText("Demo-version");
}

if (Ok12==2) {
 // The entered key is stored as typed, with no check here.
 GAMES.DiDKey=Edit2.getText().toString();

InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Service.INPUT_METHOD_SERVICE);
imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);


TextView1.setVisibility(View.INVISIBLE);
TextView2.setVisibility(View.INVISIBLE);
TextView3.setVisibility(View.INVISIBLE);
button2.setVisibility(View.INVISIBLE);
Edit1.setVisibility(View.INVISIBLE);
Edit2.setVisibility(View.INVISIBLE);
}


if (Ok12==1) Ok12=2; else Ok12=1;


if (Ok12==1) {
Mode=12;
setContentView(myview2);
}
MyStop=0;
}


public void OnMyButtonClickK2(View view)
{
ClipboardManager clipboard = (ClipboardManager)
        getSystemService(CLIPBOARD_SERVICE);
// Copies the same code shown in Edit1.
clipboard.setText(GAMES.IMEIToCode1(GAMES.imei));

}




/**
 * Result is 1 when denied, 2 when Russian letters occur, 3 otherwise. The second loop runs after
 * the first, so one disallowed character forces 1 even when Russian was already found. Kak 3 and 4
 * with Russian also end as 1.
 */
public byte CheckSA(String S, int Kak) // Different checks 
// 1-Nick
// 2-City
// 3-Password
// 4-Email
// 5-Country
// Result 1-Denine, 2-Russian 3-English
{
    byte Result=1; int i1;
    
    if (S.equals("")) return Result;
    if ((Kak==1) & (S.length()>GAMES.MaxNick)) return Result;
    if ((Kak==2) & (S.length()>GAMES.MaxCity)) return Result;
    if ((Kak==3) & (S.length()>GAMES.MaxPw)) return Result;
    if ((Kak==3) & (S.length()<GAMES.MinPw)) return Result;
    if ((Kak==4) & (S.length()>GAMES.MaxMail)) return Result;
    if ((Kak==5) & (S.length()>GAMES.MaxCountry)) return Result;
    // Any one-character value is denied for every Kak of 1 or more, including those without a
    // length limit.
    if ((Kak>=1) & (S.length()==1)) return Result;
    
    Result=3;
     for (i1 = 1; i1 <= S.length(); i1++)   
     {
         if (GoodSymbol2(S.substring(i1-1,i1))==2) Result=2;
      }
     for (i1 = 1; i1 <= S.length(); i1++)   
     {
         if (GoodSymbol2(S.substring(i1-1,i1))==0) Result=1;
      }
     

     
     if ((Kak==1) & (Result==2)) Result=1; // No Russian for Nick
     if ((Kak<=4) &(Result==2) & (Kak>=3)) Result=1; // No Russian for Password and Email
     
     // The email check runs only on an all-English result. '@' is in WTSymbols3, so it passes the
     // symbol loop. It must not be first and needs at least one character after it: "a@b" passes,
     // "@b" and "a@" fail.
     if ((Kak==4) &(Result==3))
     {
     i1 =  S.indexOf("@");
     if (!((i1>=1) & (i1<=S.length()-2))) Result=1;
     }
     
     
	return Result;
}






void SaveAcc()
{
	sPref = getSharedPreferences("Account",MODE_PRIVATE);
    SharedPreferences.Editor ed = sPref.edit();
    ed.putString("Nick",GAMES.AcUser.Nick);
    ed.putString("Pw",GAMES.AcUser.Pw);
    // commit writes synchronously before returning.
    ed.commit();
}

void DeleteAcc()
{
	sPref = getSharedPreferences("Account",MODE_PRIVATE);
    SharedPreferences.Editor ed = sPref.edit();
    // Writes empty strings rather than removing the keys, so readers get "" instead of their
    // default.
    ed.putString("Nick","");
    ed.putString("Pw","");
    ed.commit();
}










private final UnityAdsListener unityAdsListener = new UnityAdsListener();

/**
 * All callbacks are empty; ad events cause no action here.
 */
private class UnityAdsListener implements IUnityAdsListener {


	@Override
	public void onUnityAdsReady(String placementId) {

	}
	
	@Override
	public void onUnityAdsStart(String placementId) {

	}

	@Override
	public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

	}
	
	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

	}
}
    TextView TextView5, TextView6;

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


    /**
     * Log In reads the account typed into the form (AcOpen 2, or 3 with the checkbox) and takes
     * its licence flag as the start does; Log Out closes it (AcOpen 1). The form is then laid out
     * afresh and shown again by OnMyButtonClickA1, which sets the buttons and locks or unlocks
     * the fields for the new state.
     */
    public void OnMyButtonClickExit(View v){
        Edit1 = (EditText) findViewById(R.id.EditTextA1);
        Edit2 = (EditText) findViewById(R.id.EditTextA2);
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

        if (GAMES.AcOpen==1) {
            GAMES.AcUser.Nick=Edit1.getText().toString();
            GAMES.AcUser.Pw=Edit2.getText().toString();
            GAMES.UsersReadAc(GAMES.AcUser.Nick,GAMES.AcUser.Pw);
            if (GAMES.ResultPOST.equals("0")) {
                String L=GAMES.UsersReadLics(GAMES.N_G<=80);
                int q=(GAMES.N_G-1)%80;
                if ((GAMES.WTGood) & (L.length()>=80)) GAMES.LicOnLine= (L.substring(q,q+1).equals("Y"));
                if (GAMES.LicOnLine) GAMES.Demo=false;
                if (CheckBox1.isChecked()) GAMES.AcOpen=3; else GAMES.AcOpen=2;
            }
        }
        else GAMES.AcOpen=1;

        setContentView(R.layout.macc);
        Ok12=1;
        OnMyButtonClickA1(v);
    }

    /** Keeps the open account's login on the device for the next start. */
    public void OnMyButtonClickSave(View v){
        buttonA3 = (Button) findViewById(R.id.buttonsave);  //A3
        buttonA4 = (Button) findViewById(R.id.buttondelete);  //A4
        SaveAcc();
        GAMES.AcIsOnDisk=true;
        buttonA3.setEnabled((!GAMES.AcIsOnDisk)&(GAMES.AcOpen>=2));
        buttonA4.setEnabled(GAMES.AcIsOnDisk);
    }

    /** Removes the login kept on the device. */
    public void OnMyButtonClickDelete(View v){
        buttonA3 = (Button) findViewById(R.id.buttonsave);  //A3
        buttonA4 = (Button) findViewById(R.id.buttondelete);  //A4
        DeleteAcc();
        GAMES.AcIsOnDisk=false;
        buttonA3.setEnabled((!GAMES.AcIsOnDisk)&(GAMES.AcOpen>=2));
        buttonA4.setEnabled(GAMES.AcIsOnDisk);
    }

    /** The checkbox (enabled only with an account open) plays in the account (3) or not (2). */
    public void OnMyButtonClickCheck(View v){
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        if (CheckBox1.isChecked()) GAMES.AcOpen=3; else GAMES.AcOpen=2;
    }

	// ----Graphic block
	public class GraphicsView extends View {
		Bitmap BMCaption, BMElite, BMBG;
		int aCaption = 200, bCaption = 15, cCaption = 600, dCaption = 85;
		int aElite = 225, bElite = 205, cElite = 575, dElite = 235;
		// per-player coordinates, indexed 1..4 (index 0 unused)
		int[] Ta = { 0, 28, 28, 618, 28 };
		int[] Tb = { 0, 244, 4, 244, 343 };
		int[] Tc = { 0, 183, 183, 773, 183 };
		int[] Td = { 0, 339, 99, 339, 438 };
		int Za = 630, Zb = 5, Zc = 760, Zd = 95;
		
		int[] Ka = { 0, 10, 260, 600, 200 };
        int[] Kb = { 0, 121, 2, 121, 341 };
        int[] Kc = { 0, 200, 540, 790, 600 };
        int[] Kd = { 0, 217, 98, 217, 437 };

		int[] Sa = { 0, 25, 320, 615, 320 };
		int[] Sb = { 0, 220, 102, 220, 320 };
		int[] Sc = { 0, 185, 480, 775, 480 };
		int[] Sd = { 0, 240, 122, 240, 340 };

		/**
		 * Knop_i is 695-160/2=615, so button 7 sits at (615,345). Button 8 is one button height
		 * (29) lower, at y 374.
		 */
		int KnopL = 160, KnopH=29, Knop_i = 695-KnopL/2, Knop_j = 345;
		int xBtn7 = Knop_i, yBtn7 = Knop_j;
		int xBtn8 = Knop_i, yBtn8 = Knop_j + KnopH;
		
		int Xa = 350, Xb = 130, Xc = 450, Xd = 314;
		
		int Ya = 0, Yb = 0, Yc = 0, Yd = 0;
		int[] ihod = { 0, 289, 363, 437, 363 };
		int[] jhod = { 0, 172, 122, 172, 220 };
		int Ha = 0, Hb = 0, Hc = 0, Hd = 0;
		int Ba = 190, Bb = 24, Bc = 250, Bd = 84;
		int Aa = 550, Ab = 24, Ac = 610, Ad = 84;

		/**
		 * The popup boxes hang from the second K box (Ka[2]=260, Kd[2]=98). The menu box spans
		 * 260..310 by 113..157, and its inner icon spans 273..297 by 123..147.
		 */
		int aPopupMenu1 = Ka[2] + 0, bPopupMenu1 = Kd[2] + 15;
		int cPopupMenu1 = aPopupMenu1 + 50, dPopupMenu1 = bPopupMenu1 + 44;
		int aPopupMenu2 = aPopupMenu1 + 13, bPopupMenu2 = bPopupMenu1 + 10;
		int cPopupMenu2 = aPopupMenu2 + 24, dPopupMenu2 = bPopupMenu2 + 24;
		/**
		 * The close box is right-aligned to Kc[2]: 490..540.
		 */
		int aPopupClose1 = Kc[2] - 50, bPopupClose1 = Kd[2] + 15; 
		int cPopupClose1 = aPopupClose1 + 50, dPopupClose1 = bPopupClose1 + 44;
		int aPopupClose2 = aPopupClose1 + 13, bPopupClose2 = bPopupClose1 + 10;
		int cPopupClose2 = aPopupClose2 + 24, dPopupClose2 = bPopupClose2 + 24; 
								
		int aAdv1Pic = 168, bAdv1Pic = 110, cAdv1Pic = 232, dAdv1Pic = 174;
		int aAdv2Pic = 168, bAdv2Pic = 260, cAdv2Pic = 232, dAdv2Pic = 324;
		int aAdv3Pic = 568, bAdv3Pic = 110, cAdv3Pic = 632, dAdv3Pic = 174;
		int aAdv4Pic = 568, bAdv4Pic = 260, cAdv4Pic = 632, dAdv4Pic = 324;
		int aAdv1But = 20, bAdv1But = 190, cAdv1But = 380, dAdv1But = 220;
		int aAdv2But = 20, bAdv2But = 340, cAdv2But = 380, dAdv2But = 370;
		int aAdv3But = 420, bAdv3But = 190, cAdv3But = 780, dAdv3But = 220;
		int aAdv4But = 420, bAdv4But = 340, cAdv4But = 780, dAdv4But = 370;
		/**
		 * Left and right icon columns are 40x40 squares with a 50-pixel vertical pitch.
		 */
		int aHelp = 10, bHelp = 10, cHelp = aHelp + 40, dHelp = bHelp + 40;
		int aStat = 10, bStat = 60, cStat = aStat + 40, dStat = bStat + 40;
		int aKeyL = 10, bKeyL = 110, cKeyL = aKeyL + 40, dKeyL = bKeyL + 40;
		int aMyAdv = 750, bMyAdv = 10, cMyAdv = aMyAdv + 40, dMyAdv = bMyAdv + 40;
		int aEarth = 750, bEarth = 60, cEarth = aEarth + 40, dEarth = bEarth + 40;
		int aAcc = 750, bAcc = 110, cAcc= aAcc+40, dAcc = bAcc + 40;
		int aWTSv = 30, bWTSv = 30, cWTSv = 770, dWTSv = 410;
		int aBtnLike = 250, bBtnLike = 320, cBtnLike = 550, dBtnLike = 360;
		int aBtnAc=0, bBtnAc=0, cBtnAc=0, dBtnAc=0;
		int aBtnPr=20, bBtnPr=15, cBtnPr = aBtnPr+65, dBtnPr = bBtnPr+35;
		int aBtnNe=0, bBtnNe=0, cBtnNe=0, dBtnNe=0;							
		int aAcDiDs1=0, bAcDiDs1=0, cAcDiDs1=0, dAcDiDs1=0;
		int aAcDiDs2=0, bAcDiDs2=0, cAcDiDs2=0, dAcDiDs2=0;
		int aReadWTAn=0, bReadWTAn=0, cReadWTAn=0, dReadWTAn=0;
		int aReadWTAc=0, bReadWTAc=0, cReadWTAc=0, dReadWTAc=0;
		int aReadWTLo=0, bReadWTLo=0, cReadWTLo=0, dReadWTLo=0;

		float touchX = 0, touchY = 0;

		public void Zv_Sound(int SoundIn) {
			if (O_SoundW) {
				// Plays at full volume on both channels with priority 1, no loop (0) and normal
				// rate (1). SoundIn must be an ID returned by Sounds.load.
				Sounds.play(SoundIn, 1, 1, 1, 0, 1);
			}
		}

		public String GetStr(String SRes, byte WL) {
			// The resource name is SRes with the language byte appended, so "title" with WL 1
			// looks up "title1". Each key therefore needs one string per language index 0, 1 and
			// 2. If no such string exists, getIdentifier returns 0 and getString throws
			// Resources.NotFoundException.
			return getString(getResources().getIdentifier(SRes + WL, "string", getPackageName()));
		}
		
		/**
		 * Draws onto BMIn and returns that same bitmap. Canvas needs BMIn to be mutable, otherwise
		 * it throws IllegalStateException.
		 */
		public Bitmap ShowAcc(Bitmap BMIn, byte LAcOpen){
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
			Bitmap BM;
			BM=BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
			c.drawBitmap(BM, null, new Rect(aAcc, bAcc, cAcc, dAcc), paint);
			if (LAcOpen==1) BM=BitmapFactory.decodeResource(getResources(), R.drawable.lampr);
			if (LAcOpen==2) BM=BitmapFactory.decodeResource(getResources(), R.drawable.lampy);
			if (LAcOpen==3) BM=BitmapFactory.decodeResource(getResources(), R.drawable.lampg);
			// The lamp fills the top-right quarter of the star icon: left 750+40/2=770, bottom
			// 110+40/2=130, giving Rect(770,110,790,130). For LAcOpen outside 1..3, BM is still
			// the star bitmap, so the star is drawn again into that quarter.
			c.drawBitmap(BM, null, new Rect(aAcc+(cAcc-aAcc)/2, bAcc, cAcc, bAcc+(dAcc-bAcc)/2), paint);
			return BMIn;
			}
								
		public void LoadCaption() {
			Bitmap BM1 = null;
			Bitmap BM2 = null;
			Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
			// The caption bitmap is 400x70 (600-200 by 85-15) and the elite bitmap is 350x30
			// (575-225 by 235-205). Source images are stretched to fill these sizes.
			BMCaption= Bitmap.createBitmap(cCaption-aCaption, dCaption-bCaption, Bitmap.Config.ARGB_8888);
			BMElite = Bitmap.createBitmap(cElite-aElite, dElite-bElite, Bitmap.Config.ARGB_8888);
			// W_L must be 0, 1 or 2. Value 2 reuses the English images, and any other value leaves
			// BM1 and BM2 null when they are drawn.
			if (W_L == 0){ BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng); }			
			if (W_L == 1){ BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_rus); }
			if (W_L == 2){ BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng); }
			
			if (W_L == 0){ BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng); }			
			if (W_L == 1){ BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_rus); }
			if (W_L == 2){ BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng); }
			
			Canvas c = new Canvas(BMCaption);
			c.drawBitmap(BM1, null, new Rect(
					0, 0, cCaption-aCaption, dCaption-bCaption), paint);
			Canvas c1 = new Canvas(BMElite);
			c1.drawBitmap(BM2, null, new Rect(0, 0, cElite-aElite, 
					dElite-bElite), paint);
		}

		public void LoadBG() {
			Bitmap BM = null;
			// O_BG selects one of 21 backgrounds. Any value outside 1..21 falls back to fona_g,
			// the same image as case 2. The default of 16 gives fonc_g.
			switch (O_BG) {
			case 1:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_r);
				break;
			case 2:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
				break;
			case 3:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_o);
				break;
			case 4:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_y);
				break;
			case 5:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_a);
				break;
			case 6:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_n);
				break;
			case 7:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_v);
				break;
			case 8:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_r);
				break;
			case 9:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_g);
				break;
			case 10:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_o);
				break;
			case 11:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_y);
				break;
			case 12:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_a);
				break;
			case 13:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_n);
				break;
			case 14:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_v);
				break;
			case 15:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_r);
				break;
			case 16:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_g);
				break;
			case 17:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_o);
				break;
			case 18:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_y);
				break;
			case 19:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_a);
				break;
			case 20:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_n);
				break;
			case 21:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_v);
				break;
			default:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
				break;
			}
			// Wi and Hi start at 0 and must be set to positive values before LoadBG runs.
			// createBitmap throws IllegalArgumentException for a zero or negative size.
			BMBG = Bitmap.createBitmap(Wi, Hi,
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(BMBG);
			Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
			c.drawBitmap(BM, null, new Rect(0, 0, Wi, Hi),
					paint);
		}

		boolean PleaseWait = true;
		float KK = 1.f;
		float KKG = 1.f;
		float KKV = 1.f;
		
		int WCard=71, HCard=96;
		
		/**
		 * Cham, Scores, Players, Sco and Kon have length 4 and use 1..3, unlike the per-player
		 * arrays of length 5 that use 1..4.
		 */
		String [][] Cham = new String[4][3];
		int [] Scores = new int[4];
		
		String [][] Players = new String[4][7];
		int [] Sco = new int[4];
		int [] Kon = new int[4];
		int NPlayer=0;						
		int xBtnEr=0, yBtnEr=0, xLink=0, yLink=0, xBtnAb=0, yBtnAb=0, xBtnOp=0, yBtnOp=0; 		
		int xBtnP1=0, yBtnP1=0, xBtnP2=0, yBtnP2=0, xBtnP3=0, yBtnP3=0, xBtnEx=0, yBtnEx=0;
		boolean First = true, FirstInMenu = true;
		int NSvechi = 1;
		int NewMesto = 0;
		boolean FlagBeginGame = false;
		
		
	// OPTIONS OF GAME BLOK
		String[] Names = new String[5];
		byte NOpt = 1;
		int[] Geld = new int[5];
		String[] d = new String[65];
		byte[] e = new byte[65];
		byte[] q = new byte[65];
		byte GLog = 0;
		
		String Bito[] = new String[37];
		
		String Karta_Hod[] = new String[5];
		byte Dost_Hod[] = new byte[5];					//достоинство карт, лежащих "на ходу"
		byte Dost_HodQ[] = new byte[5];
		byte Kol_Vz[] = new byte[5];
		
		String[][] cards_i = new String[5][9];
		byte[][] cards_j = new byte[5][9];
		byte[][] cards_k = new byte[5][9];
		String[][] cards_S = new String[5][9];
		byte Kol_Cards[] = new byte[5];
		byte NCoins = 1;
		byte Kh[] = new byte[5];
		byte KhA[] = new byte[5];
		byte NadoWait = 0;
		boolean NoKoz[] = new boolean[5];
		int WasTuzi[][] = new int[5][5];
		String Test="";
		
		int CrushAc=500, DeleteKey=0;
		
		
		// Options Block
		boolean O_SoundW = true;
		byte O_Speed = 10, O_BG = 16, O_CardSet = 1;
		byte O_CardBack = 4, O_MaxDes = 10;
		boolean O_KingZ = true, O_Obyz1 = false;
		int O_BeginScore = 100;
		boolean O_ShowEnd = true;
		boolean OWasRun = false, OWasLike = false;
	//Menu and game bitmaps
 Bitmap BMA29L, BMA29R, BMA29T, BMAdv4, BMDraw, BMAdv3, 
 BMAdv2, BMAdv1, BMMedal3, BMMedal2, BMMedal1, BMMedalBg,
 BMMyAdv, BMKeyL, BMStat, BMSvitok, BMCoins01, BMCoins02, 
 BMCoins03, BMCoins04, BMCoins05, BMCoins06, BMCoins07, 
 BMCoins08, BMCoins09, BMCoins10, BMIcon, BMCandlesA, 
 BMCandles0, BMCandles1, BMCandles2, BMCandles3, BMCandles4,
 BMCandles5, BMCandles6, BMFirma, BMTitle, BMMedalBg1, 
 BMMedalBg2, BMMedalBg3, BMTablo, BMRamka, BMHandU, BMHandR, BMPopupClose, BMPopupMenu, BMKing_No, BMClock,
 BMKoloda1, BMKoloda2, BMStarR, BMStarV, BMStarA, BMStarY, BMOptSpeed, BMOptSound,BMOptBG,BMOptGame,
 BMOptFlagRus,BMOptFlagEng,BMOptFlagDeu,BMOptN,BMOptY,BMNext,BMArrowL,BMArrowR,
 BMR00B, BMR29T, BMR29L, BMR29R, BMN29T, BMN29L, BMN29R, BMV29T, BMV29L, BMV29R,
 BMSayPl_B, BMSayPl_G, BMSayPl_R, BMSayPl_Y, BMSayPl_V, BMWTMan, BMWTWoman, BMWTEarth, BMHelp;
  int 		aMenuL=20,   bMenuL=238, cMenuL=180,  dMenuL=438;
  int 		aSvitok=250,  bSvitok=20, cSvitok=550,  dSvitok=400;

  public GraphicsView( ) {
   super(MainActivity.this);
   // N_G is fixed at 36 here and later passed to CARDS.LoadCards.
   N_G = 36;
   
  }
  
  public void LoadMenu() {
	  Bitmap BM;
	  Canvas c;
	  Paint paint = new Paint();
	  paint.setAntiAlias(true);
	  paint.setDither(true);
	  // Filtering smooths the resampling when a source image is stretched into a prerendered
	  // bitmap of a different size.
	  paint.setFilterBitmap(true);
	 
	  // The candle frames are decoded as they are and not redrawn into a fixed-size bitmap, unlike
	  // the scroll, title and menu frames.
	  BMCandlesA = BitmapFactory.decodeResource(getResources(), R.drawable.candlesa);
      BMCandles0 = BitmapFactory.decodeResource(getResources(), R.drawable.candles0);	
      BMCandles1 = BitmapFactory.decodeResource(getResources(), R.drawable.candles1);	
      BMCandles2 = BitmapFactory.decodeResource(getResources(), R.drawable.candles2);	
      BMCandles3 = BitmapFactory.decodeResource(getResources(), R.drawable.candles3);	
      BMCandles4 = BitmapFactory.decodeResource(getResources(), R.drawable.candles4);	
      BMCandles5 = BitmapFactory.decodeResource(getResources(), R.drawable.candles5);	
      BMCandles6 = BitmapFactory.decodeResource(getResources(), R.drawable.candles6);	
      
      // With the field defaults the scroll bitmap is 300 by 380 pixels. The null source rect
      // stretches the whole decoded image to fill it.
      BMSvitok = Bitmap.createBitmap(cSvitok-aSvitok,dSvitok-bSvitok,Bitmap.Config.ARGB_8888);
      c = new Canvas(BMSvitok); 
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.svitok);
      c.drawBitmap(BM, null,new Rect(0,0,cSvitok-aSvitok,dSvitok-bSvitok),paint);
      
      BMMedal1 = BitmapFactory.decodeResource(getResources(), R.drawable.medal1);
      BMMedal2 = BitmapFactory.decodeResource(getResources(), R.drawable.medal2);
	  BMMedal3 = BitmapFactory.decodeResource(getResources(), R.drawable.medal3);
	  BMAdv1 = BitmapFactory.decodeResource(getResources(), R.drawable.adv1);
	  BMAdv2 = BitmapFactory.decodeResource(getResources(), R.drawable.adv2);   
	  BMAdv3 = BitmapFactory.decodeResource(getResources(), R.drawable.adv3);
	  BMAdv4 = BitmapFactory.decodeResource(getResources(), R.drawable.adv4);
	   
	  BMFirma = BitmapFactory.decodeResource(getResources(), R.drawable.ic_firma);
	  BMIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_icon);
	  BMMedalBg = BitmapFactory.decodeResource(getResources(), R.drawable.medalbg); 
	  BMMedalBg1 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp1);   
	  BMMedalBg2 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp2);
	  BMMedalBg3 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp3);
	  
	  BMTitle =  Bitmap.createBitmap(P(300),P(80),Bitmap.Config.ARGB_8888);
	  c = new Canvas(BMTitle); 
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.title);	      
      c.drawBitmap(BM, null,new Rect(0,0,P(300),P(80)),paint);
      
      BMKeyL = Bitmap.createBitmap(cKeyL-aKeyL,dKeyL-bKeyL,Bitmap.Config.ARGB_8888);
      c = new Canvas(BMKeyL); 
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.keylic);
      c.drawBitmap(BM,null,new Rect(0,0,cKeyL-aKeyL,dKeyL-bKeyL),paint);
      
      BMMyAdv = Bitmap.createBitmap(cMyAdv-aMyAdv,dMyAdv-bMyAdv,Bitmap.Config.ARGB_8888);
      c = new Canvas(BMMyAdv); 
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.adv0);
      c.drawBitmap(BM,null,new Rect(0,0,cMyAdv-aMyAdv,dMyAdv-bMyAdv),paint);
      
      BMStat = Bitmap.createBitmap(cStat-aStat,dStat-bStat,Bitmap.Config.ARGB_8888);
      c = new Canvas(BMStat); 
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.stats);
      c.drawBitmap(BM,null,new Rect(0,0,cStat-aStat,dStat-bStat),paint);
      
      // With the field defaults each menu frame is 160 by 200 pixels.
      BMCoins01 = Bitmap.createBitmap(cMenuL-aMenuL,dMenuL-bMenuL,Bitmap.Config.ARGB_8888);
      c = new Canvas(BMCoins01); 
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu01);
      c.drawBitmap(BM,null,new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL),paint);
      // Frames 02 to 10 are created only when GAMES.Slow is false. FreeMenu tests the same flag,
      // so the flag must not change between loading and freeing. Otherwise these fields are either
      // recycled while null or left unrecycled.
      if (!GAMES.Slow) {	//not slow
          BMCoins02 = Bitmap.createBitmap(cMenuL-aMenuL,dMenuL-bMenuL,Bitmap.Config.ARGB_8888);
          c = new Canvas(BMCoins02); 
          BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu02);
          c.drawBitmap(BM,null,new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL),paint);  
          
          BMCoins03 = Bitmap.createBitmap(cMenuL-aMenuL,dMenuL-bMenuL,Bitmap.Config.ARGB_8888);
          c = new Canvas(BMCoins03); 
          BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu03);
          c.drawBitmap(BM,null,new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL),paint);
          
          BMCoins04 = Bitmap.createBitmap(cMenuL-aMenuL,dMenuL-bMenuL,Bitmap.Config.ARGB_8888);
          c = new Canvas(BMCoins04); 
          BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu04);
          c.drawBitmap(BM,null,new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL),paint);
          
          BMCoins05 = Bitmap.createBitmap(cMenuL-aMenuL,dMenuL-bMenuL,Bitmap.Config.ARGB_8888);
          c = new Canvas(BMCoins05); 
          BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu05);
          c.drawBitmap(BM,null,new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL),paint);   
          
          BMCoins06 = Bitmap.createBitmap(cMenuL-aMenuL,dMenuL-bMenuL,Bitmap.Config.ARGB_8888);
          c = new Canvas(BMCoins06); 
          BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu06);
          c.drawBitmap(BM,null,new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL),paint);
          
          BMCoins07 = Bitmap.createBitmap(cMenuL-aMenuL,dMenuL-bMenuL,Bitmap.Config.ARGB_8888);
          c = new Canvas(BMCoins07); 
          BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu07);
          c.drawBitmap(BM,null,new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL),paint);
          
          BMCoins08 = Bitmap.createBitmap(cMenuL-aMenuL,dMenuL-bMenuL,Bitmap.Config.ARGB_8888);
          c = new Canvas(BMCoins08); 
          BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu08);
          c.drawBitmap(BM,null,new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL),paint); 
          
          BMCoins09 = Bitmap.createBitmap(cMenuL-aMenuL,dMenuL-bMenuL,Bitmap.Config.ARGB_8888);
          c = new Canvas(BMCoins09); 
          BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu09);
          c.drawBitmap(BM,null,new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL),paint);
          
          BMCoins10 = Bitmap.createBitmap(cMenuL-aMenuL,dMenuL-bMenuL,Bitmap.Config.ARGB_8888);
          c = new Canvas(BMCoins10); 
          BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu10);
          c.drawBitmap(BM,null,new Rect(0,0,cMenuL-aMenuL,dMenuL-bMenuL),paint);      
          
      } // if !slow
	}
  
  public void LoadBitmaps() {
	  	Canvas c;
	    // The measured size stays zero until the view has been laid out, and Bitmap.createBitmap
	    // rejects a zero width or height, so this method must run after measurement.
	    Wi = getMeasuredWidth();
	    Hi = getMeasuredHeight();
	    // A full-screen ARGB_8888 buffer costs four bytes per pixel, so 1280x720 takes 3,686,400
	    // bytes.
	    BMDraw =  Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
	    KKG= (float)Wi/800f; 
	    KKV= (float)Hi/440f;
	    // Taking the smaller factor keeps the whole 800x440 layout on screen. For 1280x720, KKG is
	    // 1.6 and KKV is about 1.636, so KK is 1.6.
	    if (KKG > KKV)  KK = KKV; else KK = KKG;
	    // The int cast truncates. With KK at 1.6, WCard is (int)116.8 = 116 and HCard is
	    // (int)158.4 = 158.
	    WCard = (int)(146f*KK /2f); //card size = half of the initial, scaled
		HCard = (int)(198f*KK /2f);
    	
		// RecountXY runs before anything below that sizes bitmaps from Ta..Td or from the KeyL,
		// MyAdv and Stat corners. Those arrays start null and those corners start at zero, which
		// would make createBitmap fail.
		RecountXY();
	
    	
		LoadCaption();
		LoadBG();

	   			//load deck variants
	  CARDS.LoadDeck(
			  O_CardBack,
			  WCard, HCard, MainActivity.this, MainActivity.this.getPackageName(), true, (O_CardSet>=4)); 	  	   
	  	      
	  // This relies on O_CardSet and N_G being set before LoadBitmaps runs. O_CardSet is a byte
	  // field, so it defaults to 0 if nothing assigns it.
	  CARDS.LoadCards(true, O_CardSet, (byte) 6, N_G, 
			  WCard, HCard, MainActivity.this, MainActivity.this.getPackageName() );
	  // LoadMenu sizes its bitmaps from the same corner values, so it has to stay after RecountXY.
	  LoadMenu();
	  Bitmap BM;
	  Paint paint = new Paint();
	  paint.setAntiAlias(true);
	  paint.setDither(true);
	  paint.setFilterBitmap(true);

      // Only index 1 of Ta..Td is read here, so each array needs at least two entries. Tc[1] must
      // exceed Ta[1] and Td[1] must exceed Tb[1].
      BMTablo = Bitmap.createBitmap(Tc[1]-Ta[1],Td[1]-Tb[1],Bitmap.Config.ARGB_8888);
      c = new Canvas(BMTablo);
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.tablo);
      c.drawBitmap(BM, null,new Rect(0,0,Tc[1]-Ta[1],Td[1]-Tb[1]),paint);
      
      BMRamka = BitmapFactory.decodeResource(getResources(), R.drawable.ramkaebbg);
      
      BMHandU = BitmapFactory.decodeResource(getResources(), R.drawable.hand_up);
      BMHandR = BitmapFactory.decodeResource(getResources(), R.drawable.hand_right);
      BMPopupClose = BitmapFactory.decodeResource(getResources(), R.drawable.popup_close);
      BMPopupMenu = BitmapFactory.decodeResource(getResources(), R.drawable.popup_menu);
      BMKing_No = BitmapFactory.decodeResource(getResources(), R.drawable.king_no);
      BMClock = BitmapFactory.decodeResource(getResources(), R.drawable.clock);
      BMKoloda1 = BitmapFactory.decodeResource(getResources(), R.drawable.koloda1);
      BMKoloda2 = BitmapFactory.decodeResource(getResources(), R.drawable.koloda2);
      BMStarR = BitmapFactory.decodeResource(getResources(), R.drawable.star_r);
      BMStarV = BitmapFactory.decodeResource(getResources(), R.drawable.star_v);
      BMStarA = BitmapFactory.decodeResource(getResources(), R.drawable.star_a);
      BMStarY = BitmapFactory.decodeResource(getResources(), R.drawable.star_y);      
      
//options
      BMOptFlagRus = BitmapFactory.decodeResource(getResources(), R.drawable.opt_rus);
      BMOptFlagEng = BitmapFactory.decodeResource(getResources(), R.drawable.opt_eng);
      BMOptFlagDeu = BitmapFactory.decodeResource(getResources(), R.drawable.opt_deu);
      
      BMOptSpeed = BitmapFactory.decodeResource(getResources(), R.drawable.opt_speed);
      BMOptSound = BitmapFactory.decodeResource(getResources(), R.drawable.opt_sound);      
      BMOptBG = BitmapFactory.decodeResource(getResources(), R.drawable.opt_bg);
      BMOptGame = BitmapFactory.decodeResource(getResources(), R.drawable.opt_game);
      
      BMOptY = BitmapFactory.decodeResource(getResources(), R.drawable.opt_y);
      BMOptN = BitmapFactory.decodeResource(getResources(), R.drawable.opt_nr);
      BMNext = BitmapFactory.decodeResource(getResources(), R.drawable.opt_next);
      BMArrowL = BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowl);
      BMArrowR = BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowr);
      
      BMR00B = BitmapFactory.decodeResource(getResources(), R.drawable.button_00b);
      BMR29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59l);
      BMR29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59r);
      BMR29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59t);
      BMN29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59l);
      BMN29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59r);
      BMN29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59t);
      BMV29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59l);
      BMV29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59r);
      BMV29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59t);
      BMA29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59l);
      BMA29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59r);
      BMA29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59t);
      
      BMSayPl_B = BitmapFactory.decodeResource(getResources(), R.drawable.spblue);
      BMSayPl_G = BitmapFactory.decodeResource(getResources(), R.drawable.spgreen);
      BMSayPl_R = BitmapFactory.decodeResource(getResources(), R.drawable.spred);
      BMSayPl_Y = BitmapFactory.decodeResource(getResources(), R.drawable.spyellow);
      BMSayPl_V = BitmapFactory.decodeResource(getResources(), R.drawable.spfiolet);   

      BMWTMan = BitmapFactory.decodeResource(getResources(), R.drawable.faceman48);
      BMWTWoman = BitmapFactory.decodeResource(getResources(), R.drawable.facewoman48);
      BMWTEarth = BitmapFactory.decodeResource(getResources(), R.drawable.earth128);
      
      BMHelp = BitmapFactory.decodeResource(getResources(), R.drawable.help);
      
      // Skipped when GAMES.Slow is set, just like the extra menu frames in LoadMenu.
      if (!GAMES.Slow)	  CARDS.LoadMouse(P(50), MainActivity.this, MainActivity.this.getPackageName() );
      // Mode drops from its initial 6 to 0 when either dimension is below the 800x440 base layout.
      if (Wi<800 | Hi<440) Mode =0;
	    
	}

  /**
   * Releases only the bitmaps that LoadMenu created. Calling it before LoadMenu throws on the null
   * fields. The recycled bitmaps cannot be drawn again until LoadMenu runs again.
   */
  public void FreeMenu() {
      BMCandlesA.recycle();
      BMCandles0.recycle();	
      BMCandles1.recycle();	
      BMCandles2.recycle();
      BMCandles3.recycle();
      BMCandles4.recycle();		
      BMCandles5.recycle();	
      BMCandles6.recycle();   
      BMSvitok.recycle();
      
      BMMedal1.recycle();	
      BMMedal2.recycle();	
      BMMedal3.recycle();
      BMAdv1.recycle();
      BMAdv2.recycle();
      BMAdv3.recycle();
 	  BMAdv4.recycle();
 	  
      BMFirma.recycle();
      BMIcon.recycle();
      BMMedalBg.recycle();
      BMMedalBg1.recycle();
      BMMedalBg2.recycle();
      BMMedalBg3.recycle();
      
      BMMyAdv.recycle();
      BMStat.recycle();
      BMKeyL.recycle();
      BMTitle.recycle();
      
      BMCoins01.recycle();	
      // This condition has to mirror the one in LoadMenu, or recycle is called on fields that were
      // never created.
      if (!GAMES.Slow) {	//not slow
    	  BMCoins02.recycle();	
    	  BMCoins03.recycle();	
    	  BMCoins04.recycle();	
    	  BMCoins05.recycle();
    	  BMCoins06.recycle();	
    	  BMCoins07.recycle();	
    	  BMCoins08.recycle();	
    	  BMCoins09.recycle();
    	  BMCoins10.recycle();	
      }
    }

		// LOAD CHAMPIONS, PLAYERS AND SETTINGS
		void LoadChampions() {
			// Champions, players, settings and the account profile all share the one "Champions"
			// preferences file.
			sPref = getSharedPreferences("Champions", MODE_PRIVATE);
			// Rows and columns start at 1. Cham needs at least [4][3], Players [4][7], and Scores,
			// Sco and Kon at least length 4.
			Cham[1][1] = sPref.getString("Cham01_Name", "");
			Cham[1][2] = sPref.getString("Cham01_Score", "");

			Cham[2][1] = sPref.getString("Cham02_Name", "");
			Cham[2][2] = sPref.getString("Cham02_Score", "");

			Cham[3][1] = sPref.getString("Cham03_Name", "");
			Cham[3][2] = sPref.getString("Cham03_Score", "");

			Players[1][1] = sPref.getString("Play1_Name", "");
			Players[1][2] = sPref.getString("Play1_Score", "");
			Players[1][3] = sPref.getString("Play1_Kon", "");
			Players[1][4] = sPref.getString("Play1_Country", "");
			Players[1][5] = sPref.getString("Play1_City", "");
			Players[1][6] = sPref.getString("Play1_Sex", "");

			Players[2][1] = sPref.getString("Play2_Name", "");
			Players[2][2] = sPref.getString("Play2_Score", "");
			Players[2][3] = sPref.getString("Play2_Kon", "");
			Players[2][4] = sPref.getString("Play2_Country", "");
			Players[2][5] = sPref.getString("Play2_City", "");
			Players[2][6] = sPref.getString("Play2_Sex", "");

			Players[3][1] = sPref.getString("Play3_Name", "");
			Players[3][2] = sPref.getString("Play3_Score", "");
			Players[3][3] = sPref.getString("Play3_Kon", "");
			Players[3][4] = sPref.getString("Play3_Country", "");
			Players[3][5] = sPref.getString("Play3_City", "");
			Players[3][6] = sPref.getString("Play3_Sex", "");

			// LOAD SETTINGS

			String Opti = "";

			// Server settings

			Opti = sPref.getString("PHPPath", "");
			// An empty stored path keeps whatever GAMES.PHPPath already holds.
			if (!Opti.equals(""))
				GAMES.PHPPath = Opti;

			// Languages

			Opti = sPref.getString("Lan", "");
			// Only "0", "1" and "2" change W_L. Any other value keeps the current language.
			if (Opti.equals("1"))
				W_L = 1;
			if (Opti.equals("0"))
				W_L = 0;
			if (Opti.equals("2"))
				W_L = 2;

			// Speed

			Opti = sPref.getString("Speed", "");
			// A missing or unrecognised value leaves O_Speed unchanged, so the accepted range is
			// "1" to "15". The same rule applies to the other option blocks: cards 1–7, backs and
			// backgrounds 1–21, begin score 100, 150 or 200.
			if (Opti.equals("1"))
				O_Speed = 1;
			if (Opti.equals("2"))
				O_Speed = 2;
			if (Opti.equals("3"))
				O_Speed = 3;
			if (Opti.equals("4"))
				O_Speed = 4;
			if (Opti.equals("5"))
				O_Speed = 5;
			if (Opti.equals("6"))
				O_Speed = 6;
			if (Opti.equals("7"))
				O_Speed = 7;
			if (Opti.equals("8"))
				O_Speed = 8;
			if (Opti.equals("9"))
				O_Speed = 9;
			if (Opti.equals("10"))
				O_Speed = 10;
			if (Opti.equals("11"))
				O_Speed = 11;
			if (Opti.equals("12"))
				O_Speed = 12;
			if (Opti.equals("13"))
				O_Speed = 13;
			if (Opti.equals("14"))
				O_Speed = 14;
			if (Opti.equals("15"))
				O_Speed = 15;

			// Sound ON/OFF

			Opti = sPref.getString("Sound", "");
			if (Opti.equals("1"))
				O_SoundW = true;
			if (Opti.equals("0"))
				O_SoundW = false;

			// Cards set

			Opti = sPref.getString("Cards", "");
			if (Opti.equals("1"))
				O_CardSet = 1;
			if (Opti.equals("2"))
				O_CardSet = 2;
			if (Opti.equals("3"))
				O_CardSet = 3;
			if (Opti.equals("4"))
				O_CardSet = 4;
			if (Opti.equals("5"))
				O_CardSet = 5;
			if (Opti.equals("6"))
				O_CardSet = 6;
			if (Opti.equals("7"))
				O_CardSet = 7;

			// Cards back

			Opti = sPref.getString("Decks", "");
			if (Opti.equals("1"))
				O_CardBack = 1;
			if (Opti.equals("2"))
				O_CardBack = 2;
			if (Opti.equals("3"))
				O_CardBack = 3;
			if (Opti.equals("4"))
				O_CardBack = 4;
			if (Opti.equals("5"))
				O_CardBack = 5;
			if (Opti.equals("6"))
				O_CardBack = 6;
			if (Opti.equals("7"))
				O_CardBack = 7;
			if (Opti.equals("8"))
				O_CardBack = 8;
			if (Opti.equals("9"))
				O_CardBack = 9;
			if (Opti.equals("10"))
				O_CardBack = 10;
			if (Opti.equals("11"))
				O_CardBack = 11;
			if (Opti.equals("12"))
				O_CardBack = 12;
			if (Opti.equals("13"))
				O_CardBack = 13;
			if (Opti.equals("14"))
				O_CardBack = 14;
			if (Opti.equals("15"))
				O_CardBack = 15;
			if (Opti.equals("16"))
				O_CardBack = 16;
			if (Opti.equals("17"))
				O_CardBack = 17;
			if (Opti.equals("18"))
				O_CardBack = 18;
			if (Opti.equals("19"))
				O_CardBack = 19;
			if (Opti.equals("20"))
				O_CardBack = 20;
			if (Opti.equals("21"))
				O_CardBack = 21;

			// Background set

			Opti = sPref.getString("BG", "");
			if (Opti.equals("1"))
				O_BG = 1;
			if (Opti.equals("2"))
				O_BG = 2;
			if (Opti.equals("3"))
				O_BG = 3;
			if (Opti.equals("4"))
				O_BG = 4;
			if (Opti.equals("5"))
				O_BG = 5;
			if (Opti.equals("6"))
				O_BG = 6;
			if (Opti.equals("7"))
				O_BG = 7;
			if (Opti.equals("8"))
				O_BG = 8;
			if (Opti.equals("9"))
				O_BG = 9;
			if (Opti.equals("10"))
				O_BG = 10;
			if (Opti.equals("11"))
				O_BG = 11;
			if (Opti.equals("12"))
				O_BG = 12;
			if (Opti.equals("13"))
				O_BG = 13;
			if (Opti.equals("14"))
				O_BG = 14;
			if (Opti.equals("15"))
				O_BG = 15;
			if (Opti.equals("16"))
				O_BG = 16;
			if (Opti.equals("17"))
				O_BG = 17;
			if (Opti.equals("18"))
				O_BG = 18;
			if (Opti.equals("19"))
				O_BG = 19;
			if (Opti.equals("20"))
				O_BG = 20;
			if (Opti.equals("21"))
				O_BG = 21;

			// Show Results after every game and begin score

			Opti = sPref.getString("Opt0", "");
			if (Opti.equals("1"))
				O_ShowEnd = true;
			if (Opti.equals("0"))
				O_ShowEnd = false;

			Opti = sPref.getString("Opt1", "");
			if (Opti.equals("100"))
				O_BeginScore = 100;
			if (Opti.equals("150"))
				O_BeginScore = 150;
			if (Opti.equals("200"))
				O_BeginScore = 200;

			// Was the program run already?

			Opti = sPref.getString("OWasRun", "");
			if (Opti.equals("1"))
				OWasRun = true;
			if (Opti.equals("0"))
				OWasRun = false;
			// A missing key means this is the first run.
			if (Opti.equals("")) {
				OWasRun = false;
			}

			// Was the program like-ed already?

			Opti = sPref.getString("OWasLike", "");
			if (Opti.equals("1"))
				OWasLike = true;
			if (Opti.equals("0"))
				OWasLike = false;
			if (Opti.equals(""))
				OWasLike = false;

			// DiDKey

			GAMES.DiDKey = sPref.getString("DiDKey", "");

			// Load information about account

			NewName = sPref.getString("WTName", "");
			NewCountry = sPref.getString("WTCountry", "");
			NewCity = sPref.getString("WTCity", "");
			// NewSex becomes "" when the key is absent, even though the field starts as "M". The
			// empty check below restores the default.
			NewSex = sPref.getString("WTSex", "");

			if (Cham[1][1].equals("")) {
				Cham[1][1] = "Unknown";
				Cham[1][2] = "0";
			}

			if (Cham[2][1].equals("")) {
				Cham[2][1] = "Unknown";
				Cham[2][2] = "0";
			}

			if (Cham[3][1].equals("")) {
				Cham[3][1] = "Unknown";
				Cham[3][2] = "0";
			}

			if (Players[1][1].equals("")) {
				// getIdentifier returns 0 if no string named "novichok" exists, and getString(0)
				// then throws Resources.NotFoundException.
				Players[1][1] =  getString(getResources().getIdentifier(
						"novichok", "string", getPackageName()));
				Players[1][2] = "0";
				Players[1][3] = "0";
			}

			if (Players[2][1].equals("")) {
				Players[2][1] = getString(getResources().getIdentifier(
						"novichok", "string", getPackageName()));
				Players[2][2] = "0";
				Players[2][3] = "0";
			}

			if (Players[3][1].equals("")) {
				Players[3][1] = getString(getResources().getIdentifier(
						"novichok", "string", getPackageName()));
				Players[3][2] = "0";
				Players[3][3] = "0";
			}

			if (NewName.equals(""))
				NewName = NAME0;
			if (NewCountry.equals(""))
				NewCountry = COUNTRY0;
			if (NewCity.equals(""))
				NewCity = CITY0;
			if (NewSex.equals(""))
				NewSex = "M";

			// Only "M" or "W" is a valid sex

			if (!(NewSex.equals("M")) & (NewSex.equals("W") == false)) {
				NewSex = "M";
			}

			// parseInt throws NumberFormatException on any stored score that is not a plain
			// integer. The "0" fallbacks above cover only the case where the entry is empty.
			Scores[1] = Integer.parseInt(Cham[1][2]);

			Scores[2] = Integer.parseInt(Cham[2][2]);

			Scores[3] = Integer.parseInt(Cham[3][2]);

			// Score and Kon get a "0" fallback only when the player's name is empty. A stored name
			// with an empty or non-numeric score makes this throw.
			Sco[1] = Integer.parseInt(Players[1][2]);
			Kon[1] = Integer.parseInt(Players[1][3]);

			Sco[2] = Integer.parseInt(Players[2][2]);
			Kon[2] = Integer.parseInt(Players[2][3]);

			Sco[3] = Integer.parseInt(Players[3][2]);
			Kon[3] = Integer.parseInt(Players[3][3]);

		}

		// SAVE CHAMPIONS, PLAYERS AND SETTINGS

		void SaveChampions() {
			sPref = getSharedPreferences("Champions", MODE_PRIVATE);
			SharedPreferences.Editor ed = sPref.edit();
			ed.putString("Cham01_Name", Cham[1][1]);
			ed.putString("Cham01_Score", Cham[1][2]);

			ed.putString("Cham02_Name", Cham[2][1]);
			ed.putString("Cham02_Score", Cham[2][2]);

			ed.putString("Cham03_Name", Cham[3][1]);
			ed.putString("Cham03_Score", Cham[3][2]);

			ed.putString("Play1_Name", Players[1][1]);
			ed.putString("Play1_Score", Players[1][2]);
			ed.putString("Play1_Kon", Players[1][3]);
			ed.putString("Play1_Country", Players[1][4]);
			ed.putString("Play1_City", Players[1][5]);
			ed.putString("Play1_Sex", Players[1][6]);

			ed.putString("Play2_Name", Players[2][1]);
			ed.putString("Play2_Score", Players[2][2]);
			ed.putString("Play2_Kon", Players[2][3]);
			ed.putString("Play2_Country", Players[2][4]);
			ed.putString("Play2_City", Players[2][5]);
			ed.putString("Play2_Sex", Players[2][6]);

			ed.putString("Play3_Name", Players[3][1]);
			ed.putString("Play3_Score", Players[3][2]);
			ed.putString("Play3_Kon", Players[3][3]);
			ed.putString("Play3_Country", Players[3][4]);
			ed.putString("Play3_City", Players[3][5]);
			ed.putString("Play3_Sex", Players[3][6]);

			ed.putString("WTName", NewName);
			ed.putString("WTCity", NewCity);
			ed.putString("WTCountry", NewCountry);
			ed.putString("WTSex", NewSex);

			// Server

			ed.putString("PHPPath", GAMES.PHPPath);

			// Saving settings

			String Opti = "";

			// Languages

			Opti = Integer.toString(W_L);
			// Written as decimal text so LoadChampions can match it. A value outside a loader's
			// accepted set is saved but ignored on the next load.
			ed.putString("Lan", Opti);

			// Speed

			Opti = Integer.toString(O_Speed);
			ed.putString("Speed", Opti);

			// Sound ON/OFF

			if (O_SoundW) {
				Opti = "1";
			} else {
				Opti = "0";
			}

			ed.putString("Sound", Opti);

			// Cards set

			Opti = Integer.toString(O_CardSet);
			ed.putString("Cards", Opti);

			// Cards back

			Opti = Integer.toString(O_CardBack);
			ed.putString("Decks", Opti);

			// Background set

			Opti = Integer.toString(O_BG);
			ed.putString("BG", Opti);

			// Show Results after every game and begin score

			if (O_ShowEnd) {
				Opti = "1";
			} else {
				Opti = "0";
			}

			ed.putString("Opt0", Opti);

			Opti = Integer.toString(O_BeginScore);
			ed.putString("Opt1", Opti);

			// Was the program run already?

			if (OWasRun) {
				Opti = "1";
			} else {
				Opti = "0";
			}

			ed.putString("OWasRun", Opti);

			// Was the program like-ed already?

			if (OWasLike) {
				Opti = "1";
			} else {
				Opti = "0";
			}

			ed.putString("OWasLike", Opti);

			// DiDKey

			Opti = GAMES.DiDKey;
			ed.putString("DiDKey", Opti);

			// commit writes synchronously, so every key above is stored in the same write.
			ed.commit();
		}

		

		// CALCULATING FUNCTIONS WITH RETURNING VALUES

		public boolean LoadAcc() {

			boolean Ok = false;

			// Login data lives in a separate "Account" preferences file.
			sPref = getSharedPreferences("Account", MODE_PRIVATE);

			String LNick = sPref.getString("Nick", "");
			String LPw = sPref.getString("Pw", "");

			// Succeeds only when a nick is stored. An empty password is still accepted and copied.
			if (!(LNick.equals(""))) {
				GAMES.AcUser.Nick = LNick;
				GAMES.AcUser.Pw = LPw;

				Ok = true;
			}

			return Ok;
		}

		/**
		 * Returns the horizontal pixel position for a layout coordinate.
		 */
		public int KKLeft(int LLeft, int LWidth) {
			int KL;

			// Scales the left edge by KKG, then adds half the width difference between KKG and KK
			// scaling. For example, LLeft=10, LWidth=100, KKG=2, KK=1.5 gives 20 + 100*0.5/2 = 45.
			KL = (int) (LLeft * KKG + LWidth * (KKG - KK) / 2);

			return KL;
		}

		public int KKTops(int LTop, int LHeight) {
			int KT;

			// Same as KKLeft but vertical, using KKV. For example, LTop=10, LHeight=40, KKV=2,
			// KK=1 gives 20 + 40*1/2 = 40.
			KT = (int) (LTop * KKV + LHeight * (KKV - KK) / 2);

			return KT;
		}

		public int P(int x) {
			// Math.round on a float returns an int. For example, x=10 with KK=1.5 gives 15.
			return Math.round(x * KK);
		}
        /**
         * Both side boxes start 100 wide and 200 tall. RecountXY keeps that size and moves only
         * their position, unless the 1.6 threshold enlarges them.
         */
        int aSvechiL = 50;
        int bSvechiL = 3;
        int cSvechiL = 150;
        int dSvechiL = 253;

        int aSvechiR = 650;
        int bSvechiR = 3;
        int cSvechiR = 750;
        int dSvechiR = 253;

        int aBtnAb = 25;
        int bBtnAb = 206;
        int cBtnAb = 175;
        int dBtnAb = 235;
        int aBtnOp = 625;
        int bBtnOp = 206;
        int cBtnOp = 775;
        int dBtnOp = 235;
        int aMenuR = 620;
        int bMenuR = 238;
        int cMenuR = 780;
        int dMenuR = 438;
        int aBtnCh1 = 200;
        int bBtnCh1 = 100;
        int cBtnCh1 = 600;
        int dBtnCh1 = 129;
        int aBtnCh2 = 200;
        int bBtnCh2 = 130;
        int cBtnCh2 = 600;
        int dBtnCh2 = 159;
        int aBtnCh3 = 200;
        int bBtnCh3 = 160;
        int cBtnCh3 = 600;
        int dBtnCh3 = 189;
        int aBtnPl0 = 200;
        int bBtnPl0 = 250;
        int cBtnPl0 = 600;
        int dBtnPl0 = 279;
        int aBtnPl1 = 200;
        int bBtnPl1 = 295;
        int cBtnPl1 = 600;
        int dBtnPl1 = 324;
        int aBtnPl2 = 200;
        int bBtnPl2 = 325;
        int cBtnPl2 = 600;
        int dBtnPl2 = 354;
        int aBtnPl3 = 200;
        int bBtnPl3 = 355;
        int cBtnPl3 = 600;
        int dBtnPl3 = 384;
        int aBtnExit = 325;
        int bBtnExit = 400;
        int cBtnExit = 475;
        int dBtnExit = 429;
        int aAbCap = 302;
        int bAbCap = 80;
        int cAbCap = 502;
        int dAbCap = 115;
        /**
         * These hold only a top coordinate. RecountXY rescales each with a fixed height (30, 40,
         * 40 and 18) passed to KKTops.
         */
        int bAbVer = 125;
        int bAbDate = 150;
        int bAbMe = 185;
        int bAbLink1 = 215;
        int aAbLink3 = 288;
        int bAbLink3 = 215;
        int cAbLink3 = 513;
        int dAbLink3 = 233;
        int aAbFirma = 300;
        int bAbFirma = 275;
        int cAbFirma = 364;
        int dAbFirma = 339;
        int aAbIcon = 440;
        int bAbIcon = 275;
        int cAbIcon = 504;
        int dAbIcon = 339;
        int aBtnTh = 300;
        int bBtnTh = 240;
        int cBtnTh = 500;
        int dBtnTh = 270;

        int bOpCap = 85;
        int bOpKat = 115;
        int aOpItm11 = 335;
        int bOpItm11 = 145;
        int cOpItm11 = 383;
        int dOpItm11 = 193;
        int aOpItm12 = 335;
        int bOpItm12 = 169;
        int cOpItm12 = 359;
        int dOpItm12 = 193;
        /**
         * RecountXY replaces these with offsets from cOpItm11. Editing these initial values
         * therefore has no effect once that call has run. The same holds for the 2x and 3x rows.
         */
        int aOpItm13 = 385;
        int bOpItm13 = 145;
        int aOpItm14 = 385;
        int bOpItm14 = 170;
        int aOpItm21 = 335;
        int bOpItm21 = 200;
        int cOpItm21 = 383;
        int dOpItm21 = 248;
        int aOpItm22 = 335;
        int bOpItm22 = 224;
        int cOpItm22 = 359;
        int dOpItm22 = 248;
        int aOpItm23 = 385;
        int bOpItm23 = 200;
        int aOpItm24 = 385;
        int bOpItm24 = 225;
        int aOpItm31 = 335;
        int bOpItm31 = 255;
        int cOpItm31 = 383;
        int dOpItm31 = 303;
        int aOpItm32 = 335;
        int bOpItm32 = 279;
        int cOpItm32 = 359;
        int dOpItm32 = 303;
        int aOpItm33 = 385;
        int bOpItm33 = 255;
        int aOpItm34 = 385;
        int bOpItm34 = 280;
        int bOpNiz = 315;
        int aOpArL = 290;
        int bOpArL = 285;
        int cOpArL = 338;
        int dOpArL = 333;
        int aOpArR = 470;
        int bOpArR = 285;
        int cOpArR = 518;
        int dOpArR = 333;
        /**
         * The four cards store only left edges plus one shared top, bOpCards. Their width and
         * height come from WCard and HCard, not from c or d fields.
         */
        int aOpCard1 = 305;
        int bOpCards = 145;
        int aOpCard2 = 344;
        int aOpCard3 = 383;
        int aOpCard4 = 422;
        int aOpDeck = 364;
        int aOpBtn = 342;
        int bOpBtn = 255;
        int cOpBtn = 462;
        int dOpBtn = 284;
        int aOpBtnN = 467;
        int bOpBtnN = 257;
        int cOpBtnN = 491;
        int dOpBtnN = 281;
        int aMedalBg = 336;
        int bMedalBg = 225;
        int cMedalBg = 464;
        int dMedalBg = 353;
        int aKrest = 370;
        int bKrest = 259;
        int cKrest = 430;
        int dKrest = 319;

        /**
         * Converts every base-layout box to screen coordinates by writing over the same fields. It
         * is not idempotent: a second call would scale the already scaled values again. It must
         * therefore run once per set of base values. Most boxes follow one pattern: snapshot the
         * old corners, move the left and top through KKLeft and KKTops, then rebuild the right and
         * bottom from the new corner plus the old size times KK.
         */
        void RecountXY() {
            // Scales the box centre and keeps the 100x200 size: a*K + (K-1)*50 equals (a+50)*K -
            // 50. With KKG = 2, aSvechiL goes from 50 to 150. The old centre is 100 and the new
            // centre is 150 + 50 = 200, which is 100 * 2.
            aSvechiL = (int) (aSvechiL * KKG + (KKG - 1) * 100 / 2);
            bSvechiL = (int) (bSvechiL * KKV + (KKV - 1) * 200 / 2);
            cSvechiL = aSvechiL + 100;
            dSvechiL = bSvechiL + 200;
            aSvechiR = (int) (aSvechiR * KKG + (KKG - 1) * 100 / 2);
            bSvechiR = (int) (bSvechiR * KKV + (KKV - 1) * 200 / 2);
            cSvechiR = aSvechiR + 100;
            dSvechiR = bSvechiR + 200;
            // Enlarges the box to 160x320 around the same centre. Shifting left by 30 and widening
            // by 60 leaves a+50 as the midpoint. Shifting up by 60 and growing by 120 leaves b+100
            // as the midpoint.
            if (KK >= 1.6) {
                aSvechiL = aSvechiL - 30;
                bSvechiL = bSvechiL - 60;
                cSvechiL = aSvechiL + 160;
                dSvechiL = bSvechiL + 320;
            }
            if (KK >= 1.6) {
                aSvechiR = aSvechiR - 30;
                bSvechiR = bSvechiR - 60;
                cSvechiR = aSvechiR + 160;
                dSvechiR = bSvechiR + 320;
            }
            // x1..y2 hold the pre-scaling corners. They are needed because a and b are overwritten
            // before c and d are rebuilt from the old width and height.
            int x1, y1, x2, y2;

            // The snapshot must come before aBtnAb and bBtnAb are reassigned. Otherwise x2 - x1
            // would mix a new left edge with an old right edge.
            x1 = aBtnAb;
            y1 = bBtnAb;
            x2 = cBtnAb;
            y2 = dBtnAb;
            aBtnAb = KKLeft(x1, x2 - x1);
            bBtnAb = KKTops(y1, y2 - y1);
            // The cast applies to the whole sum, so the fractional part of the scaled size is
            // dropped. With KK = 1.5, a width of 150 gives c = a + 225. A height of 29 gives 43.5,
            // so d = b + 43.
            cBtnAb = (int) (aBtnAb + (x2 - x1) * KK);
            dBtnAb = (int) (bBtnAb + (y2 - y1) * KK);
            x1 = aBtnOp;
            y1 = bBtnOp;
            x2 = cBtnOp;
            y2 = dBtnOp;
            aBtnOp = KKLeft(x1, x2 - x1);
            bBtnOp = KKTops(y1, y2 - y1);
            cBtnOp = (int) (aBtnOp + (x2 - x1) * KK);
            dBtnOp = (int) (bBtnOp + (y2 - y1) * KK);
            x1 = aMenuL;
            y1 = bMenuL;
            x2 = cMenuL;
            y2 = dMenuL;
            aMenuL = KKLeft(x1, x2 - x1);
            bMenuL = KKTops(y1, y2 - y1);
            cMenuL = (int) (aMenuL + (x2 - x1) * KK);
            dMenuL = (int) (bMenuL + (y2 - y1) * KK);
            x1 = aMenuR;
            y1 = bMenuR;
            x2 = cMenuR;
            y2 = dMenuR;
            aMenuR = KKLeft(x1, x2 - x1);
            bMenuR = KKTops(y1, y2 - y1);
            cMenuR = (int) (aMenuR + (x2 - x1) * KK);
            dMenuR = (int) (bMenuR + (y2 - y1) * KK);

            x1 = aCaption;
            y1 = bCaption;
            x2 = cCaption;
            y2 = dCaption;
            aCaption = KKLeft(x1, x2 - x1);
            bCaption = KKTops(y1, y2 - y1);
            cCaption = (int) (aCaption + (x2 - x1) * KK);
            dCaption = (int) (bCaption + (y2 - y1) * KK);
            x1 = aBtnCh1;
            y1 = bBtnCh1;
            x2 = cBtnCh1;
            y2 = dBtnCh1;
            aBtnCh1 = KKLeft(x1, x2 - x1);
            bBtnCh1 = KKTops(y1, y2 - y1);
            cBtnCh1 = (int) (aBtnCh1 + (x2 - x1) * KK);
            dBtnCh1 = (int) (bBtnCh1 + (y2 - y1) * KK);
            x1 = aBtnCh2;
            y1 = bBtnCh2;
            x2 = cBtnCh2;
            y2 = dBtnCh2;
            aBtnCh2 = KKLeft(x1, x2 - x1);
            bBtnCh2 = KKTops(y1, y2 - y1);
            cBtnCh2 = (int) (aBtnCh2 + (x2 - x1) * KK);
            dBtnCh2 = (int) (bBtnCh2 + (y2 - y1) * KK);
            x1 = aBtnCh3;
            y1 = bBtnCh3;
            x2 = cBtnCh3;
            y2 = dBtnCh3;
            aBtnCh3 = KKLeft(x1, x2 - x1);
            bBtnCh3 = KKTops(y1, y2 - y1);
            cBtnCh3 = (int) (aBtnCh3 + (x2 - x1) * KK);
            dBtnCh3 = (int) (bBtnCh3 + (y2 - y1) * KK);
            x1 = aElite;
            y1 = bElite;
            x2 = cElite;
            y2 = dElite;
            aElite = KKLeft(x1, x2 - x1);
            bElite = KKTops(y1, y2 - y1);
            cElite = (int) (aElite + (x2 - x1) * KK);
            dElite = (int) (bElite + (y2 - y1) * KK);
            x1 = aBtnPl0;
            y1 = bBtnPl0;
            x2 = cBtnPl0;
            y2 = dBtnPl0;
            aBtnPl0 = KKLeft(x1, x2 - x1);
            bBtnPl0 = KKTops(y1, y2 - y1);
            cBtnPl0 = (int) (aBtnPl0 + (x2 - x1) * KK);
            dBtnPl0 = (int) (bBtnPl0 + (y2 - y1) * KK);
            x1 = aBtnPl1;
            y1 = bBtnPl1;
            x2 = cBtnPl1;
            y2 = dBtnPl1;
            aBtnPl1 = KKLeft(x1, x2 - x1);
            bBtnPl1 = KKTops(y1, y2 - y1);
            cBtnPl1 = (int) (aBtnPl1 + (x2 - x1) * KK);
            dBtnPl1 = (int) (bBtnPl1 + (y2 - y1) * KK);
            x1 = aBtnPl2;
            y1 = bBtnPl2;
            x2 = cBtnPl2;
            y2 = dBtnPl2;
            aBtnPl2 = KKLeft(x1, x2 - x1);
            bBtnPl2 = KKTops(y1, y2 - y1);
            cBtnPl2 = (int) (aBtnPl2 + (x2 - x1) * KK);
            dBtnPl2 = (int) (bBtnPl2 + (y2 - y1) * KK);
            x1 = aBtnPl3;
            y1 = bBtnPl3;
            x2 = cBtnPl3;
            y2 = dBtnPl3;
            aBtnPl3 = KKLeft(x1, x2 - x1);
            bBtnPl3 = KKTops(y1, y2 - y1);
            cBtnPl3 = (int) (aBtnPl3 + (x2 - x1) * KK);
            dBtnPl3 = (int) (bBtnPl3 + (y2 - y1) * KK);
            x1 = aBtnExit;
            y1 = bBtnExit;
            x2 = cBtnExit;
            y2 = dBtnExit;
            aBtnExit = KKLeft(x1, x2 - x1);
            bBtnExit = KKTops(y1, y2 - y1);
            cBtnExit = (int) (aBtnExit + (x2 - x1) * KK);
            dBtnExit = (int) (bBtnExit + (y2 - y1) * KK);

            x1 = aAdv1Pic;
            y1 = bAdv1Pic;
            x2 = cAdv1Pic;
            y2 = dAdv1Pic;
            aAdv1Pic = KKLeft(x1, x2 - x1);
            bAdv1Pic = KKTops(y1, y2 - y1);
            cAdv1Pic = (int) (aAdv1Pic + (x2 - x1) * KK);
            dAdv1Pic = (int) (bAdv1Pic + (y2 - y1) * KK);
            x1 = aAdv2Pic;
            y1 = bAdv2Pic;
            x2 = cAdv2Pic;
            y2 = dAdv2Pic;
            aAdv2Pic = KKLeft(x1, x2 - x1);
            bAdv2Pic = KKTops(y1, y2 - y1);
            cAdv2Pic = (int) (aAdv2Pic + (x2 - x1) * KK);
            dAdv2Pic = (int) (bAdv2Pic + (y2 - y1) * KK);
            x1 = aAdv3Pic;
            y1 = bAdv3Pic;
            x2 = cAdv3Pic;
            y2 = dAdv3Pic;
            aAdv3Pic = KKLeft(x1, x2 - x1);
            bAdv3Pic = KKTops(y1, y2 - y1);
            cAdv3Pic = (int) (aAdv3Pic + (x2 - x1) * KK);
            dAdv3Pic = (int) (bAdv3Pic + (y2 - y1) * KK);
            x1 = aAdv4Pic;
            y1 = bAdv4Pic;
            x2 = cAdv4Pic;
            y2 = dAdv4Pic;
            aAdv4Pic = KKLeft(x1, x2 - x1);
            bAdv4Pic = KKTops(y1, y2 - y1);
            cAdv4Pic = (int) (aAdv4Pic + (x2 - x1) * KK);
            dAdv4Pic = (int) (bAdv4Pic + (y2 - y1) * KK);

            x1 = aAdv1But;
            y1 = bAdv1But;
            x2 = cAdv1But;
            y2 = dAdv1But;
            aAdv1But = KKLeft(x1, x2 - x1);
            bAdv1But = KKTops(y1, y2 - y1);
            cAdv1But = (int) (aAdv1But + (x2 - x1) * KK);
            dAdv1But = (int) (bAdv1But + (y2 - y1) * KK);
            x1 = aAdv2But;
            y1 = bAdv2But;
            x2 = cAdv2But;
            y2 = dAdv2But;
            aAdv2But = KKLeft(x1, x2 - x1);
            bAdv2But = KKTops(y1, y2 - y1);
            cAdv2But = (int) (aAdv2But + (x2 - x1) * KK);
            dAdv2But = (int) (bAdv2But + (y2 - y1) * KK);
            x1 = aAdv3But;
            y1 = bAdv3But;
            x2 = cAdv3But;
            y2 = dAdv3But;
            aAdv3But = KKLeft(x1, x2 - x1);
            bAdv3But = KKTops(y1, y2 - y1);
            cAdv3But = (int) (aAdv3But + (x2 - x1) * KK);
            dAdv3But = (int) (bAdv3But + (y2 - y1) * KK);
            x1 = aAdv4But;
            y1 = bAdv4But;
            x2 = cAdv4But;
            y2 = dAdv4But;
            aAdv4But = KKLeft(x1, x2 - x1);
            bAdv4But = KKTops(y1, y2 - y1);
            cAdv4But = (int) (aAdv4But + (x2 - x1) * KK);
            dAdv4But = (int) (bAdv4But + (y2 - y1) * KK);

            x1 = aAcc;
            y1 = bAcc;
            x2 = cAcc;
            y2 = dAcc;
            aAcc = KKLeft(x1, x2 - x1);
            bAcc = KKTops(y1, y2 - y1);
            cAcc = (int) (aAcc + (x2 - x1) * KK);
            dAcc = (int) (bAcc + (y2 - y1) * KK);
            x1 = aKeyL;
            y1 = bKeyL;
            x2 = cKeyL;
            y2 = dKeyL;
            aKeyL = KKLeft(x1, x2 - x1);
            bKeyL = KKTops(y1, y2 - y1);
            cKeyL = (int) (aKeyL + (x2 - x1) * KK);
            dKeyL = (int) (bKeyL + (y2 - y1) * KK);
            x1 = aSvitok;
            y1 = bSvitok;
            x2 = cSvitok;
            y2 = dSvitok;
            aSvitok = KKLeft(x1, x2 - x1);
            bSvitok = KKTops(y1, y2 - y1);
            cSvitok = (int) (aSvitok + (x2 - x1) * KK);
            dSvitok = (int) (bSvitok + (y2 - y1) * KK);
            x1 = aAbCap;
            y1 = bAbCap;
            x2 = cAbCap;
            y2 = dAbCap;
            aAbCap = KKLeft(x1, x2 - x1);
            bAbCap = KKTops(y1, y2 - y1);
            cAbCap = (int) (aAbCap + (x2 - x1) * KK);
            dAbCap = (int) (bAbCap + (y2 - y1) * KK);
            // Only a top exists here, so a fixed height is passed instead of y2 - y1.
            bAbVer = KKTops(bAbVer, 30);
            bAbDate = KKTops(bAbDate, 40);
            bAbMe = KKTops(bAbMe, 40);
            bAbLink1 = KKTops(bAbLink1, 18);

            x1 = aAbLink3;
            y1 = bAbLink3;
            x2 = cAbLink3;
            y2 = dAbLink3;
            aAbLink3 = KKLeft(x1, x2 - x1);
            bAbLink3 = KKTops(y1, y2 - y1);
            cAbLink3 = (int) (aAbLink3 + (x2 - x1) * KK);
            dAbLink3 = (int) (bAbLink3 + (y2 - y1) * KK);
            x1 = aAbFirma;
            y1 = bAbFirma;
            x2 = cAbFirma;
            y2 = dAbFirma;
            aAbFirma = KKLeft(x1, x2 - x1);
            bAbFirma = KKTops(y1, y2 - y1);
            cAbFirma = (int) (aAbFirma + (x2 - x1) * KK);
            dAbFirma = (int) (bAbFirma + (y2 - y1) * KK);
            x1 = aAbIcon;
            y1 = bAbIcon;
            x2 = cAbIcon;
            y2 = dAbIcon;
            aAbIcon = KKLeft(x1, x2 - x1);
            bAbIcon = KKTops(y1, y2 - y1);
            cAbIcon = (int) (aAbIcon + (x2 - x1) * KK);
            dAbIcon = (int) (bAbIcon + (y2 - y1) * KK);

            x1 = aBtnTh;
            y1 = bBtnTh;
            x2 = cBtnTh;
            y2 = dBtnTh;
            aBtnTh = KKLeft(x1, x2 - x1);
            bBtnTh = KKTops(y1, y2 - y1);
            cBtnTh = (int) (aBtnTh + (x2 - x1) * KK);
            dBtnTh = (int) (bBtnTh + (y2 - y1) * KK);

            bOpCap = KKTops(bOpCap, 30);
            bOpKat = KKTops(bOpKat, 30);
            x1 = aOpItm11;
            y1 = bOpItm11;
            x2 = cOpItm11;
            y2 = dOpItm11;
            aOpItm11 = KKLeft(x1, x2 - x1);
            bOpItm11 = KKTops(y1, y2 - y1);
            cOpItm11 = (int) (aOpItm11 + (x2 - x1) * KK);
            dOpItm11 = (int) (bOpItm11 + (y2 - y1) * KK);
            x1 = aOpItm12;
            y1 = bOpItm12;
            x2 = cOpItm12;
            y2 = dOpItm12;
            aOpItm12 = KKLeft(x1, x2 - x1);
            bOpItm12 = KKTops(y1, y2 - y1);
            cOpItm12 = (int) (aOpItm12 + (x2 - x1) * KK);
            dOpItm12 = (int) (bOpItm12 + (y2 - y1) * KK);
            // This must follow the rescale of OpItm11, because it is placed 25*KK to the right of
            // the new cOpItm11. The cast happens before the addition. With KK = 1.5 the offset is
            // 37, not 37.5.
            aOpItm13 = cOpItm11 + (int) (25 * KK);
            bOpItm13 = bOpItm11;
            aOpItm14 = cOpItm11 + (int) (25 * KK);
            // The second item of the pair sits 25*KK below the first, at the same left edge.
            bOpItm14 = bOpItm11 + (int) (25 * KK);
            x1 = aOpItm21;
            y1 = bOpItm21;
            x2 = cOpItm21;
            y2 = dOpItm21;
            aOpItm21 = KKLeft(x1, x2 - x1);
            bOpItm21 = KKTops(y1, y2 - y1);
            cOpItm21 = (int) (aOpItm21 + (x2 - x1) * KK);
            dOpItm21 = (int) (bOpItm21 + (y2 - y1) * KK);
            x1 = aOpItm22;
            y1 = bOpItm22;
            x2 = cOpItm22;
            y2 = dOpItm22;
            aOpItm22 = KKLeft(x1, x2 - x1);
            bOpItm22 = KKTops(y1, y2 - y1);
            cOpItm22 = (int) (aOpItm22 + (x2 - x1) * KK);
            dOpItm22 = (int) (bOpItm22 + (y2 - y1) * KK);
            aOpItm23 = cOpItm21 + (int) (25 * KK);
            bOpItm23 = bOpItm21;
            aOpItm24 = cOpItm21 + (int) (25 * KK);
            bOpItm24 = bOpItm21 + (int) (25 * KK);
            x1 = aOpItm31;
            y1 = bOpItm31;
            x2 = cOpItm31;
            y2 = dOpItm31;
            aOpItm31 = KKLeft(x1, x2 - x1);
            bOpItm31 = KKTops(y1, y2 - y1);
            cOpItm31 = (int) (aOpItm31 + (x2 - x1) * KK);
            dOpItm31 = (int) (bOpItm31 + (y2 - y1) * KK);
            x1 = aOpItm32;
            y1 = bOpItm32;
            x2 = cOpItm32;
            y2 = dOpItm32;
            aOpItm32 = KKLeft(x1, x2 - x1);
            bOpItm32 = KKTops(y1, y2 - y1);
            cOpItm32 = (int) (aOpItm32 + (x2 - x1) * KK);
            dOpItm32 = (int) (bOpItm32 + (y2 - y1) * KK);
            aOpItm33 = cOpItm31 + (int) (25 * KK);
            bOpItm33 = bOpItm31;
            aOpItm34 = cOpItm31 + (int) (25 * KK);
            bOpItm34 = bOpItm31 + (int) (25 * KK);
            bOpNiz = KKTops(bOpNiz, 30);
            x1 = aOpArL;
            y1 = bOpArL;
            x2 = cOpArL;
            y2 = dOpArL;
            aOpArL = KKLeft(x1, x2 - x1);
            bOpArL = KKTops(y1, y2 - y1);
            cOpArL = (int) (aOpArL + (x2 - x1) * KK);
            dOpArL = (int) (bOpArL + (y2 - y1) * KK);
            x1 = aOpArR;
            y1 = bOpArR;
            x2 = cOpArR;
            y2 = dOpArR;
            aOpArR = KKLeft(x1, x2 - x1);
            bOpArR = KKTops(y1, y2 - y1);
            cOpArR = (int) (aOpArR + (x2 - x1) * KK);
            dOpArR = (int) (bOpArR + (y2 - y1) * KK);
            // Card 1 supplies the only top, bOpCards. The other cards reuse it and rescale only
            // their left edge. Here x2 - x1 is always WCard and y2 - y1 is always HCard.
            x1 = aOpCard1;
            y1 = bOpCards;
            x2 = aOpCard1 + WCard;
            y2 = bOpCards + HCard;
            aOpCard1 = KKLeft(x1, x2 - x1);
            bOpCards = KKTops(y1, y2 - y1);
            // Only the left edge is scaled, each card with the width WCard.
            aOpCard2 = KKLeft(aOpCard2, WCard);
            aOpCard3 = KKLeft(aOpCard3, WCard);
            aOpCard4 = KKLeft(aOpCard4, WCard);
            aOpDeck = KKLeft(aOpDeck, WCard);
            x1 = aOpBtn;
            y1 = bOpBtn;
            x2 = cOpBtn;
            y2 = dOpBtn;
            aOpBtn = KKLeft(x1, x2 - x1);
            bOpBtn = KKTops(y1, y2 - y1);
            cOpBtn = (int) (aOpBtn + (x2 - x1) * KK);
            dOpBtn = (int) (bOpBtn + (y2 - y1) * KK);
            x1 = aOpBtnN;
            y1 = bOpBtnN;
            x2 = cOpBtnN;
            y2 = dOpBtnN;
            aOpBtnN = KKLeft(x1, x2 - x1);
            bOpBtnN = KKTops(y1, y2 - y1);
            cOpBtnN = (int) (aOpBtnN + (x2 - x1) * KK);
            dOpBtnN = (int) (bOpBtnN + (y2 - y1) * KK);

            x1 = aMedalBg;
            y1 = bMedalBg;
            x2 = cMedalBg;
            y2 = dMedalBg;
            aMedalBg = KKLeft(x1, x2 - x1);
            bMedalBg = KKTops(y1, y2 - y1);
            cMedalBg = (int) (aMedalBg + (x2 - x1) * KK);
            dMedalBg = (int) (bMedalBg + (y2 - y1) * KK);
            x1 = aKrest;
            y1 = bKrest;
            x2 = cKrest;
            y2 = dKrest;
            aKrest = KKLeft(x1, x2 - x1);
            bKrest = KKTops(y1, y2 - y1);
            cKrest = (int) (aKrest + (x2 - x1) * KK);
            dKrest = (int) (bKrest + (y2 - y1) * KK);
            x1 = aEarth;
            y1 = bEarth;
            x2 = cEarth;
            y2 = dEarth;
            aEarth = KKLeft(x1, x2 - x1);
            bEarth = KKTops(y1, y2 - y1);
            cEarth = (int) (aEarth + (x2 - x1) * KK);
            dEarth = (int) (bEarth + (y2 - y1) * KK);
            x1 = aWTSv;
            y1 = bWTSv;
            x2 = cWTSv;
            y2 = dWTSv;
            aWTSv = KKLeft(x1, x2 - x1);
            bWTSv = KKTops(y1, y2 - y1);
            cWTSv = (int) (aWTSv + (x2 - x1) * KK);
            dWTSv = (int) (bWTSv + (y2 - y1) * KK);

            x1 = aBtnSend;
            y1 = bBtnSend;
            x2 = cBtnSend;
            y2 = dBtnSend;
            aBtnSend = KKLeft(x1, x2 - x1);
            bBtnSend = KKTops(y1, y2 - y1);
            cBtnSend = (int) (aBtnSend + (x2 - x1) * KK);
            dBtnSend = (int) (bBtnSend + (y2 - y1) * KK);
            x1 = aBtnPasp;
            y1 = bBtnPasp;
            x2 = cBtnPasp;
            y2 = dBtnPasp;
            aBtnPasp = KKLeft(x1, x2 - x1);
            bBtnPasp = KKTops(y1, y2 - y1);
            cBtnPasp = (int) (aBtnPasp + (x2 - x1) * KK);
            dBtnPasp = (int) (bBtnPasp + (y2 - y1) * KK);
            x1 = aHelp;
            y1 = bHelp;
            x2 = cHelp;
            y2 = dHelp;
            aHelp = KKLeft(x1, x2 - x1);
            bHelp = KKTops(y1, y2 - y1);
            cHelp = (int) (aHelp + (x2 - x1) * KK);
            dHelp = (int) (bHelp + (y2 - y1) * KK);
            x1 = aMyAdv;
            y1 = bMyAdv;
            x2 = cMyAdv;
            y2 = dMyAdv;
            aMyAdv = KKLeft(x1, x2 - x1);
            bMyAdv = KKTops(y1, y2 - y1);
            cMyAdv = (int) (aMyAdv + (x2 - x1) * KK);
            dMyAdv = (int) (bMyAdv + (y2 - y1) * KK);
            x1 = aStat;
            y1 = bStat;
            x2 = cStat;
            y2 = dStat;
            aStat = KKLeft(x1, x2 - x1);
            bStat = KKTops(y1, y2 - y1);
            cStat = (int) (aStat + (x2 - x1) * KK);
            dStat = (int) (bStat + (y2 - y1) * KK);
            x1 = aBtnLike;
            y1 = bBtnLike;
            x2 = cBtnLike;
            y2 = dBtnLike;
            aBtnLike = KKLeft(x1, x2 - x1);
            bBtnLike = KKTops(y1, y2 - y1);
            cBtnLike = (int) (aBtnLike + (x2 - x1) * KK);
            dBtnLike = (int) (bBtnLike + (y2 - y1) * KK);

            // Only slots 1 to 4 are rescaled; slot 0 is left untouched. Each of these arrays
            // therefore needs at least five entries.
            for (int j = 1; j <= 4; j++) {
                x1 = Ta[j];
                y1 = Tb[j];
                x2 = Tc[j];
                y2 = Td[j];
                Ta[j] = KKLeft(x1, x2 - x1);
                Tb[j] = KKTops(y1, y2 - y1);
                Tc[j] = (int) (Ta[j] + (x2 - x1) * KK);
                Td[j] = (int) (Tb[j] + (y2 - y1) * KK);
            }

            x1 = Za;
            y1 = Zb;
            x2 = Zc;
            y2 = Zd;
            Za = KKLeft(x1, x2 - x1);
            Zb = KKTops(y1, y2 - y1);
            Zc = (int) (Za + (x2 - x1) * KK);
            Zd = (int) (Zb + (y2 - y1) * KK);

            for (int j = 1; j <= 4; j++) {
                x1 = Ka[j];
                y1 = Kb[j];
                x2 = Kc[j];
                // The old bottom is not read. The height passed to KKTops is always HCard.
                y2 = Kb[j] + HCard;
                Ka[j] = KKLeft(x1, x2 - x1);
                Kb[j] = KKTops(y1, y2 - y1);
                Kc[j] = (int) (Ka[j] + (x2 - x1) * KK);
                // The bottom is rebuilt as the new top plus HCard, not scaled by KK as the right
                // edge is.
                Kd[j] = Kb[j] + HCard;
            }
            for (int j = 1; j <= 4; j++) {
                x1 = Sa[j];
                y1 = Sb[j];
                x2 = Sc[j];
                y2 = Sd[j];
                Sa[j] = KKLeft(x1, x2 - x1);
                Sb[j] = KKTops(y1, y2 - y1);
                Sc[j] = (int) (Sa[j] + (x2 - x1) * KK);
                Sd[j] = (int) (Sb[j] + (y2 - y1) * KK);
            }

            // KnopL and KnopH are overwritten with the scaled width and height. Any later use of
            // them sees screen sizes, not base sizes.
            x1 = xBtn7;
            y1 = yBtn7;
            x2 = xBtn7 + KnopL;
            y2 = yBtn7 + KnopH;
            xBtn7 = KKLeft(x1, x2 - x1);
            yBtn7 = KKTops(y1, y2 - y1);
            // With KK = 1.5 and a base width of 100, KnopL becomes (int)(xBtn7 + 150.0) - xBtn7 =
            // 150.
            KnopL = (int) (xBtn7 + (x2 - x1) * KK) - xBtn7;
            KnopH = (int) (yBtn7 + (y2 - y1) * KK) - yBtn7;
            // Button 8 is derived from button 7, so it must come after KnopH is rescaled. It sits
            // one pixel below button 7. With a scaled KnopH of 45, yBtn8 = yBtn7 + 46.
            xBtn8 = xBtn7;
            yBtn8 = yBtn7 + KnopH + 1;

            // A zero left edge skips the whole box. A box placed at x = 0 keeps its unscaled top,
            // right and bottom.
            if (Xa != 0) {
                x1 = Xa;
                y1 = Xb;
                x2 = Xc;
                y2 = Xd;
                Xa = KKLeft(x1, x2 - x1);
                Xb = KKTops(y1, y2 - y1);
                Xc = (int) (Xa + (x2 - x1) * KK);
                Xd = (int) (Xb + (y2 - y1) * KK);
            }

            if (Ya != 0) {
                x1 = Ya;
                y1 = Yb;
                x2 = Yc;
                y2 = Yd;
                Ya = KKLeft(x1, x2 - x1);
                Yb = KKTops(y1, y2 - y1);
                Yc = (int) (Ya + (x2 - x1) * KK);
                Yd = (int) (Yb + (y2 - y1) * KK);
            }

            // Only positions are stored for these slots; no right or bottom exists. WCard and
            // HCard are passed as the size, and slot 0 is untouched.
            for (int j = 1; j <= 4; j++) {
                x1 = ihod[j];
                y1 = jhod[j];
                x2 = ihod[j] + WCard;
                y2 = jhod[j] + HCard;
                ihod[j] = KKLeft(x1, x2 - x1);
                jhod[j] = KKTops(y1, y2 - y1);
            }

            x1 = Aa;
            y1 = Ab;
            x2 = Ac;
            y2 = Ad;
            Aa = KKLeft(x1, x2 - x1);
            Ab = KKTops(y1, y2 - y1);
            Ac = (int) (Aa + (x2 - x1) * KK);
            Ad = (int) (Ab + (y2 - y1) * KK);
            x1 = Ba;
            y1 = Bb;
            x2 = Bc;
            y2 = Bd;
            Ba = KKLeft(x1, x2 - x1);
            Bb = KKTops(y1, y2 - y1);
            Bc = (int) (Ba + (x2 - x1) * KK);
            Bd = (int) (Bb + (y2 - y1) * KK);

            // Same zero-left rule as above: Ha == 0 leaves all four values unscaled.
            if (Ha != 0) {
                x1 = Ha;
                y1 = Hb;
                x2 = Hc;
                y2 = Hd;
                Ha = KKLeft(x1, x2 - x1);
                Hb = KKTops(y1, y2 - y1);
                Hc = (int) (Ha + (x2 - x1) * KK);
                Hd = (int) (Hb + (y2 - y1) * KK);
            }

            x1 = aPopupMenu1;
            y1 = bPopupMenu1;
            x2 = cPopupMenu1;
            y2 = dPopupMenu1;
            aPopupMenu1 = KKLeft(x1, x2 - x1);
            bPopupMenu1 = KKTops(y1, y2 - y1);
            cPopupMenu1 = (int) (aPopupMenu1 + (x2 - x1) * KK);
            dPopupMenu1 = (int) (bPopupMenu1 + (y2 - y1) * KK);
            x1 = aPopupMenu2;
            y1 = bPopupMenu2;
            x2 = cPopupMenu2;
            y2 = dPopupMenu2;
            aPopupMenu2 = KKLeft(x1, x2 - x1);
            bPopupMenu2 = KKTops(y1, y2 - y1);
            cPopupMenu2 = (int) (aPopupMenu2 + (x2 - x1) * KK);
            dPopupMenu2 = (int) (bPopupMenu2 + (y2 - y1) * KK);

            x1 = aPopupClose1;
            y1 = bPopupClose1;
            x2 = cPopupClose1;
            y2 = dPopupClose1;
            aPopupClose1 = KKLeft(x1, x2 - x1);
            bPopupClose1 = KKTops(y1, y2 - y1);
            cPopupClose1 = (int) (aPopupClose1 + (x2 - x1) * KK);
            dPopupClose1 = (int) (bPopupClose1 + (y2 - y1) * KK);
            x1 = aPopupClose2;
            y1 = bPopupClose2;
            x2 = cPopupClose2;
            y2 = dPopupClose2;
            aPopupClose2 = KKLeft(x1, x2 - x1);
            bPopupClose2 = KKTops(y1, y2 - y1);
            cPopupClose2 = (int) (aPopupClose2 + (x2 - x1) * KK);
            dPopupClose2 = (int) (bPopupClose2 + (y2 - y1) * KK);

            // Unlike the other boxes, this one is rebuilt from Hi, Wi and P rather than from its
            // own old value. Repeated calls do not compound here. It spans from P(10) to Wi -
            // P(10), is P(40) tall, and its bottom lies P(10) above Hi.
            aBtnAc = P(10);
            bBtnAc = Hi - P(10) - P(40);
            cBtnAc = Wi - P(10);
            dBtnAc = bBtnAc + P(40);

            x1 = aBtnPr;
            y1 = bBtnPr;
            x2 = cBtnPr;
            y2 = dBtnPr;
            aBtnPr = KKLeft(x1, x2 - x1);
            bBtnPr = KKTops(y1, y2 - y1);
            cBtnPr = (int) (aBtnPr + (x2 - x1) * KK);
            dBtnPr = (int) (bBtnPr + (y2 - y1) * KK);

            // This mirrors BtnPr: Ne's left lies as far below Wi as Pr's right lies above 0. It
            // must run after BtnPr is rescaled. With Wi = 800 and BtnPr from 10 to 110, BtnNe runs
            // from 690 to 790 with the same top and bottom.
            aBtnNe = Wi - cBtnPr;
            bBtnNe = bBtnPr;
            cBtnNe = Wi - aBtnPr;
            dBtnNe = dBtnPr;

            // Both rows are centred on Wi / 2, which uses integer division, and extend P(150) to
            // each side. Their tops and bottoms are absolute P values, not offsets from another
            // box.
            aAcDiDs1 = Wi / 2 - P(150);
            bAcDiDs1 = P(250);
            cAcDiDs1 = Wi / 2 + P(150);
            dAcDiDs1 = P(290);
            aAcDiDs2 = Wi / 2 - P(150);
            bAcDiDs2 = P(300);
            cAcDiDs2 = Wi / 2 + P(150);
            dAcDiDs2 = P(340);
        }

		private Paint paint;
		byte MaxDostE = 9; // Вариантов достоинств
		byte MaxCardsHand = 5;

		/**
		 * Result of Porydok: parallel 1-based arrays of name, rank and extra byte, with KolC
		 * filled entries.
		 */
		class TCards1 {
			public String CaI[]; // array of String
			public byte CaJ[]; // array of Byte
			public byte CaK[]; // array of Byte
			public byte KolC; // Byte
		}

		/**
		 * Shuffles a 36-card deck into d, e and q at indices 1..36, so each must be allocated with
		 * length at least 37. Card value v gets rank (v-1)/4+1 in e and suit by (v-1)%4 in the
		 * order ч, б, к, п; for example v=14 gives "9б" with rank 4.
		 */
		void Tasovka() {
			int SkolkoC = 36;

			int[] draw = new int[2 * SkolkoC + 1];
			int[] drawn = new int[2 * SkolkoC + 1];

			int pos;

			for (pos = 1; pos <= SkolkoC; pos++) {

				draw[pos] = 0;
			}

			pos = SkolkoC + 1;
			while (pos <= 2 * SkolkoC) {
				// Math.random() is below 1, so the cast yields 1..36.
				draw[pos] = (int) (Math.random() * SkolkoC + 1);
				// Accepts a value only if it differs from the 36 slots before it. Slots 1..36 hold
				// 0, which a draw (1..36) never equals, so the window covers every earlier draw
				// and the result is a permutation of 1..36. On a repeat pos stays put and the draw
				// is retried.
				if (!(draw[pos] == draw[pos - 1]
						| draw[pos] == draw[pos - 2]
						| draw[pos] == draw[pos - 3]
						| draw[pos] == draw[pos - 4]
						| draw[pos] == draw[pos - 5]
						| draw[pos] == draw[pos - 6]
						| draw[pos] == draw[pos - 7]
						| draw[pos] == draw[pos - 8]
						| draw[pos] == draw[pos - 9]
						| draw[pos] == draw[pos - 10]
						| draw[pos] == draw[pos - 11]
						| draw[pos] == draw[pos - 12]
						| draw[pos] == draw[pos - 13]
						| draw[pos] == draw[pos - 14]
						| draw[pos] == draw[pos - 15]
						| draw[pos] == draw[pos - 16]
						| draw[pos] == draw[pos - 17]
						| draw[pos] == draw[pos - 18]
						| draw[pos] == draw[pos - 19]
						| draw[pos] == draw[pos - 20]
						| draw[pos] == draw[pos - 21]
						| draw[pos] == draw[pos - 22]
						| draw[pos] == draw[pos - 23]
						| draw[pos] == draw[pos - 24]
						| draw[pos] == draw[pos - 25]
						| draw[pos] == draw[pos - 26]
						| draw[pos] == draw[pos - 27]
						| draw[pos] == draw[pos - 28]
						| draw[pos] == draw[pos - 29]
						| draw[pos] == draw[pos - 30]
						| draw[pos] == draw[pos - 31]
						| draw[pos] == draw[pos - 32]
						| draw[pos] == draw[pos - 33]
						| draw[pos] == draw[pos - 34] | draw[pos] == draw[pos - 35]
						| draw[pos] == draw[pos - 36])) {
					drawn[pos] = draw[pos];
					pos++;
				}

			}

			// Перенос второй "колоды" в первую
			for (pos = 1; pos <= SkolkoC; pos++) {
				draw[pos] = drawn[pos + SkolkoC];
			}

			for (pos = 1; pos <= SkolkoC; pos++) {
				// В зависимости от диапазона присваиваем масть и достоинство
				// 6чп
				if (draw[pos] == (0 * 4 + 1)) {
					d[pos] = "6ч";
					e[pos] = 1;
					q[pos] = 0;
				}
				if (draw[pos] == (0 * 4 + 2)) {
					d[pos] = "6б";
					e[pos] = 1;
					q[pos] = 0;
				}
				if (draw[pos] == (0 * 4 + 3)) {
					d[pos] = "6к";
					e[pos] = 1;
					q[pos] = 0;
				}
				if (draw[pos] == (0 * 4 + 4)) {
					d[pos] = "6п";
					e[pos] = 1;
					q[pos] = 0;
				}
				// ------------------------
				// 7чп
				if (draw[pos] == (1 * 4 + 1)) {
					d[pos] = "7ч";
					e[pos] = 2;
					q[pos] = 0;
				}
				if (draw[pos] == (1 * 4 + 2)) {
					d[pos] = "7б";
					e[pos] = 2;
					q[pos] = 0;
				}
				if (draw[pos] == (1 * 4 + 3)) {
					d[pos] = "7к";
					e[pos] = 2;
					q[pos] = 0;
				}
				if (draw[pos] == (1 * 4 + 4)) {
					d[pos] = "7п";
					e[pos] = 2;
					q[pos] = 0;
				}
				// ------------------------
				// 8чп
				if (draw[pos] == (2 * 4 + 1)) {
					d[pos] = "8ч";
					e[pos] = 3;
					q[pos] = 0;
				}
				if (draw[pos] == (2 * 4 + 2)) {
					d[pos] = "8б";
					e[pos] = 3;
					q[pos] = 0;
				}
				if (draw[pos] == (2 * 4 + 3)) {
					d[pos] = "8к";
					e[pos] = 3;
					q[pos] = 0;
				}
				if (draw[pos] == (2 * 4 + 4)) {
					d[pos] = "8п";
					e[pos] = 3;
					q[pos] = 0;
				}
				// ------------------------
				// 9чп
				if (draw[pos] == (3 * 4 + 1)) {
					d[pos] = "9ч";
					e[pos] = 4;
					q[pos] = 0;
				}
				if (draw[pos] == (3 * 4 + 2)) {
					d[pos] = "9б";
					e[pos] = 4;
					q[pos] = 0;
				}
				if (draw[pos] == (3 * 4 + 3)) {
					d[pos] = "9к";
					e[pos] = 4;
					q[pos] = 0;
				}
				if (draw[pos] == (3 * 4 + 4)) {
					d[pos] = "9п";
					e[pos] = 4;
					q[pos] = 0;
				}
				// ------------------------
				// 10чп
				if (draw[pos] == (4 * 4 + 1)) {
					// Ten is written as "1" so every card name stays two characters; substring(1,
					// 2) elsewhere reads the suit from the second character.
					d[pos] = "1ч";
					e[pos] = 5;
					q[pos] = 0;
				}
				if (draw[pos] == (4 * 4 + 2)) {
					d[pos] = "1б";
					e[pos] = 5;
					q[pos] = 0;
				}
				if (draw[pos] == (4 * 4 + 3)) {
					d[pos] = "1к";
					e[pos] = 5;
					q[pos] = 0;
				}
				if (draw[pos] == (4 * 4 + 4)) {
					d[pos] = "1п";
					e[pos] = 5;
					q[pos] = 0;
				}
				// ------------------------
				// Вчп
				if (draw[pos] == (5 * 4 + 1)) {
					d[pos] = "Вч";
					e[pos] = 6;
					q[pos] = 0;
				}
				if (draw[pos] == (5 * 4 + 2)) {
					d[pos] = "Вб";
					e[pos] = 6;
					q[pos] = 0;
				}
				if (draw[pos] == (5 * 4 + 3)) {
					d[pos] = "Вк";
					e[pos] = 6;
					q[pos] = 0;
				}
				if (draw[pos] == (5 * 4 + 4)) {
					d[pos] = "Вп";
					e[pos] = 6;
					q[pos] = 0;
				}
				// ---------------------
				// Дчп
				if (draw[pos] == (6 * 4 + 1)) {
					d[pos] = "Дч";
					e[pos] = 7;
					q[pos] = 0;
				}
				if (draw[pos] == (6 * 4 + 2)) {
					d[pos] = "Дб";
					e[pos] = 7;
					q[pos] = 0;
				}
				if (draw[pos] == (6 * 4 + 3)) {
					d[pos] = "Дк";
					e[pos] = 7;
					q[pos] = 0;
				}
				if (draw[pos] == (6 * 4 + 4)) {
					d[pos] = "Дп";
					e[pos] = 7;
					q[pos] = 0;
				}
				// ---------------------
				// Кчп
				if (draw[pos] == (7 * 4 + 1)) {
					d[pos] = "Кч";
					e[pos] = 8;
					q[pos] = 0;
				}
				if (draw[pos] == (7 * 4 + 2)) {
					d[pos] = "Кб";
					e[pos] = 8;
					q[pos] = 0;
				}
				if (draw[pos] == (7 * 4 + 3)) {
					d[pos] = "Кк";
					e[pos] = 8;
					q[pos] = 0;
				}
				if (draw[pos] == (7 * 4 + 4)) {
					d[pos] = "Кп";
					e[pos] = 8;
					q[pos] = 0;
				}
				// --------------------
				// Тчп
				if (draw[pos] == (8 * 4 + 1)) {
					d[pos] = "Тч";
					e[pos] = 9;
					q[pos] = 0;
				}
				if (draw[pos] == (8 * 4 + 2)) {
					d[pos] = "Тб";
					e[pos] = 9;
					q[pos] = 0;
				}
				if (draw[pos] == (8 * 4 + 3)) {
					d[pos] = "Тк";
					e[pos] = 9;
					q[pos] = 0;
				}
				if (draw[pos] == (8 * 4 + 4)) {
					d[pos] = "Тп";
					e[pos] = 9;
					q[pos] = 0;
				}

			}

		}

		/**
		 * Sorts the hand held at indices 1..MaxCardsHand; every name must have at least two
		 * characters, with "##" and rank 99 for empty slots. Result arrays are 1-based and padded
		 * with "##" up to MaxCardsHand. Any other Kak returns null names and KolC 0.
		 */
		public TCards1 Porydok(String[] CardsPl, byte[] DostPl,
				byte[] DostPlq, byte Chi, byte Kak, String LKoz) {
			// Kak=1: сначала некозырные, затем козырные карты по достоинству
			// Kak=2..4: по мастям в заданном порядке, внутри масти по достоинству
			TCards1 Cards1 = new TCards1();
			Cards1.CaI = new String[37];
			Cards1.CaJ = new byte[37];
			Cards1.CaK = new byte[37];
			Cards1.KolC = 0;
			String[] d_hlp = new String[65];
			byte[] e_hlp = new byte[65];
			byte[] q_hlp = new byte[65];

			int mm1, mm2, mm3;
			// ----Вариант1-----
			if (Kak == 1) {
				mm3 = 1;
				for (mm2 = 1; mm2 <= MaxDostE; mm2++) {
					for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
						// Empty slots never match because their rank 99 is outside 1..MaxDostE.
						if ((!CardsPl[mm1].substring(1, 2).equals(LKoz)) & (DostPl[mm1] == mm2)) {
							d_hlp[mm3] = CardsPl[mm1];
							e_hlp[mm3] = DostPl[mm1];
							q_hlp[mm3] = DostPlq[mm1];
							mm3++;
						}
					}
				}
				for (mm2 = 1; mm2 <= MaxDostE; mm2++) {
					for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
						if ((CardsPl[mm1].substring(1, 2).equals(LKoz)) & (DostPl[mm1] == mm2)) {
							d_hlp[mm3] = CardsPl[mm1];
							e_hlp[mm3] = DostPl[mm1];
							q_hlp[mm3] = DostPlq[mm1];
							mm3++;
						}
					}
				}
				for (mm1 = mm3; mm1 <= MaxCardsHand; mm1++) {
					d_hlp[mm1] = "##";
					e_hlp[mm1] = 99;
					q_hlp[mm1] = 0;
				}
				for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
					Cards1.CaI[mm1] = d_hlp[mm1];
					Cards1.CaJ[mm1] = e_hlp[mm1];
					Cards1.CaK[mm1] = q_hlp[mm1];
				}
				// Количество карт - до первой пустой позиции
				boolean flag = false;
				// Variant 1 packs cards from index 1, so the first "##" marks the count.
				for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
					if (Cards1.CaI[mm1].equals("##")) {
						Cards1.KolC = (byte) (mm1 - 1);
						flag = true;
						break;
					}
				}
				if (!flag) {
					Cards1.KolC = MaxCardsHand;
				}
			}
			// ---Вариант2----
			if (Kak == 2) { // Порядок мастей зависит от козыря
				String maa = "чкбп";
				// The trump suit is always placed last; with no trump ("#") the order is the same
				// as for п.
				if (LKoz.equals("#")) {
					maa = "чкбп";
				}
				if (LKoz.equals("п")) {
					maa = "чкбп";
				}
				if (LKoz.equals("к")) {
					maa = "чпбк";
				}
				if (LKoz.equals("б")) {
					maa = "кчпб";
				}
				if (LKoz.equals("ч")) {
					maa = "кбпч";
				}
				byte n_n = 1;
				for (mm3 = 1; mm3 <= 4; mm3++) {
					for (mm2 = 1; mm2 <= MaxDostE; mm2++) {
						for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
							if (CardsPl[mm1].substring(1, 2).equals(maa.substring(mm3 - 1, mm3)) & DostPl[mm1] == mm2) {
								d_hlp[n_n] = CardsPl[mm1];
								e_hlp[n_n] = DostPl[mm1];
								q_hlp[n_n] = DostPlq[mm1];
								// Variants 2 to 4 overwrite each taken card with "##"/99/99 in the
								// caller's arrays, so the input hand is emptied by the call. Cards
								// whose suit is not in maa stay in place and are left out of the
								// result.
								CardsPl[mm1] = "##";
								DostPl[mm1] = 99;
								DostPlq[mm1] = 99;
								n_n++;
							}
						}
					}
				}
				Cards1.KolC = (byte) (n_n - 1);
				for (mm3 = 1; mm3 <= n_n - 1; mm3++) {
					Cards1.CaI[mm3] = d_hlp[mm3];
					Cards1.CaJ[mm3] = e_hlp[mm3];
					Cards1.CaK[mm3] = q_hlp[mm3];
				}
				for (mm3 = n_n; mm3 <= MaxCardsHand; mm3++) {
					Cards1.CaI[mm3] = "##";
					Cards1.CaJ[mm3] = 99;
					Cards1.CaK[mm3] = 99;
				}
			}
			// ---Вариант3----
			if (Kak == 3) { // Порядок мастей: кчпб, затем 6к
				String maa = "кчпб";
				byte n_n = 1;
				for (mm3 = 1; mm3 <= 4; mm3++) {
					for (mm2 = 1; mm2 <= MaxDostE; mm2++) {
						for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
							if (CardsPl[mm1].substring(1, 2).equals(maa.substring(mm3 - 1, mm3)) & (DostPl[mm1] == mm2) & !CardsPl[mm1].equals("6к")) {
								d_hlp[n_n] = CardsPl[mm1];
								e_hlp[n_n] = DostPl[mm1];
								q_hlp[n_n] = DostPlq[mm1];
								CardsPl[mm1] = "##";
								DostPl[mm1] = 99;
								DostPlq[mm1] = 99;
								n_n++;
							}
						}
					}
				}
				for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
					if (CardsPl[mm1].equals("6к")) {
						d_hlp[n_n] = CardsPl[mm1];
						e_hlp[n_n] = DostPl[mm1];
						q_hlp[n_n] = DostPlq[mm1];
						CardsPl[mm1] = "##";
						DostPl[mm1] = 99;
						DostPlq[mm1] = 99;
						n_n++;
					}
				}
				Cards1.KolC = (byte) (n_n - 1);
				for (mm3 = 1; mm3 <= n_n - 1; mm3++) {
					Cards1.CaI[mm3] = d_hlp[mm3];
					Cards1.CaJ[mm3] = e_hlp[mm3];
					Cards1.CaK[mm3] = q_hlp[mm3];
				}
				for (mm3 = n_n; mm3 <= MaxCardsHand; mm3++) {
					Cards1.CaI[mm3] = "##";
					Cards1.CaJ[mm3] = 99;
					Cards1.CaK[mm3] = 99;
				}
			}
			// ---Вариант4----
			if (Kak == 4) { // Порядок мастей: кбпч
				String maa = "кбпч";
				byte n_n = 1;
				for (mm3 = 1; mm3 <= 4; mm3++) {
					for (mm2 = 1; mm2 <= MaxDostE; mm2++) {
						for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
							if (CardsPl[mm1].substring(1, 2).equals(maa.substring(mm3 - 1, mm3)) & DostPl[mm1] == mm2) {
								d_hlp[n_n] = CardsPl[mm1];
								e_hlp[n_n] = DostPl[mm1];
								q_hlp[n_n] = DostPlq[mm1];
								CardsPl[mm1] = "##";
								DostPl[mm1] = 99;
								DostPlq[mm1] = 99;
								n_n++;
							}
						}
					}
				}
				Cards1.KolC = (byte) (n_n - 1);
				for (mm3 = 1; mm3 <= n_n - 1; mm3++) {
					Cards1.CaI[mm3] = d_hlp[mm3];
					Cards1.CaJ[mm3] = e_hlp[mm3];
					Cards1.CaK[mm3] = q_hlp[mm3];
				}
				for (mm3 = n_n; mm3 <= MaxCardsHand; mm3++) {
					Cards1.CaI[mm3] = "##";
					Cards1.CaJ[mm3] = 99;
					Cards1.CaK[mm3] = 99;
				}
			}
			return Cards1;
		}

		/**
		 * Returns the left x of each card at indices 1..Kolich; index 0 and the rest stay 0, and
		 * Kolich must not exceed 36. Zero cards returns all zeros.
		 */
		public int[] DrawCardsHelp(int Left1, int Left2, int Up1, byte Kolich) {
			int[] LKoIm = new int[37]; // Левые координаты карт
			int Cen;
			int X;
			int Len;
			int i;
			// Обнуляем массив, чтобы не было артефактов
			for (i = 1; i <= 36; i++) {
				LKoIm[i] = 0;
			}
			// Case1
			if (Kolich != 0) {
				Cen = Left1 + (Left2 - Left1) / 2; // Центр отображаемого участка
				Len = Left2 - Left1; // Ширина отображаемого участка
				X = WCard + 3; // Ширина карты + промежуток

				if ((Left2 - Left1) / Kolich >= X) {
					// Минимальное расстояние Ширина карты+промежуток
					for (i = 1; i <= Kolich; i++) {
						// Cards are spaced X apart around Cen, and X/2 truncates. Example:
						// Left1=0, Left2=400, WCard=60, Kolich=3 gives X=63 and lefts 107, 170,
						// 233.
						LKoIm[i] = Cen - X / 2 * Kolich + (i - 1) * X;
					}
				} else {
					// Case2: карты перекрываются
					int Khvost = X - Len / Kolich;
					// Example: Len=200, WCard=60, Kolich=5 gives X=63,
					// Khvost=63-40=23, Shag=40-23/4=35, lefts 0, 35, 70, 105, 140, and the last
					// card ends at 200. With Kolich=1 and an area narrower than X, Kolich-1 is
					// zero and this throws ArithmeticException.
					int Shag = Len / Kolich
							- Khvost / (Kolich - 1);
					for (i = 1; i <= Kolich; i++) {
						LKoIm[i] = (i - 1) * Shag + Left1;
					}
				}
			}
			return LKoIm;
		}

		public Bitmap DrawCards(Bitmap BMIn, String[] CardsI, boolean Open,
				boolean Test, int Wh, byte KolC) {

			// вывод карт, Test- для всегда открытых карт
			int i;

			// Wh selects the table area; cards are laid out between its left and right bounds and
			// drawn at its top edge.
			int[] LKoIm = DrawCardsHelp(Ka[Wh], Kc[Wh],
					Kb[Wh], KolC);

			// Test forces face-up drawing even when Open is false.
			if (Test | Open) {
				for (i = 1; i <= KolC; i++) {

					BMIn = CARDS.Card_W(BMIn, CardsI[i], LKoIm[i], Kb[Wh]);
				}
			} else {
				for (i = 1; i <= KolC; i++) {

					BMIn = CARDS.Card_B(BMIn, LKoIm[i], Kb[Wh]);
				}
			}
			return BMIn;
		}

		// ---------------------------- *The end - Draw Cards*
		// //-------------------------------------------------

		public Bitmap MyWrite(Bitmap BMIn, String S, int Size, int MyColor,
				int x1, int x2, int y, byte Kak) {
			// Вывод текста заданным цветом. Kak=1:центр,
			// Kak=2:слева, Kak=3: справа, Kak=4:центр вверху,
			// Kak=5:слева вверху, Kak=6:справа вверху

			Canvas canvas = new Canvas(BMIn);

			// Each call stores a new Paint in the field, replacing the previous one.
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			paint.setTextSize(Size);

			paint.setColor(MyColor);
			Rect bounds = new Rect(0, 0, 0, 0);

			paint.getTextBounds(S, 0, S.length(), bounds);

			// ======(x2-x1) = рамочки отрезка=====
			// ======y=bounds.height()=высота=====
			if (Kak == 1) { // центр
				// drawText takes a baseline; adding the text height makes y the top of the text
				// for Kak 1 to 3, while Kak 4 to 6 treat y as the baseline. A Kak outside 1..6
				// draws nothing.
				canvas.drawText(S, x1 + (x2 - x1 - bounds.width()) / 2, y
						+ bounds.height(), paint);
			}
			if (Kak == 2) { // слева
				canvas.drawText(S, x1, y + bounds.height(), paint);
			}
			if (Kak == 3) { // справа
				canvas.drawText(S, x2 - bounds.width(), y + bounds.height(),
						paint);
			}
			if (Kak == 4) { // центр вверху
				canvas.drawText(S, x1 + (x2 - x1 - bounds.width()) / 2, y, paint);
			}
			if (Kak == 5) { // слева вверху
				canvas.drawText(S, x1, y, paint);
			}
			if (Kak == 6) { // справа вверху
				canvas.drawText(S, x2 - bounds.width(), y, paint);
			}

			return BMIn;
		}

		public Bitmap MyWrite3D(Bitmap BMIn, String S, int Size, int MyColor,
				int x1, int x2, int y, byte Kak) {
			// Вывод текста с тёмной тенью. Kak=1:центр,
			// Kak=2:левый край, Kak=3: правый край, Kak=4:центр вверху,
			// Kak=5:левый край вверху, Kak=6:правый край вверху

			int Col = Color.argb(0xFF, 0x80, 0x00, 0x00);
			// Colors not listed keep the dark red default shadow.
			if (MyColor == Color.RED) {
				Col = Color.argb(0xFF, 0x80, 0x00, 0x00); // Dark Red
			}
			if (MyColor == Color.GREEN) {
				Col = Color.argb(0xFF, 0x00, 0x80, 0x00); // Dark Green
			}
			if (MyColor == Color.YELLOW) {
				Col = Color.argb(0xFF, 0x80, 0x80, 0x00); // Dark Yellow
			}
			if (MyColor == Color.CYAN) {
				Col = Color.argb(0xFF, 0x00, 0x80, 0x80); // Dark CYAN
			}
			if (MyColor == Color.BLUE) {
				Col = Color.argb(0xFF, 0x00, 0x40, 0x80); // Dark Blue
			}
			// The shadow is drawn first, shifted 2 px right and down, then the text on top;
			// swapping the calls would hide the text under the shadow. Both x bounds shift, so
			// centered and right-aligned text keeps the same shadow offset.
			BMIn = MyWrite(BMIn, S, Size, Col, x1 + 2, x2 + 2, y + 2, Kak);
			BMIn = MyWrite(BMIn, S, Size, MyColor, x1, x2, y, Kak);

			return BMIn;
		}
		Bitmap BMG29L, BMY29L, BMO29L;
		Bitmap BMG29R, BMY29R, BMO29R;
		Bitmap BMG29T, BMY29T, BMO29T;

        //Нарисуем кнопку
		public Bitmap DrawButton(Bitmap BMIn, int x, int y, int x2, int y2, String S1,String S2,String S3,String Col,int Flag,boolean Enabled){
			int W=x2-x;
			int H=y2-y;

			Canvas c = new Canvas(BMIn);
			// Red is the default when Col matches none of the names below.
			Bitmap BMLL=BMR29L;
			Bitmap BMRR=BMR29R;
			Bitmap BMTT=BMR29T;

			if (Col.equals("red")){BMLL=BMR29L;BMRR=BMR29R;BMTT=BMR29T;}
			if (Col.equals("navy")){BMLL=BMN29L;BMRR=BMN29R;BMTT=BMN29T;}
			if (Col.equals("violet")){BMLL=BMV29L;BMRR=BMV29R;BMTT=BMV29T;}
			if (Col.equals("aqua")){BMLL=BMA29L;BMRR=BMA29R;BMTT=BMA29T;}
			if (Col.equals("orang")){BMLL=BMO29L;BMRR=BMO29R;BMTT=BMO29T;}
			if (Col.equals("green")){BMLL=BMG29L;BMRR=BMG29R;BMTT=BMG29T;}
			if (Col.equals("yellow")){BMLL=BMY29L;BMRR=BMY29R;BMTT=BMY29T;}

			//Создадим необходимые кисти
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			  // Each end cap is j pixels wide: a third of the height, rounded up to an even
			  // number. For example, H=40 gives 13, which becomes 14. The middle strip fills the
			  // space between the two caps.
			  int j=(int)(H/3.0);if (j%2==1) j++;
		//Нарисуем кнопку сначала левую а потом основную
			     c.drawBitmap(BMLL, null, new Rect(x,y,x+j,y+H), paint);
		         c.drawBitmap(BMRR, null, new Rect(x+W-j*1,y,x+W,y+H), paint);
				 c.drawBitmap(BMTT, null, new Rect(x+j,y,x+W-j,y+H), paint);

	//для текста установим кисть
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			float F=15f*KK;
			paint.setTextSize(F);
			// After the text size is set, F is cut to 60% of it and used as the glyph height for
			// vertical centring. For example, size 30 gives F=18, so with H=60 the baseline sits
			// at y+39.
			F=6f*F/10f;
			if (Enabled)paint.setColor(Color.YELLOW);
			else paint.setColor(Color.LTGRAY);
			Rect bounds = new Rect(0, 0, 0, 0);

		//вывожу процент в центре
			if (Flag==0)
			{
				paint.getTextBounds(S1, 0, S1.length(), bounds);
				c.drawText(S1,(W-bounds.width())/2+x , y+(H-F)/2+F, paint);
			}

	//вывожу дваобщих процента по краям
			if (Flag==1){
				// Flag 1 always draws in white, whatever Enabled says. Only S2 is measured,
				// because S1 is left-aligned.
				paint.setColor(Color.WHITE);
				paint.getTextBounds(S2, 0, S2.length(), bounds);
				c.drawText(S1,P(40)+x, y+(H-F)/2+F, paint);
				c.drawText(S2,x+W-P(40)-bounds.width(), y+(H-F)/2+F, paint);
			}
			 //вывожу три процента 1й и последний по краям остальные по центру
			if (Flag==2)
			{
				// Only aqua and navy override the colour. Every other colour keeps the yellow or
				// grey chosen from Enabled.
				if (Col.equals("aqua"))paint.setColor(Color.WHITE);
				if (Col.equals("navy"))paint.setColor(Color.CYAN);

				paint.getTextBounds(S2, 0, S2.length(), bounds);
				c.drawText(S1,x+30f*KK, y+(H-F)/2+F, paint);
				c.drawText(S2,x+W-100f*KK-bounds.width(), y+(H-F)/2+F, paint);

				paint.getTextBounds(S3, 0, S3.length(), bounds);
				c.drawText(S3,x+W-30f*KK-bounds.width(), y+(H-F)/2+F, paint);
			}
			return BMIn;
		}
	//надпись над картой сколько и каких играет игроков
		public Bitmap SayPlayers(Bitmap BMIn,String WSay, String WColor,int Wh)
		{
			// An empty WSay draws nothing at all. A null WSay throws here.
			if (WSay.equals("")==false)
			{
				Canvas c = new Canvas(BMIn);
				//Создадим необходимые кисти
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setDither(true);
				paint.setFilterBitmap(true);
				//сначала нарисуем нужный флаг, в зависимости от того за какой цвет играет игрок
				if (WColor.equals("b")) c.drawBitmap(BMSayPl_B, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint);
				if (WColor.equals("g")) c.drawBitmap(BMSayPl_G, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint);
				if (WColor.equals("r")) c.drawBitmap(BMSayPl_R, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint);
				if (WColor.equals("y")) c.drawBitmap(BMSayPl_Y, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint);
				if (WColor.equals("o")) c.drawBitmap(BMSayPl_V, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint);

				paint.setAntiAlias(true);
				paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				paint.setTextSize(12f*KK);
				paint.setColor(Color.WHITE);
				Rect bounds = new Rect(0, 0, 0, 0);

				paint.getTextBounds(WSay, 0, WSay.length(), bounds);
				//если слишком длинное слово то уменьшаем шрифт
				if (bounds.width()>150f*KK) {paint.setTextSize(10f*KK);paint.getTextBounds(WSay, 0, WSay.length(), bounds);}
				if (bounds.width()>150f*KK) {paint.setTextSize(8f*KK);paint.getTextBounds(WSay, 0, WSay.length(), bounds);}

				c.drawText(WSay,Sa[Wh]+(Sc[Wh]-Sa[Wh]-bounds.width())/2,Sb[Wh]+(Sd[Wh]-Sb[Wh]-bounds.height())/2+bounds.height()-1, paint);
			}
			return BMIn;
		}
		//показать Popup
		public Bitmap Popup(Bitmap BMIn)
		{
			Canvas c = new Canvas(BMIn);

			//Создадим необходимые кисти
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
    		//если это Popup, тогда
			c.drawBitmap(BMR00B, null, new Rect(aPopupMenu1,bPopupMenu1,cPopupMenu1,dPopupMenu1), paint);
			c.drawBitmap(BMR00B, null, new Rect(aPopupClose1,bPopupClose1,cPopupClose1,dPopupClose1), paint);
			c.drawBitmap(BMPopupMenu, null, new Rect(aPopupMenu2,bPopupMenu2,cPopupMenu2,dPopupMenu2), paint);
			c.drawBitmap(BMPopupClose, null, new Rect(aPopupClose2,bPopupClose2,cPopupClose2,dPopupClose2), paint);

			return BMIn;
		}

		//для рисования на моментальных битмапах освновных рисунков
		//в функцию передается картинка на которой надо нарисовать дополнительный битмап
		public Bitmap DrawMW(Bitmap BMIn,String S,int x1,int y1, int x2,int y2)
		{
			Canvas c = new Canvas(BMIn);
			//Создадим необходимые кисти
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			// Any S other than "M" or "W" draws nothing.
			if (S.equals("M"))	c.drawBitmap(BMWTMan, null, new Rect(x1,y1,x2,y2), paint);
			if (S.equals("W"))	c.drawBitmap(BMWTWoman, null, new Rect(x1,y1,x2,y2), paint);

			return BMIn;
		}

//рисуем окно топов: локальный или мировой
		public Bitmap DrawReadWT(Bitmap BMIn,byte State){
			Canvas c = new Canvas(BMIn);
			//Создадим необходимые кисти
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			//рисуем фон

			c.drawBitmap(BMBG, null, new Rect(0,0,Wi,Hi), paint);

			//сначала рисуем свиток
			Matrix matrix = new Matrix();
			// A rotated copy is made on each call and recycled once drawn. BMSvitok itself is left
			// untouched.
			matrix.postRotate(90);
			Bitmap Sv = Bitmap.createBitmap(BMSvitok, 0, 0, BMSvitok.getWidth(), BMSvitok.getHeight(), matrix, true);
			c.drawBitmap(Sv, null, new Rect(aWTSv,bWTSv,cWTSv,dWTSv), paint);
			Sv.recycle();


		//Если значение неизвестно, то показываю второе окно
			if ((GAMES.ShowWindows != 1) & (GAMES.ShowWindows != 2) & (GAMES.ShowWindows != 3)) GAMES.ShowWindows = 2;
		//координаты кубков вообще-то и так верно двигаются но лучше перестраховаться
			aReadWTLo=aWTSv+P(175)-P(40);bReadWTLo=bWTSv+P(50);cReadWTLo=aWTSv+P(175);dReadWTLo=bWTSv+P(50)+P(40);
			aReadWTAn=cWTSv-P(175)-P(40);bReadWTAn=bWTSv+P(50);cReadWTAn=cWTSv-P(175);dReadWTAn=bWTSv+P(50)+P(40);
			aReadWTAc=cWTSv-P(125)-P(40);bReadWTAc=bWTSv+P(50);cReadWTAc=cWTSv-P(125);dReadWTAc=bWTSv+P(50)+P(40);
			Bitmap BM;
		//рисуем кубки и звездочку

			BM = BitmapFactory.decodeResource(getResources(), R.drawable.medal3);
			c.drawBitmap(BM, null, new Rect(aReadWTLo, bReadWTLo, cReadWTLo, dReadWTLo), paint);
			BM.recycle();

			BM = BitmapFactory.decodeResource(getResources(), R.drawable.and128);
			c.drawBitmap(BM, null, new Rect(aReadWTAn, bReadWTAn, cReadWTAn, dReadWTAn), paint);
			BM.recycle();

			BM=  BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
			c.drawBitmap(BM, null,new Rect(aReadWTAc, bReadWTAc, cReadWTAc, dReadWTAc), paint);
	        BM.recycle();


		//рамка вокруг выбранного значка
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.RED );
			paint.setStrokeWidth(P(2));

			if (GAMES.ShowWindows==1) c.drawRoundRect(new RectF(aReadWTLo-P(3),bReadWTLo-P(3),cReadWTLo+P(3),dReadWTLo+P(3)), P(5),P(5), paint);
			if (GAMES.ShowWindows==2) c.drawRoundRect (new RectF(aReadWTAn-P(3),bReadWTAn-P(3),cReadWTAn+P(3),dReadWTAn+P(3)), P(5), P(5), paint);
			if (GAMES.ShowWindows==3) c.drawRoundRect (new RectF(aReadWTAc-P(3),bReadWTAc-P(3),cReadWTAc+P(3),dReadWTAc+P(3)), P(5), P(5), paint);
		//рисуем сначала все тексты, независимо в каком состоянии
		if (GAMES.ShowWindows!=1){
			// Any State other than 1 or 2 draws only the background, the scroll and the icons.
			if (State==1)
			{
				c.drawBitmap(BMClock, null,new Rect(Wi/2-P(15), P(200), Wi/2+P(15), P(200)+ P(30)), paint);
				c.drawBitmap(BMWTEarth, null, new Rect(aWTSv + P(20), bWTSv + P(20), aWTSv + P(20) + P(60), bWTSv + P(20) + P(60)), paint);
				BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(30), Color.BLUE, 0, Wi, P(110), (byte) 4);
			}
		if (State==2){

			String K= GAMES.ServerReadKols(GAMES.ShowWindows);
			// The label is looked up by name, such as L_WTAll_0 when W_L is 0, so a string with
			// that name must exist for every language value. If it is missing, getIdentifier
			// returns 0 and getString throws.
			if (GAMES.WTGood) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_WTAll_" + W_L, "string", getPackageName())) + " " + K, P(20), Color.MAGENTA, 0, Wi, bWTSv + P(320), (byte) 1);
			if (!GAMES.WTGood) BMIn=MyWrite(BMIn,NOCONNECT0, P(20), Color.MAGENTA, 0, Wi, bWTSv + P(320), (byte) 1);

			c.drawBitmap(BMWTEarth, null, new Rect(aWTSv + P(20), bWTSv + P(20), aWTSv + P(20) + P(60), bWTSv + P(20) + P(60)), paint);
			BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(30), Color.BLUE, 0, Wi, bWTSv + P(80), (byte) 4);
            //это читаем WT если все нормально
			GAMES.ServerReadTop10(GAMES.ShowWindows);
            if (GAMES.WTGood) {
	//цикл по всем стокам топ 10
                 for (int i = 1; i<=10; i++)
                 {
					 if (GAMES.WTNick[i].equals("#")==false)
					 {
						 // Row baselines step by 22 inside P. Row 1 sits at P(112) and row 10 at
						 // P(310) below bWTSv.
						 BMIn = MyWrite(BMIn, GAMES.WTPlace[i] + ".", P(16), Color.RED, aWTSv + P(90), Wi, bWTSv + P(i*22+90), (byte) 5);
						 // The sex icon is 18 high and its top is 15 above the text baseline.
						 BMIn = DrawMW(BMIn, GAMES.WTR07[i], aWTSv + P(120), bWTSv + P(i * 22 + 90 - 15), aWTSv + P(138), bWTSv + P(i * 22 + 90 - 15 + 18));
						 BMIn = MyWrite(BMIn, GAMES.WTNick[i] + " ", P(16), Color.RED, aWTSv + P(140), Wi, bWTSv + P(i*22+90), (byte) 5);
						 BMIn = MyWrite(BMIn, GAMES.WTCountry[i] + " ", P(16), Color.RED, aWTSv + P(280), Wi, bWTSv + P(i * 22 + 90), (byte) 5);
						 BMIn = MyWrite(BMIn, GAMES.WTCity[i] + " ", P(16), Color.RED, aWTSv + P(440), Wi, bWTSv + P(i * 22 + 90), (byte) 5);
						 BMIn = MyWrite(BMIn, GAMES.WTScore[i] + " ", P(16), Color.RED, P(0), cWTSv - P(95), bWTSv + P(i * 22 + 90), (byte) 6);
					 }
                 }
             }
            else
			{

                BMIn=MyWrite(BMIn, NOCONNECT0, P(20), Color.RED, 0, Wi, bWTSv + P(170), (byte) 1);
	        }
         }

        }

	//рисуем сам ЛокалТоп
        if (GAMES.ShowWindows==1)
		{
		//рисуем надпись LOCAL TOP 3
		BMIn=MyWrite3D(BMIn, "LOCAL TOP 3",P(30),Color.BLUE, 0, Wi, P(110),(byte)4);
		//рисуем три кона ЛокалТома
		BMIn=MyWrite(BMIn, Cham[1][1],P(32),Color.RED, aWTSv+P(120), 0, bWTSv+ P(160),(byte)5);
		BMIn=MyWrite(BMIn, Cham[2][1],P(32),Color.RED, aWTSv+P(120), 0, bWTSv+ P(230),(byte)5);
		BMIn=MyWrite(BMIn, Cham[3][1],P(32),Color.RED, aWTSv+P(120), 0, bWTSv+ P(300),(byte)5);

		BMIn=MyWrite(BMIn, Cham[1][2],P(32),Color.RED, 0, cWTSv-P(120), bWTSv+ P(160),(byte)6);
		BMIn=MyWrite(BMIn, Cham[2][2],P(32),Color.RED, 0, cWTSv-P(120), bWTSv+ P(230),(byte)6);
		BMIn=MyWrite(BMIn, Cham[3][2],P(32),Color.RED, 0, cWTSv-P(120), bWTSv+ P(300),(byte)6);
		}



			return BMIn;
		}
	  int
	  Wi = 0, //Width of device screen
	  Hi = 0; //Height of device screen
	  
 	  
	public Bitmap DrawStat(Bitmap BMIn, byte State)
	{
	  Canvas c = new Canvas(BMIn); //Current Canvas
	  Paint p = new Paint();
	  p.setAntiAlias(true);
	  p.setDither(true);
      p.setFilterBitmap(true);
 	  c.drawBitmap(BMBG, null,new Rect(0, 0,Wi, Hi),p); //draw background
 	  Matrix matrix = new Matrix();
 	  matrix.postRotate(90); //90 degrees of scroll
 	  Bitmap Sv= Bitmap.createBitmap(BMSvitok,0,0,BMSvitok.getWidth(),BMSvitok.getHeight(),matrix,true); //Rotate picture
 	  c.drawBitmap(Sv,null,new Rect(aWTSv,bWTSv,cWTSv,dWTSv),p); //Draw scroll
 	  // The rotated copy is only needed for the single draw above, so its pixels are released
 	  // right away rather than kept per frame.
 	  Sv.recycle();
 	  c.drawBitmap(BMStat,null,new Rect(aWTSv+P(30),bWTSv+P(30),aWTSv+P(30)+P(40),bWTSv+P(30)+P(40)),p); //Draw logo on rotated scroll
 	  BMIn=MyWrite3D (BMIn,"WORLD STATS",P(30),Color.RED,0,Wi,P(110),(byte)4); //Write Title on scroll
 	
 	  // State 1 adds only the clock; State 2 reads and fills the table; any other value leaves
 	  // background, scroll, logo and title.
 	  if (State==1)
 	    c.drawBitmap(BMClock,null,new Rect(Wi/2-P(15),P(200),Wi/2+P(15),P(200)+P(30)),p); //while loading functions draw Clock visible
	
 	  if (State==2){
 		 // The read runs inside every call with State 2, so the table always shows the result of
 		 // this read.
 		 GAMES.ServerReadStat();//Read statistics
 	   if (GAMES.WTGood){ //if no errors write table
 		 // The innermost MyWrite runs first. Eight rows sit 22 apart from P(112) to P(266): labels
 		 // start at aWTSv+P(100), values end at cWTSv-P(115). Stat4 is passed as-is, and Stat is
 		 // read from index 1 to 4. The Like button is enabled only while OWasLike is false.
 		 BMIn=DrawButton(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(MyWrite(BMIn,GetStr("L_Stat1_",W_L),P(16),Color.RED,aWTSv+P(100),Wi,bWTSv+P(112),(byte)5),GetStr("L_Stat2_",W_L),P(16),Color.RED,aWTSv+P(100),Wi,bWTSv+P(134),(byte)5),GetStr("L_Stat3_",W_L),P(16),Color.argb(255,0,128,0),aWTSv+P(100),Wi,bWTSv+P(156),(byte)5),GetStr("L_Stat4_",W_L),P(16),Color.argb(255,0,128,0),aWTSv+P(100),Wi,bWTSv+P(178),(byte)5),GetStr("L_Stat5_",W_L),P(16),Color.BLUE,aWTSv+P(100),Wi,bWTSv+P(200),(byte)5),GetStr("L_Stat6_",W_L),P(16),Color.BLUE,aWTSv+P(100),Wi,bWTSv+P(222),(byte)5),GetStr("L_Stat7_",W_L),P(16),Color.BLUE,aWTSv+P(100),Wi,bWTSv+P(244),(byte)5),GetStr("L_Stat8_",W_L),P(16),Color.BLUE,aWTSv+P(100),Wi,bWTSv+P(266),(byte)5),String.valueOf(GAMES.Stat1),P(16),Color.RED,0,cWTSv-P(115),bWTSv+P(112),(byte)6),String.valueOf(GAMES.Stat2),P(16),Color.RED,0,cWTSv-P(115),bWTSv+P(134),(byte)6),String.valueOf(GAMES.Stat3),P(16),Color.argb(255,0,128,0),0,cWTSv-P(115),bWTSv+P(156),(byte)6),GAMES.Stat4,P(16),Color.argb(255,0,128,0),0,cWTSv-P(115),bWTSv+P(178),(byte)6),String.valueOf(GAMES.Stat[1]),P(16),Color.BLUE,0,cWTSv-P(115),bWTSv+P(200),(byte)6),String.valueOf(GAMES.Stat[2]),P(16),Color.BLUE,0,cWTSv-P(115),bWTSv+P(222),(byte)6),String.valueOf(GAMES.Stat[3]),P(16),Color.BLUE,0,cWTSv-P(115),bWTSv+P(244),(byte)6),String.valueOf(GAMES.Stat[4]),P(16),Color.BLUE,0,cWTSv-P(115),bWTSv+P(266),(byte)6),
 		                           aBtnLike,bBtnLike,cBtnLike,dBtnLike,GetStr("L_Like_",W_L),"","","red",0,!OWasLike);}
 	   else //No Connect
 		 BMIn=MyWrite(BMIn,NOCONNECT0,P(20),Color.RED,0,Wi,bWTSv+P(170),(byte)1);
 	  }
 	 return BMIn;
	}
	 
	public Bitmap DrawError(Bitmap BMIn){ //function for showing errors 
	   // Error screen uses raw pixels, not P(). The 190-wide button is centred, e.g. Wi=480 gives
	   // 145; the result is kept in fields after drawing.
	   xBtnEr=(Wi-190)/2; //calc position button
	   yBtnEr=120;
	   Canvas c = new Canvas(BMIn);
	   Paint p = new Paint();
	   p.setAntiAlias(true);
	   p.setDither(true);
       p.setFilterBitmap(true);
       c.drawBitmap(BMBG, null,new Rect(0, 0,Wi, Hi),p);//draw background
       	
       // getIdentifier returns 0 for a missing name, and getString(0) then throws.
       return DrawButton( //draw button
     	  MyWrite( //Write error
     	   MyWrite(//Write error
     	   MyWrite( //Write error
    	    BMIn,
    	    getString(getResources().getIdentifier("error1","string", getPackageName())),//error text
    	    14,
    	   Color.YELLOW,0,Wi,30,(byte)1), 
    	   getString(getResources().getIdentifier("error2","string", getPackageName())),//error text
    	   14,
    	  Color.YELLOW,0,Wi,55,(byte)1), 
    	   getString(getResources().getIdentifier("error3","string", getPackageName())),//error text
    	   14,
    	  Color.YELLOW,0,Wi,80,(byte)1),
         xBtnEr,yBtnEr,xBtnEr+190,yBtnEr+29,"Ok","","","red",0,true);//draw button
       }

        String Version_G="V 5.0S";
        int Res;

        /**
         * Entries follow W_L order: EN, RU, DE.
         */
        String[] L_Me={"I. Petrov","И. Петров","I. Petrow"};
        String[] L_Date={"December 4, 2022","4 Декабря, 2022","4. Dezember 2022"};

        /**
         * Draws one complete menu frame onto BMIn and returns it. Each call also advances the
         * candle, coin and pointer counters, and in mode 5 may call the server, so it must run
         * once per displayed frame.
         */
        public Bitmap DrawMenu(Bitmap BMIn)
        {
            Bitmap bm;
            String SM1,SM2,SM3,SM4,S;

            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            // The background goes first. Later draws cover earlier ones, so the order of calls
            // sets the layering.
            c.drawBitmap(BMBG, 0, 0, null); /* B/G */

            if(ModeMenu==1) { c.drawBitmap(BMCaption,aCaption,bCaption,null); } /* Caption */

            /* left-top candles */
            if(KK<1.60) { c.drawBitmap(BMCandles0,null,new Rect(aSvechiL, bSvechiL, cSvechiL, dSvechiL),null); }
            // The two KK tests are complementary at 1.60, so exactly one candle holder is drawn.
            // The threshold that picks three or five flames below must stay equal to this one.
            if(KK>=1.60) { c.drawBitmap(BMCandlesA,null,new Rect(aSvechiL, bSvechiL, cSvechiL, dSvechiL),null); }
            int x=aSvechiL,y=bSvechiL;
            // Each flame shows the frame after its left neighbour, wrapping 6 to 1, so the three
            // flames flicker out of step. Example: NSvechi=5 draws frames 5, 6, 1 at x+16, x+41,
            // x+66. The middle flame sits higher (y+1 against y+15).
            if(KK<1.6) {
                if(NSvechi==1) { c.drawBitmap(BMCandles1, x+16, y+15, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles2, x+41, y+1, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles3, x+66, y+15, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles2, x+16, y+15, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles3, x+41, y+1, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles4, x+66, y+15, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles3, x+16, y+15, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles4, x+41, y+1, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles5, x+66, y+15, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles4, x+16, y+15, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles5, x+41, y+1, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles6, x+66, y+15, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles5, x+16, y+15, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles6, x+41, y+1, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles1, x+66, y+15, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles6, x+16, y+15, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles1, x+41, y+1, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles2, x+66, y+15, null); }
            }
            if(KK>=1.6) {
                // The wider holder moves the origin by (6, 18) and adds two flames at x+91 and
                // x+116, keeping the 25-pixel step and the alternating heights.
                x=x+6; y=y+18;
                if(NSvechi==1) { c.drawBitmap(BMCandles1, x+16, y+15, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles2, x+41, y+1, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles3, x+66, y+15, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles4, x+91, y+1, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles5, x+116, y+15, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles2, x+16, y+15, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles3, x+41, y+1, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles4, x+66, y+15, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles5, x+91, y+1, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles6, x+116, y+15, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles3, x+16, y+15, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles4, x+41, y+1, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles5, x+66, y+15, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles6, x+91, y+1, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles1, x+116, y+15, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles4, x+16, y+15, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles5, x+41, y+1, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles6, x+66, y+15, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles1, x+91, y+1, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles2, x+116, y+15, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles5, x+16, y+15, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles6, x+41, y+1, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles1, x+66, y+15, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles2, x+91, y+1, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles3, x+116, y+15, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles6, x+16, y+15, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles1, x+41, y+1, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles2, x+66, y+15, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles3, x+91, y+1, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles4, x+116, y+15, null); }
            }

            /* right-top candles */
            if(KK<1.60) { c.drawBitmap(BMCandles0,null,new Rect(aSvechiR, bSvechiR, cSvechiR, dSvechiR),null); }
            if(KK>=1.60) { c.drawBitmap(BMCandlesA,null,new Rect(aSvechiR, bSvechiR, cSvechiR, dSvechiR),null); }
            // The right group runs two frames ahead of the left one. NSvechi=1 gives 3, 4, 5 here
            // against 1, 2, 3 on the left, so the two sides do not flicker in sync.
            x=aSvechiR;y=bSvechiR;
            if(KK<1.6) {
                if(NSvechi==1) { c.drawBitmap(BMCandles3, x+16, y+15, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles4, x+41, y+1, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles5, x+66, y+15, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles4, x+16, y+15, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles5, x+41, y+1, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles6, x+66, y+15, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles5, x+16, y+15, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles6, x+41, y+1, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles1, x+66, y+15, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles6, x+16, y+15, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles1, x+41, y+1, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles2, x+66, y+15, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles1, x+16, y+15, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles2, x+41, y+1, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles3, x+66, y+15, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles2, x+16, y+15, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles3, x+41, y+1, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles4, x+66, y+15, null); }
            }
            if(KK>=1.6) {
                x=x+6;y=y+18;
                if(NSvechi==1) { c.drawBitmap(BMCandles3, x+16, y+15, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles4, x+41, y+1, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles5, x+66, y+15, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles6, x+91, y+1, null); }
                if(NSvechi==1) { c.drawBitmap(BMCandles1, x+116, y+15, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles4, x+16, y+15, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles5, x+41, y+1, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles6, x+66, y+15, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles1, x+91, y+1, null); }
                if(NSvechi==2) { c.drawBitmap(BMCandles2, x+116, y+15, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles5, x+16, y+15, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles6, x+41, y+1, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles1, x+66, y+15, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles2, x+91, y+1, null); }
                if(NSvechi==3) { c.drawBitmap(BMCandles3, x+116, y+15, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles6, x+16, y+15, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles1, x+41, y+1, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles2, x+66, y+15, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles3, x+91, y+1, null); }
                if(NSvechi==4) { c.drawBitmap(BMCandles4, x+116, y+15, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles1, x+16, y+15, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles2, x+41, y+1, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles3, x+66, y+15, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles4, x+91, y+1, null); }
                if(NSvechi==5) { c.drawBitmap(BMCandles5, x+116, y+15, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles2, x+16, y+15, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles3, x+41, y+1, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles4, x+66, y+15, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles5, x+91, y+1, null); }
                if(NSvechi==6) { c.drawBitmap(BMCandles6, x+116, y+15, null); }
            }

            // One step per call keeps NSvechi cycling through 1..6. A value outside that range
            // draws no flames for one frame, and 6 or more becomes 1 after the step.
            NSvechi++;
            if(NSvechi>=7) { NSvechi=1; }

            /* help */
            c.drawBitmap(BMHelp,null,new Rect(aHelp, bHelp, cHelp, dHelp), paint);

            c.drawBitmap(BMMyAdv,aMyAdv,bMyAdv,null); /* my adv. */

            if(ModeMenu==1) /* MENU 1 */
            {
                // Label resources are looked up by prefix plus W_L, e.g. "L_About_1" for W_L=1. A
                // missing name gives identifier 0, and getString then throws
                // Resources.NotFoundException.
                BMIn=DrawButton(BMIn,aBtnAb,bBtnAb,cBtnAb,dBtnAb,getString(getResources().getIdentifier("L_About_"+W_L,"string",getPackageName())),"","","red",0,true); /* About */
                BMIn=DrawButton(BMIn,aBtnOp,bBtnOp,cBtnOp,dBtnOp,getString(getResources().getIdentifier("L_Options_"+W_L,"string",getPackageName())),"","","red",0,true);

                c.drawBitmap(BMTitle,((Wi/2)-(P(150))),bBtnCh1,null); /* title */

                c.drawBitmap(BMElite,null,new Rect(aElite, bElite, cElite, dElite),paint); /* elite */

                /* Menu Names */
                SM1=getString(getResources().getIdentifier("L_PlayerM_"+W_L,"string",getPackageName()));
                SM2=getString(getResources().getIdentifier("L_KonM_"+W_L,"string",getPackageName()));
                SM3=getString(getResources().getIdentifier("L_ScoreM_"+W_L,"string",getPackageName()));
                SM4=getString(getResources().getIdentifier("L_Exit_"+W_L,"string",getPackageName()));

                /* Name, Kon, Score */
                BMIn=DrawButton(BMIn,aBtnPl0,bBtnPl0,cBtnPl0,dBtnPl0,SM1,SM2,SM3,"aqua",2,true);
                BMIn=DrawButton(BMIn,aBtnPl1,bBtnPl1,cBtnPl1,dBtnPl1,Players[1][1],Players[1][3],Players[1][2],"navy",2,true);
                BMIn=DrawButton(BMIn,aBtnPl2,bBtnPl2,cBtnPl2,dBtnPl2,Players[2][1],Players[2][3],Players[2][2],"navy",2,true);
                // These two tests are complementary: the third row shows either Players[3] or the
                // AcUser line.
                if(GAMES.AcOpen!=3) {
                    BMIn=DrawButton(BMIn,aBtnPl3,bBtnPl3,cBtnPl3,dBtnPl3,Players[3][1],Players[3][3],Players[3][2],"navy",2,true);
                }
                if(GAMES.AcOpen==3) {
                    BMIn=DrawButton(BMIn,aBtnPl3,bBtnPl3,cBtnPl3,dBtnPl3,GAMES.AcUser.Nick,""+CARDS0.AcGame.KonL, CARDS0.AcGame.Score+"","red",2,true);
                }
                BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,SM4,"","","red",0,true); /* Exit - Continue */

                c.drawBitmap(BMWTEarth,null,new Rect(aEarth, bEarth, cEarth, dEarth),paint); // earth

                c.drawBitmap(BMKeyL,aKeyL,bKeyL,null); // key-left

                BMIn=ShowAcc(BMIn,GAMES.AcOpen);

                c.drawBitmap(BMStat,aStat,bStat,null);

            }

            if(ModeMenu==2) /* MENU-2 ABOUT */
            {
                // Only N_Link==2 selects L_Link22. Every other value keeps L_Link12.
                String LinkA=CARDS.L_Link12;
                if(GAMES.N_Link==2) { LinkA=CARDS.L_Link22; }

                /* Demo suffix */
                String VG=Version_G;
                // With Demo set, "V 5.0S" becomes "V 5.0S Demo".
                if(GAMES.Demo)
                {
                    VG=VG+" Demo";
                }

                c.drawBitmap(BMSvitok,aSvitok,bSvitok,null);
                c.drawBitmap(BMCaption,null,new Rect(aAbCap, bAbCap, cAbCap, dAbCap),paint); // caption on center
                // Text sizes scale with KK and truncate toward zero: 26 with KK=1.25 is 32.5,
                // drawn as 32.
                BMIn=MyWrite3D(BMIn,VG,(int)(26.0f*KK),Color.RED,aSvitok,cSvitok,bAbVer,(byte)1); // ver.
                BMIn=MyWrite3D(BMIn,L_Date[W_L],(int)(26.0f*KK),Color.BLUE,aSvitok,cSvitok,bAbDate,(byte)1); // date
                BMIn=MyWrite3D(BMIn,L_Me[W_L],(int)(26.0f*KK),Color.RED,aSvitok,cSvitok,bAbMe,(byte)1); // author
                BMIn=GAMES.MyWriteUL(BMIn,LinkA,(int)(12.0f*KK),Color.BLUE,aSvitok,cSvitok,bAbLink1,(byte)1); // link1
                BMIn=DrawButton(BMIn,aBtnTh,bBtnTh,cBtnTh,dBtnTh,GetStr("L_Thank_",W_L),"","","red",0,true);
                c.drawBitmap(BMFirma,null,new Rect(aAbFirma, bAbFirma, cAbFirma, dAbFirma),paint);
                c.drawBitmap(BMIcon,null,new Rect(aAbIcon, bAbIcon, cAbIcon, dAbIcon),paint);

                ActivityManager activityManager=(ActivityManager)getSystemService(Activity.ACTIVITY_SERVICE);
                // getMemoryClass returns the per-app heap limit in megabytes, e.g. 256 shows as
                // "256 Mb".
                int mem=activityManager.getMemoryClass();
                BMIn=MyWrite(BMIn,mem+" Mb",P(12),Color.RED,aSvitok,cSvitok,dAbIcon+P(10),(byte)1);

                BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,"Ok","","","red",0,true); // OK
            }

            if(ModeMenu==3) /* MENU-3 OPTIONS */
            {
                c.drawBitmap(BMSvitok,aSvitok,bSvitok,null);
                // Pages run 1 to 5. Page 1 draws only the right arrow and page 5 only the left
                // one, so navigation stops at both ends. A NOpt outside 1..5 shows only the
                // caption, counter and OK button.
                BMIn=MyWrite(BMIn,NOpt+"/5",(int)(16.0f*KK),Color.RED,aSvitok,cSvitok,bOpNiz,(byte)1); // 1/5

                BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,"Ok","","","red",0,true); // OK

                BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Options_"+W_L,"string",getPackageName())),(int)(24.0f*KK),Color.RED,aSvitok,cSvitok,bOpCap,(byte)1); // Options

                if(NOpt==1) // Page 1
                {
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_General_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1); // General

                    // A W_L outside 0..2 draws no flag and no language name.
                    if(W_L==0) { c.drawBitmap(BMOptFlagEng,null,new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11),paint); }
                    if(W_L==1) { c.drawBitmap(BMOptFlagRus,null,new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11),paint); }
                    if(W_L==2) { c.drawBitmap(BMOptFlagDeu,null,new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11),paint); }
                    c.drawBitmap(BMNext,null,new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12),paint);
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Lang_"+W_L,"string",getPackageName())),(int)(18.0f*KK),Color.RED,aOpItm13,0,bOpItm13,(byte)2);
                    if(W_L==0) { BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Eng_"+W_L,"string",getPackageName())),(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2); }
                    if(W_L==1) { BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Rus_"+W_L,"string",getPackageName())),(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2); }
                    if(W_L==2) { BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Deu_"+W_L,"string",getPackageName())),(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2); }

                    c.drawBitmap(BMOptSpeed,null,new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21),paint); // speed
                    c.drawBitmap(BMNext,null,new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22),paint);
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Speed0_"+W_L,"string",getPackageName())),(int)(18.0f*KK),Color.RED,aOpItm23,0,bOpItm23,(byte)2);
                    BMIn=MyWrite(BMIn,O_Speed+"",(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);

                    c.drawBitmap(BMOptSound,null,new Rect(aOpItm31, bOpItm31, cOpItm31, dOpItm31),paint); // Sound
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Sound_"+W_L,"string",getPackageName())),(int)(18.0f*KK),Color.RED,aOpItm33,0,bOpItm33,(byte)2);
                    if(O_SoundW==true)
                    {
                        BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Enabled_"+W_L,"string",getPackageName())),(int)(16.0f*KK),Color.BLUE,aOpItm34,0,bOpItm34,(byte)2); // Enabled
                        c.drawBitmap(BMOptY,null,new Rect(aOpItm32, bOpItm32, cOpItm32, dOpItm32),paint); // Y/N
                    }
                    if(O_SoundW==false)
                    {
                        BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Disabled_"+W_L,"string",getPackageName())),(int)(16.0f*KK),Color.BLUE,aOpItm34,0,bOpItm34,(byte)2); // Disabled
                        c.drawBitmap(BMOptN,null,new Rect(aOpItm32, bOpItm32, cOpItm32, dOpItm32),paint);
                    }

                    c.drawBitmap(BMArrowR,null,new Rect(aOpArR, bOpArR, cOpArR, dOpArR),paint);
                }
                if(NOpt==2) // Page 2
                {
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Cards_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1); // Cards

                    BMIn=CARDS.Card_W(BMIn,"Вч",aOpCard1,bOpCards); /* Cards */
                    BMIn=CARDS.Card_W(BMIn,"Дб",aOpCard2,bOpCards); /* Cards */
                    BMIn=CARDS.Card_W(BMIn,"Кк",aOpCard3,bOpCards); /* Cards */
                    BMIn=CARDS.Card_W(BMIn,"Тп",aOpCard4,bOpCards); /* Cards */
                    BMIn=DrawButton(BMIn,aOpBtn,bOpBtn,cOpBtn,dOpBtn,"","","","red",0,true); /* RED  Button */
                    c.drawBitmap(BMNext,null,new Rect(aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN),paint);

                    c.drawBitmap(BMArrowL,null,new Rect(aOpArL, bOpArL, cOpArL, dOpArL),paint);
                    c.drawBitmap(BMArrowR,null,new Rect(aOpArR, bOpArR, cOpArR, dOpArR),paint);
                }
                if(NOpt==3) // Page 3
                {
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Decks_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1); // Decks

                    BMIn=CARDS.Card_B(BMIn,aOpDeck,bOpCards); /* D/B */
                    BMIn=DrawButton(BMIn,aOpBtn,bOpBtn,cOpBtn,dOpBtn,"","","","red",0,true); /* RED  Button */
                    c.drawBitmap(BMNext,null,new Rect(aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN),paint);

                    c.drawBitmap(BMArrowL,null,new Rect(aOpArL, bOpArL, cOpArL, dOpArL),paint);
                    c.drawBitmap(BMArrowR,null,new Rect(aOpArR, bOpArR, cOpArR, dOpArR),paint);
                }
                if(NOpt==4) // Page 4
                {
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_GameX_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1);

                    c.drawBitmap(BMOptGame,null,new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11),paint);
                    c.drawBitmap(BMNext,null,new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12),paint); // Game selector

                    c.drawBitmap(BMOptGame,null,new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21),paint);
                    c.drawBitmap(BMNext,null,new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22),paint); // Game selector

                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_RamsBegin_"+W_L,"string",getPackageName())),(int)(18.0f*KK),Color.RED,aOpItm13,0,bOpItm13,(byte)2);
                    BMIn=MyWrite(BMIn,O_BeginScore+"",(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2);

                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_ShowC_"+W_L,"string",getPackageName())),(int)(18.0f*KK),Color.RED,aOpItm23,0,bOpItm23,(byte)2);
                    if(O_ShowEnd==true)
                    {
                        BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Yes_"+W_L,"string",getPackageName())),(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);
                    }
                    if(O_ShowEnd==false)
                    {
                        BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_No_"+W_L,"string",getPackageName())),(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);
                    }

                    c.drawBitmap(BMArrowL,null,new Rect(aOpArL, bOpArL, cOpArL, dOpArL),paint);
                    c.drawBitmap(BMArrowR,null,new Rect(aOpArR, bOpArR, cOpArR, dOpArR),paint);

                }
                if(NOpt==5) // Page 5
                {
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_BG2_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1); // BG

                    c.drawBitmap(BMOptBG,null,new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11),paint);
                    c.drawBitmap(BMNext,null,new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12),paint); // BG-selector

                    c.drawBitmap(BMOptBG,null,new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21),paint);
                    c.drawBitmap(BMNext,null,new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22),paint); // BG-selector

                    BMIn=MyWrite(BMIn,GetStr("L_BG2_",W_L),(int)(18.0f*KK),Color.RED,aOpItm13,0,bOpItm13,(byte)2);
                    // O_BG 1..21 packs two choices. The range gives the group (1-7 A, 8-14 B,
                    // 15-21 C) and the position inside the group gives the colour. Example:
                    // O_BG=10 is group B, third colour, so Orang. Values outside 1..21 print no
                    // group and no colour. On booleans & and | give the same result as && and ||
                    // but always evaluate both sides.
                    if(O_BG>=1&O_BG<=7) { BMIn=MyWrite(BMIn,GetStr("L_BGA_",W_L),(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2); }
                    if(O_BG>=8&O_BG<=14) { BMIn=MyWrite(BMIn,GetStr("L_BGB_",W_L),(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2); }
                    if(O_BG>=15&O_BG<=21) { BMIn=MyWrite(BMIn,GetStr("L_BGC_",W_L),(int)(16.0f*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2); }

                    BMIn=MyWrite(BMIn,GetStr("L_BGColor_",W_L),(int)(18.0f*KK),Color.RED,aOpItm23,0,bOpItm23,(byte)2); // Color
                    if(O_BG==1|O_BG==8|O_BG==15) { BMIn=MyWrite(BMIn,GetStr("L_BGRed_",W_L),(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2); }
                    if(O_BG==2|O_BG==9|O_BG==16) { BMIn=MyWrite(BMIn,GetStr("L_BGGreen_",W_L),(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2); }
                    if(O_BG==3|O_BG==10|O_BG==17) { BMIn=MyWrite(BMIn,GetStr("L_BGOrang_",W_L),(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2); }
                    if(O_BG==4|O_BG==11|O_BG==18) { BMIn=MyWrite(BMIn,GetStr("L_BGYellow_",W_L),(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2); }
                    if(O_BG==5|O_BG==12|O_BG==19) { BMIn=MyWrite(BMIn,GetStr("L_BGBlue1_",W_L),(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2); }
                    if(O_BG==6|O_BG==13|O_BG==20) { BMIn=MyWrite(BMIn,GetStr("L_BGBlue2_",W_L),(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2); }
                    if(O_BG==7|O_BG==14|O_BG==21) { BMIn=MyWrite(BMIn,GetStr("L_BGFiolet_",W_L),(int)(16.0f*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2); }

                    c.drawBitmap(BMArrowL,null,new Rect(aOpArL, bOpArL, cOpArL, dOpArL),paint);
                }
            }

            if(ModeMenu==4) /* Menu 4 */
            {
                c.drawBitmap(BMSvitok,aSvitok,bSvitok,null);
                c.drawBitmap(BMMedalBg,null,new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg),paint);
                // NewMesto 1..3 lays a medal over BMMedalBg, and 0 shows none and adds the close
                // cross. Values of 2 and above share the "good" text, and values above 3 draw no
                // medal.
                if(NewMesto==1) { c.drawBitmap(BMMedalBg1,null,new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg),paint); } // Medal
                if(NewMesto==2) { c.drawBitmap(BMMedalBg2,null,new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg),paint); } // Medal
                if(NewMesto==3) { c.drawBitmap(BMMedalBg3,null,new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg),paint); } // Medal
                if(NewMesto==1)
                {
                    // Row offsets from bSvitok scale with KK and truncate: 80 with KK=1.5 puts
                    // this line 120 pixels below bSvitok.
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Congr_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(80.0f*KK),(byte)1); // Congratulations!
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_YouBest_"+W_L,"string",getPackageName())),(int)(16.0f*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(105.0f*KK),(byte)1); // You are the best
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Resul_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(140.0f*KK),(byte)1); // Result:
                    BMIn=MyWrite(BMIn,Res+"",(int)(16.0f*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(167.0f*KK),(byte)1);
                }
                if(NewMesto>=2)
                {
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Congr_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(80.0f*KK),(byte)1); // Congratulations!
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_YouGood_"+W_L,"string",getPackageName())),(int)(16.0f*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(105.0f*KK),(byte)1); // You have good results
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Resul_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(140.0f*KK),(byte)1); // Result:
                    BMIn=MyWrite(BMIn,Res+"",(int)(16.0f*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(167.0f*KK),(byte)1);
                }
                if(NewMesto==0)
                {
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Sorry_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(80.0f*KK),(byte)1); // Sorry!
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_YouBad_"+W_L,"string",getPackageName())),(int)(16.0f*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(105.0f*KK),(byte)1); // You have not good results
                    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Resul_"+W_L,"string",getPackageName())),(int)(20.0f*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(140.0f*KK),(byte)1); // Result:
                    BMIn=MyWrite(BMIn,Res+"",(int)(16.0f*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(167.0f*KK),(byte)1);
                    c.drawBitmap(BMPopupClose,null,new Rect(aKrest, bKrest, cKrest, dKrest),paint); // krest
                }
                BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,"Ok","","","red",0,true); // OK
            }

            /* WT */
            if(ModeMenu==5)
            {
                c.drawBitmap(BMSvitok,aSvitok,bSvitok,null);
                if(GAMES.WTAccount)
                {
                    // This image is decoded on every frame while WTAccount holds and is recycled
                    // right after drawing. The draw into this bitmap-backed canvas has finished by
                    // then, so the recycled pixels are no longer read.
                    bm=BitmapFactory.decodeResource(getResources(),R.drawable.starac128);
                    c.drawBitmap(bm,null,new Rect(cSvitok-P(40)-P(50), bSvitok+P(40), cSvitok-P(40), bSvitok+P(40)+P(50)),paint);
                    bm.recycle();
                }
                BMIn=MyWrite(BMIn,NewName,P(20),Color.RED,aSvitok,cSvitok,bSvitok+P(50),(byte)1);
                BMIn=MyWrite(BMIn,NewCountry,P(20),Color.BLUE,aSvitok,cSvitok,bSvitok+P(80),(byte)1);
                BMIn=MyWrite(BMIn,NewCity,P(20),Color.RED,aSvitok,cSvitok,bSvitok+P(110),(byte)1);
                // Only "M" or "W" draws a figure. Any other NewSex leaves the spot empty.
                if(NewSex.equals("M")) { c.drawBitmap(BMWTMan,null,new Rect((Wi/2)-P(15), bSvitok+P(132), (Wi/2)+P(15), (bSvitok+P(132)+P(30))),paint); }
                if(NewSex.equals("W")) { c.drawBitmap(BMWTWoman,null,new Rect((Wi/2)-P(15), bSvitok+P(132), (Wi/2)+P(15), (bSvitok+P(132)+P(30))),paint); }
                BMIn=MyWrite(BMIn,"$: "+Res,P(20),Color.BLUE,aSvitok,cSvitok,bSvitok+P(170),(byte)1);
                // The send happens one frame after the clock appears: state 1 draws the clock and
                // moves to 2, and only the next call reaches this branch. Keeping this test above
                // the state-1 test lets the clock be drawn before the blocking server call.
                // Swapping them would send in the same frame without ever showing the clock.
                if(GAMES.WTState==2) // send the result to the server
                {
                    if(!GAMES.WTAccount) { GAMES.WTPlaceX=GAMES.ServerWriteRes(NewName,NewCountry,NewCity,NewSex,Res,"#","#"); }
                    if(GAMES.WTAccount) { GAMES.WTPlaceX=GAMES.ServerWriteResAc(NewName,NewCountry,NewCity,NewSex,Res,"#","#"); }
                    // If WTGood is false after the call, the returned place is replaced by
                    // NOCONNECT0, which turns the Send flag below back on.
                    if(!GAMES.WTGood) { GAMES.WTPlaceX=NOCONNECT0; }
                    GAMES.WTState=0;
                }
                if(GAMES.WTState==1)
                {
                    c.drawBitmap(BMClock,null,new Rect((Wi/2)-P(15), bSvitok+P(200), (Wi/2)+P(15), (bSvitok+P(200)+P(30))),paint);
                    GAMES.WTState=2;
                }
                // "-1" marks a result not yet sent, so the place text and prize handling wait.
                // They are also skipped on the frame where a send is pending.
                if((!GAMES.WTPlaceX.equals("-1"))&(GAMES.WTState!=2))
                {
                    S=getString(getResources().getIdentifier("L_Place_"+W_L,"string",getPackageName()));
                    BMIn=MyWrite(BMIn,S,P(20),Color.RED,aSvitok,cSvitok,bSvitok+P(200),(byte)1);
                    BMIn=MyWrite(BMIn,GAMES.WTPlaceX,P(20),Color.BLUE,aSvitok,cSvitok,bSvitok+P(230),(byte)1);
                    int Place=0;
                    // Place is parsed only after a good exchange. Otherwise it stays 0, which
                    // skips the prize block, so the NOCONNECT0 text is never handed to parseInt. A
                    // non-numeric WTPlaceX with WTGood true would throw NumberFormatException
                    // here.
                    if(GAMES.WTGood==true) { Place=Integer.parseInt(GAMES.WTPlaceX); }

                    // A prize needs WTAccount and a non-demo build, both together with a place
                    // from 1 to 10.
                    boolean AcOK1=GAMES.WTAccount&(!GAMES.Demo);

                    if((Place<=10)&AcOK1&(Place>=1)) /* AC Prize */
                    {
                        int AcPrize1=0;
                        // Place 1 earns Bonus1 and places 2 to 10 earn Bonus2. The ranges do not
                        // overlap, so exactly one applies.
                        if(Place==1) { AcPrize1=CARDS0.Bonus1; }
                        if((Place<=10)&(Place>=2)) { AcPrize1=CARDS0.Bonus2; }
                        GAMES.UsersSaveDiDs(AcPrize1);
                        // GoodX keeps the value WTGood has after UsersSaveDiDs. WTGood is tested
                        // again below because UsersReadDiDs runs in between, and ResultPOST is
                        // parsed only if that read also left it true.
                        boolean GoodX=GAMES.WTGood; // toast-ok
                        Context CX=getApplicationContext();
                        Toast T=Toast.makeText(CX,GetStr("L_AcDiDsWin_",W_L)+" "+AcPrize1+" DiDs!!!",Toast.LENGTH_LONG);
                        if(GoodX==true)
                        {
                            T.show();
                            GAMES.UsersReadDiDs();
                            if(GAMES.WTGood==true) { GAMES.AcUser.R04=Integer.parseInt(GAMES.ResultPOST); }
                        }
                    }

                    if((Place<=10)&(Place>=1)) { Zv_Sound(S_FiGood); }
                    if(Place>=11)
                    {
                        Zv_Sound(S_FiBads);
                    }

                    // Clearing WTGood makes the prize a one-time event. On later frames WTPlaceX
                    // is still a number, but Place stays 0, so the bonus is not saved again and
                    // the toast is not repeated.
                    GAMES.WTGood=false;
                }

                S=getString(getResources().getIdentifier("L_Send_"+W_L,"string",getPackageName())); // Send
                // The final flag is true only while no place is known ("-1") or the last send
                // failed (NOCONNECT0), and never while a send is pending (WTState 2). Here !=
                // binds tighter than &, so the state test applies to the whole OR.
                BMIn=DrawButton(BMIn,aBtnSend,bBtnSend,cBtnSend,dBtnSend,S,"","","red",0,((GAMES.WTPlaceX.equals(NOCONNECT0))|(GAMES.WTPlaceX.equals("-1")))&GAMES.WTState!=2); // RED  Button

                S=getString(getResources().getIdentifier("L_Passport_"+W_L,"string",getPackageName()));
                BMIn=DrawButton(BMIn,aBtnPasp,bBtnPasp,cBtnPasp,dBtnPasp,S,"","","red",0,!GAMES.WTAccount); // RED  Button

                S=getString(getResources().getIdentifier("L_WTClose_"+W_L,"string",getPackageName()));
                BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,S,"","","red",0,true); // Exit
            }

            // With Slow set, NCoins is forced to 1 before drawing. The increment below makes it 2,
            // but the next call forces 1 again, so the coins show a still frame.
            if(GAMES.Slow) { NCoins=1; }

            if(NCoins==1) { c.drawBitmap(BMCoins01,aMenuL,bMenuL,null); c.drawBitmap(BMCoins01,aMenuR,bMenuR,null); }
            if(NCoins==2) { c.drawBitmap(BMCoins02,aMenuL,bMenuL,null); c.drawBitmap(BMCoins02,aMenuR,bMenuR,null); }
            if(NCoins==3) { c.drawBitmap(BMCoins03,aMenuL,bMenuL,null); c.drawBitmap(BMCoins03,aMenuR,bMenuR,null); }
            if(NCoins==4) { c.drawBitmap(BMCoins04,aMenuL,bMenuL,null); c.drawBitmap(BMCoins04,aMenuR,bMenuR,null); }
            if(NCoins==5) { c.drawBitmap(BMCoins05,aMenuL,bMenuL,null); c.drawBitmap(BMCoins05,aMenuR,bMenuR,null); }
            if(NCoins==6) { c.drawBitmap(BMCoins06,aMenuL,bMenuL,null); c.drawBitmap(BMCoins06,aMenuR,bMenuR,null); }
            if(NCoins==7) { c.drawBitmap(BMCoins07,aMenuL,bMenuL,null); c.drawBitmap(BMCoins07,aMenuR,bMenuR,null); }
            if(NCoins==8) { c.drawBitmap(BMCoins08,aMenuL,bMenuL,null); c.drawBitmap(BMCoins08,aMenuR,bMenuR,null); }
            if(NCoins==9) { c.drawBitmap(BMCoins09,aMenuL,bMenuL,null); c.drawBitmap(BMCoins09,aMenuR,bMenuR,null); }
            if(NCoins==10) { c.drawBitmap(BMCoins10,aMenuL,bMenuL,null); c.drawBitmap(BMCoins10,aMenuR,bMenuR,null); }


            // Coin frames cycle 1..10, one step per call.
            NCoins++;
            if(NCoins>=11) { NCoins=1; }

            /* mouse ? */
            if((!GAMES.Slow)&(CARDS.NMouse!=0))
            {
                c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
                CARDS.NMouse++;
                if(CARDS.NMouse>=31) { CARDS.NMouse=0; }
            }

            return BMIn;
        }
    	byte MaxKons = 25;
    	byte Pula;//размер пулы
        /**
         * This is a sentinel that TabPlayers reads as "nothing to draw" for Verh1 and Niz2.
         */
        int M1=-1000000;
        boolean RedItog;

    	public Bitmap DrawAdvR(Bitmap BMIn) {

			Canvas c =new Canvas(BMIn);
			Paint paint = new Paint();
    		paint.setAntiAlias(true);
    		paint.setDither(true);
    		paint.setFilterBitmap(true);

    		// The background is stretched across the whole Wi by Hi area before anything else is
    		// drawn over it.
    		c.drawBitmap(BMBG, null, new Rect(0, 0,Wi, Hi), paint);

    		BMIn = MyWrite3D(BMIn, getString(getResources().getIdentifier("L_AdvR_"+W_L, "string",MainActivity.this.getPackageName())),(int)(30*KK), Color.YELLOW,0,Wi,P(20),(byte)1);

    		c.drawBitmap(BMAdv1, null, new Rect(aAdv1Pic, bAdv1Pic,cAdv1Pic, dAdv1Pic), paint);
    		BMIn = DrawButton(BMIn,aAdv1But,
    				bAdv1But,cAdv1But, dAdv1But, getString(getResources().getIdentifier("L_Adv1_"+W_L, "string",MainActivity.this.getPackageName())),"","","red",0,true);
    		c.drawBitmap(BMAdv2, null, new Rect(aAdv2Pic, bAdv2Pic,cAdv2Pic, dAdv2Pic), paint);
    		BMIn = DrawButton(BMIn,aAdv2But,
    				bAdv2But,cAdv2But, dAdv2But, getString(getResources().getIdentifier("L_Adv2_"+W_L, "string",MainActivity.this.getPackageName())),"","","red",0,true);
    		c.drawBitmap(BMAdv3, null, new Rect(aAdv3Pic, bAdv3Pic,cAdv3Pic, dAdv3Pic), paint);
    		BMIn = DrawButton(BMIn,aAdv3But,
    				bAdv3But,cAdv3But, dAdv3But, getString(getResources().getIdentifier("L_Adv3_"+W_L, "string",MainActivity.this.getPackageName())),"","","red",0,true);
    		c.drawBitmap(BMAdv4, null, new Rect(aAdv4Pic, bAdv4Pic,cAdv4Pic, dAdv4Pic), paint);
    		BMIn = DrawButton(BMIn,aAdv4But,
    				bAdv4But,cAdv4But, dAdv4But, getString(getResources().getIdentifier("L_Adv4_"+W_L, "string",MainActivity.this.getPackageName())),"","","red",0,true);
    		BMIn=DrawButton(BMIn,aBtnExit, bBtnExit,cBtnExit,dBtnExit,"Ok","","","red",0,true);

    		return BMIn;
    	}
        public Bitmap TablizaN1(Bitmap BMIn) {

            Canvas c =new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            c.drawBitmap(BMRamka, null, new Rect(Za,Zb,Zc,Zd), paint);

            String S=Integer.toString(Kon[NPlayer]);
            // During an AcGame the hand number comes from KonL, which is shown one higher, instead
            // of from Kon[NPlayer].
            if (GAMES.AcGameOn) {S=Integer.toString(CARDS0.AcGame.KonL+1);}
            // Label text is looked up by building a resource name from W_L. If no string with that
            // name exists, getString throws Resources.NotFoundException.
            S=getString(getResources().getIdentifier("L_KonM_"+W_L, "string",MainActivity.this.getPackageName()))+": "+S+"/"+MaxKons;
            BMIn=MyWrite(BMIn,S,(int)(16*KK),Color.RED, Za, Zc, (int) (Zb+25*KK), (byte)1);
            S=getString(getResources().getIdentifier("L_Pula_"+W_L, "string",MainActivity.this.getPackageName()))+" "+Pula;
            BMIn=MyWrite(BMIn,S,(int)(16*KK),Color.BLUE, Za, Zc, (int) (Zb+47*KK), (byte)1);

            return BMIn;
        }
        public Bitmap TabPlayers(Bitmap BMIn,byte wh,boolean Ruka,int Verh1,int Niz1,int Niz2) {

            Canvas c =new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            String T;
            // Ta, Tb and Tc are indexed by wh, so they need an entry for every seat that is passed
            // in.
            c.drawBitmap(BMTablo, Ta[wh], Tb[wh], null);
            // Seats 1 and 3 get the upward hand, and seats 2 and 4 get the sideways one.
            if(wh==1 & Ruka) {
                c.drawBitmap(BMHandU, null, new Rect(Ta[wh]+(int)(22*KK), Tb[wh]+(int)(50*KK),
                        Ta[wh]+(int)(22*KK)+(int)(20*KK), Tb[wh]+(int)(50*KK)+(int)(30*KK)), paint);
            }
            if(wh==2& Ruka) {
                c.drawBitmap(BMHandR, null, new Rect(Ta[wh]+(int)(17*KK), Tb[wh]+(int)(55*KK),
                        Ta[wh]+(int)(17*KK)+(int)(30*KK), Tb[wh]+(int)(55*KK)+(int)(20*KK)), paint);
            }
            if(wh==3& Ruka) {
                c.drawBitmap(BMHandU, null, new Rect(Ta[wh]+(int)(22*KK), Tb[wh]+(int)(50*KK),
                        Ta[wh]+(int)(22*KK)+(int)(20*KK), Tb[wh]+(int)(50*KK)+(int)(30*KK)), paint);
            }
            if(wh==4& Ruka) {
                c.drawBitmap(BMHandR, null, new Rect(Ta[wh]+(int)(17*KK), Tb[wh]+(int)(55*KK),
                        Ta[wh]+(int)(17*KK)+(int)(30*KK), Tb[wh]+(int)(55*KK)+(int)(20*KK)), paint);
            }
            if(Verh1!=M1) {
                // With RedItog set, the value is drawn in red and positive values get a "+".
                // Otherwise it is drawn in magenta with no sign.
                if (Verh1 > 0) {T="+"+Integer.toString(Verh1);} else {T=Integer.toString(Verh1);}
                if (RedItog) {BMIn=MyWrite(BMIn,T,(int) (20*KK),Color.argb(255,255,0,0), Ta[wh], Tc[wh], Tb[wh]+(int) (22*KK), (byte)1);}
                if (!RedItog) {BMIn=MyWrite(BMIn,Integer.toString(Verh1),(int) (20*KK),Color.argb(255,255,0,255), Ta[wh], Tc[wh], Tb[wh]+(int) (22*KK), (byte)1);}
            }
            // Only Niz1 values 1 and 2 show a red star, and 5 and 6 a yellow one. Any other value
            // draws no star.
            if (Niz1==1|Niz1==2) {
                c.drawBitmap(BMStarR, null, new Rect(Ta[wh]+(int)(65*KK), Tb[wh]+(int)(52*KK),
                        Ta[wh]+(int)(65*KK)+(int)(25*KK), Tb[wh]+(int)(52*KK)+(int)(25*KK)), paint);
            }
            if (Niz1==5|Niz1==6) {
                c.drawBitmap(BMStarY, null, new Rect(Ta[wh]+(int)(65*KK), Tb[wh]+(int)(52*KK),
                        Ta[wh]+(int)(65*KK)+(int)(25*KK), Tb[wh]+(int)(52*KK)+(int)(25*KK)), paint);
            }
            if (Niz2!=M1) {
                BMIn=MyWrite(BMIn,Integer.toString(Niz2),(int) (18*KK),Color.argb(255,0,0,128),
                        Ta[wh]+(int) (105*KK), Ta[wh]+(int) (140*KK), Tb[wh]+(int) (58*KK), (byte)1);
            }
            return BMIn;
        }
        // Finds the card that takes the trick (highest trump, else highest of the led suit)
        // and converts its position into a player number relative to the leading player LHod.
        public byte Who_Take(String[] LKarta_Hod,byte[] LDost_Hod,String LKoz,byte LHod,byte Sk) {
            // Trick cards and their ranks are read from index 1 to Sk, so index 0 is never used.
            // The suit is the second character of each card string, so every card in that range
            // needs at least two characters.
            String StrMaxMast; byte MaxKoz, N_MaxVD_Hod,MaxMast, N_MaxM_Hod, Res=0;
            byte II; boolean OkKoz,OkMast;
            // The suit that must be followed is taken from card 1, the first card played in the
            // trick.
            StrMaxMast = LKarta_Hod[1].substring(1,2);
            if (!LKoz.equals("#")) {
                MaxKoz = 0;
                N_MaxVD_Hod = 0;
                for(II=1;II<=Sk;II++){
                    OkKoz = LKarta_Hod[II].substring(1,2).equals(LKoz);
                    // The comparison is strict, so when two cards have equal rank the earlier one
                    // keeps the trick. A rank of 0 can never win because both maxima start at 0.
                    if (LDost_Hod[II]>MaxKoz & OkKoz)  {MaxKoz = LDost_Hod[II]; N_MaxVD_Hod = II;	}
                }
                MaxMast = 0;
                N_MaxM_Hod = 0;
                for(II=1;II<=Sk;II++) {
                    OkMast= LKarta_Hod[II].substring(1,2).equals(StrMaxMast);
                    if (LDost_Hod[II]>MaxMast & OkMast)	{MaxMast = LDost_Hod[II]; N_MaxM_Hod = II;	}
                }
                // Any trump that was played beats the best card of the led suit.
                if (N_MaxVD_Hod != 0)	{N_MaxM_Hod = N_MaxVD_Hod;}
                // This turns a position in the trick into a seat number and wraps it into the
                // range 1..4. For example, LHod=3 and a winning card at position 4 gives 6, which
                // becomes seat 2. The wrap only works for four seats.
                if (LHod==1) {Res=N_MaxM_Hod;}
                if (LHod==2) {Res=(byte)(N_MaxM_Hod+1); if (Res==5) {Res=1;}}
                if (LHod==3) {Res=(byte)(N_MaxM_Hod+2); if (Res==5) {Res=1;} if (Res==6) {Res=2;}}
                if (LHod==4) {Res=(byte)(N_MaxM_Hod+3); if (Res==5) {Res=1;} if (Res==6) {Res=2;} if (Res==7) {Res=3;}}
            }
            // "#" marks a deal without trumps, so only the led suit counts.
            if (LKoz.equals("#")) {
                MaxMast = 0;
                N_MaxM_Hod = 0;
                for(II=1;II<=Sk;II++){
                    OkMast= LKarta_Hod[II].substring(1,2).equals(StrMaxMast);
                    if (LDost_Hod[II]>MaxMast & OkMast)	{
                        MaxMast = LDost_Hod[II]; N_MaxM_Hod = II;
                    }
                }
                if (LHod==1) {Res=N_MaxM_Hod;}
                if (LHod==2) {Res=(byte)(N_MaxM_Hod+1); if (Res==5) {Res=1;}}
                if (LHod==3) {Res=(byte)(N_MaxM_Hod+2); if (Res==5) {Res=1;} if (Res==6) {Res=2;}}
                if (LHod==4) {Res=(byte)(N_MaxM_Hod+3); if (Res==5) {Res=1;} if (Res==6) {Res=2;} if (Res==7) {Res=3;}}
            }
            return Res;
        }
	    byte N_G = 36;
	    
	    /**
	     * Draws the deck at (LoXa, LoXb) onto BMIn and returns it. LoOch equal to 100 skips all
	     * drawing. kk is the deck size for LN_G minus LoOch plus one, e.g. LN_G 36 and LoOch 10
	     * give kk = 36 - 10 + 1 = 27.
	     */
	    public Bitmap Go_koloda(Bitmap BMIn,String Op,String Op2Kh, String Op3Kh,int LoXa,int LoXb,int LoXc,int LoXd,byte LoOch,String LoKoz,byte LN_G){
    		byte kk;
    		int jko=40;
    		int NPod =0;

    		kk=0;
    		// A band that is not set below stays empty: Niz 1 above Ver 0 matches no kk.
    		int[] Niz={1,1,1,1,1,1,1};
    		int[] Ver=new int[7];
    		if (LoOch!=100){
	        	if (LN_G==4) {
	        		// Only LN_G 4 shifts the deck and its count down by NPod.
	        		NPod=P(50);
	        	}
	   			// Niz/Ver hold bands of kk that decide how many Card_BR layers are stacked, at
	   			// index 1..6. They are set only for LN_G 4, 30, 36 and 37; for any other LN_G
	   			// every band stays empty.
	   			if (LN_G==4){
	   				Niz[1]=2; Ver[1]=3;   
		            Niz[2]=4; Ver[2]=7;
		            Niz[3]=8; Ver[3]=10;
		            Niz[4]=11; Ver[4]=13;
		            Niz[5]=14; Ver[5]=17;
		            Niz[6]=18; Ver[6]=20;
	   			}
	     	   	if (LN_G==30){
	     	   		Niz[1]=2; Ver[1]=5;   
		            Niz[2]=6; Ver[2]=10;
		            Niz[3]=11; Ver[3]=15;
		            Niz[4]=16; Ver[4]=20;
		            Niz[5]=21; Ver[5]=25;
		            Niz[6]=26; Ver[6]=30;	
	     	   	}
	   		
	     	   	if (LN_G==36){
	     	   		Niz[1]=2; Ver[1]=5;   
		            Niz[2]=6; Ver[2]=10;
		            Niz[3]=11; Ver[3]=15;
		            Niz[4]=16; Ver[4]=20;
		            Niz[5]=21; Ver[5]=25;
		            Niz[6]=26; Ver[6]=30;	
	     	   	}
	   		
	   			if (LN_G==37){
	   				Niz[1]=2; Ver[1]=5;   
	   				Niz[2]=6; Ver[2]=10;
	   				Niz[3]=11; Ver[3]=15;
	   				Niz[4]=16; Ver[4]=20;
	   				Niz[5]=21; Ver[5]=25;
	   				Niz[6]=26; Ver[6]=30;	
	   			}

	    		Canvas c = new Canvas(BMIn); 
    	        Paint paint = new Paint();
    	        paint.setAntiAlias(true); 
    	        paint.setDither(true); 
    			paint.setFilterBitmap(true);
	    	   	// Any LN_G not listed in these checks leaves kk at 0, so the empty-deck branch
	    	   	// below is drawn.
	    	   	if (LN_G==36|LN_G==4|LN_G==33|LN_G==34|LN_G==10|LN_G==15|LN_G==16|LN_G==30){
	        		kk=(byte)( 36-LoOch+1 );
	        	}
	    	   	if (LN_G==8){
	    			kk=(byte)( 24-LoOch+1 );
	    		}
	    		if ((LN_G==32)|(LN_G==37)){
	    			kk=(byte)(32-LoOch+1);	
	    		}
	    		if (LN_G==38){
	    			kk=(byte) ( 64-LoOch+1 );		
	    		}
	    		if (LN_G==39){
	    			kk=(byte)(48-LoOch+1);	
	    		}
	     
	    		if (kk>=1){
	    			c.drawBitmap(BMKoloda1, null, new Rect(LoXa+P(18), LoXb+P(1)+NPod, LoXa+P(18)+P(58), LoXb+P(25)+P(1)+NPod), paint);
	    		
		    		if (LN_G!=4&LN_G!=32&LN_G!=36&LN_G!=37&LN_G!=38&LN_G!=39){
			    		BMIn=CARDS.Card_W(BMIn, Op ,LoXa+P(12), LoXb+P(jko));
			    	}
		    	}
	    		if (kk>=1){
	    			if (LN_G==4|LN_G==36|LN_G==37|LN_G==38|LN_G==39){
				    	boolean NoWas=true;
			    		// "##" marks an empty slot. The checks require slots to be filled in the
			    		// order Op, Op2Kh, Op3Kh; any other mix draws nothing here.
			    		if (Op.equals("##")&NoWas&Op2Kh.equals("##")&Op3Kh.equals("##")){
			    			NoWas=false;
			    		}
			    		if (!Op.equals("##")&NoWas&Op2Kh.equals("##")&Op3Kh.equals("##")){
			    			NoWas=false;
			    			BMIn=CARDS.Card_W(BMIn, Op,LoXa+P(12), LoXb+P(jko));
			    		}
			    		if (!Op2Kh.equals("##")&NoWas&!Op.equals("##")&Op3Kh.equals("##")){
			    			NoWas=false;
			    			BMIn=CARDS.Card_W(BMIn, Op,LoXa+P(18), LoXb+P(jko));
			    			BMIn=CARDS.Card_W(BMIn, Op2Kh,LoXa+P(6), LoXb+P(jko));
			    		}
			    		// Three cards are drawn right to left at offsets 24, 12 and 0, so Op ends
			    		// up under the later ones.
			    		if (!Op3Kh.equals("##")&NoWas&!Op.equals("##")&!Op2Kh.equals("##")){
			    			
			    			BMIn=CARDS.Card_W(BMIn, Op,LoXa+P(24), LoXb+P(jko));
			    			BMIn=CARDS.Card_W(BMIn, Op2Kh,LoXa+P(12), LoXb+P(jko));
			    			BMIn=CARDS.Card_W(BMIn, Op3Kh,LoXa+P(0), LoXb+P(jko));
			    	    }
			    	}
			    }
				// With the bands set, they do not overlap, so at most one block runs. For example,
				// kk 27 falls in 26..30 and gets six layers at offsets 100 down to 85. A kk of 1,
				// or one above 30, matches none.
				if (kk>=Niz[6]&kk<=Ver[6]){
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(100));
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(97));
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(94));
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(91));
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(88));
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(85));
			    }
	    		if (kk>=Niz[5]&kk<=Ver[5]){
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(100));
		    		BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(97));
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(94));
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(91));
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(88));
			    }
			    if (kk>=Niz[4]&kk<=Ver[4]){
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(100));
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(97));
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(94));
			     	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(91));
			    }
			    if (kk>=Niz[3]&kk<=Ver[3]){
			    	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(100));
			     	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(97));
				   	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(94));
				}
				if (kk>=Niz[2]&kk<=Ver[2]){
					BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(100));
					BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(97));
				}
				if (kk>=Niz[1]&kk<=Ver[1]){
			      	BMIn=CARDS.Card_BR(BMIn, LoXa, LoXb+P(100));
				}
	    		
	    		// The count shown for LN_G 36 drops by one when Op is empty. If that brings kk to
	    		// 0, the empty-deck image replaces the number.
	    		if (LN_G==36&&Op.equals("##")){
	    			kk=(byte)(kk-1);
	    		}
	      	      	if (kk<=0){
	      	    	    c.drawBitmap(BMKoloda2, null, new Rect(LoXa+P(18), LoXb+P(54), LoXa+P(18)+P(60), LoXb+P(54)+P(60)), paint);
	      	      		
	      				// A LoKoz other than these four letters draws the deck image with no suit
	      				// symbol.
	      				if (LoKoz.equals("ч")){
	      	    			c.drawBitmap(CARDS.BMCards_Ch00, null, new Rect(LoXa+P(38), LoXb+P(72), LoXa+P(38)+P(24), LoXb+P(72)+P(24)), paint);
	      	    		}
	      	    		if (LoKoz.equals("б")){
	      	    			c.drawBitmap(CARDS.BMCards_Bu00, null, new Rect(LoXa+P(38), LoXb+P(72), LoXa+P(38)+P(24), LoXb+P(72)+P(24)), paint);
	      	    		}
	      	    		if (LoKoz.equals("к")){
	      	    			c.drawBitmap(CARDS.BMCards_Kr00, null, new Rect(LoXa+P(38), LoXb+P(72), LoXa+P(38)+P(24), LoXb+P(72)+P(24)), paint);
	      	    		}
	      	    		if (LoKoz.equals("п")){
	      	    			c.drawBitmap(CARDS.BMCards_Pi00, null, new Rect(LoXa+P(38), LoXb+P(72), LoXa+P(38)+P(24), LoXb+P(72)+P(24)), paint);
	      	    		}

						}
	      		else {	
	      			// draw the number of cards left, centred on the deck image
	      			paint.setAntiAlias(true);
	      	        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	      	        paint.setTextSize(12*KK);
	      	        paint.setColor(android.graphics.Color.BLUE);
	      	        
	      	        Rect bounds = new Rect(0, 0, 0, 0);
	      	        String S =""+kk;
	      	        paint.getTextBounds(S, 0, S.length(), bounds);
	      	        // The count is centred in the deck box. x = left + (box width - text width) /
	      	        // 2. The baseline is the box top plus half the spare height plus the text
	      	        // height, since drawText takes a baseline, not a top.
	      	        c.drawText(S, LoXa+P(18)+(P(58)-bounds.width())/2,LoXb+P(1)+ ((P(25)-bounds.height()) /2)+ bounds.height()+NPod, paint);
	        	}
	        }
    		return BMIn;
	    }
	    
	    

	    public GraphicsView(Context context) {
	      super(context);
	      // The three bitmaps are decoded once here and reused on every draw.
	      BMKing_No=BitmapFactory.decodeResource(getResources(), R.drawable.noking);
	      BMKoloda1 =BitmapFactory.decodeResource(getResources(), R.drawable.kartas);
	      BMKoloda2 =BitmapFactory.decodeResource(getResources(), R.drawable.koloda3);
	      paint = new Paint();
	    }

	    public Bitmap DrawBank(Bitmap BMIn,int B){
			return BMIn;
	    }
	    /**
	     * Draws the second deck image in the box Aa, Ab, Ac, Ad, then the trump symbol inset by
	     * P(15) on every side. "#" draws BMKing_No instead of a suit.
	     */
	    public Bitmap DrawKoz(Bitmap BMIn,String LKoz){
			Canvas c = new Canvas(BMIn); 
		    Paint paint = new Paint();
		    paint.setAntiAlias(true); 
		    paint.setDither(true); 
			paint.setFilterBitmap(true);
			
			
			c.drawBitmap(BMKoloda2, null, new Rect(Aa, Ab, Ac, Ad), paint);
			
			if (LKoz.equals("#")){
				c.drawBitmap(BMKing_No, null, new Rect(Aa+P(15), Ab+P(15), Ac-P(15), Ad-P(15)), paint);
			}
			if (LKoz.equals("ч")){
				c.drawBitmap(CARDS.BMCards_Ch00, null, new Rect(Aa+P(15), Ab+P(15), Ac-P(15), Ad-P(15)), paint);
			}
			if (LKoz.equals("б")){
				c.drawBitmap(CARDS.BMCards_Bu00, null, new Rect(Aa+P(15), Ab+P(15), Ac-P(15), Ad-P(15)), paint);
			}
			if (LKoz.equals("к")){
				c.drawBitmap(CARDS.BMCards_Kr00, null, new Rect(Aa+P(15), Ab+P(15), Ac-P(15), Ad-P(15)), paint);
			}
			if (LKoz.equals("п")){
				c.drawBitmap(CARDS.BMCards_Pi00, null, new Rect(Aa+P(15), Ab+P(15), Ac-P(15), Ad-P(15)), paint);
			}
			return BMIn;
		}

	    /**
	     * Looks only at slots 1..5; index 0 is never read, so Cards needs at least 6 entries.
	     */
	    public boolean Is_Card(String Card,String[] Cards){
	    	boolean Result;
	    	byte i;
	    	Result=false;
	    	
	    	i=1;
	    	do{
	    		if (Cards[i].equals(Card)){
	    			Result=true;
	    		}
	    		i=(byte) (i+1);
	    	}while(i<=5);
	    	return Result;
	    }
	    
	    /**
	     * Looks at slots 1..21, so LBito needs at least 22 entries.
	     */
	    public boolean In_Bito(String LkCrd,String[] LBito){
	    	boolean Result;
	    	byte i;	
	    	
	    	Result=false;
	    	i=1;
	    	do{
	    		if (LBito[i].equals(LkCrd)){
	    			Result=true;
	    		}
	    		i=(byte)(i+1);
	    	}while (i<=21);
	    	return Result;
	    }
	    
	    

	    // true when the highest trump in hand is outranked only by trumps already in LBito
	    public boolean Est_Star(String[] LookCrds,byte[] LookDost,String[] LBito,String LKoz){
	    	String abr;
	    	byte i,maxi;
	    	boolean Result;
	    	
	    	Result=false;	
	    	
	    	maxi=0;
	    	abr="  ";
	    	i=1;
	    	do{
	    		if ((LookCrds[i].substring(1,2).equals(LKoz))&(LookDost[i]>maxi)){
	    			abr=LookCrds[i];
	    			maxi=LookDost[i];	
	    		}
	    		i=(byte)(i+1);
	    	}while ( i<=5 );
	    	// No trump in hand gives false. The chain below requires every higher trump rank, in
	    	// the order Т, К, Д, В, 1, 9, 8, 7, to be in LBito.
	    	if (maxi==0){
	    		Result=false;
	    	}else{
	    		if (abr.substring(0, 1).equals("Т")){
	    			Result=true;
	    		}
	    		if ((abr.substring(0, 1).equals("К"))&(In_Bito("Т"+LKoz, LBito))){
        			Result=true;
        		}
	    		if ((abr.substring(0, 1).equals("Д"))&(In_Bito("Т"+LKoz, LBito)&In_Bito("К"+LKoz, LBito))){
        			Result=true;
        		}
	    		if ((abr.substring(0, 1).equals("В"))&(In_Bito("Т"+LKoz, LBito)&In_Bito("К"+LKoz, LBito)&In_Bito("Д"+LKoz, LBito))){
        			Result=true;
        		}
	    		if ((abr.substring(0, 1).equals("1"))&(In_Bito("Т"+LKoz, LBito)&In_Bito("К"+LKoz, LBito)&In_Bito("Д"+LKoz, LBito)&In_Bito("В"+LKoz, LBito))){
	    			Result=true;
	    		}
	    		if ((abr.substring(0, 1).equals("9"))&(In_Bito("Т"+LKoz, LBito)&In_Bito("К"+LKoz, LBito)&In_Bito("Д"+LKoz, LBito)&In_Bito("В"+LKoz, LBito)&In_Bito("1"+LKoz, LBito))){
	    			Result=true;
	    		}
	    		if ((abr.substring(0, 1).equals("8"))&(In_Bito("Т"+LKoz, LBito)&In_Bito("К"+LKoz, LBito)&In_Bito("Д"+LKoz, LBito)&In_Bito("В"+LKoz, LBito)&In_Bito("1"+LKoz, LBito)&In_Bito("9"+LKoz, LBito))){
	    			Result=true;
	    		}
	    		if ((abr.substring(0, 1).equals("7"))&(In_Bito("Т"+LKoz, LBito)&In_Bito("К"+LKoz, LBito)&In_Bito("Д"+LKoz, LBito)&In_Bito("В"+LKoz, LBito)&In_Bito("1"+LKoz, LBito)&In_Bito("9"+LKoz, LBito)&In_Bito("8"+LKoz, LBito))){
	    			Result=true;
	    		}
	    		if ((abr.substring(0, 1).equals("6"))&(In_Bito("Т"+LKoz, LBito)&In_Bito("К"+LKoz, LBito)&In_Bito("Д"+LKoz, LBito)&In_Bito("В"+LKoz, LBito)&In_Bito("1"+LKoz, LBito)&In_Bito("9"+LKoz, LBito)&In_Bito("8"+LKoz, LBito)&In_Bito("7"+LKoz, LBito))){
	    			Result=true;
	    		}
	    	}    	
	    	return Result;

	    }
	    
	    public boolean Est_MastHod(String[] LookCrds,String LMastHod){
	    	boolean Result;
	    	byte i;
	    	Result=false;
	    	i=1;
	    	do{
	    		if (LookCrds[i].substring(1,2).equals(LMastHod)){
	    			Result=true;
	    		}
	    	i=(byte)(i+1);
	    	}while (i<=5);
	    	return Result;
	    }
	    
	    /**
	     * Checks slots 1..Sk only, unlike the fixed 1..5 scans elsewhere.
	     */
	    public boolean Est_Koz(String[] LookCrds,String LKoz,int Sk){
	    	boolean Result;
	    	byte i;
	    	Result=false;
	    	i=1;
	    	while (i<=Sk){
	    		if (LookCrds[i].substring(1,2).equals(LKoz)) {
					Result=true;
				}
	    		i=(byte)(i+1);
	    	}
	    	return Result;
	    }
	    
	    /**
	     * Returns the slot index (1..5) of the trump with the highest LookDost, scanning values 9
	     * down to 1. It returns 0 if there is none or if values fall outside 1..9.
	     */
	    public byte Find_Big_Koz(String[] LookCrds,byte[] LookDost,String LKoz){
	    	byte Result;
	    	byte i,j;
	    	Result=0;
	    	i=9;
	    	do{
	    		j=1;
	    		do{
	    			if ((LookCrds[j].substring(1,2).equals(LKoz))&(LookDost[j]==i)){
	    				Result=j;
    					// Setting j=5 and i=1 ends both loops after their increment and decrement:
    					// j becomes 6 and i becomes 0.
    					j=5;i=1;
	    			}
	    			j=(byte)(j+1);
	    		}while (j<=5);
	    		i=(byte)(i-1);
	    	}while(i>=1);
	    	return Result;
	    }
	    
	    public byte Find_Big_NoKoz(String[] LookCrds,byte[] LookDost,String LKoz){
	    	byte Result;
	    	byte i,j;
	    	Result=0;
	    	i=9;
	    	do{
	    		j=1;
	    		do{
	    			if ((!LookCrds[j].substring(1,2).equals(LKoz))&(LookDost[j]==i)){
	    				Result=j;
	    				j=5;i=1;
	    			}
	    			j=(byte) (j+1);
	    		}while (j<=5);
	    		i=(byte) (i-1);
	    	}while(i>=1);
	    	return Result;
	    }
	    
	    /**
	     * Returns the LookDost value of the best card of Mast in slots 1..Sk, not its slot index;
	     * 0 when absent.
	     */
	    public byte Find_Big_Dost_Mast(String[] LookCrds,byte[] LookDost,String Mast,int Sk){
	    	byte Result;
	    	byte i,j;
	    	Result=0;
	    	j=9;
	    	do{
	    		i=1;
	    		while (i<=Sk){
	    			if ((LookCrds[i].substring(1,2).equals(Mast))&(LookDost[i]==j)){
	    				Result=j;
	    				return Result;
	    			}
	    			i=(byte) (i+1);
	    		}
	    		j=(byte) (j-1);
	    	}while (j>=1);
	    	return Result;
	    }
	    
	    /**
	     * Returns the lowest LookDost value of Mast, not a slot index. j=9 and i=5 end both loops
	     * after the increments.
	     */
	    public byte Find_Small_Dost_Mast(String[] LookCrds,byte[] LookDost,String Mast){
	    	byte Result;
	    	byte i,j;
	    	Result=0;
	    	j=1;
	    	do{
	    		i=1;
	    		do{
	    			if ((LookCrds[i].substring(1,2).equals(Mast))&(LookDost[i]==j)){
	    				Result=j;
	    				j=9;i=5;
	    			}
	    			i=(byte) (i+1);
	    		}while (i<=5);
	    		j=(byte) (j+1);
	    	}while (j<=9);
	    	return Result;
	    }
	    
	    /**
	     * Returns the slot index of the lowest trump, or 0 if there is none.
	     */
	    public byte Find_Small_Koz(String[] LookCrds,byte[] LookDost,String LKoz){
	    	byte Result;
	    	byte i,j;
	    	Result=0;
	    	i=1;
	    	do{
	    		j=1;
	    		do{
	    			if ((LookCrds[j].substring(1,2).equals(LKoz))&(LookDost[j]==i)){
	    				Result=j;
	    				i=9;j=5;
	    			}
	    			j=(byte) (j+1);
	    		}while (j<=5);
	    		i=(byte) (i+1);
	    	}while(i<=9);
	    	return Result;
	    }
	    
	    /**
	     * Counts occupied slots (j) and aces (k). If they match, a non-trump ace is returned,
	     * tried in the order п, к, б, ч. Otherwise the lowest-valued non-trump slot is returned,
	     * or 0.
	     */
	    public byte Find_Small_NoKoz(String[] LookCrds,byte[] LookDost,String LKoz){
	    	byte Result;
	    	byte i,j,k;
	    	Result=0;
	    	i=1;
	    	j=0;
	    	do{
	    		if (!LookCrds[i].equals("##")){
	    			j=(byte) (j+1);
	    		}
	    		i=(byte) (i+1);
	    	}while (i<=5);
	    	
	    	i=1;
	    	k=0;
	    	do{
	    		if (LookCrds[i].substring(0, 1).equals("Т")){
	    			k=(byte) (k+1);
	    		}
	    		i=(byte) (i+1);
	    	}while (i<=5);
	    	
	    	if (j==k){
        		if (!LKoz.equals("п") & Is_Card("Тп", LookCrds)){
        			Result=Find_Card("Тп", LookCrds);
        			return Result;
        		}
        		if (!LKoz.equals("к") & Is_Card("Тк", LookCrds)){
        			Result=Find_Card("Тк", LookCrds);
        			return Result;
        		}
        		if (!LKoz.equals("б") & Is_Card("Тб", LookCrds)){
        			Result=Find_Card("Тб", LookCrds);
        			return Result;
        		}
        		if (!LKoz.equals("ч") & Is_Card("Тч", LookCrds)){
        			Result=Find_Card("Тч", LookCrds);
        			return Result;
        		}
        	}
	    	
	    	i=1;
	    	do{
	    		j=1;
	    		do{
	    			if ((!LookCrds[j].substring(1,2).equals(LKoz))&(LookDost[j]==i)){
	    				Result=j;
	    				return Result;
	    			}
	    			j=(byte) (j+1);
	    		}while (j<=5);
	    		i=(byte) (i+1);
	    	}while (i<=9);
	    	return Result;
	    }
	    
	    /**
	     * Returns the slot index of the lowest card of Mast, or 0.
	     */
	    public byte Find_Small_Mast(String[] LookCrds,byte[] LookDost,String Mast){
	    	byte Result;
	    	byte i,j;
	    	Result=0;
	    	i=1;
	    	do{
	    		j=1;
	    		do{
	    			if ((LookCrds[j].substring(1,2).equals(Mast))&(LookDost[j]==i)){
	    				Result=j;
	    				i=9;j=5;
	    			}
	    			j=(byte) (j+1);
	    		}while (j<=5);
	    		i=(byte) (i+1);
	    	}while (i<=9);
	    	return Result;
	    }
	    
	    
	    /**
	     * Number of trumps in slots 1..5, so 0..5.
	     */
	    public byte Kol_Koz_Ruki(String[] LookCrds,String LKoz){
	    	byte i,j;
	    	j=0;
	    	i=1;
	    	do{
	    		if (LookCrds[i].substring(1,2).equals(LKoz)){
	    			j=(byte) (j+1);
	    		}
	    		i=(byte) (i+1);
	    	}while (i<=5);
	    	return j;
	    }
	    
	    /**
	     * Byte sum of LookDost over Mast cards. Five values of at most 9 give at most 45, which
	     * fits in a byte.
	     */
	    public byte Sum_Mast(String[] LookCrds,byte[] LookDost,String Mast){
	    	byte S,i;
	    	S=0;
	    	i=1;
	    	do{
	    		if (LookCrds[i].substring(1,2).equals(Mast)){
	    			S=(byte) (LookDost[i]+S);
	    		}
	    		i=(byte) (i+1);	
	    	}while (i<=5);
	    	return S;
	    
	    }

        // Кто сейчас ходит 1..4
        byte Hod;
        // Козырь текущей игры
        String Koz;

        /**
         * Recomputes Kh for players 1..4. Kh is 1 for a card on "Т", or, for players 1 to 3 only,
         * for two or more trumps, or for exactly one trump while that player is Hod. Player 4 gets
         * 1 only through a card on "Т".
         */
        public void Sost() {
            // Сколько держу козырей
            int[] kolkoz = new int[5];

            // Копия карт игрока
            String[] dTemp = new String[6];
            int i;
            byte io;

            for (io = 1; io <= 4; io++) {

                // Reset first; each rule below can only raise it to 1.
                Kh[io] = 0;
                for (i = 1; i <= 5; i++) {
                    dTemp[i] = cards_i[io][i];
                }
                // Есть карта на "Т"
                for (i = 1; i <= 5; i++) {
                    // Every slot must hold a string of at least two characters; empty slots hold
                    // "##".
                    if (dTemp[i].substring(0, 1).equals("\u0422")) {
                        Kh[io] = 1;
                    }
                }
                kolkoz[io] = 0;
                for (i = 1; i <= 5; i++) {
                    // The second character is the suit.
                    if (dTemp[i].substring(1, 2).equals(Koz)) {
                        kolkoz[io]++;
                    }
                }
                // Два козыря и больше (кроме игрока 4)
                if ((io != 4) & (kolkoz[io] >= 2)) {
                    Kh[io] = 1;
                }
                // Один козырь у того, кто ходит (кроме игрока 4)
                if ((kolkoz[io] == 1 & io != 4) & (io == Hod)) {
                    Kh[io] = 1;
                }
            }
        }

        /**
         * True if any of slots 1..5 has suit LMast_Hod.
         */
        public boolean Is_Mast(String[] LookCrds, String LMast_Hod) {
            int i;
            boolean Result = false;
            for (i = 1; i <= 5; i++) {
                if ((LookCrds[i].substring(1, 2).equals(LMast_Hod))) {
                    Result = true;
                }
            }
            return Result;
        }

        /**
         * Returns the 1-based slot of the first exact match, or 0 when the card is absent; 0 is
         * never a card slot.
         */
        public byte Find_Card(String Card, String[] LookCrds) {
            byte Result = 0;
            int i;
            for (i = 1; i <= 5; i += 1) {
                if (LookCrds[i].equals(Card)) {
                    Result = (byte) i;
                    return Result;
                }
            }
            return Result;
        }

        // Снос карт игрока Whe: Modes 0 - все карты, 1 - кроме козырей и карт на "Т",
        // 2 - ещё и младший козырь, если осталось пять карт
        public boolean Snos(byte Whe, byte Modes) {
            String Mast;
            byte Dost;
            int i;
            // Modes 1 and 2 take this branch and Modes 0 the one below; any other value changes no
            // card and only re-sorts.
            if (((Modes >= 1))) {
                Mast = Koz;
                // Slot 5 of the sorted hand, its highest card, is kept, as the player's last card
                // is: at most four cards a seat are drawn, and the deck holds enough for that.
                for (i = 1; i <= 4; i++) {
                    if (((!(cards_i[Whe][i].substring(1, 2).equals(Mast))) & (!cards_i[Whe][i].substring(0, 1).equals("\u0422")))) {
                        cards_i[Whe][i] = "##";
                        cards_j[Whe][i] = 99;
                        // The count drops once per discarded card, so the Modes 2 step below sees
                        // 5 only when nothing was discarded.
                        Kol_Cards[Whe] -= 1;
                    }
                }
                if (((Modes == 2) & (Kol_Cards[Whe] == 5))) {
                    // Ranks rise from 1 to 9, so the first trump found is the lowest one.
                    for (Dost = 1; Dost <= 9; Dost++) {
                        for (i = 1; i <= 4; i++) {
                            Mast = cards_i[Whe][i].substring(1, 2);
                            if (((cards_j[Whe][i] == Dost) & (Mast.equals(Koz)))) {
                                cards_i[Whe][i] = "##";
                                cards_j[Whe][i] = 99;
                                Kol_Cards[Whe] -= 1;
                                // Ends both loops; the Porydok re-sort below closes the gap.
                                Dost = 9;
                                break;
                            }
                        }
                    }
                }
            }
            if (Modes == 0) {
                for (i = 1; i <= 5; i++) {
                    cards_i[Whe][i] = "##";
                    cards_j[Whe][i] = 99;
                }
                Kol_Cards[Whe] = 0;
            }

            TCards1 CC;

            // Re-sorts the hand; the result then overwrites all five slots and Kol_Cards.
            CC = Porydok(cards_i[Whe], cards_j[Whe], cards_k[Whe], (byte) 0, (byte) 1, Koz);

            for (i = 1; i <= 5; i++) {
                cards_i[Whe][i] = CC.CaI[i];
                cards_j[Whe][i] = CC.CaJ[i];
                cards_k[Whe][i] = CC.CaK[i];
                Kol_Cards[Whe] = CC.KolC;
            }

            return true;
        }

        /**
         * Gets a slot from Hod_Alls, then enforces the rules. A lead must name a live card. A
         * later card must follow suit when possible, otherwise trump when possible.
         */
        public byte Hod_AllsS(byte LWho, byte LNumber_Hod, byte LNum_h, String LMast_Hod, String[] LKarta_Hod, byte[] LDost_Hod,
                              String[] CardsI, byte[] CardsJ, String[] LBito, String LKoz, byte LKh, byte LSkolko_Ost, byte LWho_Posl) {
            byte i = Hod_Alls(LWho, LNumber_Hod, LNum_h, LMast_Hod, LKarta_Hod, LDost_Hod,
                    CardsI, CardsJ, LBito, LKoz, LKh, LSkolko_Ost, LWho_Posl);
            boolean B;
            byte j, k;


            // Первый ход: номер вне карт на руках - ходим первой картой
            if (LNumber_Hod == 1) {
                k = 0;
                for (j = 1; j <= 5; j++) {
                    if (!(CardsI[j].equals("##")))
                        k++;
                }
                // A result of 10 from Hod_Alls exceeds any count of five slots, so such a lead
                // falls back to slot 1.
                if (((i > k) | (i == 0))) {
                    i = 1;
                }
            }

            // Проверка, что выбранной картой можно ходить
            if (LNumber_Hod >= 2) {
                B = false;

                // Карта не выбрана
                if ((i == 0) | (i == 10)) {
                    B = true;
                }
                // Карта не в масть хода, а масть есть
                if ((!B) && (!CardsI[i].substring(1, 2).equals(LMast_Hod)) & (Is_Mast(CardsI, LMast_Hod)))
                    B = true;
                // Карта не в масть и не козырь, а козырь есть
                if ((!B) && (!CardsI[i].substring(1, 2).equals(LMast_Hod)) & (!CardsI[i].substring(1, 2).equals(LKoz)) & (Is_Mast(CardsI, LKoz)))
                    B = true;

                // Замена на младшую допустимую карту
                if (B) {
                    // Lowest card of the lead suit, else lowest trump, else slot 1 when the hand
                    // has neither.
                    if (Is_Mast(CardsI, LMast_Hod)) {
                        i = Find_Small_Mast(CardsI, CardsJ, LMast_Hod);
                    } else if ((!Is_Mast(CardsI, LMast_Hod)) & (Is_Mast(CardsI, LKoz))) {
                        i = Find_Small_Mast(CardsI, CardsJ, LKoz);
                    } else {
                        i = 1;
                    }
                }
            }

            return i;

        }

        /**
         * Returns a slot 1..5 for player LWho, 10 when LKh is 0, or 0 when no rule matches.
         * LNumber_Hod 1 is a lead; 2 and above answer the cards in LKarta_Hod.
         */
        public byte Hod_Alls(byte LWho, byte LNumber_Hod, byte LNum_h, String LMast_Hod, String[] LKarta_Hod, byte[] LDost_Hod,
                             String[] LCards, byte[] LCardsj, String[] LBito, String LKoz, byte LKh, byte LSkolko_Ost, byte LWho_Posl) {
            byte Result;
            byte iii;
            byte iu;
            boolean OstK;

            Result = 0;

            if ((LKh == 0)) {
                // 10 lies outside slots 1..5 and means no choice was made; Hod_AllsS turns it
                // into slot 1 on a lead and into the lowest legal card later.
                Result = 10;
            } else {
                if ((LNumber_Hod == 1)) {
                    // Сколько козырей на руках и в битых
                    iii = 0;

                    for (byte i2 = 1; i2 <= 5; i2++) {
                        if (LCards[i2].substring(1, 2).equals(LKoz)) {
                            iii += 1;
                        }
                    }

                    // Bito is read at indexes 1 to 21, so it needs at least 22 entries.
                    for (iu = 1; iu <= 21; iu++) {
                        if (Bito[iu].substring(1, 2).equals(LKoz)) {
                            iii += 1;
                        }
                    }

                    // Если все козыри вышли
                    OstK = iii != 9;

                    // Если у остальных игроков козырей нет
                    if ((LWho == 1)) {
                        // OstK is also false when the three other players are all marked NoKoz.
                        if ((NoKoz[2] & NoKoz[3] & NoKoz[4])) {
                            OstK = false;
                        }
                    }
                    if ((LWho == 2)) {
                        if ((NoKoz[1] & NoKoz[3] & NoKoz[4])) {
                            OstK = false;
                        }
                    }
                    if ((LWho == 3)) {
                        if ((NoKoz[1] & NoKoz[2] & NoKoz[4])) {
                            OstK = false;
                        }
                    }
                    if ((LWho == 4)) {
                        if ((NoKoz[1] & NoKoz[2] & NoKoz[3])) {
                            OstK = false;
                        }
                    }

                    // Есть старший козырь, а козыри ещё у других - ходим старшим козырем
                    if ((Est_Star(LCards, LCardsj, LBito, LKoz) & OstK)) {
                        Result = Find_Big_Koz(LCards, LCardsj, LKoz);
                        return Result;
                    }

                    // Сколько карт на "Т" и козырей
                    iii = 0;
                    // Counts only slots 1..Kol_Cards[LWho], so live cards must fill the front
                    // slots, with "##" after them.
                    for (iu = 1; iu <= Kol_Cards[LWho]; iu++) {
                        if (((LCards[iu].substring(0, 1).equals("\u0422")) | (LCards[iu].substring(1, 2).equals(LKoz)))) {
                            iii += 1;
                        }
                    }

                    // Все карты такие - ходим последней
                    if ((iii == Kol_Cards[LWho])) {
                        Result = iii;
                        return Result;
                    }

                    // Нет козырей - ходим последней картой
                    if ((!Est_Koz(LCards, LKoz, 5))) {
                        // With no trump in hand, the lead is the last live card.
                        Result = Kol_Cards[LWho];
                        return Result;
                    }

                    // Карта на "Т" в масти первой карты
                    Result = 0;
                    // The loop continues after a match, so the last qualifying slot wins, e.g.
                    // matches at 2 and 4 give 4.
                    for (iu = 2; iu <= Kol_Cards[LWho]; iu++) {
                        if (((LCards[iu].substring(1, 2).equals(LCards[1].substring(1, 2))) & (LCards[iu].substring(0, 1).equals("\u0422")))) {
                            Result = iu;
                        }
                    }
                    if ((Result != 0)) {
                        return Result;
                    }

                    Result = 1;
                } else if ((LNumber_Hod >= 2)) {

                    // Последним бил я сам
                    if ((LWho_Posl == LWho)) {
                        // Ходят козырем, мой козырь старше - кладем младший из бьющих
                        if ((LMast_Hod.equals(LKoz)) & (Est_Koz(LCards, LKoz, 5)) & (Find_Big_Dost_Mast(LCards, LCardsj, LKoz, 5) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
                            // Searches upward from the top rank on the table and returns the first
                            // trump found, the lowest one not below it; e.g. table top 5 and hand
                            // trumps 7 and 9 give the 7.
                            for (iii = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4); iii <= 9; iii++) {
                                for (iu = 1; iu <= 5; iu++) {
                                    if ((LCards[iu].substring(1, 2).equals(LKoz)) & (LCardsj[iu] == iii)) {
                                        Result = iu;
                                        return Result;
                                    }
                                }
                            }
                        }

                        // Ходят козырем, мой козырь младше
                        if ((LMast_Hod.equals(LKoz)) & (Est_Koz(LCards, LKoz, 5) & (Find_Big_Dost_Mast(LCards, LCardsj, LKoz, 5) < Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4)))) {
                            // These conditions join with &, which evaluates both sides, so every
                            // helper call in a condition runs even when an earlier part is already
                            // false.
                            Result = Find_Small_Koz(LCards, LCardsj, LKoz);
                            return Result;
                        }

                        // Ходят козырем, а у меня его нет
                        if ((LMast_Hod.equals(LKoz)) & (!Est_Koz(LCards, LKoz, 5))) {
                            Result = Find_Small_NoKoz(LCards, LCardsj, LKoz);
                            return Result;
                        }

                        // Ходят не козырем, козырем не били, моя масть старше и есть карта на "Т"
                        if (((!LMast_Hod.equals(LKoz)) & (!Est_Koz(LKarta_Hod, LKoz, 4))) & (Est_MastHod(LCards, LMast_Hod) & (Find_Big_Dost_Mast(LCards, LCardsj, LMast_Hod, 5) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4))) & (Is_Card("\u0422" + LMast_Hod, LCards))) {
                            Result = Find_Card("\u0422" + LMast_Hod, LCards);
                            return Result;
                        }

                        // Ходят не козырем, козырем не били, моя масть старше, карты на "Т" нет - кладем младшую из бьющих
                        if (((!LMast_Hod.equals(LKoz)) & (!Est_Koz(LKarta_Hod, LKoz, 4))) & (Est_MastHod(LCards, LMast_Hod) & (Find_Big_Dost_Mast(LCards, LCardsj, LMast_Hod, 5) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4))) & !(Is_Card("\u0422" + LMast_Hod, LCards))) {
                            for (iii = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4); iii <= 9; iii++) {
                                for (iu = 1; iu <= 5; iu++) {
                                    if ((LCards[iu].substring(1, 2).equals(LMast_Hod)) & (LCardsj[iu] == iii)) {
                                        Result = iu;
                                        return Result;
                                    }
                                }
                            }
                        }

                        // Ходят не козырем, козырем не били, моя масть младше
                        if (((!LMast_Hod.equals(LKoz)) & (!Est_Koz(LKarta_Hod, LKoz, 4))) & (Est_MastHod(LCards, LMast_Hod) & (Find_Big_Dost_Mast(LCards, LCardsj, LMast_Hod, 5) < Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4)))) {
                            Result = Find_Small_Mast(LCards, LCardsj, LMast_Hod);
                            return Result;
                        }

                        // Ходят не козырем, козырем не били, масти у меня нет, а козырь есть
                        if (((!LMast_Hod.equals(LKoz)) & (!Est_Koz(LKarta_Hod, LKoz, 4))) & ((!Est_MastHod(LCards, LMast_Hod)) & (Est_Koz(LCards, LKoz, 5)))) {
                            Result = Find_Small_Koz(LCards, LCardsj, LKoz);
                            return Result;
                        }

                        // Ходят не козырем, били козырем, а масть у меня есть
                        if (((!LMast_Hod.equals(LKoz)) & Est_Koz(LKarta_Hod, LKoz, 4)) & Est_MastHod(LCards, LMast_Hod)) {
                            Result = Find_Small_Mast(LCards, LCardsj, LMast_Hod);
                            return Result;
                        }

                        // Ходят не козырем, били козырем, масти нет, мой козырь старше - кладем младший из бьющих
                        if (((!LMast_Hod.equals(LKoz)) & Est_Koz(LKarta_Hod, LKoz, 4)) & ((!Est_MastHod(LCards, LMast_Hod)) & (Est_Koz(LCards, LKoz, 5))) & (Find_Big_Dost_Mast(LCards, LCardsj, LKoz, 5) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
                            for (iii = Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4); iii <= 9; iii++) {
                                for (iu = 1; iu <= 5; iu++) {
                                    if (((LCards[iu].substring(1, 2).equals(LKoz)) & (LCardsj[iu] == iii))) {
                                        Result = iu;
                                        return Result;
                                    }
                                }
                            }
                        }

                        // Ходят не козырем, били козырем, масти нет, мой козырь младше
                        if (((!LMast_Hod.equals(LKoz)) & Est_Koz(LKarta_Hod, LKoz, 4)) & ((!Est_MastHod(LCards, LMast_Hod)) & (Est_Koz(LCards, LKoz, 5))) & (Find_Big_Dost_Mast(LCards, LCardsj, LKoz, 5) < Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
                            Result = Find_Small_Koz(LCards, LCardsj, LKoz);
                            return Result;
                        }

                        // Нет ни масти, ни козыря
                        if ((!(Est_MastHod(LCards, LMast_Hod)) & (!(Est_Koz(LCards, LKoz, 5))))) {
                            Result = Find_Small_NoKoz(LCards, LCardsj, LKoz);
                            return Result;
                        }
                    }


                    // Последним бил другой игрок
                    if (((LWho_Posl != LWho))) {
                        // Ходят козырем, мой козырь старше
                        if ((LMast_Hod.equals(LKoz)) & (Est_Koz(LCards, LKoz, 5)) & (Find_Big_Dost_Mast(LCards, LCardsj, LKoz, 5) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
                            Result = Find_Big_Koz(LCards, LCardsj, LKoz);
                            return Result;
                        }

                        // Ходят козырем, мой козырь младше
                        if ((LMast_Hod.equals(LKoz)) & (Est_Koz(LCards, LKoz, 5)) & (Find_Big_Dost_Mast(LCards, LCardsj, LKoz, 5) < Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
                            Result = Find_Small_Koz(LCards, LCardsj, LKoz);
                            return Result;
                        }

                        // Ходят козырем, а у меня его нет
                        if ((LMast_Hod.equals(LKoz)) & (!Est_Koz(LCards, LKoz, 5))) {
                            Result = Find_Small_NoKoz(LCards, LCardsj, LKoz);
                            return Result;
                        }

                        // Ходят не козырем, козырем не били, моя масть старше - кладем старшую
                        if (((!LMast_Hod.equals(LKoz)) & (!Est_Koz(LKarta_Hod, LKoz, 4))) & ((Est_MastHod(LCards, LMast_Hod)) & (Find_Big_Dost_Mast(LCards, LCardsj, LMast_Hod, 5) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4)))) {
                            // Ranks are scanned from 9 down, so the highest card of the lead suit
                            // in hand is returned.
                            for (iii = 9; iii >= 1; iii--) {
                                for (iu = 1; iu <= 5; iu++) {
                                    if (((LCards[iu].substring(1, 2).equals(LMast_Hod)) & (LCardsj[iu] == iii))) {
                                        Result = iu;
                                        return Result;
                                    }
                                }
                            }
                        }

                        // Ходят не козырем, козырем не били, моя масть младше
                        if (((!LMast_Hod.equals(LKoz)) & (!Est_Koz(LKarta_Hod, LKoz, 4))) & ((Est_MastHod(LCards, LMast_Hod)) & (Find_Big_Dost_Mast(LCards, LCardsj, LMast_Hod, 5) < Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LMast_Hod, 4)))) {
                            Result = Find_Small_Mast(LCards, LCardsj, LMast_Hod);
                            return Result;
                        }

                        // Ходят не козырем, козырем не били, масти нет, а козырь есть
                        if (((!LMast_Hod.equals(LKoz)) & (!Est_Koz(LKarta_Hod, LKoz, 4))) & ((!Est_MastHod(LCards, LMast_Hod)) & (Est_Koz(LCards, LKoz, 5)))) {
                            Result = Find_Big_Koz(LCards, LCardsj, LKoz);
                            return Result;
                        }

                        // Ходят не козырем, били козырем, а масть у меня есть
                        if ((!LMast_Hod.equals(LKoz)) & Est_Koz(LKarta_Hod, LKoz, 4) & (Est_MastHod(LCards, LMast_Hod))) {
                            Result = Find_Small_Mast(LCards, LCardsj, LMast_Hod);
                            return Result;
                        }

                        // Ходят не козырем, били козырем, масти нет, мой козырь старше
                        if ((((!LMast_Hod.equals(LKoz)) & (Est_Koz(LKarta_Hod, LKoz, 4))) & (!Est_MastHod(LCards, LMast_Hod)) & (Est_Koz(LCards, LKoz, 5))) & (Find_Big_Dost_Mast(LCards, LCardsj, LKoz, 5) > Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
                            Result = Find_Big_Koz(LCards, LCardsj, LKoz);
                            return Result;
                        }

                        // Ходят не козырем, били козырем, масти нет, мой козырь младше
                        if (((!LMast_Hod.equals(LKoz)) & (Est_Koz(LKarta_Hod, LKoz, 4))) & (!Est_MastHod(LCards, LMast_Hod)) & (Est_Koz(LCards, LKoz, 5)) & (Find_Big_Dost_Mast(LCards, LCardsj, LKoz, 5) < Find_Big_Dost_Mast(LKarta_Hod, LDost_Hod, LKoz, 4))) {
                            Result = Find_Small_Koz(LCards, LCardsj, LKoz);
                            return Result;
                        }

                        // Нет ни масти, ни козыря
                        if (((!(Est_MastHod(LCards, LMast_Hod))) & (!(Est_Koz(LCards, LKoz, 5))))) {
                            Result = Find_Small_NoKoz(LCards, LCardsj, LKoz);
                            return Result;
                        }
                    }


                }

            }

            // If my best rank equals the best on the table, neither the > nor the < branch matches
            // and Result can stay 0; Hod_AllsS then replaces 0 with the lowest legal card.
            return Result;
        }


        // Вывод сообщения по коду GLog: тень и текст со сдвигом на 1
        public Bitmap DrawErMan(Bitmap BMIn) {

            // GLog values other than 3 to 7 leave S empty.
            String S = "";
            if (GLog == 3) {
                // The resource name is a key plus the language number, e.g. "L_Err1_0" when W_L is
                // 0. getIdentifier gives 0 for an unknown name, and getString(0) then throws
                // Resources.NotFoundException.
                S = getString(getResources().getIdentifier("L_Err1_" + W_L, "string", getPackageName()));
            }
            if (GLog == 4) {
                S = getString(getResources().getIdentifier("L_Err2_" + W_L, "string", getPackageName()));
            }
            if (GLog == 5) {
                S = getString(getResources().getIdentifier("L_Err4_" + W_L, "string", getPackageName()));
            }
            if (GLog == 6) {
                S = getString(getResources().getIdentifier("L_RamsTuz_" + W_L, "string", getPackageName()));
            }
            if (GLog == 7) {
                S = getString(getResources().getIdentifier("L_RSnos1_" + W_L, "string", getPackageName()));
            }

            // O_BG 1..7 picks a dark shade for the shadow pass; any other value keeps red for both
            // passes.
            int MyColor = Color.RED;
            if (O_BG == 1) {
                MyColor = Color.argb(255, 70, 0, 0);
            }
            if (O_BG == 2) {
                MyColor = Color.argb(255, 0, 70, 0);
            }
            if (O_BG == 3) {
                MyColor = Color.argb(255, 140, 70, 35);
            }
            if (O_BG == 4) {
                MyColor = Color.argb(255, 70, 70, 0);
            }
            if (O_BG == 5) {
                MyColor = Color.argb(255, 0, 70, 70);
            }
            if (O_BG == 6) {
                MyColor = Color.argb(255, 0, 0, 70);
            }
            if (O_BG == 7) {
                MyColor = Color.argb(255, 70, 0, 70);
            }


            // Text size is 16*KK and the text sits 60*KK above Kb[4]; with KK = 1.5 these are 24
            // and 90.
            BMIn = MyWrite(BMIn, S, (int) (16 * KK), MyColor, Ka[4], Kc[4], Kb[4] - (int) (60 * KK), (byte) 1);

            if (O_BG == 1) {
                MyColor = Color.argb(255, 220, 0, 0);
            }
            if (O_BG == 2) {
                MyColor = Color.argb(255, 0, 220, 0);
            }
            if (O_BG == 3) {
                MyColor = Color.argb(255, 255, 128, 64);
            }
            if (O_BG == 4) {
                MyColor = Color.argb(255, 220, 220, 0);
            }
            if (O_BG == 5) {
                MyColor = Color.argb(255, 0, 220, 220);
            }
            if (O_BG == 6) {
                MyColor = Color.argb(255, 0, 150, 220);
            }
            if (O_BG == 7) {
                MyColor = Color.argb(255, 220, 0, 220);
            }
            // Drawn after the shadow and one pixel further along each coordinate, so the bright
            // text lies over its dark copy.
            BMIn = MyWrite(BMIn, S, (int) (16 * KK), MyColor, Ka[4] + 1, Kc[4] + 1, Kb[4] - (int) (60 * KK) + 1, (byte) 1);

            return BMIn;
        }
        boolean CanToMenu;
        String CardFly;
        String CardFlyI;
        byte CardFlyJ;
        int EndSay;
        byte FHod;
        byte HodWas;
        String Mast_Hod;
        boolean Move;
        byte Num_Click;
        byte Num_h;
        byte Number_Hod;
        byte Och;
        byte Skolko_Ost;
        byte Who_Posl;
        /**
         * XX and YY form the game state read by DrawGame.
         */
        byte XX;
        byte YY;
        int x_FlyCard;
        int x_FlyFrom;
        int x_FlyTo;
        int y_FlyCard;
        int y_FlyFrom;
        int y_FlyTo;
        boolean TestOpenX = false;


        /**
         * DrawGame draws one frame of the table onto BMIn, advances the state held in XX and YY,
         * and returns the bitmap. States: 0 deal, 11-14 bidding, 25 count, 31-34 discard, 35
         * before draw, 41-44 draw, 45 start of play, 1-4 seat on move, 5 clearing the trick, 6
         * scoring. While a card flies, the state calls invalidate to ask for the next frame.
         */
        public Bitmap DrawGame(Bitmap BMIn){

            Canvas c = new Canvas(BMIn);
            Paint p = new Paint();
            p.setAntiAlias( true );
            p.setDither( true );
            p.setFilterBitmap( true );
            // The background is painted first, so every frame redraws the whole table.
            c.drawBitmap(BMBG, 0, 0,null);

            TCards1 Cards1 = new TCards1();
            Cards1.CaI =  new String[6];
            Cards1.CaJ =  new byte[6];
            Cards1.CaK =  new byte[6];
            Cards1.KolC =  0;

            String SS="";
            String SS7;
            String SS8;
            String SSPl;
            String SSPa;
            String SSsk;
            String SSsr;
            String SSvk;
            String SSGt;

            // Labels are looked up by name plus the language suffix W_L. A missing name returns id
            // 0, which getString rejects with an exception.
            SS7=getString(getResources().getIdentifier("L_Begin_Pula_"+W_L,"string",getPackageName()));
            SS8=getString(getResources().getIdentifier("L_Exit_To_Menu_"+W_L,"string",getPackageName()));
            SSPl=getString(getResources().getIdentifier("L_RPlay_"+W_L,"string",getPackageName()));
            SSPa=getString(getResources().getIdentifier("L_Pass_"+W_L,"string",getPackageName()));
            SSsk=getString(getResources().getIdentifier("L_SnosCards_"+W_L,"string",getPackageName()));
            SSsr=getString(getResources().getIdentifier("L_SnesNenu_"+W_L,"string",getPackageName()));
            SSvk=getString(getResources().getIdentifier("L_FromKo_"+W_L,"string",getPackageName()));
            SSGt=getString(getResources().getIdentifier("L_Gotovo_"+W_L,"string",getPackageName()));

            // NadoWait delays this frame on the drawing thread: 1 waits 1000 ms and 2 waits 300
            // ms, so a computer call stays visible.
            if (NadoWait==1){ try{Thread.sleep(1000);}catch(InterruptedException ex){} NadoWait=0;}
            if (NadoWait==2){ try{Thread.sleep(300);}catch(InterruptedException ex){} NadoWait=0;}

            // раздача
            if ((XX==0)){
                if (YY==1){
                    // A new match (YY 1) resets totals to O_BeginScore and Pula to 1. The next
                    // bullet (YY 2) only increments Pula.
                    for(byte i=1; i<=4; i++) Geld[i]=O_BeginScore;
                    Pula=1; }
                if (YY==2){ Pula++; }

                Names[1]="PC";
                Names[2]="PC";
                Names[3]="PC";

                // Seat 4 is named from the online account when GAMES.AcGameOn is set, else from
                // the local player list.
                if (!GAMES.AcGameOn) Names[4]=Players[NPlayer][1];
                if ( GAMES.AcGameOn) Names[4]=GAMES.AcUser.Nick;

                Tasovka();

                // Empty slots hold "##" with 99 in the paired byte arrays. Every hand array is
                // used from index 1 to 5.
                for (byte i=1; i<=5; i++) { cards_i[1][i]="##"; cards_j[1][i]=99; cards_k[1][i]=99;}
                for (byte i=1; i<=5; i++) { cards_i[2][i]="##"; cards_j[2][i]=99; cards_k[2][i]=99;}
                for (byte i=1; i<=5; i++) { cards_i[3][i]="##"; cards_j[3][i]=99; cards_k[3][i]=99;}
                for (byte i=1; i<=5; i++) { cards_i[4][i]="##"; cards_j[4][i]=99; cards_k[4][i]=99;}
                for (byte i=1; i<=21; i++) Bito[i]="##";

                // Seat p receives d[5p-4..5p], so seat 3 gets d[11..15]. d[21..35] stay as the
                // stock, read from index Och, and d[36] is the face-up card.
                for (byte i=1;i<=5; i++) { cards_i[1][i]=d[i]; cards_j[1][i]=e[i]; cards_k[1][i]=q[i]; }
                for (byte i=1;i<=5; i++) { cards_i[2][i]=d[i+5]; cards_j[2][i]=e[i+5]; cards_k[2][i]=q[i+5];}
                for (byte i=1;i<=5; i++) { cards_i[3][i]=d[i+10]; cards_j[3][i]=e[i+10]; cards_k[3][i]=q[i+10];}
                for (byte i=1;i<=5; i++) { cards_i[4][i]=d[i+15]; cards_j[4][i]=e[i+15]; cards_k[4][i]=q[i+15];}

                for (byte i=1; i<=4; i++) Kol_Cards[i]=5;

                // Card strings keep the suit in the second character, so the face-up card's suit
                // becomes trump.
                Koz=d[36].substring(1,2);
                Num_h=1;
                Move=false;
                Number_Hod=1;

                for (byte i=1; i<=4; i++) Kol_Vz[i]=0; //счет
                for (byte i=1; i<=4; i++) { Karta_Hod[i]="##"; Dost_Hod[i]=99; Dost_HodQ[i]=99; NoKoz[i]=false;}

                // The leader rotates with the bullet count: Kon 2 and Pula 3 give 5%4+1 = 2.
                if (!GAMES.AcGameOn) FHod=(byte) ((Kon[NPlayer]+Pula)%4+1);
                if (GAMES.AcGameOn) FHod=(byte) ((CARDS0.AcGame.KonL+Pula)%4+1);

                Hod=FHod;

                RedItog=false;
                CanToMenu=false;

                // The next stock card to draw is d[21].
                Och=21;

                BMIn=Popup(BMIn);
                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,  SS7, "", "", "red", 0, true);
                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, false);
                BMIn=TablizaN1(BMIn);

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (Hod==i), Geld[i], 0, Kol_Vz[i]);
                BMIn=Go_koloda(BMIn,d[36],"##","##",Xa, Xb, Xc, Xd, Och, Koz, N_G);

                for (byte i=1; i<=4; i++) {
                    // Porydok returns a sorted hand. It is copied back slot by slot, and the count
                    // is taken from it.
                    Cards1=Porydok(cards_i[i],cards_j[i], cards_k[i], (byte) 0, (byte) 1,Koz);
                    for (byte i1=1; i1<=5; i1++){cards_i[i][i1]=Cards1.CaI[i1]; cards_j[i][i1]=Cards1.CaJ[i1]; cards_k[i][i1]=Cards1.CaK[i1];
                        Kol_Cards[i]=Cards1.KolC; }
                    BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);
                }

                for (byte i=1; i<=4; i++) BMIn=SayPlayers(BMIn, Names[i], "y",i);
                Zv_Sound(S_TasoKo);

                // The pause runs on the drawing thread so the deal stays visible.
                try{Thread.sleep(500);}catch(InterruptedException ex){}

                Mast_Hod="#";

                for (byte i=1; i<=4; i++) { Kol_Vz[i]=0; Kh[i]=0;  KhA[i]=0;}
                Sost();
                BMIn=DrawBank(BMIn,0);
                BMIn=DrawKoz(BMIn, Koz);

                // EndSay counts calls from 1 and reaches 5 once all four seats have spoken.
                EndSay=1;
                // Bidding starts at the leader's seat. XX 11 to 14 stands for seat XX-10, and 14
                // is seat 4, the local player. cards_S snapshots the dealt hands.
                XX=(byte) (FHod+10); YY=0;
                for (byte i=1; i<=4; i++){ for (byte i1=1; i1<=5; i1++) cards_S[i][i1]=cards_i[i][i1]; }

                return BMIn;
            }


            //Заказ
            if ((XX>=11) & (XX<=14) & (YY==0)){

                BMIn=Popup(BMIn);
                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,  SS7, "", "", "red", 0, true);
                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, false);
                BMIn=TablizaN1(BMIn);

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (Hod==i), Geld[i], 0, Kol_Vz[i]);
                BMIn=Go_koloda(BMIn,d[36],"##","##",Xa, Xb, Xc, Xd, Och, Koz, N_G);

                for (byte i=1; i<=4; i++)
                    BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);

                for (byte i=1; i<=4; i++) BMIn=SayPlayers(BMIn, Names[i], "y",i);

                return BMIn;
            }

            //Заказ1
            if ((XX>=11) & (XX<=13) & (YY==1)) {
                // KhA keeps the call for the score table.
                KhA[XX-10]=Kh[XX-10]; // сохранение для отрисовки

                BMIn=Popup(BMIn);
                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,  SSPl, "", "", "red", 0, false);
                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, false);
                BMIn=TablizaN1(BMIn);

                BMIn=Go_koloda(BMIn,d[36],"##","##",Xa, Xb, Xc, Xd, Och, Koz, N_G);

                for (byte i=1;i<=4; i++)
                    BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);

                BMIn=DrawBank(BMIn,0);

                byte Kol_Igraet=0;
                for (byte i=1; i<=4; i++) if (Kh[i]==1) Kol_Igraet++;

                // When nobody has played yet and this is the fourth call, the seat is made to
                // play.
                if ((Kol_Igraet==0) & (EndSay==4)) Kh[XX-10]=1; // если все до последнего спасовали, последний играет

                for (byte i=1; i<=4; i++) BMIn=SayPlayers(BMIn, Names[i], "y",i);

                // These branches redraw the calls of seats that already spoke this round, in order
                // from FHod up to the seat before XX-10.
                if ((FHod==1) & (XX==12)){
                    if (Kh[1]==0) BMIn=SayPlayers(BMIn, SSPa, "g",1);
                    if (Kh[1]==1) BMIn=SayPlayers(BMIn, SSPl, "r",1);
                }
                if ((FHod==1) & (XX==13)){
                    if (Kh[1]==0) BMIn=SayPlayers(BMIn, SSPa, "g",1);
                    if (Kh[1]==1) BMIn=SayPlayers(BMIn, SSPl, "r",1);
                    if (Kh[2]==0) BMIn=SayPlayers(BMIn, SSPa, "g",2);
                    if (Kh[2]==1) BMIn=SayPlayers(BMIn, SSPl, "r",2);
                }

                if ((FHod==2) & (XX==11)){
                    if (Kh[2]==0) BMIn=SayPlayers(BMIn, SSPa, "g",2);
                    if (Kh[2]==1) BMIn=SayPlayers(BMIn, SSPl, "r",2);
                    if (Kh[3]==0) BMIn=SayPlayers(BMIn, SSPa, "g",3);
                    if (Kh[3]==1) BMIn=SayPlayers(BMIn, SSPl, "r",3);
                    if (Kh[4]==0) BMIn=SayPlayers(BMIn, SSPa, "g",4);
                    if (Kh[4]==1) BMIn=SayPlayers(BMIn, SSPl, "r",4);
                }

                if ((FHod==2) & (XX==13)){
                    if (Kh[2]==0) BMIn=SayPlayers(BMIn, SSPa, "g",2);
                    if (Kh[2]==1) BMIn=SayPlayers(BMIn, SSPl, "r",2);
                }

                if ((FHod==3) & (XX==11)){
                    if (Kh[3]==0) BMIn=SayPlayers(BMIn, SSPa, "g",3);
                    if (Kh[3]==1) BMIn=SayPlayers(BMIn, SSPl, "r",3);
                    if (Kh[4]==0) BMIn=SayPlayers(BMIn, SSPa, "g",4);
                    if (Kh[4]==1) BMIn=SayPlayers(BMIn, SSPl, "r",4);
                }
                if ((FHod==3) & (XX==12)){
                    if (Kh[3]==0) BMIn=SayPlayers(BMIn, SSPa, "g",3);
                    if (Kh[3]==1) BMIn=SayPlayers(BMIn, SSPl, "r",3);
                    if (Kh[4]==0) BMIn=SayPlayers(BMIn, SSPa, "g",4);
                    if (Kh[4]==1) BMIn=SayPlayers(BMIn, SSPl, "r",4);
                    if (Kh[1]==0) BMIn=SayPlayers(BMIn, SSPa, "g",1);
                    if (Kh[1]==1) BMIn=SayPlayers(BMIn, SSPl, "r",1);
                }

                if ((FHod==4) & (XX==11)){
                    if (Kh[4]==0) BMIn=SayPlayers(BMIn, SSPa, "g",4);
                    if (Kh[4]==1) BMIn=SayPlayers(BMIn, SSPl, "r",4);
                }

                if ((FHod==4) & (XX==12)){
                    if (Kh[4]==0) BMIn=SayPlayers(BMIn, SSPa, "g",4);
                    if (Kh[4]==1) BMIn=SayPlayers(BMIn, SSPl, "r",4);
                    if (Kh[1]==0) BMIn=SayPlayers(BMIn, SSPa, "g",1);
                    if (Kh[1]==1) BMIn=SayPlayers(BMIn, SSPl, "r",1);
                }
                if ((FHod==4) & (XX==13)){
                    if (Kh[4]==0) BMIn=SayPlayers(BMIn, SSPa, "g",4);
                    if (Kh[4]==1) BMIn=SayPlayers(BMIn, SSPl, "r",4);
                    if (Kh[1]==0) BMIn=SayPlayers(BMIn, SSPa, "g",1);
                    if (Kh[1]==1) BMIn=SayPlayers(BMIn, SSPl, "r",1);
                    if (Kh[2]==0) BMIn=SayPlayers(BMIn, SSPa, "g",2);
                    if (Kh[2]==1) BMIn=SayPlayers(BMIn, SSPl, "r",2);
                }


                // B1 keeps the second branch from running after the first branch has moved XX on.
                boolean B1=true;

                if ((B1 == true) && (Kh[XX-10]==1)){
                    BMIn=SayPlayers(BMIn, SSPl, "r",XX-10);

                    Zv_Sound(S_DiPlay);
                    XX++; EndSay++; B1=false; NadoWait=2;
                    // After the fourth call, bidding ends and state 25 shows who plays.
                    if (EndSay==5) { XX=25; YY=1;}
                }

                if ((B1 == true) && (Kh[XX-10]==0)){
                    BMIn=SayPlayers(BMIn, SSPa, "g",XX-10);

                    Zv_Sound(S_DiPass);
                    XX++;
                    EndSay++; NadoWait=2;
                    if (EndSay==5) { XX=25; YY=1;}
                }
                BMIn=DrawKoz(BMIn,Koz);

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (FHod==i), Geld[i], KhA[i], Kol_Vz[i]);

                this.invalidate();
                return BMIn;
            }



            // Ответ
            if ((XX==14) & (YY==1)){
                // с тузом на руке или когда все спасовали пасовать нельзя
                boolean B1=Is_Card("Тч",cards_i[4])|Is_Card("Тб",cards_i[4])|Is_Card("Тк",cards_i[4])|Is_Card("Тп",cards_i[4]);

                // B3 holds when seat 4 speaks last (FHod 1) and seats 1 to 3 all passed. Pass is
                // enabled only when neither B1 nor B3 holds.
                boolean B3=(FHod==1) & (Kh[1]==0) & (Kh[2]==0) & (Kh[3]==0);

                BMIn=Popup(BMIn);
                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,  SSPl, "", "", "red", 0, true);
                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, (!B1 & !B3));
                BMIn=TablizaN1(BMIn);

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (FHod==i), Geld[i], KhA[i], Kol_Vz[i]);
                BMIn=Go_koloda(BMIn,d[36],"##","##",Xa, Xb, Xc, Xd, Och, Koz, N_G);
                for (byte i=1;i<=4; i++) BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);

                BMIn=DrawBank(BMIn,0);

                for (byte i=1; i<=4; i++) BMIn=SayPlayers(BMIn, Names[i], "y",i);

                // Calls made before seat 4: from FHod 1, seats 1-3; from 2, seats 2-3; from 3,
                // seat 3; from 4, none.
                if (FHod==1){
                    if (Kh[1]==0) BMIn=SayPlayers(BMIn, SSPa, "g",1);
                    if (Kh[1]==1) BMIn=SayPlayers(BMIn, SSPl, "r",1);
                    if (Kh[2]==0) BMIn=SayPlayers(BMIn, SSPa, "g",2);
                    if (Kh[2]==1) BMIn=SayPlayers(BMIn, SSPl, "r",2);
                    if (Kh[3]==0) BMIn=SayPlayers(BMIn, SSPa, "g",3);
                    if (Kh[3]==1) BMIn=SayPlayers(BMIn, SSPl, "r",3);
                }

                if (FHod==2){
                    if (Kh[2]==0) BMIn=SayPlayers(BMIn, SSPa, "g",2);
                    if (Kh[2]==1) BMIn=SayPlayers(BMIn, SSPl, "r",2);
                    if (Kh[3]==0) BMIn=SayPlayers(BMIn, SSPa, "g",3);
                    if (Kh[3]==1) BMIn=SayPlayers(BMIn, SSPl, "r",3);
                }

                if (FHod==3)
                {
                    if (Kh[3]==0) BMIn=SayPlayers(BMIn, SSPa, "g",3);
                    if (Kh[3]==1) BMIn=SayPlayers(BMIn, SSPl, "r",3);
                }

                BMIn=DrawKoz(BMIn,Koz);
                return BMIn;
            }

            // Ответ1
            if ((XX==14) & ((YY==2) | (YY==3))){

                KhA[XX-10]=Kh[XX-10]; // сохранение для отрисовки

                BMIn=Popup(BMIn);
                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,  SSPl, "", "", "red", 0, false);
                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, false);

                BMIn=TablizaN1(BMIn);

                BMIn=Go_koloda(BMIn,d[36],"##","##",Xa, Xb, Xc, Xd, Och, Koz, N_G);
                for (byte i=1;i<=4; i++) BMIn=DrawCards(BMIn, cards_i[i],i==4,TestOpenX, i, Kol_Cards[i]);
                BMIn=DrawBank(BMIn,0);

                for (byte i=1; i<=4; i++) BMIn=SayPlayers(BMIn, Names[i], "y",i);

                if (FHod==1){
                    if (Kh[1]==0) BMIn=SayPlayers(BMIn, SSPa, "g",1);
                    if (Kh[1]==1) BMIn=SayPlayers(BMIn, SSPl, "r",1);
                    if (Kh[2]==0) BMIn=SayPlayers(BMIn, SSPa, "g",2);
                    if (Kh[2]==1) BMIn=SayPlayers(BMIn, SSPl, "r",2);
                    if (Kh[3]==0) BMIn=SayPlayers(BMIn, SSPa, "g",3);
                    if (Kh[3]==1) BMIn=SayPlayers(BMIn, SSPl, "r",3);
                }

                if (FHod==2){
                    if (Kh[2]==0) BMIn=SayPlayers(BMIn, SSPa, "g",2);
                    if (Kh[2]==1) BMIn=SayPlayers(BMIn, SSPl, "r",2);
                    if (Kh[3]==0) BMIn=SayPlayers(BMIn, SSPa, "g",3);
                    if (Kh[3]==1) BMIn=SayPlayers(BMIn, SSPl, "r",3);
                }

                if (FHod==3)
                {
                    if (Kh[3]==0) BMIn=SayPlayers(BMIn, SSPa, "g",3);
                    if (Kh[3]==1) BMIn=SayPlayers(BMIn, SSPl, "r",3);
                }

                // YY 2 records that seat 4 plays and YY 3 that it passes. A pass leaves Kh[4]
                // unchanged.
                if (YY==2){ Zv_Sound(S_DiPlay);

                    BMIn=SayPlayers(BMIn, SSPl, "r",4);
                    Kh[4]=1; KhA[4]=1; }
                if (YY==3) { Zv_Sound(S_DiPass);
                    BMIn=SayPlayers(BMIn, SSPa, "g",4); }

                // Seat 4 is followed by seat 1.
                XX++;
                if (XX==15) XX=11;

                EndSay++;
                if (EndSay==5) { XX=25; YY=1;}
                else NadoWait=2;

                YY=1;

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (FHod==i), Geld[i], KhA[i], Kol_Vz[i]);

                BMIn=DrawKoz(BMIn,Koz);
                this.invalidate();

                return BMIn;
            }


            // Сколько
            if ((XX==25) & (YY==1)){

                BMIn=Popup(BMIn);
                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH, SSsk, "", "", "red", 0, true);
                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, false);

                BMIn=TablizaN1(BMIn);

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn, i, (FHod==i), Geld[i], Kh[i], Kol_Vz[i]);

                BMIn=Go_koloda(BMIn,d[36],"##","##",Xa, Xb, Xc, Xd, Och, Koz, N_G);

                for(byte i=1; i<=4; i++) BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);
                BMIn=DrawBank(BMIn,0);

                BMIn=DrawKoz(BMIn,Koz);

                for (byte i=1; i<=4; i++) {
                    if (Kh[i]==1){BMIn=SayPlayers(BMIn, SSPl, "r",i); }
                    if (Kh[i]==0){BMIn=SayPlayers(BMIn, SSPa, "g",i); }
                }

                byte An=0;
                for(byte i=1; i<=4; i++) if (Kh[i]==1) An++;
                if (An<=1) // играет не больше одного
                    BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH, "Ok", "", "", "red", 0, true);

                return BMIn;
            }

            // Снос
            if (((XX>=31) & (XX<=33) & (YY==1)) | ((XX==34) & (YY==1) & (Kh[4]==0))){

                // States 31..34 are the discard of seat XX-30. Seat 4 is handled here only when it
                // passed; otherwise it waits in the next state.
                BMIn=Popup(BMIn);

                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH, SSsk, "", "", "red", 0, false);
                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, false);

                BMIn=TablizaN1(BMIn);

                for(byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn, i, (FHod==i), Geld[i], Kh[i], Kol_Vz[i]);
                BMIn=Go_koloda(BMIn,d[36],"##","##", Xa, Xb, Xc, Xd, Och, Koz, N_G);

                // Snos mode is 2 for a leader who plays, 1 for other players and 0 for a seat that
                // passed.
                if ((Kh[XX-30]==1) & (FHod==XX-30)) Snos((byte) (XX-30),(byte) 2);
                if ((Kh[XX-30]==1) & (FHod!=XX-30)) Snos((byte) (XX-30),(byte) 1);
                if ( Kh[XX-30]==0)                  Snos((byte) (XX-30),(byte) 0);

                for (byte i=1; i<=4; i++)
                    BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);

                BMIn=DrawBank(BMIn,0);
                BMIn=DrawKoz(BMIn,Koz);

                for(byte i=1; i<=4; i++) {
                    if (Kh[i]==1){BMIn=SayPlayers(BMIn, SSPl, "r",i);  }
                    if (Kh[i]==0){BMIn=SayPlayers(BMIn, SSPa, "g",i); }
                }

                // The turn moves to the next seat, with 34 wrapping to 31. Once the loop is back
                // at the leader, all seats have discarded and state 35 follows.
                XX++;
                YY=1;
                if (XX==35) XX=31;

                if (FHod==XX-30) {XX=35; YY=1;}
                this.invalidate();
                return BMIn;
            }

            // Далее
            if ((XX==34) & (YY==1) & (Kh[4]!=0)){

                BMIn=Popup(BMIn);

                boolean B1=true; // кнопка неактивна, пока у первого игрока 5 карт
                // A leader who plays must discard first, because he also takes the face-up card
                // and draws only below 5 cards.
                if ((Kh[4]==1) & (FHod==4) & (Kol_Cards[4]==5)) B1=false;

                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,  SSGt, "", "", "red", 0, B1);
                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH,  SSPa, "", "", "red", 0, false);

                BMIn=TablizaN1(BMIn);
                for(byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn, i, (FHod==i), Geld[i], Kh[i], Kol_Vz[i]);
                BMIn=Go_koloda(BMIn,d[36],"##","##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
                for (byte i=1; i<=4; i++)
                    BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);
                BMIn=DrawBank(BMIn,0);
                BMIn=DrawKoz(BMIn,Koz);
                for(byte i=1; i<=4; i++) {
                    if (Kh[i]==1){BMIn=SayPlayers(BMIn, SSPl, "r",i);  }
                    if (Kh[i]==0){BMIn=SayPlayers(BMIn, SSPa, "g",i); }
                }

                BMIn=SayPlayers(BMIn, SSsr, "o",4);

                if (GLog!=0) {

                    BMIn=DrawErMan(BMIn);
                }
                return BMIn;
            }

            // добор из колоды
            if ((XX==35) & (YY==1)){

                BMIn=Popup(BMIn);
                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH, SSvk, "", "", "red", 0, true);

                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH,  SSPa, "", "", "red", 0, false);

                BMIn=TablizaN1(BMIn);

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn, i, (FHod==i), Geld[i], Kh[i], Kol_Vz[i]);

                BMIn=Go_koloda(BMIn,d[36],"##","##",Xa, Xb, Xc, Xd, Och, Koz, N_G);
                for (byte i=1; i<=4; i++)
                    BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);
                BMIn=DrawBank(BMIn,0);
                BMIn=DrawKoz(BMIn,Koz);
                for (byte i=1; i<=4; i++) BMIn=SayPlayers(BMIn, Names[i], "y",i);

                return BMIn;
            }

            // взятие карты из колоды
            if (((XX>=41) & (XX<=44) & (YY==1) & (Move==false))){

                // A seat stays in this state and draws one card per flight until it holds 5. Only
                // then does XX move on.
                if ((Kh[XX-40]==1) & (Kol_Cards[XX-40]<5)){
                    String CaI;
                    byte CaJ;
                    // The leader takes the face-up d[36] first. Every other draw takes d[Och] and
                    // advances Och.
                    if ((FHod==XX-40) & (d[36].equals("##")==false)) {CaI=d[36]; CaJ=e[36]; d[36]="##"; e[36]=99;}
                    else { CaI=d[Och]; CaJ=e[Och]; Och++; }

                    // "00" makes the card fly face down for seats 1 to 3.
                    if (XX==44) CardFly=CaI; else CardFly="00";
                    CardFlyI=CaI;
                    CardFlyJ=CaJ;
                    x_FlyCard=Xa + P(12);
                    y_FlyCard=Xb + P(50);
                    x_FlyFrom=x_FlyCard; y_FlyFrom=y_FlyCard;
                    // The target is the middle of the seat's hand row. Ka 100, Kc 500 and WCard 80
                    // give 100+200-40 = 260.
                    x_FlyTo=Ka[XX-40]+(Kc[XX-40]-Ka[XX-40])/2-WCard/2;
                    y_FlyTo=Kb[XX-40];
                    Move=true;
                }

                else {
                    // Seats wrap from 44 to 41. Back at the leader, state 45 starts play.
                    XX++;
                    if (XX==45) XX=41;
                    if (FHod==XX-40) XX=45;
                    YY=1;
                    BMIn=Popup(BMIn);
                    BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH, "Ok", "", "", "red", 0, false);
                    BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, false);

                    BMIn=TablizaN1(BMIn);
                    for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (FHod==i), Geld[i], Kh[i], Kol_Vz[i]);
                    BMIn=Go_koloda(BMIn,d[36],"##","##",Xa, Xb, Xc, Xd, Och, Koz, N_G);
                    for (byte i=1;i<=4; i++)
                        BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);
                    BMIn=DrawBank(BMIn,0);
                    BMIn=DrawKoz(BMIn,Koz);
                    for (byte i=1; i<=4; i++) BMIn=SayPlayers(BMIn, Names[i], "y",i);

                    this.invalidate();
                    return BMIn;
                }
            }


            // после добора: начало розыгрыша
            if ((XX==45) & (YY==1)){

                BMIn=Popup(BMIn);
                SS="";
                if (XX==45) SS=getString(getResources().getIdentifier("L_GameX_"+W_L,"string",getPackageName()));
                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH, SS, "", "", "red", 0, true);

                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, false);

                BMIn=TablizaN1(BMIn);

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (FHod==i), Geld[i], Kh[i], Kol_Vz[i]);

                BMIn=Go_koloda(BMIn,d[36],"##","##",Xa, Xb, Xc, Xd, Och, Koz, N_G);
                for (byte i=1;i<=4; i++)
                    BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);
                BMIn=DrawBank(BMIn,0);
                BMIn=DrawKoz(BMIn,Koz);
                for(byte i=1; i<=4; i++)
                    BMIn=SayPlayers(BMIn, Names[i], "y",i);

                // Bito[21] follows the 20 trick slots and takes d[36] when the leader passes: no
                // one draws it then, so it is out of play.
                if(Kh[FHod]==0) Bito[21]=d[36];

                // запоминание карт на руках перед розыгрышем
                for (byte i=1; i<=4; i++){ for (byte i1=1; i1<=5; i1++) cards_S[i][i1]=cards_i[i][i1];}

                for (byte i=1;i<=4;i++)
                    for (byte ii=1;ii<=4;ii++)
                        WasTuzi[i][ii]=0;

                // WasTuzi[seat][suit] marks aces held at the start of play. Scoring reads it after
                // the cards are gone.
                for (byte ii=1;ii<=4;ii++)
                    for (byte i=1;i<=5;i++){
                        // проверка на туза
                        if (cards_i[ii][i].equals("Тч")) WasTuzi[ii][1]=1;
                        if (cards_i[ii][i].equals("Тб")) WasTuzi[ii][2]=1;
                        if (cards_i[ii][i].equals("Тк")) WasTuzi[ii][3]=1;
                        if (cards_i[ii][i].equals("Тп")) WasTuzi[ii][4]=1;
                    }
                return BMIn;
            }

            // ход игрока
            if ((XX==4) & (YY==1)){
                BMIn=Popup(BMIn);

                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH, "Ok", "", "", "red", 0, false);

                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, false);

                BMIn=TablizaN1(BMIn);

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (Hod==i),Geld[i], Kh[i], Kol_Vz[i]);
                for(byte i=1; i<=4; i++) BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);

                for (byte i=1; i<=4; i++) if (Karta_Hod[i].equals("##")==false){
                    // The i-th card of a trick belongs to seat Hod+i-1 wrapped into 1..4. For
                    // example, Hod 3 and i 3 give 5, so the card is drawn at seat 1. Passed seats
                    // keep "##" in their slot, so the offset still matches.
                    byte Wh=(byte) (Hod+i-1); if (Wh==5) Wh=1; if (Wh==6) Wh=2; if (Wh==7) Wh=3;
                    BMIn=CARDS.Card_W(BMIn,Karta_Hod[i],ihod[Wh],jhod[Wh]);
                }

                BMIn=DrawBank(BMIn,0);
                BMIn=DrawKoz(BMIn,Koz);
                for (byte i=1; i<=4; i++) BMIn=SayPlayers(BMIn, Names[i], "y",i);
                if (GLog!=0) BMIn=DrawErMan(BMIn);
                return BMIn;
            }


            // выбор карты для хода
            if (((XX==1) | (XX==2) | (XX==3)) & (Move==false) | ((XX==4) & (YY==2) & (Move==false))){
                // Who_Posl is the seat that plays last in this trick. That is the seat before the
                // leader, or the one before it if it passed, then the next one back.
                if ((Hod==1) & (Kh[4]!=0))                              Who_Posl=4;
                if ((Hod==1) & (Kh[4]==0)            & (Kh[3]!=0))      Who_Posl=3;
                if ((Hod==1) & (Kh[4]==0)            & (Kh[3]==0))      Who_Posl=2;
                if ((Hod==2) & (Kh[1]!=0))                              Who_Posl=1;
                if ((Hod==2) & (Kh[1]==0)            & (Kh[4]!=0))      Who_Posl=4;
                if ((Hod==2) & (Kh[1]==0)            & (Kh[4]==0))      Who_Posl=3;
                if ((Hod==3) & (Kh[2]!=0))                              Who_Posl=2;
                if ((Hod==3) & (Kh[2]==0)            & (Kh[1]!=0))      Who_Posl=1;
                if ((Hod==3) & (Kh[2]==0)            & (Kh[1]==0))      Who_Posl=4;
                if ((Hod==4) & (Kh[3]!=0))                              Who_Posl=3;
                if ((Hod==4) & (Kh[3]==0)            & (Kh[2]!=0))      Who_Posl=2;
                if ((Hod==4) & (Kh[3]==0)            & (Kh[2]==0))      Who_Posl=1;

                byte MOi=1;

                // Seats 1 to 3 choose through Hod_AllsS. Seat 4 plays the card it tapped, given by
                // Num_Click when YY is 2.
                if ((XX<=3)) MOi=Hod_AllsS(XX,Number_Hod, Num_h, Mast_Hod, Karta_Hod, Dost_Hod, cards_i[XX],cards_j[XX], Bito, Koz, Kh[XX], Skolko_Ost, Who_Posl);
                if (XX==4) MOi=Num_Click;

                Karta_Hod[Number_Hod]=cards_i[XX][MOi];
                Dost_Hod[Number_Hod] =cards_j[XX][MOi];
                Dost_HodQ[Number_Hod] =cards_k[XX][MOi];

                // The first card of a trick sets the lead suit.
                if (Number_Hod==1) Mast_Hod=Karta_Hod[Number_Hod].substring(1,2);
                // Hand positions are taken before the card is removed, so the flight starts where
                // the card was drawn.
                int LKoIm[] = DrawCardsHelp(Ka[XX],Kc[XX],Kb[XX], Kol_Cards[XX]);
                CardFly=Karta_Hod[Number_Hod];
                x_FlyCard=LKoIm[MOi];
                y_FlyCard=Kb[XX];
                x_FlyFrom=x_FlyCard; y_FlyFrom=y_FlyCard;
                x_FlyTo=ihod[XX]; y_FlyTo=jhod[XX];

                // The played slot is cleared and the hand re-sorted to close the gap.
                cards_i[XX][MOi]="##"; cards_j[XX][MOi]=99; cards_k[XX][MOi]=99;

                Kol_Cards[XX]--;
                Cards1=Porydok(cards_i[XX],cards_j[XX],cards_k[XX], (byte) 0, (byte) 1,Koz);

                for (byte i=1; i<=5; i++){
                    cards_i[XX][i]=Cards1.CaI[i]; cards_j[XX][i]=Cards1.CaJ[i]; cards_k[XX][i]=Cards1.CaK[i];
                    Kol_Cards[XX]=Cards1.KolC;
                }

                for (byte i=1; i<=4; i++) BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);

                GLog=0;

                // With Move set, the next frames fly the card.
                Move=true;
                // пас или нет ни масти хода, ни козыря
                if ((Kh[XX]==0) | ((Number_Hod!=1) & !Mast_Hod.equals(Karta_Hod[Number_Hod].substring(1,2)) & !Karta_Hod[Number_Hod].substring(1,2).equals(Koz))){NoKoz[XX]=true;}

            }

            // уборка взятки со стола
            if ((XX==5) & (YY==0) & (Move==false)){
                for (byte i=1; i<=4; i++){
                    if (!Karta_Hod[i].equals("##")){
                        YY=i;
                        CardFly=Karta_Hod[i];
                        // HodWas is used here because Hod already holds the trick winner.
                        byte Wh=(byte) (HodWas+i-1); if (Wh==5) Wh=1; if (Wh==6) Wh=2; if (Wh==7) Wh=3;
                        x_FlyCard=ihod[Wh]; y_FlyCard=jhod[Wh];
                        x_FlyFrom=x_FlyCard; y_FlyFrom=y_FlyCard;

                        // Cards fly off screen toward the winner's side: seat 1 left, seat 2 top,
                        // seat 3 right, seat 4 bottom.
                        if (Hod==1) { x_FlyTo=-WCard; y_FlyTo=jhod[1];}
                        if (Hod==2) { x_FlyTo=ihod[2]; y_FlyTo=-HCard;}
                        if (Hod==3) { x_FlyTo=Wi+1;  y_FlyTo=jhod[3];}
                        if (Hod==4) { x_FlyTo=ihod[4]; y_FlyTo=Hi+1;}

                        // One card leaves per flight. The state stays at 5 until every slot is
                        // "##".
                        Karta_Hod[i]="##"; Dost_Hod[i]=99; Dost_HodQ[i]=99;
                        break;
                    } }
                Move=true;
            }


            // полёт карты
            if (((XX>=1) & (XX<=5)) & (Move==true)
                    | (((XX>=41) & (XX<=44)) & (Move==true))
            ){
                BMIn=Popup(BMIn);
                for (byte i=1; i<=4; i++)  BMIn=DrawCards(BMIn, cards_i[i], i==4,TestOpenX, i, Kol_Cards[i]);
                for (byte i=1; i<=4; i++) BMIn=SayPlayers(BMIn, Names[i], "y",i);

                if ((XX>=1) & (XX<=4)) for (byte i=1; i<=4; i++)
                    if (!Karta_Hod[i].equals("##") & (i!=Number_Hod)){
                        byte Wh=(byte) (Hod+i-1); if (Wh==5) Wh=1; if (Wh==6) Wh=2; if (Wh==7) Wh=3;
                        BMIn=CARDS.Card_W(BMIn,Karta_Hod[i],ihod[Wh],jhod[Wh]);
                    }

                if (XX==5)
                    for (byte i=1; i<=4; i++) if (!Karta_Hod[i].equals("##")){
                        byte Wh=(byte) (HodWas+i-1); if (Wh==5) Wh=1; if (Wh==6) Wh=2; if (Wh==7) Wh=3;
                        BMIn=CARDS.Card_W(BMIn,Karta_Hod[i],ihod[Wh],jhod[Wh]);
                    }

                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH, "Ok", "", "", "red", 0, false);
                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SSPa, "", "", "red", 0, false);

                BMIn=TablizaN1(BMIn);

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (Hod==i),Geld[i],Kh[i],Kol_Vz[i]);

                if ((XX>=41) & (XX<=44)) BMIn=Go_koloda(BMIn,d[36],"##","##",Xa, Xb, Xc, Xd, Och, Koz, N_G);

                BMIn=DrawBank(BMIn,0);
                BMIn=DrawKoz(BMIn,Koz);

                // шаг карты по прямой от начала к цели
                for (byte i=1; i<=(O_Speed-1)*10+1; i++){
                    // Each pass of this loop moves the card one pixel along the axis with the
                    // larger distance. It recomputes the other coordinate by integer interpolation
                    // from the fixed start, so the path stays on the straight line. A frame runs
                    // (O_Speed-1)*10+1 passes, e.g. O_Speed 3 gives 21 pixels per frame, and the
                    // break stops exactly on the target.
                    if ((Math.abs(x_FlyTo-x_FlyFrom)>=Math.abs(y_FlyTo-y_FlyFrom)) & (x_FlyTo>=x_FlyFrom)){x_FlyCard++; y_FlyCard=y_FlyFrom+(y_FlyTo-y_FlyFrom)*(x_FlyCard-x_FlyFrom)/(x_FlyTo-x_FlyFrom);}
                    if ((Math.abs(x_FlyTo-x_FlyFrom)>=Math.abs(y_FlyTo-y_FlyFrom)) & (x_FlyTo< x_FlyFrom)){x_FlyCard--; y_FlyCard=y_FlyFrom+(y_FlyTo-y_FlyFrom)*(x_FlyCard-x_FlyFrom)/(x_FlyTo-x_FlyFrom);}
                    if ((Math.abs(x_FlyTo-x_FlyFrom)< Math.abs(y_FlyTo-y_FlyFrom)) & (y_FlyTo>=y_FlyFrom)) {y_FlyCard++; x_FlyCard=x_FlyFrom+(x_FlyTo-x_FlyFrom)*(y_FlyCard-y_FlyFrom)/(y_FlyTo-y_FlyFrom);}
                    if ((Math.abs(x_FlyTo-x_FlyFrom)< Math.abs(y_FlyTo-y_FlyFrom)) & (y_FlyTo< y_FlyFrom)) {y_FlyCard--; x_FlyCard=x_FlyFrom+(x_FlyTo-x_FlyFrom)*(y_FlyCard-y_FlyFrom)/(y_FlyTo-y_FlyFrom);}
                    if ((x_FlyCard==x_FlyTo) & (y_FlyCard==y_FlyTo)) break;
                }
                // "00" draws the card back instead of its face.
                if (CardFly.equals("00")) BMIn=CARDS.Card_B(BMIn,x_FlyCard,y_FlyCard); else BMIn=CARDS.Card_W(BMIn, CardFly, x_FlyCard,y_FlyCard);
                // If the card has not arrived, there is a short pause and a new frame request;
                // each frame moves the card further.
                if (!((x_FlyCard==x_FlyTo) & (y_FlyCard==y_FlyTo))) {
                    try{Thread.sleep(3);}catch(InterruptedException ex){}
                    this.invalidate();
                    return BMIn;
                }

                if ((x_FlyCard==x_FlyTo) & (y_FlyCard==y_FlyTo)){
                    Move=false;

                    if ((XX>=41) & (XX<=44)){
                        Zv_Sound(S_HodsDo);

                        // The drawn card goes into the first free slot after the hand, then the
                        // hand is re-sorted.
                        cards_i[XX-40][Kol_Cards[XX-40]+1]=CardFlyI; cards_j[XX-40][Kol_Cards[XX-40]+1]=CardFlyJ;
                        Kol_Cards[XX-40]=(byte)(Kol_Cards[XX-40]+1);
                        Cards1=Porydok(cards_i[XX-40],cards_j[XX-40],cards_k[XX-40], (byte) 0, (byte) 1,Koz);
                        for (byte i=1; i<=5; i++){
                            cards_i[XX-40][i]=Cards1.CaI[i]; cards_j[XX-40][i]=Cards1.CaJ[i]; cards_k[XX-40][i]=Cards1.CaK[i];
                            Kol_Cards[XX-40]=Cards1.KolC;
                        }
                    }

                    if ((XX>=1) & (XX<=4)){
                        Zv_Sound(S_HodsDo);
                        // The turn moves to the next seat and skips passed seats. Number_Hod still
                        // counts the skipped seats, so their slots stay "##" and the slot number
                        // matches the seat offset.
                        XX++; if (XX==5) XX=1; Number_Hod++;
                        if ((Kh[XX]==0) & (Number_Hod<=4)) {XX++; if (XX==5) XX=1; Number_Hod++;} // пропуск спасовавших
                        if ((Kh[XX]==0) & (Number_Hod<=4)) {XX++; if (XX==5) XX=1; Number_Hod++;} // пропуск спасовавших
                        // All four positions are filled, so the trick is scored.
                        if (Number_Hod==5) { XX=5;

                            YY=0;

                            HodWas=Hod;
                            // Who_Take replaces Hod with the trick winner, who leads the next
                            // trick; HodWas keeps the old leader for drawing the cards still on
                            // the table.
                            Hod=Who_Take(Karta_Hod,Dost_Hod, Koz, Hod, (byte) 4); // кто взял взятку

                            // Scores count down. Each trick costs its winner 1, and aces in it
                            // cost 20, 15, 10 and 5 more for Тч, Тб, Тк and Тп. A trick holding Тч
                            // and Тп gives -26. Five tricks with all four aces reach -55, which
                            // fits in a byte.
                            Kol_Vz[Hod]=(byte) (Kol_Vz[Hod]-1);
                            if (Karta_Hod[1].equals("Тч") | Karta_Hod[2].equals("Тч") | Karta_Hod[3].equals("Тч") | Karta_Hod[4].equals("Тч")) Kol_Vz[Hod]=(byte) (Kol_Vz[Hod]-20);
                            if (Karta_Hod[1].equals("Тб") | Karta_Hod[2].equals("Тб") | Karta_Hod[3].equals("Тб") | Karta_Hod[4].equals("Тб")) Kol_Vz[Hod]=(byte) (Kol_Vz[Hod]-15);
                            if (Karta_Hod[1].equals("Тк") | Karta_Hod[2].equals("Тк") | Karta_Hod[3].equals("Тк") | Karta_Hod[4].equals("Тк")) Kol_Vz[Hod]=(byte) (Kol_Vz[Hod]-10);
                            if (Karta_Hod[1].equals("Тп") | Karta_Hod[2].equals("Тп") | Karta_Hod[3].equals("Тп") | Karta_Hod[4].equals("Тп")) Kol_Vz[Hod]=(byte) (Kol_Vz[Hod]-5);

                            // отображение взятки
                            for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (Hod==i),Geld[i], Kh[i], Kol_Vz[i]);
                            // Trick n fills Bito[4n-3..4n], e.g. trick 2 uses slots 5 to 8.
                            for (byte i=1; i<=4; i++) Bito[(Num_h-1)*4+i]=Karta_Hod[i];
                            Num_h++;

                            BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH, "Ok", "", "", "red", 0, true);
                            return BMIn;
                        }
                    }

                    if ((XX==5)) {
                        byte An=0;
                        for(byte i=1; i<=4; i++) if (!Karta_Hod[i].equals("##")) An++;
                        if (An!=0) YY=0;
                        else { XX=Hod;   Number_Hod=1; YY=1;
                            if (Num_h==6){ XX=6; YY=1; }
                        }


                        if(!(((Number_Hod==1) & (XX==4)))|(XX==6)) this.invalidate();
                    }

                    try{Thread.sleep(3);}catch(InterruptedException ex){}
                    this.invalidate();
                    return BMIn;
                }}

            // конец пули: подсчёт очков
            if ((XX==6) & (YY>=1)){
                BMIn=Popup(BMIn);

                // All hands are drawn face up here.
                for (byte i=1; i<=4; i++) BMIn=DrawCards(BMIn, cards_i[i], true,TestOpenX, i, Kol_Cards[i]);
                for (byte i=1; i<=4; i++) BMIn=SayPlayers(BMIn, Names[i], "y",i);
                for (byte i=1; i<=4; i++) if (!Karta_Hod[i].equals("##")){
                    byte Wh=(byte) (HodWas+i-1); if (Wh==5) Wh=1; if (Wh==6) Wh=2; if (Wh==7) Wh=3;
                    BMIn=CARDS.Card_W(BMIn,Karta_Hod[i],ihod[Wh],jhod[Wh]);
                }


                BMIn=TablizaN1(BMIn);

                int Ig=1;
                byte Ig1=0;
                for (byte i=1; i<=4; i++) if (Kh[i]!=0){
                    Ig1++; Ig=i;
                }
                for (byte i=1; i<=4; i++) {
                    boolean B0=(Kh[i]==1);
                    // A seat that played but took no trick is charged 5 plus the values of the
                    // aces it held at the start of play. Holding Тч and Тк gives 5+20+10 = 35.
                    // This applies only when at least two seats played.
                    if ((Ig1>=2) & (Kol_Vz[i]==0) & B0) { Kol_Vz[i]=5;
                        if (WasTuzi[i][1]==1)   Kol_Vz[i]=(byte) (Kol_Vz[i]+20);
                        if (WasTuzi[i][2]==1)   Kol_Vz[i]=(byte) (Kol_Vz[i]+15);
                        if (WasTuzi[i][3]==1)   Kol_Vz[i]=(byte) (Kol_Vz[i]+10);
                        if (WasTuzi[i][4]==1)   Kol_Vz[i]=(byte) (Kol_Vz[i]+5);
                    }
                }
                if (Ig1>=2) for (byte i=1; i<=4; i++) {
                    Geld[i]=Geld[i]+Kol_Vz[i];}
                // A lone player gets -5, and the other seats get nothing.
                if (Ig1==1){ Kol_Vz[Ig]=-5;
                    Geld[Ig]=Geld[Ig]+Kol_Vz[Ig];}

                // The match ends once any seat's total reaches zero or below.
                boolean B2=(Geld[2]<=0) | (Geld[1]<=0) | (Geld[3]<=0) | (Geld[4]<=0);


                // Res compares the three computer totals with three times the seat 4 total. Totals
                // 10, 20 and 30 against 5 give 60-15 = 45. A Res below zero picks S_KoBads.
                Res=(Geld[1]+Geld[2]+Geld[3])-(Geld[4]*3);


                if (!B2 & (Kh[4]!=0)){
                    // A positive Kol_Vz[4] means points were added to seat 4 this bullet.
                    if (Kol_Vz[4]>0) Zv_Sound(S_KoBadX); else Zv_Sound(S_KoGutX);
                }
                if (B2) {if (Res<0) Zv_Sound(S_KoBads); else Zv_Sound(S_KoGood); }
                if (O_SoundW){ try{Thread.sleep(700);}catch(InterruptedException ex){} }

                SS=getString(getResources().getIdentifier("L_NextBullet_"+W_L,"string",getPackageName()));
                BMIn=DrawButton(BMIn, xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,  SS, "", "", "red", 0, !B2);
                BMIn=DrawButton(BMIn, xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH, SS8, "", "", "red", 0, B2);

                BMIn=DrawBank(BMIn,0);
                BMIn=DrawKoz(BMIn,Koz);

                for (byte i=1; i<=4; i++) BMIn=TabPlayers(BMIn,i, (Hod==i),Geld[i], Kh[i], Kol_Vz[i]);

                // YY 2 marks the match as over. Then only Exit is enabled; otherwise only Next
                // bullet is.
                if (B2) YY=2; else YY=1;

                // вывод результата
                if (B2) {
                    Bitmap BMX=BitmapFactory.decodeResource(getResources(),R.drawable.ramkax);
                    c.drawBitmap(BMX, null, new Rect(Wi/2-P(120),Hi/2-P(78)+P(15),Wi/2+P(120),Hi/2+P(78)+P(15)),p);
                    BMIn=MyWrite3D(BMIn,GetStr("L_Resul_",W_L), P(30), Color.BLUE,0,Wi,Hi/2-P(20)+P(15),(byte)4);
                    BMIn=MyWrite3D(BMIn,Res+"", P(30), Color.RED,0,Wi,Hi/2+P(30)+P(15),(byte)4);
                }

                // показ карт, бывших на руках перед розыгрышем
                if (O_ShowEnd){
                    // cards_S always shows the 5 cards dealt before play.
                    for (byte i=1; i<=4; i++) BMIn=DrawCards(BMIn, cards_S[i],true ,true, i, (byte)5);
                }

                return BMIn;
            }
            return BMIn;
        }
        String[] L_Game = {"Rams", "\u0420\u0430\u043c\u0441", "Rams"};

        /**
         * Paints one account page into BMIn and returns the resulting bitmap. Wi, Hi and the
         * button rectangles must be set before the call.
         */
        public Bitmap DrawAccount(Bitmap BMIn, int N) {
            Bitmap BackBMP;
            Bitmap arrowL;
            Bitmap arrowR;
            Bitmap DiDs1;
            Bitmap DiDs2;
            Bitmap bmp_1 = BMIn;
            // The canvas stays bound to BMIn. Its later drawRect and drawBitmap calls reach the
            // returned bitmap only while MyWrite3D keeps returning that same object.
            Canvas canvas = new Canvas(bmp_1);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            int[] xColumn = new int[10];
            BackBMP = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
            // The background is stretched over the whole Wi by Hi area, covering whatever BMIn
            // held.
            canvas.drawBitmap(BackBMP, null, new Rect(0, 0, this.Wi, this.Hi), paint);
            bmp_1 = MyWrite3D(bmp_1, GetStr("L_AcClub1_", MainActivity.this.W_L), P(30), Color.YELLOW, 0, this.Wi, P(30), (byte) 4);
            // N selects the page: 22 is the game-info table, 23 the top-10 table and 24 the DiDs
            // page. The left arrow shows from 22 up and the right arrow up to 23, so page 24 has
            // no right arrow.
            if (N >= 22) {
                arrowL = BitmapFactory.decodeResource(getResources(), R.drawable.accl);
                canvas.drawBitmap(arrowL, null, new Rect(this.aBtnPr, this.bBtnPr, this.cBtnPr, this.dBtnPr), paint);
            }
            if (N <= 23) {
                arrowR = BitmapFactory.decodeResource(getResources(), R.drawable.accr);
                canvas.drawBitmap(arrowR, null, new Rect(this.aBtnNe, this.bBtnNe, this.cBtnNe, this.dBtnNe), paint);
            }
            // T: top of the table, H: row height, F: text baseline offset in a row, O: text indent
            int T;
            int H;
            int F;
            int O;
            if (N == 22) {
                xColumn[0] = P(10);
                xColumn[1] = this.Wi / 2;
                xColumn[2] = this.Wi - P(10);
                T = P(70);
                H = P(33);
                F = P(23);
                O = P(30);
                CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
                boolean Good = CARDS0.WTGood;
                boolean MyPlace = false;
                String Temp = "-";
                if (Good) {
                    // The place is looked up only after a successful card read, using that card's
                    // rating. Otherwise Temp stays "-".
                    Temp = GAMES.UsersReadPlace(CARDS0.AcGame.Rating, GAMES.AcGameID);
                    if (GAMES.WTGood) {
                        // Integer.parseInt throws NumberFormatException unless Temp is a plain
                        // decimal integer, so a successful place read must return digits only.
                        CARDS0.AcGame.Place = Integer.parseInt(Temp);
                        MyPlace = true;
                    }
                }
                bmp_1 = MyWrite3D(bmp_1, GetStr("L_AcInfoG_", MainActivity.this.W_L), P(24), Color.YELLOW, 0, this.Wi, P(55), (byte) 4);
                // Nine rows, 0 to 8. Row i spans y from T + H*i to T + H*(i+1); for row 2 that is
                // T + 2H to T + 3H. Odd and even rows get different Gradient colours.
                for (int i = 0; i <= 8; i++) {
                    if (i % 2 == 1) {
                        GAMES.Gradient(bmp_1, 255, 100, 100, 255, 255, 255, xColumn[0], T + H * i, xColumn[2], T + (i + 1) * H);
                    }
                    if (i % 2 == 0) {
                        GAMES.Gradient(bmp_1, 255, 255, 100, 255, 255, 255, xColumn[0], T + H * i, xColumn[2], T + (i + 1) * H);
                    }
                    paint.setColor(Color.argb(255, 128, 0, 0));
                    paint.setStyle(Paint.Style.STROKE);
                    for (int j = 0; j <= 1; j++) {
                        canvas.drawRect(xColumn[j], H * i + T, xColumn[j + 1] + 1, (i + 1) * H + T + 1, paint);
                    }
                    paint.setStyle(Paint.Style.FILL);
                    if (i == 0) {
                        bmp_1 = MyWrite3D(bmp_1, GetStr("L_AcGame_", MainActivity.this.W_L) + ":", P(24), Color.RED, xColumn[0] + O, xColumn[1], H * i + T + F, (byte) 5);
                    }
                    if (i == 0) {
                        bmp_1 = MyWrite3D(bmp_1, this.L_Game[MainActivity.this.W_L], P(24), Color.RED, xColumn[1], xColumn[2] - O, H * i + T + F, (byte) 6);
                    }
                    if (i == 1) {
                        bmp_1 = MyWrite3D(bmp_1, GetStr("L_AcPlayer_", MainActivity.this.W_L) + ":", P(24), Color.RED, xColumn[0] + O, xColumn[1], H * i + T + F, (byte) 5);
                    }
                    if (i == 2) {
                        bmp_1 = MyWrite3D(bmp_1, GetStr("L_AcRating_", MainActivity.this.W_L) + ":", P(24), Color.RED, xColumn[0] + O, xColumn[1], H * i + T + F, (byte) 5);
                    }
                    if (i == 3) {
                        bmp_1 = MyWrite3D(bmp_1, GetStr("L_AcPlace_", MainActivity.this.W_L) + ":", P(24), Color.RED, xColumn[0] + O, xColumn[1], H * i + T + F, (byte) 5);
                    }
                    if (i == 4) {
                        bmp_1 = MyWrite3D(bmp_1, GetStr("L_AcKons_", MainActivity.this.W_L) + ":", P(24), Color.RED, xColumn[0] + O, xColumn[1], H * i + T + F, (byte) 5);
                    }
                    if (i == 5) {
                        bmp_1 = MyWrite3D(bmp_1, GetStr("L_AcBest_", MainActivity.this.W_L) + ":", P(24), Color.RED, xColumn[0] + O, xColumn[1], H * i + T + F, (byte) 5);
                    }
                    if (i == 6) {
                        bmp_1 = MyWrite3D(bmp_1, GetStr("L_AcZikls_", MainActivity.this.W_L) + ":", P(24), Color.RED, xColumn[0] + O, xColumn[1], H * i + T + F, (byte) 5);
                    }
                    if (i == 7) {
                        bmp_1 = MyWrite3D(bmp_1, GetStr("L_AcCurrKon_", MainActivity.this.W_L) + ":", P(24), Color.RED, xColumn[0] + O, xColumn[1], H * i + T + F, (byte) 5);
                    }
                    if (i == 8) {
                        bmp_1 = MyWrite3D(bmp_1, GetStr("L_AcCurrSco_", MainActivity.this.W_L) + ":", P(24), Color.RED, xColumn[0] + O, xColumn[1], H * i + T + F, (byte) 5);
                    }
                    // Nick must be non-null, since equals on null throws NullPointerException.
                    // This is rechecked on every row.
                    boolean hasNick = !GAMES.AcUser.Nick.equals("");
                    boolean Read1 = Good & hasNick;
                    // This parses as (AcOpen >= 2) & Read1, because >= binds tighter than &.
                    // Values appear only with AcOpen at least 2, a successful card read and a
                    // non-empty nick.
                    if (GAMES.AcOpen >= 2 & Read1) {
                        if (i == 1) {
                            bmp_1 = MyWrite3D(bmp_1, GAMES.AcUser.Nick, P(24), Color.RED, xColumn[1], xColumn[2] - O, H * i + T + F, (byte) 6);
                        }
                        if (i == 2) {
                            bmp_1 = MyWrite3D(bmp_1, GAMES.PlusZero2(CARDS0.AcGame.Rating), P(24), Color.RED, xColumn[1], xColumn[2] - O, H * i + T + F, (byte) 6);
                        }
                        if (i == 3) {
                            bmp_1 = MyWrite3D(bmp_1, Temp, P(24), Color.RED, xColumn[1], xColumn[2] - O, H * i + T + F, (byte) 6);
                        }
                        if (i == 4) {
                            bmp_1 = MyWrite3D(bmp_1, String.valueOf(CARDS0.AcGame.Kon), P(24), Color.RED, xColumn[1], xColumn[2] - O, H * i + T + F, (byte) 6);
                        }
                        if (i == 5) {
                            bmp_1 = MyWrite3D(bmp_1, String.valueOf(CARDS0.AcGame.Best), P(24), Color.RED, xColumn[1], xColumn[2] - O, H * i + T + F, (byte) 6);
                        }
                        if (i == 6) {
                            bmp_1 = MyWrite3D(bmp_1, String.valueOf(CARDS0.AcGame.Sessions), P(24), Color.RED, xColumn[1], xColumn[2] - O, H * i + T + F, (byte) 6);
                        }
                        if (i == 7) {
                            bmp_1 = MyWrite3D(bmp_1, String.valueOf(CARDS0.AcGame.KonL), P(24), Color.RED, xColumn[1], xColumn[2] - O, H * i + T + F, (byte) 6);
                        }
                        if (i == 8) {
                            bmp_1 = MyWrite3D(bmp_1, String.valueOf(CARDS0.AcGame.Score), P(24), Color.RED, xColumn[1], xColumn[2] - O, H * i + T + F, (byte) 6);
                        }
                    }
                    // This depends only on the place lookup, so "No Connect" goes into every value
                    // row whenever that lookup failed, even after a successful card read.
                    if ((i > 0) & !MyPlace) {
                        bmp_1 = MyWrite3D(bmp_1, "No Connect", P(24), Color.RED, xColumn[1], xColumn[2] - O, H * i + T + F, (byte) 6);
                    }
                }
            }
            if (N == 23) {
                // Seven edges give six columns: rank, nick, country (headed "C"), sex, city and
                // rating.
                xColumn[0] = P(10);
                xColumn[1] = P(50);
                xColumn[2] = P(220);
                xColumn[3] = P(400);
                xColumn[4] = P(440);
                xColumn[5] = P(620);
                xColumn[6] = this.Wi - P(10);
                T = P(70);
                H = P(28);
                F = P(20);
                O = P(8);
                GAMES.UsersReadTop10(GAMES.AcGameID);
                boolean Good2 = GAMES.WTGood;
                bmp_1 = MyWrite3D(bmp_1, GetStr("L_AcTop10R_", MainActivity.this.W_L), P(24), Color.YELLOW, 0, this.Wi, P(55), (byte) 4);
                for (int i = 0; i <= 10; i++) {
                    if (i == 0) {
                        // The header row takes its own gradient, and data rows alternate between
                        // two others.
                        GAMES.Gradient(bmp_1, 255, 100, 100, 255, 255, 255, xColumn[0], T + H * i, xColumn[6], T + (i + 1) * H);
                    }
                    if ((i > 0) & (i % 2 == 1)) {
                        GAMES.Gradient(bmp_1, 100, 255, 100, 255, 255, 255, xColumn[0], T + H * i, xColumn[6], T + (i + 1) * H);
                    }
                    if ((i > 0) & (i % 2 == 0)) {
                        GAMES.Gradient(bmp_1, 255, 255, 100, 255, 255, 255, xColumn[0], T + H * i, xColumn[6], T + (i + 1) * H);
                    }
                    paint.setColor(Color.argb(255, 128, 0, 0));
                    paint.setStyle(Paint.Style.STROKE);
                    for (int j = 0; j <= 5; j++) {
                        canvas.drawRect(xColumn[j], H * i + T, xColumn[j + 1] + 1, (i + 1) * H + T + 1, paint);
                    }
                    paint.setStyle(Paint.Style.FILL);
                    if (i == 0) {
                        bmp_1 = MyWrite(bmp_1, "\u2116", P(20), Color.argb(255, 128, 0, 0), xColumn[0], xColumn[1], H * i + T + F, (byte) 4);
                        bmp_1 = MyWrite(bmp_1, GetStr("L_Ac1Nick_", MainActivity.this.W_L), P(20), Color.argb(255, 128, 0, 0), xColumn[1], xColumn[2], H * i + T + F, (byte) 4);
                        bmp_1 = MyWrite(bmp_1, "C", P(20), Color.argb(255, 128, 0, 0), xColumn[2], xColumn[3], H * i + T + F, (byte) 4);
                        bmp_1 = MyWrite(bmp_1, GetStr("L_Ac1Sex_", MainActivity.this.W_L), P(20), Color.argb(255, 128, 0, 0), xColumn[3], xColumn[4], H * i + T + F, (byte) 4);
                        bmp_1 = MyWrite(bmp_1, GetStr("L_Ac1City_", MainActivity.this.W_L), P(20), Color.argb(255, 128, 0, 0), xColumn[4], xColumn[5], H * i + T + F, (byte) 4);
                        bmp_1 = MyWrite(bmp_1, GetStr("L_AcRating_", MainActivity.this.W_L), P(20), Color.argb(255, 128, 0, 0), xColumn[5], xColumn[6], H * i + T + F, (byte) 4);
                    }
                    // Since & binds tighter than &&, this reads i >= 1 && (nick check & Good2).
                    // The nick check runs even when the top-10 read failed, so AcTop10 needs a
                    // non-null Nick at indexes 1 to 10 regardless. Index 0 is never read.
                    if (i >= 1 && !GAMES.AcTop10[i].Nick.equals("") & Good2) {
                        bmp_1 = MyWrite(bmp_1, i + ".", P(20), Color.RED, xColumn[0], xColumn[1], H * i + T + F, (byte) 4);
                        bmp_1 = MyWrite(bmp_1, GAMES.AcTop10[i].Nick, P(20), Color.RED, xColumn[1] + O, xColumn[2], H * i + T + F, (byte) 5);
                        bmp_1 = MyWrite(bmp_1, GAMES.AcTop10[i].Country, P(20), Color.RED, xColumn[2] + O, xColumn[3], H * i + T + F, (byte) 5);
                        bmp_1 = MyWrite(bmp_1, GAMES.AcTop10[i].Sex, P(20), Color.RED, xColumn[3], xColumn[4], H * i + T + F, (byte) 4);
                        bmp_1 = MyWrite(bmp_1, GAMES.AcTop10[i].City, P(20), Color.RED, xColumn[4] + O, xColumn[5], H * i + T + F, (byte) 5);
                        // The rating ends P(10) short of the table's right edge.
                        bmp_1 = MyWrite(bmp_1, GAMES.PlusZero2(GAMES.AcTop10[i].Rating), P(20), Color.RED, xColumn[5], xColumn[6] - P(10), H * i + T + F, (byte) 6);
                    }
                    // On a failed read, each of rows 1 to 10 shows only "No Connect" in the nick
                    // column.
                    if ((i >= 1) & !Good2) {
                        bmp_1 = MyWrite(bmp_1, "No Connect", P(20), Color.RED, xColumn[1], xColumn[2], H * i + T + F, (byte) 6);
                    }
                }
            }
            if (N == 24) {
                bmp_1 = MyWrite3D(bmp_1, "DiDs", P(24), Color.YELLOW, 0, this.Wi, P(55), (byte) 4);
                DiDs1 = BitmapFactory.decodeResource(getResources(), R.drawable.dids1);
                canvas.drawBitmap(DiDs1, null, new Rect(P(30), P(85), P(30) + P(64), P(85) + P(64)), paint);
                DiDs2 = BitmapFactory.decodeResource(getResources(), R.drawable.dids2);
                canvas.drawBitmap(DiDs2, null, new Rect((this.Wi / 2) - P(80), P(85), (this.Wi / 2) + P(80), P(85) + P(160)), paint);
                bmp_1 = MyWrite3D(bmp_1, String.valueOf(GAMES.AcUser.R04), P(44), Color.YELLOW, 0, this.Wi, P(170), (byte) 4);
                Boolean PG;
                Boolean PG2;
                if (GAMES.AcUser.R04 >= GAMES.Price) {
                    PG = true;
                } else {
                    PG = false;
                }
                // Buying needs a nonzero price, an R04 balance covering it and AcOpen at least 2.
                // PG3 further requires that no license is online yet.
                if ((GAMES.Price != 0) & PG & (GAMES.AcOpen >= 2)) {
                    PG2 = true;
                } else {
                    PG2 = false;
                }
                Boolean PG3 = false;
                if (!GAMES.LicOnLine & PG2) {
                    PG3 = true;
                }
                Boolean PG_1 = false;
                if (GAMES.AcOpen >= 2) {
                    PG_1 = true;
                }
                // The inner call draws the top-up button, enabled when AcOpen is at least 2, and
                // the outer call draws the buy button, enabled by PG3.
                bmp_1 = DrawButton(DrawButton(bmp_1, this.aAcDiDs1, this.bAcDiDs1, this.cAcDiDs1, this.dAcDiDs1, GetStr("L_AcPopol_", MainActivity.this.W_L), "", "", "red", 0, PG_1.booleanValue()), this.aAcDiDs2, this.bAcDiDs2, this.cAcDiDs2, this.dAcDiDs2, GetStr("L_AcBuyLic_", MainActivity.this.W_L), "", "", "red", 0, PG3.booleanValue());
                if (GAMES.LicOnLine) {
                    bmp_1 = MyWrite(bmp_1, GetStr("L_AcDiDsBuyLic2_", MainActivity.this.W_L), P(24), Color.YELLOW, 0, this.Wi, P(370), (byte) 4);
                }
                if (!GAMES.LicOnLine & (GAMES.Price > 0)) {
                    bmp_1 = MyWrite(bmp_1, GetStr("L_AcDiDsLicSt_", MainActivity.this.W_L) + " " + GAMES.Price + " DiDs", P(24), Color.YELLOW, 0, this.Wi, P(370), (byte) 4);
                }
                // A negative Price matches none of the three footer branches, so no footer line is
                // drawn.
                if (!GAMES.LicOnLine & (GAMES.Price == 0)) {
                    bmp_1 = MyWrite(bmp_1, GetStr("L_AcDiDsLicRd_", MainActivity.this.W_L), P(24), Color.YELLOW, 0, this.Wi, P(370), (byte) 4);
                }
            }
            // The Ok button is drawn last and enabled on every page, so it sits above everything
            // drawn before it.
            return DrawButton(bmp_1, this.aBtnAc, this.bBtnAc, this.cBtnAc, this.dBtnAc, "Ok", "", "", "red", 0, true);
        }
		
		byte V_G=7;
		String VGT="5.0S";
		int L_G=100*1;
		
		String KeyNews="NewsRams5.3";
  		String LicKeyYYY="LicCardGames5.0SYes";
		String LicKeyNNN="LicCardGames5.0SDemo";
		String ShowAdvKeyL="ShowAdvCards5.0S";

  		
  		@Override
		
  		protected void onDraw(Canvas canvas) {
			
  			if (PleaseWait) {

  				// The next redraw, queued by invalidate below, runs the license screen, so "Please
  				// Wait" is painted for one frame before that work starts.
  				Mode=-1;
  				
  				int W=this.getMeasuredWidth();
  				int H=this.getMeasuredHeight();
  				
  				String S="Please Wait...";
  				
  				Paint paint=new Paint(); 
  				paint.setAntiAlias(true);
  				paint.setDither(true);
  				paint.setFilterBitmap(true);
  				paint.setColor(Color.argb(255,200,255,200));
  				canvas.drawRect(0,0,W,H,paint);
  				paint.setColor(Color.RED);
				paint.setTextSize(30);
				Rect bounds=new Rect(0,0,0,0);
				paint.getTextBounds(S,0,S.length(),bounds);
				BMClock=BitmapFactory.decodeResource(getResources(),R.drawable.clock);
				canvas.drawBitmap(BMClock,W/2-24,H/2-50,null);
				canvas.drawText(S,W/2-bounds.width()/2,H/2-bounds.height()/2+50,paint);
				PleaseWait=false;
				invalidate();
  				
  			} else {
  			
  			if (Mode == -1) {

  			int W=this.getMeasuredWidth();
    		int H=this.getMeasuredHeight();
  		
  			Paint paint=new Paint(); 
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			
			paint.setColor(Color.argb(255,200,255,200));
			canvas.drawRect(0,0,W,H,paint);

			paint.setColor(Color.argb(255,255,100,100));
			canvas.drawRect(W/4,H*1/5,W*3/4,H*2/5,paint);
			canvas.drawRect(W/4,H*3/5,W*3/4,H*4/5,paint);
			
			
			String S1="Full Version";
			String S2="Slow Version";

			paint.setColor(Color.WHITE);
			// Text scales with width: W=900 gives 30 px and W=1800 gives 60 px.
			paint.setTextSize(W*30/900);
			Rect bounds=new Rect(0,0,0,0);
			paint.getTextBounds(S1,0,S1.length(),bounds);
			canvas.drawText(S1,W/2-bounds.width()/2,H*3/10+bounds.height()/2,paint);
			canvas.drawText(S2,W/2-bounds.width()/2,H*7/10+bounds.height()/2,paint);
  			
			GAMES.imei=GAMES.getDeviceName();				
			GAMES.LicKeyY=LicKeyYYY;
			GAMES.LicKeyN=LicKeyNNN;
			
			if (First) {
				GAMES.N_G=N_G;
				GAMES.V_G=V_G;
				GAMES.L_G=L_G;
				GAMES.VGT=VGT;
				GAMES.X_G=36;
			}

			if (First) { 
				
  				LoadChampions();
  						
  				GAMES.ReadLinkWT();	
  				GAMES.ReadLinkStat();
  				
  				}
  			
  			// The else pairs with the inner if (OWasRun). OWasRun is set true just below, so only
  			// the first pass sends (1,1) and later passes send (1,0).
  			if ( (First) & (!NewName.equals("Dev-Owner"))  )  
  			 if (OWasRun) 
  				 GAMES.ServerWriteStat1(1,0); 
  			 else 
  				 GAMES.ServerWriteStat1(1,1); 
  			 
  			OWasRun=true;
  			SaveChampions();
  			
  	    	if (First) {  
	    			
	    			GAMES.AcOpen=1; //нет счета
	    	   		GAMES.AcIsOnDisk=false;
	    	   		GAMES.AcGameID="crdrams";
	    	   		GAMES.Index="indexcrd08.php"; //for Games Account
	    	   		CARDS0.Index=GAMES.Index;
	    		    GAMES.AcGameOn=false;
	    		    GAMES.ShowAdvKey=ShowAdvKeyL;
	    		    
	    	   		GAMES.ReadShowAdv();
			    	if (LoadAcc()) {
			    		
				    	GAMES.AcIsOnDisk=true;
		     			GAMES.UsersReadAc(GAMES.AcUser.Nick,GAMES.AcUser.Pw); 
		     			if (GAMES.ResultPOST.equals("0")) GAMES.AcOpen=2;
			     		
		     		if (GAMES.ResultPOST.equals("0")) {
			     		
		     			// N_G is a 1-based slot in an 80-character string; for N_G=36 the flag is
		     			// L.substring(35,36), and for N_G=100 it is index 19 of the second block.
		     			String L=GAMES.UsersReadLics(N_G<=80);
			    		boolean z = ( (GAMES.WTGood) & (L.length()>=80) );
			    		if ((N_G <= 80) & (z))  
			    			GAMES.LicOnLine= (L.substring(N_G-1,N_G-1+1).equals("Y"));
			    		
			    		z = ( (GAMES.WTGood) & (L.length()>=80) );
			    		if ((N_G >= 81) & (z))
			    			GAMES.LicOnLine= (L.substring(N_G-1-80,N_G-1-80+1).equals("Y"));
		     			}
		     			
			     		}
		     			
				    	// Slots 1 to 10 are filled and slot 0 is not, so AcTop10 needs at least 11
				    	// entries.
				    	for (int q=1; q<=10;q++) GAMES.AcTop10[q]=new GAMES.TDiDTop10(); //new object
				    	GAMES.KeyNews=KeyNews;
		     			GAMES.ReadPay();
		     			
	    	} // First
		    	
		    	// Demo is reset on every pass; only LicStat 0 or 1, or an online license, clears
		    	// it. A DiDKey matching the device code forces LicStat 0 and skips ReadDemo.
		    	GAMES.Demo=true;
			    if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) GAMES.LicStat=0;
			    
			    if (GAMES.LicStat!=0) GAMES.ReadDemo();
			    if (GAMES.LicStat==0) GAMES.Demo=false; //full
			    if (GAMES.LicStat==1) GAMES.Demo=false; //fw
			    if (GAMES.LicOnLine) GAMES.Demo=false; //online
			    
			    if ( (GAMES.LicStat<=1) | (GAMES.LicOnLine)) { //licensed: show license type
			    	
			    	String S3="";
			    	// Moving AcOpen from 2 to 3 makes the card read run only once per account
			    	// read.
			    	if (GAMES.AcOpen==2) {
			    	  GAMES.AcOpen=3; //read acc.inf
			  		  CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
			    	}
			    	
		  			if ((GAMES.LicStat==0) & (GAMES.LicOnLine)) S3="License: Online+Full";
	  				if ((GAMES.LicStat==1) & (GAMES.LicOnLine)) S3="License: Online+FreeWare";
		  			if ((GAMES.LicStat>=2) & (GAMES.LicOnLine)) S3="License: Online";	
			    	if ((GAMES.LicStat==0) & (!GAMES.LicOnLine)) S3="License: Full";
	  				if ((GAMES.LicStat==1) & (!GAMES.LicOnLine)) S3="License: FreeWare";
	  				
	  				paint.setColor(Color.RED);
					paint.setTextSize(W*25/900);
					paint.getTextBounds(S3,0,S3.length(),bounds);
					canvas.drawText(S3,W/2-bounds.width()/2,H*9/100+bounds.height()/2,paint);
			    }
			    
	    		if ((GAMES.LicStat>=2) & (!GAMES.LicOnLine)) {
	    			
	  				Zv_Sound(S_DemoLi);
	    			String S3="";
	    			if (GAMES.LicStat==2) S3="I can not license the game! No Internet? Click me!"; //stop
	    			if (GAMES.LicStat==3) S3="The game is no longer freeware! Click me!"; //stop+
	    			
      	  			paint.setColor(Color.argb(255,255,100,100));
      	  			canvas.drawRect(10,H*1/20,W-10,H*3/20,paint);
      	  			paint.setColor(Color.WHITE);
      				paint.setTextSize(W*25/900);
      				paint.getTextBounds(S3,0,S3.length(),bounds);
      				canvas.drawText(S3,W/2-bounds.width()/2,H*9/100+bounds.height()/2,paint);
	    		}						
	    					
  			} else { //PREMAIN
  			
  		  	// First is cleared only here, so every First-guarded step in the Mode -1 branch
  		  	// repeats on each redraw until the first PREMAIN pass, which opens the menu (Mode 6)
  		  	// unless LoadBitmaps finds the screen too small (Mode 0).
  		  	if (First) {

  			    Mode=6;
  		  		LoadBitmaps();
  		  		
    			First=false; FirstInMenu=true;
  			    
  		  	}

  		  	if (Mode==12) { //LicOK
  		  		// On a mismatch the key is cleared. The sound plays only when LicStat was not
  		  		// already 0. Mode 6 is then drawn in this same frame by the menu block below.
  		  		if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {
  			  		if (GAMES.LicStat!=0) Zv_Sound(S_FiGood);
  			    	GAMES.LicStat=0;
  			    	GAMES.Demo=false;
  		  		}
  		  		else {
  		  			GAMES.DiDKey="";
  		    		if ( (GAMES.LicStat>=2) & (!GAMES.LicOnLine) ) {
  		    			Zv_Sound(S_DemoLi);
  		    		}
  		  		}
  			    SaveChampions();
    			Mode=6;
    		} //LicOK
  		  	

  		    if ( (Mode>=22) & (Mode<=26) ) {
  		    	BMDraw=DrawAccount(BMDraw,Mode);
  		    	canvas.drawBitmap(BMDraw,0,0,null);
  		    }


  		    if (Mode==6) { //MENU
  		    	
				BMDraw=DrawMenu(BMDraw);
				canvas.drawBitmap(BMDraw,0,0,null);
				
				try {
					// The menu keeps redrawing, with a 10 ms pause on each frame.
					Thread.sleep(10);    
				} catch (InterruptedException e) {
				}
  				
				invalidate();    
				
				if (FirstInMenu == true) {
  			
  					FirstInMenu=false;
					
  				}
  				
    		} //MENU



 		   	
    		if (Mode==7) {  //=ReadWT
    			
  				BMDraw=DrawReadWT(BMDraw,GAMES.WTState);
  				canvas.drawBitmap(BMDraw,0, 0,null);
  				// A state of 1 is drawn once, then moved to 2 and redrawn.
  				if (GAMES.WTState==1) {
  					GAMES.WTState=2;
  					invalidate(); 
  				}
    		}


    		if (Mode==8) { //=ADVERTISEMENT
    			BMDraw=DrawAdvR(BMDraw);
				canvas.drawBitmap(BMDraw,0,0,null);
    		} //ADVERTS


			
			if (Mode==9) {   //=STAT
			 			
				BMDraw=DrawStat(BMDraw,GAMES.WTState);
				canvas.drawBitmap(BMDraw,0,0,null);

				if (GAMES.WTState==1) {
					GAMES.WTState=2; 
					invalidate();
				}		  		
			} 



    		if (Mode==5) { //set the player's data and start the game
    			
    			// Mode is set to 1 before the game block below, so the game draws in this same
    			// frame. An empty name becomes the "novichok" string resource.
    			Mode=1;
				if (NewName.equals("")) NewName=getString(getResources().getIdentifier("novichok","string",getPackageName()));	
  				if (NPlayer==1) Players[1][1]=NewName; //name
				if (NPlayer==2) Players[2][1]=NewName;
				if (NPlayer==3) Players[3][1]=NewName;
 
				Players[NPlayer][4]=NewCountry;
				Players[NPlayer][5]=NewCity;
				Players[NPlayer][6]=NewSex;
  				
    		} // Mode=5


  		    if (
  		    		(Mode==1) & (MyStop==0)  //игра
  		    	 ) {

  		    	BMDraw=DrawGame(BMDraw);
  		    	canvas.drawBitmap(BMDraw,0,0,null);
  		    	
  		    } // Mode=1


  		    // While stopped, the last BMDraw is shown again without calling DrawGame.
  		    if ( (Mode==1) & (MyStop==1) ) {

  		    	canvas.drawBitmap(BMDraw,0,0,null);  
  		    } // Mode=1


  		    if ( (Mode==1) & (MyStop==2) ) {

  		    	canvas.drawBitmap(BMDraw,0,0,null);  
  		    } // Mode=1
  		    
  		    			
  		    if ( (Mode==1) & (MyStop>=1) ) //обижаннный! ждать!
  		    	
  		    { boolean AutoStep=(Move)|(XX<=3)|((XX>=11)&(XX<=14)&(YY!=0))|((XX>=31)&(XX<=34))|((XX>=41)&(XX<=44))|((XX==4)&(YY==2)); 
  		    
  		    	// & binds tighter than |, so this reads ((XX==5)&(YY!=0)) | AutoStep: any move, the deal
  		    	// and the computer's plays, calls, discards and draws, or XX 5 with a non-zero YY
  		    	// resumes play; the states that wait for a tap stay paused.
  		    	if ( (XX==5) & (YY!=0) | (AutoStep) ) { //вход в меню- продолжить
  		    		MyStop=0; invalidate(); 
  		    	}
  		    	
  		    } // Mode=1 & MyStop>=1
  		    			
  		    
  	    	if (Mode==0) { //=ERROR
			 			
				BMDraw=DrawError(BMDraw);
				canvas.drawBitmap(BMDraw,0,0,null);
  	    	}
    		

  			} //PREMAIN
  			
  			} //not Please Wait
  			
  		}
 byte MaxNet = 1;
 /**
  * Send sits 50 in from each side of the Svitok box, starts 125 above its bottom and is 29 tall.
  * Pasp (86) is 10 below it, with the same width and height.
  */
 int aBtnSend=aSvitok+50,bBtnSend=dSvitok-125,cBtnSend=cSvitok-50,dBtnSend=bBtnSend+29;
 int aBtnPasp=aBtnSend,bBtnPasp=dBtnSend+10,cBtnPasp=cBtnSend,dBtnPasp=bBtnPasp+29;

@Override
 public boolean onTouchEvent(MotionEvent event)
     {


     // Only ACTION_DOWN is handled. DoIt ensures at most one handler runs per tap, so the
     // order of checks matters where a handler changes Mode.
     if (event.getAction()==MotionEvent.ACTION_DOWN)
           {
        touchX = event.getX();
        touchY = event.getY();
        boolean hit;

        MyStop = 0;

        boolean DoIt=true;

		final int W = getMeasuredWidth();
        final int H = getMeasuredHeight();

        // The non-short-circuit & evaluates every operand; these are all side-effect free, so only
        // the result matters.
        hit=(DoIt&(Mode==-1)&(touchX>W/4)&(touchX<W*3/4)&(touchY>H*1/5));
		if((touchY<H*2/5)&hit)
		{
			DoIt=false;
			GAMES.Slow = false;
			Mode=6;
			Zv_Sound(S_OpenFo);
		}
        hit=(DoIt&(Mode==-1)&(touchX>W/4)&(touchX<W*3/4)&(touchY>H*3/5));
		if((touchY<H*4/5)&hit)
		{
			DoIt=false;
			GAMES.Slow = true;
			Mode=6;
			Zv_Sound(S_OpenFo);
		}

        hit=(DoIt&(Mode==-1)&(touchX>10)&(touchX<W-10)&(touchY>H*1/20)&(touchY<H*3/20)&(GAMES.LicStat>=2));
		if((GAMES.LicOnLine==false)&hit)
		{
			DoIt=false;
			Zv_Sound(S_OpenFo);
			String url = GAMES.LinkPay;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

		// Reopening the account screens restores the last page in ModeAcc, and only page 21 needs
		// the layout set again.
		hit=(DoIt&(Mode==6)&(touchX>aAcc)&(touchX<cAcc)&(touchY>bAcc)&(ModeMenu==1));
		if((touchY<dAcc)&hit)
		{
			DoIt=false;
			Mode=ModeAcc;
			Zv_Sound(S_OpenFo);
			if (Mode == 21) 
			{
				Ok12=1;
                setContentView(R.layout.macc);
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aEarth)&(touchX<cEarth)&(touchY>bEarth)&(touchY<dEarth));
		if((ModeMenu==1)&hit)
     		{
			DoIt=false;
			Mode=7;
			GAMES.WTState=1;
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==7)&(touchX>aReadWTLo)&(touchX<cReadWTLo)&(touchY>bReadWTLo)&(touchY<dReadWTLo));
		if((GAMES.ShowWindows!=1)&hit)
		{
			DoIt=false;
			GAMES.ShowWindows=1;
			Zv_Sound(S_OpenFo);
		}
		hit=(DoIt&(Mode==7)&(touchX>aReadWTAn)&(touchX<cReadWTAn)&(touchY>bReadWTAn)&(touchY<dReadWTAn));
		if((GAMES.ShowWindows!=2)&hit)
		{
			DoIt=false;
			GAMES.ShowWindows=2;
			Zv_Sound(S_OpenFo);
		}
		hit=(DoIt&(Mode==7)&(touchX>aReadWTAc)&(touchX<cReadWTAc)&(touchY>bReadWTAc)&(touchY<dReadWTAc));
		if((GAMES.ShowWindows!=3)&hit)
		{
			DoIt=false;
			GAMES.ShowWindows=3;
			Zv_Sound(S_OpenFo);
		}
		// Any tap in Mode 7 not handled by a tab returns to the menu. This also applies to a tap
		// on the tab already showing, so this check has to stay after the three tab checks.
		if((Mode==7)&(DoIt))
		{
			DoIt=false;
			Mode=6;
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==6)&(touchX>aStat)&(touchX<cStat)&(touchY>bStat)&(touchY<dStat));
		if((ModeMenu==1)&hit)
     		{
			DoIt=false;
			Mode=9;
			GAMES.WTState=1;
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==9)&(touchX>aBtnLike)&(touchX<cBtnLike)&(touchY>bBtnLike)&(touchY<dBtnLike));
		if((OWasLike==false)&hit)
		{
			DoIt=false;

			// Replace unsupported characters of the name with '_' before sending it
          		  boolean B1;
       			String T1 = "";
        		// Each character that GoodSymbol2 rates 0 or 2 becomes '_', and the rest are
        		// copied. A name of length 0 or 1, or one with every character replaced, becomes
        		// NAME0. Example: rejecting only the middle character of "a?c" gives "a_c".
        		for (int i = 1;i<=NewName.length();i++)
         		   T1 = T1+" ";
        		StringBuffer S1 = new StringBuffer(T1); 
        		B1=true;
          		if (NewName.length() <= 1)
           			 NewName = NAME0;
          		else
           		 {  
            			for (int  i = 1;i<=NewName.length();i++)
                  		{   
                   			if ((GoodSymbol2(NewName.substring(i-1,i))==0)|(GoodSymbol2(NewName.substring(i-1,i))==2)) 
                       				S1.setCharAt(i-1, '_'); 
                   			else 
          					{ 
                       				S1.setCharAt(i-1, NewName.charAt(i-1)); 
                       				B1=false; 
                   				}
					}
    	   		 }
   		    	NewName=S1.substring(0,S1.length());
			if (B1)
				 NewName = NAME0;  

			// OWasLike is set only on a successful send, so a failed like can be tried again.
			GAMES.ServerWriteStat2(1,NewName);
			if(GAMES.WTGood)
			{
				OWasLike=true;
				SaveChampions(); 
				Zv_Sound(S_ToMenK);
				invalidate();
			}
			else
				Zv_Sound(S_Wrongs);
		}
		hit=(DoIt&(Mode==9));
		if((touchX<=aBtnLike)|(touchX>=cBtnLike)|(touchY<=bBtnLike)|(touchY>=dBtnLike))
		if(hit)
		{
			DoIt=false;
			Mode=6;
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==6)&(touchX>aKeyL)&(touchX<cKeyL)&(touchY>bKeyL)&(touchY<dKeyL));
		if((ModeMenu==1)&hit)
		{
			DoIt=false;
			Mode=11;
			Ok12=1;
			setContentView(R.layout.mkey);
			Mode=11;
			Zv_Sound(S_OpenFo);
		}

		// Twenty taps in a row on the caption switch the game back to demo mode
		hit=(DoIt&(Mode==6)&(touchX>aCaption)&(touchX<cCaption)&(touchY>bCaption)&(touchY<dCaption));
		if(((int)ModeMenu==1)&hit)
		{
			DoIt=false;
			// The count restarts at 0 after the twentieth tap and whenever a menu tap lands
			// outside the caption. The reset is skipped here because DoIt is already false.
			DeleteKey++;
			if(DeleteKey==20)
			{
				GAMES.LicStat = 3;
                GAMES.Demo = true;
                DeleteKey = 0;
				Zv_Sound(S_DemoLi);
				GAMES.DiDKey="";
				NewName = "Demo-User";
				SaveChampions();
			}
		}
		hit=(DoIt&(Mode==6));
		if((touchX<=aCaption)|(touchX>=cCaption)|(touchY<=bCaption)|(touchY>=dCaption))
		if(hit)
		{
			DeleteKey=0;
		}


		hit=(DoIt&(Mode==6)&(touchX>aBtnExit)&(touchX<cBtnExit)&(touchY>bBtnExit)&(touchY<dBtnExit));
		if((ModeMenu==1)&hit)
		{
			DoIt=false;
			System.exit(Res);
		}

		// Send is only offered while the place is unknown ("-1") or unreachable, and WTState is
		// not 2.
		hit=(DoIt&(Mode==6)&(touchX>aBtnSend)&(touchX<cBtnSend)&(touchY>bBtnSend)&(touchY<dBtnSend)&(ModeMenu==5));
		boolean Prov=GAMES.WTPlaceX.equals("-1");
		Prov=Prov|GAMES.WTPlaceX.equals(NOCONNECT0);
		if(GAMES.WTState!=2)
			if(Prov&hit)
			{
				DoIt=false;
				GAMES.WTState=1;
			}
		
		hit=(DoIt&(Mode==6)&(touchX>aBtnPasp)&(touchX<cBtnPasp)&(touchY>bBtnPasp)&(touchY<dBtnPasp)&(ModeMenu==5));
		if((GAMES.WTAccount==false)&hit)
		{
			DoIt=false;
			setContentView(R.layout.main);
			Mode=4;
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==6)&(touchX>aBtnExit)&(touchX<cBtnExit)&(touchY>bBtnExit)&(touchY<dBtnExit));
		// In the submenus (ModeMenu >= 2) the exit button acts as Back. Leaving ModeMenu 5 may
		// show an ad.
		if((ModeMenu>=2)&hit)
		{
			DoIt=false;
			Zv_Sound(S_OpenFo);
			if(ModeMenu==5)
			{
				final boolean ready = UnityAds.isReady();
				boolean adAllowed = GAMES.ShowAdv&ready&(GAMES.LicStat >= 1);
				if((GAMES.LicOnLine==false)&adAllowed)
				{
					UnityAds.show(MainActivity.this);
				}
			}
			if(((int)ModeMenu==4)&(GAMES.Demo==false))
			{
				ModeMenu=5;
				GAMES.WTPlaceX="-1";
				GAMES.WTState=0;
			}
			else
				ModeMenu=1;
		}

		hit=(DoIt&(Mode==6)&(touchX>aAbLink3)&(touchX<cAbLink3)&(touchY>bAbLink3)&(touchY<dAbLink3));
		if((ModeMenu==2)&hit)
		{
			DoIt=false;
			String url = CARDS.L_Link11;
			if (GAMES.N_Link == 2)
				url = CARDS.L_Link21;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

		hit=(DoIt&(Mode==6)&(touchX>aBtnTh)&(touchX<cBtnTh)&(touchY>bBtnTh)&(touchY<dBtnTh));
		if((ModeMenu==2)&hit)
		{
			DoIt=false;
			Zv_Sound(S_OpenFo);
			String url =GAMES.LinkYandex;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

		hit=(DoIt&(Mode==6)&(touchX>aBtnAb)&(touchX<cBtnAb)&(touchY>bBtnAb)&(touchY<dBtnAb));
		if((ModeMenu==1)&hit)
		{
			DoIt=false;
			ModeMenu=2;
			// 1+random*2 truncates to 1 or 2 with equal odds.
			GAMES.N_Link = (byte)(1+Math.random()*2);
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==6)&(touchX>aBtnOp)&(touchX<cBtnOp)&(touchY>bBtnOp)&(touchY<dBtnOp));
		if((ModeMenu==1)&hit)
		{
			DoIt=false;
			ModeMenu=3;
			Zv_Sound(S_OpenFo);
		}


		hit=(DoIt&(Mode==6)&(touchX>aOpItm11)&(touchX<cOpItm11)&(touchY>bOpItm11)&(touchY<dOpItm11)&(ModeMenu==3));
		if((NOpt==1)&hit)
		{
			DoIt=false;
			W_L=(byte)(W_L+1);
			if(W_L>=3) W_L=0;
			LoadCaption();
			SaveChampions();
			Zv_Sound(S_Ding_1);
			if(!GAMES.Slow)
			{
				// The tap point, offset by P(25), is stored as a marker only when GAMES.Slow is
				// off.
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aOpItm21)&(touchX<cOpItm21)&(touchY>bOpItm21)&(touchY<dOpItm21)&(ModeMenu==3));
		if((NOpt==1)&hit)
		{
			DoIt=false;
			// O_Speed cycles through 1..15.
			O_Speed++;if(O_Speed>=16) O_Speed=1;
			SaveChampions();
			Zv_Sound(S_Ding_1);
			if(!GAMES.Slow)
			{
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aOpItm31)&(touchX<cOpItm31)&(touchY>bOpItm31)&(touchY<dOpItm31)&(ModeMenu==3));
		if((NOpt==1)&hit)
		{
			DoIt=false;
			if(O_SoundW) O_SoundW=false; else O_SoundW=true;
			SaveChampions();
			Zv_Sound(S_Ding_1);
			if(!GAMES.Slow)
			{
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aOpBtn)&(touchX<cOpBtn)&(touchY>bOpBtn)&(touchY<dOpBtn)&(ModeMenu==3));
		if((NOpt==2)&hit)
		{
			DoIt=false;
			O_CardSet++;
			// O_CardSet cycles through 1..7. Faces are loaded before the deck, and sets 4 and up
			// pass true as the deck's last flag.
			if (O_CardSet >= 8) O_CardSet = 1;
			CARDS.LoadCards(true, O_CardSet, (byte)6, N_G, WCard, HCard, MainActivity.this, getPackageName());
			CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, getPackageName(), true, (O_CardSet>=4));	
			SaveChampions();
			Zv_Sound(S_Ding_1);
			if(!GAMES.Slow)
			{
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aOpBtn)&(touchX<cOpBtn)&(touchY>bOpBtn)&(touchY<dOpBtn)&(ModeMenu==3));
		if((NOpt==3)&hit)
		{
			DoIt=false;
			O_CardBack++;
			// O_CardBack cycles through 1..21.
			if (O_CardBack>=22) O_CardBack = 1;
			CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, getPackageName(), true, (O_CardSet>=4));	
			SaveChampions();
			Zv_Sound(S_Ding_1);
			if(!GAMES.Slow)
			{
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aOpItm11)&(touchX<cOpItm11)&(touchY>bOpItm11)&(touchY<dOpItm11)&(ModeMenu==3));
		if((NOpt==4)&hit)
		{
			DoIt=false;
			O_BeginScore+=50;
			// The score cycles 100, 150, 200, then back to 100 on reaching 250.
			if (O_BeginScore==250) O_BeginScore = 100;
			SaveChampions();
			Zv_Sound(S_Ding_1);
			if(!GAMES.Slow)
			{
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aOpItm21)&(touchX<cOpItm21)&(touchY>bOpItm21)&(touchY<dOpItm21)&(ModeMenu==3));
		if((NOpt==4)&hit)
		{
			DoIt=false;
			if(O_ShowEnd) O_ShowEnd=false; else O_ShowEnd=true;
			SaveChampions();
			Zv_Sound(S_Ding_1);
			if(!GAMES.Slow)
			{
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}


		hit=(DoIt&(Mode==6)&(touchX>aOpItm11)&(touchX<cOpItm11)&(touchY>bOpItm11)&(touchY<dOpItm11)&(ModeMenu==3));
		if((NOpt==5)&hit)
		{
			DoIt=false;
			// Backgrounds form three groups of seven (1-7, 8-14, 15-21). This button keeps the
			// position and moves to the next group, for example 3, 10, 17, 3.
			O_BG+=7;
			if (O_BG>=22) O_BG=(byte)(O_BG-21);
			LoadBG(); 
			SaveChampions();
			Zv_Sound(S_Ding_1);
			if(!GAMES.Slow)
			{
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aOpItm21)&(touchX<cOpItm21)&(touchY>bOpItm21)&(touchY<dOpItm21)&(ModeMenu==3));
		if((NOpt==5)&hit)
		{
			DoIt=false;
			// This button moves within the group and wraps inside it: 7 goes to 1, 14 to 8, 21 to
			// 15.
			O_BG++;
			if (O_BG==8) O_BG=1;
			if (O_BG==15) O_BG=8;
			if (O_BG==22) O_BG=15;
			if (O_BG>=23) O_BG=1;
			LoadBG(); 
			SaveChampions();
			Zv_Sound(S_Ding_1);
			if(!GAMES.Slow)
			{
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}

		// NOpt is the options page, 1..5; the arrows never step outside that range.
		hit=(DoIt&(Mode==6)&(touchX>aOpArL)&(touchX<cOpArL)&(touchY>bOpArL)&(touchY<dOpArL)&(ModeMenu==3)&(NOpt>=2));
		if((NOpt<=5)&hit)
		{
			DoIt=false;
			NOpt--;
			Zv_Sound(S_OpenFo);
			if(!GAMES.Slow)
			{
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aOpArR)&(touchX<cOpArR)&(touchY>bOpArR)&(touchY<dOpArR)&(ModeMenu==3)&(NOpt>=1));
		if((NOpt<=4)&hit)
		{
			DoIt=false;
			NOpt++;
			Zv_Sound(S_OpenFo);
			if(!GAMES.Slow)
			{
				CARDS.XMouse = (int)(touchX-P(25));
				CARDS.YMouse = (int)(touchY-P(25));
				CARDS.NMouse = 1;
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aBtnPl1)&(touchX<cBtnPl1)&(touchY>bBtnPl1)&(touchY<dBtnPl1));

		if((ModeMenu==1)&hit)
		{
			DoIt=false;
			NPlayer=1;
			// A slot still holding the default name, or any slot in demo mode, goes to name entry
			// (Mode 4) before playing; otherwise the game starts at once.
			if((Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok","string",getPackageName()))))|GAMES.Demo)
			{
				setContentView(R.layout.main);
				Mode=4;
				Zv_Sound(S_OpenFo);
			}
			else Mode=1;

			if(GAMES.Demo==false)
			{
				// Kon counts the game before it starts. The slot is written to storage as a fresh
				// player while memory keeps the real values, so the stored slot only shows
				// progress once the game ends and saves again.
				Kon[NPlayer]++;
				Players[NPlayer][3]=""+Kon[NPlayer];

				// Save the slot as a fresh player, then restore it in memory
				{
					String Save1=Players[NPlayer][1];
					String Save2=Players[NPlayer][2];
					String Save3=Players[NPlayer][3];
	
					Players[NPlayer][1]=getString(getResources().getIdentifier("novichok","string",getPackageName()));
					Players[NPlayer][2]="0";
					Players[NPlayer][3]="0";
					SaveChampions();

					Players[NPlayer][1]=Save1;
					Players[NPlayer][2]=Save2;
					Players[NPlayer][3]=Save3;
				}
			}

			XX = 0;YY = 1; 
			FreeMenu();
			CARDS.LoadCards(false, O_CardSet, (byte)6, N_G, WCard, HCard, MainActivity.this, getPackageName());
		}

		hit=(DoIt&(Mode==6)&(touchX>aBtnPl2)&(touchX<cBtnPl2)&(touchY>bBtnPl2)&(touchY<dBtnPl2));
		if((ModeMenu==1)&hit)
		{
			DoIt=false;
			NPlayer=2;
			if((Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok","string",getPackageName()))))|GAMES.Demo)
			{
				setContentView(R.layout.main);
				Mode=4;
				Zv_Sound(S_OpenFo);
			}
			else Mode=1;

			if(GAMES.Demo==false)
			{
				Kon[NPlayer]++;
				Players[NPlayer][3]=""+Kon[NPlayer];

				{
					String Save1=Players[NPlayer][1];
					String Save2=Players[NPlayer][2];
					String Save3=Players[NPlayer][3];
	
					Players[NPlayer][1]=getString(getResources().getIdentifier("novichok","string",getPackageName()));
					Players[NPlayer][2]="0";
					Players[NPlayer][3]="0";
					SaveChampions();

					Players[NPlayer][1]=Save1;
					Players[NPlayer][2]=Save2;
					Players[NPlayer][3]=Save3;
				}
			}

			XX = 0;YY = 1; 
			FreeMenu();
			CARDS.LoadCards(false, O_CardSet, (byte)6, N_G, WCard, HCard, MainActivity.this, getPackageName());
		}

		// The third button starts a local game while AcOpen is at most 2, and an account game
		// when it is 3.
		hit=(DoIt&(Mode==6)&(touchX>aBtnPl3)&(touchX<cBtnPl3)&(touchY>bBtnPl3)&(touchY<dBtnPl3)&(ModeMenu==1));
		if((GAMES.AcOpen<=2)&hit)
		{
			DoIt=false;
			NPlayer=3;
			if((Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok","string",getPackageName()))))|GAMES.Demo)
			{
				setContentView(R.layout.main);
				Mode=4;
				Zv_Sound(S_OpenFo);
			}
			else Mode=1;

			if(GAMES.Demo==false)
			{
				Kon[NPlayer]++;
				Players[NPlayer][3]=""+Kon[NPlayer];

				{
					String Save1=Players[NPlayer][1];
					String Save2=Players[NPlayer][2];
					String Save3=Players[NPlayer][3];
	
					Players[NPlayer][1]=getString(getResources().getIdentifier("novichok","string",getPackageName()));
					Players[NPlayer][2]="0";
					Players[NPlayer][3]="0";
					SaveChampions();

					Players[NPlayer][1]=Save1;
					Players[NPlayer][2]=Save2;
					Players[NPlayer][3]=Save3;
				}
			}

			XX = 0;YY = 1; 
			FreeMenu();
			CARDS.LoadCards(false, O_CardSet, (byte)6, N_G, WCard, HCard, MainActivity.this, getPackageName());
		}

		hit=(DoIt&(Mode==6)&(touchX>aBtnPl3)&(touchX<cBtnPl3)&(touchY>bBtnPl3)&(touchY<dBtnPl3)&(ModeMenu==1));
		if((GAMES.AcOpen==3)&hit)
		{
			DoIt=false;
			Zv_Sound(S_OpenFo);
			CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
			boolean InfoGGood1=CARDS0.WTGood;
			boolean Bo=false;
			if(InfoGGood1)
			{
				// Count the game as lost up front; it is corrected when the game ends
				int SaveK=CARDS0.AcGame.Kon;
				double SaveR=CARDS0.AcGame.Rating;

				CARDS0.AcGame.Kon+=MaxNet;
				CARDS0.AcGame.Rating=GAMES.AcRatingDown(CARDS0.AcGame.Rating,CARDS0.AcGame.Kon,MaxNet,CrushAc,MaxKons);
				int SaveKonL=CARDS0.AcGame.KonL;
				int SaveScore=CARDS0.AcGame.Score;
				CARDS0.AcGame.KonL=0;
				CARDS0.AcGame.Score=0;
				CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID,CARDS0.AcGame);
				Bo=CARDS0.WTGood;
				if(!Bo)
				{
					CARDS0.AcGame.Kon=SaveK;
					CARDS0.AcGame.Rating=SaveR;
				}
				CARDS0.AcGame.KonL=SaveKonL;
				CARDS0.AcGame.Score=SaveScore;			
			}

			GAMES.AcGameOn=Bo;
			if(Bo)
			{
				Toast.makeText(getApplicationContext(),GetStr("L_AcMes3_",W_L),Toast.LENGTH_LONG).show();

				NPlayer=3;
				Mode=1;
				XX = 0;YY = 1; 
				FreeMenu();
				CARDS.LoadCards(false, O_CardSet, (byte)6, N_G, WCard, HCard, MainActivity.this, getPackageName());
			}

			if(!Bo)
			{
				Toast.makeText(getApplicationContext(),"No Connect!",Toast.LENGTH_LONG).show();
			}
		}

		hit=(DoIt&(Mode==6)&(touchX>aHelp)&(touchX<cHelp)&(touchY>bHelp)&(touchY<dHelp));
		if((touchY<dHelp)&hit)
		{
			DoIt=false;
			int ii = (int)(1+Math.random() *2);
			String url = "";
			if(ii==1) url = "http://www.cards-help.example/progr/cards.html#Label_Rams";
			if(ii==2) url = "http://www.cards-mirror.example/progr/cards.php#Label_Rams";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

		hit=(DoIt&(Mode==6)&(touchX>aMyAdv)&(touchX<cMyAdv)&(touchY>bMyAdv)&(touchY<dMyAdv));
		if((touchY<dMyAdv)&hit)
		{
			DoIt=false;
			Mode=8;
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==8)&(touchX>aBtnExit)&(touchX<cBtnExit)&(touchY>bBtnExit));
		if((touchY<dBtnExit)&hit)
		{
			DoIt=false;
			Mode=6;
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==8)&(touchX>aAdv1But)&(touchX<cAdv1But)&(touchY>bAdv1But));
		if((touchY<dAdv1But)&hit)
		{
			DoIt=false;
			String url = getString(getResources().getIdentifier("L_Adv1_L","string",getPackageName()));
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

		hit=(DoIt&(Mode==8)&(touchX>aAdv2But)&(touchX<cAdv2But)&(touchY>bAdv2But));
		if((touchY<dAdv2But)&hit)
		{
			DoIt=false;
			String url = getString(getResources().getIdentifier("L_Adv2_L","string",getPackageName()));
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

		hit=(DoIt&(Mode==8)&(touchX>aAdv3But)&(touchX<cAdv3But)&(touchY>bAdv3But));
		if((touchY<dAdv3But)&hit)
		{
			DoIt=false;
			String url = getString(getResources().getIdentifier("L_Adv3_L","string",getPackageName()));
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

		hit=(DoIt&(Mode==8)&(touchX>aAdv4But)&(touchX<cAdv4But)&(touchY>bAdv4But));
		if((touchY<dAdv4But)&hit)
		{
			DoIt=false;
			String url = getString(getResources().getIdentifier("L_Adv4_L","string",getPackageName()));
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

		hit=(DoIt&(Mode==1)&(touchX>xBtn7)&(touchX<(xBtn7+KnopL))&(touchY>yBtn7)&(touchY<(yBtn7+KnopH))&((XX>=11)&(XX<=14)));
		if((YY==0)&hit)
		{
			DoIt=false;
			YY = 1;
		}
		hit=(DoIt&(Mode==1)&(touchX>xBtn7)&(touchX<(xBtn7+KnopL))&(touchY>yBtn7)&(touchY<(yBtn7+KnopH))&(XX==14));
		if((YY==1)&hit)
		{
			DoIt=false;
			YY = 2;
			Kh[4]=1;
		}

		hit=(DoIt&(Mode==1)&(touchX>xBtn8)&(touchX<(xBtn8+KnopL))&(touchY>yBtn8)&(touchY<(yBtn8+KnopH))&(XX==14));
		if((YY==1))
			if(hit)
			{
				boolean B1=((Is_Card("Тч",cards_i[4]))|(Is_Card("Тб",cards_i[4]))|(Is_Card("Тк",cards_i[4]))|(Is_Card("Тп",cards_i[4])));
				boolean A=((FHod==1)&(Kh[1]==0))&(Kh[2]==0)&(Kh[3]==0);
				if((!A)&(!B1))
				{
					DoIt=false;
					YY = 3;
				}
			}

		hit=(DoIt&(Mode==1)&(touchX>xBtn7)&(touchX<(xBtn7+KnopL))&(touchY>yBtn7)&(touchY<(yBtn7+KnopH))&(XX==25));
		if((YY==1)&hit)
		{
			DoIt=false;
			// XX holds the stage: the tens digit is the phase and the units digit is a player
			// 1..4. Seat 4 is the hand under Ka[4]..Kd[4] that the taps act on.
			XX = (byte)(FHod+30);
			YY = 1;
			byte j=0;
			// With at most one player still marked in Kh, the round skips straight to the end
			// stage 6.
			for(int i=1;i<=4;i++) if(Kh[i]==1) j++;
			if(j<=1) XX = 6;
		}

		hit=(DoIt&(Mode==1)&(touchX>Ka[4])&(touchX<Kc[4])&(touchY>Kb[4])&(touchY<Kd[4])&(XX==34));
		if((YY==1))
			if(hit)
			{
			int[] LKoIm = DrawCardsHelp(Ka[4],Kc[4],Kb[4],Kol_Cards[4]);
				TCards1 Cards1;
				Num_Click=0;
				// Card i spans LKoIm[i] to LKoIm[i+1]-1, and the last card gets the full WCard
				// width because nothing overlaps it. A later match overwrites an earlier one, and
				// "##" slots are skipped.
				for(int i=1;i<=Kol_Cards[4];i++)
					if((touchX>=LKoIm[i]) &(touchX<=LKoIm[i+1]-1)&(!cards_i[4][i].equals("##")))
							Num_Click=(byte)i;
				if((touchX>=LKoIm[Kol_Cards[4]])&(touchX<=LKoIm[Kol_Cards[4]]+WCard-1)&(!cards_i[4][Kol_Cards[4]].equals("##")))
								Num_Click=Kol_Cards[4];
			
				if(Num_Click!=0)
				{
			
					byte Log = 0;
					// A single remaining card cannot be discarded (code 5). A card whose code
					// starts with the checked letter is refused with code 6. GLog carries the code
					// for display.
					if(Kol_Cards[4]==1) Log=5;
					if(cards_i[4][Num_Click].substring(0,1).equals("Т")) Log=6;
					if(Log!=0) 
					{
       						Zv_Sound(S_Wrongs);
       						GLog=Log;
       						DoIt=false;
					}
					if(Log==0)
					{
						// The removed card becomes "##"/99, and Porydok repacks the hand into
						// slots 1..5 and returns the new count.
						cards_i[4][Num_Click]="##";
						cards_j[4][Num_Click]=99;
						Cards1=Porydok(cards_i[4],cards_j[4],cards_k[4],(byte)0,(byte)1,Koz);
						for(int i=1;i<=5;i++)
						{
							cards_i[4][i]=Cards1.CaI[i];
							cards_j[4][i]=Cards1.CaJ[i];
							cards_k[4][i]=Cards1.CaK[i];
							Kol_Cards[4]=Cards1.KolC;
						}
						GLog=0;
						DoIt=false;
					}
				}
			}


		hit=(DoIt&(Mode==1)&(touchX>xBtn7)&(touchX<(xBtn7+KnopL))&(touchY>yBtn7)&(touchY<(yBtn7+KnopH))&(XX==34));
		if((YY==1))
			if(hit)
			{
				// Seat 4 cannot pass with five cards still held when it is marked in Kh and FHod
				// is 4; code 7 is shown instead.
				boolean B1=(Kh[4]==1)&(Kol_Cards[4]==5)&FHod==4;
				if(B1)
				{
					DoIt=false;
					GLog=7;
				}
				else
				{
				DoIt=false;
				XX = 31;
				YY = 1;
				GLog = 0;
				// When FHod is 1 the flow goes to stage 35 instead of 31.
				if (FHod==1) 
				{
					XX = 35; 
					YY = 1; 
				}
				}
			}

		hit=(DoIt&(Mode==1)&(touchX>xBtn7)&(touchX<(xBtn7+KnopL))&(touchY>yBtn7)&(touchY<(yBtn7+KnopH))&(XX==35));
		if(YY==1)
		{
			if(hit)
			{
				DoIt=false;
				XX = (byte)(FHod+40);
				YY = 1;
			}
		}


		hit=(DoIt&(Mode==1)&(touchX>xBtn7)&(touchX<(xBtn7+KnopL))&(touchY>yBtn7)&(touchY<(yBtn7+KnopH))&(XX==45));
		if((YY==1)&hit)
		{
			DoIt=false;
			// This steps from FHod to the next player with Kh!=0, at most three steps, wrapping 5
			// to 1. Example: FHod=3 with Kh[3]=Kh[4]=0 gives XX=1.
			XX=FHod;
			if (Kh[XX]==0) 
			{
				XX++; 
				if(XX==5) XX=1;
			}
			if (Kh[XX]==0) 
			{
				XX++; 
				if(XX==5) XX=1;
			}
			if (Kh[XX]==0) 
			{
				XX++; 
				if(XX==5) XX=1;
			}
			Hod=XX; 
			Skolko_Ost=0;
			for(int i=1;i<=4;i++) if(Kh[i]!=0) Skolko_Ost++;
			YY = 1;
		}

		hit=(DoIt&(Mode==1)&(touchX>Ka[4])&(touchX<Kc[4])&(touchY>Kb[4])&(touchY<Kd[4])&(XX==4));
		if((YY==1))
			if(hit)
			{
				int[] LKoIm = DrawCardsHelp(Ka[4],Kc[4],Kb[4],Kol_Cards[4]);
				Num_Click=0;
				for(int i=1;i<=Kol_Cards[4];i++)
					if((touchX>=LKoIm[i]) &(touchX<=LKoIm[i+1]-1)&(!cards_i[4][i].equals("##")))
							Num_Click=(byte)i;
				if((touchX>=LKoIm[Kol_Cards[4]])&(touchX<=LKoIm[Kol_Cards[4]]+WCard-1)&(!cards_i[4][Kol_Cards[4]].equals("##")))
								Num_Click=Kol_Cards[4];
			
				if(Num_Click!=0)
				{
					// Check that the played card follows suit, or trumps when it must
					byte Log = 0;
					// The first card of a trick (Number_Hod==1) may be anything. Otherwise the
					// suit is the second character of the card code. Log 3 means a lead-suit card
					// was held but not played. Log 4 means there was no lead-suit card and a held
					// trump was not played. Empty "##" slots never match a suit letter.
					if (Number_Hod!=1)
					{
						boolean B1 = true;
						if(cards_i[4][Num_Click].substring(1,2).equals(Mast_Hod))
							B1=false;
						boolean B2 = cards_i[4][Num_Click].substring(1,2).equals(Koz);
						if((Mast_Hod.equals(Koz)==false)&(B2)&(B1==true))
						{
							B1=false;
							for(int i=1;i<=5;i++)
							{
								if(cards_i[4][i].substring(1,2).equals(Mast_Hod))
								{
									Log=3;
								}
							}
						}
						if (B1==true)
						{
							for(int i=1;i<=5;i++)
							if(cards_i[4][i].substring(1,2).equals(Mast_Hod))
							{
								Log=3;
								B1=false;
							}
							for(int i=1;i<=5;i++)
							if((cards_i[4][i].substring(1,2).equals(Koz))&(B1))
							{
								Log=4;
							}
						}
					}
					if(Log!=0) 
					{
						Zv_Sound(S_Wrongs);
						GLog=Log;
						DoIt=false;
					}
					if(Log==0)
					{
						YY = 2;
						GLog=0;
						DoIt=false;
					}
				}
			}

		hit=(DoIt&(Mode==1)&(touchX>xBtn7)&(touchX<(xBtn7+KnopL))&(touchY>yBtn7)&(touchY<(yBtn7+KnopH))&(XX==5));
		if((YY==0)&hit)
		{
			DoIt=false;
		}

		hit=(DoIt&(Mode==1)&(touchX>xBtn7)&(touchX<(xBtn7+KnopL))&(touchY>yBtn7)&(touchY<(yBtn7+KnopH))&(XX==6));
		if((YY==1)&hit)
		{
			DoIt=false;
			XX = 0;
			YY = 2;
		}

		// During an account game Menu and Close are blocked and show a message instead. Otherwise
		// Menu abandons the game and resets the slot to a fresh player.
		hit=(DoIt&(Mode==1)&(touchX>aPopupMenu1)&(touchX<cPopupMenu1)&(touchY>bPopupMenu1)&(touchY<dPopupMenu1));
		if(!GAMES.AcGameOn)
		if(hit)
		{
			DoIt=false;
			Mode=6;
			FirstInMenu = true;
			if(GAMES.Demo==false)
			{
				Players[NPlayer][1]=getString(getResources().getIdentifier("novichok","string",getPackageName()));
				Players[NPlayer][2]="0";
				Players[NPlayer][3]="0";
				Sco[NPlayer]=0;
				Kon[NPlayer]=0;
			}
			final boolean ready = UnityAds.isReady();
			boolean adAllowed = GAMES.ShowAdv&ready&(GAMES.LicStat >= 1);
			if((GAMES.LicOnLine==false)&adAllowed)
			{
				 UnityAds.show(MainActivity.this);
			}
			CARDS.FreeCards((byte)6, N_G);
			CARDS.LoadCards(true, O_CardSet, (byte)6, N_G, WCard, HCard, MainActivity.this, getPackageName());
			LoadMenu();
			Zv_Sound(S_OpenFo);
		}
		hit=(DoIt&(Mode==1)&(touchX>aPopupMenu1)&(touchX<cPopupMenu1)&(touchY>bPopupMenu1)&(touchY<dPopupMenu1));
		if((touchY<dPopupMenu1)&hit&(GAMES.AcGameOn==true))
		{
			Toast.makeText(getApplicationContext(),GetStr("L_AcMes3_",W_L),Toast.LENGTH_LONG).show();
		}
		hit=(DoIt&(Mode==1)&(touchX>aPopupClose1)&(touchX<cPopupClose1)&(touchY>bPopupClose1)&(touchY<dPopupClose1));
		if(!GAMES.AcGameOn)
		if(hit)
		{
			DoIt=false;
			System.exit(Res);
		}
		hit=(DoIt&(Mode==1)&(touchX>aPopupClose1)&(touchX<cPopupClose1)&(touchY>bPopupClose1)&(touchY<dPopupClose1));
		if((touchY<dPopupClose1)&hit&(GAMES.AcGameOn==true))
		{
			Toast.makeText(getApplicationContext(),GetStr("L_AcMes3_",W_L),Toast.LENGTH_LONG).show();
		}

		hit=(DoIt&(Mode==1)&(touchX>xBtn8)&(touchX<(xBtn8+KnopL))&(touchY>yBtn8)&(touchY<(yBtn8+KnopH))&(XX==6));
		if((YY==2)&hit)
		{
			DoIt=false;
			Mode=6;
			FirstInMenu = true;
			Zv_Sound(S_OpenFo);

			// Res is overwritten below with the session total, so the result of this
			// single game is kept here for choosing the sound.
			int SaveRes=Res;
			GAMES.NullStat();
			GAMES.Stat[1] = 1;

			boolean acOff= (!GAMES.AcGameOn);
			boolean localFull = (Kon[NPlayer] >= MaxKons) & acOff & (GAMES.Demo==false);
			boolean acOn = (GAMES.AcGameOn);
			// & binds tighter than |, so this reads ((KonL+MaxNet >= MaxKons) & acOn) | localFull:
			// the session-finished flag is set for a completed account session or a completed
			// local one.
			if((CARDS0.AcGame.KonL+MaxNet >= MaxKons)&acOn|localFull) GAMES.Stat[2] = 1;
			// A win is stored in Stat[3] and a loss as a positive number in Stat[4]; zero sets
			// neither.
			if(Res>0) GAMES.Stat[3] = Res;
			if(Res<0) GAMES.Stat[4] = -Res;
			GAMES.ServerWriteStat3(GAMES.Stat);


			boolean ACCOUNT = false;
			ACCOUNT = (GAMES.AcOpen==3)&GAMES.AcGameOn;
			if(ACCOUNT)
			{
				// Both totals come from the in-memory record before it is reloaded below. Example
				// with MaxKons=25, MaxNet=1: KonL=24 gives NewKonL=25, which closes the session;
				// KonL and Score then go back to 0 and Sessions grows by one.
				int NewRes = Res+CARDS0.AcGame.Score;
				int NewKonL = CARDS0.AcGame.KonL+MaxNet;
				CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
				boolean InfoGGood1=CARDS0.WTGood;
				boolean Bo=false;
				if(InfoGGood1)
				{
					CARDS0.TDiDGame SaveAll = new CARDS0.TDiDGame();
					SaveAll.Best=CARDS0.AcGame.Best;
     				SaveAll.Kon=CARDS0.AcGame.Kon;
     				SaveAll.KonL=CARDS0.AcGame.KonL;
     				SaveAll.R1=CARDS0.AcGame.R1;
     				SaveAll.R2=CARDS0.AcGame.R2;
					SaveAll.Rating=CARDS0.AcGame.Rating;
					SaveAll.Score=CARDS0.AcGame.Score;
					SaveAll.Sessions=CARDS0.AcGame.Sessions;
					CARDS0.AcGame.Rating=GAMES.AcRatingUp(CARDS0.AcGame.Rating,CARDS0.AcGame.Kon,Res,CrushAc,MaxKons);
					// Best is only compared at the end of a full session, never after a single
					// game.
					boolean newBest = (NewKonL >= MaxKons) & (NewRes > CARDS0.AcGame.Best);
					if(newBest) CARDS0.AcGame.Best=NewRes;
					if(NewKonL >= MaxKons) CARDS0.AcGame.Sessions=CARDS0.AcGame.Sessions+1;
					if(NewKonL < MaxKons)
					{
						CARDS0.AcGame.KonL=NewKonL;
						CARDS0.AcGame.Score=NewRes;
					}
					else
					{
						CARDS0.AcGame.KonL=0;
						CARDS0.AcGame.Score=0;
					}
					CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID,CARDS0.AcGame);
					Bo=CARDS0.WTGood;
					// A failed save puts every field back, so memory matches what the server last
					// accepted.
					if(!Bo)
					{
						CARDS0.AcGame.Best=SaveAll.Best;
		 				CARDS0.AcGame.Kon=SaveAll.Kon;
		 				CARDS0.AcGame.KonL=SaveAll.KonL;
		 				CARDS0.AcGame.R1=SaveAll.R1;
		 				CARDS0.AcGame.R2=SaveAll.R2;
						CARDS0.AcGame.Rating=SaveAll.Rating;
						CARDS0.AcGame.Score=SaveAll.Score;
						CARDS0.AcGame.Sessions=SaveAll.Sessions;
					}
				}

				if(!Bo)
				{
					Toast.makeText(getApplicationContext(),GetStr("L_AcMes1_",W_L),Toast.LENGTH_LONG).show();
					GAMES.AcOpen=1;
				}

				GAMES.AcGameOn=false;

				// A finished account session goes on to result sending (ModeMenu 5) under the
				// account identity, with Res holding the session total.
				if(NewKonL >= MaxKons) 
				{
					NewName = GAMES.AcUser.Nick;
					NewCountry = GAMES.AcUser.Country1;
					NewCity = GAMES.AcUser.City;
					NewSex = GAMES.AcUser.Sex;
					ModeMenu=5;
					GAMES.WTAccount=true;
					GAMES.WTState=1;
					Res = NewRes;
				}
				else
				{
					ModeMenu=1;
					// Here a zero result counts as good; the local branch below plays no sound
					// for zero.
					if(SaveRes>=0) 
       					Zv_Sound(S_KoGood);
       				else
       					Zv_Sound(S_KoBads);
				}
			}


			if(ACCOUNT==false)
			{
				if(GAMES.Demo==false)
				{
					Sco[NPlayer]=Sco[NPlayer]+Res;
					Res=Sco[NPlayer];
					Players[NPlayer][2]=""+Sco[NPlayer];
				}
				if(((Kon[NPlayer] >= MaxKons)&(GAMES.Demo==false)))
				{
					// The session is over: place the player in the top three if the score is high enough
					NewMesto=0; 
					// Ties go to the higher place because of >=. Example: Scores 500, 300, 200 and
					// Res 300 gives place 2; the old second moves to third and the old third is
					// dropped.
					boolean firstPlace= ((Res >= Scores[1])&(NewMesto==0));
					if(firstPlace) 
						NewMesto=1; 
					boolean secondPlace = ((Res >= Scores[2])&(Res < Scores[1]));
					if((NewMesto==0)&secondPlace) 
						NewMesto=2; 
					boolean thirdPlace = ((Res >= Scores[3])&(Res < Scores[2]));
					if((NewMesto==0)&thirdPlace) 
						NewMesto=3; 

					if(NewMesto==1) 
					{
						Cham[3][1]=Cham[2][1]; 
            					Cham[3][2]=Cham[2][2]; 
						Scores[3]=Scores[2];
						Cham[2][1]=Cham[1][1]; 
            					Cham[2][2]=Cham[1][2]; 
						Scores[2]=Scores[1];
            					Cham[1][1]=Players[NPlayer][1]; 
            					Cham[1][2]=""+Res; 
						Scores[1]=Res;
					}
					if(NewMesto==2) 
					{
						Cham[3][1]=Cham[2][1]; 
            					Cham[3][2]=Cham[2][2]; 
						Scores[3]=Scores[2];
						Cham[2][1]=Players[NPlayer][1]; 
 						Cham[2][2]=""+Res; 
						Scores[2]=Res;
					}
					if(NewMesto==3) 
					{
						Cham[3][1]=Players[NPlayer][1]; 
            					Cham[3][2]=""+Res; 
						Scores[3]=Res;
					}

					// The finished player's name, country, city and sex are kept in the New*
					// fields for sending. The slot is reset, but keeps columns 4 to 6.
					NewName = Players[NPlayer][1];
					NewCountry = Players[NPlayer][4];
					NewCity = Players[NPlayer][5];
					NewSex = Players[NPlayer][6];

					Players[NPlayer][1]=getString(getResources().getIdentifier("novichok","string",getPackageName()));
					Players[NPlayer][2]="0";
					Players[NPlayer][3]="0";
					Players[NPlayer][4]=NewCountry;
					Players[NPlayer][5]=NewCity;
					Players[NPlayer][6]=NewSex;
	
					Sco[NPlayer]=0;
					Kon[NPlayer]=0;
					SaveChampions();
				
					// ModeMenu 4 is the session-end screen; its back button moves on to
					// ModeMenu 5 unless in demo mode.
					ModeMenu=4;
					
					GAMES.WTAccount=false;

					if(NewMesto==1) 
						Zv_Sound(S_FiBest);
					if(NewMesto>=2) 
						Zv_Sound(S_FiGood);
					if(NewMesto==0) 
						Zv_Sound(S_FiBads);
				}

				else
				{
					SaveChampions();
					ModeMenu=1;
					if(SaveRes>0) 
						Zv_Sound(S_KoGood);
					if(SaveRes<0) 
						Zv_Sound(S_KoBads);
					final boolean ready = UnityAds.isReady();
					boolean adAllowed = GAMES.ShowAdv&ready&(GAMES.LicStat >= 1);
					if((GAMES.LicOnLine==false)&adAllowed)
					{
						UnityAds.show(MainActivity.this);
					}
				}
			}



			CARDS.FreeCards((byte)6, N_G);
			CARDS.LoadCards(true, O_CardSet, (byte)6, N_G, WCard, HCard, MainActivity.this, getPackageName());
			LoadMenu();
		}

		
		// Pages 21 to 24 are the account screens: Pr goes back, Ne goes forward. ModeAcc remembers
		// the page so the account button reopens it.
		hit=(DoIt&(Mode==22)&(touchX>aBtnPr)&(touchX<cBtnPr)&(touchY>bBtnPr));
		if((touchY<dBtnPr)&hit)
		{
			DoIt=false;
			Mode=21;
			ModeAcc=21;
			Ok12=1;
			Zv_Sound(S_OpenFo);
			setContentView(R.layout.macc);
		}

		hit=(DoIt&(Mode==23)&(touchX>aBtnPr)&(touchX<cBtnPr)&(touchY>bBtnPr));
		if((touchY<dBtnPr)&hit)
		{
			DoIt=false;
			Mode=22;
			ModeAcc=22;
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==24)&(touchX>aBtnPr)&(touchX<cBtnPr)&(touchY>bBtnPr));
		if((touchY<dBtnPr)&hit)
		{
			DoIt=false;
			Mode=23;
			ModeAcc=23;
			Zv_Sound(S_OpenFo);
		}

		// Each wizard step clears DoIt, so one tap moves a single page. Without it, 22 to 23 would
		// fall straight through into 23 to 24 below.
		hit=(DoIt&(Mode==22)&(touchX>aBtnNe)&(touchX<cBtnNe)&(touchY>bBtnNe));
		if((touchY<dBtnNe)&hit)
		{
			DoIt=false;
			Mode=23;
			ModeAcc=23;
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==23)&(touchX>aBtnNe)&(touchX<cBtnNe)&(touchY>bBtnNe));
		if((touchY<dBtnNe)&hit)
		{
			DoIt=false;
			Mode=24;
			ModeAcc=24;
			Zv_Sound(S_OpenFo);
		}

		hit=(DoIt&(Mode==24)&(touchX>aAcDiDs1)&(touchX<cAcDiDs1)&(touchY>bAcDiDs1)&(touchY<dAcDiDs1));
		if((GAMES.AcOpen>=2)&hit)
		{
			DoIt=false;
			Zv_Sound(S_OpenFo);

			Toast.makeText(getApplicationContext(),GetStr("L_AcClip_",W_L),Toast.LENGTH_LONG).show();

			// This is the older android.text ClipboardManager, which takes plain text through
			// setText.
			ClipboardManager clipboard = (ClipboardManager)
			getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(GAMES.AcUser.Nick+"#"+GetStr("L_AcDiDsAdd_",W_L));

			final String url = GAMES.LinkYandex;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}


		hit=(DoIt&(Mode==24)&(touchX>aAcDiDs2)&(touchX<cAcDiDs2)&(touchY>bAcDiDs2));
		// A zero price never allows a purchase.
		if((GAMES.AcUser.R04>=GAMES.Price)&(GAMES.Price!=0)&(GAMES.AcOpen>=2)&hit&(!GAMES.LicOnLine)&(touchY<dAcDiDs2))
		{
			DoIt=false;
			Zv_Sound(S_OpenFo);
			GAMES.UsersReadDiDs();
			boolean Good1=GAMES.WTGood;
			int R0=0;
			if(Good1) R0=Integer.parseInt(GAMES.ResultPOST);

			// Licences are kept as one "Y" flag per game, 80 games per string
			String L=GAMES.UsersReadLics(N_G<=80);

			boolean Good2=GAMES.WTGood;
			boolean Good3=false;
			// A licence string shorter than 80 characters is treated as owning nothing. The flag
			// for game N_G sits at index N_G-1, or N_G-81 above 80; with N_G=36 that is index 35.
			boolean longEnough = Good2&(L.length()>=80);
			if(((N_G<=80)&longEnough)) Good3=L.substring(N_G-1,N_G).equals("Y");
			longEnough = Good2&(L.length()>=80);
			if(((N_G>=81)&longEnough)) Good3= L.substring(N_G-1-80,N_G-80).equals("Y");

			if(Good1) GAMES.AcUser.R04=R0;
			boolean canBuy = Good1&Good2&(!Good3);


			// Buying needs a fresh balance read, a fresh licence read and the game not already
			// flagged "Y". Both checks use the balance just read.
			if((GAMES.AcUser.R04>=GAMES.Price)&canBuy)
			{
				GAMES.UsersSaveDiDs(0-GAMES.Price);

				boolean Good4=GAMES.WTGood;

				if(N_G==1) L="Y"+L.substring(1,L.length());
				if((N_G==80)&(L.length()==80)) L=L.substring(0,79)+"Y";
				if((N_G==80)&(L.length()>80)) L=L.substring(0,79)+"Y"+L.substring(80,L.length());
				// The flag is spliced in place. With N_G=36:
				// L.substring(0,35)+"Y"+L.substring(36). The branches above cover the first and
				// the 80th position of each 80-flag half.
				if((N_G>1)&(N_G<80))L=L.substring(0,N_G-1)+"Y"+L.substring(N_G,L.length());

				if(N_G==81) L="Y"+L.substring(1,L.length());
				if((N_G==160)&(L.length()==80)) L=L.substring(0,79)+"Y";
				if((N_G==160)&(L.length()>80)) L=L.substring(0,79)+"Y"+L.substring(80,L.length());
				if((N_G>81)&(N_G<160))L=L.substring(0,N_G-1-80)+"Y"+L.substring(N_G-80,L.length());

				// The flag is saved only after the debit went through.
				if(Good4) GAMES.UsersSaveLics(L,(N_G<=80));

				boolean Good5=GAMES.WTGood;
				// The licence is only marked online when both the debit and the flag write
				// succeeded.
				if(Good4&Good5) GAMES.LicOnLine=true;

				boolean Good6 = false;
				if(Good4)
				{
					GAMES.UsersReadDiDs();
					if(GAMES.WTGood)
					{
						R0=Integer.parseInt(GAMES.ResultPOST);
						Good6=GAMES.WTGood;
					}
				}
				// The shown balance changes only if the re-read after the debit succeeded.
				if(Good6) GAMES.AcUser.R04=R0;

			}

			if((!Good2)|(!Good1))
			{
				Toast.makeText(getApplicationContext(),"No Connect!",Toast.LENGTH_LONG).show();
			}


			if(GAMES.LicOnLine)GAMES.Demo=false;
		}

		hit=(DoIt&((Mode>=22)&(Mode<=24))&(touchX>aBtnAc)&(touchX<cBtnAc)&(touchY>bBtnAc));
		if((touchY<dBtnAc)&hit)
		{
			DoIt=false;
			Mode=6;
			Zv_Sound(S_OpenFo);
		}

		// The error screen's exit button has a fixed 190x29 size from its top-left corner.
		hit=(DoIt&(Mode==0)&(touchX>xBtnEr)&(touchX<xBtnEr+190)&(touchY>yBtnEr));
		if((touchY<yBtnEr+29)&hit)
		{
			DoIt=false;
			System.exit(Res);
		}

               // The view is redrawn only when some handler took the tap.
               if(!DoIt)
               	invalidate();
            }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
        }

	class TCards2
	{
		public boolean Bo;
		public String Str;
	}
	}}
