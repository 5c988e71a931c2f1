package com.velsator.mobile.a2a.activities

import androidx.appcompat.app.AppCompatActivity
import com.velsator.mobile.a2a.R

/**
 * The launcher: its layout hosts start_nav_graph (splash, walkthrough, first address), whose
 * destinations go on to MainActivity and finish this activity.
 */
class StartActivity : AppCompatActivity(R.layout.activity_start)
