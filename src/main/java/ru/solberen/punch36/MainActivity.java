package ru.solberen.punch36;

import android.app.Activity;
import android.content.Context;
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
import ru.solberen.units.GAMES;

public class MainActivity extends Activity{
	GraphicsView myview2;
	SharedPreferences sPref; 
	int Mode=6;
	byte ModeAcc=21;
	int ModeMenu=1;
	
	private SoundPool Sounds;
    private int S_Ding_1=0, S_FiBads=0, S_FiBest=0, S_FiGood=0, S_HodsDo=0,  S_KoBads=0, S_KoGood=0;
    private int S_OpenFo=0, S_TasoKo=0, S_Wrongs=0, S_KoBadX=0, S_KoGutX=0, S_DiPass=0, S_DiPlay=0;
    private int S_KoloNo=0, S_Says20=0, S_Says40=0, S_PlMore=0,  S_DemoLi=0;
    private int S_ToMenK=0, S_HodBer=0, S_HodOtb=0, S_Nichya=0,  S_To16Bk=0, S_ToGrus=0;
    private int S_ToHrap=0, S_ToObyz=0, S_ToPrik=0, S_ToVese=0,  S_GGetKn=0, S_GKnock=0;
    private int S_Prik_1=0, S_Prik_2=0, S_Prik_3=0, S_Poziti=0, S_ToAlls=0, S_ToIn_5=0;
    private int S_DiY=0, S_DiN=0, S_Di0=0;
	
    ImageView 	ImageView1;   	
	Button 		button1, button2, buttonA1, buttonA2, buttonA3, buttonA4;
	EditText 	Edit1, Edit2, Edit3, Edit4, Edit5, Edit6;
	CheckBox	CheckBox1;
	RadioGroup  Radio;
    RadioButton Radio1, Radio2; 
    TextView 	TextView1, TextView2, TextView3, TextView4, TextView5, TextView6,  TextViewA, TextViewB;

	String NewName="";
	String NewCity="";
	String NewCountry="";
	String NewSex="M";
	
	byte 	MyStop=0;	
	byte 	Ok12=1;	

	String WTSymbols1="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";		
	String WTSymbols2="АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";	
	String WTSymbols3="0123456789_-().,?!@";	
	
	String NAME0="Newbie";
	String COUNTRY0="Russia";
	String CITY0="Moscow";
	
	String NOCONNECT0="No Connect";
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation and the no-title feature are set before setContentView; requestWindowFeature
        // throws if it is called after content has been added.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);  	

        
        GraphicsView myview = new GraphicsView(this);

        setContentView(myview);
        myview2=myview;
    	
