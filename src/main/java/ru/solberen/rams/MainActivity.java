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




}
