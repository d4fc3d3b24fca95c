package com.application.tutorial.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the tutorial module's screens; WeatherBaseActivity builds on it and needs no more than
 * an AppCompat activity (lifecycle owner for LiveData, system services, resources).
 */
abstract class TutorialBaseActivity : AppCompatActivity()
