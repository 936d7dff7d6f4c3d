/*
 * Maps 41 text codes, "[a0001]" through "[a0041]", to drawable resource ids. It also keeps
 * separate tables for a dice: an icon and an animation asset path under index 0, and six face
 * drawables under keys 1 to 6. Every table is a lazy linked map, so it is built on first access
 * and iterates in the order its entries are written. getDrawableByCode looks a code up in
 * codeResourceMap and passes the resulting id to EmojiCache.loadEmoji.
 */
package app.emoji

import android.graphics.drawable.Drawable
import com.pellerix.voice.R

object EmotionTable {
    /**
     * Each emotion is a pair of fields: a resource id and its code, whose four digits match the
     * drawable name. Adding an emotion needs both fields plus an entry in codeResourceMap.
     */
    private val emotion0001Res = R.drawable.emotion_0001

    private val emotion0001Code = "[a0001]"

    private val emotion0002Res = R.drawable.emotion_0002

    private val emotion0002Code = "[a0002]"

    private val emotion0003Res = R.drawable.emotion_0003

    private val emotion0003Code = "[a0003]"

    private val emotion0004Res = R.drawable.emotion_0004

    private val emotion0004Code = "[a0004]"

    private val emotion0005Res = R.drawable.emotion_0005

    private val emotion0005Code = "[a0005]"

    private val emotion0006Res = R.drawable.emotion_0006

    private val emotion0006Code = "[a0006]"

    private val emotion0007Res = R.drawable.emotion_0007

    private val emotion0007Code = "[a0007]"

    private val emotion0008Res = R.drawable.emotion_0008

    private val emotion0008Code = "[a0008]"

    private val emotion0009Res = R.drawable.emotion_0009

    private val emotion0009Code = "[a0009]"

    private val emotion0010Res = R.drawable.emotion_0010

    private val emotion0010Code = "[a0010]"

    private val emotion0011Res = R.drawable.emotion_0011

    private val emotion0011Code = "[a0011]"

    private val emotion0012Res = R.drawable.emotion_0012

    private val emotion0012Code = "[a0012]"

    private val emotion0013Res = R.drawable.emotion_0013

    private val emotion0013Code = "[a0013]"

    private val emotion0014Res = R.drawable.emotion_0014

    private val emotion0014Code = "[a0014]"

    private val emotion0015Res = R.drawable.emotion_0015

    private val emotion0015Code = "[a0015]"

    private val emotion0016Res = R.drawable.emotion_0016

    private val emotion0016Code = "[a0016]"

    private val emotion0017Res = R.drawable.emotion_0017

    private val emotion0017Code = "[a0017]"

    private val emotion0018Res = R.drawable.emotion_0018

    private val emotion0018Code = "[a0018]"

    private val emotion0019Res = R.drawable.emotion_0019

    private val emotion0019Code = "[a0019]"

    private val emotion0020Res = R.drawable.emotion_0020

    private val emotion0020Code = "[a0020]"

    private val emotion0021Res = R.drawable.emotion_0021

    private val emotion0021Code = "[a0021]"

    private val emotion0022Res = R.drawable.emotion_0022

    private val emotion0022Code = "[a0022]"

    private val emotion0023Res = R.drawable.emotion_0023

    private val emotion0023Code = "[a0023]"

    private val emotion0024Res = R.drawable.emotion_0024

    private val emotion0024Code = "[a0024]"

    private val emotion0025Res = R.drawable.emotion_0025

    private val emotion0025Code = "[a0025]"

    private val emotion0026Res = R.drawable.emotion_0026

    private val emotion0026Code = "[a0026]"

    private val emotion0027Res = R.drawable.emotion_0027

    private val emotion0027Code = "[a0027]"

    private val emotion0028Res = R.drawable.emotion_0028

    private val emotion0028Code = "[a0028]"

    private val emotion0029Res = R.drawable.emotion_0029

    private val emotion0029Code = "[a0029]"

    private val emotion0030Res = R.drawable.emotion_0030

    private val emotion0030Code = "[a0030]"

    private val emotion0031Res = R.drawable.emotion_0031

    private val emotion0031Code = "[a0031]"

    private val emotion0032Res = R.drawable.emotion_0032

    private val emotion0032Code = "[a0032]"

    private val emotion0033Res = R.drawable.emotion_0033

    private val emotion0033Code = "[a0033]"

    private val emotion0034Res = R.drawable.emotion_0034

    private val emotion0034Code = "[a0034]"

    private val emotion0035Res = R.drawable.emotion_0035

    private val emotion0035Code = "[a0035]"

    private val emotion0036Res = R.drawable.emotion_0036

    private val emotion0036Code = "[a0036]"

    private val emotion0037Res = R.drawable.emotion_0037

    private val emotion0037Code = "[a0037]"

    private val emotion0038Res = R.drawable.emotion_0038

    private val emotion0038Code = "[a0038]"

    private val emotion0039Res = R.drawable.emotion_0039

    private val emotion0039Code = "[a0039]"

    private val emotion0040Res = R.drawable.emotion_0040

    private val emotion0040Code = "[a0040]"

    private val emotion0041Res = R.drawable.emotion_0041

    /**
     * This is the last pair; the codes run from 0001 to 0041 with no gaps.
     */
    private val emotion0041Code = "[a0041]"

