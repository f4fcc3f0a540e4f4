/*
 * Home screen with three buttons that open the Hindi, English and topic-wise lists. Every click
 * runs onClick, which may first load an interstitial ad based on a static click counter held in
 * AdCounter, then starts the activity matching the clicked button.
 */
package com.britenia.neanetpaper1.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.app.paper.ads.AdCounter;
import com.app.paper.ads.InterstitialListener;
import com.facebook.ads.InterstitialAd;
import com.britenia.neanetpaper1.R;

public class HomeActivity extends BaseActivity implements View.OnClickListener{

    public Button hindiButton,englishButton,recyleButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        getSupportActionBar().setTitle("Home");
        hindiButton = (Button) findViewById(R.id.hindipaper);
        englishButton = (Button) findViewById(R.id.englishpaper);
        recyleButton = (Button) findViewById(R.id.recyle);
        hindiButton.setOnClickListener(this);
        englishButton.setOnClickListener(this);
        recyleButton.setOnClickListener(this);


    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * The count is tested before the increment, so a load happens whenever the stored value is 0,
     * 4, 8 and so on; it is static, so clicks from earlier visits count too.
     */
    @Override
    public void onClick(View v) {
        // An interstitial is loaded on every fourth click
        if (AdCounter.count%4==0)
        {
            // Any exception from creating or loading the ad is printed and swallowed, so
            // navigation below still happens.
            try{

                InterstitialAd ad=new InterstitialAd(this,"YOUR_INTERSTITIAL_PLACEMENT_ID");
                InterstitialListener adListener=new InterstitialListener(ad);
                ad.setAdListener(adListener);
                ad.loadAd();

            }catch (Exception e){
                e.printStackTrace();
            }
        }
        AdCounter.count++;

        Intent i;
        // Ids other than the three buttons start nothing but still advance the counter.
        switch (v.getId()) {
            case (R.id.hindipaper): {
                i = new Intent(this, HindiActivity.class);
                startActivity(i);
                break;
            }
            case (R.id.englishpaper): {
                i = new Intent(this, EnglishActivity.class);
                startActivity(i);
                break;
            }
            case (R.id.recyle): {
                i = new Intent(this, TopicWiseActivity.class);
                startActivity(i);
                break;
            }
        }

    }

}