        // Up to 10 sounds play at once, on the music stream. Each load returns an id used to play
        // that sound, and loading is asynchronous, so a sound played too early may not be heard.
        Sounds = new SoundPool(10,AudioManager.STREAM_MUSIC, 0);
        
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
        // onResume sets MyStop to 2 only in Mode 1; in any other mode it stays 1 until a button
        // click clears it.
        MyStop=1;
        
    }

    @Override
    public void  onResume() {
        super.onResume();
        if(Mode==1){
            MyStop=2;
        }
    }
    
    // the back key is swallowed
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
    	// Back is consumed here, so it never finishes the activity.
    	if (keyCode == KeyEvent.KEYCODE_BACK  ) {
    		return true;
    	}
    	return super.onKeyDown(keyCode, event);
    }
    
    /**
     * True only when S is exactly one character from the three allowed sets; an empty or
     * multi-character S gives false. A space is not in any set.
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
    	byte B=0;
    	
    	for(int j=1;j<=WTSymbols1.length();j++){if(S.equals(WTSymbols1.substring(j-1, j))){B=1;}}

    	for(int j=1;j<=WTSymbols2.length();j++){if(S.equals(WTSymbols2.substring(j-1, j))){B=2;}}
    	for(int j=1;j<=WTSymbols3.length();j++){if(S.equals(WTSymbols3.substring(j-1, j))){B=3;}}
    	
		return B;
    }
    
 // пнопка ---------------------------------------------------------------------
    public void OnMyButtonClick(View view) {

		// The views are looked up again on every click because the content view is switched to
		// myview2 below, so earlier references may belong to another layout.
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
    	
    	// Ok12 alternates between two clicks: 1 opens the form filled from the saved fields, 2
    	// reads it back and closes it.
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
    	
    	
    	
    	// On close, every field is copied out of the form before it is hidden.
    	if(Ok12==2){
    		NewName=Edit1.getText().toString();
    		Edit1.setInputType(InputType.TYPE_CLASS_TEXT);
    		NewCountry=Edit2.getText().toString();
    		NewCity=Edit3.getText().toString();
    		if(Radio1.isChecked()){NewSex="M";}else{NewSex="W";}
    		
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
    		// Builds a blank buffer of the same length, so that setCharAt below never goes past
    		// the end.
    		for(int i=1;i<=NewName.length();i++){
    			T1=T1+" ";
    		}

    		StringBuffer  S1=new StringBuffer (T1);
    		// Names of length 0 or 1 fall back to the default. Longer names keep their length, and
    		// each disallowed character becomes '_', so "Ivan Ivanov" becomes "Ivan_Ivanov".
    		if(NewName.length()>1){
    			for(int i=1;i<=NewName.length();i++){
    				if(GoodSymbol(NewName.substring(i-1, i))==false){S1.setCharAt(i-1, '_');}else{S1.setCharAt(i-1, NewName.charAt(i-1));}
    			}
    			NewName = S1.substring(0,S1.length());
    		}else{
    			NewName=NAME0;
    		}    		
    		//---------------------------------------------------
    		
    		String T2 = "";
    		for(int i=1;i<=NewCountry.length();i++){
    			T2=T2+" ";
    		}
    		StringBuffer  S2=new StringBuffer (T2);
    		// Same rule as the name: too short gives COUNTRY0, otherwise disallowed characters
    		// become '_'.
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
    		for(int i=1;i<=NewCity.length();i++){
    			T3=T3+" ";
    		}
    		StringBuffer  S3=new StringBuffer (T3);
    		// Same rule again, with CITY0 as the fallback.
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
    	
    	// The toggle runs after both branches above, so each branch sees the state from before
    	// this click.
    	if(Ok12==1){Ok12=2;}else{Ok12=1;}
    	
    	if( Ok12==1 ){
    		
    		// Only ModeMenu 1 and 5 change Mode; any other value leaves Mode as it was.
    		if(ModeMenu==1){Mode=5;}
    		if(ModeMenu==5){Mode=6;}
    		
    		setContentView(myview2);
    	}
    	// Clears the flag that onPause sets, on both open and close.
    	MyStop=0;
    } 

//---------------------------------------------------------------------------------------------
    
    public void OnMyButtonClickK1(View view) {
		Edit1 = (EditText) this.findViewById(R.id.EditText01);
		Edit2 = (EditText) this.findViewById(R.id.EditText02);
		button2 = (Button) this.findViewById(R.id.button2);
		
		//Text
		TextView1  = (TextView) this.findViewById(R.id.TextView01);
		TextView2  = (TextView) this.findViewById(R.id.TextView02);
		TextView3  = (TextView) this.findViewById(R.id.TextView03);
		
    	
    	if(Ok12==1){
    		TextView1.setVisibility(View.VISIBLE);
    		TextView2.setVisibility(View.VISIBLE);
    		TextView3.setVisibility(View.VISIBLE);
    		button2.setVisibility(View.VISIBLE);
    		Edit1.setVisibility(View.VISIBLE);
    		Edit2.setVisibility(View.VISIBLE);
    		
    		// The code shown is derived from GAMES.imei, and the field is locked so it can only be
    		// read or copied.
    		Edit1.setText(GAMES.IMEIToCode1(GAMES.imei));
    		Edit2.setText(GAMES.DiDKey);
    		
    		Edit1.setEnabled(false);
    		Edit1.setCursorVisible(false);
    		Edit1.setKeyListener(null);
    		Edit1.setFocusableInTouchMode(false);
    		
    		
    		// The key field is locked only when the stored key equals the value derived from that
    		// code; otherwise it stays editable.
    		if(GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)){
        		
        		Edit2.setEnabled(false);
        		Edit2.setCursorVisible(false);
        		Edit2.setKeyListener(null);
        		Edit2.setFocusableInTouchMode(false);
            	
        	}    		
    		
    		// The second button is hidden only when LicStat is 0.
    		if(GAMES.LicStat==0){button2.setVisibility(View.INVISIBLE);}
    		
    		// The six cases cover LicStat 0, 1 and 2 or more, each with and without LicOnLine. For
    		// a negative LicStat none applies, and TextView3 keeps its previous text.
    		if((GAMES.LicStat==0)&(GAMES.LicOnLine==true)){TextView3.setText("License: Online+Full");}
    		if((GAMES.LicStat==1)&(GAMES.LicOnLine==true)){TextView3.setText("License: Online+FreeWare");}
    		if((GAMES.LicStat>=2)&(GAMES.LicOnLine==true)){TextView3.setText("License: Online");}

    		if((GAMES.LicStat==0)&(GAMES.LicOnLine==false)){TextView3.setText("License: Full");}
    		if((GAMES.LicStat==1)&(GAMES.LicOnLine==false)){TextView3.setText("License: FreeWare");}
    		if((GAMES.LicStat>=2)&(GAMES.LicOnLine==false)){TextView3.setText("Demo-version");}
    		
    	}
    	
    	
    	
    	if(Ok12==2){
    		// The typed key is stored as entered, without any check here.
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
    		
           	// Closing this form always sets Mode 12, whatever ModeMenu is.
           	Mode=12;
    		
    		setContentView(myview2);
    	}
    	MyStop=0;
    }  

    public void OnMyButtonClickK2(View view) {
    	ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    	// Copies the same derived code that Edit1 shows.
    	clipboard.setText(GAMES.IMEIToCode1(GAMES.imei));
    }
    
    
    
//-------------------------------------------------------------------------------------------
    public byte CheckSA(String S, int Kak){
    	byte Result=1;
    	if(S.equals("")==true){Result=1;}else
    	if((Kak==1)&(S.length()>GAMES.MaxNick)){Result=1;}else
    	if((Kak==2)&(S.length()>GAMES.MaxCity)){Result=1;}else
        if((Kak==3)&(S.length()>GAMES.MaxPw)){Result=1;}else
        if((Kak==3)&(S.length()<GAMES.MinPw)){Result=1;}else
           if((Kak==4)&(S.length()>GAMES.MaxMail)){Result=1;}else
           if((Kak==5)&(S.length()>GAMES.MaxCountry)){Result=1;}
    	else
    	{
    		// A single character is always rejected.
    		if((Kak>=1)&(S.length()==1)){
    			Result=1;    			
    		}else{
    		Result=3;
    		for(int k=1;k<=S.length();k++){if(GoodSymbol2(S.substring(k-1, k))==2){Result=2;}}
    		// This loop runs after the Cyrillic loop, so one disallowed character turns any result
    		// into 1.
    		for(int k=1;k<=S.length();k++){if(GoodSymbol2(S.substring(k-1, k))==0){Result=1;}}
    		if((Kak==1)&(Result==2)){Result=1;}
    		// Kak 1, 3 and 4 reject Cyrillic; Kak 2 and 5 accept it.
    		if((Kak<=4)&((Result==2)&(Kak>=3))){Result=1;}
    		if((Kak==4)&(Result==3)){
    			int k=S.indexOf("@");
    			// For Kak 4, the first '@' needs at least one character before it and one after
    			// it. "a@b" has k=1 and length 3, which passes; "@ab" and "ab@" fail.
    			if(((k>=1))&(k<=S.length()-2)){}else{Result=1;}
    		}
    		}
    	}
    	return Result;
    }
    
    
 }
