/*
 * Gives Java code plain names for Compose text, icon, divider, button colour and modifier
 * functions, and for four basic colours. Each function passes its arguments to the library
 * unchanged. textAlign maps an int to an alignment that the text function accepts. The size and
 * padding overloads share one JVM name each and differ only in parameter count, so Java picks them
 * by the number of arguments.
 */
@file:JvmName("ComposeUtils")

package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// Java names for the Compose functions that the Java composable lambdas call. Kotlin gives the
// functions with Dp, Color or TextAlign parameters JVM names that Java can't spell, so each one
// here hands on to the library function unchanged.

/** Updater.set: writes [value] on the node being built when it is new or changed. */
fun <T, V> update(composer: Composer, value: V, block: T.(V) -> Unit) {
    Updater<T>(composer).set(value, block)
}

/**
 * Kotlin defaults only help Kotlin callers. textAlign is nullable so that the result of
 * textAlign(int) can be passed straight in; null becomes TextAlign.Unspecified.
 */
@Composable
@JvmName("text")
fun textJ(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) = Text(
    text = text, modifier = modifier, color = color, fontSize = fontSize, fontStyle = fontStyle,
    fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = letterSpacing,
    textDecoration = textDecoration, textAlign = textAlign ?: TextAlign.Unspecified,
    lineHeight = lineHeight, overflow = overflow, softWrap = softWrap, maxLines = maxLines,
    minLines = minLines, onTextLayout = onTextLayout, style = style,
)

/**
 * The default tint reads LocalContentColor where the icon is composed.
 */
@Composable
@JvmName("icon")
fun iconJ(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) = Icon(imageVector, contentDescription, modifier, tint)

/**
 * All three arguments are required here.
 */
@Composable
@JvmName("horizontalDivider")
fun horizontalDividerJ(modifier: Modifier, thickness: Dp, color: Color) =
    HorizontalDivider(modifier, thickness, color)

/**
 * Only the two enabled colours are given; the disabled colours keep the ButtonDefaults values.
 */
@Composable
@JvmName("buttonColors")
fun buttonColorsJ(containerColor: Color, contentColor: Color): ButtonColors =
    ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor)

/**
 * Each modifier helper appends to the given chain and returns the longer chain, leaving the input
 * as it was, so calls apply in the order they are made.
 */
@JvmName("height")
fun heightJ(modifier: Modifier, height: Dp) = modifier.height(height)

@JvmName("width")
fun widthJ(modifier: Modifier, width: Dp) = modifier.width(width)

@JvmName("size")
fun sizeJ(modifier: Modifier, size: Dp) = modifier.size(size)

/**
 * Shares the JVM name size with the one-argument form; Java tells the two apart by argument count.
 */
@JvmName("size")
fun sizeJ(modifier: Modifier, width: Dp, height: Dp) = modifier.size(width, height)

@JvmName("heightIn")
fun heightInJ(modifier: Modifier, min: Dp, max: Dp) = modifier.heightIn(min, max)

@JvmName("padding")
fun paddingJ(modifier: Modifier, all: Dp) = modifier.padding(all)

@JvmName("padding")
fun paddingJ(modifier: Modifier, horizontal: Dp, vertical: Dp) = modifier.padding(horizontal, vertical)

/**
 * The four values are start, top, end and bottom, so start and end follow the layout direction.
 */
@JvmName("padding")
fun paddingJ(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp) =
    modifier.padding(start, top, end, bottom)

/**
 * The shape is filled behind whatever comes after this point in the chain.
 */
@JvmName("background")
fun backgroundJ(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)

/**
 * Getters under plain names, so Java reads each colour with a call.
 */
@get:JvmName("white")
val white: Color get() = Color.White

@get:JvmName("black")
val black: Color get() = Color.Black

@get:JvmName("gray")
val gray: Color get() = Color.Gray

@get:JvmName("lightGray")
val lightGray: Color get() = Color.LightGray

/** The text alignment whose value is [value] (3 is Center), or null for an unknown value. */
@JvmName("textAlign")
fun textAlignJ(value: Int): TextAlign? = when (value) {
    // In this table Left is 1 and End is 6; 0, negative values and values above 6 give null, which
    // textJ turns into Unspecified.
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> null
}

/**
 * Runs [content] in [this] composer. The item lambdas written as classes get the composer as a
 * parameter and call composables through it.
 */
@Suppress("UNCHECKED_CAST")
fun Composer.invokeComposable(changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(this, changed)
}
