package com.velsator.mobile.a2a.viewmodels

/**
 * Side of an intro page that holds its artwork (OnboardingAdapter shows END first by ordinal).
 */
enum class ImagePosition { END, START }
