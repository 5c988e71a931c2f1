package com.velsator.mobile.a2a.views

/**
 * Kind of service a reminder is for.
 */
enum class ReminderType { PICKUP, WASHING }
