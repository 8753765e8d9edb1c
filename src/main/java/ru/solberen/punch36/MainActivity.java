/*
 * Runs a landscape card-game app in which one custom view paints every screen into an off-screen
 * bitmap and handles every touch, while the activity swaps in XML layouts for registration, key
 * entry and the account panel. The button handlers of those layouts hand control back by setting
 * Mode and calling setContentView(myview2), so drawing resumes on the same view with its loaded
 * bitmaps. onDraw reads Mode and ModeMenu to decide what to paint, and onTouchEvent changes them
 * and calls invalidate. The first draws show a wait screen and then a version-choice screen that
 * loads saved settings and licence state; after the choice, the layout is measured and the game
 * and bitmaps are built once. Settings, local champions and per-game options persist in the
 * "Champions" preferences file, and login credentials persist in "Account".
 */
package ru.solberen.punch36;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import android.widget.Toast;
import java.text.SimpleDateFormat;
import java.util.Date;
import ru.solberen.units.BRISC;
import ru.solberen.units.BURA2;
import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.CARDSNG36;
import ru.solberen.units.FOOL2;
import ru.solberen.units.FOOL3;
import ru.solberen.units.FOOL4;
import ru.solberen.units.GAMES;
import ru.solberen.units.MOUCHE;
import ru.solberen.units.NAP;
import ru.solberen.units.NINE2;
import ru.solberen.units.NINE3;
import ru.solberen.units.NINE4;
import ru.solberen.units.PUNCHX;
import ru.solberen.units.RAMS;
import ru.solberen.units.SNORE;
import ru.solberen.units.TEN2;
import ru.solberen.units.TEN3;
import ru.solberen.units.TEN4;

/**
 * Hosts the account panel handlers. Mode and ModeAcc are set as the user leaves the panel, MyStop
 * is cleared on each account click, and Ok12 is 1 while the panel is hidden and 2 while it is
 * shown.
 *
 * The activity holds Mode, which starts at 6 and is lowered to 0 by LoadBitmaps when the view is
 * smaller than 800 by 440.
 *
 * Holds the sound handles that DrawGame plays when a game unit asks for a sound by name.
 */
public class MainActivity extends Activity{
	/**
	 * The one drawing view created in onCreate. Every handler that leaves an XML layout passes it
	 * back to setContentView rather than building a new view, so the bitmaps, scaled rectangles
	 * and animation counters held by the view and by CARDS stay valid across layout switches.
	 */
	GraphicsView myview2;
	// объект для доступа к SharedPreferences
	SharedPreferences sPref; 
	/**
	 * Besides the values listed below, onDraw sets Mode to -1 while the wait and version-choice
	 * screens are shown, and the first full draw forces it to 6. Mode 12 and Mode 5 are one-shot
	 * states: onDraw turns 12 back into 6 after checking the key, and turns 5 into 1 after copying
	 * the registration data into the chosen player slot.
	 */
	int Mode=6;
	// 0=error screen; 1=game; 4=registration layout; 6=menu; 7=world table; 8=adv; 9=statistics;
	// 11=Keys; 21..24=account pages
	byte ModeAcc=21;
	// 1-Menu, 2-About, 3-Options, 4-Medal, 5-Send result, 9-Games menu
	// 1=main; 5=regen;
	int ModeMenu=1;
	
	/**
	 * Pool of up to ten streams on the music stream. Each load call in onCreate returns an id that
	 * is stored in one of the S_ fields below. Zv_Sound plays an id only while CARDS.O_SoundW is
	 * set. Loading is asynchronous, so a sound asked for right after start-up can stay silent
	 * until its sample is ready.
	 */
	private SoundPool Sounds;
    //Звуки
    /**
     * S_FiGood, S_FiBads: Sound ids played by Zv_Sound when a top-ten place comes back from the server.
     *
     * Each field is matched in DrawGame by a string equal to its own name, so renaming a field
     * means changing that string too.
     */
    private int S_Ding_1=0, S_FiBads=0, S_FiBest=0, S_FiGood=0, S_HodsDo=0,  S_KoBads=0, S_KoGood=0;
    /**
     * S_OpenFo is the click sound that onTouchEvent plays on most screen and page changes.
     * S_Wrongs is also played directly when a game's Touch result names it and when sending a Like
     * fails. The other ids here are played only when a game unit sets CARDS.GSound to the matching
     * name during DrawGame.
     */
    private int S_OpenFo=0, S_TasoKo=0, S_Wrongs=0, S_KoBadX=0, S_KoGutX=0, S_DiPass=0, S_DiPlay=0;
    // SoundID - Бой в лицензии
    /**
     * S_DemoLi: Sound played once when demo mode is switched on.
     */
    private int S_KoloNo=0, S_Says20=0, S_Says40=0, S_PlMore=0,  S_DemoLi=0;
    /**
     * S_ToMenK is also played after a Like has been sent successfully. S_HodBer and S_HodOtb are
     * played directly from touch results of the fool and nine games as well as through DrawGame.
     */
    private int S_ToMenK=0, S_HodBer=0, S_HodOtb=0, S_Nichya=0,  S_To16Bk=0, S_ToGrus=0;
    /**
     * All six ids on this line are reached only through DrawGame, when a game unit sets
     * CARDS.GSound to the field's name.
     */
    private int S_ToHrap=0, S_ToObyz=0, S_ToPrik=0, S_ToVese=0,  S_GGetKn=0, S_GKnock=0;
    /**
     * S_Prik_1 to S_Prik_3 and S_Poziti are loaded in onCreate and played when a game unit sets
     * CARDS.GSound to their names during DrawGame.
     */
    private int S_Prik_1=0, S_Prik_2=0, S_Prik_3=0, S_Poziti=0, S_ToAlls=0, S_ToIn_5=0;
    /**
     * S_DiY and S_DiN are also played straight from the touch results of TEN2, TEN3 and TEN4,
     * while S_Di0 is reached only through DrawGame.
     */
    private int S_DiY=0, S_DiN=0, S_Di0=0;
	
    ImageView 	ImageView1;   	
	/**
	 * The widget fields are shared by three layouts (main, mkey and macc). Every handler fetches
	 * them again with findViewById before use, because each field must point into whichever layout
	 * is on screen at that moment, not into the one that was current when it was last set.
	 */
	Button 		button1, button2, buttonA1, buttonA2, buttonA3, buttonA4;
	/**
	 * Meaning depends on the layout: in main, Edit1 to Edit3 hold name, country and city; in mkey,
	 * Edit1 shows the device code and Edit2 the key; in macc, Edit1 to Edit6 hold nick, password,
	 * e-mail, city, country and birth date.
	 */
	EditText 	Edit1, Edit2, Edit3, Edit4, Edit5, Edit6;
	CheckBox	CheckBox1;
	/**
	 * Points at radioGroup1 in the main layout and at radioGroupA1 in the account layout; Radio1
	 * is the first ("M") choice in both, and Radio2 the second.
	 */
	RadioGroup  Radio;
    RadioButton Radio1, Radio2; 
    TextView 	TextView1, TextView2, TextView3, TextView4, TextView5, TextView6,  TextViewA, TextViewB;

	//Для нового имени
	String NewName="";
	//Для нового города
	String NewCity="";
	//Для новой страны
	String NewCountry="";
	//Для пола
	/**
	 * Normalized after loading to "M" or "W".
	 *
	 * Compared against "M" and "W" when the send-result screen draws the sex icon.
	 */
	String NewSex="M";
	
	/**
	 * Also set to 1 by onPause and to 2 by onResume while a game is shown. With Mode 1 and any
	 * non-zero value, onDraw paints the cached BMDraw instead of advancing the game, until a touch
	 * clears it or the game state matches one of the restart conditions in onDraw.
	 */
	byte 	MyStop=0;	
	/**
	 * Shared by all three layout handlers. The key and account paths set it to 1 before opening
	 * their layout, while the registration layout is opened without touching it, so that path
	 * relies on the previous handler having left it at 1.
	 */
	byte 	Ok12=1;	

	/**
	 * The three strings form the allowed alphabet for names: 52 Latin letters, the Cyrillic
	 * capitals and small letters including the letter with diaeresis, and digits with a few signs.
	 * GoodSymbol checks membership in any group, and GoodSymbol2 reports which group a character
	 * belongs to.
	 */
	String WTSymbols1="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";		
	String WTSymbols2="АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";	
	String WTSymbols3="0123456789_-().,?!@";	
	
	// Имя по умолчанию
	String NAME0="Newbie";
	// По умолчанию страна и
	String COUNTRY0="Russia";
	// город
	String CITY0="Moscow";
	
	/**
	 * Text shown in place of server data whenever a read leaves WTGood false.
	 *
	 * Used both as the place text shown after a failed send and as the marker that re-enables
	 * Send.
	 */
	String NOCONNECT0="No Connect";
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation lock and the no-title request come before any setContentView call; the
        // platform requires requestWindowFeature to run before content is set and throws
        // otherwise.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);  	

        
        // The view is created before its size is known, so all layout scaling and bitmap loading
        // is deferred to onDraw, where getMeasuredWidth and getMeasuredHeight return real values.
        GraphicsView myview = new GraphicsView(this);

        setContentView(myview);
        myview2=myview;
    	
        // The third argument is the sample-rate quality, passed as 0. All later load calls use
        // priority 1, so none of these sounds is preferred when the ten streams are busy.
        Sounds = new SoundPool(10,AudioManager.STREAM_MUSIC, 0);
        
        // Each id is kept in its own field so DrawGame can map a sound name set by a game unit to
        // the loaded sample with a plain string comparison.
        S_Ding_1 = Sounds.load(this, R.raw.ding11, 1); 
        S_FiBads = Sounds.load(this, R.raw.fibads, 1); 
        S_FiBest = Sounds.load(this, R.raw.fibest, 1); 
        S_FiGood = Sounds.load(this, R.raw.figood, 1); 
        S_HodsDo = Sounds.load(this, R.raw.hodsdo, 1); 
        S_KoBads = Sounds.load(this, R.raw.kobads, 1); 
        S_KoGood = Sounds.load(this, R.raw.kogood, 1); 
        S_OpenFo = Sounds.load(this, R.raw.openfo, 1); 
        S_TasoKo = Sounds.load(this, R.raw.tasoko, 1); 
        S_Wrongs = Sounds.load(this, R.raw.wrongs, 1); 

        S_KoBadX = Sounds.load(this, R.raw.kobadx, 1); 
        S_KoGutX = Sounds.load(this, R.raw.kogutx, 1); 
        S_DiPass = Sounds.load(this, R.raw.dipass, 1); 
        S_DiPlay = Sounds.load(this, R.raw.diplay, 1); 
        
        S_KoloNo = Sounds.load(this, R.raw.kolono, 1);
        S_Says20 = Sounds.load(this, R.raw.says20, 1); 
        S_Says40 = Sounds.load(this, R.raw.says40, 1); 
        S_PlMore = Sounds.load(this, R.raw.plmore, 1);  
        S_ToMenK = Sounds.load(this, R.raw.tomenk, 1); 
        S_DemoLi = Sounds.load(this, R.raw.demoli, 1); 
        
        S_HodBer = Sounds.load(this, R.raw.hodber, 1);  
        S_HodOtb = Sounds.load(this, R.raw.hodotb, 1); 
        S_Nichya = Sounds.load(this, R.raw.nichya, 1); 

        S_Prik_1  = Sounds.load(this, R.raw.prik_1, 1); 
        S_Prik_2  = Sounds.load(this, R.raw.prik_2, 1); 
        S_Prik_3  = Sounds.load(this, R.raw.prik_3, 1);  

        S_To16Bk = Sounds.load(this, R.raw.to16bk, 1); 
        S_ToGrus = Sounds.load(this, R.raw.togrus, 1); 
        S_ToHrap = Sounds.load(this, R.raw.tohrap, 1); 
        S_ToObyz = Sounds.load(this, R.raw.toobyz, 1); 
        S_ToPrik = Sounds.load(this, R.raw.toprik, 1); 
        S_ToVese = Sounds.load(this, R.raw.tovese, 1); 
        
        S_GGetKn = Sounds.load(this, R.raw.ggetkn, 1); 
        S_GKnock = Sounds.load(this, R.raw.gknock, 1); 
        S_Poziti = Sounds.load(this, R.raw.poziti, 1); 

        S_Di0 = Sounds.load(this, R.raw.di0, 1); 
        S_DiY = Sounds.load(this, R.raw.diy, 1);
        S_DiN = Sounds.load(this, R.raw.din, 1);
        
        // The handlers below look these widgets up again before using them, so they do not depend
        // on the references stored here.
        button1 = (Button) this.findViewById(R.id.button1);
        Edit1 = (EditText) this.findViewById(R.id.EditText01);
        Edit2 = (EditText) this.findViewById(R.id.EditText02);
        Edit3 = (EditText) this.findViewById(R.id.EditText03);
        Radio   = (RadioGroup)  this.findViewById(R.id.radioGroup1);
        Radio1  = (RadioButton) this.findViewById(R.id.radio0);
        Radio2  = (RadioButton) this.findViewById(R.id.radio1);
        //Text
        ImageView1 = (ImageView) this.findViewById(R.id.imageView1);
        TextView1  = (TextView) this.findViewById(R.id.TextView01);
        TextView2  = (TextView) this.findViewById(R.id.TextView02);
        TextView3  = (TextView) this.findViewById(R.id.TextView03);
        TextView4  = (TextView) this.findViewById(R.id.TextView04);
    }
    
    @Override
    public void onStart() {
        super.onStart();      
    }
    
    @Override
    public void  onStop() {
        super.onStop();
    }
    
    @Override
    public void  onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public void  onPause() {
        super.onPause();
        // A value of 1 makes onDraw show the cached frame of a running game instead of advancing
        // it while the activity is in the background.
        MyStop=1;
        
    }

    @Override
    public void  onResume() {
        super.onResume();
        // Only a running game (Mode 1) is marked with 2. Both 1 and 2 keep showing the cached
        // frame; drawing resumes when a touch sets MyStop to 0 or the game state in CARDS matches
        // one of the restart conditions in onDraw.
        if(Mode==1){
            MyStop=2;
        }
    }
    
    // the back key is swallowed
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
    	// Returning true consumes the Back press, so it never finishes the activity; every other
    	// key goes to the default handling of Activity.
    	if (keyCode == KeyEvent.KEYCODE_BACK  ) {
    		return true;
    	}
    	return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Returns true when S equals any single character of the three alphabets. Callers pass
     * one-character substrings; an empty or longer string never equals a single character, so it
     * yields false. Each loop compares S with substring(j-1, j) for j from 1 to the length, which
     * covers every character once, and keeps scanning after a match.
     */
    public boolean GoodSymbol(String S){
    	boolean B=false;
    	
    	for(int j=1;j<=WTSymbols1.length();j++){if(S.equals(WTSymbols1.substring(j-1, j))){B=true;}}
    	for(int j=1;j<=WTSymbols2.length();j++){if(S.equals(WTSymbols2.substring(j-1, j))){B=true;}}
    	for(int j=1;j<=WTSymbols3.length();j++){if(S.equals(WTSymbols3.substring(j-1, j))){B=true;}}
    	
		return B;
    }
    
    // 0 - not allowed, 1 - latin letter, 2 - cyrillic letter, 3 - digit or sign
    public byte GoodSymbol2(String S){
    	// Later loops overwrite B, but the three groups share no character, so the result is
    	// exactly one group code. Examples: "Ж" gives 2, "q" gives 1, "_" gives 3, and "#", being
    	// in no group, stays 0.
    	byte B=0;
    	
    	for(int j=1;j<=WTSymbols1.length();j++){if(S.equals(WTSymbols1.substring(j-1, j))){B=1;}}

    	for(int j=1;j<=WTSymbols2.length();j++){if(S.equals(WTSymbols2.substring(j-1, j))){B=2;}}
    	for(int j=1;j<=WTSymbols3.length();j++){if(S.equals(WTSymbols3.substring(j-1, j))){B=3;}}
    	
		return B;
    }
    
 // пнопка ---------------------------------------------------------------------
    public void OnMyButtonClick(View view) {

		// The widgets are fetched from the main layout again because the shared fields may still
		// point at views of the key or account layout used before.
		Edit1 = (EditText) this.findViewById(R.id.EditText01);
		Edit2 = (EditText) this.findViewById(R.id.EditText02);
		Edit3 = (EditText) this.findViewById(R.id.EditText03);
		Radio   = (RadioGroup)  this.findViewById(R.id.radioGroup1);
		Radio1  = (RadioButton) this.findViewById(R.id.radio0);
		Radio2  = (RadioButton) this.findViewById(R.id.radio1);
		//Text
		TextView1  = (TextView) this.findViewById(R.id.TextView01);
		TextView2  = (TextView) this.findViewById(R.id.TextView02);
		TextView3  = (TextView) this.findViewById(R.id.TextView03);
		TextView4  = (TextView) this.findViewById(R.id.TextView04);
    	
    	// First click (Ok12 is 1): shows the form and fills it from the current registration
    	// strings. Any sex value other than "M" checks the second radio button.
    	if(Ok12==1){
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
    		if(NewSex.equals("M")){
    	    	   Radio1.setChecked(true);
    		}else{ 
    	    	   Radio2.setChecked(true);	   
    		}
    	}
    	
    	
    	
    	// Second click (Ok12 is 2): reads the form back, closes the keyboard, hides the form and
    	// then cleans each of the three strings so that only allowed characters remain.
    	if(Ok12==2){
    		NewName=Edit1.getText().toString();
    		Edit1.setInputType(InputType.TYPE_CLASS_TEXT);
    		NewCountry=Edit2.getText().toString();
    		NewCity=Edit3.getText().toString();
    		if(Radio1.isChecked()){NewSex="M";}else{NewSex="W";}
    		
            // Any view of the window supplies a usable token, so Edit1's token closes the soft
            // keyboard whichever field had focus.
            InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
    		
      	    TextView1.setVisibility(View.INVISIBLE);
      	    TextView2.setVisibility(View.INVISIBLE);
      	    TextView3.setVisibility(View.INVISIBLE);
      	    TextView4.setVisibility(View.INVISIBLE);
    	    Edit1.setVisibility(View.INVISIBLE);
    	    Edit2.setVisibility(View.INVISIBLE);
    	    Edit3.setVisibility(View.INVISIBLE);
    	    Radio.setVisibility(View.INVISIBLE);
    	    
    		//---------------------------------------------------
    		String T1 = "";
    		// Builds a string of spaces as long as NewName so the StringBuffer below has one slot
    		// per character; setCharAt then overwrites every slot, either with the original
    		// character or with an underscore.
    		for(int i=1;i<=NewName.length();i++){
    			T1=T1+" ";
    		}

    		StringBuffer  S1=new StringBuffer (T1);
    		// Names of length 0 or 1 fall back to NAME0. Longer names keep their length, and each
    		// character outside the alphabets becomes '_': "Ann#1" becomes "Ann_1", while "A"
    		// becomes NAME0.
    		if(NewName.length()>1){
    			for(int i=1;i<=NewName.length();i++){
    				if(GoodSymbol(NewName.substring(i-1, i))==false){S1.setCharAt(i-1, '_');}else{S1.setCharAt(i-1, NewName.charAt(i-1));}
    			}
    			// substring(0, length) copies the whole buffer into a new String.
    			NewName = S1.substring(0,S1.length());
    		}else{
    			NewName=NAME0;
    		}    		
    		//---------------------------------------------------
    		
    		String T2 = "";
    		// The same padding-and-replace rule is applied to the country; "Ru" is kept, "R"
    		// becomes COUNTRY0, and "Ru$" becomes "Ru_".
    		for(int i=1;i<=NewCountry.length();i++){
    			T2=T2+" ";
    		}
    		StringBuffer  S2=new StringBuffer (T2);
    		if(NewCountry.length()>1){
    			for(int i=1;i<=NewCountry.length();i++){
    				if(GoodSymbol(NewCountry.substring(i-1, i))==false){S2.setCharAt(i-1, '_');}else{S2.setCharAt(i-1, NewCountry.charAt(i-1));}
    			}
    			NewCountry = S2.substring(0,S2.length());
    		}else{
    			NewCountry=COUNTRY0;
    		}
    		//---------------------------------------------------
    		String T3 = "";
    		// The city follows the same rule, falling back to CITY0 when it has fewer than two
    		// characters.
    		for(int i=1;i<=NewCity.length();i++){
    			T3=T3+" ";
    		}
    		StringBuffer  S3=new StringBuffer (T3);
    		if(NewCity.length()>1){
    			for(int i=1;i<=NewCity.length();i++){
    				if(GoodSymbol(NewCity.substring(i-1, i))==false){S3.setCharAt(i-1, '_');}else{S3.setCharAt(i-1, NewCity.charAt(i-1));}
    			}
    			NewCity = S3.substring(0,S3.length());
    		}else{
    			NewCity=CITY0;
    		}
    		//---------------------------------------------------
    		
    	}
    	
    	// Toggles Ok12 so the next click takes the other branch; after the second click it is back
    	// at 1 and the method leaves the layout.
    	if(Ok12==1){Ok12=2;}else{Ok12=1;}
    	
    	// On leaving, ModeMenu 1 turns into Mode 5, which onDraw uses to write the name into the
    	// chosen player slot and start the game as Mode 1; ModeMenu 5 turns into Mode 6, back to
    	// the send-result screen. Any other ModeMenu leaves Mode unchanged.
    	if( Ok12==1 ){
    		
    		if(ModeMenu==1){Mode=5;}
    		if(ModeMenu==5){Mode=6;}
    		
    		setContentView(myview2);
    	}
    	// Clearing MyStop lets the next onDraw advance the game instead of showing a cached frame.
    	MyStop=0;
    } 

//---------------------------------------------------------------------------------------------
    
    public void OnMyButtonClickK1(View view) {
		// The key layout's widgets are fetched again because the shared fields may point at views
		// of another layout.
		Edit1 = (EditText) this.findViewById(R.id.EditText01);
		Edit2 = (EditText) this.findViewById(R.id.EditText02);
		button2 = (Button) this.findViewById(R.id.button2);
		
		//Text
		TextView1  = (TextView) this.findViewById(R.id.TextView01);
		TextView2  = (TextView) this.findViewById(R.id.TextView02);
		TextView3  = (TextView) this.findViewById(R.id.TextView03);
		
    	
    	// First click: shows the code derived from GAMES.imei by IMEIToCode1 and the stored key,
    	// so the user can see both values at once.
    	if(Ok12==1){
    		TextView1.setVisibility(View.VISIBLE);
    		TextView2.setVisibility(View.VISIBLE);
    		TextView3.setVisibility(View.VISIBLE);
    		button2.setVisibility(View.VISIBLE);
    		Edit1.setVisibility(View.VISIBLE);
    		Edit2.setVisibility(View.VISIBLE);
    		
    		Edit1.setText(GAMES.IMEIToCode1(GAMES.imei));
    		Edit2.setText(GAMES.DiDKey);
    		
    		// Four calls together make Edit1 read-only while keeping it visible: disabled, no
    		// cursor, no key listener and no focus on touch.
    		Edit1.setEnabled(false);
    		Edit1.setCursorVisible(false);
    		Edit1.setKeyListener(null);
    		Edit1.setFocusableInTouchMode(false);
    		
    		
    		// When the stored key already equals Cod1ToCode2 of the device code, the key field is
    		// locked as well, since there is nothing left to enter.
    		if(GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)){
        		
        		Edit2.setEnabled(false);
        		Edit2.setCursorVisible(false);
        		Edit2.setKeyListener(null);
        		Edit2.setFocusableInTouchMode(false);
            	
        	}    		
    		
    		// The second button is hidden when LicStat is 0, the state the Mode 12 check in onDraw
    		// sets after a matching key.
    		if(GAMES.LicStat==0){button2.setVisibility(View.INVISIBLE);}
    		
    		// The six checks cover every pair of LicStat group (0, 1, or 2 and above) with
    		// LicOnLine, so exactly one label is written for any LicStat of 0 or more.
    		if((GAMES.LicStat==0)&(GAMES.LicOnLine==true)){TextView3.setText("License: Online+Full");}
    		if((GAMES.LicStat==1)&(GAMES.LicOnLine==true)){TextView3.setText("License: Online+FreeWare");}
    		if((GAMES.LicStat>=2)&(GAMES.LicOnLine==true)){TextView3.setText("License: Online");}

    		if((GAMES.LicStat==0)&(GAMES.LicOnLine==false)){TextView3.setText("License: Full");}
    		if((GAMES.LicStat==1)&(GAMES.LicOnLine==false)){TextView3.setText("License: FreeWare");}
    		if((GAMES.LicStat>=2)&(GAMES.LicOnLine==false)){TextView3.setText("Demo-version");}
    		
    	}
    	
    	
    	
    	if(Ok12==2){
    		// The typed key is stored unchecked; onDraw's Mode 12 branch compares it with the
    		// device code, then either sets LicStat to 0 or clears the key, and saves the result.
    		GAMES.DiDKey=Edit2.getText().toString();
    		
            InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
    		
    		TextView1.setVisibility(View.INVISIBLE);
    		TextView2.setVisibility(View.INVISIBLE);
    		TextView3.setVisibility(View.INVISIBLE);
    		button2.setVisibility(View.INVISIBLE);
    		Edit1.setVisibility(View.INVISIBLE);
    		Edit2.setVisibility(View.INVISIBLE);
    	    
    	}
    	
    	
    	if(Ok12==1){Ok12=2;}else{Ok12=1;}
    	
    	if( Ok12==1 ){
    		
           	// Mode 12 is consumed by the next onDraw, which performs the key check above and then
           	// returns to the menu as Mode 6.
           	Mode=12;
    		
    		setContentView(myview2);
    	}
    	MyStop=0;
    }  

    public void OnMyButtonClickK2(View view) {
    	// The older android.text.ClipboardManager API is used; the service returned for
    	// CLIPBOARD_SERVICE is of the newer class, which extends it, so the cast succeeds and
    	// setText places the device code on the clipboard.
    	ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    	clipboard.setText(GAMES.IMEIToCode1(GAMES.imei));
    }
    
    
    
//-------------------------------------------------------------------------------------------
    public byte CheckSA(String S, int Kak){
    	// Result codes: 1 rejected, 2 accepted but containing Cyrillic, 3 accepted with only Latin
    	// letters, digits and signs. Kak selects the field: 1 nick, 2 city, 3 password, 4 e-mail,
    	// 5 country. Length caps come from GAMES.MaxNick, MaxCity, MaxPw, MinPw, MaxMail and
    	// MaxCountry.
    	byte Result=1;
    	// The else-if chain rejects an empty string, a string over its field's maximum, and a
    	// password under MinPw before any character is examined.
    	if(S.equals("")==true){Result=1;}else
    	if((Kak==1)&(S.length()>GAMES.MaxNick)){Result=1;}else
    	if((Kak==2)&(S.length()>GAMES.MaxCity)){Result=1;}else
        if((Kak==3)&(S.length()>GAMES.MaxPw)){Result=1;}else
        if((Kak==3)&(S.length()<GAMES.MinPw)){Result=1;}else
           if((Kak==4)&(S.length()>GAMES.MaxMail)){Result=1;}else
           if((Kak==5)&(S.length()>GAMES.MaxCountry)){Result=1;}
    	else
    	{
    		// A one-character string is rejected for every Kak of 1 or more, so a valid field
    		// needs at least two characters.
    		if((Kak>=1)&(S.length()==1)){
    			Result=1;    			
    		}else{
    		// Starts at 3; any Cyrillic character lowers it to 2, and the second loop, which runs
    		// afterwards, sets 1 for any character outside the alphabets, so 1 wins. "Иван" gives
    		// 2, "Ivan!" gives 3 because "!" is an allowed sign, and "Ivan#" gives 1.
    		Result=3;
    		for(int k=1;k<=S.length();k++){if(GoodSymbol2(S.substring(k-1, k))==2){Result=2;}}
    		for(int k=1;k<=S.length();k++){if(GoodSymbol2(S.substring(k-1, k))==0){Result=1;}}
    		// A nick must not contain Cyrillic, so a result of 2 is turned into a rejection.
    		if((Kak==1)&(Result==2)){Result=1;}
    		// Password (3) and e-mail (4) reject Cyrillic as well; only city (2) and country (5)
    		// may keep the result 2.
    		if((Kak<=4)&((Result==2)&(Kak>=3))){Result=1;}
    		// The e-mail needs an "@" that is not the first character and has at least one
    		// character after it: "a@b" passes, while "@ab" and "ab@" are rejected. Only the first
    		// "@" found is checked.
    		if((Kak==4)&(Result==3)){
    			int k=S.indexOf("@");
    			if(((k>=1))&(k<=S.length()-2)){}else{Result=1;}
    		}
    		}
    	}
    	return Result;
    }

    void SaveAcc() {
        // The keys "Nick" and "Pw" are the ones LoadAcc reads back at start-up. commit writes
        // synchronously and its return value is not checked.
        sPref = getSharedPreferences("Account", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("Nick", GAMES.AcUser.Nick);
        ed.putString("Pw", GAMES.AcUser.Pw);
        ed.commit();

    }

    void DeleteAcc() {
        // The keys are set to empty strings rather than removed; LoadAcc treats an empty nick as
        // no stored account, so the effect is the same.
        sPref = getSharedPreferences("Account", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("Nick", "");
        ed.putString("Pw", "");
        ed.commit();

    }

    // Обработчики нажатия

    // ACCOUNT
    public void OnMyButtonClickA1(View v) {
        // Every account-layout widget is fetched again, since the shared fields may still point at
        // views of the main or key layout.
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
        // First click (Ok12 is 1): shows the whole panel and fills it from GAMES.AcUser.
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
            // With AcOpen 1, meaning nobody is logged in, every profile field except nick and
            // password is reset to its default, so the form shows blanks, a zero birth date and
            // "M".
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
            if (GAMES.AcUser.Sex.equals("M"))
                Radio1.setChecked(true);
            else
                Radio2.setChecked(true);
            // The competition checkbox can be changed only when logged in (AcOpen 2 or 3) and when
            // the game has an online licence or LicStat is 0 or 1.
            CheckBox1.setEnabled((GAMES.AcOpen >= 2) & (GAMES.LicOnLine | (GAMES.LicStat <= 1)));
            // The box shows the current competition state: checked exactly when AcOpen is 3.
            CheckBox1.setChecked(GAMES.AcOpen == 3); // Участвует в центр соревнованиях
            // The member count comes from the server; when the read fails (WTGood false) a "?" is
            // shown instead of whatever string came back.
            String M = GAMES.UsersReadKolAc();
            if (GAMES.WTGood == false) M = "?";
            TextViewA.setText("Members: " + M);
            // Create only while logged out; Save only while logged in and not yet stored on disk;
            // Delete only while stored on disk. Log In / Log Out is always available and its label
            // follows AcOpen.
            buttonA1.setEnabled(GAMES.AcOpen == 1);
            buttonA2.setEnabled(true);
            buttonA3.setEnabled(!GAMES.AcIsOnDisk & (GAMES.AcOpen >= 2));
            buttonA4.setEnabled(GAMES.AcIsOnDisk);
            if (GAMES.AcOpen == 1) buttonA2.setText("Log In");
            else buttonA2.setText("Log Out");
            // Once logged in, every profile field and both radio buttons are read-only, since they
            // then show server data.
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
            // The birth date field is read-only in every state; it is filled from the server, the
            // default, or the registration date.
            Edit6.setEnabled(false);
            Edit6.setCursorVisible(false);
            Edit6.setKeyListener(null);
            Edit6.setFocusableInTouchMode(false);
        }
        // Second click (Ok12 is 2): closes the keyboard and hides the whole panel.
        if (Ok12 == 2) {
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
        // Toggles Ok12; after the hiding branch it is back at 1 and the method leaves the layout.
        if (Ok12 == 1) Ok12 = 2;
        else Ok12 = 1;
        // Back to the menu. In competition mode (AcOpen 3) the account's game record is loaded
        // first, because DrawMenu then shows its KonL and Score in the third player slot.
        if (Ok12 == 1) { // Вернуться в игру
            Mode = 6;
            if (GAMES.AcOpen == 3)
                CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID); // Загрузить соревнования
            setContentView(myview2);
        }
        MyStop = 0;
    }

    /**
     * Hides the account panel and switches to the drawn account page 22 instead of returning to
     * the menu. Ok12 is set to 1 directly, so the next visit to the layout starts with the showing
     * branch of OnMyButtonClickA1.
     */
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
        // Mode and ModeAcc both become 22, so tapping the account area from the menu later reopens
        // page 22 rather than the layout.
        Ok12 = 1;
        Mode = 22;
        ModeAcc = 22;
        setContentView(myview2);
        MyStop = 0;
    }

    /**
     * Creates a server account from the form. Edit5 and TextViewB are not looked up here, so this
     * relies on an earlier account-panel handler having set them to the macc widgets.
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
        // Field order for CheckSA: nick is Kak 1, city 2, password 3, e-mail 4, country 5.
        B1 = CheckSA(Edit1.getText().toString(), 1);
        B2 = CheckSA(Edit4.getText().toString(), 2);
        B3 = CheckSA(Edit2.getText().toString(), 3);
        B4 = CheckSA(Edit3.getText().toString(), 4);
        B5 = CheckSA(Edit5.getText().toString(), 5);
        // Nick, password and e-mail must be Latin-only (code 3), while city and country may
        // contain Cyrillic (code 2 or 3).
        Bo = (B1 == 3) & (B2 >= 2) & (B3 == 3) & (B4 == 3) & (B5 >= 2);
        TextViewB.setText("");
        if (Bo) {
            // The registration date is today's date in the "dd.MM.yyyy" form also used for the
            // default "00.00.0000".
            sdf = new SimpleDateFormat("dd.MM.yyyy");
            Date1 = sdf.format(new Date());
            GAMES.AcUser.DateR = Date1;
            // The spare fields R01 to R06 start from fixed values for a new account; R04 is the
            // DiDs balance shown on account page 24.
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
            // Country2 is derived from the typed country name by GAMES.CountryToN.
            GAMES.AcUser.Country2 = GAMES.CountryToN(GAMES.AcUser.Country1);
            GAMES.AcUser.Sex = "M";
            if (Radio1.isChecked()) GAMES.AcUser.Sex = "M";
            else GAMES.AcUser.Sex = "W";
            // The server's reply code is read from GAMES.ResultPOST: "0" shows the created
            // message, "1" the nick-exists message and "2" the not-created message.
            GAMES.UsersCreateAc(GAMES.AcUser);
            if (GAMES.ResultPOST.equals("0"))
                TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateY_" + CARDS.W_L, "string", getPackageName())));
            if (GAMES.ResultPOST.equals("1"))
                TextViewB.setText(getString(getResources().getIdentifier("L_AcEstNick_" + CARDS.W_L, "string", getPackageName())));
            if (GAMES.ResultPOST.equals("2"))
                TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateN_" + CARDS.W_L, "string", getPackageName())));
            // Success sets AcOpen to 3 with the checkbox ticked and to 2 without it; a "1" or "2"
            // reply leaves the user logged out and resets the registration date to "00.00.0000".
            if ((GAMES.ResultPOST.equals("0")) & CheckBox1.isChecked()) GAMES.AcOpen = 3;
            if (!(CheckBox1.isChecked()) & (GAMES.ResultPOST.equals("0"))) GAMES.AcOpen = 2;
            if ((GAMES.ResultPOST.equals("1")) | (GAMES.ResultPOST.equals("2")))
                GAMES.AcOpen = 1;
            if ((GAMES.ResultPOST.equals("1")) | (GAMES.ResultPOST.equals("2")))
                GAMES.AcUser.DateR = "00.00.0000";
            if (GAMES.ResultPOST.equals("0")) buttonA2.setText("Log Out");
            // After a successful registration the profile fields are locked and the buttons set to
            // the logged-in pattern: Create off, Save on, Delete off.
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
                // The competition checkbox is enabled unless GAMES.Demo is set.
                CheckBox1.setEnabled(!GAMES.Demo);
                buttonA1.setEnabled(false);
                buttonA2.setEnabled(true);
                buttonA3.setEnabled(true);
                buttonA4.setEnabled(false);
            }
            if (GAMES.ResultPOST.equals("0")) {
                String M = GAMES.UsersReadKolAc();
                if (GAMES.WTGood == false) M = "?";
                TextViewA.setText("Members: " + M);
            }
        }
        // The error messages are checked in a fixed order and later checks overwrite earlier ones,
        // so the message shown belongs to the first failing field in the order nick, password,
        // e-mail, city, country. A bad city with a bad nick shows the nick message. Codes 2 count
        // as failures for nick, password and e-mail.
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

	/**
	 * Log In / Log Out button. While logged out, it logs in with the typed nick and password;
	 * while logged in, it logs out and makes the form editable again.
	 */
	public void OnMyButtonClickExit(View v) {
		buttonA1 = (Button)findViewById(R.id.buttoncreate);
		buttonA2 = (Button)findViewById(R.id.buttonexit);
		buttonA3 = (Button)findViewById(R.id.buttonsave);
		buttonA4 = (Button)findViewById(R.id.buttondelete);
		Edit1 = (EditText)findViewById(R.id.EditTextA1);
		Edit2 = (EditText)findViewById(R.id.EditTextA2);
		Edit3 = (EditText)findViewById(R.id.EditTextA3);
		Edit4 = (EditText)findViewById(R.id.EditTextA4);
		Edit5 = (EditText)findViewById(R.id.EditTextA5);
		Edit6 = (EditText)findViewById(R.id.EditTextA6);
		Radio1 = (RadioButton)findViewById(R.id.radioA0);
		Radio2 = (RadioButton)findViewById(R.id.radioA1);
		CheckBox1 =(CheckBox)findViewById(R.id.checkBox1); 
	    TextViewA =(TextView)findViewById(R.id.TextViewA1);
	    TextViewB =(TextView)findViewById(R.id.TextViewMes);
	    int iA =0;
	    int iB =0;
	    TextViewB.setText("");

	    // Both nick and password must pass CheckSA with code 3 before either path runs; otherwise
	    // only the L_AcWr6 message is shown.
	    iA = CheckSA(Edit1.getText().toString(),1);
	    iB = CheckSA(Edit2.getText().toString(),3);
	    //Exit		
		if (iA==3 & iB==3) {		
			if (GAMES.AcOpen==1) {
				// A full copy of AcUser is taken because the login call is made with AcUser's nick
				// and password already replaced, and a failed login must restore every field.
				GAMES.TDiDUser A = new GAMES.TDiDUser();
				A.City = GAMES.AcUser.City;
				A.Country1 = GAMES.AcUser.Country1;
				A.Country2 = GAMES.AcUser.Country2;
				A.DateR = GAMES.AcUser.DateR;
				A.EMail = GAMES.AcUser.EMail;
				A.Nick = GAMES.AcUser.Nick;
				A.Pw = GAMES.AcUser.Pw;
				A.Sex = GAMES.AcUser.Sex;
				A.R01 = GAMES.AcUser.R01;
				A.R02 = GAMES.AcUser.R02;
				A.R03 = GAMES.AcUser.R03;
				A.R04 = GAMES.AcUser.R04;
				A.R05 = GAMES.AcUser.R05;
				A.R06 = GAMES.AcUser.R06;
				GAMES.AcUser.Nick = Edit1.getText().toString();
				GAMES.AcUser.Pw = Edit2.getText().toString();
				GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
				// On "0" the form is filled from AcUser's e-mail, city, country, birth date and
				// sex and then locked.
				if (GAMES.ResultPOST.equals("0")) {
					GAMES.AcOpen = 2;
					Edit3.setText(GAMES.AcUser.EMail);
					Edit4.setText(GAMES.AcUser.City);
					Edit5.setText(GAMES.AcUser.Country1);
					Edit6.setText(GAMES.AcUser.DateR);
					if (GAMES.AcUser.Sex.equals("M")) {Radio1.setChecked(true);} 
						else {Radio2.setChecked(true);}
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
					
					// The online licence for the current game is read again for the logged-in
					// user; demo mode is on only when there is no online licence and LicStat is 2
					// or more.
					GAMES.LicOnLine=GAMES.IsOnLineLic(CARDS.CardN,(CARDS.CardN<=80));
					GAMES.Demo=(!GAMES.LicOnLine)&(GAMES.LicStat>=2);
					CheckBox1.setEnabled(!GAMES.Demo);
					buttonA1.setEnabled(false);
					buttonA2.setEnabled(true);
					buttonA3.setEnabled(true);
					buttonA4.setEnabled(false);
					buttonA2.setText("Log Out");
					}
				else {
					// getIdentifier returns an int, and setText(int) treats it as a string
					// resource id, so the localized error text is shown.
					TextViewB.setText(getResources().getIdentifier("L_AcEnterErr_"+CARDS.W_L, "string", getPackageName()));
					GAMES.AcUser.City = A.City;
					GAMES.AcUser.Country1 = A.Country1;
					GAMES.AcUser.Country2 = A.Country2; 
					GAMES.AcUser.DateR =A.DateR;
					GAMES.AcUser.EMail =A.EMail;
					GAMES.AcUser.Nick =A.Nick;
					GAMES.AcUser.Pw =A.Pw;
					GAMES.AcUser.Sex = A.Sex;
					GAMES.AcUser.R01 =A.R01;
					GAMES.AcUser.R02 =A.R02;
					GAMES.AcUser.R03 =A.R03;
					GAMES.AcUser.R04 =A.R04;
					GAMES.AcUser.R05 =A.R05;
					GAMES.AcUser.R06 =A.R06;
				    }
				}
			else {
				// Logout path: AcOpen goes back to 1 and the form becomes editable again.
				GAMES.AcOpen=1;
				Edit1.setEnabled(true);
				Edit1.setCursorVisible(true);
				// A fresh EditText's key listener restores typing, because locking the field
				// earlier set its listener to null.
				Edit1.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
				Edit1.setFocusableInTouchMode(true);
				Edit2.setEnabled(true);
				Edit2.setCursorVisible(true);
				Edit2.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
				Edit2.setFocusableInTouchMode(true);
				Edit3.setEnabled(true);
				Edit3.setCursorVisible(true);
				Edit3.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
				Edit3.setFocusableInTouchMode(true);
				Edit4.setEnabled(true);
				Edit4.setCursorVisible(true);
				Edit4.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
				Edit4.setFocusableInTouchMode(true);
				Edit5.setEnabled(true);
				Edit5.setCursorVisible(true);
				Edit5.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
				Edit5.setFocusableInTouchMode(true);
				Radio1.setEnabled(true);
				Radio2.setEnabled(true);
				CheckBox1.setEnabled(false);
				CheckBox1.setChecked(false);
				buttonA1.setEnabled(true);
				buttonA2.setEnabled(true);
				buttonA3.setEnabled(true);
				buttonA4.setEnabled(false);
				buttonA2.setText("Log In");
				// Logging out drops the online licence, recomputes demo mode from LicStat alone
				// and sets the DiDs balance R04 to 0.
				GAMES.LicOnLine=false;
				GAMES.Demo=(!GAMES.LicOnLine)&(GAMES.LicStat>=2);
				GAMES.AcUser.R04=0;
				}
			}
		else TextViewB.setText(getResources().getIdentifier("L_AcWr6_"+CARDS.W_L, "string", getPackageName()));
		}
	
	/**
	 * Stores the current credentials; Save and Delete are kept mutually exclusive to match
	 * GAMES.AcIsOnDisk.
	 */
	public void OnMyButtonClickSave(View v) {
		buttonA3 = (Button)findViewById(R.id.buttonsave);
		buttonA4 = (Button)findViewById(R.id.buttondelete);

		SaveAcc();
		GAMES.AcIsOnDisk=true;
		buttonA3.setEnabled(false);
		buttonA4.setEnabled(true);
		
		}

	/**
	 * Clears the stored credentials and flips the two buttons back, matching GAMES.AcIsOnDisk set
	 * to false.
	 */
	public void OnMyButtonClickDelete(View v) {
		buttonA3 = (Button)findViewById(R.id.buttonsave);
		buttonA4 = (Button)findViewById(R.id.buttondelete);

		DeleteAcc();
		GAMES.AcIsOnDisk=false;
		buttonA3.setEnabled(true);
		buttonA4.setEnabled(false);
		
		}
	
	/**
	 * Moves AcOpen only between 2 and 3; with AcOpen 1 (logged out) the click changes nothing.
	 */
	public void CheckBoxClick (View v) {
		CheckBox1 =(CheckBox)findViewById(R.id.checkBox1);
		if (GAMES.AcOpen==2&CheckBox1.isChecked()) GAMES.AcOpen=3;
		if (!(CheckBox1.isChecked())&(GAMES.AcOpen==3)) GAMES.AcOpen=2;
		}

	/**
	 * Inner view that fills the static bitmap fields of CARDS. Wi and Hi must hold the view size
	 * before LoadBitmaps runs, because they size BMDraw and the background.
	 *
	 * View whose LoadChampions fills the static CARDS tables and game options from the "Champions"
	 * preferences file. With LoadCardInd false, the last game and its options are not read, and the
	 * ratings for the current CardN are loaded.
	 *
	 * Draws the game table. Hi and Wi are the height and width passed to NewGame36.
	 *
	 * Draws the current game into a bitmap and plays the sound and redraw that the game asks
	 * for.
	 */
	public class GraphicsView extends View {

		private Paint paint;
		
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		/**
		 * Copied into GAMES.N_G during first setup, and put into GAMES.X_G for the app-wide
		 * statistics calls (the start-up count and the stats screen), with the previous X_G
		 * restored afterwards.
		 */
		byte N_G = 95;
		
		//Стартовое версия игры
		byte V_G = 20;
		//строка названия
		String VGT = "6.0S";
		/**
		 * Copied into GAMES.L_G during first setup, together with V_G and VGT.
		 */
		int L_G = 100;

		/**
		 * Shown on the About page, with " Demo" appended while GAMES.Demo is set.
		 */
		String Version_G =  "V " + VGT;
		
	    /**
	     * Each array holds one entry per language, ordered like W_L: English, Russian, German.
	     *
	     * Indexed by CARDS.W_L, so each array needs one entry per language, in the order 0, 1, 2
	     * used for the flags on the first options page.
	     */
		String[] L_Me = { "J. Doe",   "Дж. Доу",      "J. Doe"  };

	    /**
	     * Unicode escapes keep the Cyrillic text independent of the source file's encoding; the
	     * array is indexed by CARDS.W_L on the About page.
	     */
	    String[] L_Date = { "February 1, 2025",
	    		             "1 \u0424\u0435\u0432\u0440\u0430\u043B\u044F, 2025",
	    		             "1. Februar 2025"};

	    /**
	     * Indexed by CARDS.W_L and drawn as the About page heading, so each language gets its own
	     * game title.
	     */
	    String[] L_Game = { "PUNCH 36",
	    		             "\u041F\u0423\u041D\u0428 36",
	    		             "GROG 36"       };
	    
	    /**
	     * These keys are built from VGT, so changing the version string changes every key, and
	     * values stored under the old keys are no longer found.
	     */
	    String KeyNews = "NewsPunch"+VGT;	
	    String LicKeyYYY = "LicCardGames"+VGT+"Yes";
	    String LicKeyNNN = "LicCardGames"+VGT+"Demo";
	    String ShowAdvKeyL = "ShowAdvCards"+VGT;
	    
	    /**
	     * Position of the last ACTION_DOWN, in view pixels; every hit test in onTouchEvent
	     * compares it with the scaled rectangles held in CARDS.
	     */
	    float touchX=0;
	    float touchY=0;
		/**
		 * True only until the first onDraw, which paints the wait screen, clears it and
		 * invalidates, so the slower setup runs on the next frame after the wait screen is
		 * visible.
		 */
		boolean PleaseWait=true;
		
		// NSvechi: Candle animation frame (1..6)
		int xBtnEr=0, yBtnEr=0, xLink=0,yLink=0,xBtnAb=0, yBtnAb=0, xBtnOp=0, yBtnOp=0, xBtnP1=0, yBtnP1=0,
		xBtnP2=0, yBtnP2=0, xBtnP3=0, yBtnP3=0, xBtnEx=0, yBtnEx=0, NSvechi=1;
		
		/**
		 * The full-screen ARGB bitmap every screen is painted into before being copied to the
		 * canvas. It is created in LoadBitmaps, so its size is fixed to Wi and Hi as they are at
		 * that moment.
		 */
		Bitmap BMDraw;
		// View size
		/**
		 * Wi/2 is used to centre icons horizontally on the send-result screen.
		 *
		 * Hi and Wi are passed unchanged to every game's draw call.
		 */
		int Hi;
		/**
		 * Wi and Hi are set only in RecountXY, which runs once, so a later change in view size is
		 * not picked up.
		 */
		int Wi;
		
		/**
		 * First is true until the first full draw after the version choice runs RecountXY, NewGame
		 * and LoadBitmaps; it also guards the one-time setup on the version screen. FirstInMenu is
		 * set true when a game returns to the menu and cleared by the next menu frame.
		 */
		boolean First=true, FirstInMenu=true, FlagBeginGame=false;
		
		// Medal place of the last result (0 - none)
		int NewMesto=0;
		
	    /**
	     * Only calls the View constructor; sizes and bitmaps are set up later in onDraw, once the
	     * view has been measured.
	     */
	    public GraphicsView(Context context) {
	        super(context);
	        
	        }

	    /**
	     * Plays once at full left and right volume, priority 1, no loop (0) and normal rate (1).
	     * Nothing plays while sound is switched off in the options.
	     */
	    public void Zv_Sound(int SoundIn) {

	    	if (CARDS.O_SoundW) Sounds.play(SoundIn, 1, 1, 1, 0, 1);
	    	}

		   
	    /**
	     * Appends the language byte to the prefix: GetStr("L_Yes_", 1) reads the string "L_Yes_1".
	     * getIdentifier returns 0 for an unknown name and getString then throws, so every prefix
	     * used needs a resource for each language index.
	     */
	    public String GetStr(String SRes, byte WL) {

	    	return getString(this.getResources().getIdentifier(SRes+WL, "string", getPackageName()));
	    	
	    	}
	    
	    
		/**
		 * Builds BMCaption and BMElite scaled to their recounted rectangles. The caption drawable
		 * name is built from the language and the three-digit game number, so W_L 1 with CardN 4
		 * gives "caption_rus004". It must run after RecountXY, because the bitmap sizes come from
		 * the recounted coordinates.
		 */
		public void LoadCaption() {
			
			Bitmap BM1=null; Bitmap BM2=null;
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inScaled = false;
	        Paint paint = new Paint();
	        paint.setAntiAlias(true);
	        paint.setDither(true);
	        paint.setFilterBitmap(true);

	        String NNN="";
			String LAN="eng";
	    	// Both bitmaps get exactly the size of their screen rectangles, so DrawMenu can blit
	    	// the caption at its corner without further scaling.
	    	CARDS.BMCaption = Bitmap.createBitmap(CARDS.cCaption-CARDS.aCaption,
	    			                              CARDS.dCaption-CARDS.bCaption, Bitmap.Config.ARGB_8888);  
	    	CARDS.BMElite = Bitmap.createBitmap(CARDS.cElite-CARDS.aElite,
		                                        CARDS.dElite-CARDS.bElite, Bitmap.Config.ARGB_8888);
	    	
	    	// Language 0 keeps "eng"; 1 gives "rus" and 2 gives "deu".
	    	if (CARDS.W_L==1) LAN = "rus";
	    	if (CARDS.W_L==2) LAN = "deu";
	      
	    	NNN=CARDS.CardN + "";
	    	// Pads the game number to three digits: 4 becomes "004", 36 becomes "036", and 104
	    	// stays "104".
	    	if (CARDS.CardN<=9) NNN="00" + NNN; 
	    	if (CARDS.CardN>=10&CARDS.CardN<=99) NNN="0" + NNN;
	    	
	    	//Если не все перевели
	    	if ((CARDS.W_L==1) && (
	    		 (CARDS.CardN==9)| 
	    		 (CARDS.CardN==84)| 
	    		 (CARDS.CardN==99) 
				))	LAN="eng";

	    	// For German these game numbers use the English caption image instead of "deu".
	    	if (CARDS.W_L==2) {
	    		if  ((CARDS.CardN==5)|
					 (CARDS.CardN==9)|
					 (CARDS.CardN==30)|
					 (CARDS.CardN==31)|
					 (CARDS.CardN==32)|
					 (CARDS.CardN==36)|
					 (CARDS.CardN==38)|
					 (CARDS.CardN==40)|
					 (CARDS.CardN==42)|
					 (CARDS.CardN==43)|
					 (CARDS.CardN==47)|
					 (CARDS.CardN==51)|
					 (CARDS.CardN==52)|
					 (CARDS.CardN==53)|
					 (CARDS.CardN==54)|
					 (CARDS.CardN==57)|
					 (CARDS.CardN==58)|
					 (CARDS.CardN==59)|
					 (CARDS.CardN==61)|
					 (CARDS.CardN==64)|
					 (CARDS.CardN==67)|
					 (CARDS.CardN==70)|
					 (CARDS.CardN==81)|
					 (CARDS.CardN==83)|
					 (CARDS.CardN==84)|
					 (CARDS.CardN==85)|
					 (CARDS.CardN==87)|
					 (CARDS.CardN==88)|
					 (CARDS.CardN==89)|
					 (CARDS.CardN==90)|
					 (CARDS.CardN==93)|
					 (CARDS.CardN==94)|
					 (CARDS.CardN==98)|
					 (CARDS.CardN==99)|
					 (CARDS.CardN==101)|
					 (CARDS.CardN==104)
	          ) LAN="eng";
	    	}
	    	
			// The drawable is looked up by its composed name, so a caption image must exist for
			// each language and game number combination that reaches this point.
			int Id = MainActivity.this.getResources().getIdentifier("caption_"+LAN+NNN, "drawable",
					                           getPackageName());
			
	    	BM1 = BitmapFactory.decodeResource(MainActivity.this.getResources(), Id);
	    	//Elite
	    	if (CARDS.W_L==0) BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng);
	    	// German (W_L 2) uses the English elite image.
	    	if (CARDS.W_L==1) BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_rus);
	    	if (CARDS.W_L==2) BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng);

	    	Canvas canvasCaption = new Canvas(CARDS.BMCaption);
	    	// A null source rectangle takes the whole decoded image and stretches it onto the
	    	// destination size.
	    	canvasCaption.drawBitmap(BM1, null, new Rect(0, 0,
	    			 CARDS.cCaption-CARDS.aCaption, CARDS.dCaption-CARDS.bCaption), paint);

	    	Canvas canvasElite = new Canvas(CARDS.BMElite);
	    	canvasElite.drawBitmap(BM2, null, new Rect(0, 0,
	    			 CARDS.cElite-CARDS.aElite, CARDS.dElite-CARDS.bElite), paint);
	    	}

        /**
         * Allocates BMDraw and loads the bitmaps used by the menu and the games into static CARDS
         * fields. Wi and Hi must already be set by RecountXY.
         */
        public void LoadBitmaps(){

            BMDraw = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;

            // The background is loaded at the full view size.
            CARDS.LoadBG(Wi, Hi, true, MainActivity.this, getPackageName());

            // The menu bitmaps are built here at start-up and again whenever a game returns to the
            // menu, after FreeMenu has recycled them.
            LoadMenu();

            CARDS.BMHandU = BitmapFactory.decodeResource(getResources(), R.drawable.hand_up);
            CARDS.BMHandR = BitmapFactory.decodeResource(getResources(), R.drawable.hand_right);
            CARDS.BMHandL = BitmapFactory.decodeResource(getResources(), R.drawable.hand_left);

            CARDS.BMPopupClose = BitmapFactory.decodeResource(getResources(), R.drawable.popup_close);
            CARDS.BMPopupMenu = BitmapFactory.decodeResource(getResources(), R.drawable.popup_menu);
            CARDS.BMClock = BitmapFactory.decodeResource(getResources(), R.drawable.clock);
            CARDS.BMStarR = BitmapFactory.decodeResource(getResources(), R.drawable.star_r);
            CARDS.BMStarV = BitmapFactory.decodeResource(getResources(), R.drawable.star_v);
            CARDS.BMStarA = BitmapFactory.decodeResource(getResources(), R.drawable.star_a);
            CARDS.BMStarY = BitmapFactory.decodeResource(getResources(), R.drawable.star_y);
            CARDS.BMStarB = BitmapFactory.decodeResource(getResources(), R.drawable.star_b);

            CARDS.BMOptFlagRus = BitmapFactory.decodeResource(getResources(), R.drawable.opt_rus);
            CARDS.BMOptFlagEng = BitmapFactory.decodeResource(getResources(), R.drawable.opt_eng);
            CARDS.BMOptFlagDeu = BitmapFactory.decodeResource(getResources(), R.drawable.opt_deu);
            CARDS.BMOptSpeed = BitmapFactory.decodeResource(getResources(), R.drawable.opt_speed);
            CARDS.BMOptSound = BitmapFactory.decodeResource(getResources(), R.drawable.opt_sound);
            CARDS.BMOptBG = BitmapFactory.decodeResource(getResources(), R.drawable.opt_bg);
            CARDS.BMOptGame = BitmapFactory.decodeResource(getResources(), R.drawable.opt_game);
            CARDS.BMOptY = BitmapFactory.decodeResource(getResources(), R.drawable.opt_y);
            CARDS.BMOptN = BitmapFactory.decodeResource(getResources(), R.drawable.opt_nr);
            CARDS.BMNext = BitmapFactory.decodeResource(getResources(), R.drawable.opt_next);
            CARDS.BMArrowL = BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowl);
            CARDS.BMArrowR = BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowr);

            CARDS.BMR00B = BitmapFactory.decodeResource(getResources(), R.drawable.button_00b);

            CARDS.BMR29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59l);
            CARDS.BMR29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59r);
            CARDS.BMR29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59t);
            CARDS.BMN29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59l);
            CARDS.BMN29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59r);
            CARDS.BMN29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59t);

            CARDS.BMV29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59l);
            CARDS.BMV29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59r);
            CARDS.BMV29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59t);
            CARDS.BMA29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59l);
            CARDS.BMA29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59r);
            CARDS.BMA29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59t);

            CARDS.BMWTMan = BitmapFactory.decodeResource(getResources(), R.drawable.faceman48);
            CARDS.BMWTWoman = BitmapFactory.decodeResource(getResources(), R.drawable.facewoman48);
            CARDS.BMWTEarth = BitmapFactory.decodeResource(getResources(), R.drawable.earth128);

            CARDS.BMHelp = BitmapFactory.decodeResource(getResources(), R.drawable.help);

            // The touch-ripple frames are loaded only in the fast version, at a size of P(50);
            // DrawMenu also draws them only when GAMES.Slow is false.
            if (!GAMES.Slow) {
                CARDS.LoadMouse(P(50), MainActivity.this, getPackageName());
            }

            // Small screens fall back to mode 0
            // Either dimension below its limit is enough and both limits are exclusive. A 799 by
            // 480 view gets Mode 0, while exactly 800 by 440 keeps Mode 6.
            if ((Wi < 800)  | (Hi < 440)) Mode = 0;

       }
        /**
         * Decodes the menu-screen bitmaps into CARDS. Images drawn into fixed rectangles are
         * scaled once into bitmaps of the recounted size, so DrawMenu can blit them at a corner
         * every frame without scaling. FreeMenu recycles these, so this must run again before the
         * menu is drawn after a game.
         */
        public void LoadMenu(){

            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            Canvas Canv = null;
            Bitmap BMTmp = null;
            int i;

            CARDS.BMCandlesA = BitmapFactory.decodeResource(getResources(), R.drawable.candlesa);
            CARDS.BMCandles0 = BitmapFactory.decodeResource(getResources(), R.drawable.candles0);
            CARDS.BMCandles1 = BitmapFactory.decodeResource(getResources(), R.drawable.candles1);
            CARDS.BMCandles2 = BitmapFactory.decodeResource(getResources(), R.drawable.candles2);
            CARDS.BMCandles3 = BitmapFactory.decodeResource(getResources(), R.drawable.candles3);
            CARDS.BMCandles4 = BitmapFactory.decodeResource(getResources(), R.drawable.candles4);
            CARDS.BMCandles5 = BitmapFactory.decodeResource(getResources(), R.drawable.candles5);
            CARDS.BMCandles6 = BitmapFactory.decodeResource(getResources(), R.drawable.candles6);

            // The scroll image is scaled to the recounted Svitok rectangle and reused as the
            // background of the About, Options, result and send pages.
            CARDS.BMSvitok = Bitmap.createBitmap(CARDS.cSvitok - CARDS.aSvitok, CARDS.dSvitok - CARDS.bSvitok, Bitmap.Config.ARGB_8888);
            Canv = new Canvas(CARDS.BMSvitok);
            BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.svitok);
            Canv.drawBitmap(BMTmp, null, new Rect(0, 0, CARDS.cSvitok - CARDS.aSvitok, CARDS.dSvitok - CARDS.bSvitok), paint);

            CARDS.BMMedal1 = BitmapFactory.decodeResource(getResources(), R.drawable.medal1);
            CARDS.BMMedal2 = BitmapFactory.decodeResource(getResources(), R.drawable.medal2);
            CARDS.BMMedal3 = BitmapFactory.decodeResource(getResources(), R.drawable.medal3);

            CARDS.BMAdv1 = BitmapFactory.decodeResource(getResources(), R.drawable.adv1);
            CARDS.BMAdv2 = BitmapFactory.decodeResource(getResources(), R.drawable.adv2);
            CARDS.BMAdv3 = BitmapFactory.decodeResource(getResources(), R.drawable.adv3);
            CARDS.BMAdv4 = BitmapFactory.decodeResource(getResources(), R.drawable.adv4);

            CARDS.BMFirma = BitmapFactory.decodeResource(getResources(), R.drawable.ic_firma);
            CARDS.BMIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_icon002);

            CARDS.BMMedalBg = BitmapFactory.decodeResource(getResources(), R.drawable.medalbg);
            CARDS.BMMedalBg1 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp1);
            CARDS.BMMedalBg2 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp2);
            CARDS.BMMedalBg3 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp3);

            // The title is drawn at Wi/2-P(150), so its width of P(300) centres it horizontally;
            // RecountXY places the new-game button next to it with the same numbers.
            CARDS.BMTitle = Bitmap.createBitmap(P(300),P(80), Bitmap.Config.ARGB_8888);
            Canv = new Canvas(CARDS.BMTitle);
            BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.title);
            Canv.drawBitmap(BMTmp, null, new Rect(0, 0, P(300), P(80)), paint);

            CARDS.BMKeyL = Bitmap.createBitmap(CARDS.cKeyL - CARDS.aKeyL, CARDS.dKeyL - CARDS.bKeyL, Bitmap.Config.ARGB_8888);
            Canv = new Canvas(CARDS.BMKeyL);
            BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.keylic);
            Canv.drawBitmap(BMTmp, null, new Rect(0, 0, CARDS.cKeyL - CARDS.aKeyL, CARDS.dKeyL - CARDS.bKeyL), paint);

            CARDS.BMMyAdv = Bitmap.createBitmap(CARDS.cMyAdv - CARDS.aMyAdv, CARDS.dMyAdv - CARDS.bMyAdv, Bitmap.Config.ARGB_8888);
            Canv = new Canvas(CARDS.BMMyAdv);
            BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.adv0);
            Canv.drawBitmap(BMTmp, null, new Rect(0, 0, CARDS.cMyAdv - CARDS.aMyAdv, CARDS.dMyAdv - CARDS.bMyAdv), paint);

            CARDS.BMStat = Bitmap.createBitmap(CARDS.cMyAdv - CARDS.aMyAdv, CARDS.dMyAdv - CARDS.bMyAdv, Bitmap.Config.ARGB_8888);
            Canv = new Canvas(CARDS.BMStat);
            BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.stats);
            Canv.drawBitmap(BMTmp, null, new Rect(0, 0, CARDS.cStat - CARDS.aStat, CARDS.dStat - CARDS.bStat), paint);

            // The new-game button image is sized to the NewG rectangle that RecountXY derives from
            // the title and the right candle box.
            CARDS.BMGame = Bitmap.createBitmap(CARDS.cNewG - CARDS.aNewG, CARDS.dNewG - CARDS.bNewG, Bitmap.Config.ARGB_8888);
            Canv = new Canvas(CARDS.BMGame);
            BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.xgame);
            Canv.drawBitmap(BMTmp, null, new Rect(0, 0, CARDS.cNewG - CARDS.aNewG, CARDS.dNewG - CARDS.bNewG), paint);

            CARDS.BMMenuL0 = Bitmap.createBitmap(CARDS.cMenuL - CARDS.aMenuL, CARDS.dMenuL - CARDS.bMenuL, Bitmap.Config.ARGB_8888);
            Canv = new Canvas(CARDS.BMMenuL0);
            BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_01);
            Canv.drawBitmap(BMTmp, null, new Rect(0, 0, CARDS.cMenuL - CARDS.aMenuL, CARDS.dMenuL - CARDS.bMenuL), paint);

            CARDS.BMMenuR0 = Bitmap.createBitmap(CARDS.cMenuR - CARDS.aMenuR, CARDS.dMenuR - CARDS.bMenuR, Bitmap.Config.ARGB_8888);
            Canv = new Canvas(CARDS.BMMenuR0);
            BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_01);
            Canv.drawBitmap(BMTmp, null, new Rect(0, 0, CARDS.cMenuR - CARDS.aMenuR, CARDS.dMenuR - CARDS.bMenuR), paint);

            // The ten side-menu animation frames exist only in the fast version; DrawMenu indexes
            // them 0 to 9 with NMenuL and NMenuR.
            if (!GAMES.Slow) {
                for (i = 0; i <= 9; i++) {
                    CARDS.BMMenu[i] = Bitmap.createBitmap(CARDS.cMenuL - CARDS.aMenuL, CARDS.dMenuL - CARDS.bMenuL, Bitmap.Config.ARGB_8888);
                    Canv = new Canvas(CARDS.BMMenu[i]);
                    if (i == 0) BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_01);
                    if (i == 1) BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_02);
                    if (i == 2) BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_03);
                    if (i == 3) BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_04);
                    if (i == 4) BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_05);
                    if (i == 5) BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_06);
                    if (i == 6) BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_07);
                    if (i == 7) BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_08);
                    if (i == 8) BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_09);
                    if (i == 9) BMTmp = BitmapFactory.decodeResource(getResources(), R.drawable.menu_10);

                    Canv.drawBitmap(BMTmp, null, new Rect(0, 0, CARDS.cMenuL - CARDS.aMenuL, CARDS.dMenuL - CARDS.bMenuL), paint);

                }
            }
        }
        /**
         * Recycles everything LoadMenu created. It is called before a game starts so the game's
         * card bitmaps have memory; drawing a recycled bitmap throws, so LoadMenu must run before
         * the next DrawMenu.
         */
        public void FreeMenu(){

            CARDS.BMCandlesA.recycle();
            CARDS.BMCandles0.recycle();
            CARDS.BMCandles1.recycle();
            CARDS.BMCandles2.recycle();
            CARDS.BMCandles3.recycle();
            CARDS.BMCandles4.recycle();
            CARDS.BMCandles5.recycle();
            CARDS.BMCandles6.recycle();
            CARDS.BMSvitok.recycle();
            CARDS.BMMedal1.recycle();
            CARDS.BMMedal2.recycle();
            CARDS.BMMedal3.recycle();
            CARDS.BMAdv1.recycle();
            CARDS.BMAdv2.recycle();
            CARDS.BMAdv3.recycle();
            CARDS.BMAdv4.recycle();
            CARDS.BMFirma.recycle();
            CARDS.BMIcon.recycle();
            CARDS.BMMedalBg.recycle();
            CARDS.BMMedalBg1.recycle();
            CARDS.BMMedalBg2.recycle();
            CARDS.BMMedalBg3.recycle();
            CARDS.BMMyAdv.recycle();
            CARDS.BMStat.recycle();
            CARDS.BMKeyL.recycle();
            CARDS.BMTitle.recycle();
            CARDS.BMGame.recycle();
            CARDS.BMMenuL0.recycle();
            CARDS.BMMenuR0.recycle();

            // The frames are freed only when GAMES.Slow is false, the same condition under which
            // LoadMenu created them, so Slow must not change between the two calls.
            if (!GAMES.Slow) {
                for (int i = 0; i <= 9; i++) {
                    CARDS.BMMenu[i].recycle();
                }
            }
        }

        // Game id for a card game index; unknown indices fall back to "crdzole"
        public String GetAcGameID(int LCardInd){

            // Maps a game number to the id sent with account calls such as UsersReadGameCARDS;
            // LoadChampions stores the result in GAMES.AcGameID. For example, 36 gives "crdrams"
            // and 88 gives "crdbrc".
            String ss = "crdzole";

            if (LCardInd == 2) ss = "crdpunch";
            if (LCardInd == 4) ss = "crdsnore";
            if (LCardInd == 5) ss = "crdpha";
            if (LCardInd == 6) ss = "crd66q";
            if (LCardInd == 8) ss = "crd66d";
            if (LCardInd == 9) ss = "crd501";
            if (LCardInd == 10) ss = "crdfl2";
            if (LCardInd == 14) ss = "crdup2";
            if (LCardInd == 15) ss = "crdfl3";
            if (LCardInd == 16) ss = "crdfl4";
            if (LCardInd == 22) ss = "crdtl";
            if (LCardInd == 29) ss = "crdking4";
            if (LCardInd == 30) ss = "crdbura";
            if (LCardInd == 31) ss = "crdpref";
            if (LCardInd == 32) ss = "crdelf";
            if (LCardInd == 33) ss = "crdten2";
            if (LCardInd == 34) ss = "crdten3";
            if (LCardInd == 35) ss = "crdten4";
            if (LCardInd == 36) ss = "crdrams";
            if (LCardInd == 37) ss = "crddb2";
            if (LCardInd == 38) ss = "crdbez";
            if (LCardInd == 39) ss = "crdpinocle";
            if (LCardInd == 40) ss = "crdup3";
            if (LCardInd == 41) ss = "crdpoker";
            if (LCardInd == 42) ss = "crdhearts";
            if (LCardInd == 43) ss = "crdbr4";
            if (LCardInd == 44) ss = "crd92";
            if (LCardInd == 45) ss = "crd93";
            if (LCardInd == 46) ss = "crd94";
            if (LCardInd == 47) ss = "crdbr2";
            if (LCardInd == 49) ss = "crdrummy2";
            if (LCardInd == 51) ss = "crdcrib";
            if (LCardInd == 52) ss = "crdpiquet";
            if (LCardInd == 53) ss = "crdmouche";
            if (LCardInd == 54) ss = "crdnap";
            if (LCardInd == 55) ss = "crd1000t";
            if (LCardInd == 57) ss = "crdking3";
            if (LCardInd == 58) ss = "crdvint";
            if (LCardInd == 59) ss = "crdwhist";
            if (LCardInd == 60) ss = "crdking2";
            if (LCardInd == 61) ss = "crdrummy3";
            if (LCardInd == 62) ss = "crdrummy4";
            if (LCardInd == 63) ss = "crd1000d";
            if (LCardInd == 64) ss = "crddb3";
            if (LCardInd == 65) ss = "crddb4";
            if (LCardInd == 66) ss = "crdkonch2";
            if (LCardInd == 67) ss = "crdkonch3";
            if (LCardInd == 68) ss = "crdkonch4";
            if (LCardInd == 69) ss = "crdup4";
            if (LCardInd == 70) ss = "crdskat";
            if (LCardInd == 80) ss = "crdeu2";
            if (LCardInd == 81) ss = "crdeu3";
            if (LCardInd == 82) ss = "crdeu4";
            if (LCardInd == 83) ss = "crdter";
            if (LCardInd == 84) ss = "crd031";
            if (LCardInd == 85) ss = "crdspa";
            if (LCardInd == 86) ss = "crdsue";
            if (LCardInd == 87) ss = "crd66t";
            if (LCardInd == 88) ss = "crdbrc";
            if (LCardInd == 89) ss = "crdped";
            if (LCardInd == 90) ss = "crdgin";
            if (LCardInd == 91) ss = "crdpr3";
            if (LCardInd == 92) ss = "crdpr4";
            // Number 93 maps to the same id as the default.
            if (LCardInd == 93) ss = "crdzole";
            if (LCardInd == 94) ss = "crdcpoker";
            if (LCardInd == 95) ss = "crdomaha";
            if (LCardInd == 96) ss = "crdapoker";
            if (LCardInd == 97) ss = "crdgwh";
            if (LCardInd == 98) ss = "crdsed";
            if (LCardInd == 99) ss = "crd1001";
            if (LCardInd == 100) ss = "crdhasen";
            if (LCardInd == 101) ss = "crdlet";
            if (LCardInd == 102) ss = "crdbig2";
            if (LCardInd == 103) ss = "crdstud";
            if (LCardInd == 104) ss = "crddou";

            return ss;
        }

	   //Подгрузка из SharedPreferences

		void LoadChampions(boolean LoadCardInd){//Описан в	public class GraphicsView	extends View 
			
			//Разбираем настройки сначала
			
			// Извлекаем легенду
			sPref = getSharedPreferences("Champions", MODE_PRIVATE);// "Champions" - имя файла настроек
			                                                        //MODE_PRIVATE - тип файла
			// Читаем Чемпионов
			CARDS.Cham[1][1] = sPref.getString("Cham01_Name", "");
			// Every table value read here is overwritten further down by the per-game keys with
			// the "_"+CardN suffix; SaveChampions writes only the suffixed keys.
			CARDS.Cham[1][2] = sPref.getString("Cham01_Score", "");
			CARDS.Cham[2][1] = sPref.getString("Cham02_Name", "");
			CARDS.Cham[2][2] = sPref.getString("Cham02_Score", "");
			CARDS.Cham[3][1] = sPref.getString("Cham03_Name", "");
			CARDS.Cham[3][2] = sPref.getString("Cham03_Score", "");
			
			//Читаем списки
			CARDS.Players[1][1] = sPref.getString("Play1_Name", "");
			CARDS.Players[1][2] = sPref.getString("Play1_Score", "");
			CARDS.Players[1][3] = sPref.getString("Play1_Kon", "");
			CARDS.Players[1][4] = sPref.getString("Play1_Country", "");
			CARDS.Players[1][5] = sPref.getString("Play1_City", "");
			CARDS.Players[1][6] = sPref.getString("Play1_Sex", "");
			CARDS.Players[2][1] = sPref.getString("Play2_Name", "");
			CARDS.Players[2][2] = sPref.getString("Play2_Score", "");
			CARDS.Players[2][3] = sPref.getString("Play2_Kon", "");	
			CARDS.Players[2][4] = sPref.getString("Play2_Country", "");
			CARDS.Players[2][5] = sPref.getString("Play2_City", "");
			CARDS.Players[2][6] = sPref.getString("Play2_Sex", "");
			CARDS.Players[3][1] = sPref.getString("Play3_Name", "");
			CARDS.Players[3][2] = sPref.getString("Play3_Score", "");
			CARDS.Players[3][3] = sPref.getString("Play3_Kon", "");	
			CARDS.Players[3][4] = sPref.getString("Play3_Country", "");
			CARDS.Players[3][5] = sPref.getString("Play3_City", "");
			CARDS.Players[3][6] = sPref.getString("Play3_Sex", "");
			// Читаем путь к скриптам PHP
			String Opti = sPref.getString("PHPPath", "");
			// A stored path replaces GAMES.PHPPath only when non-empty, so the built-in value
			// stays in use until one has been saved.
			if (!Opti.equals("")){GAMES.PHPPath = Opti;}
			
			//Читаем опции

			Opti = sPref.getString("Lan", "");//Язык
			// Only "0", "1" and "2" change the language; a missing or other value keeps the
			// current W_L.
			if (Opti.equals("1")){CARDS.W_L=1;}
			if (Opti.equals("0")){CARDS.W_L=0;}
			if (Opti.equals("2")){CARDS.W_L=2;}

			Opti = sPref.getString("Speed", "");//Скорость игры
			// Only exact strings "1" to "15" are accepted, so a missing or other value keeps the
			// current speed. Card set, back and background below follow the same exact-match rule.
			if (Opti.equals("1")){CARDS.O_Speed=1;}
			if (Opti.equals("2")){CARDS.O_Speed=2;}
			if (Opti.equals("3")){CARDS.O_Speed=3;}
			if (Opti.equals("4")){CARDS.O_Speed=4;}
			if (Opti.equals("5")){CARDS.O_Speed=5;}
			if (Opti.equals("6")){CARDS.O_Speed=6;}
			if (Opti.equals("7")){CARDS.O_Speed=7;}
			if (Opti.equals("8")){CARDS.O_Speed=8;}
			if (Opti.equals("9")){CARDS.O_Speed=9;}
			if (Opti.equals("10")){CARDS.O_Speed=10;}
			if (Opti.equals("11")){CARDS.O_Speed=11;}
			if (Opti.equals("12")){CARDS.O_Speed=12;}
			if (Opti.equals("13")){CARDS.O_Speed=13;}
			if (Opti.equals("14")){CARDS.O_Speed=14;}
			if (Opti.equals("15")){CARDS.O_Speed=15;}
			
			Opti = sPref.getString("Sound", "");//Звук
			if (Opti.equals("1")){CARDS.O_SoundW=true;}
			if (Opti.equals("0")){CARDS.O_SoundW=false;}
			
			Opti = sPref.getString("Cards", "");//Тип карточек
			// The card set accepts 1 to 7, the range the options page cycles through.
			if (Opti.equals("1")){CARDS.O_CardSet=1;}
			if (Opti.equals("2")){CARDS.O_CardSet=2;}
			if (Opti.equals("3")){CARDS.O_CardSet=3;}
			if (Opti.equals("4")){CARDS.O_CardSet=4;}
			if (Opti.equals("5")){CARDS.O_CardSet=5;}
			if (Opti.equals("6")){CARDS.O_CardSet=6;}
			if (Opti.equals("7")){CARDS.O_CardSet=7;}
			
			Opti = sPref.getString("Decks", "");//Обратка карты
			// Card backs accept 1 to 21, matching the options page cycle.
			if (Opti.equals("1")){CARDS.O_CardBack=1;}
			if (Opti.equals("2")){CARDS.O_CardBack=2;}
			if (Opti.equals("3")){CARDS.O_CardBack=3;}
			if (Opti.equals("4")){CARDS.O_CardBack=4;}
			if (Opti.equals("5")){CARDS.O_CardBack=5;}
			if (Opti.equals("6")){CARDS.O_CardBack=6;}

			if (Opti.equals("7")){CARDS.O_CardBack=7;}
			if (Opti.equals("8")){CARDS.O_CardBack=8;}
			if (Opti.equals("9")){CARDS.O_CardBack=9;}
			if (Opti.equals("10")){CARDS.O_CardBack=10;}
			if (Opti.equals("11")){CARDS.O_CardBack=11;}
			if (Opti.equals("12")){CARDS.O_CardBack=12;}

			if (Opti.equals("13")){CARDS.O_CardBack=13;}
			if (Opti.equals("14")){CARDS.O_CardBack=14;}
			if (Opti.equals("15")){CARDS.O_CardBack=15;}
			if (Opti.equals("16")){CARDS.O_CardBack=16;}
			if (Opti.equals("17")){CARDS.O_CardBack=17;}
			if (Opti.equals("18")){CARDS.O_CardBack=18;}
			if (Opti.equals("19")){CARDS.O_CardBack=19;}
			if (Opti.equals("20")){CARDS.O_CardBack=20;}
			if (Opti.equals("21")){CARDS.O_CardBack=21;}
			
			Opti = sPref.getString("BG", "");//Цвет фона
			// Backgrounds accept 1 to 21: three styles of seven colours each, as the options page
			// groups them.
			if (Opti.equals("1")){CARDS.O_BG=1;}
			if (Opti.equals("2")){CARDS.O_BG=2;}
			if (Opti.equals("3")){CARDS.O_BG=3;}
			if (Opti.equals("4")){CARDS.O_BG=4;}
			if (Opti.equals("5")){CARDS.O_BG=5;}
			if (Opti.equals("6")){CARDS.O_BG=6;}

			if (Opti.equals("7")){CARDS.O_BG=7;}
			if (Opti.equals("8")){CARDS.O_BG=8;}
			if (Opti.equals("9")){CARDS.O_BG=9;}
			if (Opti.equals("10")){CARDS.O_BG=10;}
			if (Opti.equals("11")){CARDS.O_BG=11;}
			if (Opti.equals("12")){CARDS.O_BG=12;}

			if (Opti.equals("13")){CARDS.O_BG=13;}
			if (Opti.equals("14")){CARDS.O_BG=14;}
			if (Opti.equals("15")){CARDS.O_BG=15;}
			if (Opti.equals("16")){CARDS.O_BG=16;}
			if (Opti.equals("17")){CARDS.O_BG=17;}
			if (Opti.equals("18")){CARDS.O_BG=18;}
			if (Opti.equals("19")){CARDS.O_BG=19;}
			if (Opti.equals("20")){CARDS.O_BG=20;}
			if (Opti.equals("21")){CARDS.O_BG=21;}
			
			Opti = sPref.getString("Table", "");//Рисовать ли зеленый стол
			if (Opti.equals("1")){CARDS.O_Table=true;}
			if (Opti.equals("0")){CARDS.O_Table=false;}

			Opti = sPref.getString("OWasRun", "");
			// A missing value counts as not run before; onDraw sets it true and saves it on the
			// version screen, so the start-up statistics call can tell a first run from later
			// ones.
			if (Opti.equals("1")){CARDS.OWasRun=true;}
			if (Opti.equals("0")){CARDS.OWasRun=false;}
			if (Opti.equals("")){CARDS.OWasRun=false;}

			// A missing key gives an empty string, which the licence check treats as no key.
			GAMES.DiDKey = sPref.getString("DiDKey", "");//Ключ DiD
			
			String S; //Доп строчка, например "_21"
			// With LoadCardInd true the last game and its options are restored; NewGame passes
			// true after saving the chosen game with SaveCardN, so the value read here is the one
			// just chosen.
			if (LoadCardInd){//Считываем последнюю игру? 
				Opti = sPref.getString("CardN", "");
				// The stored value is written by SaveCardN as a decimal number, so parseInt
				// receives digits.
				if (!Opti.equals("")){CARDS.CardN = Integer.parseInt(Opti);}
				// Если сохранённой игры нет в списке - берём игру 2
				if (!(Opti.equals("2") | Opti.equals("4") | Opti.equals("10") | Opti.equals("15")
						| Opti.equals("16") | Opti.equals("30") | Opti.equals("33") | Opti.equals("34")
						| Opti.equals("35") | Opti.equals("36") | Opti.equals("44") | Opti.equals("45")
						| Opti.equals("46") | Opti.equals("53") | Opti.equals("54") | Opti.equals("88"))){
					// Any number outside the sixteen games that DrawGame and onTouchEvent handle,
					// including a missing value, falls back to game 2.
					CARDS.CardN = 2;
				}
				
				// Game numbers from 81 up are shifted by 720 for GAMES.X_G, so 88 becomes 808,
				// while 36 stays 36.
				GAMES.X_G = CARDS.CardN;
				if (GAMES.X_G>=81) {GAMES.X_G = CARDS.CardN + 720;}
				GAMES.AcGameID = GetAcGameID(CARDS.CardN);
				// Сейчас будем отдельно по каждой игре
				S= "_"+CARDS.CardN;
			    //Проверяем - играно или нет?
				Opti = sPref.getString("OWasLike"+S, "");
				// The Like flag is stored per game, so each game's stats screen offers its own
				// Like button.
				if (Opti.equals("1")){CARDS.OWasLike=true;}
				if (Opti.equals("0")){CARDS.OWasLike=false;}
				if (Opti.equals("")){CARDS.OWasLike=false;}//Нет - по умолчанию "Нет"
				//Основные опции
				// Читаем опции для напившихся
				if (CARDS.CardN ==2){
					// Option keys are "Opt" plus the row number plus the game suffix, such as
					// "Opt1_2", the same names SaveChampions writes.
					Opti = sPref.getString("Opt1"+S, "");
					if (Opti.equals("1")){PUNCHX.O_Short=true;}
					if (Opti.equals("0")){PUNCHX.O_Short=false;}				
					Opti = sPref.getString("Opt2"+S, "");
					if (Opti.equals("1")){PUNCHX.O_Minus20=true;}
					if (Opti.equals("0")){PUNCHX.O_Minus20=false;}				
					Opti = sPref.getString("Opt3"+S, "");
					if (Opti.equals("1")){PUNCHX.O_Plus20=true;}
					if (Opti.equals("0")){PUNCHX.O_Plus20=false;}				
				}
				// Читаем опции Храп
				if (CARDS.CardN ==4){
					Opti = sPref.getString("Opt0"+S, "");
					if (Opti.equals("1")){SNORE.O_ShowEnd=true;}
					if (Opti.equals("0")){SNORE.O_ShowEnd=false;}
					Opti = sPref.getString("Opt1"+S, "");
					if (Opti.equals("1")){SNORE.O_Obyz1=true;}
					if (Opti.equals("0")){SNORE.O_Obyz1=false;}				
				}
				
				// Читаем опции для дурака
				if (CARDS.CardN ==10){
					Opti = sPref.getString("Opt1"+S, "");
					// For the fool games only "0" turns an option off, so a missing value leaves
					// it on.
					if (Opti.equals("0")){FOOL2.O_Peresdacha=false;}
					else{FOOL2.O_Peresdacha=true;}				
					Opti = sPref.getString("Opt2"+S, "");
					if (Opti.equals("0")){FOOL2.O_PayIf6=false;}
					else{FOOL2.O_PayIf6=true;}				
					Opti = sPref.getString("Opt3"+S, "");
					if (Opti.equals("0")){FOOL2.O_Hints=false;}
					else{FOOL2.O_Hints=true;}								
				}
				
				// Читаем опции для дурака (FOOL3)
				if (CARDS.CardN ==15){
					Opti = sPref.getString("Opt1"+S, "");
					if (Opti.equals("0")){FOOL3.O_Peresdacha=false;}
					else{FOOL3.O_Peresdacha=true;}				
					Opti = sPref.getString("Opt2"+S, "");
					if (Opti.equals("0")){FOOL3.O_DurakaLearn=false;}
					else{FOOL3.O_DurakaLearn=true;}				
					Opti = sPref.getString("Opt3"+S, "");
					if (Opti.equals("0")){FOOL3.O_FOtboi5=false;}
					else{FOOL3.O_FOtboi5=true;}				
				}
				// Читаем опции для дурака (FOOL4)
				if (CARDS.CardN ==16){
					Opti = sPref.getString("Opt1"+S, "");
					if (Opti.equals("0")){FOOL4.O_Peresdacha=false;}
					else{FOOL4.O_Peresdacha=true;}				
					Opti = sPref.getString("Opt2"+S, "");
					// "1" means 1 and any other value, including a missing one, means 2, matching
					// how SaveChampions writes "1" or "2".
					if (Opti.equals("1")){FOOL4.O_FHod=1;}
					else{FOOL4.O_FHod=2;}				
					Opti = sPref.getString("Opt3"+S, "");
					if (Opti.equals("0")){FOOL4.O_FOtboi5=false;}
					else{FOOL4.O_FOtboi5=true;}				
				}
	
				// Читаем опции для бура2
				if (CARDS.CardN ==30){
					Opti = sPref.getString("Opt1"+S, "");
					// Only "3" or "4" change the value; otherwise BURA2.Kozel keeps its current
					// setting.
					if (Opti.equals("3")){BURA2.Kozel=3;}
					if (Opti.equals("4")){BURA2.Kozel=4;}
				}
				// Читаем опции для TEN2
				if (CARDS.CardN ==33){
					Opti = sPref.getString("Opt1"+S, "");
					if (Opti.equals("1")){TEN2.O_6Cards=true;}
					if (Opti.equals("0")){TEN2.O_6Cards=false;}
				}
				// Читаем опции для TEN3
				if (CARDS.CardN ==34){
					Opti = sPref.getString("Opt1"+S, "");
					if (Opti.equals("1")){TEN3.O_6Cards=true;}
					if (Opti.equals("0")){TEN3.O_6Cards=false;}
				}
				// Читаем опции для TEN4
				if (CARDS.CardN ==35){
					Opti = sPref.getString("Opt1"+S, "");
					if (Opti.equals("1")){TEN4.Wh4ShowAll=true;}
					if (Opti.equals("0")){TEN4.Wh4ShowAll=false;}				
				}
				
				// Читаем опции для RAMS
				if (CARDS.CardN ==36){
					Opti = sPref.getString("Opt0"+S, "");
					if (Opti.equals("1")){RAMS.O_ShowEnd=true;}
					if (Opti.equals("0")){RAMS.O_ShowEnd=false;}
					Opti = sPref.getString("Opt1"+S, "");
					// Only 100, 150 and 200 are accepted, the same cycle the options touch handler
					// steps through.
					if (Opti.equals("100")){RAMS.O_BeginScore=100;}
					if (Opti.equals("150")){RAMS.O_BeginScore=150;}
					if (Opti.equals("200")){RAMS.O_BeginScore=200;}
				}
				
				// Читаем опции для девятки
				if (CARDS.CardN ==44){
					Opti = sPref.getString("Opt1"+S, "");
					if (Opti.equals("1")){NINE2.O_ShowCards=true;}
					if (Opti.equals("0")){NINE2.O_ShowCards=false;}				
				}		
				
				// Читаем опции для девятки (NINE3)
				if (CARDS.CardN ==45){
					Opti = sPref.getString("Opt1"+S, "");
					if (Opti.equals("1")){NINE3.O_ShowCards=true;}
					if (Opti.equals("0")){NINE3.O_ShowCards=false;}				
				}
				
				// Читаем опции для девятки (NINE4)
				if (CARDS.CardN ==46){
					Opti = sPref.getString("Opt1"+S, "");
					if (Opti.equals("1")){NINE4.O_ShowCards=true;}
					if (Opti.equals("0")){NINE4.O_ShowCards=false;}				
				}	
				// Читаем опции для мухи
				if (CARDS.CardN ==53){
					Opti = sPref.getString("Opt0"+S, "");
					if (Opti.equals("1")){MOUCHE.O_ShowEnd=true;}
					if (Opti.equals("0")){MOUCHE.O_ShowEnd=false;}
					Opti = sPref.getString("Opt1"+S, "");
					// Accepts 20, 25 or 30, the cycle the options touch handler uses.
					if (Opti.equals("20")){MOUCHE.O_BeginScore=20;}
					if (Opti.equals("25")){MOUCHE.O_BeginScore=25;}
					if (Opti.equals("30")){MOUCHE.O_BeginScore=30;}
				}	
				// Читаем опции для наполеона
				if (CARDS.CardN ==54){
					Opti = sPref.getString("Opt0"+S, "");
					if (Opti.equals("1")){NAP.O_ShowEnd=true;}
					if (Opti.equals("0")){NAP.O_ShowEnd=false;}
					Opti = sPref.getString("Opt1"+S, "");
					// Same 20, 25, 30 rule as the other starting scores.
					if (Opti.equals("20")){NAP.O_BeginScore=20;}
					if (Opti.equals("25")){NAP.O_BeginScore=25;}
					if (Opti.equals("30")){NAP.O_BeginScore=30;}
				}					
				// Читаем опции для BRISC
				if (CARDS.CardN ==88){
					Opti = sPref.getString("Opt1"+S, "");
					// Both options are written by SaveChampions as "0" or "1"; other values leave
					// the current settings.
					if (Opti.equals("0")){BRISC.O_BlackHand=false;}
					if (Opti.equals("1")){BRISC.O_BlackHand=true;}
					Opti = sPref.getString("Opt2"+S, "");
					if (Opti.equals("0")){BRISC.O_Chan2=false;}
					if (Opti.equals("1")){BRISC.O_Chan2=true;}
				}
			}//Считываем последнюю игру? 
			
			// Считываем рейтинг. 
			
            S= "_"+CARDS.CardN;
			// получим из извлечённых данных наши легенды
			CARDS.Cham[1][1] = sPref.getString("Cham01_Name" + S, ""); //Подобное для всех игр
			// The per-game top three and player list use the "_"+CardN suffix, such as
			// "Cham01_Name_36", and are read for both values of LoadCardInd.
			CARDS.Cham[1][2] = sPref.getString("Cham01_Score" + S, "");
			CARDS.Cham[2][1] = sPref.getString("Cham02_Name" + S, "");
			CARDS.Cham[2][2] = sPref.getString("Cham02_Score" + S, "");
			CARDS.Cham[3][1] = sPref.getString("Cham03_Name" + S, "");
			CARDS.Cham[3][2] = sPref.getString("Cham03_Score" + S, "");
			
			//Читаем списки
			CARDS.Players[1][1] = sPref.getString("Play1_Name" + S, "");
			CARDS.Players[1][2] = sPref.getString("Play1_Score" + S, "");
			CARDS.Players[1][3] = sPref.getString("Play1_Kon" + S, "");
			CARDS.Players[1][4] = sPref.getString("Play1_Country" + S, "");
			CARDS.Players[1][5] = sPref.getString("Play1_City" + S, "");
			CARDS.Players[1][6] = sPref.getString("Play1_Sex" + S, "");
			CARDS.Players[2][1] = sPref.getString("Play2_Name" + S, "");
			CARDS.Players[2][2] = sPref.getString("Play2_Score" + S, "");
			CARDS.Players[2][3] = sPref.getString("Play2_Kon" + S, "");	
			CARDS.Players[2][4] = sPref.getString("Play2_Country" + S, "");
			CARDS.Players[2][5] = sPref.getString("Play2_City" + S, "");
			CARDS.Players[2][6] = sPref.getString("Play2_Sex" + S, "");
			CARDS.Players[3][1] = sPref.getString("Play3_Name" + S, "");
			CARDS.Players[3][2] = sPref.getString("Play3_Score" + S, "");
			CARDS.Players[3][3] = sPref.getString("Play3_Kon" + S, "");	 	
			CARDS.Players[3][4] = sPref.getString("Play3_Country" + S, "");
			CARDS.Players[3][5] = sPref.getString("Play3_City" + S, "");
			CARDS.Players[3][6] = sPref.getString("Play3_Sex" + S, "");
						
			//Читаем данные нового игрока
			NewName = sPref.getString("WTName", ""); //Для нового имени
			// The registration data has no game suffix, so it is shared by all games.
			NewCountry = sPref.getString("WTCountry", ""); //Для новой страны
			NewCity = sPref.getString("WTCity", ""); //Для нового города
			NewSex = sPref.getString("WTSex", ""); //Для пола
			
			// проверим на пустые значения, добавим при необходимости фейков
			if ((CARDS.Cham[1][1] == "") | (CARDS.Cham[1][2] == "")){CARDS.Cham[1][1]="Unknown"; CARDS.Cham[1][2]="0";}
			// An empty entry gets "Unknown" with score "0", so the parseInt calls below always
			// receive a number.
			if ((CARDS.Cham[2][1] == "") | (CARDS.Cham[2][2] == "")){CARDS.Cham[2][1]="Unknown"; CARDS.Cham[2][2]="0";}
			if ((CARDS.Cham[3][1] == "") | (CARDS.Cham[3][2] == "")){CARDS.Cham[3][1]="Unknown"; CARDS.Cham[3][2]="0";}
			// A slot lacking name, score or rounds is reset to the localized "novichok" name with
			// 0 and 0; onTouchEvent compares a slot's name with the same string to send a new
			// player to registration.
			if (CARDS.Players[1][1].equals("") | CARDS.Players[1][2].equals("") | CARDS.Players[1][3].equals("")) {CARDS.Players[1][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));CARDS.Players[1][2]="0";CARDS.Players[1][3]="0";}
			if (CARDS.Players[2][1].equals("") | CARDS.Players[2][2].equals("") | CARDS.Players[2][3].equals("")) {CARDS.Players[2][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));CARDS.Players[2][2]="0";CARDS.Players[2][3]="0";}
			if (CARDS.Players[3][1].equals("") | CARDS.Players[3][2].equals("") | CARDS.Players[3][3].equals("")) {CARDS.Players[3][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));CARDS.Players[3][2]="0";CARDS.Players[3][3]="0";}

			//Исправляем
			if (NewName.equals("")){NewName=MainActivity.this.NAME0;}
			// Defaults keep the send-result page from showing empty fields.
			if (NewCountry.equals("")){NewCountry=MainActivity.this.COUNTRY0;}
			if (NewCity.equals("")){NewCity=MainActivity.this.CITY0;}
			if (NewSex.equals("")){NewSex="M";}
			if ((!NewSex.equals("M")) & (!NewSex.equals("W"))){NewSex="M";}
			// Готовим для игры
			// Основной рейтинг
			CARDS.Scores[1] = Integer.parseInt(CARDS.Cham[1][2]);
			// Numeric copies of the champion scores, compared with a finished session's score to
			// find its place; the defaults above guarantee numeric text when nothing was stored.
			CARDS.Scores[2] = Integer.parseInt(CARDS.Cham[2][2]);
			CARDS.Scores[3] = Integer.parseInt(CARDS.Cham[3][2]);
			// Очки и коны игроков из списков
			CARDS.Sco[1] = Integer.parseInt(CARDS.Players[1][2]);
			// Numeric score and round counts of each player slot, kept beside the string copies in
			// Players.
			CARDS.Kon[1] = Integer.parseInt(CARDS.Players[1][3]);
			CARDS.Sco[2] = Integer.parseInt(CARDS.Players[2][2]);
			CARDS.Kon[2] = Integer.parseInt(CARDS.Players[2][3]);
			CARDS.Sco[3] = Integer.parseInt(CARDS.Players[3][2]);
			CARDS.Kon[3] = Integer.parseInt(CARDS.Players[3][3]);
				
		}//void LoadChampions(){//Описан в	public class GraphicsView	extends View 

		 /**
		  * Writes the per-game tables under the current game's suffix, the shared settings, and
		  * the options of the current game only. It must be called while CardN still names the
		  * game whose data is in memory; switching CardN first would write one game's table under
		  * another game's keys.
		  */
		 void SaveChampions()
		    {
		    	SharedPreferences.Editor ed;
		    	
		    	sPref = getSharedPreferences("Champions", MODE_PRIVATE);
		    	ed = sPref.edit();

		    	// The suffix is the same "_"+CardN form LoadChampions uses, such as "_10".
		    	String S = "_"+CARDS.CardN;
		    	
		        ed.putString("Cham01_Name"+S,CARDS.Cham[1][1]);
		    	ed.putString("Cham01_Score"+S,CARDS.Cham[1][2]);
		    	
		        ed.putString("Cham02_Name"+S,CARDS.Cham[2][1]);
		    	ed.putString("Cham02_Score"+S,CARDS.Cham[2][2]);
		    	
		        ed.putString("Cham03_Name"+S,CARDS.Cham[3][1]);
		    	ed.putString("Cham03_Score"+S,CARDS.Cham[3][2]);
		    	
		        ed.putString("Play1_Name"+S,CARDS.Players[1][1]);
		    	ed.putString("Play1_Score"+S,CARDS.Players[1][2]);
		    	ed.putString("Play1_Kon"+S,CARDS.Players[1][3]);
		    	ed.putString("Play1_Country"+S,CARDS.Players[1][4]);
		    	ed.putString("Play1_City"+S,CARDS.Players[1][5]);
		    	ed.putString("Play1_Sex"+S,CARDS.Players[1][6]);

		        ed.putString("Play2_Name"+S,CARDS.Players[2][1]);
		    	ed.putString("Play2_Score"+S,CARDS.Players[2][2]);
		    	ed.putString("Play2_Kon"+S,CARDS.Players[2][3]);
		    	ed.putString("Play2_Country"+S,CARDS.Players[2][4]);
		    	ed.putString("Play2_City"+S,CARDS.Players[2][5]);
		    	ed.putString("Play2_Sex"+S,CARDS.Players[2][6]);

		        ed.putString("Play3_Name"+S,CARDS.Players[3][1]);
		    	ed.putString("Play3_Score"+S,CARDS.Players[3][2]);
		    	ed.putString("Play3_Kon"+S,CARDS.Players[3][3]);
		    	ed.putString("Play3_Country"+S,CARDS.Players[3][4]);
		    	ed.putString("Play3_City"+S,CARDS.Players[3][5]);
		    	ed.putString("Play3_Sex"+S,CARDS.Players[3][6]);

		        // Registration data is saved without a suffix, matching LoadChampions.
		        ed.putString("WTName",NewName);
		        ed.putString("WTCity",NewCity);
		        ed.putString("WTCountry",NewCountry);
		        ed.putString("WTSex",NewSex);

		        ed.putString("PHPPath",GAMES.PHPPath);
		        
		    	String Opti;

		        // Numbers are stored as decimal strings, and booleans below as "1" or "0", because
		        // every read compares exact strings.
		        Opti = CARDS.W_L+"";
		        ed.putString("Lan",Opti);

		        Opti = CARDS.O_Speed+"";
		        ed.putString("Speed",Opti);

		        if (CARDS.O_SoundW)
		        	Opti="1";
		        else		        
		        	Opti="0";
		        ed.putString("Sound",Opti);

		        Opti = CARDS.O_CardSet+"";
		        ed.putString("Cards",Opti);

		        Opti = CARDS.O_CardBack+"";
		        ed.putString("Decks",Opti);

		        Opti = CARDS.O_BG+"";
		        ed.putString("BG",Opti);
		        
		        if (CARDS.O_Table)
		        	Opti="1";
		        else		        
		        	Opti="0";
		        ed.putString("Table",Opti);

		        if (CARDS.OWasRun)
		        	Opti="1";
		        else		        
		        	Opti="0";
		        ed.putString("OWasRun",Opti);

		        Opti = GAMES.DiDKey;
		        ed.putString("DiDKey",Opti);

		        if (CARDS.OWasLike)
		        	Opti="1";
		        else		        
		        	Opti="0";
		        // The Like flag is saved per game under the same suffix.
		        ed.putString("OWasLike"+S,Opti);
		        
		        if (CARDS.CardN==2)
		        	{
		        	if (PUNCHX.O_Short)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);

		        	if (PUNCHX.O_Minus20)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt2"+S,Opti);

		        	if (PUNCHX.O_Plus20)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt3"+S,Opti);
		        	}

		        if (CARDS.CardN==4)
	        	{
		        	if (SNORE.O_ShowEnd)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt0"+S,Opti);

		        	if (SNORE.O_Obyz1)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);
	        	}

		        if (CARDS.CardN==10)
	        	{
		        	if (FOOL2.O_Peresdacha)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);

		        	if (FOOL2.O_PayIf6)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt2"+S,Opti);

		        	if (FOOL2.O_Hints)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt3"+S,Opti);
	        	}

		        if (CARDS.CardN==15)
	        	{
		        	if (FOOL3.O_Peresdacha)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);

		        	if (FOOL3.O_DurakaLearn)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt2"+S,Opti);
		        	
		        	if (FOOL3.O_FOtboi5)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt3"+S,Opti);
	        	}

		        if (CARDS.CardN==16)
	        	{
		        	if (FOOL4.O_Peresdacha)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);

		        	// Written as "1" or "2", the two values LoadChampions understands for this
		        	// option.
		        	if (FOOL4.O_FHod==1)
			        	Opti="1";
			        else		        
			        	Opti="2";
		        	ed.putString("Opt2"+S,Opti);
		        	
		        	if (FOOL4.O_FOtboi5)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt3"+S,Opti);
	        	}

		        if (CARDS.CardN==30)
	        	{
		        	// Any value other than 3 is saved as "4".
		        	if (BURA2.Kozel==3)
			        	Opti="3";
			        else		        
			        	Opti="4";
		        	ed.putString("Opt1"+S,Opti);
	        	}

		        if (CARDS.CardN==33)
	        	{
		        	if (TEN2.O_6Cards)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);
	        	}

		        if (CARDS.CardN==34)
	        	{
		        	if (TEN3.O_6Cards)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);
	        	}

		        if (CARDS.CardN==35)
	        	{
		        	if (TEN4.Wh4ShowAll)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);
	        	}

		        if (CARDS.CardN==36)
	        	{
		        	if (RAMS.O_ShowEnd)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt0"+S,Opti);

		        	// The starting score is stored as its number, one of 100, 150 or 200.
		        	Opti = RAMS.O_BeginScore+"";
		        	ed.putString("Opt1"+S,Opti);	        	
	        	}
		        
		        if (CARDS.CardN==44)
	        	{
		        	if (NINE2.O_ShowCards)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);
	        	}

		        if (CARDS.CardN==45)
	        	{
		        	if (NINE3.O_ShowCards)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);
	        	}

		        if (CARDS.CardN==46)
	        	{
		        	if (NINE4.O_ShowCards)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);
	        	}

		        if (CARDS.CardN==53)
	        	{
		        	if (MOUCHE.O_ShowEnd)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt0"+S,Opti);

		        	Opti = MOUCHE.O_BeginScore+"";
		        	ed.putString("Opt1"+S,Opti);	        	
	        	}

		        if (CARDS.CardN==54)
	        	{
		        	if (NAP.O_ShowEnd)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt0"+S,Opti);

		        	Opti = NAP.O_BeginScore+"";
		        	ed.putString("Opt1"+S,Opti);	        	
	        	}

		        if (CARDS.CardN==88)
	        	{
		        	
		        	if (BRISC.O_BlackHand)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt1"+S,Opti);
		        	
		        	if (BRISC.O_Chan2)
			        	Opti="1";
			        else		        
			        	Opti="0";
		        	ed.putString("Opt2"+S,Opti);
	        	}

		        // commit writes synchronously on the calling thread before returning.
		        ed.commit();
				
		    }

		    /**
		     * Stores the current game number; the next LoadChampions(true) reads it back and
		     * reopens that game.
		     */
		    void SaveCardN()
		    {
		    	
		        sPref = getSharedPreferences("Champions",MODE_PRIVATE);
		        SharedPreferences.Editor ed = sPref.edit();         
		        ed.putString("CardN",""+CARDS.CardN);		         
		        ed.commit();
		        
		    }
		    
		    /**
		     * Returns true when a non-empty nick is stored and copies nick and password into
		     * GAMES.AcUser; the stored password is taken as it is, even if empty.
		     */
		    public boolean LoadAcc()
			    {
			    	String LNick;
			    	String LPw;
			    	boolean KK=false;

			    	sPref = getSharedPreferences("Account", MODE_PRIVATE);
			    	
			    	LNick = sPref.getString("Nick","");
			    	LPw = sPref.getString("Pw","");
			    	if (!LNick.equals("")) {GAMES.AcUser.Nick=LNick;GAMES.AcUser.Pw=LPw;KK=true;}

			    	return KK;
			    	
			    }
	
		/**
		 * Maps a left x of the 800-wide design to the screen. It scales by the horizontal factor
		 * KKG, then adds half the difference between the width scaled by KKG and by KK, so a box
		 * scaled uniformly by KK sits centred where its stretched version would be. With KKG 1.6,
		 * KK 1.2, left 100 and width 50: 160 + 50*0.4/2 = 170.
		 */
		public int KKLeft (int LLeft, int LWidth)
		{
			return (int)(LLeft*CARDS.KKG+LWidth*(CARDS.KKG-CARDS.KK)/2);
		}
		
		/**
		 * Vertical counterpart of KKLeft using KKV. When KKV equals KK the centring term is 0, so
		 * with KKV 1.2 a top of 100 simply becomes 120.
		 */
		public int KKTops (int LTop, int LHeight)
		{
			return (int)(LTop*CARDS.KKV+LHeight*(CARDS.KKV-CARDS.KK)/2);
		}
		
		// Scales a design-size value to the screen
		public int P(int x)
		{
			// Math.round on a float returns an int, so halves round up: with KK 1.5, P(25) =
			// round(37.5) = 38.
			return Math.round(x*CARDS.KK);
		}

		/**
		 * Returns the scaled rectangle in indices 1 to 4 (left, top, right, bottom); index 0 is
		 * unused. Right and bottom add width and height scaled by KK, so the box keeps its design
		 * proportions. With KKG 1.6, KKV 1.2 and KK 1.2, the box (100,100,150,140) becomes
		 * (170,120,230,168).
		 */
		public int [] ReCOUNT (int left,int top, int right, int bottom)
		{
			int [] Result = new int [5];

			Result[1] = KKLeft(left,right-left);
			Result[2] = KKTops(top,bottom-top);
			Result[3] = (int)(Result[1]+(right-left)*CARDS.KK);
			Result[4] = (int)(Result[2]+(bottom-top)*CARDS.KK);
			
			return Result;
		}

	// Rescales all layout rectangles from the 800x440 base layout to the measured view size
	void RecountXY(){
		// The measured size is read here, and this runs in onDraw, after layout, so both values
		// are non-zero.
		Wi = getMeasuredWidth();
	    Hi = getMeasuredHeight();
		// KK is the smaller of the two factors so uniformly scaled items always fit. On a 1280 by
		// 720 view, KKG is 1.6, KKV about 1.64, and KK is 1.6.
		CARDS.KKG = Wi/800.0f;
		CARDS.KKV = Hi/440.0f;
		if (CARDS.KKG>CARDS.KKV)
			CARDS.KK = CARDS.KKV;
		else
			CARDS.KK = CARDS.KKG;
		// The candle boxes stay 100 by 200 pixels and are only moved: their left shifts by KKG*a
		// plus (KKG-1)*50, which keeps a 100-wide box centred where the stretched design box would
		// be.
		CARDS.aSvechiL=(int) (CARDS.KKG*CARDS.aSvechiL+(CARDS.KKG-1)*100/2);
		CARDS.bSvechiL=(int) (CARDS.KKV*CARDS.bSvechiL+(CARDS.KKV-1)*200/2);
		CARDS.cSvechiL=CARDS.aSvechiL+100;
		CARDS.dSvechiL=CARDS.bSvechiL+200;
		
		CARDS.aSvechiR=(int) (CARDS.KKG*CARDS.aSvechiR+(CARDS.KKG-1)*100/2);
		CARDS.bSvechiR=(int) (CARDS.KKV*CARDS.bSvechiR+(CARDS.KKV-1)*200/2);
		CARDS.cSvechiR=CARDS.aSvechiR+100;
		CARDS.dSvechiR=CARDS.bSvechiR+200;
		
		// From KK 1.6 up, the candle boxes grow to 160 by 320 and move up-left by 30 and 60, half
		// of the added 60 by 120, so their centres stay put. DrawMenu switches to the wide candle
		// image and five flames at the same threshold.
		if (CARDS.KK>=1.6){
			CARDS.aSvechiL=CARDS.aSvechiL-30; CARDS.bSvechiL = CARDS.bSvechiL-60;
			CARDS.cSvechiL = CARDS.aSvechiL+160; CARDS.dSvechiL = CARDS.bSvechiL+320;
		}	
		if (CARDS.KK>=1.6){
			CARDS.aSvechiR=CARDS.aSvechiR-30; CARDS.bSvechiR = CARDS.bSvechiR-60;
			CARDS.cSvechiR = CARDS.aSvechiR+160; CARDS.dSvechiR = CARDS.bSvechiR+320;
		}
		int[] Result;
		
		// Each rectangle is converted in place, so this method may run only once per set of design
		// values; a second call would scale already scaled coordinates.
		Result = ReCOUNT(CARDS.aBtnAb, CARDS.bBtnAb, CARDS.cBtnAb, CARDS.dBtnAb);
		CARDS.aBtnAb = Result[1]; CARDS.bBtnAb =  Result[2]; CARDS.cBtnAb = Result[3]; CARDS.dBtnAb = Result[4]; 

		Result = ReCOUNT(CARDS.aBtnOp, CARDS.bBtnOp, CARDS.cBtnOp, CARDS.dBtnOp);
		CARDS.aBtnOp = Result[1]; CARDS.bBtnOp =  Result[2]; CARDS.cBtnOp = Result[3]; CARDS.dBtnOp = Result[4]; 
		
		Result = ReCOUNT(CARDS.aMenuL, CARDS.bMenuL, CARDS.cMenuL, CARDS.dMenuL);
		CARDS.aMenuL = Result[1]; CARDS.bMenuL =  Result[2]; CARDS.cMenuL = Result[3]; CARDS.dMenuL = Result[4]; 
		
		Result = ReCOUNT(CARDS.aMenuR, CARDS.bMenuR, CARDS.cMenuR, CARDS.dMenuR);
		CARDS.aMenuR = Result[1]; CARDS.bMenuR =  Result[2]; CARDS.cMenuR = Result[3]; CARDS.dMenuR = Result[4]; 
		
		Result = ReCOUNT(CARDS.aCaption, CARDS.bCaption, CARDS.cCaption, CARDS.dCaption);
		CARDS.aCaption = Result[1]; CARDS.bCaption =  Result[2]; CARDS.cCaption = Result[3]; CARDS.dCaption = Result[4]; 
		
		Result = ReCOUNT(CARDS.aBtnCh1, CARDS.bBtnCh1, CARDS.cBtnCh1, CARDS.dBtnCh1);
		CARDS.aBtnCh1 = Result[1]; CARDS.bBtnCh1 =  Result[2]; CARDS.cBtnCh1 = Result[3]; CARDS.dBtnCh1 = Result[4]; 
		
		Result = ReCOUNT(CARDS.aBtnCh2, CARDS.bBtnCh2, CARDS.cBtnCh2, CARDS.dBtnCh2);
		CARDS.aBtnCh2 = Result[1]; CARDS.bBtnCh2 =  Result[2]; CARDS.cBtnCh2 = Result[3]; CARDS.dBtnCh2 = Result[4]; 
		
		Result = ReCOUNT(CARDS.aBtnCh3, CARDS.bBtnCh3, CARDS.cBtnCh3, CARDS.dBtnCh3);
		CARDS.aBtnCh3 = Result[1]; CARDS.bBtnCh3 =  Result[2]; CARDS.cBtnCh3 = Result[3]; CARDS.dBtnCh3 = Result[4]; 

		Result = ReCOUNT(CARDS.aElite, CARDS.bElite, CARDS.cElite, CARDS.dElite);
		CARDS.aElite = Result[1]; CARDS.bElite =  Result[2]; CARDS.cElite = Result[3]; CARDS.dElite = Result[4]; 
		
		Result = ReCOUNT(CARDS.aBtnPl0, CARDS.bBtnPl0, CARDS.cBtnPl0, CARDS.dBtnPl0);
		CARDS.aBtnPl0 = Result[1]; CARDS.bBtnPl0 =  Result[2]; CARDS.cBtnPl0 = Result[3]; CARDS.dBtnPl0 = Result[4]; 
		
		Result = ReCOUNT(CARDS.aBtnPl1, CARDS.bBtnPl1, CARDS.cBtnPl1, CARDS.dBtnPl1);
		CARDS.aBtnPl1 = Result[1]; CARDS.bBtnPl1 =  Result[2]; CARDS.cBtnPl1 = Result[3]; CARDS.dBtnPl1 = Result[4]; 
		
		Result = ReCOUNT(CARDS.aBtnPl2, CARDS.bBtnPl2, CARDS.cBtnPl2, CARDS.dBtnPl2);
		CARDS.aBtnPl2 = Result[1]; CARDS.bBtnPl2 =  Result[2]; CARDS.cBtnPl2 = Result[3]; CARDS.dBtnPl2 = Result[4]; 
		
		Result = ReCOUNT(CARDS.aBtnPl3, CARDS.bBtnPl3, CARDS.cBtnPl3, CARDS.dBtnPl3);
		CARDS.aBtnPl3 = Result[1]; CARDS.bBtnPl3 =  Result[2]; CARDS.cBtnPl3 = Result[3]; CARDS.dBtnPl3 = Result[4]; 
		
		Result = ReCOUNT(CARDS.aBtnExit, CARDS.bBtnExit, CARDS.cBtnExit, CARDS.dBtnExit);
		CARDS.aBtnExit = Result[1]; CARDS.bBtnExit =  Result[2]; CARDS.cBtnExit = Result[3]; CARDS.dBtnExit = Result[4]; 
				
		Result = ReCOUNT(CARDS.aAdv1Pic, CARDS.bAdv1Pic, CARDS.cAdv1Pic, CARDS.dAdv1Pic);
		CARDS.aAdv1Pic = Result[1]; CARDS.bAdv1Pic =  Result[2]; CARDS.cAdv1Pic = Result[3]; CARDS.dAdv1Pic = Result[4]; 
		
		Result = ReCOUNT(CARDS.aAdv2Pic, CARDS.bAdv2Pic, CARDS.cAdv2Pic, CARDS.dAdv2Pic);
		CARDS.aAdv2Pic = Result[1]; CARDS.bAdv2Pic =  Result[2]; CARDS.cAdv2Pic = Result[3]; CARDS.dAdv2Pic = Result[4]; 
		
		Result = ReCOUNT(CARDS.aAdv3Pic, CARDS.bAdv3Pic, CARDS.cAdv3Pic, CARDS.dAdv3Pic);
		CARDS.aAdv3Pic = Result[1]; CARDS.bAdv3Pic =  Result[2]; CARDS.cAdv3Pic = Result[3]; CARDS.dAdv3Pic = Result[4]; 
		
		Result = ReCOUNT(CARDS.aAdv4Pic, CARDS.bAdv4Pic, CARDS.cAdv4Pic, CARDS.dAdv4Pic);
		CARDS.aAdv4Pic = Result[1]; CARDS.bAdv4Pic =  Result[2]; CARDS.cAdv4Pic = Result[3]; CARDS.dAdv4Pic = Result[4]; 
		
		Result = ReCOUNT(CARDS.aAdv1But, CARDS.bAdv1But, CARDS.cAdv1But, CARDS.dAdv1But);
		CARDS.aAdv1But = Result[1]; CARDS.bAdv1But =  Result[2]; CARDS.cAdv1But = Result[3]; CARDS.dAdv1But = Result[4]; 
		
		Result = ReCOUNT(CARDS.aAdv2But, CARDS.bAdv2But, CARDS.cAdv2But, CARDS.dAdv2But);
		CARDS.aAdv2But = Result[1]; CARDS.bAdv2But =  Result[2]; CARDS.cAdv2But = Result[3]; CARDS.dAdv2But = Result[4]; 
		
		Result = ReCOUNT(CARDS.aAdv3But, CARDS.bAdv3But, CARDS.cAdv3But, CARDS.dAdv3But);
		CARDS.aAdv3But = Result[1]; CARDS.bAdv3But =  Result[2]; CARDS.cAdv3But = Result[3]; CARDS.dAdv3But = Result[4]; 
		
		Result = ReCOUNT(CARDS.aAdv4But, CARDS.bAdv4But, CARDS.cAdv4But, CARDS.dAdv4But);
		CARDS.aAdv4But = Result[1]; CARDS.bAdv4But =  Result[2]; CARDS.cAdv4But = Result[3]; CARDS.dAdv4But = Result[4]; 
		
		Result = ReCOUNT(CARDS.aAcc, CARDS.bAcc, CARDS.cAcc, CARDS.dAcc);
		CARDS.aAcc = Result[1]; CARDS.bAcc =  Result[2]; CARDS.cAcc = Result[3]; CARDS.dAcc = Result[4]; 
		
		Result = ReCOUNT(CARDS.aKeyL, CARDS.bKeyL, CARDS.cKeyL, CARDS.dKeyL);
		CARDS.aKeyL = Result[1]; CARDS.bKeyL =  Result[2]; CARDS.cKeyL = Result[3]; CARDS.dKeyL = Result[4]; 
		
		Result = ReCOUNT(CARDS.aSvitok, CARDS.bSvitok, CARDS.cSvitok, CARDS.dSvitok);
		CARDS.aSvitok = Result[1]; CARDS.bSvitok =  Result[2]; CARDS.cSvitok = Result[3]; CARDS.dSvitok = Result[4]; 
		
		Result = ReCOUNT(CARDS.aAbCap, CARDS.bAbCap, CARDS.cAbCap, CARDS.dAbCap);
		CARDS.aAbCap = Result[1]; CARDS.bAbCap =  Result[2]; CARDS.cAbCap = Result[3]; CARDS.dAbCap = Result[4]; 
		
		// Only the top coordinate is kept for these text rows; the second argument is the row's
		// design height used for vertical centring.
		CARDS.bAbVer = KKTops(CARDS.bAbVer,30);
		CARDS.bAbDate = KKTops(CARDS.bAbDate,40);
		
		CARDS.bAbMe = KKTops(CARDS.bAbMe,40);
		CARDS.bAbLink1 = KKTops(CARDS.bAbLink1,18);
						
		Result = ReCOUNT(CARDS.aAbLink3, CARDS.bAbLink3, CARDS.cAbLink3, CARDS.dAbLink3);
		CARDS.aAbLink3 = Result[1]; CARDS.bAbLink3 =  Result[2]; CARDS.cAbLink3 = Result[3]; CARDS.dAbLink3 = Result[4]; 
		
		Result = ReCOUNT(CARDS.aAbFirma, CARDS.bAbFirma, CARDS.cAbFirma, CARDS.dAbFirma);
		CARDS.aAbFirma = Result[1]; CARDS.bAbFirma =  Result[2]; CARDS.cAbFirma = Result[3]; CARDS.dAbFirma = Result[4]; 
				
		Result = ReCOUNT(CARDS.aAbIcon, CARDS.bAbIcon, CARDS.cAbIcon, CARDS.dAbIcon);
		CARDS.aAbIcon = Result[1]; CARDS.bAbIcon =  Result[2]; CARDS.cAbIcon = Result[3]; CARDS.dAbIcon = Result[4]; 
		
		Result = ReCOUNT(CARDS.aBtnTh, CARDS.bBtnTh, CARDS.cBtnTh, CARDS.dBtnTh);
		CARDS.aBtnTh = Result[1]; CARDS.bBtnTh =  Result[2]; CARDS.cBtnTh = Result[3]; CARDS.dBtnTh = Result[4]; 
	
		CARDS.bOpCap = KKTops(CARDS.bOpCap,30);
		
		CARDS.bOpKat = KKTops(CARDS.bOpKat,30);
		
		Result = ReCOUNT(CARDS.aOpItm11, CARDS.bOpItm11, CARDS.cOpItm11, CARDS.dOpItm11);
		CARDS.aOpItm11 = Result[1]; CARDS.bOpItm11 =  Result[2]; CARDS.cOpItm11 = Result[3]; CARDS.dOpItm11 = Result[4]; 
		
		Result = ReCOUNT(CARDS.aOpItm12, CARDS.bOpItm12, CARDS.cOpItm12, CARDS.dOpItm12);
		CARDS.aOpItm12 = Result[1]; CARDS.bOpItm12 =  Result[2]; CARDS.cOpItm12 = Result[3]; CARDS.dOpItm12 = Result[4];
		
		// Items 13 and 14 are text positions to the right of icon row 1: 25 design units past the
		// icon's right edge, with item 14 another 25 units lower.
		CARDS.aOpItm13 =CARDS.cOpItm11+(int) (CARDS.KK*25);
		CARDS.bOpItm13 = CARDS.bOpItm11;
		CARDS.aOpItm14 = CARDS.cOpItm11+(int) (CARDS.KK*25);
		CARDS.bOpItm14 = CARDS.bOpItm11+(int) (CARDS.KK*25);
		
		Result = ReCOUNT(CARDS.aOpItm21, CARDS.bOpItm21, CARDS.cOpItm21, CARDS.dOpItm21);
		CARDS.aOpItm21 = Result[1]; CARDS.bOpItm21 =  Result[2]; CARDS.cOpItm21 = Result[3]; CARDS.dOpItm21 = Result[4]; 
		
		Result = ReCOUNT(CARDS.aOpItm22, CARDS.bOpItm22, CARDS.cOpItm22, CARDS.dOpItm22);
		CARDS.aOpItm22 = Result[1]; CARDS.bOpItm22 =  Result[2]; CARDS.cOpItm22 = Result[3]; CARDS.dOpItm22 = Result[4]; 
		
		CARDS.aOpItm23 =CARDS.cOpItm21+(int) (CARDS.KK*25);
		CARDS.bOpItm23 = CARDS.bOpItm21;
		CARDS.aOpItm24 = CARDS.cOpItm21+(int) (CARDS.KK*25);
		CARDS.bOpItm24 = CARDS.bOpItm21+(int) (CARDS.KK*25);
		
		Result = ReCOUNT(CARDS.aOpItm31, CARDS.bOpItm31, CARDS.cOpItm31, CARDS.dOpItm31);
		CARDS.aOpItm31 = Result[1]; CARDS.bOpItm31 =  Result[2]; CARDS.cOpItm31 = Result[3]; CARDS.dOpItm31 = Result[4]; 
		
		Result = ReCOUNT(CARDS.aOpItm32, CARDS.bOpItm32, CARDS.cOpItm32, CARDS.dOpItm32);
		CARDS.aOpItm32 = Result[1]; CARDS.bOpItm32 =  Result[2]; CARDS.cOpItm32 = Result[3]; CARDS.dOpItm32 = Result[4]; 
		
		CARDS.aOpItm33 =CARDS.cOpItm31+(int) (CARDS.KK*25);
		CARDS.bOpItm33 = CARDS.bOpItm31;
		CARDS.aOpItm34 = CARDS.cOpItm31+(int) (CARDS.KK*25);
		CARDS.bOpItm34 = CARDS.bOpItm31+(int) (CARDS.KK*25);
			
		CARDS.bOpNiz = KKTops(CARDS.bOpNiz,30);
				
		Result = ReCOUNT(CARDS.aOpArL, CARDS.bOpArL, CARDS.cOpArL, CARDS.dOpArL);
		CARDS.aOpArL = Result[1]; CARDS.bOpArL =  Result[2]; CARDS.cOpArL = Result[3]; CARDS.dOpArL = Result[4]; 
		
		Result = ReCOUNT(CARDS.aOpArR, CARDS.bOpArR, CARDS.cOpArR, CARDS.dOpArR);
		CARDS.aOpArR = Result[1]; CARDS.bOpArR =  Result[2]; CARDS.cOpArR = Result[3]; CARDS.dOpArR = Result[4]; 
		
		// Card previews on the options page use only left and top; their size comes from
		// CARDS.WCard and HCard as they stand when this runs.
		int x1 = CARDS.aOpCard1;
		int y1 = CARDS.bOpCards;
		int x2 = CARDS.aOpCard1 + CARDS.WCard;
		int y2 = CARDS.bOpCards + CARDS.HCard;
		
		CARDS.aOpCard1 = KKLeft(x1, x2 - x1);
		CARDS.bOpCards= KKTops(y1, y2 - y1);
		
		x1 = CARDS.aOpCard2;
		CARDS.aOpCard2 = KKLeft(x1, CARDS.aOpCard2 + CARDS.WCard - x1);
		
		x1 = CARDS.aOpCard3;
		CARDS.aOpCard3 = KKLeft(x1, CARDS.aOpCard3 + CARDS.WCard - x1);
		
		x1 = CARDS.aOpCard4;
		CARDS.aOpCard4 = KKLeft(x1, CARDS.aOpCard4 + CARDS.WCard - x1);
		
		x1 = CARDS.aOpDeck;
		CARDS.aOpDeck = KKLeft(x1, CARDS.aOpDeck + CARDS.WCard - x1);
		
		Result = ReCOUNT(CARDS.aOpBtn, CARDS.bOpBtn, CARDS.cOpBtn, CARDS.dOpBtn);
		CARDS.aOpBtn = Result[1]; CARDS.bOpBtn =  Result[2]; CARDS.cOpBtn = Result[3]; CARDS.dOpBtn = Result[4];
	
		Result = ReCOUNT(CARDS.aOpBtnN, CARDS.bOpBtnN, CARDS.cOpBtnN, CARDS.dOpBtnN);
		CARDS.aOpBtnN = Result[1]; CARDS.bOpBtnN =  Result[2]; CARDS.cOpBtnN = Result[3]; CARDS.dOpBtnN = Result[4]; 
	
		Result = ReCOUNT(CARDS.aMyAdv, CARDS.bMyAdv, CARDS.cMyAdv, CARDS.dMyAdv);
		CARDS.aMyAdv = Result[1]; CARDS.bMyAdv =  Result[2]; CARDS.cMyAdv = Result[3]; CARDS.dMyAdv = Result[4]; 
		
		// The new-game button is centred horizontally between the title's right edge (Wi/2+P(150))
		// and the right candle box, and vertically on the title band from bBtnCh1 to
		// bBtnCh1+P(80), with a size of 50 design units.
		CARDS.aNewG = ((Wi/2+P(150)+CARDS.aSvechiR) /2)-P(25);
		CARDS.bNewG = ((CARDS.bBtnCh1+CARDS.bBtnCh1+P(80))/2)-P(25);
		CARDS.cNewG = CARDS.aNewG + P(50);
		CARDS.dNewG = CARDS.bNewG + P(50);
	
		Result = ReCOUNT(CARDS.aMedalBg, CARDS.bMedalBg, CARDS.cMedalBg, CARDS.dMedalBg);
		CARDS.aMedalBg = Result[1]; CARDS.bMedalBg =  Result[2]; CARDS.cMedalBg = Result[3]; CARDS.dMedalBg = Result[4]; 

		Result = ReCOUNT(CARDS.aKrest, CARDS.bKrest, CARDS.cKrest, CARDS.dKrest);
		CARDS.aKrest = Result[1]; CARDS.bKrest =  Result[2]; CARDS.cKrest = Result[3]; CARDS.dKrest = Result[4]; 

		Result = ReCOUNT(CARDS.aEarth, CARDS.bEarth, CARDS.cEarth, CARDS.dEarth);
		CARDS.aEarth = Result[1]; CARDS.bEarth =  Result[2]; CARDS.cEarth = Result[3]; CARDS.dEarth = Result[4];
		
		Result = ReCOUNT(CARDS.aWTSv,CARDS.bWTSv,CARDS.cWTSv,CARDS.dWTSv);
		CARDS.aWTSv = Result[1];CARDS.bWTSv = Result[2]; CARDS.cWTSv = Result[3]; CARDS.dWTSv= Result[4]; 

		Result = ReCOUNT(CARDS.aBtnSend,CARDS.bBtnSend,CARDS.cBtnSend,CARDS.dBtnSend);
		CARDS.aBtnSend = Result[1];CARDS.bBtnSend = Result[2]; CARDS.cBtnSend = Result[3]; CARDS.dBtnSend= Result[4]; 
		
		Result = ReCOUNT(CARDS.aBtnPasp,CARDS.bBtnPasp,CARDS.cBtnPasp,CARDS.dBtnPasp);
		CARDS.aBtnPasp = Result[1];CARDS.bBtnPasp = Result[2]; CARDS.cBtnPasp = Result[3]; CARDS.dBtnPasp= Result[4]; 
		
		Result = ReCOUNT(CARDS.aHelp,CARDS.bHelp,CARDS.cHelp,CARDS.dHelp);
		CARDS.aHelp = Result[1];CARDS.bHelp = Result[2]; CARDS.cHelp = Result[3]; CARDS.dHelp= Result[4]; 
		
		Result = ReCOUNT(CARDS.aStat,CARDS.bStat,CARDS.cStat,CARDS.dStat);
		CARDS.aStat = Result[1];CARDS.bStat = Result[2]; CARDS.cStat = Result[3]; CARDS.dStat= Result[4]; 

		Result = ReCOUNT(CARDS.aBtnLike, CARDS.bBtnLike, CARDS.cBtnLike, CARDS.dBtnLike);
		CARDS.aBtnLike = Result[1]; CARDS.bBtnLike =  Result[2]; CARDS.cBtnLike = Result[3]; CARDS.dBtnLike = Result[4]; 
		
		// The account-page OK button spans the view width with 10-unit margins and sits 10 units
		// above the bottom edge, 40 units high.
		CARDS.aBtnAc = P(10);
		CARDS.bBtnAc = Hi-P(10)-P(40);
		CARDS.cBtnAc = Wi-P(10);
		CARDS.dBtnAc=CARDS.bBtnAc+P(40);

		Result = ReCOUNT(CARDS.aBtnPr, CARDS.bBtnPr, CARDS.cBtnPr, CARDS.dBtnPr);
		CARDS.aBtnPr = Result[1]; CARDS.bBtnPr =  Result[2]; CARDS.cBtnPr = Result[3]; CARDS.dBtnPr = Result[4];
		
		// The Next button mirrors Previous across the vertical centre line, so aBtnNe is Wi minus
		// cBtnPr.
		CARDS.aBtnNe = Wi - CARDS.cBtnPr;
		CARDS.bBtnNe = CARDS.bBtnPr; 
		CARDS.cBtnNe = Wi - CARDS.aBtnPr;
		CARDS.dBtnNe = CARDS.dBtnPr; 
			
		// The two DiDs buttons on account page 24 are 300 units wide, centred, one below the
		// other.
		CARDS.aAcDiDs1=Wi/2-P(150);
		CARDS.bAcDiDs1=P(250);
		CARDS.cAcDiDs1=Wi/2+P(150);
		CARDS.dAcDiDs1=P(290);
		
		CARDS.aAcDiDs2=Wi/2-P(150);
		CARDS.bAcDiDs2=P(300);
		CARDS.cAcDiDs2=Wi/2+P(150);
		CARDS.dAcDiDs2=P(340);
		
	}

		/**
		 * Prepares the current CardN: card size from KK, the saved game number, the per-game data
		 * and the caption, default layout boxes, the game's own layout from NewGame36, then
		 * scaling, card and frame bitmaps, and the licence check. It relies on KK from RecountXY
		 * and always returns true.
		 */
		public boolean NewGame () {
			// The design card is 146 by 198 halved; with KK 1.6 this gives 116 by 158 pixels after
			// truncation.
			CARDS.WCard = (int) (146 * CARDS.KK / 2);
			CARDS.HCard = (int) (198 * CARDS.KK / 2);

			// CardN is saved before LoadChampions(true), which reads the saved number back;
			// without this the newly chosen game would be replaced by the previously saved one.
			SaveCardN();
			LoadChampions (true);
			// The caption is rebuilt after LoadChampions because the loaded language and game
			// number both decide which image is used.
			LoadCaption();

			// Табина
			CARDS.Ta[1] = 0;
			// Each box starts as a 100 by 100 design rectangle at the origin before NewGame36(Wi,
			// Hi) runs; whatever the boxes hold afterwards is scaled below.
			CARDS.Ta[2] = 0;
			CARDS.Ta[3] = 0;
			CARDS.Ta[4] = 0;

			CARDS.Tb[1] = 0;
			CARDS.Tb[2] = 0;
			CARDS.Tb[3] = 0;
			CARDS.Tb[4] = 0;

			CARDS.Tc[1] = 100;
			CARDS.Tc[2] = 100;
			CARDS.Tc[3] = 100;
			CARDS.Tc[4] = 100;

			CARDS.Td[1] = 100;
			CARDS.Td[2] = 100;
			CARDS.Td[3] = 100;
			CARDS.Td[4] = 100;

			CARDS.Za = 0;
			CARDS.Zb = 0;
			CARDS.Zc = 100;
			CARDS.Zd = 100;

			// *** Картинка
			CARDS.Ka[1] = 0;
			CARDS.Ka[2] = 0;
			CARDS.Ka[3] = 0;
			CARDS.Ka[4] = 0;

			CARDS.Kb[1] = 0;
			CARDS.Kb[2] = 0;
			CARDS.Kb[3] = 0;
			CARDS.Kb[4] = 0;

			CARDS.Kc[1] = 100;
			CARDS.Kc[2] = 100;
			CARDS.Kc[3] = 100;
			CARDS.Kc[4] = 100;

			// The input value of Kd does not matter: after scaling, Kd is recomputed as Kb plus
			// HCard.
			CARDS.Kd[1] = 110;
			CARDS.Kd[2] = 100;
			CARDS.Kd[3] = 100;
			CARDS.Kd[4] = 100;

			// Надпись
			CARDS.Sa[1] = 0;
			CARDS.Sa[2] = 0;
			CARDS.Sa[3] = 0;
			CARDS.Sa[4] = 0;

			CARDS.Sb[1] = 0;
			CARDS.Sb[2] = 0;
			CARDS.Sb[3] = 0;
			CARDS.Sb[4] = 0;

			CARDS.Sc[1] = 100;
			CARDS.Sc[2] = 100;
			CARDS.Sc[3] = 100;
			CARDS.Sc[4] = 100;

			CARDS.Sd[1] = 100;
			CARDS.Sd[2] = 100;
			CARDS.Sd[3] = 100;
			CARDS.Sd[4] = 100;

			// Кнопки
			CARDS.KnopL = 100;
			// The buttons are 100 by 29 design units, with button 7 centred on x 600 (Knop_i 550)
			// at y 350 and button 8 directly below it.
			CARDS.KnopH = 29;
			CARDS.Knop_i = 600 - CARDS.KnopL/2;
			CARDS.Knop_j = 350;

			CARDS.xBtn7 = CARDS.Knop_i;
			CARDS.yBtn7 = CARDS.Knop_j;
			CARDS.xBtn8 = CARDS.Knop_i;
			CARDS.yBtn8 = CARDS.Knop_j + 29;

			// *** TriButtOSN
			CARDS.Xa = 0;
			CARDS.Xb = 0;
			CARDS.Xc = 100;
			CARDS.Xd = 100;

			// *** TriButtPIF
			CARDS.Ya = 0;
			CARDS.Yb = 0;
			CARDS.Yc = 100;
			CARDS.Yd = 100;

			CARDS.ihod[1] = 0;
			CARDS.jhod[1] = 0;
			CARDS.ihod[2] = 0;
			CARDS.jhod[2] = 0;
			CARDS.ihod[3] = 0;
			CARDS.jhod[3] = 0;
			CARDS.ihod[4] = 0;
			CARDS.jhod[4] = 0;
			CARDS.ihod[5] = 0;
			CARDS.jhod[5] = 0;

			CARDS.Ha = 0;
			CARDS.Hb = 0;
			CARDS.Hc = 100;
			CARDS.Hd = 100;

			// *** PopUpNastr
			CARDS.aPopupMenu = 0;
			CARDS.bPopupMenu = 0;
			CARDS.cPopupMenu = 100;
			CARDS.dPopupMenu = 100;

			// *** PopUpClose
			CARDS.aPopupClose = 0;
			CARDS.bPopupClose = 0;
			CARDS.cPopupClose = 100;
			CARDS.dPopupClose = 100;

			// *** TriButtClock
			CARDS.aClock[1] = 0;
			CARDS.aClock[2] = 0;
			CARDS.aClock[3] = 0;
			CARDS.aClock[4] = 0;

			CARDS.bClock[1] = 0;
			CARDS.bClock[2] = 0;
			CARDS.bClock[3] = 0;
			CARDS.bClock[4] = 0;

			CARDS.cClock[1] = 100;
			CARDS.cClock[2] = 100;
			CARDS.cClock[3] = 100;
			CARDS.cClock[4] = 100;

			CARDS.dClock[1] = 100;
			CARDS.dClock[2] = 100;
			CARDS.dClock[3] = 100;
			CARDS.dClock[4] = 100;

			// The game module fills in its own design coordinates, starting from the defaults set
			// above.
			CARDSNG36.NewGame36(Wi, Hi);

			/************************  P O S L E ******************************/
			// *** Табина
			int[] TReCOUNT = new int[5];

			// Scores boxes 1 to 4 are scaled with ReCOUNT like any other design rectangle.
			for (int i = 1; i<= 4; i++)
			{
				TReCOUNT = ReCOUNT(CARDS.Ta[i], CARDS.Tb[i], CARDS.Tc[i], CARDS.Td[i]);
				CARDS.Ta[i] = TReCOUNT[1];
				CARDS.Tb[i] = TReCOUNT[2];
				CARDS.Tc[i] = TReCOUNT[3];
				CARDS.Td[i] = TReCOUNT[4];
			}
			int i = 1;
			TReCOUNT = ReCOUNT(CARDS.Za, CARDS.Zb, CARDS.Zc, CARDS.Zd);
			CARDS.Za = TReCOUNT[1];
			CARDS.Zb = TReCOUNT[2];
			CARDS.Zc = TReCOUNT[3];
			CARDS.Zd = TReCOUNT[4];

			// *** Картинка
			for (i = 1; i <= 4; i++)
			{
				int Kax, Kbx, Kcx, Kdx;

				Kax = CARDS.Ka[i];
				Kbx = CARDS.Kb[i];
				Kcx = CARDS.Kc[i];
				// Card picture boxes take their height from HCard, and after scaling Kd is set so
				// each box is exactly one card tall.
				Kdx = CARDS.Kb[i] + CARDS.HCard;

				CARDS.Ka[i] = KKLeft(Kax, Kcx - Kax);
				CARDS.Kb[i] = KKTops(Kbx, Kdx - Kbx);

				CARDS.Kc[i] = (int) (CARDS.Ka[i] + (Kcx - Kax)*CARDS.KK);
				CARDS.Kd[i] = CARDS.Kb[i] + CARDS.HCard;
			}
			// *** Надпись
			for (i = 1; i <= 4; i++)
			{
				TReCOUNT = ReCOUNT(CARDS.Sa[i], CARDS.Sb[i], CARDS.Sc[i], CARDS.Sd[i]);
				CARDS.Sa[i] = TReCOUNT[1];
				CARDS.Sb[i] = TReCOUNT[2];
				CARDS.Sc[i] = TReCOUNT[3];
				CARDS.Sd[i] = TReCOUNT[4];
			}

			// *** Ходы
			if (CARDS.CardN != 44 & CARDS.CardN != 45 & CARDS.CardN != 46)
			{
			// For games other than 44, 45 and 46, the five move positions are scaled as card-sized
			// boxes; for those three the values from NewGame36 are kept unscaled.
			int ihodx, jhodx, ihody, jhody;
			for (i = 1; i<= 5; i++)
			{
				ihodx = CARDS.ihod[i];
				jhodx = CARDS.jhod[i];
				ihody = CARDS.ihod[i] + CARDS.WCard;
				jhody = CARDS.jhod[i] + CARDS.HCard;

				CARDS.ihod[i] = KKLeft(ihodx, ihody - ihodx);
				CARDS.jhod[i] = KKTops(jhodx, jhody - jhodx);
			}
			}

			// *** TriButtClock
			for (i = 1; i<= 4; i++)
			{
				TReCOUNT = ReCOUNT(CARDS.aClock[i], CARDS.bClock[i], CARDS.cClock[i], CARDS.dClock[i]);
				CARDS.aClock[i] = TReCOUNT[1];
				CARDS.bClock[i] = TReCOUNT[2];
				CARDS.cClock[i] = TReCOUNT[3];
				CARDS.dClock[i] = TReCOUNT[4];
			}

			// *** Кнопки
			CARDS.xBtn7 = CARDS.Knop_i;
			// Buttons 7 and 8 are derived again from Knop_i and Knop_j as they stand after
			// NewGame36.
			CARDS.yBtn7 = CARDS.Knop_j;
			CARDS.xBtn8 = CARDS.Knop_i;
			CARDS.yBtn8 = CARDS.Knop_j + 29;
			// Р Е Ц О У Н Т
			int xBtn7x, yBtn7x, xBtn7y, yBtn7y;

			xBtn7x = CARDS.xBtn7;
			yBtn7x = CARDS.yBtn7;
			xBtn7y = CARDS.xBtn7 + CARDS.KnopL;
			yBtn7y = CARDS.yBtn7 + CARDS.KnopH;

			CARDS.xBtn7 = KKLeft(xBtn7x, xBtn7y - xBtn7x);
			CARDS.yBtn7 = KKTops(yBtn7x, yBtn7y - yBtn7x);

			// KnopL and KnopH become pixel sizes; with KK 1.5 they are 150 and 43 (29 times 1.5 is
			// 43.5, truncated).
			CARDS.KnopL = (int) (CARDS.xBtn7 + (xBtn7y - xBtn7x)*CARDS.KK) - CARDS.xBtn7;
			CARDS.KnopH = (int) (CARDS.yBtn7 + (yBtn7y - yBtn7x)*CARDS.KK) - CARDS.yBtn7;

			CARDS.xBtn8 = CARDS.xBtn7;
			// Button 8 sits one pixel below button 7; games 2 and 4 get a third button one pixel
			// below button 8.
			CARDS.yBtn8 = CARDS.yBtn7 + CARDS.KnopH + 1;
			//***** My PUNCH
			if (CARDS.CardN == 2)
		    {
		     	PUNCHX.xBtn9 = CARDS.xBtn8;
		    	PUNCHX.yBtn9 = CARDS.yBtn8 + CARDS.KnopH + 1;
			}
			//***** My SNORE
			if (CARDS.CardN == 4)
		    {
		     	SNORE.xBtn9 = CARDS.xBtn8;
		    	SNORE.yBtn9 = CARDS.yBtn8 + CARDS.KnopH + 1;
			}
			
			// A left coordinate of 0 means the box was not set by NewGame36 and it is skipped; a
			// box at x 0 is therefore never scaled.
			if (CARDS.Xa != 0)
			{
				// *** TriButtOSN
				TReCOUNT = ReCOUNT(CARDS.Xa, CARDS.Xb, CARDS.Xc, CARDS.Xd);
				CARDS.Xa = TReCOUNT[1];
				CARDS.Xb = TReCOUNT[2];
				CARDS.Xc = TReCOUNT[3];
				CARDS.Xd = TReCOUNT[4];
			}

			if (CARDS.Ya != 0)
			{
				// *** TriButtPIF
				TReCOUNT = ReCOUNT(CARDS.Ya, CARDS.Yb, CARDS.Yc, CARDS.Yd);
				CARDS.Ya = TReCOUNT[1];
				CARDS.Yb = TReCOUNT[2];
				CARDS.Yc = TReCOUNT[3];
				CARDS.Yd = TReCOUNT[4];
			}

			if (CARDS.Ha != 0)
			{
				TReCOUNT = ReCOUNT(CARDS.Ha, CARDS.Hb, CARDS.Hc, CARDS.Hd);
				CARDS.Ha = TReCOUNT[1];
				CARDS.Hb = TReCOUNT[2];
				CARDS.Hc = TReCOUNT[3];
				CARDS.Hd = TReCOUNT[4];
			}

			// *** PopUpNastr
			TReCOUNT = ReCOUNT(CARDS.aPopupMenu, CARDS.bPopupMenu, CARDS.cPopupMenu, CARDS.dPopupMenu);
			CARDS.aPopupMenu = TReCOUNT[1];
			CARDS.bPopupMenu = TReCOUNT[2];
			CARDS.cPopupMenu = TReCOUNT[3];
			CARDS.dPopupMenu = TReCOUNT[4];

			// *** PopUpClose
			TReCOUNT = ReCOUNT(CARDS.aPopupClose, CARDS.bPopupClose, CARDS.cPopupClose, CARDS.dPopupClose);
			CARDS.aPopupClose = TReCOUNT[1];
			CARDS.bPopupClose = TReCOUNT[2];
			CARDS.cPopupClose = TReCOUNT[3];
			CARDS.dPopupClose = TReCOUNT[4];

			// The last argument of LoadDeck is true for card sets 4 and up.
			CARDS.LoadDeck(CARDS.O_CardBack, CARDS.WCard, CARDS.HCard, MainActivity.this, getPackageName(), true, (CARDS.O_CardSet >= 4));
			// *** Загружаем карты
	        CARDS.LoadCards(true, CARDS.O_CardSet, CARDS.CardM, CARDS.CardN, CARDS.WCard, CARDS.HCard, MainActivity.this, getPackageName());
			
			// Временное изображение- Поместить на Bitmap (Табина)
			Paint paint = new Paint();
	    	paint.setAntiAlias(true);
	    	paint.setDither(true);
	    	paint.setFilterBitmap(true);
			// The score-board image is scaled to box 1 of the Ta to Td arrays.
			CARDS.BMTablo = Bitmap.createBitmap( CARDS.Tc[1] - CARDS.Ta[1], CARDS.Td[1] - CARDS.Tb[1], Bitmap.Config.ARGB_8888 );
			Canvas tabloCanvas = new Canvas(CARDS.BMTablo);
			Bitmap bmTablo = BitmapFactory.decodeResource(getResources(), R.drawable.tablo);
			tabloCanvas.drawBitmap(bmTablo, null, new Rect(0, 0, CARDS.Tc[1] - CARDS.Ta[1], CARDS.Td[1] - CARDS.Tb[1]), paint);

			// Real ТАБЛИЦА
			CARDS.BMTabliza = Bitmap.createBitmap( CARDS.Zc - CARDS.Za, CARDS.Zd - CARDS.Zb, Bitmap.Config.ARGB_8888 );
			Canvas tablizaCanvas = new Canvas(CARDS.BMTabliza);
			// Без подходящей рамки остаётся изображение табло
			Bitmap bmTabliza = bmTablo;
			// The table frame is chosen per game; games not listed keep the score-board image.
			if (CARDS.CardN == 10 | CARDS.CardN == 15 |
					CARDS.CardN == 16 | CARDS.CardN == 30) {
				bmTabliza = BitmapFactory.decodeResource(getResources(), R.drawable.ramkafbbg);
			}
			
			if (CARDS.CardN == 88) 
			{
				bmTabliza = BitmapFactory.decodeResource(getResources(), R.drawable.ramkafbbg);
			}
			
			if (CARDS.CardN == 4 | CARDS.CardN == 33 |
					CARDS.CardN == 34 |
					CARDS.CardN == 36) {
				bmTabliza = BitmapFactory.decodeResource(getResources(), R.drawable.ramkaebbg);
			}
			if (CARDS.CardN == 44 | CARDS.CardN == 45 |
					CARDS.CardN == 46 | CARDS.CardN == 53)
			{
				bmTabliza = BitmapFactory.decodeResource(getResources(), R.drawable.ramkaebbg);
			}
			if (CARDS.CardN == 54)
			{
				bmTabliza = BitmapFactory.decodeResource(getResources(), R.drawable.ramkaebbg);
			}

			// Game number 0 uses the same frame as games 2 and 35.
			if (CARDS.CardN == 2 | CARDS.CardN == 35 | CARDS.CardN == 0)
			{
				bmTabliza = BitmapFactory.decodeResource(getResources(), R.drawable.ramkabbbg);
			}
			tablizaCanvas.drawBitmap(bmTabliza, null, new Rect(0, 0, CARDS.Zc - CARDS.Za, CARDS.Zd - CARDS.Zb), paint);
			
			// Indicator0 Tabs
			if (CARDS.CardN == 66 | CARDS.CardN == 67 | 
				CARDS.CardN == 68)
			{
				// BMTabs is created only for game numbers 66 to 68, sized like the score board.
				CARDS.BMTabs = Bitmap.createBitmap( CARDS.Tc[1] - CARDS.Ta[1], CARDS.Td[1] - CARDS.Tb[1], Bitmap.Config.ARGB_8888 );
				Canvas tabsCanvas = new Canvas(CARDS.BMTabs);
				// Без подходящей рамки остаётся изображение таблицы
				Bitmap bmTabs = bmTabliza;

				if (CARDS.CardN == 49 | CARDS.CardN == 61 |
						CARDS.CardN == 62 | CARDS.CardN == 90)
				{
					bmTabs = BitmapFactory.decodeResource(getResources(), R.drawable.ramkafgbg);
				}
				if (CARDS.CardN == 84 | CARDS.CardN == 96)
				{
					bmTabs = BitmapFactory.decodeResource(getResources(), R.drawable.ramkafgbg);
				}
				tabsCanvas.drawBitmap(bmTabs, null, new Rect(0, 0, CARDS.Tc[1] - CARDS.Ta[1], CARDS.Td[1] - CARDS.Tb[1]), paint);
			}			

			// Надпись = Голубенькая
			CARDS.BMSayPl_B = Bitmap.createBitmap( CARDS.Sc[1] - CARDS.Sa[1], CARDS.Sd[1] - CARDS.Sb[1], Bitmap.Config.ARGB_8888 );
			// Five speech-bubble bitmaps share the size of box 1 of the S arrays and differ only
			// in colour.
			Canvas sayplCanvas = new Canvas(CARDS.BMSayPl_B);
			Bitmap bmSayPl = BitmapFactory.decodeResource(getResources(), R.drawable.spblue);
			sayplCanvas.drawBitmap(bmSayPl, null, new Rect(0, 0, CARDS.Sc[1] - CARDS.Sa[1], CARDS.Sd[1] - CARDS.Sb[1]), paint);

			// G зелененькая
			CARDS.BMSayPl_G = Bitmap.createBitmap( CARDS.Sc[1] - CARDS.Sa[1], CARDS.Sd[1] - CARDS.Sb[1], Bitmap.Config.ARGB_8888 );
			sayplCanvas = new Canvas(CARDS.BMSayPl_G);
			bmSayPl = BitmapFactory.decodeResource(getResources(), R.drawable.spgreen);
			sayplCanvas.drawBitmap(bmSayPl, null, new Rect(0, 0, CARDS.Sc[1] - CARDS.Sa[1], CARDS.Sd[1] - CARDS.Sb[1]), paint);

			// Красная
			CARDS.BMSayPl_R = Bitmap.createBitmap( CARDS.Sc[1] - CARDS.Sa[1], CARDS.Sd[1] - CARDS.Sb[1], Bitmap.Config.ARGB_8888 );
			sayplCanvas = new Canvas(CARDS.BMSayPl_R);
			bmSayPl = BitmapFactory.decodeResource(getResources(), R.drawable.spred);
			sayplCanvas.drawBitmap(bmSayPl, null, new Rect(0, 0, CARDS.Sc[1] - CARDS.Sa[1], CARDS.Sd[1] - CARDS.Sb[1]), paint);

			// Желтая
			CARDS.BMSayPl_Y = Bitmap.createBitmap( CARDS.Sc[1] - CARDS.Sa[1], CARDS.Sd[1] - CARDS.Sb[1], Bitmap.Config.ARGB_8888 );
			sayplCanvas = new Canvas(CARDS.BMSayPl_Y);
			bmSayPl = BitmapFactory.decodeResource(getResources(), R.drawable.spyellow);
			sayplCanvas.drawBitmap(bmSayPl, null, new Rect(0, 0, CARDS.Sc[1] - CARDS.Sa[1], CARDS.Sd[1] - CARDS.Sb[1]), paint);

			// Фиолетовая
			CARDS.BMSayPl_V = Bitmap.createBitmap( CARDS.Sc[1] - CARDS.Sa[1], CARDS.Sd[1] - CARDS.Sb[1], Bitmap.Config.ARGB_8888 );
			sayplCanvas = new Canvas(CARDS.BMSayPl_V);
			bmSayPl = BitmapFactory.decodeResource(getResources(), R.drawable.spfiolet);
			sayplCanvas.drawBitmap(bmSayPl, null, new Rect(0, 0, CARDS.Sc[1] - CARDS.Sa[1], CARDS.Sd[1] - CARDS.Sb[1]), paint);
			
			// ****** Читаем лицензию
			boolean TwoTwoLics;
			// The licence string holds one flag per game: games 1 to 80 in the first line and 81
			// and up in the second. CardN 36 reads character index 35 of the first line; CardN 88
			// reads index 7 of the second line.
			TwoTwoLics = CARDS.CardN <= 80 ? true : false;
			String UsLics = GAMES.UsersReadLics(TwoTwoLics);
			// The flag is read only when the server read succeeded and the line has at least 80
			// characters; otherwise LicOnLine keeps its previous value.
			TwoTwoLics = GAMES.WTGood & UsLics.length() >= 80 ? true : false;
			if (CARDS.CardN <= 80) {
				if (TwoTwoLics) {
					GAMES.LicOnLine = UsLics.substring(CARDS.CardN - 1, CARDS.CardN).equals("Y") ? true : false;
				}
			}
			if (CARDS.CardN >= 81) {
				if (TwoTwoLics) {
					GAMES.LicOnLine = UsLics.substring(CARDS.CardN - 1 - 80, CARDS.CardN - 80).equals("Y") ? true : false;
				}
			}

			// Без онлайн-лицензии при статусе лицензии, отличном от 0 и 1, включается демо-режим
			if (!GAMES.LicOnLine & GAMES.LicStat != 0 & GAMES.LicStat != 1)
			{
				// Demo mode is only switched on here, together with the licence sound; it is
				// cleared by the key check, login, licence purchase and the version screen.
				GAMES.Demo = true;
				Zv_Sound(S_DemoLi); // SoundID - Бой в лицензии
			}
			
			return true;
		}

        /**
         * Paints the error screen drawn in Mode 0. The OK button is 190 by 29 pixels, unscaled,
         * centred horizontally, and its position is kept in xBtnEr and yBtnEr for the touch test.
         */
        public Bitmap DrawError(Bitmap BMIn)
        {
            xBtnEr = (Wi-190)/2;
            yBtnEr = 90+30;
            Canvas c=new Canvas(BMIn);
            Paint p=new Paint();
            p.setAntiAlias(true);	// включаем сглаживание
            p.setDither(true);
            p.setFilterBitmap(true);
            c.drawBitmap(CARDS.BMBG,null,new Rect(0,0,Wi,Hi),p);
            String S1=getString(
                    getResources().getIdentifier("error1", "string", getPackageName()));
            // The three text lines come from the resources error1 to error3 and are written at
            // fixed y positions 30, 55 and 80.
            BMIn = GAMES.MyWrite(BMIn,S1, 14,Color.YELLOW, 0, Wi, 30, (byte)1);
            String S2=getString(
                    getResources().getIdentifier("error2", "string", getPackageName()));
            BMIn = GAMES.MyWrite(BMIn,S2, 14,Color.YELLOW, 0, Wi, 55, (byte)1);
            String S3=getString(
                    getResources().getIdentifier("error3", "string", getPackageName()));
            BMIn = GAMES.MyWrite(BMIn,S3, 14,Color.YELLOW, 0, Wi, 80, (byte)1);
            BMIn =CARDS.DrawButton(BMIn, xBtnEr, yBtnEr, xBtnEr+190, yBtnEr+29,
                    "Ok","", "","red", 0, true);
            return(BMIn);
        }
        /**
         * Paints the world-stats page. State 1 shows only the clock; onDraw then sets WTState to 2
         * and invalidates, so the next frame, with State 2, runs the blocking server reads after
         * the clock is already on screen.
         */
        public Bitmap DrawStat(Bitmap BMIn,byte State)
        {
            Canvas c=new Canvas(BMIn);
            Paint p=new Paint();
            p.setAntiAlias(true);	// включаем сглаживание
            p.setDither(true);
            p.setFilterBitmap(true);
            c.drawBitmap(CARDS.BMBG,null,new Rect(0,0,Wi,Hi),p);

            // The scroll image is rotated by 90 degrees into a temporary bitmap, drawn into the
            // WTSv rectangle, and recycled at once.
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            Bitmap Sv = Bitmap.createBitmap(CARDS.BMSvitok, 0, 0, CARDS.BMSvitok.getWidth(), CARDS.BMSvitok.getHeight(), matrix, true);
            c.drawBitmap(Sv,null,new Rect(CARDS.aWTSv,CARDS.bWTSv,CARDS.cWTSv,CARDS.dWTSv),p);
            Sv.recycle();

            c.drawBitmap(CARDS.BMStat,null,new Rect(CARDS.aWTSv+P(30),CARDS.bWTSv+P(30),
                    CARDS.aWTSv+P(30)+P(40),CARDS.bWTSv+P(30)+P(40)),p);
            BMIn=GAMES.MyWrite3D(BMIn, "WORLD STATS", P(30), Color.RED, 0, Wi, P(110), (byte)4);
            int w=CARDS.cWTSv-P(130)-P(40);
            BMIn =CARDS.DrawIcon(BMIn, w, CARDS.bWTSv+P(30), P(40), CARDS.CardN,MainActivity.this,MainActivity.this.getPackageName());
            if (State==1)
            {
                c.drawBitmap(CARDS.BMClock,null,new Rect(Wi/2-P(15),P(200),Wi/2+P(15),P(200)+P(30)),p);
            }
            if (State==2)
            {
                // The first read uses N_G as X_G to get the app-wide numbers Stat1 and Stat2; X_G
                // must be restored before the second read, which fetches the current game's
                // numbers.
                int SaveXG=GAMES.X_G;

                GAMES.X_G=N_G;
                GAMES.ServerReadStat();
                int STAT1=GAMES.Stat1;
                int STAT2=GAMES.Stat2;
                GAMES.X_G=SaveXG;

                GAMES.ServerReadStat();
                // Only the second read's WTGood decides between the table and the no-connect text.
                if (GAMES.WTGood)
                {
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat1_", CARDS.W_L), P(16), Color.RED, CARDS.aWTSv + P(100), Wi, CARDS.bWTSv+P(112), (byte) 5);
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat2_", CARDS.W_L), P(16), Color.RED, CARDS.aWTSv + P(100), Wi, CARDS.bWTSv+P(134), (byte) 5);
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat3_", CARDS.W_L), P(16), Color.argb(255,0,128,0), CARDS.aWTSv + P(100), Wi, CARDS.bWTSv+P(156), (byte) 5);
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat4_", CARDS.W_L), P(16), Color.argb(255,0,128,0), CARDS.aWTSv + P(100), Wi, CARDS.bWTSv+P(178), (byte) 5);
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat5_", CARDS.W_L), P(16), Color.BLUE, CARDS.aWTSv + P(100), Wi, CARDS.bWTSv+P(200), (byte) 5);
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat6_", CARDS.W_L), P(16), Color.BLUE, CARDS.aWTSv + P(100), Wi, CARDS.bWTSv+P(222), (byte) 5);
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat7_", CARDS.W_L), P(16), Color.BLUE, CARDS.aWTSv + P(100), Wi, CARDS.bWTSv+P(244), (byte) 5);
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat8_", CARDS.W_L), P(16), Color.BLUE, CARDS.aWTSv + P(100), Wi, CARDS.bWTSv+P(266), (byte) 5);

                    BMIn = GAMES.MyWrite(BMIn, STAT1 + "", P(16), Color.RED, 0, CARDS.cWTSv - P(115), CARDS.bWTSv+P(112), (byte) 6);
                    BMIn = GAMES.MyWrite(BMIn, STAT2 + "", P(16), Color.RED, 0, CARDS.cWTSv - P(115), CARDS.bWTSv+P(134), (byte) 6);
                    BMIn = GAMES.MyWrite(BMIn, GAMES.Stat3 + "", P(16), Color.argb(255,0,128,0), 0, CARDS.cWTSv - P(115), CARDS.bWTSv+P(156), (byte) 6);
                    BMIn = GAMES.MyWrite(BMIn, GAMES.Stat4, P(16), Color.argb(255,0,128,0), 0, CARDS.cWTSv - P(115), CARDS.bWTSv+P(178), (byte) 6);
                    BMIn = GAMES.MyWrite(BMIn, GAMES.Stat[1] + "", P(16), Color.BLUE, 0, CARDS.cWTSv - P(115), CARDS.bWTSv+P(200), (byte) 6);
                    BMIn = GAMES.MyWrite(BMIn, GAMES.Stat[2] + "", P(16), Color.BLUE, 0, CARDS.cWTSv - P(115), CARDS.bWTSv+P(222), (byte) 6);
                    BMIn = GAMES.MyWrite(BMIn, GAMES.Stat[3] + "", P(16), Color.BLUE, 0, CARDS.cWTSv - P(115), CARDS.bWTSv+P(244), (byte) 6);
                    BMIn = GAMES.MyWrite(BMIn, GAMES.Stat[4] + "", P(16), Color.BLUE, 0, CARDS.cWTSv - P(115), CARDS.bWTSv+P(266), (byte) 6);

                    // The Like button is enabled only while this game has not been liked yet.
                    BMIn = CARDS.DrawButton(BMIn,CARDS.aBtnLike, CARDS.bBtnLike, CARDS.cBtnLike, CARDS.dBtnLike,
                            GetStr("L_Like_", CARDS.W_L), "", "", "red", 0, !CARDS.OWasLike);
                }
                else
                {
                    BMIn = GAMES.MyWrite(BMIn, NOCONNECT0, P(20), Color.RED, 0, Wi, CARDS.bWTSv+P(170), (byte) 1);
                }
            }
            return(BMIn);
        }
        /**
         * Paints the top-ten page: ShowWindows 1 shows the local top three from Cham, 2 and 3 show
         * server tables. It uses the same two-pass State scheme as DrawStat: clock first, server
         * reads on the next frame.
         */
        public Bitmap DrawReadWT(Bitmap BMIn,byte State)
        {
            int XSch;
            int YSch;
            String S;
            Bitmap BM=null;
            Canvas c=new Canvas(BMIn);
            Paint p=new Paint();
            p.setAntiAlias(true);	// включаем сглаживание
            p.setDither(true);
            p.setFilterBitmap(true);
            c.drawBitmap(CARDS.BMBG,null,new Rect(0,0,Wi,Hi),p);

            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            Bitmap Sv = Bitmap.createBitmap(CARDS.BMSvitok, 0, 0, CARDS.BMSvitok.getWidth(), CARDS.BMSvitok.getHeight(), matrix, true);
            c.drawBitmap(Sv,null,new Rect(CARDS.aWTSv,CARDS.bWTSv,CARDS.cWTSv,CARDS.dWTSv),p);
            Sv.recycle();

            BMIn=CARDS.DrawIcon(BMIn, CARDS.aWTSv+P(165), CARDS.dWTSv-P(20)-P(40), P(40), CARDS.CardN,MainActivity.this,MainActivity.this.getPackageName());

            // Any other ShowWindows value is normalized to 2.
            if ((GAMES.ShowWindows!=1)&(GAMES.ShowWindows!=2)&(GAMES.ShowWindows!=3)) GAMES.ShowWindows=2;
            // The three selector icons' rectangles are computed while drawing and stored in CARDS,
            // and onTouchEvent tests the same fields, so a touch always matches what was last
            // drawn.
            CARDS.aReadWTLo = CARDS.aWTSv+P(175)-P(40);
            CARDS.bReadWTLo = CARDS.bWTSv+P(50);
            CARDS.cReadWTLo = CARDS.aWTSv+P(175);
            CARDS.dReadWTLo = CARDS.bWTSv+P(50)+P(40);
            CARDS.aReadWTAn = CARDS.cWTSv-P(175)-P(40);
            CARDS.bReadWTAn = CARDS.bWTSv+P(50);
            CARDS.cReadWTAn = CARDS.cWTSv-P(175);
            CARDS.dReadWTAn = CARDS.bWTSv+P(50)+P(40);
            CARDS.aReadWTAc = CARDS.cWTSv-P(125)-P(40);
            CARDS.bReadWTAc = CARDS.bWTSv+P(50);
            CARDS.cReadWTAc = CARDS.cWTSv-P(125);
            CARDS.dReadWTAc = CARDS.bWTSv+P(50)+P(40);
            // Each icon is decoded, drawn and recycled within the frame, so none of them stays in
            // memory.
            BM=BitmapFactory.decodeResource(getResources(), R.drawable.medal3);
            c.drawBitmap(BM,null,new Rect(CARDS.aReadWTLo,CARDS.bReadWTLo,CARDS.cReadWTLo,CARDS.dReadWTLo),p);
            BM.recycle();
            BM=BitmapFactory.decodeResource(getResources(), R.drawable.and128);
            c.drawBitmap(BM,null,new Rect(CARDS.aReadWTAn,CARDS.bReadWTAn,CARDS.cReadWTAn,CARDS.dReadWTAn),p);
            BM.recycle();
            BM=BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
            c.drawBitmap(BM,null,new Rect(CARDS.aReadWTAc,CARDS.bReadWTAc,CARDS.cReadWTAc,CARDS.dReadWTAc),p);
            BM.recycle();

            // Рамка вокруг выбранной таблицы
            RectF oval;
            // The icon of the selected table is outlined with a red rounded rectangle P(3) larger
            // on every side.
            p.setStyle(Paint.Style.STROKE);
                p.setColor(Color.RED);
                p.setStrokeWidth(P(2));
            if (GAMES.ShowWindows==1)
            {
                oval = new RectF(CARDS.aReadWTLo-P(3),CARDS.bReadWTLo-P(3),CARDS.cReadWTLo+P(3),CARDS.dReadWTLo+P(3));
                c.drawRoundRect(oval, P(5), P(5), p);

            }

            if (GAMES.ShowWindows==2)
            {
                oval = new RectF(CARDS.aReadWTAn-P(3),CARDS.bReadWTAn-P(3),CARDS.cReadWTAn+P(3),CARDS.dReadWTAn+P(3));
                c.drawRoundRect(oval, P(5), P(5), p);
            }
            if (GAMES.ShowWindows==3)
            {
                oval = new RectF(CARDS.aReadWTAc-P(3),CARDS.bReadWTAc-P(3),CARDS.cReadWTAc+P(3),CARDS.dReadWTAc+P(3));
                c.drawRoundRect(oval, P(5), P(5), p);
            }

            if (GAMES.ShowWindows!=1)
            {
                if (State==1)		// ожидание ответа
                {
                    c.drawBitmap(CARDS.BMClock,null,new Rect(Wi/2-P(15),P(200),Wi/2+P(15),P(200)+P(30)),p);
                    XSch=CARDS.aWTSv+P(20);
                    YSch=CARDS.bWTSv+P(20);
                    c.drawBitmap(CARDS.BMWTEarth,null,
                            new Rect(XSch,YSch,XSch+P(60),YSch+P(60)),p);

                    BMIn=GAMES.MyWrite3D(BMIn, "WORLD TOP TEN", P(30), Color.BLUE, 0, Wi, P(110), (byte)4);
                }

                if (State==2)
                {
                    // Returns the total count text, which is drawn after the localized "L_WTAll_"
                    // label when the read succeeds.
                    S=GAMES.ServerReadKols(GAMES.ShowWindows);
                    if (GAMES.WTGood)
                    {
                        XSch = 20;
                        YSch = CARDS.bWTSv+P(320);
                        S = getString(
                                getResources().getIdentifier("L_WTAll_"+CARDS.W_L, "string", getPackageName()))+" "+S;
                        // The font size is P(XSch), with XSch set to 20 just above.
                        BMIn=GAMES.MyWrite(BMIn, S, P(XSch), Color.MAGENTA, 0, Wi, YSch,(byte)1);
                    }
                    if (!GAMES.WTGood)
                    {
                        XSch = 20;
                        YSch = CARDS.bWTSv+P(320);
                        BMIn=GAMES.MyWrite(BMIn, NOCONNECT0, P(XSch), Color.MAGENTA, 0, Wi, YSch,(byte)1);
                    }
                    XSch = CARDS.aWTSv+P(20);
                    YSch = CARDS.bWTSv+P(20);
                    c.drawBitmap(CARDS.BMWTEarth,null,
                            new Rect(XSch,YSch,XSch+P(60),YSch+P(60)),p);

                    BMIn=GAMES.MyWrite3D(BMIn, "WORLD TOP TEN", P(30), Color.BLUE, 0, Wi, CARDS.bWTSv+P(80), (byte)4);

                    GAMES.ServerReadTop10(GAMES.ShowWindows);
                    if (GAMES.WTGood)
                    {
                        // Rows 1 to 10 are drawn; a nick of "#" marks an empty row. Row i sits at
                        // bWTSv+P(i*22+90), so row 1 is at +P(112).
                        for (int i=1;i<=10;i++)
                        {
                            if (!GAMES.WTNick[i].equals("#"))
                            {
                                YSch=CARDS.bWTSv+P(i*22+90);
                                S=""+GAMES.WTPlace[i]+".";
                                BMIn=GAMES.MyWrite(BMIn, S, P(16), Color.RED, CARDS.aWTSv+P(90), Wi, YSch,(byte)5);

                                // The sex icon for the row is drawn in an 18-unit box just left of
                                // the nick.
                                BMIn=DrawMW(BMIn, GAMES.WTR07[i],CARDS.aWTSv+P(120),CARDS.bWTSv+P(i*22+90-15),
                                        CARDS.aWTSv+P(138),CARDS.bWTSv+P(i*22+90-15+18));

                                S=GAMES.WTNick[i]+" ";
                                BMIn=GAMES.MyWrite(BMIn, S, P(16), Color.RED, CARDS.aWTSv+P(140), Wi, YSch,(byte)5);

                                S=GAMES.WTCountry[i]+" ";
                                BMIn=GAMES.MyWrite(BMIn, S, P(16), Color.RED, CARDS.aWTSv+P(280), Wi, YSch,(byte)5);

                                S=GAMES.WTCity[i]+" ";
                                BMIn=GAMES.MyWrite(BMIn, S, P(16), Color.RED, CARDS.aWTSv+P(440), Wi, YSch,(byte)5);

                                S=GAMES.WTScore[i]+" ";
                                BMIn=GAMES.MyWrite(BMIn, S, P(16), Color.RED, P(0), CARDS.cWTSv-P(95), YSch,(byte)6);
                            }
                        }
                    }
                    else
                    {
                        YSch = CARDS.bWTSv+P(170);
                        BMIn=GAMES.MyWrite(BMIn, NOCONNECT0, P(20), Color.RED, 0, Wi, YSch,(byte)1);
                    }

                }
            }

            // The local table shows the three champions from Cham in large type, names
            // left-aligned and scores right-aligned.
            if (GAMES.ShowWindows==1)
            {
                BMIn=GAMES.MyWrite3D(BMIn, "LOCAL TOP 3", P(30), Color.BLUE, 0, Wi, P(110), (byte)4);

                BMIn=GAMES.MyWrite(BMIn, CARDS.Cham[1][1], P(32), Color.RED, CARDS.aWTSv+P(120), 0, CARDS.bWTSv+P(160),(byte)5);
                BMIn=GAMES.MyWrite(BMIn, CARDS.Cham[2][1], P(32), Color.RED, CARDS.aWTSv+P(120), 0, CARDS.bWTSv+P(230),(byte)5);
                BMIn=GAMES.MyWrite(BMIn, CARDS.Cham[3][1], P(32), Color.RED, CARDS.aWTSv+P(120), 0, CARDS.bWTSv+P(300),(byte)5);

                BMIn=GAMES.MyWrite(BMIn, CARDS.Cham[1][2], P(32), Color.RED, 0, CARDS.cWTSv-P(120), CARDS.bWTSv+P(160),(byte)6);
                BMIn=GAMES.MyWrite(BMIn, CARDS.Cham[2][2], P(32), Color.RED, 0, CARDS.cWTSv-P(120), CARDS.bWTSv+P(230),(byte)6);
                BMIn=GAMES.MyWrite(BMIn, CARDS.Cham[3][2], P(32), Color.RED, 0, CARDS.cWTSv-P(120), CARDS.bWTSv+P(300),(byte)6);
            }

            return(BMIn);
        }
        /**
         * Draws the man icon for "M" and the woman icon for "W"; any other value draws nothing.
         */
        public Bitmap DrawMW(Bitmap BMIn,String S,int x1,int y1,int x2,int y2)
        {
            Canvas c=new Canvas(BMIn);
            Paint p=new Paint();

            p.setAntiAlias(true);	// включаем сглаживание
            p.setDither(true);
            p.setFilterBitmap(true);

            if (S.equals("M"))
                c.drawBitmap(CARDS.BMWTMan, null,new Rect(x1,y1,x2,y2), p);

            if (S.equals("W"))
                c.drawBitmap(CARDS.BMWTWoman,null,new Rect(x1,y1,x2,y2),p);

            return (BMIn);
        }

		/**
		 * Paints one menu frame into BMIn according to ModeMenu: 1 main, 2 About, 3 Options page
		 * NOpt, 4 result, 5 send, 9 game grid. Each call also advances the candle, side-menu and
		 * touch-ripple animations, so the frame rate drives their speed.
		 */
		public Bitmap DrawMenu(Bitmap BMIn) {
			Canvas canvas = new Canvas(BMIn); // Draw image on Canvas
			Paint paint = new Paint(); // Drawing parameters
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			canvas.drawBitmap(CARDS.BMBG, 0, 0, null); // Background
			if (ModeMenu == 1)
				canvas.drawBitmap(CARDS.BMCaption, CARDS.aCaption, CARDS.bCaption, null);
			// Below KK 1.6 the narrow candle image and three flames are used, from 1.6 up the wide
			// image and five flames, the same threshold at which RecountXY enlarges the candle
			// boxes.
			if (CARDS.KK < 1.6) {
				canvas.drawBitmap(CARDS.BMCandles0, null,
						new Rect(CARDS.aSvechiL, CARDS.bSvechiL, CARDS.cSvechiL, CARDS.dSvechiL), null);
			}
			if (CARDS.KK >= 1.6)
				canvas.drawBitmap(CARDS.BMCandlesA, null,
						new Rect(CARDS.aSvechiL, CARDS.bSvechiL, CARDS.cSvechiL, CARDS.dSvechiL), null);
			
			// Candles Left

			int x = CARDS.aSvechiL, y = CARDS.bSvechiL;
			// The flames sit at offsets 16, 41 and 66 with alternating heights. Frames rotate with
			// NSvechi, and the right side runs two frames ahead of the left.
			if (CARDS.KK < 1.6) {
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles1, x + 16, y + 15, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles2, x + 41, y + 1, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles3, x + 66, y + 15, null);
				
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles2, x + 16, y + 15, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles3, x + 41, y + 1, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles4, x + 66, y + 15, null);
				
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles3, x + 16, y + 15, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles4, x + 41, y + 1, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles5, x + 66, y + 15, null);
				
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles4, x + 16, y + 15, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles5, x + 41, y + 1, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles6, x + 66, y + 15, null);
				
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles5, x + 16, y + 15, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles6, x + 41, y + 1, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles1, x + 66, y + 15, null);
				
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles6, x + 16, y + 15, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles1, x + 41, y + 1, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles2, x + 66, y + 15, null);
			}
			
			// The wide layout shifts its base by 6 and 18 pixels to fit the larger image and draws
			// five flames.
			if (CARDS.KK >= 1.6) {
				x = x + 6;
				y = y + 18;
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles1, x + 16, y + 15, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles2, x + 41, y + 1, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles3, x + 66, y + 15, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles4, x + 91, y + 1, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles5, x + 116, y + 15, null);
				
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles2, x + 16, y + 15, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles3, x + 41, y + 1, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles4, x + 66, y + 15, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles5, x + 91, y + 1, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles6, x + 116, y + 15, null);
				
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles3, x + 16, y + 15, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles4, x + 41, y + 1, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles5, x + 66, y + 15, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles6, x + 91, y + 1, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles1, x + 116, y + 15, null);
				
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles4, x + 16, y + 15, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles5, x + 41, y + 1, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles6, x + 66, y + 15, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles1, x + 91, y + 1, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles2, x + 116, y + 15, null);
				
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles5, x + 16, y + 15, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles6, x + 41, y + 1, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles1, x + 66, y + 15, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles2, x + 91, y + 1, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles3, x + 116, y + 15, null);
				
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles6, x + 16, y + 15, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles1, x + 41, y + 1, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles2, x + 66, y + 15, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles3, x + 91, y + 1, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles4, x + 116, y + 15, null);			
			}			
			
			if (CARDS.KK < 1.6) {
				canvas.drawBitmap(CARDS.BMCandles0, null,
						new Rect(CARDS.aSvechiR, CARDS.bSvechiR, CARDS.cSvechiR, CARDS.dSvechiR), null);
			}
			if (CARDS.KK >= 1.6)
				canvas.drawBitmap(CARDS.BMCandlesA, null,
						new Rect(CARDS.aSvechiR, CARDS.bSvechiR, CARDS.cSvechiR, CARDS.dSvechiR), null);
			x = CARDS.aSvechiR;
			y = CARDS.bSvechiR;
			// Candles Right
			
			if (CARDS.KK < 1.6) {
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles3, x + 16, y + 15, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles4, x + 41, y + 1, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles5, x + 66, y + 15, null);
				
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles4, x + 16, y + 15, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles5, x + 41, y + 1, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles6, x + 66, y + 15, null);
				
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles5, x + 16, y + 15, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles6, x + 41, y + 1, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles1, x + 66, y + 15, null);
				
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles6, x + 16, y + 15, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles1, x + 41, y + 1, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles2, x + 66, y + 15, null);
				
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles1, x + 16, y + 15, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles2, x + 41, y + 1, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles3, x + 66, y + 15, null);
				
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles2, x + 16, y + 15, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles3, x + 41, y + 1, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles4, x + 66, y + 15, null);
			}			
						
			if (CARDS.KK >= 1.6) {
				x = x + 6;
				y = y + 18;			
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles3, x + 16, y + 15, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles4, x + 41, y + 1, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles5, x + 66, y + 15, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles6, x + 91, y + 1, null);
				if (NSvechi == 1) canvas.drawBitmap(CARDS.BMCandles1, x + 116, y + 15, null);
				
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles4, x + 16, y + 15, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles5, x + 41, y + 1, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles6, x + 66, y + 15, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles1, x + 91, y + 1, null);
				if (NSvechi == 2) canvas.drawBitmap(CARDS.BMCandles2, x + 116, y + 15, null);
				
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles5, x + 16, y + 15, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles6, x + 41, y + 1, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles1, x + 66, y + 15, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles2, x + 91, y + 1, null);
				if (NSvechi == 3) canvas.drawBitmap(CARDS.BMCandles3, x + 116, y + 15, null);
				
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles6, x + 16, y + 15, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles1, x + 41, y + 1, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles2, x + 66, y + 15, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles3, x + 91, y + 1, null);
				if (NSvechi == 4) canvas.drawBitmap(CARDS.BMCandles4, x + 116, y + 15, null);
				
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles1, x + 16, y + 15, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles2, x + 41, y + 1, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles3, x + 66, y + 15, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles4, x + 91, y + 1, null);
				if (NSvechi == 5) canvas.drawBitmap(CARDS.BMCandles5, x + 116, y + 15, null);
				
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles2, x + 16, y + 15, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles3, x + 41, y + 1, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles4, x + 66, y + 15, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles5, x + 91, y + 1, null);
				if (NSvechi == 6) canvas.drawBitmap(CARDS.BMCandles6, x + 116, y + 15, null);			
			}			
			// NSvechi cycles 1 to 6, one step per menu frame.
			NSvechi++; if (NSvechi >= 7) NSvechi = 1;

			canvas.drawBitmap(CARDS.BMHelp, null, new Rect(CARDS.aHelp, CARDS.bHelp, CARDS.cHelp, CARDS.dHelp), paint);
			canvas.drawBitmap(CARDS.BMMyAdv, CARDS.aMyAdv, CARDS.bMyAdv, null);

			// The game grid is drawn by CARDSNG36; its cell layout matches the hit grid in
			// onTouchEvent.
			if (ModeMenu == 9) BMIn = CARDSNG36.DrawGames36(BMIn, Wi, Hi, MainActivity.this, getPackageName(), CARDS.CardN);

			if (ModeMenu == 1) {
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnAb, CARDS.bBtnAb, CARDS.cBtnAb, CARDS.dBtnAb, 
						getString(getResources().getIdentifier("L_About_" + CARDS.W_L, "string", getPackageName())), "", "", "red", 0, true);
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnOp, CARDS.bBtnOp, CARDS.cBtnOp, CARDS.dBtnOp,
						getString(getResources().getIdentifier("L_Options_" + CARDS.W_L, "string", getPackageName())), "", "", "red", 0, true);
				
				// ----------------- CARDS - Title, Elite and Account -------------------				
				canvas.drawBitmap(CARDS.BMTitle, Wi / 2 - P(150), CARDS.bBtnCh1, null);
				canvas.drawBitmap(CARDS.BMElite, null, new Rect(CARDS.aElite, CARDS.bElite, CARDS.cElite, CARDS.dElite), paint);
	
				String SM1 = getString(getResources().getIdentifier("L_PlayerM_" + CARDS.W_L, "string", getPackageName()));
				String SM2 = getString(getResources().getIdentifier("L_KonM_" + CARDS.W_L, "string", getPackageName()));
				String SM3 = getString(getResources().getIdentifier("L_ScoreM_" + CARDS.W_L, "string", getPackageName()));
				String SM4 = getString(getResources().getIdentifier("L_Exit_" + CARDS.W_L, "string", getPackageName()));
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnPl0, CARDS.bBtnPl0, CARDS.cBtnPl0, CARDS.dBtnPl0, SM1, SM2, SM3, "aqua", 2, true);
	
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnPl1, CARDS.bBtnPl1, CARDS.cBtnPl1, CARDS.dBtnPl1, CARDS.Players[1][1], CARDS.Players[1][3], CARDS.Players[1][2], "navy", 2, true);
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnPl2, CARDS.bBtnPl2, CARDS.cBtnPl2, CARDS.dBtnPl2, CARDS.Players[2][1], CARDS.Players[2][3], CARDS.Players[2][2], "navy", 2, true);
	
				// In competition mode (AcOpen 3) the third slot shows the account nick with the
				// server's rounds and score in red instead of local player 3.
				if (!(GAMES.AcOpen == 3)) BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnPl3, CARDS.bBtnPl3, CARDS.cBtnPl3, CARDS.dBtnPl3, CARDS.Players[3][1], CARDS.Players[3][3], CARDS.Players[3][2], "navy", 2, true);
				if (GAMES.AcOpen == 3)
					BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnPl3, CARDS.bBtnPl3, CARDS.cBtnPl3, CARDS.dBtnPl3, GAMES.AcUser.Nick, "" + CARDS0.AcGame.KonL, "" + CARDS0.AcGame.Score, "red", 2, true);
	
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnExit, CARDS.bBtnExit, CARDS.cBtnExit, CARDS.dBtnExit, SM4, "", "", "red", 0, true);
				canvas.drawBitmap(CARDS.BMWTEarth, null, new Rect( CARDS.aEarth, CARDS.bEarth, CARDS.cEarth, CARDS.dEarth), paint);
				canvas.drawBitmap(CARDS.BMKeyL, CARDS.aKeyL, CARDS.bKeyL, null);
				
				BMIn = CARDS.ShowAcc( BMIn, GAMES.AcOpen, CARDS.aAcc, CARDS.bAcc, CARDS.cAcc, CARDS.dAcc, MainActivity.this, getPackageName() );
				canvas.drawBitmap(CARDS.BMStat, CARDS.aStat, CARDS.bStat, null);
			}

			// ----------------------------- About -------------------------------------------
			if (ModeMenu == 2) {
				// The About link alternates between two texts chosen at random when the page is
				// opened.
				String LinkA = CARDS.L_Link12;
				if (GAMES.N_Link == 2)
					LinkA = CARDS.L_Link22;	
				String VG = Version_G; if (GAMES.Demo) VG = VG + " Demo";
				canvas.drawBitmap(CARDS.BMSvitok, CARDS.aSvitok, CARDS.bSvitok, null);
				BMIn = GAMES.MyWrite3D( BMIn, L_Game[CARDS.W_L], P(36), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bAbVer - P(35), (byte) 4);
				BMIn = GAMES.MyWrite3D( BMIn, VG, P(26), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bAbVer, (byte) 4);
				BMIn = GAMES.MyWrite3D( BMIn, L_Date[CARDS.W_L], P(26), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bAbDate, (byte) 4);
				BMIn = GAMES.MyWrite3D( BMIn, L_Me[CARDS.W_L], P(26), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bAbMe, (byte) 4);
				BMIn = GAMES.MyWriteUL(BMIn, LinkA, P(12), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bAbLink1, (byte) 1);
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnTh, CARDS.bBtnTh, CARDS.cBtnTh, CARDS.dBtnTh, GetStr("L_Thank_", CARDS.W_L), "", "", "red", 0, true);
				canvas.drawBitmap(CARDS.BMFirma, null, new Rect(CARDS.aAbFirma, CARDS.bAbFirma, CARDS.cAbFirma, CARDS.dAbFirma), paint);
				canvas.drawBitmap(CARDS.BMIcon, null, new Rect(CARDS.aAbIcon, CARDS.bAbIcon, CARDS.cAbIcon, CARDS.dAbIcon), paint);
				
				// getMemoryClass reports the app's heap limit in megabytes, shown under the icon.
				int memoryClass = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryClass();
				BMIn = GAMES.MyWrite( BMIn, String.valueOf(memoryClass) + " Mb", P(12), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.dAbIcon + P(10), (byte) 1);
				
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnExit, CARDS.bBtnExit, CARDS.cBtnExit, CARDS.dBtnExit, "Ok", "", "", "red", 0, true);
			}

			// ----------------------------- Options -------------------------------------------
			if (ModeMenu == 3) {
				canvas.drawBitmap(CARDS.BMSvitok, CARDS.aSvitok, CARDS.bSvitok, null);
				// The page counter reads "n/5".
				BMIn = GAMES.MyWrite(BMIn, String.valueOf(CARDS.NOpt) + "/5", P(16), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bOpNiz, (byte) 1);
				
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnExit, CARDS.bBtnExit, CARDS.cBtnExit, CARDS.dBtnExit, "Ok", "", "", "red", 0, true);				
				BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Options_" + CARDS.W_L, "string", getPackageName())), P(24), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bOpCap, (byte) 1);

				// Page 1: language, speed and sound, each with its own icon row.
				if (CARDS.NOpt == 1) {					
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_General_" + CARDS.W_L, "string", getPackageName())), P(20), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bOpKat, (byte) 1);
					if (CARDS.W_L == 0) {
						canvas.drawBitmap(CARDS.BMOptFlagEng, null, new Rect(CARDS.aOpItm11, CARDS.bOpItm11, CARDS.cOpItm11, CARDS.dOpItm11), paint);
					}
					if (CARDS.W_L == 1) {
						canvas.drawBitmap(CARDS.BMOptFlagRus, null, new Rect(CARDS.aOpItm11, CARDS.bOpItm11, CARDS.cOpItm11, CARDS.dOpItm11), paint);
					}
					if (CARDS.W_L == 2) {
						canvas.drawBitmap(CARDS.BMOptFlagDeu, null, new Rect(CARDS.aOpItm11, CARDS.bOpItm11, CARDS.cOpItm11, CARDS.dOpItm11), paint);
					}
					canvas.drawBitmap(CARDS.BMNext, null, new Rect(CARDS.aOpItm12, CARDS.bOpItm12, CARDS.cOpItm12, CARDS.dOpItm12), paint);
				
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Lang_" + CARDS.W_L, "string", getPackageName())), P(18), Color.RED, CARDS.aOpItm13, 0, CARDS.bOpItm13, (byte) 2);
					if (CARDS.W_L == 0) BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Eng_" + CARDS.W_L, "string", getPackageName())), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
					if (CARDS.W_L == 1) BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Rus_" + CARDS.W_L, "string", getPackageName())), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);					
					if (CARDS.W_L == 2) BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Deu_" + CARDS.W_L, "string", getPackageName())), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
					
					canvas.drawBitmap(CARDS.BMOptSpeed, null, new Rect(CARDS.aOpItm21, CARDS.bOpItm21, CARDS.cOpItm21, CARDS.dOpItm21), paint);
					canvas.drawBitmap(CARDS.BMNext, null, new Rect(CARDS.aOpItm22, CARDS.bOpItm22, CARDS.cOpItm22, CARDS.dOpItm22), paint);					
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Speed0_" + CARDS.W_L, "string", getPackageName())), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
					BMIn = GAMES.MyWrite(BMIn, String.valueOf(CARDS.O_Speed), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
										
					canvas.drawBitmap(CARDS.BMOptSound, null, new Rect(CARDS.aOpItm31, CARDS.bOpItm31, CARDS.cOpItm31, CARDS.dOpItm31), paint);
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Sound_" + CARDS.W_L, "string", getPackageName())), P(18), Color.RED, CARDS.aOpItm33, 0, CARDS.bOpItm33, (byte) 2);
					if (CARDS.O_SoundW) {
						BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Enabled_" + CARDS.W_L, "string", getPackageName())), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);
						canvas.drawBitmap(CARDS.BMOptY, null, new Rect(CARDS.aOpItm32, CARDS.bOpItm32, CARDS.cOpItm32, CARDS.dOpItm32), paint);
					}
					if (!CARDS.O_SoundW) {
						BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Disabled_" + CARDS.W_L, "string", getPackageName())), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);
						canvas.drawBitmap(CARDS.BMOptN, null, new Rect(CARDS.aOpItm32, CARDS.bOpItm32, CARDS.cOpItm32, CARDS.dOpItm32), paint);
					}
					canvas.drawBitmap(CARDS.BMArrowR, null, new Rect(CARDS.aOpArR, CARDS.bOpArR, CARDS.cOpArR, CARDS.dOpArR), paint);
				}
				// Page 2 previews four cards of the current set; page 3 shows the current back.
				if (CARDS.NOpt == 2) {									
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Cards_" + CARDS.W_L, "string", getPackageName())), P(20), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bOpKat, (byte) 1);					
					BMIn = CARDS.Card_W( BMIn, "Вч", CARDS.aOpCard1, CARDS.bOpCards);
					BMIn = CARDS.Card_W( BMIn, "Дб", CARDS.aOpCard2, CARDS.bOpCards);
					BMIn = CARDS.Card_W( BMIn, "Кк", CARDS.aOpCard3, CARDS.bOpCards);
					BMIn = CARDS.Card_W( BMIn, "Тп", CARDS.aOpCard4, CARDS.bOpCards);										
					BMIn = CARDS.DrawButton(BMIn, CARDS.aOpBtn, CARDS.bOpBtn, CARDS.cOpBtn, CARDS.dOpBtn, "", "", "", "red", 0, true);
								
					canvas.drawBitmap(CARDS.BMNext, null, new Rect(CARDS.aOpBtnN, CARDS.bOpBtnN, CARDS.cOpBtnN, CARDS.dOpBtnN), paint);
					canvas.drawBitmap( CARDS.BMArrowL, null, new Rect(CARDS.aOpArL, CARDS.bOpArL, CARDS.cOpArL, CARDS.dOpArL), paint);
					canvas.drawBitmap( CARDS.BMArrowR, null, new Rect(CARDS.aOpArR, CARDS.bOpArR, CARDS.cOpArR, CARDS.dOpArR), paint);
				}
				if (CARDS.NOpt == 3) {										
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Decks_" + CARDS.W_L, "string", getPackageName())), P(20), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bOpKat, (byte) 1);
					BMIn = CARDS.Card_B(BMIn, CARDS.aOpDeck, CARDS.bOpCards);					
					BMIn = CARDS.DrawButton(BMIn, CARDS.aOpBtn, CARDS.bOpBtn, CARDS.cOpBtn, CARDS.dOpBtn, "", "", "", "red", 0, true);
					canvas.drawBitmap(CARDS.BMNext, null, new Rect(CARDS.aOpBtnN, CARDS.bOpBtnN, CARDS.cOpBtnN, CARDS.dOpBtnN), paint);
					canvas.drawBitmap( CARDS.BMArrowL, null, new Rect(CARDS.aOpArL, CARDS.bOpArL, CARDS.cOpArL, CARDS.dOpArL), paint);
					canvas.drawBitmap( CARDS.BMArrowR, null, new Rect(CARDS.aOpArR, CARDS.bOpArR, CARDS.cOpArR, CARDS.dOpArR), paint);
				}
				// Page 4: the rows shown depend on CardN, and the touch handlers act on rows only
				// for games that have one.
				if (CARDS.NOpt == 4) {
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_GameX_" + CARDS.W_L, "string", getPackageName())), P(20), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bOpKat, (byte) 1);
					
					// First option row: only games that have it
					if ((CARDS.CardN == 2) | (CARDS.CardN == 4) | (CARDS.CardN == 9) | (CARDS.CardN == 10) 
						| (CARDS.CardN == 14) | (CARDS.CardN == 15) | (CARDS.CardN == 16) | (CARDS.CardN == 29) | (CARDS.CardN == 31)	
						| (CARDS.CardN == 36) | (CARDS.CardN == 37) | (CARDS.CardN == 38) | (CARDS.CardN == 39) | (CARDS.CardN == 40)	
						| (CARDS.CardN == 42) | (CARDS.CardN == 53)
						| (CARDS.CardN == 55) | (CARDS.CardN == 57) | (CARDS.CardN == 59) | (CARDS.CardN == 60) | (CARDS.CardN == 63) 
						| (CARDS.CardN == 64) | (CARDS.CardN == 69)
						| (CARDS.CardN == 83) | (CARDS.CardN == 84)	| (CARDS.CardN == 86) | (CARDS.CardN == 87) | (CARDS.CardN == 88) 
						| (CARDS.CardN == 91) | (CARDS.CardN == 92)
						| (CARDS.CardN == 97) | (CARDS.CardN == 99) | (CARDS.CardN == 100) | (CARDS.CardN == 101) ) { 
							canvas.drawBitmap(CARDS.BMOptGame, null, new Rect(CARDS.aOpItm11, CARDS.bOpItm11, CARDS.cOpItm11, CARDS.dOpItm11), paint);
							canvas.drawBitmap(CARDS.BMNext, null, new Rect(CARDS.aOpItm12, CARDS.bOpItm12, CARDS.cOpItm12, CARDS.dOpItm12), paint);
						}
					
					// Second option row: any selected game
					if (CARDS.CardN != 0) { 
						
						canvas.drawBitmap(CARDS.BMOptGame, null, new Rect(CARDS.aOpItm21, CARDS.bOpItm21, CARDS.cOpItm21, CARDS.dOpItm21), paint);
						canvas.drawBitmap(CARDS.BMNext, null, new Rect(CARDS.aOpItm22, CARDS.bOpItm22, CARDS.cOpItm22, CARDS.dOpItm22), paint);
					}
							
					// Third option row: only games that have it
					if ((CARDS.CardN == 2) | (CARDS.CardN == 10) |  (CARDS.CardN == 15) |  (CARDS.CardN == 16) 
						| (CARDS.CardN == 31) | (CARDS.CardN == 37) | (CARDS.CardN == 42) |  (CARDS.CardN == 55) 
						| (CARDS.CardN == 59) | (CARDS.CardN == 63) | (CARDS.CardN == 64) 
						| (CARDS.CardN == 65) | (CARDS.CardN == 83) | (CARDS.CardN == 91) | (CARDS.CardN == 92) ) {
							canvas.drawBitmap(CARDS.BMOptGame, null, new Rect(CARDS.aOpItm31, CARDS.bOpItm31, CARDS.cOpItm31, CARDS.dOpItm31), paint);
							canvas.drawBitmap(CARDS.BMNext, null, new Rect(CARDS.aOpItm32, CARDS.bOpItm32, CARDS.cOpItm32, CARDS.dOpItm32), paint);
						}
					
					// Game №2
					if (CARDS.CardN == 2) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_ShortP_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm13, 0, CARDS.bOpItm13, (byte) 2);
						if (PUNCHX.O_Short) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);;
						if (!PUNCHX.O_Short) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_Shtraf_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (PUNCHX.O_Minus20) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);;
						if (!PUNCHX.O_Minus20) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_PoVii_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm33, 0, CARDS.bOpItm33, (byte) 2);
						if (PUNCHX.O_Plus20) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);;
						if (!PUNCHX.O_Plus20) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);
					}
					
					// Game №4
					if (CARDS.CardN == 4) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_Obyz_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm13, 0, CARDS.bOpItm13, (byte) 2);
						if (SNORE.O_Obyz1) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Obyz1_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);;
						if (!SNORE.O_Obyz1) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Obyz2_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_ShowC_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (SNORE.O_ShowEnd) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);;
						if (!SNORE.O_ShowEnd) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
					}
					
					// Game №10
					if (CARDS.CardN == 10) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_NewIf5_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm13, 0, CARDS.bOpItm13, (byte) 2);
						if (FOOL2.O_Peresdacha) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Est_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);;
						if (!FOOL2.O_Peresdacha) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_PayIf6_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (FOOL2.O_PayIf6) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);;
						if (!FOOL2.O_PayIf6) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_ShowHintMe_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm33, 0, CARDS.bOpItm33, (byte) 2);
						if (FOOL2.O_Hints) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Est_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);;
						if (!FOOL2.O_Hints) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);											
					}
										
					// Game №15
					if (CARDS.CardN == 15) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_No5OneSuit0_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm13, 0, CARDS.bOpItm13, (byte) 2);
						if (FOOL3.O_Peresdacha) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No5OneSuitN_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
						if (!FOOL3.O_Peresdacha) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No5OneSuitY_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_FirstHod_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (FOOL3.O_DurakaLearn) BMIn = GAMES.MyWrite(BMIn, GetStr("L_FoolLearn2_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						if (!FOOL3.O_DurakaLearn) BMIn = GAMES.MyWrite(BMIn, GetStr("L_FoolLearn1_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);						
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_FOtboi0_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm33, 0, CARDS.bOpItm33, (byte) 2);
						if (FOOL3.O_FOtboi5) BMIn = GAMES.MyWrite(BMIn, GetStr("L_FOtboi5_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);
						if (!FOOL3.O_FOtboi5) BMIn = GAMES.MyWrite(BMIn, GetStr("L_FOtboi6_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);					
					}
					
					// Game №16
					if (CARDS.CardN == 16) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_No5OneSuit0_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm13, 0, CARDS.bOpItm13, (byte) 2);
						if (FOOL4.O_Peresdacha) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No5OneSuitN_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
						if (!FOOL4.O_Peresdacha) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No5OneSuitY_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_FHodYourTeam_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (FOOL4.O_FHod==1) BMIn = GAMES.MyWrite(BMIn, GetStr("L_AlwaysPC_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						if (FOOL4.O_FHod==2) BMIn = GAMES.MyWrite(BMIn, GetStr("L_AlwaysMan_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);						
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_FOtboi0_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm33, 0, CARDS.bOpItm33, (byte) 2);
						if (FOOL4.O_FOtboi5) BMIn = GAMES.MyWrite(BMIn, GetStr("L_FOtboi5_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);
						if (!FOOL4.O_FOtboi5) BMIn = GAMES.MyWrite(BMIn, GetStr("L_FOtboi6_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);						
					}
									
					// Game №30					
					if (CARDS.CardN == 30) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_GameX_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (BURA2.Kozel == 3) BMIn = GAMES.MyWrite(BMIn, GetStr("L_BuraOnly_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						if (BURA2.Kozel == 4) BMIn = GAMES.MyWrite(BMIn, GetStr("L_BurKozel_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);						
					}
					
					// Game №33, 34
					if ((CARDS.CardN == 33)) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_Wh2Kol_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (TEN2.O_6Cards) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Kol18_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						if (!TEN2.O_6Cards) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Kol10_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);						
					}
					if ((CARDS.CardN == 34)) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_Wh2Kol_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (TEN3.O_6Cards) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Kol12_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						if (!TEN3.O_6Cards) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Kol10_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);						
					}
					
					// Game №35
					if ((CARDS.CardN == 35)) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_ShowAlla_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (TEN4.Wh4ShowAll) BMIn = GAMES.MyWrite(BMIn, GetStr("L_ShowAllb_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						if (!TEN4.Wh4ShowAll) BMIn = GAMES.MyWrite(BMIn, GetStr("L_ShowAllc_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);						
					}
					
					// Game № 36
					if ((CARDS.CardN == 36)) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_RamsBegin_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm13, 0, CARDS.bOpItm13, (byte) 2);
						BMIn = GAMES.MyWrite(BMIn, String.valueOf(RAMS.O_BeginScore), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_ShowC_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (RAMS.O_ShowEnd) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);;
						if (!RAMS.O_ShowEnd) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
					}					
					
					// Game №44
					if (CARDS.CardN == 44) { 						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_NineShowCards_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (NINE2.O_ShowCards) BMIn = GAMES.MyWrite(BMIn, GetStr("L_NineYes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						if (!NINE2.O_ShowCards) BMIn = GAMES.MyWrite(BMIn, GetStr("L_NineNo_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);						
					}
					
					// Game №45
					if (CARDS.CardN == 45) { 						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_NineShowCards_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (NINE3.O_ShowCards) BMIn = GAMES.MyWrite(BMIn, GetStr("L_NineYes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						if (!NINE3.O_ShowCards) BMIn = GAMES.MyWrite(BMIn, GetStr("L_NineNo_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);						
					}
										
					// Game №46
					if (CARDS.CardN == 46) { 						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_NineShowCards_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (NINE4.O_ShowCards) BMIn = GAMES.MyWrite(BMIn, GetStr("L_NineYes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						if (!NINE4.O_ShowCards) BMIn = GAMES.MyWrite(BMIn, GetStr("L_NineNo_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);						
					}					
					
					// Game № 53 Mouche
					if ((CARDS.CardN == 53)) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_RamsBegin_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm13, 0, CARDS.bOpItm13, (byte) 2);
						BMIn = GAMES.MyWrite(BMIn, String.valueOf(MOUCHE.O_BeginScore), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_ShowC_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (MOUCHE.O_ShowEnd) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);;
						if (!MOUCHE.O_ShowEnd) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
					}					
					
					// Game № 54
					if ((CARDS.CardN == 54)) { 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_ShowC_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (NAP.O_ShowEnd) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);;
						if (!NAP.O_ShowEnd) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
					}	

					// Game №88
					if (CARDS.CardN == 88) {
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BlackHand_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm13, 0, CARDS.bOpItm13, (byte) 2);
						if (BRISC.O_BlackHand) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
						if (!BRISC.O_BlackHand) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);						
						
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_Chan2_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
						if (BRISC.O_Chan2) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
						if (!BRISC.O_Chan2) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);											
					}					
					
					canvas.drawBitmap(CARDS.BMArrowL, null, new Rect(CARDS.aOpArL, CARDS.bOpArL, CARDS.cOpArL, CARDS.dOpArL), paint);
					canvas.drawBitmap(CARDS.BMArrowR, null, new Rect(CARDS.aOpArR, CARDS.bOpArR, CARDS.cOpArR, CARDS.dOpArR), paint);				
				}
				if (CARDS.NOpt == 5) {					
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_BG2_" + CARDS.W_L, "string", getPackageName())), P(20), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bOpKat, (byte) 1);
					
					canvas.drawBitmap(CARDS.BMOptBG, null, new Rect(CARDS.aOpItm11, CARDS.bOpItm11, CARDS.cOpItm11, CARDS.dOpItm11), paint);
					canvas.drawBitmap(CARDS.BMNext, null, new Rect(CARDS.aOpItm12, CARDS.bOpItm12, CARDS.cOpItm12, CARDS.dOpItm12), paint);					
					
					canvas.drawBitmap(CARDS.BMOptBG, null, new Rect(CARDS.aOpItm21, CARDS.bOpItm21, CARDS.cOpItm21, CARDS.dOpItm21), paint);
					canvas.drawBitmap(CARDS.BMNext, null, new Rect(CARDS.aOpItm22, CARDS.bOpItm22, CARDS.cOpItm22, CARDS.dOpItm22), paint);
					
					canvas.drawBitmap(CARDS.BMOptBG, null, new Rect(CARDS.aOpItm31, CARDS.bOpItm31, CARDS.cOpItm31, CARDS.dOpItm31), paint);
					canvas.drawBitmap(CARDS.BMNext, null, new Rect(CARDS.aOpItm32, CARDS.bOpItm32, CARDS.cOpItm32, CARDS.dOpItm32), paint);
					
					BMIn = GAMES.MyWrite(BMIn, GetStr("L_BG2_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm13, 0, CARDS.bOpItm13, (byte) 2);
					// Backgrounds come in three styles of seven colours: 1 to 7, 8 to 14 and 15 to
					// 21. The colour is the position within the style, so 10 shows style B and
					// orange.
					if ((CARDS.O_BG >= 1) & (CARDS.O_BG <= 7)) 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGA_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
					if ((CARDS.O_BG >= 8) & (CARDS.O_BG <= 14)) 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGB_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);
					if ((CARDS.O_BG >= 15) & (CARDS.O_BG <= 21)) 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGC_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm14, 0, CARDS.bOpItm14, (byte) 2);						
					
					BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGColor_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm23, 0, CARDS.bOpItm23, (byte) 2);
					if ( (CARDS.O_BG == 1) | (CARDS.O_BG == 8) | (CARDS.O_BG == 15)) 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGRed_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);
					if ( (CARDS.O_BG == 2) | (CARDS.O_BG == 9) | (CARDS.O_BG == 16)) 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGGreen_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);					
					if ( (CARDS.O_BG == 3) | (CARDS.O_BG == 10) | (CARDS.O_BG == 17)) 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGOrang_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);					
					if ( (CARDS.O_BG == 4) | (CARDS.O_BG == 11) | (CARDS.O_BG == 18)) 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGYellow_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);					
					if ( (CARDS.O_BG == 5) | (CARDS.O_BG == 12) | (CARDS.O_BG == 19)) 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGBlue1_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);					
					if ( (CARDS.O_BG == 6) | (CARDS.O_BG == 13) | (CARDS.O_BG == 20)) 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGBlue2_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);					
					if ( (CARDS.O_BG == 7) | (CARDS.O_BG == 14) | (CARDS.O_BG == 21)) 
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_BGFiolet_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm24, 0, CARDS.bOpItm24, (byte) 2);					
					
					BMIn = GAMES.MyWrite(BMIn, GetStr("L_Table_", CARDS.W_L), P(18), Color.RED, CARDS.aOpItm33, 0, CARDS.bOpItm33, (byte) 2);
					if (CARDS.O_Table) BMIn = GAMES.MyWrite(BMIn, GetStr("L_Yes_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);;
					if (!CARDS.O_Table) BMIn = GAMES.MyWrite(BMIn, GetStr("L_No_", CARDS.W_L), P(16), Color.BLUE, CARDS.aOpItm34, 0, CARDS.bOpItm34, (byte) 2);
					
					canvas.drawBitmap(CARDS.BMArrowL, null, new Rect(CARDS.aOpArL, CARDS.bOpArL, CARDS.cOpArL, CARDS.dOpArL), paint);
				}
			}

			// -----------------------------Fame Hall 4 -------------------------------------------
			if (ModeMenu == 4) {
				// Result page: NewMesto 1 to 3 overlays a medal; 0 shows the sorry text and the
				// close cross.
				canvas.drawBitmap(CARDS.BMSvitok, CARDS.aSvitok, CARDS.bSvitok, null);
				canvas.drawBitmap(CARDS.BMMedalBg, null, new Rect(CARDS.aMedalBg, CARDS.bMedalBg, CARDS.cMedalBg, CARDS.dMedalBg), paint);
				if (NewMesto == 1) canvas.drawBitmap(CARDS.BMMedalBg1, null, new Rect(CARDS.aMedalBg, CARDS.bMedalBg, CARDS.cMedalBg, CARDS.dMedalBg), paint);
				if (NewMesto == 2) canvas.drawBitmap(CARDS.BMMedalBg2, null, new Rect(CARDS.aMedalBg, CARDS.bMedalBg, CARDS.cMedalBg, CARDS.dMedalBg), paint);
				if (NewMesto == 3) canvas.drawBitmap(CARDS.BMMedalBg3, null, new Rect(CARDS.aMedalBg, CARDS.bMedalBg, CARDS.cMedalBg, CARDS.dMedalBg), paint);
				if (NewMesto == 1) {
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Congr_" + CARDS.W_L, "string", getPackageName())), P(20), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(80), (byte) 1);
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_YouBest_" + CARDS.W_L, "string", getPackageName())), P(16), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(105), (byte) 1);
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Resul_" + CARDS.W_L, "string", getPackageName())), P(20), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(140), (byte) 1);
					BMIn = GAMES.MyWrite(BMIn, String.valueOf(CARDS.Res), P(16), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(167), (byte) 1);
				}
				if (NewMesto >= 2) {					
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Congr_" + CARDS.W_L, "string", getPackageName())), P(20), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(80), (byte) 1);
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_YouGood_" + CARDS.W_L, "string", getPackageName())), P(16), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(105), (byte) 1);
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Resul_" + CARDS.W_L, "string", getPackageName())), P(20), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(140), (byte) 1);
					BMIn = GAMES.MyWrite(BMIn, String.valueOf(CARDS.Res), P(16), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(167), (byte) 1);	
				}
				if (NewMesto == 0) {
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Sorry_" + CARDS.W_L, "string", getPackageName())), P(20), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(80), (byte) 1);
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_YouBad_" + CARDS.W_L, "string", getPackageName())), P(16), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(105), (byte) 1);
					BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("L_Resul_" + CARDS.W_L, "string", getPackageName())), P(20), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(140), (byte) 1);
					BMIn = GAMES.MyWrite(BMIn, String.valueOf(CARDS.Res), P(16), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(167), (byte) 1);					
					canvas.drawBitmap(CARDS.BMPopupClose, null, new Rect(CARDS.aKrest, CARDS.bKrest, CARDS.cKrest, CARDS.dKrest), paint);
				}
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnExit, CARDS.bBtnExit, CARDS.cBtnExit, CARDS.dBtnExit, "Ok", "", "", "red", 0, true);
			}

			// ----------------------------- Send result 5 -------------------------------------------
			if (ModeMenu == 5) {
				// Send page. WTState works as a small state machine: 1 draws the clock and becomes
				// 2; on the next frame, 2 sends the result and becomes 0. The check for 2 runs
				// before the check for 1, so the frame that starts at 1 only shows the clock.
				canvas.drawBitmap(CARDS.BMSvitok, CARDS.aSvitok, CARDS.bSvitok, null);
				
				if (GAMES.WTAccount) {
					Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
					canvas.drawBitmap(BM, null, new Rect( CARDS.cSvitok - P(40) - P(50) , CARDS.bSvitok + P(40), 
							CARDS.cSvitok - P(40) , CARDS.bSvitok + P(40) + P(50) ), paint);
					BM.recycle();
				}				
				BMIn = GAMES.MyWrite( BMIn, NewName, P(20), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(50), (byte) 1);
				BMIn = GAMES.MyWrite( BMIn, NewCountry, P(20), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(80), (byte) 1);
				BMIn = GAMES.MyWrite( BMIn, NewCity, P(20), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(110), (byte) 1);
				
				if (NewSex.equals("M")) canvas.drawBitmap(CARDS.BMWTMan, null, new Rect(Wi / 2 - P(15), CARDS.bSvitok + P(132), Wi / 2 + P(15), CARDS.bSvitok + P(132) + P(30)), paint);
				if (NewSex.equals("W")) canvas.drawBitmap(CARDS.BMWTWoman, null, new Rect(Wi / 2 - P(15), CARDS.bSvitok + P(132), Wi / 2 + P(15), CARDS.bSvitok + P(132) + P(30)), paint);				
				BMIn = GAMES.MyWrite(BMIn, "$: " + CARDS.Res, P(20), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(170), (byte) 1);
				
				if (GAMES.WTState == 2) {
					// Account sessions use ServerWriteResAc, anonymous ones ServerWriteRes.
					if (!GAMES.WTAccount) GAMES.WTPlaceX = GAMES.ServerWriteRes(NewName, NewCountry, NewCity, NewSex, CARDS.Res, "#", "#");					
					if (GAMES.WTAccount) GAMES.WTPlaceX = GAMES.ServerWriteResAc(NewName, NewCountry, NewCity, NewSex, CARDS.Res, "#", "#");	
					// A failed send sets the place to NOCONNECT0, which enables Send again.
					if (!GAMES.WTGood) GAMES.WTPlaceX = NOCONNECT0;
					GAMES.WTState = 0;
				}
				if (GAMES.WTState == 1) {
					canvas.drawBitmap(CARDS.BMClock, null, new Rect(Wi / 2 - P(15), CARDS.bSvitok + P(200), Wi / 2 + P(15), CARDS.bSvitok + P(200) + P(30)), paint);
					GAMES.WTState = 2;
				}
					
				// "-1" means nothing has been sent yet, so no place is shown.
				if (!GAMES.WTPlaceX.equals("-1") & (GAMES.WTState != 2)) {
					String S = getString(getResources().getIdentifier("L_Place_" + CARDS.W_L, "string", getPackageName()));
					BMIn = GAMES.MyWrite( BMIn, S, P(20), Color.RED, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(200), (byte) 1);
					BMIn = GAMES.MyWrite( BMIn, GAMES.WTPlaceX, P(20), Color.BLUE, CARDS.aSvitok, CARDS.cSvitok, CARDS.bSvitok + P(230), (byte) 1);
					
					int Place=0;
					// The place is parsed only after a successful connection; otherwise it stays
					// 0, outside the bonus range.
					if (GAMES.WTGood) Place=Integer.parseInt(GAMES.WTPlaceX);
					// The bonus needs an account session, no demo mode and a place from 1 to 10:
					// first place earns CARDS0.Bonus1, places 2 to 10 Bonus2.
					if ( (GAMES.WTAccount & !GAMES.Demo) & ((Place <= 10) & (Place >= 1) )) { // Bonus
						int GameOverDiDs=0;
						if ((Place == 1)) GameOverDiDs=CARDS0.Bonus1;
						if ((Place <= 10) & (Place >= 2)) GameOverDiDs=CARDS0.Bonus2;
						
						GAMES.UsersSaveDiDs(GameOverDiDs);						
						boolean Good=GAMES.WTGood;
						Toast toast = Toast.makeText(getApplicationContext(), 
								GetStr("L_AcDiDsWin_", CARDS.W_L)+" "+ GameOverDiDs + " DiDs!!!",
								Toast.LENGTH_LONG);						
						if (Good) {
							toast.show();
							GAMES.UsersReadDiDs();				
							// R04, the DiDs balance, is updated from the server's reply.
							if (GAMES.WTGood) GAMES.AcUser.R04=Integer.parseInt(GAMES.ResultPOST);
						}						
						if ( (Place <= 10) & (Place >= 1) ) Zv_Sound(S_FiGood);
						if (Place >= 11)	Zv_Sound(S_FiBads);
					}					
					// Clearing WTGood makes later frames parse no place, so the bonus and its
					// sound happen only once per send.
					GAMES.WTGood = false;
				}
					
				String S = getString(getResources().getIdentifier("L_Send_" + CARDS.W_L, "string", getPackageName()));
				// Send is enabled before any send or after a failed one, but not while a send is
				// pending.
				BMIn = CARDS.DrawButton( BMIn, CARDS.aBtnSend, CARDS.bBtnSend, CARDS.cBtnSend, CARDS.dBtnSend, S, "", "", "red", 0,
						(GAMES.WTPlaceX.equals("-1") | GAMES.WTPlaceX.equals(NOCONNECT0)) & (GAMES.WTState != 2));
				
				S = getString(getResources().getIdentifier("L_Passport_" + CARDS.W_L, "string", getPackageName()));
				BMIn = CARDS.DrawButton(BMIn, CARDS.aBtnPasp, CARDS.bBtnPasp, CARDS.cBtnPasp, CARDS.dBtnPasp, S, "", "", "red", 0, !GAMES.WTAccount);				
				
				S = getString(getResources().getIdentifier("L_WTClose_" + CARDS.W_L, "string", getPackageName()));
				BMIn = CARDS.DrawButton( BMIn, CARDS.aBtnExit, CARDS.bBtnExit, CARDS.cBtnExit, CARDS.dBtnExit, S, "", "", "red", 0, true);
			}

			// Side menu animation
			if ( ModeMenu != 9) {
				// The slow version draws one static side-menu image on both sides.
				if (GAMES.Slow) {
					canvas.drawBitmap(CARDS.BMMenuL0, CARDS.aMenuL, CARDS.bMenuL, null);
					canvas.drawBitmap(CARDS.BMMenuL0, CARDS.aMenuR, CARDS.bMenuR, null);
				}
				if (!GAMES.Slow) {
					canvas.drawBitmap(CARDS.BMMenu[CARDS.NMenuL], CARDS.aMenuL, CARDS.bMenuL, null);
					canvas.drawBitmap(CARDS.BMMenu[CARDS.NMenuR], CARDS.aMenuR, CARDS.bMenuR, null);
					// NMenuT halves the animation speed: the frames advance on every second draw.
					if (CARDS.NMenuT == 0) {
						CARDS.NMenuL++; CARDS.NMenuR++;
						if (CARDS.NMenuL >= 10) CARDS.NMenuL = 0;
						if (CARDS.NMenuR >= 10) CARDS.NMenuR = 0;
					}
					CARDS.NMenuT++;
					if (CARDS.NMenuT >= 2) CARDS.NMenuT = 0;
				}					
			}
			
			if (ModeMenu == 1) canvas.drawBitmap(CARDS.BMGame, CARDS.aNewG, CARDS.bNewG, null);
			// The touch ripple runs frames 1 to 30 and then stops at 0.
			if (!GAMES.Slow & (CARDS.NMouse != 0)) {
				canvas.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
				CARDS.NMouse++; if (CARDS.NMouse >= 31) { CARDS.NMouse = 0; }
			}
			return BMIn;
		}

         /**
          * Resets GSound and Invalidate, lets the current game draw into BMIn in place, then plays
          * the sound named in GSound and invalidates if the game asked for it. The same bitmap is
          * returned.
          */
         public Bitmap DrawGame(Bitmap BMIn, int NG) {

             CARDS.GSound = "no";
             CARDS.Invalidate = false;

             if (CARDS.CardN == 2) { PUNCHX.DrawGame002(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
             if (CARDS.CardN == 4) { SNORE.DrawGame004(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
             if (CARDS.CardN == 10) { FOOL2.DrawGame010(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
	  		if (CARDS.CardN == 15) { FOOL3.DrawGame015(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
	  		if (CARDS.CardN == 16) { FOOL4.DrawGame016(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
	  		if (CARDS.CardN == 30) { BURA2.DrawGame030(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
            if (CARDS.CardN == 33) { TEN2.DrawGame033(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
            if (CARDS.CardN == 34) { TEN3.DrawGame034(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
            if (CARDS.CardN == 35) { TEN4.DrawGame035(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
            if (CARDS.CardN == 36) { RAMS.DrawGame036(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
  		if (CARDS.CardN == 44) { NINE2.DrawGame044(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
	  		if (CARDS.CardN == 45) { NINE3.DrawGame045(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
	  		if (CARDS.CardN == 46) { NINE4.DrawGame046(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
            if (CARDS.CardN == 53) { MOUCHE.DrawGame053(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
	  		if (CARDS.CardN == 54) { NAP.DrawGame054(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }
            if (CARDS.CardN == 88) { BRISC.DrawGame088(BMIn, MainActivity.this,  getPackageName(), Wi, Hi); }

	     //Voice
            if (CARDS.GSound.equals("S_Ding_1")) {Zv_Sound(S_Ding_1);}
            if (CARDS.GSound.equals("S_HodsDo")) {Zv_Sound(S_HodsDo);}
	  		if (CARDS.GSound.equals("S_KoBads")) {Zv_Sound(S_KoBads);}
	  		if (CARDS.GSound.equals("S_KoGood")) {Zv_Sound(S_KoGood);}
	  		if (CARDS.GSound.equals("S_OpenFo")) {Zv_Sound(S_OpenFo);}
	  		if (CARDS.GSound.equals("S_TasoKo")) {Zv_Sound(S_TasoKo);}
	  		if (CARDS.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}
			if (CARDS.GSound.equals("S_KoBadX")) {Zv_Sound(S_KoBadX);}
			if (CARDS.GSound.equals("S_KoGutX")) {Zv_Sound(S_KoGutX);}
			if (CARDS.GSound.equals("S_DiPass")) {Zv_Sound(S_DiPass);}
			if (CARDS.GSound.equals("S_DiPlay")) {Zv_Sound(S_DiPlay);}
			if (CARDS.GSound.equals("S_KoloNo")) {Zv_Sound(S_KoloNo);}
			if (CARDS.GSound.equals("S_Says20")) {Zv_Sound(S_Says20);}
			if (CARDS.GSound.equals("S_Says40")) {Zv_Sound(S_Says40);}
			if (CARDS.GSound.equals("S_PlMore")) {Zv_Sound(S_PlMore);}
			if (CARDS.GSound.equals("S_ToMenK")) {Zv_Sound(S_ToMenK);}
			if (CARDS.GSound.equals("S_HodBer")) {Zv_Sound(S_HodBer);}
			if (CARDS.GSound.equals("S_HodOtb")) {Zv_Sound(S_HodOtb);}
			if (CARDS.GSound.equals("S_Nichya")) {Zv_Sound(S_Nichya);}

	  		if (CARDS.GSound.equals("S_Prik_1")) {Zv_Sound(S_Prik_1);}
	  		if (CARDS.GSound.equals("S_Prik_2")) {Zv_Sound(S_Prik_2);}
	  		if (CARDS.GSound.equals("S_Prik_3")) {Zv_Sound(S_Prik_3);}

	  		if (CARDS.GSound.equals("S_To16Bk")) {Zv_Sound(S_To16Bk);}
	  		if (CARDS.GSound.equals("S_ToAlls")) {Zv_Sound(S_ToAlls);}
	  		if (CARDS.GSound.equals("S_ToGrus")) {Zv_Sound(S_ToGrus);}
	  		if (CARDS.GSound.equals("S_ToHrap")) {Zv_Sound(S_ToHrap);}
	  		if (CARDS.GSound.equals("S_ToIn_5")) {Zv_Sound(S_ToIn_5);}
	  		if (CARDS.GSound.equals("S_ToObyz")) {Zv_Sound(S_ToObyz);}
	  		if (CARDS.GSound.equals("S_ToPrik")) {Zv_Sound(S_ToPrik);}
	  		if (CARDS.GSound.equals("S_ToVese")) {Zv_Sound(S_ToVese);}
	  		if (CARDS.GSound.equals("S_GGetKn")) {Zv_Sound(S_GGetKn);}
	  		if (CARDS.GSound.equals("S_GKnock")) {Zv_Sound(S_GKnock);}
	  		if (CARDS.GSound.equals("S_Poziti")) {Zv_Sound(S_Poziti);}
			if (CARDS.GSound.equals("S_Di0")) {Zv_Sound(S_Di0);}
			if (CARDS.GSound.equals("S_DiY")) {Zv_Sound(S_DiY);}
			if (CARDS.GSound.equals("S_DiN")) {Zv_Sound(S_DiN);}
	//--  Finish voice

	        if (CARDS.Invalidate == true) {invalidate();}

			return BMIn;
		}

        // Account pages: 22 - game info, 23 - top 10 rating, 24 - DiDs balance and licence
        public Bitmap DrawAccount(Bitmap AcBit, int Page) {
            // Draws one account page into AcBit: 22 game info, 23 top ten, 24 DiDs balance and
            // licence.
            int i;
            int j;
            int UR;
            int DR;
            int YPrinC;
            int YPrinR;
            Boolean InfoGGood;

            Canvas canvas;
            canvas = new Canvas(AcBit);

            Paint paint = new Paint();

            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            int[] XR = new int[10];

            P(90);
            P(55);
            P(38);
            P(55);

            Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            // The background is decoded again on each call and stretched to the view.
            Bitmap bit1 = BitmapFactory.decodeResource(getResources(), R.drawable.bg);

            canvas.drawBitmap(bit1, null, new Rect(0, 0, Wi, Hi), paint);

            Bitmap ResBit = GAMES.MyWrite3D(AcBit, GetStr("L_AcClub1_", CARDS.W_L), P(30), 0xFFFFFF00, 0, Wi, P(30), (byte) 4);

                    // The Previous arrow appears on pages 22 and up, the Next arrow on pages up to
                    // 23.
                    if (Page >= 22)
                    {
                        Bitmap.createBitmap(CARDS.cBtnPr - CARDS.aBtnPr, CARDS.dBtnPr - CARDS.bBtnPr, Bitmap.Config.ARGB_8888);
                        Bitmap bit2 = BitmapFactory.decodeResource(getResources(), R.drawable.accl);
                        canvas.drawBitmap(bit2, null, new Rect(CARDS.aBtnPr, CARDS.bBtnPr, CARDS.cBtnPr, CARDS.dBtnPr), paint);
                    }

                    if (Page <= 23)
                    {
                        Bitmap.createBitmap(CARDS.cBtnNe - CARDS.aBtnNe, CARDS.dBtnNe - CARDS.bBtnNe, Bitmap.Config.ARGB_8888);
                        Bitmap bit2 = BitmapFactory.decodeResource(getResources(), R.drawable.accr);
                        canvas.drawBitmap(bit2, null, new Rect(CARDS.aBtnNe, CARDS.bBtnNe, CARDS.cBtnNe, CARDS.dBtnNe), paint);
                    }

                    if (Page == 22)
                    {
                        // Page 22 uses a two-column table: labels from XR[0] to XR[1], values from
                        // XR[1] to XR[2].
                        XR[0] = P(10);
                        XR[1] = Wi / 2;
                        XR[2] = Wi - P(10);

                        UR = P(70);
                        DR = P(33);

                        YPrinC = P(23);
                        YPrinR = P(30);

                        // The account's game record is read from the server on each draw of this
                        // page.
                        CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);

                        InfoGGood = false;

                        if (CARDS0.WTGood) {
                            InfoGGood = true;
                        }

                        Boolean InfoGGood2 = false;
                        String Place = "-";

                        if (InfoGGood) {
                            // The place is asked for using the rating just read; it is shown only
                            // when both reads succeed.
                            Place = GAMES.UsersReadPlace(CARDS0.AcGame.Rating, GAMES.AcGameID);

                            if (GAMES.WTGood) {
                                CARDS0.AcGame.Place = Integer.parseInt(Place);
                                InfoGGood2 = true;
                            }
                        }

                        ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcInfoG_", CARDS.W_L), P(24), 0xFFFFFF00, 0, Wi, P(55), (byte) 4);

                        // Nine rows with alternating gradients, each outlined cell by cell.
                        for (i = 0; i <= 8; i++) {
                            if (i % 2 == 1)
                                GAMES.Gradient(ResBit, 0xFF, 0x64, 0x64, 0xFF, 0xFF, 0xFF, XR[0], UR + DR * i, XR[2], UR + DR * (i + 1));
                            if (i % 2 == 0)
                                GAMES.Gradient(ResBit, 0xFF, 0xFF, 0x64, 0xFF, 0xFF, 0xFF, XR[0], UR + DR * i, XR[2], UR + DR * (i + 1));

                            paint.setColor(Color.argb(0xFF, 0x80, 0, 0));
                            paint.setStyle(Paint.Style.STROKE);
                            for (j = 0; j <= 1; j++) {
                                canvas.drawRect(XR[j], UR + DR * i, XR[j + 1] + 1, UR + DR * (i + 1) + 1, paint);
                            }

                            paint.setStyle(Paint.Style.FILL);

                            if (i == 0)
                                ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcGame_", CARDS.W_L) + ":", P(24), 0xFFFF0000, XR[0] + YPrinR, XR[1], UR + DR * i + YPrinC, (byte) 5);
                            if (i == 0)
                                ResBit = GAMES.MyWrite3D(ResBit, CARDS.GetNameOfGame(CARDS.CardN, CARDS.W_L, MainActivity.this, MainActivity.this.getPackageName()), P(24), 0xFFFF0000, XR[1], XR[2] - YPrinR, UR + DR * i + YPrinC, (byte) 6);
                            if (i == 1)
                                ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcPlayer_", CARDS.W_L) + ":", P(24), 0xFFFF0000, XR[0] + YPrinR, XR[1], UR + DR * i + YPrinC, (byte) 5);
                            if (i == 2)
                                ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcRating_", CARDS.W_L) + ":", P(24), 0xFFFF0000, XR[0] + YPrinR, XR[1], UR + DR * i + YPrinC, (byte) 5);
                            if (i == 3)
                                ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcPlace_", CARDS.W_L) + ":", P(24), 0xFFFF0000, XR[0] + YPrinR, XR[1], UR + DR * i + YPrinC, (byte) 5);
                            if (i == 4)
                                ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcKons_", CARDS.W_L) + ":", P(24), 0xFFFF0000, XR[0] + YPrinR, XR[1], UR + DR * i + YPrinC, (byte) 5);
                            if (i == 5)
                                ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcBest_", CARDS.W_L) + ":", P(24), 0xFFFF0000, XR[0] + YPrinR, XR[1], UR + DR * i + YPrinC, (byte) 5);
                            if (i == 6)
                                ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcZikls_", CARDS.W_L) + ":", P(24), 0xFFFF0000, XR[0] + YPrinR, XR[1], UR + DR * i + YPrinC, (byte) 5);
                            if (i == 7)
                                ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcCurrKon_", CARDS.W_L) + ":", P(24), 0xFFFF0000, XR[0] + YPrinR, XR[1], UR + DR * i + YPrinC, (byte) 5);
                            if (i == 8)
                                ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcCurrSco_", CARDS.W_L) + ":", P(24), 0xFFFF0000, XR[0] + YPrinR, XR[1], UR + DR * i + YPrinC, (byte) 5);

                            boolean HasNick = !GAMES.AcUser.Nick.equals("");
                            boolean ShowData = InfoGGood & HasNick;

                            // Values are shown only while logged in, with a successful read and a
                            // non-empty nick.
                            if (GAMES.AcOpen >= 2 & ShowData) {
                                if (i == 1)
                                    ResBit = GAMES.MyWrite3D(ResBit, GAMES.AcUser.Nick, P(24), 0xFFFF0000, XR[1], XR[2] - YPrinR, UR + DR * i + YPrinC, (byte) 6);
                                if (i == 2)
                                    ResBit = GAMES.MyWrite3D(ResBit, GAMES.PlusZero2(CARDS0.AcGame.Rating), P(24), 0xFFFF0000, XR[1], XR[2] - YPrinR, UR + DR * i + YPrinC, (byte) 6);
                                if (i == 3)
                                    ResBit = GAMES.MyWrite3D(ResBit, Place, P(24), 0xFFFF0000, XR[1], XR[2] - YPrinR, UR + DR * i + YPrinC, (byte) 6);
                                if (i == 4)
                                    ResBit = GAMES.MyWrite3D(ResBit, CARDS0.AcGame.Kon + "", P(24), 0xFFFF0000, XR[1], XR[2] - YPrinR, UR + DR * i + YPrinC, (byte) 6);
                                if (i == 5)
                                    ResBit = GAMES.MyWrite3D(ResBit, CARDS0.AcGame.Best + "", P(24), 0xFFFF0000, XR[1], XR[2] - YPrinR, UR + DR * i + YPrinC, (byte) 6);
                                if (i == 6)
                                    ResBit = GAMES.MyWrite3D(ResBit, CARDS0.AcGame.Sessions + "", P(24), 0xFFFF0000, XR[1], XR[2] - YPrinR, UR + DR * i + YPrinC, (byte) 6);
                                if (i == 7)
                                    ResBit = GAMES.MyWrite3D(ResBit, CARDS0.AcGame.KonL + "", P(24), 0xFFFF0000, XR[1], XR[2] - YPrinR, UR + DR * i + YPrinC, (byte) 6);
                                if (i == 8)
                                    ResBit = GAMES.MyWrite3D(ResBit, CARDS0.AcGame.Score + "", P(24), 0xFFFF0000, XR[1], XR[2] - YPrinR, UR + DR * i + YPrinC, (byte) 6);
                            }
                            // When the place read failed, every value row shows "No Connect".
                            if (i > 0 & !InfoGGood2) {
                                ResBit = GAMES.MyWrite3D(ResBit, "No Connect", P(24), 0xFFFF0000, XR[1], XR[2] - YPrinR, UR + DR * i + YPrinC, (byte) 6);
                            }
                        }
                    }

                    if (Page == 23)
                    {
                        // Page 23: seven column bounds give six columns (number, nick, country,
                        // sex, city, rating).
                        XR[0] = P(10);
                        XR[1] = P(50);
                        XR[2] = P(220);
                        XR[3] = P(400);
                        XR[4] = P(440);
                        XR[5] = P(620);
                        XR[6] = Wi - P(10);

                        UR = P(70);
                        DR = P(28);

                        YPrinC = P(20);
                        YPrinR = P(8);

                        GAMES.UsersReadTop10(GAMES.AcGameID);

                        InfoGGood = false;
                        if (GAMES.WTGood) {
                            InfoGGood = true;
                        }

                        ResBit = GAMES.MyWrite3D(ResBit, GetStr("L_AcTop10R_", CARDS.W_L), P(24), 0xFFFFFF00, 0, Wi, P(55), (byte) 4);
                        for (i = 0; i <= 10; i++) {
                            if (i == 0)
                                GAMES.Gradient(ResBit, 0xFF, 0x64, 0x64, 0xFF, 0xFF, 0xFF, XR[0], UR + DR * i, XR[6], UR + DR * (i + 1));
                            if (i > 0 & i % 2 == 1)
                                GAMES.Gradient(ResBit, 0x64, 0xFF, 0x64, 0xFF, 0xFF, 0xFF, XR[0], UR + DR * i, XR[6], UR + DR * (i + 1));
                            if (i > 0 & i % 2 == 0)
                                GAMES.Gradient(ResBit, 0xFF, 0xFF, 0x64, 0xFF, 0xFF, 0xFF, XR[0], UR + DR * i, XR[6], UR + DR * (i + 1));

                            paint.setColor(Color.argb(0xFF, 0x80, 0, 0));
                            paint.setStyle(Paint.Style.STROKE);
                            for (j = 0; j <= 5; j++) {
                                canvas.drawRect(XR[j], UR + DR * i, XR[j + 1] + 1, UR + DR * (i + 1) + 1, paint);
                            }

                            paint.setStyle(Paint.Style.FILL);

                            if (i == 0) {
                                ResBit = GAMES.MyWrite(ResBit, "\u2116", P(20), Color.argb(0xFF, 0x80, 0, 0), XR[0], XR[1], UR + DR * i + YPrinC, (byte) 4);
                                ResBit = GAMES.MyWrite(ResBit, GetStr("L_Ac1Nick_", CARDS.W_L), P(20), Color.argb(0xFF, 0x80, 0, 0), XR[1], XR[2], UR + DR * i + YPrinC, (byte) 4);
                                ResBit = GAMES.MyWrite(ResBit, "C", P(20), Color.argb(0xFF, 0x80, 0, 0), XR[2], XR[3], UR + DR * i + YPrinC, (byte) 4);
                                ResBit = GAMES.MyWrite(ResBit, GetStr("L_Ac1Sex_", CARDS.W_L), P(20), Color.argb(0xFF, 0x80, 0, 0), XR[3], XR[4], UR + DR * i + YPrinC, (byte) 4);
                                ResBit = GAMES.MyWrite(ResBit, GetStr("L_Ac1City_", CARDS.W_L), P(20), Color.argb(0xFF, 0x80, 0, 0), XR[4], XR[5], UR + DR * i + YPrinC, (byte) 4);
                                ResBit = GAMES.MyWrite(ResBit, GetStr("L_AcRating_", CARDS.W_L), P(20), Color.argb(0xFF, 0x80, 0, 0), XR[5], XR[6], UR + DR * i + YPrinC, (byte) 4);
                            }

                            // Rows with an empty nick are skipped.
                            if (i >= 1 && !GAMES.AcTop10[i].Nick.equals("") & InfoGGood) {
                                ResBit = GAMES.MyWrite(ResBit, i + ".", P(20), 0xFFFF0000, XR[0], XR[1], UR + DR * i + YPrinC, (byte) 4);
                                ResBit = GAMES.MyWrite(ResBit, GAMES.AcTop10[i].Nick, P(20), 0xFFFF0000, XR[1] + YPrinR, XR[2], UR + DR * i + YPrinC, (byte) 5);
                                ResBit = GAMES.MyWrite(ResBit, GAMES.AcTop10[i].Country, P(20), 0xFFFF0000, XR[2] + YPrinR, XR[3], UR + DR * i + YPrinC, (byte) 5);
                                ResBit = GAMES.MyWrite(ResBit, GAMES.AcTop10[i].Sex, P(20), 0xFFFF0000, XR[3], XR[4], UR + DR * i + YPrinC, (byte) 4);
                                ResBit = GAMES.MyWrite(ResBit, GAMES.AcTop10[i].City, P(20), 0xFFFF0000, XR[4] + YPrinR, XR[5], UR + DR * i + YPrinC, (byte) 5);
                                ResBit = GAMES.MyWrite(ResBit, GAMES.PlusZero2(GAMES.AcTop10[i].Rating), P(20), 0xFFFF0000, XR[5], XR[6] - P(10), UR + DR * i + YPrinC, (byte) 6);
                            }

                            if (i >= 1 & !InfoGGood) {
                                ResBit = GAMES.MyWrite(ResBit, "No Connect", P(20), 0xFFFF0000, XR[1], XR[2], UR + DR * i + YPrinC, (byte) 6);
                            }
                        }
                    }

                    if (Page == 24)
                    {
                        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
                        // Page 24 shows the DiDs balance R04 in large type between two images.
                        ResBit = GAMES.MyWrite3D(ResBit, "DiDs", P(24), 0xFFFFFF00, 0, Wi, P(55), (byte) 4);

                        Bitmap.createBitmap(P(64), P(64), conf);
                        Bitmap bDiDs1 = BitmapFactory.decodeResource(getResources(), R.drawable.dids1);
                        canvas.drawBitmap(bDiDs1, null, new Rect(P(30), P(85), P(30) + P(64), P(85) + P(64)), paint);

                        Bitmap.createBitmap(P(160), P(160), conf);
                        Bitmap bDiDs = BitmapFactory.decodeResource(getResources(), R.drawable.dids2);
                        canvas.drawBitmap(bDiDs, null, new Rect(Wi / 2 - P(80), P(85), Wi / 2 + P(80), P(85) + P(160)), paint);

                        ResBit = GAMES.MyWrite3D(ResBit, GAMES.AcUser.R04 + "", P(44), 0xFFFFFF00, 0, Wi, P(170), (byte) 4);

                            // Buy is enabled when the price is non-zero, the balance covers it,
                            // the user is logged in and no online licence exists; Top-up needs
                            // only a login.
                            boolean Enough = GAMES.AcUser.R04 >= GAMES.Price;
                            boolean Cu = GAMES.Price != 0 & Enough & GAMES.AcOpen >= 2;
                            Boolean CanBuy = !GAMES.LicOnLine & Cu;
                            Boolean CanTopUp = GAMES.AcOpen >= 2;

                            ResBit = CARDS.DrawButton(ResBit, CARDS.aAcDiDs1, CARDS.bAcDiDs1, CARDS.cAcDiDs1, CARDS.dAcDiDs1, GetStr("L_AcPopol_", CARDS.W_L), "", "", "red", 0, CanTopUp);

                            ResBit = CARDS.DrawButton(ResBit, CARDS.aAcDiDs2, CARDS.bAcDiDs2, CARDS.cAcDiDs2, CARDS.dAcDiDs2, GetStr("L_AcBuyLic_", CARDS.W_L), "", "", "red", 0, CanBuy);

                            String GMN = CARDS.GetNameOfGame(CARDS.CardN, CARDS.W_L, MainActivity.this, MainActivity.this.getPackageName());

                            // The message line explains licence state: owned, its price, or no
                            // price.
                            if (GAMES.LicOnLine)
                                ResBit = GAMES.MyWrite(ResBit, GetStr("L_AcDiDsBuyLic2_", CARDS.W_L) + " (" + GMN + ")", P(24), 0xFFFFFF00, 0, Wi, P(370), (byte) 4);

                            if (!GAMES.LicOnLine & GAMES.Price > 0)
                                ResBit = GAMES.MyWrite(ResBit, GetStr("L_AcDiDsLicSt_", CARDS.W_L) + " " + GAMES.Price + " DiDs" + " (" + GMN + ")", P(24), 0xFFFFFF00, 0, Wi, P(370), (byte) 4);

                            if (!GAMES.LicOnLine & GAMES.Price == 0)
                                ResBit = GAMES.MyWrite(ResBit, GetStr("L_AcDiDsLicRd_", CARDS.W_L), P(24), 0xFFFFFF00, 0, Wi, P(370), (byte) 4);
                    }

            // The OK button is drawn on every page and leads back to the menu.
            ResBit = CARDS.DrawButton(ResBit, CARDS.aBtnAc, CARDS.bBtnAc, CARDS.cBtnAc, CARDS.dBtnAc, "Ok", "", "", "red", 0, true);

            return ResBit;

        }

		/**
		 * onDraw has three phases: the wait screen, the version-choice screen (Mode -1) and the
		 * normal screens chosen by Mode.
		 */
		@SuppressWarnings("deprecation")
		@Override
		protected void onDraw(Canvas canvas) {
			// Mode -1 marks the version screen, which the next frame draws.
			if (PleaseWait) {
				Mode = -1;
				int W = getMeasuredWidth(), H = getMeasuredHeight(), w, h;
				String S = "Please Wait...";
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setDither(true);
				paint.setFilterBitmap(true);
				paint.setColor(Color.argb(255,200,255,200));
				canvas.drawRect(0, 0, W, H, paint);
				paint.setColor(Color.RED);
				paint.setTextSize(30);
				Rect bounds = new Rect(0, 0, 0, 0);
				paint.getTextBounds(S, 0, S.length(), bounds);
				h = bounds.height();
				w = bounds.width();
				CARDS.BMClock = BitmapFactory.decodeResource(getResources(),
						R.drawable.clock);
				canvas.drawBitmap(CARDS.BMClock, W / 2 - 24, H / 2 - 50, null);
				canvas.drawText(S, W / 2 - w / 2, H / 2 - h / 2 + 50, paint);
				// Clearing PleaseWait and invalidating lets the wait screen show before the slower
				// setup of the next frame.
				PleaseWait = false;
				invalidate();
			} else if (Mode == -1) {
				// Code here not guarded by First runs on every redraw of the version screen.
				int W = getMeasuredWidth(), H = getMeasuredHeight(), w, h;
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setDither(true);
				paint.setFilterBitmap(true);
				paint.setColor(Color.argb(255,200,255,200));
				canvas.drawRect(0, 0, W, H, paint);
				paint.setColor(Color.argb(255,255,100,100));
				// The two bands match the touch areas in onTouchEvent: width W/4 to 3W/4, heights
				// H/5 to 2H/5 and 3H/5 to 4H/5.
				canvas.drawRect(W/4, H*1/5, W*3/4, H*2/5, paint);
				canvas.drawRect(W/4, H*3/5, W*3/4, H*4/5, paint);
				String S1 = "Full Version", S2 = "Slow Version";
				paint.setColor(Color.WHITE);
				paint.setTextSize(W * 30 / 900);
				Rect bounds = new Rect(0, 0, 0, 0);
				paint.getTextBounds(S1, 0, S1.length(), bounds);
				h = bounds.height();
				w = bounds.width();
				canvas.drawText(S1, W / 2 - w / 2, H * 3 / 10 + h / 2, paint);
				canvas.drawText(S2, W / 2 - w / 2, H * 7 / 10 + h / 2, paint);
				// The device name serves as the id from which the device code is derived.
				GAMES.imei = GAMES.getDeviceName();
				GAMES.LicKeyY = LicKeyYYY;
				GAMES.LicKeyN = LicKeyNNN;
				if (First) {
					GAMES.N_G = N_G;
					GAMES.V_G = V_G; //Стартовое версия игры
					GAMES.L_G = L_G; 
					GAMES.VGT = VGT; //строка названия
				}
				if (First) {
					// LoadChampions(true) restores the last game and settings; it runs before the
					// start-up statistics call because that call checks NewName.
					LoadChampions(true);
					GAMES.ReadLinkWT();
					GAMES.ReadLinkStat();
				}
				if (First) {
					// The start-up count is skipped for one fixed name; X_G is swapped to N_G
					// around the call like on the stats screen.
					if (!NewName.equals("Dev-Tester")) {
						int SaveM=GAMES.X_G;
						GAMES.X_G=N_G;
						if (CARDS.OWasRun) GAMES.ServerWriteStat1(1, 0);
							else GAMES.ServerWriteStat1(1, 1);
						GAMES.X_G=SaveM;
					}
				}
				// OWasRun is saved true so later starts report as repeat runs.
				CARDS.OWasRun=true;
				SaveChampions();
				if (First) {
					// The account starts logged out and is restored from disk when credentials are
					// stored.
					GAMES.AcOpen = 1; // Нет сведений из предыдущего
					GAMES.AcIsOnDisk = false;
					GAMES.AcGameOn = false;
					GAMES.ShowAdvKey = ShowAdvKeyL;
					GAMES.ReadShowAdv();
					// Stored credentials are checked with the server; reply "0" sets AcOpen to 2
					// and reads the online licence.
					if (LoadAcc()) { // Пробовали прочитать акк
						GAMES.AcIsOnDisk = true; // Акк был прочитан
						GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
						if (GAMES.ResultPOST.equals("0"))
							GAMES.AcOpen = 2; // Акк есть, но не проверен у
												// сервера
						 if (GAMES.ResultPOST.equals("0")) {
							String L = GAMES.UsersReadLics(CARDS.CardN<=80);
							boolean Xb=(GAMES.WTGood&(L.length()>=80));
							if ((CARDS.CardN<=80)&Xb) GAMES.LicOnLine = L.substring(CARDS.CardN - 1, CARDS.CardN)
									.equals("Y");
							Xb=(GAMES.WTGood&(L.length()>=80));
							if ((CARDS.CardN>=81)&Xb) GAMES.LicOnLine = L.substring(CARDS.CardN - 1 - 80,
									CARDS.CardN - 80).equals("Y");
						} // по номеру лиц.
					}
					// Entries 1 to 10 are created; index 0 is left unset.
					for (int q = 1; q <= 10; q++)
						GAMES.AcTop10[q] = new GAMES.TDiDTop10();
					GAMES.KeyNews = KeyNews;
					GAMES.ReadPay();
				}
				// Demo starts on; a matching key sets LicStat to 0, otherwise ReadDemo sets it.
				// Demo is then off for LicStat 0 or 1 or an online licence.
				GAMES.Demo=true;
				if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey))
					GAMES.LicStat = 0; 
				if (GAMES.LicStat != 0) 
					GAMES.ReadDemo();
				if (GAMES.LicStat == 0) GAMES.Demo = false; 
				if (GAMES.LicStat == 1) GAMES.Demo = false; 
				if (GAMES.LicOnLine) GAMES.Demo = false; 
				// With a licence, a logged-in account (AcOpen 2) moves to competition mode 3 and
				// its game record is loaded.
				if (GAMES.LicStat <= 1 | GAMES.LicOnLine) {
					String S3 = "";
					if (GAMES.AcOpen == 2) {
						GAMES.AcOpen = 3;
						CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,
								GAMES.AcUser.Pw, GAMES.AcGameID);
					}
					if ((GAMES.LicStat == 0) & GAMES.LicOnLine)
						S3 = "License: Online+Full";
					if ((GAMES.LicStat == 1) & GAMES.LicOnLine)
						S3 = "License: Online+FreeWare";
					if ((GAMES.LicStat >= 2) & GAMES.LicOnLine)
						S3 = "License: Online";
					if ((GAMES.LicStat == 0) & (GAMES.LicOnLine==false))
						S3 = "License: Full";
					if ((GAMES.LicStat == 1) & (GAMES.LicOnLine==false))
						S3 = "License: FreeWare";
					paint.setColor(Color.RED);
					paint.setTextSize(W * 25 / 900);
					paint.getTextBounds(S3, 0, S3.length(), bounds);
					h = bounds.height();
					w = bounds.width();
					canvas.drawText(S3, W / 2 - w / 2, H * 9 / 100 + h / 2,
							paint);
				}
				// The demo banner's rectangle matches the touch area that opens the payment link.
				if ((GAMES.LicStat >= 2) & (GAMES.LicOnLine==false)) {
					Zv_Sound(S_DemoLi);
					String S3 = "";
					if (GAMES.LicStat == 2)
						S3 = "I can not license the game! No Internet? Click me!";
					if (GAMES.LicStat  == 3)
						S3 = "The game is no longer freeware! Click me!";
					paint.setColor(Color.argb(255,255,100,100));
					canvas.drawRect(10, H*1/20, W-10, H*3/20, paint);
					paint.setColor(Color.WHITE);
					paint.setTextSize(W * 25 / 900);
					paint.getTextBounds(S3, 0, S3.length(), bounds);
					h = bounds.height();
					w = bounds.width();
					canvas.drawText(S3, W / 2 - w / 2, H * 9 / 100 + h / 2,
							paint);
				}
			} else {
				// Setup order matters: RecountXY sets KK, NewGame needs KK, and LoadBitmaps needs
				// Wi, Hi and the recounted rectangles.
				if (First) {
					RecountXY();
					NewGame();
					LoadBitmaps();
					First = false;
					FirstInMenu = true;
					Mode = 6;
				}
				// The key check for Mode 12 runs once, then returns to the menu.
				if (Mode == 12) {
					if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {
						if (GAMES.LicStat != 0) 
							Zv_Sound(S_FiGood);
						GAMES.LicStat = 0;
						GAMES.Demo = false;
					}
					else {
						GAMES.DiDKey = "";
						if (((GAMES.LicStat >= 2)&((GAMES.LicOnLine)==false))) 
							Zv_Sound(S_DemoLi);
					}
					SaveChampions();
					Mode=6;
				}
				// Modes 22 to 26 draw account pages; only 22 to 24 have content.
				if ((Mode >= 22) & (Mode <= 26)) {
					BMDraw = DrawAccount(BMDraw, Mode);
					canvas.drawBitmap(BMDraw, 0, 0, null);
				}
				// The menu repaints itself continuously: draw, sleep 10 ms, invalidate, which
				// drives all menu animations.
				if (Mode == 6) {
					BMDraw = DrawMenu(BMDraw);
					canvas.drawBitmap(BMDraw, 0, 0, null);
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
					}
					invalidate();
					if (FirstInMenu) 
						FirstInMenu = false;// После возврата.
				}
				// The top-ten page uses the two-pass scheme: clock first, then server reads on the
				// next frame.
				if (Mode == 7) {
					BMDraw = DrawReadWT(BMDraw,GAMES.WTState);
					canvas.drawBitmap(BMDraw, 0, 0, null);
					if (GAMES.WTState==1) {
						GAMES.WTState=2;
						invalidate();
					}
				}
				if (Mode == 8) {
					BMDraw = CARDS.DrawAdvR(BMDraw, Wi, Hi,
							MainActivity.this, getPackageName());
					canvas.drawBitmap(BMDraw, 0, 0, null);
				}
				if (Mode == 9) {
					BMDraw = DrawStat(BMDraw,GAMES.WTState);
					canvas.drawBitmap(BMDraw, 0, 0, null);
					if (GAMES.WTState==1) {
						GAMES.WTState=2;
						invalidate();
					}
				}
				// Mode 5 comes back from registration: the name goes into the chosen slot and the
				// game starts in the same frame as Mode 1.
				if (Mode == 5) {
					Mode = 1;
					if (NewName.equals(""))
						NewName = getString(getResources().getIdentifier(
								"novichok", "string", getPackageName()));
					if (CARDS.NPlayer == 1) CARDS.Players[1][1] = NewName;
					if (CARDS.NPlayer == 2) CARDS.Players[2][1] = NewName;
					if (CARDS.NPlayer == 3) CARDS.Players[3][1] = NewName;
					CARDS.Players[CARDS.NPlayer][4] = NewCountry;
					CARDS.Players[CARDS.NPlayer][5] = NewCity;
					CARDS.Players[CARDS.NPlayer][6] = NewSex;				}
				// Game frames are produced only while MyStop is 0; otherwise the cached BMDraw is
				// shown.
				if ((Mode == 1) & (MyStop == 0)) {
					BMDraw = DrawGame(BMDraw,93);
					canvas.drawBitmap(BMDraw, 0, 0, null);
				}
				if ((Mode == 1) & (MyStop == 1))
					canvas.drawBitmap(BMDraw, 0, 0, null);
				if ((Mode == 1) & (MyStop == 2))
					canvas.drawBitmap(BMDraw, 0, 0, null);
				// Certain game states (XX, YY, Move) clear MyStop and redraw, so the game
				// continues without a touch.
				if ((Mode == 1) & (MyStop >= 1)) {
					if (((CARDS.XX == 5) & (CARDS.YY != 0)) | (CARDS.Move|(CARDS.XX==1)|(CARDS.XX==2)|(CARDS.XX==11)|(CARDS.XX==12))) {
						MyStop = 0;
						invalidate();
					}
				}
				// Mode 0 draws the error screen.
				if (Mode == 0) {
					BMDraw = DrawError(BMDraw);
					canvas.drawBitmap(BMDraw, 0, 0, null);
				}
			}// (else PleaseWait...)
		}

	  //===================================================
	  //The method is called automatically when performed Touch on the Screen
	  //===================================================
	  @Override
	  public boolean onTouchEvent ( MotionEvent e ) {
	    // Only ACTION_DOWN is handled; other actions are ignored, but the method still returns
	    // true.
	    if ( e.getAction () == MotionEvent.ACTION_DOWN) {
  		  touchX = e.getX();
  		  touchY = e.getY();
  		  
  		  // Any touch clears MyStop, so a paused game resumes.
  		  MyStop=0;
  		  // Each handler requires DoIt and clears it, so a touch triggers at most one action, in
  		  // the order written.
  		  boolean DoIt=true;
  		  boolean Hit;
  		
  		  int W=getMeasuredWidth ();
  		  int H=getMeasuredHeight ();

  		  //Fast game
	      Hit=DoIt & (Mode==-1) & (touchX>W/4) & (touchX<W*3/4) & (touchY>H*1/5);
   		  // The bands match the two version buttons: fast above, slow below.
   		  if (touchY<H*2/5 & Hit){
   			DoIt=false;
   			GAMES.Slow=false;
   			Mode=6; 
   			Zv_Sound(S_OpenFo); 
   		  }
   		  //Slow game
	      Hit=DoIt & (Mode==-1) & (touchX>W/4) & (touchX<W*3/4) & (touchY>H*3/5);
   		  if (touchY<H*4/5 & Hit){
   			DoIt=false;
   			GAMES.Slow=true;
   			Mode=6; 
   			Zv_Sound(S_OpenFo); 
   		  }

   		  //Go to Buy License and Magazin
	      Hit=DoIt & (Mode==-1) & (touchX>10.0F) & (touchX<W-10) & (touchY>H*1/20) & (touchY<H*3/20) & (GAMES.LicStat>=2);
	      // The licence banner opens the payment link from GAMES.
	      if (!GAMES.LicOnLine & Hit) {
      		 DoIt=false;
      		 Zv_Sound(S_OpenFo); 
      		  
      		 String url=GAMES.LinkPay;
      		 Intent myIntent =new Intent(Intent.ACTION_VIEW); // Intent - оповещение (в некотором роде)
      		 myIntent.setData(Uri.parse(url));
      		 startActivity(myIntent); 
   		  }

   		  //Account
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aAcc) & (touchX<CARDS.cAcc) & (touchY>CARDS.bAcc);
   		  // The account area opens ModeAcc; page 21 is the XML layout, opened with Ok12 1.
   		  if (touchY<CARDS.dAcc & Hit){
   			DoIt=false;
   			Mode=ModeAcc; 
   			Zv_Sound(S_OpenFo); 
   		    if (Mode==21) {Ok12=1;setContentView(R.layout.macc);}
   		  }
	  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aEarth) & (touchX<CARDS.cEarth) & (touchY>CARDS.bEarth) & (touchY<CARDS.dEarth);
   		  // The globe opens the top-ten page with WTState 1.
   		  if (ModeMenu==1 & Hit){
   			DoIt=false;
   			Mode=7; 
   			GAMES.WTState=1;
   			Zv_Sound(S_OpenFo); 
   		  }
   		  
	      Hit=DoIt & (Mode==7) & (touchX>CARDS.aReadWTLo) & (touchX<CARDS.cReadWTLo) & (touchY>CARDS.bReadWTLo) & (touchY<CARDS.dReadWTLo);
	      // The three icons switch tables; touching the selected one falls through to close.
	      if (GAMES.ShowWindows!=1 & Hit){
   		    DoIt=false;
   		    GAMES.ShowWindows=1;
   			Zv_Sound(S_OpenFo); 
   		  }

	      Hit=DoIt & (Mode==7) & (touchX>CARDS.aReadWTAn) & (touchX<CARDS.cReadWTAn) & (touchY>CARDS.bReadWTAn) & (touchY<CARDS.dReadWTAn);
	      if (GAMES.ShowWindows!=2 & Hit) {
   		    DoIt=false;
   		    GAMES.ShowWindows=2;
   			Zv_Sound(S_OpenFo); 
   		  }

	      Hit=DoIt & (Mode==7) & (touchX>CARDS.aReadWTAc) & (touchX<CARDS.cReadWTAc) & (touchY>CARDS.bReadWTAc) & (touchY<CARDS.dReadWTAc);
   		  if (GAMES.ShowWindows!=3 & Hit) {
     		  DoIt=false;
     		  GAMES.ShowWindows=3;
     		  Zv_Sound(S_OpenFo); 
    	  }
   		  
   		  // Any other touch on the top-ten page returns to the menu.
   		  if (Mode==7 & DoIt) {
     		  DoIt=false;
     		  Mode=6;
     		  Zv_Sound(S_OpenFo); 
   		  }
   		  
   		  //------------------------------------------------------------
	      //******************* Calls with Menu
	      //------------------------------------------------------------
   		
   		  //Statistics
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aStat) & (touchX<CARDS.cStat) & (touchY>CARDS.bStat) & (touchY<CARDS.dStat);
   		  // The stats icon opens the stats page with WTState 1.
   		  if (ModeMenu==1 & Hit){
   			DoIt=false;
   			Mode=9; 
   			GAMES.WTState=1;
   			Zv_Sound(S_OpenFo); 
   		  }
   		
   		  //Message Like
	      Hit=DoIt & (Mode==9) & (touchX>CARDS.aBtnLike) & (touchX<CARDS.cBtnLike) & (touchY>CARDS.bBtnLike) & (touchY<CARDS.dBtnLike);
   		  // The Like name is cleaned for Latin only: Cyrillic and unknown characters become '_'.
   		  // If nothing usable remains, or the name is at most one character long, NAME0 is used.
   		  // "Иван" becomes NAME0, while "Ivan" stays.
   		  if (!CARDS.OWasLike & Hit) { // Press button
        	 DoIt=false;
        	   
       		 String T1="";
   			 boolean B=true;
   			 for (int idx=1; idx<=NewName.length(); idx++) {T1=T1+" ";}
   			 StringBuffer S1=new StringBuffer(T1);
   			  
   			 // New Name 
    		 if (NewName.length()<=1) {
    			NewName=NAME0; 
    	     }
    		 else {
    		    for (int idx=1; idx<=NewName.length(); idx++) {
    			  if (GoodSymbol2(NewName.substring(idx-1,idx))==0 |GoodSymbol2(NewName.substring(idx-1,idx))==2) {S1.setCharAt(idx-1,'_');}
    	          else {
    	        	S1.setCharAt(idx-1,NewName.charAt(idx-1));
	                B=false;
    			  } 
    			}
    	     }
             NewName=S1.substring(0, S1.length());
             if (B) {NewName=NAME0;}
    		 //Send Like In DB 
        	 GAMES.ServerWriteStat2(1,NewName);
        	 // On success the Like is saved per game and the page redrawn; on failure an error
        	 // sound plays.
        	 if (GAMES.WTGood) {
        	   CARDS.OWasLike=true;
        	   SaveChampions();
        	   Zv_Sound(S_ToMenK); 
        	   invalidate();
        	 }
        	 else {
    	       Zv_Sound(S_Wrongs); 
    	     }
		  }
  		
   		  //Touch outside the Like button closes the window
	      Hit=DoIt & (Mode==9) & !((touchX>CARDS.aBtnLike) & (touchX<CARDS.cBtnLike) & (touchY>CARDS.bBtnLike) & (touchY<CARDS.dBtnLike));
   		  // A touch outside the Like button closes the stats page.
   		  if (Hit){
   			DoIt=false;
   			Mode=6;
   			Zv_Sound(S_OpenFo); 
   		  }

   		  //Keys
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aKeyL) & (touchX<CARDS.cKeyL) & (touchY>CARDS.bKeyL) & (touchY<CARDS.dKeyL);
   		  // The key area opens the key layout with Ok12 1.
   		  if (ModeMenu==1 & Hit){
   			DoIt=false;
   		    Mode=11; 
   		    Ok12=1;
   		    setContentView(R.layout.mkey);
   		    Mode=11; 
   			Zv_Sound(S_OpenFo); 
   		  }
   		
   		  //20 taps on the caption switch to demo mode
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aCaption) & (touchX<CARDS.cCaption) & (touchY>CARDS.bCaption) & (touchY<CARDS.dCaption);
   		  // The counter resets on any other menu touch. On the 20th tap it sets LicStat 3 and demo
   		  // mode, clears the key, replaces the registration name with a fixed one and saves.
   		  if (ModeMenu==1 & Hit){
   			DoIt=false;
   			CARDS.DeleteKey=CARDS.DeleteKey+1;
   			if (CARDS.DeleteKey==20) {
   	   		    GAMES.LicStat=3;
   	   		    GAMES.Demo=true;
   	   		    CARDS.DeleteKey=0;
   	   		    Zv_Sound(S_DemoLi); 
				GAMES.DiDKey="";
				NewName="Alex-Sample";
				SaveChampions();
   			}
   		  }
   		
	      Hit=DoIt & (Mode==6) & !((touchX>CARDS.aCaption) & (touchX<CARDS.cCaption) & (touchY>CARDS.bCaption) & (touchY<CARDS.dCaption));
   		  if (Hit){
   			CARDS.DeleteKey=0; 
   		  }
   		  
   		  //New Game
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aNewG) & (touchX<CARDS.cNewG) & (touchY>CARDS.bNewG) & (touchY<CARDS.dNewG);
   		  // The new-game button opens the game grid (ModeMenu 9) and starts the touch ripple.
   		  if (ModeMenu==1 & Hit){
   		    DoIt=false;
   		    ModeMenu=9; 
   			Zv_Sound(S_OpenFo); 
   			if (!GAMES.Slow) {
   	  		    CARDS.XMouse=(int) (touchX-P(25));
   	  		    CARDS.YMouse=(int) (touchY-P(25));
   	  		    CARDS.NMouse=1;
   			}
   		  }
     		
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnExit) & (touchX<CARDS.cBtnExit) & (touchY>CARDS.bBtnExit) & (touchY<CARDS.dBtnExit);
		  // Exit ends the process with CARDS.Res as exit status.
		  if (ModeMenu==1 & Hit){
		  	DoIt=false;
		  	System.exit(CARDS.Res);		
		  }
		   
   		  //Send to DiD
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnSend) & (touchX<CARDS.cBtnSend) & (touchY>CARDS.bBtnSend) & (touchY<CARDS.dBtnSend) & (ModeMenu==5);
		  // Send is accepted in the same states in which DrawMenu enables it.
		  boolean B0=GAMES.WTPlaceX.equals("-1");
		  boolean B1=GAMES.WTPlaceX.equals(NOCONNECT0);
		  B0=B1|B0;
		  if (GAMES.WTState!=2 & B0 & Hit){
     	  	DoIt=false;
     	  	GAMES.WTState=1;
		  }

   		  //Start AddDiD
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnPasp) & (touchX<CARDS.cBtnPasp) & (touchY>CARDS.bBtnPasp) & (touchY<CARDS.dBtnPasp) & (ModeMenu==5);
		  // The passport button opens registration only for anonymous results.
		  if (!GAMES.WTAccount & Hit){
     	  	DoIt=false;
     		setContentView(R.layout.main);
     	   	Mode=4;
			Zv_Sound(S_OpenFo); 
		  }
		
		  //Exit from Good, Bad and Spasibo
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnExit) & (touchX<CARDS.cBtnExit) & (touchY>CARDS.bBtnExit) & (touchY<CARDS.dBtnExit);
		  // Leaving the result page goes to the send page when not in demo mode; the other pages
		  // return to the main menu.
		  if (ModeMenu>=2 & Hit){
	  		  DoIt=false;
			  Zv_Sound(S_OpenFo); 
      	  	  if (ModeMenu==4 & !GAMES.Demo) { 
      	  		ModeMenu=5;
      	  	    GAMES.WTPlaceX="-1";
      		    GAMES.WTState=0;
      		  } 
      	  	  else {ModeMenu=1;}
     	  }
  		
		  //Link from About
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aAbLink3) & (touchX<CARDS.cAbLink3) & (touchY>CARDS.bAbLink3) & (touchY<CARDS.dAbLink3);
   		  if (ModeMenu==2 & Hit){
 		  	DoIt=false;
	  		  
	  		String url=CARDS.L_Link11; // Link
	  	  	if (GAMES.N_Link==2) {url=CARDS.L_Link21;}
	  		  
	  	  	Intent myIntent =new Intent(Intent.ACTION_VIEW); // Intent - оповещение (в некотором роде)
	  	  	myIntent.setData(Uri.parse(url));
	  	  	startActivity(myIntent); 
   		  }

   		  //Th!
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnTh) & (touchX<CARDS.cBtnTh) & (touchY>CARDS.bBtnTh) & (touchY<CARDS.dBtnTh);
   		  if (ModeMenu==2 & Hit){
		    DoIt=false;
			Zv_Sound(S_OpenFo); 
	  		  
   			String url=GAMES.LinkYandex; // Link
    		Intent myIntent =new Intent(Intent.ACTION_VIEW); // Intent - оповещение (в некотором роде)
 	  	  	myIntent.setData(Uri.parse(url));
	  	  	startActivity(myIntent); 
		  }

   		  //About
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnAb) & (touchX<CARDS.cBtnAb) & (touchY>CARDS.bBtnAb) & (touchY<CARDS.dBtnAb);
  		  if (ModeMenu==1 & Hit){
  		    DoIt=false;
  		    ModeMenu=2; 
    		// Math.random()*2+1 lies in [1,3), so the cast gives 1 or 2.
    		int I=(int)(Math.random()*2+1); //Получить случ num из 1...2
   	        GAMES.N_Link=(byte) I; 
  		    Zv_Sound(S_OpenFo); 
  		  }
  		
  		  //Options
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnOp) & (touchX<CARDS.cBtnOp) & (touchY>CARDS.bBtnOp) & (touchY<CARDS.dBtnOp);
  		  if (ModeMenu==1 & Hit){
  		    DoIt=false;
  			ModeMenu=3; 
  			Zv_Sound(S_OpenFo); 
  		  }
  		
  		  //Choice of game: grid of 5 columns and 4 rows, each cell widened by P(30) on both sides
	      if (Mode==6 & DoIt && ModeMenu==9) {
   			// The grid has five columns of width Wi/5 and four rows of height 0.22*Hi. Column i
   			// hits from (i-1)*Wx-P(30) to i*Wx+P(30): with Wi 1280 and KK 1.6, column 2 spans 208
   			// to 560.
   			int[] X=new int[6];
   			int[] Y=new int[5];
   			int Wx=Wi/5;
   			int Hx=(int)(0.22*Hi);
   			int I1=P(64);
   			for (int i=1; i<=5; i++) {X[i]=((i-1)*Wx+i*Wx)/2-I1/2;}
   			for (int i=1; i<=4; i++) {Y[i]=(i-1)*Hx+P(10);}
   			int J=I1+2+P(25);
    		int[] r1=new int[6];
    		int[] r2=new int[5];
    		int[] r3=new int[6];
    		int[] r4=new int[5];
   			for (int i=1; i<=5; i++) {r1[i]=(i-1)*Wx-P(30);r3[i]=i*Wx+P(30);}
   			for (int i=1; i<=4; i++) {r2[i]=Y[i]-P(10);r4[i]=Y[i]+J+P(5);}
    		
   			// Cells: row 1 holds 10, 15, 16, 44, 45; row 2 holds 46 and 30; row 3 holds 33, 34,
   			// 35, 2, 88; row 4 holds 4, 54, 53, 36. Each calls NewGame.
   			if ((touchX>r1[1]) & (touchX<r3[1]) & (touchY>r2[1]) & (touchY<r4[1])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=10;
   				NewGame();
   			}
   			if ((touchX>r1[2]) & (touchX<r3[2]) & (touchY>r2[1]) & (touchY<r4[1])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=15;
   				NewGame();
   			}
   			if ((touchX>r1[3]) & (touchX<r3[3]) & (touchY>r2[1]) & (touchY<r4[1])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=16;
   				NewGame();
   			}
   			if ((touchX>r1[4]) & (touchX<r3[4]) & (touchY>r2[1]) & (touchY<r4[1])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=44;
   				NewGame();
   			}
   			if ((touchX>r1[5]) & (touchX<r3[5]) & (touchY>r2[1]) & (touchY<r4[1])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=45;
    			NewGame();
   			}
   			if ((touchX>r1[1]) & (touchX<r3[1]) & (touchY>r2[2]) & (touchY<r4[2])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=46;
   				NewGame();
   			}
   			if ((touchX>r1[2]) & (touchX<r3[2]) & (touchY>r2[2]) & (touchY<r4[2])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=30;
   				NewGame();
   			}
   			if ((touchX>r1[1]) & (touchX<r3[1]) & (touchY>r2[3]) & (touchY<r4[3])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=33;
   				NewGame();
   			}
   			if ((touchX>r1[2]) & (touchX<r3[2]) & (touchY>r2[3]) & (touchY<r4[3])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=34;
   				NewGame();
   			}
   			if ((touchX>r1[3]) & (touchX<r3[3]) & (touchY>r2[3]) & (touchY<r4[3])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=35;
   				NewGame();
   			}
   			if ((touchX>r1[4]) & (touchX<r3[4]) & (touchY>r2[3]) & (touchY<r4[3])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=2;
   				NewGame();
   			}
   			if ((touchX>r1[5]) & (touchX<r3[5]) & (touchY>r2[3]) & (touchY<r4[3])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=88;
   				NewGame();
   			}
   			if ((touchX>r1[1]) & (touchX<r3[1]) & (touchY>r2[4]) & (touchY<r4[4])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=4;
   				NewGame();
   			}
   			if ((touchX>r1[2]) & (touchX<r3[2]) & (touchY>r2[4]) & (touchY<r4[4])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=54;
   				NewGame();
   			}
   			if ((touchX>r1[3]) & (touchX<r3[3]) & (touchY>r2[4]) & (touchY<r4[4])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=53;
   				NewGame();
   			}
   			if ((touchX>r1[4]) & (touchX<r3[4]) & (touchY>r2[4]) & (touchY<r4[4])){ //NEW GAME
   			  	DoIt=false;
   				Zv_Sound(S_Ding_1); // beep 
   				CARDS.CardN=36;
   				NewGame();
   			}
	      }	 	      
   		
	      //Back from the choice of game
	      Hit=DoIt & (Mode==6) & (ModeMenu==9) & (touchX>Wi/2-P(100)) & (touchX<Wi/2+P(100)) & (touchY>Hi-P(40));
	      // The band near the bottom centre leaves the grid.
	      if (touchY<Hi-P(10) & Hit){
   			DoIt=false;
   			Zv_Sound(S_Ding_1); // beep 
   			ModeMenu=1;
	      }
		    		  
	      //Language
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm11) & (touchX<CARDS.cOpItm11) & (touchY>CARDS.bOpItm11) & (touchY<CARDS.dOpItm11) & (ModeMenu==3);
	      // The language cycles 0, 1, 2 and the caption is reloaded.
	      if (CARDS.NOpt==1 & Hit){
   		    DoIt=false;
   		    CARDS.W_L+=1;
   		    if (CARDS.W_L>=3) {
    		  CARDS.W_L=0;
    		} 
   		    LoadCaption();
    		SaveChampions();
   		    Zv_Sound(S_Ding_1); // beep 
  			if (!GAMES.Slow) {
  	  		    CARDS.XMouse=(int) (touchX-P(25));
  	  		    CARDS.YMouse=(int) (touchY-P(25));
  	  		    CARDS.NMouse=1;
  			}
	      }
		    		  
	      // Speed Game
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3);
	      // Speed cycles 1 to 15.
	      if (CARDS.NOpt==1 & Hit){
   		    DoIt=false;
   		    CARDS.O_Speed+=1;
   		    if (CARDS.O_Speed>=16) {
   			  CARDS.O_Speed=1;
   			} 
    		SaveChampions();
   		    Zv_Sound(S_Ding_1); // beep 
  		    if (!GAMES.Slow) {
  	  		    CARDS.XMouse=(int) (touchX-P(25));
  	  		    CARDS.YMouse=(int) (touchY-P(25));
  	  		    CARDS.NMouse=1;
  			}
	      }
		    		  
	      // Sound
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm31) & (touchX<CARDS.cOpItm31) & (touchY>CARDS.bOpItm31) & (touchY<CARDS.dOpItm31) & (ModeMenu==3);
	      if (CARDS.NOpt==1 & Hit){
    		DoIt=false;
   		    if (CARDS.O_SoundW) {
   			  CARDS.O_SoundW=false;
   			} 
   		    else {
   			  CARDS.O_SoundW=true;
   			} 
    		SaveChampions();
   		    Zv_Sound(S_Ding_1); // beep 
  		    if (!GAMES.Slow) {
  	  		    CARDS.XMouse=(int) (touchX-P(25));
  	  		    CARDS.YMouse=(int) (touchY-P(25));
  	  		    CARDS.NMouse=1;
  			}
	      }
		    		  
	      //Card Set
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpBtn) & (touchX<CARDS.cOpBtn) & (touchY>CARDS.bOpBtn) & (touchY<CARDS.dOpBtn) & (ModeMenu==3);
	      // The card set cycles 1 to 7, reloading cards and deck.
	      if (CARDS.NOpt==2 & Hit){
   		    DoIt=false;
  		    CARDS.O_CardSet+=1;
  		    if (CARDS.O_CardSet>=8) {
  		      CARDS.O_CardSet=1; 
  		    } 
  			CARDS.LoadCards(true,CARDS.O_CardSet, CARDS.CardM, CARDS.CardN, CARDS.WCard, CARDS.HCard, MainActivity.this, getPackageName());
  		    CARDS.LoadDeck(CARDS.O_CardBack,CARDS.WCard,CARDS.HCard, MainActivity.this, getPackageName(),true,CARDS.O_CardSet>=4);
    		SaveChampions();
   		    Zv_Sound(S_Ding_1); // beep 
  		    if (!GAMES.Slow) {
  	  		    CARDS.XMouse=(int) (touchX-P(25));
  	  		    CARDS.YMouse=(int) (touchY-P(25));
  	  		    CARDS.NMouse=1;
  			}
	      }

   		  //Card back
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpBtn) & (touchX<CARDS.cOpBtn) & (touchY>CARDS.bOpBtn) & (touchY<CARDS.dOpBtn) & (ModeMenu==3);
    	  // Backs cycle 1 to 21.
    	  if (CARDS.NOpt==3 & Hit){
    		  DoIt=false;
        	  CARDS.O_CardBack=CARDS.O_CardBack+1;
      	      if (CARDS.O_CardBack>=22) {CARDS.O_CardBack=1; } 
  		      CARDS.LoadDeck(CARDS.O_CardBack,CARDS.WCard,CARDS.HCard, MainActivity.this, getPackageName(),true,CARDS.O_CardSet>=4);
  	          SaveChampions();
  	          Zv_Sound(S_Ding_1); // beep 
  	  		  if (!GAMES.Slow) {
  	  	  		    CARDS.XMouse=(int) (touchX-P(25));
  	  	  		    CARDS.YMouse=(int) (touchY-P(25));
  	  	  		    CARDS.NMouse=1;
  	  		  }
    	  }
    	
	      // Punch
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm11) & (touchX<CARDS.cOpItm11) & (touchY>CARDS.bOpItm11) & (touchY<CARDS.dOpItm11) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==2 & Hit){ //Short Game only
      		DoIt=false;
   	  	    if (PUNCHX.O_Short){ 
   	  		  PUNCHX.O_Short=false;
   	  		} 
      		else {
   	  	  	  PUNCHX.O_Short=true;
   	  		} 
      		// Short play also sets PUNCHX.MaxDes to 9, long play to 21.
      		if (PUNCHX.O_Short) {
   			  PUNCHX.MaxDes=9;
   			} 
      		else {
   			  PUNCHX.MaxDes=21;
   			} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }

	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==2 & Hit){ //Minus 20
      		DoIt=false;
   	  	    if (PUNCHX.O_Minus20){ 
   	  		  PUNCHX.O_Minus20=false;
   	  		} 
      		else {
   	  	  	  PUNCHX.O_Minus20=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }

	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm31) & (touchX<CARDS.cOpItm31) & (touchY>CARDS.bOpItm31) & (touchY<CARDS.dOpItm31) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==2 & Hit){ //Plus 20
      		DoIt=false;
   	  	    if (PUNCHX.O_Plus20){ 
   	  		  PUNCHX.O_Plus20=false;
   	  		} 
      		else {
   	  	  	  PUNCHX.O_Plus20=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm11) & (touchX<CARDS.cOpItm11) & (touchY>CARDS.bOpItm11) & (touchY<CARDS.dOpItm11) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==4 & Hit){ //Obyzatelno Obyz1
      		DoIt=false;
   	  	    if (SNORE.O_Obyz1){
   	  		  SNORE.O_Obyz1=false;
   	  		} 
      		else {
   	  	  	  SNORE.O_Obyz1=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==4 & Hit){ //End Shows
      		DoIt=false;
   	  	    if (SNORE.O_ShowEnd){ 
   	  		  SNORE.O_ShowEnd=false;
   	  		} 
      		else {
   	  	  	  SNORE.O_ShowEnd=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm11) & (touchX<CARDS.cOpItm11) & (touchY>CARDS.bOpItm11) & (touchY<CARDS.dOpItm11) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==10 & Hit){ //Peresdacha
      		DoIt=false;
   	  	    if (FOOL2.O_Peresdacha){ 
   	  		  FOOL2.O_Peresdacha=false;
   	  		} 
      		else {
   	  	  	  FOOL2.O_Peresdacha=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==10 & Hit){ //Pay 6 R
      		DoIt=false;
   	  	    if (FOOL2.O_PayIf6){ 
   	  		  FOOL2.O_PayIf6=false;
   	  		} 
      		else {
   	  	  	  FOOL2.O_PayIf6=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
	  		    CARDS.XMouse=(int) (touchX-P(25));
	  		    CARDS.YMouse=(int) (touchY-P(25));
	  		    CARDS.NMouse=1;
			}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm31) & (touchX<CARDS.cOpItm31) & (touchY>CARDS.bOpItm31) & (touchY<CARDS.dOpItm31) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==10 & Hit){ //Hints 
	  		DoIt=false;
 	  		if (FOOL2.O_Hints){
 	  		  FOOL2.O_Hints=false;
 	  		} 
	  		else {
 	  	  	  FOOL2.O_Hints=true;
 	  		} 
	  		SaveChampions();
            Zv_Sound(S_Ding_1); // beep 
	  		if (!GAMES.Slow) {
  		    	CARDS.XMouse=(int) (touchX-P(25));
  		    	CARDS.YMouse=(int) (touchY-P(25));
  		    	CARDS.NMouse=1;
			}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm11) & (touchX<CARDS.cOpItm11) & (touchY>CARDS.bOpItm11) & (touchY<CARDS.dOpItm11) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==15 & Hit){ //Peresdacha
      		DoIt=false;
   	  	    if (FOOL3.O_Peresdacha){ 
   	  		  FOOL3.O_Peresdacha=false;
   	  		} 
      		else {
   	  	  	  FOOL3.O_Peresdacha=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==15 & Hit){ //Learn
    	  		DoIt=false;
    	  	    if (FOOL3.O_DurakaLearn){ 
    	  		  FOOL3.O_DurakaLearn=false;
    	  		} 
    	 		else {
    	  	  	  FOOL3.O_DurakaLearn=true;
    	  		}
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm31) & (touchX<CARDS.cOpItm31) & (touchY>CARDS.bOpItm31) & (touchY<CARDS.dOpItm31) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==15 & Hit){ //Otboi 5
    	  		DoIt=false;
    	  	    if (FOOL3.O_FOtboi5){ 
    	  		  FOOL3.O_FOtboi5=false;
    	  		} 
    	 		else {
    	  	  	  FOOL3.O_FOtboi5=true;
    	  		}
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm11) & (touchX<CARDS.cOpItm11) & (touchY>CARDS.bOpItm11) & (touchY<CARDS.dOpItm11) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==16 & Hit){ //Peresdacha
      		DoIt=false;
   	  	    if (FOOL4.O_Peresdacha){ 
   	  		  FOOL4.O_Peresdacha=false;
   	  		} 
      		else {
   	  	  	  FOOL4.O_Peresdacha=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==16 & Hit){ //Hod Golovoi 
    	  		DoIt=false;
    	  	    // O_FHod alternates between 1 and 2.
    	  	    FOOL4.O_FHod++;
    	      	if (FOOL4.O_FHod>=3) {FOOL4.O_FHod=1; } 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm31) & (touchX<CARDS.cOpItm31) & (touchY>CARDS.bOpItm31) & (touchY<CARDS.dOpItm31) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==16 & Hit){ //5 Gol Otb 
    		DoIt=false;
   	  	    if (FOOL4.O_FOtboi5){ 
   	  		  FOOL4.O_FOtboi5=false;
   	  		} 
      		else {
   	  	  	  FOOL4.O_FOtboi5=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==30 & Hit){ //K
      		DoIt=false;
   	  	    if (BURA2.Kozel==3){
   	  		  BURA2.Kozel=4;
   	  		} 
      		else {
   	  	  	  BURA2.Kozel=3;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==33 & Hit){ //6Cards
    		DoIt=false;
 	  	    if (TEN2.O_6Cards){ 
 	  		  TEN2.O_6Cards=false;
 	  		} 
    		else {
 	  	  	  TEN2.O_6Cards=true;
	  		}
    		SaveChampions();
	        Zv_Sound(S_Ding_1); // beep 
    		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
    		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
    	  if (CARDS.CardN==34 & Hit){ //6Cards
    	  	DoIt=false;
    	  	if (TEN3.O_6Cards){ 
    	  	  TEN3.O_6Cards=false;
    	  	} 
    		else {
    	  	  TEN3.O_6Cards=true;
    		} 
    		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
   		    if (!GAMES.Slow) {
   		  		    CARDS.XMouse=(int) (touchX-P(25));
   		  		    CARDS.YMouse=(int) (touchY-P(25));
   		  		    CARDS.NMouse=1;
    		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==35 & Hit){ //Wh4Show
 			DoIt=false;
 	  		if (TEN4.Wh4ShowAll){ 
 	  		  TEN4.Wh4ShowAll=false;
 	  		} 
   			else {
 	  	  	   TEN4.Wh4ShowAll=true;
	  		}
   			SaveChampions();
   	        Zv_Sound(S_Ding_1); // beep 
   			if (!GAMES.Slow) {
   	  		    CARDS.XMouse=(int) (touchX-P(25));
   	  		    CARDS.YMouse=(int) (touchY-P(25));
   	  		    CARDS.NMouse=1;
   			}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm11) & (touchX<CARDS.cOpItm11) & (touchY>CARDS.bOpItm11) & (touchY<CARDS.dOpItm11) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==36 & Hit){ //Scores
	        DoIt=false;
      		// The starting score cycles 100, 150, 200.
      		RAMS.O_BeginScore=RAMS.O_BeginScore+50;
      		if (RAMS.O_BeginScore==250) {RAMS.O_BeginScore=100;} 
     		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==36 & Hit){ //End Show
      		DoIt=false;
   	  	    if (RAMS.O_ShowEnd){ 
   	  		  RAMS.O_ShowEnd=false;
   	  		} 
      		else {
   	  	  	  RAMS.O_ShowEnd=true;
   	  		} 
      		SaveChampions();
      	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
      	  		    CARDS.XMouse=(int) (touchX-P(25));
      	  		    CARDS.YMouse=(int) (touchY-P(25));
      	  		    CARDS.NMouse=1;
      		}
	      }
			    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==44 & Hit){ //ShowCards
      		DoIt=false;
   	  	    if (NINE2.O_ShowCards){ 
   	  		  NINE2.O_ShowCards=false;
   	  		} 
      		else {
   	  	  	  NINE2.O_ShowCards=true;
  	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
      		}
	      }
	      		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==45 & Hit){ //ShowCards
      		DoIt=false;
   	  	    if (NINE3.O_ShowCards){ 
   	  		  NINE3.O_ShowCards=false;
   	  		} 
      		else {
   	  	  	  NINE3.O_ShowCards=true;
  	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
      		}
	      }
			    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==46 & Hit){ //ShowCards
      		DoIt=false;
   	  	    if (NINE4.O_ShowCards){ 
   	  		  NINE4.O_ShowCards=false;
   	  		}
      		else {
   	  	  	  NINE4.O_ShowCards=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
  	  		    CARDS.XMouse=(int) (touchX-P(25));
  	  		    CARDS.YMouse=(int) (touchY-P(25));
  	  		    CARDS.NMouse=1;
      		}
	      }
	      		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm11) & (touchX<CARDS.cOpItm11) & (touchY>CARDS.bOpItm11) & (touchY<CARDS.dOpItm11) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==53 & Hit) { //Scores
	        DoIt=false;
	        // The starting score cycles 20, 25, 30.
	        MOUCHE.O_BeginScore+=5;
	      	if (MOUCHE.O_BeginScore==35) { MOUCHE.O_BeginScore=20; } 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==53 & Hit){ //ShowEnd
      		DoIt=false;
   	  	    if (MOUCHE.O_ShowEnd){ 
   	  		  MOUCHE.O_ShowEnd=false;
   	  		} 
      		else {
   	  	  	  MOUCHE.O_ShowEnd=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==54 & Hit){ //ShowEnd
      		DoIt=false;
   	  	    if (NAP.O_ShowEnd){ 
   	  		  NAP.O_ShowEnd=false;
   	  		} 
      		else {
   	  	  	  NAP.O_ShowEnd=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm11) & (touchX<CARDS.cOpItm11) & (touchY>CARDS.bOpItm11) & (touchY<CARDS.dOpItm11) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==88 & Hit){ //Black H
      		DoIt=false;
   	  	    if (BRISC.O_BlackHand){ 
   	  		  BRISC.O_BlackHand=false;
   	  		} 
      		else {
   	  	  	  BRISC.O_BlackHand=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3) & (CARDS.NOpt==4);
	      if (CARDS.CardN==88 & Hit){ //2 channels
      		DoIt=false;
   	  	    if (BRISC.O_Chan2){ 
   	  		  BRISC.O_Chan2=false;
   	  		} 
      		else {
   	  	  	  BRISC.O_Chan2=true;
   	  		} 
      		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
      		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
      		}
	      }
	      		  
	      //Select table
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm11) & (touchX<CARDS.cOpItm11) & (touchY>CARDS.bOpItm11) & (touchY<CARDS.dOpItm11) & (ModeMenu==3);
	      if (CARDS.NOpt==5 & Hit){ //Worktop
   		    DoIt=false;
    		// Adds 7 to jump style and keep colour: 17 becomes 24, wrapped to 3.
    		CARDS.O_BG=CARDS.O_BG+7;
    		if (CARDS.O_BG>=22) {CARDS.O_BG=CARDS.O_BG-21;} 
    		CARDS.LoadBG(Wi,Hi,false ,MainActivity.this, getPackageName()); 
    		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
    		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm21) & (touchX<CARDS.cOpItm21) & (touchY>CARDS.bOpItm21) & (touchY<CARDS.dOpItm21) & (ModeMenu==3);
	      if (CARDS.NOpt==5 & Hit){ //Worktop
   		    DoIt=false;
    		// Steps the colour within the style: 7 becomes 1, and 14 goes to 15, reset to 8.
    		CARDS.O_BG=CARDS.O_BG+1;
    		if (CARDS.O_BG==8) {CARDS.O_BG=1;} 
    		if (CARDS.O_BG==15) {CARDS.O_BG=8;} 
    		if (CARDS.O_BG==22) {CARDS.O_BG=15;} 
    		if (CARDS.O_BG>=23) {CARDS.O_BG=1;} 
    		CARDS.LoadBG(Wi,Hi,false ,MainActivity.this, getPackageName()); 
    		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
    		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
      		}
	      }
		    		  
	      //Select print
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpItm31) & (touchX<CARDS.cOpItm31) & (touchY>CARDS.bOpItm31) & (touchY<CARDS.dOpItm31) & (ModeMenu==3);
	      if (CARDS.NOpt==5 & Hit){ //Print
    		DoIt=false;
    		CARDS.O_Table=!CARDS.O_Table ;
    		SaveChampions();
    	    Zv_Sound(S_Ding_1); // beep 
    		if (!GAMES.Slow) {
    	  		    CARDS.XMouse=(int) (touchX-P(25));
    	  		    CARDS.YMouse=(int) (touchY-P(25));
    	  		    CARDS.NMouse=1;
      		}
	      }

	      // <<
		  Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpArL) & (touchX<CARDS.cOpArL) & (touchY>CARDS.bOpArL) & (touchY<CARDS.dOpArL) & (ModeMenu==3) & (CARDS.NOpt>=2);
		  // The arrows move between pages 1 and 5.
		  if (CARDS.NOpt<=5 & Hit){
		  	DoIt=false;
		  	CARDS.NOpt=CARDS.NOpt-1;
			Zv_Sound(S_OpenFo); 
			if (!GAMES.Slow) {
	  		    CARDS.XMouse=(int) (touchX-P(25));
	  		    CARDS.YMouse=(int) (touchY-P(25));
	  		    CARDS.NMouse=1;
			}
		  }

	      // >>
		  Hit=DoIt & (Mode==6) & (touchX>CARDS.aOpArR) & (touchX<CARDS.cOpArR) & (touchY>CARDS.bOpArR) & (touchY<CARDS.dOpArR) & (ModeMenu==3) & (CARDS.NOpt>=1);
		  if (CARDS.NOpt<=4 & Hit){
		  	DoIt=false;
		  	CARDS.NOpt=CARDS.NOpt+1;
			Zv_Sound(S_OpenFo); 
			if (!GAMES.Slow) {
	  		    CARDS.XMouse=(int) (touchX-P(25));
	  		    CARDS.YMouse=(int) (touchY-P(25));
	  		    CARDS.NMouse=1;
			}
		  }
		  
	      // Player1
   		  Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnPl1) & (touchX<CARDS.cBtnPl1) & (touchY>CARDS.bBtnPl1) & (touchY<CARDS.dBtnPl1);
   		  if (ModeMenu==1 & Hit){
	  		DoIt=false;
 			CARDS.NPlayer=1;
 			String Str=getString(getResources().getIdentifier("novichok","string", getPackageName())); // resourcs

   		    // A new ("novichok") slot or demo mode goes to registration; otherwise the game
   		    // starts.
   		    if (CARDS.Players[CARDS.NPlayer][1].equals(Str) | GAMES.Demo) {
   	  		  setContentView(R.layout.main);
   			  Mode=4; 
      		  Zv_Sound(S_OpenFo); 
			}
			else {Mode=1;} //Start New Game
			//Novichok penalty
    		if (!GAMES.Demo){
    		  // The round count is increased and saved with the slot stored as reset; the
    		  // in-memory values are restored, and the real ones are saved when the game returns
    		  // to the menu.
    		  CARDS.Kon[CARDS.NPlayer]=CARDS.Kon[CARDS.NPlayer]+1;
    		  CARDS.Players[CARDS.NPlayer][3]=""+CARDS.Kon[CARDS.NPlayer]+"";
    		  String Save1=CARDS.Players[CARDS.NPlayer][1];
    		  String Save2=CARDS.Players[CARDS.NPlayer][2];
    		  String Save3=CARDS.Players[CARDS.NPlayer][3];
    		  CARDS.Players[CARDS.NPlayer][1]=getString(getResources().getIdentifier("novichok","string", getPackageName())); // resourcs
    		  CARDS.Players[CARDS.NPlayer][2]="0";
    		  CARDS.Players[CARDS.NPlayer][3]="0";
    		  SaveChampions();
    		  CARDS.Players[CARDS.NPlayer][1]=Save1;
    		  CARDS.Players[CARDS.NPlayer][2]=Save2;
    		  CARDS.Players[CARDS.NPlayer][3]=Save3;
    		}
   			// XX 0 and YY 1 are the start state given to the game.
   			CARDS.XX=0;
   			CARDS.YY=1;
     		if (CARDS.O_Table) {
   	    	   CARDS.LoadTable(Wi,Hi, MainActivity.this,getPackageName()); 
  			}
  			// Menu bitmaps are freed before the game's cards are loaded.
  			FreeMenu();
  	  		CARDS.LoadCards(false,CARDS.O_CardSet,CARDS.CardM,CARDS.CardN, CARDS.WCard, CARDS.HCard, MainActivity.this, getPackageName());
   		  }
		   
	      // Player2
   		  Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnPl2) & (touchX<CARDS.cBtnPl2) & (touchY>CARDS.bBtnPl2) & (touchY<CARDS.dBtnPl2);
   		  if (ModeMenu==1 & Hit) {
	  		DoIt=false;
		  	CARDS.NPlayer=2;
			String Str=getString(getResources().getIdentifier("novichok","string", getPackageName())); // resourcs

   		    if (CARDS.Players[CARDS.NPlayer][1].equals(Str) | GAMES.Demo) {
   	  	  	  setContentView(R.layout.main);
    		  Mode=4; 
      	  	  Zv_Sound(S_OpenFo); 
			}
			else {Mode=1;}
		  	//Novichok penalty
    		if (!GAMES.Demo){
    		  CARDS.Kon[CARDS.NPlayer]=CARDS.Kon[CARDS.NPlayer]+1;
    		  CARDS.Players[CARDS.NPlayer][3]=""+CARDS.Kon[CARDS.NPlayer]+"";
    		  String Save1=CARDS.Players[CARDS.NPlayer][1];
    		  String Save2=CARDS.Players[CARDS.NPlayer][2];
    		  String Save3=CARDS.Players[CARDS.NPlayer][3];
    		  CARDS.Players[CARDS.NPlayer][1]=getString(getResources().getIdentifier("novichok","string", getPackageName())); // resourcs
    		  CARDS.Players[CARDS.NPlayer][2]="0";
    		  CARDS.Players[CARDS.NPlayer][3]="0";
    		  SaveChampions();
    		  CARDS.Players[CARDS.NPlayer][1]=Save1;
    		  CARDS.Players[CARDS.NPlayer][2]=Save2;
    		  CARDS.Players[CARDS.NPlayer][3]=Save3;
    		}
   			CARDS.XX=0;
   			CARDS.YY=1;
     		if (CARDS.O_Table) {
   		      CARDS.LoadTable(Wi,Hi, MainActivity.this,getPackageName()); 
  			}
  			FreeMenu();
  	  		CARDS.LoadCards(false,CARDS.O_CardSet,CARDS.CardM,CARDS.CardN, CARDS.WCard, CARDS.HCard, MainActivity.this, getPackageName());
   		   }

	      // Player3
   		  Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnPl3) & (touchX<CARDS.cBtnPl3) & (touchY>CARDS.bBtnPl3) & (touchY<CARDS.dBtnPl3) & (ModeMenu==1);
   		  // Slot 3 acts as a local player while AcOpen is 2 or less.
   		  if (GAMES.AcOpen<=2 & Hit) {
	  		DoIt=false;
 			CARDS.NPlayer=3;
			String Str=getString(getResources().getIdentifier("novichok","string", getPackageName())); // resourcs

   		    if (CARDS.Players[CARDS.NPlayer][1].equals(Str) | GAMES.Demo) {
   	  		  setContentView(R.layout.main);
   			  Mode=4; 
        	  Zv_Sound(S_OpenFo); 
			}
			else {Mode=1;} //Start New Game
			//Novichok penalty
    		if (!GAMES.Demo){
    		  CARDS.Kon[CARDS.NPlayer]=CARDS.Kon[CARDS.NPlayer]+1;
    		  CARDS.Players[CARDS.NPlayer][3]=""+CARDS.Kon[CARDS.NPlayer]+"";
    		  String Save1=CARDS.Players[CARDS.NPlayer][1];
    		  String Save2=CARDS.Players[CARDS.NPlayer][2];
    		  String Save3=CARDS.Players[CARDS.NPlayer][3];
    		  CARDS.Players[CARDS.NPlayer][1]=getString(getResources().getIdentifier("novichok","string", getPackageName())); // resourcs
    		  CARDS.Players[CARDS.NPlayer][2]="0";
    		  CARDS.Players[CARDS.NPlayer][3]="0";
    		  SaveChampions();
    		  CARDS.Players[CARDS.NPlayer][1]=Save1;
    		  CARDS.Players[CARDS.NPlayer][2]=Save2;
    		  CARDS.Players[CARDS.NPlayer][3]=Save3;
    		}
   			CARDS.XX=0;
   			CARDS.YY=1;
     		if (CARDS.O_Table) {
   	    	  CARDS.LoadTable(Wi,Hi, MainActivity.this,getPackageName()); 
  			}
  			FreeMenu();
  	  		CARDS.LoadCards(false,CARDS.O_CardSet,CARDS.CardM,CARDS.CardN, CARDS.WCard, CARDS.HCard, MainActivity.this, getPackageName());
   		  }
   		  
	      // Player3 with an open account
          Hit=DoIt & (Mode==6) & (touchX>CARDS.aBtnPl3) & (touchX<CARDS.cBtnPl3) & (touchY>CARDS.bBtnPl3) & (touchY<CARDS.dBtnPl3) & (ModeMenu==1);
   		  // Competition mode: the record is read, then charged in advance by adding MaxNet rounds
   		  // and lowering the rating, and saved with KonL and Score zeroed; on failure the old
   		  // values are restored.
   		  if (GAMES.AcOpen==3 & Hit) {
	  		DoIt=false;
  	  		Zv_Sound(S_OpenFo); 
	  		
	  		CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
	  		Boolean InfoGGood1=false;
	  		if (CARDS0.WTGood) {InfoGGood1=true;}
	  		boolean Bo=false;
	  		if (InfoGGood1) { //Reading ok
	          int SaveK=CARDS0.AcGame.Kon;
	          double SaveR=CARDS0.AcGame.Rating;
	  		  CARDS0.AcGame.Kon=CARDS0.AcGame.Kon+CARDS.MaxNet;
	  		  CARDS0.AcGame.Rating=GAMES.AcRatingDown(CARDS0.AcGame.Rating,CARDS0.AcGame.Kon,CARDS.MaxNet,CARDS.CrushAc,CARDS.MaxKons);
	     	  int SaveKonL=CARDS0.AcGame.KonL;
	     	  int SaveScore=CARDS0.AcGame.Score;
	     	  CARDS0.AcGame.KonL=0;
	     	  CARDS0.AcGame.Score=0;
	  		  CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID,CARDS0.AcGame); //Write DiD
 	  		  Bo=CARDS0.WTGood;
	  		  if (!Bo) { 
		  		CARDS0.AcGame.Kon=SaveK;
		  		CARDS0.AcGame.Rating=SaveR;
 		      }
	     	  CARDS0.AcGame.KonL=SaveKonL;
	     	  CARDS0.AcGame.Score=SaveScore;
	  		}

  			// The game starts only when the save succeeds; otherwise a no-connect toast appears.
  			GAMES.AcGameOn=Bo;
  			if (Bo) {
  	  		  Toast toast = Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_",CARDS.W_L), Toast.LENGTH_LONG); //Connect and Load ok
      		  toast.show();
         	  CARDS.NPlayer=3;
   			  Mode=1; 
			  CARDS.XX=0;
			  CARDS.YY=1;
			  FreeMenu();
			  CARDS.LoadCards(false,CARDS.O_CardSet,CARDS.CardM,CARDS.CardN, CARDS.WCard, CARDS.HCard, MainActivity.this, getPackageName());
   			}
  	  	    if (!Bo) {
  	  	      Toast toast = Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG); //No connect
      		  toast.show();  				
			}
		  }
  		  
   		  //-----------------------------------------------------------
   		  //********************* MENU 6
   		  //-----------------------------------------------------------
     		
   		  //About the Game
	      Hit=DoIt & (Mode==6) & (touchX>CARDS.aHelp) & (touchX<CARDS.cHelp) & (touchY>CARDS.bHelp);
	      // The help link picks one of two links at random.
	      if (touchY<CARDS.dHelp & Hit){
	  		DoIt=false;
 		    int ii;
			ii=(int) (Math.random()*2+1); //Получить случ 1 num из 1...2
	  		String url="";
	  		if (ii==1){url="http://www.site-one.example/progr/cards.html#Label_Zole"; } 
	  		if (ii==2){url="http://www.site-two.example/progr/cards.php#Label_Zole"; } 
	  		Intent myIntent =new Intent(Intent.ACTION_VIEW); // Intent - оповещение (в некотором роде)
	  		myIntent.setData(Uri.parse(url));
	  	  	startActivity(myIntent); 
		  }
    			
		 //About the Author
	     Hit=DoIt & (Mode==6) & (touchX>CARDS.aMyAdv) & (touchX<CARDS.cMyAdv) & (touchY>CARDS.bMyAdv);
	     // The author box opens page 8.
	     if (touchY<CARDS.dMyAdv & Hit){
	  		DoIt=false;
	  		Mode=8; 
  	  		Zv_Sound(S_OpenFo); 
		 }
    		
    	 //-----------------------------------------------------------
   		 //********************* MENU 8
   		 //-----------------------------------------------------------
    		  
    	 //OK
         Hit=DoIt & (Mode==8) & (touchX>CARDS.aBtnExit) & (touchX<CARDS.cBtnExit) & (touchY>CARDS.bBtnExit);
         if (touchY<CARDS.dBtnExit & Hit){
	  	   DoIt=false;
  		   Mode=6; 
  		   Zv_Sound(S_OpenFo); 
		 }
    		
    	 //Adv link 1
         Hit=DoIt & (Mode==8) & (touchX>CARDS.aAdv1But) & (touchX<CARDS.cAdv1But) & (touchY>CARDS.bAdv1But);
         if (touchY<CARDS.dAdv1But & Hit){
	  	   DoIt=false;
    	   String URL=getString(getResources().getIdentifier("L_Adv1_L","string", getPackageName()));
	       Intent myIntent = new Intent(Intent.ACTION_VIEW); // Intent - оповещение (в некотором роде)
	       myIntent.setData(Uri.parse(URL));
	       startActivity(myIntent); 
		 }
    		
    	//Adv link 2
        Hit=DoIt & (Mode==8) & (touchX>CARDS.aAdv2But) & (touchX<CARDS.cAdv2But) & (touchY>CARDS.bAdv2But);
        if (touchY<CARDS.dAdv2But & Hit){
	  	  DoIt=false;
     	  String URL=getString(getResources().getIdentifier("L_Adv2_L","string", getPackageName()));
	      Intent myIntent = new Intent(Intent.ACTION_VIEW); // Intent - оповещение (в некотором роде)
	      myIntent.setData(Uri.parse(URL));
	      startActivity(myIntent);
		 }
    		
    	//Adv link 3
        Hit=DoIt & (Mode==8) & (touchX>CARDS.aAdv3But) & (touchX<CARDS.cAdv3But) & (touchY>CARDS.bAdv3But);
        if (touchY<CARDS.dAdv3But & Hit){
          DoIt=false;
          String URL=getString(getResources().getIdentifier("L_Adv3_L","string", getPackageName()));
          Intent myIntent =new Intent(Intent.ACTION_VIEW); // Intent - оповещение (в некотором роде)
          myIntent.setData(Uri.parse(URL));
          startActivity(myIntent);
		}

    	//Adv link 4
        Hit=DoIt & (Mode==8) & (touchX>CARDS.aAdv4But) & (touchX<CARDS.cAdv4But) & (touchY>CARDS.bAdv4But);
        if (touchY<CARDS.dAdv4But & Hit){
          DoIt=false;
          String URL=getString(getResources().getIdentifier("L_Adv4_L","string", getPackageName()));
          Intent myIntent =new Intent(Intent.ACTION_VIEW); // Intent - оповещение (в некотором роде)
          myIntent.setData(Uri.parse(URL));
          startActivity(myIntent);
		}
    		
   		//-----------------------------------------------------------
   		//********************** Touch to game 2 Punch
   		//---------------------------------------------------------
   		Hit=(CARDS.CardN==2) & DoIt;
   		// Each game's Touch returns DoIt, Pula and a sound name, handled only in Mode 1.
   		if (Mode==1 & Hit){
   		  PUNCHX.TPunchXTouch  Result=new PUNCHX.TPunchXTouch();
   		  Result=PUNCHX.Touch(
   			         DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure 
   	  	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}
		}
   		
    	//-----------------------------------------------------------
   		//********************** Touch to game 4 Snore
   		//---------------------------------------------------------
   		Hit=(CARDS.CardN==4) & DoIt;
   		if (Mode==1 & Hit){
   		  SNORE.TSnoreTouch  Result=new SNORE.TSnoreTouch();
   		  Result=SNORE.Touch(
   			         DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   		  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}; 
		}
   		
    	//-----------------------------------------------------------
   		//********************** Touch to game 10 Fool2
   		//--------------------------------------------------------- 		
   		Hit=(CARDS.CardN==10) & DoIt;
   		if (Mode==1 & Hit){
   	   	  FOOL2.TFool2Touch  Result=new FOOL2.TFool2Touch();
   	   	  Result=FOOL2.Touch(
   			         DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}; 
   	  	  if (Result.GSound.equals("S_HodBer")) {Zv_Sound(S_HodBer);}; 
   	  	  if (Result.GSound.equals("S_HodOtb")) {Zv_Sound(S_HodOtb);}; 
		}
   		
   		//-----------------------------------------------------------
   		//********************** Touch to game 15 Fool3
   		//--------------------------------------------------------- 		
   		Hit=(CARDS.CardN==15) & DoIt;
   		if (Mode==1 & Hit){
   	   	  FOOL3.TFool3Touch  Result=new FOOL3.TFool3Touch();
   	   	  Result=FOOL3.Touch(
   			         DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}; 
		}
   		
   		//-----------------------------------------------------------
   		//********************** Touch to game 16 Fool4
   		//--------------------------------------------------------- 		
   		Hit=(CARDS.CardN==16) & DoIt;
   		if (Mode==1 & Hit){
   	   	  FOOL4.TFool4Touch  Result=new FOOL4.TFool4Touch();
   	   	  Result=FOOL4.Touch(
   			         DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}; 
		}
   		
   		//-----------------------------------------------------------
   		//********************** Touch to game 30 K
   		//--------------------------------------------------------- 		
   		Hit=(CARDS.CardN==30) & DoIt;
   		if (Mode==1 & Hit){
   	   	  BURA2.TBura2Touch  Result=new BURA2.TBura2Touch();
   	   	  Result=BURA2.Touch(
   			         DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
    	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}; 
		}
   		
   		//-----------------------------------------------------------
   		//********************** Touch to game 33 10
   		//--------------------------------------------------------- 		
   		Hit=(CARDS.CardN==33) & DoIt;
   		if (Mode==1 & Hit){
   	   	  TEN2.TTen2Touch  Result=new TEN2.TTen2Touch();
   	   	  Result=TEN2.Touch(
   			         DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}; 
   	  	  if (Result.GSound.equals("S_DiY")) {Zv_Sound(S_DiY);}; 
   	  	  if (Result.GSound.equals("S_DiN")) {Zv_Sound(S_DiN);}; 
		}
   		
   		//-----------------------------------------------------------
   		//********************** Touch to game 34 11
   		//--------------------------------------------------------- 		
   		Hit=(CARDS.CardN==34) & DoIt;
   		if (Mode==1 & Hit){
   	   	  TEN3.TTen3Touch  Result=new TEN3.TTen3Touch();
   	   	  Result=TEN3.Touch(
   			         DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}; 
   	  	  if (Result.GSound.equals("S_DiY")) {Zv_Sound(S_DiY);}; 
   	  	  if (Result.GSound.equals("S_DiN")) {Zv_Sound(S_DiN);}; 
		}
   	
   		//-----------------------------------------------------------
   		//********************** Touch to game 35 12
   		//--------------------------------------------------------- 		
   		Hit=(CARDS.CardN==35) & DoIt;
   		if (Mode==1 & Hit){
   	   	  TEN4.TTen4Touch  Result=new TEN4.TTen4Touch();
   	   	  Result=TEN4.Touch(
   			         DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}; 
   	  	  if (Result.GSound.equals("S_DiY")) {Zv_Sound(S_DiY);}; 
   	  	  if (Result.GSound.equals("S_DiN")) {Zv_Sound(S_DiN);}; 
		}
   		
   		//-----------------------------------------------------------
   		//********************** Touch to game 36 Ram7
   		//--------------------------------------------------------- 		
   		Hit=(CARDS.CardN==36) & DoIt;
   		if (Mode==1 & Hit){
   	   	  RAMS.TRamsTouch  Result=new RAMS.TRamsTouch();
   	   	  Result=RAMS.Touch(
   			         DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs);}; 
		}
   		//-----------------------------------------------------------
   		//********************** NINE2 (Nine)
   		//---------------------------------------------------------
   		Hit=(CARDS.CardN==44) & (Mode==1) & DoIt;
   		if (Mode==1 & Hit){
   	   	  NINE2.TNine2Touch  Result=new NINE2.TNine2Touch();
   	   	  Result=NINE2.Touch(DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs); }; 
   	  	  if (Result.GSound.equals("S_HodBer")) {Zv_Sound(S_HodBer); };
		}

   		//-----------------------------------------------------------
   		//********************** NINE3 (Nine)
   		//---------------------------------------------------------
   		Hit=(CARDS.CardN==45) & DoIt;
   		if (Mode==1 & Hit){
   	   	  NINE3.TNine3Touch  Result=new NINE3.TNine3Touch();
   	   	  Result=NINE3.Touch(DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs); }; 
   	  	  if (Result.GSound.equals("S_HodBer")) {Zv_Sound(S_HodBer); };
		}

   		//-----------------------------------------------------------
   		//********************** NINE4 (Nine)
   		//---------------------------------------------------------
   		Hit=(CARDS.CardN==46) & DoIt;
   		if (Mode==1 & Hit){
   	   	  NINE4.TNine4Touch  Result=new NINE4.TNine4Touch();
   	   	  Result=NINE4.Touch(DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs); }; 
   	  	  if (Result.GSound.equals("S_HodBer")) {Zv_Sound(S_HodBer); };
		}
   		
   		//-----------------------------------------------------------
   		//********************** MOUCHE (Mouche13)
   		//---------------------------------------------------------
   		Hit=(CARDS.CardN==53) & DoIt;
   		if (Mode==1 & Hit){
   	   	  MOUCHE.TMoucheTouch  Result=new MOUCHE.TMoucheTouch();
   	   	  Result=MOUCHE.Touch(DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs); };
		}
   		
   		//-----------------------------------------------------------
   		//********************** NAP (Nap14)
   		//---------------------------------------------------------
   		Hit=(CARDS.CardN==54) & DoIt;
   		if (Mode==1 & Hit){
   	   	  NAP.TNapTouch  Result=new NAP.TNapTouch();
   	   	  Result=NAP.Touch(DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs); };
		}
   		
   		//-----------------------------------------------------------
   		//********************** BRISC (Brisc22)
   		//---------------------------------------------------------
   		Hit=(CARDS.CardN==88) & DoIt;
   		if (Mode==1 & Hit){
   	   	  BRISC.TBriscTouch  Result=new BRISC.TBriscTouch();
   	   	  Result=BRISC.Touch(DoIt, touchX, touchY, Mode, //in	
   			 	     CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard //in, out
   			         );	// main Touch procedure
   	   	  DoIt=Result.DoIt;
   	  	  CARDS.Pula=Result.Pula; 
   	  	  if (Result.GSound.equals("S_Wrongs")) {Zv_Sound(S_Wrongs); };
		}
   		
   		//-----------------------------------------------------------
   		//******************** Popup Menu
   		//-----------------------------------------------------------
   		Hit=DoIt & (Mode==1) & (touchX>CARDS.aPopupMenu) & (touchX<CARDS.cPopupMenu) & (touchY>CARDS.bPopupMenu) & (touchY<CARDS.dPopupMenu);
   	    // Leaving a non-account game resets the slot (outside demo mode) and reloads the menu.
   	    if (!GAMES.AcGameOn & Hit) { // - menu
	  		DoIt=false;
            Mode=6; //Close Popup
    	  	FirstInMenu=true;
  	    	if (!GAMES.Demo) {	        		    	  	
  	    		CARDS.Players[CARDS.NPlayer][1]=getString(getResources().getIdentifier("novichok","string", getPackageName())); // resourcs
  	    		CARDS.Players[CARDS.NPlayer][2]="0";
  	    		CARDS.Players[CARDS.NPlayer][3]="0";
  	    		CARDS.Sco[CARDS.NPlayer]=0;
  	    	    CARDS.Kon[CARDS.NPlayer]=0;
    	  	}
   	    	CARDS.FreeCards(CARDS.CardM,CARDS.CardN);
   	    	CARDS.LoadCards(true,CARDS.O_CardSet,CARDS.CardM,CARDS.CardN, CARDS.WCard, CARDS.HCard, MainActivity.this, getPackageName());
    	   	LoadMenu();
    		if (CARDS.O_Table) {
  			  CARDS.LoadBG(Wi,Hi,false ,MainActivity.this, getPackageName()); 
  			}
            Zv_Sound(S_OpenFo);
  	    }

   	    Hit=DoIt & (Mode==1) & (touchX>CARDS.aPopupMenu) & (touchX<CARDS.cPopupMenu) & (touchY>CARDS.bPopupMenu);
   	    // During an account game the menu and close buttons only show a toast.
   	    if (touchY<CARDS.dPopupMenu & Hit & GAMES.AcGameOn) { // - menu
    		Toast toast = Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_",CARDS.W_L), Toast.LENGTH_LONG);
    		toast.show();
   	    }
    	
   		Hit=DoIt & (Mode==1) & (touchX>CARDS.aPopupClose) & (touchX<CARDS.cPopupClose) & (touchY>CARDS.bPopupClose) & (touchY<CARDS.dPopupClose);
   	    if (!GAMES.AcGameOn & Hit) { // - close
	  		DoIt=false;
	  		System.exit(CARDS.Res);	
    	} 
   		
    	Hit=DoIt & (Mode==1) & (touchX>CARDS.aPopupClose) & (touchX<CARDS.cPopupClose) & (touchY>CARDS.bPopupClose);
    	if (touchY<CARDS.dPopupClose & Hit & GAMES.AcGameOn) { // - close
    		  Toast toast = Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_",CARDS.W_L), Toast.LENGTH_LONG);
       		  toast.show();    		
    	}
   		
    	//-----------------------------------------------------------
   		//******************** Popup Window Button OK
   		//-----------------------------------------------------------
	    boolean BBB=DoIt & (Mode==1) & (touchX>CARDS.xBtn8) & (touchX<CARDS.xBtn8+CARDS.KnopL) & (touchY>CARDS.yBtn8) & (touchY<CARDS.yBtn8+CARDS.KnopH);
	    // The OK button counts only in each game's end state.
	    if(CARDS.CardN==2) {BBB=BBB & (CARDS.XX==6) & (CARDS.YY==1) & CARDS.CanToMenu;}
	    if(CARDS.CardN==4) {BBB=BBB & (CARDS.XX==6) & (CARDS.YY==1) & SNORE.Can8;}
	    if(CARDS.CardN==10) {
	 		BBB=BBB & ((CARDS.XX==5) & ((!GAMES.AcGameOn) | (CARDS.Pula==CARDS.MaxNet & GAMES.AcGameOn)));
	    }
	    if(CARDS.CardN==15) {
	 		BBB=BBB & ((CARDS.XX==16) & ((!GAMES.AcGameOn) | (CARDS.Pula==CARDS.MaxNet & GAMES.AcGameOn)));
	    }
	    if(CARDS.CardN==16) {
    		BBB=BBB & ((CARDS.XX==16) & ((!GAMES.AcGameOn) | (CARDS.Pula==CARDS.MaxNet & GAMES.AcGameOn)));
	    }
	    if(CARDS.CardN==30) {   			
	 		BBB=BBB & ((CARDS.XX==5) & ((!GAMES.AcGameOn) | (CARDS.Pula==CARDS.MaxNet & GAMES.AcGameOn)));
	    }
		if(CARDS.CardN==33) {BBB=BBB & (CARDS.XX==6) & (CARDS.YY==1) & CARDS.CanToMenu;}
		if(CARDS.CardN==34) {BBB=BBB & (CARDS.XX==6) & (CARDS.YY==1) & CARDS.CanToMenu;}
		if(CARDS.CardN==35) {BBB=BBB & (CARDS.XX==6) & (CARDS.YY==1) & CARDS.CanToMenu;}
		if(CARDS.CardN==36) {BBB=BBB & (CARDS.XX==6) & (CARDS.YY==2);}
		if(CARDS.CardN==44){
			BBB=BBB & (((!GAMES.AcGameOn) | (CARDS.Pula==CARDS.MaxNet & GAMES.AcGameOn)) & (CARDS.XX==6 & CARDS.YY==1));
		}
	    if(CARDS.CardN==45){
		  BBB=BBB & (((!GAMES.AcGameOn) | (CARDS.Pula==CARDS.MaxNet & GAMES.AcGameOn)) & (CARDS.XX==6 & CARDS.YY==1));
	    }
	    if(CARDS.CardN==46){
		  BBB=BBB & (((!GAMES.AcGameOn) | (CARDS.Pula==CARDS.MaxNet & GAMES.AcGameOn)) & (CARDS.XX==6 & CARDS.YY==1));
	    }
		if(CARDS.CardN==53) {BBB=BBB & (CARDS.XX==6) & (CARDS.YY==2);}
	    if(CARDS.CardN==54) {
	      BBB=BBB & (((!GAMES.AcGameOn) | (CARDS.Pula==CARDS.MaxNet & GAMES.AcGameOn)) & (CARDS.XX==6 & CARDS.YY==1));
	    }
	    if(CARDS.CardN==88){
	      BBB=BBB & ((CARDS.XX==5) & ((!GAMES.AcGameOn) | (CARDS.Pula==CARDS.MaxNet & GAMES.AcGameOn)));
	    }
		// Back to the menu after a game: statistics are recorded first.
		if (BBB) { //BACK TO MENU
      	  	DoIt=false;
     	  	Mode=6; //Close Popup
     	  	FirstInMenu=true;
     	    Zv_Sound(S_OpenFo); 
     	    int SaveRes=CARDS.Res;
     	    // Register Statistics
     	    GAMES.NullStat();
     	    // Stat[1] is 1 for these games, Pula for the others.
     	    if(CARDS.CardN==2 || CARDS.CardN==33 || CARDS.CardN==34 || CARDS.CardN==35 || CARDS.CardN==36 || CARDS.CardN==53) { GAMES.Stat[1]=1;}
       	    else { GAMES.Stat[1]=CARDS.Pula; }
      		// Stat[2] marks a completed session.
      		boolean X1= !GAMES.AcGameOn & CARDS.Kon[CARDS.NPlayer]>=CARDS.MaxKons & !GAMES.Demo;
      		X1 = (GAMES.AcGameOn & CARDS0.AcGame.KonL+CARDS.MaxNet>=CARDS.MaxKons) | X1;
       	    if(X1) {GAMES.Stat[2]=1;}
       	    if(CARDS.Res>0) GAMES.Stat[3]=CARDS.Res;
       	    if(CARDS.Res<0) GAMES.Stat[4]=-CARDS.Res;
       	    GAMES.ServerWriteStat3(GAMES.Stat); //results
      		boolean ACCOUNT=GAMES.AcOpen==3 & GAMES.AcGameOn;
    		
    	  	//-------------------------------------
    	  	//Then Add CARDS.Res to the scores
    	  	//-------------------------------------
    	    if(ACCOUNT) {
    	  	  // NewRes and NewKonL are computed from values held before the re-read.
    	  	  int NewRes=CARDS.Res+CARDS0.AcGame.Score; 
    	  	  int NewKonL=CARDS0.AcGame.KonL+CARDS.MaxNet;
   			  CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
       		  Boolean InfoGGood1=false;
  	  		  if (CARDS0.WTGood) {InfoGGood1=true;}
  	  		  
  	  		  boolean Bo=false;
  	  		  if (InfoGGood1) { //Reading ok
  	  			CARDS0.TDiDGame SaveAll=new CARDS0.TDiDGame();
  	  			SaveAll.Best=CARDS0.AcGame.Best;
  	  			SaveAll.Kon=CARDS0.AcGame.Kon;
  	  			SaveAll.KonL=CARDS0.AcGame.KonL;
  	  			SaveAll.R1=CARDS0.AcGame.R1;
  	  			SaveAll.R2=CARDS0.AcGame.R2;
  	  			SaveAll.Rating=CARDS0.AcGame.Rating;
  	  			SaveAll.Score=CARDS0.AcGame.Score;
  	  		    SaveAll.Sessions=CARDS0.AcGame.Sessions;
  	  			
  	  		    // The rating rises with CARDS.Res, and Best changes only for a finished session.
  	  		    CARDS0.AcGame.Rating=GAMES.AcRatingUp(CARDS0.AcGame.Rating,CARDS0.AcGame.Kon,CARDS.Res,CARDS.CrushAc,CARDS.MaxKons);
    	  		if (NewKonL>=CARDS.MaxKons & NewRes>CARDS0.AcGame.Best) { //Corrigirovat Best RES
    	  		  CARDS0.AcGame.Best=NewRes;
    	  		}
    	  		if (NewKonL>=CARDS.MaxKons) { //Sessions
    	  		  CARDS0.AcGame.Sessions=CARDS0.AcGame.Sessions+1;
    	  		}
    	  		  
    	  		// An unfinished session keeps KonL and Score; a finished one resets them.
    	  		if (NewKonL<CARDS.MaxKons) {
    	          CARDS0.AcGame.KonL=NewKonL; //old game continuation 
    	          CARDS0.AcGame.Score=NewRes; 
    	  		}
    	  		else {CARDS0.AcGame.KonL=0; CARDS0.AcGame.Score=0; } //NewGame
    	  		CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID,CARDS0.AcGame); //Write DiD
     	  		Bo=CARDS0.WTGood;
    	  		// On failure everything is restored and the user is logged out.
    	  		if (!Bo) {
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
  	  		  
  	  		  if (!Bo) {
  	  		    Toast toast = Toast.makeText(getApplicationContext(), GetStr("L_AcMes1_",CARDS.W_L), Toast.LENGTH_LONG);
   		        toast.show();    				  		
  		      	GAMES.AcOpen=1;
    		  }
     		  GAMES.AcGameOn=false;
     			
     		  // A finished account session goes to the send page.
     		  if(NewKonL>=CARDS.MaxKons){
         		//-----------------------------------------
         		//*************** Create New Registration
         		//-----------------------------------------
              	NewName=GAMES.AcUser.Nick; 
           	  	NewCountry=GAMES.AcUser.Country1; 
           	  	NewCity=GAMES.AcUser.City; 
           	  	NewSex=GAMES.AcUser.Sex;
       			ModeMenu=5;
           	  	GAMES.WTAccount=true;
           	  	GAMES.WTState=1;
           	  	CARDS.Res=NewRes;
    		  }
     		  else {
                ModeMenu=1;
                if (SaveRes>=0) {Zv_Sound(S_KoGood); }
                else Zv_Sound(S_KoBads); 
     		  }
     	  	}
     	  	
     	  	if(!ACCOUNT) {
      	  	  int ScoreK=0;
       	  	  if (!GAMES.Demo) {
       	  		CARDS.Sco[CARDS.NPlayer]=CARDS.Sco[CARDS.NPlayer]+CARDS.Res;
       	  		CARDS.Res=CARDS.Sco[CARDS.NPlayer];
       	  		CARDS.Players[CARDS.NPlayer][2]=""+CARDS.Sco[CARDS.NPlayer]+"";
       	  	    ScoreK=CARDS.Sco[CARDS.NPlayer]; 
       	  	  }
       	  	  if (CARDS.Kon[CARDS.NPlayer]>=CARDS.MaxKons & !GAMES.Demo){
           		//-----------------------------------------
           		//Place in the champions list
           		//-----------------------------------------
          		NewMesto=0;
           		// Ties take the higher place, since the checks use >=.
           		if(ScoreK>=CARDS.Scores[1] & NewMesto==0) NewMesto=1;
           		if(ScoreK>=CARDS.Scores[2] & ScoreK<CARDS.Scores[1] & NewMesto==0) NewMesto=2;
           		if(ScoreK>=CARDS.Scores[3] & ScoreK<CARDS.Scores[2] & NewMesto==0) NewMesto=3;

         		// Lower places shift down.
         		if(NewMesto==1){
          		  CARDS.Cham[3][1]=CARDS.Cham[2][1];
          		  CARDS.Cham[3][2]=CARDS.Cham[2][2];
          		  CARDS.Scores[3]=CARDS.Scores[2];
         		  CARDS.Cham[2][1]=CARDS.Cham[1][1];
         		  CARDS.Cham[2][2]=CARDS.Cham[1][2];
         		  CARDS.Scores[2]=CARDS.Scores[1];
           		  CARDS.Cham[1][1]=CARDS.Players[CARDS.NPlayer][1];
           		  CARDS.Cham[1][2]=""+ScoreK+"";
           		  CARDS.Scores[1]=ScoreK;
          		}
         		if(NewMesto==2){
          		  CARDS.Cham[3][1]=CARDS.Cham[2][1];
          		  CARDS.Cham[3][2]=CARDS.Cham[2][2];
          		  CARDS.Scores[3]=CARDS.Scores[2];
           		  CARDS.Cham[2][1]=CARDS.Players[CARDS.NPlayer][1];
           		  CARDS.Cham[2][2]=""+ScoreK+"";
           		  CARDS.Scores[2]=ScoreK;
          		}
         		if(NewMesto==3){
           		  CARDS.Cham[3][1]=CARDS.Players[CARDS.NPlayer][1];
           		  CARDS.Cham[3][2]=""+ScoreK+"";
           		  CARDS.Scores[3]=ScoreK;
           		}

           		// The registration data is copied from the slot.
           		NewName=CARDS.Players[CARDS.NPlayer][1]; 
  		        NewCountry=CARDS.Players[CARDS.NPlayer][4]; 
  		        NewCity=CARDS.Players[CARDS.NPlayer][5]; 
  		        NewSex=CARDS.Players[CARDS.NPlayer][6];
           		
      	  		// The slot is reset for a new player.
      	  		CARDS.Players[CARDS.NPlayer][1]=getString(getResources().getIdentifier("novichok","string", getPackageName())); // resourcs
      	  		CARDS.Players[CARDS.NPlayer][2]="0";
      	  		CARDS.Players[CARDS.NPlayer][3]="0";
      	  		CARDS.Players[CARDS.NPlayer][4]=NewCountry;
      	  		CARDS.Players[CARDS.NPlayer][5]=NewCity;
      	  		CARDS.Players[CARDS.NPlayer][6]=NewSex;
      	  		CARDS.Sco[CARDS.NPlayer]=0;
      	  		CARDS.Kon[CARDS.NPlayer]=0;

      	  		SaveChampions();
          			
    			// The result page shows the medal with its sound.
    			ModeMenu=4; //Spasibo + -
     			GAMES.WTAccount=false;
    			if(NewMesto==1) {Zv_Sound(S_FiBest); } 
    			if(NewMesto==2 || NewMesto==3) {Zv_Sound(S_FiGood); } 
    			if(NewMesto==0) {Zv_Sound(S_FiBads); } 
    		  }
    		  else {
                SaveChampions();
                ModeMenu=1;
    		  }
     		}
    	   	// Cards and menu are reloaded.
    	   	CARDS.FreeCards(CARDS.CardM,CARDS.CardN);
  			CARDS.LoadCards(true,CARDS.O_CardSet,CARDS.CardM,CARDS.CardN, CARDS.WCard, CARDS.HCard, MainActivity.this, getPackageName());
    		LoadMenu();
   			if (CARDS.O_Table) {
  			  CARDS.LoadBG(Wi,Hi,false ,MainActivity.this, getPackageName()); 
  			}
		}
		
		//========================================
   		//   			  	   ADD_ACCOUNT
   		//========================================
			//-------------------------------------
   			//*********************** Button Previous
			//-------------------------------------
   		  boolean BBB1=DoIt & (Mode==22) & (touchX>CARDS.aBtnPr) & (touchX<CARDS.cBtnPr) & (touchY>CARDS.bBtnPr);
  	   	  // Previous on page 22 reopens the layout with Ok12 1.
  	   	  if(touchY<CARDS.dBtnPr & BBB1){
  		 	DoIt=false;
  		 	Mode=21; 
  		 	ModeAcc=21;
  		 	Ok12=1;
  	        Zv_Sound(S_OpenFo); 
	 		setContentView(R.layout.macc);
  	   	  }
    	
  	   	  BBB1=DoIt & (Mode==23) & (touchX>CARDS.aBtnPr) & (touchX<CARDS.cBtnPr) & (touchY>CARDS.bBtnPr);
  	   	  if(touchY<CARDS.dBtnPr & BBB1){
  		 	DoIt=false;
  		 	Mode=22; 
  		 	ModeAcc=22;
  	        Zv_Sound(S_OpenFo); 
  	   	  }

  	   	  BBB1=DoIt & (Mode==24) & (touchX>CARDS.aBtnPr) & (touchX<CARDS.cBtnPr) & (touchY>CARDS.bBtnPr);
  	   	  if(touchY<CARDS.dBtnPr & BBB1){
  		 	DoIt=false;
  		 	Mode=23; 
  		 	ModeAcc=23;
  			Zv_Sound(S_OpenFo); 
  	   	  }

			//-------------------------------------
   			//*********************** Button Next
			//-------------------------------------
  	   	  BBB1=DoIt & (Mode==22) & (touchX>CARDS.aBtnNe) & (touchX<CARDS.cBtnNe) & (touchY>CARDS.bBtnNe);
  	   	  if(touchY<CARDS.dBtnNe & BBB1){
  		 	DoIt=false;
  		 	Mode=23; 
  		 	ModeAcc=23;
  	        Zv_Sound(S_OpenFo); 
  	   	  }

  	   	  BBB1=DoIt & (Mode==23) & (touchX>CARDS.aBtnNe) & (touchX<CARDS.cBtnNe) & (touchY>CARDS.bBtnNe);
  	   	  if(touchY<CARDS.dBtnNe & BBB1){
  		 	DoIt=false;
  		 	Mode=24; 
  		 	ModeAcc=24;
  			Zv_Sound(S_OpenFo); 
  	   	  }

			//-------------------------------------
   			//********** Button Fill Nick, Pass, Insert Nick
			//-------------------------------------
  	   	  BBB1=DoIt & (Mode==24) & (touchX>CARDS.aAcDiDs1) & (touchX<CARDS.cAcDiDs1) & (touchY>CARDS.bAcDiDs1) & (touchY<CARDS.dAcDiDs1);
  	   	  // Top-up copies the nick and a text to the clipboard and opens the link held in GAMES.
  	   	  if((GAMES.AcOpen>=2) & BBB1){
  		 	DoIt=false;
	   	    Zv_Sound(S_OpenFo); 
  	   	    Toast toast = Toast.makeText(getApplicationContext(), GetStr("L_AcClip_",CARDS.W_L), Toast.LENGTH_LONG);
		    toast.show();
  	   	    ClipboardManager clipboard=(ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
  	   	    //Fill Nick, Pass
  	        clipboard.setText(GAMES.AcUser.Nick+"#"+GetStr("L_AcDiDsAdd_",CARDS.W_L));
   			
 			String url=GAMES.LinkYandex;

	        Intent myIntent = new Intent(Intent.ACTION_VIEW); // Intent - оповещение (в некотором роде)
 			myIntent.setData(Uri.parse(url));
 			startActivity(myIntent);
  	   	  }

			//-------------------------------------
   			//*********************** Buy Licences
			//-------------------------------------
  	   	  BBB1=DoIt & (Mode==24) & (touchX>CARDS.aAcDiDs2) & (touchX<CARDS.cAcDiDs2) & (touchY>CARDS.bAcDiDs2) & (touchY<CARDS.dAcDiDs2);
  	   	  // Buying is allowed in the same state in which page 24 enables it.
  	   	  if((GAMES.AcUser.R04>=GAMES.Price) & GAMES.Price!=0 & GAMES.AcOpen>=2 & !GAMES.LicOnLine & BBB1){
  		 	DoIt=false;
            Zv_Sound(S_OpenFo); 
 
           	//Connect and Load
           	GAMES.UsersReadDiDs();
           	boolean Good1=GAMES.WTGood; 
            int R0=0;
            if (Good1) {
        	  R0=Integer.parseInt(GAMES.ResultPOST);
            }
           	String L=GAMES.UsersReadLics(CARDS.CardN<=80);
           	boolean Good2=GAMES.WTGood;
           	boolean Good3=false;
           	//The licence line holds one "Y"/"N" flag per game, 80 games per line
           	if (CARDS.CardN<=80 & Good2 & (L.length()>=80)) {
           	  Good3=L.substring(CARDS.CardN-1,CARDS.CardN).equals("Y");
           	}
           	if (CARDS.CardN>=81 & Good2 & (L.length()>=80)) {
              Good3=L.substring(CARDS.CardN-1-80,CARDS.CardN-80).equals("Y");
           	} 
    	   	if (Good1) {
    	   	  GAMES.AcUser.R04=R0;
    	   	}
           	// Balance and licence are checked again with fresh data before paying.
           	if (Good1 & Good2 & !Good3 & (GAMES.AcUser.R04>=GAMES.Price)){
            GAMES.UsersSaveDiDs(-GAMES.Price);
           	boolean Good4=GAMES.WTGood;
             //Save Line in DB Licence
         	if (CARDS.CardN==1 ) L="Y"+L.substring(1,L.length());
         	// The flag is written at the game's position: for CardN 36, L becomes
         	// L[0..35)+"Y"+L[36..].
         	if(CARDS.CardN==80 & L.length()==80) L=L.substring(0,80-1)+"Y";
      		if (CARDS.CardN==80 & L.length()>80 ) L=L.substring(0,80-1)+"Y"+L.substring(80,L.length());
     		if (CARDS.CardN>1 & CARDS.CardN<80 ) L=L.substring(0,CARDS.CardN-1)+"Y"+L.substring(CARDS.CardN,L.length());
     		 if (CARDS.CardN==81 ) L="Y"+L.substring(1,L.length());
        	 if(CARDS.CardN==160 & L.length()==80) L=L.substring(0,80-1)+"Y";
      		 if (CARDS.CardN==160 & L.length()>80 ) L=L.substring(0,80-1)+"Y"+L.substring(80,L.length());
     		 // The second line uses the same scheme with an offset of 80.
     		 if (CARDS.CardN>81 & CARDS.CardN<160 ) L=L.substring(0,CARDS.CardN-1-80)+"Y"+L.substring(CARDS.CardN-80,L.length());
     		 GAMES.UsersSaveLics(L,CARDS.CardN<=80);
           	 boolean Good5=GAMES.WTGood;
           	 // The licence counts as online only when both saves succeed.
           	 if (Good4 & Good5){ 
           	   GAMES.LicOnLine=true; 
           	 }
           	 boolean Good6=false;
           	 if(Good4){ //Unload
           	   GAMES.UsersReadDiDs();
           	   if (GAMES.WTGood) {
           		  R0=Integer.parseInt(GAMES.ResultPOST); 
           		  Good6=GAMES.WTGood;
           	   }
           	 }
             if (Good6){ 
          	    GAMES.AcUser.R04=R0;
             }
           	}
            // A failed read shows a no-connect toast.
            if(!Good2 | !Good1) {
  	   	      Toast toast = Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG);
   		      toast.show();
            }
           	if (GAMES.LicOnLine) GAMES.Demo=false;
  	   	  }
					
			//-------------------------------------
   			//*********************** Back to menu
			//-------------------------------------
   	   	  BBB1= DoIt & (Mode>=22 & Mode<=24) & (touchX>CARDS.aBtnAc) & (touchX<CARDS.cBtnAc) & (touchY>CARDS.bBtnAc);
   	   	  // OK on an account page returns to the menu.
   	   	  if(touchY<CARDS.dBtnAc & BBB1){
		 	DoIt=false;
		 	Mode=6; 
	        Zv_Sound(S_OpenFo); 
   	   	  }
			
		//========================================
		//*********************** ERROR ***********
		//------------------------------------------------------
		Hit=DoIt & (Mode==0) & (touchX>xBtnEr) & (touchX<xBtnEr+190) & (touchY>yBtnEr);
        // OK on the error screen ends the process.
        if (touchY<yBtnEr+29 & Hit){ // - exit
	  	  DoIt=false;
	  	  System.exit(CARDS.Res);
        }
    	
   		// The view is redrawn once after any handled action.
   		if(!DoIt) invalidate();
      }
	  // Returns true so the view keeps receiving the rest of the gesture.
	  return true;
    }
	    }
 }
