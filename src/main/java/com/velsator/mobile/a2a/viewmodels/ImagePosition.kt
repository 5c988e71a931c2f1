package com.velsator.mobile.a2a.viewmodels

/**
 * Side of an intro page that holds its artwork.
 */
enum class ImagePosition { START, END }