    /**
     * Keys are exact strings, brackets included, so "a0005" or "[A0005]" is not found. All 41 keys
     * differ, so the map holds 41 entries. A repeated key in linkedMapOf would keep the later
     * value at the first key's position. Kotlin's default lazy builds the map once, even when
     * several threads reach it together.
     */
    val codeResourceMap: Map<String, Int> by lazy {
        linkedMapOf(
            emotion0001Code to emotion0001Res,
            emotion0002Code to emotion0002Res,
            emotion0003Code to emotion0003Res,
            emotion0004Code to emotion0004Res,
            emotion0005Code to emotion0005Res,
            emotion0006Code to emotion0006Res,
            emotion0007Code to emotion0007Res,
            emotion0008Code to emotion0008Res,
            emotion0009Code to emotion0009Res,
            emotion0010Code to emotion0010Res,
            emotion0011Code to emotion0011Res,
            emotion0012Code to emotion0012Res,
            emotion0013Code to emotion0013Res,
            emotion0014Code to emotion0014Res,
            emotion0015Code to emotion0015Res,
            emotion0016Code to emotion0016Res,
            emotion0017Code to emotion0017Res,
            emotion0018Code to emotion0018Res,
            emotion0019Code to emotion0019Res,
            emotion0020Code to emotion0020Res,
            emotion0021Code to emotion0021Res,
            emotion0022Code to emotion0022Res,
            emotion0023Code to emotion0023Res,
            emotion0024Code to emotion0024Res,
            emotion0025Code to emotion0025Res,
            emotion0026Code to emotion0026Res,
            emotion0027Code to emotion0027Res,
            emotion0028Code to emotion0028Res,
            emotion0029Code to emotion0029Res,
            emotion0030Code to emotion0030Res,
            emotion0031Code to emotion0031Res,
            emotion0032Code to emotion0032Res,
            emotion0033Code to emotion0033Res,
            emotion0034Code to emotion0034Res,
            emotion0035Code to emotion0035Res,
            emotion0036Code to emotion0036Res,
            emotion0037Code to emotion0037Res,
            emotion0038Code to emotion0038Res,
            emotion0039Code to emotion0039Res,
            emotion0040Code to emotion0040Res,
            emotion0041Code to emotion0041Res
        )
    }

    /**
     * This icon is reachable only through diceIconMap, under DICE_ICON_INDEX.
     */
    private val emotionDiceIconRes = R.drawable.emotion_ic_dice

    /**
     * Holds a single entry, key 0 mapped to the dice icon, and uses the same key as diceSvgMap.
     */
    val diceIconMap: Map<Int, Int> by lazy {
        linkedMapOf(
            DICE_ICON_INDEX to emotionDiceIconRes
        )
    }
    /**
     * Maps key 0 to an asset path string rather than a resource id, which is why its value type is
     * String unlike the other tables.
     */
    val diceSvgMap: Map<Int, String> by lazy {
        linkedMapOf(
            DICE_ICON_INDEX to DICE_SVG_PATH
        )
    }
    /**
     * Key 0 lies outside the face values 1 to 6, so the icon tables and diceFaceResMap never share
     * a key.
     */
    const val DICE_ICON_INDEX = 0
    private val DICE_FACE_1_RES = R.drawable.emotion_dice_1
    const val DICE_FACE_1 = 1
    private val DICE_FACE_2_RES = R.drawable.emotion_dice_2
    const val DICE_FACE_2 = 2
    private val DICE_FACE_3_RES = R.drawable.emotion_dice_3
    const val DICE_FACE_3 = 3
    private val DICE_FACE_4_RES = R.drawable.emotion_dice_4
    const val DICE_FACE_4 = 4
    private val DICE_FACE_5_RES = R.drawable.emotion_dice_5
    const val DICE_FACE_5 = 5
    private val DICE_FACE_6_RES = R.drawable.emotion_dice_6
    const val DICE_FACE_6 = 6
    /**
     * This is a relative path string; nothing in this object opens it.
     */
    const val DICE_SVG_PATH = "emotion/emotion_dice.svga"
    /**
     * Looking up a value outside 1 to 6 returns null. Because the map is lazy, its initializer
     * runs only after every face field above has been set.
     */
    val diceFaceResMap: Map<Int, Int> by lazy {
        linkedMapOf(
            DICE_FACE_1 to DICE_FACE_1_RES,
            DICE_FACE_2 to DICE_FACE_2_RES,
            DICE_FACE_3 to DICE_FACE_3_RES,
            DICE_FACE_4 to DICE_FACE_4_RES,
            DICE_FACE_5 to DICE_FACE_5_RES,
            DICE_FACE_6 to DICE_FACE_6_RES
        )
    }

    fun getDrawableByCode(code: String): Drawable? {
        // The lookup is exact, and a miss gives null. For example, "[a0005]" yields
        // R.drawable.emotion_0005, while "[a0042]" yields null.
        val resrouce = codeResourceMap[code]
        // A miss becomes 0, which Android never assigns as a resource id. The call to loadEmoji is
        // still made, so every code, known or not, reaches it.
        val finalResId = resrouce ?: 0
        return EmojiCache.loadEmoji(finalResId)
    }
}
