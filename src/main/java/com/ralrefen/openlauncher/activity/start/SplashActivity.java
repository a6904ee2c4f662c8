/*
 * Routes each start and never shows a screen itself: a first launch, as ScreenUtils reports it,
 * goes to OnboardingActivityNew and any later start goes to the home screen. The activity then
 * finishes so Back never lands here.
 */
package com.ralrefen.openlauncher.activity.start;

import android.content.Intent;
import android.os.Bundle;

import common.ScreenUtils;
import settings.HomeIntentFactory;

/**
 * The launcher's start (MAIN/LAUNCHER): the first run goes through onboarding, the language and
 * the overlay-permission screens; later starts go straight to the home screen.
 */
public class SplashActivity extends BaseStartActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ScreenUtils.getInstance().isFirstLaunch()) {
            startActivity(new Intent(this, OnboardingActivityNew.class));
        } else {
            HomeIntentFactory.openHome(this);
        }
        finish();
    }
}
